/*
 * Binds WrongTopicBookActivity's tab bar, pager and title view on top of its base activity's
 * bindings, and clears them on unbind.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WrongTopicBookActivity_ViewBinding extends BaseDraftBookActivity_ViewBinding {
  private WrongTopicBookActivity target;

  public WrongTopicBookActivity_ViewBinding(WrongTopicBookActivity target) {
    // When no root view is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2824);
    AppMethodBeat.o(2824);
  }

  public WrongTopicBookActivity_ViewBinding(WrongTopicBookActivity target, View source) {
    // The base class binds its own views first, from the same root view.
    super(target, source);
    AppMethodBeat.i(2825);
    this.target = target;

    target.mWrongTopicTabLayout = Utils.findRequiredViewAsType(source, R.id.wrong_topic_tab_layout, "field 'mWrongTopicTabLayout'", TabLayout.class);
    target.mWrongTopicViewpager = Utils.findRequiredViewAsType(source, R.id.wrong_topic_viewpager, "field 'mWrongTopicViewpager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_graph_point_title, "field 'mTvTitle'", TextView.class);
    AppMethodBeat.o(2825);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2826);
    WrongTopicBookActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWrongTopicTabLayout = null;
    target.mWrongTopicViewpager = null;
    target.mTvTitle = null;

    // This class clears its own fields before the base class clears its fields.
    super.unbind();
    AppMethodBeat.o(2826);
  }
}
