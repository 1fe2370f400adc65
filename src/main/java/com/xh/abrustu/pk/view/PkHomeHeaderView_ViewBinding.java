/*
 * Binds PkHomeHeaderView's eight @BindView fields to its layout and routes taps on the three info
 * icons to onImageClick. The icons have no fields on the target, so the binding keeps its own
 * references to them to clear their listeners in unbind. Construction must find every id or it
 * throws, and unbind may run once.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class PkHomeHeaderView_ViewBinding implements Unbinder {

  private PkHomeHeaderView target;

  private View yingYanImageView;

  private View paiWeiImageView;

  private View menPiaoImageView;

  public PkHomeHeaderView_ViewBinding(PkHomeHeaderView target) {
    this(target, target);
  }

  public PkHomeHeaderView_ViewBinding(PkHomeHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a layout that uses a different
    // widget for these ids fails here with an IllegalStateException.
    target.pkHeaderView = Utils.findRequiredViewAsType(source, R.id.pkHeaderView, "field 'pkHeaderView'", PkHeaderView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", TextView.class);
    target.paiWeiTicketText = Utils.findRequiredViewAsType(source, R.id.paiWeiTicketText, "field 'paiWeiTicketText'", TextView.class);
    target.pkTicketText = Utils.findRequiredViewAsType(source, R.id.pkTicketText, "field 'pkTicketText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.userNameText, "field 'userNameText'", TextView.class);
    target.levelLayout = Utils.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'");
    // These ids are bound for the click method only, since the target has no field for them.
    view = Utils.findRequiredView(source, R.id.yingYanImage, "method 'onImageClick'");
    yingYanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paiWeiImage, "method 'onImageClick'");
    paiWeiImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menPiaoImage, "method 'onImageClick'");
    menPiaoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkHomeHeaderView target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pkHeaderView = null;
    target.levelText = null;
    target.paiWeiTicketText = null;
    target.pkTicketText = null;
    target.progressBar = null;
    target.progressInfo = null;
    target.userNameText = null;
    target.levelLayout = null;

    // Clearing the listeners drops the anonymous classes that hold target, so an icon that
    // outlives the header no longer keeps the header reachable.
    yingYanImageView.setOnClickListener(null);
    yingYanImageView = null;
    paiWeiImageView.setOnClickListener(null);
    paiWeiImageView = null;
    menPiaoImageView.setOnClickListener(null);
    menPiaoImageView = null;
  }
}
