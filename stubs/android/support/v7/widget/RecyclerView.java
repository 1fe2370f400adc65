// Stand-in for the support library's RecyclerView (android.support, not served with AndroidX): the
// served SmartRefreshLayout 2.0.5 kernel tests content views against it and flings it; the app's
// lists are AndroidX ones, so none is one of these.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
