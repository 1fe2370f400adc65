package com.xh.abrustu.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.common.db.BoundXHApplication;

import org.robolectric.Robolectric;

/**
 * XHApplication on a device where the storage permissions were granted at install (as the
 * launcher's devices have them), so that its start opens the user's storage and databases; a
 * binding of the book download service reaches that service (the home tab's 下载).
 */
public class StartXHApplication extends BoundXHApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent download = new Intent(this, BatchDownloadService.class);
        BatchDownloadService service = Robolectric.buildService(BatchDownloadService.class, download).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(), service.onBind(download));
        super.onCreate();
    }
}
