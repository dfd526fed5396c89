package com.lanvatra.ririzhuan.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;

/**
 * The loading, empty and error states of a multi-status screen. They take the place of the normal
 * view (same parent, position and layout params) while shown. Without a normal view the states
 * have no place and nothing is shown: such screens rely on their list's empty view.
 */
class StatusViewHelper {
    private final View mNormalView;
    private LinearLayout mStatusView;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private boolean mIsError;

    StatusViewHelper(View normalView, final Runnable onRetry) {
        mNormalView = normalView;
        if (normalView == null || !(normalView.getParent() instanceof ViewGroup)) {
            return;
        }
        Context context = normalView.getContext();
        mStatusView = new LinearLayout(context);
        mStatusView.setOrientation(LinearLayout.VERTICAL);
        mStatusView.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTextView.setPadding(padding, padding, padding, padding);
        mStatusView.addView(mProgressBar);
        mStatusView.addView(mTextView);
        mStatusView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) normalView.getParent();
        parent.addView(mStatusView, parent.indexOfChild(normalView) + 1, copyOf(normalView.getLayoutParams()));
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries.
                if (mIsError) {
                    onRetry.run();
                }
            }
        });
    }

    /**
     * A copy of the normal view's layout params (same rules or constraints), through the copy
     * constructor that every LayoutParams class has; a parent never shares one between children.
     */
    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams params) {
        try {
            return params.getClass().getConstructor(params.getClass()).newInstance(params);
        } catch (ReflectiveOperationException e) {
            return new ViewGroup.LayoutParams(params);
        }
    }

    void showLoading() {
        show(true, R.string.base_status_loading, false);
    }

    void showEmpty() {
        show(false, R.string.base_status_empty, false);
    }

    void showError() {
        show(false, R.string.base_status_error, true);
    }

    /**
     * Back to the normal view.
     */
    void hide() {
        if (mStatusView == null) {
            return;
        }
        mStatusView.setVisibility(View.GONE);
        mNormalView.setVisibility(View.VISIBLE);
    }

    private void show(boolean loading, int textResId, boolean error) {
        if (mStatusView == null) {
            return;
        }
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTextView.setText(textResId);
        mIsError = error;
        mNormalView.setVisibility(View.GONE);
        mStatusView.setVisibility(View.VISIBLE);
    }
}
