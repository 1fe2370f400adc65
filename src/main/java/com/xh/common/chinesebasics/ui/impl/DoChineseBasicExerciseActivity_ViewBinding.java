/*
 * Binds DoChineseBasicExerciseActivity's annotated fields to views in its layout and wires the
 * next-topic button, following ButterKnife's Unbinder contract: the constructor fills the target's
 * fields and unbind clears them once. The AppMethodBeat i/o calls bracket each method for tracing.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.NormalPerfectCount;
import com.xh.questiontype.QTQuestionView;

public class DoChineseBasicExerciseActivity_ViewBinding implements Unbinder {
  private DoChineseBasicExerciseActivity target;

  private View btnNextTopicView;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set when this
   * runs.
   */
  public DoChineseBasicExerciseActivity_ViewBinding(DoChineseBasicExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(130327);
    AppMethodBeat.o(130327);
  }

  /**
   * Every lookup is required, so a missing id or a wrong type makes the ButterKnife helper throw
   * with the quoted field description. The button's clicks pass through a debouncing listener to
   * target.onClick, so rapid repeat taps are collapsed.
   */
  public DoChineseBasicExerciseActivity_ViewBinding(final DoChineseBasicExerciseActivity target,
      View source) {
    AppMethodBeat.i(130331);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_topic, "field 'btnNextTopic' and method 'onClick'");
    target.btnNextTopic = 
        Utils.castView(view, R.id.btn_next_topic, "field 'btnNextTopic'", Button.class);
    // Kept so that unbind can detach the listener after the target's fields are nulled.
    btnNextTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(146913);
        target.onClick(clickedView);
        AppMethodBeat.o(146913);
      }
    });
    target.mImgTopicVoice = Utils.findRequiredViewAsType(source, R.id.img_topic_voice, "field 'mImgTopicVoice'", ImageView.class);
    target.mBalloonProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_balloon, "field 'mBalloonProgressbar'", BalloonProgressbar.class);
    target.mLLPerfect = Utils.findRequiredViewAsType(source, R.id.ll_perfect, "field 'mLLPerfect'", ViewGroup.class);
    target.mLLPerfectCount = Utils.findRequiredViewAsType(source, R.id.ll_perfect_count, "field 'mLLPerfectCount'", NormalPerfectCount.class);
    target.flNextTopicLayout = Utils.findRequiredViewAsType(source, R.id.fl_next_topic_layout, "field 'flNextTopicLayout'", FrameLayout.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    AppMethodBeat.o(130331);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(130333);
    DoChineseBasicExerciseActivity target = this.target;
    // A second unbind throws; the trace end mark is recorded before the throw so the i/o pair
    // stays balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(130333);
      throw exception;
    }
    this.target = null;

    target.btnNextTopic = null;
    target.mImgTopicVoice = null;
    target.mBalloonProgressbar = null;
    target.mLLPerfect = null;
    target.mLLPerfectCount = null;
    target.flNextTopicLayout = null;
    target.mQtQuestionView = null;

    btnNextTopicView.setOnClickListener(null);
    btnNextTopicView = null;

    AppMethodBeat.o(130333);
  }
}
