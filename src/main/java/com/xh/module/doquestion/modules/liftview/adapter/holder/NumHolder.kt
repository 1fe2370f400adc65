/*
 * Binds one question-number cell of the lift grid. setData picks a background colour or drawable,
 * a label and the percent and star views from the integer liftScene and from the bean's correction
 * state, wrong rate, questionState or selection. It also wires the cell click to onLiftItemClick.
 * The three child views are looked up once in init and reused across binds, so anything a branch
 * does not set keeps the value from the previous bind. Most scenes cast the badge background to
 * GradientDrawable and recolour it in place; scene 11 and the questionState 0 case of scenes
 * 3/4/5/8 set a drawable resource instead.
 */
package com.xh.module.doquestion.modules.liftview.adapter.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R
import com.xh.module.doquestion.modules.liftview.ClickTextView
import com.xh.module.doquestion.modules.liftview.LibAnswerStatusEnum
import com.xh.module.doquestion.modules.liftview.TakeLiftRecyclerView
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean

import java.util.Locale

/**
 * 功能：显示题号
 */
class NumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Number badge; its background is recoloured in place or replaced, depending on the scene.
     */
    private val questionNumber: ClickTextView
    /**
     * Shows the rounded wrong percentage or the 未批 label. Only scene 0 and the fallback scenes
     * change it.
     */
    private val wrongRate: TextView
    /**
     * Set from isShowStar, only in scene 0 and the fallback scenes.
     */
    private val star: ImageView
    /**
     * Read when the cell is clicked, not when it is bound, so it may be set before or after
     * setData.
     */
    var onLiftItemClick: TakeLiftRecyclerView.IOnLiftItemClickListener? = null
    fun setData(liftBean: BaseLiftBean?, liftScene: Int) {
        // Null and title beans return before the listener or any view is touched, so a recycled
        // holder keeps its previous listener and content.
        if (liftBean == null || liftBean.isTitle) return
        // Each bind replaces the previous listener. A click reports the bean's numIndex and
        // liftQuestionId, then the click is tracked through SensorsDataAutoTrackHelper.
        itemView.setOnClickListener { v: View? ->
            AppMethodBeat.i(104829)
            onLiftItemClick?.onItemClick(liftBean.numIndex, liftBean.liftQuestionId)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            AppMethodBeat.o(104829)
        }
        // liftScene 决定题号的配色与显示内容
        when (liftScene) {
            // Scene 0: uncorrected questions get qt_color_c6c6c6, and the 未批 label unless the rate
            // is negative. Corrected questions are coloured by their rounded wrong rate.
            0 -> {
                // The item layout must give the badge a GradientDrawable background, or this cast
                // throws ClassCastException.
                val mBackground = questionNumber.background as GradientDrawable
                if (!liftBean.isCorrected) { //未批改
                    questionNumber.setDeepColor(false)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.qt_color_c6c6c6))
                    // A negative wrongRate hides the percent with INVISIBLE, which keeps its
                    // layout space.
                    if (liftBean.wrongRate < 0) {
                        wrongRate.visibility = View.INVISIBLE
                    } else {
                        wrongRate.text = "未批"
                        wrongRate.visibility = View.VISIBLE
                    }
                } else {
                    // Rounds the fraction to a whole percent, halves going up: 0.256 gives
                    // floor(26.1) = 26, and 0.254 gives floor(25.9) = 25.
                    val temp = Math.floor(liftBean.wrongRate * 100 + 0.5).toInt()
                    // Thresholds come from LibAnswerStatusEnum. A temp equal to BELOW_LOW_PERCENT
                    // still takes dqt_color_6796E1, while one equal to BELOW_MID_PERCENT falls to
                    // dqt_color_f87116.
                    if (temp <= LibAnswerStatusEnum.BELOW_LOW_PERCENT.value) {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                        questionNumber.setDeepColor(true)
                    } else if (temp < LibAnswerStatusEnum.BELOW_MID_PERCENT.value) {
                        questionNumber.setDeepColor(true)
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_b9cdec))
                    } else {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_f87116))
                        questionNumber.setDeepColor(true)
                    }
                    // This check runs after the threshold colouring, so for a negative rate it
                    // replaces that colour with dqt_color_b9cdec and hides the percent.
                    if (liftBean.wrongRate < 0) {
                        wrongRate.visibility = View.INVISIBLE
                        questionNumber.setDeepColor(true)
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_b9cdec))
                    } else {
                        wrongRate.visibility = View.VISIBLE
                        // For example, temp 26 shows "26%"; %% is the literal percent sign.
                        wrongRate.text = String.format(Locale.getDefault(), "%d%%", temp)
                    }
                }
                questionNumber.text = liftBean.showNumber
                star.visibility = if (liftBean.isShowStar) View.VISIBLE else View.GONE
            }
            // Scenes 3, 4, 5 and 8 share their colouring by selection and questionState and differ
            // only in scene 5's label. White text is set first and is replaced only in the
            // questionState 0 case.
            3, 4, 5, 8 -> {
                val mBackground = questionNumber.background as GradientDrawable
                questionNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                when {
                    // when takes the first true branch, so selection wins: a selected question in
                    // any state gets dqt_color_6796E1.
                    liftBean.isSelectCurrent -> {
                        questionNumber.setDeepColor(true)
                        //当前选中状态
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                    }
                    // State 2 gets the same colour as the selected cell.
                    liftBean.questionState == 2 -> {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                        questionNumber.setDeepColor(true)
                    }
                    // State 0 is the only case here that replaces the background drawable and
                    // overrides the white text colour.
                    liftBean.questionState == 0 -> {
                        questionNumber.setDeepColor(false)
                        questionNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_000000_60))
                        questionNumber.background = null
                        questionNumber.setBackgroundResource(R.drawable.dqt_bg_circle_color_white)
                    }
                    else -> {
                        questionNumber.setDeepColor(false)
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_b9cdec))
                    }
                }

                // Scene 5 labels the cell with sheetNoContinueNum turned into text; the other
                // scenes in this group use showNumber.
                if (liftScene == 5) {
                    questionNumber.text = liftBean.sheetNoContinueNum.toString()
                } else {
                    questionNumber.text = liftBean.showNumber
                }
            }
            // Scene 6 depends only on isCorrected. White text is set only when the question is
            // corrected.
            6 -> {
                val mBackground = questionNumber.background as GradientDrawable
                if (liftBean.isCorrected) {
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                    questionNumber.setDeepColor(true)
                    questionNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                } else {
                    questionNumber.setDeepColor(false)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_999999))
                }
                questionNumber.text = liftBean.showNumber
            }
            // Scene 9 colours by questionState: 4 and 3 each get their own colour, white text is
            // set only for 4, and every other state gets dqt_color_999999.
            9 -> {
                val mBackground = questionNumber.background as GradientDrawable
                val questionState = liftBean.questionState
                // questionState is nullable here. States other than 3 and 4 use the neutral
                // background colour.
                if (questionState != null && questionState == 4) {
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                    questionNumber.setDeepColor(true)
                    questionNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_white))
                } else if (liftBean.questionState == 3) {
                    questionNumber.setDeepColor(true)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_f87116))
                } else {
                    questionNumber.setDeepColor(false)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_999999))
                }
                questionNumber.text = liftBean.showNumber
            }
            // Scene 10 colours every cell the same, whatever the bean's state.
            10 -> {
                val mBackground = questionNumber.background as GradientDrawable
                questionNumber.setDeepColor(true)
                mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_f87116))
                questionNumber.text = liftBean.showNumber
            }
            // Scene 11 sets the dqt_bg_circle_gray drawable instead of recolouring the current
            // background, so it needs no GradientDrawable cast.
            11 -> {
                questionNumber.setDeepColor(true)
                questionNumber.text = liftBean.showNumber
                questionNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_000000_61))
                questionNumber.setBackgroundResource(R.drawable.dqt_bg_circle_gray)
            }
            else -> {
                // Any liftScene not matched above lands here and shows the star and the wrong
                // rate. Scene 2 labels the cell with sheetNoContinueNum, and all others use
                // showNumber.
                star.visibility = if (liftBean.isShowStar) View.VISIBLE else View.GONE
                if (liftScene == 2) {
                    questionNumber.text = liftBean.sheetNoContinueNum.toString()
                } else {
                    questionNumber.text = liftBean.showNumber
                }
                val mBackground = questionNumber.background as GradientDrawable
                val wrongTempRate = liftBean.wrongRate
                // Unlike scene 0, a negative rate is checked first and wins over isCorrected. The
                // percent view becomes GONE rather than INVISIBLE, so it gives up its space.
                if (wrongTempRate < 0) {
                    wrongRate.visibility = View.GONE
                    questionNumber.setDeepColor(false)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.qt_color_c6c6c6))
                } else if (!liftBean.isCorrected) { //未批改
                    questionNumber.setDeepColor(false)
                    mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.qt_color_c6c6c6))
                    wrongRate.visibility = View.VISIBLE
                    wrongRate.text = "未批"
                } else {
                    // Same half-up rounding as scene 0, for example 0.5 gives floor(50.5) = 50.
                    val temp = Math.floor(wrongTempRate * 100 + 0.5).toInt()
                    questionNumber.setDeepColor(true)
                    // Boundaries work as in scene 0, but the middle band uses dqt_color_fabd4f
                    // where scene 0 uses dqt_color_b9cdec.
                    if (temp <= LibAnswerStatusEnum.BELOW_LOW_PERCENT.value) {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_6796E1))
                    } else if (temp < LibAnswerStatusEnum.BELOW_MID_PERCENT.value) {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_fabd4f))
                    } else {
                        mBackground.setColor(ContextCompat.getColor(itemView.context, R.color.dqt_color_f87116))
                    }
                    wrongRate.visibility = View.VISIBLE
                    // A plain string template, for example "50%", with no locale formatting.
                    wrongRate.text = "$temp%"
                }
            }
        }
    }

    /**
     * Runs at construction, before any setData call, so the three views are bound once. The ids
     * must exist in the item layout.
     */
    init {
        questionNumber = itemView.findViewById(R.id.tvQuestionNumber)
        wrongRate = itemView.findViewById(R.id.tvQuestionPercent)
        star = itemView.findViewById(R.id.ivQuestionNumberStar)
    }
}
