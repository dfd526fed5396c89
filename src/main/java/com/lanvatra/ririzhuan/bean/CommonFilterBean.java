/*
 * Immutable filter option: the constructor sets name, id and selected once and the getters only
 * read them, so a changed selection needs a new instance.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * One entry of a filter popup.
 */
public class CommonFilterBean {
    private String name;
    private int id;
    private boolean selected;

    public CommonFilterBean(String name, int id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
