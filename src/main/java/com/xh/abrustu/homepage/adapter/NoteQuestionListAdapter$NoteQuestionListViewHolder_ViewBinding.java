/*
 * Wires the note question holder's question view, tag flow, explanation container, explanation
 * text and index label to views in the item layout, and releases them later. The constructor fills
 * every field at once, and unbind clears them and may run only once per binding.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class NoteQuestionListAdapter$NoteQuestionListViewHolder_ViewBinding implements Unbinder {
  private NoteQuestionListAdapter.NoteQuestionListViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the layout must contain all five views. The ids come from two different R
   * classes.
   */
  public NoteQuestionListAdapter$NoteQuestionListViewHolder_ViewBinding(NoteQuestionListAdapter.NoteQuestionListViewHolder target,
      View source) {
    AppMethodBeat.i(2388);
    this.target = target;

    target.questionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'questionView'", QTQuestionView.class);
    target.flowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'flowTagView'", FlowTagView.class);
    target.llExplain = Utils.findRequiredView(source, R.id.ll_explain, "field 'llExplain'");
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", XHRichText.class);
    target.questionIndexText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.questionIndexText, "field 'questionIndexText'", TextView.class);
    AppMethodBeat.o(2388);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2390);
    NoteQuestionListAdapter.NoteQuestionListViewHolder target = this.target;
    // A second unbind finds target already null and throws. The trace exit call runs first so the
    // enter and exit pair stays balanced.
    if (target == null) {
      IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2390);
      throw ex;
    }
    this.target = null;

    target.questionView = null;
    target.flowTagView = null;
    target.llExplain = null;
    target.tvExplain = null;
    target.questionIndexText = null;
    AppMethodBeat.o(2390);
  }
}
