/*
 * Shows the sign-in dialog, sends the sign-in request once its data is set up and writes the
 * outcome into the dialog's text. It then tells an optional listener when the dialog closes. The
 * listener must be set before the dialog closes to be called.
 */
package com.xh.abrustu.task.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.SignPopResponse;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.Calendar;

/**
 * The weekly sign-in of the growth tasks: it signs the student in for today
 * (/api/v1/task/popups/student/{student}/week/{day}/sign, day 1 = Monday) and says whether it
 * worked. Whoever waits for the dialog hears when it closes.
 */
public class TaskSignInDialogFragment extends BaseDialogFragment {

    /** Told when the sign-in dialog has closed. */
    public interface OnDialogDismissListener {
        void onDismiss();
    }

    private OnDialogDismissListener onDialogDismissListener;

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_sign_in;
    }

    @Override
    public void initListener() {
        rootView.findViewById(R.id.tv_task_tips_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // Calendar counts Sunday as 1 and Saturday as 7. Adding 5, taking mod 7 and adding 1 turns
        // Monday (2) into 1 and Sunday (1) into 7; Saturday (7) gives 12 % 7 + 1 = 6.
        int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        TextView text = rootView.findViewById(R.id.tv_task_sign_text);
        // The text view is looked up before the request, so the callbacks write into the view of
        // this dialog instance.
        UserApiImpl.getUserApi().signPop(day, new AbstractOnApiListener<SignPopResponse>() {
            @Override
            public void onSuccess(SignPopResponse data) {
                // The answer can arrive after the dialog is gone; isAdded leaves the text alone in
                // that case.
                if (isAdded()) {
                    text.setText("签到成功，继续完成今天的成长任务吧！");
                }
            }

            @Override
            public void onError(RequestFailBean bean) {
                // Only the fixed failure text is shown; the details in the fail bean are not read.
                if (isAdded()) {
                    text.setText("签到失败，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the dialog has closed before the listener is told.
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }
}
