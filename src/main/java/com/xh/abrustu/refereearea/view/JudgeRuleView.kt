/*
 * Inserts a rule panel at the top of a given LinearLayout and lets a checkbox collapse or expand
 * its rule area by animating that area's height between two dimension values. While the panel is
 * attached, a finger hint pulses in scale, and the first toggle cancels the pulse and hides the
 * hint. The height animator and the pulse set live in fields so that the toggle handler and the
 * detach callback can both cancel them.
 */
package com.xh.abrustu.refereearea.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import com.xh.abrustu.R

class JudgeRuleView(private val ctx: Context, parent: LinearLayout) {
    private val contentView =
        LayoutInflater.from(ctx).inflate(R.layout.layout_judge_rule, parent, false)
    /**
     * Holds the most recent height animator; each toggle replaces it, so detach cancels only the
     * last one started.
     */
    private var valueAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null

    init {
        // Index 0 places the panel before any children the parent already has.
        parent.addView(contentView, 0)

        val bigHeight = ctx.resources.getDimension(R.dimen.dp_184).toInt()
        val smallHeight = ctx.resources.getDimension(R.dimen.dp_58).toInt()
        // Checked collapses the area from dp_184 to dp_58 and drops the extra margin; unchecked
        // expands it from dp_58 to dp_184 and adds the margin.
        contentView.findViewById<CheckBox>(R.id.cb_rule_switch)
            .setOnCheckedChangeListener { button, isChecked ->
                animatorSet?.takeIf { it.isRunning }?.cancel()
                contentView.findViewById<ImageView>(R.id.iv_finger).visibility = View.GONE
                if (isChecked) {
                    startAnim(bigHeight, smallHeight, contentView.findViewById(R.id.layout_rule), false)
                } else {
                    startAnim(smallHeight, bigHeight, contentView.findViewById(R.id.layout_rule), true)
                }
            }

        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                startFingerAnim()
            }

            override fun onViewDetachedFromWindow(v: View) {
                valueAnimator?.cancel()
                valueAnimator?.removeAllUpdateListeners()
                animatorSet?.cancel()
                // Once this listener is removed, a later re-attach of the same view starts no new
                // finger pulse.
                contentView.removeOnAttachStateChangeListener(this)
            }
        })
    }

    private fun startAnim(startValue: Int, endValue: Int, target: View, expand: Boolean) {
        valueAnimator = ValueAnimator.ofInt(startValue, endValue)
        valueAnimator?.duration = 300
        valueAnimator?.addUpdateListener {
            val value = it.animatedValue as Int
            // When expanding, the scroll view's bottom margin becomes dp_30 on a frame equal to
            // the start or end value. When collapsing, it is cleared on a frame equal to the start
            // value, before the height shrinks.
            when {
                (expand && value == endValue) -> {
                    setRuleTextViewMargin(expand)
                }
                value == startValue -> {
                    setRuleTextViewMargin(expand)
                }
            }
            target.layoutParams.height = value
            // Assigning the same params back requests a layout, which applies the changed height.
            target.layoutParams = target.layoutParams

        }
        valueAnimator?.start()
    }

    private fun setRuleTextViewMargin(expand: Boolean) {
        val params =
            contentView.findViewById<ScrollView>(R.id.sv_rule).layoutParams as FrameLayout.LayoutParams
        params.bottomMargin =
            if (expand) ctx.resources.getDimension(R.dimen.dp_30).toInt() else 0
        contentView.findViewById<ScrollView>(R.id.sv_rule).layoutParams = params
    }

    private fun startFingerAnim() {
        animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(
            contentView.findViewById<ImageView>(R.id.iv_finger),
            "scaleX", 1.5f, 1f, 1.5f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        val animator1 = ObjectAnimator.ofFloat(
            contentView.findViewById<ImageView>(R.id.iv_finger),
            "scaleY", 1.5f, 1f, 1.5f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        animatorSet?.playTogether(animator, animator1)
        animatorSet?.interpolator = LinearInterpolator()
        // Both axes scale 1.5 to 1 and back over 1000 ms and repeat forever, so the set runs until
        // it is cancelled.
        animatorSet?.duration = 1000
        animatorSet?.start()
    }
}
