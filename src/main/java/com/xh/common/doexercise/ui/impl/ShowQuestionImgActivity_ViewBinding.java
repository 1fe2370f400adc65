/*
 * Wires ShowQuestionImgActivity's closeBtn and contentIv fields to views found under a root view,
 * and routes close-button clicks to close(). The close button is also kept privately so that
 * unbind can remove its listener after clearing the activity's fields. unbind may run only once.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class ShowQuestionImgActivity_ViewBinding implements Unbinder {
  private ShowQuestionImgActivity target;

  private View closeBtnViewRef;

  public ShowQuestionImgActivity_ViewBinding(ShowQuestionImgActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(142513);
    AppMethodBeat.o(142513);
  }

  public ShowQuestionImgActivity_ViewBinding(final ShowQuestionImgActivity target, View source) {
    AppMethodBeat.i(142516);
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if the layout lacks the close
    // button.
    view = Utils.findRequiredView(source, R.id.activity_show_question_img_close_btn, "field 'closeBtn' and method 'close'");
    target.closeBtn = Utils.castView(view, R.id.activity_show_question_img_close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnViewRef = view;
    // The debouncing listener ignores repeat clicks that come before the first is handled, so a
    // double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(112766);
        target.close();
        AppMethodBeat.o(112766);
      }
    });
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.activity_show_question_img_content_iv, "field 'contentIv'", PhotoView.class);
    AppMethodBeat.o(142516);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(142519);
    ShowQuestionImgActivity target = this.target;
    // A cleared target marks a second unbind, which throws after recording the trace exit.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(142519);
      throw exception;
    } else {
      this.target = null;
      target.closeBtn = null;
      target.contentIv = null;
      // Detaches the listener, which holds the activity through its captured target.
      this.closeBtnViewRef.setOnClickListener(null);
      this.closeBtnViewRef = null;
      AppMethodBeat.o(142519);
    }
  }
}
