/*
 * Fills the eleven view fields of a learn-question row holder by looking up ids in the row view.
 * These are the row container, index, word name, question type, result icon, and the panel with
 * the red word, audio icon, phonetic, Chinese text and example sentence. Each lookup is required,
 * so a missing id or a view of another class throws while the binding is built, and the field name
 * appears in the message. unbind clears the target and then every field, and it throws if it is
 * called a second time.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.R;

public class LearnQuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearnQuestionListAdapter.ViewHolder target;

  public LearnQuestionListAdapter$ViewHolder_ViewBinding(LearnQuestionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mWrongQuestionsItem = Utils.findRequiredViewAsType(source, R.id.ll_wrong_questions_item, "field 'mWrongQuestionsItem'", LinearLayout.class);
    target.mItemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'mItemIndex'", TextView.class);
    target.mItemWrongWordName = Utils.findRequiredViewAsType(source, R.id.item_word_name, "field 'mItemWrongWordName'", TextView.class);
    target.mItemQuestionType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mItemQuestionType'", TextView.class);
    target.mItemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'mItemResult'", ImageView.class);
    // This is the panel that the row click in LearnQuestionListAdapter switches between GONE and
    // VISIBLE.
    target.mRlSpellingWordContext = Utils.findRequiredViewAsType(source, R.id.rl_spelling_word_context, "field 'mRlSpellingWordContext'", RelativeLayout.class);
    target.mTxtRedWord = Utils.findRequiredViewAsType(source, R.id.txt_red_word, "field 'mTxtRedWord'", TextView.class);
    // The adapter also shows or hides this icon's parent, so the parent does not need a field of
    // its own.
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    target.mTxtPhonetic = Utils.findRequiredViewAsType(source, R.id.txt_phonetic, "field 'mTxtPhonetic'", TextView.class);
    target.mTxtChinese = Utils.findRequiredViewAsType(source, R.id.txt_chinese_interpretation, "field 'mTxtChinese'", TextView.class);
    target.mTxtExampleSentence = Utils.findRequiredViewAsType(source, R.id.txt_example_sentence, "field 'mTxtExampleSentence'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnQuestionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above and does
    // not reach the field assignments.
    this.target = null;

    target.mWrongQuestionsItem = null;
    target.mItemIndex = null;
    target.mItemWrongWordName = null;
    target.mItemQuestionType = null;
    target.mItemResult = null;
    target.mRlSpellingWordContext = null;
    target.mTxtRedWord = null;
    target.imgAudio = null;
    target.mTxtPhonetic = null;
    target.mTxtChinese = null;
    target.mTxtExampleSentence = null;
  }
}
