package com.lanvatra.ririzhuan.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout.OnTabSelectedListener whose callbacks go to overridable no-op methods.
 */
public class OnTabSelectedListenerWrap implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelectedWrap(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselectedWrap(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelectedWrap(TabLayout.Tab tab) {
    }

    public void onTabUnselectedWrap(TabLayout.Tab tab) {
    }
}
