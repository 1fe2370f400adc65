// Stand-in for SwipeMenuRecyclerView of yanzhenjie's recyclerview-swipe 1.1.4 (served only built
// on the support RecyclerView; the app's lists are AndroidX ones): an AndroidX RecyclerView whose
// adapter is wrapped in a SwipeAdapterWrapper (header views before the items), with the
// library's load-more state. The swipe menus are not used by the app.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeAdapterWrapper mAdapterWrapper;
    private boolean mDataEmpty = true;
    private boolean mHasMore;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The adapter goes in wrapped, so that header views can be added before its items. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapterWrapper != null) {
            mAdapterWrapper.release();
        }
        mAdapterWrapper = adapter == null ? null : new SwipeAdapterWrapper(adapter);
        super.setAdapter(mAdapterWrapper);
    }

    /** Ends a load of more items: whether the data is empty and whether more can come. */
    public final void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        mDataEmpty = dataEmpty;
        mHasMore = hasMore;
    }

    public boolean isDataEmpty() {
        return mDataEmpty;
    }

    public boolean hasMore() {
        return mHasMore;
    }
}
