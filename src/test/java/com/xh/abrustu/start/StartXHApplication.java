package com.xh.abrustu.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.xh.common.db.BoundXHApplication;

/**
 * XHApplication on a device where the storage permissions were granted at install (as the
 * launcher's devices have them), so that its start opens the user's storage and databases.
 */
public class StartXHApplication extends BoundXHApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        super.onCreate();
    }
}
