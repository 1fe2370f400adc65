/*
 * Rotates a view by a relative angle with an ObjectAnimator and reports the end through the
 * AnimListener callback.
 */
package com.xh.common.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.xh.common.abstractclass.AnimationListener;

/**
 * 动画工具类
 */

public class AnimUtil {

    /**
     * 动画回调
     */
    public interface AnimListener {
        void onAnimEnd(View animView);
    }


    /**
     * 角度旋转动画
     *
     * @param view
     * @param degree
     */
    public static void rotateAnim(View view, float degree, AnimListener listener) {
        // Uses a 200 ms duration.
        rotateAnim(view, degree, 200, listener);
    }

    /**
     * 角度旋转动画
     *
     * @param view
     * @param degree
     * @param duration
     */
    public static void rotateAnim(final View view, final float degree, long duration, final AnimListener anim) {
        // A null view is ignored and the listener is never called.
        if (view == null) {
            return;
        }
        final float startRotation = view.getRotation();
        // The angle is relative: a view at 90 degrees turned by 45 animates from 90 to 135.
        final float endRotation = startRotation + degree;

        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(view, "rotation", startRotation, endRotation);
        progressAnim.setFloatValues(startRotation, endRotation);
        progressAnim.setDuration(duration);
        progressAnim.start();
        progressAnim.addListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact end angle, then calls the listener, which is invoked without a
                // null check.
                view.setRotation(startRotation + degree);
                anim.onAnimEnd(view);
            }
        });

    }

}
