/*
 * Connects ExamNoteFragment to its layout. It looks up views by id in the source view, fills the
 * fragment's three bound fields, and sends clicks on removeImage, saveImage, deleteImage and
 * addImage to target.onClick through DebouncingOnClickListener. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind clears the target and its fields and may succeed
 * only once.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.view.ExamNoteHandwritingView;
import com.xh.abrustu.exam.view.ExamNoteTitleView;

public class ExamNoteFragment_ViewBinding implements Unbinder {
  private ExamNoteFragment target;

  /**
   * These four fields hold the click views so unbind can remove their listeners.
   */
  private View view7f0a071c;

  private View view7f0a0757;

  private View view7f0a0180;

  private View view7f0a006a;

  public ExamNoteFragment_ViewBinding(ExamNoteFragment target, View source) {
    this.target = target;

    View view;
    // removeImage is both a bound field and a click source, so one lookup serves both. The
    // description string names both uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.removeImage, "field 'removeImage' and method 'onClick'");
    target.removeImage = Utils.castView(view, R.id.removeImage, "field 'removeImage'", ImageView.class);
    view7f0a071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and take no clicks, so a typed lookup is enough.
    target.examWritingView = Utils.findRequiredViewAsType(source, R.id.examWritingView, "field 'examWritingView'", ExamNoteHandwritingView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ExamNoteTitleView.class);
    view = Utils.findRequiredView(source, R.id.saveImage, "method 'onClick'");
    view7f0a0757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteImage, "method 'onClick'");
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImage, "method 'onClick'");
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // AppMethodBeat.o is also called just before the throw, so every exit is paired with this i
    // call.
    AppMethodBeat.i(2219);
    ExamNoteFragment target = this.target;
    if (target == null) {
      IllegalStateException e=new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2219);
      throw e;
    }
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.removeImage = null;
    target.examWritingView = null;
    target.titleView = null;

    // Removing the listeners means the views no longer hold callbacks into the fragment.
    view7f0a071c.setOnClickListener(null);
    view7f0a071c = null;
    view7f0a0757.setOnClickListener(null);
    view7f0a0757 = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    AppMethodBeat.o(2219);
  }
}
