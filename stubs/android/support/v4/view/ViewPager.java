// Stand-in for the support library's ViewPager (android.support, not served with AndroidX): the
// served SmartRefreshLayout 2.0.5 kernel tests content views against it; the app's pagers are
// AndroidX ones, so none is one of these.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {

    public ViewPager(Context context) {
        super(context);
    }
}
