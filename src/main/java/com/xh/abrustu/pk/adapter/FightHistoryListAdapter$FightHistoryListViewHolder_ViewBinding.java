/*
 * Binds each view field of FightHistoryListViewHolder to the view with the matching id inside a
 * row's source view, and clears those fields again on unbind. The constructor fills all seven
 * fields. unbind nulls target, so a second call throws IllegalStateException. Each method is
 * bracketed by AppMethodBeat entry and exit calls that carry its own id.
 */
package com.xh.abrustu.pk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class FightHistoryListAdapter$FightHistoryListViewHolder_ViewBinding implements Unbinder {
  private FightHistoryListAdapter.FightHistoryListViewHolder target;

  public FightHistoryListAdapter$FightHistoryListViewHolder_ViewBinding(FightHistoryListAdapter.FightHistoryListViewHolder target,
      View source) {
    AppMethodBeat.i(1733);
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name is used in that error message.
    target.itemMode = Utils.findRequiredViewAsType(source, R.id.item_mode, "field 'itemMode'", TextView.class);
    target.itemSubject = Utils.findRequiredViewAsType(source, R.id.item_subject, "field 'itemSubject'", TextView.class);
    target.itemRightNumber = Utils.findRequiredViewAsType(source, R.id.item_right_number, "field 'itemRightNumber'", TextView.class);
    target.itemConsumingTime = Utils.findRequiredViewAsType(source, R.id.item_consuming_time, "field 'itemConsumingTime'", TextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", ImageView.class);
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'itemArrow'", TextView.class);
    target.itemStarStatus = Utils.findRequiredViewAsType(source, R.id.item_star_status, "field 'itemStarStatus'", TextView.class);
    AppMethodBeat.o(1733);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1734);
    FightHistoryListAdapter.FightHistoryListViewHolder target = this.target;
    if (target == null) {
      // The exit marker is recorded before the throw, so every entry call still gets its matching
      // exit.
      AppMethodBeat.o(1734);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemMode = null;
    target.itemSubject = null;
    target.itemRightNumber = null;
    target.itemConsumingTime = null;
    target.itemResult = null;
    target.itemArrow = null;
    target.itemStarStatus = null;
    AppMethodBeat.o(1734);
  }
}
