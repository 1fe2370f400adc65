/*
 * Links handwriting views to the result objects their strokes belong to, then copies the strokes
 * back in a single pass. First, each HandWritingView is tagged with a stroke flag plus a
 * QTResultEntity or QTPhotoResultEntity. Later, recursiveSaveHwStrokes walks a view tree, finds
 * the tagged views and writes hw.strokes into the entity field the flag names. The only state
 * shared between these two steps lives in the views' tags.
 */
package com.xh.questiontype

import android.view.View
import android.view.ViewGroup

import com.xh.questiontype.bean.QTPhotoResultEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.utils.QTLogUtils
import com.pelnotor.xh_handwriting.HandWritingView

/**
 *  ### 汉王笔迹统一管理帮助类
 */
object QTHWStrokeHelper {

    const val TAG = "QTHWStrokeHelper"

    /*老师作答批改笔迹*/
    const val FLAG_STROKE_TCH_CORRECT = 1
    /*老师作答修订笔迹*/
    const val FLAG_STROKE_TCH_CORRECT_REVISE = 2
    /*学生修订笔迹*/
    const val FLAG_STROKE_STU_REVISE = 4

    /**
     * A null entity still sets the flag. When saving, the safe cast then yields null and that
     * entity is skipped.
     */
    @JvmStatic
    fun setHwQtResultTag(hw: HandWritingView?, strokeFlag: Int, qtResultEntity: QTResultEntity?) {
        hw?.let {
            hw.setTag(R.id.qt_tag_hw_stroke_flag, strokeFlag)
            hw.setTag(R.id.qt_tag_hw_qt_result_entity, qtResultEntity)
        }
    }

    @JvmStatic
    fun setHwPhotoResultTag(hw: HandWritingView?, strokeFlag: Int, photoResultEntity: QTPhotoResultEntity?) {
        hw?.let {
            hw.setTag(R.id.qt_tag_hw_stroke_flag, strokeFlag)
            hw.setTag(R.id.qt_tag_hw_qt_photo_result_entity, photoResultEntity)
        }
    }

    /**
     * 根据标识递归保存笔迹
     *
     * 不建议作用于RecyclerView等列表控件中，该方法不适用
     */
    @JvmStatic
    fun recursiveSaveHwStrokes(viewGroup: ViewGroup?) {
        viewGroup ?: return

        if (viewGroup is HandWritingView) {
            // A missing tag or a non-Int tag becomes -1, and the view is skipped.
            val flag: Int = viewGroup.getTag(R.id.qt_tag_hw_stroke_flag) as? Int ?: -1
            if (flag != -1) {
                saveStrokesByHw(viewGroup, flag)
            }
            // The search stops at a handwriting view, so any handwriting views nested inside it
            // are never visited.
            return
        }

        val childCount: Int = viewGroup.childCount
        if (childCount > 0) {
            for (pos in 0 until childCount) {
                val childAt: View = viewGroup.getChildAt(pos)
                // Only children that are ViewGroups are visited, so a handwriting view is reached
                // only if it is itself a ViewGroup.
                if (childAt is ViewGroup) {
                    recursiveSaveHwStrokes(childAt)
                }
            }
        }
    }

    /**
     * If a view carries both entity tags, both entities receive the same strokes under the same
     * flag.
     */
    @JvmStatic
    private fun saveStrokesByHw(hw: HandWritingView, flag: Int) {
        (hw.getTag(R.id.qt_tag_hw_qt_result_entity) as? QTResultEntity)
            ?.let { saveResultEntityStrokesByHw(hw, flag, it) }
        (hw.getTag(R.id.qt_tag_hw_qt_photo_result_entity) as? QTPhotoResultEntity)
            ?.let { savePhotoResultEntityStrokesByHw(hw, flag, it) }
    }

    @JvmStatic
    private fun saveResultEntityStrokesByHw(hw: HandWritingView, flag: Int, qtResult: QTResultEntity) {
        // Flags are matched as exact values, not as bits. Flag 2 writes tchCorrectReviseData,
        // while 3 (1 and 2 combined) or any unknown value only logs a warning and leaves the
        // entity unchanged.
        when (flag) {
            FLAG_STROKE_TCH_CORRECT -> {
                qtResult.tchCorrect = hw.strokes
            }
            FLAG_STROKE_TCH_CORRECT_REVISE -> {
                qtResult.tchCorrectReviseData = hw.strokes
            }
            FLAG_STROKE_STU_REVISE -> {
                qtResult.stuReviseData = hw.strokes
            }
            else -> {
                QTLogUtils.w(TAG, "QTResult未实现的笔迹保存类型！")
            }
        }
    }

    @JvmStatic
    private fun savePhotoResultEntityStrokesByHw(hw: HandWritingView, flag: Int, photoResult: QTPhotoResultEntity) {
        when (flag) {
            FLAG_STROKE_TCH_CORRECT -> {
                photoResult.tchCorrect = hw.strokes
            }
            FLAG_STROKE_TCH_CORRECT_REVISE -> {
                photoResult.tchCorrectReviseData = hw.strokes
            }
            FLAG_STROKE_STU_REVISE -> {
                photoResult.stuReviseData = hw.strokes
            }
            else -> {
                QTLogUtils.w(TAG, "PhotoResult未实现的笔迹保存类型！")
            }
        }
    }

}
