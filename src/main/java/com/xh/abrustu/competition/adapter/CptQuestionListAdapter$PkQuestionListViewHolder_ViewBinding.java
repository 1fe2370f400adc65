/*
 * Binds the views of a PkQuestionListViewHolder and later releases them. The constructor finds
 * each field's view under the given source view by resource id and assigns it straight into the
 * holder's fields, so the holder can use those fields only after this has run. unbind clears the
 * same fields to null and drops its reference to the holder, and can succeed only once. Each
 * method is wrapped in AppMethodBeat i/o calls with a fixed id per method for tracing.
 */
package com.xh.abrustu.competition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class CptQuestionListAdapter$PkQuestionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CptQuestionListAdapter.PkQuestionListViewHolder target;

  public CptQuestionListAdapter$PkQuestionListViewHolder_ViewBinding(CptQuestionListAdapter.PkQuestionListViewHolder target,
      View source) {
    AppMethodBeat.i(1207);
    this.target = target;

    // Each findRequiredView call throws IllegalStateException naming the field if no view with
    // that id exists under source. The AsType variants also cast to the given class, so a view of
    // another type fails here rather than at first use.
    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    // These three are kept as plain View, so any view type with the id is accepted.
    target.mExtraTime = Utils.findRequiredView(source, com.xh.abrustu.R.id.img_extra_time, "field 'mExtraTime'");
    target.mHomeExit = Utils.findRequiredView(source, com.xh.abrustu.R.id.img_homeExit, "field 'mHomeExit'");
    target.mSpaceLineOne = Utils.findRequiredView(source, com.xh.abrustu.R.id.space_line_one, "field 'mSpaceLineOne'");
    target.mImgWordPlay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_word_play, "field 'mImgWordPlay'", ImageView.class);
    target.mTvEncontext = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_en_context, "field 'mTvEncontext'", TextView.class);
    target.mTvZhcontext = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_zh_context, "field 'mTvZhcontext'", TextView.class);
    target.mLLQuestionTypeRead = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_question_type_read, "field 'mLLQuestionTypeRead'", LinearLayout.class);
    // mTvUserSay, mTvAnswerSay and mTvTopicResult are fetched as ImageView, matching their field
    // types in the holder.
    target.mTvUserSay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_user_say, "field 'mTvUserSay'", ImageView.class);
    target.mTvAnswerSay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_answer_say, "field 'mTvAnswerSay'", ImageView.class);
    target.mLLQuestionTypeNormal = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_question_type_normal, "field 'mLLQuestionTypeNormal'", LinearLayout.class);
    target.mTvUserText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_user_text, "field 'mTvUserText'", TextView.class);
    target.mTvAnswerText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_answer_text, "field 'mTvAnswerText'", TextView.class);
    target.mTvTopicResult = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.item_topic_result, "field 'mTvTopicResult'", ImageView.class);
    AppMethodBeat.o(1207);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1208);
    CptQuestionListAdapter.PkQuestionListViewHolder target = this.target;
    // A second call finds target already null and throws. The matching AppMethodBeat.o runs first
    // so the traced entry still gets its exit.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1208);
      throw e;
    }
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder must not touch these views
    // after unbind.
    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicType = null;
    target.mExtraTime = null;
    target.mHomeExit = null;
    target.mSpaceLineOne = null;
    target.mImgWordPlay = null;
    target.mTvEncontext = null;
    target.mTvZhcontext = null;
    target.mLLQuestionTypeRead = null;
    target.mTvUserSay = null;
    target.mTvAnswerSay = null;
    target.mLLQuestionTypeNormal = null;
    target.mTvUserText = null;
    target.mTvAnswerText = null;
    target.mTvTopicResult = null;
    AppMethodBeat.o(1208);
  }
}
