package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starting screens.
 */
public class XHActivityUtil {

    /** Starts {@code clazz} with the extras of {@code intent} (may be null). */
    public static void startActivity(Context context, Class<? extends Activity> clazz, Intent intent) {
        Intent start = intent != null ? new Intent(intent) : new Intent();
        start.setClass(context, clazz);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }
}
