/*
 * Shows an alert with a title, a message and up to two buttons, all set through chained setters
 * that only store values. initView then copies those values onto the views. It hides parts and
 * adjusts the divider and button backgrounds when a button is hidden. The view fields and the
 * click routing to onViewClicked come from BrushAlertDialogFragment_ViewBinding. Setters called
 * after initView have no visible effect.
 */
package com.xh.brush.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xh.brush.R;
import com.xh.brush.activity.BaseDialogFragment;

public class BrushAlertDialogFragment extends BaseDialogFragment {
    /**
     * These fields are package-private so the binding class can fill them; they are null again
     * after unbind.
     */
    TextView titleText;
    TextView contentText;
    TextView cancelText;
    TextView confirmText;
    View titleLine;
    View vLine;

    private String strTitle;
    private String strContent;
    private String strCancelText;
    private String strConfirmText;
    private boolean isHideCancel = false;
    private boolean isHideConfirm = false;
    private boolean isHideTitle = false;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.brush_dialog_alert;
    }

    @Override
    public void initView() {
        super.initView();
        // The title's divider line is hidden together with the title.
        if (isHideTitle) {
            titleLine.setVisibility(View.GONE);
        }
        // Null or empty text keeps whatever text the layout already defines.
        bindTextView(titleText, strTitle, isHideTitle);
        bindTextView(confirmText, strConfirmText, isHideConfirm);
        bindTextView(cancelText, strCancelText, isHideCancel);
        // With one button left, the middle divider becomes INVISIBLE, so it keeps its space. The
        // remaining button gets the rounded white selector background.
        if (isHideCancel || isHideConfirm) {
            vLine.setVisibility(View.INVISIBLE);
            if (isHideCancel) {
                bindTextBackgroundResource(confirmText);
            }
            if (isHideConfirm) {
                bindTextBackgroundResource(cancelText);
            }
        }
        // The content is set every time; a null value leaves the TextView empty.
        contentText.setText(strContent);
    }

    public void onViewClicked(View v) {
        int viewId = v.getId();
        // The dialog is dismissed before either listener runs. A click on any other id only
        // dismisses.
        dismissDialog();
        if (viewId == R.id.cancelText) {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        } else if (viewId == R.id.confirmText) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        }
    }

    private void bindTextBackgroundResource(TextView textView) {
        textView.setBackgroundResource(R.drawable.brush_selector_white_round_b);
    }

    private void bindTextView(TextView textView, String text, boolean isHide) {
        if (isHide) {
            // GONE also removes the view's space from the layout.
            textView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    public BrushAlertDialogFragment setTitle(String strTitle) {
        this.strTitle = strTitle;
        return this;
    }

    public BrushAlertDialogFragment setContent(String strContent) {
        this.strContent = strContent;
        return this;
    }

    public BrushAlertDialogFragment setCancelText(String strCancelText) {
        this.strCancelText = strCancelText;
        return this;
    }

    public BrushAlertDialogFragment setConfirmText(String strConfirmText) {
        this.strConfirmText = strConfirmText;
        return this;
    }

    public BrushAlertDialogFragment setHideCancel(boolean hideCancel) {
        isHideCancel = hideCancel;
        return this;
    }

    public BrushAlertDialogFragment setHideConfirm(boolean hideConfirm) {
        isHideConfirm = hideConfirm;
        return this;
    }

    public BrushAlertDialogFragment setHideTitle(boolean hideTitle) {
        isHideTitle = hideTitle;
        return this;
    }

    public BrushAlertDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public BrushAlertDialogFragment setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }
}
