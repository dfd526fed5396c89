/*
 * Paged list of one member's apprentices. initView reads the member id and builds the adapter and
 * a PageLoader over the shared mDatas list. initData starts the first load, and the loader's
 * onRequest asks the presenter for each page. onGetMemberList sets the summary line and hands the
 * answer back to the loader.
 */
package com.lanvatra.ririzhuan.ui.memberlist;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 徒弟列表 (agency): the first apprentices of the member given as extra "first_member_id", paged;
 * a row opens that apprentice's info.
 */
public class MemberListActivity extends BaseMvpActivity<MemberListPresenter, MemberListModel> implements MemberListContract.IView {

    private TextView mTvSummary;
    /**
     * One list is handed to both the adapter and the PageLoader, and the row click listener reads
     * it too. It must stay the same instance, so it is final.
     */
    private final List<MemberListBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<MemberListBean.ListBean> mLoader;
    private String mMemberId;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_list;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.member_list_title);
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("first_member_id");
        }
        mTvSummary = findViewById(R.id.tv_member_list_summary);
        MemberListAdapter adapter = new MemberListAdapter(mDatas);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The bounds check keeps a click that arrives after the list shrank from reading past
            // its end.
            if (position < mDatas.size()) {
                MemberListBean.ListBean item = mDatas.get(position);
                // Both the id and the name go on, so the info screen can use the name as its
                // title.
                ActivityManagers.startMemberInfo(this, item.getMemberId(), item.getName());
            }
        });
        mLoader = new PageLoader<MemberListBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    // perPage is not passed on. The request carries only the page number and the
                    // member id, so this screen does not set the page size.
                    mPresenter.getMemberList(mMemberId, page);
                }
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mLoader.load();
    }

    @Override
    public void onGetMemberList(boolean isSuccess, MemberListBean bean) {
        // When the bean is null, as it always is on failure, the summary keeps its last text.
        if (bean != null) {
            mTvSummary.setText(getString(R.string.member_list_summary, bean.getMemberTotal(), bean.getEfferUv()));
        }
        // A null bean becomes a null list. isSuccess tells the loader whether that is an empty
        // success or a failure.
        mLoader.onResult(isSuccess, bean == null ? null : bean.getList());
    }
}
