package com.xh.common.abstractclass;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing, so that callers override only the ones they need.
 */
public abstract class AnimationListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
