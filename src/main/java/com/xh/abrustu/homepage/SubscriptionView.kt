/*
 * Shows one card for an item of type AncientInfoDto. Assigning ancientInfo fills the cover, title,
 * count and subscription state, and the click handlers read that same field to decide where to
 * navigate. A tap on the card body is forwarded to the total label, so both open the same screen.
 * The work button's target depends on step. Until ancientInfo is set, both button handlers return
 * without acting.
 */
package com.xh.abrustu.homepage

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.AppRouter
import com.xh.abrustu.R
import com.xh.common.db.tableBean.AncientInfoDto
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.util.GlideUtils
import com.xh.common.widget.FontAdjustTextView
import kotlinx.android.synthetic.main.item_subject_page_subscription.view.*

class SubscriptionView@JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        AppMethodBeat.i(6730)
        // Inflation must come before the synthetic view references below, because they look up
        // children of this inflated layout.
        View.inflate(context, R.layout.item_subject_page_subscription, this)
        setOnClickListener {
            AppMethodBeat.i(6738)
            // performClick runs the handler set on txt_total further down, so the card and the
            // label share one navigation route.
            findViewById<FontAdjustTextView>(R.id.txt_total).performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(6738)
        }

        work.shakeClickNoMsg {
            AppMethodBeat.i(6755)
            if (ancientInfo == null) {
                AppMethodBeat.o(6755)
                return@shakeClickNoMsg
            }
            // Only steps 1 and 3 navigate. Any other step, for example 2, whose label reads "wait
            // until next week", makes the tap do nothing.
            when (ancientInfo!!.step) {
                1 -> {
                    //去做题
                    AppRouter.toDoAncientExerciseActivity(
                        context as Activity,
                        ancientInfo!!.functionId,
                        ancientInfo!!.name,
                        ancientInfo!!.serviceType,
                        ancientInfo!!.subjectId,
                        ancientInfo!!.finishGameCount
                    )
                }
                3 -> {
                    //去历史院题
                    AppRouter.toDoExerciseHistoryActivity(
                        context,
                        ancientInfo!!.functionId,
                        ancientInfo!!.name
                    )
                }
            }
            AppMethodBeat.o(6755)
        }

        txt_total.shakeClickNoMsg {
            AppMethodBeat.i(6749)
            if (ancientInfo == null) {
                AppMethodBeat.o(6749)
                return@shakeClickNoMsg
            }
            AppRouter.toAncientProseActivity(
                context, ancientInfo!!.functionId, ancientInfo!!.name,
                ancientInfo!!.serviceType, ancientInfo!!.subjectId
            )
            AppMethodBeat.o(6749)
        }
        AppMethodBeat.o(6730)
    }

    // Assigning null stores null but leaves the previously displayed image and texts on screen.
    var ancientInfo: AncientInfoDto? = null
        set(value) {
            AppMethodBeat.i(6733)
            field = value
            field?.apply {
                GlideUtils.loadImage(coverImage, img_book)
                // The qualifier selects the layout's name view, as opposed to the DTO's name
                // property that is being displayed.
                this@SubscriptionView.name.text = name
                number.text = "${finishGameCount}"
                // When subscribeStatus is 1, only steps 1 and 2 set the button text. Other steps
                // keep whatever text was there before.
                if (1 == subscribeStatus) {
                    icon_subscription.isSelected = true
                    maturity.visibility = View.GONE
                    more.visibility = View.VISIBLE
                    when (step) {
                        1 -> work.text = "做题"
                        2 -> work.text = "等待下周开启"
                    }
                } else {
                    // In this branch the button always shows the history label, but its tap target
                    // still follows step.
                    icon_subscription.isSelected = false
                    maturity.visibility = View.VISIBLE
                    work.text = "查看历史题目"
                    more.visibility = View.GONE
                }
            }
            AppMethodBeat.o(6733)
        }
}
