/*
 * Shows a single-button PK status dialog whose message is set through setContent before it is
 * shown. initView writes the message into the bound text view, and a tap on the confirm button
 * dismisses the dialog and then calls the confirm listener, if one was set.
 */
package com.xh.abrustu.pk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrutchrank.R;
import com.xh.brush.activity.BaseDialogFragment;

/**
 * 对局状态弹框
 */
public class PkExerciseDialogFragment extends BaseDialogFragment {

    @BindView(com.xh.abrustu.R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String showStr = "";
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;

    @Override
    public void initView() {
        super.initView();
        bindTextView(tvContext, showStr);

    }

    private void bindTextView(TextView tv, String str) {
        // Null or empty text keeps the layout's text; unlike PkAlertDialogFragment, the view's
        // visibility is not touched.
        if (!TextUtils.isEmpty(str)) {
            tv.setText(str);
        }
    }


    /**
     * 控件点击
     *
     * @param view
     */
    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The dialog is dismissed before the listener runs, so a listener that shows the next
        // dialog or leaves the screen acts after this one is closed.
        dismiss();
        if (viewId == R.id.tv_confirm) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.xh.abrustu.R.layout.fragment_pk_exercise_dialog;
    }

    /*
     * 弹框内容
     * */
    public PkExerciseDialogFragment setContent(String showStr) {
        this.showStr = showStr;
        return this;
    }


    /**
     * 确认
     *
     * @param listener
     * @return
     */
    public PkExerciseDialogFragment setOnConfirmClickListener(View.OnClickListener listener) {
        this.onConfirmClickListener = listener;
        return this;
    }

    /**
     * 取消
     *
     * @param listener
     * @return
     */
    public PkExerciseDialogFragment setOnCancelClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

}
