package com.lanvatra.ririzhuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the dialogs. mActivity is the host, for building the dialog in onCreateDialog.
 */
public class BaseDialogFragment extends DialogFragment {
    protected Context mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    /**
     * Also works while the host is stopped (a dialog asked for by an event or a late answer): the
     * dialog is then added allowing state loss and appears when the host comes back.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }
}
