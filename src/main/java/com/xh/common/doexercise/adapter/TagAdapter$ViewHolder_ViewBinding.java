/*
 * Binds and unbinds the one TextView of a TagAdapter.ViewHolder. The constructor looks up
 * R.id.tv_tag in the item view and stores it in the holder's mTvTag. unbind() clears both that
 * field and this object's link to the holder, so it can succeed only once.
 */
package com.xh.common.doexercise.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind(); unbind() uses null here as the sign
     * that it has already run.
     */
    private TagAdapter.ViewHolder target;

    public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
        AppMethodBeat.i(121382);
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception that names field mTvTag if
        // the layout has no tv_tag view or that view is not a TextView.
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        AppMethodBeat.o(121382);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(121385);
        TagAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind() ends here. The matching AppMethodBeat.o runs before the throw so
            // the trace entry opened above is still closed.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(121385);
            throw e;
        }

        this.target = null;

        target.mTvTag = null;
        AppMethodBeat.o(121385);
    }
}
