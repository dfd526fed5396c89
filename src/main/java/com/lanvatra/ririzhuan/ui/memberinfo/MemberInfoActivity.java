/*
 * Screen showing one member's avatar, name, id, join time and contribution total. initView reads
 * the extras, sets the title, finds the views and wires the detail link. initData then asks the
 * presenter for the member, and onGetMemberInfo fills the views from the answer. mMemberId ties
 * these steps together: the same id goes to the request and to the link.
 */
package com.lanvatra.ririzhuan.ui.memberinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MemberInfoBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

/**
 * 徒弟信息 (agency): the apprentice given as extra "member_id", titled with extra "title" (its
 * name), with a link to its contributions.
 */
public class MemberInfoActivity extends BaseMvpActivity<MemberInfoPresenter, MemberInfoModel> implements MemberInfoContract.IView {

    private ImageView mIvAvatar;
    private TextView mTvName, mTvId, mTvTime, mTvContribution;
    /**
     * Null when the intent has no extras or no "member_id". It is then passed on as null to both
     * the request and the contribution detail link.
     */
    private String mMemberId;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_info;
    }

    @Override
    public void initView() {
        super.initView();
        String title = null;
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
            title = getIntent().getExtras().getString("title");
        }
        // A null or empty title, as StringUtils.notEmpty judges it, falls back to the screen's
        // default title string.
        setActionBarTitle(R.id.tv_action_bar_title, StringUtils.notEmpty(title) ? title : getString(R.string.member_info_title));
        mIvAvatar = findViewById(R.id.iv_member_info_avatar);
        mTvName = findViewById(R.id.tv_member_info_name);
        mTvId = findViewById(R.id.tv_member_info_id);
        mTvTime = findViewById(R.id.tv_member_info_time);
        mTvContribution = findViewById(R.id.tv_member_info_contribution);
        // The lambda reads mMemberId at click time, not when the listener is created. Because
        // initView has already set it, the link opens the same id that was requested.
        findViewById(R.id.tv_member_info_contribution_detail).setOnClickListener(v -> ActivityManagers.startAgencyApprenticeDetail(this, mMemberId));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no presenter, no request is made and the views stay unfilled.
        if (mPresenter != null) {
            mPresenter.getMemberInfo(mMemberId);
        }
    }

    @Override
    public void onGetMemberInfo(MemberInfoBean bean) {
        ImageLoader.loadHeadPortrait(mContext, bean.getHeadImgUrl(), mIvAvatar);
        mTvName.setText(bean.getShowName());
        // The id, time and total are each placed into a format string resource, so they appear
        // inside that resource's wording rather than bare.
        mTvId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
        mTvTime.setText(getString(R.string.team_join_time, bean.getCreatedAt()));
        mTvContribution.setText(getString(R.string.team_contribution_total, bean.getContributeTotal()));
    }
}
