/*
 * Builds the teacher's correct-revise view for one question. initView branches on the question
 * system type to add result widgets for choice, judge, fill-in and science answers, and for most
 * types it also creates one whole-question revise handwriting view. Each handwritten answer gets
 * its own item: the student's revise strokes and the teacher's correction are restored in the
 * background, and the teacher's correct-revise strokes are loaded on top with a red pen.
 * getQuestion copies strokes back into the question entity and depends on initView having run
 * first, since that is where the revise view is created.
 */
package com.xh.questiontype.scene;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHWStrokeHelper;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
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

public class QTCorrectReviseSingleScene extends QTBaseScene {

    /**
     * Whole-question revise canvas. It stays null when initView returns early and for types 7 and
     * 9, and getQuestion then skips saving it.
     */
    private HandWritingView mTchCorrectReviseHwv;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // Without content nothing is built, and the revise canvas stays null.
        if (mQuestionContent == null) return;

        // For types 1 to 6 and 21 to 23, the answer widgets are added before the revise view is
        // created on the same root.
        switch (mQuestionContent.getQuestionSystemType()) {
            case 1: {
                initChoice();
                mTchCorrectReviseHwv = QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity());
                break;
            }
            case 2: {
                initJudge();
                mTchCorrectReviseHwv = QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity());
                break;
            }
            case 3:
            case 4:
            case 21:
            case 22:
            case 23: {
                initOther();
                mTchCorrectReviseHwv = QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity());
                break;
            }
            case 5:
            case 6: {
                initScience();
                mTchCorrectReviseHwv = QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity());
                break;
            }
            // Type 7 builds nothing and creates no revise canvas.
            case 7: {
                break;
            }
            // Type 9 only gets the listening controls and no revise canvas.
            case 9: {
                listeningOperation(mSceneRoot);
                break;
            }
            // Type 10 shows no answer widgets, only the revise canvas.
            case 10: {
                mTchCorrectReviseHwv = QTCorrectReviseFactor.createCorrectReviseView(mSceneRoot, mQTQuestion.getQTQuestionEntity());
                break;
            }
            default: {
                // Any type not listed fails here, during view setup.
                throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    /**
     * 题目类型 - 选择
     */
    private void initChoice() {
        // A choice question keeps its single result at key 0. The finish scene passes
        // isShowAnswer() as the last argument, while this scene passes false.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mSceneRoot, mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(0), false);
    }

    /**
     * 题目类型 - 判断
     */
    private void initJudge() {
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
    }

    /**
     * 题目类型 - 填空++基础题型
     */
    private void initOther() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;

        for (QTQuestionAnswer answerFile : answerFileList) {
            // The answer's index is both the key into the result sparse array and the number shown
            // on the item.
            final int index = answerFile.getIndex();
            // A missing result yields a new empty entity. It is only stored back for input type 3,
            // so for types 2, 5 and 6 the default is used for display only.
            QTResultEntity resultData = mCurrentQuestionEntity.getResultDataSparse()
                    .get(index, new QTResultEntity());

            // Input types 2, 5 and 6 show the stored answer, type 3 gets an editable write item,
            // and any other type adds nothing.
            switch (answerFile.getInputType()) {
                case 2:
                case 5:
                case 6: {
                    QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, answerFile, resultData, mQTQuestion);
                    break;
                }
                case 3: {
                    // Stored back, so a fresh entity keeps the teacher's strokes.
                    mCurrentQuestionEntity.getResultDataSparse().put(index, resultData);
                    initAddCorrectCorrectReviseSingleWriteLayout(mSceneRoot, mCurrentQuestionEntity, resultData, index);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 题目类型 - 科学
     */
    private void initScience() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;

        for (QTQuestionAnswer answerFile : answerFileList) {
            final int index = answerFile.getIndex();
            QTResultEntity resultData = mCurrentQuestionEntity.getResultDataSparse()
                    .get(index, new QTResultEntity());

            // This switch has no default, so input types other than 2, 3, 5 and 6 add nothing,
            // just as in initOther.
            switch (answerFile.getInputType()) {
                case 2:
                case 5:
                case 6: {
                    QTReviseFactor.initAddResultAnswer(mContext, mSceneRoot, answerFile, resultData, mQTQuestion);
                    break;
                }
                case 3: {
                    // Stored back, so a fresh entity keeps the teacher's strokes. Input type 3
                    // shows a photo layout when one is needed, otherwise the same write layout as
                    // fill-in answers.
                    mCurrentQuestionEntity.getResultDataSparse().put(index, resultData);
                    if (QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, resultData)) {
                        QTPhotoFactor.initAddCorrectReviseSinglePhotoLayout(mSceneRoot, resultData, index, 9);
                    } else {
                        initAddCorrectCorrectReviseSingleWriteLayout(mSceneRoot, mCurrentQuestionEntity, resultData, index);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 书写Layout
     */
    private void initAddCorrectCorrectReviseSingleWriteLayout(ViewGroup container,
                                                              QTQuestionEntity currentQuestionEntity,
                                                              QTResultEntity resultEntity,
                                                              final int index) {
        // The item is inflated with no parent and is only attached to the container after its
        // strokes and listeners are set.
        final View view = View.inflate(container.getContext(), R.layout.qt_item_single_question_correct_result, null);
        final FrameLayout answerFl = view.findViewById(R.id.answer_fl);
        final RadioButton numRb = view.findViewById(R.id.qt_num_rb);
        final ImageView proofreadResultIv = view.findViewById(R.id.qt_proofread_result_iv);
        final HandWritingView stuReviseHwv = view.findViewById(R.id.qt_stu_revise_bg_hw);
        final HandWritingView correctReviseHwv = view.findViewById(R.id.qt_correct_revise_hw);

        // Item numbers are one-based: index 0 is shown as "1".
        numRb.setText(String.valueOf(index + 1));
        QTProofreadFactor.initShowProofreadResult(proofreadResultIv, resultEntity);
        // The student layer only serves as a background, so writing on it is closed off.
        stuReviseHwv.closeHandWrite();

        QTQuestionContent questionContent = currentQuestionEntity.getQuestionContent();
        // 是否显示答案标注图
        if (resultEntity.isShowAnswerImg()) {
            // The answer image is drawn only when the result asks for it and the content has an
            // image for this index. A null lookup adds nothing.
            QTAnswerImg qtAnswerImg = QTQuestionUtils.getQTAnswerImg(questionContent, index);
            if (qtAnswerImg != null) {
                QTDoingFactor.initAddAnswerImg(answerFl,
                        qtAnswerImg.getAnswerImgUrl(), qtAnswerImg.getAnswerImgWidth(), qtAnswerImg.getAnswerImgHeight(),
                        resultEntity);
            }
        }

        // 异步恢复学生涂鸦和批改笔批改
        final int minHeight = QTHandWriteViewFactor.initHwMinHeight(questionContent);
        // The student revise strokes and the teacher's correction are restored in this order on
        // the student canvas. The returned message id is passed into the correct-revise load
        // below.
        int baseMsgId = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(stuReviseHwv, resultEntity,
                index, minHeight,
                new String[]{
                        resultEntity.getStuReviseData(),// 1.学生作答
                        resultEntity.getTchCorrect()}); // 2.老师批改答案
        // 批改笔对修改
        QTHWStrokeHelper.setHwQtResultTag(correctReviseHwv, 2, resultEntity);
        // The teacher's earlier correct-revise strokes are loaded onto the top canvas before the
        // pen is reset to red.
        HandWritingViewHelper.getHandWriteViewByStroke(correctReviseHwv, resultEntity.getTchCorrectReviseData(),
                baseMsgId, true);
        QTHWHelper.resetHW(correctReviseHwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED);

        // The same reference height is given to both listeners, so both use the same value.
        final int referHeight = 2050;
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctReviseHwv, resultEntity, referHeight);
        QTHandWriteViewFactor.addHWAttachStateChangeListener(correctReviseHwv, resultEntity, referHeight);

        // Adding the item to the container is the last step, after it is fully configured.
        container.addView(view);
    }

    /**
     * The order matters. First the whole-question revise strokes go into the revise data, then
     * every handwriting view under the root is saved recursively. Only after that does the base
     * class return the question, so the result carries the current strokes.
     */
    @Override
    public QTQuestion getQuestion() {
        if (mTchCorrectReviseHwv != null) {
            mQTQuestion.getQTQuestionEntity().getReviseData().setTchCorrectReviseData(mTchCorrectReviseHwv.getStrokes());
        }
        QTHWStrokeHelper.recursiveSaveHwStrokes(mSceneRoot);// 递归保存笔迹
        return super.getQuestion();
    }

    /**
     * True if the base scene is editable or the helper reports geometry editing in the handwriting
     * under the scene root.
     */
    @Override
    public boolean isGeometryEditable() {
        return super.isGeometryEditable() || QTHWHelper.isHwGeometryEditable(mSceneRoot);
    }

    @Override
    public boolean isEditable() {
        // True if the base scene is editable or the helper reports handwriting under the scene
        // root as editable.
        return super.isEditable() || QTHWHelper.isHwEditable(mSceneRoot);
    }
}
