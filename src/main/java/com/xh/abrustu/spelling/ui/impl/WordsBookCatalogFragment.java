/*
 * Shows the word-book catalog as a tree list in a RecyclerView and hands all logic to
 * WordsBookCatalogPresenter. initView builds the list and adapter first, then gives the fragment
 * arguments to the presenter's init. The presenter calls back through refreshPage, notifyPage,
 * showTeacherControlHint and initStudentHead, each of which acts on mAdapter. Taps inside rows
 * (switch, play icon, report error) reach the adapter's listener and go straight to the matching
 * presenter method. mAdapter is the state shared by both directions.
 */
package com.xh.abrustu.spelling.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.adapter.WordsBookCatalogAdapter;
import com.xh.abrustu.spelling.presenter.impl.WordsBookCatalogPresenter;
import com.xh.abrustu.spelling.ui.IWordsBookCatalogView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

/**
 * 【单词本目录】fragment
 *
 */
public class WordsBookCatalogFragment extends BaseFragment implements
        IWordsBookCatalogView {


    @BindView(R.id.rv_catalog)
    RecyclerView mRvCatalog;

    @BindView(R.id.layout_teacher_hint) LinearLayout layoutTeacherHint;
    @BindView(R.id.tv_option1) TextView tvOption1;
    @BindView(R.id.tv_option2) TextView tvOption2;
    @BindView(R.id.tv_option3) TextView tvOption3;



    /**
     * Created in initRecyclerView; every view callback below dereferences it, so it must exist
     * before the presenter starts.
     */
    private WordsBookCatalogAdapter mAdapter;


    @Override
    public XhBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        // Must run before the presenter's init, since init may call back into refreshPage or
        // showTeacherControlHint, which would fail on a null mAdapter.
        initRecyclerView();
        //获取装载数据，初始化界面
        ((WordsBookCatalogPresenter) presenter).init(getArguments());
    }

    @Override
    public void showTeacherControlHint(boolean show) {
        layoutTeacherHint.setVisibility(show ? View.VISIBLE : View.GONE);
        // The same flag drives the hint bar and the adapter, so the two stay in step; true shows
        // the bar.
        mAdapter.setTeacherControl(show);
    }

    @Override
    public void initStudentHead() {
        tvOption1.setText(R.string.words_training_question_count);
        tvOption2.setText(R.string.words_training_proficiency);
        tvOption3.setText(R.string.words_training_rise_progress);
        // Swaps the three column headings to the student labels and puts the adapter into its
        // student mode together.
        mAdapter.setIsForStudent();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvCatalog.setLayoutManager(linearLayoutManager);
        int decorationColorRes = ContextCompat.getColor(getActivity(), R.color.color_split);
        RecycleViewLineDecoration dividerItemDecoration = new RecycleViewLineDecoration(decorationColorRes);
        mRvCatalog.addItemDecoration(dividerItemDecoration);

        mAdapter = new WordsBookCatalogAdapter(mRvCatalog, getActivity());
        // Each callback casts the inherited presenter field to the type createPresenter builds, so
        // initPresenter must keep returning a WordsBookCatalogPresenter.
        mAdapter.setOnItemWidgetClickListener(new WordsBookCatalogAdapter.OnItemWidgetClickListener() {

            @Override
            public void onItemSwitchClick(List<Node> subNodes) {
                ((WordsBookCatalogPresenter) presenter).switchItems(subNodes);
            }

            @Override
            public void onPlayIconClick(String mdata) {
                ((WordsBookCatalogPresenter) presenter).playSound(mdata);
            }

            @Override
            public void onReportErrorClick(String mdata) {
                ((WordsBookCatalogPresenter) presenter).reportError(mdata);
            }
        });
        mRvCatalog.setAdapter(mAdapter);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_words_book_catalog;
    }


    @Override
    protected void getBundleData() {

    }

    public WordsBookCatalogPresenter createPresenter() {
        return new WordsBookCatalogPresenter();
    }

    @Override
    public void refreshPage(List<WordsBookCatalogBean> list) {
        // Hands the new list to the adapter; notifyPage is the separate path for redrawing after
        // data was changed in place.
        mAdapter.refresh(list);
    }

    @Override
    public void notifyPage() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        CustomToastUtil.showErrorToast(errorMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public WordsBookCatalogAdapter getAdapter() {
        return mAdapter;
    }

}
