/*
 * Binds NotYetUploadGameActivity's recycler view field from a root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class NotYetUploadGameActivity_ViewBinding implements Unbinder {
  private NotYetUploadGameActivity target;

  public NotYetUploadGameActivity_ViewBinding(NotYetUploadGameActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(4237);
    AppMethodBeat.o(4237);
  }

  public NotYetUploadGameActivity_ViewBinding(NotYetUploadGameActivity target, View source) {
    AppMethodBeat.i(4239);
    this.target = target;

    // Throws if recycle_not_yet_upload is absent or is not a BaseRecycleView, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_not_yet_upload, "field 'mRecyclerView'", BaseRecycleView.class);
    AppMethodBeat.o(4239);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4240);
    NotYetUploadGameActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4240);
      throw illegalStateException;
    }
    this.target = null;

    target.mRecyclerView = null;
    AppMethodBeat.o(4240);
  }
}
