/*
 * Binds each message row from the activity's shared list: title, content, creation time and an
 * unread dot.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.util.ViewUtils;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> {

    public MyMessageAdapter(List<MyMessageBean.ListBean> datas) {
        // Every item uses the same row layout, and the list passed in is the one the activity
        // clears and fills.
        super(R.layout.activity_my_message_item, datas);
    }

    /**
     * The red dot marks a message not read yet: isRead 1 = unread, 2 = read, the codes of
     * member/is-read.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        // Only 1 shows the dot; 2 or any other value hides it.
        ViewUtils.setIsVisible(helper.getView(R.id.tv_message_prompt), item.getIsRead() == 1);
    }
}
