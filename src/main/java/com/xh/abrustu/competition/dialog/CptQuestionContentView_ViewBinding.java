/*
 * Connects CptQuestionContentView's annotated fields to views found under a source view, and wires
 * the lecture icon and the ask button to the target's onClick. The constructor fills every field
 * and keeps the two clickable views. unbind undoes this once: it nulls the target's fields and
 * detaches the click listeners, and a second call throws. Each method body is bracketed by a pair
 * of AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class CptQuestionContentView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses it to detect a second call.
   */
  private CptQuestionContentView target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewTopicLecture;

  private View viewTvAsk;

  public CptQuestionContentView_ViewBinding(CptQuestionContentView target) {
    // Uses the target itself as the root to search for views.
    this(target, target);
  }

  /**
   * Each lookup is required, so a missing or wrongly typed view makes construction fail with a
   * message naming the field.
   */
  public CptQuestionContentView_ViewBinding(final CptQuestionContentView target, View source) {
    AppMethodBeat.i(1217);
    this.target = target;

    target.mTxtTopicIndex = Utils.findRequiredViewAsType(source, R.id.txt_topic_index, "field 'mTxtTopicIndex'", TextView.class);
    target.mTxtTopicDifficulty = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_difficulty, "field 'mTxtTopicDifficulty'", TextView.class);
    target.mTxtTopicScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_score, "field 'mTxtTopicScore'", TextView.class);
    target.mTxtTopicType = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_type, "field 'mTxtTopicType'", TextView.class);
    target.mExtraTime = Utils.findRequiredView(source, com.xh.abrustu.R.id.img_extra_time, "field 'mExtraTime'");
    target.mHomeExit = Utils.findRequiredView(source, com.xh.abrustu.R.id.img_homeExit, "field 'mHomeExit'");
    View view;
    // The lecture icon is both a bound field and a click source, so it is looked up once, cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_topic_lecture, "field 'mTxtTopicLecture' and method 'onClick'");
    target.mTxtTopicLecture = Utils.castView(view, R.id.txt_topic_lecture, "field 'mTxtTopicLecture'", ImageView.class);
    viewTopicLecture = view;
    // The debouncing listener drops clicks that come in quick succession before handing them to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1214);
        // Forwards to the target's onClick, which picks the action by view id.
        target.onClick(p0);
        AppMethodBeat.o(1214);
      }
    });
    target.mImgMultiSelect = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.img_multi_select, "field 'mImgMultiSelect'", ImageView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionRl = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.qt_question_rl, "field 'mQtQuestionRl'", RelativeLayout.class);
    target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'mFlowTagView'", FlowTagView.class);
    target.mLLTopicComplain = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_topic_complain, "field 'mLLTopicComplain'", LinearLayout.class);
    target.mLLTopicReportError = Utils.findRequiredViewAsType(source, R.id.ll_topic_report_error, "field 'mLLTopicReportError'", LinearLayout.class);
    target.mTxtTopicReportError = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.txt_topic_report_error, "field 'mTxtTopicReportError'", TextView.class);
    target.mSpaceLineOne = Utils.findRequiredView(source, com.xh.abrustu.R.id.space_line_one, "field 'mSpaceLineOne'");
    target.mLLExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'mLLExplain'", ViewGroup.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'mTvExplain'", XHRichText.class);
    target.parentDividerLine = Utils.findRequiredView(source, R.id.parent_divider_line, "field 'parentDividerLine'");
    target.sonDividerLine = Utils.findRequiredView(source, R.id.son_divider_line, "field 'sonDividerLine'");
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.tv_ask, "field 'tvAsk' and method 'onClick'");
    target.tvAsk = Utils.castView(view, com.xh.abrustu.R.id.tv_ask, "field 'tvAsk'", TextView.class);
    viewTvAsk = view;
    // Same pattern as the lecture icon: the ask button both fills the field and forwards clicks to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1219);
        target.onClick(p0);
        AppMethodBeat.o(1219);
      }
    });
    AppMethodBeat.o(1217);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1218);
    CptQuestionContentView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit call runs before the throw so each entry call still has a matching exit.
      AppMethodBeat.o(1218);
      throw e;
    }
    // Cleared first, so any later call to unbind fails the null check above.
    this.target = null;

    target.mTxtTopicIndex = null;
    target.mTxtTopicDifficulty = null;
    target.mTxtTopicScore = null;
    target.mTxtTopicType = null;
    target.mExtraTime = null;
    target.mHomeExit = null;
    target.mTxtTopicLecture = null;
    target.mImgMultiSelect = null;
    target.mQtQuestionView = null;
    target.mQtQuestionRl = null;
    target.mFlowTagView = null;
    target.mLLTopicComplain = null;
    target.mLLTopicReportError = null;
    target.mTxtTopicReportError = null;
    target.mSpaceLineOne = null;
    target.mLLExplain = null;
    target.mTvExplain = null;
    target.parentDividerLine = null;
    target.sonDividerLine = null;
    target.tvAsk = null;

    // Detaching the listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    viewTopicLecture.setOnClickListener(null);
    viewTopicLecture = null;
    viewTvAsk.setOnClickListener(null);
    viewTvAsk = null;
    AppMethodBeat.o(1218);
  }
}
