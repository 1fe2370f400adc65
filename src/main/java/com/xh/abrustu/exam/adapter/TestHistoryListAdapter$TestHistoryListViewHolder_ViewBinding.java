/*
 * Copies six views from an item layout into the matching fields of a history-list view holder, and
 * clears them again on unbind. The constructor looks each view up by id. unbind nulls the same six
 * fields and the holder reference, so a second unbind call fails instead of doing nothing. Each
 * method is bracketed by an AppMethodBeat enter/exit pair that shares one id.
 */
package com.xh.abrustu.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TestHistoryListAdapter$TestHistoryListViewHolder_ViewBinding implements Unbinder {
  private TestHistoryListAdapter.TestHistoryListViewHolder target;

  public TestHistoryListAdapter$TestHistoryListViewHolder_ViewBinding(
      TestHistoryListAdapter.TestHistoryListViewHolder target, View source) {
    AppMethodBeat.i(1887);
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // uses the quoted field name in that error message.
    target.itemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'itemGameIndex'", TextView.class);
    target.itemGameSubmitTime = Utils.findRequiredViewAsType(source, R.id.item_game_submit_time, "field 'itemGameSubmitTime'", TextView.class);
    target.itemGameScore = Utils.findRequiredViewAsType(source, R.id.item_game_score, "field 'itemGameScore'", TextView.class);
    target.itemGameResult = Utils.findRequiredViewAsType(source, R.id.item_game_result, "field 'itemGameResult'", TextView.class);
    target.waitRefer = Utils.findRequiredViewAsType(source, R.id.tv_wait_refer, "field 'waitRefer'", TextView.class);
    target.mItemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'", ImageView.class);
    AppMethodBeat.o(1887);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1889);
    TestHistoryListAdapter.TestHistoryListViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The exit mark is recorded before the throw, so the trace pair for this method is still
      // closed.
      AppMethodBeat.o(1889);
      throw exception;
    }
    // Clearing target first means any later unbind hits the null check above.
    this.target = null;

    target.itemGameIndex = null;
    target.itemGameSubmitTime = null;
    target.itemGameScore = null;
    target.itemGameResult = null;
    target.waitRefer = null;
    target.mItemUploadIndicate = null;
    AppMethodBeat.o(1889);
  }
}
