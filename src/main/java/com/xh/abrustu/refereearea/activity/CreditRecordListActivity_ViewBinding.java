/*
 * Binds the ListView, title TextView and back ImageButton of CreditRecordListActivity from a root
 * view into the activity's fields, and unbind sets them back to null. The one-argument constructor
 * uses the window's decor view as that root. Each AppMethodBeat.i call is paired with an
 * AppMethodBeat.o call on every way out of its method, the throw in unbind included.
 */
package com.xh.abrustu.refereearea.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class CreditRecordListActivity_ViewBinding implements Unbinder {
  private CreditRecordListActivity target;

  public CreditRecordListActivity_ViewBinding(CreditRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(3888);
    AppMethodBeat.o(3888);
  }

  public CreditRecordListActivity_ViewBinding(CreditRecordListActivity target, View source) {
    AppMethodBeat.i(3889);
    this.target = target;

    // The quoted text names the field in the error raised when a view cannot be bound.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ListView.class);
    target.titleText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.titleText, "field 'titleText'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.leftImage, "field 'leftImage'", ImageButton.class);
    AppMethodBeat.o(3889);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3890);
    CreditRecordListActivity target = this.target;
    // A second unbind finds target already null and throws; o is called before the throw so the
    // trace pair still closes.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(3890);
      throw e;
    } else {
      // The reference is dropped before the fields are cleared, which is what makes a repeated
      // unbind throw.
      this.target = null;

      target.contentView = null;
      target.titleText = null;
      target.leftImage = null;
      AppMethodBeat.o(3890);
    }
  }
}
