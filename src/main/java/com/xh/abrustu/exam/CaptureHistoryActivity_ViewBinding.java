/*
 * Binds CaptureHistoryActivity's five view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one takes any root view. Each method is wrapped in AppMethodBeat.i and AppMethodBeat.o trace
 * calls with a matching id, and unbind calls o before throwing so the pair stays closed.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CaptureHistoryActivity_ViewBinding implements Unbinder {
  private CaptureHistoryActivity target;

  public CaptureHistoryActivity_ViewBinding(CaptureHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2167);
    AppMethodBeat.o(2167);
  }

  /**
   * Each lookup fails with a message naming the field when the id is missing or the view has
   * another type, so a layout that drops one of these views fails at binding time.
   */
  public CaptureHistoryActivity_ViewBinding(CaptureHistoryActivity target, View source) {
    AppMethodBeat.i(2169);
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageButton.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    // These two ids come from the common module's R class, matching the @BindView annotations on
    // those fields.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.common.R.id.refreshFrameLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.contentView, "field 'contentView'", ListView.class);
    AppMethodBeat.o(2169);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2171);
    CaptureHistoryActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2171);
      throw e;
    } else {
      // Target is cleared before the fields so any later unbind call hits the check above.
      this.target = null;

      target.titleText = null;
      target.leftImage = null;
      target.rightText = null;
      target.mSwipeRefreshLayout = null;
      target.contentView = null;
      AppMethodBeat.o(2171);
    }
  }
}
