/*
 * Looks up each widget of a question row under a given root view and stores it in the matching
 * field of a CatalogueQuestionListViewHolder, and unbind() sets those same fields back to null.
 * The constructor has to run with the row's inflated view before the holder reads any field, and
 * unbind() may run only once per instance. Ids come from two resource classes: plain R resolves to
 * com.xh.abrutchrank.R through the import, and the others name com.xh.abrustu.R in full.
 */
package com.xh.abrustu.exam.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class CatalogueQuestionListAdapter$CatalogueQuestionListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is null after unbind(), and that is how a second
   * unbind() is detected.
   */
  private CatalogueQuestionListAdapter.CatalogueQuestionListViewHolder target;

  /**
   * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class. ButterKnife throws IllegalStateException, naming the quoted field, when the id is
   * missing or the view has another type. So one absent view stops the binding part way, and the
   * fields set before it stay set.
   */
  @UiThread
  public CatalogueQuestionListAdapter$CatalogueQuestionListViewHolder_ViewBinding(CatalogueQuestionListAdapter.CatalogueQuestionListViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    target.mTxtTopicExplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_explain, "field 'mTxtTopicExplain'", TextView.class);
    // mTxtTopicLecture is bound as an ImageView to match the holder's field type, not its
    // text-style name. mTxtTopicCollect is the same.
    target.mTxtTopicLecture = Utils.findRequiredViewAsType(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    target.mTxtTopicDraftBook = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_draft_book, "field 'mTxtTopicDraftBook'", TextView.class);
    target.mTxtTopicReportError = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_report_error, "field 'mTxtTopicReportError'", TextView.class);
    target.mTxtTopicCollect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_collect, "field 'mTxtTopicCollect'", ImageView.class);
    target.mTxtTopicObjection = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_objection, "field 'mTxtTopicObjection'", TextView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionRl = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.qt_question_rl, "field 'mQtQuestionRl'", RelativeLayout.class);
    // findRequiredView returns a plain View with no cast, for the fields the holder declares as
    // View.
    target.mLayoutTopicHeadInfo = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_topic_head_info, "field 'mLayoutTopicHeadInfo'");
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mLLTopicComplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_topic_complain, "field 'mLLTopicComplain'", LinearLayout.class);
    target.mLLTopicReportError = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_topic_report_error, "field 'mLLTopicReportError'", LinearLayout.class);
    target.mImgMultiSelect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
    target.mImgDoProblem = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_do_problem, "field 'mImgDoProblem'", ImageView.class);
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
    target.mSpaceLineOne = Utils.findRequiredView(source, com.xh.abrustu.R.id.space_line_one, "field 'mSpaceLineOne'");
    // This is cast only to ViewGroup, so any container type carrying this id passes.
    target.mLLExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'mLLExplain'", ViewGroup.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTvExplain'", XHRichText.class);
    target.parentDividerLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.parent_divider_line, "field 'parentDividerLine'");
    target.sonDividerLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.son_divider_line, "field 'sonDividerLine'");
    target.imgCloseAnswer = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_close_answer, "field 'imgCloseAnswer'", ImageView.class);
    target.mQuestionCorrected = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_question_corrected, "field 'mQuestionCorrected'", TextView.class);
    target.mLookOriginQuestion = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_look_origin_question, "field 'mLookOriginQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogueQuestionListAdapter.CatalogueQuestionListViewHolder target = this.target;
    // The target is read and this.target is cleared before the fields are touched. Any later call
    // then hits this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each widget reference lets the row's views be collected even while the holder
    // object stays reachable.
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
    target.mLLTopicComplain = null;
    target.mLLTopicReportError = null;
    target.mImgMultiSelect = null;
    target.mImgDoProblem = null;
    target.ivPlayVoice = null;
    target.mSpaceLineOne = null;
    target.mLLExplain = null;
    target.mTvExplain = null;
    target.parentDividerLine = null;
    target.sonDividerLine = null;
    target.imgCloseAnswer = null;
    target.mQuestionCorrected = null;
    target.mLookOriginQuestion = null;
  }
}
