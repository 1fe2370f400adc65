/*
 * Builds the correction-scene view for one question inside mSceneRoot. initView reads the question
 * system type from the inherited mQuestionContent and calls one builder. Each builder walks the
 * answer list and adds one view per answer, using the result stored under that answer's index in
 * mCurrentQuestionEntity. For most types a read-only correct/revise view is then appended at the
 * end. Types 7 and 9 return before that view is added, and type 9 hands the root to
 * listeningOperation.
 */
package com.xh.questiontype.scene;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTCorrectReviseFactor;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTPhotoFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.factor.QTReviseFactor;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

/**
 * 订正场景
 */
public class QTWrongBookScene extends QTBaseScene {

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // Without content nothing is added, not even the correct/revise view at the end.
        if (mQuestionContent == null) {
            return;
        }

        int questionSystemType = mQuestionContent.getQuestionSystemType();
        switch (questionSystemType) {
            case 1:
                initChoice();
                break;
            case 2:
                initJudge();
                break;
            case 3:
            case 4:
            case 21:
            case 22:
            case 23:
                initOther();
                break;
            case 5:
            case 6:
                initScience();
                break;
            // Types 7 and 9 return here, so the shared correct/revise view below is never added
            // for them.
            case 7:
                return;
            case 9:
                listeningOperation(mSceneRoot);
                return;
            // Type 10 builds no answer views of its own but still falls through to the
            // correct/revise view.
            case 10:
                // 只展示批改订正视图
                break;
            // Any type not listed throws, so callers must only pass the system types handled
            // above.
            default:
                throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
        }

        // Appended after the per-answer views, and with handwriting closed so it only displays.
        QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity()).closeHandWrite();
    }

    private void initChoice() {
        // Only the result stored under key 0 is used; unlike initOther and initScience, no default
        // entity is supplied when that key is missing.
        int index = 0;
        QTReviseFactor.initAddResultChoiceBtn(mContext, mSceneRoot, mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(index), false);
    }

    private void initJudge() {
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion, !mQTQuestion.isShowAnswer());
    }

    private void initOther() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            return;
        }

        for (QTQuestionAnswer answer : answerList) {
            int index = answer.getIndex();
            // When nothing is stored for this index a new empty QTResultEntity is used, so the
            // builders always get an entity; it is not put back into the sparse collection.
            QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(answer.getIndex(), new QTResultEntity());
            // Input type 3 gets the handwriting correction item, types 2, 5 and 6 get the
            // result-answer view, and any other input type adds nothing.
            switch (answer.getInputType()) {
                case 3:
                    initAddWrongBookHW(mSceneRoot, mCurrentQuestionEntity, resultEntity, index);
                    break;
                case 2:
                case 5:
                case 6:
                    QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, answer, resultEntity, mQTQuestion, !mQTQuestion.isShowAnswer());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same loop as initOther, but input type 3 may switch to a photo layout, and only input type 2
     * gets the result-answer view.
     */
    private void initScience() {
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            return;
        }

        for (QTQuestionAnswer answer : answerList) {
            int index = answer.getIndex();
            QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(answer.getIndex(), new QTResultEntity());
            switch (answer.getInputType()) {
                case 3:
                    // Photo layout when isNeedPhotoLayout approves this result, otherwise the same
                    // handwriting item used by initOther.
                    if (QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, resultEntity)) {
                        QTPhotoFactor.initAddCorrectReviseSinglePhotoLayout(mSceneRoot, resultEntity, index, 15);
                    } else {
                        initAddWrongBookHW(mSceneRoot, mCurrentQuestionEntity, resultEntity, index);
                    }
                    break;
                case 2:
                    // Uses the overload without the show-answer flag that initOther passes.
                    QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, answer, resultEntity, mQTQuestion);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates one item that holds a number label, a proofread icon, an optional answer image, the
     * student's revise strokes and the teacher's correction strokes on top, then adds it to
     * parentView.
     */
    private void initAddWrongBookHW(ViewGroup parentView, QTQuestionEntity questionEntity, QTResultEntity resultEntity, int index) {
        View correctResultView = View.inflate(parentView.getContext(), R.layout.qt_item_single_question_correct_result, null);

        FrameLayout answerFl = correctResultView.findViewById(R.id.answer_fl);
        RadioButton numRb = correctResultView.findViewById(R.id.qt_num_rb);
        ImageView proofreadResultIv = correctResultView.findViewById(R.id.qt_proofread_result_iv);
        HandWritingView stuReviseHw = correctResultView.findViewById(R.id.qt_stu_revise_bg_hw);
        HandWritingView correctReviseHw = correctResultView.findViewById(R.id.qt_correct_revise_hw);

        // The index is zero-based, so index 0 is labelled "1".
        numRb.setText(String.valueOf(index + 1));
        QTProofreadFactor.initShowProofreadResult(proofreadResultIv, resultEntity);

        stuReviseHw.closeHandWrite();
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(questionContent, index);
        // The answer image is added only when one exists for this index and the result entity
        // allows it to be shown.
        if (answerImg != null && resultEntity.isShowAnswerImg()) {
            QTDoingFactor.initAddAnswerImg(answerFl, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(), answerImg.getAnswerImgHeight(), resultEntity);
        }
        // Student revise data goes in slot 0 and the teacher's correction in slot 1, and both are
        // handed to the restore call together.
        String[] data = new String[2];
        data[0] = resultEntity.getStuReviseData();
        data[1] = resultEntity.getTchCorrect();
        int minHeight = QTHandWriteViewFactor.initHwMinHeight(questionContent);
        // The stroke count returned here is passed to the teacher layer below, so this restore
        // must run first.
        int stuStrokeCount = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(stuReviseHw, resultEntity, index, minHeight, data);

        correctReviseHw.closeHandWrite();
        HandWritingViewHelper.getHandWriteViewByStroke(correctReviseHw, resultEntity.getTchCorrectReviseData(), stuStrokeCount, true);

        // Added last, so items appear in answer-list order below anything already in the parent.
        parentView.addView(correctResultView);
    }
}
