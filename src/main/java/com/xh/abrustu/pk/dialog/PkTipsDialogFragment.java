/*
 * Shows a message dialog that closes itself when tv_confirm is tapped. Its text comes from
 * setContent, which must be called before the view is built because initView copies showStr into
 * tvContext only once.
 */
package com.xh.abrustu.pk.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.brush.activity.BaseDialogFragment;

public class PkTipsDialogFragment extends BaseDialogFragment {
  @BindView(com.xh.abrustu.R.id.tv_context)
  TextView tvContext;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  /**
   * Empty by default. Null or empty content is skipped in bindTextView, so the layout's own text
   * stays in tvContext.
   */
  private String showStr = "";

  @Override
  public int getLayoutId() {
    return com.xh.abrustu.R.layout.fragment_pk_tips_dialog;
  }

  @Override
  public void initView() {
    AppMethodBeat.i(1357);
    super.initView();
    bindTextView(tvContext,showStr);
    AppMethodBeat.o(1357);
  }

  private void bindTextView(TextView textView,String content){
    AppMethodBeat.i(1358);
    if (!TextUtils.isEmpty(content)){
      textView.setText(content);
    }
    AppMethodBeat.o(1358);
  }

  @OnClick({R.id.tv_confirm})
  public void onViewClicked(View view) {
    AppMethodBeat.i(1360);
    int viewId = view.getId();
    // Every tap routed here dismisses the dialog; the clicked view's id does not change that.
    dismiss();
    AppMethodBeat.o(1360);
  }

  public PkTipsDialogFragment setContent(String content){
    showStr = content;
    return this;
  }
}
