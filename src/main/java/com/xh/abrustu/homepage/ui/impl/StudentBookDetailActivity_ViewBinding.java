/*
 * Wires the views of a StudentBookDetailActivity layout into that activity's fields and sends
 * clicks on nine views to its onViewClicked handlers, then undoes all of it in unbind. The
 * two-argument constructor does the work. It looks up each id under the given root and casts the
 * view to the field's type. For each clickable view it keeps the View in a private field so that
 * unbind can later detach its listener. The one-argument constructor uses the window's decor view
 * as the root. unbind works once; a second call throws because target has already been cleared.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.RoundRectProgressbar;

public class StudentBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It is non-null from construction until unbind, and a null
   * value is how unbind detects that the bindings were already cleared.
   */
  private StudentBookDetailActivity target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener. Four of
   * them (catalogue, history, do-problem button, score panel) have no matching activity field and
   * are kept only for this purpose.
   */
  private View layoutRankView;

  private View questionTipView;

  private View layoutKnowledgeGraphView;

  private View layoutExamAnalysisView;

  private View layoutWrongTopicBookView;

  private View layoutBookCatalogueView;

  private View layoutDoTopicHistoryView;

  private View btnDoProblemView;

  private View layoutStudentScoreView;

  /**
   * Binds against the whole activity window by passing its decor view as the search root. The
   * AppMethodBeat pair here runs only after the delegated constructor has finished all the
   * lookups.
   */
  public StudentBookDetailActivity_ViewBinding(StudentBookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2780);
    AppMethodBeat.o(2780);
  }

  /**
   * Every lookup is required: ButterKnife throws with the quoted field description if an id is
   * missing from source or the view is not of the requested type. The layout under source must
   * therefore contain all of these ids.
   */
  public StudentBookDetailActivity_ViewBinding(final StudentBookDetailActivity target, View source) {
    AppMethodBeat.i(2781);
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup, cast, storage and listener
    // setup.
    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.ibUserPhoto, "field 'mProfileImage'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTxtName'", TextView.class);
    target.mTxtTopicNum = Utils.findRequiredViewAsType(source, R.id.tvStudentDetailTopicNumValue, "field 'mTxtTopicNum'", TextView.class);
    target.mTxtRightAccuracyNum = Utils.findRequiredViewAsType(source, R.id.txt_right_accuracy_num, "field 'mTxtRightAccuracyNum'", TextView.class);
    target.mTxtTotalScoreNum = Utils.findRequiredViewAsType(source, R.id.txt_total_score_num, "field 'mTxtTotalScoreNum'", TextView.class);
    target.mTxtRankInClassNum = Utils.findRequiredViewAsType(source, R.id.txt_rank_in_class_num, "field 'mTxtRankInClassNum'", TextView.class);
    target.mTxtRankInLocalWeek = Utils.findRequiredViewAsType(source, R.id.txt_rank_in_local_week, "field 'mTxtRankInLocalWeek'", TextView.class);
    // Clickable views are first found untyped so that one View object can be cast into the
    // activity field, stored for unbind, and given a listener. The description names both the
    // field and the method so an error message points at both.
    view = Utils.findRequiredView(source, R.id.layout_rank, "field 'mLayoutRank' and method 'onViewClicked'");
    target.mLayoutRank = Utils.castView(view, R.id.layout_rank, "field 'mLayoutRank'", LinearLayout.class);
    layoutRankView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released on the main thread. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2767);
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
        AppMethodBeat.o(2767);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundRectProgressbar.class);
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mTvQuestionFraction = Utils.findRequiredViewAsType(source, R.id.tv_question_fraction, "field 'mTvQuestionFraction'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_question_tip, "field 'mQuestionTip' and method 'onViewClicked'");
    target.mQuestionTip = Utils.castView(view, R.id.imageView_question_tip, "field 'mQuestionTip'", ImageView.class);
    questionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2771);
        target.onViewClicked(p0);
        AppMethodBeat.o(2771);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_knowledge_graph, "field 'mLayoutKnowledgeGraph' and method 'onViewClicked'");
    target.mLayoutKnowledgeGraph = Utils.castView(view, R.id.layout_knowledge_graph, "field 'mLayoutKnowledgeGraph'", LinearLayout.class);
    layoutKnowledgeGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2772);
        target.onViewClicked(p0);
        AppMethodBeat.o(2772);
      }
    });
    // This id comes from the common module's R class rather than the app's own R.
    target.mTvScore = Utils.findRequiredViewAsType(source, com.xh.common.R.id.tv_score, "field 'mTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_exam_analysis, "field 'layoutExamAnalysis' and method 'onViewClicked'");
    target.layoutExamAnalysis = Utils.castView(view, R.id.layout_exam_analysis, "field 'layoutExamAnalysis'", LinearLayout.class);
    layoutExamAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2775);
        target.onViewClicked(p0);
        AppMethodBeat.o(2775);
      }
    });
    target.mLayoutClassRank = Utils.findRequiredViewAsType(source, R.id.ll_class_rank, "field 'mLayoutClassRank'", ViewGroup.class);
    target.mLayoutIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'mLayoutIntegral'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_wrong_topic_book, "field 'mLayoutWrongTopicBook' and method 'onViewClicked'");
    target.mLayoutWrongTopicBook = Utils.castView(view, R.id.layout_wrong_topic_book, "field 'mLayoutWrongTopicBook'", ViewGroup.class);
    layoutWrongTopicBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2773);
        target.onViewClicked(p0);
        AppMethodBeat.o(2773);
      }
    });
    // Catalogue, history, do-problem and score views get no activity field; they are bound only
    // for their click listeners.
    view = Utils.findRequiredView(source, R.id.layout_book_catalogue, "method 'onViewClicked'");
    layoutBookCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2774);
        target.onViewClicked(p0);
        AppMethodBeat.o(2774);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_do_topic_history, "method 'onViewClicked'");
    layoutDoTopicHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2776);
        target.onViewClicked(p0);
        AppMethodBeat.o(2776);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_problem, "method 'onViewClicked'");
    btnDoProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2777);
        target.onViewClicked(p0);
        AppMethodBeat.o(2777);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_student_score, "method 'onViewClicked'");
    layoutStudentScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2778);
        // Unlike the other eight listeners, the score panel calls the no-argument onViewClicked
        // overload.
        target.onViewClicked();
        AppMethodBeat.o(2778);
      }
    });
    AppMethodBeat.o(2781);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2782);
    StudentBookDetailActivity target = this.target;
    // A null target means unbind already ran. The exit trace is recorded before throwing so the
    // AppMethodBeat i/o pair stays balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2782);
      throw exception;
    }
    // Cleared before anything else so that any later call to unbind fails the check above.
    this.target = null;

    target.mProfileImage = null;
    target.mTxtName = null;
    target.mTxtTopicNum = null;
    target.mTxtRightAccuracyNum = null;
    target.mTxtTotalScoreNum = null;
    target.mTxtRankInClassNum = null;
    target.mTxtRankInLocalWeek = null;
    target.mLayoutRank = null;
    target.mProgressBar = null;
    target.mTxtProgress = null;
    target.mTvQuestionFraction = null;
    target.mTvGrade = null;
    target.mQuestionTip = null;
    target.mLayoutKnowledgeGraph = null;
    target.mTvScore = null;
    target.layoutExamAnalysis = null;
    target.mLayoutClassRank = null;
    target.mLayoutIntegral = null;
    target.mLayoutWrongTopicBook = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving one attached would keep the activity reachable from its view.
    layoutRankView.setOnClickListener(null);
    layoutRankView = null;
    questionTipView.setOnClickListener(null);
    questionTipView = null;
    layoutKnowledgeGraphView.setOnClickListener(null);
    layoutKnowledgeGraphView = null;
    layoutExamAnalysisView.setOnClickListener(null);
    layoutExamAnalysisView = null;
    layoutWrongTopicBookView.setOnClickListener(null);
    layoutWrongTopicBookView = null;
    layoutBookCatalogueView.setOnClickListener(null);
    layoutBookCatalogueView = null;
    layoutDoTopicHistoryView.setOnClickListener(null);
    layoutDoTopicHistoryView = null;
    btnDoProblemView.setOnClickListener(null);
    btnDoProblemView = null;
    layoutStudentScoreView.setOnClickListener(null);
    layoutStudentScoreView = null;
    AppMethodBeat.o(2782);
  }
}
