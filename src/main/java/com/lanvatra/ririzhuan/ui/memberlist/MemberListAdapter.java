/*
 * Adapter for apprentice rows. The list given to the constructor becomes the BaseQuickAdapter's
 * data, and convert fills one row from one ListBean on each call, so the rows follow that list.
 */
package com.lanvatra.ririzhuan.ui.memberlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * Member rows of the agency's member lists, in the team agency tab's row layout: avatar, name,
 * id, join time, contributions and team size.
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {

    public MemberListAdapter(List<MemberListBean.ListBean> data) {
        super(R.layout.fragment_team_agency_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ListBean item) {
        ImageLoader.load(mContext, item.getHeadImgUrl(), helper.getView(R.id.iv_team_agency_item_avatar));
        helper.setText(R.id.tv_team_agency_item_nickname, item.getName());
        helper.setText(R.id.tv_team_agency_item_id, mContext.getString(R.string.placeholder_member_id, item.getMemberId()));
        // The join time is shown exactly as received, with no format string.
        helper.setText(R.id.tv_team_agency_item_time, item.getCreatedAt());
        // An empty or null contribution count is replaced by the zero string resource, then both
        // cases go through placeholder_times. A missing count and a count equal to that zero
        // string therefore render the same.
        String times = StringUtils.notEmpty(item.getEfferUv()) ? item.getEfferUv() : mContext.getString(R.string.zero);
        helper.setText(R.id.tv_team_agency_item_contribution_times, mContext.getString(R.string.placeholder_times, times));
        // The apprentice number uses the same fallback, so an empty count is never shown as a
        // blank number.
        String number = StringUtils.notEmpty(item.getMemberTotal()) ? item.getMemberTotal() : mContext.getString(R.string.zero);
        helper.setText(R.id.tv_team_agency_item_apprentice_number, mContext.getString(R.string.team_agency_placeholder_apprentice_number, number));
    }
}
