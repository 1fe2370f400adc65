/*
 * Binds a time-picker dialog's views and clicks. The constructor looks up the title text, three
 * wheel views, the interval text and the cancel text under a root view. It then wires the cancel
 * and confirm views to the dialog's onCancelClick and submit through debounced listeners. unbind
 * undoes this once by clearing the dialog's fields and detaching both listeners, and a second call
 * throws.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.wheelView.view.WheelView;

public class TimeSelectDialog_ViewBinding implements Unbinder {
  private TimeSelectDialog target;

  private View cancleClickView;

  private View confirmClickView;

  public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
    // Uses the dialog window's decor view as the search root; the trace pair below wraps no work
    // because a this(...) call must come first.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(106279);
    AppMethodBeat.o(106279);
  }

  public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
    AppMethodBeat.i(106282);
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.wvDate = Utils.findRequiredViewAsType(source, R.id.wl_ymd, "field 'wvDate'", WheelView.class);
    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is absent from source, so a layout lacking any of these ids fails here.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'tvCancle' and method 'onCancelClick'");
    target.tvCancle = Utils.castView(view, R.id.cancle, "field 'tvCancle'", TextView.class);
    // Kept so unbind can remove the listener later.
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(145704);
        target.onCancelClick();
        AppMethodBeat.o(145704);
      }
    });
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wl_hour, "field 'wvHour'", WheelView.class);
    target.wvMin = Utils.findRequiredViewAsType(source, R.id.wl_min, "field 'wvMin'", WheelView.class);
    target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.interval, "field 'tvIntervalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'submit'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(145902);
        target.submit();
        AppMethodBeat.o(145902);
      }
    });
    AppMethodBeat.o(106282);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(106285);
    TimeSelectDialog target = this.target;
    // Clearing target first makes any repeat call land here; the trace exit is recorded before the
    // throw so the i/o pair stays balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(106285);
      throw exception;
    }
    this.target = null;

    target.tvDialogTitle = null;
    target.wvDate = null;
    target.tvCancle = null;
    target.wvHour = null;
    target.wvMin = null;
    target.tvIntervalTime = null;

    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    AppMethodBeat.o(106285);
  }
}
