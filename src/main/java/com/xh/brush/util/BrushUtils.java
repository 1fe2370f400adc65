/*
 * Static helpers for four jobs: finding the Application lazily, a time-based click gate, binding
 * the anti-repeat touch listener across a view tree, and stopping this app's started services.
 * getApp prefers the instance given to init; otherwise it fetches the Application through
 * reflection on ActivityThread and caches it through init.
 */
package com.xh.brush.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 工具类
 */
public class BrushUtils {
    private static Application sApplication;
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;

    /**
     * The first non-null app is kept, and later calls do nothing.
     */
    public static void init(Application app) {
        if (sApplication == null) {
            sApplication = app;
        }
    }

    public static Application getApp() {
        if (sApplication != null) return sApplication;
        try {

            // When init was never called, the current Application is read through
            // ActivityThread.currentActivityThread().getApplication().
            Class<?> forName = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = forName.getMethod("currentActivityThread");
            Object activityThread = currentActivityThread.invoke(null);
            Method getApplication = forName.getMethod("getApplication");
            Object app = getApplication.invoke(activityThread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            init((Application) app);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reflection failures are only printed, so this final check turns them into the same
        // NullPointerException.
        if (sApplication != null) return sApplication;
        throw new NullPointerException("u should init first");
    }

    /**
     * 距上次调用已超过 MIN_CLICK_DELAY_TIME 时返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = false;
        // Math.abs makes a backwards clock jump count as a long gap. For example, calls at 1000
        // and 2500 ms give false, and a third call at 4600 gives true. The time is stored on every
        // call, accepted or not.
        if (Math.abs(time - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }

    public static void bindDelayClick(View view) {
        if (view instanceof ViewGroup) {
            bindDelayContinuousClick((ViewGroup) view);
        } else {
            bindDelayContinuousClick(view);
        }
    }

    /**
     * 为 viewGroup 及其子 View 中可点击的 View 绑定防连续点击监听
     */
    public static void bindDelayContinuousClick(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // The group gets the listener itself only if it is clickable; its descendants are handled
        // by BrushViewLooper.
        if (viewGroup.isClickable()) {
            bindDelayContinuousClick((View) viewGroup);
        }
        BrushViewLooper.loopChildren(viewGroup, BrushUtils::bindDelayContinuousClick);
    }

    public static void bindDelayContinuousClick(android.view.View view) {
        // This replaces any touch listener already set, and non-clickable views are skipped.
        if (view.isClickable()) {
            view.setOnTouchListener(new BrushDelayContinuousTouchListener());
        }
    }

    public static void stopAppServices(Application application) {
        if (application == null) {
            return;
        }
        ActivityManager am = (ActivityManager) application.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 100 running services are checked, and each started one whose process name equals
        // the package name is stopped. These are the services in the app's default process.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(100);
        for (int i = 0; i < runningServiceInfos.size(); i++) {
            ActivityManager.RunningServiceInfo service = runningServiceInfos.get(i);
            if (service.process.equals(application.getPackageName())) {
                if (service.started) {
                    Intent intent = new Intent();
                    intent.setComponent(service.service);
                    application.stopService(intent);
                }
            }
        }
    }
}
