/*
 * Shows a toast built from a new rounded TextView, always posted to the main thread through
 * ViewHandler, so callers may be on any thread. The last toast is kept in a static field and
 * cancelled before the next one shows, so rapid calls replace each other instead of queueing.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The app's toast, shown from any thread: plain, or styled by type 0 (success, green),
 * 1 (error, red) and 2 (information, blue).
 */
public class CustomToast {
    /**
     * Background colours indexed by type 0, 1 and 2.
     */
    private static final int[] COLORS = {0xE6229A4F, 0xE6D8453C, 0xE64A7BE0};
    private static Toast toast;

    public static void show(String text) {
        // -1 lies outside COLORS, so the plain dark background is used.
        show(-1, text);
    }

    /** The plain toast; it always sits in the middle of the screen. */
    public static void showCenter(String text) {
        show(-1, text);
    }

    public static void show(int type, String text) {
        ViewHandler.runOnMain(() -> {
            Context context = XhBaseApplication.mContext;
            if (toast != null) {
                toast.cancel();
            }
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(16);
            // 12dp in pixels; the sides get twice that. At density 2: 24px top and bottom, 48px
            // left and right, and a 24px corner radius.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(padding);
            // Any type outside 0..2 falls back to a translucent black.
            background.setColor(type >= 0 && type < COLORS.length ? COLORS[type] : 0xCC000000);
            view.setBackground(background);
            toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
