/*
 * Shows the homework word range as a list. initView sets the title, builds the RecyclerView with a
 * divider and a WordsHomeworkRangeAdapter, then gives the intent extras to
 * WordsHomeworkRangePresenter's init. The presenter answers through refreshPage, which passes the
 * list to the adapter. Teacher control is switched on for the adapter, with no way to turn it off
 * from this screen.
 */
package com.xh.abrustu.spelling.ui.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.adapter.WordsHomeworkRangeAdapter;
import com.xh.abrustu.spelling.presenter.impl.WordsHomeworkRangePresenter;
import com.xh.abrustu.spelling.ui.IWordsHomeworkRangeView;
import com.xh.common.base.BaseActivity;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

/**
 * 【作业范围】界面
 *
 */
public class WordsHomeworkRangeActivity extends BaseActivity implements
        IWordsHomeworkRangeView {

    @BindView(R.id.rv_homework_range)
    RecyclerView rvHomeworkRange;
    /**
     * Set in initRecyclerView; refreshPage uses it, so it must exist before the presenter runs.
     */
    WordsHomeworkRangeAdapter adapter;

    @Override
    public XhBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText(R.string.words_training_homework_range);

        // Runs before the presenter init so that adapter is in place if init calls refreshPage at
        // once.
        initRecyclerView();

        //获取装载数据
        Intent intent = getIntent();
        // getExtras is null when the intent carries no extras, and that null goes to the presenter
        // unchanged.
        Bundle bundle = intent.getExtras();
        ((WordsHomeworkRangePresenter) presenter).init(bundle);


    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvHomeworkRange.setLayoutManager(linearLayoutManager);
        int decorationColorRes = ContextCompat.getColor(this, R.color.color_split);
        RecycleViewLineDecoration dividerItemDecoration = new RecycleViewLineDecoration(decorationColorRes);
        rvHomeworkRange.addItemDecoration(dividerItemDecoration);
        adapter = new WordsHomeworkRangeAdapter(rvHomeworkRange, this);
        // Set once here, before the adapter is attached, and never changed afterwards.
        adapter.setTeacherControl(true);

        rvHomeworkRange.setAdapter(adapter);

    }


    public WordsHomeworkRangePresenter createPresenter() {
        return new WordsHomeworkRangePresenter();
    }

    @Override
    public void refreshPage(List<WordsBookCatalogBean> list) {
        adapter.refresh(list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_words_homework_range;
    }

}
