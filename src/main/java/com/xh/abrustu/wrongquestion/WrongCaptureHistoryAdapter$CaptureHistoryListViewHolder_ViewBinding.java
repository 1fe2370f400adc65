/*
 * Binds the holder's eight views from the inflated item view by id. findRequiredViewAsType fails
 * with an exception when a view is missing or has the wrong type. unbind nulls the same fields so
 * the views can be released. A second unbind is an error.
 */
package com.xh.abrustu.wrongquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WrongCaptureHistoryAdapter$CaptureHistoryListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null value is how a repeated unbind is detected.
   */
  private WrongCaptureHistoryAdapter.CaptureHistoryListViewHolder target;

  public WrongCaptureHistoryAdapter$CaptureHistoryListViewHolder_ViewBinding(
      WrongCaptureHistoryAdapter.CaptureHistoryListViewHolder target, View source) {
    AppMethodBeat.i(4696);
    this.target = target;

    target.itemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'itemGameIndex'", TextView.class);
    target.itemGameType = Utils.findRequiredViewAsType(source, R.id.item_game_type, "field 'itemGameType'", TextView.class);
    target.mItemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'", ImageView.class);
    target.itemGameSubmitTime = Utils.findRequiredViewAsType(source, R.id.item_game_submit_time, "field 'itemGameSubmitTime'", TextView.class);
    target.itemGameAccuracy = Utils.findRequiredViewAsType(source, R.id.item_game_accuracy, "field 'itemGameAccuracy'", TextView.class);
    target.itemGameConsuming = Utils.findRequiredViewAsType(source, R.id.item_game_consuming, "field 'itemGameConsuming'", TextView.class);
    target.waitRefer = Utils.findRequiredViewAsType(source, R.id.tv_wait_refer, "field 'waitRefer'", TextView.class);
    target.itemSubjectName = Utils.findRequiredViewAsType(source, R.id.item_subject_name, "field 'itemSubjectName'", TextView.class);
    AppMethodBeat.o(4696);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4698);
    WrongCaptureHistoryAdapter.CaptureHistoryListViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException. The trace exit call runs before the throw so
    // that the enter/exit pair stays balanced.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4698);
      throw illegalStateException;
    }
    // Cleared before the views are nulled, so that after this point the binding no longer refers
    // to the holder.
    this.target = null;

    target.itemGameIndex = null;
    target.itemGameType = null;
    target.mItemUploadIndicate = null;
    target.itemGameSubmitTime = null;
    target.itemGameAccuracy = null;
    target.itemGameConsuming = null;
    target.waitRefer = null;
    target.itemSubjectName = null;
    AppMethodBeat.o(4698);
  }
}
