/*
 * Binds PkHomeActivity's header, content, footer, title and exit views from the layout, connects
 * exitView clicks to exitClick, and undoes both in unbind. The one-argument constructor searches
 * from the window decor view. unbind may run only once.
 */
package com.xh.abrustu.pk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.view.PkHomeContentView;
import com.xh.abrustu.pk.view.PkHomeFooterView;
import com.xh.abrustu.pk.view.PkHomeHeaderView;

public class PkHomeActivity_ViewBinding implements Unbinder {
  private PkHomeActivity target;

  private View exitViewClickTarget;

  public PkHomeActivity_ViewBinding(PkHomeActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(1829);
    AppMethodBeat.o(1829);
  }

  public PkHomeActivity_ViewBinding(PkHomeActivity target, View source) {
    AppMethodBeat.i(1830);
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.pkHomeHeaderView = Utils.findRequiredViewAsType(source, R.id.pkHomeHeaderView, "field 'pkHomeHeaderView'", PkHomeHeaderView.class);
    target.pkHomeContentView = Utils.findRequiredViewAsType(source, R.id.pkHomeContentView, "field 'pkHomeContentView'", PkHomeContentView.class);
    target.pkHomeFooterView = Utils.findRequiredViewAsType(source, R.id.pkHomeFooterView, "field 'pkHomeFooterView'", PkHomeFooterView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    // exitView is looked up once as a plain View. The same object is cast into the field and kept
    // so its listener can be detached later.
    View view = Utils.findRequiredView(source, R.id.exitView, "field 'exitView' and method 'exitClick'");
    target.exitView = Utils.castView(view, R.id.exitView, "field 'exitView'", ImageView.class);
    exitViewClickTarget = view;
    // DebouncingOnClickListener suppresses clicks that come right after the previous one, then
    // forwards accepted clicks to target.exitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(1828);
        target.exitClick(clicked);
        AppMethodBeat.o(1828);
      }
    });
    AppMethodBeat.o(1830);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1831);
    PkHomeActivity target = this.target;
    if (target == null) {
      // A second unbind throws here. AppMethodBeat.o is called first so the entry mark from i
      // stays matched.
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1831);
      throw illegalStateException;
    }
    this.target = null;

    target.pkHomeHeaderView = null;
    target.pkHomeContentView = null;
    target.pkHomeFooterView = null;
    target.ivTitle = null;
    target.exitView = null;

    // Detaching the listener drops the view's reference to target, which is held through the
    // anonymous class.
    exitViewClickTarget.setOnClickListener(null);
    exitViewClickTarget = null;
    AppMethodBeat.o(1831);
  }
}
