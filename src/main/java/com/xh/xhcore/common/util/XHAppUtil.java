/*
 * Reads the package name and version from the application context, and ends the app's processes.
 */
package com.xh.xhcore.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.xh.xhcore.common.base.XhBaseApplication;

import java.util.List;

/**
 * Facts about this app, and ending its processes.
 */
public class XHAppUtil {

    public static String getPackageName() {
        // Falls back to the stored package name while the context is not set.
        return XhBaseApplication.mContext != null ? XhBaseApplication.mContext.getPackageName() : XhBaseApplication.sPackageName;
    }

    /**
     * Any failure, a null context included, is caught and yields null, which the getters turn into
     * 0 or an empty string.
     */
    private static PackageInfo packageInfo() {
        try {
            Context c = XhBaseApplication.mContext;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** Ends this process. */
    public static void killProcess() {
        Process.killProcess(Process.myPid());
        // Runs only if the process is still alive after killProcess, and exits the VM with status
        // 0.
        System.exit(0);
    }

    /** Ends every process of this app, this one last. */
    public static void killAllProcess() {
        Context c = XhBaseApplication.mContext;
        if (c != null) {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // Ends each other process running under this app's user id; the current one is
                    // skipped so the loop can finish.
                    if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                        Process.killProcess(info.pid);
                    }
                }
            }
        }
        // Ends the current process last, even when the context, the service or the process list is
        // missing.
        killProcess();
    }
}
