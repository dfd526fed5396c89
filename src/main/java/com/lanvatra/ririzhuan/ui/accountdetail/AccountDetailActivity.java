/*
 * Shows the account detail screen as four swipeable pages under a tab strip. initView sets the
 * title and then builds the pages: one fragment per tab title, each created with the code at the
 * same index in tabIds, handed to a pager adapter and bound to the TabLayout. Each tab then gets a
 * custom view whose indicator image is visible only while that tab is selected. The first tab is
 * styled as selected up front, and a selection listener moves the indicator afterwards.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.ui.accountdetailshareincome.ShareIncomeFragment;
import com.lanvatra.ririzhuan.ui.myincome.ContentBeforeFragment;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ririzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
  * 账户明细页面
  */
public class AccountDetailActivity extends BaseMvpActivity<AccountDetailPresenter, AccountDetailModel> implements AccountDetailContract.IView {


    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tl_type)
    TabLayout tlType;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Titles and codes are matched by index, so both arrays must keep the same length and order;
     * the loops below run over tabs.length and read tabIds at the same index.
     */
    private String[] tabs = new String[]{"分享收益", "贡献收益", "其他收益", "往日收益"};
    private String[] tabIds = new String[]{"101", "102", "103", "104"};

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is requested only when the device check returns true.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("账户明细");
        //初始化TabsAndPages
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    private void initTabsAndPages () {
        List<Fragment> fragments = new ArrayList<>();
        // The index picks the fragment class: 0 gives share income with "101", 1 the contribution
        // list with "102", 2 the detail list with "103" and 3 earlier income with "104". An index
        // with no case adds nothing, which would leave fewer pages than tabs.
        for(int i =0;i<tabs.length;i++){
            switch (i){
                case 0:
                    fragments.add(ShareIncomeFragment.newInstance(tabIds[0]));
                    break;
                case 1:
                        fragments.add(ContriContentFragment.newInstance(tabIds[1]));

                    break;
                case 2:
                    fragments.add(DetailContentFragment.newInstance(tabIds[2]));
                    break;
                case 3:
                    fragments.add(ContentBeforeFragment.newInstance(tabIds[3]));
                    break;
            }
        }
        //设置viewPager适配器
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        // With four pages, a limit of three keeps every other page alive, so switching tabs does
        // not destroy and rebuild a page's view.
        vpContent.setOffscreenPageLimit(3);
        //给viewPager和tabLayout做关联
        //此方法会把回调使用viewpager的，adapter的getPageTitle取到的Title设置为TabLayout的Tab
        tlType.setupWithViewPager(vpContent);
        for (int i = 0; i < tabs.length; i++) {
            // setupWithViewPager creates the tabs, so the custom views can only be applied after
            // it; getTabAt returns null for an index past the tab count, hence the check.
            final TabLayout.Tab tabAt = tlType.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.view_tabs);
                if (tabAt.getCustomView() != null) {
                    final TextView tvTabTitle = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
                    final ImageView iv_tab_indicator = tabAt.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTabTitle.setText(tabs[i]);
                    // Page 0 is shown first, so only its indicator starts visible.
                    if (i == 0) {
                        setTabStyle(tvTabTitle, iv_tab_indicator, true);
                    } else {
                        setTabStyle(tvTabTitle, iv_tab_indicator, false);
                    }
                }
            }
        }
        // The selected and unselected callbacks show the indicator on the new tab and hide it on
        // the old one, so the indicator follows the current page.
        tlType.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {

            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    final TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    final ImageView iv_tab_indicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, iv_tab_indicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    final TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    final ImageView iv_tab_indicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, iv_tab_indicator, false);
                }

            }
        });
    }

    /**
     * Text size, typeface and colour get the same values in both states; isSelected only decides
     * whether the indicator image is visible.
     */
    private void setTabStyle(TextView tab, ImageView indicator, boolean isSelected) {
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab.setTextColor(getResources().getColor(R.color.text_title));
        ViewUtils.setIsVisible(indicator, isSelected);
    }

}
