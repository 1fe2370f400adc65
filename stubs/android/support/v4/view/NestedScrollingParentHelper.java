// Stand-in for the support library's NestedScrollingParentHelper (android.support, not served with
// AndroidX), which the served SmartRefreshLayout 2.0.5 kernel creates; it is AndroidX's helper.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
