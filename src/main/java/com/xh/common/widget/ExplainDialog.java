/*
 * A bottom-sheet dialog that shows an explanation as rich text, with a back button that closes it.
 * The static show helper builds the dialog and then sets its style, 0.5 dim, a fixed height and
 * bottom placement before showing it. The text travels in the fragment's arguments: it is stored
 * by build and read back in onCreate. convertView renders it once the layout's views exist.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.module.doquestion.modules.dialogs.BaseDialog;
import com.xh.common.util.KotlinUtils;
import com.xh.xhcore.common.util.DensityUtil;

public class ExplainDialog extends BaseDialog {

    private final static String KEY_PARAMS = "key_explain";

    private String mExplainContent = "";

    public static void showExplainDialog(FragmentActivity context, String explainContent) {
        AppMethodBeat.i(137392);
        // A null activity shows nothing.
        if (null != context) {
            build(explainContent)
                    .setAnimStyle(R.style.DefaultAnimation)
                    .setDimAmount(0.5f)
                    .setHeight((int) DensityUtil.px2dp(350))
                    .setShowBottom(true)
                    .show(context.getSupportFragmentManager());
        }
        AppMethodBeat.o(137392);
    }

    /**
     * Putting the text in the argument Bundle lets it be read back in onCreate, including when the
     * fragment is recreated.
     */
    public static ExplainDialog build(String explainContent) {
        AppMethodBeat.i(137394);
        Bundle args = new Bundle();
        args.putString(KEY_PARAMS, explainContent);

        ExplainDialog dialog = new ExplainDialog();
        dialog.setArguments(args);
        AppMethodBeat.o(137394);
        return dialog;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(137395);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments exist but lack the key, the field becomes null and no longer holds
            // the empty-string default.
            mExplainContent = getArguments().getString(KEY_PARAMS);
        }
        AppMethodBeat.o(137395);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_explain;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        AppMethodBeat.i(137399);
        View ivBack = holder.getView(R.id.iv_explain_back);
        ivBack.setOnClickListener(v -> {
            AppMethodBeat.i(137401);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(137401);
        });
        try {
            // The view with this id is used as a TextView. Any failure while rendering the rich
            // text is only logged, so the dialog still opens with the text unset.
            TextView webViewContent = (TextView) holder.getView(R.id.explainWebView);
            KotlinUtils.Companion.setRichText(mExplainContent, webViewContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(137399);
    }

}
