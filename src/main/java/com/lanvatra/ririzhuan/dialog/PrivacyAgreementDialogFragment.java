/*
 * Shows a privacy agreement dialog that the user cannot cancel, with four tappable text views that
 * all go to one click handler. Two of them open the user agreement and privacy policy screens
 * while the dialog stays open. The agree view dismisses the dialog, saves false under the
 * is_show_privacy_agreement preference and then calls the registered listener. The decline view
 * only shows a toast, so the dialog stays open. A listener must be set before the user taps agree,
 * or no callback runs.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.util.ToastUtil;

/**
 * 隐私协议dialog
 */
public class PrivacyAgreementDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_privacy_agreement, null);
        TextView tv_content3 = (TextView) view.findViewById(R.id.tv_privacy_agreement_content3);
        TextView tv_content5 = (TextView) view.findViewById(R.id.tv_privacy_agreement_content5);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_privacy_agreement_agree);
        TextView tv_notUse = (TextView) view.findViewById(R.id.tv_privacy_agreement_not_use);
        tv_content3.setOnClickListener(this);
        tv_content5.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        tv_notUse.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // With back-button cancel and outside touches both turned off, the agree tap is the only
        // path in this class that closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_agreement_content3:
                ActivityManagers.startUserAgreement(mActivity);
                break;

            case R.id.tv_privacy_agreement_content5:
                ActivityManagers.startPrivacyPolicy(mActivity);
                break;

            case R.id.tv_privacy_agreement_agree:
                dismiss();
                // The preference is written before the listener runs, so code in the callback
                // already sees the agreement as accepted.
                SpUtils.saveBoolean(mActivity, "is_show_privacy_agreement", false);
                if (mOnClickListener != null) {
                    mOnClickListener.onAgreeClick();
                }
                break;

            case R.id.tv_privacy_agreement_not_use:
                ToastUtil.showToast(mActivity, getString(R.string.privacy_agreement_toast_not_use));
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAgreeClick();
    }
}
