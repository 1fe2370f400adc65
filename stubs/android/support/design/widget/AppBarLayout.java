// Stand-in for the design library's AppBarLayout (android.support, not served with AndroidX): the
// served SmartRefreshLayout 2.0.5 kernel looks for one beside it to follow its offset; the app's bars
// are AndroidX ones, so none is one of these.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTotalScrollRange();

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
