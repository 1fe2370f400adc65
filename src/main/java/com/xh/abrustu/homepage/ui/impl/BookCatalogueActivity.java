/*
 * Shows a textbook catalogue list and leaves the data work to a BookCataloguePresenter. initView
 * passes the intent extras to the presenter, sets up the RecyclerView and the title, and then asks
 * the presenter to load the list; the results come back through refreshPage or notifyPage.
 * setIsTeacher switches the adapter to teacher mode and shows a hint row, and
 * hidePracticeCountAndAccuracy hides the two summary texts. Switch toggles in the adapter are
 * passed back to the presenter's modifyCatalogSwitch.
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
import com.xh.abrustu.homepage.adapter.BookCatalogueRecyclerAdapter;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.abrustu.homepage.presenter.impl.BookCataloguePresenter;
import com.xh.abrustu.homepage.ui.IBookCatalogueView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

/**
 * 课本目录
 */
public class BookCatalogueActivity extends BaseActivity implements IBookCatalogueView {

  @BindView(R.id.layout_head_view)
  LinearLayout mLayoutHeadView;
  @BindView(com.xh.abrutchrank.R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.layout_teacher_hint)
  LinearLayout layoutTeacherHint;
  @BindView(com.xh.abrutchrank.R.id.tv_accuracy)
  TextView tvAccuracy;
  @BindView(R.id.tv_practice_count)
  TextView tvPracticeCount;

  private BookCatalogueRecyclerAdapter mAdapter;

  @Override
  public XhBasePresenter initPresenter() {
    AppMethodBeat.i(2496);
    BookCataloguePresenter localBookCataloguePresenter = initPresenter_2();
    AppMethodBeat.o(2496);
    return localBookCataloguePresenter;
  }

  @Override
  public void initView() {
      AppMethodBeat.i(2486);
      ((BookCataloguePresenter) presenter).init(getIntent().getExtras());
      // The adapter is built before refreshCatalogList, so mAdapter exists if the presenter calls
      // refreshPage, notifyPage or setIsTeacher straight away.
      initRecycleView();
      // mHeadWidget comes from BaseActivity; the title text is read through the application
      // context.
      mHeadWidget.setTitleText(XHApplication.getXHApplication().getString(R.string.home_page_book_catalogue));
      ((BookCataloguePresenter) presenter).refreshCatalogList();
      AppMethodBeat.o(2486);
  }

  @Override
  public void setIsTeacher(boolean isForTeacher) {
      AppMethodBeat.i(2488);
      // Depends on mAdapter, so it must not be called before initRecycleView has run.
      mAdapter.setForTeacher(isForTeacher);
      layoutTeacherHint.setVisibility(isForTeacher ? View.VISIBLE : View.GONE);
      AppMethodBeat.o(2488);
  }

  private void initRecycleView() {
      AppMethodBeat.i(2489);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      mRecyclerView.setLayoutManager(linearLayoutManager);
      int                              color = ContextCompat.getColor(this, R.color.color_split);
      RecycleViewLineDecoration        decoration = new RecycleViewLineDecoration(color);
      mRecyclerView.addItemDecoration(decoration);
      mAdapter = new BookCatalogueRecyclerAdapter(mRecyclerView, this);
      mAdapter.setOnSwitchItemClickListener(bookCatalogueBeans -> {
          AppMethodBeat.i(2499);
          ((BookCataloguePresenter) presenter).modifyCatalogSwitch((List) bookCatalogueBeans);
          AppMethodBeat.o(2499);
      });
      mRecyclerView.setAdapter(mAdapter);
      AppMethodBeat.o(2489);
  }

    public BookCataloguePresenter initPresenter_2() {
        AppMethodBeat.i(2490);
        BookCataloguePresenter localBookCataloguePresenter = new BookCataloguePresenter();
        AppMethodBeat.o(2490);
        return localBookCataloguePresenter;
    }

    @Override
    public void refreshPage(List<BookCatalogueBean> beans) {
      AppMethodBeat.i(2491);
      // refresh replaces the adapter's data, while notifyPage only redraws data the adapter
      // already holds.
      mAdapter.refresh(beans);
      AppMethodBeat.o(2491);
    }

    @Override
    public void notifyPage() {
      AppMethodBeat.i(2493);
      mAdapter.notifyDataSetChanged();
      AppMethodBeat.o(2493);
    }

    @Override
    public void hidePracticeCountAndAccuracy() {
      AppMethodBeat.i(2494);
      tvPracticeCount.setVisibility(View.GONE);
      this.tvAccuracy.setVisibility(View.GONE);
      AppMethodBeat.o(2494);
    }

    @Override
    public int getLayoutResId() {
      // Layout inflated by BaseActivity; it must contain every id bound in
      // BookCatalogueActivity_ViewBinding.
      return R.layout.activity_book_catalogue;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      AppMethodBeat.at(this, hasFocus);
    }
}
