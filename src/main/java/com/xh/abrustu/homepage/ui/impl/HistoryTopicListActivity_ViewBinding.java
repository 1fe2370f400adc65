/*
 * Connects HistoryTopicListActivity's mFragmentContainer to the FrameLayout with id
 * fragment_container, and clears that field on unbind. The one-argument constructor searches the
 * activity's decor view. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class HistoryTopicListActivity_ViewBinding implements Unbinder {
  private HistoryTopicListActivity target;

  public HistoryTopicListActivity_ViewBinding(HistoryTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2758);
    AppMethodBeat.o(2758);
  }

  public HistoryTopicListActivity_ViewBinding(HistoryTopicListActivity target, View source) {
    AppMethodBeat.i(2759);
    this.target = target;

    // Throws if no view with this id exists or if the view is not a FrameLayout.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    AppMethodBeat.o(2759);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2760);
    HistoryTopicListActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2760);
      throw exception;
    }
    this.target = null;

    target.mFragmentContainer = null;

    AppMethodBeat.o(2760);
  }
}
