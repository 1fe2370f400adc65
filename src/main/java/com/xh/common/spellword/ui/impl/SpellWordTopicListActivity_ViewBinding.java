/*
 * Looks up the four views of SpellWordTopicListActivity by id and assigns them to its fields, then
 * clears them again under the ButterKnife Unbinder contract. The one-argument constructor searches
 * the activity's decor view. The two-argument constructor accepts any root view. Each lookup
 * throws at bind time if the id is missing or the view is of another type.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class SpellWordTopicListActivity_ViewBinding implements Unbinder {
  private SpellWordTopicListActivity target;

  @UiThread
  public SpellWordTopicListActivity_ViewBinding(SpellWordTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(146558);
    AppMethodBeat.o(146558);
  }

  @UiThread
  public SpellWordTopicListActivity_ViewBinding(SpellWordTopicListActivity target, View source) {
    AppMethodBeat.i(146562);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvHeadMsg = Utils.findRequiredViewAsType(source, R.id.tv_head_msg, "field 'mTvHeadMsg'", TextView.class);
    target.mLLHeadMsg = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLLHeadMsg'", LinearLayout.class);
    AppMethodBeat.o(146562);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(146566);
    SpellWordTopicListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(146566);
      throw e;
    } else {
      this.target = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mTvHeadMsg = null;
      target.mLLHeadMsg = null;
      AppMethodBeat.o(146566);
    }
  }
}
