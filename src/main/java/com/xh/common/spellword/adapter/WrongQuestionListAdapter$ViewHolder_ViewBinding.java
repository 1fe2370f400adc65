/*
 * Binds each view field of the wrong-question row holder to its view in an inflated row, and later
 * releases them. The constructor looks up twelve views by id, each required and cast to the
 * field's type. unbind nulls those same fields and the stored target, so a second call finds no
 * target and throws. Paired AppMethodBeat.i and o calls bracket each method body with the same
 * numeric id.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class WrongQuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private WrongQuestionListAdapter.ViewHolder target;

  public WrongQuestionListAdapter$ViewHolder_ViewBinding(
      WrongQuestionListAdapter.ViewHolder target, View source) {
    AppMethodBeat.i(112809);
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    // The quoted description names the field in that error.
    target.mWrongQuestionsItem = Utils.findRequiredViewAsType(source, R.id.ll_wrong_questions_item, "field 'mWrongQuestionsItem'", LinearLayout.class);
    target.mItemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'mItemIndex'", TextView.class);
    target.mItemMyAnswer = Utils.findRequiredViewAsType(source, R.id.item_my_answer, "field 'mItemMyAnswer'", TextView.class);
    target.mIvListenUrl = Utils.findRequiredViewAsType(source, R.id.iv_listen_url, "field 'mIvListenUrl'", ImageView.class);
    target.mItemCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.item_correct_answer, "field 'mItemCorrectAnswer'", TextView.class);
    target.mItemQuestionType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mItemQuestionType'", ImageView.class);
    target.mRlSpellingWordContext = Utils.findRequiredViewAsType(source, R.id.rl_spelling_word_context, "field 'mRlSpellingWordContext'", RelativeLayout.class);
    target.mTxtRedWord = Utils.findRequiredViewAsType(source, R.id.txt_red_word, "field 'mTxtRedWord'", TextView.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    target.mTxtPhonetic = Utils.findRequiredViewAsType(source, R.id.txt_phonetic, "field 'mTxtPhonetic'", TextView.class);
    target.mTxtChinese = Utils.findRequiredViewAsType(source, R.id.txt_chinese_interpretation, "field 'mTxtChinese'", TextView.class);
    target.mTxtExampleSentence = Utils.findRequiredViewAsType(source, R.id.txt_example_sentence, "field 'mTxtExampleSentence'", TextView.class);
    AppMethodBeat.o(112809);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(112813);
    WrongQuestionListAdapter.ViewHolder target = this.target;
    // A second unbind lands here. The o call comes before the throw so the i/o pair stays matched
    // on this path too.
    if (target == null) {
      AppMethodBeat.o(112813);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later unbind reaches the throw above.
    this.target = null;

    target.mWrongQuestionsItem = null;
    target.mItemIndex = null;
    target.mItemMyAnswer = null;
    target.mIvListenUrl = null;
    target.mItemCorrectAnswer = null;
    target.mItemQuestionType = null;
    target.mRlSpellingWordContext = null;
    target.mTxtRedWord = null;
    target.imgAudio = null;
    target.mTxtPhonetic = null;
    target.mTxtChinese = null;
    target.mTxtExampleSentence = null;
    AppMethodBeat.o(112813);
  }
}
