/*
 * Finds every view the exercise activity uses under one root view, stores each in a field of the
 * activity, and gives eleven of them click listeners that all call the activity's single
 * onViewClicked method. The two-argument constructor does all lookups in one pass and fails at
 * once if a required id is missing or its view has a different type. unbind undoes that work by
 * nulling the activity's view fields and removing the stored listeners, and a binding may be
 * unbound only once. Each method is wrapped in paired AppMethodBeat.i and AppMethodBeat.o calls
 * that use the same numeric argument.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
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
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.RoundRectProgressbar;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

/**
 * Holds the activity it bound, plus one reference to each view that got a click listener, so that
 * unbind can later remove those listeners.
 */
public class DoExerciseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and treats a null value as a
     * sign that the bindings were already cleared.
     */
    private DoExerciseActivity target;

    /**
     * Each View field below stores one clickable view that the constructor wires up. unbind needs
     * these references to call setOnClickListener(null), even for iv_pen, whose view is never
     * stored in the activity.
     */
    private View ivBackView;
    private View ivToolView;
    private View ivLineView;
    private View ivEraserView;
    private View txtTopicDraftBookView;
    private View txtTopicExplainView;
    private View txtTopicCollectView;
    private View txtResultProofreadTipView;
    private View txtTopicLectureView;
    private View ivIvTextSettingView;
    private View ivPenView;

    /**
     * Binds against the window's decor view, so every id is searched in the activity's whole view
     * tree. The window must already have a content view, or the required lookups fail.
     */
    public DoExerciseActivity_ViewBinding(DoExerciseActivity target) {
        // The call to this(...) must come first in a Java constructor, so the trace marker below
        // runs only after every view has been bound. Its i/o pair therefore brackets nothing.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(103119);
        AppMethodBeat.o(103119);
    }

    /**
     * Takes an explicit root view, so the lookups can run against any view tree that holds these
     * ids.
     */
    public DoExerciseActivity_ViewBinding(final DoExerciseActivity target, View source) {
        AppMethodBeat.i(103147);
        this.target = target;
        // Utils.findRequiredViewAsType throws an IllegalStateException whose message includes the
        // quoted description if the id is absent, or if the view is not the given class. A layout
        // without any one of these ids stops the whole binding.
        target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
        View view;
        // For views that also get a listener, the code first fetches the view untyped, then casts
        // it, so the same View reference can be kept for unbinding. The description names both the
        // field and the method, for the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Keeps the untyped reference. unbind clears the listener through this field, not through
        // the activity's field, which unbind sets to null before it reaches the listeners.
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable posted to
        // the main thread has run. A rapid double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(140597);
                // Every listener in this constructor forwards to this one method, so onViewClicked
                // must tell the clicked views apart, for example by v.getId().
                target.onViewClicked(v);
                AppMethodBeat.o(140597);
            }
        });
        // No listener is set for submit here, so any click handling for mTvSubmit must be set up
        // elsewhere.
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tool, "field 'mIvTool' and method 'onViewClicked'");
        target.mIvTool = Utils.castView(view, R.id.iv_tool, "field 'mIvTool'", ImageView.class);
        ivToolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(116698);
                target.onViewClicked(v);
                AppMethodBeat.o(116698);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine' and method 'onViewClicked'");
        target.mIvLine = Utils.castView(view, R.id.iv_line, "field 'mIvLine'", ImageView.class);
        ivLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(147265);
                target.onViewClicked(v);
                AppMethodBeat.o(147265);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mIvEraser' and method 'onViewClicked'");
        target.mIvEraser = Utils.castView(view, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
        ivEraserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(147008);
                target.onViewClicked(v);
                AppMethodBeat.o(147008);
            }
        });
        // These four views are only located and stored. None of them gets a listener.
        target.mIvDraftHandler = Utils.findRequiredViewAsType(source, R.id.iv_draft_handler, "field 'mIvDraftHandler'", ImageView.class);
        target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
        target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
        target.mTxtTopicScore = Utils.findRequiredViewAsType(source, R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook' and method 'onViewClicked'");
        target.mTxtTopicDraftBook = Utils.castView(view, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
        txtTopicDraftBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(146906);
                target.onViewClicked(v);
                AppMethodBeat.o(146906);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_topic_explain, "field 'mTxtTopicExplain' and method 'onViewClicked'");
        target.mTxtTopicExplain = Utils.castView(view, R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
        txtTopicExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(140821);
                target.onViewClicked(v);
                AppMethodBeat.o(140821);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_topic_collect, "field 'mTxtTopicCollect' and method 'onViewClicked'");
        // The "Txt" in the name does not match the check: the view with id txt_topic_collect must
        // be an ImageView, or castView throws.
        target.mTxtTopicCollect = Utils.castView(view, R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
        txtTopicCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(113690);
                target.onViewClicked(v);
                AppMethodBeat.o(113690);
            }
        });
        target.mImgResultBg = Utils.findRequiredViewAsType(source, R.id.img_result_bg, "field 'mImgResultBg'", ImageView.class);
        target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'mTxtResult'", TextView.class);
        target.mTxtResultScore = Utils.findRequiredViewAsType(source, R.id.txt_result_score, "field 'mTxtResultScore'", TextView.class);
        target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", RelativeLayout.class);
        target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", FrameLayout.class);
        // The proofread tip is a clickable TextView. Its clicks arrive at the same onViewClicked
        // as the toolbar icons.
        view = Utils.findRequiredView(source, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip' and method 'onViewClicked'");
        target.mTxtResultProofreadTip = Utils.castView(view, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip'", TextView.class);
        txtResultProofreadTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(148092);
                target.onViewClicked(v);
                AppMethodBeat.o(148092);
            }
        });
        // mTxtTopicAnswerForDebug is required like every other view, so the layout must contain
        // txt_topic_answer_for_debug even when nothing shows it.
        target.mTxtTopicAnswerForDebug = Utils.findRequiredViewAsType(source, R.id.txt_topic_answer_for_debug, "field 'mTxtTopicAnswerForDebug'", TextView.class);
        target.mLayoutTipStartProofread = Utils.findRequiredViewAsType(source, R.id.layout_tip_start_proofread, "field 'mLayoutTipStartProofread'", LinearLayout.class);
        target.mTxtTopicType = Utils.findRequiredViewAsType(source, R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture' and method 'onViewClicked'");
        // Like the collect view, txt_topic_lecture is checked as an ImageView despite its
        // Txt-prefixed field name.
        target.mTxtTopicLecture = Utils.castView(view, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
        txtTopicLectureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(144537);
                target.onViewClicked(v);
                AppMethodBeat.o(144537);
            }
        });
        target.mQtQuestionViewPager = Utils.findRequiredViewAsType(source, R.id.qt_question_view_pager, "field 'mQtQuestionViewPager'", ViewPager.class);
        // The sliding block is bound as a plain View with no type check, so any view class under
        // that id is accepted.
        target.mQtQuestionSlidingBlock = Utils.findRequiredView(source, R.id.qt_question_sliding_block, "field 'mQtQuestionSlidingBlock'");
        target.mQtQuestionViewForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_view_for_complex, "field 'mQtQuestionViewForComplex'", QTQuestionView.class);
        target.mQtQuestionLayoutForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_layout_for_complex, "field 'mQtQuestionLayoutForComplex'", FrameLayout.class);
        target.mTvContinuousRights = Utils.findRequiredViewAsType(source, R.id.tv_continuous_rights, "field 'mTvContinuousRights'", TextView.class);
        // The field name starts with mRl, but the id it is bound from is layout_surprise_question.
        // The view must be a RelativeLayout.
        target.mRlSurpriseQuestion = Utils.findRequiredViewAsType(source, R.id.layout_surprise_question, "field 'mRlSurpriseQuestion'", RelativeLayout.class);
        target.mTvSurpriseMarks = Utils.findRequiredViewAsType(source, R.id.tv_surprise_marks, "field 'mTvSurpriseMarks'", TextView.class);
        target.mPbSurpriseTimeLimit = Utils.findRequiredViewAsType(source, R.id.pb_surprise_time_limit, "field 'mPbSurpriseTimeLimit'", RoundRectProgressbar.class);
        target.mIvSurpriseBg = Utils.findRequiredViewAsType(source, R.id.iv_surprise_bg, "field 'mIvSurpriseBg'", ImageView.class);
        target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
        target.txtTopicObjection = Utils.findRequiredViewAsType(source, R.id.txt_topic_objection, "field 'txtTopicObjection'", TextView.class);
        target.mLayoutContinuousRights = Utils.findRequiredViewAsType(source, R.id.layout_continuous_rights, "field 'mLayoutContinuousRights'", LinearLayout.class);
        target.mImgMultiSelect = Utils.findRequiredViewAsType(source, R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
        target.mImgDoProblem = Utils.findRequiredViewAsType(source, R.id.img_do_problem, "field 'mImgDoProblem'", ImageView.class);
        target.mBalloonProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_balloon, "field 'mBalloonProgressbar'", BalloonProgressbar.class);
        // The id iv_text_size_setting maps to the field mIvTextSetting. The stored reference is
        // named ivIvTextSettingView.
        view = Utils.findRequiredView(source, R.id.iv_text_size_setting, "field 'mIvTextSetting' and method 'onViewClicked'");
        target.mIvTextSetting = Utils.castView(view, R.id.iv_text_size_setting, "field 'mIvTextSetting'", ImageView.class);
        ivIvTextSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(148262);
                target.onViewClicked(v);
                AppMethodBeat.o(148262);
            }
        });
        // The handwriting view must be a DoExerciseHandwritingView, and txt_explain must be an
        // XHRichText. A plain TextView under either id fails the cast.
        target.handwritingView = Utils.findRequiredViewAsType(source, R.id.handwritingView, "field 'handwritingView'", DoExerciseHandwritingView.class);
        target.explanParent = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'explanParent'", LinearLayout.class);
        target.tvExplanParent = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'tvExplanParent'", XHRichText.class);
        target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
        // iv_pen is the only view bound for its listener alone. The activity gets no field for it,
        // so ivPenView is the only reference this binding keeps.
        view = Utils.findRequiredView(source, R.id.iv_pen, "method 'onViewClicked'");
        ivPenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(148474);
                target.onViewClicked(v);
                AppMethodBeat.o(148474);
            }
        });
        // This marker closes the i(103147) call at the start of the constructor. It is reached
        // only if every lookup succeeded, because any failed lookup throws first.
        AppMethodBeat.o(103147);
    }

    /**
     * Releases everything the constructor set up. Call it once, when the activity's views are no
     * longer needed, such as when it is destroyed.
     */
    @Override
    public void unbind() {
        AppMethodBeat.i(103158);
        // A local copy is taken so that the field can be set to null before the activity's fields
        // are cleared through the local.
        DoExerciseActivity target = this.target;
        // A second call finds target null and throws instead of clearing again. This null check is
        // what makes unbinding a one-time operation.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The trace marker is closed before the throw, so the i/o pair for this method stays
            // balanced on the error path as well.
            AppMethodBeat.o(103158);
            throw e;
        }
        // Clearing the field first marks this binding as used, and it drops the binding's link to
        // the activity.
        this.target = null;

        // Each view field the constructor assigned on the activity is set back to null, so the
        // activity no longer holds those views. From here on, code that reads these fields sees
        // null.
        target.mQtQuestionView = null;
        target.mIvBack = null;
        target.mTvSubmit = null;
        target.mIvTool = null;
        target.mIvLine = null;
        target.mIvEraser = null;
        target.mIvDraftHandler = null;
        target.mTxtTopicIndex = null;
        target.mTxtTopicDifficulty = null;
        target.mTxtTopicScore = null;
        target.mTxtTopicDraftBook = null;
        target.mTxtTopicExplain = null;
        target.mTxtTopicCollect = null;
        target.mImgResultBg = null;
        target.mTxtResult = null;
        target.mTxtResultScore = null;
        target.mLayoutResult = null;
        target.mLayoutHeadView = null;
        target.mTxtResultProofreadTip = null;
        target.mTxtTopicAnswerForDebug = null;
        target.mLayoutTipStartProofread = null;
        target.mTxtTopicType = null;
        target.mTxtTopicLecture = null;
        target.mQtQuestionViewPager = null;
        target.mQtQuestionSlidingBlock = null;
        target.mQtQuestionViewForComplex = null;
        target.mQtQuestionLayoutForComplex = null;
        target.mTvContinuousRights = null;
        target.mRlSurpriseQuestion = null;
        target.mTvSurpriseMarks = null;
        target.mPbSurpriseTimeLimit = null;
        target.mIvSurpriseBg = null;
        target.mTvCountdown = null;
        target.txtTopicObjection = null;
        target.mLayoutContinuousRights = null;
        target.mImgMultiSelect = null;
        target.mImgDoProblem = null;
        target.mBalloonProgressbar = null;
        target.mIvTextSetting = null;
        target.handwritingView = null;
        target.explanParent = null;
        target.tvExplanParent = null;
        target.tvExplainTitle = null;

        // The listeners are removed through the stored references, since the activity fields above
        // are already null. Each inner listener holds the activity, so removing it stops a clicked
        // view from reaching a finished activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivToolView.setOnClickListener(null);
        ivToolView = null;
        ivLineView.setOnClickListener(null);
        ivLineView = null;
        ivEraserView.setOnClickListener(null);
        ivEraserView = null;
        txtTopicDraftBookView.setOnClickListener(null);
        txtTopicDraftBookView = null;
        txtTopicExplainView.setOnClickListener(null);
        txtTopicExplainView = null;
        txtTopicCollectView.setOnClickListener(null);
        txtTopicCollectView = null;
        txtResultProofreadTipView.setOnClickListener(null);
        txtResultProofreadTipView = null;
        txtTopicLectureView.setOnClickListener(null);
        txtTopicLectureView = null;
        ivIvTextSettingView.setOnClickListener(null);
        ivIvTextSettingView = null;
        // ivPenView is detached the same way, even though the activity never had a field for this
        // view.
        ivPenView.setOnClickListener(null);
        ivPenView = null;
        // This marker closes the method's trace pair on the normal return path.
        AppMethodBeat.o(103158);
    }
}
