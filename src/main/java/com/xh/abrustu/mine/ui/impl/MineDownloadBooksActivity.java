/*
 * Shows the user's downloaded books in a pull-to-refresh list and passes list actions on to
 * MineDownloadBooksPresenter. initView wires the list and the refresh layout, shows the spinner
 * and calls the presenter's init. The presenter answers through the IMineDownloadBooksView
 * callbacks, which stop the spinner and update or read the adapter. Row actions arrive as EventBus
 * messages on the main thread and are dispatched by action string. The activity also binds
 * BatchDownloadService and hands its binder to the presenter, tracking a bound flag so that
 * onDestroy unbinds only while still bound.
 */
package com.xh.abrustu.mine.ui.impl;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.abrustu.mine.adapter.MineDownloadBooksAdapter;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.abrustu.mine.presenter.impl.MineDownloadBooksPresenter;
import com.xh.abrustu.mine.ui.IMineDownloadBooksView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.StringUtils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDownloadBooksActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IMineDownloadBooksView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view)
    BaseRecycleView recycleView;
    MineDownloadBooksAdapter downloadBooksAdapter = new MineDownloadBooksAdapter();
    /**
     * Created in the constructor and reused for both bindService and unbindService, since
     * unbinding needs the same connection instance that was bound.
     */
    private ServiceConnection batchDownloadConn;
    /**
     * Holds the result of bindService. It is cleared by the unbind event or by onDestroy.
     */
    private boolean batchDownloadBound;

    public MineDownloadBooksActivity() {
        batchDownloadConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                XHLog.d("BookDetailActivity", "批量下载服务已绑定");
                // The cast throws ClassCastException unless the service hands back a
                // BatchDownloadBinder.
                BatchDownloadService.BatchDownloadBinder batchDownloadBinder = (BatchDownloadService.BatchDownloadBinder) service;
                ((MineDownloadBooksPresenter) MineDownloadBooksActivity.this.presenter).setBatchDownloadBinder(batchDownloadBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // This only logs. The binder already given to the presenter is not cleared here,
                // and batchDownloadBound stays true, so onDestroy still unbinds.
                XHLog.d("BookDetailActivity", "批量下载服务连接中断");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewUtils.initSystemBar(this, Color.parseColor("#6CA1FF"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(downloadBooksAdapter);
        recycleView.getAdapter().notifyDataSetChanged();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh));
        // The spinner shows at once for the initial load started by init. It stops in
        // onLoadMineDownloadBookBack or onRefreshMineDownloadBookFailed.
        swipeRefreshLayout.setRefreshing(true);
        // The end offset of 30 is in raw pixels, because the scale argument is false.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 30);

        ((MineDownloadBooksPresenter) presenter).init();
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    /**
     * Empty-state header view. It is null whenever no header is attached, and that null check
     * makes repeated onNoBooks calls add it only once.
     */
    View noRankingBooksLayout;

    @Override
    public void onNoBooks() {
        if (noRankingBooksLayout == null) {
            // The decor view is passed only so the layout params resolve. Because attachToRoot is
            // false, the view is attached only by addHeadView below.
            noRankingBooksLayout = LayoutInflater.from(this).inflate(R.layout.layout_ranking_no_books, (ViewGroup) getWindow().getDecorView(), false);
            recycleView.addHeadView(noRankingBooksLayout);
            // Tapping the empty state opens the book store.
            noRankingBooksLayout.setOnClickListener((v) -> {
                Intent intent = new Intent(MineDownloadBooksActivity.this, BookStoreActivity.class);
                                     startActivity(intent);
            });
        }
    }

    @Override
    public void removeEmptyView() {
        if (recycleView != null) recycleView.removeHeadView(noRankingBooksLayout);
        // Reset so that the next onNoBooks inflates and attaches a fresh header.
        noRankingBooksLayout = null;
    }

    @Override
    public MineDownloadBooksPresenter initPresenter() {
        return new MineDownloadBooksPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_download_book;
    }

    @Override
    public void onRefresh() {
        ((MineDownloadBooksPresenter) presenter).refreshMineDownloadBookList();
    }

    @Override
    public void onRefreshMineDownloadBookFailed(String errorMessage) {
        // Returns early when the bound views are null, so a presenter callback that arrives late
        // changes nothing.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        showToast(errorMessage);
    }

    @Override
    public void onLoadMineDownloadBookBack(List<MineDownloadBookResBean> mineDownloadBookResBeans) {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the whole list and redraws every row, instead of applying a per-item diff.
        downloadBooksAdapter.setList(mineDownloadBookResBeans);
        downloadBooksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String message) {
        showToast(message);
    }

    @Override
    public void showProgressBar() {
        showProgressDialog("");
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialog();
    }

    @Override
    public List<MineDownloadBookResBean> getAdapterList() {
        // Lets the presenter read rows by position, for example before calling notifyItemChange.
        return downloadBooksAdapter.getList();
    }

    @Override
    public void notifyItemChange(int position) {
        downloadBooksAdapter.notifyItemChanged(position);
    }

    /**
     * Delivered on the main thread because isRegisterEventBus returns true. Any action string not
     * listed below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        switch (msg.getAction()){
            case "eventActionDoHomeWork":
                // The user-info broadcast goes out before the presenter opens the exercise page.
                XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
                ((MineDownloadBooksPresenter) presenter).jump2DoExercisePage(this, (MineDownloadBookResBean) msg.getObject());
                break;
            case "eventActionPutToDeskTop":
                MineDownloadBookResBean mineDownloadBookResBean = (MineDownloadBookResBean) msg.getObject();
                ((MineDownloadBooksPresenter) presenter).updateDownloadBookStatus(mineDownloadBookResBean.getBookId());
                sendBackToDeskTopEvent();
                break;

            case "eventActionGoDownloadBook":
                // Only messages whose flag equals this adapter's hashCode are handled. Any other
                // message returns from the whole method.
                if (msg.getFlag() != downloadBooksAdapter.hashCode()) {
                    return;
                }

                ((MineDownloadBooksPresenter) presenter).startBookStore(this, (MineDownloadBookResBean) msg.getObject(), msg.getTag());
                break;

            case "eventBookDownloadSuccess":
                ((MineDownloadBooksPresenter) presenter).refreshOnBookDownload((String) msg.getObject(), msg.getTag());
                break;

            case "EVENT_ACTION_JUMP_TO_BOOK_DETAIL":
                // Payloads of any other type are skipped silently.
                if (msg.getObject() instanceof MineDownloadBookResBean) {
                    MineDownloadBookResBean bookToOpen = (MineDownloadBookResBean) msg.getObject();

                    ((MineDownloadBooksPresenter) presenter).jump2StudentBookDetailPage(this, bookToOpen);
                }
                break;

            case "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE":
                // Unbinds without checking batchDownloadBound. Clearing the flag afterwards keeps
                // onDestroy from unbinding a second time.
                unbindService(batchDownloadConn);
                batchDownloadBound = false;
                ((MineDownloadBooksPresenter) presenter).onServiceUnbind();
                break;
        }
    }


    private void sendBackToDeskTopEvent() {
        EventBusUtil.sendMsg(new EventMsg("EVENT_BOOK_BACK_TO_DESKTOP"));
    }

    @Override
    public void bindBatchDownloadService() {
        Intent intent = new Intent(this, BatchDownloadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later and
        // asynchronously through onServiceConnected. Released by the unbind event or at destroy.
        batchDownloadBound = bindService(intent, batchDownloadConn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards it.
        if (batchDownloadBound) {
            unbindService(batchDownloadConn);
            batchDownloadBound = false;
        }
        super.onDestroy();
    }

    @Override
    public void notifyBookWithId(String bookId) {
        downloadBooksAdapter.notifyByBookId(bookId);
    }

    @Override
    public void showBookOnBatchDownloadingDialog() {
        // Uses a single confirm button and no cancel option.
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(this, "教辅更新中", StringUtils.loadStringRes(R.string.batch_download_msg6), "好的，我知道了", null);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
