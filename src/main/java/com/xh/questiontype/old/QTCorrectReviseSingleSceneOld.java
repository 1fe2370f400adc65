/*
 * Builds the teacher's correction view for a single question, choosing the content by question
 * system type. Type 1 gets result choice buttons from QTReviseFactor, and types 2 to 6 get a
 * handwriting pad or a keyboard proofreading layout for each answer. Types 7 and 10 add nothing,
 * type 9 uses listeningOperation, and any other type throws. Apart from 7 and 9, a whole-question
 * correct-revise pad is then appended. Per-answer pads are kept by answer index so that
 * getQuestion can copy their strokes back into result entities and isGeometryEditable can poll
 * them.
 */
package com.xh.questiontype.old;

import android.util.SparseArray;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTReviseFactor;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

/**
 * 老师批订场景：单题
 **/
public class QTCorrectReviseSingleSceneOld extends QTBaseScene {
    /**
     * Only type 1 has a named constant; the other types in initView are literals.
     */
    private static final int EXCEPT_SYSTEM_TYPE_1 = 1;//客观题，单独处理

    /**
     * Keyed by answer index and filled only by initOther for handwriting answers, so it stays
     * empty for choice questions.
     */
    private SparseArray<HandWritingView> mTchCorrectSparse = new SparseArray<>();
    private HandWritingView mTchCorrectReviseHwv;
    private QTQuestionContent mQuestionContent;
    private LinearLayout mViewGroupLl;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        mViewGroupLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        // Clearing first stops a repeated initView from stacking duplicate views.
        mViewGroupLl.removeAllViews();
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        // With no question content, the container stays empty and no pads are created.
        if (mQuestionContent != null) {
            switch (mQuestionContent.getQuestionSystemType()) {
                case EXCEPT_SYSTEM_TYPE_1:
                    initChoice();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    initOther();
                    break;
                case 10: //异常题型，不展示
                case 7://解析题
                    break;
                case 9:{//听力
                    listeningOperation(mViewGroupLl);
                    break;
                }
                default:
                    // An unknown type aborts initView instead of showing a partial view.
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
            // Types 1 to 6 and 10 continue on to receive the whole-question pad.
            if (mQuestionContent.getQuestionSystemType() == 7 || mQuestionContent.getQuestionSystemType() == 9) {
                return;
            }
            mTchCorrectReviseHwv = QTFinishFactorOld.createCorrectReviseView(mViewGroupLl, mQTQuestion.getQTQuestionEntity());
        }
    }

    /**
     * 客观题批改
     */

    private void initChoice() {
        // Uses the result stored under key 0, and no pads are registered, so getQuestion saves
        // only the whole-question pad for choice questions.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mViewGroupLl, mQuestionContent.getAnswerFileList(), mCurrentQuestionEntity.getResultDataSparse().get(0),false);
    }

    /**
     * 其他题型
     */
    private void initOther() {

        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        // An empty answer list adds no per-answer views, but the whole-question pad is still
        // appended by initView.
        if (QTUtils.isListEmpty(answerList)) {
            return;
        }
        for (QTQuestionAnswer questionAnswer : answerList) {
            // The answer's index is the key that links the pad, its result entity and the entry in
            // mTchCorrectSparse.
            int index = questionAnswer.getIndex();
            //3：手写输入
            if (questionAnswer.getInputType() == 3) {
                // A missing result gets a fresh entity that is stored back, so getQuestion
                // can keep the strokes for that key.
                QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(index);
                if (resultEntity == null) {
                    resultEntity = new QTResultEntity();
                    mCurrentQuestionEntity.getResultDataSparse().put(index, resultEntity);
                }
                HandWritingView handWritingView = QTFinishFactorOld.createCorrectHandWritingView(mViewGroupLl, mCurrentQuestionEntity, resultEntity, index,false);
                mTchCorrectSparse.put(questionAnswer.getIndex(), handWritingView);
            } else {
                // Keyboard answers fall back to a new entity that is not stored in the sparse
                // array; the last argument is true only for type 2.
                QTFinishFactorOld.createKeyboardProofreadLayout(mViewGroupLl, index, mCurrentQuestionEntity.getResultDataSparse().get(questionAnswer.getIndex(), new QTResultEntity()), mQuestionContent.getQuestionSystemType() == 2);
            }
        }
    }

    @Override
    public QTQuestion getQuestion() {
        if (mTchCorrectReviseHwv != null) {
            // Whole-question strokes go to the question entity's revise data, apart from the
            // per-answer results.
            mQTQuestion.getQTQuestionEntity().getReviseData().setTchCorrectReviseData(mTchCorrectReviseHwv.getStrokes());
        }
        for (int i = 0; i < mTchCorrectSparse.size(); i++) {
            int key = mTchCorrectSparse.keyAt(i);
            String tchCorrectReviseData = mTchCorrectSparse.get(key).getStrokes();
            QTResultEntity resultDataEntity = mCurrentQuestionEntity.getResultDataSparse().get(key);
            // Entities were stored by initOther for every handwriting key, so this check only
            // matters if the sparse array was changed in between.
            if (resultDataEntity != null) {
                resultDataEntity.setTchCorrectReviseData(tchCorrectReviseData);
            }
        }
        return super.getQuestion();
    }

    @Override
    public boolean isGeometryEditable() {
        // The whole-question pad is checked first, then each per-answer pad; the first one in
        // geometry-edit mode returns true.
        if (this.mTchCorrectReviseHwv != null) {
            if (mTchCorrectReviseHwv.isGeometryEditable()) {
                return true;
            }
        }
        if (mTchCorrectSparse != null && mTchCorrectSparse.size() > 0) {
            for (int i = 0; i < mTchCorrectSparse.size(); i++) {
                int key = mTchCorrectSparse.keyAt(i);
                if (mTchCorrectSparse.get(key).isGeometryEditable()) {
                    return true;
                }
            }
        }
        return super.isGeometryEditable();
    }
}
