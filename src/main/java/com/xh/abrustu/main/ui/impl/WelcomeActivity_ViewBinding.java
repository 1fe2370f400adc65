/*
 * Binds and unbinds WelcomeActivity's three @BindView fields, using the same find-and-clear
 * pattern as the splash binding. Each field lookup throws if its id is missing or the view has the
 * wrong type. Each method is wrapped by matching AppMethodBeat markers.
 */
package com.xh.abrustu.main.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
      AppMethodBeat.i(4373);
      AppMethodBeat.o(4373);
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
      AppMethodBeat.i(4375);
    this.target = target;

    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.launcherImage = Utils.findRequiredViewAsType(source, R.id.launcher_image, "field 'launcherImage'", ImageView.class);
      AppMethodBeat.o(4375);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(4376);
    WelcomeActivity target = this.target;
    // A null target means unbind already ran; the exit marker is recorded before the exception is
    // thrown.
    if (target == null) {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(4376);
        throw exception;
    }
    // Nulling target before the fields makes a repeated unbind fail rather than clear the fields
    // twice.
    this.target = null;

    target.versionName = null;
    target.bottom = null;
    target.launcherImage = null;
      AppMethodBeat.o(4376);
  }
}
