/*
 * Wires the row views of a catalogue list holder to its fields by id when it is constructed, and
 * clears those fields again on unbind. The constructor runs once with the inflated row. unbind may
 * run only once after that, because it drops the holder reference and throws on a second call.
 */
package com.xh.abrustu.homepage.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class BookCatalogueRecyclerArtsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private BookCatalogueRecyclerArtsAdapter.ViewHolder target;

  @UiThread
  public BookCatalogueRecyclerArtsAdapter$ViewHolder_ViewBinding(
      BookCatalogueRecyclerArtsAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view is of
    // another type. A layout change therefore fails here at bind time rather than as a later null.
    target.mItemArrow = Utils.findRequiredViewAsType(view, R.id.item_arrow, "field 'mItemArrow'", ImageView.class);
    target.mItemCatalogueName = Utils.findRequiredViewAsType(view, R.id.item_catalogue_name, "field 'mItemCatalogueName'", TextView.class);
    target.mItemCatalogueLevel = Utils.findRequiredViewAsType(view, R.id.item_catalogue_level, "field 'mItemCatalogueLevel'", TextView.class);
    target.mItemCatalogueDoneTopic = Utils.findRequiredViewAsType(view, R.id.item_catalogue_done_topic, "field 'mItemCatalogueDoneTopic'", TextView.class);
    target.mItemCatalogueAccuracy = Utils.findRequiredViewAsType(view, R.id.item_catalogue_accuracy, "field 'mItemCatalogueAccuracy'", TextView.class);
    target.mItemCatalogueSwitch = Utils.findRequiredViewAsType(view, R.id.item_catalogue_switch, "field 'mItemCatalogueSwitch'", ImageView.class);
    target.mItemCatalogueNum = Utils.findRequiredViewAsType(view, R.id.item_catalogue_num, "field 'mItemCatalogueNum'", TextView.class);
    target.mItemCatalogueSwitchForTea = Utils.findRequiredViewAsType(view, R.id.item_catalogue_switch_for_teacher, "field 'mItemCatalogueSwitchForTea'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogueRecyclerArtsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mItemArrow = null;
    target.mItemCatalogueName = null;
    target.mItemCatalogueLevel = null;
    target.mItemCatalogueDoneTopic = null;
    target.mItemCatalogueAccuracy = null;
    target.mItemCatalogueSwitch = null;
    target.mItemCatalogueNum = null;
    target.mItemCatalogueSwitchForTea = null;
  }
}
