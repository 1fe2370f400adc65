/*
 * Fades a view in or out by animating its alpha from 0 to 1 or from 1 to 0. It keeps one busy flag
 * that both methods share. The flag is set just before the animation starts and cleared when it
 * ends, and then the optional callback runs.
 */
package com.xh.player.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    /**
     * One flag for all animations started by this instance. If two overlap, the first to end
     * clears it while the other is still running.
     */
    private boolean inAnimation;

    public interface OnAnimateFinishCallback {
        void onAnimateFinish();
    }

    public void animateFadeIn(View view, long duration, final OnAnimateFinishCallback callback) {
        // 创建ObjectAnimator实例
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                inAnimation = false;
                if(callback != null) {
                    callback.onAnimateFinish();
                }
            }

        });
        // Set before `start` so `isInAnimation` is already true if start triggers listeners at
        // once.
        inAnimation = true;
        // 开始动画
        animator.start();
    }

    public void animateFadeOut(View view, long duration, final OnAnimateFinishCallback callback) {
        // 创建ObjectAnimator实例
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                inAnimation = false;
                if (callback != null) {
                    callback.onAnimateFinish();
                }
            }

        });
        inAnimation = true;
        // 开始动画
        animator.start();
    }

    public boolean isInAnimation() {
        return inAnimation;
    }

}
