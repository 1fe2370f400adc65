/*
 * Binds the ten view fields of DoExerciseQuestionView to their layout ids, and clears them again
 * on unbind. The constructor finds each id under source and casts it to the field type, and
 * ButterKnife throws if a view is missing or of the wrong type. unbind nulls the same fields and
 * may succeed only once. Each method is wrapped in AppMethodBeat.i and AppMethodBeat.o calls that
 * use the same number.
 */
package com.xh.common.science.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.questiontype.QTQuestionView;
import com.xh.richtext.XHRichText;

public class DoExerciseQuestionView_ViewBinding implements Unbinder {
  private DoExerciseQuestionView target;

  @UiThread
  public DoExerciseQuestionView_ViewBinding(DoExerciseQuestionView target) {
    this(target, target);
  }

  @UiThread
  public DoExerciseQuestionView_ViewBinding(DoExerciseQuestionView target, View source) {
    AppMethodBeat.i(138352);
    this.target = target;

    target.topicHeaderView = Utils.findRequiredViewAsType(source, R.id.topicHeaderView, "field 'topicHeaderView'", DoExerciseTopicHeaderView.class);
    target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    target.mQtQuestionViewForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_view_for_complex, "field 'mQtQuestionViewForComplex'", QTQuestionView.class);
    target.mQtQuestionLayoutForComplex = Utils.findRequiredViewAsType(source, R.id.qt_question_layout_for_complex, "field 'mQtQuestionLayoutForComplex'", FrameLayout.class);
    target.mQtQuestionViewPager = Utils.findRequiredViewAsType(source, R.id.qt_question_view_pager, "field 'mQtQuestionViewPager'", ViewPager.class);
    // The field is a plain View, so it is looked up without a type cast.
    target.mQtQuestionSlidingBlock = Utils.findRequiredView(source, R.id.qt_question_sliding_block, "field 'mQtQuestionSlidingBlock'");
    target.llTopicReportError = Utils.findRequiredViewAsType(source, R.id.ll_topic_report_error, "field 'llTopicReportError'", LinearLayout.class);
    target.explanParent = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'explanParent'", LinearLayout.class);
    target.tvExplanParent = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'tvExplanParent'", XHRichText.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    AppMethodBeat.o(138352);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(138353);
    DoExerciseQuestionView target = this.target;
    // A second unbind throws. AppMethodBeat.o is called before the throw so that the i and o pair
    // stays balanced.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(138353);
      throw e;
    }
    // The target is cleared before the fields so that any later unbind call takes the failure
    // branch above.
    this.target = null;

    target.topicHeaderView = null;
    target.mQtQuestionView = null;
    target.mQtQuestionViewForComplex = null;
    target.mQtQuestionLayoutForComplex = null;
    target.mQtQuestionViewPager = null;
    target.mQtQuestionSlidingBlock = null;
    target.llTopicReportError = null;
    target.explanParent = null;
    target.tvExplanParent = null;
    target.tvExplainTitle = null;
    AppMethodBeat.o(138353);
  }
}
