/*
 * Binds PkRankHeaderView's headImage as a CircleImageView and huiZhangImage as an ImageView to
 * their layout ids; either lookup throws if the id is missing or the type differs. unbind nulls
 * target before clearing both fields, so a second unbind throws IllegalStateException. Every
 * AppMethodBeat.i has a matching .o with the same number, including before the throw.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkRankHeaderView_ViewBinding implements Unbinder {
  private PkRankHeaderView target;

  public PkRankHeaderView_ViewBinding(PkRankHeaderView target) {
    this(target, target);
  }

  public PkRankHeaderView_ViewBinding(PkRankHeaderView target, View source) {
    AppMethodBeat.i(1526);
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    target.huiZhangImage = Utils.findRequiredViewAsType(source, R.id.huiZhangImage, "field 'huiZhangImage'", ImageView.class);
    AppMethodBeat.o(1526);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1528);
    PkRankHeaderView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1528);
      throw e;
    }
    this.target = null;

    target.headImage = null;
    target.huiZhangImage = null;
    AppMethodBeat.o(1528);
  }
}
