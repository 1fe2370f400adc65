// Stand-in for the support library's NestedScrollingChildHelper (android.support, not served with
// AndroidX), which the served SmartRefreshLayout 2.0.5 kernel creates; it is AndroidX's helper.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
