/*
 * Result dialog: the caller sets its message and score through the chained setters, initView
 * copies them into the two text views, and the confirm button only dismisses it.
 */
package com.xh.abrustu.task.dialog;

import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

/**
 * Shows the result of a growth task: its message and the score it earned.
 */
public class TaskTipsDialogSecondFragment extends BaseDialogFragment {
    private String tipText;
    private String tipScore;

    public TaskTipsDialogSecondFragment setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }

    public TaskTipsDialogSecondFragment setTipScore(String tipScore) {
        this.tipScore = tipScore;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_tips_second;
    }

    /**
     * The fields are read when the views are set up, so setters called later do not change a
     * dialog already shown; a null text shows as empty.
     */
    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.tv_task_tip_text)).setText(tipText);
        ((TextView) rootView.findViewById(R.id.tv_task_tip_score)).setText(tipScore);
    }

    @Override
    public void initListener() {
        rootView.findViewById(R.id.tv_task_tips_confirm).setOnClickListener(v -> dismiss());
    }
}
