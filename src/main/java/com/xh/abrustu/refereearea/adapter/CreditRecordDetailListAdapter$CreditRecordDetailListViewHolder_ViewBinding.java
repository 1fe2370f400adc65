/*
 * Binds the view fields of one CreditRecordDetailListViewHolder to views in its inflated item
 * layout, and clears them again on unbind. The constructor finds each view by id in the source
 * view and stores it on the target holder. unbind drops the holder reference first and then nulls
 * every field, so a second unbind call throws.
 */
package com.xh.abrustu.refereearea.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;

public class CreditRecordDetailListAdapter$CreditRecordDetailListViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder that receives the views. It is set to null once unbind runs, which marks the binding as
   * cleared.
   */
  private CreditRecordDetailListAdapter.CreditRecordDetailListViewHolder target;

  @UiThread
  public CreditRecordDetailListAdapter$CreditRecordDetailListViewHolder_ViewBinding(
      CreditRecordDetailListAdapter.CreditRecordDetailListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error message.
    target.questionTypeText = Utils.findRequiredViewAsType(source, R.id.questionTypeText,
        "field 'questionTypeText'", TextView.class);
    target.difficultyText = Utils.findRequiredViewAsType(source, R.id.difficultyText,
        "field 'difficultyText'", TextView.class);
    target.lectureImage = Utils.findRequiredViewAsType(source, R.id.lectureImage, "field 'lectureImage'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.shenSuImage = Utils.findRequiredViewAsType(source, R.id.shenSuImage, "field 'shenSuImage'", ImageView.class);
    // questionView and flowTagView use ids from the com.xh.abrutchrank R class instead of this
    // module's R.
    target.questionView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.qt_question_view,
        "field 'questionView'", QTQuestionView.class);
    target.flowTagView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.flow_tag_view,
        "field 'flowTagView'", FlowTagView.class);
    target.txtTopicComplain = Utils.findRequiredViewAsType(source, R.id.txt_topic_complain,
        "field 'txtTopicComplain'", TextView.class);
    target.topicComplainView = Utils.findRequiredView(source, R.id.ll_topic_complain,
        "field 'topicComplainView'");
    target.footerLayout = Utils.findRequiredView(source, R.id.footerLayout, "field 'footerLayout'");
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditRecordDetailListAdapter.CreditRecordDetailListViewHolder target = this.target;
    // Stops a second unbind, since the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTypeText = null;
    target.difficultyText = null;
    target.lectureImage = null;
    target.lineView = null;
    target.shenSuImage = null;
    target.questionView = null;
    target.flowTagView = null;
    target.txtTopicComplain = null;
    target.topicComplainView = null;
    target.footerLayout = null;
    target.spaceView = null;
  }
}
