/*
 * Connects RankItemView's annotated fields to the views in its layout and releases them again. The
 * constructor looks up each view by id in source, checks its type, and stores it on the target.
 * unbind clears the same fields and forgets the target, so it can run only once. Each method is
 * wrapped in AppMethodBeat.i/o calls sharing one number, which mark entry and exit for tracing.
 */
package com.xh.abrutch.rank.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankItemView_ViewBinding implements Unbinder {
  private RankItemView target;

  /**
   * Uses the view itself as the source, so the ids are looked up inside RankItemView's own
   * hierarchy.
   */
  public RankItemView_ViewBinding(RankItemView target) {
    this(target, target);
  }

  public RankItemView_ViewBinding(RankItemView target, View source) {
    AppMethodBeat.i(54710);
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type. The quoted field name is what appears in that error.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.positonText = Utils.findRequiredViewAsType(source, R.id.positonText, "field 'positonText'", TextView.class);
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rankIcon, "field 'rankIcon'", ImageView.class);
    target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrowIcon, "field 'arrowIcon'", ImageView.class);
    target.arrowText = Utils.findRequiredViewAsType(source, R.id.arrowText, "field 'arrowText'", TextView.class);
    target.zuoTiCount = Utils.findRequiredViewAsType(source, R.id.zuoTiCount, "field 'zuoTiCount'", TextView.class);
    target.ciHuiCount = Utils.findRequiredViewAsType(source, R.id.ciHuiCount, "field 'ciHuiCount'", TextView.class);
    target.accuracyText = Utils.findRequiredViewAsType(source, R.id.accuracyText, "field 'accuracyText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
    target.rankPraiseView = Utils.findRequiredViewAsType(source, R.id.rankPraiseView, "field 'rankPraiseView'", RankPraiseView.class);
    target.centerView = Utils.findRequiredView(source, R.id.centerView, "field 'centerView'");
    target.rankClassName = Utils.findRequiredViewAsType(source, R.id.rankClassName, "field 'rankClassName'", TextView.class);
    target.weiShangBangIcon = Utils.findRequiredViewAsType(source, R.id.weiShangBangIcon, "field 'weiShangBangIcon'", ImageView.class);
    AppMethodBeat.o(54710);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(54715);
    RankItemView target = this.target;
    // A second unbind finds target null and throws. The exit marker is recorded first, so the
    // tracing pair stays matched.
    if (target == null) {
      AppMethodBeat.o(54715);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the view references held by RankItemView, so a later update on that
    // instance would fail with a NullPointerException.
    target.rootLayout = null;
    target.positonText = null;
    target.rankIcon = null;
    target.rankName = null;
    target.arrowIcon = null;
    target.arrowText = null;
    target.zuoTiCount = null;
    target.ciHuiCount = null;
    target.accuracyText = null;
    target.scoreText = null;
    target.rankPraiseView = null;
    target.centerView = null;
    target.rankClassName = null;
    target.weiShangBangIcon = null;
    AppMethodBeat.o(54715);
  }
}
