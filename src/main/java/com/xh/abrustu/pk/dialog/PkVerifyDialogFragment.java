/*
 * Builds a two-button confirm dialog, configured by chained setters, with an optional countdown.
 * initView copies the title, content and button backgrounds into the views. When showTime is
 * positive it also starts a per-second timer that rewrites tvTime and dismisses the dialog at
 * zero. Tapping either button dismisses first and then calls the matching listener, and onDismiss
 * disposes the timer.
 */
package com.xh.abrustu.pk.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.brush.listener.OnImageViewTouchListener;
import com.xh.common.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PkVerifyDialogFragment extends BaseDialogFragment {
  @BindView(R.id.tv_context)
  TextView tvContext;
  @BindView(com.xh.abrutchrank.R.id.tv_cancel)
  TextView tvCancel;
  @BindView(com.xh.abrutchrank.R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(com.xh.brush.R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.spaceView)
  View spaceView;
  /**
   * showStr, title, cancelRes and confirmRes are read only in initView, so changing them after the
   * view is built does not update it.
   */
  private String showStr = "";
  String title;
  int cancelRes;
  int confirmRes;
  private View.OnClickListener onConfirmClickListener;
  private View.OnClickListener onCancelClickListener;
  /**
   * Decremented by one per timer tick, one tick per second. Zero or less still shows the time text
   * but starts no timer.
   */
  private long showTime;
  Disposable disposable;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_pk_verify_alert_dialog;
  }

  @Override
  public void initView() {
    AppMethodBeat.i(1394);
    super.initView();
    bindTextView(tvContext,showStr);
    bindTextView(tvTitle,title);
    // getShowTime never returns an empty string, so tvTime is always filled and made visible here,
    // even when no timer runs.
    bindTextView(tvTime,getShowTime(showTime));
    bindTextBackgroundRes(tvConfirm,confirmRes);
    bindTextBackgroundRes(tvCancel,cancelRes);
    // If either button is missing, the spacer is removed. A missing button keeps its layout
    // visibility, because a zero resource id changes nothing.
    if (cancelRes == 0|| confirmRes ==0){
      spaceView.setVisibility(View.GONE);
    }
    if (showTime>0){
      // interval emits 0 after the first second, then 1, 2 and so on. Ticks are produced on the
      // computation scheduler and handled on the main thread so the views can be touched.
      disposable = Observable.interval(1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe( aLong -> {
                AppMethodBeat.i(1409);
                // Example: with showTime 3, initView shows 3, and ticks 0 to 3, arriving after 1
                // to 4 seconds, show 3, 2, 1 and 0. Zero calls dismissDialog.
                long time = showTime-aLong;
                if (time<=0){
                  dismissDialog();
                }
                // The binding's unbind sets tvTime to null, so a tick that arrives afterwards
                // skips the update.
                if(tvTime!=null){
                  tvTime.setText(getShowTime(time));
                }
                AppMethodBeat.o(1409);
              });
    }
    tvConfirm.setOnTouchListener( OnImageViewTouchListener.getInstance());
    tvCancel.setOnTouchListener( OnImageViewTouchListener.getInstance());
    AppMethodBeat.o(1394);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AppMethodBeat.i(1395);
    super.onDismiss(dialog);
    // disposable stays null when showTime was not positive, since no timer was started.
    if (disposable!=null){
      disposable.dispose();
    }
    AppMethodBeat.o(1395);
  }

  public String getShowTime(long time){
    AppMethodBeat.i(1397);
    String times = "禁赛倒计时："+TimeUtil.getFormatTimeLength2(time);
    AppMethodBeat.o(1397);
    return times;
  }
  /**
   * Empty content leaves the view's text and visibility as the layout set them; non-empty content
   * forces the view visible.
   */
  private void bindTextView(TextView textView,String content){
    AppMethodBeat.i(1398);
    if (!TextUtils.isEmpty(content)){
      if ( textView.getVisibility()!=View.VISIBLE ){
        textView.setVisibility(View.VISIBLE);
      }
      textView.setText(content);
    }
    AppMethodBeat.o(1398);
  }
  private void bindTextBackgroundRes(TextView textView,int resId){
    AppMethodBeat.i(1400);
    if (resId!=0){
      textView.setBackgroundResource(resId);
      textView.setVisibility(View.VISIBLE);
    }
    AppMethodBeat.o(1400);
  }

  @OnClick({com.xh.abrutchrank.R.id.tv_confirm, com.xh.abrutchrank.R.id.tv_cancel})
  public void onViewClicked(View view) {
    AppMethodBeat.i(1403);
    int viewId = view.getId();
    // The dialog is dismissed before either listener runs.
    dismiss();
    if (viewId == com.xh.abrutchrank.R.id.tv_confirm) {
      if (onConfirmClickListener!=null){
        onConfirmClickListener.onClick(view);
      }
    }
    if (viewId == com.xh.abrutchrank.R.id.tv_cancel) {
      if (onCancelClickListener !=null){
        onCancelClickListener.onClick(view);
      }
    }
    AppMethodBeat.o(1403);
  }

  public PkVerifyDialogFragment setTime(long time){
    this.showTime = time;
    return this;
  }
  public PkVerifyDialogFragment setTitle(String title){
    this.title = title;
    return this;
  }
  public PkVerifyDialogFragment setContent(String showStr){
    this.showStr = showStr;
    return this;
  }
  public PkVerifyDialogFragment setCancelRes(int res){
    this.cancelRes = res;
    return this;
  }
  public PkVerifyDialogFragment setConfirmRes(int res){
    this.confirmRes = res;
    return this;
  }
  public PkVerifyDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener){
    this.onConfirmClickListener = onConfirmClickListener;
    return this;
  }
  public PkVerifyDialogFragment setOnCancelClickListener(View.OnClickListener onCancelClickListener){
    this.onCancelClickListener = onCancelClickListener;
    return this;
  }
}
