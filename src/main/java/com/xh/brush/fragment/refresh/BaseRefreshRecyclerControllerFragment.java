/*
 * List fragment fixed to a RecyclerView: it builds a RefreshRecyclerController around the
 * subclass's adapter and, during initView, gives the controller's content view a vertical
 * LinearLayoutManager.
 */
package com.xh.brush.fragment.refresh;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.brush.controller.RefreshListController;
import com.xh.brush.controller.RefreshRecyclerController;

public abstract class BaseRefreshRecyclerControllerFragment<TModel>
        extends BaseRefreshListFragment<RecyclerView, TModel> {
    @Override
    public RefreshRecyclerController<TModel> getRefreshController() {
        // Narrows the inherited controller to the type that createRefreshController below builds.
        return (RefreshRecyclerController<TModel>) super.getRefreshController();
    }

    @Override
    protected RefreshListController<RecyclerView, TModel> createRefreshController() {
        return new RefreshRecyclerController<>(context, createAdapter());
    }

    @Override
    protected void initView() {
        // The content view is given a vertical LinearLayoutManager on every initView.
        super.initView();
        getRefreshController().getContentView().setLayoutManager(new LinearLayoutManager(context));
    }

}
