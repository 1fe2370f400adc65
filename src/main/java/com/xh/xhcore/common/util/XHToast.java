/*
 * Shows toasts through the application context held by XhBaseApplication, whatever thread calls.
 * showShort and showLong only fix the duration and pass on to show. show drops empty text, then
 * runs the toast at once on the main thread or posts it to the main handler from other threads.
 */
package com.xh.xhcore.common.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Toasts from any thread; empty texts are skipped.
 */
public class XHToast {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /** @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1) */
    public static void show(String msg, int duration) {
        // Without an application context there is nothing to build the toast on, so the message is
        // dropped.
        if (TextUtils.isEmpty(msg) || XhBaseApplication.mContext == null) {
            return;
        }
        Runnable r = () -> Toast.makeText(XhBaseApplication.mContext, msg, duration).show();
        // Off the main thread the toast is posted to the main handler; if that handler is null the
        // message is silently lost.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else if (XhBaseApplication.mMainHandler != null) {
            XhBaseApplication.mMainHandler.post(r);
        }
    }
}
