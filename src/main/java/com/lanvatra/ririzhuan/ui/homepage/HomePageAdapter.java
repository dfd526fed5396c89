/*
 * Shows HomePageListBean.ListBean rows in a BaseQuickAdapter with five row layouts. The
 * constructor uses each item's show_img_num directly as its view type and registers one layout per
 * type constant. convert then switches on the holder's view type and hands the row to one of three
 * binders. Each binder looks up its views by id, fills the title, tag label, price and share
 * count, and loads images through ImageLoader with a placeholder for that layout. The share view's
 * clicks go to the OnItemChildClickListener.
 */
package com.lanvatra.ririzhuan.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomePageListBean.ListBean, BaseViewHolder> {

    /**
     * getItemType returns show_img_num unchanged, so these values are the numbers the data
     * carries: for example 1 picks the large single-image layout and 2 the smaller single-image
     * one.
     */
    public static final int TYPE_NO_IMG = 0;
    public static final int TYPE_ONE_IMG_L = 1;
    public static final int TYPE_ONE_IMG = 2;
    public static final int TYPE_THREE_IMG = 3;
    public static final int TYPE_LAST_REFRESH = 4;

    public HomePageAdapter(List<HomePageListBean.ListBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<HomePageListBean.ListBean>() {
            @Override
            protected int getItemType(HomePageListBean.ListBean listBean) {
                // The value is not checked or mapped, so it must be one of the five registered
                // types. Any other number has no layout registered here.
                return listBean.getShow_img_num();
            }
        });

        // Each type is paired with the layout whose view ids its binder in convert looks up, so a
        // type and its layout must change together.
        getMultiTypeDelegate()
                .registerItemType(TYPE_NO_IMG, R.layout.fragment_home_page_item_no_img)
                .registerItemType(TYPE_ONE_IMG_L, R.layout.fragment_home_page_item_one_img_large)
                .registerItemType(TYPE_ONE_IMG, R.layout.fragment_home_page_item_one_img)
                .registerItemType(TYPE_THREE_IMG, R.layout.fragment_home_page_item_three_img)
                .registerItemType(TYPE_LAST_REFRESH, R.layout.fragment_home_page_item_last_refresh);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListBean.ListBean item) {
        // The last-refresh row binds no item data. The article rows' share view reports its clicks
        // to the OnItemChildClickListener.
        if (helper.getItemViewType() != TYPE_LAST_REFRESH) {
            helper.addOnClickListener(R.id.tv_home_page_share);
        }
        // The switch is on the holder's type, not on the item, so the binder always matches the
        // layout that was actually inflated. A type with no case binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_LAST_REFRESH:
                break;
            case TYPE_ONE_IMG_L:
                // Both single-image types share one binder. The type is passed only to choose the
                // placeholder drawable.
                setOneImgDatas(TYPE_ONE_IMG_L, helper, item);
                break;
            case TYPE_ONE_IMG:
                setOneImgDatas(TYPE_ONE_IMG, helper, item);
                break;
            case TYPE_THREE_IMG:
                setThreeImgDatas(helper, item);
                break;
            case TYPE_NO_IMG:
                setNoImgDatas(helper, item);
                break;
        }
    }

    /**
     * Fills a text-only row: title, tag label, price and share count, with no image views looked
     * up.
     */
    private void setNoImgDatas(BaseViewHolder helper, HomePageListBean.ListBean item) {
        // title
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        // label
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        // price
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);
        // share
        TextView tvShare = helper.getView(R.id.tv_home_page_share);

        // 标题
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        // 标签
        if (StringUtils.notEmpty(item.getTagsName())) {
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier row that had no tag.
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // 价格
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));
        // 已分享
        tvShare.setVisibility(View.VISIBLE);
        // The share view was made visible just above either way. Its text is replaced only when
        // share_total is non-empty, and is formatted through the share placeholder string.
        if (StringUtils.notEmpty(item.getShare_total())) {
            tvShare.setText(mContext.getString(R.string.home_page_placeholder_share, item.getShare_total()));
        }
    }

    /**
     * Like the text-only binder, plus one image: the first URL of img goes into the single
     * ImageView, with the large or small placeholder chosen by type.
     */
    private void setOneImgDatas(int type, BaseViewHolder helper, HomePageListBean.ListBean item) {
        // title
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        // image
        ImageView ivImage = helper.getView(R.id.iv_home_page_image);
        // label
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        // price
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);
        // share
        TextView tvShare = helper.getView(R.id.tv_home_page_share);

        // 标题
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        // 图片
        List<String> imags = item.getImg();
        // Only index 0 is used, and extra URLs are ignored. When the list is empty, no load call
        // is made here, unlike the three-image binder, which loads null.
        if (ListUtils.notEmpty(imags)) {
            // load image
            ImageLoader.load(mContext, imags.get(0), type == TYPE_ONE_IMG_L ? R.drawable.placeholder_home_page_type2 : R.drawable.placeholder_home_page_type1, ivImage);
        }
        // 标签
        if (StringUtils.notEmpty(item.getTagsName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // 价格
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));
        // 已分享
        tvShare.setVisibility(View.VISIBLE);
        if (StringUtils.notEmpty(item.getShare_total())) {
            tvShare.setText(mContext.getString(R.string.home_page_placeholder_share, item.getShare_total()));
        }
    }

    /**
     * Fills three image slots from the first three URLs of img. Each slot without a URL still gets
     * a load call with a null URL and the same placeholder.
     */
    private void setThreeImgDatas(BaseViewHolder helper, HomePageListBean.ListBean item) {
        // title
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        // image
        ImageView ivImage1 = helper.getView(R.id.iv_home_page_image1);
        ImageView ivImage2 = helper.getView(R.id.iv_home_page_image2);
        ImageView ivImage3 = helper.getView(R.id.iv_home_page_image3);
        // label
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        // price
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);
        // share
        TextView tvShare = helper.getView(R.id.tv_home_page_share);

        // 标题
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        // 图片
        List<String> imags = item.getImg();
        if (ListUtils.notEmpty(imags)) {
            // load image
            ImageLoader.load(mContext, imags.get(0), R.drawable.placeholder_home_page_type3, ivImage1);
        } else {
            // With an empty list, the first slot is also loaded with null, so all three slots
            // behave the same when URLs are missing.
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImage1);
        }
        // Each later slot loads only if the list is long enough. With 2 URLs, the third view shows
        // the placeholder, not the picture of a row it showed before.
        if (ListUtils.notEmpty(imags) && imags.size() > 1) {
            // load image
            ImageLoader.load(mContext, imags.get(1), R.drawable.placeholder_home_page_type3, ivImage2);
        } else {
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImage2);
        }
        // Worked case: with 5 URLs, indices 0 to 2 load and 3 and 4 are ignored. With 1 URL, the
        // second and third slots both take the null branch.
        if (ListUtils.notEmpty(imags) && imags.size() > 2) {
            // load image
            ImageLoader.load(mContext, imags.get(2), R.drawable.placeholder_home_page_type3, ivImage3);
        } else {
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImage3);
        }
        // 标签
        if (StringUtils.notEmpty(item.getTagsName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // 价格
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));
        // 已分享
        tvShare.setVisibility(View.VISIBLE);
        if (StringUtils.notEmpty(item.getShare_total())) {
            tvShare.setText(mContext.getString(R.string.home_page_placeholder_share, item.getShare_total()));
        }
    }
}
