/*
 * Binds the fifteen child views of a topic item layout to the matching fields of a
 * KnowledgePointTopicAdapter.ViewHolder, checking each view's type as it is found. unbind() later
 * nulls every one of those fields so the holder stops referencing the views. unbind() may run only
 * once, because a second call throws.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;

public class KnowledgePointTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); setting it to null is what marks the bindings as cleared and makes a
   * repeated unbind() fail.
   */
  private KnowledgePointTopicAdapter.ViewHolder target;

  public KnowledgePointTopicAdapter$ViewHolder_ViewBinding(KnowledgePointTopicAdapter.ViewHolder target,
      View source) {
      // The i/o calls with the same id bracket the constructor body, so every exit path must reach
      // the matching o call.
      AppMethodBeat.i(527);
    this.target = target;
    
    // Butter Knife throws if the id is absent from source or the view is not of the given class,
    // and uses the quoted field description in the message.
    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    target.mTxtTopicExplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
    target.mTxtTopicLecture = Utils.findRequiredViewAsType(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    target.mTxtTopicDraftBook = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
    target.mTxtTopicReportError = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_report_error, "field 'mTxtTopicReportError'", TextView.class);
    target.mTxtTopicCollect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
    target.mTxtTopicObjection = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_objection, "field 'mTxtTopicObjection'", TextView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionRl = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.qt_question_rl, "field 'mQtQuestionRl'", RelativeLayout.class);
    // This uses plain findRequiredView because the field is typed as View, so no cast check is
    // needed.
    target.mLayoutTopicHeadInfo = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_topic_head_info, "field 'mLayoutTopicHeadInfo'");
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mLLTopicReportError = Utils.findRequiredViewAsType(source, R.id.ll_topic_report_error, "field 'mLLTopicReportError'", LinearLayout.class);
      AppMethodBeat.o(527);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(530);
    // The field is copied to a local so the views can still be cleared after the field itself is
    // set to null.
    KnowledgePointTopicAdapter.ViewHolder target = this.target;
    if (target == null) {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
        // The o call runs before the throw so the traced entry of unbind still gets a matching
        // exit.
        AppMethodBeat.o(530);
      throw exception;
    }
    // The reference is cleared before the fields, so a second unbind() finds null and throws
    // instead of nulling the fields again.
    this.target = null;
    
    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicType = null;
    target.mTxtTopicExplain = null;
    target.mTxtTopicLecture = null;
    target.mTxtTopicDraftBook = null;
    target.mTxtTopicReportError = null;
    target.mTxtTopicCollect = null;
    target.mTxtTopicObjection = null;
    target.mQtQuestionView = null;
    target.mQtQuestionRl = null;
    target.mLayoutTopicHeadInfo = null;
    target.mFlowTagView = null;
    target.mLLTopicReportError = null;
    AppMethodBeat.o(530);
  }
}
