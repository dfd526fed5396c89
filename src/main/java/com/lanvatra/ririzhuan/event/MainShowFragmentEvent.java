/*
 * Carries one settable tab index from whoever posts the event to whoever handles it.
 */
package com.lanvatra.ririzhuan.event;

/**
 * 主页切换tab事件: index 0 home, 1 team, 2 mine.
 */
public class MainShowFragmentEvent {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
