/*
 * Activity showing one homework's detail: an optional summary head, a subject-specific title row,
 * a pull-to-refresh list of the student's attempt records and a button to start the homework. Data
 * work is delegated to HomeWorkDetailPresenter; the activity implements IHomeWorkDetailView, whose
 * callbacks update the head, list and button. Each onResume refreshes book status and reloads the
 * list, showing the swipe spinner and a progress dialog until the success or failure callback
 * hides them. List-item clicks and uploads arrive as EventBus messages handled on the main thread,
 * while head clicks arrive through OnSummaryClickListener.
 */
package com.xh.abrustu.homework.ui.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.homework.adapter.AbstractHomeWorkDoingRecordAdapter;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.presenter.impl.HomeWorkDetailPresenter;
import com.xh.abrustu.homework.ui.IHomeWorkDetailView;
import com.xh.abrustu.homework.ui.homeworkhead.HeadViewFactory;
import com.xh.abrustu.homework.ui.homeworkhead.HomeworkHeadView;
import com.xh.abrustu.homework.ui.homeworkhead.HomeworkSumFacProducer;
import com.xh.abrustu.homework.ui.homeworkhead.OnSummaryClickListener;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.SelectQuestionJudgeDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkDetailActivity extends BaseActivity<IHomeWorkDetailView, HomeWorkDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, IHomeWorkDetailView, View.OnClickListener, OnSummaryClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_doing_time)
    TextView tvDoingTime;
    @BindView(R.id.tv_do_home_work)
    TextView tvDoHomeWork;
    @BindView(R.id.layout_homework_summary)
    LinearLayout layoutHomeworkSummary;
    @BindView(R.id.list_do_home_work_record)
    BaseRecycleView listDoHomeWorkRecord;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_do_home_work)
    LinearLayout layoutDoHomeWork;

    @BindView(R.id.tv_redo_title)
    TextView tvRedoTitle;
    @BindView(R.id.layout_title_container)
    LinearLayout layoutTitleContainer;

    /**
     * Empty-state header, inflated on the first call to onNoDoingHomeWorkRecord and reused on
     * later calls; removeEmptyView does nothing while it is still null.
     */
    View noDoingHomeWorkRecordsLayout;

    /**
     * Summary head built from the intent extras; it stays null when there are no extras or no
     * factory matches them, so every method that uses it checks for null first.
     */
    private HomeworkHeadView headSummaryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewUtils.initSystemBar(this, ContextCompat.getColor(this, R.color.color_title_bg));
        super.onCreate(savedInstanceState);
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
    public void initView() {
        // The intent is handed to the presenter before the title layout and the adapter are
        // requested from it.
        presenter.handleExtras(getIntent());
        initHomeWorkTitleLayout();
        initAdapter();
        listDoHomeWorkRecord.setLayoutManager(new LinearLayoutManager(this));
        listDoHomeWorkRecord.addItemDecoration(new RecycleViewLineDecoration(ContextCompat.getColor(this, R.color.list_view_divider)));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh));

        // The head is optional: with no extras, or when the producer returns no factory, the
        // summary area stays empty and headSummaryView stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            HomeworkSumFacProducer producer = new HomeworkSumFacProducer();
            HeadViewFactory headViewFactory = producer.getHeadViewFactory(bundle);
            if (headViewFactory != null) {
                headSummaryView = headViewFactory.getHeadView(this, bundle);
                layoutHomeworkSummary.addView(headSummaryView.getView());
                // The activity is the head's listener; its callbacks are
                // onHomeworkAssignRangeClick and onDownloadBtnClick below.
                headSummaryView.setClickListener(this);
            }
        }
    }

    /**
     * No adapter reference is kept here; the refresh callbacks fetch it again through
     * getAdapterBySubject, so data goes to whatever instance that call returns.
     */
    private void initAdapter() {
        AbstractHomeWorkDoingRecordAdapter adapter = presenter.getAdapterBySubject();
        listDoHomeWorkRecord.setAdapter(adapter);
    }


    private void initHomeWorkTitleLayout() {
        layoutTitleContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a non-null root attaches the layout and returns the root, so the lookups
        // below search the whole title container.
        View titleView = inflater.inflate(presenter.getHomeWorkTitleLayout(), layoutTitleContainer);

        TextView tvTitleItem = titleView.findViewById(R.id.tv_title_question_count);
        // A title layout without a question-count view skips every later adjustment, including
        // hiding the done count.
        if (tvTitleItem == null) {
            return;
        }
        // The question count shows only for spelling or Chinese-basic homework.
        if (presenter.isSpellWord() || presenter.isChineseBasic()) {
            tvTitleItem.setVisibility(View.VISIBLE);
        } else {
            tvTitleItem.setVisibility(View.GONE);
        }

        // Wrong-repository homework hides the done count when the layout has one.
        if (presenter.isWrongRepositoryHomework()) {
            View tvDoneNum = titleView.findViewById(R.id.tv_done_num);
            if (tvDoneNum == null) {
                return;
            }
            tvDoneNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDownloadButtonVisibility(boolean[] data) {
        if (headSummaryView != null) {
            // Only the first two flags are read and boxed for the head, so the array needs at
            // least two elements whenever a head exists.
            Boolean[] param = {data[0], data[1]};
            headSummaryView.updateDownloadBtnStatus(param);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen rechecks book availability and reloads the list;
        // setRefreshing(true) does not call the refresh listener, so onRefresh is invoked
        // explicitly.
        if (presenter != null) {
            presenter.refreshBookExistStatus();
        }
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void updateHomeworkRange() {
        if (headSummaryView != null) {
            headSummaryView.updateHomeworkRange();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_work_detail;
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public HomeWorkDetailPresenter initPresenter() {
        return new HomeWorkDetailPresenter();
    }

    @Override
    public void showGrayHead() {
        // Greys the status bar, toolbar and summary area together, posted on the decor view to run
        // 100 ms later.
        getWindow().getDecorView().postDelayed(() -> {
            int color = getResources().getColor(R.color.color_c3c3c3);
            HomeWorkDetailActivity.this.setStatusBarColor(color);
            toolbar.setBackgroundColor(color);
            layoutHomeworkSummary.setBackgroundColor(color);
        }, 100);
    }

    @Override
    public void setRedoMode() {
        tvRedoTitle.setVisibility(View.VISIBLE);
        listDoHomeWorkRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listDoHomeWorkRecord == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) listDoHomeWorkRecord.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                Integer titlePosition = presenter.getAdapterBySubject().getTitleLayoutPosition();
                if (titlePosition != null && firstVisibleItemPosition >= titlePosition) {
                    tvRedoTitle.setText("原做题记录");
                } else {
                    tvRedoTitle.setText("重做记录");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        switch (msg.action) {
            case "eventBookDownloadSuccess":
                presenter.refreshOnBookDownload();
                break;

            case "homeWorkDoingRecordItemClick":
            case "homeWorkDoingRecordEnglishItemClick":
                StudentGameBean gameBean = (StudentGameBean) msg.getObject();
                SelectQuestionJudgePresenter selectQuestionJudgePresenter = new SelectQuestionJudgePresenter();
                // Knowledge and wrong-repository books count as available without a local check.
                // Any other book must exist locally to open the report page; otherwise the
                // un-downloaded-book dialog is shown instead.
                boolean bookDownloaded = BookUtil.isKnowledge(gameBean.getBookId()) || BookUtil.isWrongRepository(gameBean.getBookId());
                if (bookDownloaded || selectQuestionJudgePresenter.judgeBookLocalExist(gameBean.getBookId())) {
                    presenter.jump2SchoolReportPage(this, gameBean);
                } else {
                    selectQuestionJudgePresenter.showUnDownloadBookDialog(this, gameBean.getBookId());
                }
                break;

            // The general and English upload actions behave the same, uploading the single attempt
            // carried by the message.
            case "homeWorkDoingRecordUploadItemClick":
                gameBean = (StudentGameBean) msg.getObject();
                presenter.uploadOneGame(gameBean);
                break;

            case "homeWorkDoingRecordEnglishUploadItemClick":
                gameBean = (StudentGameBean) msg.getObject();
                presenter.uploadOneGame(gameBean);
                break;
            case "KEY_EVENT_ON_DATA_VERSION_CHECK_FAILED":
                // Only an Integer audit status of 2 shows the update-app dialog; other values or
                // payload types are ignored.
                if (msg.object instanceof Integer) {
                    int auditStatus = (int) msg.object;
                    if (auditStatus == 2) {
                        onDataVersionCheckUnapproved();
                    }
                }
                break;

            case "KEY_FINISH_HOME_WORK":
                // A finished homework only updates the finish count here; the list itself is
                // reloaded on the next onResume.
                presenter.refreshFinishCount();
                break;
        }
    }

    @Override
    public void onRefresh() {
        showProgressBar();
        presenter.refreshHomeWorkQuestionList();
    }

    @Override
    public void setHomeworkTitle(String title) {
        tvTimes.setText(title);
    }

    @Override
    public void setCreateTime(String time) {
        tvDoingTime.setText(time);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onRefreshHomeWorkQuestionListSuccess(List<StudentGameBean> list) {
        hideProgressBar();
        // If the swipe layout is null, only the dialog is hidden and the list is left untouched.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        AbstractHomeWorkDoingRecordAdapter adapter = presenter.getAdapterBySubject();
        // The title layout resource goes to the adapter on every fill together with the new list,
        // and then the whole list is redrawn.
        adapter.setGameTitleHeadResId(presenter.getHomeWorkTitleLayout());
        adapter.setListBeanList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshHomeWorkQuestionListFailed(RequestFailBean bean, List<StudentGameBean> list) {
        hideProgressBar();
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // The failure is reported first, but a non-empty list still replaces the adapter data;
        // when Utils.isListEmpty reports it empty, the old rows stay.
        httpFailed(bean);

        if (Utils.isListEmpty(list)) {
            return;
        }

        AbstractHomeWorkDoingRecordAdapter adapter = presenter.getAdapterBySubject();
        adapter.setGameTitleHeadResId(presenter.getHomeWorkTitleLayout());
        adapter.setListBeanList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoDoingHomeWorkRecord() {
        if (listDoHomeWorkRecord == null) {
            return;
        }
        if (noDoingHomeWorkRecordsLayout == null) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflating with the decor view as root but attachToRoot false only resolves layout
            // params; the view is then added as a list header instead.
            noDoingHomeWorkRecordsLayout = inflater.inflate(R.layout.layout_no_doing_home_work_record, decorView, false);
        }
        listDoHomeWorkRecord.addHeadView(noDoingHomeWorkRecordsLayout);
    }

    @Override
    public void removeEmptyView() {
        if (listDoHomeWorkRecord == null) {
            return;
        }
        // Does nothing until the empty view has been created once.
        if (noDoingHomeWorkRecordsLayout != null) {
            listDoHomeWorkRecord.removeHeadView(noDoingHomeWorkRecordsLayout);
        }
    }

    @Override
    public void refreshDoHomeWork(boolean unDone, String title) {
        // Unfinished homework gets a white-filled button with primary-coloured text; otherwise the
        // button is blue-filled with white text.
        if (unDone) {
            tvDoHomeWork.setBackgroundResource(R.drawable.bg_corner_blue_inner_white);
            tvDoHomeWork.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvDoHomeWork.setBackgroundResource(R.drawable.bg_corner_blue_inner_blue);
            tvDoHomeWork.setTextColor(getResources().getColor(R.color.white));
        }
        tvDoHomeWork.setText(title);
    }

    @Override
    public void setDoHomeWorkLayoutVisible(boolean visible) {
        if (layoutDoHomeWork == null) {
            return;
        }
        layoutDoHomeWork.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshPageWhenUploaded() {
        onRefresh();
    }

    @OnClick(R.id.tv_do_home_work)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_do_home_work) {
            HomeWorkResBean introduction = presenter.generateParamForCheck();
            // When the presenter can build no homework parameter, a "homework not found" error
            // toast is shown and no page opens.
            if (introduction == null) {
                CustomToastUtil.showErrorToast("未查找到作业");
                return;
            }
            presenter.jump2DoExercisePage(this, introduction);
        }
    }

    @Override
    public void onHomeworkAssignRangeClick() {
        // Head callback that forwards to the presenter's homework-range screen.
        presenter.startHomeWorkRangeActivity(this);
    }

    @Override
    public void onDownloadBtnClick() {
        // Head callback for the download button, forwarded to the presenter with this activity.
        presenter.downloadBook(this);
    }

    /**
     * Shows a dialog with no cancel option, using the need_update_app title and the
     * update-before-practice hint; its confirm callback does nothing beyond closing.
     */
    public void onDataVersionCheckUnapproved() {
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(this, getString(R.string.need_update_app)
                , getString(R.string.hint_need_update_before_practice),
                getString(R.string.use_limit_ok_I_know), (dialog, which) -> {

                });
    }

}
