/*
 * Connects PkHomeFooterView's @BindView fields to views in its layout and routes taps on the four
 * entry views to onImageClick through ButterKnife's debouncing listener. The constructor looks up
 * each required id under source, assigns the target's fields, and keeps its own references to the
 * four clickable views. unbind later nulls the fields and removes those listeners. An instance
 * binds once and may be unbound once.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class PkHomeFooterView_ViewBinding implements Unbinder {

  private PkHomeFooterView target;

  private View rankLayoutView;

  private View imageBView;

  private View imageCView;

  private View imageDView;

  public PkHomeFooterView_ViewBinding(PkHomeFooterView target) {
    // Uses the view itself as the search root, so every id must sit inside PkHomeFooterView's own
    // hierarchy.
    this(target, target);
  }

  public PkHomeFooterView_ViewBinding(PkHomeFooterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description, if the id is absent.
    // A layout missing any of these views therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rankLayout, "field 'rankLayout' and method 'onImageClick'");
    target.rankLayout = view;
    rankLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled; this
    // is on top of the footer's own double-tap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.rankBgImage = Utils.findRequiredViewAsType(source, R.id.rankBgImage, "field 'rankBgImage'", ImageView.class);
    target.rankInfoText = Utils.findRequiredViewAsType(source, R.id.rankInfoText, "field 'rankInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageB, "field 'imageB' and method 'onImageClick'");
    target.imageB = view;
    imageBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.historyBgImage = Utils.findRequiredViewAsType(source, R.id.historyBgImage, "field 'historyBgImage'", ImageView.class);
    target.historyInfoText = Utils.findRequiredViewAsType(source, R.id.historyInfoText, "field 'historyInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageC, "field 'imageC' and method 'onImageClick'");
    target.imageC = view;
    imageCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.honorBgImage = Utils.findRequiredViewAsType(source, R.id.honorBgImage, "field 'honorBgImage'", ImageView.class);
    target.honorInfoText = Utils.findRequiredViewAsType(source, R.id.honorInfoText, "field 'honorInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageD, "field 'imageD' and method 'onImageClick'");
    target.imageD = view;
    imageDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkHomeFooterView target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankLayout = null;
    target.rankBgImage = null;
    target.rankInfoText = null;
    target.imageB = null;
    target.historyBgImage = null;
    target.historyInfoText = null;
    target.imageC = null;
    target.honorBgImage = null;
    target.honorInfoText = null;
    target.imageD = null;

    // Listeners are removed through the binding's own references because the target's fields were
    // already nulled above.
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    imageBView.setOnClickListener(null);
    imageBView = null;
    imageCView.setOnClickListener(null);
    imageCView = null;
    imageDView.setOnClickListener(null);
    imageDView = null;
  }
}
