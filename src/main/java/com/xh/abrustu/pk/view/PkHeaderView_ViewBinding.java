/*
 * Binds PkHeaderView's three image fields to the views with matching ids inside a source view, and
 * clears them again on unbind.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkHeaderView_ViewBinding implements Unbinder {
  private PkHeaderView target;

  /**
   * Searches the view itself for the ids.
   */
  public PkHeaderView_ViewBinding(PkHeaderView target) {
    this(target, target);
  }

  public PkHeaderView_ViewBinding(PkHeaderView target, View source) {
    AppMethodBeat.i(1476);
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    target.defaultHeadImage = Utils.findRequiredViewAsType(source, R.id.default_headImage, "field 'defaultHeadImage'", ImageView.class);
    target.huiZhangImage = Utils.findRequiredViewAsType(source, R.id.huiZhangImage, "field 'huiZhangImage'", ImageView.class);
    AppMethodBeat.o(1476);
  }

  /**
   * Unbind can run only once: target is cleared before the fields are nulled, so a second call
   * throws at the check.
   */
  @Override
  public void unbind() {
    AppMethodBeat.i(1477);
    PkHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.defaultHeadImage = null;
    target.huiZhangImage = null;
    AppMethodBeat.o(1477);
  }
}
