/*
 * Builds a read-only view of one question's answer inside the browse layout. initView picks a
 * builder from the question's system type. Each builder adds views to the same LinearLayout, using
 * the question's answer list and the saved results keyed by answer index. Choice answers are added
 * with editing turned off, the subjective, arts and science types share one write-layout builder,
 * and listening controls are disabled.
 */
package com.xh.questiontype.old;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTBrowseFactor;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

public class QTBrowseSceneOld extends QTBaseScene {

    private LinearLayout mQtBrowseLl;
    private QTQuestionContent mQuestionContent;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_browse_scene;
    }

    @Override
    protected void initView() {
        mQtBrowseLl = mSceneRootParent.findViewById(R.id.qt_browse_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent != null) {
            // Nothing is built when the question content is null. Type 10 adds no views, and any
            // type outside the listed cases throws, so a new system type must be handled here
            // before it can be browsed.
            switch (mQuestionContent.getQuestionSystemType()) {
                case 1:
                    initChoiceBrowse();
                    break;
                case 2:
                    initJudgeBrowse();
                    break;
                case 3:
                    initCompletionSubBrowse();
                    break;
                case 4:
                    initCompletionObjBrowse();
                    break;
                case 5:
                    initArtsBrowse();
                    break;
                case 6:
                    initScienceBrowse();
                    break;
                case 7:
                    initReadingBrowse();
                    break;
                case 9:
                    initListeningBrowse();
                    break;
                case 10:
                    break;
                default:
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    private void initReadingBrowse() {

    }

    /**
     * Only the first answer entry and its saved result build the layout. The list size only
     * decides between single and multiple choice; for example, one entry gives the single-choice
     * layout.
     */
    private void initChoiceBrowse() {
        List<QTQuestionAnswer> ansFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(ansFileList)) {
            return;
        }
        QTQuestionAnswer answer = ansFileList.get(0);
        QTResultEntity saveResult = mCurrentQuestionEntity.getResultDataSparse().get(answer.getIndex());
        if (saveResult == null) {
            return;
        }
        // A reply that is empty after trimming adds nothing, so an unanswered choice question
        // leaves the layout empty.
        if (!TextUtils.isEmpty(saveResult.getStuReply().trim())) {
            if (ansFileList.size() == 1) {//单选题
                QTDoingFactor.initAddSingleChoiceLayout(mContext, mQtBrowseLl, answer, mCurrentQuestionEntity.getResultDataSparse(), false);
            } else {//多选题
                QTDoingFactor.initAddMultiChoiceLayout(mContext, mQtBrowseLl, answer, mCurrentQuestionEntity.getResultDataSparse(), false);
            }
        }
    }

    private void initJudgeBrowse() {

    }

    private void initCompletionObjBrowse() {

    }

    private void initCompletionSubBrowse() {
        List<QTQuestionAnswer> ansFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(ansFileList)) {
            return;
        }
        for (QTQuestionAnswer answer : ansFileList) {
            // Each answer's result is looked up by that answer's own index, and the builder
            // receives null when no result is saved for it.
            SparseArray<QTResultEntity> resultSparse = mCurrentQuestionEntity.getResultDataSparse();
            if (resultSparse != null) {
                QTResultEntity saveResult = resultSparse.get(answer.getIndex());
                QTBrowseFactor.initAddBrowseSceneWriteLayout(mContext, mQtBrowseLl, mQuestionContent, saveResult, answer);
            }
        }
    }

    private void initArtsBrowse() {
        initCompletionSubBrowse();
    }

    private void initScienceBrowse() {
        initCompletionSubBrowse();
    }

    private void initListeningBrowse() {
        // The listening control is added to the browse layout and disabled, so it cannot be
        // operated in this read-only view.
        listeningOperation(mQtBrowseLl).setEnabled(false);
    }
}
