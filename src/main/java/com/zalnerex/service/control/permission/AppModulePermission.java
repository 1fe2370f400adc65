package com.zalnerex.service.control.permission;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.service.log.ServiceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The module codes the platform grants an app (one row each).
 */
public class AppModulePermission {

    private static volatile boolean platformSupport;

    /**
     * Null when the platform gives no module list for the app.
     */
    public static List<String> getAppPermissions(Context context, String packageName) {
        Uri uri = CPVDContract.PERMISSION.buildUpon().appendQueryParameter("packageName", packageName).build();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            platformSupport = c != null;
            if (c == null) {
                return null;
            }
            List<String> codes = new ArrayList<>();
            while (c.moveToNext()) {
                codes.add(c.getString(0));
            }
            return codes;
        } catch (RuntimeException e) {
            ServiceLog.d("AppModulePermission", "platform not reachable: " + e);
            platformSupport = false;
            return null;
        }
    }

    /**
     * Whether the platform answered the last module query.
     */
    public static boolean isPlatformSupport() {
        return platformSupport;
    }
}
