package com.lanvatra.ririzhuan.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The app's list divider: RecyclerView's DividerItemDecoration, which draws the drawable given to
 * setDrawable after every row (orientation VERTICAL) or column (HORIZONTAL).
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
