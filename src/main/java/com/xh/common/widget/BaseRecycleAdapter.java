/*
 * Wraps another RecyclerView adapter and places a list of header views before its items and a list
 * of footer views after them, so positions run headers, then inner items, then footers. Counts and
 * view types are recomputed from the two lists and the inner adapter's count on every call, and
 * inner positions are shifted by the header count before delegating. Header and footer rows get a
 * holder wrapping an empty container, and the real view is moved into it at bind time.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Inner adapter; when null it counts as zero items.
     */
    RecyclerView.Adapter adapter;

    List<View> headViewList = new ArrayList<>();
    List<View> footerViewList = new ArrayList<>();
    /**
     * Reserved types; an inner view type equal to either value would be routed to the container
     * path in onCreateViewHolder.
     */
    static final int TYPE_HEAD_VIEW = -2333;
    static final int TYPE_FOOTER_VIEW = 2333;

    public BaseRecycleAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addHeadView(View headView) {
        // A view already in the list is ignored; otherwise it is appended, so adding a third
        // header notifies an insert at position 2.
        if (headViewList.indexOf(headView) != -1) {
            return;
        }
        headViewList.add(headView);
        notifyItemInserted(headViewList.indexOf(headView));
    }

    public void removeHeadView(View headView) {
        int currentIndex = headViewList.indexOf(headView);
        if (currentIndex == -1) {
            return;
        }
        headViewList.remove(headView);
        notifyItemRemoved(currentIndex);
    }

    public void addFooter(View headView) {
        if (footerViewList.indexOf(headView) != -1) {
            return;
        }
        footerViewList.add(headView);
        // Footer positions come after all headers and inner items: with 2 headers and 5 inner
        // items the first footer is at 0 + 5 + 2 = 7.
        notifyItemInserted(getFooterIndex(headView));

    }

    public void removeFooter(View headView) {
        if (footerViewList.indexOf(headView) == -1) {
            return;
        }
        // The position is computed before removal because indexOf returns -1 once the view is
        // gone.
        int index = getFooterIndex(headView);
        footerViewList.remove(headView);
        notifyItemRemoved(index);
    }

    private int getFooterIndex(View headView) {
        return footerViewList.indexOf(headView) + getAdapterCount() + headViewList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_HEAD_VIEW || type == TYPE_FOOTER_VIEW) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Created empty so any holder of these types can host any header or footer; the view
            // itself is inserted in onBindViewHolder.
            View view = new MatchWidthRelativeLayout(viewGroup.getContext());
            view.setLayoutParams(layoutParams);
            return new ViewHolderHeadView(view);
        } else {
            return adapter.onCreateViewHolder(viewGroup, type);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEAD_VIEW) {
            // Header positions equal their list indices.
            View headView = headViewList.get(position);
            replaceChildView(headView, (ViewGroup) viewHolder.itemView);
        } else if (type == TYPE_FOOTER_VIEW) {
            // With 2 headers and 5 inner items, position 8 maps to footer 8 - 5 - 2 = 1.
            int footIndex = position - getAdapterCount() - headViewList.size();
            View childView = footerViewList.get(footIndex);
            replaceChildView(childView, (ViewGroup) viewHolder.itemView);
        } else {
            // With 2 headers, position 2 is inner item 0.
            int realPosition = position - headViewList.size();
            adapter.onBindViewHolder(viewHolder, realPosition);
        }
    }

    private void replaceChildView(View view, ViewGroup parentView) {
        // Clears whatever view a recycled container held for an earlier position.
        parentView.removeAllViews();
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childAt = parentView.getChildAt(i);
            if (childAt != view) {
                parentView.removeView(childAt);
            }
        }

        changeLayoutParamsWithChild(parentView, view);

        if (parentView.indexOfChild(view) != -1) {
            return;
        }
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the view is detached from any container it was bound into earlier.
        ViewGroup oldParent = (ViewGroup) view.getParent();
        if (oldParent != null) {
            oldParent.removeView(view);
        }
        parentView.addView(view);
    }

    private void changeLayoutParamsWithChild(ViewGroup parentView, View childAt) {
        // Non-null for containers built in onCreateViewHolder, which sets their layout params.
        ViewGroup.LayoutParams parentLayoutParams = parentView.getLayoutParams();
        ViewGroup.LayoutParams childLayoutParams = childAt.getLayoutParams();
        // The container takes a child's MATCH_PARENT height; otherwise it is reset to WRAP_CONTENT
        // so a recycled container does not keep a height from a previous child.
        if (childLayoutParams != null && childLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            parentLayoutParams.height = childLayoutParams.height;
            parentView.setLayoutParams(parentLayoutParams);
        } else {
            if (parentLayoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                parentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                parentView.setLayoutParams(parentLayoutParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getAdapterCount() + headViewList.size() + footerViewList.size();
    }

    private int getAdapterCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headViewList.size()) {
            return TYPE_HEAD_VIEW;
        }
        if (position >= (getAdapterCount() + headViewList.size())) {
            return TYPE_FOOTER_VIEW;
        }
        // Inner view types are looked up with the header count subtracted.
        return adapter.getItemViewType(position - headViewList.size());
    }

    class ViewHolderHeadView extends RecyclerView.ViewHolder {

        public ViewHolderHeadView(@NonNull View itemView) {
            super(itemView);
        }
    }

    class MatchWidthRelativeLayout extends RelativeLayout {

        public MatchWidthRelativeLayout(Context context) {
            super(context);
        }

        public MatchWidthRelativeLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            // Children added without their own params fill the width and wrap their height.
            return new LayoutParams(LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
