/*
 * Shows a book's online catalogue as a divided vertical list, with a question-count label that is
 * hidden for some book types. The activity creates its presenter, hands it the intent extras,
 * builds the list from the presenter's book id, then asks the presenter to load the catalogue.
 * Entries come back through refreshPage and go straight to the adapter.
 */
package com.xh.abrustu.exam.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.adapter.CatalogueBrowseAdapter;
import com.xh.abrustu.exam.bean.CatalogOnLineBeanResp;
import com.xh.abrustu.exam.presenter.impl.BookCatalogueOnLinePresenter;
import com.xh.abrustu.exam.ui.IBookCatalogueOnLineView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.BookUtil;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.List;

/**
 * Description - 图书目录 在线 主页面
 */
public class BookCatalogueOnLineActivity extends BaseActivity implements IBookCatalogueOnLineView {

    @BindView(com.xh.abrutchrank.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_head_view)
    LinearLayout mLayoutHeadView;
    @BindView(com.xh.abrutchrank.R.id.tvQuestionCount)
    TextView tvQuestionCount;
    private CatalogueBrowseAdapter mAdapter;

    @Override
    public BookCatalogueOnLinePresenter initPresenter() {
        return new BookCatalogueOnLinePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_catalogue_on_line;
    }

    @Override
    public void initView() {
        ((BookCatalogueOnLinePresenter) presenter).init(getIntent().getExtras());

        initRecycleView();

        mHeadWidget.setTitleText(XHApplication.getXHApplication().getString(R.string.home_page_book_catalogue));
        ((BookCatalogueOnLinePresenter) presenter).refreshCatalogList();
    }

    private void initRecycleView() {
        String bookId = ((BookCatalogueOnLinePresenter) presenter).getBookId();
        // True for spelling-word, Chinese-basic and knowledge books; for them the count label is
        // hidden and the adapter is switched to its show mode.
        boolean isShowQuestion = BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId) || BookUtil.isKnowledge(bookId);
        if (isShowQuestion) {
            tvQuestionCount.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        int color = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new RecycleViewLineDecoration(color));
        mAdapter = new CatalogueBrowseAdapter(mRecyclerView, this);
        mAdapter.setShow(isShowQuestion);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refreshPage(List<CatalogOnLineBeanResp.CatalogOnLineBean> list) {
        // mAdapter is set in initRecycleView, so this relies on initView having run first.
        mAdapter.refresh(list);
    }


}
