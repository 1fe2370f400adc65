/*
 * Links the nameText field of a teacher-note row holder to its TextView in the row, and clears it
 * in unbind. A second unbind throws.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TeacherExamNoteFragment$TeacherListAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherExamNoteFragment.TeacherListAdapter.TeacherViewHolder target;

  /**
   * The lookup fails, naming nameText, if the id is missing from source or the view is not a
   * TextView.
   */
  public TeacherExamNoteFragment$TeacherListAdapter$TeacherViewHolder_ViewBinding(
      TeacherExamNoteFragment.TeacherListAdapter.TeacherViewHolder target, View source) {
    AppMethodBeat.i(2007);
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    AppMethodBeat.o(2007);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2008);
    TeacherExamNoteFragment.TeacherListAdapter.TeacherViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2008);
      throw illegalStateException;
    }
    // The target reference is dropped before the field, so a repeat call finds null and throws.
    this.target = null;

    target.nameText = null;
    AppMethodBeat.o(2008);
  }
}
