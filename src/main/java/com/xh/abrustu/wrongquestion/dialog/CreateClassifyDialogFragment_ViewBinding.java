/*
 * Binds the dialog's name field and confirm button, and wires the confirm and cancel views to
 * onOkClick and onCancelClick. Both listeners are DebouncingOnClickListener instances, which drop
 * clicks arriving in quick succession. A double tap on confirm therefore does not start two create
 * requests.
 */
package com.xh.abrustu.wrongquestion.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CreateClassifyDialogFragment_ViewBinding implements Unbinder {
  private CreateClassifyDialogFragment target;

  private View confirmTextView;

  private View cancelTextView;

  public CreateClassifyDialogFragment_ViewBinding(CreateClassifyDialogFragment target,
      View source) {
    AppMethodBeat.i(4633);
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", EditText.class);
    View view;
    // The confirm view is looked up once and serves both the field and the click handler. Its
    // reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onOkClick'");
    target.confirmText = Utils.castView(view, R.id.confirmText, "field 'confirmText'", TextView.class);
    confirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(4626);
        target.onOkClick(clicked);
        AppMethodBeat.o(4626);
      }
    });
    // The cancel view has no field on the target, only a click method, so only this binding holds
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.cancelText, "method 'onCancelClick'");
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AppMethodBeat.i(4627);
        target.onCancelClick(clicked);
        AppMethodBeat.o(4627);
      }
    });
    AppMethodBeat.o(4633);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4634);
    CreateClassifyDialogFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4634);
      throw illegalStateException;
    }
    this.target = null;

    target.contentText = null;
    target.confirmText = null;

    // The listeners are removed as well as nulled because they call into the target; a click after
    // unbind would otherwise reach the released dialog.
    confirmTextView.setOnClickListener(null);
    confirmTextView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    AppMethodBeat.o(4634);
  }
}
