/*
 * Shows a non-cancelable dialog whose only tappable view, connectText, runs a caller-supplied
 * confirm listener without closing the dialog. show and dismissDialog share the isShow flag, so
 * repeated show calls add the fragment once. Because of that flag, dismissDialog also works while
 * the dialog window is not yet showing. Setters return this so configuration can be chained before
 * show.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

public class PkReConnectionDialogFragment extends BaseDialogFragment {
  private View.OnClickListener onConfirmClickListener;
  private View.OnClickListener onCancelClickListener;
  @BindView(R.id.connectText)
  TextView connectText;
  /**
   * True from a show that reached super.show until dismissDialog clears it.
   */
  private boolean isShow = false;
  @Override
  public int getLayoutId() {
    return R.layout.fragment_pk_re_connection_dialog;
  }

  @Override
  public void initView() {
    AppMethodBeat.i(1341);
    super.initView();

    // Back press and outside taps cannot close it, so it leaves only through dismissDialog or
    // another dismiss call.
    setCancelable(false);
    AppMethodBeat.o(1341);
  }


  @OnClick({R.id.connectText})
  public void onViewClicked(View view) {
    AppMethodBeat.i(1343);
    int viewId = view.getId();
    if(viewId==R.id.connectText){
      if (onConfirmClickListener!=null){
        onConfirmClickListener.onClick(view);
      }
    }
    AppMethodBeat.o(1343);
  }
  public PkReConnectionDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener){
    this.onConfirmClickListener = onConfirmClickListener;
    return this;
  }
  public PkReConnectionDialogFragment setOnCancelClickListener(View.OnClickListener onCancelClickListener){
    this.onCancelClickListener = onCancelClickListener;
    return this;
  }

  @Override
  public void dismissDialog() {
    AppMethodBeat.i(1344);
    if ((isShow && getFragmentManager()!=null) || (getDialog()!=null && getDialog().isShowing())){
      // dismissAllowingStateLoss lets this run after the state has been saved. isShow is cleared
      // when the dialog is dismissed here, even if it is hidden or not yet created. A dialog that
      // went with its destroyed screen has no fragment manager and is left alone.
      dismissAllowingStateLoss();
      isShow = false;
    }
    AppMethodBeat.o(1344);
  }

  @Override
  public void show(FragmentManager manager) {
    AppMethodBeat.i(1345);
    // A second show while isShow is set returns without calling super. For example, show, show,
    // dismissDialog adds the fragment once and removes it once.
    if(isShow){
      AppMethodBeat.o(1345);
      return;
    }
    super.show(manager);
    isShow = true;
    AppMethodBeat.o(1345);
  }

  @Override
  public boolean isShowing() {
    AppMethodBeat.i(1347);
    // Reads the real dialog window rather than isShow, so it is false before the dialog exists and
    // after it is hidden.
    boolean isShowing = getDialog()!=null&&getDialog().isShowing();
    AppMethodBeat.o(1347);
    return isShowing;
  }
}
