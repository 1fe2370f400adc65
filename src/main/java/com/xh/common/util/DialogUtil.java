/*
 * Builds and shows a two-button alert from string resource ids. It also declares CallBack, through
 * which dialogs hand back a chosen position together with an object.
 */
package com.xh.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain two-button alert, and the callback the app's dialogs report their choice through.
 */
public class DialogUtil {

    public interface CallBack {
        void back(int position, Object t);
    }

    public static AlertDialog showAlertDialog(Context context, int messageId, int positiveId, int negativeId,
                                              DialogInterface.OnClickListener listener) {
        // Both buttons share one listener, which tells them apart by its which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(positiveId, listener)
                .setNegativeButton(negativeId, listener)
                .create();
        // The dialog is shown before it is returned, so the caller need not call show and keeps
        // the handle only to dismiss it.
        dialog.show();
        return dialog;
    }
}
