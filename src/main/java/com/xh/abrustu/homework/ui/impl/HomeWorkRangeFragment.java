/*
 * Shows a catalogue list from BookCatalogueBean items in a RecyclerView. initView first builds the
 * list, with a divider and an adapter set to teacher and homework mode, and then asks
 * HomeWorkRangePresenter to load the catalogue from the fragment arguments. The presenter hands
 * the result back through setNewBookCatalogList, which refreshes the adapter.
 */
package com.xh.abrustu.homework.ui.impl;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.abrustu.homepage.adapter.BookCatalogueRecyclerAdapter;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homework.presenter.impl.HomeWorkRangePresenter;
import com.xh.abrustu.homework.ui.IHomeWorkRangeView;
import com.xh.abrutchrank.R;
import com.xh.common.base.BaseFragment;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.List;

public class HomeWorkRangeFragment extends BaseFragment implements IHomeWorkRangeView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BookCatalogueRecyclerAdapter mAdapter;

    @Override
    protected int layoutId() {
        // The layout comes from com.xh.abrustu.R, written out in full because the imported R here
        // is com.xh.abrutchrank.R.
        return com.xh.abrustu.R.layout.fragment_home_work_range;
    }

    @Override
    protected void initView() {
        // The list must be set up before the presenter call, because the result arrives in
        // setNewBookCatalogList, which uses mAdapter and would find it null if the presenter
        // answered at once.
        initRecycleView();
        ((HomeWorkRangePresenter) presenter).initBookCatalogList(getArguments());
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider colour is read from the activity, so this needs the fragment to be attached
        // when initView runs.
        int color = ContextCompat.getColor(getActivity(), com.xh.abrustu.R.color.color_split);
        RecycleViewLineDecoration itemDecoration = new RecycleViewLineDecoration(color);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new BookCatalogueRecyclerAdapter(mRecyclerView, getActivity());
        mAdapter.setForTeacher(true);
        mAdapter.setHomeWorkMode(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public HomeWorkRangePresenter initPresenter() {
        return new HomeWorkRangePresenter();
    }


    @Override
    public void setNewBookCatalogList(List<BookCatalogueBean> bookCatalogList) {
        mAdapter.refresh(bookCatalogList);
    }
}
