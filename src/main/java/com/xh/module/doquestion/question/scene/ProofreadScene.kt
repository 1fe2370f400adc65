/*
 * Builds the review screen for one question, with one row per sub-answer inside a vertical
 * container and, for some question types, a score-correction panel below the rows. initView picks
 * the build path from the listening flag and questionSystemType. Each build loop adds up the full
 * scores of the sub-answers and adds a keyboard row or a handwriting row depending on each
 * answer's inputType. Score edits go through setCorrectScoreData, which writes them onto the
 * result entity at key 0 and reports a bit-flag event to the question change listener. Number
 * labels of handwriting rows are kept in mNumSparse so that change() can move the highlight, and
 * release() clears that map.
 */
package com.xh.module.doquestion.question.scene

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.xh.module.doquestion.R
import com.xh.module.doquestion.question.view.CustomProofCorrectScoreView
import com.xh.questiontype.QTConfiguration
import com.xh.questiontype.QTHelper
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionAnswer
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.questiontype.bean.QTQuestionEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.factor.QTDoingFactor
import com.xh.questiontype.factor.QTHandWriteViewFactor
import com.xh.questiontype.factor.QTProofreadFactor
import com.xh.questiontype.factor.QTRightAnswerFactor
import com.xh.questiontype.scene.QTBaseScene
import com.xh.questiontype.utils.AsyncStrokeTools
import com.xh.questiontype.utils.QTLatexUtils
import com.xh.questiontype.utils.QTLogUtils
import com.xh.questiontype.utils.QTUtils
import com.xh.response.libcommon.extension.gone
import com.xh.response.libcommon.extension.visible
import com.pelnotor.xh_handwriting.HandWritingView
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 批阅场景
 */
class ProofreadScene : QTBaseScene() {
    /**
     * Container that holds every row. It is looked up once and emptied on each later initView, so
     * rebuilding never stacks duplicate rows.
     */
    private var mQtProofreadLl: LinearLayout? = null
    /**
     * Maps a sub-answer index to its number label. Only handwriting rows are registered here, so
     * keyboard rows are never highlighted by resetTvNumCheckedState.
     */
    private var mNumSparse: SparseArray<TextView>? = null
    /**
     * Index of the highlighted sub-answer, or -1 if none. initView never resets it, so a value
     * from an earlier build survives a rebuild.
     */
    private var mPreIndex = -1

    override fun layoutId() = R.layout.dqt_layout_proofread_scene


    override fun initView() {
        // The first call finds the container in the inflated scene root. Later calls reuse it
        // after removing its old children.
        if (mQtProofreadLl == null) {
            mQtProofreadLl = mSceneRoot.findViewById(R.id.qt_proofread_ll)
        } else {
            mQtProofreadLl?.removeAllViews()
        }
        // 开始批阅听力
        if (isListeningQuestionType()) {
            // Listening questions skip the empty-result check that the other types go through.
            initListeningProofread()
        } else {
            if (isResultDataEmpty()) {
                // Leaves the container empty when there is no result data.
                QTLogUtils.w("QTProofreadScene", "isResultDataEmpty() == true !!!")
                return
            }
            // Types 1, 2, 4 and unknown values throw. Types 7 and 9 build nothing, and 5 and 6
            // share the same path.
            when (mQuestionContent.questionSystemType) {
                1, 2, 4 -> throw IllegalArgumentException("该题型不应该存在的场景!请检查场景类型!")
                3 -> initCompletionSubProofread()
                5 -> initArtsProofread()
                6 -> initArtsProofread()
                7, 9 -> {
                }
                else -> throw IllegalArgumentException("该题型不应该存在的场景!请检查场景类型!")
            }
        }
    }


    /**
     * 键盘和自写板输入子题的批阅场景
     */
    private fun initCompletionSubProofread() {
        val answerFileList = mQuestionContent.getAnswerFileList()
        if (QTUtils.isListEmpty(answerFileList)) {
            return
        }

        // Sum of the full scores of all sub-answers. It becomes the maximum shown by the
        // correction panel.
        var score = 0.0

        val length = answerFileList!!.size
        var i = 0
        while (i < length) {
            // The index is incremented as the answer is read, so i - 1 is the current answer's
            // index throughout the body.
            val answer = answerFileList[i++]
            score += answer.score
            when (answer.inputType) {
                3// 自写板输入
                -> {
                    initWriteProofread(i - 1)
                }
                2// 键盘输入
                -> {
                    // The 3dp line is added only when the very first answer (index 0) is typed by
                    // keyboard. A handwriting first answer gets no line.
                    if (i - 1 == 0) {
                        initAddLine3()
                    }
                    initKeyboardProofread(i - 1)
                }
            }
        }
        initAddSpace24()

        // Inflated without a parent and added last, so the panel sits below every row and the 24dp
        // spacer.
        val correctFl = View.inflate(mContext, R.layout.dqt_view_correct_layout, null) as FrameLayout
        // 批改修改分数的View
        val csv = correctFl.findViewById<CustomProofCorrectScoreView>(R.id.qt_csv)
        // 修改的分数
        val answer = QTQuestionAnswer()
        answer.score = score
        // 最新作答的结果实体类
        val qtResultEntity = mCurrentQuestionEntity.resultDataSparse.get(0) as QTResultEntity
        // 修改分数View点击"确定"修改分数的监听
        setCorrectScoreData(csv, 5, answer, qtResultEntity)
        mQtProofreadLl?.addView(correctFl)
    }

    /**
     * 绑定批改分数View并监听分数和批阅结果的修改
     */
    private fun setCorrectScoreData(correct: CustomProofCorrectScoreView, questionSystemType: Int, answer: QTQuestionAnswer, entity: QTResultEntity) {
        // The callback receives the entered score text, its numeric value and the chosen review
        // result.
        correct.onBindData(questionSystemType, answer, entity) { score, newScore, newProofreadResult/*新的批阅结果*/ ->
            var changedEvent = 2/*经过修改后的事件*/

            var isInvalidCorrectScore = false/*是否需要置0*/
            // 判断用户有没有修改分数, 如果新分数和原来的分数不同,说明有修改
            if (!score.equals(entity.correctScore, true)) {
                entity.correctScore = score
                entity.score = newScore
                changedEvent = changedEvent or 0x10000
                if (score.isNullOrEmpty()) {// 如果批阅的分数是空,直接置0
                    entity.score = 0.0
                    isInvalidCorrectScore = true/*置0*/
                }
            }

            /**
             * <pre>
             *     1. 如果还未批阅,点击"确定",显示批阅标记.
             *     2. 如果已经批阅过,清空分数,取消批阅标记.
             * </pre>
             */
            if (!entity.isShowProofreadRed) {
                entity.isShowProofreadRed = true
                changedEvent = changedEvent or 0x20000
            } else {// 如果清空了分数
                if (isInvalidCorrectScore) {
                    entity.isShowProofreadRed = false
                    changedEvent = changedEvent or 0x20000
                }
            }

            // 判断用户是否修改了: 半对/全对/错
            if (newProofreadResult != entity.proofreadResult) {// 批阅结果已经改变
                entity.proofreadResult = newProofreadResult
                entity.setProofreadResultChanged(true)
                // When the score was cleared, the new result is stored but not flagged as changed.
                if (isInvalidCorrectScore) { // 如果需要置误,则不再置"已修改"的标志
                    entity.setProofreadResultChanged(false)
                }
                changedEvent = changedEvent or 0x1000
            }

            val listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent as View)
            // Example: only the result changed gives 2 or 0x1000 = 0x1002, which is reported. No
            // change leaves it at 2 and nothing is sent.
            if (null != listener && changedEvent != 2) {
                listener.onChange(mQTQuestion, changedEvent, entity)
            }
        }
    }

    /**
     * 初始化键盘输入批阅区域
     */
    private fun initKeyboardProofread(index: Int) {
        initAddKeyboardProofreadLayout(mContext, mQtProofreadLl, index, mQTQuestion, false) { changedProofreadResult, qtResultEntity ->
            doProofreadChanged(changedProofreadResult, qtResultEntity)
        }
    }

    /**
     * 初始化写字输入批阅区域
     */
    private fun initWriteProofread(index: Int) {
        // Handwriting row without a correction panel. Whether the right answer shows follows the
        // question's isShowAnswer.
        initProofreadLayoutWithoutWrongRight(mContext, mQtProofreadLl, index, mCurrentQuestionEntity, mQTQuestion.isShowAnswer, false)
    }

    private fun initAddLine3() {
        // Inflating with the container as root attaches the line directly to it.
        View.inflate(mContext, R.layout.qt_item_line_3dp, mQtProofreadLl)
    }

    private fun initAddSpace24() {
        View.inflate(mContext, R.layout.dqt_view_space24, mQtProofreadLl)
    }

    /**
     * 键盘和自写板输入的批阅场景,满分不为0时显示批改分数
     */
    private fun initArtsProofread() {
        val answerFileList = mQuestionContent.getAnswerFileList()
        if (QTUtils.isListEmpty(answerFileList)) {
            return
        }

        // Clears the rows again, so this build starts from an empty container.
        mQtProofreadLl?.removeAllViews()

        var score = 0.0
        val length = answerFileList!!.size
        var i = 0
        while (i < length) {
            val answer = answerFileList[i++]
            score += answer.score
            when (answer.inputType) {
                2// 键盘输入
                -> initKeyboardProofread(i - 1)
                3// 自写板输入
                -> {
                    initScienceProofread(i - 1)
                    // The first handwriting index becomes the initial highlight, and only while
                    // none is set. Example: input types [2, 3, 3] give mPreIndex 1.
                    if (-1 == mPreIndex) {
                        mPreIndex = i - 1
                    }
                }
            }
        }

        // 满分为0的题目没有批改
        if (score != 0.0) {
            initAddSpace24()
            val correctFl = View.inflate(mContext, R.layout.dqt_view_correct_layout, null) as FrameLayout
            // 批改修改分数的View
            val correct = correctFl.findViewById<CustomProofCorrectScoreView>(R.id.qt_csv)
            // 修改的分数
            val answer = QTQuestionAnswer()
            answer.score = score
            // 最新作答的结果实体类
            val qtResultEntity = mCurrentQuestionEntity.resultDataSparse.get(0) as QTResultEntity
            // 修改分数View点击"确定"修改分数的监听
            setCorrectScoreData(correct, mQuestionContent.questionSystemType, answer, qtResultEntity)
            mQtProofreadLl?.addView(correctFl)
        }
    }

    /**
     * 初始化自写板输入批阅区域
     */
    private fun initScienceProofread(index: Int) {
        // Nothing is built when the container has not been found.
        if (null != mQtProofreadLl) {
            if (QTConfiguration.isIgnoreHalfRight()) {
                initProofreadLayoutWithoutWrongRight(mContext, mQtProofreadLl, index, mCurrentQuestionEntity, mQTQuestion.isShowAnswer, false)
            } else {
                initProofreadLayoutWithoutWrongRight(mContext, mQtProofreadLl, index, mCurrentQuestionEntity, mQTQuestion.isShowAnswer, false)
            }
        }
    }

    private fun initListeningProofread() {
        // Listening review is built entirely by the base scene's listeningOperation into the same
        // container.
        listeningOperation(mQtProofreadLl)
    }

    /**
     * 初始化不带对/错/半对框的批阅区域布局.
     * @return 批阅布局
     */
    private fun initProofreadLayoutWithoutWrongRight(context: Context?, rootView: ViewGroup?, index: Int/*从 0 开始的索引*/,
                                                     questionEntity: QTQuestionEntity?, isShowAnswer: Boolean, isShowCorrect: Boolean = false): LinearLayout? {
        // result data
        if (null == questionEntity) {
            // The early null returns happen before any view is added, so a missing entity, content
            // or answer list adds no row.
            return null
        }

        // question content
        val questionContent = questionEntity.questionContent ?: return null

        // answer data list
        val answerFileList = questionContent.getAnswerFileList()
        if (QTUtils.isListEmpty(answerFileList)) {
            return null
        }

        // answer data
        val answer = answerFileList!![index] ?: return null

        // 批阅布局
        val proofreadLayout = View.inflate(context, R.layout.dqt_layout_proofread_write_without_half_right, null) as LinearLayout

        // 对/错Iv
        val wrongIv = proofreadLayout.findViewById<ImageView>(R.id.qt_proofread_wrong_iv)
        val rightIv = proofreadLayout.findViewById<ImageView>(R.id.qt_proofread_right_iv)

        // 右侧文本批阅
        val vgProofread = proofreadLayout
        // 题序
        val numTv = vgProofread.findViewById<TextView>(R.id.qt_num_rb)
        // 学生
        val stuReplyHw = vgProofread.findViewById<HandWritingView>(R.id.qt_proofread_stu_reply_bg_hw)
        // 承载父布局
        val writeRootFl = vgProofread.findViewById<FrameLayout>(R.id.qt_write_root_fl)
        // 正确答案布局
        val rightAnswerTv = vgProofread.findViewById<TextView>(R.id.qt_right_answer_tv)

        // 批改修改分数的View布局
        val llCorrect = vgProofread.findViewById<FrameLayout>(R.id.ll_correct)
        val csv = llCorrect.findViewById<CustomProofCorrectScoreView>(R.id.qt_csv) // 批改修改分数的View

        // 对/错
        wrongIv.gone()
        rightIv.gone()
        // The label is highlighted when this index matches the entity's stored selection.
        numTv.isSelected = questionEntity.selectedIndex == index
        // Labels are 1-based: index 0 shows "1".
        numTv.text = index.plus(1).toString()

        // Four times the default sub-height when the panel is shown. Every caller in this class
        // passes false, so the default height is used.
        stuReplyHw.minimumHeight = if (isShowCorrect) {
            (QTHandWriteViewFactor.sDefSubHeight * 4F).toInt()// 批阅状态下, 自写板4行
        } else {
            QTHandWriteViewFactor.sDefSubHeight
        }
        // 关闭自写板书写
        stuReplyHw.closeHandWrite()

        // Created lazily and sized to the answer count. Rebuilding puts the new label under the
        // same key, replacing the stale one.
        if (null == mNumSparse) {
            mNumSparse = SparseArray(answerFileList.size)
        }
        mNumSparse?.put(index, numTv)

        // result entity
        val qrEntity = questionEntity.resultDataSparse.get(index) as QTResultEntity? ?: return proofreadLayout

        // 作答图片
        val fileUrl: String?
        if (!TextUtils.isEmpty(questionContent.fileDrawingUrl.also { fileUrl = it }) && qrEntity.isShowAnswerImg) {
            QTDoingFactor.initAddAnswerImg(writeRootFl, fileUrl, questionContent.answerImgWidth, questionContent.answerImgHeight, qrEntity)
        }

        // 设置作答答案
        initStuReplyResult(questionContent, qrEntity, stuReplyHw)


        // 批改分数
        if (isShowCorrect) {
            // The per-row correction panel binds to this row's own answer and result entity, not
            // to the entity at key 0.
            llCorrect.visible()
            setCorrectScoreData(csv, questionContent.questionSystemType, answer, qrEntity)
        } else {
            llCorrect.gone()
        }

        // 是否显示正确答案
        QTRightAnswerFactor.initShowRightAnswer(rightAnswerTv, answer.getAnswerContent(), isShowAnswer)

        // Attached only after all content is set, and only when a root is given.
        rootView?.addView(proofreadLayout)

        return proofreadLayout
    }


    /**
     * 初始化学生答案批阅结果
     */
    private fun initStuReplyResult(questionContent: QTQuestionContent, qtResultEntity: QTResultEntity, stuReplyHwBg: HandWritingView) {
        // 设置作答答案
        if (!TextUtils.isEmpty(qtResultEntity.stuReply)) {
            // A non-empty reply is redrawn asynchronously as background strokes.
            AsyncStrokeTools.asyncRestoreStuStrokeBg(stuReplyHwBg, qtResultEntity, qtResultEntity.index, QTHandWriteViewFactor.initHwMinHeight(questionContent))
        } else {
            //作答为空，直接设置批阅结果并显示批阅标记
            qtResultEntity.proofreadResult = 2
            qtResultEntity.isShowProofreadRed = true
        }
    }

    /**
     * 点击切换间的显示
     */
    private fun resetTvNumCheckedState(index: Int): Boolean {
        // Returns true only if the selection moved and labels exist. It then updates every
        // registered label, the entity's selectedIndex and mPreIndex. The same index returns false
        // and changes nothing.
        if (mPreIndex != index) {
            val sparse = mNumSparse
            if (null != sparse) {
                for (i in 0 until sparse.size()) {
                    val checkTv = sparse.valueAt(i)
                    checkTv.isSelected = index == sparse.keyAt(i)
                }
                mCurrentQuestionEntity.selectedIndex = index
                mPreIndex = index
                return true
            }
        }

        return false
    }

    private fun resetStemTextViewStatus(index: Int) {
        if (null == mStemView) {
            return
        }
        try {
            // Sends a JSON command such as {"index":2} to the stem view. A JSON error is only
            // printed.
            val voiceCommondObj = JSONObject()
            voiceCommondObj.put("index", index)
            mStemView.load(voiceCommondObj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 批阅结果改变时更新结果并通知监听
     */
    fun doProofreadChanged(changedProofreadResult: Byte, qtResultEntity: QTResultEntity) {
        // 不变化直接返回
        if (changedProofreadResult == qtResultEntity.proofreadResult) {
            // An unchanged result sends no event.
            return
        }

        // 设置批阅数据 对/错/半对
        qtResultEntity.proofreadResult = changedProofreadResult

        val listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent as View)
        // 4098 is 0x1002, the base 2 plus the result-changed bit also used by setCorrectScoreData.
        listener?.onChange(mQTQuestion, 4098, qtResultEntity)
    }

    override fun change(qIndex: Int, index: Int) {
        super.change(qIndex, index)

        if (null != mQuestionContent) {
            // Only types 3, 5 and 6 move the number highlight. Other types get only the base
            // behavior.
            when (mQuestionContent.questionSystemType) {
                3 ->
                    // 当前题号
                    resetTvNumCheckedState(index)
                5, 6 ->
                    // 当前题号
                    resetTvNumCheckedState(index)
            }
        }
    }

    override fun release() {
        super.release()
        // Drops the label references. mPreIndex is kept.
        mNumSparse?.clear()
    }

    /**
     * 初始化键盘输入的批阅区域
     * @param context 上下文
     * @param rootView 附加的根View
     * @param index 子题索引
     * @param qtQuestion 题目数据
     * @param isTeacherClient 是否是老师端
     * @param listener 改变批阅结果的监听
     * @return 返回批阅区域View,如果失败返回null.
     */
    fun initAddKeyboardProofreadLayout(context: Context, rootView: ViewGroup?, index: Int, qtQuestion: QTQuestion,
                                       isTeacherClient: Boolean, listener: QTProofreadFactor.IQTProofreadListener?): View? {
        // Read before the null checks and used for both the plain and the LaTeX right-answer
        // display.
        val isShowAnswer = qtQuestion.isShowAnswer

        // 题目实体
        val questionEntity = qtQuestion.qtQuestionEntity ?: return null

        // 试题内容
        val questionContent = questionEntity.questionContent ?: return null

        // answer data list
        val answerFileList = questionContent.getAnswerFileList()
        if (QTUtils.isListEmpty(answerFileList)) {
            return null
        }

        // 答案的文件信息
        val answer = answerFileList!![index] ?: return null

        // 结果项
        val qrEntity = questionEntity.resultDataSparse.get(index) as QTResultEntity? ?: return null

        // 学生作答的结果
        var answerContent = qrEntity.stuReply
        // A null or empty reply is shown as an empty string after the prefix.
        if (TextUtils.isEmpty(answerContent)) {
            answerContent = ""
        }

        val proofreadContentLayoutId: Int
        val stuReply: String = answerContent

        val rightAnswerContent = answer.answerContent
        val isLatexFormula = answer.answerContentType == 7// content type formula
        // The multi-line layout is used only for non-formula answers where the reply or the right
        // answer is longer than 14 characters. Example: a 15-character reply is multi-line, while
        // a formula of any length is single-line.
        proofreadContentLayoutId = if (!isLatexFormula && (stuReply.length > 14 || rightAnswerContent.length > 14)) {// 多行
            R.layout.qt_layout_proofread_keyboard_multi_line
        } else {// 单行
            R.layout.qt_layout_proofread_keyboard_one_line
        }

        // 根据多行和单行创建布局
        val proofreadLayout = View.inflate(context, proofreadContentLayoutId, null) as ViewGroup
        val vgProofread = proofreadLayout// 右侧文本批阅

        val numTv = vgProofread.findViewById<TextView>(R.id.qt_num_rb)
        val wrongIv = vgProofread.findViewById<ImageView>(R.id.qt_proofread_wrong_iv)
        val rightIv = vgProofread.findViewById<ImageView>(R.id.qt_proofread_right_iv)
        val replyTv = vgProofread.findViewById<TextView>(R.id.qt_reply_tv)
        val rightAnswerTv = vgProofread.findViewById<TextView>(R.id.qt_right_answer_tv)
        val separatorView = vgProofread.findViewById<View>(R.id.qt_separator_view)

        // 对/错
        wrongIv.gone()
        rightIv.gone()
        // 如果是第一题,去掉"|"虚线
        if (0 == index) {
            // The separator stays hidden only on the first row, so it appears between rows.
            separatorView.visibility = View.GONE
        }

        // Keyboard labels are never selected and are not added to mNumSparse.
        numTv.isSelected = false
        // 题序
        numTv.text = index.plus(1).toString()

        // 作答结果
        if (isLatexFormula) {// LaTeX公式
            // The question's text size sets the size of the LaTeX rendering of the reply and the
            // right answer.
            val fontSize = qtQuestion.textSize.toFloat()
            val stuReplySpanBuilder = SpannableStringBuilder("学生: ")
            QTLatexUtils.appendLatexStuReplySpan(stuReplySpanBuilder, stuReply, fontSize)
            // 设置学生作答
            replyTv.text = stuReplySpanBuilder
            // 设置正确答案
            QTRightAnswerFactor.initShowLatexRightAnswer(rightAnswerTv, answer, fontSize, isShowAnswer)
        } else {// 普通阿拉伯数字和汉字
            var text = String.format(Locale.CHINA, "学生: %s", stuReply)
            replyTv.text = text
            // 是否显示正确答案
            QTRightAnswerFactor.initShowRightAnswer(rightAnswerTv, rightAnswerContent, isShowAnswer)
        }
        // The row is still returned when rootView is null, just not attached.
        rootView?.addView(proofreadLayout)

        return proofreadLayout
    }
}
