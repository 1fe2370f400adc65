/*
 * Shows a paged, pull-to-refresh list of homework books and serves as the view for
 * HomeWorkPresenter. The fragment forwards refresh, load-more and EventBus actions to the
 * presenter, which calls back through IHomeWorkView to swap footers, show the empty header and
 * dialogs, and notify the adapter. A refresh can start from onResume, onUserVisible,
 * onHiddenChanged or a swipe; each path skips when swipeRefreshLayout is already refreshing.
 * Load-more starts when the list reports reaching the bottom, or when the error footer is tapped
 * on a non-empty list.
 */
package com.xh.abrustu.homework.ui.impl;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homework.adapter.HomeWorkBookListAdapter;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.presenter.impl.HomeWorkPresenter;
import com.xh.abrustu.homework.ui.IHomeWorkView;
import com.xh.common.base.BaseFragment;
import com.xh.common.base.XHApplication;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener, BaseRecycleView.RecycleOnScrollCall, IHomeWorkView,
    View.OnClickListener {

  /**
   * Filled by ButterKnife from the layout and null before binding, which is why several methods
   * check swipeRefreshLayout for null.
   */
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.home_work_book_list)
  BaseRecycleView homeWorkBookList;

  /**
   * Created in the constructor so it exists before any view does; its hashCode also identifies
   * this list in download events.
   */
  HomeWorkBookListAdapter homeWorkBookListAdapter;
  /**
   * Footer shown while a page loads; initView attaches it first.
   */
  View bottomProcessBar;
  /**
   * Footer shown after a failed load; tapping it retries.
   */
  View bottomLoadingError;
  /**
   * Empty-state header, inflated lazily on the first onNoData and then reused.
   */
  View emptyCreditListView;

  public HomeWorkFragment() {
    AppMethodBeat.i(3563);
    homeWorkBookListAdapter = new HomeWorkBookListAdapter();
    AppMethodBeat.o(3563);
  }

  @Override
  public XhBasePresenter initPresenter() {
    AppMethodBeat.i(3602);
    // Built through newHomeWorkPresenter, a public method a subclass can override to supply
    // another presenter.
    HomeWorkPresenter presenter = newHomeWorkPresenter();
    AppMethodBeat.o(3602);
    return presenter;
  }

  @Override
  protected void getBundleData() {
    AppMethodBeat.i(3564);
    ((HomeWorkPresenter) presenter).init(getArguments());
    AppMethodBeat.o(3564);
  }

  @Override
  protected void initView() {
    AppMethodBeat.i(3566);
    homeWorkBookList.setAdapter(homeWorkBookListAdapter);
    homeWorkBookList.setLayoutManager(new LinearLayoutManager(getContext()));
    homeWorkBookList.setRecycleOnScrollCall(this);
    // Inflating with a null root ignores the root layout params declared in the footer's XML.
    bottomProcessBar = LayoutInflater.from(getContext())
        .inflate(R.layout.view_bottom_loading_process, null);
    homeWorkBookList.addFooter(bottomProcessBar);
    bottomLoadingError = LayoutInflater.from(getContext())
        .inflate(R.layout.view_bottom_loading_error, null);
    bottomLoadingError.setOnClickListener(this);
    // This "no more data" footer is declared further down; both it and the error footer route taps
    // to onClick, which reacts only to the view_bottom_loading_error id.
    bootNoDataFooter = LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_loading_done, null);
    bootNoDataFooter.setOnClickListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(
        ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
    AppMethodBeat.o(3566);
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_home_work;
  }

  @Override
  public void onResume() {
    AppMethodBeat.i(3569);
    super.onResume();
    // refreshFlag needs views and a presenter and no refresh in progress; realRefreshFlag needs
    // this fragment visible inside a parent fragment that is not hidden.
    boolean refreshFlag = presenter != null && swipeRefreshLayout != null
        && !swipeRefreshLayout.isRefreshing();
    boolean realRefreshFlag =
        isVisibleToUser() && getParentFragment() != null && !getParentFragment().isHidden();
    if (refreshFlag && realRefreshFlag) {
      ((HomeWorkPresenter) presenter).setClearData(Utils.isListEmpty(homeWorkBookListAdapter.getList()));
      // Setting the spinner by code does not fire the OnRefreshListener, so onRefresh is called
      // directly.
      swipeRefreshLayout.setRefreshing(true);
      onRefresh();
    }
    AppMethodBeat.o(3569);
  }

  @Override
  protected void onUserVisible() {
    AppMethodBeat.i(3570);
    super.onUserVisible();
    // Unlike onResume, this path does not check whether the parent fragment is hidden.
    if (presenter != null && swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
      if (isVisibleToUser()) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
      }
    }
    AppMethodBeat.o(3570);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    AppMethodBeat.i(3571);
    // Runs only when the fragment becomes shown, with no isVisibleToUser check.
    if (!hidden && presenter != null && null != swipeRefreshLayout) {
      if (!swipeRefreshLayout.isRefreshing()) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
      }
    }
    AppMethodBeat.o(3571);
  }

  public HomeWorkPresenter newHomeWorkPresenter() {
    AppMethodBeat.i(3572);
    HomeWorkPresenter homeWorkPresenter = new HomeWorkPresenter();
    AppMethodBeat.o(3572);
    return homeWorkPresenter;
  }

  @Override
  public void onRefresh() {
    AppMethodBeat.i(3573);
    // Marks the list busy with the same setOnRefresh flag that loadingMore uses, then asks the
    // presenter to reload.
    setListOnLoading(true);
    ((HomeWorkPresenter) presenter).refreshHomeWorkList();
    AppMethodBeat.o(3573);
  }

  @Override
  public void onScrollToBottom() {
    AppMethodBeat.i(3574);
    // Load-more is ignored while the fragment is not visible to the user.
    if (presenter != null && swipeRefreshLayout != null && isVisibleToUser()) {
      LogUtils.d("作业列表", "上拉触发");
      loadingMore();
    }
    AppMethodBeat.o(3574);
  }

  private void loadingMore() {
    AppMethodBeat.i(3575);
    // Returns early when the bound list is null, e.g. before view binding.
    if (homeWorkBookList == null) {
      AppMethodBeat.o(3575);
      return;
    }
    homeWorkBookList.setOnRefresh(true);
    ((HomeWorkPresenter) presenter).loadHistoryHomeWork();
    AppMethodBeat.o(3575);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMsgEvent(EventMsg msg) {
    AppMethodBeat.i(3576);
    // Every subscribed instance receives each event; only the instance visible inside a shown
    // parent handles it, and events arriving while hidden are dropped, not queued.
    if (isVisibleToUser() && getParentFragment() != null && !getParentFragment().isHidden()) {
      switch (msg.action) {
        case "homeWorkBookListItemClick":
          ((HomeWorkPresenter) presenter).startHomeWorkDetail(getActivity(), (HomeWorkResBean) msg.getObject());
          break;
        case "homeWorkDoHomeWork":
          // Sends the KEY_GET_USER_INFO broadcast before opening the exercise page.
          XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
          ((HomeWorkPresenter) presenter).jump2DoExercisePage(getActivity(), (HomeWorkResBean) msg.getObject());
          break;
        case "eventActionGoDownloadBook":
          // Download requests carry an adapter's hashCode as their flag; a request from any other
          // adapter is ignored, so only the fragment owning the tapped list opens the store.
          if (msg.getFlag() != homeWorkBookListAdapter.hashCode()) {
            AppMethodBeat.o(3576);
            return;
          }
          ((HomeWorkPresenter) presenter).startBookStore(getActivity(), (HomeWorkResBean) msg.getObject(),
              msg.getTag());
          break;
        case "eventBookDownloadSuccess":
        case "eventBookNeedUpdateRefresh":
        case "eventBookDeleteSuccess":
          ((HomeWorkPresenter) presenter).refreshOnBookExistChange((String) msg.getObject(), msg.getTag());
          break;
        case "KEY_FINISH_HOME_WORK":
        case "EVENT_CORRECT_HOME_WORK":
          ((HomeWorkPresenter) presenter).refreshHomeWorkCount((String) msg.getObject());
          break;
        case "KEY_EVENT_ON_DATA_VERSION_CHECK_FAILED":
          // Only an Integer payload equal to 1 shows the update-required dialog; other values or
          // types do nothing.
          if (msg.object instanceof Integer && (int) msg.object == 1) {
            onDataVersionCheckUnapproved();
          }
          break;
      }
    }
    AppMethodBeat.o(3576);
  }

  @Override
  public void showMsg(String msg) {
    AppMethodBeat.i(3577);
    showToast(msg);
    AppMethodBeat.o(3577);
  }

  @Override
  public void hideSwipeRefresh() {
    AppMethodBeat.i(3578);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    AppMethodBeat.o(3578);
  }

  View bootNoDataFooter;

  @Override
  public void showLoadingErrorFooter() {
    AppMethodBeat.i(3579);
    // Each show*Footer method removes the other two footers before adding its own, leaving one of
    // the three attached; unlike the other two, this one leaves the no-more-data flag unchanged.
    homeWorkBookList.removeFooter(bootNoDataFooter);
    homeWorkBookList.removeFooter(bottomProcessBar);
    homeWorkBookList.addFooter(bottomLoadingError);
    AppMethodBeat.o(3579);
  }

  @Override
  public void showLoadingProcessFooter() {
    AppMethodBeat.i(3580);
    homeWorkBookList.removeFooter(bootNoDataFooter);
    homeWorkBookList.removeFooter(bottomLoadingError);
    homeWorkBookList.addFooter(bottomProcessBar);
    // Process footer clears the no-more-data flag, while the done footer below sets it.
    homeWorkBookList.setNoMoreData(false);
    AppMethodBeat.o(3580);
  }

  @Override
  public void showLoadingDoneFooter() {
    AppMethodBeat.i(3581);
    homeWorkBookList.removeFooter(bottomProcessBar);
    homeWorkBookList.removeFooter(bottomLoadingError);
    homeWorkBookList.addFooter(bootNoDataFooter);
    homeWorkBookList.setNoMoreData(true);
    AppMethodBeat.o(3581);
  }

  @Override
  public boolean isLoadingProcessbarVisible() {
    AppMethodBeat.i(3582);
    // True only when the footer list is non-empty and contains the progress footer.
    List<View> footers = homeWorkBookList.getFooterViewList();
    boolean loadingFooterShown = !Utils.isListEmpty(footers)
        && footers.contains(bottomProcessBar);
    AppMethodBeat.o(3582);
    return loadingFooterShown;
  }

  @Override
  public List<HomeWorkResBean> getAdapterList() {
    AppMethodBeat.i(3583);
    List<HomeWorkResBean> list = homeWorkBookListAdapter.getList();
    AppMethodBeat.o(3583);
    return list;
  }

  @Override
  public RecyclerView.Adapter getAdapter() {
    return homeWorkBookListAdapter;
  }

  @Override
  public void onHomeWorkListFailed(String error) {
    AppMethodBeat.i(3584);
    showMsg(error);
    AppMethodBeat.o(3584);
  }

  @Override
  public void showProgressBar() {
    AppMethodBeat.i(3585);
    showProgressDialog("");
    AppMethodBeat.o(3585);
  }

  @Override
  public void hideProgressBar() {
    AppMethodBeat.i(3586);
    hideProgressDialog();
    AppMethodBeat.o(3586);
  }

  @Override
  public void notifyItemChange(int position) {
    AppMethodBeat.i(3587);
    homeWorkBookListAdapter.notifyItemChanged(position);
    AppMethodBeat.o(3587);
  }

  @Override
  public void notifyAllData() {
    AppMethodBeat.i(3588);
    homeWorkBookListAdapter.notifyDataSetChanged();
    AppMethodBeat.o(3588);
  }

  @Override
  public void notifyItemDelete(int position) {
    AppMethodBeat.i(3589);
    homeWorkBookListAdapter.notifyItemRemoved(position);
    AppMethodBeat.o(3589);
  }

  @Override
  public void setListOnLoading(boolean isOnLoading) {
    AppMethodBeat.i(3590);
    homeWorkBookList.setOnRefresh(isOnLoading);
    AppMethodBeat.o(3590);
  }

  @Override
  public void setListNoMoreData(boolean isNoMoreData) {
    AppMethodBeat.i(3591);
    homeWorkBookList.setNoMoreData(isNoMoreData);
    AppMethodBeat.o(3591);
  }

  @Override
  public void listScrollToTop() {
    AppMethodBeat.i(3592);
    // The scroll runs 100 ms later and rechecks the list for null, since the view may be gone by
    // then.
    getView().postDelayed(() -> {
      AppMethodBeat.i(3604);
      if (homeWorkBookList != null) homeWorkBookList.scrollToPosition(0);
      AppMethodBeat.o(3604);
    }, 100L);
    AppMethodBeat.o(3592);
  }

  @Override
  public void onClick(View v) {
    AppMethodBeat.i(3593);
    // Only the error footer retries: with no items it does a full refresh, otherwise another
    // load-more; click tracking runs for every tap.
    if (v.getId() == R.id.view_bottom_loading_error) {
      if (Utils.isListEmpty(getAdapterList())) {
        onRefresh();
      } else {
        loadingMore();
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);

    AppMethodBeat.o(3593);
  }

  @Override
  public void onNoData() {
    AppMethodBeat.i(3594);
    if (emptyCreditListView == null) {
      // Inflated against the fragment root for layout params but not attached (false); it is added
      // to the list as a header instead.
      emptyCreditListView = LayoutInflater.from(getContext())
          .inflate(R.layout.layout_no_home_work_list, (ViewGroup) getView(), false);
    }
    homeWorkBookList.addHeadView(emptyCreditListView);
    // All three footers are removed while the empty header shows; removeEmptyView takes off only
    // the header, so footers return through the show*Footer methods.
    homeWorkBookList.removeFooter(bottomProcessBar);
    homeWorkBookList.removeFooter(bottomLoadingError);
    homeWorkBookList.removeFooter(bootNoDataFooter);
    AppMethodBeat.o(3594);
  }

  @Override
  public void removeEmptyView() {
    AppMethodBeat.i(3595);
    if (emptyCreditListView != null) {
      homeWorkBookList.removeHeadView(emptyCreditListView);
    }
    AppMethodBeat.o(3595);
  }

  @Override
  public void onNetWorkStart(int type) {
    AppMethodBeat.i(3596);
    // Type 0 shows a transparent dialog plus the swipe spinner; any other type shows the progress
    // dialog, and onNetWorkEnd undoes both paths whatever the type.
    if (type == 0) {
      if (getActivity() != null) transparentDialog = AlertDialogUtil.showTransparentDialog(getActivity());
      if (null!= swipeRefreshLayout && !swipeRefreshLayout.isRefreshing()) {
        swipeRefreshLayout.setRefreshing(true);
      }
    } else {
      showProgressBar();
    }
    AppMethodBeat.o(3596);
  }

  /**
   * Set by onNetWorkStart(0) and dismissed in onNetWorkEnd only while still showing.
   */
  private Dialog transparentDialog;

  @Override
  public void onNetWorkEnd() {
    AppMethodBeat.i(3597);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (transparentDialog != null && transparentDialog.isShowing()) {
      transparentDialog.dismiss();
    }
    hideProgressBar();
    AppMethodBeat.o(3597);
  }

  public void setCurrentSubjectId(long subjectId) {
    AppMethodBeat.i(3598);
    ((HomeWorkPresenter) presenter).setCurrentSubjectPosition(subjectId);
    AppMethodBeat.o(3598);
  }

  public void onDataVersionCheckUnapproved() {
    AppMethodBeat.i(3599);
    // No-cancel dialog whose OK button only closes it.
    SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(),
        getString(R.string.need_update_app), getString(R.string.hint_need_update_before_practice),
        getString(R.string.use_limit_ok_I_know), (dialogInterface, which) -> {
        });
    AppMethodBeat.o(3599);
  }

  @Override
  public void showDialog(String title, String message, String positive) {
    AppMethodBeat.i(3600);
    SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(getActivity(), title, message, positive,
        null);
    AppMethodBeat.o(3600);
  }

  @Override
  public void onDestroy() {
    AppMethodBeat.i(3601);
    super.onDestroy();
    ((HomeWorkPresenter) presenter).onDestroy();
    AppMethodBeat.o(3601);
  }

  @Override
  public boolean isRegisterEventBus() {
    // Returns true to the base class's isRegisterEventBus query; onMsgEvent receives events only
    // while the fragment is registered with EventBus.
    return true;
  }
}
