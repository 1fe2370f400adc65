// Stand-in for the support library's NestedScrollView (android.support, not served with AndroidX):
// the served SmartRefreshLayout 2.0.5 kernel tests content views against it and flings it; the
// app's views are AndroidX ones, so none is one of these.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {

    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
