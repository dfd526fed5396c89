/*
 * Shows a red packet in two states: a closed group with a coin to tap, and an opened group with
 * the amount and an invite button. Tapping the coin only reports onOpenRedPacketClick. The opening
 * starts when openRedPacket is called, which plays a FrameAnimation on the coin and, when it ends,
 * hides the closed group and shows the opened group. The amount comes from the
 * "first_invite_award_amount" argument formatted with placeholder_rmb. Dismissing the dialog
 * releases the animation. The close button and the invite button both dismiss, and invite also
 * calls onContinueInviteClick.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.widget.animation.FrameAnimation;

public class HomeRedPacketDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
	/**
	 * Frames in play order, 13 entries. icon_open_red_packet7 and icon_open_red_packet4 each
	 * appear twice, so the order and the repeats are part of the sequence.
	 */
	private int[] mImgResIds = new int[]{R.drawable.icon_open_red_packet1, R.drawable.icon_open_red_packet2, R.drawable
			.icon_open_red_packet3, R.drawable.icon_open_red_packet4, R.drawable.icon_open_red_packet5, R.drawable
			.icon_open_red_packet6, R.drawable.icon_open_red_packet7, R.drawable.icon_open_red_packet7, R.drawable
			.icon_open_red_packet8, R.drawable.icon_open_red_packet9, R.drawable.icon_open_red_packet4, R.drawable
			.icon_open_red_packet10, R.drawable.icon_open_red_packet11};

	private ConstraintLayout  mClBeforeOpen;
	private ImageView         mIvBeforeOpenCoin;
	private ConstraintLayout  mClAfterOpen;
	private FrameAnimation    mFrameAnimation;
	@Nullable
	private OnClickListener   mOnClickListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View dialogLayout = View.inflate(mActivity, R.layout.dialog_fragment_red_packet, null);

		ImageView         ivRedPacketClose         = dialogLayout.findViewById(R.id.iv_red_packet_close);
		mClBeforeOpen = dialogLayout.findViewById(R.id.cl_red_packet_before_open);
		ImageView         ivRedPacketBeforeOpenBg  = dialogLayout.findViewById(R.id.iv_red_packet_before_open_bg);
		TextView          tvRedPacketBeforeOpenTitle    =
				dialogLayout.findViewById(R.id.tv_red_packet_before_open_title);
		TextView          tvRedPacketBeforeOpenSubtitle =
				dialogLayout.findViewById(R.id.tv_red_packet_before_open_subtitle);
		mIvBeforeOpenCoin = dialogLayout.findViewById(R.id.iv_red_packet_before_open_coin);
		mClAfterOpen = dialogLayout.findViewById(R.id.cl_red_packet_after_open);
		ImageView ivRedPacketAfterOpenBg = dialogLayout.findViewById(R.id.iv_red_packet_after_open_bg);
		TextView  tvRedPacketAfterOpenTitle = dialogLayout.findViewById(R.id
				.tv_red_packet_after_open_title);
		ImageView ivRedPacketAfterOpenCoin = dialogLayout.findViewById(R.id
				.iv_red_packet_after_open_coin);
		TextView tvRedPacketAfterOpenAmount = dialogLayout.findViewById(R.id
				.tv_red_packet_after_open_amount);
		TextView tvRedPacketAfterOpenDesc = dialogLayout.findViewById(R.id
				.tv_red_packet_after_open_desc);
		TextView tvRedPacketAfterOpenInvite = dialogLayout.findViewById(R.id
				.tv_red_packet_after_open_invite);

		ivRedPacketClose.setOnClickListener(this);
		mIvBeforeOpenCoin.setOnClickListener(this);
		tvRedPacketAfterOpenInvite.setOnClickListener(this);

		// Every built dialog starts in the closed state, whatever state a previous dialog reached.
		mClAfterOpen.setVisibility(View.GONE);
		mClBeforeOpen.setVisibility(View.VISIBLE);

		// With no arguments, the amount view keeps the text from the layout.
		if(getArguments() != null){
			tvRedPacketAfterOpenAmount.setText(getString(R.string.placeholder_rmb, getArguments().getString
					("first_invite_award_amount")));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
		builder.setView(dialogLayout);
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Runs before super so the animation is released and the field cleared while the fragment
		// still handles the dismissal. A later openRedPacket can then build a new animation.
		stopAnim();
		super.onDismiss(dialog);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_red_packet_before_open_coin:
				if(mOnClickListener != null){
					// The tap does not start the animation. The listener decides whether to call
					// openRedPacket.
					mOnClickListener.onOpenRedPacketClick();
				}
				break;
			case R.id.iv_red_packet_close:
				dismiss();
				break;
			case R.id.tv_red_packet_after_open_invite:
				// Dismisses first, so the listener acts after the dialog is closed.
				dismiss();
				if(mOnClickListener != null){
					mOnClickListener.onContinueInviteClick();
				}
				break;
		}
	}

	public void openRedPacket(){
		// Calls made while an animation object exists are ignored. The field is cleared only in
		// stopAnim, so after an animation ends, a second call does nothing until the dialog is
		// dismissed.
		if(mFrameAnimation != null){
			return;
		}
		startAnim();
	}

	private void startAnim()
	{
		// Targets mIvBeforeOpenCoin, so openRedPacket works only after onCreateDialog has set that
		// view. Otherwise a null view is passed.
		mFrameAnimation = new FrameAnimation(mIvBeforeOpenCoin, mImgResIds, 50, false);
		// 设置动画监听器
		mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener()
		{
			@Override
			public void onAnimationStart()
			{
			}

			@Override
			public void onAnimationRepeat()
			{
			}

			@Override
			public void onAnimationEnd()
			{
				// At the end of the animation the closed group is hidden and the opened group with
				// the amount is shown.
				mClBeforeOpen.setVisibility(View.GONE);
				mClAfterOpen.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationPause()
			{
				// When the animation is paused, the coin returns to the first frame's image as its
				// background.
				mIvBeforeOpenCoin.setBackgroundResource(R.drawable.icon_open_red_packet1);
			}
		});
	}

	/**
	 * 停止动画
	 */
	private void stopAnim()
	{
		if (mFrameAnimation != null)
		{
			mFrameAnimation.release();
			mFrameAnimation = null;
		}
	}

	public void setOnClickListener(OnClickListener onClickListener)
	{
		mOnClickListener = onClickListener;
	}

	public interface OnClickListener
	{
		void onOpenRedPacketClick();
		void onContinueInviteClick();
	}
}
