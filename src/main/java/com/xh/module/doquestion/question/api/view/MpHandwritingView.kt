/*
 * A handwriting view that chooses which stored stroke content to show for a piece of work and
 * saves the strokes back when a stylus is lifted. onBindData sets workKey from studentWorkId, or
 * from workId when studentWorkId is blank. It then loads content through HandwritingDaoImpl with a
 * fallback chain and hands the result to HandWritingViewHelper. Each constructor registers the
 * same motion callback, which saves under whatever workKey the latest onBindData set, so binding
 * must happen before the user writes.
 */
package com.xh.module.doquestion.question.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.pelnotor.xh_handwriting.HandWritingView
import com.pelnotor.xh_handwriting.HandWritingViewHelper

class MpHandwritingView : HandWritingView {

    /**
     * Key under which strokes are read and saved; it is null until onBindData runs and stays null
     * when both ids are blank.
     */
    private var workKey: String? = null

    /**
     * The callback saves the view's current strokes on ACTION_UP or action code 212, and only when
     * the first pointer is a stylus, so finger touches never trigger a save.
     */
    constructor(context: Context?) : super(context) {
        // 手写笔抬起时保存笔迹
        setMotionEventCallback { event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == 212) && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                HandwritingDaoImpl.saveHeadHandwriting(workKey, strokes)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // 手写笔抬起时保存笔迹
        setMotionEventCallback { event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == 212) && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                HandwritingDaoImpl.saveHeadHandwriting(workKey, strokes)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 手写笔抬起时保存笔迹
        setMotionEventCallback { event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == 212) && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                HandwritingDaoImpl.saveHeadHandwriting(workKey, strokes)
            }
        }
    }

    /**
     * 加载手写
     * - workId与studentWorkId均为空 ->直接显示传入内容
     * - 无studentWorkId            ->同步手写/传入内容
     * - 有studentWorkId            ->单改手写/同步手写/传入内容
     */
    fun onBindData(
        workId: String?,
        studentWorkId: String?,
        content: String?,
        defaultHeight: Int
    ) {
        // With both ids blank there is no record to read, so the passed content is shown as is and
        // workKey is cleared, which means later saves go out with a null key.
        if (workId.isNullOrBlank() && studentWorkId.isNullOrBlank()) {
            workKey = null
            HandWritingViewHelper.getHandWriteViewByStroke(this, content, defaultHeight, true)
            return
        }
        var showContent: String? = null
        // studentWorkId takes precedence, e.g. workId "w1" with studentWorkId "s1" gives workKey
        // "s1" and the per-student lookup.
        if (studentWorkId.isNullOrBlank()) {
            workKey = workId
            showContent = getAllCorrect(workId, content)
        } else {
            workKey = studentWorkId
            showContent = getSingleCorrect(workId, studentWorkId, content)
        }
        HandWritingViewHelper.getHandWriteViewByStroke(this, showContent, defaultHeight, true)
    }

    /**
     * 同步手写
     */
    private fun getAllCorrect(
        workId: String?,
        content: String?
    ): String? {
        val data = HandwritingDaoImpl.readMpHandwriting(workId)
        // A missing record or blank stored content falls back to the content passed in.
        return if (data?.content.isNullOrBlank()) content else data?.content
    }

    /**
     * 单改手写
     */
    private fun getSingleCorrect(
        workId: String?,
        studentWorkId: String?,
        content: String?,
    ): String? {
        val data = HandwritingDaoImpl.readMpHandwriting(studentWorkId)
        // Fallback chain: the record under studentWorkId, then the record under workId, then the
        // passed content.
        return if (data?.content.isNullOrBlank()) getAllCorrect(workId, content) else data?.content
    }

}
