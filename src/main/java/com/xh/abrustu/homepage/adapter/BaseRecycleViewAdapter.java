/*
 * Generic RecyclerView adapter base that keeps items in a list, with replace-the-first-page and
 * append-the-next-page updates that each end in a full notifyDataSetChanged. A null list is
 * tolerated: the count becomes zero and the update methods recreate an ArrayList before writing.
 * getItem returns null for an empty list or an out-of-range position.
 */
package com.xh.abrustu.homepage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter {
    List<T> dates = new ArrayList<>();

    public List<T> getDates() {
        return dates;
    }

    public void setDates(List<T> dates) {
        // Keeps the caller's list reference without copying and does not notify, so the caller
        // must trigger a refresh.
        this.dates = dates;
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    /**
     * 刷新加载更多的数据
     */
    public void refreshLoadMoreDate(List<T> dates) {
        if (dates != null) {
            if (this.dates == null) {
                this.dates = new ArrayList<>();
            }
            this.dates.addAll(dates);
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新第一页的数据
     */
    public void refreshDate(List<T> dates) {
        if (this.dates == null) {
            this.dates = new ArrayList<>();
        }
        // Clears the held list in place, so a list passed in through setDates is emptied as well.
        this.dates.clear();
        if (dates != null) {
            this.dates.addAll(dates);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        if (Utils.isListEmpty(dates)) {
            return null;
        }
        if (position >= 0 && position < dates.size()) {
            return dates.get(position);
        }
        return null;
    }
}
