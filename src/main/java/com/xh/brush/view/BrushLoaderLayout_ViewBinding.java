/*
 * Binds and releases BrushLoaderLayout's message TextView. The constructor looks the view up under
 * the given root and stores it in the layout's field. unbind clears both that field and its own
 * reference, so it may run only once.
 */
package com.xh.brush.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;

public class BrushLoaderLayout_ViewBinding implements Unbinder {
  private BrushLoaderLayout target;

  /**
   * Uses the layout itself as the root to search.
   */
  public BrushLoaderLayout_ViewBinding(BrushLoaderLayout target) {
    this(target, target);
  }

  public BrushLoaderLayout_ViewBinding(BrushLoaderLayout target, View source) {
    AppMethodBeat.i(45085);
    this.target = target;

    target.loaderMsg = Utils.findRequiredViewAsType(source, R.id.loaderMsg, "field 'loaderMsg'", TextView.class);
    AppMethodBeat.o(45085);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(45089);
    BrushLoaderLayout target = this.target;
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(45089);
        throw illegalStateException;
    }
    this.target = null;

    target.loaderMsg = null;
    AppMethodBeat.o(45089);
  }
}
