/*
 * Fills in the AbsListView case of the paged list activity: the controller it creates wraps the
 * adapter from createAdapter, and getRefreshController narrows the base's controller to that type.
 */
package com.xh.brush.activity;

import android.widget.AbsListView;

import com.xh.brush.activity.refresh.BaseRefreshListActivity;
import com.xh.brush.controller.RefreshAbsListController;
import com.xh.brush.controller.RefreshListController;

/**
 * Paged list activity whose contentView is a ListView or another AbsListView.
 */
public abstract class BaseRefreshAbsListControllerActivity<TModel> extends BaseRefreshListActivity<AbsListView, TModel> {

    @Override
    public RefreshAbsListController<TModel> getRefreshController() {
        // The cast holds as long as createRefreshController is not overridden to return another
        // controller type.
        return (RefreshAbsListController<TModel>) super.getRefreshController();
    }

    @Override
    protected RefreshListController<AbsListView, TModel> createRefreshController() {
        return new RefreshAbsListController<>(this, createAdapter());
    }
}
