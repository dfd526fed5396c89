/*
 * Shows the agency's members in pages, with a summary line. PageLoader owns the paging and calls
 * onRequest, which asks the presenter for that page using the current mType. Selecting a tab
 * changes mType and reloads from the start. onGetMemberList updates the summary and hands the
 * page's rows back to the loader. The adapter, the loader and the row click all share mDatas.
 */
package com.lanvatra.ririzhuan.ui.mymemberdetail;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.ui.memberlist.MemberListAdapter;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成员 (agency): the direct members or the whole team, paged; a row opens that member's
 * first apprentices.
 */
public class MyMemberDetailActivity extends BaseMvpActivity<MyMemberDetailPresenter, MyMemberDetailModel> implements MyMemberDetailContract.IView {

    private TextView mTvSummary;
    /**
     * This one list is filled by PageLoader, drawn by the adapter and read by the click handler,
     * so all three always see the same rows.
     */
    private final List<MemberListBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<MemberListBean.ListBean> mLoader;
    /**
     * "1" direct members, "2" the whole team: the tab's position plus 1.
     */
    private String mType = "1";

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_member_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.my_member_detail_title);
        mTvSummary = findViewById(R.id.tv_member_list_summary);
        MemberListAdapter adapter = new MemberListAdapter(mDatas);
        adapter.setOnItemClickListener((a, view, position) -> {
            // A position past the end of the list is ignored instead of throwing.
            if (position < mDatas.size()) {
                ActivityManagers.startMemberList(this, mDatas.get(position).getMemberId());
            }
        });
        mLoader = new PageLoader<MemberListBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    // Only the page number is sent; the server decides the page size, so perPage
                    // is not used.
                    mPresenter.getMemberList(mType, page);
                }
            }
        };
        TabLayout tl = findViewById(R.id.tl_my_member_detail);
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // The type is set before load is called, so the reload already uses it; for
                // example, the second tab (position 1) gives "2".
                mType = String.valueOf(tab.getPosition() + 1);
                mLoader.load();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load runs with the default type "1".
        mLoader.load();
    }

    @Override
    public void onGetMemberList(boolean isSuccess, MemberListBean bean) {
        // With a null bean, whether from an error or an empty success, the summary keeps its
        // previous text.
        if (bean != null) {
            mTvSummary.setText(getString(R.string.member_list_summary, bean.getMemberTotal(), bean.getEfferUv()));
        }
        // The loader always gets the success flag, plus the list or null.
        mLoader.onResult(isSuccess, bean == null ? null : bean.getList());
    }
}
