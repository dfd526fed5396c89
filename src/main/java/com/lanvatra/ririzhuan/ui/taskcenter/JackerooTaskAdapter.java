/*
 * Binds each activity row of the task-center list to item_recycler_task_jackeroo. It fills in the
 * title, description and amount, and styles the action button by the item's done state.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;

import java.util.List;

/**
 * 任务中心-白嫖列表
 */

public class JackerooTaskAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {
    /**
     * The data list is handed to the base adapter, which builds every row from the layout given
     * here.
     */
    public JackerooTaskAdapter(List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_recycler_task_jackeroo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        // Registering the button lets the adapter's child click listener receive taps on it, so
        // screens react to the button rather than the whole row.
        helper.addOnClickListener(R.id.tv_to_finish);
        helper.setText(R.id.tv_title, item.getActivity_name());
        helper.setText(R.id.tv_content, item.getDescription());
        // The amount is concatenated with the yuan suffix, so an amount of 5 shows as "5元".
        helper.setText(R.id.tv_money, item.getAmount() + "元");
        TextView tv_to_finish = helper.getView(R.id.tv_to_finish);
        // Any other done value matches no case, so the button keeps whatever text and background
        // its reused holder last showed.
        switch (item.getDone()) {
            //0：去完成，1:点击领取,2：已完成
            case 0:
                tv_to_finish.setText("去完成");
                tv_to_finish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_to_finish.setBackgroundResource(R.drawable.shape_task_center_new_bg_go_finish);
                break;
            case 1:
                tv_to_finish.setText("领取");
                tv_to_finish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_to_finish.setBackgroundResource(R.drawable.shape_task_center_new_bg_go_claim);
                break;
            case 2:
                tv_to_finish.setText("已完成");
                tv_to_finish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_to_finish.setBackgroundResource(R.drawable.shape_task_center_new_bg_finished);
                break;
        }
    }
}
