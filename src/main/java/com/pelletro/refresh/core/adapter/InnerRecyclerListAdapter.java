/*
 * RecyclerView adapter with exactly one item, the View given to the constructor.
 * onCreateViewHolder detaches showView from a RecyclerView parent and wraps it. onBindViewHolder
 * then stretches the item across the layout: full span in a staggered grid, all spans in a grid,
 * and match-parent params in a linear list when none are set.
 */
package com.pelletro.refresh.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 需要填充的 Adapter (针对 RecyclerView)
 */
public class InnerRecyclerListAdapter extends RecyclerView.Adapter<InnerRecyclerListAdapter.ViewHolder> {
    /**
     * Replaced in onCreateViewHolder when showView's parent is a RecyclerView. onBindViewHolder
     * reads the layout manager from it later, so binding uses the reassigned view.
     */
    private RecyclerView recyclerView;

    private View showView;

    public InnerRecyclerListAdapter(RecyclerView recyclerView, View showView) {
        this.recyclerView = recyclerView;
        this.showView = showView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppMethodBeat.i(48881);
        AppMethodBeat.i(48879);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come before the
        // linear one; otherwise grids would take the linear branch.
        if (layoutManager instanceof StaggeredGridLayoutManager) {

            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Reuses existing staggered params so their other settings are kept, and otherwise
            // creates match-parent ones. setLayoutParams is called in both cases so the full-span
            // change takes effect.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
                sglp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
            } else {
                StaggeredGridLayoutManager.LayoutParams sglp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                sglp.setFullSpan(true);
                holder.itemView.setLayoutParams(sglp);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    AppMethodBeat.i(48854);
                    // Every position takes the whole span count, so the single item fills a row.
                    // For example, with 3 spans, position 0 spans 3. The lookup is installed again
                    // on each bind.
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    AppMethodBeat.o(48854);
                    return spanCount;
                }
            });
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Only adds params when none exist; params already on the view are left as they are.
            if (holder.itemView.getLayoutParams() == null) {
                RecyclerView.LayoutParams rlp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                holder.itemView.setLayoutParams(rlp);
            }
        }
        AppMethodBeat.o(48879);
        AppMethodBeat.o(48881);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentGroup, int viewType) {
        AppMethodBeat.i(48883);
        AppMethodBeat.i(48872);
        try {

            // A View that still has a parent cannot be added to another parent. For that reason,
            // showView is removed from its RecyclerView parent before the holder wraps it.
            ViewParent parent = showView.getParent();
            if (parent instanceof RecyclerView) {
                recyclerView = (RecyclerView) parent;
            }
            // When the parent is not a RecyclerView, removal is tried on the constructor's
            // RecyclerView. Any exception here is printed, and the holder is still created.
            recyclerView.removeView(showView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same showView instance backs every holder created.
        ViewHolder viewHolder = new ViewHolder(showView);
        AppMethodBeat.o(48872);
        AppMethodBeat.o(48883);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Fixed at one item, so only position 0 is created and bound.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
