/*
 * Binds the four views of one day-cell holder. The constructor finds dayText as a TextView and
 * dayLayout, rightView and leftView as plain views in the source, and unbind sets all four back to
 * null on the holder.
 */
package com.xh.brush.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.brush.R;

public class DateSelectorAdapter$DaySelectorAdapter$DaySelectorViewHolder_ViewBinding implements Unbinder {
  private DateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target;

  @UiThread
  public DateSelectorAdapter$DaySelectorAdapter$DaySelectorViewHolder_ViewBinding(
      DateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent from source, so a layout
    // missing any of these four views fails at bind time.
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.dayLayout = Utils.findRequiredView(source, R.id.dayLayout, "field 'dayLayout'");
    target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectorAdapter.DaySelectorAdapter.DaySelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the null check above and throws.
    this.target = null;

    target.dayText = null;
    target.dayLayout = null;
    target.rightView = null;
    target.leftView = null;
  }
}
