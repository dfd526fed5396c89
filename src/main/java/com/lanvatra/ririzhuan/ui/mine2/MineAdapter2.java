/*
 * Binds each MineItemBean2 to a row of the fragment_mine2_item layout. It sets the icon and title,
 * shows or hides the three prompt kinds from the item's flags, and hides the divider under the
 * final row.
 */
package com.lanvatra.ririzhuan.ui.mine2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.MineItemBean2;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;

import java.util.List;

public class MineAdapter2 extends BaseQuickAdapter<MineItemBean2, BaseViewHolder> {
    /**
     * Every row uses the same layout. The list is handed to the base adapter, which keeps it as
     * mData.
     */
    public MineAdapter2(List<MineItemBean2> data) {
        super(R.layout.fragment_mine2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemBean2 item) {
        ImageView imageView = helper.getView(R.id.iv_mine_item_img);
        TextView textViewTitle = helper.getView(R.id.tv_mine_item_title);
        TextView textViewPromptIcon = helper.getView(R.id.tv_mine_item_prompt_icon);
        TextView textViewPromptText = helper.getView(R.id.tv_mine_item_prompt_text);
        ImageView imageViewPromptRedDot = helper.getView(R.id.iv_mine_item_prompt_red_dot);
        View view = helper.getView(R.id.view_mine_item_line);

        imageView.setImageResource(item.getImageResId());
        textViewTitle.setText(item.getTitleResId());
        ViewUtils.setVisibleOrGone(textViewPromptIcon, item.isIconPromptVisible());
        // The text is set only when the prompt is shown, so a hidden prompt never needs a usable
        // string resource id.
        if (item.isIconPromptVisible()) {
            textViewPromptIcon.setText(item.getIconTextPromptResId());
        }
        ViewUtils.setIsVisible(textViewPromptText, item.isTextPromptVisible());
        if (item.isTextPromptVisible()) {
            textViewPromptText.setText(item.getTextPromptResId());
        }
        ViewUtils.setIsVisible(imageViewPromptRedDot, item.isRedDotPromptVisible());

        // The divider is hidden only at the last position. With 4 items, position 3 equals size
        // minus 1 and loses its line, while positions 0 to 2 keep theirs. The emptiness check
        // avoids the comparison on an empty list.
        if (ListUtils.notEmpty(mData)) {
            ViewUtils.setIsVisible(view, helper.getAdapterPosition() != mData.size() - 1);
        }
    }
}
