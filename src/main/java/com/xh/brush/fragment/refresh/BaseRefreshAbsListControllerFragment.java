/*
 * Fills in the AbsListView case of the paged list fragment: it builds a RefreshAbsListController
 * around createAdapter's adapter with the fragment's context, and narrows getRefreshController to
 * that type.
 */
package com.xh.brush.fragment.refresh;

import android.widget.AbsListView;

import com.xh.brush.controller.RefreshAbsListController;
import com.xh.brush.controller.RefreshListController;

/**
 * Paged list fragment whose contentView is a ListView or another AbsListView.
 */
public abstract class BaseRefreshAbsListControllerFragment<TModel> extends BaseRefreshListFragment<AbsListView, TModel> {

    @Override
    public RefreshAbsListController<TModel> getRefreshController() {
        // The cast holds while createRefreshController returns this controller type.
        return (RefreshAbsListController<TModel>) super.getRefreshController();
    }

    @Override
    protected RefreshListController<AbsListView, TModel> createRefreshController() {
        return new RefreshAbsListController<>(context, createAdapter());
    }
}
