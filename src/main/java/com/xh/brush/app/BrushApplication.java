package com.xh.brush.app;

import android.app.Application;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The running application as this library sees it; null before the application is created.
 */
public class BrushApplication {

    public static Application getApp() {
        return XhBaseApplication.getXhBaseApplication();
    }

    public static XhBaseApplication getXhBaseApplication() {
        return XhBaseApplication.getXhBaseApplication();
    }
}
