/*
 * Launches another installed app by package name from an Activity and passes optional extras. If
 * the package is not found or has no launch intent, it shows a short toast and returns false.
 * Every return path closes AppMethodBeat.i with an o call carrying the same id.
 */
package com.xh.view.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class Util {

    public static boolean startApp(Activity activity, String appName, String pkgName,
                                   Bundle args) {
        AppMethodBeat.i(49541);
        ApplicationInfo appInfo = null;
        try {
            appInfo = activity.getPackageManager().getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException leaves appInfo null, so a missing package ends here instead of
        // throwing.
        if (appInfo == null) {
            Toast.makeText(activity, "应用(" + appName + ")未安装!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(49541);
            return false;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            Toast.makeText(activity, "应用(" + appName + ")不可直接打开!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(49541);
            return false;
        }
        //设置参数 可有可无
        if (args != null) {
            intent.putExtras(args);
        }
        // NEW_TASK lets the target app run in its own task, and RESET_TASK_IF_NEEDED resets that
        // task if it already exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
        AppMethodBeat.o(49541);
        return true;
    }

}
