/*
 * Builds the correction scene for subjective question types, using correction rows from
 * QTProofreadFactorOld. Each row's callback writes the clicked result into the result entity.
 * Science questions, and arts questions that reach a handwriting answer, show one handwriting row
 * at a time, chosen by the selected index. change() swaps that row when another blank is picked,
 * mPreIndex prevents rebuilding the same one, and updateWebViewBtnColor sends each blank's state
 * to the stem web view as JavaScript.
 */
package com.xh.questiontype.old;

import android.util.SparseArray;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

/**
 * @Function 批改-结果-场景
 */
public class QTProofreadSceneOld extends QTBaseScene {

    // 批改 - 场景 - 根布局
    private LinearLayout mQtProofreadLl;

    // 当前题目的内容 用于不同题目类型展示不同的批改结果(eg: 简单填空/科学填空)
    private QTQuestionContent mQuestionContent;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_proofread_scene;
    }

    @Override
    protected void initView() {
        // Both fields must be set before dispatching, because the init methods and change() read
        // them.
        mQtProofreadLl = mSceneRootParent.findViewById(R.id.qt_proofread_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent != null) {
            int questionSystemType = mQuestionContent.getQuestionSystemType();
            switch (questionSystemType) {
                case 3:
                    initCompletionSubProofread();
                    break;
                case 9:
                    initListeningProofread();
                    break;
                case 5:
                    initArtsProofread();
                    break;
                case 6:
                    initScienceProofread(mCurrentQuestionEntity.getSelectedIndex());
                    break;
                case 7:
                    initReadingProofread();
                    break;
                // Types without a correction scene, such as 1 or 2, throw here.
                default:
                    throw new IllegalArgumentException("该题型不应该存在的场景!请检查场景类型!");
            }
        }
    }


    //  -------------------------------------------- 具体的 UI 构建 & 业务逻辑处理 ↓ ---------------------------------------------------


    private void initCompletionSubProofread() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;
        // The loop index i is the position the factory uses into both the answer list and the
        // result sparse array.
        for (int i = 0; i < answerFileList.size(); i++) {
            switch (answerFileList.get(i).getInputType()) {
                case 2:
                    initKeyboardProofread(i);
                    break;
                case 3:
                    initWriteProofread(i);
                    break;
            }
        }
    }

    private void initKeyboardProofread(int position) {
        // 填空-键盘的批改操作
        QTProofreadFactorOld.initAddKeyboardProofreadLayout(mContext, mQtProofreadLl, position, mCurrentQuestionEntity, false, mQTQuestion.isShowAnswer(), new QTProofreadFactorOld.IQTProofreadCallBack() {
            @Override
            public void onProofreadClick(int position, byte result, QTResultEntity resultEntity) {
                // The callback is where the clicked result is stored on the entity; the factory
                // only updates the icon.
                resultEntity.setProofreadResult(result);
            }
        });
    }

    private void initWriteProofread(int position) {
        // 填空-手写的批改操作
        QTProofreadFactorOld.initAddWriteProofreadLayout(mContext, mQtProofreadLl, position, mCurrentQuestionEntity, false, mQTQuestion.isShowAnswer(), new QTProofreadFactorOld.IQTProofreadCallBack() {
            @Override
            public void onProofreadClick(int position, byte result, QTResultEntity resultEntity) {
                resultEntity.setProofreadResult(result);
            }
        });
    }

    private void initArtsProofread() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return;

        //  键盘作答逐个添加  遇到手写作答时按科学题处理并结束
        for (int i = 0; i < answerFileList.size(); i++) {

            QTQuestionAnswer qtQuestionAnswer = answerFileList.get(i);
            switch (qtQuestionAnswer.getInputType()) {
                case 2:
                    initKeyboardProofread(i);
                    break;
                case 3:
                    initScienceProofread(mCurrentQuestionEntity.getSelectedIndex());
                    // Returns so that no further answers are handled once a handwriting answer is
                    // reached.
                    return;
            }
        }
    }

    /**
     * -1 means no handwriting row is shown yet, so the first valid index always builds one.
     */
    private int mPreIndex = -1;

    private void initScienceProofread(int position) {
        // Re-selecting the same index does nothing; if the layout is null, mPreIndex is left
        // unchanged so a later call can still build the row.
        if (this.mPreIndex != position) {
            if (mQtProofreadLl != null) {
                mQtProofreadLl.removeAllViews();
                // Only one row is kept: the layout is cleared and the new row is marked selected.
                QTProofreadFactorOld.initAddWriteProofreadLayout(mContext, mQtProofreadLl, position, mCurrentQuestionEntity, true, mQTQuestion.isShowAnswer(), new QTProofreadFactorOld.IQTProofreadCallBack() {
                    @Override
                    public void onProofreadClick(int p, byte r, QTResultEntity entity) {
                        entity.setProofreadResult(r);
                    }
                });
                updateWebViewBtnColor(position);
                // Recorded only after the row is built and the web view is updated.
                this.mPreIndex = position;
            }
        }
    }

    /**
     * 主观题列表数字的颜色
     *
     * @param position 当前选中的位置
     */
    private void updateWebViewBtnColor(int position) {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        // The results come from the question entity held by mQTQuestion, not from
        // mCurrentQuestionEntity.
        SparseArray<QTResultEntity> resultDataSparse = mQTQuestion.getQTQuestionEntity().getResultDataSparse();
        for (int i = 0; i < answerFileList.size(); i++) {
            // Passing a default to get avoids a null result for blanks with no entry; any result
            // other than 0 sends state 0, otherwise -1 is sent.
            byte proofreadResult = resultDataSparse.get(i, new QTResultEntity()).getProofreadResult();
            int b = -1;
            if (proofreadResult != 0) {
                b = 0;
            }
            // Makes one call per blank; for example, selected 2 with blank 0 corrected loads
            // javascript:updateBackgroundImage(2,0,0).
            String format = "javascript:updateBackgroundImage(" + position + "," + i + "," + b + ")";
            mStemView.load(format);
        }
    }

    private void initReadingProofread() {
    }

    private void initListeningProofread() {
        // 添加底部的听力操作
        listeningOperation(mQtProofreadLl);
    }

    @Override
    public void change(int position, int status) {
        // The base handling runs first; only arts (5) and science (6) then rebuild the row,
        // treating status as the blank index.
        super.change(position, status);
        if (mQuestionContent == null) return;
        int questionSystemType = mQuestionContent.getQuestionSystemType();
        if (questionSystemType == 6 || questionSystemType == 5) {
            if (mQtProofreadLl != null) {
                initScienceProofread(status);
            }
        }

    }
}
