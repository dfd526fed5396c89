package com.lanvatra.ririzhuan.widget.animation;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays drawable frames as an ImageView's background, one every duration milliseconds. Playing
 * starts on the next main-thread turn after construction, so a listener set right after the
 * constructor sees onAnimationStart. Without repeat it stops on the last frame and calls
 * onAnimationEnd; with repeat it starts over and calls onAnimationRepeat.
 */
public class FrameAnimation {
    private final ImageView mImageView;
    private final int[] mFrameResIds;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimationListener mAnimationListener;
    private int mIndex;
    private boolean mIsRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mIndex == 0 && mAnimationListener != null) {
                mAnimationListener.onAnimationStart();
            }
            mImageView.setBackgroundResource(mFrameResIds[mIndex]);
            if (mIndex < mFrameResIds.length - 1) {
                mIndex++;
                mHandler.postDelayed(this, mDuration);
            } else if (mIsRepeat) {
                mIndex = 0;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat();
                }
                mHandler.postDelayed(this, mDuration);
            } else {
                mIsRunning = false;
                mHandler.postDelayed(() -> {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationEnd();
                    }
                }, mDuration);
            }
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameResIds, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameResIds = frameResIds;
        mDuration = duration;
        mIsRepeat = isRepeat;
        if (frameResIds != null && frameResIds.length > 0) {
            mIsRunning = true;
            mHandler.post(mNextFrame);
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    /**
     * Stops playing and drops all pending frames. Stopping before the end counts as a pause.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mIsRunning) {
            mIsRunning = false;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationPause();
            }
        }
        mAnimationListener = null;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
