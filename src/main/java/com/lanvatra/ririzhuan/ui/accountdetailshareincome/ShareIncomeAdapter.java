/*
 * Fills each row of the share-income list from one item: its title, creation time and amount, each
 * set as text into its own view of the item layout.
 */
package com.lanvatra.ririzhuan.ui.accountdetailshareincome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;

import java.util.List;

public class ShareIncomeAdapter extends BaseQuickAdapter<AccountDetailShareIncomeBean.ListBean, BaseViewHolder> {
  public ShareIncomeAdapter(List<AccountDetailShareIncomeBean.ListBean> list) {
    super(R.layout.fragment_share_income_item, list);
  }

  /**
   * Called for each bound row; the three getters' values go into the text views unformatted.
   */
  @Override
  protected void convert(BaseViewHolder holder, AccountDetailShareIncomeBean.ListBean bean) {
    holder.setText(R.id.tv_title,bean.getTitle());
    holder.setText(R.id.tv_duration,bean.getCreatedAt());
    holder.setText(R.id.tv_income,bean.getAmount());
  }
}
