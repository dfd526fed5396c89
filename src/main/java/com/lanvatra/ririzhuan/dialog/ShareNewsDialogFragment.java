/*
 * Shows a share sheet at the bottom of the screen with options for WeChat friends, WeChat Moments
 * and cancel. Each option dismisses the sheet first. The two share options then pass the WeChat
 * SDK scene constant for a chat session or the timeline to the matching listener method, so the
 * caller can put that value straight into a send request. Cancel only dismisses.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享新闻dialog
 */
public class ShareNewsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_share, null);
        TextView tv_wx_friends = (TextView) view.findViewById(R.id.tv_share_wx_friends);
        TextView tv_wx_moments = (TextView) view.findViewById(R.id.tv_share_wx_moments);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_share_cancel);
        tv_wx_friends.setOnClickListener(this);
        tv_wx_moments.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Checking for null means the layout override is simply skipped when the dialog has no
        // window, and nothing is dereferenced.
        if (dialog.getWindow() != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Pinning the window to the bottom at full screen width and content height makes it
            // sit as a sheet along the bottom edge, and the style given above sets its look.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wx_friends:
                // The sheet is dismissed before the callback, so it is already closing when the
                // listener starts a share screen.
                dismiss();
                if (mOnClickListener != null) {
                    // 0: 微信好友
                    mOnClickListener.onWXFriendsClick(SendMessageToWX.Req.WXSceneSession);
                }
                break;

            case R.id.tv_share_wx_moments:
                dismiss();
                if (mOnClickListener != null) {
                    // 1: 微信朋友圈
                    mOnClickListener.onWXMomentsClick(SendMessageToWX.Req.WXSceneTimeline);
                }
                break;

            case R.id.tv_share_cancel:
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onWXFriendsClick(int scene);

        void onWXMomentsClick(int scene);
    }
}
