/*
 * Binds the school report screen's views into SchoolReportActivity's fields and routes four of
 * them to the activity's single onViewClicked handler: the header left image, the subject topic
 * text, and the watch-problem and play-again buttons. The two-argument constructor does all the
 * lookups against a root view, and the one-argument form passes the window's decor view as that
 * root. Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind clears the activity's fields and listeners and rejects any second call.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class SchoolReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind checks that
   * to detect a repeated call.
   */
  private SchoolReportActivity target;

  /**
   * Clickable views are kept here as well as in the activity, because unbind nulls the activity
   * fields first and still needs these references to remove the listeners.
   */
  private View headLeftImgViewRef;

  private View subjectTopicViewRef;

  private View watchProblemViewRef;

  private View playAgainViewRef;

  public SchoolReportActivity_ViewBinding(SchoolReportActivity target) {
    // Java requires this(...) to come first, so the trace entry mark below runs only after the
    // other constructor has finished all binding. The decor view is the window's root, so every id
    // in the layout can be reached from it.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(148077);
    AppMethodBeat.o(148077);
  }

  public SchoolReportActivity_ViewBinding(final SchoolReportActivity target, View source) {
    // AppMethodBeat.i and AppMethodBeat.o bracket the method with the same number, so the Matrix
    // tracer can pair each entry with its exit.
    AppMethodBeat.i(148078);
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. A layout missing any of these views therefore fails here, not later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.head_left_img_iv, "field 'mHeadLeftImgIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares a
    // different type at this id.
    target.mHeadLeftImgIv = Utils.castView(view, R.id.head_left_img_iv, "field 'mHeadLeftImgIv'", ImageView.class);
    headLeftImgViewRef = view;
    // DebouncingOnClickListener ignores clicks that arrive again before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(136999);
        // All four listeners pass the clicked view to the same method, which has to tell the
        // sources apart from the view it receives.
        target.onViewClicked(clicked);
        AppMethodBeat.o(136999);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and this class
    // keeps no reference of its own to them.
    target.mHeadLeftTextTv = Utils.findRequiredViewAsType(source, R.id.head_left_text_tv, "field 'mHeadLeftTextTv'", TextView.class);
    target.mHeadLeftMsgIv = Utils.findRequiredViewAsType(source, R.id.head_left_msg_iv, "field 'mHeadLeftMsgIv'", ImageView.class);
    target.mHeadLeftMsgRedTv = Utils.findRequiredViewAsType(source, R.id.head_left_msg_red_tv, "field 'mHeadLeftMsgRedTv'", TextView.class);
    target.mHeadLeftMsgRl = Utils.findRequiredViewAsType(source, R.id.head_left_msg_rl, "field 'mHeadLeftMsgRl'", RelativeLayout.class);
    target.mHeadLeftLayout = Utils.findRequiredViewAsType(source, R.id.head_left_layout, "field 'mHeadLeftLayout'", FrameLayout.class);
    target.mHeadCenterTitleTv = Utils.findRequiredViewAsType(source, R.id.head_center_title_tv, "field 'mHeadCenterTitleTv'", TextView.class);
    target.mHeadCenterLayout = Utils.findRequiredViewAsType(source, R.id.head_center_layout, "field 'mHeadCenterLayout'", LinearLayout.class);
    target.mHeadRightBeforeIv = Utils.findRequiredViewAsType(source, R.id.head_right_before_iv, "field 'mHeadRightBeforeIv'", ImageView.class);
    target.mHeadRightTextTv = Utils.findRequiredViewAsType(source, R.id.head_right_text_tv, "field 'mHeadRightTextTv'", TextView.class);
    target.mHeadRightAfterIv = Utils.findRequiredViewAsType(source, R.id.head_right_after_iv, "field 'mHeadRightAfterIv'", ImageView.class);
    target.mHeadRightLayout = Utils.findRequiredViewAsType(source, R.id.head_right_layout, "field 'mHeadRightLayout'", LinearLayout.class);
    target.mTxtInfoTheRoundOfIntegration = Utils.findRequiredViewAsType(source, R.id.txt_info_the_round_of_integration, "field 'mTxtInfoTheRoundOfIntegration'", TextView.class);
    target.mTxtAchieveScore = Utils.findRequiredViewAsType(source, R.id.txt_achieve_score, "field 'mTxtAchieveScore'", TextView.class);
    target.mTxtScoreOfWaitJudge = Utils.findRequiredViewAsType(source, R.id.txt_score_of_wait_judge, "field 'mTxtScoreOfWaitJudge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic' and method 'onViewClicked'");
    target.mTxtInfoSubjectTopic = Utils.castView(view, R.id.txt_info_subject_topic, "field 'mTxtInfoSubjectTopic'", TextView.class);
    subjectTopicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(136768);
        target.onViewClicked(clicked);
        AppMethodBeat.o(136768);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_problem, "field 'mBtnWatchProblem' and method 'onViewClicked'");
    target.mBtnWatchProblem = Utils.castView(view, R.id.btn_watch_problem, "field 'mBtnWatchProblem'", Button.class);
    watchProblemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(139773);
        target.onViewClicked(clicked);
        AppMethodBeat.o(139773);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
    playAgainViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(136007);
        target.onViewClicked(clicked);
        AppMethodBeat.o(136007);
      }
    });
    target.mLayoutSurpriseContinuousRights = Utils.findRequiredViewAsType(source, R.id.layout_surprise_continuous_rights, "field 'mLayoutSurpriseContinuousRights'", LinearLayout.class);
    target.mTxtScoreOfUpLevelScore = Utils.findRequiredViewAsType(source, R.id.txt_score_of_up_level_score, "field 'mTxtScoreOfUpLevelScore'", TextView.class);
    target.mTxtConsumingTime = Utils.findRequiredViewAsType(source, R.id.txt_consuming_time, "field 'mTxtConsumingTime'", TextView.class);
    target.mTxtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'mTxtAccuracy'", TextView.class);
    target.mTxtReachToStandard = Utils.findRequiredViewAsType(source, R.id.txt_reach_to_standard, "field 'mTxtReachToStandard'", TextView.class);
    target.mLayoutEnglishInfo = Utils.findRequiredViewAsType(source, R.id.layout_english_info, "field 'mLayoutEnglishInfo'", LinearLayout.class);
    // mViewPlaceHolder is bound as a plain View with no cast, so any view type at that id is
    // accepted.
    target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
    target.mIvSchoolReportBg = Utils.findRequiredViewAsType(source, R.id.iv_school_report_bg, "field 'mIvSchoolReportBg'", ImageView.class);
    target.mTvSurpriseMarks = Utils.findRequiredViewAsType(source, R.id.tv_surprise_marks, "field 'mTvSurpriseMarks'", TextView.class);
    target.mTvContinuousRightsMarks = Utils.findRequiredViewAsType(source, R.id.tv_continuous_rights_marks, "field 'mTvContinuousRightsMarks'", TextView.class);
    AppMethodBeat.o(148078);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(148079);
    SchoolReportActivity target = this.target;
    // A null target means unbind has already run. The exit mark is recorded before throwing so the
    // tracer still sees the method end.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(148079);
      throw exception;
    } else {
      // target is cleared first, so any further call takes the exception branch above.
      this.target = null;
      // These assignments drop every view reference the activity received in the constructor,
      // including those of the four clickable views.
      target.mHeadLeftImgIv = null;
      target.mHeadLeftTextTv = null;
      target.mHeadLeftMsgIv = null;
      target.mHeadLeftMsgRedTv = null;
      target.mHeadLeftMsgRl = null;
      target.mHeadLeftLayout = null;
      target.mHeadCenterTitleTv = null;
      target.mHeadCenterLayout = null;
      target.mHeadRightBeforeIv = null;
      target.mHeadRightTextTv = null;
      target.mHeadRightAfterIv = null;
      target.mHeadRightLayout = null;
      target.mTxtInfoTheRoundOfIntegration = null;
      target.mTxtAchieveScore = null;
      target.mTxtScoreOfWaitJudge = null;
      target.mTxtInfoSubjectTopic = null;
      target.mBtnWatchProblem = null;
      target.mBtnPlayAgain = null;
      target.mLayoutSurpriseContinuousRights = null;
      target.mTxtScoreOfUpLevelScore = null;
      target.mTxtConsumingTime = null;
      target.mTxtAccuracy = null;
      target.mTxtReachToStandard = null;
      target.mLayoutEnglishInfo = null;
      target.mViewPlaceHolder = null;
      target.mIvSchoolReportBg = null;
      target.mTvSurpriseMarks = null;
      target.mTvContinuousRightsMarks = null;
      // Each anonymous listener captures the activity as target, so removing it cuts the path from
      // the view back to the activity.
      this.headLeftImgViewRef.setOnClickListener(null);
      this.headLeftImgViewRef = null;
      this.subjectTopicViewRef.setOnClickListener(null);
      this.subjectTopicViewRef = null;
      this.watchProblemViewRef.setOnClickListener(null);
      this.watchProblemViewRef = null;
      this.playAgainViewRef.setOnClickListener(null);
      this.playAgainViewRef = null;
      AppMethodBeat.o(148079);
    }
  }
}
