package com.lanvatra.ririzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lanvatra.ririzhuan.util.SizeUtils;

/**
 * Lays its children out left to right and wraps to a new row when a row is full, with the given
 * spacing between them. Among its CompoundButton children (RadioButtons) at most one is checked:
 * checking one unchecks the others and tells the listener the checked button's text and index.
 */
public class CustomRadioGroup extends ViewGroup {
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private OnCheckedListener mListener;
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (!isChecked || mUpdating) {
                        return;
                    }
                    mUpdating = true;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child != button && child instanceof CompoundButton) {
                            ((CompoundButton) child).setChecked(false);
                        }
                    }
                    mUpdating = false;
                    if (mListener != null) {
                        mListener.onChecked(button.getText(), indexOfChild(button));
                    }
                }
            };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Space between two children of a row, in dp.
     */
    public void setHorizontalSpacing(int dp) {
        mHorizontalSpacing = SizeUtils.dp2px(dp);
        requestLayout();
    }

    /**
     * Space between two rows, in dp.
     */
    public void setVerticalSpacing(int dp) {
        mVerticalSpacing = SizeUtils.dp2px(dp);
        requestLayout();
    }

    public void setListener(OnCheckedListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(mChildListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean wraps = widthMode != MeasureSpec.UNSPECIFIED;
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && wraps && rowWidth + mHorizontalSpacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                height += rowHeight + mVerticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? mHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        usedWidth = Math.max(usedWidth, rowWidth);
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * key is the checked button's text, index its position among the children.
     */
    public interface OnCheckedListener {
        void onChecked(CharSequence key, Integer index);
    }
}
