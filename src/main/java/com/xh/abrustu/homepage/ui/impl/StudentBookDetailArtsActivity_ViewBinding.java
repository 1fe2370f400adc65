/*
 * Binds the student book detail screen's views from a root view into the activity's fields and
 * wires eight clickable views to the activity's click handler; unbind later reverses this. The
 * constructor looks up each id in source and casts it to the expected widget type. For each
 * clickable view it also keeps the view in a private field so unbind can detach its listener.
 * unbind may run only once: it clears the target, nulls every bound field, then removes the
 * listeners. Every constructor and unbind is bracketed by AppMethodBeat.i/o trace calls with
 * matching ids.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.RoundRectProgressbar;

public class StudentBookDetailArtsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private StudentBookDetailArtsActivity target;

  /**
   * This and the following View fields keep each clicked view from the constructor, so unbind can
   * remove its listener without a second lookup.
   */
  private View rankView;

  private View bookCatalogueView;

  private View wrongTopicBookView;

  private View doTopicHistoryView;

  private View doProblemView;

  private View studentScoreView;

  private View questionTipView;

  private View examAnalysisView;

  /**
   * Binds against the window's decor view, so any id in the whole activity layout can be found;
   * the activity's content must already be set for the lookups to succeed.
   */
  public StudentBookDetailArtsActivity_ViewBinding(StudentBookDetailArtsActivity target) {
    this(target, target.getWindow().getDecorView());
    // These trace calls run after the delegated constructor has finished its own traced binding,
    // so this pair brackets no work.
    AppMethodBeat.i(2787);
    AppMethodBeat.o(2787);
  }

  public StudentBookDetailArtsActivity_ViewBinding(final StudentBookDetailArtsActivity target,
      View source) {
    AppMethodBeat.i(2789);
    this.target = target;

    // Reused for each clickable lookup; every value is consumed right after assignment, before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws with a message naming the quoted field when the id is missing
    // or the view has another type, so binding stops at the first such id.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtTopicNum = Utils.findRequiredViewAsType(source, R.id.txt_topic_num, "field 'mTxtTopicNum'", TextView.class);
    target.mTxtRightAccuracyNum = Utils.findRequiredViewAsType(source, R.id.txt_right_accuracy_num, "field 'mTxtRightAccuracyNum'", TextView.class);
    target.mTxtTotalScoreNum = Utils.findRequiredViewAsType(source, R.id.txt_total_score_num, "field 'mTxtTotalScoreNum'", TextView.class);
    target.mTxtRankInClassNum = Utils.findRequiredViewAsType(source, R.id.txt_rank_in_class_num, "field 'mTxtRankInClassNum'", TextView.class);
    target.mTxtRankInLocalWeek = Utils.findRequiredViewAsType(source, R.id.txt_rank_in_local_week, "field 'mTxtRankInLocalWeek'", TextView.class);
    // Clickable views use a plain lookup followed by castView, because the same View object also
    // receives the listener and is kept in rankView.
    view = Utils.findRequiredView(source, R.id.layout_rank, "field 'mLayoutRank' and method 'onViewClicked'");
    target.mLayoutRank = Utils.castView(view, R.id.layout_rank, "field 'mLayoutRank'", LinearLayout.class);
    rankView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // after the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2779);
        // The handler passes the clicked view on to onViewClicked, as do all the other handlers
        // here except the score one.
        target.onViewClicked(v);
        AppMethodBeat.o(2779);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_book_catalogue, "field 'mLayoutBookCatalogue' and method 'onViewClicked'");
    target.mLayoutBookCatalogue = Utils.castView(view, R.id.layout_book_catalogue, "field 'mLayoutBookCatalogue'", LinearLayout.class);
    bookCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2783);
        target.onViewClicked(v);
        AppMethodBeat.o(2783);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wrong_topic_book, "field 'mLayoutWrongTopicBook' and method 'onViewClicked'");
    target.mLayoutWrongTopicBook = Utils.castView(view, R.id.layout_wrong_topic_book, "field 'mLayoutWrongTopicBook'", LinearLayout.class);
    wrongTopicBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2784);
        target.onViewClicked(v);
        AppMethodBeat.o(2784);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_do_topic_history, "field 'mLayoutDoTopicHistory' and method 'onViewClicked'");
    target.mLayoutDoTopicHistory = Utils.castView(view, R.id.layout_do_topic_history, "field 'mLayoutDoTopicHistory'", LinearLayout.class);
    doTopicHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2785);
        target.onViewClicked(v);
        AppMethodBeat.o(2785);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_problem, "field 'mBtnDoProblem' and method 'onViewClicked'");
    target.mBtnDoProblem = Utils.castView(view, R.id.btn_do_problem, "field 'mBtnDoProblem'", Button.class);
    doProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2792);
        target.onViewClicked(v);
        AppMethodBeat.o(2792);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_student_score, "field 'mLayoutStudentScore' and method 'onViewClicked'");
    target.mLayoutStudentScore = Utils.castView(view, R.id.layout_student_score, "field 'mLayoutStudentScore'", LinearLayout.class);
    studentScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2788);
        // Unlike the other handlers, this one calls the no-argument onViewClicked, so the clicked
        // view is not passed on.
        target.onViewClicked();
        AppMethodBeat.o(2788);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundRectProgressbar.class);
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mTvQuestionFraction = Utils.findRequiredViewAsType(source, R.id.tv_question_fraction, "field 'mTvQuestionFraction'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvQuestionMaster = Utils.findRequiredViewAsType(source, R.id.tv_question_master, "field 'mTvQuestionMaster'", TextView.class);
    target.mTxtWrongTopicBookInfo = Utils.findRequiredViewAsType(source, R.id.txt_wrong_topic_book_info, "field 'mTxtWrongTopicBookInfo'", TextView.class);
    target.mTxtDoProblemNumInfo = Utils.findRequiredViewAsType(source, R.id.txt_do_problem_num_info, "field 'mTxtDoProblemNumInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_question_tip, "field 'mQuestionTip' and method 'onViewClicked'");
    target.mQuestionTip = Utils.castView(view, R.id.imageView_question_tip, "field 'mQuestionTip'", ImageView.class);
    questionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2786);
        target.onViewClicked(v);
        AppMethodBeat.o(2786);
      }
    });
    // Bound as a plain View, so no type cast is made.
    target.viewWrongLine = Utils.findRequiredView(source, R.id.view_wrong_line, "field 'viewWrongLine'");
    view = Utils.findRequiredView(source, R.id.layout_exam_analysis, "field 'mLayoutExamAnalysis' and method 'onViewClicked'");
    // Cast to ViewGroup rather than LinearLayout, so any container type with this id binds.
    target.mLayoutExamAnalysis = Utils.castView(view, R.id.layout_exam_analysis, "field 'mLayoutExamAnalysis'", ViewGroup.class);
    examAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2791);
        target.onViewClicked(v);
        AppMethodBeat.o(2791);
      }
    });
    target.mLayoutClassRank = Utils.findRequiredViewAsType(source, R.id.ll_class_rank, "field 'mLayoutClassRank'", ViewGroup.class);
    AppMethodBeat.o(2789);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2790);
    StudentBookDetailArtsActivity target = this.target;
    // A null target means unbind already ran; the exit trace is recorded before throwing so the
    // trace pair stays balanced.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2790);
      throw e;
    }
    // Cleared before any other step, so a repeated call is rejected by the check above.
    this.target = null;

    // Nulling each bound field drops the activity's references to the layout views.
    target.mProfileImage = null;
    target.mTxtName = null;
    target.mTxtTopicNum = null;
    target.mTxtRightAccuracyNum = null;
    target.mTxtTotalScoreNum = null;
    target.mTxtRankInClassNum = null;
    target.mTxtRankInLocalWeek = null;
    target.mLayoutRank = null;
    target.mLayoutBookCatalogue = null;
    target.mLayoutWrongTopicBook = null;
    target.mLayoutDoTopicHistory = null;
    target.mBtnDoProblem = null;
    target.mLayoutStudentScore = null;
    target.mProgressBar = null;
    target.mTxtProgress = null;
    target.mTvQuestionFraction = null;
    target.mTvGrade = null;
    target.mTvQuestionMaster = null;
    target.mTxtWrongTopicBookInfo = null;
    target.mTxtDoProblemNumInfo = null;
    target.mQuestionTip = null;
    target.viewWrongLine = null;
    target.mLayoutExamAnalysis = null;
    target.mLayoutClassRank = null;

    // Each anonymous listener captures the activity, so listeners are removed before the view
    // fields are nulled to drop the binding's own references.
    rankView.setOnClickListener(null);
    rankView = null;
    bookCatalogueView.setOnClickListener(null);
    bookCatalogueView = null;
    wrongTopicBookView.setOnClickListener(null);
    wrongTopicBookView = null;
    doTopicHistoryView.setOnClickListener(null);
    doTopicHistoryView = null;
    doProblemView.setOnClickListener(null);
    doProblemView = null;
    studentScoreView.setOnClickListener(null);
    studentScoreView = null;
    questionTipView.setOnClickListener(null);
    questionTipView = null;
    examAnalysisView.setOnClickListener(null);
    examAnalysisView = null;
    AppMethodBeat.o(2790);
  }
}
