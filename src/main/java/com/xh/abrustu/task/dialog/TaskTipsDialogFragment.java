package com.xh.abrustu.task.dialog;

import android.view.View;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

/**
 * Tells the student where a growth task is done; the confirm button goes there (the caller's
 * listener), the close button only closes.
 */
public class TaskTipsDialogFragment extends BaseDialogFragment {
    private View.OnClickListener onConfirmClickListener;

    public TaskTipsDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_tips;
    }

    @Override
    public void initListener() {
        TextView confirm = rootView.findViewById(R.id.tv_task_tips_confirm);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        });
        rootView.findViewById(R.id.iv_task_tips_close).setOnClickListener(v -> dismiss());
    }
}
