/*
 * Binds TestProgressViewActivity's fourteen view fields to views looked up by id inside a source
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source, so the activity's layout must already be in place. The two-argument
 * form does the lookups. A binding can be unbound once: the stored target is nulled before the
 * fields, and a second call throws IllegalStateException.
 */
package com.xh.abrustu.competition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.view.CptProgressView;
import com.xh.brush.view.PkProgressView;

public class TestProgressViewActivity_ViewBinding implements Unbinder {
  private TestProgressViewActivity target;

  public TestProgressViewActivity_ViewBinding(TestProgressViewActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(869);
    AppMethodBeat.o(869);
  }

  public TestProgressViewActivity_ViewBinding(TestProgressViewActivity target, View source) {
    AppMethodBeat.i(870);
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view has another class. The
    // layout must therefore contain all fourteen ids with matching types.
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
    target.progressView1 = Utils.findRequiredViewAsType(source, R.id.progressView1, "field 'progressView1'", CptProgressView.class);
    target.progressView2 = Utils.findRequiredViewAsType(source, R.id.progressView2, "field 'progressView2'", CptProgressView.class);
    target.progressView3 = Utils.findRequiredViewAsType(source, R.id.progressView3, "field 'progressView3'", CptProgressView.class);
    target.progressView4 = Utils.findRequiredViewAsType(source, R.id.progressView4, "field 'progressView4'", CptProgressView.class);
    target.progressView5 = Utils.findRequiredViewAsType(source, R.id.progressView5, "field 'progressView5'", CptProgressView.class);
    target.progressView11 = Utils.findRequiredViewAsType(source, R.id.progressView11, "field 'progressView11'", PkProgressView.class);
    target.progressView22 = Utils.findRequiredViewAsType(source, R.id.progressView22, "field 'progressView22'", PkProgressView.class);
    target.progressView33 = Utils.findRequiredViewAsType(source, R.id.progressView33, "field 'progressView33'", PkProgressView.class);
    target.progressView44 = Utils.findRequiredViewAsType(source, R.id.progressView44, "field 'progressView44'", PkProgressView.class);
    target.progressView55 = Utils.findRequiredViewAsType(source, R.id.progressView55, "field 'progressView55'", PkProgressView.class);
    target.selfProgressBtn = Utils.findRequiredViewAsType(source, R.id.selfProgressBtn, "field 'selfProgressBtn'", Button.class);
    target.redProgressBtn = Utils.findRequiredViewAsType(source, R.id.redProgressBtn, "field 'redProgressBtn'", Button.class);
    target.purpleProgressBtn = Utils.findRequiredViewAsType(source, R.id.purpleProgressBtn, "field 'purpleProgressBtn'", Button.class);
    AppMethodBeat.o(870);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(874);
    TestProgressViewActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(874);
      throw e;
    } else {
      // The target is dropped first, then each field, so the activity no longer holds its views.
      // Any click handler that touched these fields afterwards would meet null.
      this.target = null;
      target.leftImage = null;
      target.progressView1 = null;
      target.progressView2 = null;
      target.progressView3 = null;
      target.progressView4 = null;
      target.progressView5 = null;
      target.progressView11 = null;
      target.progressView22 = null;
      target.progressView33 = null;
      target.progressView44 = null;
      target.progressView55 = null;
      target.selfProgressBtn = null;
      target.redProgressBtn = null;
      target.purpleProgressBtn = null;
      AppMethodBeat.o(874);
    }
  }
}
