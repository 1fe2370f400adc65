/*
 * Fills the submit scene's container with the answer display for the current question. initView
 * looks up the container and the question content, then chooses one builder by question system
 * type. The builders add their views into the shared container through QTReviseFactorOld, or
 * through QTFinishFactorOld for handwritten answers. Types 7 and 10 add nothing, and any type
 * without a case throws.
 */
package com.xh.questiontype.old;

import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

public class QTSubmitSceneOld extends QTBaseScene{
    /**
     * The single container that every builder adds into; it is set in initView before any builder
     * runs.
     */
    private LinearLayout mQtSubmitLl;
    private QTQuestionContent mQuestionContent;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_submit_scene;
    }

    @Override
    protected void initView() {
        // Looked up before the switch because every builder below adds into this container.
        mQtSubmitLl = mSceneRootParent.findViewById(R.id.qt_submit_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();

        // With null content the scene is left empty and no exception is thrown.
        if(mQuestionContent!=null) {
            switch (mQuestionContent.getQuestionSystemType()) {
                case 1://选择题
                    initChoiceSubmit();
                    break;
                case 2://判断题
                    initJudgeSubmit();
                    break;
                case 3://主观填空题
                    initCompletionSubSubmit();
                    break;
                case 4://客观填空题
                    initCompletionObjSubmit();
                    break;
                case 5://文科题
                    initArtsSubmit();
                    break;
                case 6://理科题
                    initScienceSubmit();
                    break;
                case 7://阅读理解题
                    initReadingSubmit();
                    break;
                // Type 10 is accepted here but adds no views.
                case 10:
                    break;
                case 9://听力题
                    initListeningSubmit();
                    break;
                default:
                    // Any type without a case, such as 8, throws, so a new type needs its own case
                    // here.
                    throw  new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    /**
     * 选择题
     */
    private void initChoiceSubmit() {
        // Only the result entry under key 0 is passed; when it is null the factory returns without
        // adding anything.
        QTReviseFactorOld.initAddResultChoiceBtn(mContext, mQtSubmitLl,
                mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(0),
                mQTQuestion.isShowAnswer());
    }

    /**
     * 判断题
     */
    private void initJudgeSubmit() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if(QTUtils.isListEmpty(answerList)){
            return ;
        }

        //显示答案
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtSubmitLl, answerList, mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    /**
     * 主观填空题
     */
    private void initCompletionSubSubmit() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if(QTUtils.isListEmpty(answerList)){
            return ;
        }

        for(QTQuestionAnswer answer:answerList){
            int answerInputType = answer.getInputType();
            // Input type 2 shows the reference answer row, type 3 adds a handwriting layout built
            // from the answer's index with -1 as the first index argument, and any other input
            // type adds nothing.
            switch (answerInputType){
                case 2://键盘录入
                   QTReviseFactorOld.initAddResultAnswer(mContext, mQtSubmitLl,
                            mQuestionContent.getQuestionSystemType(), answer,
                            mQTQuestion.isShowAnswer(), -1);
                    break;
                case 3://墨迹书写
                    QTFinishFactorOld.initAddWriteFinishLayout(mContext, mQtSubmitLl,
                            -1, answer.getIndex(), mCurrentQuestionEntity,
                            false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 客观填空题
     */
    private void initCompletionObjSubmit() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if(QTUtils.isListEmpty(answerList)){
            return ;
        }

        //展示参考答案
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtSubmitLl,
                answerList,
                mQuestionContent.getQuestionSystemType(),
                mQTQuestion.isShowAnswer());
    }

    /**
     * 文科题
     */
    private void initArtsSubmit() {
        // Arts questions are handled the same way as subjective completion, so changes there also
        // apply here.
        initCompletionSubSubmit();
    }

    /**
     * 理科题
     */
    private void initScienceSubmit() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if(QTUtils.isListEmpty(answerList)){
            return ;
        }
        for(QTQuestionAnswer answer:answerList){
            // Every answer gets a handwriting layout, whatever its input type.
            QTFinishFactorOld.initAddWriteFinishLayout(mContext, mQtSubmitLl,
                    -1, answer.getIndex(), mCurrentQuestionEntity,
                    false);
        }
    }

    /**
     * 阅读理解题
     */
    private void initReadingSubmit() {
    }

    /**
     * 听力题
     */
    private void initListeningSubmit() {
        // Passes the submit container to listeningOperation from the base scene.
        listeningOperation(mQtSubmitLl);
    }
}
