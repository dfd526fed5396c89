/*
 * Builds the wallet screen. initView binds the three figure views and the marquee, then puts four
 * income-list pages into a ViewPager with tabs. initData starts two independent requests through
 * the presenter, and their callbacks, getAccumulateIncome and onGetAnnouncement, write into the
 * views bound in initView. The income lists themselves are loaded by the pages, not by this
 * activity.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.viewpager.CommonFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 我的钱包: the income figures, the announcement marquee and the income lists by tab (share,
 * contribution, other and past income: types 101 to 104, as in AccountDetailActivity).
 */
public class MyPurseActivity extends BaseMvpActivity<MyPursePresenter, MyPurseModel> implements MyPurseContract.IView {

    /**
     * These fields are set in initView, and both presenter callbacks write to them, so the
     * callbacks rely on initView having run.
     */
    private TextView mTvTotal, mTvToday, mTvBalance, mTvAnnouncement;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_purse;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.my_purse_title);
        mTvTotal = findViewById(R.id.tv_my_purse_total);
        mTvToday = findViewById(R.id.tv_my_purse_today);
        mTvBalance = findViewById(R.id.tv_my_purse_balance);
        mTvAnnouncement = findViewById(R.id.tv_my_purse_announcement);
        // A marquee only runs while its view is selected.
        mTvAnnouncement.setSelected(true);

        // Each page gets its type as a string; the first and third pages share
        // ContentCommonFragment, and the second and fourth use their own classes.
        List<Fragment> fragments = Arrays.<Fragment>asList(ContentCommonFragment.newInstance("101"),
                ContentContributionFragment.newInstance("102"), ContentCommonFragment.newInstance("103"),
                ContentBeforeFragment.newInstance("104"));
        ViewPager vp = findViewById(R.id.vp_my_purse);
        vp.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps all four pages, so going back to a tab does not load it again.
        vp.setOffscreenPageLimit(3);
        TabLayout tl = findViewById(R.id.tl_my_purse);
        tl.setupWithViewPager(vp);
        // The pager adapter has no titles; the tabs get theirs after setupWithViewPager made them.
        String[] titles = getResources().getStringArray(R.array.my_purse_tabs);
        // The loop stops at the shorter of the title array and the tab count, so a title array of
        // a different length neither throws nor leaves getTabAt with an index past the last tab.
        for (int i = 0; i < titles.length && i < tl.getTabCount(); i++) {
            tl.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a presenter neither request is sent, and the figures and marquee keep their
        // layout defaults.
        if (mPresenter != null) {
            mPresenter.requestAccumulateIncome();
            mPresenter.getAnnouncement();
        }
    }

    @Override
    public void getAccumulateIncome(PurseAccumulateIncomeBean bean) {
        // Each figure falls back separately, so a bean with only a balance shows that balance and
        // the zero text in the other two views.
        mTvTotal.setText(amount(bean.getTotalEarnings()));
        mTvToday.setText(amount(bean.getTodayEarnings()));
        mTvBalance.setText(amount(bean.getBalance()));
    }

    /**
     * Returns the value unchanged when it is non-empty; a null or empty value becomes the
     * zero_amount string.
     */
    private String amount(String value) {
        return StringUtils.notEmpty(value) ? value : getString(R.string.zero_amount);
    }

    @Override
    public void onGetAnnouncement(List<String> list) {
        // A null or empty list hides the marquee, so no blank strip is left on screen.
        if (ListUtils.notEmpty(list)) {
            mTvAnnouncement.setVisibility(View.VISIBLE);
            mTvAnnouncement.setText(TextUtils.join("　　", list));
        } else {
            mTvAnnouncement.setVisibility(View.GONE);
        }
    }
}
