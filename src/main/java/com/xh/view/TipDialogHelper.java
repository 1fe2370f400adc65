package com.xh.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Shows the tip that a failed request carries as a dialog.
 */
public class TipDialogHelper {

    /**
     * Shows message in a dialog titled with the error code, and returns true when it did. Returns
     * false, showing nothing, when the activity is gone or the failure carries no message; the
     * caller then shows its own. extra is not shown.
     */
    public static boolean showTipDialog(Activity activity, int code, String message, String extra) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(message))
            return false;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.view_tip_title, code))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
