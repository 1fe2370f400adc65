/*
 * Builds four circle views once in the constructor, all centred and placed beneath the layout's
 * children, plus one animator set. For each circle the set scales it from 1 to 4 times its size
 * while fading it to transparent, looping without end. The circles' start delays differ by a
 * quarter of the duration, so a new ripple begins every 750 ms. startRippleAnimation and
 * stopRippleAnimation show or hide the circles together with the set, and the running flag turns
 * repeated calls into no-ops.
 */
package com.xh.brush.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Circles that grow from the centre and fade out, one after another, while the animation runs
 * (a sound is playing, say); the layout's own children stay on top of them.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_AMOUNT = 4;
    private static final int DURATION = 3000;
    private static final float SCALE = 4.0f;

    private final List<View> rippleViews = new ArrayList<>();
    private final AnimatorSet animatorSet = new AnimatorSet();
    private boolean animationRunning = false;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The circle radius is 32 dp. On a density-2 screen that is 64 px, giving 128 px views
        // that grow to 512 px at full scale.
        float radius = 32 * context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x333A7BF0);
        LayoutParams params = new LayoutParams((int) (2 * radius), (int) (2 * radius));
        params.addRule(CENTER_IN_PARENT, TRUE);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_AMOUNT; i++) {
            // Each ripple fills its bounds with one circle from the shared paint; size and fading
            // come from the view's scale and alpha, which the animators change.
            View ripple = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
                }
            };
            ripple.setVisibility(INVISIBLE);
            // Index 0 puts each new ripple behind the views already in the layout, and all ripples
            // share the same centred params.
            addView(ripple, 0, params);
            rippleViews.add(ripple);
            // The long cast comes before the multiplication, and i times 3000/4 gives delays of 0,
            // 750, 1500 and 2250 ms.
            long delay = (long) i * DURATION / RIPPLE_AMOUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, "scaleX", 1.0f, SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, "scaleY", 1.0f, SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, "alpha", 1.0f, 0f), delay));
        }
        animatorSet.playTogether(animators);
    }

    /**
     * Sets an animator to loop forever from its start value, each cycle lasting DURATION. The
     * start delay applies once, before the first cycle.
     */
    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (animationRunning)
            return;
        for (View ripple : rippleViews)
            ripple.setVisibility(VISIBLE);
        animatorSet.start();
        animationRunning = true;
    }

    public void stopRippleAnimation() {
        if (!animationRunning)
            return;
        // The set is ended before the circles are hidden, and clearing the flag afterwards lets a
        // later start run again.
        animatorSet.end();
        for (View ripple : rippleViews)
            ripple.setVisibility(INVISIBLE);
        animationRunning = false;
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }
}
