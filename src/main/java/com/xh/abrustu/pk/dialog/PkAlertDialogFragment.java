/*
 * Shows a PK alert with an optional title, message and up to two buttons, configured through
 * chained setters that only store values until the dialog is built. When the base class calls
 * initView, the stored strings and background resources are written into the ButterKnife-bound
 * views; a button is made visible only if it was given a nonzero background. A tap on either
 * button dismisses the dialog first and then passes the tap to the listener registered for that
 * button, if any.
 */
package com.xh.abrustu.pk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

/**
 * 提示弹框
 */
public class PkAlertDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(com.xh.abrutchrank.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.xh.abrutchrank.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(com.xh.brush.R.id.tv_title)
    TextView tvTitle;


    String title;
    private String showStr = "";
    /**
     * Drawable resource ids for the button backgrounds; 0, the field default, means the button is
     * not configured and keeps whatever state the layout gives it.
     */
    int confirmRes, cancelRes;
    /**
     * The buttons' words, given beside their backgrounds; null keeps the layout's 确定 / 我知道了.
     */
    String confirmText, cancelText;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;

    @Override
    public void initView() {
        super.initView();
        bindTextView(tvContext, showStr);
        bindTextView(tvTitle, title);
        // The text and background values are read only here, so the setters must be called before
        // the dialog's views are built; calling one afterwards changes nothing on screen.
        bindTextBackgroundRes(tvConfirm, confirmRes, confirmText);
        bindTextBackgroundRes(tvCancel, cancelRes, cancelText);
        //如果有一个背景为空则不显示分割线（此处逻辑针对于一个背景的背景图）
        if (cancelRes == 0 || confirmRes == 0) {
            spaceView.setVisibility(View.GONE);
        }
    }

    private void bindTextView(TextView tv, String str) {
        // Null or empty text leaves the view untouched, so it keeps the text and visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(str)) {
            tv.setText(str);
            tv.setVisibility(View.VISIBLE);
        }
    }

    private void bindTextBackgroundRes(TextView tv, int res, String text) {
        // Button text is applied only together with a background: with res 0, text from
        // setConfirmText or setCancelText is ignored. With res set and text null, the layout's own
        // label stays.
        if (res != 0) {
            tv.setBackgroundResource(res);
            tv.setVisibility(View.VISIBLE);
            if (text != null) {
                tv.setText(text);
            }
        }
    }

    /**
     * 控件点击
     *
     * @param view
     */
    @OnClick({com.xh.abrutchrank.R.id.tv_confirm, com.xh.abrutchrank.R.id.tv_cancel})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The dialog is dismissed before the listener runs, so a listener that finishes the
        // activity or opens another dialog acts after this one is gone; the two ids differ, so at
        // most one listener fires.
        dismissDialog();
        if (viewId == com.xh.abrutchrank.R.id.tv_confirm) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(view);
            }
        }
        if (viewId == com.xh.abrutchrank.R.id.tv_cancel) {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pk_alert_dialog;
    }

    /*
     * 弹框内容
     * */
    public PkAlertDialogFragment setContent(String showStr) {
        this.showStr = showStr;
        return this;
    }

    /*
     * 弹框title
     * */
    public PkAlertDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    /*
     * 取消按钮背景
     * */
    public PkAlertDialogFragment setCancelRes(int cancelRes) {
        this.cancelRes = cancelRes;
        return this;
    }

    /*
     * 确定按钮背景
     * */
    public PkAlertDialogFragment setConfirmRes(int confirmRes) {
        this.confirmRes = confirmRes;
        return this;
    }

    /*
     * 取消按钮文字
     * */
    public PkAlertDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /*
     * 确定按钮文字
     * */
    public PkAlertDialogFragment setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 确认
     *
     * @param listener
     * @return
     */
    public PkAlertDialogFragment setOnConfirmClickListener(View.OnClickListener listener) {
        this.onConfirmClickListener = listener;
        return this;
    }

    /**
     * 取消
     *
     * @param listener
     * @return
     */
    public PkAlertDialogFragment setOnCancelClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    /**
     * 是否显示
     *
     * @return
     */
    @Override
    public boolean isShowing() {
        // getDialog() is null before the dialog is created and after it is torn down, and both
        // cases count as not showing.
        return getDialog() != null && getDialog().isShowing();
    }
}
