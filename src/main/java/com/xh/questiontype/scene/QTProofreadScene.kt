/*
 * Builds the marking view for one question. initView picks a build path from questionSystemType,
 * or the listening path, and fills the qt_proofread_ll container with answer rows. change() later
 * either moves the selection or rebuilds the single row that is shown. Each row wires its wrong
 * and right icons (and half-right where used) through QTProofreadFactor, and a tap goes through
 * doProofreadChanged, which stores the result, notifies the change listener and updates the
 * selection. mPreIndex and mNumSparse are shared by the build and selection code, and
 * AppMethodBeat.i/o calls with matching ids bracket most method bodies, including early exits.
 */
package com.xh.questiontype.scene

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.QTConfiguration
import com.xh.questiontype.QTHelper
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.factor.QTDoingFactor
import com.xh.questiontype.factor.QTHandWriteViewFactor
import com.xh.questiontype.factor.QTPhotoFactor
import com.xh.questiontype.factor.QTProofreadFactor
import com.xh.questiontype.factor.QTRightAnswerFactor
import com.xh.questiontype.utils.AsyncStrokeTools
import com.xh.questiontype.utils.QTLogUtils
import com.xh.questiontype.utils.QTQuestionUtils
import com.xh.questiontype.utils.QTUtils
import com.pelnotor.xh_handwriting.HandWritingView
import org.json.JSONException
import org.json.JSONObject

/**
 *　阅卷场景
 */
open class QTProofreadScene : QTBaseScene() {

    //阅卷布局
    private var mQtProofreadLl: LinearLayout? = null

    //子节点编号数组
    private var mNumSparse: SparseArray<TextView>? = null
    //存储上次编号,避免重复加载
    private var mPreIndex = -1

    override fun layoutId(): Int {
        return R.layout.qt_layout_proofread_scene
    }

    /**
     * Can run again on the same scene: the first call looks up the container, later calls empty it
     * and reset mPreIndex to -1 so initScienceProofread does not skip its rebuild because the old
     * index still matches.
     */
    override fun initView() {
        AppMethodBeat.i(128144)
        if (mQtProofreadLl == null) {
            mQtProofreadLl = mSceneRoot.findViewById(R.id.qt_proofread_ll)
        }else{
            mQtProofreadLl?.removeAllViews()
            mPreIndex = -1
        }


        // Listening questions skip both the result-data check and the marking of unanswered
        // entries below.
        if (isListeningQuestionType()) {
            initListeningProofread()
        } else {
            if (isResultDataEmpty()) {
                QTLogUtils.w("QTProofreadScene", "isResultDataEmpty() == true !!!")
                AppMethodBeat.o(128144)
                return
            }
            // Unanswered entries are marked before any row is built, so the row builders already
            // see them as marked wrong and attach no listener to them.
            initProofreadResult()
            val questionSystemType: Int = mQuestionContent.questionSystemType
            // 3 is the cloze case named below; 5 and 6 go to initArtsProofread and
            // initScienceProofread; 7 and 9 stop after the unanswered marking; any other value
            // closes the trace and throws.
            when (questionSystemType) {
                //完型
                3 -> {
                    initCompletionSubProofread()
                }
                5 -> {
                    initArtsProofread()
                }
                6 -> {
                    initScienceProofread(mCurrentQuestionEntity.getSelectedIndex())
                }
                7, 9 -> {
                }
                else -> {
                    AppMethodBeat.o(128144)
                    throw IllegalArgumentException("该题型不应该存在的场景!请检查场景类型!")
                }
            }
        }
        AppMethodBeat.o(128144)
    }

    /**
     * Takes the entity from QTQuestionUtils.getQuestionEntity(mQTQuestion) and walks
     * resultDataSparse by position with keyAt, so gaps between keys do not matter.
     */
    private fun initProofreadResult() {
        AppMethodBeat.i(128145)
        val questionEntity = QTQuestionUtils.getQuestionEntity(mQTQuestion)
            ?: return AppMethodBeat.o(128145)

        val resultDataSparse = questionEntity.resultDataSparse
        if (QTUtils.isSparseNotEmpty(resultDataSparse)) {
            val size = resultDataSparse.size()
            for (i in 0 until size) {
                val entity = resultDataSparse[resultDataSparse.keyAt(i)]
                //检测未作答的题型
                if (QTQuestionUtils.isStuReplyEmpty(mQTQuestion, entity)) {
                    // Result 2 is the value the listeners paint with the black wrong icon; with
                    // isShowProofreadRed also set, the row builders leave this entry without a
                    // click listener.
                    entity.proofreadResult = 2
                    entity.isShowProofreadRed = true
                }
            }
        }

        AppMethodBeat.o(128145)
    }

    /**
     * 初始化完型题阅卷
     */
    private fun initCompletionSubProofread() {
        // Walks answerFileList in order: inputType 2 entries get keyboard marking rows, inputType
        // 3 entries get handwriting rows, and other types add nothing.
        AppMethodBeat.i(128147)
        val answerFileList = mQuestionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128147)
            return
        }

        val size = answerFileList.size
        for (i in 0 until size) {
            val inputType = answerFileList[i].inputType
            when (inputType) {
                2 -> {
                    // The 3dp divider is added only when the first entry is keyboard type, e.g.
                    // types [2,2,3] give a divider, two keyboard rows and a handwriting row, while
                    // [3,2] give no divider.
                    if (i == 0) {
                        initAddLine3()
                    }

                    initKeyboardProofread(i)
                }
                3 -> {
                    initSubWriteProofread(i)
                }
            }
        }

        AppMethodBeat.o(128147)
    }

    private fun initKeyboardProofread(i: Int) {
        AppMethodBeat.i(128149)
        // The factory builds the keyboard row inside the container and reports each mark change
        // back through doProofreadChanged.
        QTProofreadFactor.initAddKeyboardProofreadLayout(mContext, mQtProofreadLl, i, mQTQuestion)
        {changedProofreadResult, qtResultEntity ->
            doProofreadChanged(changedProofreadResult, qtResultEntity)
        }
        AppMethodBeat.o(128149)
    }

    /**
     * 子作答栏,手写
     */
    private fun initSubWriteProofread(i: Int) {
        AppMethodBeat.i(128152)
        // Passes ignorePhotoAnswerMode = true, so these rows use the handwriting layout even when
        // isNeedPhotoLayout would choose the photo layout.
        initProofreadLayoutWithoutHalfRight(mQtProofreadLl, i, mCurrentQuestionEntity,true)
        AppMethodBeat.o(128152)
    }

    /**
     * 3dp膈断线
     */
    private fun initAddLine3() {
        AppMethodBeat.i(128155)
        // Inflating with the container as root attaches the divider to it directly.
        View.inflate(mContext, R.layout.qt_item_line_3dp, mQtProofreadLl)
        AppMethodBeat.o(128155)
    }

    private fun initArtsProofread() {
        AppMethodBeat.i(128158)
        val answerFileList = mQuestionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128158)
            return
        }
        val size = answerFileList.size
        for (i in 0 until size) {
            //手写有且仅有一个作答栏
            val questionAnswer = answerFileList[i]
            // Keyboard entries each get a row; the first handwriting entry instead shows the
            // currently selected entry through initScienceProofread and ends the loop, so later
            // entries are not visited.
            if (questionAnswer.inputType == 2) {
                initKeyboardProofread(i)
            } else if (questionAnswer.inputType == 3) {
                initScienceProofread(mCurrentQuestionEntity.getSelectedIndex())
                break
            }
        }
        AppMethodBeat.o(128158)
    }


    /**
     * 铺满
     */

    private fun initScienceProofread(index: Int) {
        AppMethodBeat.i(128163)
        // Returns early when this index is already shown, e.g. change(q, 2) twice builds the row
        // once; resetTvNumCheckedState also writes mPreIndex, so after it moves the selection to
        // an index, a call here for that same index returns without rebuilding.
        if (mPreIndex == index) {
            AppMethodBeat.o(128163)
            return
        }

        if (mQtProofreadLl != null) {
            // Only one entry is shown at a time: the container is emptied and refilled with the
            // row for index.
            mQtProofreadLl?.removeAllViews()
            val isIgnoreHalfRight = QTConfiguration.isIgnoreHalfRight()
            if (isIgnoreHalfRight) {
                initProofreadLayoutWithoutHalfRight(mQtProofreadLl, index, mCurrentQuestionEntity)
            } else {
                initProofreadLayoutWithHalfRight(mQtProofreadLl, index, mCurrentQuestionEntity)
            }
            // mPreIndex is written only when the container exists, so a call made without a
            // container is not remembered and the next one tries again.
            mPreIndex = index
        }
        AppMethodBeat.o(128163)
    }

    /**
     * 听力专用布局
     */
    private fun initListeningProofread() {
        AppMethodBeat.i(128165)
        listeningOperation(mQtProofreadLl)
        AppMethodBeat.o(128165)
    }


    /**
     * 布局添加,阅卷处理,就没有半对的选项
     */
    private fun initProofreadLayoutWithoutHalfRight(
            rootView: ViewGroup?,
            index: Int,
            questionEntity: QTQuestionEntity?,
            ignorePhotoAnswerMode:Boolean = false
    ) {
        AppMethodBeat.i(128171)
        if (questionEntity == null) {
            AppMethodBeat.o(128171)
            return
        }
        val questionContent = questionEntity.questionContent ?: return AppMethodBeat.o(128171)

        val answerFileList = questionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128171)
            return
        }

        // index must lie within answerFileList; only a null element at that position is handled.
        val questionAnswer = answerFileList[index] ?: return AppMethodBeat.o(128171)

        val qtResultEntity = QTQuestionUtils.getResultEntity(questionEntity, index) ?: return AppMethodBeat.o(128171)

        // The handwriting layout is used when ignorePhotoAnswerMode is set or the result needs no
        // photo layout; otherwise the photo layout is built and shown as selected when index is
        // the entity's selectedIndex.
        val containerView = if (ignorePhotoAnswerMode || !QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, qtResultEntity)) {
            initProofreadWriteLayoutWithoutHalfRight(index, questionAnswer, qtResultEntity)
        } else {
            QTPhotoFactor.initScienceProofreadPhotoLayout(mContext, index, qtResultEntity,
                    R.layout.qt_layout_proofread_write_photo_without_half_right,
                    questionEntity.selectedIndex == index)
        }
        val wrongView = containerView.findViewById<ImageView>(R.id.qt_proofread_wrong_iv)
        val rightView = containerView.findViewById<ImageView>(R.id.qt_proofread_right_iv)

        val numTv = containerView.findViewById<TextView>(R.id.qt_num_rb)
        val tvRightAnswer = containerView.findViewById<TextView>(R.id.qt_right_answer_tv)


        // The array is created once, sized to the answer count, and keeps each number TextView by
        // answer index for resetTvNumCheckedState; a later row with the same index replaces the
        // stored view.
        if (mNumSparse == null) {
            mNumSparse = SparseArray(answerFileList?.size ?: 0)
        }
        mNumSparse?.put(index, numTv)


        // null goes in the half-right slot because this layout has only wrong and right icons.
        QTProofreadFactor.initStudentProofreadLayout(wrongView, null, rightView, qtResultEntity)
        // Entries marked unanswered by initProofreadResult (result 2 with isShowProofreadRed) keep
        // their wrong mark and get no listener.
        if (!(qtResultEntity.proofreadResult == 2.toByte() && qtResultEntity.isShowProofreadRed)) {
            QTProofreadFactor.initProofreadListener(qtResultEntity, { b: Byte, resultEntity: QTResultEntity ->
                when(b){
                    2.toByte() ->{
                        QTProofreadFactor.initIvBackground(wrongView,R.mipmap.qt_ic_proofread_wrong_black)
                        QTProofreadFactor.initIvBackground(rightView,R.mipmap.qt_ic_proofread_right_gray)

                    }
                    1.toByte() ->{
                        QTProofreadFactor.initIvBackground(wrongView,R.mipmap.qt_ic_proofread_wrong_gray)
                        QTProofreadFactor.initIvBackground(rightView,R.mipmap.qt_ic_proofread_right_black)

                    }
                }
                doProofreadChanged(b,resultEntity )
                // The stem is told about this row only when the selection actually moved to it.
                if (resetTvNumCheckedState(resultEntity.index)) {
                    resetStemTextViewStatus(resultEntity.index)
                }
            }, wrongView, rightView)
        }


        // Whether the right answer text shows follows mQTQuestion.isShowAnswer.
        QTRightAnswerFactor.initShowRightAnswer(tvRightAnswer, questionAnswer.answerContent, mQTQuestion.isShowAnswer)
        rootView?.addView(containerView)
        AppMethodBeat.o(128171)
    }

    /**
     * 初始化阅卷布局(无一半对)
     */
    private fun initProofreadWriteLayoutWithoutHalfRight(index: Int, questionAnswer: QTQuestionAnswer, qtResultEntity: QTResultEntity): View {
        AppMethodBeat.i(128174)
        val rootLayout =
                View.inflate(mContext, R.layout.qt_layout_proofread_write_without_half_right, null) as LinearLayout
        val numTv = rootLayout.findViewById<TextView>(R.id.qt_num_rb)
        val stuReplyHwBg = rootLayout.findViewById<HandWritingView>(R.id.qt_proofread_stu_reply_bg_hw)
        val writeRootLayout = rootLayout.findViewById<FrameLayout>(R.id.qt_write_root_fl)

        // The number is 1-based and shown selected when it matches the entity's selectedIndex,
        // e.g. index 0 shows "1".
        numTv.isSelected = mCurrentQuestionEntity.selectedIndex == index
        val content = index + 1
        numTv.text = String.format("${content}")

        // Uses sDefSubHeight as minimum height, whereas the half-right row uses sDefScienceHeight.
        stuReplyHwBg.minimumHeight =QTHandWriteViewFactor.sDefSubHeight

        stuReplyHwBg.closeHandWrite()
        // The answer image is added to the write area only when the result asks for it and
        // QTQuestionUtils finds one for this answer.
        if (qtResultEntity.isShowAnswerImg) {
            val qtAnswerImg = QTQuestionUtils.getQTAnswerImg(mQuestionContent, questionAnswer)
            if (qtAnswerImg != null) {
                QTDoingFactor.initAddAnswerImg(writeRootLayout, qtAnswerImg.answerImgUrl, qtAnswerImg.answerImgWidth, qtAnswerImg.answerImgHeight, qtResultEntity)
            }
        }

        initShowStuReply(mQuestionContent, qtResultEntity, stuReplyHwBg)
        AppMethodBeat.o(128174)
        return rootLayout
    }

    /**
     * 布局添加, 阅卷(有半对)
     */
    private fun initProofreadLayoutWithHalfRight(rootView: ViewGroup?,index: Int, questionEntity: QTQuestionEntity?) {
        AppMethodBeat.i(128177)

        if (questionEntity == null) {
            AppMethodBeat.o(128177)
            return
        }
        val questionContent = questionEntity.questionContent ?: return AppMethodBeat.o(128177)

        val answerFileList = questionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(128177)
            return
        }

        val questionAnswer = answerFileList[index] ?: return AppMethodBeat.o(128177)

        val qtResultEntity =
                QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index) ?: return AppMethodBeat.o(128177)

        // Unlike the version without half-right, there is no override flag here: the photo layout
        // is chosen whenever isNeedPhotoLayout says so.
        val containerView = if (QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, qtResultEntity)) {
            QTPhotoFactor.initScienceProofreadPhotoLayout(mContext, index, qtResultEntity,
                    R.layout.qt_layout_proofread_write_photo_with_half_right,
                    questionEntity.selectedIndex == index)
        } else {
            initProofreadWriteLayoutWithHalfRight(index, questionAnswer, qtResultEntity)
        }
        val wrongView = containerView.findViewById<ImageView>(R.id.qt_proofread_wrong_iv)
        val halfRightIv = containerView.findViewById<ImageView>(R.id.qt_proofread_half_right_iv)
        val rightView = containerView.findViewById<ImageView>(R.id.qt_proofread_right_iv)
        val tvRightAnswer = containerView.findViewById<TextView>(R.id.qt_right_answer_tv)

        QTProofreadFactor.initStudentProofreadLayout(wrongView, halfRightIv, rightView, qtResultEntity)
        if (!(qtResultEntity.proofreadResult == 2.toByte() && qtResultEntity.isShowProofreadRed)) {

            QTProofreadFactor.initProofreadListener(qtResultEntity, { b, resultEntity ->
                when(b){
                    2.toByte() ->{
                        QTProofreadFactor.initIvBackground(wrongView,R.mipmap.qt_ic_proofread_wrong_black)
                        QTProofreadFactor.initIvBackground(halfRightIv,R.mipmap.qt_ic_proofread_half_right_gray)
                        QTProofreadFactor.initIvBackground(rightView,R.mipmap.qt_ic_proofread_right_gray)
                    }
                    3.toByte() ->{
                        QTProofreadFactor.initIvBackground(wrongView,R.mipmap.qt_ic_proofread_wrong_gray)
                        QTProofreadFactor.initIvBackground(halfRightIv,R.mipmap.qt_ic_proofread_half_right_black)
                        QTProofreadFactor.initIvBackground(rightView,R.mipmap.qt_ic_proofread_right_gray)
                    }
                    1.toByte() ->{
                        QTProofreadFactor.initIvBackground(wrongView,R.mipmap.qt_ic_proofread_wrong_gray)
                        QTProofreadFactor.initIvBackground(halfRightIv,R.mipmap.qt_ic_proofread_half_right_gray)
                        QTProofreadFactor.initIvBackground(rightView,R.mipmap.qt_ic_proofread_right_black)
                    }
                }
                doProofreadChanged(b, resultEntity)
                if (resetTvNumCheckedState(resultEntity.index)) {
                    resetStemTextViewStatus(resultEntity.index)
                }
            }, wrongView, halfRightIv, rightView)
        }


        QTRightAnswerFactor.initShowRightAnswer(tvRightAnswer, questionAnswer.answerContent, mQTQuestion.isShowAnswer)

        rootView?.addView(containerView)
        AppMethodBeat.o(128177)

    }

    /**
     * 初始化阅卷布局(有一半对)
     */
    private fun initProofreadWriteLayoutWithHalfRight(index: Int, questionAnswer: QTQuestionAnswer, qtResultEntity: QTResultEntity): View {
        AppMethodBeat.i(128178)
        val rootLayout =
                View.inflate(mContext, R.layout.qt_layout_proofread_write_with_half_right, null) as LinearLayout
        val numTv = rootLayout.findViewById<TextView>(R.id.qt_num_rb)
        val stuReplyHwBg = rootLayout.findViewById<HandWritingView>(R.id.qt_proofread_stu_reply_bg_hw)
        val writeRootLayout = rootLayout.findViewById<FrameLayout>(R.id.qt_write_root_fl)

        numTv.isSelected = mCurrentQuestionEntity.selectedIndex == index
        val content = index + 1
        numTv.text = String.format("${content}")

        stuReplyHwBg.minimumHeight =QTHandWriteViewFactor.sDefScienceHeight

        stuReplyHwBg.closeHandWrite()
        if (qtResultEntity.isShowAnswerImg) {
            val qtAnswerImg = QTQuestionUtils.getQTAnswerImg(mQuestionContent, questionAnswer)
            if (qtAnswerImg != null) {
                QTDoingFactor.initAddAnswerImg(writeRootLayout, qtAnswerImg.answerImgUrl, qtAnswerImg.answerImgWidth, qtAnswerImg.answerImgHeight, qtResultEntity)
            }
        }
        initShowStuReply(mQuestionContent, qtResultEntity, stuReplyHwBg)
        AppMethodBeat.o(128178)
        return rootLayout
    }

    /**
     * 显示学生答案
     */
    private fun initShowStuReply(questionContent: QTQuestionContent,qtResultEntity: QTResultEntity, stuReplyHwBg: HandWritingView) {
        AppMethodBeat.i(128179)
        // Restoring the strokes is handed to AsyncStrokeTools, with a minimum height taken from
        // QTHandWriteViewFactor.initHwMinHeight for this question content.
        AsyncStrokeTools.asyncRestoreStuStrokeBg(stuReplyHwBg, qtResultEntity, qtResultEntity.index,QTHandWriteViewFactor.initHwMinHeight(questionContent))
        AppMethodBeat.o(128179)
    }

    /**
     * 重置
     *
     * @return 时候选择了 新的一个node
     */
    private fun resetTvNumCheckedState(index: Int): Boolean {
        // Returns false and changes nothing when index equals mPreIndex or no numbers are stored;
        // otherwise selects only the number keyed by index, writes index to selectedIndex and
        // mPreIndex, and returns true. Example: keys 0,1,2 with mPreIndex 0 and index 2 leave only
        // 2 selected and return true, and a second call with 2 returns false.
        AppMethodBeat.i(128181)
        if (mPreIndex != index && !QTUtils.isSparseEmpty(mNumSparse)) {
            val size = mNumSparse!!.size()
            for (i in 0 until size) {
                mNumSparse!!.valueAt(i).isSelected = index == mNumSparse!!.keyAt(i)
            }
            mCurrentQuestionEntity.selectedIndex = index
            mPreIndex = index
            AppMethodBeat.o(128181)
            return true
        }
        AppMethodBeat.o(128181)
        return false
    }

    /**
     * 通知题干当前选中的作答栏序号
     */
    private fun resetStemTextViewStatus(index: Int) {
        AppMethodBeat.i(128184)
        if (null == mStemView) {
            AppMethodBeat.o(128184)
            return
        }
        try {
            // The stem receives a JSON string such as {"index":2} for index 2.
            val jsonObject = JSONObject()
            jsonObject.put("index", index)
            mStemView.load(jsonObject.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppMethodBeat.o(128184)
    }

    /**
     * Open so subclasses can replace this store-and-notify step.
     */
    protected open fun doProofreadChanged(changedProofreadResult: Byte, qtResultEntity: QTResultEntity) {
        AppMethodBeat.i(128187)
        // A mark equal to the stored one stops here, so the listener gets no event unless the
        // value actually changes.
        if (changedProofreadResult == qtResultEntity.proofreadResult) {
            AppMethodBeat.o(128187)
            return
        }
        qtResultEntity.setProofreadResult(changedProofreadResult)
        // The listener is looked up from mSceneRootParent on each call and may be absent; the
        // event carries code 4098 with the question and the changed result.
        val listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent as View?)
        listener?.onChange(mQTQuestion, 4098, qtResultEntity)
        AppMethodBeat.o(128187)
    }


    override fun change(qIndex: Int, index: Int) {
        AppMethodBeat.i(128189)
        // super.change runs first; if there is no question content, the call ends there.
        super.change(qIndex, index)
        if (mQuestionContent == null) {
            AppMethodBeat.o(128189)
            return
        }
        // Type 3 only moves the number highlight; 5 and 6 rebuild the single shown row for the new
        // index; other types do nothing here.
        when (mQuestionContent.questionSystemType) {
            3 -> {
                resetTvNumCheckedState(index)
            }
            5, 6 ->
                initScienceProofread(index)
            else -> {
            }
        }


        AppMethodBeat.o(128189)
    }

    override fun release() {
        AppMethodBeat.i(128193)
        super.release()
        // Clears the stored number views after the base release.
        mNumSparse?.clear()
        AppMethodBeat.o(128193)
    }
}
