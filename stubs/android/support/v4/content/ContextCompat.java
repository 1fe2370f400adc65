// Stand-in for the support library's ContextCompat (android.support, not served with AndroidX),
// which the served AndPermission 1.1.2 calls to check a permission; it hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
