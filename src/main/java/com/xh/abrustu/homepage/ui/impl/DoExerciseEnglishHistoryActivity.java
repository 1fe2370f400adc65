/*
 * Lists the student's past English exercise games with pull-to-refresh, paged loading, an
 * empty-state placeholder and a subject filter dialog. initView initialises the presenter from the
 * intent extras, sets the title and filter label, and hides the filter when the homework module is
 * closed or isAncientSubscriptio is true. It then builds the list and calls loadData. The
 * presenter answers with refreshPage for a first page, refreshPageMore for later pages and
 * loadMoreEnd when there are no more. It also calls the removal and notify callbacks after
 * uploads. In the filter dialog, children are filled by onBindChild, and
 * onCheckLayoutChildSelected records the choice and closes the dialog.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.app.Dialog;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.adapter.DoExerciseEnglishHistoryAdapter;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseEnglishHistoryPresenter;
import com.xh.abrustu.homepage.ui.IDoExerciseEnglishHistoryView;
import com.xh.abrutchrank.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.Iterator;
import java.util.List;

public class DoExerciseEnglishHistoryActivity extends BaseActivity
    implements IDoExerciseEnglishHistoryView, SwipeRefreshLayout.OnRefreshListener, CheckBoxLayout.ChildAdapterListener {

  /**
   * These fields are bound from the layout by the binding class, and back and subject clicks go to
   * onViewClicked.
   */
  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(com.xh.common.R.id.layout_subject)
  LinearLayout mLayoutSubject;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(com.xh.abrustu.R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(com.xh.brush.R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_subject_filter)
  TextView mTvSubjectFilter;

  /**
   * Both stay null until the first empty refreshPage, which inflates the stub and keeps the result
   * in mEmptyView.
   */
  ViewStub mStubEmptyView;
  View mEmptyView;

  private DoExerciseEnglishHistoryAdapter mAdapter;

  /**
   * Returns false for the shared head view. This screen's layout has its own back button and
   * title, which are bound here.
   */
  @Override
  protected boolean isNeedHeadView() {
    return false;
  }

  @Override
  public int getLayoutResId() {
    return com.xh.abrustu.R.layout.activity_do_exercise_english_history;
  }

  @Override
  public DoExerciseEnglishHistoryPresenter initPresenter() {
    AppMethodBeat.i(2552);
    DoExerciseEnglishHistoryPresenter historyPresenter = new DoExerciseEnglishHistoryPresenter();
    AppMethodBeat.o(2552);
    return historyPresenter;
  }

  @Override
  public void initView() {
    AppMethodBeat.i(2548);
    ((DoExerciseEnglishHistoryPresenter) presenter).init(getIntent().getExtras());
    mTvTitle.setText(getString(com.xh.abrustu.R.string.home_page_topic_history));

    // The subject filter shows only when the homework module is open, and the label starts as the
    // all-subjects choice.
    int visibility = ModuleConfigManager.getInstance().isHomeworkOpen() ? View.VISIBLE : View.GONE;
    mLayoutSubject.setVisibility(visibility);
    mTvSubjectFilter.setText("全部");

    // In this case the filter and the tv_integral view are both hidden, whatever the module
    // setting above was.
    if (((DoExerciseEnglishHistoryPresenter) presenter).isAncientSubscriptio()) {
      mLayoutSubject.setVisibility(View.GONE);
      findViewById(com.xh.abrustu.R.id.tv_integral).setVisibility(View.GONE);
    }
    initRecycleView();

    //加载数据
    ((DoExerciseEnglishHistoryPresenter) presenter).loadData();
    AppMethodBeat.o(2548);
  }

  private void initRecycleView() {
    AppMethodBeat.i(2550);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.xh.abrustu.R.color.color_swipe_refresh));

    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(manager);
    //需要添加分割线
    int color = ContextCompat.getColor(this, com.xh.abrustu.R.color.color_split);
    RecycleViewLineDecoration itemDecoration = new RecycleViewLineDecoration(color);
    mRecyclerView.addItemDecoration(itemDecoration);
    mAdapter = new DoExerciseEnglishHistoryAdapter();
    // Reaching the list end asks the presenter for the next page. It answers with refreshPageMore,
    // or with loadMoreEnd when nothing is left.
    mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
      AppMethodBeat.i(2585);
      ((DoExerciseEnglishHistoryPresenter) presenter).onLoadMore();
      AppMethodBeat.o(2585);
    });

    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      AppMethodBeat.i(2583);
      // position is the adapter position, and the cast requires every item to be a
      // StudentEnglishGameBean.
      StudentEnglishGameBean item = (StudentEnglishGameBean) mAdapter.getItem(position);
      ((DoExerciseEnglishHistoryPresenter) presenter).jump2SchoolReportPage(this, item);
      AppMethodBeat.o(2583);
    });
    // Handles the per-row control whose tag holds that row's game. It asks the presenter to upload
    // just that game, then reports the click to the analytics auto-tracker.
    mAdapter.setOnClickListener(view -> {
      AppMethodBeat.i(2581);
      StudentEnglishGameBean bean = (StudentEnglishGameBean) view.getTag();
      ((DoExerciseEnglishHistoryPresenter) presenter).uploadOneGame(bean);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      AppMethodBeat.o(2581);
    });
    mRecyclerView.setAdapter(mAdapter);
    AppMethodBeat.o(2550);
  }

  /**
   * Turns off paging until the next refreshPage turns it on again.
   */
  @Override
  public void loadMoreEnd() {
    AppMethodBeat.i(2554);
    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    AppMethodBeat.o(2554);
  }

  @Override
  public void onRefresh() {
    AppMethodBeat.i(2556);
    ((DoExerciseEnglishHistoryPresenter) presenter).onRefresh();
    AppMethodBeat.o(2556);
  }

  /**
   * A first page replaces all data, turns paging back on after any earlier loadMoreEnd, and stops
   * the pull-to-refresh spinner. An empty or null list shows the placeholder, and a non-empty list
   * hides it.
   */
  @Override
  public void refreshPage(List<StudentEnglishGameBean> list) {
    AppMethodBeat.i(2558);
    mAdapter.setNewData(list);
    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    mRefreshLayout.setRefreshing(false);
    showEmptyView(Utils.isListEmpty(list));
    AppMethodBeat.o(2558);
  }

  @Override
  public void refreshPageMore(List<StudentEnglishGameBean> list) {
    AppMethodBeat.i(2559);
    // An empty page adds nothing, but loadMoreComplete still runs so the load-more footer leaves
    // its loading state.
    if (!Utils.isListEmpty(list)) {
      mAdapter.addData(list);
    }
    mAdapter.getLoadMoreModule().loadMoreComplete();
    AppMethodBeat.o(2559);
  }

  @Override
  public void removeUnUploadGame(List<Integer> selectSubjectPos) {
    AppMethodBeat.i(2560);
    // Nothing happens when the adapter is missing or holds no rows. Otherwise positions are
    // removed in the order given, each checked against the current size.
    if (mAdapter != null && !Utils.isListEmpty(mAdapter.getData())) {
      Iterator<Integer> iterator = selectSubjectPos.iterator();
      while (iterator.hasNext()) {
        Integer next = iterator.next();
        if (next >= 0 && next < mAdapter.getData().size()) {
          // intValue() picks List.remove(int), so this removes by index. Passing the Integer
          // itself would call remove(Object) and search for an equal element.
          mAdapter.getData().remove(next.intValue());
        }

      }
      // One full redraw after all removals, not one per removed row.
      mAdapter.notifyDataSetChanged();
    }
    AppMethodBeat.o(2560);
  }

  @Override
  public void removeData(StudentEnglishGameBean item) {
    AppMethodBeat.i(2561);
    // Removes by equality. If the item is absent the list is unchanged, but the redraw still
    // happens.
    mAdapter.getData().remove(item);
    mAdapter.notifyDataSetChanged();
    AppMethodBeat.o(2561);
  }

  @Override
  public void refreshPageWhenUploaded() {
    AppMethodBeat.i(2562);
    mAdapter.notifyDataSetChanged();
    AppMethodBeat.o(2562);
  }

  @Override
  public void hideProgress() {
    AppMethodBeat.i(2563);
    super.hideProgress();
    // Also stops the swipe spinner, so a refresh that ends without refreshPage does not leave it
    // running.
    mRefreshLayout.setRefreshing(false);
    AppMethodBeat.o(2563);
  }

  private void showEmptyView(boolean needShow) {
    AppMethodBeat.i(2565);
    if (needShow) {
      // A ViewStub can be inflated only once. The first empty page inflates it and sets the
      // placeholder text and colour, and later calls only toggle visibility. A non-empty page
      // before any inflation does nothing.
      if (mEmptyView == null) {
        mStubEmptyView = findViewById(com.xh.abrustu.R.id.stub_empty_view);
        mEmptyView = mStubEmptyView.inflate();

        TextView textView = mEmptyView.findViewById(com.xh.abrustu.R.id.tv_forward_books_store);
        textView.setTextColor(Utils.getColor(this, com.xh.abrustu.R.color.color_999999));
        textView.setText("暂时还没有做题历史喔~");
      }
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      if (mEmptyView != null){
        mEmptyView.setVisibility(View.GONE);
      }
    }
    AppMethodBeat.o(2565);
  }

  /**
   * Shared handler for the back button and the subject filter layout, which the binding class
   * wires with debounced listeners.
   */
  @OnClick({R.id.iv_back, com.xh.common.R.id.layout_subject})
  public void onViewClicked(View view) {
    AppMethodBeat.i(2567);
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case com.xh.common.R.id.layout_subject:
        initFilterHistoryDialog();
        break;
      default:
        break;
    }
    AppMethodBeat.o(2567);
  }

  @Override
  protected void onDestroy() {
    AppMethodBeat.i(2568);
    super.onDestroy();
    AppMethodBeat.o(2568);
  }

  @Override
  public void onBindChild(CheckBoxLayout layout, TextView childView, int position) {
    AppMethodBeat.i(2570);
    // position indexes getSubjectListByDoHistory. The child is marked selected when position
    // equals the presenter's selected position, and it must be a DrawableStateTextView.
    CharSequence subject = (CharSequence) ((DoExerciseEnglishHistoryPresenter) presenter).getSubjectListByDoHistory().get(position);
    childView.setText(subject);
    ((DrawableStateTextView) childView).setOnSelect(position == ((DoExerciseEnglishHistoryPresenter) presenter).getSelectSubjectPos());
    AppMethodBeat.o(2570);
  }

  @Override
  public void onCheckLayoutChildSelected(CheckBoxLayout layout, TextView childView, int position) {
    AppMethodBeat.i(2572);
    // The dialog is stored as the layout's tag in initFilterHistoryDialog and is fetched here to
    // close it once the presenter knows the choice.
    mTvSubjectFilter.setText(childView.getText());
    ((DoExerciseEnglishHistoryPresenter) presenter).onSubjectSelectedByDoHistory(position);
    ((Dialog) layout.getTag()).dismiss();
    AppMethodBeat.o(2572);
  }

  /**
   * Shows the filter dialog with one child per entry of the presenter's subject list. For example,
   * three subjects give positions 0 to 2, and onBindChild fills each one. The dialog goes into the
   * layout's tag before the listener is set, so a selection can dismiss it.
   */
  private void initFilterHistoryDialog() {
    AppMethodBeat.i(2576);
    View view = ViewUtils.inflate(this, com.xh.abrustu.R.layout.dialog_subject_filter);
    AlertDialog dialog = AlertDialogUtil.showFillDialog(view);

    TextView textView = view.findViewById(com.xh.brush.R.id.tv_title);
    textView.setText(getString(com.xh.abrustu.R.string.do_history_dialog_title));
    CheckBoxLayout checkBoxLayout = view.findViewById(com.xh.abrustu.R.id.checkboxLayout);
    checkBoxLayout.setTag(dialog);
    checkBoxLayout.setChildAdapterListener(this);
    checkBoxLayout.setCheckItemCount(((DoExerciseEnglishHistoryPresenter) presenter).getSubjectListByDoHistory().size());
    AppMethodBeat.o(2576);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // Reports each window focus change to the trace library after the normal handling.
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }
}
