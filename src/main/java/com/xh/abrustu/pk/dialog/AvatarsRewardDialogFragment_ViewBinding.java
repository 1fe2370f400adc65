/*
 * Wires AvatarsRewardDialogFragment's views through ButterKnife: the constructor finds each
 * required view in the inflated layout, stores it in the fragment's field, and routes taps on the
 * confirm view to onViewClicked. unbind reverses this once, clearing the fields and the listener.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrutchrank.R;

public class AvatarsRewardDialogFragment_ViewBinding implements Unbinder {
  private AvatarsRewardDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvConfirmView;

  public AvatarsRewardDialogFragment_ViewBinding(final AvatarsRewardDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener filters taps that come in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_rank, "field 'llRank'", ViewGroup.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.ivMatchSeason = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_match_season, "field 'ivMatchSeason'", ImageView.class);
    target.rePic = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.re_pic, "field 'rePic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AvatarsRewardDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvFirstTitle = null;
    target.llRank = null;
    target.ivHeadIcon = null;
    target.ivMatchSeason = null;
    target.rePic = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
