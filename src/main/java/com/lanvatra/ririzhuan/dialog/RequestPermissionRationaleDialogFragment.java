/*
 * Builds a plain alert dialog that explains a permission request. Its negative and positive
 * buttons each dismiss the dialog and then call the matching method of an optional listener.
 * Unlike the other dialogs here it can still be cancelled with the back button, and that kind of
 * cancel calls neither listener method.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ririzhuan.R;

/**
 * 请求权限解释dialog
 */
public class RequestPermissionRationaleDialogFragment extends BaseDialogFragment {
    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.dialog_request_permission_rationale_title)
                .setMessage(R.string.dialog_request_permission_rationale_message)
                .setNegativeButton(R.string.dialog_request_permission_rationale_negative_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // A null listener is allowed, and then the button only closes the dialog.
                        if (mOnClickListener != null) {
                            mOnClickListener.onNegativeClick();
                        }
                    }
                })
                .setPositiveButton(R.string.dialog_request_permission_rationale_positive_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (mOnClickListener != null) {
                            mOnClickListener.onPositiveClick();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        // Only outside touches are blocked here, and back-button cancel stays enabled.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
