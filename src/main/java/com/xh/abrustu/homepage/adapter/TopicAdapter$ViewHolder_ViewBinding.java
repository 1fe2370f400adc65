/*
 * Binds the views of one topic list row to the matching fields of TopicAdapter.ViewHolder,
 * following the ButterKnife Unbinder contract. The constructor looks up each view in the row's
 * root view and stores it on the holder, and unbind later sets those same fields back to null.
 * Each method body is wrapped in Matrix AppMethodBeat enter and exit markers with a matching id:
 * 2391 for the constructor and 2392 for unbind.
 */
package com.xh.abrustu.homepage.adapter;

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

/**
 * Holds the holder it filled, so unbind can find it again; unbind also uses this reference as a
 * marker that binding has not yet been cleared.
 */
public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after it.
   */
  private TopicAdapter.ViewHolder target;

  /**
   * Each lookup finds a view by id under source and casts it to the field's type. ButterKnife
   * fails if the id is missing or the view has a different type, and the quoted field name appears
   * in that error message. Ids come from two resource classes, com.xh.abrutchrank.R and
   * com.xh.abrustu.R, so each id must exist in the class named on its line.
   */
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    // Enter marker for Matrix method tracing; the exit call with the same id at the end closes it.
    AppMethodBeat.i(2391);
    this.target = target;

    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    target.mTxtTopicExplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
    target.mTxtTopicLecture = Utils.findRequiredViewAsType(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    target.mTxtTopicDraftBook = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
    target.mTxtTopicReportError = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_report_error, "field 'mTxtTopicReportError'", TextView.class);
    target.mTxtTopicCollect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.mTxtTopicObjection = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_objection, "field 'mTxtTopicObjection'", TextView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionRl = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.qt_question_rl, "field 'mQtQuestionRl'", RelativeLayout.class);
    // The head info field is a plain View, so this lookup does no cast.
    target.mLayoutTopicHeadInfo = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_topic_head_info, "field 'mLayoutTopicHeadInfo'");
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mLLTopicComplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_topic_complain, "field 'mLLTopicComplain'", LinearLayout.class);
    target.mLLTopicReportError = Utils.findRequiredViewAsType(source, R.id.ll_topic_report_error, "field 'mLLTopicReportError'", LinearLayout.class);
    target.mImgMultiSelect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
    target.mImgDoProblem = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_do_problem, "field 'mImgDoProblem'", ImageView.class);
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
    // Closes the trace for the constructor. It is reached only if every lookup above succeeded.
    AppMethodBeat.o(2391);
  }

  @Override
  public void unbind() {
    // Enter marker for unbind, paired with the exit calls further down.
    AppMethodBeat.i(2392);
    TopicAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws. The exit marker is written
    // first so the trace stays balanced on that path.
    if (target == null) {
      AppMethodBeat.o(2392);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the holder's fields, so any later call takes the branch above.
    this.target = null;

    // The same fields the constructor set are cleared here, so the holder no longer keeps the
    // row's views once it is unbound.
    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicType = null;
    target.mTxtTopicExplain = null;
    target.mTxtTopicLecture = null;
    target.mTxtTopicDraftBook = null;
    target.mTxtTopicReportError = null;
    target.mTxtTopicCollect = null;
    target.tvAsk = null;
    target.mTxtTopicObjection = null;
    target.mQtQuestionView = null;
    target.mQtQuestionRl = null;
    target.mLayoutTopicHeadInfo = null;
    target.mFlowTagView = null;
    target.mLLTopicComplain = null;
    target.mLLTopicReportError = null;
    target.mImgMultiSelect = null;
    target.mImgDoProblem = null;
    target.ivPlayVoice = null;
    AppMethodBeat.o(2392);
  }
}
