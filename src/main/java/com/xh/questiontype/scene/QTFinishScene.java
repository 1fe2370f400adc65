/*
 * Builds the finish layout for a question. Listening questions only get the listening controls,
 * and a question with no result data only logs a warning. Otherwise the question system type
 * selects how results are shown: choice buttons, answer lists, or a write-finish item per answer.
 * Types 7, 9 and 10 add nothing, and an unknown type throws during view setup.
 */
package com.xh.questiontype.scene;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTFinishFactor;
import com.xh.questiontype.factor.QTReviseFactor;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

/**
 * 完成布局
 */
public class QTFinishScene extends QTBaseScene {

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_finish_scene;
    }

    @Override
    protected void initView() {
        // The listening check comes before the empty-result check, so listening controls appear
        // even when there are no results.
        if (isListeningQuestionType()) {
            initListeningFinish();
            return;
        }

        if (isResultDataEmpty()) {
            QTLogUtils.w("QTFinishScene", "isResultDataEmpty() == true !!!");
            return;
        }

        switch (mQuestionContent.getQuestionSystemType()) {
            case 1: {
                initChoiceFinish();
                break;
            }
            case 2: {
                initJudgeFinish();
                break;
            }
            case 3: {
                initCompletionSubFinish();
                break;
            }
            case 4:
            case 21:
            case 22:
            case 23: {
                initCompletionObjFinish();
                break;
            }
            case 5: {
                initArtsFinish();
                break;
            }
            case 6: {
                initScienceFinish();
                break;
            }
            case 7:
            case 9:
            case 10: {
                break;
            }
            default: {
                throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    /**
     * 题目类型 - 选择
     */
    private void initChoiceFinish() {
        // Whether the correct choice is shown follows the question's show-answer setting.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mSceneRoot, mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
    }

    /**
     * 题目类型 - 判断
     */
    private void initJudgeFinish() {
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
    }

    /**
     * 题目类型 - 主观填空
     */
    private void initCompletionSubFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;

        for (QTQuestionAnswer answerFile : answerFileList) {
            // Input type 2 adds its answer only when answers are shown, type 3 always adds a
            // write-finish item, and any other input type adds nothing.
            switch (answerFile.getInputType()) {
                case 2: {
                    if (mQTQuestion.isShowAnswer()) {
                        // Unlike the revise scene, this lookup has no default entity, so a missing
                        // index yields null.
                        QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, answerFile,
                                mCurrentQuestionEntity.getResultDataSparse().get(answerFile.getIndex()),
                                mQTQuestion);
                    }
                    break;
                }
                case 3: {
                    QTFinishFactor.initAddWriteFinishLayout(mContext, mSceneRoot, answerFile.getIndex(), mQTQuestion);
                    break;
                }
            }
        }
        // The separator is added after all answer items, but only for a non-empty answer list,
        // because of the early return above.
        addSeparatorLine3DP(mSceneRoot);
    }

    /**
     * 题目类型 - 客观填空
     */
    private void initCompletionObjFinish() {
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
    }

    /**
     * 题目类型 - 文科
     */
    private void initArtsFinish() {
        // Arts questions use the same layout as subjective fill-in questions.
        initCompletionSubFinish();
    }

    /**
     * 题目类型 - 科学
     */
    private void initScienceFinish() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;

        for (QTQuestionAnswer answerFile : answerFileList) {
            // Every answer gets a write-finish item, whatever its input type.
            QTFinishFactor.initAddWriteFinishLayout(mContext, mSceneRoot, answerFile.getIndex(), mQTQuestion);
        }
        addSeparatorLine3DP(mSceneRoot);
    }

    /**
     * 题目类型 - 听力
     */
    private void initListeningFinish() {
        listeningOperation(mSceneRoot);
    }
}
