/*
 * Fills a doing-record row holder's nine view fields by looking up each id in the source view when
 * constructed, and sets them all back to null in unbind. The holder stays in target until then, so
 * unbind works once per binding and a second call throws.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class HomeWorkDoingRecordListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the only sign that the bindings were cleared.
   */
  private HomeWorkDoingRecordListViewHolder target;

  public HomeWorkDoingRecordListViewHolder_ViewBinding(HomeWorkDoingRecordListViewHolder target,
      View source) {
    AppMethodBeat.i(3553);
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into that message.
    target.tvDoingTimes = Utils.findRequiredViewAsType(source, R.id.tv_doing_times, "field 'tvDoingTimes'", TextView.class);
    target.tvHomeWorkDoingTime = Utils.findRequiredViewAsType(source, R.id.tv_home_work_doing_time, "field 'tvHomeWorkDoingTime'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    // This id and the tvScore id come from other modules' R classes, so the row layout must use
    // those exact ids.
    target.tvAccuracy = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.xh.common.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mItemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'", ImageView.class);
    target.waitRefer = Utils.findRequiredViewAsType(source, R.id.item_wait_refer, "field 'waitRefer'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", FlexboxLayout.class);
    AppMethodBeat.o(3553);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3554);
    HomeWorkDoingRecordListViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // Closes the trace pair before throwing so the exit is recorded on the failure path too.
      AppMethodBeat.o(3554);
      throw e;
    }
    this.target = null;

    target.tvDoingTimes = null;
    target.tvHomeWorkDoingTime = null;
    target.tvQuestionCount = null;
    target.tvAccuracy = null;
    target.tvRecordTime = null;
    target.tvScore = null;
    target.mItemUploadIndicate = null;
    target.waitRefer = null;
    target.layoutScore = null;
    AppMethodBeat.o(3554);
  }
}
