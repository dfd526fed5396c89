/*
 * Shows a confirmation dialog with a title, an optional subtitle and two buttons. actionShow is
 * the entry point: it puts the four texts into the arguments, which are restored with the
 * fragment, sets the listener in a field, which is not restored, and shows the dialog.
 * onCreateDialog reads the texts back from the arguments. The negative button only dismisses,
 * while the positive button dismisses and then calls onPositiveClick.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.StringUtils;

public class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
	@Nullable
	private OnClickListener mOnClickListener;

	/**
	 * Passes a null subtitle to the fuller overload.
	 */
	public static void actionShow(FragmentManager fm, String title, String negative, String positive, OnClickListener
			onClickListener)
	{
		actionShow(fm, title, null, negative, positive, onClickListener);
	}

	public static void actionShow(FragmentManager fm, String title, @Nullable String subtitle, String negative, String
			positive, OnClickListener onClickListener)
	{
		CommonDialogFragment dialogFragment = new CommonDialogFragment();
		Bundle               bundle         = new Bundle();
		bundle.putString("common_dialog_title", title);
		bundle.putString("common_dialog_subtitle", subtitle);
		bundle.putString("common_dialog_negative", negative);
		bundle.putString("common_dialog_positive", positive);
		dialogFragment.setArguments(bundle);
		dialogFragment.setOnClickListener(onClickListener);
		// The dialog is shown without a tag, so it cannot be found later with findFragmentByTag.
		dialogFragment.show(fm, null);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View dialogLayout = View.inflate(mActivity, R.layout.dialog_fragment_common, null);//自定义dialog的layout
		TextView tv_common_dialog_title    = dialogLayout.findViewById(R.id.tv_common_dialog_title);
		TextView tv_common_dialog_subtitle = dialogLayout.findViewById(R.id.tv_common_dialog_subtitle);
		TextView tv_common_dialog_negative = dialogLayout.findViewById(R.id.tv_common_dialog_negative);
		TextView tv_common_dialog_positive = dialogLayout.findViewById(R.id.tv_common_dialog_positive);
		tv_common_dialog_negative.setOnClickListener(this);
		tv_common_dialog_positive.setOnClickListener(this);

		// Arguments are missing only when the fragment was not created through actionShow. The
		// views then keep the texts from the layout.
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			String title    = bundle.getString("common_dialog_title");
			String subtitle = bundle.getString("common_dialog_subtitle");
			String negative = bundle.getString("common_dialog_negative");
			String positive = bundle.getString("common_dialog_positive");
			tv_common_dialog_title.setText(title);
			// The subtitle view is shown only when StringUtils.notEmpty accepts the text.
			// Otherwise GONE removes it from the layout so it takes no space.
			if(StringUtils.notEmpty(subtitle)){
				tv_common_dialog_subtitle.setVisibility(View.VISIBLE);
				tv_common_dialog_subtitle.setText(subtitle);
			}else{
				tv_common_dialog_subtitle.setVisibility(View.GONE);
			}
			tv_common_dialog_negative.setText(negative);
			tv_common_dialog_positive.setText(positive);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
		builder.setView(dialogLayout);
		Dialog dialog = builder.create();
		// Only a tap outside is blocked. The fragment stays cancelable, so pressing back still
		// closes the dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_common_dialog_negative:
				dismiss();
				break;
			case R.id.tv_common_dialog_positive:
				// Dismissing before the callback lets the listener open another screen or dialog
				// after this one has closed. On a rebuilt fragment the listener is null, so the
				// positive button then only dismisses.
				dismiss();
				if (mOnClickListener != null)
				{
					mOnClickListener.onPositiveClick();
				}
				break;
		}
	}

	public void setOnClickListener(@Nullable OnClickListener onClickListener)
	{
		mOnClickListener = onClickListener;
	}

	public interface OnClickListener
	{
		void onPositiveClick();
	}
}
