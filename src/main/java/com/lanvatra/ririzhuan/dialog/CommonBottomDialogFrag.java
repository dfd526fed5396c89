/*
 * Builds a full-width dialog anchored to the bottom of the screen from a layout chosen by the
 * caller. PickViewListener receives the inflated view before it is placed in the dialog, so the
 * caller can fill it and attach click handlers. The caller also decides whether a tap outside
 * closes it.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanvatra.ririzhuan.R;

public class CommonBottomDialogFrag extends BaseDialogFragment
{
	private int                              layoutResId;
	private boolean                          isCanceledOnTouchOutside;
	private PickViewListener mPickViewListener;

	public CommonBottomDialogFrag(int layoutResId, boolean isCanceledOnTouchOutside, PickViewListener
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
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View dialogLayout = View.inflate(mActivity, layoutResId, null);
		// The listener must be non-null. It runs every time a dialog is built, with a freshly
		// inflated view.
		mPickViewListener.pickView(dialogLayout);
		Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
		dialog.setContentView(dialogLayout);
		if(isCanceledOnTouchOutside)
		{
			dialog.setCanceledOnTouchOutside(true);
		}else{
			dialog.setCanceledOnTouchOutside(false);
		}
		// The window is anchored to the bottom, stretched to full width and sized to its content
		// height. This is done after setContentView so the layout params apply to the window that
		// holds the view.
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

	public interface PickViewListener
	{
		void pickView(View v);
	}
}
