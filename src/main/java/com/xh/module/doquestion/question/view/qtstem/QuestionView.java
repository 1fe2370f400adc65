/*
 * A question view that builds its own hierarchy in init. An inflated base layout's qt_root holds a
 * StemView at index 0 and a vertical scene root after it, and a separate scroll content root is
 * added below the base layout. The cannotDraw flag is pushed to the current StemView whenever it
 * is set or a stem view is created or replaced. From the second question on, setQuestion swaps in
 * a fresh StemView before the base class handles the question. initSceneQuestion decides whether
 * the scroll header shows and whether the scene goes into the scroll content root or the plain
 * scene root.
 */
package com.xh.module.doquestion.question.view.qtstem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xh.module.doquestion.R;
import com.xh.module.doquestion.question.factory.ProofreadFactor;
import com.xh.questiontype.AbsSceneFactory;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.widget.ScrollHeaderLayout;

public class QuestionView extends QTQuestionView {

    /**
     * Kept here so each StemView created later can receive it as well.
     */
    private boolean cannotDraw = false;
    private LinearLayout qtRoot;

    /**
     * Only consulted for questions whose system type is 1.
     */
    private boolean cannotShowScrollHeaderOfChoice = false;


    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies at once to the current stem view and to any stem view created later.
     */
    public void setCannotDraw(boolean cannotDraw) {
        this.cannotDraw = cannotDraw;
        setStemCannotDraw();
    }

    public void setCannotShowScrollHeaderOfChoice(boolean cannotShowScrollHeaderOfChoice) {
        this.cannotShowScrollHeaderOfChoice = cannotShowScrollHeaderOfChoice;
    }

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setQuestion(QTQuestion question, AbsSceneFactory baseSceneFactory) throws Exception {
        // Only when a question was already shown; index 0 of qtRoot is the stem view placed first
        // in init, and it is replaced at the same index at full size.
        if (this.mQuestion != null && qtRoot != null) {
            qtRoot.removeViewAt(0);
            mQTStemView = new StemView(getContext());
            qtRoot.addView(mQTStemView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Both the replacement and the flag are done before super.setQuestion runs.
        setStemCannotDraw();
        super.setQuestion(question, baseSceneFactory);
    }

    private void setStemCannotDraw() {
        // Only a StemView carries the flag; other stem types are left untouched.
        if (mQTStemView != null && mQTStemView instanceof StemView) {
            ((StemView) mQTStemView).setCannotDraw(cannotDraw);
        }
    }

    @Override
    protected void init(Context context) {
        setOrientation(VERTICAL);
        // Inflated without a parent, then added to this layout with default params.
        FrameLayout baseView = (FrameLayout) inflate(context, R.layout.dqt_layout_qt_layout_question, null);
        addView(baseView);
        qtRoot = (LinearLayout) baseView.findViewById(R.id.qt_root);
        // Order in qtRoot matters: the stem goes in first at index 0, which setQuestion relies on,
        // and the scene root follows.
        mQTStemView = new StemView(context);
        setStemCannotDraw();
        qtRoot.addView(mQTStemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mQTSceneRoot = new LinearLayout(context);
        mQTSceneRoot.setOrientation(VERTICAL);
        qtRoot.addView(mQTSceneRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mQTScrollHeader = (ScrollHeaderLayout) baseView.findViewById(R.id.qt_scroll_layout);

        // Added directly to this view after the base layout, outside qtRoot.
        mQTSceneScrollContentRoot = new FrameLayout(context);
        addView(mQTSceneScrollContentRoot);

        QTHWHelper.release();
    }

    @Override
    protected void initSceneQuestion(QTQuestion questionBean) {
        // Old-style questions keep the base class behaviour unchanged.
        if (questionBean.isOldStyle()) {
            super.initSceneQuestion(questionBean);
            return;
        }
        // For system type 1, the header shows only when the student has revise data or the
        // proofread result is an error, and never when cannotShowScrollHeaderOfChoice is set; all
        // other types show it.
        int randomAnswerArea = questionBean.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
        boolean needShow = true;
        if (1 == randomAnswerArea) {
            // Reads the result stored under key 0 of the sparse result data.
            QTResultEntity resultBean = (QTResultEntity) questionBean.getQTQuestionEntity().getResultDataSparse().get(0);
            String stuReviseData = resultBean.getStuReviseData();
            boolean proofreadError = ProofreadFactor.isProofreadError(ProofreadFactor.getProofreadResult(resultBean));
            if (TextUtils.isEmpty(stuReviseData) && !proofreadError) {
                needShow = false;
            }
            if (cannotShowScrollHeaderOfChoice) {
                needShow = false;
            }
        }

        if (needShow) {
            mQTScrollHeader.setVisibility(VISIBLE);
            // The bottom-margin limit is restored to its default each time the header is shown.
            mQTScrollHeader.resetDefLimitMarginBottom();
        } else {
            mQTScrollHeader.setVisibility(GONE);
        }
        // As in QTQuestionView: with the header shown, the scene goes into the scroll content root.
        mBaseScene.init(needShow ? mQTSceneScrollContentRoot : mQTSceneRoot, mQuestion);
    }

    private void setScrollLayoutHeight(int height) {
        // Resizes the header's parent rather than the header, by writing its layout-params height
        // in pixels; the parent must be a ViewGroup whose params are already set.
        ViewGroup vg = (ViewGroup) mQTScrollHeader.getParent();
        ViewGroup.LayoutParams params = vg.getLayoutParams();
        params.height = height;
        vg.setLayoutParams(params);
    }

    public interface OnQuestionViewCallback {
        void onClickSimilarQuestions();
    }

}
