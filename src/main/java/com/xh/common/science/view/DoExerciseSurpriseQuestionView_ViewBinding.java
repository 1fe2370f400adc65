/*
 * Connects DoExerciseSurpriseQuestionView's five view fields to children of a source view, and
 * clears them again. The constructor looks up each id once with Butter Knife's required-view
 * lookup, which fails if the id is missing or has the wrong type. unbind then nulls the same
 * fields and may be called only once.
 */
package com.xh.common.science.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.RoundRectProgressbar;

public class DoExerciseSurpriseQuestionView_ViewBinding implements Unbinder {
  private DoExerciseSurpriseQuestionView target;

  /**
   * The single-argument form uses the target itself as the view whose children are searched.
   */
  public DoExerciseSurpriseQuestionView_ViewBinding(DoExerciseSurpriseQuestionView target) {
    this(target, target);
  }

  public DoExerciseSurpriseQuestionView_ViewBinding(DoExerciseSurpriseQuestionView target,
      View source) {
    // AppMethodBeat.i and AppMethodBeat.o bracket the body with the same number for Matrix method
    // tracing, and each exit path calls o.
    AppMethodBeat.i(127768);
    this.target = target;

    target.mRlSurpriseQuestion = Utils.findRequiredViewAsType(source, R.id.layout_surprise_question, "field 'mRlSurpriseQuestion'", RelativeLayout.class);
    target.mPbSurpriseTimeLimit = Utils.findRequiredViewAsType(source, R.id.pb_surprise_time_limit, "field 'mPbSurpriseTimeLimit'", RoundRectProgressbar.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountdown'", TextView.class);
    target.mIvSurpriseBg = Utils.findRequiredViewAsType(source, R.id.iv_surprise_bg, "field 'mIvSurpriseBg'", ImageView.class);
    target.mTvSurpriseMarks = Utils.findRequiredViewAsType(source, R.id.tv_surprise_marks, "field 'mTvSurpriseMarks'", TextView.class);
    AppMethodBeat.o(127768);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(127770);
    DoExerciseSurpriseQuestionView target = this.target;
    // A second unbind finds target already null and throws, after first recording the trace exit.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(127770);
      throw exception;
    }
    this.target = null;

    target.mRlSurpriseQuestion = null;
    target.mPbSurpriseTimeLimit = null;
    target.mTvCountdown = null;
    target.mIvSurpriseBg = null;
    target.mTvSurpriseMarks = null;
    AppMethodBeat.o(127770);
  }
}
