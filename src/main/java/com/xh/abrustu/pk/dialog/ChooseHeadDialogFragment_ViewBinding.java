/*
 * Connects ChooseHeadDialogFragment's thirteen views through ButterKnife: each required view is
 * found in the inflated layout and assigned to the matching field. The four head images and
 * okButton all send taps to onHeadImageClick. The five clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once; it clears the fragment's fields and
 * those listeners.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class ChooseHeadDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ChooseHeadDialogFragment target;

  /**
   * Clickable views are held so unbind can remove their listeners; the background and huiZhang
   * views need no such handle.
   */
  private View headImage1ClickView;

  private View headImage2ClickView;

  private View headImage3ClickView;

  private View headImage4ClickView;

  private View okButtonClickView;

  public ChooseHeadDialogFragment_ViewBinding(final ChooseHeadDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up here during binding.
    target.headImageBg1 = Utils.findRequiredViewAsType(source, R.id.headImageBg1, "field 'headImageBg1'", ImageView.class);
    // For clickable views the lookup and the cast are split, so the same View reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.headImage1, "field 'headImage1' and method 'onHeadImageClick'");
    target.headImage1 = Utils.castView(view, R.id.headImage1, "field 'headImage1'", ImageView.class);
    headImage1ClickView = view;
    // The debounced listener filters taps in quick succession; every slot and ok share
    // onHeadImageClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadImageClick(clicked);
      }
    });
    target.huiZhangImage1 = Utils.findRequiredViewAsType(source, R.id.huiZhangImage1, "field 'huiZhangImage1'", ImageView.class);
    target.headImageBg2 = Utils.findRequiredViewAsType(source, R.id.headImageBg2, "field 'headImageBg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headImage2, "field 'headImage2' and method 'onHeadImageClick'");
    target.headImage2 = Utils.castView(view, R.id.headImage2, "field 'headImage2'", ImageView.class);
    headImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadImageClick(clicked);
      }
    });
    target.huiZhangImage2 = Utils.findRequiredViewAsType(source, R.id.huiZhangImage2, "field 'huiZhangImage2'", ImageView.class);
    target.headImageBg3 = Utils.findRequiredViewAsType(source, R.id.headImageBg3, "field 'headImageBg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headImage3, "field 'headImage3' and method 'onHeadImageClick'");
    target.headImage3 = Utils.castView(view, R.id.headImage3, "field 'headImage3'", ImageView.class);
    headImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadImageClick(clicked);
      }
    });
    target.huiZhangImage3 = Utils.findRequiredViewAsType(source, R.id.huiZhangImage3, "field 'huiZhangImage3'", ImageView.class);
    target.headImageBg4 = Utils.findRequiredViewAsType(source, R.id.headImageBg4, "field 'headImageBg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headImage4, "field 'headImage4' and method 'onHeadImageClick'");
    target.headImage4 = Utils.castView(view, R.id.headImage4, "field 'headImage4'", ImageView.class);
    headImage4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadImageClick(clicked);
      }
    });
    target.huiZhangImage4 = Utils.findRequiredViewAsType(source, R.id.huiZhangImage4, "field 'huiZhangImage4'", ImageView.class);
    // okButton goes to the same handler as the slots; its case there dismisses the dialog and
    // reports the selection.
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onHeadImageClick'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", ImageView.class);
    okButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadImageClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHeadDialogFragment target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageBg1 = null;
    target.headImage1 = null;
    target.huiZhangImage1 = null;
    target.headImageBg2 = null;
    target.headImage2 = null;
    target.huiZhangImage2 = null;
    target.headImageBg3 = null;
    target.headImage3 = null;
    target.huiZhangImage3 = null;
    target.headImageBg4 = null;
    target.headImage4 = null;
    target.huiZhangImage4 = null;
    target.okButton = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    headImage1ClickView.setOnClickListener(null);
    headImage1ClickView = null;
    headImage2ClickView.setOnClickListener(null);
    headImage2ClickView = null;
    headImage3ClickView.setOnClickListener(null);
    headImage3ClickView = null;
    headImage4ClickView.setOnClickListener(null);
    headImage4ClickView = null;
    okButtonClickView.setOnClickListener(null);
    okButtonClickView = null;
  }
}
