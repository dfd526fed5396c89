package com.lanvatra.ririzhuan.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager.OnPageChangeListener whose page selection goes to an overridable no-op method.
 */
public class OnPageChangeListenerWrap implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        onPageSelectedWrap(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelectedWrap(int position) {
    }
}
