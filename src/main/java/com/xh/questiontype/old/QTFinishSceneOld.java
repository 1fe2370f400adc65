/*
 * Builds the finished view of a question, showing each blank's result or handwriting in a single
 * vertical layout. initView looks up the root layout and stores the question content in
 * mQuestionContent before branching on the question's system type, so every init method relies on
 * both being set first. Answer rows come from QTReviseFactorOld and handwriting rows come from
 * QTFinishFactorOld. All of them append to mQtFinishLl, and the show-answer flag is read from
 * mQTQuestion.
 */
package com.xh.questiontype.old;

import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

/**
 * @Function 完成-场景
 */
public class QTFinishSceneOld extends QTBaseScene {

    // 完成 - 根布局
    private LinearLayout mQtFinishLl;

    /**
     * Supplies the scene layout; initView expects it to contain qt_finish_ll.
     */
    @Override
    protected int layoutId() {
        return R.layout.qt_layout_finish_scene;
    }

    private QTQuestionContent mQuestionContent;

    @Override
    protected void initView() {
        mQtFinishLl = mSceneRootParent.findViewById(R.id.qt_finish_ll);
        // Stored in a field because every init method reads the answer list and system type from
        // it.
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();

        // With no question content the layout stays empty instead of throwing.
        if (mQuestionContent != null) {
            int questionSystemType = mQuestionContent.getQuestionSystemType();
            switch (questionSystemType) {
                case 1:
                    initChoiceFinish();
                    break;
                case 2:
                    initJudgeFinish();
                    break;
                case 3:
                    initCompletionSubFinish();
                    break;
                case 4:
                    initCompletionObjFinish();
                    break;
                case 5:
                    initArtsFinish();
                    break;
                case 6:
                    initScienceFinish();
                    break;
                case 7:
                    initReadingFinish();
                    break;
                case 9:
                    initListeningFinish();
                    break;
                // Type 10 adds nothing, while any unlisted type, for example 8, throws.
                case 10:
                    break;
                default:
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }


    //  -------------------------------------------- 具体的 UI 构建 & 业务逻辑处理 ↓ ---------------------------------------------------


    /**
     * 添加答案
     */
    private void initChoiceFinish() {
        // Reads the result stored under key 0 of the sparse result data; choice questions use only
        // that one entry.
        QTReviseFactorOld.initAddResultChoiceBtn(mContext, mQtFinishLl, mQuestionContent.getAnswerFileList(), mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
    }

    private void initJudgeFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        // Judge questions with an empty answer list add no rows.
        if (QTUtils.isListEmpty(answerFileList)) return;
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtFinishLl, mQuestionContent.getAnswerFileList(), mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    private void initCompletionSubFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;
        // Each answer adds one row chosen by its input type: 2 gives a keyboard result, 3 gives a
        // handwriting layout, and any other type adds nothing.
        for (QTQuestionAnswer answer : answerFileList) {
            switch (answer.getInputType()) {
                case 2: // 键盘作答
                    QTReviseFactorOld.initAddResultAnswer(mContext, mQtFinishLl, mQuestionContent.getQuestionSystemType(), answer, mQTQuestion.isShowAnswer(), -1);
                    break;

                case 3: // 手写作答
                    QTFinishFactorOld.initAddWriteFinishLayout(mContext, mQtFinishLl, -1, answer.getIndex(), mCurrentQuestionEntity, false);
                    break;
            }
        }
    }


    private void initCompletionObjFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtFinishLl, answerFileList, mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    // 与简单填空的处理相同
    private void initArtsFinish() {
        // Arts blanks go through exactly the same per-answer input-type branching.
        initCompletionSubFinish();
    }

    private void initReadingFinish() {
    }

    private void initScienceFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;
        // Science answers always get a handwriting layout, whatever their input type, keyed by the
        // answer's own index.
        for (QTQuestionAnswer answerFile : answerFileList) {
            QTFinishFactorOld.initAddWriteFinishLayout(mContext, mQtFinishLl, -1, answerFile.getIndex(), mCurrentQuestionEntity, false);
        }
    }

    // 听力   添加底部的听力操作
    private void initListeningFinish() {
        // The base scene's listening controls are appended to the same root layout.
        listeningOperation(mQtFinishLl);
    }
}
