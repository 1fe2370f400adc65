/*
 * Bridges callbacks from a QTQuestionView to optional listeners that callers can set after
 * construction. The init block registers one handler per view event, and each handler reads its
 * listener field only when the event fires, so setting or clearing a listener later takes effect
 * at once. Handlers that need a question id look up the stem from the view and skip the call when
 * the stem or its id is missing. The proof-change, teacher-correct, copy and correct-tools
 * listeners are only stored and exposed through getters here.
 */
package com.xh.module.doquestion.question.api.view.listener

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.questiontype.QTHelper
import com.xh.questiontype.QTQuestionView
import com.xh.questiontype.bean.QTQuestionContent

class EventListener(questionView: QTQuestionView) {

    /**
     * Every listener is nullable; a null field makes its handler do nothing, apart from the
     * tracking call and the excellent result.
     */
    private var onListeningClickListener: OnListeningClickListener? = null
    private var onImageClickListener: OnImageClickListener? = null
    private var onViewClickListener: OnViewClickListener? = null
    private var onDisplayBoardClickListener: OnDisplayBoardClickListener? = null
    private var onListeningTimeClickListener: OnListeningTimeClickListener? = null
    private var onNameClickListener: OnNameClickListener? = null
    private var onExcellentListener: OnExcellentListener? = null
    private var onProofChangeListener: OnProofChangeListener? = null
    private var mOnTchCorrectChangeListener: OnTchCorrectChangeListener? = null
    private var mOnCopyHwListener: OnCopyHwListener? = null
    private var mOnCorrectToolsClickListener: OnCorrectToolsClickListener? = null

    init {
        questionView.setQTListeningClickListener(object : QTQuestionView.IQTListeningClickListener {
            override fun play() {
                // The stem is looked up only when a listener is set; play and pause differ only in
                // the last argument, true for play and false for pause.
                onListeningClickListener?.also {
                    val stem = getStemByView(questionView)
                    val questionId = stem?.questionId
                    if (stem != null && !questionId.isNullOrBlank()) {
                        it.onListeningClick(questionId, stem.fileListeningUrl, true)
                    }
                }
            }

            override fun pause() {
                onListeningClickListener?.also {
                    val stem = getStemByView(questionView)
                    val questionId = stem?.questionId
                    if (stem != null && !questionId.isNullOrBlank()) {
                        it.onListeningClick(questionId, stem.fileListeningUrl, false)
                    }
                }
            }
        })

        // Image and display-board clicks pass their argument straight through, with no stem lookup
        // or id check.
        questionView.setStemImgListener { imgUrl ->
            onImageClickListener?.onImageClick(imgUrl)
        }

        // Passes the view itself, the question id, the stem's system type and the clicked index.
        questionView.setQtOnClickListener { _, index ->
            onViewClickListener?.also {
                val stem = getStemByView(questionView)
                val questionId = stem?.questionId
                if (stem != null && !questionId.isNullOrBlank()) {
                    it.onViewClick(questionView, questionId, stem.questionSystemType, index)
                }
            }
        }

        questionView.setQTDisplayBoardListener { emptyIndex ->
            onDisplayBoardClickListener?.onDisplayBoardClick(emptyIndex)
        }

        questionView.setQTTimeClickListener { timeTv ->
            onListeningTimeClickListener?.also {
                val stem = getStemByView(questionView)
                val questionId = stem?.questionId
                if (stem != null && !questionId.isNullOrBlank()) {
                    it.onListeningTimeClick(questionId)
                }
            }
            // This tracking call runs whether or not a listener is set or a stem is found.
            SensorsDataAutoTrackHelper.trackViewOnClick(timeTv)
        }

        // Argument order changes here: the view supplies name and then studentId, and the listener
        // receives questionId, studentId, name.
        questionView.setQTNameClickListener { name, studentId ->
            onNameClickListener?.also {
                val stem = getStemByView(questionView)
                val questionId = stem?.questionId
                if (stem != null && !questionId.isNullOrBlank()) {
                    it.onNameClick(questionId, studentId, name)
                }
            }
        }

        questionView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            // On detach only the geometry listener is cleared from the view; the handlers
            // registered above stay attached.
            override fun onViewDetachedFromWindow(v: View?) {
                (v as? QTQuestionView)?.setGeometryViewListener(null)
            }
        })

        // The listener's Boolean becomes the view's result; with no listener the incoming
        // excellent value is returned unchanged, e.g. true stays true.
        questionView.setQTExcellentListener { questionIndex, questionId, excellentResult, excellent ->
            onExcellentListener?.onExcellent(questionIndex, questionId, excellentResult, excellent)
                ?: excellent
        }
    }

    /**
     * Returns null when QTHelper finds no question for the view or any step of the chain is null.
     */
    private fun getStemByView(qtView: QTQuestionView): QTQuestionContent? {
        return QTHelper.getQtQuestion(qtView)?.qtQuestionEntity?.questionContent
    }

    /**
     * Each setter returns this for chaining; passing null clears that listener.
     */
    fun setOnListeningClickListener(onListeningClickListener: OnListeningClickListener?): EventListener {
        this.onListeningClickListener = onListeningClickListener
        return this
    }

    fun setOnImageClickListener(onImageClickListener: OnImageClickListener?): EventListener {
        this.onImageClickListener = onImageClickListener
        return this
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener?): EventListener {
        this.onViewClickListener = onViewClickListener
        return this
    }

    fun setOnDisplayBoardClickListener(onDisplayBoardClickListener: OnDisplayBoardClickListener?): EventListener {
        this.onDisplayBoardClickListener = onDisplayBoardClickListener
        return this
    }

    fun setOnListeningTimeClickListener(onListeningTimeClickListener: OnListeningTimeClickListener?): EventListener {
        this.onListeningTimeClickListener = onListeningTimeClickListener
        return this
    }

    fun setOnNameClickListener(onNameClickListener: OnNameClickListener?): EventListener {
        this.onNameClickListener = onNameClickListener
        return this
    }

    fun setOnExcellentListener(onExcellentListener: OnExcellentListener?): EventListener {
        this.onExcellentListener = onExcellentListener
        return this
    }

    /**
     * Getters exist so that code outside this class can invoke the listeners that the handlers
     * above never call.
     */
    fun getOnProofChangeListener(): OnProofChangeListener? {
        return onProofChangeListener
    }

    fun setOnProofChangeListener(onProofChangeListener: OnProofChangeListener?): EventListener {
        this.onProofChangeListener = onProofChangeListener
        return this
    }

    fun getOnTchCorrectChangeListener(): OnTchCorrectChangeListener? {
        return mOnTchCorrectChangeListener
    }

    fun setOnTchCorrectChangeListener(onTchCorrectChangeListener: OnTchCorrectChangeListener?): EventListener {
        this.mOnTchCorrectChangeListener = onTchCorrectChangeListener
        return this
    }

    fun getOnCopyHwListener(): OnCopyHwListener? {
        return mOnCopyHwListener
    }

    fun setOnCopyHwListener(onCopyHwListener: OnCopyHwListener?): EventListener {
        this.mOnCopyHwListener = onCopyHwListener
        return this
    }

    fun getOnCorrectToolsClickListener(): OnCorrectToolsClickListener? {
        return mOnCorrectToolsClickListener
    }

    fun setOnCorrectToolsClickListener(onCorrectToolsClickListener: OnCorrectToolsClickListener?): EventListener {
        this.mOnCorrectToolsClickListener = onCorrectToolsClickListener
        return this
    }

}
