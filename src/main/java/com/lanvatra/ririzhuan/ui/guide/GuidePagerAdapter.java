/*
 * Pages over a fixed list of prebuilt ImageViews. It adds the view at a position to the container
 * on instantiate and removes it on destroy. The view itself is the page key, so isViewFromObject
 * compares by identity. A null list yields zero pages.
 */
package com.lanvatra.ririzhuan.ui.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> mDatas;

    public GuidePagerAdapter(Context context, List<ImageView> dataList) {
        mContext = context;
        mDatas = dataList;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same instance comes back when a page is rebuilt, so destroyItem must already have
        // removed it, since a view can have only one parent.
        container.addView(mDatas.get(position));
        return mDatas.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
