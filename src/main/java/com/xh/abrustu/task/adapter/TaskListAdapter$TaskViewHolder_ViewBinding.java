/*
 * Wires a TaskListAdapter.TaskViewHolder to its row: the constructor finds five views under source
 * by id and stores them in the holder's fields. unbind clears those fields and may run only once.
 */
package com.xh.abrustu.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TaskListAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.TaskViewHolder target;

  public TaskListAdapter$TaskViewHolder_ViewBinding(TaskListAdapter.TaskViewHolder target,
      View source) {
    AppMethodBeat.i(4515);
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted field name goes into that message.
    target.ivTaskType = Utils.findRequiredViewAsType(source, R.id.iv_task_type, "field 'ivTaskType'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskScore = Utils.findRequiredViewAsType(source, R.id.tv_task_score, "field 'tvTaskScore'", TextView.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
    target.tvTaskOperation = Utils.findRequiredViewAsType(source, R.id.tv_task_operation, "field 'tvTaskOperation'", TextView.class);
    AppMethodBeat.o(4515);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4516);
    TaskListAdapter.TaskViewHolder target = this.target;
    // A second unbind throws instead of passing silently, and AppMethodBeat.o is still called
    // before the throw.
    if (target == null) {
      IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(4516);
      throw ise;
    }
    // The binding's reference is cleared before the fields, so any later unbind call hits the
    // check above.
    this.target = null;

    target.ivTaskType = null;
    target.tvTaskName = null;
    target.tvTaskScore = null;
    target.tvTaskProgress = null;
    target.tvTaskOperation = null;
    AppMethodBeat.o(4516);
  }
}
