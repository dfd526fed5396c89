/*
 * Connects the invite code activity's fields to views under a root view. It also attaches
 * debounced click listeners on the two action buttons, which forward to onViewClicked. unbind
 * reverses this: it nulls each field and detaches both listeners, and a second call throws.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
	private InputInviteCodeActivity target;

	/**
	 * Kept so unbind can remove their click listeners.
	 */
	private View tvGetRedEnvelopesView;
	private View tvToInviteFriendView;

	public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target) {
		// Uses the window's decor view as the root for all view lookups.
		this(target, target.getWindow().getDecorView());
	}

	public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
		this.target = target;

		// A missing view or wrong type throws an IllegalStateException whose message names the
		// field.
		target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
		target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
		// One lookup serves both the field and the click method, as the description string notes.
		View view = Utils.findRequiredView(source, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes' and method 'onViewClicked'");
		target.tvGetRedEnvelopes = Utils.castView(view, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes'", TextView.class);
		tvGetRedEnvelopesView = view;
		// DebouncingOnClickListener drops further clicks until its posted re-enable step runs, so
		// a double tap does not send two bind requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
		target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_to_invite_friend, "field 'tvToInviteFriend' and method 'onViewClicked'");
		target.tvToInviteFriend = Utils.castView(view, R.id.tv_to_invite_friend, "field 'tvToInviteFriend'", TextView.class);
		tvToInviteFriendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		InputInviteCodeActivity target = this.target;
		// Nulling target first makes a second unbind throw instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvActionBarTitle = null;
		target.etInputCode = null;
		target.tvGetRedEnvelopes = null;
		target.tvPrompt = null;
		target.tvDescribe = null;
		target.tvToInviteFriend = null;

		// Detaching the listeners stops these views from keeping the activity reachable through
		// the listener.
		tvGetRedEnvelopesView.setOnClickListener(null);
		tvGetRedEnvelopesView = null;
		tvToInviteFriendView.setOnClickListener(null);
		tvToInviteFriendView = null;
	}
}
