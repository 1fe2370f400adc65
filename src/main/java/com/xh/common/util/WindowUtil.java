package com.xh.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** The look of a screen's window. */
public final class WindowUtil {
    private WindowUtil() {
    }

    /** Dark status-bar icons (for a light bar) when dark is true, light icons otherwise. */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
