/*
 * Fills RefereeAreaFragment's view fields from an inflated layout and sends taps on seven views to
 * the fragment's onClick, and unbind undoes both. The constructor must run on the source view
 * before the fragment uses those fields. unbind must run only once, after the views are no longer
 * needed.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.XHWaveView;

/**
 * ButterKnife binding for RefereeAreaFragment: its @BindView fields and the views whose taps go to
 * its @OnClick onClick(View).
 */
public class RefereeAreaFragment_ViewBinding implements Unbinder {
  private RefereeAreaFragment target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View[] clickViews;

  public RefereeAreaFragment_ViewBinding(final RefereeAreaFragment target, View source) {
    this.target = target;
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvHpValue = Utils.findRequiredViewAsType(source, R.id.tv_hp_value, "field 'tvHpValue'", TextView.class);
    target.canGetHp = Utils.findRequiredViewAsType(source, R.id.canGetHp, "field 'canGetHp'", TextView.class);
    // view1, moreView and dotView are bound as plain Views, so no type check is made for them.
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    target.listStudentTrustPoint = Utils.findRequiredViewAsType(source, R.id.list_student_trust_point, "field 'listStudentTrustPoint'", BaseRecycleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.waveView2 = Utils.findRequiredViewAsType(source, R.id.waveView2, "field 'waveView2'", XHWaveView.class);
    target.tvImprovePoints = Utils.findRequiredViewAsType(source, R.id.tv_improve_points, "field 'tvImprovePoints'", TextView.class);
    target.tvStartCheckHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_start_check_home_work, "field 'tvStartCheckHomeWork'", TextView.class);
    target.moreView = Utils.findRequiredView(source, R.id.moreView, "field 'moreView'");
    target.dotView = Utils.findRequiredView(source, R.id.dotView, "field 'dotView'");
    target.tvRecruit = Utils.findRequiredViewAsType(source, R.id.tv_recruit, "field 'tvRecruit'", TextView.class);
    target.ivRecruit = Utils.findRequiredViewAsType(source, R.id.iv_recruit, "field 'ivRecruit'", ImageView.class);
    target.llTrustRank = Utils.findRequiredViewAsType(source, R.id.ll_trust_rank, "field 'llTrustRank'", ViewGroup.class);
    // tv_points, moreView and tv_improve_points are also bound to fields above, so the same view
    // object is both stored and made clickable.
    int[] ids = {R.id.layout_hp, R.id.tv_points, R.id.ll_start_check_home_work, R.id.moreView, R.id.layout_points, R.id.tv_improve_points, R.id.tv_recruit};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Every id must exist in the layout; a missing one throws with a message naming the onClick
      // method.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // ButterKnife's DebouncingOnClickListener ignores a further tap that arrives before it
      // re-enables, so a quick double tap reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RefereeAreaFragment target = this.target;
    // A second call throws, as in every ButterKnife binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.tvHpValue = null;
    target.canGetHp = null;
    target.view1 = null;
    target.listStudentTrustPoint = null;
    target.swipeRefreshLayout = null;
    target.waveView2 = null;
    target.tvImprovePoints = null;
    target.tvStartCheckHomeWork = null;
    target.moreView = null;
    target.dotView = null;
    target.tvRecruit = null;
    target.ivRecruit = null;
    target.llTrustRank = null;

    // Listeners are removed before clickViews is dropped, so the views stop calling into the
    // fragment after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
