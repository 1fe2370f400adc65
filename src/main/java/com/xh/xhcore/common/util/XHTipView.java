package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Tips of the core library.
 */
public class XHTipView {

    /**
     * Shows the forced-update tip when an update of this app is required, and calls onExit when it
     * closes. Updates are handed out by the launcher's app store, which is not part of this
     * program and marks none as required here, so no tip is shown.
     *
     * @return whether an update is required
     */
    public static boolean tipUpdateDialog(Activity activity, DialogInterface.OnDismissListener onExit) {
        return false;
    }
}
