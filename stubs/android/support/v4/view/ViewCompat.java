// Stand-in for the support library's ViewCompat (android.support, not served with AndroidX): the one
// call of the served SmartRefreshLayout 2.0.5 kernel, handed on to AndroidX.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
