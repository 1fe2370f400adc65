/*
 * Builds the dialog through chained setters that must run before it is shown, since initView
 * copies title and content into the layout and later setter calls do not reach it. The confirm
 * button runs the optional confirm listener, then dismisses; the close button only dismisses.
 * Every dismissal, however caused, reaches the optional dismiss listener after the base class has
 * handled it.
 */
package com.xh.abrustu.mine.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

/**
 * What is new in this version: title, description, and a button that opens the help pages.
 */
public class VersionTipsDialogFragment extends BaseDialogFragment {
    private CharSequence title;
    private CharSequence content;
    private View.OnClickListener onConfirmClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public VersionTipsDialogFragment setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public VersionTipsDialogFragment setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public VersionTipsDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    /**
     * Returns nothing, unlike the other setters, so it must end a chain.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version_tips;
    }

    /**
     * A null title or content leaves its text view empty.
     */
    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.tv_version_tips_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_version_tips_content)).setText(content);
    }

    @Override
    public void initListener() {
        rootView.findViewById(R.id.tv_version_tips_confirm).setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
            // Dismisses whether or not a confirm listener is set, and only after it has run.
            dismiss();
        });
        rootView.findViewById(R.id.tv_version_tips_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Base handling runs before the listener.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
