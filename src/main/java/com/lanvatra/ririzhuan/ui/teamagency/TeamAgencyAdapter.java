/*
 * Binds one team-agency member row of a BaseQuickAdapter list. convert looks up the row's views,
 * loads the avatar through ImageLoader, and writes the name, member id, time and two counts. The
 * id and both counts are formatted through string resources rather than shown raw.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

public class TeamAgencyAdapter extends BaseQuickAdapter<TeamAgencyListBean.ListBean, BaseViewHolder> {
    public TeamAgencyAdapter(List<TeamAgencyListBean.ListBean> dataList) {
        // The layout fixed here must contain every view id that convert looks up.
        super(R.layout.fragment_team_agency_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAgencyListBean.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_team_agency_item_avatar);
        TextView tvNickname = helper.getView(R.id.tv_team_agency_item_nickname);
        TextView tvId = helper.getView(R.id.tv_team_agency_item_id);
        TextView tvTime = helper.getView(R.id.tv_team_agency_item_time);
        TextView tvContributionTimes = helper.getView(R.id.tv_team_agency_item_contribution_times);
        TextView tvApprenticeNumber = helper.getView(R.id.tv_team_agency_item_apprentice_number);

        ImageLoader.load(mContext, item.getHeadImgUrl(), ivAvatar);

        // An empty name, member id or time empties its text view, so a reused row shows nothing of
        // the member it showed before.
        if (StringUtils.notEmpty(item.getName())) {
            tvNickname.setText(item.getName());
        } else {
            tvNickname.setText("");
        }
        if (StringUtils.notEmpty(item.getMemberId())) {
            // The member id is inserted into the placeholder_member_id resource string instead of
            // being shown raw.
            tvId.setText(mContext.getString(R.string.placeholder_member_id, item.getMemberId()));
        } else {
            tvId.setText("");
        }
        if (StringUtils.notEmpty(item.getCreatedAt())) {
            tvTime.setText(item.getCreatedAt());
        } else {
            tvTime.setText("");
        }
        // When StringUtils.notEmpty rejects the count, the R.string.zero text is used before
        // formatting. For example, efferUv "" fills placeholder_times with that zero text, while
        // "5" fills it with "5".
        String times = StringUtils.notEmpty(item.getEfferUv()) ? item.getEfferUv() : mContext.getString(R.string.zero);
        tvContributionTimes.setText(mContext.getString(R.string.placeholder_times, times));
        // The member total follows the same zero fallback before it fills
        // team_agency_placeholder_apprentice_number.
        String number = StringUtils.notEmpty(item.getMemberTotal()) ? item.getMemberTotal() : mContext.getString(R.string.zero);
        tvApprenticeNumber.setText(mContext.getString(R.string.team_agency_placeholder_apprentice_number, number));
    }
}
