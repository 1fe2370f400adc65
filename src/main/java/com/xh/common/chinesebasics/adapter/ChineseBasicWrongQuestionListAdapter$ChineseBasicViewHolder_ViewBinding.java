/*
 * Connects the wrong-question row's view holder to its widgets and later disconnects them. The
 * constructor finds each required view in the source view by its id, casts it to the field's type
 * and stores it on the holder. unbind sets the same ten fields back to null. The held target is
 * the only state: unbind works once, and a second call finds it null and throws.
 */
package com.xh.common.chinesebasics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.WordsDetailView;

public class ChineseBasicWrongQuestionListAdapter$ChineseBasicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in and cleared; it is set to null in unbind to mark the binding
   * as released.
   */
  private ChineseBasicWrongQuestionListAdapter.ChineseBasicViewHolder target;

  public ChineseBasicWrongQuestionListAdapter$ChineseBasicViewHolder_ViewBinding(
      ChineseBasicWrongQuestionListAdapter.ChineseBasicViewHolder target, View source) {
    AppMethodBeat.i(125647);
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the quoted field if the
    // id is absent from the row layout or the view has another type, so each of these ids must
    // exist in the inflated item layout.
    target.mWrongQuestionsItem = Utils.findRequiredViewAsType(source, R.id.ll_wrong_questions_item, "field 'mWrongQuestionsItem'", LinearLayout.class);
    target.mItemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'mItemIndex'", TextView.class);
    target.mItemMyAnswer = Utils.findRequiredViewAsType(source, R.id.item_my_answer, "field 'mItemMyAnswer'", TextView.class);
    target.mItemCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.item_correct_answer, "field 'mItemCorrectAnswer'", TextView.class);
    target.mItemQuestionType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mItemQuestionType'", ImageView.class);
    target.mRlSpellingWordContext = Utils.findRequiredViewAsType(source, R.id.rl_spelling_word_context, "field 'mRlSpellingWordContext'", RelativeLayout.class);
    target.mTxtRedWord = Utils.findRequiredViewAsType(source, R.id.txt_red_word, "field 'mTxtRedWord'", TextView.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    target.mTxtPhonetic = Utils.findRequiredViewAsType(source, R.id.txt_phonetic, "field 'mTxtPhonetic'", TextView.class);
    target.wordsDetailView = Utils.findRequiredViewAsType(source, R.id.words_detail, "field 'wordsDetailView'", WordsDetailView.class);
    AppMethodBeat.o(125647);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(125650);
    ChineseBasicWrongQuestionListAdapter.ChineseBasicViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The trace exit call is made before the throw so the entry call at the top of the method is
      // still matched.
      AppMethodBeat.o(125650);
      throw illegalStateException;
    }
    // The target is cleared before its fields, so the null check above sees every later call.
    this.target = null;

    target.mWrongQuestionsItem = null;
    target.mItemIndex = null;
    target.mItemMyAnswer = null;
    target.mItemCorrectAnswer = null;
    target.mItemQuestionType = null;
    target.mRlSpellingWordContext = null;
    target.mTxtRedWord = null;
    target.imgAudio = null;
    target.mTxtPhonetic = null;
    target.wordsDetailView = null;
    AppMethodBeat.o(125650);
  }
}
