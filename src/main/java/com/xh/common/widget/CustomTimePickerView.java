/*
 * Extends the time picker so that its dialog, built by the parent, is re-themed with the style
 * that the options' context gives for the dialogTheme attribute, and so that cancelling follows
 * the options' cancelable flag. Paired AppMethodBeat calls bracket each method body for tracing.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.util.TypedValue;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class CustomTimePickerView extends TimePickerView {

    /**
     * Kept from the constructor because createDialog needs its context to resolve the theme
     * attribute.
     */
    private PickerOptions pickerOptions;
    private Dialog mDialog;

    public CustomTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        this.pickerOptions = pickerOptions;
    }

    @Override
    public void createDialog() {
        AppMethodBeat.i(108365);
        super.createDialog();
        Dialog dialog = getDialog();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a reference is followed so that resourceId names the final style.
        pickerOptions.context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
        int id = typedValue.resourceId;
        // Must come after super.createDialog, which creates the dialog.
        dialog.getContext().setTheme(id);
        AppMethodBeat.o(108365);
    }

    /**
     * 点击外部是否可以取消
     */
    @Override
    public void setDialogOutSideCancelable() {
        AppMethodBeat.i(108366);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reads the inherited options object and is skipped when no dialog exists.
            dialog.setCancelable(mPickerOptions.cancelable);
        }
        AppMethodBeat.o(108366);
    }

    private void showDialog() {
        AppMethodBeat.i(108367);
        if (mDialog != null) {
            mDialog.show();
        }
        AppMethodBeat.o(108367);
    }

    private void dismissDialog() {
        AppMethodBeat.i(108368);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        AppMethodBeat.o(108368);
    }
}
