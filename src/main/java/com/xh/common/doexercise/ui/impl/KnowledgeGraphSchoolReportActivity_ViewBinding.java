/*
 * Connects KnowledgeGraphSchoolReportActivity's view fields to the views of its layout and sends
 * clicks on eight of those views to the activity's onViewClicked. The constructor looks up each id
 * under the given root view, casts the view to the field's type and assigns it on the target. For
 * each clickable view it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses this once: it clears the target's fields, detaches every listener it attached and drops
 * its references, so this object no longer keeps the activity or its views reachable.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

/**
 * Holds the target and the eight clickable views from construction until unbind. The target field
 * also records whether unbind has already run.
 */
public class KnowledgeGraphSchoolReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null here makes a second unbind fail
   * instead of repeating the work.
   */
  private KnowledgeGraphSchoolReportActivity target;

  /**
   * Kept only so unbind can remove the listener. The target's own field for the same view is
   * nulled separately, so without this reference the listener would stay attached.
   */
  private View txtInfoSubjectTopicView;
  private View txtAchieveKnowledgeGraphView;
  private View txtAchieveDoExerciseConditionView;
  private View btnPlayAgainView;
  private View btnWatchProblemView;
  private View layoutContinuityScoreView;
  private View btnWatchQuestionsView;
  private View layoutCommentView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, otherwise the required lookups fail.
   */
  public KnowledgeGraphSchoolReportActivity_ViewBinding(KnowledgeGraphSchoolReportActivity target) {
    // Java requires the delegating call to come first, so all binding happens before this
    // constructor's own trace enter/exit pair, which then wraps no work.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(136421);
    AppMethodBeat.o(136421);
  }

  public KnowledgeGraphSchoolReportActivity_ViewBinding(final KnowledgeGraphSchoolReportActivity target,
      View source) {
    // Matrix trace enter call; its matching exit is the last statement of this constructor.
    AppMethodBeat.i(136435);
    this.target = target;

    // Reused for each clickable view. It holds the uncast view so the same object can be cast into
    // the target's field, stored for unbind and given a listener.
    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // under source, and the typed variant also throws when the view is not of the given class.
    // Steps run in order, so a failure leaves the earlier fields assigned and the later fields and
    // listeners unset.
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mTxtAchieveKnowledgeGraphNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_node_info, "field 'mTxtAchieveKnowledgeGraphNodeInfo'", TextView.class);
    target.mTxtAchieveScore = Utils.findRequiredViewAsType(source, R.id.txt_achieve_score, "field 'mTxtAchieveScore'", TextView.class);
    target.mTxtAchieveSurpriseScore = Utils.findRequiredViewAsType(source, R.id.txt_achieve_surprise_score, "field 'mTxtAchieveSurpriseScore'", TextView.class);
    target.mTxtAchieveContinuousScore = Utils.findRequiredViewAsType(source, R.id.txt_achieve_continuous_score, "field 'mTxtAchieveContinuousScore'", TextView.class);
    target.mLlAchieveTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_achieve_top_layout, "field 'mLlAchieveTopLayout'", LinearLayout.class);
    target.mTxtAchieveLevelScoreInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_level_score_info, "field 'mTxtAchieveLevelScoreInfo'", TextView.class);
    target.mTxtAchieveLevelScore = Utils.findRequiredViewAsType(source, R.id.txt_achieve_level_score, "field 'mTxtAchieveLevelScore'", TextView.class);
    target.mTxtConsumingTime = Utils.findRequiredViewAsType(source, R.id.txt_consuming_time, "field 'mTxtConsumingTime'", TextView.class);
    target.mTxtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'mTxtAccuracy'", TextView.class);
    target.mTxtAccuracyLabel = Utils.findRequiredViewAsType(source, R.id.txt_accuracy_label, "field 'mTxtAccuracyLabel'", TextView.class);
    target.mTxtReachToStandard = Utils.findRequiredViewAsType(source, R.id.txt_reach_to_standard, "field 'mTxtReachToStandard'", TextView.class);
    target.mLayoutEnglishInfo = Utils.findRequiredViewAsType(source, R.id.layout_english_info, "field 'mLayoutEnglishInfo'", LinearLayout.class);
    target.mTxtScoreOfWaitJudge = Utils.findRequiredViewAsType(source, R.id.txt_score_of_wait_judge, "field 'mTxtScoreOfWaitJudge'", TextView.class);
    target.mLayoutAchieveSubjectTopic = Utils.findRequiredViewAsType(source, R.id.layout_achieve_subject_topic, "field 'mLayoutAchieveSubjectTopic'", FrameLayout.class);
    // Clickable views take three steps: find without a cast, cast into the field, then remember
    // the raw view. The description names both the field and onViewClicked, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic' and method 'onViewClicked'");
    target.mTxtInfoSubjectTopic = Utils.castView(view, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic'", TextView.class);
    txtInfoSubjectTopicView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // previous one, so a rapid double tap reaches onViewClicked once. Every clickable view passes
    // the clicked view through unchanged, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(145078);
        target.onViewClicked(p0);
        AppMethodBeat.o(145078);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_achieve_knowledge_graph, "field 'mTxtAchieveKnowledgeGraph' and method 'onViewClicked'");
    target.mTxtAchieveKnowledgeGraph = Utils.castView(view, R.id.txt_achieve_knowledge_graph, "field 'mTxtAchieveKnowledgeGraph'", TextView.class);
    txtAchieveKnowledgeGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148288);
        target.onViewClicked(p0);
        AppMethodBeat.o(148288);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "field 'mTxtAchieveDoExerciseCondition' and method 'onViewClicked'");
    target.mTxtAchieveDoExerciseCondition = Utils.castView(view, R.id.txt_achieve_do_exercise_condition, "field 'mTxtAchieveDoExerciseCondition'", TextView.class);
    txtAchieveDoExerciseConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148347);
        target.onViewClicked(p0);
        AppMethodBeat.o(148347);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
    btnPlayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(139613);
        target.onViewClicked(p0);
        AppMethodBeat.o(139613);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted. It gets no
    // listener and so has no stored reference for unbind.
    target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.btn_watch_problem, "field 'mBtnWatchProblem' and method 'onViewClicked'");
    target.mBtnWatchProblem = Utils.castView(view, R.id.btn_watch_problem, "field 'mBtnWatchProblem'", Button.class);
    btnWatchProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(147921);
        target.onViewClicked(p0);
        AppMethodBeat.o(147921);
      }
    });
    target.mFlAchieveDoExerciseCondition = Utils.findRequiredViewAsType(source, R.id.fl_achieve_do_exercise_condition, "field 'mFlAchieveDoExerciseCondition'", FrameLayout.class);
    target.mTxtAchieveLectureCanListen = Utils.findRequiredViewAsType(source, R.id.txt_achieve_lecture_can_listen, "field 'mTxtAchieveLectureCanListen'", TextView.class);
    target.mLlAchieveKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_achieve_knowledge_point, "field 'mLlAchieveKnowledgePoint'", LinearLayout.class);
    target.mTxtAchieveKnowledgeGraphHeadNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_head_node_info, "field 'mTxtAchieveKnowledgeGraphHeadNodeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_continuity_score, "field 'mLayoutContinuityScore' and method 'onViewClicked'");
    target.mLayoutContinuityScore = Utils.castView(view, R.id.layout_continuity_score, "field 'mLayoutContinuityScore'", RelativeLayout.class);
    layoutContinuityScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148661);
        target.onViewClicked(p0);
        AppMethodBeat.o(148661);
      }
    });
    target.mIvQuestionMark = Utils.findRequiredViewAsType(source, R.id.iv_question_mark, "field 'mIvQuestionMark'", ImageView.class);
    target.mLayoutEnglishTimeInfo = Utils.findRequiredViewAsType(source, R.id.layout_english_time_info, "field 'mLayoutEnglishTimeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_watch_questions, "field 'mBtnWatchQuestions' and method 'onViewClicked'");
    target.mBtnWatchQuestions = Utils.castView(view, R.id.btn_watch_questions, "field 'mBtnWatchQuestions'", Button.class);
    btnWatchQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148667);
        target.onViewClicked(p0);
        AppMethodBeat.o(148667);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", ConstraintLayout.class);
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148192);
        target.onViewClicked(p0);
        AppMethodBeat.o(148192);
      }
    });
    target.scoreLabelText = Utils.findRequiredViewAsType(source, R.id.scoreLabelText, "field 'scoreLabelText'", TextView.class);
    // vOld and v_high_school are also plain View lookups, with no cast and no listener.
    target.vOld = Utils.findRequiredView(source, R.id.v_old, "field 'vOld'");
    target.v_high_school = Utils.findRequiredView(source, R.id.v_high_school, "field 'v_high_school'");
    AppMethodBeat.o(136435);
  }

  /**
   * Call at most once, when the views are torn down. Afterwards the activity's bound fields are
   * null and must not be used. Until this runs, each view holds its listener, and each listener
   * holds the target.
   */
  @Override
  public void unbind() {
    AppMethodBeat.i(136442);
    // Copied to a local before the field is nulled, because the field-clearing steps below still
    // need the activity.
    KnowledgeGraphSchoolReportActivity target = this.target;
    if (target == null) {
      // The trace exit is recorded before throwing, so the enter/exit pair stays balanced on this
      // path too.
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(136442);
      throw illegalStateException;
    }
    // Cleared before anything else, so a second call fails at the check above even if a later step
    // here throws.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including those without listeners. A
    // field added to the constructor needs a matching line here, or the activity keeps holding
    // that view.
    target.mFlowTagView = null;
    target.mTxtAchieveKnowledgeGraphNodeInfo = null;
    target.mTxtAchieveScore = null;
    target.mTxtAchieveSurpriseScore = null;
    target.mTxtAchieveContinuousScore = null;
    target.mLlAchieveTopLayout = null;
    target.mTxtAchieveLevelScoreInfo = null;
    target.mTxtAchieveLevelScore = null;
    target.mTxtConsumingTime = null;
    target.mTxtAccuracy = null;
    target.mTxtAccuracyLabel = null;
    target.mTxtReachToStandard = null;
    target.mLayoutEnglishInfo = null;
    target.mTxtScoreOfWaitJudge = null;
    target.mLayoutAchieveSubjectTopic = null;
    target.mTxtInfoSubjectTopic = null;
    target.mTxtAchieveKnowledgeGraph = null;
    target.mTxtAchieveDoExerciseCondition = null;
    target.mBtnPlayAgain = null;
    target.mViewPlaceHolder = null;
    target.mBtnWatchProblem = null;
    target.mFlAchieveDoExerciseCondition = null;
    target.mTxtAchieveLectureCanListen = null;
    target.mLlAchieveKnowledgePoint = null;
    target.mTxtAchieveKnowledgeGraphHeadNodeInfo = null;
    target.mLayoutContinuityScore = null;
    target.mIvQuestionMark = null;
    target.mLayoutEnglishTimeInfo = null;
    target.mBtnWatchQuestions = null;
    target.layoutComment = null;
    target.scoreLabelText = null;
    target.vOld = null;
    target.v_high_school = null;

    // Listeners are detached through this object's own references because the activity's copies
    // were just nulled. Without this, each view would keep its listener and, through it, the
    // activity.
    txtInfoSubjectTopicView.setOnClickListener(null);
    txtInfoSubjectTopicView = null;
    txtAchieveKnowledgeGraphView.setOnClickListener(null);
    txtAchieveKnowledgeGraphView = null;
    txtAchieveDoExerciseConditionView.setOnClickListener(null);
    txtAchieveDoExerciseConditionView = null;
    btnPlayAgainView.setOnClickListener(null);
    btnPlayAgainView = null;
    btnWatchProblemView.setOnClickListener(null);
    btnWatchProblemView = null;
    layoutContinuityScoreView.setOnClickListener(null);
    layoutContinuityScoreView = null;
    btnWatchQuestionsView.setOnClickListener(null);
    btnWatchQuestionsView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;

    AppMethodBeat.o(136442);
  }
}
