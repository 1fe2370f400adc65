/*
 * Fills SplashActivity's six @BindView fields from a view tree and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the source, so it only finds views
 * after the content view is set. Each method body is wrapped in AppMethodBeat.i and
 * AppMethodBeat.o calls with a matching id.
 */
package com.xh.abrustu.main.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Delegates to the two-argument constructor, so its entry and exit markers are recorded before
    // this constructor's own.
    this(target, target.getWindow().getDecorView());
      AppMethodBeat.i(4343);
      AppMethodBeat.o(4343);
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
      AppMethodBeat.i(4344);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.redPackageCenter = Utils.findRequiredViewAsType(source, R.id.redPackageCenter, "field 'redPackageCenter'", ImageView.class);
    target.layoutRedPackageOpen = Utils.findRequiredViewAsType(source, R.id.layout_red_package_open, "field 'layoutRedPackageOpen'", LinearLayout.class);
    target.layoutRedPackageClose = Utils.findRequiredViewAsType(source, R.id.layout_red_package_close, "field 'layoutRedPackageClose'", RelativeLayout.class);
    target.hpText = Utils.findRequiredViewAsType(source, R.id.tv_hp_gained, "field 'hpText'", TextView.class);
    // hasHpLayout is a plain View, so only its presence is checked, not its type.
    target.hasHpLayout = Utils.findRequiredView(source, R.id.hasHpLayout, "field 'hasHpLayout'");
    target.newYearIcon = Utils.findRequiredViewAsType(source, R.id.newYearIcon, "field 'newYearIcon'", ImageView.class);
      AppMethodBeat.o(4344);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(4345);
    SplashActivity target = this.target;
    if (target == null) {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
        // Records the exit marker before throwing so entry and exit stay paired.
        AppMethodBeat.o(4345);
        throw exception;
    }
    // Clearing target first makes any second unbind call fail with "Bindings already cleared."
    this.target = null;

    target.redPackageCenter = null;
    target.layoutRedPackageOpen = null;
    target.layoutRedPackageClose = null;
    target.hpText = null;
    target.hasHpLayout = null;
    target.newYearIcon = null;
      AppMethodBeat.o(4345);
  }
}
