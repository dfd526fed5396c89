/*
 * Wires the settings activity's views. It fills three fields and gives four views a debouncing
 * click listener that forwards each click to the activity's onClick. The clickable views are kept
 * in fields so unbind can remove their listeners. unbind also nulls the activity's fields and
 * refuses to run twice.
 */
package com.lanvatra.ririzhuan.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View wipeCacheView;
    private View logoutView;
    private View agreementView;
    private View privacyView;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Searches the window's decor view, so the activity's layout must already contain these
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes findRequiredView throw, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_settings_wipe_cache, "field 'mRlWipeCache' and method 'onClick'");
        target.mRlWipeCache = Utils.castView(view, R.id.rl_settings_wipe_cache, "field 'mRlWipeCache'", RelativeLayout.class);
        wipeCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The cache label has no click handler, so only its field is set.
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_settings_cache, "field 'mTvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_settings_logout, "field 'mTvLogout' and method 'onClick'");
        target.mTvLogout = Utils.castView(view, R.id.tv_settings_logout, "field 'mTvLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Agreement and privacy get a click handler but no field.
        view = Utils.findRequiredView(source, R.id.tv_settings_agreement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settings_privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlWipeCache = null;
        target.mTvCache = null;
        target.mTvLogout = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        wipeCacheView.setOnClickListener(null);
        wipeCacheView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
