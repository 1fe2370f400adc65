/*
 * Connects a BookCatalogueRecyclerAdapter.ViewHolder to the views of its row. The constructor
 * looks up eight views under source by id with ButterKnife's Utils.findRequiredViewAsType, which
 * throws if a view is missing or is of another class, and stores each view in the matching holder
 * field; unbind sets those same fields back to null.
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

public class BookCatalogueRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a second unbind is
   * detected.
   */
  private BookCatalogueRecyclerAdapter.ViewHolder target;

  @UiThread
  public BookCatalogueRecyclerAdapter$ViewHolder_ViewBinding(
      BookCatalogueRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'mItemArrow'", ImageView.class);
    target.mItemCatalogueName = Utils.findRequiredViewAsType(source, R.id.item_catalogue_name, "field 'mItemCatalogueName'", TextView.class);
    target.mItemCatalogueLevel = Utils.findRequiredViewAsType(source, R.id.item_catalogue_level, "field 'mItemCatalogueLevel'", TextView.class);
    target.mItemCatalogueDoneTopic = Utils.findRequiredViewAsType(source, R.id.item_catalogue_done_topic, "field 'mItemCatalogueDoneTopic'", TextView.class);
    target.mItemCatalogueAccuracy = Utils.findRequiredViewAsType(source, R.id.item_catalogue_accuracy, "field 'mItemCatalogueAccuracy'", TextView.class);
    target.mItemCatalogueSwitch = Utils.findRequiredViewAsType(source, R.id.item_catalogue_switch, "field 'mItemCatalogueSwitch'", ImageView.class);
    target.mItemCatalogueNum = Utils.findRequiredViewAsType(source, R.id.item_catalogue_num, "field 'mItemCatalogueNum'", TextView.class);
    target.mItemCatalogueSwitchForTea = Utils.findRequiredViewAsType(source, R.id.item_catalogue_switch_for_teacher, "field 'mItemCatalogueSwitchForTea'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BookCatalogueRecyclerAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op: the second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer refers to the row's views after unbind.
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
