/*
 * A RecyclerView that wraps whatever adapter it is given in a BaseRecycleAdapter, which holds
 * header and footer views, and relays the inner adapter's change notifications to that wrapper.
 * While the list cannot scroll up, touches are also sent to an attached SwipeRefreshLayout. It can
 * cap its own height at a fraction of the screen. After every scroll it checks whether it can
 * still scroll down, and if not it calls a bottom callback for paged loading. Callers keep the
 * page number, the no-more-data flag and the refreshing flag up to date through setters, and these
 * flags gate that callback.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.common.R;

import java.util.List;

public class BaseRecycleView extends InterceptorEventRecycleView {
    /**
     * Layout that receives forwarded touches; while null, no touches are forwarded.
     */
    SwipeRefreshLayout swipeRefreshLayoutTouchRemain;
    /**
     * Read from the maxWeight attribute; onMeasure applies it only for values 1 through 9.
     */
    int maxHeightWeight;
    boolean noMoreData;
    int dataPageNum = 1;
    /**
     * True until the first touch of a gesture is forwarded to the swipe layout; ACTION_UP sets it
     * back so the next gesture again starts with a synthetic DOWN.
     */
    boolean firstAction = true;
    /**
     * Null until setAdapter is first called; the header and footer list getters dereference it
     * without a check.
     */
    BaseRecycleAdapter baseRecycleAdapter;
    /**
     * Kept so its observer can be unregistered when another adapter replaces it.
     */
    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.AdapterDataObserver adapterObserver;

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayoutTouchRemain;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayoutTouchRemain = swipeRefreshLayout;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public int getDataPageNum() {
        return dataPageNum;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    // While the list is at its top, touches are also forwarded to the swipe refresh layout
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!ViewCompat.canScrollVertically(this, -1)) {
            if (swipeRefreshLayoutTouchRemain != null) {
                // The swipe layout may have missed the real DOWN if the list was still scrolled
                // when the gesture began, so a copy of this event relabelled as DOWN starts its
                // gesture at the current point.
                if (firstAction) {
                    MotionEvent mEvent = MotionEvent.obtain(ev);
                    mEvent.setAction(MotionEvent.ACTION_DOWN);
                    swipeRefreshLayoutTouchRemain.dispatchTouchEvent(mEvent);
                    // The copy came from the MotionEvent pool and must be returned to it.
                    mEvent.recycle();
                }
                firstAction = false;
                swipeRefreshLayoutTouchRemain.dispatchTouchEvent(ev);
            }
        }
        // UP is forwarded even when the list is not at its top, so the swipe layout can end any
        // gesture it started.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            firstAction = true;
            if (swipeRefreshLayoutTouchRemain != null) {
                swipeRefreshLayoutTouchRemain.dispatchTouchEvent(ev);
            }
        }
        return super.onTouchEvent(ev);
    }

    public List<View> getHeadViewList() {
        return baseRecycleAdapter.headViewList;
    }

    public List<View> getFooterViewList() {
        return baseRecycleAdapter.footerViewList;
    }

    /**
     * Clearing noMoreData lets the bottom callback fire again.
     */
    public void resetPageNum() {
        this.dataPageNum = 1;
        this.noMoreData = false;
    }

    public void addPageNum() {
        this.dataPageNum++;
    }

    public BaseRecycleView(Context context) {
        super(context);

    }

    public boolean isOnRefresh() {
        return onRefresh;
    }

    public void setOnRefresh(boolean onRefresh) {
        this.onRefresh = onRefresh;
    }

    public BaseRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public BaseRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void setMaxHeightWeight(int maxHeightWeight) {
        this.maxHeightWeight = maxHeightWeight;
    }

    /**
     * Only the attribute constructors call this, so a view built from a Context alone has no
     * scroll listener and a cap of 0.
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseRecycleView);
        maxHeightWeight = ta.getInt(R.styleable.BaseRecycleView_maxWeight, 0);
        ta.recycle();
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkCallScrollToBottom();
            }
        });
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        // Detach from the previous adapter before replacing it, so it no longer drives the old
        // wrapper.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        observedAdapter = adapter;
        // A wrapper is created even for a null adapter, so the header and footer methods stay
        // usable afterwards.
        super.setAdapter(baseRecycleAdapter = new BaseRecycleAdapter(adapter));
        if (adapter == null) {
            return;
        }
        // RecyclerView only observes the wrapper, so every change on the inner adapter has to be
        // relayed to it here.
        adapter.registerAdapterDataObserver(adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                baseRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                baseRecycleAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                baseRecycleAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                baseRecycleAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                baseRecycleAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                baseRecycleAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    // Caps the height at maxHeightWeight tenths of the screen height
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeightWeight > 0 && maxHeightWeight < 10) {
            // Example: a 2000 px screen with a weight of 6 gives 1200. If the first pass measures
            // 1500, the view is measured again at exactly 1200.
            int maxHeight = getScreenHeight() * maxHeightWeight / 10;
            if (getMeasuredHeight() > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthSpec, heightSpec);
            }
        }
    }


    public void addHeadView(View v) {
        if (baseRecycleAdapter != null) {
            baseRecycleAdapter.addHeadView(v);
        }
    }


    public void removeHeadView(View v) {
        if (baseRecycleAdapter != null) {
            baseRecycleAdapter.removeHeadView(v);
        }
    }

    public void addFooter(View v) {
        if (baseRecycleAdapter != null) {
            baseRecycleAdapter.addFooter(v);
        }
    }


    public void removeFooter(View v) {
        if (baseRecycleAdapter != null) {
            baseRecycleAdapter.removeFooter(v);
        }
    }

    /**
     * While true, checkCallScrollToBottom does not fire the callback.
     */
    boolean onRefresh;

    RecycleOnScrollCall recycleOnScrollCall;

    public interface RecycleOnScrollCall {
        void onScrollToBottom();
    }

    public void setRecycleOnScrollCall(RecycleOnScrollCall recycleOnScrollCall) {
        this.recycleOnScrollCall = recycleOnScrollCall;
    }

    /**
     * Lets a caller run the bottom check after loading data. When a page is too short to fill the
     * view, no scroll happens, so onScrolled never runs the check.
     */
    public void refreshCanScroollToBottom() {
        checkCallScrollToBottom();
    }

    private void checkCallScrollToBottom() {
        // Direction 1 is downward; this is false both at the end of the list and when all content
        // fits on screen.
        if (!ViewCompat.canScrollVertically(this, 1)) {
            if (recycleOnScrollCall != null && !onRefresh && !noMoreData) {
                recycleOnScrollCall.onScrollToBottom();
            }
        }
    }
}
