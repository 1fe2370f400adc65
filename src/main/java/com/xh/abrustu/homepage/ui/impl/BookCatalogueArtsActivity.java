/*
 * Shows a book's catalogue as a vertical list with dividers whose items can be switched, plus a
 * hint bar for teachers. initView gives the intent extras to the presenter, builds the list and
 * adapter, sets the title and then asks the presenter to refresh. The presenter answers through
 * refreshPage, notifyPage, setIsTeacher and setRangeControlByTeacherHintForClassic. Switch changes
 * made in the adapter go back to the presenter's modifyCatalogSwitch. mAdapter exists only after
 * initRecycleView, so those callbacks rely on initView having run first.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.adapter.BookCatalogueRecyclerArtsAdapter;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homepage.presenter.impl.BookCatalogueArtsPresenter;
import com.xh.abrustu.homepage.ui.IBookCatalogueArtsView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.List;

public class BookCatalogueArtsActivity extends BaseActivity implements
        IBookCatalogueArtsView {

    /**
     * These view fields are filled from the layout by the matching binding class, and they are
     * null again after unbind.
     */
    @BindView(R.id.layout_head_view)
    LinearLayout mLayoutHeadView;
    @BindView(com.xh.abrutchrank.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_teacher_hint)
    LinearLayout layoutTeacherHint;
    @BindView(R.id.tv_range_control_by_teacher)
    TextView mTvRangeControl;

    /**
     * Created in initRecycleView. setIsTeacher, refreshPage and notifyPage dereference it without
     * a null check.
     */
    private BookCatalogueRecyclerArtsAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_catalogue_arts;
    }

    @Override
    public BookCatalogueArtsPresenter initPresenter() {
        // Each AppMethodBeat.i is paired with an AppMethodBeat.o using the same number before the
        // method returns, so tracing sees the method's start and end.
        AppMethodBeat.i(2638);
        BookCatalogueArtsPresenter catalogPresenter = new BookCatalogueArtsPresenter();
        AppMethodBeat.o(2638);
        return catalogPresenter;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(2628);
        ((BookCatalogueArtsPresenter) presenter).init(getIntent().getExtras());
        initRecycleView();

        mHeadWidget.setTitleText(XHApplication.getXHApplication().getString(R.string.home_page_book_catalogue));

        ((BookCatalogueArtsPresenter) presenter).refreshCatalogList();
        AppMethodBeat.o(2628);
    }

    @Override
    public void setRangeControlByTeacherHintForClassic() {
        AppMethodBeat.i(2630);
        mTvRangeControl.setText(R.string.range_control_hint_for_classic_chinese);
        AppMethodBeat.o(2630);
    }

    @Override
    public void setIsTeacher(boolean isTeacher) {
        AppMethodBeat.i(2633);
        mAdapter.setForTeacher(isTeacher);
        // GONE removes the hint bar from the layout entirely for non-teachers, and the adapter
        // gets the same flag.
        layoutTeacherHint.setVisibility(isTeacher ?
                View.VISIBLE : View.GONE);
        AppMethodBeat.o(2633);
    }

    private void initRecycleView() {
        AppMethodBeat.i(2636);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        //需要添加分割线
        int color = ContextCompat.getColor(this, R.color.color_split);
        RecycleViewLineDecoration itemDecoration = new RecycleViewLineDecoration(color);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new BookCatalogueRecyclerArtsAdapter(mRecyclerView, this);
        // The adapter passes the switched list untyped. It is cast to a raw List and forwarded
        // without checking its elements.
        mAdapter.setOnSwitchItemClickListener(list -> {
            AppMethodBeat.i(2644);
            ((BookCatalogueArtsPresenter) presenter).modifyCatalogSwitch((List) list);
            AppMethodBeat.o(2644);
        });
        mRecyclerView.setAdapter(mAdapter);
        AppMethodBeat.o(2636);
    }

    @Override
    public void refreshPage(List<BookCatalogueBean> list) {
        AppMethodBeat.i(2640);
        // refreshPage hands a new list to the adapter, while notifyPage only redraws the data the
        // adapter already holds.
        mAdapter.refresh(list);
        AppMethodBeat.o(2640);
    }

    @Override
    public void notifyPage() {
        AppMethodBeat.i(2642);
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(2642);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports each window focus change to the trace library after the normal handling.
        AppMethodBeat.at(this, hasFocus);
    }
}
