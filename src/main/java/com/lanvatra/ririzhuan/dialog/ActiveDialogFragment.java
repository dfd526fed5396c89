/*
 * Shows a picture loaded from a URL with a close button, in a dialog the user cannot dismiss by
 * tapping outside or pressing back. Tapping the picture passes the dialog to
 * OnActiveClickListener, and tapping close dismisses it. The two-argument constructor keeps the
 * context and URL in fields and also copies the URL into the arguments. When the system rebuilds
 * the fragment through the empty constructor, onCreateDialog takes mActivity and the URL from the
 * arguments instead.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

public class ActiveDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
	private         Context                context;
	private         String                 activeImgUrl;
	private         OnActiveClickListener  onActiveClickListener;
	private @Nullable AlertDialog dialog;

	/**
	 * Used by the system when it restores the dialog (the picture's address is in the arguments).
	 */
	public ActiveDialogFragment()
	{
	}

	public ActiveDialogFragment(Context context, String activeImgUrl)
	{
		this.context = context;
		this.activeImgUrl = activeImgUrl;
		Bundle bundle = new Bundle();
		bundle.putString("active_img_url", activeImgUrl);
		setArguments(bundle);
	}

	public void setOnActiveClickListener(OnActiveClickListener onActiveClickListener)
	{
		this.onActiveClickListener = onActiveClickListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// A null context means the fragment came from the empty constructor, so both values are
		// rebuilt from the host activity and the "active_img_url" argument.
		if (context == null)
		{
			context = mActivity;
			activeImgUrl = getArguments().getString("active_img_url");
		}
		View    dialogLayout = View.inflate(context, R.layout.dialog_active, null);//自定义dialog的layout
		ImageView ivActive   = dialogLayout.findViewById(R.id.iv_dialog_active);
		ImageLoader.load(context, activeImgUrl, ivActive);
		ImageView ivActiveClose = dialogLayout.findViewById(R.id.iv_dialog_active_close);
		ivActive.setOnClickListener(this);
		ivActiveClose.setOnClickListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
		builder.setView(dialogLayout);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		// Back-key events with no repeat are consumed, so pressing back does not close the dialog.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
			{
				if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0)
				{
					return true;
				}
				return false;
			}
		});
		// Together with the outside-touch setting and the key listener, this leaves only the close
		// button or the listener able to close the dialog.
		dialog.setCancelable(false);
		return dialog;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_dialog_active:
				// A dialog restored by the system has no listener: its image then does nothing.
				if (onActiveClickListener != null)
				{
					// The fragment does not dismiss on a picture tap. The listener gets the dialog
					// so it can decide whether to close it.
					onActiveClickListener.onActiveClick(dialog);
				}
				break;
			case R.id.iv_dialog_active_close:
				// dialog stays null until onCreateDialog has run.
				if (dialog != null)
				{
					dialog.dismiss();
				}
				break;
		}
	}

	public interface OnActiveClickListener
	{
		void onActiveClick(AlertDialog dialog);
	}
}
