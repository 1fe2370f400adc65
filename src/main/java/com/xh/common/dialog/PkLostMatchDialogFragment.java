/*
 * A confirm/cancel dialog whose title, body text, tip text and two button backgrounds are supplied
 * through chained setters before it is shown. initView reads those stored values once, after the
 * views are bound, so a setter called later does not change views already on screen. A click on
 * either button first dismisses the dialog and then calls the matching listener. Dismissing also
 * disposes the held subscription, if one was assigned.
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
import com.xh.brush.listener.OnImageViewTouchListener;
import com.xh.common.R;
import com.xh.common.R2;

import io.reactivex.disposables.Disposable;

public class PkLostMatchDialogFragment extends BaseDialogFragment {
  /**
   * Empty by default, so the content view keeps its layout state unless a non-empty string is set.
   */
  private String showStr = "";
  private String tipText = "";
  @BindView(R2.id.tv_context)
  TextView tvContext;
  @BindView(R2.id.tv_cancel)
  TextView tvCancel;
  @BindView(R2.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.tv_tip_text)
  TextView tvTipText;
  @BindView(R2.id.spaceView)
  View spaceView;


  private View.OnClickListener onConfirmClickListener;
  private View.OnClickListener onCancelClickListener;

  /**
   * Package-visible and never assigned here, so it stays null unless other code sets it; onDismiss
   * checks for that.
   */
  Disposable disposable;
  String title;
  /**
   * A value of 0 means "no confirm button", and initView then leaves the view as the layout
   * defines it.
   */
  int confirmRes;
  int cancelRes;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_match_dialog;
  }

  @Override
  public void initView() {
    AppMethodBeat.i(137294);
    super.initView();
    // A null or empty string leaves the target view untouched, so its layout visibility decides
    // whether it shows.
    bindTextView(tvContext, showStr);
    bindTextView(tvTitle, title);
    bindTextView(tvTipText, tipText);
    bindTextBackgroundRes(tvConfirm, confirmRes);
    bindTextBackgroundRes(tvCancel, cancelRes);
    // The spacer is there only to separate two buttons, so it is hidden when either background is
    // 0, that is, when fewer than two buttons are configured.
    if (0 == cancelRes || 0 == confirmRes) {
      spaceView.setVisibility(View.GONE);
    }
    // Both buttons share the same listener instance; this adds touch handling on top of the click
    // binding.
    tvConfirm.setOnTouchListener(OnImageViewTouchListener.getInstance());
    tvCancel.setOnTouchListener(OnImageViewTouchListener.getInstance());
    AppMethodBeat.o(137294);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AppMethodBeat.i(137295);
    super.onDismiss(dialog);
    if (null != disposable) {
      disposable.dispose();
    }
    AppMethodBeat.o(137295);
  }

  private void bindTextView(TextView texView, String str) {
    AppMethodBeat.i(137296);
    if (!TextUtils.isEmpty(str)) {
      // The visibility check keeps the view visible once any text is set, even if the layout hid
      // it.
      if (texView.getVisibility() != View.VISIBLE) {
        texView.setVisibility(View.VISIBLE);
      }
      texView.setText(str);
    }
    AppMethodBeat.o(137296);
  }

  private void bindTextBackgroundRes(TextView texView, int backgroundRes) {
    AppMethodBeat.i(137298);
    // Zero is treated as "no resource": the button is neither styled nor made visible.
    if (0 != backgroundRes) {
      texView.setBackgroundResource(backgroundRes);
      texView.setVisibility(View.VISIBLE);
    }
    AppMethodBeat.o(137298);
  }

  @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
  public void onViewClicked(View view) {
    AppMethodBeat.i(137299);
    int id = view.getId();
    // The dialog is dismissed before either listener runs, so a listener sees an already-dismissed
    // dialog and must not rely on its views.
    dismissDialog();
    if (id == R.id.tv_confirm) {
      if (null != onConfirmClickListener) {
        onConfirmClickListener.onClick(view);
      }
    }
    if (id == R.id.tv_cancel) {
      if (null != onCancelClickListener) {
        onCancelClickListener.onClick(view);
      }
    }
    AppMethodBeat.o(137299);
  }


  /**
   * Each setter only stores its value and returns this for chaining; to take effect it must be
   * called before initView runs.
   */
  public PkLostMatchDialogFragment setTitle(String title) {
    this.title = title;
    return this;
  }

  public PkLostMatchDialogFragment setContent(String showStr) {
    this.showStr = showStr;
    return this;
  }

  public PkLostMatchDialogFragment setTipText(String tipText) {
    this.tipText = tipText;
    return this;
  }

  public PkLostMatchDialogFragment setCancelRes(int cancelRes) {
    this.cancelRes = cancelRes;
    return this;
  }

  public PkLostMatchDialogFragment setConfirmRes(int confirmRes) {
    this.confirmRes = confirmRes;
    return this;
  }

  public PkLostMatchDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
    this.onConfirmClickListener = onConfirmClickListener;
    return this;
  }

  public PkLostMatchDialogFragment setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
    this.onCancelClickListener = onCancelClickListener;
    return this;
  }
}
