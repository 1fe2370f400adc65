/*
 * Puts a content view inside a SwipeRefreshLayout and turns both swipe gestures and refreshBegin
 * calls into OnRefreshListener callbacks, storing a refresh type where 0 means pull-down. The
 * usual order is initView, which colours the spinner, then initListener, which registers this
 * controller for swipes, then initData, which starts a refresh when auto refresh is on.
 * refreshComplete hides the spinner. refreshError also hides it and, when the content is a
 * ScrollView, replaces the visible children with the error view. The two view fields are filled by
 * RefreshController_ViewBinding before these calls.
 */
package com.xh.brush.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.brush.R;
import com.xh.brush.config.BrushConfig;
import com.xh.brush.listener.OnErrorViewListener;
import com.xh.brush.listener.OnRefreshListener;

public class RefreshController<TContentView extends View> extends BaseController implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout refreshFrameLayout;
    protected TContentView contentView;
    protected OnErrorViewListener errorView;
    /**
     * When true, initData starts a refresh at once with type 0.
     */
    private boolean isAutoPullDownRefresh = true;//Default page loading

    public RefreshController(Context context) {
        super(context);
        // The default is read only here, so changing BrushConfig later does not affect controllers
        // that already exist; setErrorView replaces it per controller.
        errorView = BrushConfig.getInstance().getOnErrorViewListener();
    }

    public void setErrorView(OnErrorViewListener errorView) {
        this.errorView = errorView;
    }

    /**
     * Refresh the type
     */
    public int refreshType = 1; //Defaults to 1
    /*For 0, pull-down refresh*/

    public int getRefreshType() {
        return refreshType;
    }

    /**
     * setRefreshType
     * @param refreshType Refresh the type, 0 is pull-down refresh
     */
    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    private OnRefreshListener onRefreshListener;

    /**
     * Refresh the event
     **/
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * setPullDownRefreshEnabled
     */
    public void setPullDownRefreshEnabled(boolean refreshable) {
        // refreshFrameLayout must already be bound, since null is not checked here.
        refreshFrameLayout.setEnabled(refreshable);
    }

    /**
     * setAutoPullDownRefresh
     * @param autoPullDownRefresh
     */
    public boolean isAutoPullDownRefresh() {
        return isAutoPullDownRefresh;
    }

    public void setAutoPullDownRefresh(boolean autoPullDownRefresh) {
        this.isAutoPullDownRefresh = autoPullDownRefresh;
    }

    @Override
    public void initView() {
        super.initView();
        //Initialize the swipe-refresh-layout
        if (refreshFrameLayout != null) {
            refreshFrameLayout.setColorSchemeResources(R.color.brush_colorPrimary, R.color.brush_colorPrimary, R.color.brush_colorPrimary, R.color.brush_colorPrimary);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Unlike initView, this does not check for null, so the layout must be bound before this
        // call.
        refreshFrameLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        if (isAutoPullDownRefresh) {
            //Refresh the layout after the page is initialized
            refreshBegin(0);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture has already shown the spinner, so only the type and the callback are
        // needed.
        setRefreshType(0);
        onRefreshBegin();
    }

    protected void onRefreshBegin() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * The type is optional: refreshBegin() uses 0 and refreshBegin(2) uses 2. Only the first value
     * is read.
     */
    public void refreshBegin(final int... type) {
        // With no bound layout, nothing happens and the listener is never called.
        if (refreshFrameLayout != null) {
            // Posting puts the spinner and the callback on the layout's UI-thread queue, so they
            // run after the current work, including the initData call that started them.
            refreshFrameLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshFrameLayout.setRefreshing(true);
                    setRefreshType(type.length > 0 ? type[0] : 0);
                    onRefreshBegin();
                }
            });
        }
    }

    public void refreshComplete() {
        if (refreshFrameLayout != null) {
            refreshFrameLayout.setRefreshing(false);
        }
    }

    public TContentView getContentView() {
        return contentView;
    }


    public void refreshError(Throwable e) {
        refreshComplete();
        // Only ScrollView content gets the error view here; other content types are left to
        // subclasses.
        if (errorView != null && (contentView instanceof ScrollView)) {
            View errorView = this.errorView.getRootView();
            this.errorView.onViewError(e);
            showContentView(errorView);
        }
    }

    protected void showContentView(View view) {
        // The ScrollView's single child is expected to be a ViewGroup; any other child leaves the
        // screen unchanged.
        View child = ((ScrollView) contentView).getChildAt(0);
        if (child instanceof ViewGroup) {
            // Hides every child, including an error view added on an earlier call.
            for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                ((ViewGroup) child).getChildAt(i).setVisibility(View.GONE);
            }
            if (view != null) {
                // The controller itself is the tag, which marks the view it added, so the view is
                // added only once and later errors just make it visible again.
                if (child.findViewWithTag(this) == null) {
                    ((ViewGroup) child).addView(view);
                    view.setTag(this);
                }
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
