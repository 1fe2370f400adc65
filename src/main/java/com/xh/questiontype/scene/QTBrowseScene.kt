/*
 * Builds the read-only layout that shows a student's existing answer for one question. initView
 * first handles listening questions, then stops if there is no result data. Otherwise it branches
 * on mQuestionContent.questionSystemType to one builder. Each builder reads the answer slots from
 * mQuestionContent.answerFileList or the saved replies in mCurrentQuestionEntity.resultDataSparse,
 * and appends views to mSceneRoot through the QTDoingFactor, QTBrowseFactor and QTPhotoFactor
 * helpers. All of this state comes from QTBaseScene.
 */
package com.xh.questiontype.scene

import android.text.TextUtils
import android.view.View
import com.xh.questiontype.R
import com.xh.questiontype.factor.QTBrowseFactor
import com.xh.questiontype.factor.QTDoingFactor
import com.xh.questiontype.factor.QTPhotoFactor
import com.xh.questiontype.utils.QTLogUtils
import com.xh.questiontype.utils.QTQuestionUtils
import com.xh.questiontype.utils.QTUtils

/**
 * 浏览场景
 */
internal class QTBrowseScene : QTBaseScene() {

    override fun layoutId(): Int = R.layout.qt_layout_browse_scene

    override fun initView() {
        // This check runs before the empty-result check, so a listening question has its control
        // disabled even when it has no result data.
        if (isListeningQuestionType()) {
            initListeningBrowse()
            return
        }
        if (isResultDataEmpty()) {
            QTLogUtils.w("QTBrowseScene", "isResultDataEmpty() == true !!!")
            return
        }
        when (mQuestionContent.questionSystemType) {
            // 选择类
            1 -> {
                initChoiceBrowse()
            }
            // 填空类
            3 -> {
                initCompletionSubBrowse()
            }
            // 文科类
            5 -> {
                initArtsBrowse()
            }
            // 理科类
            6 -> {
                initScienceBrowse()
            }
            // These type codes are valid here but add no browse views, so the scene root stays as
            // the layout inflated it.
            2, 4, 7, 9, 10, 21, 22, 23 -> {
                // 这些题目类型无需浏览布局
            }
            else -> {
                // Any code not listed, for example 8, throws instead of showing a blank scene.
                val msg = "题目类型有误!请检查题目类型!"
                throw IllegalArgumentException(msg)
            }
        }
    }

    /**
     * 初始化选择题布局
     */
    private fun initChoiceBrowse() {
        // Only the answer at position 0 is used, and its index is the key into resultDataSparse.
        // If the answer is missing, the entry is missing, or stuReply is blank or only whitespace,
        // nothing is added.
        val assignResult = QTQuestionUtils.getQuestionAnswer(mCurrentQuestionEntity, 0) ?: return
        val resultEntity = mCurrentQuestionEntity.resultDataSparse.get(assignResult.index) ?: return
        if (TextUtils.isEmpty(resultEntity.stuReply.trim())) {
            return
        }
        // The false argument is passed to both choice builders, unlike the doing scene that these
        // factory methods are named for.
        if (QTQuestionUtils.isMultiChoice(mQTQuestion)) {
            // 添加多选题布局
            QTDoingFactor.initAddMultiChoiceLayout(mContext, mSceneRoot,
                    assignResult, mCurrentQuestionEntity.resultDataSparse, false)
        } else {
            // 添加单选题布局
            QTDoingFactor.initAddSingleChoiceLayout(mContext, mSceneRoot,
                    assignResult, mCurrentQuestionEntity.resultDataSparse, false)
        }
    }

    /**
     * 初始化填空类布局
     */
    private fun initCompletionSubBrowse() {
        val answerFileList = mQuestionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            return
        }

        // 添加分割线布局
        View.inflate(mContext, R.layout.qt_item_line_3dp, mSceneRoot)

        // Each answer file is paired with the result entry stored under its own index, not its
        // position in the list. The divider above is added even if no entry turns out to exist.
        answerFileList.forEach {
            val resultDataSparse = mCurrentQuestionEntity.resultDataSparse
            if (resultDataSparse != null) {
                QTBrowseFactor.initAddBrowseSceneWriteLayout(
                        mContext, mSceneRoot, mQuestionContent,
                        resultDataSparse[it.index], it)
            }
        }
    }

    /**
     * 初始化文科类布局
     */
    private fun initArtsBrowse() {
        // Arts questions use exactly the same layout as science questions.
        initScienceBrowse()
    }

    /**
     * 初始化理科类布局
     */
    private fun initScienceBrowse() {
        if (mSceneRoot == null) {
            return
        }
        val answerFileList = mQuestionContent.answerFileList
        if (QTUtils.isListEmpty(answerFileList)) {
            return
        }

        // 添加分割线布局
        View.inflate(mContext, R.layout.qt_item_line_3dp, mSceneRoot)

        // Only answers with inputType 3 get a block. Here the result entity is looked up by list
        // position i, whereas the completion builder keys by answer.index.
        for ((i, answer) in answerFileList.withIndex()) {
            if (answer.inputType == 3) {
                val resultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, i)
                        ?: continue
                // For each answer, isNeedPhotoLayout chooses between the photo block and the
                // written-answer block, based on the question and that answer's result.
                if (QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, resultEntity)) {
                    // 拍照板块
                    QTPhotoFactor.initAddSciencePhotoEditLayout(mSceneRoot, i, resultEntity, 0)
                } else {
                    // 书写板块
                    QTBrowseFactor.initAddBrowseSceneWriteLayout(
                            mContext, mSceneRoot, mQuestionContent, resultEntity, answer)
                }
            }
        }
    }

    /**
     * 初始化听力类布局（浏览场景下不可点击）
     */
    private fun initListeningBrowse() {
        // Disabling the listening control lets it be seen in browse mode but not operated.
        listeningOperation(mSceneRoot).isEnabled = false
    }
}
