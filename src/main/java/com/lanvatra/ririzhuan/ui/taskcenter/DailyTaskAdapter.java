/*
 * Binds daily task entries to a list row. Each row shows the task name and description and
 * registers its two buttons as child-click targets. Activity code "1005" gets per-read income text
 * and share labels, and "1006" gets per-invite income and invite labels. Other codes keep the
 * layout's text. For example, code "1005" with amount "0.5" shows "好友阅读0.5元/次".
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {
    public DailyTaskAdapter(List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_recycler_task_daily, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        // Child clicks on these two views are reported to the adapter's item-child-click listener,
        // where the host tells them apart by view id.
        helper.addOnClickListener(R.id.tv_to_finish);
        helper.addOnClickListener(R.id.tv_to_look_up);

        helper.setText(R.id.tv_title, item.getActivity_name());
        helper.setText(R.id.tv_content, item.getDescription());

        // A switch on a String throws NullPointerException for null, so each item needs a non-null
        // activity code.
        switch (item.getActivity_code()) {
            case "1005":
                helper.setText(R.id.tv_income, "好友阅读" + item.getAmount() + "元/次");
                helper.setText(R.id.tv_to_finish, "去分享");
                helper.setText(R.id.tv_to_look_up, "查看收益");
                break;
            case "1006":
                helper.setText(R.id.tv_income,  item.getAmount() + "元/个");
                helper.setText(R.id.tv_to_finish, "立即邀请");
                helper.setText(R.id.tv_to_look_up, "查看规则");
                break;

            default:
                break;
        }
    }
}
