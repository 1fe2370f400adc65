/*
 * Wires each view field of SpellWordTopicAdapter.ViewHolder to its view in the row, and clears
 * those fields again. The constructor looks up thirteen ids under the source view and assigns each
 * one to the holder. findRequiredViewAsType fails if an id is absent or the view has another
 * class. unbind nulls the same thirteen fields and the stored holder, so a binding can be cleared
 * only once.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class SpellWordTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that received the views. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SpellWordTopicAdapter.ViewHolder target;

  public SpellWordTopicAdapter$ViewHolder_ViewBinding(SpellWordTopicAdapter.ViewHolder target,
      View source) {
    // Matrix trace markers: each AppMethodBeat.i is matched by an o with the same id before every
    // exit from the method.
    AppMethodBeat.i(145820);
    this.target = target;

    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mTvQuestionType'", TextView.class);
    target.mTvClickExplain = Utils.findRequiredViewAsType(source, R.id.tv_click_explain, "field 'mTvClickExplain'", TextView.class);
    target.mImgWordPlay = Utils.findRequiredViewAsType(source, R.id.img_word_play, "field 'mImgWordPlay'", ImageView.class);
    target.mTvEncontext = Utils.findRequiredViewAsType(source, R.id.tv_en_context, "field 'mTvEncontext'", TextView.class);
    target.mTvZhcontext = Utils.findRequiredViewAsType(source, R.id.tv_zh_context, "field 'mTvZhcontext'", TextView.class);
    target.mLLQuestionTypeRead = Utils.findRequiredViewAsType(source, R.id.ll_question_type_read, "field 'mLLQuestionTypeRead'", LinearLayout.class);
    // The tv_user_say and tv_answer_say ids, like item_topic_result below, are requested as
    // ImageView despite their prefixes. The layout must hold ImageViews at those ids or the lookup
    // throws.
    target.mTvUserSay = Utils.findRequiredViewAsType(source, R.id.tv_user_say, "field 'mTvUserSay'", ImageView.class);
    target.mTvAnswerSay = Utils.findRequiredViewAsType(source, R.id.tv_answer_say, "field 'mTvAnswerSay'", ImageView.class);
    target.mLLQuestionTypeNormal = Utils.findRequiredViewAsType(source, R.id.ll_question_type_normal, "field 'mLLQuestionTypeNormal'", LinearLayout.class);
    target.mTvUserText = Utils.findRequiredViewAsType(source, R.id.tv_user_text, "field 'mTvUserText'", TextView.class);
    target.mTvAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_answer_text, "field 'mTvAnswerText'", TextView.class);
    target.mTvTopicResult = Utils.findRequiredViewAsType(source, R.id.item_topic_result, "field 'mTvTopicResult'", ImageView.class);
    AppMethodBeat.o(145820);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(145822);
    SpellWordTopicAdapter.ViewHolder target = this.target;
    // A second unbind throws, and the trace marker is closed first so the i/o pair stays balanced.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(145822);
      throw e;
    }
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
    AppMethodBeat.o(145822);
  }
}
