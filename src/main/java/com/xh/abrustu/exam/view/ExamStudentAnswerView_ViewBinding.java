/*
 * Connects the four view fields of an ExamStudentAnswerView to child views found by id, and clears
 * them again in unbind. The constructor fills every field from a source view. Unbind may run only
 * once per binding, and afterwards the fields are null.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ExamStudentAnswerView_ViewBinding implements Unbinder {
  private ExamStudentAnswerView target;

  /**
   * The view acts as its own source, so the ids are looked up within its own hierarchy.
   */
  public ExamStudentAnswerView_ViewBinding(ExamStudentAnswerView target) {
    this(target, target);
  }

  public ExamStudentAnswerView_ViewBinding(ExamStudentAnswerView target, View source) {
    AppMethodBeat.i(2003);
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent or the view
    // has a different type, so all four ids must exist under source.
    target.tvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.tvAnswerIcon = Utils.findRequiredViewAsType(source, R.id.tv_answer_icon, "field 'tvAnswerIcon'", ImageView.class);
    target.studentAnswerList = Utils.findRequiredViewAsType(source, R.id.student_answer_list, "field 'studentAnswerList'", ViewGroup.class);
    target.reStudentAnswerHead = Utils.findRequiredViewAsType(source, R.id.re_student_answer_head, "field 'reStudentAnswerHead'", ViewGroup.class);
    AppMethodBeat.o(2003);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2005);
    ExamStudentAnswerView target = this.target;
    // A second unbind finds target null and throws. The exit trace call runs before the throw so
    // the enter/exit pair with the same id stays balanced.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2005);
      throw illegalStateException;
    }
    // The reference is dropped before the fields are nulled, which marks this binding as used for
    // any later unbind call.
    this.target = null;

    target.tvAnswerName = null;
    target.tvAnswerIcon = null;
    target.studentAnswerList = null;
    target.reStudentAnswerHead = null;
    AppMethodBeat.o(2005);
  }
}
