/*
 * Shows a non-cancelable loading dialog with an optional message. newInstance stores the message
 * under "msg" in the arguments, and initData passes it to the loader layout once the view is
 * bound.
 */
package com.xh.brush.dialog;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.brush.view.BrushLoaderLayout;

public class LoaderDialogFragment extends BaseDialogFragment {

    protected BrushLoaderLayout loaderLayout;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loader;
    }

    public static LoaderDialogFragment newInstance() {
        AppMethodBeat.i(40918);
        // Delegates with a null message.
        LoaderDialogFragment loaderDialogFragment = newInstance(null);
        AppMethodBeat.o(40918);
        return loaderDialogFragment;
    }

    public static LoaderDialogFragment newInstance(String message) {
        AppMethodBeat.i(40922);
        Bundle bundle = new Bundle();
        // putString stores the key even when the message is null, so containsKey in initData is
        // true and setMessageText receives null from the no-argument factory.
        bundle.putString("msg", message);
        LoaderDialogFragment loaderDialogFragment = new LoaderDialogFragment();
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // closing is left to code such as dismissDialog.
        loaderDialogFragment.setCancelable(false);
        loaderDialogFragment.setArguments(bundle);
        AppMethodBeat.o(40922);
        return loaderDialogFragment;
    }

    @Override
    public void initData() {
        AppMethodBeat.i(40926);
        super.initData();
        if (getArguments() != null && getArguments().containsKey("msg")) {
            loaderLayout.setMessageText(getArguments().getString("msg"));
        }
        AppMethodBeat.o(40926);
    }

    @Override
    public void dismissDialog() {
        AppMethodBeat.i(40929);
        super.dismissDialog();
        AppMethodBeat.o(40929);
    }
}
