/*
 * Sets up a vertical, divided list backed by a fresh series-list adapter and supplies its own
 * presenter; it reads no bundle arguments.
 */
package com.xh.abrustu.bookstore.ui.impl;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.adapter.BookDetailSeriesListAdapter;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailSeriesBookPresenter;
import com.xh.common.base.BaseFragment;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.xhcore.common.base.XhBasePresenter;

public class BookDetailSeriesBookFragment extends BaseFragment {
    @BindView(R.id.recycle_book_list)
    BaseRecycleView recycleBookList;

    /**
     * Left empty because this fragment takes no arguments.
     */
    @Override
    protected void getBundleData() {
    }

    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(166);
        // Goes through initPresenter_2 so callers can also get the presenter with its concrete
        // type.
        BookDetailSeriesBookPresenter createPresenter = initPresenter_2();
        AppMethodBeat.o(166);
        return createPresenter;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_series_book_list;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(163);
        // A new adapter is built on each initView call, so each view setup starts the list anew.
        BookDetailSeriesListAdapter bookDetailSeriesListAdapter = new BookDetailSeriesListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The divider colour is resolved through getContext, so this must run while the fragment
        // is attached.
        int color = ContextCompat.getColor(getContext(), R.color.list_view_divider);
        RecycleViewLineDecoration recycleViewLineDecoration = new RecycleViewLineDecoration(color);
        this.recycleBookList.addItemDecoration(recycleViewLineDecoration);
        this.recycleBookList.setLayoutManager(linearLayoutManager);
        this.recycleBookList.setAdapter(bookDetailSeriesListAdapter);
        // Asks the list to redraw from whatever the newly set adapter holds.
        this.recycleBookList.getAdapter().notifyDataSetChanged();
        AppMethodBeat.o(163);
    }

    /**
     * Creates a new presenter on every call; initPresenter relies on this.
     */
    public BookDetailSeriesBookPresenter initPresenter_2() {
        AppMethodBeat.i(165);
        BookDetailSeriesBookPresenter bookDetailSeriesBookPresenter = new BookDetailSeriesBookPresenter();
        AppMethodBeat.o(165);
        return bookDetailSeriesBookPresenter;
    }
}
