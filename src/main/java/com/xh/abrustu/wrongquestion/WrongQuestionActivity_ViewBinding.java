/*
 * Connects the layout's rightText view to WrongQuestionActivity.onClick through a debouncing
 * listener, and removes that link again in unbind. Each method body is enclosed by an
 * AppMethodBeat.i and AppMethodBeat.o call that carry the same number.
 */
package com.xh.abrustu.wrongquestion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WrongQuestionActivity_ViewBinding implements Unbinder {
  private WrongQuestionActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View view7f0a072b;

  @UiThread
  public WrongQuestionActivity_ViewBinding(WrongQuestionActivity target) {
    // Uses the window's decor view as the root searched for rightText.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(4700);
    AppMethodBeat.o(4700);
  }

  @UiThread
  public WrongQuestionActivity_ViewBinding(final WrongQuestionActivity target, View source) {
    AppMethodBeat.i(4701);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightText, "method 'onClick'");
    view7f0a072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(4699);
        target.onClick(p0);
        AppMethodBeat.o(4699);
      }
    });
    AppMethodBeat.o(4701);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(4702);
    // A second unbind throws; the closing trace call runs before the throw so the pair stays
    // matched.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4702);
      throw e;
    }
    target = null;

    view7f0a072b.setOnClickListener(null);
    view7f0a072b = null;

    AppMethodBeat.o(4702);
  }
}
