/*
 * Mine list row whose icon, title and action are fixed at construction, while its three prompt
 * kinds are switched on or off afterwards through setters.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * One row of the mine list: icon, title and the action a tap runs, plus its prompts.
 */
public class MineItemBean2 {
    /**
     * imageResId and titleResId hold int resource ids, and action is an int code handed back
     * unchanged through getAction.
     */
    private int imageResId;
    private int titleResId;
    private int action;
    /**
     * Icon prompt visibility and its text resource id are separate fields, so a caller sets both;
     * the id stays 0 when only the flag is set.
     */
    private boolean iconPromptVisible;
    private int iconTextPromptResId;
    /**
     * The text prompt follows the same pattern: a flag plus an int resource id set independently.
     */
    private boolean textPromptVisible;
    private int textPromptResId;
    /**
     * The red dot has only a visibility flag and no text.
     */
    private boolean redDotPromptVisible;

    /**
     * Prompts start hidden: the booleans default to false and the prompt ids to 0 until their
     * setters run.
     */
    public MineItemBean2(int imageResId, int titleResId, int action) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.action = action;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getAction() {
        return action;
    }

    public boolean isIconPromptVisible() {
        return iconPromptVisible;
    }

    public void setIconPromptVisible(boolean iconPromptVisible) {
        this.iconPromptVisible = iconPromptVisible;
    }

    public int getIconTextPromptResId() {
        return iconTextPromptResId;
    }

    public void setIconTextPromptResId(int iconTextPromptResId) {
        this.iconTextPromptResId = iconTextPromptResId;
    }

    public boolean isTextPromptVisible() {
        return textPromptVisible;
    }

    public void setTextPromptVisible(boolean textPromptVisible) {
        this.textPromptVisible = textPromptVisible;
    }

    public int getTextPromptResId() {
        return textPromptResId;
    }

    public void setTextPromptResId(int textPromptResId) {
        this.textPromptResId = textPromptResId;
    }

    public boolean isRedDotPromptVisible() {
        return redDotPromptVisible;
    }

    public void setRedDotPromptVisible(boolean redDotPromptVisible) {
        this.redDotPromptVisible = redDotPromptVisible;
    }
}
