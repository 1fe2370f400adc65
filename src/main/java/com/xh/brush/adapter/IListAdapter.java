package com.xh.brush.adapter;

import java.util.List;

/**
 * Contract for adapters that own a mutable item list: replace, read, add, remove and clear items,
 * then call notifyDataSetChanged to refresh the view.
 */
public interface IListAdapter<T> {

    void setList(List<T> list);

    List<T> getList();

    void addData(T model);

    void addList(List<T> list);

    void remove(int index);

    void remove(T model);

    void clear();

    void notifyDataSetChanged();

}
