/*
 * Builds the answering area of a question scene, choosing the layout from
 * mQuestionContent.questionSystemType: choice options, one handwriting row per completion
 * sub-answer, or a single science or arts panel that takes handwriting, photos or both. initView
 * first fills resultDataSparse with result entities, because every builder looks up its entity by
 * index and builds nothing without one. Handwriting views and number buttons are kept in
 * SparseArrays keyed by answer index, and mCurrentCheckIndex marks the active index.
 * saveStuWriting copies the active view's strokes into its entity before the selection moves and
 * before getQuestion returns. change() sends outer navigation to the same selection paths, and
 * release clears the arrays.
 */
package com.xh.questiontype.scene

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.QTConfiguration
import com.xh.questiontype.QTHWHelper
import com.xh.questiontype.QTHelper
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTPhotoResultEntity
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.constants.QTConstants
import com.xh.questiontype.ext.ViewExt.gone
import com.xh.questiontype.ext.ViewExt.onClick
import com.xh.questiontype.ext.ViewExt.visible
import com.xh.questiontype.factor.QTDoingFactor
import com.xh.questiontype.factor.QTHandWriteViewFactor
import com.xh.questiontype.factor.QTPhotoFactor
import com.xh.questiontype.utils.AsyncStrokeTools
import com.xh.questiontype.utils.QTLogUtils
import com.xh.questiontype.utils.QTQuestionUtils
import com.xh.questiontype.utils.QTUtils
import com.xh.view.ToastUtil
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import com.pelnotor.xh_handwriting.HandWritingView
import com.pelnotor.xh_handwriting.HandWritingViewHelper

import org.json.JSONException
import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Scene used while the student answers. Layouts are rebuilt through initView and change, and
 * result data lives in mCurrentQuestionEntity rather than in the views.
 */
class QTDoingScene : QTBaseScene() {
    /**
     * Handwriting views keyed by answer index. The array is null until a completion or science
     * builder creates it, and changeAnswerModeLayout sets it back to null.
     */
    private var mHandWritingViews: SparseArray<HandWritingView>? = null
    private var mQtDoingLl: LinearLayout? = null
    /**
     * Holds the number TextViews of completion rows, not radio buttons. Selection is shown through
     * isSelected.
     */
    private var mRadioButtons: SparseArray<TextView>? = null
    /**
     * -1 means no index is active. resetRadioBtnCheckedState and initAddScienceInputWrite both
     * return early when asked for the index that is already active.
     */
    private var mCurrentCheckIndex = -1

    override fun layoutId(): Int {
        return R.layout.qt_layout_doing_scene
    }

    override fun initView() {
        AppMethodBeat.i(128010)

        // The first call looks the container up. Later calls empty it so the rebuild does not
        // stack duplicate rows.
        if (mQtDoingLl == null) {
            mQtDoingLl = mSceneRoot.findViewById(R.id.qt_doing_ll)
        } else {
            mQtDoingLl!!.removeAllViews()
        }
        // Must run before any builder, since the builders return without adding views when no
        // result entity exists for their index.
        initResultSparse()
        // Types 10, 2, 4, 7, 21, 22 and 23 are accepted but add no views here. Any unlisted type
        // throws. For example, type 6 goes to initScienceDoing and type 8 throws.
        when (mQuestionContent.questionSystemType) {
            9 -> initListeningDoing()
            10 -> {
            }
            1 -> initChoiceDoing()
            2, 4, 7 -> {
            }
            3 -> initCompletionSubDoing()
            5 -> initArtsDoing()
            6 -> initScienceDoing()
            21, 22, 23 -> {
            }
            else -> {
                // The trace is closed before throwing so the i/o calls stay paired.
                AppMethodBeat.o(128010)
                throw IllegalArgumentException("题目类型有误!请检查题目类型! " + mQuestionContent.questionSystemType)
            }
        }
        AppMethodBeat.o(128010)
    }

    private fun initChoiceDoing() {
        AppMethodBeat.i(128014)
        // Only the answer at position 0 feeds the choice layout. The layout reads and writes
        // resultDataSparse directly.
        val questionAnswer = QTQuestionUtils.getQuestionAnswer(mCurrentQuestionEntity, 0)

        if (questionAnswer == null) {
            AppMethodBeat.o(128014)
            return
        }
        if (QTQuestionUtils.isMultiChoice(mQTQuestion)) {
            QTDoingFactor.initAddMultiChoiceLayout(mContext, mQtDoingLl, questionAnswer, mCurrentQuestionEntity.resultDataSparse, true)
        } else {
            QTDoingFactor.initAddSingleChoiceLayout(mContext, mQtDoingLl, questionAnswer, mCurrentQuestionEntity.resultDataSparse, true)
        }
        AppMethodBeat.o(128014)
    }

    private fun initCompletionSubDoing() {
        AppMethodBeat.i(128023)
        val answerFileList = mQuestionContent.answerFileList


        // No answer files means no rows. If the first entry has inputType 2, nothing is built
        // either, and only that first entry is checked.
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128023)
            return
        }
        if (answerFileList!![0].inputType == 2) {
            AppMethodBeat.o(128023)
            return
        }
        // Fresh arrays on every call drop views left over from an earlier initView.
        mRadioButtons = SparseArray()
        mHandWritingViews = SparseArray()


        // The divider is inflated straight into the container, so it always sits above the rows.
        initAddLine3()
        // Entries whose inputType is not 3 are skipped inside initAddCompletionSubInputWrite, so
        // the keys can have gaps.
        for (answerFile in answerFileList) {
            initAddCompletionSubInputWrite(answerFile)
        }
        // The stored selectedIndex is restored only when nothing is active yet. If selectedIndex
        // is itself -1, resetRadioBtnCheckedState returns at once.
        if (mCurrentCheckIndex == -1) {
            resetRadioBtnCheckedState(mCurrentQuestionEntity.selectedIndex)
        }

        if (QTUtils.isSparseNotEmpty(mHandWritingViews)) {
            val size = mHandWritingViews!!.size()
            for (i in 0 until size) {
                // Walks real keys, so gaps in the keys are fine. The key becomes the index that
                // gets selected.
                val key = mHandWritingViews!!.keyAt(i)
                // A pen-down that HandWritingViewHelper.canOperate accepts selects this row.
                // Returning false lets the same touch go on to the view, so the stroke is still
                // drawn.
                mHandWritingViews!!.valueAt(i).setOnTouchListener { _, event ->
                    AppMethodBeat.i(128085)
                    if (event.actionMasked == MotionEvent.ACTION_DOWN && HandWritingViewHelper.canOperate(event)) {
                        resetRadioBtnCheckedState(key)
                    }
                    //返回false定义为不拦截该触摸流。
                    AppMethodBeat.o(128085)
                    false
                }
            }
        }

        AppMethodBeat.o(128023)
    }

    /**
     * Switches the active completion row. Example: row 1 is active and row 2 is touched. Row 1's
     * strokes are saved into entity 1, selectedIndex becomes 2, only button 2 is selected, the
     * stem loads {"index":2}, and mCurrentCheckIndex becomes 2. Asking for the active index does
     * nothing, not even a save.
     */
    private fun resetRadioBtnCheckedState(index: Int) {
        AppMethodBeat.i(128027)
        if (mCurrentCheckIndex == index) {
            AppMethodBeat.o(128027)
            return
        }

        // Must come before mCurrentCheckIndex changes, because saveStuWriting uses it to find the
        // outgoing view.
        saveStuWriting()

        mCurrentQuestionEntity.selectedIndex = index

        mRadioButtons?.run {
            val size = this.size()
            for (i in 0 until size) {
                this.valueAt(i).isSelected = (index == this.keyAt(i))
            }
        }
        try {
            // The stem view is told which index is selected. It is skipped when mStemView is null,
            // and a JSONException is only printed.
            val jsonObj = JSONObject()
            jsonObj.put("index", index)
            mStemView?.load(jsonObj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mCurrentCheckIndex = index
        AppMethodBeat.o(128027)
    }

    /**
     * Copies the active view's strokes into the entity stored under the same key in
     * resultDataSparse. It does nothing when no index is active, either array is empty, or either
     * lookup finds nothing.
     */
    private fun saveStuWriting() {
        AppMethodBeat.i(128030)
        val resultDataSparse = mCurrentQuestionEntity.resultDataSparse
        if (mCurrentCheckIndex == -1 || QTUtils.isSparseEmpty(resultDataSparse) || QTUtils.isSparseEmpty(mHandWritingViews)) {
            AppMethodBeat.o(128030)
            return
        }
        val handWritingView = mHandWritingViews!![mCurrentCheckIndex]
        val qtResultEntity = resultDataSparse[mCurrentCheckIndex]
        if (null == handWritingView || qtResultEntity == null) {
            AppMethodBeat.o(128030)
            return
        }
        val strokes = handWritingView.strokes
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "saveStuWriting() >>> $mCurrentCheckIndex" + "qtResultEntity.getStuReply() : ${qtResultEntity.stuReply}, strokes : $strokes")
        }
        // The strokes replace any earlier stuReply for this index; they are not merged with it.
        qtResultEntity.stuReply = strokes
        AppMethodBeat.o(128030)
    }

    /**
     * Builds one completion row, but only for inputType 3 answers that already have a result
     * entity.
     */
    private fun initAddCompletionSubInputWrite(questionAnswer: QTQuestionAnswer) {
        AppMethodBeat.i(128037)
        if (questionAnswer.inputType != 3) {
            AppMethodBeat.o(128037)
            return
        }
        // The answer's own index is the key in both arrays, and index + 1 is shown on the number
        // button. Index 0 shows "1".
        val index = questionAnswer.index.toInt()
        val qtResultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index)
        if (qtResultEntity == null) {
            AppMethodBeat.o(128037)
            return
        }
        //加载布局并获取布局控件id：
        val rootView = View.inflate(mContext, R.layout.qt_item_completion_sub_write2, null) as LinearLayout
        val tvQuestionNumBtn = rootView.findViewById<TextView>(R.id.qt_item_question_num_btn)
        val answerImgTv = rootView.findViewById<TextView>(R.id.qt_answer_img_tv)
        val answerImgMoveTv = rootView.findViewById<TextView>(R.id.qt_answer_img_move_tv)
        val addSubtractRootLl = rootView.findViewById<LinearLayout>(R.id.add_subtract_root_ll)
        val addBtn = rootView.findViewById<RadioButton>(R.id.qt_add_btn)
        val subtractBtn = rootView.findViewById<RadioButton>(R.id.qt_subtract_btn)
        val qtWriteRootFl = rootView.findViewById<FrameLayout>(R.id.qt_write_root_fl)
        val handWritingView = rootView.findViewById<HandWritingView>(R.id.qt_hand_writing_hwv)

        //1.设置书写最小高度：
        handWritingView.minimumHeight = QTHandWriteViewFactor.sDefSubHeight
        //2.设置画笔颜色:
        QTHWHelper.resetHW(handWritingView, QTConstants.PenColor.BLUE, QTConstants.PenColor.BLUE)
        //加载数据：
        val holder = String.format((index + 1).toString())
        tvQuestionNumBtn.text = holder
        // The answer image is optional. When present, initAnswerImg places it over the writing
        // area; otherwise its label is hidden.
        val qtAnswerImg = QTQuestionUtils.getQTAnswerImg(mQuestionContent, questionAnswer)
        if (qtAnswerImg != null) {
            answerImgTv.visible()
            QTDoingFactor.initAnswerImg(handWritingView, answerImgTv, answerImgMoveTv, qtWriteRootFl, qtResultEntity,
                    qtAnswerImg.answerImgUrl, qtAnswerImg.answerImgWidth, qtAnswerImg.answerImgHeight, 2)
        } else {
            answerImgTv.gone()
        }
        // Saved strokes come back asynchronously from stuReply, so the view may be empty for a
        // moment after it is built.
        AsyncStrokeTools.asyncRestoreStroke(handWritingView, index, QTHandWriteViewFactor.sDefSubHeight, false,
                qtResultEntity.stuReply)
        // Keeps the result entity in step with later writing on this view.
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, qtResultEntity, 258)
        addSubtractRootLl.visible()
        // Each tap grows or shrinks the writing area by one sDefSubHeight step.
        addBtn.onClick {
            QTHandWriteViewFactor.addWriteArea(handWritingView, QTHandWriteViewFactor.sDefSubHeight)
        }
        subtractBtn.onClick {
            QTHandWriteViewFactor.subtractWriteArea(handWritingView, QTHandWriteViewFactor.sDefSubHeight)
        }
        //加入根布局：
        mQtDoingLl?.run {
            // The row is registered and added only when the container exists. Untracked rows take
            // no part in saving or bitmap export.
            mHandWritingViews?.put(index, handWritingView)
            mRadioButtons?.put(index, tvQuestionNumBtn)
            addView(rootView)
        }
        AppMethodBeat.o(128037)
    }

    /**
     * If any answer has inputType 2, no panel is built. Otherwise this behaves exactly like
     * initScienceDoing.
     */
    private fun initArtsDoing() {
        AppMethodBeat.i(128040)
        val answerFileList = mQuestionContent.answerFileList


        if (!QTUtils.isListEmpty(answerFileList)) {
            for (answerFile in answerFileList) {
                if (answerFile.inputType == 2) {
                    AppMethodBeat.o(128040)
                    return
                }
            }
        }
        initScienceDoing()
        AppMethodBeat.o(128040)
    }

    private fun initScienceDoing() {
        AppMethodBeat.i(128042)
        // Uses the stored selectedIndex, so reopening a question shows the sub-answer chosen last
        // time.
        initAddScienceInputWrite(mCurrentQuestionEntity.selectedIndex)
        AppMethodBeat.o(128042)
    }

    /**
     * Shows one answer panel at a time and replaces whatever the container held. Example: with
     * index 1 shown, change(q, 1) does nothing, while change(q, 2) builds and shows panel 2.
     */
    private fun initAddScienceInputWrite(index: Int) {
        AppMethodBeat.i(128048)
        if (mQtDoingLl == null || mCurrentCheckIndex == index) {
            // 防止重复添加：
            AppMethodBeat.o(128048)
            return
        }
        val questionAnswer = QTQuestionUtils.getQuestionAnswer(mQuestionContent, index)
        if (questionAnswer == null || questionAnswer.inputType != 3) {
            AppMethodBeat.o(128048)
            return
        }
        val qtResultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index)
        if (qtResultEntity == null) {
            AppMethodBeat.o(128048)
            return
        }

        // The mode comes from global configuration. In write-or-photo mode, existing photos open
        // the photo panel; otherwise the handwriting panel opens with a switch to photo. Unknown
        // modes fall back to the handwriting panel.
        val rootView = when (QTConfiguration.getInputWriteAnswerMode()) {
            QTConstants.InputWriteAnswerMode.WRITE_MODE -> {
                initScienceWriteLayout(index, questionAnswer, qtResultEntity, R.layout.qt_item_science_write2)
            }
            QTConstants.InputWriteAnswerMode.PHOTO_MODE -> {
                // 拍照作答模式：
                initSciencePhotoLayout(index, questionAnswer, qtResultEntity, false)
            }
            QTConstants.InputWriteAnswerMode.WRITE_OR_PHOTO_MODE -> {
                if (QTUtils.isListNotEmpty(qtResultEntity.photoStuReply)) {
                    // 默认拍照：
                    initSciencePhotoLayout(index, questionAnswer, qtResultEntity, true)
                } else {
                    // 手写为主，拍照次之：
                    initScienceWriteOrPhotoLayout(index, questionAnswer, qtResultEntity)
                }
            }
            else -> {
                initScienceWriteLayout(index, questionAnswer, qtResultEntity, R.layout.qt_item_science_write2)
            }
        }

        // Clearing first keeps exactly one panel in the container.
        mQtDoingLl?.removeAllViews()
        mQtDoingLl?.addView(rootView)

        // Set only after building, because initScienceWriteLayout saves strokes through
        // saveStuWriting, which still needs the outgoing index.
        mCurrentCheckIndex = index
        AppMethodBeat.o(128048)
    }

    /**
     * Saves the outgoing strokes, then builds a handwriting panel from the given layout with its
     * number permanently selected. The new view is registered under index. The array is created
     * lazily because it may be null after a mode switch or when no completion rows were built.
     * Older entries are not removed.
     */
    private fun initScienceWriteLayout(index: Int, questionAnswer: QTQuestionAnswer, qtResultEntity: QTResultEntity, layoutId: Int): View {
        AppMethodBeat.i(128053)
        saveStuWriting()
        //加载布局并获取布局控件id：
        val rootView = View.inflate(mContext, layoutId, null) as LinearLayout
        val tvQuestionNumBtn = rootView.findViewById<TextView>(R.id.qt_item_question_num_btn)
        val addSubtractRootLl = rootView.findViewById<LinearLayout>(R.id.add_subtract_root_ll)
        val addBtn = rootView.findViewById<RadioButton>(R.id.qt_add_btn)
        val subtractBtn = rootView.findViewById<RadioButton>(R.id.qt_subtract_btn)
        val answerImgTv = rootView.findViewById<TextView>(R.id.qt_answer_img_tv)
        val answerImgMoveTv = rootView.findViewById<TextView>(R.id.qt_answer_img_move_tv)
        val handWritingView = rootView.findViewById<HandWritingView>(R.id.qt_hand_writing_hwv)
        val qtWriteRootFl = rootView.findViewById<FrameLayout>(R.id.qt_write_root_fl)
        //1.设置书写最小高度：
        handWritingView.minimumHeight = QTHandWriteViewFactor.sDefScienceHeight
        //2.设置画笔颜色:
        QTHWHelper.resetHW(handWritingView, QTConstants.PenColor.BLUE, QTConstants.PenColor.BLUE)
        //3.加载数据：
        val holder = String.format((index + 1).toString())
        tvQuestionNumBtn.text = holder
        tvQuestionNumBtn.isSelected = true
        val qtAnswerImg = QTQuestionUtils.getQTAnswerImg(mQuestionContent, questionAnswer)
        if (qtAnswerImg != null) {
            //初始化答案区域
            answerImgTv.visible()
            QTDoingFactor.initAnswerImg(handWritingView, answerImgTv, answerImgMoveTv, qtWriteRootFl, qtResultEntity,
                    qtAnswerImg.answerImgUrl, qtAnswerImg.answerImgWidth, qtAnswerImg.answerImgHeight,
                    2)
        } else {
            answerImgTv.gone()
        }
        AsyncStrokeTools.asyncRestoreStroke(handWritingView, index, QTHandWriteViewFactor.sDefScienceHeight, false,
                qtResultEntity.stuReply)
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, qtResultEntity,
                258)
        if (mHandWritingViews == null) {
            mHandWritingViews = SparseArray()
        }
        mHandWritingViews!!.put(index, handWritingView)
        addSubtractRootLl.visible()
        addBtn.onClick {
            QTHandWriteViewFactor.addWriteArea(handWritingView, QTHandWriteViewFactor.sDefScienceHeight)
        }
        subtractBtn.onClick {
            QTHandWriteViewFactor.subtractWriteArea(handWritingView, QTHandWriteViewFactor.sDefScienceHeight)
        }

        AppMethodBeat.o(128053)
        return rootView
    }

    /**
     * value switches the panel back to handwriting. takePhotoClick asks the listener found through
     * the add-photo view for a picture and adds the result as a photo answer.
     */
    private fun initSciencePhotoLayout(index: Int, questionAnswer: QTQuestionAnswer,
                                       qtResultEntity: QTResultEntity, isShowWrite: Boolean): View {
        AppMethodBeat.i(128055)

        val value: () -> Unit = {
            AppMethodBeat.i(127930)
            changeAnswerModeLayout(index, questionAnswer, qtResultEntity,
                    QTConstants.InputWriteAnswerMode.WRITE_MODE)
            AppMethodBeat.o(127930)
        }
        //拍照答题点击相机
        val takePhotoClick: (LinearLayout, View) -> Unit = callback@{ rootll, addPhoto ->
            AppMethodBeat.i(127907)
            val resList = qtResultEntity.photoStuReply
            // Once PHOTO_ANSWER_MAX_SIZE photos exist, a toast is shown and no photo is requested.
            if (QTUtils.isListNotEmpty(resList) && resList != null && resList.size >= QTConstants.PHOTO_ANSWER_MAX_SIZE) {
                ToastUtil.showLong(mContext, "最多上传2张")
                AppMethodBeat.o(127907)
                return@callback
            }
            val callback = QTHelper.getInputWriteAnswerModeListener(addPhoto)
            if (callback != null) {
                // The current photo count is sent with the request and must come back unchanged as
                // imgCount. A result for another question, another sub-answer or a different count
                // is dropped, as is an empty path.
                val photoCount = if (QTUtils.isListEmpty(resList)) 0 else resList!!.size
                val qtQuestionId = mQuestionContent.questionId
                callback.takePhoto(qtQuestionId, index, photoCount, { answerId, answerIndex, imgCount, imgPath, imgWidth, imgHeight ->
                    AppMethodBeat.i(127911)
                    if (imgPath.isNullOrEmpty() || mQuestionContent.questionId != answerId || index != answerIndex || photoCount != imgCount) {
                        //如果图片路径为空，或题目id不对，或其他不匹配，就不重新保存数据。
                        AppMethodBeat.o(127911)
                        return@takePhoto
                    }
                    // Pixel size is divided by density and rounded to store dp. Example: 1080x720
                    // px at density 2.0 gives 540x360. The density source depends on
                    // isNoteCreatedNewVersion.
                    val density =
                            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) TextViewAdaptationUtil.getAdaptationRadio().toFloat() else Resources.getSystem().displayMetrics.density
                    val imgWidthDpi = (imgWidth * 1.0f / density).roundToInt()
                    val imgHeightDpi = (imgHeight * 1.0f / density).roundToInt()
                    val photoStuReply = QTPhotoResultEntity(imgPath, imgWidthDpi, imgHeightDpi, "", "")
                    // The photo view is added and the change reported only when the entity accepts
                    // the photo.
                    if (qtResultEntity.addPhotoStuReply(photoStuReply)) {
                        QTPhotoFactor.initAddEditPhotoAnswerView(1, qtResultEntity, photoStuReply, rootll)
                        changeListener?.onChange(mQTQuestion, 2097154, qtResultEntity)
                    }
                    AppMethodBeat.o(127911)
                })
            }
            AppMethodBeat.o(127907)
        }

        val rootView = QTPhotoFactor.initSciencePhotoEditLayout(mContext, index, qtResultEntity, 1,
                true, isShowWrite, true, value, takePhotoClick)
        AppMethodBeat.o(128055)
        return rootView
    }

    /**
     * Same as the handwriting panel but built from the photo-capable layout. Its photo label
     * switches to photo mode; the safe call skips the label if the layout lacks it.
     */
    private fun initScienceWriteOrPhotoLayout(index: Int, questionAnswer: QTQuestionAnswer,
                                              qtResultEntity: QTResultEntity): View {
        AppMethodBeat.i(128056)
        val rootView = initScienceWriteLayout(index, questionAnswer, qtResultEntity, R.layout.qt_item_science_write_with_photo_mode)
        val photoTv = rootView.findViewById<TextView>(R.id.qt_photo_tv)

        photoTv?.onClick {
            AppMethodBeat.i(127960)
            changeAnswerModeLayout(index, questionAnswer, qtResultEntity,
                    QTConstants.InputWriteAnswerMode.PHOTO_MODE)
            AppMethodBeat.o(127960)
        }
        AppMethodBeat.o(128056)
        return rootView
    }

    /**
     * Switches the single science panel between handwriting and photo. The reply of the mode being
     * left is cleared, the panel is rebuilt, the container is replaced and changeListener is told
     * the new mode.
     */
    private fun changeAnswerModeLayout(index: Int, questionAnswer: QTQuestionAnswer,
                                       qtResultEntity: QTResultEntity, answerMode: Int) {
        AppMethodBeat.i(128060)
        val answerModeLayout: View
        val changeMode: Int
        // Dropping the views means a later saveStuWriting, isEditable or bitmap call cannot read
        // the removed view. In particular, old strokes cannot be saved back into the stuReply that
        // the photo path empties.
        if (mHandWritingViews != null) {
            mHandWritingViews!!.clear()
            mHandWritingViews = null
        }
        if (answerMode == QTConstants.InputWriteAnswerMode.PHOTO_MODE) {
            QTLogUtils.i(TAG, "[$index] 切换到拍照答题！")
            changeMode = 258
            qtResultEntity.stuReply = ""
            answerModeLayout = initSciencePhotoLayout(index, questionAnswer, qtResultEntity, true)
        } else {
            QTLogUtils.i(TAG, "[$index] 切换到手写答题！")
            changeMode = 2097154
            qtResultEntity.photoStuReply = null
            answerModeLayout = initScienceWriteOrPhotoLayout(index, questionAnswer, qtResultEntity)

        }
        //移除原来的视图：
        mQtDoingLl?.removeAllViews()
        //加入根布局：
        mQtDoingLl?.addView(answerModeLayout)
        changeListener?.onChange(mQTQuestion, changeMode, qtResultEntity)
        AppMethodBeat.o(128060)
    }

    /**
     * Listening questions are built entirely by the base class's listeningOperation into the
     * container.
     */
    private fun initListeningDoing() {
        AppMethodBeat.i(128062)
        listeningOperation(mQtDoingLl)
        AppMethodBeat.o(128062)
    }

    /**
     * Ensures one result entity per answer file, keyed by list position 0..size-1. Existing
     * entities are kept, so rebuilding keeps answers. Example: with 3 files and only key 1
     * present, entities are created for keys 0 and 2. Type 10 prefills stuReply from
     * answerContent; other types start with "".
     */
    private fun initResultSparse() {
        AppMethodBeat.i(128065)
        val isFillAnswer = 10 == mQuestionContent.questionSystemType
        val answerFileList = mQuestionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128065)
            return
        }

        val size = answerFileList!!.size
        var resultDataSparse = mCurrentQuestionEntity.resultDataSparse
        // A new array is made only when the stored one is empty or null. Otherwise it is filled in
        // place.
        if (QTUtils.isSparseEmpty(resultDataSparse)) {
            resultDataSparse = SparseArray(size)
            mCurrentQuestionEntity.resultDataSparse = resultDataSparse
        }
        for (i in 0 until size) {
            val qtQuestionAnswer = answerFileList[i]
            if (resultDataSparse.get(i) == null) {
                val qtResultEntity = QTResultEntity()
                qtResultEntity.index = qtQuestionAnswer.index
                qtResultEntity.inputType = qtQuestionAnswer.inputType
                if (isFillAnswer) {
                    qtResultEntity.stuReply = qtQuestionAnswer.answerContent
                } else {
                    qtResultEntity.stuReply = ""

                }
                resultDataSparse.put(i, qtResultEntity)
            }
        }
        AppMethodBeat.o(128065)
    }

    /**
     * True as soon as any registered handwriting view reports geometry editing. False when there
     * are no views.
     */
    override fun isGeometryEditable(): Boolean {
        AppMethodBeat.i(128066)
        if (QTUtils.isSparseNotEmpty(mHandWritingViews)) {
            val size = mHandWritingViews!!.size()
            for (i in 0 until size) {
                val key = mHandWritingViews!!.keyAt(i)
                if (mHandWritingViews!![key].isGeometryEditable) {
                    AppMethodBeat.o(128066)
                    return true
                }
            }
        }
        AppMethodBeat.o(128066)
        return false
    }

    /**
     * True as soon as any registered handwriting view reports it is editable. False when there are
     * no views.
     */
    override fun isEditable(): Boolean {
        AppMethodBeat.i(128068)
        if (QTUtils.isSparseNotEmpty(mHandWritingViews)) {
            val size = mHandWritingViews!!.size()
            for (i in 0 until size) {
                val key = mHandWritingViews!!.keyAt(i)
                if (mHandWritingViews!![key].isEditable) {
                    AppMethodBeat.o(128068)
                    return true
                }
            }
        }
        AppMethodBeat.o(128068)
        return false
    }

    override fun getQuestion(): QTQuestion {
        AppMethodBeat.i(128069)
        // Strokes are saved first so the question the base class returns holds the latest writing.
        // autoProofread then runs on it before the keyboard is hidden.
        saveStuWriting()
        QTDoingFactor.autoProofread(mQTQuestion)
        hideKeyboard()
        val question = super.getQuestion()
        AppMethodBeat.o(128069)
        return question
    }

    override fun getStuReplyListBitmap(): List<Bitmap?>? {
        AppMethodBeat.i(128073)
        val resultDataSparse = mCurrentQuestionEntity.resultDataSparse
        // Null unless the question is a handwriting subject and both arrays hold entries.
        if (!QTQuestionUtils.isHWSubject(mCurrentQuestionEntity) || QTUtils.isSparseEmpty(resultDataSparse) || QTUtils.isSparseEmpty(mHandWritingViews)) {
            AppMethodBeat.o(128073)
            return null
        }
        val bitmapList = ArrayList<Bitmap?>(resultDataSparse.size())
        val size = resultDataSparse.size()

        // One list slot per result entity, in key order. Example: for keys 0, 1 and 2 where only
        // key 1 has a reply and a view, the result is [null, bitmap, null].
        for (i in 0 until size) {
            val key = resultDataSparse.keyAt(i)
            val qtResultEntity = resultDataSparse[key]
            val handWritingView = mHandWritingViews!![key]
            if (QTQuestionUtils.isStuReplyEmpty(mQuestionContent, qtResultEntity) || handWritingView == null) {
                bitmapList.add(null)
                continue
            }
            val bitmap = handWritingView.bitmap
            bitmapList.add(bitmap)
        }
        AppMethodBeat.o(128073)
        return bitmapList
    }

    override fun getStuReplyBitmap(index: Int): Bitmap? {
        AppMethodBeat.i(128077)
        // Looks the view up by index as its key. Strokes are not saved first, so the stuReply
        // check reflects the last save.
        if (QTQuestionUtils.isHWSubject(mCurrentQuestionEntity) && !QTUtils.isSparseEmpty(mHandWritingViews)) {
            // The index is used as the key; no view stored under it returns null.
            if (index < 0 || mHandWritingViews!![index] == null) {
                QTLogUtils.e("索引越界！：$index")
                AppMethodBeat.o(128077)
                return null
            }
            val qtResultEntity = getResultEntity(index)
            if (qtResultEntity == null || TextUtils.isEmpty(qtResultEntity.stuReply)) {
                AppMethodBeat.o(128077)
                return null
            } else {
                val bitmap = mHandWritingViews!![index].bitmap
                AppMethodBeat.o(128077)
                return bitmap
            }

        }
        AppMethodBeat.o(128077)
        return null
    }

    private fun initAddLine3() {
        AppMethodBeat.i(128078)
        // Passing the container as root attaches the divider immediately, so nothing is returned
        // or added.
        View.inflate(mContext, R.layout.qt_item_line_3dp, mQtDoingLl)
        AppMethodBeat.o(128078)
    }

    /**
     * 切换题目：
     *
     * @param qIndex 题目索引
     * @param index  小题索引
     */
    override fun change(qIndex: Int, index: Int) {
        AppMethodBeat.i(128080)
        // The base class runs first, and mQuestionContent may be null afterwards, which ends the
        // call. Types 5 and 6 swap the panel; type 3 selects a row only when that index's answer
        // is inputType 3. Other types do nothing here.
        super.change(qIndex, index)
        if (mQuestionContent == null) {
            AppMethodBeat.o(128080)
            return
        }
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "change() >>> qIndex = [$qIndex], index = [$index]")
        }
        when (mQuestionContent.questionSystemType) {
            5, 6 -> initAddScienceInputWrite(index)
            3 -> {
                if (QTQuestionUtils.isQTQuestionAnswerInputType(
                                mQuestionContent, index, 3)) {
                    resetRadioBtnCheckedState(index)
                }
            }
        }
        AppMethodBeat.o(128080)
    }

    override fun release() {
        AppMethodBeat.i(128083)
        // The array objects are emptied but kept, and mCurrentCheckIndex is left unchanged.
        super.release()
        mRadioButtons?.run {
            clear()
        }
        mHandWritingViews?.run {
            clear()
        }
        AppMethodBeat.o(128083)
    }

    companion object {
        /**
         * Log tag for QTLogUtils calls in this scene.
         */
        private const val TAG = "QTDoingScene"
    }
}
