/*
 * Binds the team tab's mixed list, where each item's type picks both its layout and the way
 * convert fills it. The four type codes are registered with their layouts in the constructor and
 * matched again in convert. Type 3 needs only its layout, so it falls to the default branch.
 */
package com.lanvatra.ririzhuan.ui.teammember;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * The team tab's list: 0 make-money tips picture, 1 friends summary, 2 friend, 3 no friends yet.
 */
public class TeamMemberAdapter extends BaseMultiItemQuickAdapter<TeamMemberBean.ListBean, BaseViewHolder> {

    public TeamMemberAdapter(List<TeamMemberBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_team_member_skill);
        addItemType(1, R.layout.item_team_member_summary);
        addItemType(2, R.layout.item_team_member_friend);
        addItemType(3, R.layout.item_team_member_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean.ListBean item) {
        switch (item.getItemType()) {
            case 0:
                ImageLoader.load(mContext, item.getMakeMoneyImageUrl(), helper.getView(R.id.iv_team_member_skill));
                break;
            case 1:
                helper.setText(R.id.tv_team_member_friend_total, mContext.getString(R.string.team_member_friend_total, item.getFriendTotal()));
                helper.setText(R.id.tv_team_member_first_friend, mContext.getString(R.string.team_member_first_friend, item.getFirstFriendTotal()));
                helper.setText(R.id.tv_team_member_second_friend, mContext.getString(R.string.team_member_second_friend, item.getSecondFriendTotal()));
                // An empty or missing today total shows the zero_amount text instead, so the
                // figure is not left blank.
                String today = StringUtils.notEmpty(item.getTodayTotal()) ? item.getTodayTotal() : mContext.getString(R.string.zero_amount);
                helper.setText(R.id.tv_team_member_today_total, mContext.getString(R.string.team_member_today_total, today));
                break;
            case 2:
                ImageLoader.loadHeadPortrait(mContext, item.getHead_img_url(), helper.getView(R.id.iv_team_member_friend_avatar));
                helper.setText(R.id.tv_team_member_friend_name, item.getShow_name());
                // "2".equals also handles a null level: "2" shows the second level label, while
                // "1", null or any other value shows the first level label.
                helper.setText(R.id.tv_team_member_friend_level, mContext.getString("2".equals(item.getTrans_level())
                        ? R.string.team_member_level_second : R.string.team_member_level_first));
                helper.setText(R.id.tv_team_member_friend_time, item.getCreated_at());
                // The amount falls back the same way and then goes into the placeholder_rmb
                // format, so an empty amount shows as the zero_amount text in that format.
                helper.setText(R.id.tv_team_member_friend_amount, mContext.getString(R.string.placeholder_rmb,
                        StringUtils.notEmpty(item.getAmount()) ? item.getAmount() : mContext.getString(R.string.zero_amount)));
                break;
            // Type 3 and any unlisted type have no fields to fill.
            default:
                break;
        }
    }
}
