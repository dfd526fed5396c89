package com.lanvatra.ririzhuan.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanvatra.ririzhuan.util.SizeUtils;

/**
 * A focusable PopupWindow over an inflated layout; a touch outside or Back dismisses it. Built
 * with {@link Builder}.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View contentView, int width) {
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is what lets an outside touch dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Looks the id up in the content view.
     */
    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder contentView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        /**
         * Width in dp.
         */
        public Builder width(int dp) {
            mWidth = SizeUtils.dp2px(dp);
            return this;
        }

        public CustomPopupWindow build() {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            return new CustomPopupWindow(view, mWidth);
        }
    }
}
