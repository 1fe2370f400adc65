/*
 * Wires the catalogue activity's view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * layout has been set.
 */
package com.xh.abrustu.exam.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

/**
 * Description - 图书目录 在线 主页面
 */
public class BookCatalogueOnLineActivity_ViewBinding implements Unbinder {

    private BookCatalogueOnLineActivity target;

    public BookCatalogueOnLineActivity_ViewBinding(BookCatalogueOnLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookCatalogueOnLineActivity_ViewBinding(BookCatalogueOnLineActivity target,
                                                   View source) {
        this.target = target;
        // Each lookup fails with an exception if the id is absent or the view has another type.
        target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BookCatalogueOnLineActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        target.mLayoutHeadView = null;
        target.mRecyclerView = null;
        target.tvQuestionCount = null;
    }
}
