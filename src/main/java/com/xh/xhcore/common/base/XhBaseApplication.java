package com.xh.xhcore.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xh.logutils.UncaughtExceptionCallback;
import com.xh.xhcore.common.config.BaseXHAppConfig;
import com.xh.xhcore.common.config.XHAppConfigProxy;

import java.util.UUID;

/**
 * Base Application of the core library: holds the app-wide statics (context, package name,
 * session id, main-thread handler) and the hooks the app's Application overrides.
 */
public abstract class XhBaseApplication extends Application {

    public static Context mContext;
    public static String sPackageName;
    /** Id of this run of the app, made once per process start. */
    public static String sSessionId;
    public static Handler mMainHandler;

    private static XhBaseApplication sXhBaseApplication;

    public static XhBaseApplication getXhBaseApplication() {
        return sXhBaseApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sXhBaseApplication = this;
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sXhBaseApplication = this;
        mContext = getApplicationContext();
        sPackageName = getPackageName();
        mMainHandler = new Handler(Looper.getMainLooper());
        sSessionId = UUID.randomUUID().toString().replace("-", "");
        XHAppConfigProxy.getInstance().setAppConfig(getAppConfig());
        initRootUrlMap();
        final UncaughtExceptionCallback callback = getUncaughtExceptionCallBack();
        if (callback != null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
                callback.onCallback(thread, ex);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            });
        }
    }

    /** The app's configuration; null keeps the defaults of {@link BaseXHAppConfig}. */
    protected BaseXHAppConfig getAppConfig() {
        return null;
    }

    /** Called on an uncaught exception before the default handler; null for none. */
    public UncaughtExceptionCallback getUncaughtExceptionCallBack() {
        return null;
    }

    public abstract String getAppId();

    public abstract String getApplicationId();

    /** User id. */
    public abstract String getM();

    /** Client type. */
    public abstract String getC();

    /** Session. */
    public abstract String getS();

    public abstract void initRootUrlMap();

    public abstract void exitApp();
}
