package com.zalnerex.service.control;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.service.log.ServiceLog;

/**
 * Asks the platform's usage control whether an app may be used now, and shows its answer.
 */
public class ControlServer {

    private static final String TAG = "ControlServer";
    private static final ControlServer INSTANCE = new ControlServer();

    public static ControlServer getInstance() {
        return INSTANCE;
    }

    /**
     * The current answer for packageName; with no usage control reachable the app is allowed.
     */
    public TimeControl queryControl(Context context, String packageName, int type) {
        Uri uri = CPVDContract.CONTROL.buildUpon()
                .appendQueryParameter("packageName", packageName)
                .appendQueryParameter("type", String.valueOf(type))
                .build();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                TimeControl control = TimeControl.fromCursor(c);
                ServiceLog.d(TAG, packageName + " " + control);
                return control;
            }
        } catch (RuntimeException e) {
            ServiceLog.d(TAG, "usage control not reachable: " + e);
        }
        return new TimeControl();
    }

    /**
     * Returns false when the app is allowed: the caller goes on itself. Returns true when usage
     * control applies: a dialog shows its message and the callback decides (onExit when refused,
     * onSure after a warning).
     */
    public boolean checkControlAndShow(Context context, String packageName, ControlDialog.ControlCallBack callBack) {
        return checkControlAndShow(context, packageName, 0, callBack);
    }

    boolean checkControlAndShow(Context context, String packageName, int type, ControlDialog.ControlCallBack callBack) {
        TimeControl control = queryControl(context, packageName, type);
        if (!control.isControlled()) {
            return false;
        }
        new ControlDialog(context, control, callBack).show();
        return true;
    }
}
