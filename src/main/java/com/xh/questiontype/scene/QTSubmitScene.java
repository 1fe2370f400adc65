/*
 * Fills mSceneRoot with the view of a submitted question. initView sends listening questions to
 * listeningOperation and dispatches every other question on its system type, to helpers that add
 * result rows from QTReviseFactor or writing rows from QTFinishFactor. The scene keeps no state
 * and no handwriting panel of its own, and the completion and science layouts end with a 3dp
 * separator.
 */
package com.xh.questiontype.scene;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTFinishFactor;
import com.xh.questiontype.factor.QTReviseFactor;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

public class QTSubmitScene extends QTBaseScene {

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_submit_scene;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(124792);
        if (isListeningQuestionType()){
            initListeningSubmit();
        }else if (!isResultDataEmpty()){
            int questionSystemType = mQuestionContent.getQuestionSystemType();
            // The same type mapping as the revise scene: 4, 21, 22 and 23 share one path, 7, 9 and
            // 10 add nothing, and any other value throws after the trace exit is recorded.
            switch (questionSystemType) {
                case 1:
                    initChoiceSubmit();
                    break;
                case 2:
                    initJudgeSubmit();
                    break;
                case 3:
                    initCompletionSubSubmit();
                    break;
                case 4:
                case 21:
                case 22:
                case 23:
                    initCompletionObjSubmit();
                    break;
                case 5:
                    initArtsSubmit();
                    break;
                case 6:
                    initScienceSubmit();
                    break;
                case 7:
                case 9:
                case 10:
                    break;
                default: {
                    IllegalArgumentException e = new IllegalArgumentException("题目类型有误!请检查题目类型!");
                    AppMethodBeat.o(124792);
                    throw e;
                }
            }
        } else {
            QTLogUtils.w("QTSubmitScene", "isResultDataEmpty() == true !!!");
        }
        AppMethodBeat.o(124792);
    }

    private void initChoiceSubmit(){
        AppMethodBeat.i(124794);
        // Only the result under key 0 feeds the choice buttons.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mSceneRoot, mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
        AppMethodBeat.o(124794);
    }

    private void initJudgeSubmit(){
        AppMethodBeat.i(124796);
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
        AppMethodBeat.o(124796);
    }

    private void initCompletionSubSubmit(){
        AppMethodBeat.i(124800);
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(124800);
            return;
        }
        // Input type 2 adds a result row only when answers are shown, and type 3 adds a finished
        // writing row for that answer's index. The separator follows the loop even when no row was
        // added, but is skipped when the list is empty.
        for (QTQuestionAnswer entity : answerList) {
            switch (entity.getInputType()) {
                case 2:
                    if (mQTQuestion.isShowAnswer()){
                        QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, entity, (QTResultEntity)
                                mCurrentQuestionEntity.getResultDataSparse().get(entity.getIndex()), mQTQuestion);
                    }
                    break;
                case 3:
                    QTFinishFactor.initAddWriteFinishLayout(mContext, mSceneRoot, entity.getIndex(), mQTQuestion);
                    break;
            }
        }
        addSeparatorLine3DP(mSceneRoot);
        AppMethodBeat.o(124800);
    }

    private void initCompletionObjSubmit(){
        AppMethodBeat.i(124802);
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
        AppMethodBeat.o(124802);
    }

    private void initArtsSubmit(){
        AppMethodBeat.i(124804);
        // Arts questions reuse the completion path, with the same per-answer input-type routing
        // and trailing separator.
        initCompletionSubSubmit();
        AppMethodBeat.o(124804);
    }

    private void initScienceSubmit(){
        AppMethodBeat.i(124807);
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(124807);
            return;
        }
        // Every answer gets a finished writing row, whatever its input type.
        for (QTQuestionAnswer entity : answerList) {
            QTFinishFactor.initAddWriteFinishLayout(mContext, mSceneRoot, entity.getIndex(), mQTQuestion);
        }
        addSeparatorLine3DP(mSceneRoot);
        AppMethodBeat.o(124807);
    }

    //听力题提交
    private void initListeningSubmit(){
        AppMethodBeat.i(124809);
        listeningOperation(mSceneRoot);
        AppMethodBeat.o(124809);
    }

}
