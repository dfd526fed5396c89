/*
 * Shows a screen with three ranking lists that the user can swipe between, with a tab strip kept
 * in step with the pages. initTabsAndPages builds one TopPageFragment for each rank value (1, 2,
 * 3), hands them to a pager adapter, links the TabLayout to the ViewPager, and then puts a custom
 * title-and-indicator view on each tab. Tab styling is managed by this class, not by TabLayout:
 * the first tab is styled directly at setup, and a selection listener restyles tabs after that.
 * setTabStyle is the one place that decides how a selected or unselected tab looks.
 */
package com.lanvatra.ririzhuan.ui.top;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseActivity;
import com.lanvatra.ririzhuan.ui.toppage.TopPageFragment;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ririzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip and pager fields are filled from the layout by TopActivity_ViewBinding, so they
 * must not be used before that binding has run.
 */
public class TopActivity extends BaseActivity {

    @BindView(R.id.tl_top)
    TabLayout mTl;
    @BindView(R.id.vp_top)
    ViewPager mVp;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_top;
    }

    /**
     * Requests a light status bar only on API 23 and above, the level at which Android supports
     * dark status-bar icons.
     */
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.top_title);
    }

    private void initTabsAndPages() {
        // 准备子页面
        List<Fragment> fragments = new ArrayList<>();
        // Each argument becomes the page's rank value, which TopPageFragment passes straight to
        // the list request, so page order here fixes which ranking each tab shows.
        fragments.add(TopPageFragment.newInstance(1));
        fragments.add(TopPageFragment.newInstance(2));
        fragments.add(TopPageFragment.newInstance(3));
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // 设置适配器
        mVp.setAdapter(adapter);
        // A limit of 2 keeps two pages on each side of the current one, so with three pages all of
        // them stay alive and none reloads when the user swipes back to it.
        mVp.setOffscreenPageLimit(2);// 缓存页面数量；一般为size-1
        // setupWithViewPager creates one tab per adapter page and ties tab selection to page
        // changes, so the tab count here is the fragment count, 3.
        mTl.setupWithViewPager(mVp);
        // 自定义Tab布局
        String[] tabs = mContext.getResources().getStringArray(R.array.top_tabs);
        // Loops over the title array rather than over the tabs, and getTabAt returns null for an
        // index with no tab. With four titles the fourth is skipped, and with two titles the third
        // tab gets no custom view.
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.activity_top_tab);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTitle.setText(tabs[i]);
                    // 设置选中状态样式
                    if (i == 0) {
                        setTabStyle(tvTitle, ivIndicator, true);
                    } else {
                        setTabStyle(tvTitle, ivIndicator, false);
                    }
                }
            }
        }
        // 切换 Tab 样式
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            // Restyles only tabs that have a custom view, so a tab skipped by the loop above keeps
            // its default look.
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivIndicator, false);
                }
            }
        });
    }

    /**
     * 设置tab样式
     *
     * @param tvTitle     标题
     * @param ivIndicator 指示器
     * @param selected    是否选中
     */
    private void setTabStyle(TextView tvTitle, ImageView ivIndicator, boolean selected) {
        // A selected tab gets bold 17sp text and a visible indicator, and an unselected tab gets
        // normal 16sp text with the indicator hidden. Each view is null-checked because
        // findViewById returns null when the tab layout lacks that id.
        if (tvTitle != null) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 17 : 16);
        }
        if (ivIndicator != null) {
            ViewUtils.setIsVisible(ivIndicator, selected);
        }
    }

}
