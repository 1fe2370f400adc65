/*
 * Binds the row views of the PK question-list holder to its fields and later clears them. The
 * constructor looks up each of the thirteen views in the row's root view by resource id and stores
 * it on the holder. The lookup fails if the id is missing or the view has a different type, so the
 * layout must contain every id with the field's type. unbind drops the holder reference and nulls
 * every field; it may run only once per binding. Each method opens and closes a method trace with
 * matching i/o calls carrying the same id.
 */
package com.xh.abrustu.pk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class PkQuestionListAdapter$PkQuestionListViewHolder_ViewBinding implements Unbinder {
  private PkQuestionListAdapter.PkQuestionListViewHolder target;

  public PkQuestionListAdapter$PkQuestionListViewHolder_ViewBinding(PkQuestionListAdapter.PkQuestionListViewHolder target,
      View source) {
    AppMethodBeat.i(1737);
    this.target = target;

    // This id comes from a different R class than the other ids, matching the @BindView on the
    // holder's field, so the row layout must use that same resource.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvQuestionType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_question_type, "field 'mTvQuestionType'", TextView.class);
    target.mTvClickExplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_click_explain, "field 'mTvClickExplain'", TextView.class);
    target.mImgWordPlay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_word_play, "field 'mImgWordPlay'", ImageView.class);
    target.mTvEncontext = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_en_context, "field 'mTvEncontext'", TextView.class);
    target.mTvZhcontext = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_zh_context, "field 'mTvZhcontext'", TextView.class);
    target.mLLQuestionTypeRead = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_question_type_read, "field 'mLLQuestionTypeRead'", LinearLayout.class);
    // The class requested here must match the field's declared type, ImageView, even though the
    // field name starts with mTv.
    target.mTvUserSay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_user_say, "field 'mTvUserSay'", ImageView.class);
    target.mTvAnswerSay = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_answer_say, "field 'mTvAnswerSay'", ImageView.class);
    target.mLLQuestionTypeNormal = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_question_type_normal, "field 'mLLQuestionTypeNormal'", LinearLayout.class);
    target.mTvUserText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_user_text, "field 'mTvUserText'", TextView.class);
    target.mTvAnswerText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_answer_text, "field 'mTvAnswerText'", TextView.class);
    target.mTvTopicResult = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.item_topic_result, "field 'mTvTopicResult'", ImageView.class);
    AppMethodBeat.o(1737);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1738);
    PkQuestionListAdapter.PkQuestionListViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, so callers must unbind at most
    // once.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace is closed before throwing so every i/o pair stays balanced on this error path.
      AppMethodBeat.o(1738);
      throw e;
    }
    // The reference is cleared before the fields so that a repeated call hits the null check
    // above.
    this.target = null;

    target.mTvIndex = null;
    target.mTvQuestionType = null;
    target.mTvClickExplain = null;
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
    AppMethodBeat.o(1738);
  }
}
