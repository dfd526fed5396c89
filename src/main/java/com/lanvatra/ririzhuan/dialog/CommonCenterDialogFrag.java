/*
 * Shows a centered AlertDialog built from a layout chosen by the caller. PickViewListener fills
 * the inflated view before the dialog is created, and the caller decides whether a tap outside
 * closes it. onCreate closes any instance that lacks a listener, which is the state of a fragment
 * rebuilt through the empty constructor.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ririzhuan.R;

public class CommonCenterDialogFrag extends BaseDialogFragment
{
	private int                              layoutResId;
	private boolean                          isCanceledOnTouchOutside;
	private PickViewListener mPickViewListener;

	/**
	 * Used by the system when it restores the dialog after its host was recreated. The caller's
	 * layout and listener are not restored, so such a dialog closes itself.
	 */
	public CommonCenterDialogFrag()
	{
	}

	public CommonCenterDialogFrag(int layoutResId, boolean isCanceledOnTouchOutside, PickViewListener
			pickViewListener)
	{
		if (layoutResId != 0)
		{
			this.layoutResId = layoutResId;
		}
		this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
		this.mPickViewListener = pickViewListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setShowsDialog(false) stops the fragment from building a dialog, so onCreateDialog,
		// which would call the null listener and inflate layout 0, never runs.
		// dismissAllowingStateLoss removes the fragment even while state is being restored.
		if (mPickViewListener == null)
		{
			setShowsDialog(false);
			dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View dialogLayout = View.inflate(mActivity, layoutResId, null);//自定义dialog的layout
		// Runs once per built dialog with a new view, before the AlertDialog is created.
		mPickViewListener.pickView(dialogLayout);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
		builder.setView(dialogLayout);
		AlertDialog dialog = builder.create();
		if(isCanceledOnTouchOutside)
		{
			dialog.setCanceledOnTouchOutside(true);
		}else{
			dialog.setCanceledOnTouchOutside(false);
		}
		return dialog;
	}

	public interface PickViewListener
	{
		void pickView(View v);
	}
}
