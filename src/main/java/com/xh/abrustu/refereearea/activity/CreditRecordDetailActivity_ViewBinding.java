/*
 * Binds the detail activity's four annotated view fields to views found under a root view, and
 * clears them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.xh.abrustu.refereearea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.view.CreditDetailHeaderView;

public class CreditRecordDetailActivity_ViewBinding implements Unbinder {
  private CreditRecordDetailActivity target;

  public CreditRecordDetailActivity_ViewBinding(CreditRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(3875);
    AppMethodBeat.o(3875);
  }

  /**
   * Each lookup fails with an error naming the field when the view is missing or of another type.
   */
  public CreditRecordDetailActivity_ViewBinding(CreditRecordDetailActivity target, View source) {
    AppMethodBeat.i(3876);
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
    // contentView's id comes from the common module's R, matching the annotation on the field.
    target.contentView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.contentView, "field 'contentView'", ListView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", CreditDetailHeaderView.class);
    AppMethodBeat.o(3876);
  }

  /**
   * A second unbind throws, since the target reference is dropped before the fields are nulled.
   */
  @Override
  public void unbind() {
    AppMethodBeat.i(3877);
    CreditRecordDetailActivity target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3877);
      throw illegalStateException;
    }
    this.target = null;

    target.titleText = null;
    target.leftImage = null;
    target.contentView = null;
    target.headerView = null;
    AppMethodBeat.o(3877);
  }
}
