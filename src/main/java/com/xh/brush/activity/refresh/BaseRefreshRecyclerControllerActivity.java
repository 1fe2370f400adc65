/*
 * Refresh-list activity for a RecyclerView that builds a RefreshRecyclerController around the
 * subclass's adapter and hands it back with its concrete type.
 */
package com.xh.brush.activity.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.controller.RefreshListController;
import com.xh.brush.controller.RefreshRecyclerController;

public abstract class BaseRefreshRecyclerControllerActivity<TModel>
        extends BaseRefreshListActivity<RecyclerView, TModel> {

    @Override
    public RefreshRecyclerController<TModel> getRefreshController() {
        // The cast relies on createRefreshController returning a RefreshRecyclerController, as the
        // version here does.
        return (RefreshRecyclerController<TModel>) super.getRefreshController();
    }
    @Override
    protected RefreshListController<RecyclerView, TModel> createRefreshController() {
        return new RefreshRecyclerController<>(this, createAdapter());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
