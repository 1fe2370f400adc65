// Stand-in for the support library's AppOpsManagerCompat (android.support, not served with AndroidX),
// which the served AndPermission 1.1.2 calls to check an app operation; it hands on to AndroidX.
package android.support.v4.app;

import android.content.Context;

public class AppOpsManagerCompat {

    public static String permissionToOp(String permission) {
        return androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        return androidx.core.app.AppOpsManagerCompat.noteProxyOp(context, op, proxiedPackageName);
    }
}
