package com.zalnerex.provider.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.zalnerex.provider.core.CPVDContract;

/**
 * Writes an app's unread message count back to the launcher, which shows it on the app's icon.
 */
public class CPVDMessageData {

    public static boolean updateMessage(Context context, int userId, String packageName, int unread) {
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("packageName", packageName);
        values.put("unread", unread);
        try {
            return context.getContentResolver().update(CPVDContract.MESSAGE, values, null, null) > 0;
        } catch (RuntimeException e) {
            Log.e("CPVDMessageData", "launcher user provider not reachable", e);
            return false;
        }
    }
}
