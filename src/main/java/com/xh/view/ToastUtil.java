package com.xh.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Plain toasts; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        showToast(context, message, duration, false);
    }

    /**
     * Does nothing without a context or with empty text; center puts the toast in the middle of
     * the screen.
     */
    public static void showToast(Context context, CharSequence message, int duration, boolean center) {
        if (context == null || message == null || message.length() == 0)
            return;
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        if (center)
            toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
