/*
 * Shows a catalog of WordsBookCatalogBean rows in a RecyclerView and sends row events to a
 * ChineseBasicsCatalogPresenter, which drives this fragment back through
 * IChineseBasicsCatalogView. The annotated fields are filled from fragment_chinese_basics_catalog.
 * initView then builds the list and adapter before it hands the fragment arguments to the
 * presenter. Most view methods dereference mAdapter, so they work only after initRecyclerView has
 * run. Each traced method starts with AppMethodBeat.i and ends with AppMethodBeat.o, both using
 * the same number.
 */
package com.xh.abrustu.chinesebasics.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.chinesebasics.adapter.ChineseBasicsCatalogAdapter;
import com.xh.abrustu.chinesebasics.presenter.impl.ChineseBasicsCatalogPresenter;
import com.xh.abrustu.chinesebasics.ui.IChineseBasicsCatalogView;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.adapter.WordsBookCatalogAdapter;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

public class ChineseBasicsCatalogFragment extends BaseFragment implements IChineseBasicsCatalogView {
    /**
     * Filled by ChineseBasicsCatalogFragment_ViewBinding; these are null before binding and again
     * after unbind.
     */
    @BindView(R.id.rv_catalog)
    RecyclerView mRvCatalog;
    @BindView(R.id.layout_teacher_hint)
    LinearLayout layoutTeacherHint;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.tv_option3)
    TextView tvOption3;

    /**
     * Created in initRecyclerView; every view method that touches the list needs it to be set
     * already.
     */
    private ChineseBasicsCatalogAdapter mAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_chinese_basics_catalog;
    }

    /**
     * The casts of presenter elsewhere in this class hold only because this returns a
     * ChineseBasicsCatalogPresenter.
     */
    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(765);
        ChineseBasicsCatalogPresenter presenter = createPresenter();
        AppMethodBeat.o(765);
        return presenter;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(748);
        // Runs first so mAdapter exists before the presenter gets the arguments and can call any
        // view method that uses it.
        initRecyclerView();
        ((ChineseBasicsCatalogPresenter) presenter).init(getArguments());
        AppMethodBeat.o(748);
    }

    public ChineseBasicsCatalogPresenter createPresenter() {
        AppMethodBeat.i(749);
        ChineseBasicsCatalogPresenter presenter = new ChineseBasicsCatalogPresenter();
        AppMethodBeat.o(749);
        return presenter;
    }

    @Override
    public void showTeacherControlHint(boolean show) {
        AppMethodBeat.i(751);
        // GONE rather than INVISIBLE, so a hidden hint takes no layout space; the adapter receives
        // the same flag.
        layoutTeacherHint.setVisibility(show ? View.VISIBLE : View.GONE);
        mAdapter.setTeacherControl(show);
        AppMethodBeat.o(751);
    }

    @Override
    public void initTeacherHead(int which) {
    }

    @Override
    public void initStudentHead() {
        AppMethodBeat.i(752);
        // The header labels and the adapter's student mode are changed together for the student
        // layout.
        tvOption1.setText(R.string.words_training_question_count);
        tvOption2.setText(R.string.words_training_proficiency);
        tvOption3.setText(R.string.words_training_rise_progress);
        mAdapter.setIsForStudent();
        AppMethodBeat.o(752);
    }

    @Override
    protected void onUserVisible() {
        AppMethodBeat.i(755);
        super.onUserVisible();
        AppMethodBeat.o(755);
    }

    private void initRecyclerView() {
        AppMethodBeat.i(757);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvCatalog.setLayoutManager(linearLayoutManager);
        // ContextCompat.getColor needs a non-null activity, so this must run while the fragment is
        // attached.
        int lineColor = ContextCompat.getColor(getActivity(), R.color.color_split);
        mRvCatalog.addItemDecoration(new RecycleViewLineDecoration(lineColor));
        mAdapter = new ChineseBasicsCatalogAdapter(mRvCatalog, getActivity());
        // Each row callback only forwards to the presenter: a switch click passes the selected
        // Node list, and play and report clicks pass the row's content string.
        mAdapter.setOnItemWidgetClickListener(new WordsBookCatalogAdapter.OnItemWidgetClickListener() {
            @Override
            public void onItemSwitchClick(List<Node> selectedNodes) {
                AppMethodBeat.i(736);
                ((ChineseBasicsCatalogPresenter) presenter).switchItems(selectedNodes);
                AppMethodBeat.o(736);
            }

            @Override
            public void onPlayIconClick(String content) {
                AppMethodBeat.i(738);
                ((ChineseBasicsCatalogPresenter) presenter).playSound(content);
                AppMethodBeat.o(738);
            }

            @Override
            public void onReportErrorClick(String content) {
                AppMethodBeat.i(739);
                ((ChineseBasicsCatalogPresenter) presenter).reportError(content);
                AppMethodBeat.o(739);
            }
        });
        mRvCatalog.setAdapter(mAdapter);
        AppMethodBeat.o(757);
    }

    @Override
    public void refreshPage(List<WordsBookCatalogBean> catalogBeans) {
        AppMethodBeat.i(759);
        // Passes new beans to the adapter, while notifyPage only redraws the data the adapter
        // already holds.
        mAdapter.refresh(catalogBeans);
        AppMethodBeat.o(759);
    }

    @Override
    public void notifyPage() {
        AppMethodBeat.i(761);
        // Redraws every row from the adapter's current data.
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(761);
    }

    @Override
    public void showErrorMessage(String message) {
        AppMethodBeat.i(764);
        CustomToastUtil.showErrorToast(message);
        AppMethodBeat.o(764);
    }

    @Override
    public void setSwitchEnable(boolean switchEnable) {

    }
}
