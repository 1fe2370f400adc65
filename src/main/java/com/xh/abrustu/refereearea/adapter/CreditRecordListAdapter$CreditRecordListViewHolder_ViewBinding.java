/*
 * Fills the seven view fields of CreditRecordListAdapter.CreditRecordListViewHolder from the
 * holder's root view, and unbind sets them back to null. rootLayout and arrowIcon are looked up as
 * plain View, and the others are cast to ImageView or TextView. As in the activity binding, each
 * AppMethodBeat.i has a matching o on every exit, the throw included.
 */
package com.xh.abrustu.refereearea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CreditRecordListAdapter$CreditRecordListViewHolder_ViewBinding implements Unbinder {
  private CreditRecordListAdapter.CreditRecordListViewHolder target;

  /**
   * Every lookup is required, so an item layout lacking one of these ids fails here rather than
   * later in update.
   */
  public CreditRecordListAdapter$CreditRecordListViewHolder_ViewBinding(
      CreditRecordListAdapter.CreditRecordListViewHolder target, View source) {
    AppMethodBeat.i(3967);
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.createTimeText, "field 'createTimeText'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.changeText, "field 'changeText'", TextView.class);
    // Plain lookups with no type check, matching the View type of these two fields.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.arrowIcon = Utils.findRequiredView(source, R.id.arrowIcon, "field 'arrowIcon'");
    target.compainImage = Utils.findRequiredViewAsType(source, R.id.compainImage, "field 'compainImage'", ImageView.class);
    AppMethodBeat.o(3967);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3968);
    CreditRecordListAdapter.CreditRecordListViewHolder target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3968);
      throw e;
    } else {
      this.target = null;

      target.icon = null;
      target.typeText = null;
      target.createTimeText = null;
      target.changeText = null;
      target.rootLayout = null;
      target.arrowIcon = null;
      target.compainImage = null;
      AppMethodBeat.o(3968);
    }
  }
}
