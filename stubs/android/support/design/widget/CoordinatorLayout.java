// Stand-in for the design library's CoordinatorLayout (android.support, not served with AndroidX):
// the served SmartRefreshLayout 2.0.5 kernel tests its parent against it; the app's layouts are
// AndroidX ones, so none is one of these.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
