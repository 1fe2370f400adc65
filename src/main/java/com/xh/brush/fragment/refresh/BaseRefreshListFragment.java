/*
 * Fragment host of a paged list: onRegisterComponent creates the controller from the subclass's
 * two factories and registers it, so the listener setters work only after that step.
 */
package com.xh.brush.fragment.refresh;

import android.view.View;

import com.xh.brush.adapter.IListAdapter;
import com.xh.brush.controller.RefreshListController;
import com.xh.brush.fragment.BaseComponentFragment;
import com.xh.brush.listener.OnRefreshListener;
import com.xh.brush.listener.OnRefreshPageListener;

/**
 * Fragment of one paged list; its refresh controller is a registered component, as in
 * BaseRefreshListActivity.
 */
public abstract class BaseRefreshListFragment<TContentView extends View, TModel> extends BaseComponentFragment {
    private RefreshListController<TContentView, TModel> refreshController;

    protected abstract IListAdapter<TModel> createAdapter();

    protected abstract RefreshListController<TContentView, TModel> createRefreshController();

    public RefreshListController<TContentView, TModel> getRefreshController() {
        // Null until onRegisterComponent has run.
        return refreshController;
    }

    @Override
    protected void onRegisterComponent() {
        super.onRegisterComponent();
        // In the AbsListView subclass this also calls createAdapter, so the adapter is built
        // during registration.
        refreshController = createRefreshController();
        registerComponent(refreshController, true);
    }

    /**
     * Throws NullPointerException if called before onRegisterComponent, because the controller is
     * still null.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshController.setOnRefreshListener(listener);
    }

    public void setOnRefreshPageListener(OnRefreshPageListener listener) {
        refreshController.setOnRefreshPageListener(listener);
    }
}
