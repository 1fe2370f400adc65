/*
 * Binds the seven view fields of a capture-history row holder to the views of an inflated row, and
 * clears them again. The constructor looks up each view by id, casts it and stores it in the
 * holder's package-visible fields. unbind nulls those fields and the stored target, so it can
 * succeed only once per binding object.
 */
package com.xh.abrustu.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CaptureHistoryListAdapter$CaptureHistoryListViewHolder_ViewBinding implements Unbinder {
    private CaptureHistoryListAdapter.CaptureHistoryListViewHolder target;

    public CaptureHistoryListAdapter$CaptureHistoryListViewHolder_ViewBinding(CaptureHistoryListAdapter.CaptureHistoryListViewHolder target, View source) {
        AppMethodBeat.i(1878);
        this.target = target;

        // Utils.findRequiredViewAsType requires the id to exist in the row and to be of the given
        // type. The quoted field name identifies the failing field in the error it raises.
        target.itemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'itemGameIndex'", TextView.class);
        target.itemGameType = Utils.findRequiredViewAsType(source, R.id.item_game_type, "field 'itemGameType'", TextView.class);
        target.mItemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'", ImageView.class);
        target.itemGameSubmitTime = Utils.findRequiredViewAsType(source, R.id.item_game_submit_time, "field 'itemGameSubmitTime'", TextView.class);
        target.itemGameAccuracy = Utils.findRequiredViewAsType(source, R.id.item_game_accuracy, "field 'itemGameAccuracy'", TextView.class);
        target.itemGameConsuming = Utils.findRequiredViewAsType(source, R.id.item_game_consuming, "field 'itemGameConsuming'", TextView.class);
        target.waitRefer = Utils.findRequiredViewAsType(source, R.id.tv_wait_refer, "field 'waitRefer'", TextView.class);
        AppMethodBeat.o(1878);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1881);
        CaptureHistoryListAdapter.CaptureHistoryListViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws. AppMethodBeat.o runs before
        // the throw so that the trace still pairs it with the i call.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1881);
            throw ex;
        }
        // The target is cleared before the fields, so this binding counts as used even though its
        // fields are emptied afterwards.
        this.target = null;

        target.itemGameIndex = null;
        target.itemGameType = null;
        target.mItemUploadIndicate = null;
        target.itemGameSubmitTime = null;
        target.itemGameAccuracy = null;
        target.itemGameConsuming = null;
        target.waitRefer = null;
        AppMethodBeat.o(1881);
    }
}
