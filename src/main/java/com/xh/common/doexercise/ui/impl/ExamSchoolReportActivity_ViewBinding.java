/*
 * Connects ExamSchoolReportActivity's annotated fields and its onViewClicked handler to views in
 * the activity's layout, and clears them again in unbind. The one-argument constructor searches
 * from the window's decor view, so it must run after the content view is set. The two-argument
 * constructor looks up each id and fails if a required view is missing. Three views get debounced
 * click listeners that forward to onViewClicked. Paired AppMethodBeat i/o calls with matching ids
 * bracket each method body.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class ExamSchoolReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where it also serves as the already-unbound flag.
   */
  private ExamSchoolReportActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View viewRefereeRule;

  private View viewPracticeAgain;

  private View viewDoExerciseCondition;

  public ExamSchoolReportActivity_ViewBinding(ExamSchoolReportActivity target) {
    // Java requires this(...) to come first, so the i/o pair below runs after all binding has
    // finished.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(136512);
    AppMethodBeat.o(136512);
  }

  public ExamSchoolReportActivity_ViewBinding(final ExamSchoolReportActivity target,
      View source) {
    AppMethodBeat.i(136521);
    this.target = target;

    View view;
    target.tvExamMarks = Utils.findRequiredViewAsType(source, R.id.tv_exam_marks, "field 'tvExamMarks'", TextView.class);
    target.tvQuestionCount1 = Utils.findRequiredViewAsType(source, R.id.tv_question_count1, "field 'tvQuestionCount1'", TextView.class);
    target.tvQuestionCount2 = Utils.findRequiredViewAsType(source, R.id.tv_question_count2, "field 'tvQuestionCount2'", TextView.class);
    target.layoutQuestionCount2 = Utils.findRequiredViewAsType(source, R.id.layout_question_count2, "field 'layoutQuestionCount2'", LinearLayout.class);
    target.tvQuestionNotJudged = Utils.findRequiredViewAsType(source, R.id.tv_question_not_judged, "field 'tvQuestionNotJudged'", TextView.class);
    // The view is fetched once and then cast, because it is needed both as a field and as the
    // owner of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_referee_specific_rule, "field 'tvRefereeSpecificRule' and method 'onViewClicked'");
    target.tvRefereeSpecificRule = Utils.castView(view, R.id.tv_referee_specific_rule, "field 'tvRefereeSpecificRule'", TextView.class);
    viewRefereeRule = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(133071);
        target.onViewClicked(p0);
        AppMethodBeat.o(133071);
      }
    });
    target.flowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'flowTagView'", FlowTagView.class);
    target.llAchieveKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_achieve_knowledge_point, "field 'llAchieveKnowledgePoint'", LinearLayout.class);
    target.txtAchieveLectureCanListen = Utils.findRequiredViewAsType(source, R.id.txt_achieve_lecture_can_listen, "field 'txtAchieveLectureCanListen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_practice_again, "field 'btnPracticeAgain' and method 'onViewClicked'");
    target.btnPracticeAgain = Utils.castView(view, R.id.btn_practice_again, "field 'btnPracticeAgain'", Button.class);
    viewPracticeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(132901);
        target.onViewClicked(p0);
        AppMethodBeat.o(132901);
      }
    });
    target.ivOvercomeFailed = Utils.findRequiredViewAsType(source, R.id.iv_overcome_failed, "field 'ivOvercomeFailed'", ImageView.class);
    target.ivShootingStar = Utils.findRequiredViewAsType(source, R.id.iv_shooting_star, "field 'ivShootingStar'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    // Only a click binding is made for this id, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "method 'onViewClicked'");
    viewDoExerciseCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143154);
        target.onViewClicked(p0);
        AppMethodBeat.o(143154);
      }
    });
    AppMethodBeat.o(136521);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(136526);
    ExamSchoolReportActivity target = this.target;
    // A second unbind throws. The o call comes before the throw, so the tracing pair stays
    // balanced.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(136526);
      throw illegalStateException;
    }
    this.target = null;

    target.tvExamMarks = null;
    target.tvQuestionCount1 = null;
    target.tvQuestionCount2 = null;
    target.layoutQuestionCount2 = null;
    target.tvQuestionNotJudged = null;
    target.tvRefereeSpecificRule = null;
    target.flowTagView = null;
    target.llAchieveKnowledgePoint = null;
    target.txtAchieveLectureCanListen = null;
    target.btnPracticeAgain = null;
    target.ivOvercomeFailed = null;
    target.ivShootingStar = null;
    target.layoutHead = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewRefereeRule.setOnClickListener(null);
    viewRefereeRule = null;
    viewPracticeAgain.setOnClickListener(null);
    viewPracticeAgain = null;
    viewDoExerciseCondition.setOnClickListener(null);
    viewDoExerciseCondition = null;

    AppMethodBeat.o(136526);
  }
}
