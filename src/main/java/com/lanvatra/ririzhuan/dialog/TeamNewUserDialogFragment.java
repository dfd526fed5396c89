/*
 * Builds a custom-styled AlertDialog from dialog_fragment_team_new_user, with a close text and a
 * login text routed to the same click handler. It relies on mActivity, which BaseDialogFragment
 * sets in onAttach and the framework attaches before onCreateDialog runs.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ActivityManagers;

/**
 * Shown once to a logged-out user on a team tab: what the team brings, and a way to log in.
 */
public class TeamNewUserDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogLayout = View.inflate(mActivity, R.layout.dialog_fragment_team_new_user, null);
        dialogLayout.findViewById(R.id.tv_team_new_user_close).setOnClickListener(this);
        dialogLayout.findViewById(R.id.tv_team_new_user_login).setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(dialogLayout);
        Dialog dialog = builder.create();
        // Touches outside do not close it, so it leaves only through a click or the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed on both clicks; only the login text then calls ActivityManagers.startLogin
        // with the host.
        dismiss();
        if (v.getId() == R.id.tv_team_new_user_login) {
            ActivityManagers.startLogin(mActivity);
        }
    }
}
