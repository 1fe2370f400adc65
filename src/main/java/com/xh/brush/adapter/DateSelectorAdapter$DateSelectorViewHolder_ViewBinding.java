/*
 * Binds the two views of a month-row holder in DateSelectorAdapter. The constructor finds
 * dayRecyclerView and monthText in the source view and stores them on the holder, and unbind
 * clears them again.
 */
package com.xh.brush.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.brush.R;

public class DateSelectorAdapter$DateSelectorViewHolder_ViewBinding implements Unbinder {

    private DateSelectorAdapter.DateSelectorViewHolder target;

    @UiThread
    public DateSelectorAdapter$DateSelectorViewHolder_ViewBinding(DateSelectorAdapter.DateSelectorViewHolder target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from source or the view has the wrong type,
        // so a bad layout fails here instead of at first use.
        target.dayRecyclerView = Utils.findRequiredViewAsType(source, R.id.dayRecyclerView, "field 'dayRecyclerView'", RecyclerView.class);
        target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateSelectorAdapter.DateSelectorViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dayRecyclerView = null;
        target.monthText = null;
    }
}
