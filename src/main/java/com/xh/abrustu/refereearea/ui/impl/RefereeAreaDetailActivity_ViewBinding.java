/*
 * Connects RefereeAreaDetailActivity's view fields to the views under a root and wires six click
 * targets to the activity's onClick; unbind reverses both. Views that are both a field and a click
 * target are found once with findRequiredView and then cast to their field type, so one lookup
 * serves both. Every click listener is a DebouncingOnClickListener that forwards the clicked view
 * to target.onClick. The six clicked views are also kept in this object's own fields, because two
 * of them, tv_exit and tv_submit, have no field on the activity and unbind still needs them to
 * drop their listeners.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.view.View;
import android.view.ViewStub;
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
import com.xh.abrustu.R;
import com.xh.questiontype.QTQuestionView;

public class RefereeAreaDetailActivity_ViewBinding implements Unbinder {
  private RefereeAreaDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose.
   */
  private View proofreadTipView;

  private View questionCorrectedView;

  private View canNotJudgeView;

  private View reportAppealReasonView;

  private View exitView;

  private View submitView;

  public RefereeAreaDetailActivity_ViewBinding(RefereeAreaDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(4117);
    AppMethodBeat.o(4117);
  }

  public RefereeAreaDetailActivity_ViewBinding(final RefereeAreaDetailActivity target,
      View source) {
    AppMethodBeat.i(4119);
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view fails with a
    // message pointing at both.
    view = Utils.findRequiredView(source, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip' and method 'onClick'");
    target.mTxtResultProofreadTip = Utils.castView(view, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip'", TextView.class);
    proofreadTipView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one is
    // released on the next frame. That gate is shared by all such listeners, so two of these
    // buttons cannot both fire in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4246);
        target.onClick(p0);
        AppMethodBeat.o(4246);
      }
    });
    // Plain fields are found and cast in one call, which throws if the view is missing or is of
    // another type.
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", RelativeLayout.class);
    target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", FrameLayout.class);
    // This ID, and qt_question_view below, come from com.xh.abrutchrank.R rather than this
    // module's R, so they must exist in that module's resources.
    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicExplain = Utils.findRequiredViewAsType(source, R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
    target.mTxtTopicDraftBook = Utils.findRequiredViewAsType(source, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
    target.mTxtTopicRefereeReport = Utils.findRequiredViewAsType(source, R.id.txt_topic_referee_report, "field 'mTxtTopicRefereeReport'", TextView.class);
    target.mTxtQuestionAppeal = Utils.findRequiredViewAsType(source, R.id.questionAppeal, "field 'mTxtQuestionAppeal'", TextView.class);
    target.mTvAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'mTvAppealReason'", TextView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.layoutProblemView = Utils.findRequiredViewAsType(source, R.id.layout_problem_view, "field 'layoutProblemView'", LinearLayout.class);
    target.mTvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'mTvTitleSub'", TextView.class);
    target.mLayoutTipStartProofread = Utils.findRequiredViewAsType(source, R.id.layout_tip_start_proofread, "field 'mLayoutTipStartProofread'", LinearLayout.class);
    target.mQtQuestionViewPager = Utils.findRequiredViewAsType(source, R.id.qt_question_view_pager, "field 'mQtQuestionViewPager'", ViewPager.class);
    // Bound as a plain View with no type check, unlike the surrounding fields.
    target.mQtQuestionSlidingBlock = Utils.findRequiredView(source, R.id.qt_question_sliding_block, "field 'mQtQuestionSlidingBlock'");
    target.mQtQuestionViewForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_view_for_complex, "field 'mQtQuestionViewForComplex'", QTQuestionView.class);
    target.mQtQuestionLayoutForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_layout_for_complex, "field 'mQtQuestionLayoutForComplex'", FrameLayout.class);
    // Binds the stub itself; once it is inflated the stub leaves the layout, but this field still
    // refers to it.
    target.reloadViewStub = Utils.findRequiredViewAsType(source, R.id.vs_reload_view, "field 'reloadViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.txt_question_corrected, "field 'tvQuestionCorrected' and method 'onClick'");
    target.tvQuestionCorrected = Utils.castView(view, R.id.txt_question_corrected, "field 'tvQuestionCorrected'", TextView.class);
    questionCorrectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4248);
        target.onClick(p0);
        AppMethodBeat.o(4248);
      }
    });
    target.questionTipText = Utils.findRequiredViewAsType(source, R.id.questionTipText, "field 'questionTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_not_judge, "field 'tvCanNotJudge' and method 'onClick'");
    target.tvCanNotJudge = Utils.castView(view, R.id.tv_can_not_judge, "field 'tvCanNotJudge'", TextView.class);
    canNotJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4251);
        target.onClick(p0);
        AppMethodBeat.o(4251);
      }
    });
    target.layoutAppealReason = Utils.findRequiredViewAsType(source, R.id.layout_appeal_reason, "field 'layoutAppealReason'", LinearLayout.class);
    target.layoutAppealReasonContainer = Utils.findRequiredViewAsType(source, R.id.layout_appeal_reason_container, "field 'layoutAppealReasonContainer'", LinearLayout.class);
    target.tvAppealType = Utils.findRequiredViewAsType(source, R.id.tv_appeal_type, "field 'tvAppealType'", TextView.class);
    target.imgResultBg = Utils.findRequiredViewAsType(source, R.id.img_result_bg, "field 'imgResultBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_appeal_reason, "field 'tvReportAppealReason' and method 'onClick'");
    target.tvReportAppealReason = Utils.castView(view, R.id.tv_report_appeal_reason, "field 'tvReportAppealReason'", TextView.class);
    reportAppealReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4116);
        target.onClick(p0);
        AppMethodBeat.o(4116);
      }
    });
    // tv_exit and tv_submit get listeners only; no activity field refers to them, so exitView and
    // submitView are the only handles unbind has.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4118);
        target.onClick(p0);
        AppMethodBeat.o(4118);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4121);
        target.onClick(p0);
        AppMethodBeat.o(4121);
      }
    });
    AppMethodBeat.o(4119);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4120);
    RefereeAreaDetailActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4120);
      throw illegalStateException;
    }
    this.target = null;

    // Nulling the activity's fields stops it from keeping the view tree reachable after unbind;
    // any later access to them sees null.
    target.mTxtResultProofreadTip = null;
    target.mLayoutResult = null;
    target.mLayoutHeadView = null;
    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicExplain = null;
    target.mTxtTopicDraftBook = null;
    target.mTxtTopicRefereeReport = null;
    target.mTxtQuestionAppeal = null;
    target.mTvAppealReason = null;
    target.mQtQuestionView = null;
    target.layoutProblemView = null;
    target.mTvTitleSub = null;
    target.mLayoutTipStartProofread = null;
    target.mQtQuestionViewPager = null;
    target.mQtQuestionSlidingBlock = null;
    target.mQtQuestionViewForComplex = null;
    target.mQtQuestionLayoutForComplex = null;
    target.reloadViewStub = null;
    target.tvQuestionCorrected = null;
    target.questionTipText = null;
    target.tvCanNotJudge = null;
    target.layoutAppealReason = null;
    target.layoutAppealReasonContainer = null;
    target.tvAppealType = null;
    target.imgResultBg = null;
    target.tvReportAppealReason = null;

    // Removing each listener also drops the listener's reference to target, and the holder fields
    // are then cleared.
    proofreadTipView.setOnClickListener(null);
    proofreadTipView = null;
    questionCorrectedView.setOnClickListener(null);
    questionCorrectedView = null;
    canNotJudgeView.setOnClickListener(null);
    canNotJudgeView = null;
    reportAppealReasonView.setOnClickListener(null);
    reportAppealReasonView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    AppMethodBeat.o(4120);
  }
}
