/*
 * Checks a four-slot event array and either lets TipDialogHelper show a tip dialog keyed by a
 * numeric code, or passes text to the caller's MessageCallback.
 */
package com.xh.response.libcommon.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.view.TipDialogHelper;

public class TipDialog {
    public static void show(Activity activity, String[] event, boolean showDialog, MessageCallback callback) {
        AppMethodBeat.i(8573);
        if (activity == null || callback == null || activity.isFinishing()) {
            AppMethodBeat.o(8573);
            return;
        }
        // Slot 0 holds the code, slot 1 the message, slot 2 is passed to the helper, and slot 3 is
        // the preferred callback text.
        if (event == null || event.length != 4) {
            AppMethodBeat.o(8573);
            return;
        }
        String ret = event[0];
        if (TextUtils.isEmpty(ret)) {
            AppMethodBeat.o(8573);
            return;
        }
        // One leading sign is dropped, so "-1001" is checked and parsed as 1001.
        if (ret.startsWith("+") || ret.startsWith("-")) {
            ret = ret.substring(1);
        }
        if (!TextUtils.isDigitsOnly(ret)) {
            AppMethodBeat.o(8573);
            return;
        }
        String message = event[1];

        if (!showDialog) {
            int code;
            try {
                // The catch ends the call quietly for digit strings too long for an int, and for
                // an empty string left by a bare sign.
                code = Integer.parseInt(ret);
            } catch (NumberFormatException e) {
                AppMethodBeat.o(8573);
                return;
            }
            // If the helper returns false, control falls through to the callback.
            if (TipDialogHelper.showTipDialog(activity, code, message, event[2])) {
                AppMethodBeat.o(8573);
                return;
            }
        }
        // Slot 3 is used when it is non-empty; otherwise the slot 1 message is used.
        String msg = event[3];
        callback.showMessage(TextUtils.isEmpty(msg) ? message : msg);
        AppMethodBeat.o(8573);
    }

    public interface MessageCallback {
        void showMessage(String msg);
    }
}
