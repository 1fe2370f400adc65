/*
 * Binds the six view fields of SonQuestionPagerAdapter.ViewHolder from one inflated page layout,
 * then clears them again in unbind. The constructor runs when a holder is created for a new page.
 * Each lookup requires the id to exist with the stated type, otherwise it throws. Nothing here
 * wires up listeners, so unbind only nulls fields.
 */
package com.xh.common.doexercise.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class SonQuestionPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SonQuestionPagerAdapter.ViewHolder target;

  public SonQuestionPagerAdapter$ViewHolder_ViewBinding(SonQuestionPagerAdapter.ViewHolder target,
      View source) {
    AppMethodBeat.i(143918);
    // The target is kept so that unbind can reach the same holder later; it is the only state this
    // binder keeps.
    this.target = target;

    target.mTxtSonTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_son_topic_index, "field 'mTxtSonTopicIndex'", TextView.class);
    target.mTxtSonTopicAnswerForDebug = Utils.findRequiredViewAsType(source, R.id.txt_son_topic_answer_for_debug, "field 'mTxtSonTopicAnswerForDebug'", TextView.class);
    // The question view must be a QTQuestionView, and the explanation text a rich-text view, or
    // the typed lookup fails.
    target.mQtSonQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_son_question_view, "field 'mQtSonQuestionView'", QTQuestionView.class);
    target.explanSon = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'explanSon'", LinearLayout.class);
    target.tvExplanSon = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'tvExplanSon'", XHRichText.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    AppMethodBeat.o(143918);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(143920);
    SonQuestionPagerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(143920);
       throw illegalStateException;
    }
    this.target = null;

    target.mTxtSonTopicIndex = null;
    target.mTxtSonTopicAnswerForDebug = null;
    target.mQtSonQuestionView = null;
    target.explanSon = null;
    target.tvExplanSon = null;
    target.tvExplainTitle = null;

    AppMethodBeat.o(143920);
  }
}
