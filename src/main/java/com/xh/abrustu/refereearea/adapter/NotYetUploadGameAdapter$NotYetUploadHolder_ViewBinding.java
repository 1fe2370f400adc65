/*
 * Connects a NotYetUploadHolder to the views of one row. The constructor fills each of the
 * holder's six view fields by looking up its id in the given source view, and unbind later sets
 * those fields back to null. The binder keeps its holder until unbind is called, and unbind can
 * run only once per binder because a second call throws.
 */
package com.xh.abrustu.refereearea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.SwipeMenuView;

public class NotYetUploadGameAdapter$NotYetUploadHolder_ViewBinding implements Unbinder {
    private NotYetUploadGameAdapter.NotYetUploadHolder target;

    public NotYetUploadGameAdapter$NotYetUploadHolder_ViewBinding(NotYetUploadGameAdapter.NotYetUploadHolder target, View source) {
        AppMethodBeat.i(3974);
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the requested class. The
        // quoted text names the field in that error message.
        target.mItemGameIndex = Utils.findRequiredViewAsType(source, R.id.item_game_index, "field 'mItemGameIndex'", TextView.class);
        target.mItemUploadIndicate = Utils.findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'", ImageView.class);
        // This id comes from a different module's R class, so the row view must contain a view
        // that carries that module's id.
        target.mTvBookName = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
        target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mSwipeMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'mSwipeMenu'", SwipeMenuView.class);
        AppMethodBeat.o(3974);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3975);
        NotYetUploadGameAdapter.NotYetUploadHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3975);
            throw illegalStateException;
        }
        // The target is cleared before the fields, so any later call on this binder stops at the
        // null check above.
        this.target = null;

        target.mItemGameIndex = null;
        target.mItemUploadIndicate = null;
        target.mTvBookName = null;
        target.mItemTime = null;
        target.mTvDelete = null;
        target.mSwipeMenu = null;
        AppMethodBeat.o(3975);
    }
}
