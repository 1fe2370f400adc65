/*
 * Binds the activity's view pager field to the view_pager child and clears it in unbind. A second
 * unbind throws.
 */
package com.xh.abrustu.exam.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TeacherExamNoteActivity_ViewBinding implements Unbinder {
  private TeacherExamNoteActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set. The trace
   * calls follow this() because a constructor call has to be the first statement.
   */
  public TeacherExamNoteActivity_ViewBinding(TeacherExamNoteActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(1982);
    AppMethodBeat.o(1982);
  }

  public TeacherExamNoteActivity_ViewBinding(TeacherExamNoteActivity target, View source) {
    AppMethodBeat.i(1983);
    this.target = target;

    // Fails with the field name in the message if view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    AppMethodBeat.o(1983);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1984);
    TeacherExamNoteActivity target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1984);
      throw illegalStateException;
    }
    // Dropping the reference first makes any later unbind see null and throw.
    this.target = null;

    target.viewPager = null;
    AppMethodBeat.o(1984);
  }
}
