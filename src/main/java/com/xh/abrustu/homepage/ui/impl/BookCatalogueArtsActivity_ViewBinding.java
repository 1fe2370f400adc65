/*
 * Binds the four view fields of BookCatalogueArtsActivity to views in the layout and clears them
 * again. The one-argument constructor searches from the window's decor view. Each lookup throws
 * with a message naming the field if the id is missing or the view has the wrong type. unbind
 * works only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class BookCatalogueArtsActivity_ViewBinding implements Unbinder {
  private BookCatalogueArtsActivity target;

  public BookCatalogueArtsActivity_ViewBinding(BookCatalogueArtsActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2755);
    AppMethodBeat.o(2755);
  }

  public BookCatalogueArtsActivity_ViewBinding(BookCatalogueArtsActivity target, View source) {
    AppMethodBeat.i(2756);
    this.target = target;

    target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutTeacherHint = Utils.findRequiredViewAsType(source, R.id.layout_teacher_hint, "field 'layoutTeacherHint'", LinearLayout.class);
    target.mTvRangeControl = Utils.findRequiredViewAsType(source, R.id.tv_range_control_by_teacher, "field 'mTvRangeControl'", TextView.class);
    AppMethodBeat.o(2756);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2757);
    BookCatalogueArtsActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the throw, so the marker pair stays balanced even on
      // this path.
      AppMethodBeat.o(2757);
      throw e;
    }
    this.target = null;

    target.mLayoutHeadView = null;
    target.mRecyclerView = null;
    target.layoutTeacherHint = null;
    target.mTvRangeControl = null;

    AppMethodBeat.o(2757);
  }
}
