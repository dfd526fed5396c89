/*
 * Shows a bottom sheet of invite choices: show image, WeChat Moments, QQ friends, link and cancel.
 * Every tap dismisses the sheet first. Show image is handled here by
 * ActivityManagers.startShowImageInvite, the three sharing choices go to OnClickListener when one
 * is set, and cancel only closes. A tap outside also closes the sheet.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ActivityManagers;

public class InviteDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
	@Nullable
	private OnClickListener mOnClickListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View dialogLayout = View.inflate(mActivity, R.layout.dialog_fragment_invite, null);
		TextView tv_invite_show_image = dialogLayout.findViewById(R.id.tv_invite_show_image);
		TextView tv_invite_wx_moments = dialogLayout.findViewById(R.id.tv_invite_wx_moments);
		TextView tv_invite_qq_friends = dialogLayout.findViewById(R.id.tv_invite_qq_friends);
		TextView tv_invite_link       = dialogLayout.findViewById(R.id.tv_invite_link);
		TextView tv_invite_cancel     = dialogLayout.findViewById(R.id.tv_invite_cancel);
		tv_invite_show_image.setOnClickListener(this);
		tv_invite_wx_moments.setOnClickListener(this);
		tv_invite_qq_friends.setOnClickListener(this);
		tv_invite_link.setOnClickListener(this);
		tv_invite_cancel.setOnClickListener(this);

		Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(true);
		// Anchors the window to the bottom at full width and content height, after the content
		// view is set.
		if (dialog.getWindow() != null)
		{
			Window                  window= dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.gravity = Gravity.BOTTOM;
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
		return dialog;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.tv_invite_show_image:
				// This choice does not depend on the listener, so it works even when no listener
				// was set.
				dismiss();
				ActivityManagers.startShowImageInvite(mActivity);
				break;
			case R.id.tv_invite_wx_moments:
				dismiss();
				if(mOnClickListener != null){
					mOnClickListener.onWXMomentsClick();
				}
				break;
			case R.id.tv_invite_qq_friends:
				dismiss();
				if(mOnClickListener != null){
					mOnClickListener.onQQFriendsClick();
				}
				break;
			case R.id.tv_invite_link:
				dismiss();
				if(mOnClickListener != null){
					mOnClickListener.onLinkClick();
				}
				break;
			case R.id.tv_invite_cancel:
				dismiss();
				break;
		}
	}

	/**
	 * The listener lives only in this field. If the fragment is rebuilt by the system, the three
	 * sharing choices then just close the sheet.
	 */
	public void setOnClickListener(@Nullable OnClickListener onClickListener)
	{
		mOnClickListener = onClickListener;
	}

	public interface OnClickListener
	{
		void onWXMomentsClick();
		void onQQFriendsClick();
		void onLinkClick();
	}
}
