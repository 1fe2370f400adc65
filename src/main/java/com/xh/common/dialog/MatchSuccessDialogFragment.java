/*
 * Shows a match success dialog whose award text comes from setAwardNumber and whose confirm button
 * dismisses the dialog and then forwards the click. Configuration flows through chainable setters
 * before show, and initView copies the stored text into the bound view.
 */
package com.xh.common.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.R;
import com.xh.common.R2;

import io.reactivex.disposables.Disposable;

public class MatchSuccessDialogFragment extends BaseDialogFragment {

    @BindView(R2.id.tv_award_name)
    TextView tvAwardName;

    Disposable disposable;

    int confirmRes;

    int cancelRes;

    /**
     * Defaults to "", so when no award text is set the view keeps its layout state.
     */
    String awardNumber = "";

    private View.OnClickListener onConfirmClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_success_dialog;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(118835);
        super.initView();
        // A null or empty award text leaves tvAwardName unchanged.
        bindTextView(tvAwardName,awardNumber);
        AppMethodBeat.o(118835);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(118836);
        super.onDismiss(dialog);
        if (disposable != null) disposable.dispose();
        AppMethodBeat.o(118836);
    }

    /**
     * For a non-empty title, this makes the view visible and sets the text; otherwise it does
     * nothing.
     */
    private void bindTextView(TextView tvTitle, String title) {
        AppMethodBeat.i(118837);
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle.getVisibility() != View.VISIBLE) {
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(title);
        }
        AppMethodBeat.o(118837);
    }

    /**
     * A resource id of 0 is treated as no background.
     */
    private void bindTextBackgroundRes(TextView tvTitle, int backgroundRes) {
        AppMethodBeat.i(118838);
        if (backgroundRes != 0) {
            tvTitle.setBackgroundResource(backgroundRes);
            tvTitle.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(118838);
    }

    @OnClick(R2.id.tv_know)
    public void onViewClicked(View view) {
        AppMethodBeat.i(118844);
        int id = view.getId();
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismissDialog();
        if (id == R.id.tv_know) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(view);
            }
        }
        AppMethodBeat.o(118844);
    }

    /**
     * Setters return this so the factory can chain them before show.
     */
    public MatchSuccessDialogFragment setAwardNumber(String awardNumber) {
        this.awardNumber = awardNumber;
        return this;
    }

    public MatchSuccessDialogFragment setCancelRes(int cancelRes) {
        this.cancelRes = cancelRes;
        return this;
    }

    public MatchSuccessDialogFragment setConfirmRes(int confirmRes) {
        this.confirmRes = confirmRes;
        return this;
    }
    public MatchSuccessDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }
}
