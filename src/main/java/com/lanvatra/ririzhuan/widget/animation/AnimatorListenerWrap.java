package com.lanvatra.ririzhuan.widget.animation;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener whose start and end callbacks go to overridable no-op methods, so
 * a subclass overrides only what it needs.
 */
public class AnimatorListenerWrap implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        onAnimationStartWrap(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEndWrap(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStartWrap(Animator animation) {
    }

    public void onAnimationEndWrap(Animator animation) {
    }
}
