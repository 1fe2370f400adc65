package com.xh.common.db;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.XHApplication;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * XHApplication as a device runs it: its binding of MainService reaches the service, and a binding
 * of the book download service reaches that service (the home tab's 下载, the update list's
 * 开始下载); Robolectric connects a binding only to a service it has been given, and delivers it
 * when the main looper runs.
 */
public class BoundXHApplication extends XHApplication {

    @Override
    public void onCreate() {
        bindToItself(MainService.class);
        bindToItself(BatchDownloadService.class);
        super.onCreate();
        // The connection arrives on the main thread, as on a device.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A binding of this service's intent reaches the service, created as Android creates it. */
    private void bindToItself(Class<? extends Service> type) {
        Intent intent = new Intent(this, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
