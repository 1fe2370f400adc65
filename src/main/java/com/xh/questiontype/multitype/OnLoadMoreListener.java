/*
 * Callback contract for a RecyclerView that has reached its end and wants more items.
 */
package com.xh.questiontype.multitype;

import androidx.recyclerview.widget.RecyclerView;

public interface OnLoadMoreListener {

    void onLoadMore(RecyclerView recyclerView);
}
