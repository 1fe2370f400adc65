/*
 * Binds ContinuousMistakeActivity's views by id from a root view and routes clicks on five of them
 * to onViewClicked, in ButterKnife's generated style. Every view is found with a required lookup,
 * so both layouts the activity can choose must contain all ten ids, or binding fails before any
 * field is used. unbind undoes this: it detaches the listeners, nulls every field and refuses a
 * second call. Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o calls
 * carrying matching ids.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class ContinuousMistakeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ContinuousMistakeActivity target;

  /**
   * This field and the four below are kept only so unbind can remove their click listeners.
   */
  private View closeClickView;

  private View catalogueClickView;

  private View oneMoreGameClickView;

  private View haveARestClickView;

  private View continueClickView;

  public ContinuousMistakeActivity_ViewBinding(ContinuousMistakeActivity target) {
    // Without an explicit root, the whole window's decor view is searched. The trace pair comes
    // after this() because a delegating constructor call must come first, so the pair wraps no
    // work.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(144391);
    AppMethodBeat.o(144391);
  }

  public ContinuousMistakeActivity_ViewBinding(final ContinuousMistakeActivity target, View source) {
    AppMethodBeat.i(144394);
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing; the cast
    // then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close, "field 'ivCloseDialog'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(136938);
        target.onViewClicked(p0);
        AppMethodBeat.o(136938);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue' and method 'onViewClicked'");
    target.tvGoToBookCatalogue = Utils.castView(view, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue'", TextView.class);
    catalogueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(140044);
        target.onViewClicked(p0);
        AppMethodBeat.o(140044);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tvContinuousWrongInfo = Utils.findRequiredViewAsType(source, R.id.txt_continuous_wrong_info, "field 'tvContinuousWrongInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_one_more_game, "field 'btnOneMoreGame' and method 'onViewClicked'");
    target.btnOneMoreGame = Utils.castView(view, R.id.btn_one_more_game, "field 'btnOneMoreGame'", Button.class);
    oneMoreGameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(136502);
        target.onViewClicked(p0);
        AppMethodBeat.o(136502);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_have_a_rest, "field 'btnHaveARest' and method 'onViewClicked'");
    target.btnHaveARest = Utils.castView(view, R.id.btn_have_a_rest, "field 'btnHaveARest'", Button.class);
    haveARestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(133241);
        target.onViewClicked(p0);
        AppMethodBeat.o(133241);
      }
    });
    // The two spacers stay plain Views, so no cast is needed.
    target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
    target.mViewPlaceHolder2 = Utils.findRequiredView(source, R.id.view_place_holder2, "field 'mViewPlaceHolder2'");
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(133634);
        target.onViewClicked(p0);
        AppMethodBeat.o(133634);
      }
    });
    target.fiveLabelText = Utils.findRequiredViewAsType(source, R.id.fiveLabelText, "field 'fiveLabelText'", TextView.class);
    target.tvGoToCatalogHint = Utils.findRequiredViewAsType(source, R.id.tv_go_to_catalog_hint, "field 'tvGoToCatalogHint'", TextView.class);
    AppMethodBeat.o(144394);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(144397);
    // Copied to a local before the field is cleared so the views can still be reached below.
    ContinuousMistakeActivity target = this.target;
    // A second unbind finds target null and throws; the trace exit is recorded first so the i and
    // o calls stay balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(144397);
      throw exception;
    }
    this.target = null;

    // Drops the activity's references to views that belong to the released binding.
    target.ivCloseDialog = null;
    target.tvGoToBookCatalogue = null;
    target.tvContinuousWrongInfo = null;
    target.btnOneMoreGame = null;
    target.btnHaveARest = null;
    target.mViewPlaceHolder = null;
    target.mViewPlaceHolder2 = null;
    target.btnContinue = null;
    target.fiveLabelText = null;
    target.tvGoToCatalogHint = null;

    // Each listener is removed before its stored view is dropped, since the anonymous listeners
    // hold the target activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    catalogueClickView.setOnClickListener(null);
    catalogueClickView = null;
    oneMoreGameClickView.setOnClickListener(null);
    oneMoreGameClickView = null;
    haveARestClickView.setOnClickListener(null);
    haveARestClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;

    AppMethodBeat.o(144397);
  }
}
