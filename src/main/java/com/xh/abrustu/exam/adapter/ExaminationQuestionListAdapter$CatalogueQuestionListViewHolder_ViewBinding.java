/*
 * Binds the views of one exam-question row to the fields of its view holder, and later releases
 * them. The constructor looks up each view by id inside the inflated row and stores it on the
 * holder. unbind clears those same fields and the stored holder, so it belongs after construction
 * and may run only once. Both methods are wrapped in paired AppMethodBeat entry and exit calls
 * that carry fixed ids.
 */
package com.xh.abrustu.exam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.exam.view.ExamStudentAnswerView;
import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class ExaminationQuestionListAdapter$CatalogueQuestionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null and uses that null to detect a
   * second call.
   */
  private ExaminationQuestionListAdapter.CatalogueQuestionListViewHolder target;

  /**
   * source must be the inflated row and must contain every id below. If an id is missing, or a
   * view has the wrong type, the Butter Knife lookup throws, and its message includes the quoted
   * field name. Ids come from two resource classes, com.xh.abrutchrank.R and com.xh.abrustu.R, so
   * each id must exist in the class named on its line.
   */
  public ExaminationQuestionListAdapter$CatalogueQuestionListViewHolder_ViewBinding(
      ExaminationQuestionListAdapter.CatalogueQuestionListViewHolder target, View source) {
    AppMethodBeat.i(1891);
    this.target = target;
    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.txtRightNum = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_right_num, "field 'txtRightNum'", TextView.class);
    target.mTxtTopicLecture = Utils.findRequiredViewAsType(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    target.txtGoodResponse = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_good_response, "field 'txtGoodResponse'", TextView.class);
    target.mImgMultiSelect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
    target.txtCapture = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_capture, "field 'txtCapture'", TextView.class);
    target.txtTeacherNotes = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_teacher_notes, "field 'txtTeacherNotes'", TextView.class);
    target.txtStudentNotes = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_student_notes, "field 'txtStudentNotes'", TextView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionRl = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.qt_question_rl, "field 'mQtQuestionRl'", RelativeLayout.class);
    // Fields found with findRequiredView and no type stay plain View, so no type check happens for
    // them.
    target.mLayoutTopicHeadInfo = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_topic_head_info, "field 'mLayoutTopicHeadInfo'");
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mLLTopicComplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_topic_complain, "field 'mLLTopicComplain'", LinearLayout.class);
    target.mLLTopicReportError = Utils.findRequiredViewAsType(source, R.id.ll_topic_report_error, "field 'mLLTopicReportError'", LinearLayout.class);
    target.twoLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.two_line, "field 'twoLine'");
    target.threeLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.three_line, "field 'threeLine'");
    target.fourLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.four_line, "field 'fourLine'");
    target.mLLExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'mLLExplain'", ViewGroup.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTvExplain'", XHRichText.class);
    target.parentDividerLine = Utils.findRequiredView(source, R.id.parent_divider_line, "field 'parentDividerLine'");
    target.sonDividerLine = Utils.findRequiredView(source, R.id.son_divider_line, "field 'sonDividerLine'");
    target.llStudentAnswer = Utils.findRequiredView(source, com.xh.abrustu.R.id.ll_student_answer, "field 'llStudentAnswer'");
    target.examStudentAnswerView = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.examStudentAnswerView, "field 'examStudentAnswerView'", ExamStudentAnswerView.class);
    target.v_more = Utils.findRequiredView(source, com.xh.abrustu.R.id.v_more, "field 'v_more'");
    AppMethodBeat.o(1891);
  }

  @Override
  public void unbind() {
    // The holder reference is cleared before its fields are nulled. A second call therefore finds
    // null and throws IllegalStateException instead of touching the fields again.
    AppMethodBeat.i(1892);
    ExaminationQuestionListAdapter.CatalogueQuestionListViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
      // The exit call runs before the throw, so the entry call above still gets its matching exit.
      AppMethodBeat.o(1892);
      throw exp;
    }
    this.target = null;

    // Nulling each bound field lets the row's views be released even if the holder object lives
    // on. Any later read of these fields on the holder sees null.
    target.mTxtTopicIndex = null;
    target.mTxtTopicScore = null;
    target.txtRightNum = null;
    target.mTxtTopicLecture = null;
    target.txtGoodResponse = null;
    target.mImgMultiSelect = null;
    target.txtCapture = null;
    target.txtTeacherNotes = null;
    target.txtStudentNotes = null;
    target.mQtQuestionView = null;
    target.mQtQuestionRl = null;
    target.mLayoutTopicHeadInfo = null;
    target.mFlowTagView = null;
    target.mLLTopicComplain = null;
    target.mLLTopicReportError = null;
    target.twoLine = null;
    target.threeLine = null;
    target.fourLine = null;
    target.mLLExplain = null;
    target.mTvExplain = null;
    target.parentDividerLine = null;
    target.sonDividerLine = null;
    target.llStudentAnswer = null;
    target.examStudentAnswerView = null;
    target.v_more = null;

    AppMethodBeat.o(1892);
  }
}
