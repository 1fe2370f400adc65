/*
 * Shows a swipe-refreshable list of books for one grade and subject, and lets the user open or
 * download each book. Most of the work is passed to BookStoreListPresenter, and this fragment
 * supplies the IBookStoreListView callbacks it calls back into. exeNet loads the list and then
 * refreshes it, and a successful refresh loads the list again. The adapter is built with this
 * fragment's hashCode, and item events whose tag differs are ignored, so several instances can
 * share the EventBus. Downloads go through a bound BatchDownloadService whose binder reaches the
 * presenter when it connects, and progress lands in a modal dialog.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.adapter.BookStoreListAdapter;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.presenter.impl.BookStoreListPresenter;
import com.xh.abrustu.bookstore.ui.IBookStoreListView;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.common.base.BaseFragment;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookStoreListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, IBookStoreListView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.book_list_recycle)
    BaseRecycleView bookListRecycle;
    @BindView(R.id.tv_forward_books_store)
    TextView tvForwardBooksStore;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Set in onAttach and used for dialogs, starting activities and binding the service, so it is
     * null before attach.
     */
    private Activity activity;
    BookStoreListAdapter adapter;
    /**
     * The dialog and its three views are replaced on each showDownloadDialog call, and onProcess
     * writes into the latest ones.
     */
    AlertDialog downloadDialog;
    TextView tvProcessInfo, stopDownloadView;
    ProgressBar progressBar;
    private static final int ONE_SECOND = 1000;
    /**
     * The same connection object is used for binding, for the unbind event and for unbinding in
     * onDestroy, which is why it is built once in the constructor.
     */
    private ServiceConnection batchDownloadConn;

    /**
     * Holds the header text when refreshText runs before the views are bound; initView applies it
     * later.
     */
    private SpannableStringBuilder text;

    public BookStoreListFragment() {
        // 服务连接监听
        batchDownloadConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtils.d("BookDetailActivity", "批量下载服务已绑定");
                // The cast relies on BatchDownloadService returning its BatchDownloadBinder from
                // onBind, and the binder is handed to the presenter.
                BatchDownloadService.BatchDownloadBinder buildBinder = (BatchDownloadService.BatchDownloadBinder) service;
                ((BookStoreListPresenter) presenter).setBatchDownloadBinder(buildBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.d("BookDetailActivity", "批量下载服务连接中断");
            }
        };
    }

    /** The list's presenter, for the screen's filter drawer. */
    public BookStoreListPresenter getPresenter() {
        return (BookStoreListPresenter) presenter;
    }

    @Override
    public XhBasePresenter initPresenter() {
        return new BookStoreListPresenter();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Override
    protected void getBundleData() {
        ((BookStoreListPresenter) presenter).handleIntent(getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    protected void initView() {
        // Applies header text that refreshText cached while tvForwardBooksStore was still null.
        if (text != null) {
            tvForwardBooksStore.setText(text);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        bookListRecycle.setLayoutManager(layoutManager);

        // The adapter gets this fragment's hashCode, and onEventMsg compares incoming tags against
        // the same value.
        adapter = new BookStoreListAdapter(this.hashCode());
        bookListRecycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void exeNet() {
        super.exeNet();

        if (presenter != null) {
            LogUtils.d("书城fragment","subjectId: "+ ((BookStoreListPresenter) presenter).getSubjectId());
            //显示刷新进度
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            ((BookStoreListPresenter) presenter).loadBookList();
            ((BookStoreListPresenter) presenter).refreshBookList();
        }
    }

    /**
     * 用户可见且页面已恢复时执行网络请求
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Works with onResume so that whichever comes last, becoming visible or resuming, triggers
        // exeNet.
        if (isResumed()) {
            exeNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser()) {
            exeNet();
        }
    }

    public BookStoreListPresenter initPresenter_2() {
        return new BookStoreListPresenter();
    }

    @Override
    public void onRefresh() {
        ((BookStoreListPresenter) presenter).setRefreshEnable(true);
        ((BookStoreListPresenter) presenter).refreshBookList();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg msg) {
        switch (msg.getAction()) {
            case "bookStoreItemClick":
                // Item events from other instances' adapters carry a different tag and are
                // dropped.
                if (msg.getTag() != this.hashCode()) {
                    return;
                }
                ((BookStoreListPresenter) presenter).startBookDetail(activity, (BookResBean) msg.getObject());
                break;
            case "eventBookStoreGradeSelect":
                // This case has no tag check, so every instance that receives it changes its grade
                // and header text.
                QuestionUserTypeBean bean = (QuestionUserTypeBean) msg.getObject();
                ((BookStoreListPresenter) presenter).setGradeId(bean.getId());
                ((BookStoreListPresenter) presenter).setGrade(bean.getName());
                tvForwardBooksStore.setText(((BookStoreListPresenter) presenter).getSpannable(activity));
                ((BookStoreListPresenter) presenter).setRefreshEnable(true);
                if (isVisibleToUser()) {//Fragment对用户可见时，才刷新数据
                    exeNet();
                }
                break;
            case "eventActionGoDownloadBook":
                if (msg.getTag() != this.hashCode()) {
                    return;
                }
                BookResBean bookResBean = (BookResBean) msg.getObject();
                ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult = ((BookStoreListPresenter) presenter).
                        getCurrentDownloadResult();
                // If the book already has a result with status 1 in the presenter's map, a notice
                // dialog is shown instead of starting another download.
                if (currentDownloadResult != null) {
                    BatchDownloadResult result = currentDownloadResult.get(bookResBean.getBookId());
                    if (result != null && result.getStatus() == 1) {
                        SelectQuestionJudgeDialog.showCustomNoCancelDialog(activity, "教辅更新中",
                                StringUtils.loadStringRes(R.string.batch_download_msg6), "好的，我知道了", null);
                        return;
                    }
                }
                ((BookStoreListPresenter) presenter).downloadBook(false, bookResBean);

                break;
            case "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE":
                try {
                    // unbindService throws if the connection is not bound, and onDestroy unbinds
                    // again, so both calls are guarded.
                    activity.unbindService(batchDownloadConn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "eventActionDoHomeWork":
                if (msg.getTag() != this.hashCode()) {
                    return;
                }
                ((BookStoreListPresenter) presenter).turnBookDetail(activity, (BookResBean) msg.getObject());
                break;
        }
    }

    @Override
    public void onRefreshBookListSuccess() {
        ((BookStoreListPresenter) presenter).loadBookList();
    }

    @Override
    public void onRefreshBookListFailed(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void hideSwipeRefresh() {
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadBookListBack(List<BookResBean> bookResBeanList) {
        // For a null or empty list the empty view is shown, and the adapter keeps its previous
        // data.
        if (bookResBeanList == null || bookResBeanList.isEmpty()) {
            bookListRecycle.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            return;
        }
        bookListRecycle.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        if (adapter != null) {
            // This sorts the given list in place, putting the larger bookType first and then names
            // in ascending order. For example, with types 2 and 1 the difference is 1, which
            // returns -1, so type 2 comes first. If a name is null, compareTo throws and the pair
            // counts as equal.
            Collections.sort(bookResBeanList, (o1, o2) -> {
                int bookType = o1.getBookType() - o2.getBookType();
                if (bookType < 0) {
                    return 1;
                }
                if (bookType > 0) {
                    return -1;
                }
                try {
                    return o1.getBookName().compareTo(o2.getBookName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            });
            adapter.setBookResBeanList(bookResBeanList);
            // The adapter reads download state from the presenter's current map so each row can
            // show its status.
            adapter.setCurrentDownloadResult(((BookStoreListPresenter) presenter).getCurrentDownloadResult());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDownloadDialog() {
        // The layout is inflated again on each call, and the field views are rebound to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_downloading, null);
        stopDownloadView = view.findViewById(R.id.tv_stop_download);
        stopDownloadView.setOnClickListener(v -> {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            if (presenter != null) {
                ((BookStoreListPresenter) presenter).stopExamBook();
            }
        });
        // The stop button starts disabled and greyed out, and stopDownloadCountDown enables it one
        // second later.
        stopDownloadView.setEnabled(false);
        stopDownloadView.setTextColor(
                Utils.getColor(XHApplication.getXHApplication(), R.color.color_split));
        // The dialog width is 460 dp, converted to pixels for this device.
        downloadDialog = AlertDialogUtil.showDialog(view, NumberUtil.dip2px(activity, 460f));
        tvProcessInfo = view.findViewById(R.id.process_info);
        progressBar = view.findViewById(R.id.process);
        // Not cancelable, so the dialog only closes through the stop button or hideDownloadDialog.
        downloadDialog.setCancelable(false);
        stopDownloadCountDown();
    }

    @Override
    public void showDownloadRetryDialog() {
        SelectQuestionJudgeDialog.showCustomCenterDialog(activity, "下载重试",
                "书籍下载失败，是否重试？", "确定", (dialog, which) -> {
                    ((BookStoreListPresenter) presenter).downloadBook(true, null);
                });
    }

    private void stopDownloadCountDown() {
        // The delay is ONE_SECOND, which is 1000 ms.
        ViewHandler.runOnMainDelayed(() -> {
            // This targets whichever stop view is current when the delay ends, which may belong to
            // a newer dialog.
            if (stopDownloadView != null) {
                stopDownloadView.setEnabled(true);
                stopDownloadView.setTextColor(
                        Utils.getColor(XHApplication.getXHApplication(), R.color.color_999999));
            }
        }, ONE_SECOND);
    }

    @Override
    public void bindBatchDownloadService() {
        Intent intent = new Intent(activity, BatchDownloadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and the binder arrives later
        // in onServiceConnected.
        activity.bindService(intent, batchDownloadConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // unbindService throws if this connection is not currently bound, so that case is caught.
        try {
            if (activity != null) {
                activity.unbindService(batchDownloadConn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void showDiskSpaceNotEnoughDialog() {
        // The progress dialog is closed first so the storage prompt is not hidden behind it.
        hideDownloadDialog();
        SelectQuestionJudgeDialog.showCustomDialog(activity, "提示",
                "磁盘空间不足，请先清理", "去清理", (dialog, which) -> {
                    startActivity(new Intent(activity, ClearActivity.class));
                });
    }

    @Override
    public void refreshPage() {
        if (adapter != null) {
            ((BookStoreListPresenter) presenter).loadBookDownloadStatus(adapter.getBookResBeanList());
            adapter.setCurrentDownloadResult(((BookStoreListPresenter) presenter).getCurrentDownloadResult());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshText() {
        // Before the view is bound, the text is stored in the field for initView to apply.
        if (tvForwardBooksStore != null) {
            tvForwardBooksStore.setText(((BookStoreListPresenter) presenter).getSpannable(activity));
        } else {
            text = ((BookStoreListPresenter) presenter).getSpannable(activity);
        }
    }

    @Override
    public void onProcess(String downProcess, int process) {
        if (tvProcessInfo != null) {
            tvProcessInfo.setText(downProcess);
        }
        // A negative value updates only the text and leaves the bar where it is.
        if (progressBar != null && process >= 0) {
            progressBar.setProgress(process);
        }
    }

    @Override
    public void hideDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

}
