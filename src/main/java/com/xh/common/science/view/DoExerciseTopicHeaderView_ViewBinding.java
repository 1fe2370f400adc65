/*
 * Wires DoExerciseTopicHeaderView's ten view fields to children of a source view, and routes taps
 * on the lecture, collect and draft book controls to its onClick. The constructor looks up each
 * required id and casts it to the field's type. It keeps the three clickable views so unbind can
 * detach their listeners after nulling every field. unbind may run only once.
 */
package com.xh.common.science.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class DoExerciseTopicHeaderView_ViewBinding implements Unbinder {
  private DoExerciseTopicHeaderView target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View view1619;

  private View view1613;

  private View view1616;

  /**
   * Uses the header view itself as the root searched for child ids.
   */
  public DoExerciseTopicHeaderView_ViewBinding(DoExerciseTopicHeaderView target) {
    this(target, target);
  }

  public DoExerciseTopicHeaderView_ViewBinding(final DoExerciseTopicHeaderView target,
      View source) {
    AppMethodBeat.i(127256);
    this.target = target;

    // Reused for each clickable control. Each is found as a plain view first and then cast, so a
    // lookup error names both the field and the onClick method.
    View view;
    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture' and method 'onClick'");
    target.mTxtTopicLecture = Utils.castView(view, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    view1619 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks that arrive before it
    // re-enables, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(133836);
        target.onClick(clicked);
        AppMethodBeat.o(133836);
      }
    });
    target.mImgMultiSelect = Utils.findRequiredViewAsType(source, R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
    target.mTxtTopicAnswerForDebug = Utils.findRequiredViewAsType(source, R.id.txt_topic_answer_for_debug, "field 'mTxtTopicAnswerForDebug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_topic_collect, "field 'mTxtTopicCollect' and method 'onClick'");
    target.mTxtTopicCollect = Utils.castView(view, R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
    view1613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(133057);
        target.onClick(clicked);
        AppMethodBeat.o(133057);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook' and method 'onClick'");
    target.mTxtTopicDraftBook = Utils.castView(view, R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
    view1616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(141478);
        target.onClick(clicked);
        AppMethodBeat.o(141478);
      }
    });
    target.questionTipText = Utils.findRequiredViewAsType(source, R.id.questionTipText, "field 'questionTipText'", TextView.class);
    AppMethodBeat.o(127256);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(127259);
    DoExerciseTopicHeaderView target = this.target;
    // Calling unbind twice throws here after recording the trace exit, and the fields stay null
    // from the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(127259);
      throw exception;
    }
    this.target = null;

    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicType = null;
    target.mTxtTopicLecture = null;
    target.mImgMultiSelect = null;
    target.mTxtTopicAnswerForDebug = null;
    target.mTxtTopicCollect = null;
    target.mTxtTopicDraftBook = null;
    target.questionTipText = null;

    // Clearing the listeners removes the anonymous listener objects, which hold a reference to
    // target, from the detached views.
    view1619.setOnClickListener(null);
    view1619 = null;
    view1613.setOnClickListener(null);
    view1613 = null;
    view1616.setOnClickListener(null);
    view1616 = null;
    AppMethodBeat.o(127259);
  }
}
