/*
 * Connects a DoAncientExerciseActivity to the views of its layout: it looks up each required view
 * by resource id, stores it in the activity's fields, and routes every clickable view to the
 * activity's single onViewClicked handler. The constructor does all lookups in one pass and fails
 * fast if a required view is missing or has an unexpected type. It also keeps a reference to each
 * view that received a listener. unbind must run once, after binding, and undoes both steps so the
 * activity no longer holds its views and the views no longer call back into the activity.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

/**
 * Implements ButterKnife's Unbinder, so callers can release the bindings by calling unbind() on
 * the object returned when the activity is bound.
 */
public class DoAncientExerciseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private DoAncientExerciseActivity target;

    /**
     * Each of these ten fields keeps a view that got a click listener, so unbind can detach that
     * listener even for views the activity stores in no field of its own.
     */
    private View view671;
    private View view675;
    private View view676;
    private View view700;
    private View view701;
    private View view702;
    private View view703;
    private View view718;
    private View view724;
    private View view727;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window, including the content the activity set.
     */
    public DoAncientExerciseActivity_ViewBinding(DoAncientExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
        // The trace enter/exit pair comes after the delegating this(...) call because Java
        // requires that call to be first, so this pair brackets no work of its own.
        AppMethodBeat.i(142569);
        AppMethodBeat.o(142569);
    }

    /**
     * The order of lookups follows the field list and does not matter for correctness, but the
     * first missing or mistyped view aborts the constructor and leaves later fields unset.
     */
    public DoAncientExerciseActivity_ViewBinding(final DoAncientExerciseActivity target, View source) {
        AppMethodBeat.i(142574);
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method in this
        // description string if the id is absent under source; this covers layouts that lack a
        // view the activity expects.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if it is another type, instead of failing later at the first use of the field.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Stored so unbind can call setOnClickListener(null) on this exact view.
        view671 = view;
        // The debouncing listener drops a click that arrives while another click from any
        // debounced view is still being handled, so rapid double taps do not trigger onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view to the shared handler, which must tell the
                // buttons apart by id; a new clickable view needs a matching branch there.
                AppMethodBeat.i(145435);
                target.onViewClicked(p0);
                AppMethodBeat.o(145435);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which combines
        // the lookup and the type check in one call.
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine' and method 'onViewClicked'");
        target.mIvLine = Utils.castView(view, R.id.iv_line, "field 'mIvLine'", ImageView.class);
        view675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(125601);
                target.onViewClicked(p0);
                AppMethodBeat.o(125601);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mIvEraser' and method 'onViewClicked'");
        target.mIvEraser = Utils.castView(view, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
        view676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(143002);
                target.onViewClicked(p0);
                AppMethodBeat.o(143002);
            }
        });
        target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", FrameLayout.class);
        target.mAncientTxtIntroduction = Utils.findRequiredViewAsType(source, R.id.ancient_txt_introduction, "field 'mAncientTxtIntroduction'", TextView.class);
        target.mAncientFlIntroduction = Utils.findRequiredViewAsType(source, R.id.ancient_fl_introduction, "field 'mAncientFlIntroduction'", FrameLayout.class);
        target.mAncientTxtIntroductionContent = Utils.findRequiredViewAsType(source, R.id.ancient_txt_introduction_content, "field 'mAncientTxtIntroductionContent'", XHRichText.class);
        target.mAncientRlIntroduction = Utils.findRequiredViewAsType(source, R.id.ancient_rl_introduction, "field 'mAncientRlIntroduction'", RelativeLayout.class);
        target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
        target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
        target.mTxtTopicScore = Utils.findRequiredViewAsType(source, R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
        target.mTxtTopicType = Utils.findRequiredViewAsType(source, R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_topic_explain, "field 'mTxtTopicExplain' and method 'onViewClicked'");
        target.mTxtTopicExplain = Utils.castView(view, R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
        view700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(108400);
                target.onViewClicked(p0);
                AppMethodBeat.o(108400);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture' and method 'onViewClicked'");
        target.mTxtTopicLecture = Utils.castView(view, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
        view701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(141829);
                target.onViewClicked(p0);
                AppMethodBeat.o(141829);
            }
        });
        target.mTxtTopicAnswerForDebug = Utils.findRequiredViewAsType(source, R.id.txt_topic_answer_for_debug, "field 'mTxtTopicAnswerForDebug'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_topic_collect, "field 'mTxtTopicCollect' and method 'onViewClicked'");
        target.mTxtTopicCollect = Utils.castView(view, R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
        view702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(144751);
                target.onViewClicked(p0);
                AppMethodBeat.o(144751);
            }
        });
        target.mTxtTopicObjection = Utils.findRequiredViewAsType(source, R.id.txt_topic_objection, "field 'mTxtTopicObjection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook' and method 'onViewClicked'");
        target.mTxtTopicDraftBook = Utils.castView(view, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
        view703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(128240);
                target.onViewClicked(p0);
                AppMethodBeat.o(128240);
            }
        });
        target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
        target.mQtQuestionViewForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_view_for_complex, "field 'mQtQuestionViewForComplex'", QTQuestionView.class);
        // Looked up without a type argument, so the field receives a plain View and no cast check
        // is done.
        target.mQtQuestionSlidingBlock = Utils.findRequiredView(source, R.id.qt_question_sliding_block, "field 'mQtQuestionSlidingBlock'");
        target.mQtQuestionLayoutForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_layout_for_complex, "field 'mQtQuestionLayoutForComplex'", FrameLayout.class);
        target.mQtQuestionViewPager = Utils.findRequiredViewAsType(source, R.id.qt_question_view_pager, "field 'mQtQuestionViewPager'", ViewPager.class);
        target.mIvDraftHandler = Utils.findRequiredViewAsType(source, R.id.iv_draft_handler, "field 'mIvDraftHandler'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ancient_btn_start_break_through, "field 'ancientBtnStartBreakThrough' and method 'onViewClicked'");
        target.ancientBtnStartBreakThrough = Utils.castView(view, R.id.ancient_btn_start_break_through, "field 'ancientBtnStartBreakThrough'", Button.class);
        view718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(143385);
                target.onViewClicked(p0);
                AppMethodBeat.o(143385);
            }
        });
        target.mLLTopicInfo = Utils.findRequiredViewAsType(source, R.id.ll_topic_info, "field 'mLLTopicInfo'", LinearLayout.class);
        target.mAncientLLDoProblemIml = Utils.findRequiredViewAsType(source, R.id.ancient_ll_do_problem_iml, "field 'mAncientLLDoProblemIml'", LinearLayout.class);
        target.ancientTxtLevel = Utils.findRequiredViewAsType(source, R.id.ancient_txt_level, "field 'ancientTxtLevel'", TextView.class);
        target.ancientTxtTranslateNum = Utils.findRequiredViewAsType(source, R.id.ancient_txt_translate_num, "field 'ancientTxtTranslateNum'", TextView.class);
        target.ancientIvLamp = Utils.findRequiredViewAsType(source, R.id.ancient_iv_lamp, "field 'ancientIvLamp'", ImageView.class);
        target.ancientIvFruitMachineBg = Utils.findRequiredViewAsType(source, R.id.ancient_iv_fruit_machine_bg, "field 'ancientIvFruitMachineBg'", ImageView.class);
        target.ancientIvFruitMachine = Utils.findRequiredViewAsType(source, R.id.ancient_iv_fruit_machine, "field 'ancientIvFruitMachine'", ImageView.class);
        target.ancientFlHeadInfo = Utils.findRequiredViewAsType(source, R.id.ancient_fl_head_info, "field 'ancientFlHeadInfo'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_text_size_setting, "field 'mIvTextsizeSetting' and method 'onViewClicked'");
        target.mIvTextsizeSetting = Utils.castView(view, R.id.iv_text_size_setting, "field 'mIvTextsizeSetting'", ImageView.class);
        view724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(129713);
                target.onViewClicked(p0);
                AppMethodBeat.o(129713);
            }
        });
        target.handwritingView = Utils.findRequiredViewAsType(source, R.id.handwritingView, "field 'handwritingView'", DoExerciseHandwritingView.class);
        // This view is bound only for its click and is stored in no activity field, so view727 is
        // the only reference to it that unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_pen, "method 'onViewClicked'");
        view727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(132208);
                target.onViewClicked(p0);
                AppMethodBeat.o(132208);
            }
        });
        // Closes the trace pair opened at the start; it runs only when every lookup succeeded,
        // because a throw from a lookup skips it.
        AppMethodBeat.o(142574);
    }

    /**
     * Clears the activity's view fields and detaches every listener set in the constructor; it
     * throws if called twice.
     */
    @Override
    public void unbind() {
        AppMethodBeat.i(142578);
        // Copied to a local so the field can be cleared before the rest of the method runs, while
        // the activity is still reachable for nulling its fields.
        DoAncientExerciseActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // Closes the trace pair before throwing, so enter and exit stay matched on this
            // failing path as well.
            AppMethodBeat.o(142578);
            throw e;
        }
        // Cleared first, so any later call to unbind sees null and throws instead of nulling
        // fields twice or dereferencing already-cleared view fields.
        this.target = null;

        // Nulling each stored view releases the activity's references to the view tree; the
        // activity must not touch these fields after unbind or it will get a NullPointerException.
        target.mIvBack = null;
        target.mTvSubmit = null;
        target.mIvLine = null;
        target.mIvEraser = null;
        target.mLayoutHeadView = null;
        target.mAncientTxtIntroduction = null;
        target.mAncientFlIntroduction = null;
        target.mAncientTxtIntroductionContent = null;
        target.mAncientRlIntroduction = null;
        target.mTxtTopicIndex = null;
        target.mTxtTopicDifficulty = null;
        target.mTxtTopicScore = null;
        target.mTxtTopicType = null;
        target.mTxtTopicExplain = null;
        target.mTxtTopicLecture = null;
        target.mTxtTopicAnswerForDebug = null;
        target.mTxtTopicCollect = null;
        target.mTxtTopicObjection = null;
        target.mTxtTopicDraftBook = null;
        target.mQtQuestionView = null;
        target.mQtQuestionViewForComplex = null;
        target.mQtQuestionSlidingBlock = null;
        target.mQtQuestionLayoutForComplex = null;
        target.mQtQuestionViewPager = null;
        target.mIvDraftHandler = null;
        target.ancientBtnStartBreakThrough = null;
        target.mLLTopicInfo = null;
        target.mAncientLLDoProblemIml = null;
        target.ancientTxtLevel = null;
        target.ancientTxtTranslateNum = null;
        target.ancientIvLamp = null;
        target.ancientIvFruitMachineBg = null;
        target.ancientIvFruitMachine = null;
        target.ancientFlHeadInfo = null;
        target.mIvTextsizeSetting = null;
        target.handwritingView = null;

        // Removing the listener stops a view that outlives the activity from calling onViewClicked
        // on it, and then the binding's own reference is dropped.
        view671.setOnClickListener(null);
        view671 = null;
        view675.setOnClickListener(null);
        view675 = null;
        view676.setOnClickListener(null);
        view676 = null;
        view700.setOnClickListener(null);
        view700 = null;
        view701.setOnClickListener(null);
        view701 = null;
        view702.setOnClickListener(null);
        view702 = null;
        view703.setOnClickListener(null);
        view703 = null;
        view718.setOnClickListener(null);
        view718 = null;
        view724.setOnClickListener(null);
        view724 = null;
        // The last listener cleared is the one on the pen view, whose reference exists only in
        // this binding.
        view727.setOnClickListener(null);
        view727 = null;
        AppMethodBeat.o(142578);
    }
}
