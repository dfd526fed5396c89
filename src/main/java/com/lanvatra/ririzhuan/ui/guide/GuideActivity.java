/*
 * Shows a three-page image walkthrough and, from its last page, leaves it for the main screen.
 * initData builds one center-cropped ImageView per drawable and gives the list to
 * GuidePagerAdapter. initView shows the start button only while page index 2 is selected. Clicking
 * the button stores is_first_open as false, opens MainActivity and finishes this activity, so
 * going back does not return to the walkthrough.
 */
package com.lanvatra.ririzhuan.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.widget.viewpager.OnPageChangeListenerWrap;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements
        View.OnClickListener {


    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.iv_guide_start)
    ImageView mIvStart;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();

        mIvStart.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new OnPageChangeListenerWrap() {
            @Override
            public void onPageSelectedWrap(int position) {
                // Index 2 is the last page only because initData adds exactly three drawables;
                // changing that count means changing this index.
                ViewUtils.setVisibleOrGone(mIvStart, position == 2);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The order of this list is the order of the pages.
        final List<Integer> res = new ArrayList<>();
        res.add(R.drawable.guide_1);
        res.add(R.drawable.guide_2);
        res.add(R.drawable.guide_3);
        List<ImageView> imageViewList = new ArrayList<>();
        for (Integer re : res) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(mContext, re, imageView);
            imageViewList.add(imageView);
        }
        // The adapter keeps this list and reuses these same views, so each page owns one ImageView
        // for the life of the activity.
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(mContext, imageViewList);
        mViewPager.setAdapter(guidePagerAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the start button has this activity as its click listener, so one case is enough.
        switch (v.getId()) {
            case R.id.iv_guide_start:
                skipToMain();
                break;
        }
    }

    /**
     * 前往主界面
     */
    private void skipToMain() {
        //设置app不是第一次打开
        SpUtils.saveBoolean(mContext, "is_first_open", false);
        startActivity(MainActivity.class);
        finish();
    }
}
