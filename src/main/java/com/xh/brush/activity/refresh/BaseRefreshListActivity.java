package com.xh.brush.activity.refresh;

import android.view.View;

import com.xh.brush.activity.BaseComponentActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.brush.controller.RefreshListController;
import com.xh.brush.listener.OnRefreshListener;
import com.xh.brush.listener.OnRefreshPageListener;

/**
 * Activity of one paged list. Its refresh controller is registered as a component once the layout
 * is inflated, so it binds the layout's refreshFrameLayout and contentView and follows the
 * activity's setup steps and lifecycle.
 */
public abstract class BaseRefreshListActivity<TContentView extends View, TModel> extends BaseComponentActivity {
    private RefreshListController<TContentView, TModel> refreshController;

    protected abstract IListAdapter<TModel> createAdapter();

    protected abstract RefreshListController<TContentView, TModel> createRefreshController();

    public RefreshListController<TContentView, TModel> getRefreshController() {
        return refreshController;
    }

    @Override
    protected void onRegisterComponent() {
        super.onRegisterComponent();
        refreshController = createRefreshController();
        registerComponent(refreshController, true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshController.setOnRefreshListener(listener);
    }

    public void setOnRefreshPageListener(OnRefreshPageListener listener) {
        refreshController.setOnRefreshPageListener(listener);
    }
}
