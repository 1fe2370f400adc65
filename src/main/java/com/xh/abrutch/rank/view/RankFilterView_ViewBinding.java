/*
 * Connects a RankFilterView to the nine views in its layout and later detaches them. The
 * constructor looks up three tab views, three image views and three text views by id under a
 * source view and stores each in the target's fields. unbind clears those fields and drops the
 * target, and succeeds only once per instance.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankFilterView_ViewBinding implements Unbinder {
  private RankFilterView target;

  /**
   * The view itself is the search root, so every id must be found among its own children.
   */
  public RankFilterView_ViewBinding(RankFilterView target) {
    this(target, target);
  }

  public RankFilterView_ViewBinding(RankFilterView target, View source) {
      AppMethodBeat.i(50434);
    this.target = target;

    // Tabs are kept as plain views, while the icons and titles below are cast to ImageView and
    // TextView. A missing id or a wrong type fails here at construction rather than at first use.
    target.tab1 = Utils.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab2 = Utils.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab3 = Utils.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
      AppMethodBeat.o(50434);
  }

  @Override
  public void unbind() {
      AppMethodBeat.i(50440);
    RankFilterView target = this.target;
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(50440);
        throw illegalStateException;
    }
    // Dropping the target first makes a second unbind hit the null check above and throw, after
    // recording the trace exit.
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
      AppMethodBeat.o(50440);
  }
}
