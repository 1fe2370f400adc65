// Stand-in for the support library's ContextCompat (android.support, not served with AndroidX),
// which the served AndPermission 1.1.2 calls to check a permission and the served SmartRefreshLayout
// 2.0.5 kernel to read a colour; it hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
