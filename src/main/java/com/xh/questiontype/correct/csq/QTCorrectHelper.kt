/*
 * Binds two text views of a student's correction panel. One is a name label that passes clicks to
 * a name-click listener. The other is an exhibition toggle whose selected state mirrors the
 * result's exhibition flag. Listeners are looked up through QTHelper from the clicked view at
 * click time.
 */
package com.xh.questiontype.correct.csq

import android.widget.TextView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.QTHelper
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo
import com.xh.questiontype.ext.ViewExt.onClick
import com.xh.questiontype.utils.QTCorrectUtils

/**
 * QT校对辅助类
 */
object QTCorrectHelper {

    /**
     * 绑定学生姓名面板
     */
    @JvmStatic
    fun onBindStuName(stuInfo: QTStuInfo, stuNameTv: TextView) {
        AppMethodBeat.i(127483)
        stuNameTv.text = QTCorrectUtils.formatStuInfoBuilder(stuInfo)
        stuNameTv.onClick {
            AppMethodBeat.i(127465)
            // If no listener is found for this view, the click does nothing; the name and id are
            // the ones captured at bind time.
            QTHelper.getQtNameClickListener(it)?.onClick(stuInfo.stuName, stuInfo.stuId)
            AppMethodBeat.o(127465)
        }
        AppMethodBeat.o(127483)
    }

    /**
     * 绑定精品展面板
     */
    @JvmStatic
    fun onBindExhibition(
        stuInfo: QTStuInfo,
        resultEntity: QTResultEntity,
        questionEntity: QTQuestionEntity,
        exhibitionTv: TextView
    ) {
        AppMethodBeat.i(127486)
        // Initial state comes from the stored flag, so a rebound view shows the latest value
        // written by a click.
        exhibitionTv.isSelected = resultEntity.isExhibition
        exhibitionTv.onClick {
            AppMethodBeat.i(127450)
            val qtExcellentListener = QTHelper.getQTExcellentListener(it)
            if (qtExcellentListener != null) {
                // The listener gets the current flag and returns the new one; e.g. passing false
                // and getting true selects the view.
                val excellent = qtExcellentListener.excellent(
                    questionEntity.selectedIndex,
                    stuInfo.stuId,
                    resultEntity.proofreadResult,
                    resultEntity.isExhibition
                )
                // View and entity are updated together so they stay in step; without a listener
                // neither changes.
                exhibitionTv.isSelected = excellent
                resultEntity.isExhibition = excellent
            }
            AppMethodBeat.o(127450)
        }
        AppMethodBeat.o(127486)
    }
}
