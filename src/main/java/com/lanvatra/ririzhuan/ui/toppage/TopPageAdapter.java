/*
 * Binds ranking rows of four layouts into a RecyclerView: no image, one large image, one small
 * image, and three images. The constructor maps each item's show_img_num straight to a view type
 * and registers a layout for each type. convert then sends each holder to a fill method chosen by
 * that type. All three fill methods set the same shared parts: a medal flag on the first three
 * positions, a title, a tag label that is hidden when empty, a price, and a view count that falls
 * back to a zero string. The constants double as click filters in TopPageFragment.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * 4种情况：无图、大尺寸一图、小尺寸一图、三图
 */
public class TopPageAdapter extends BaseQuickAdapter<HomePageListBean.ListBean, BaseViewHolder> {

    /**
     * 无图
     */
    public static final int TYPE_NO_IMG = 0;

    /**
     * 大尺寸一图
     */
    public static final int TYPE_ONE_IMG_L = 1;

    /**
     * 小尺寸一图
     */
    public static final int TYPE_ONE_IMG = 2;

    /**
     * 三图
     */
    public static final int TYPE_THREE_IMG = 3;

    /**
     * The data list is passed to the base adapter as given, and a null list is allowed by the
     * annotation.
     */
    public TopPageAdapter(@Nullable List<HomePageListBean.ListBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<HomePageListBean.ListBean>() {
            @Override
            protected int getItemType(HomePageListBean.ListBean listBean) {
                // show_img_num is used as the view type with no mapping, so 1 selects the large
                // single-image layout and 2 the small one, not "one image" and "two images". A
                // value of 2 gives the small layout with placeholder type1.
                return listBean.getShow_img_num();
            }
        });
        // Registers one layout per type constant. These four values are the only ones that convert
        // and TopPageFragment's click filter handle.
        getMultiTypeDelegate()
                .registerItemType(TYPE_NO_IMG, R.layout.fragment_home_page_item_no_img)
                .registerItemType(TYPE_ONE_IMG_L, R.layout.fragment_home_page_item_one_img_large)
                .registerItemType(TYPE_ONE_IMG, R.layout.fragment_home_page_item_one_img)
                .registerItemType(TYPE_THREE_IMG, R.layout.fragment_home_page_item_three_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListBean.ListBean item) {
        // Dispatches on the holder's view type, not on the item's field, so the fill method always
        // matches the layout that was inflated for that holder.
        switch (helper.getItemViewType()) {
            case TYPE_NO_IMG:
                setNoImgDatas(helper, item);
                break;
            case TYPE_ONE_IMG:
                setOneImgDatas(TYPE_ONE_IMG, helper, item);
                break;
            case TYPE_ONE_IMG_L:
                setOneImgDatas(TYPE_ONE_IMG_L, helper, item);
                break;
            case TYPE_THREE_IMG:
                setThreeImgDatas(helper, item);
                break;
            // Any other view type, such as a load-more or empty row, is left as it is.
            default:
                break;
        }
    }

    /**
     * Fills the no-image layout. It has no image views, so only the shared text, flag and count
     * views are set.
     */
    private void setNoImgDatas(BaseViewHolder helper, HomePageListBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);

        ImageView topFlag = helper.getView(R.id.iv_top_page_flag);
        TextView topTotal = helper.getView(R.id.tv_top_page_total);
        TextView topTotalTimes = helper.getView(R.id.tv_top_page_total_times);

        // Positions 0, 1 and 2 show the flag, with drawables 1, 2 and 3 in order. Position 5 hides
        // it with GONE, so recycled rows from the top three lose their medal.
        ViewUtils.setVisibleOrGone(topFlag, helper.getAdapterPosition() < 3);
        if (helper.getAdapterPosition() == 0)
            topFlag.setBackgroundResource(R.drawable.top_flag_1);
        if (helper.getAdapterPosition() == 1)
            topFlag.setBackgroundResource(R.drawable.top_flag_2);
        if (helper.getAdapterPosition() == 2)
            topFlag.setBackgroundResource(R.drawable.top_flag_3);

        if (StringUtils.notEmpty(item.getTitle()))
            tvTitle.setText(item.getTitle());
        // The label is made visible or gone on every bind, so a recycled row never keeps a label
        // left by another item.
        if (StringUtils.notEmpty(item.getTagsName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else
            tvLabel.setVisibility(View.GONE);
        // The price goes through a format string, so its display depends on the placeholder in
        // home_page_placeholder_price.
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));

        topTotal.setVisibility(View.VISIBLE);
        topTotalTimes.setVisibility(View.VISIBLE);
        // An empty or null total is shown as the zero string resource, so the counter line always
        // has a value. For example, a null total_times is displayed through placeholder_times
        // using the zero resource.
        String totalTimes = StringUtils.notEmpty(item.getTotal_times()) ? item.getTotal_times() : mContext.getString(R.string.zero);
        topTotalTimes.setText(mContext.getString(R.string.placeholder_times, totalTimes));
    }

    /**
     * Serves both single-image types. oneImgType only chooses the placeholder: type2 for the large
     * layout and type1 for the small one.
     */
    private void setOneImgDatas(int oneImgType, BaseViewHolder helper, HomePageListBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        ImageView ivImg = helper.getView(R.id.iv_home_page_image);
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);

        ImageView topFlag = helper.getView(R.id.iv_top_page_flag);
        TextView topTotal = helper.getView(R.id.tv_top_page_total);
        TextView topTotalTimes = helper.getView(R.id.tv_top_page_total_times);

        ViewUtils.setVisibleOrGone(topFlag, helper.getAdapterPosition() < 3);
        if (helper.getAdapterPosition() == 0)
            topFlag.setBackgroundResource(R.drawable.top_flag_1);
        if (helper.getAdapterPosition() == 1)
            topFlag.setBackgroundResource(R.drawable.top_flag_2);
        if (helper.getAdapterPosition() == 2)
            topFlag.setBackgroundResource(R.drawable.top_flag_3);

        if (StringUtils.notEmpty(item.getTitle()))
            tvTitle.setText(item.getTitle());
        List<String> imgs = item.getImg();
        if (ListUtils.notEmpty(imgs))
            ImageLoader.load(mContext, imgs.get(0), oneImgType == TYPE_ONE_IMG_L ? R.drawable.placeholder_home_page_type2 : R.drawable.placeholder_home_page_type1, ivImg);
        if (StringUtils.notEmpty(item.getTagsName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else
            tvLabel.setVisibility(View.GONE);
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));

        topTotal.setVisibility(View.VISIBLE);
        topTotalTimes.setVisibility(View.VISIBLE);
        String totalTimes = StringUtils.notEmpty(item.getTotal_times()) ? item.getTotal_times() : mContext.getString(R.string.zero);
        topTotalTimes.setText(mContext.getString(R.string.placeholder_times, totalTimes));
    }

    private void setThreeImgDatas(BaseViewHolder helper, HomePageListBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_home_page_title);
        ImageView ivImg1 = helper.getView(R.id.iv_home_page_image1);
        ImageView ivImg2 = helper.getView(R.id.iv_home_page_image2);
        ImageView ivImg3 = helper.getView(R.id.iv_home_page_image3);
        TextView tvLabel = helper.getView(R.id.tv_home_page_label);
        TextView tvPrice = helper.getView(R.id.tv_home_page_price);

        ImageView topFlag = helper.getView(R.id.iv_top_page_flag);
        TextView topTotal = helper.getView(R.id.tv_top_page_total);
        TextView topTotalTimes = helper.getView(R.id.tv_top_page_total_times);

        ViewUtils.setVisibleOrGone(topFlag, helper.getAdapterPosition() < 3);
        if (helper.getAdapterPosition() == 0)
            topFlag.setBackgroundResource(R.drawable.top_flag_1);
        if (helper.getAdapterPosition() == 1)
            topFlag.setBackgroundResource(R.drawable.top_flag_2);
        if (helper.getAdapterPosition() == 2)
            topFlag.setBackgroundResource(R.drawable.top_flag_3);

        if (StringUtils.notEmpty(item.getTitle()))
            tvTitle.setText(item.getTitle());
        // Loads at most three URLs into the three slots in order. For example, a list of two fills
        // slots one and two and the third shows the placeholder, and URLs after the third are
        // ignored.
        List<String> imgs = item.getImg();
        // Each slot is always given a load call, a URL when one exists at that index or null
        // otherwise, so every one of the three image views is written on each bind.
        if (ListUtils.notEmpty(imgs))
            ImageLoader.load(mContext, imgs.get(0), R.drawable.placeholder_home_page_type3, ivImg1);
        else
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImg1);
        if (ListUtils.notEmpty(imgs) && imgs.size() > 1)
            ImageLoader.load(mContext, imgs.get(1), R.drawable.placeholder_home_page_type3, ivImg2);
        else
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImg2);
        if (ListUtils.notEmpty(imgs) && imgs.size() > 2)
            ImageLoader.load(mContext, imgs.get(2), R.drawable.placeholder_home_page_type3, ivImg3);
        else
            ImageLoader.load(mContext, null, R.drawable.placeholder_home_page_type3, ivImg3);
        if (StringUtils.notEmpty(item.getTagsName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getTagsName());
        } else
            tvLabel.setVisibility(View.GONE);
        tvPrice.setText(mContext.getString(R.string.home_page_placeholder_price, item.getPrice()));

        topTotal.setVisibility(View.VISIBLE);
        topTotalTimes.setVisibility(View.VISIBLE);
        String totalTimes = StringUtils.notEmpty(item.getTotal_times()) ? item.getTotal_times() : mContext.getString(R.string.zero);
        topTotalTimes.setText(mContext.getString(R.string.placeholder_times, totalTimes));
    }

}
