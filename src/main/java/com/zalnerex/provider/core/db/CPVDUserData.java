package com.zalnerex.provider.core.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * Reads the logged-in user and session from the launcher's provider, on every call.
 */
public class CPVDUserData {

    private static final String TAG = "CPVDUserData";

    /**
     * Null when the launcher has no logged-in user or cannot be reached.
     */
    public static CPVDUser getUser(Context context) {
        try (Cursor c = context.getContentResolver().query(CPVDContract.USER, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return CPVDUser.fromCursor(c);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "launcher user provider not reachable", e);
        }
        return null;
    }

    /**
     * The launcher's session token, or null without a logged-in user.
     */
    public static String getSession(Context context) {
        try (Cursor c = context.getContentResolver().query(CPVDContract.SESSION, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "launcher user provider not reachable", e);
        }
        return null;
    }
}
