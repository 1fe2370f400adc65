/*
 * Shows one subject's books in three collapsible lists: common (state 2), uncommon (3) and history
 * (1). It also shows shortcut rows, an energy value, a pending-homework link and a batch-download
 * badge. Clicking a list header calls setView, which records `state` and asks the presenter for
 * data. The presenter answers through refreshView, which creates that list's adapter on first use
 * and hands the rows to setData. The fields `state`, `current`, `height` and `size` are shared:
 * `state` routes later presenter callbacks to the open list, and the other three cap that list's
 * height as the app bar scrolls. The batch-download service is bound when the presenter asks and
 * unbound on an event or when the view is destroyed.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadBindCallback;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.abrustu.homepage.adapter.SubjectDetailAdapter;
import com.xh.abrustu.homepage.presenter.impl.SubjectDetailPresenter;
import com.xh.abrustu.homepage.ui.ISubjectDetailView;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.common.base.BaseFragment;
import com.xh.common.bean.SubjectInfoResponse;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.BatchDownloadProgressDialog;
import com.xh.common.widget.FontTextView;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生端主页的科目详情页面
 */
public class SubjectDetailFragment extends BaseFragment<ISubjectDetailView, SubjectDetailPresenter> implements ISubjectDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action codes that the adapters report through the item-child listener. They sit apart from
     * the small values 0–3, which the listeners route to changeState or setTop.
     */
    public static final int ACTION_DO_EXERCISE = 100;
    public static final int ACTION_GO_TO_DOWNLOAD = 101;
    public static final int ACTION_BOOKDETAIL = 102;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.iv_energy)
    ImageView ivEnergy;
    @BindView(R.id.text_energy)
    FontTextView textEnergy;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.text_book_store)
    FontTextView textBookStore;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.exam_analysis)
    RelativeLayout examAnalysis;    //考试分析
    @BindView(R.id.line_exam)
    View lineExam;                  //考试分析线条
    @BindView(R.id.errors)
    RelativeLayout errors;          //教辅错题本
    @BindView(R.id.line_knowledge)
    RelativeLayout lineKnowledge;
    @BindView(R.id.knowledge_catalogue)
    RelativeLayout knowledgeCatalogue;     //知识点目录
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.text_num)
    FontTextView textNum;
    @BindView(R.id.iv_common)
    ImageView ivCommon;
    @BindView(R.id.ll_common_more)
    FrameLayout llCommonMore;
    @BindView(R.id.recycler_common)
    RecyclerView recyclerCommon;
    @BindView(R.id.ll_nocommon)
    LinearLayout llNocommon;
    @BindView(R.id.text_num1)
    FontTextView textNum1;
    @BindView(R.id.text_translate)
    FontTextView textTranslate;     //转化为体力值
    @BindView(R.id.text_home_num)
    FontTextView textHomeNum;      //未提交作业份数
    @BindView(R.id.iv_nocommon)
    ImageView ivNocommon;
    @BindView(R.id.ll_nocommon_more)
    FrameLayout llNocommonMore;
    @BindView(R.id.recycler_nocommon)
    RecyclerView recyclerNocommon;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.text_num2)
    FontTextView textNum2;      //已删除教辅数
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.ll_history_more)
    FrameLayout llHistoryMore;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.refresh_common)
    SwipeRefreshLayout refreshCommon;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.refresh_nocommon)
    SwipeRefreshLayout refreshNocommon;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.refresh_history)
    SwipeRefreshLayout refreshHistory;


    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_empty1)
    LinearLayout llEmpty1;
    @BindView(R.id.ll_empty2)
    LinearLayout llEmpty2;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.iv_download_status)
    ImageView ivDownloadStatus;
    @BindView(R.id.tv_download_count)
    TextView tvDownloadCount;

    /**
     * Item count of the list last laid out by setData or the removal path; height * size is that
     * list's full height in pixels.
     */
    private int size;           //当前列表条目数量
    /**
     * Pixel height of one row, read from dp_140 in initView.
     */
    private int height;         //每条列表条目高度

    //2常用 3不常用 1历史使用 -1表示默认
    private int state = -1;
    /**
     * Each adapter is created on the first refreshView for its state and reused after that. An
     * adapter stays null until its list has been opened, which is why every notify method checks
     * for null.
     */
    private SubjectDetailAdapter commonAdapter, noCommonAdapter, historyAdapter;
    /**
     * The refresh layout most recently filled by setData; the app bar listener resizes only this
     * one.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until the presenter calls initBatchDownloadProgressDialog or
     * updateBatchDownloadProgressDialog; until then the download icon click does nothing.
     */
    private BatchDownloadProgressDialog downloadProgressDialog; //展示下载进度的弹窗
    /**
     * Stored by bindBatchDownloadService so that batchDownloadConn can hand it the binder once the
     * service connects.
     */
    private BatchDownloadBindCallback callback; //获取绑定批量下载服务的实例的回调

    @Override
    public SubjectDetailPresenter initPresenter() {
        return new SubjectDetailPresenter();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_subject_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The listener updates `current` from the scroll offset, and setData and the removal path
        // read `current` as the upper limit for the list's height.
        appbar.addOnOffsetChangedListener(listener);

        // max is the space left for a list with the app bar fully expanded: screen height minus
        // status bar minus dp_386. Example: a 1920 px screen with a 60 px status bar and dp_386 at
        // 579 px gives max = 1281.
        max = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // getIdentifier returns 0 when the system has no such dimension, and then no status bar
        // height is subtracted.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusbarheight = getActivity().getResources().getDimensionPixelSize(resourceId);
            max -= statusbarheight;
        }
        max -= getResources().getDimensionPixelSize(R.dimen.dp_386);
        // Starting current at max means a list filled before any scrolling is capped at the
        // expanded-bar space.
        current = max;
        // Passes the fragment arguments to the presenter before any click, refresh or event can
        // reach requestData.
        presenter.init(getArguments());
        height = getResources().getDimensionPixelOffset(R.dimen.dp_140);
        OnClickHelper.setOnClickListener(llCommon, this);
        OnClickHelper.setOnClickListener(llNocommon, this);
        OnClickHelper.setOnClickListener(llHistory, this);
        OnClickHelper.setOnClickListener(textBookStore,this);
        OnClickHelper.setOnClickListener(ivDown, this);
        OnClickHelper.setOnClickListener(textTranslate, this);

        int lineColor = ContextCompat.getColor(getActivity(), R.color.color_f1f1f1);
        recyclerCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCommon.addItemDecoration(new RecycleViewLineDecoration(lineColor, 2));
        recyclerNocommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerNocommon.addItemDecoration(new RecycleViewLineDecoration(lineColor, 2));
        recyclerHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHistory.addItemDecoration(new RecycleViewLineDecoration(lineColor, 2));

        // All three refresh layouts share this fragment as their listener, so onRefresh cannot
        // tell them apart and relies on `state` instead.
        refreshCommon.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        refreshCommon.setOnRefreshListener(this);

        refreshNocommon.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        refreshNocommon.setOnRefreshListener(this);

        refreshHistory.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        refreshHistory.setOnRefreshListener(this);

        OnClickHelper.setOnClickListener(ivMore, this);
        OnClickHelper.setOnClickListener(ivMore1, this);
        OnClickHelper.setOnClickListener(ivMore2, this);
        OnClickHelper.setOnClickListener(errors, this);
        OnClickHelper.setOnClickListener(examAnalysis, this);
        OnClickHelper.setOnClickListener(knowledgeCatalogue, this);
        showTopView();

    }


    /**
     * 设置顶部
     */
    private void showTopView() {
        // These two rows follow the module switches. The knowledge row is set later by
        // showKnowledge, which also re-runs the parent check.
        examAnalysis.setVisibility(ModuleConfigManager.getInstance().isExamAnalysisOpen() ? View.VISIBLE : View.GONE);
        lineExam.setVisibility(ModuleConfigManager.getInstance().isExamAnalysisOpen() ? View.VISIBLE : View.GONE);
        errors.setVisibility(ModuleConfigManager.getInstance().isWrongBookOpen() ? View.VISIBLE : View.GONE);
        setTopViewVisibility();
    }

    /**
     * Hides the shortcut row container, and the whole app bar with it, when none of its children
     * is visible. It must run after every change to a child's visibility.
     */
    private void setTopViewVisibility() {
        boolean visible = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible = true;
                break;
            }
        }
        parent.setVisibility(visible?View.VISIBLE:View.GONE);
        appbar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the common list by default once the host activity exists.
        initCommonData();
    }

    /**
     * 展示常用教辅数据
     * 从首页进去，需要默认展示常用教辅列表数据
     */
    @Override
    public void initCommonData() {
        // Bound views are null before binding, so a call that arrives early does nothing.
        if (llCommon != null) {
            LogUtils.d("initCommonData");
            // On the first call state is -1, so this switches to the common list and requests it.
            // If state is already 2, setView only toggles the container's expansion and sends no
            // request.
            setView(2, llCommonMore, ivCommon);
        }
    }

    /**
     * Runs on the main thread; the fragment is registered with the bus because isRegisterEventBus
     * returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg eventMsg) {
        switch (eventMsg.getAction()) {
            case "eventBookDownloadSuccess":
                // Reloads whichever list is currently selected, passing -1 if none has been opened
                // yet.
                presenter.requestData(state);
                break;
            case "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE":
                unbindBatchService();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The trailing analytics call runs after every branch, including default.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_common:
                LogUtils.d("initCommonData-ll_common");
                setView(2, llCommonMore, ivCommon);
                break;
            case R.id.ll_nocommon:
                setView(3, llNocommonMore, ivNocommon);
                break;
            case R.id.ll_history:
                setView(1, llHistoryMore, ivHistory);
                break;
            case R.id.iv_down:
                //更新，下载教辅
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.show();
                }
                break;
            case R.id.text_translate:
                //跳转到更多体力礼品兑换
                EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_REFEREE_AREA"));
                // Sends the jump event before finishing the host activity, so whatever listens for
                // it receives the request.
                getActivity().finish();
                break;
            case R.id.iv_more:
                //常用教辅，分类限制
                SelectQuestionJudgeDialog.showExamRequireTipDialog(getActivity(), v, "近期使用、添加的教辅/设置常用的教辅");
                break;
            case R.id.iv_more1:
                //不常用教辅，分类限制
                SelectQuestionJudgeDialog.showExamRequireTipDialog(getActivity(), v, "取消常用的教辅/超过30天没有使用的教辅");
                break;
            case R.id.iv_more2:
                //历史使用教辅，分类限制
                SelectQuestionJudgeDialog.showExamRequireTipDialog(getActivity(), v, "已删除的教辅/超过60天没有使用的教辅");
                break;
            case R.id.errors:
                //跳转到教辅错题本
                presenter.jumpToErrors(getActivity());
                break;
            case R.id.exam_analysis:
                //跳转考试分析
                presenter.jumpToExamAnalysis(getActivity());
                break;
            case R.id.knowledge_catalogue:
                //跳转到目录页面
                presenter.jumpToStudyInfo(getActivity());
                break;
            case R.id.text_book_store:
                //教辅书店跳转
                Intent intent =new Intent(getActivity(), BookStoreActivity.class);
                // The book store opens for the same subject that the presenter holds.
                intent.putExtra("SUBJECT_ID",presenter.getSubjectId());
                startActivity(intent);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * current is the maximum height a list may take. It equals max minus the app bar's vertical
     * offset, which is zero or negative, so the limit grows as the bar collapses: max 1281 with
     * offset -300 gives 1581.
     */
    private int current = 0;
    private int max = 0;
    /**
     * AppBarLayout滑动变化监听
     */
    private AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // An offset of 0 is skipped, so current keeps the value from the last nonzero offset
            // rather than going back to max here.
            if (verticalOffset == 0) {
                return;
            }
            current = max - verticalOffset;
            if (swipeRefreshLayout != null) {
                ViewGroup.LayoutParams params = swipeRefreshLayout.getLayoutParams();
                // Caps the list's height at the available space. Example: with height 420 and
                // current 1581, five rows (2100) give 1581 and two rows give 840.
                if (height * size > current)
                    params.height = current;
                else
                    params.height = height * size;
                swipeRefreshLayout.setLayoutParams(params);
            }
        }
    };

    /**
     * 切换显示内容
     *
     * @param flag 要切换到的列表类型
     * @param view 对应列表的容器
     * @param iv   被点击大类ImageView
     */
    private void setView(int flag, ViewGroup view, ImageView iv) {
        // Clicking the header of the list already selected only toggles its container and arrow,
        // and makes no request. A different header shows only its own container, selects only its
        // own arrow, then switches state.
        if (flag == state) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
                iv.setSelected(false);
            } else {
                view.setVisibility(View.VISIBLE);
                iv.setSelected(true);
            }
            return;
        }
        llCommonMore.setVisibility(view == llCommonMore ? View.VISIBLE : View.GONE);
        llNocommonMore.setVisibility(view == llNocommonMore ? View.VISIBLE : View.GONE);
        llHistoryMore.setVisibility(view == llHistoryMore ? View.VISIBLE : View.GONE);
        ivCommon.setSelected(ivCommon == iv);
        ivNocommon.setSelected(ivNocommon == iv);
        ivHistory.setSelected(ivHistory == iv);
        // state must be set before the request, because refreshView chooses the adapter by `state`
        // when the data comes back.
        state = flag;
        presenter.requestData(state);//点击切换获取并显示对应数据
    }


    /**
     * 用数据刷新界面
     *
     * @param data 要展示的数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshView(SubjectInfoResponse data) {
        // 显示常用、不常用及已删除教辅个数
        if (data.getCommonlyBookCount().size() == 0) {
            // A count of zero leaves the label blank instead of showing "0本", and the removal path
            // below relies on that blank.
            textNum.setText("");
        } else {
            textNum.setText(data.getCommonlyBookCount().size() + "本");
        }
        if (data.getUnCommonlyBookCount().size() == 0) {
            textNum1.setText("");
        } else {
            textNum1.setText(data.getUnCommonlyBookCount().size() + "本");
        }
        // The deleted count arrives as a number and is compared by intValue, while the other two
        // counts are list sizes.
        if (data.getDeleteBookCount().intValue() == 0) {
            textNum2.setText("");
        } else {
            textNum2.setText(data.getDeleteBookCount() + "本");
        }
        // 显示体力值
        textEnergy.setText(String.valueOf(data.getHp()));
        // The energy icon and text are disabled when hp is zero or below.
        textEnergy.setEnabled(data.getHp()>0);
        ivEnergy.setEnabled(data.getHp()>0);
        // 是否全部兑换成体力值
        if (textEnergy.getVisibility() != View.INVISIBLE) {
            // The conversion link is updated only while the energy value is shown.
            // hidePhysicalPower makes it INVISIBLE otherwise and keeps the link hidden; with hp at
            // zero the link is shown.
            textTranslate.setVisibility(data.getHp() > 0 ? View.GONE : View.VISIBLE);
        }
        // 显示未提交作业份数
        int unFinishHomeWorkCount = data.getUnFinishHomeWorkCount();
        // The label is cleared first, so a zero count leaves it blank. A non-zero count sets the
        // text and attaches the jump listener again.
        textHomeNum.setText("");
        if (unFinishHomeWorkCount == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            textHomeNum.setText(unFinishHomeWorkCount + "份作业");
            OnClickHelper.setOnClickListener(textHomeNum,v -> {
                EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
        }
        // 显示教辅列表数据
        List<BookBean> bookStudentResponseList = data.getBookStudentResponseList();
        List<BookBean> topBookDtoList = data.getTopBookDtoList();
        // Ids of the pinned books, given to whichever adapter is filled below so it can mark and
        // order them.
        List<String> tops = new ArrayList<>();
        if (!Utils.isListEmpty(topBookDtoList)) {
            for (BookBean bookBean : topBookDtoList) {
                tops.add(bookBean.getBookId());
            }
        }
        // Only the adapter for the current state receives the new rows; the other two lists keep
        // their earlier contents.
        switch (state) {
            case 1://历史使用
                if (historyAdapter == null) {
                    // Unlike the other two lists, the history adapter is not seeded here; the
                    // setData call below supplies its rows.
                    historyAdapter = new SubjectDetailAdapter(getActivity(), state);
                    historyAdapter.setOnItemChildViewClickListener((view, position, action, object) -> {
                        BookBean model = historyAdapter.getItem(position);
                        // A null item means the position no longer maps to a row. The adapter's
                        // list and the position are uploaded to the log, and the user is asked to
                        // pull to refresh.
                        if (null == model) {
                            try {
                                LogManager.getInstance().uploadLog(JsonUtil.toJsonString( historyAdapter.getList()) + "--his--" + position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showToast("下拉刷新下试试");
                            return;
                        }
                        // History rows handle only the three 100-series actions; any other action
                        // value is ignored.
                        switch (action) {
                            case ACTION_DO_EXERCISE:
                                presenter.clickOnDoExercise(getActivity(), model);
                                break;
                            case ACTION_GO_TO_DOWNLOAD:
                                goToDownload(model);
                                break;
                            case ACTION_BOOKDETAIL:
                                //点击教辅进入详情
                                presenter.jump2StudentBookDetailPage(getActivity(), model);
                                break;
                        }
                    });
                    recyclerHistory.setAdapter(historyAdapter);
                }
                setData(bookStudentResponseList, refreshHistory, llEmpty2, historyAdapter, tops);
                break;
            case 3://不常用
                if (noCommonAdapter == null) {
                    noCommonAdapter = new SubjectDetailAdapter(getActivity(), state);
                    noCommonAdapter.addList(bookStudentResponseList);
                    noCommonAdapter.setOnItemChildViewClickListener((view, position, action, object) -> {
                        BookBean model = noCommonAdapter.getItem(position);
                        if (null == model) {
                            try {
                                LogManager.getInstance().uploadLog(JsonUtil.toJsonString( noCommonAdapter.getList()) + "--no--" + position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showToast("下拉刷新下试试");
                            return;
                        }
                        switch (action) {
                            case 1:
                            case 2:
                                // Actions 1 and 2 go to changeState with the row position, and
                                // notifyView later uses that position to remove the row here.
                                presenter.changeState(model.getBookId(), action, position);
                                break;
                            case ACTION_DO_EXERCISE:
                                presenter.clickOnDoExercise(getActivity(), model);
                                break;
                            case ACTION_GO_TO_DOWNLOAD:
                                goToDownload(model);
                                break;
                            case ACTION_BOOKDETAIL:
                                //点击教辅进入详情
                                presenter.jump2StudentBookDetailPage(getActivity(), model);
                                break;
                        }
                    });
                    recyclerNocommon.setAdapter(noCommonAdapter);

                }
                setData(bookStudentResponseList, refreshNocommon, llEmpty1, noCommonAdapter, tops);
                break;
            case 2://常用
                if (commonAdapter == null) {
                    commonAdapter = new SubjectDetailAdapter(getActivity(), state);
                    commonAdapter.addList(bookStudentResponseList);
                    commonAdapter.setOnItemChildViewClickListener((view, position, action, object) -> {
                        BookBean model = commonAdapter.getItem(position);
                        if (null == model) {
                            try {
                                LogManager.getInstance().uploadLog(JsonUtil.toJsonString( commonAdapter.getList()) + "--com--" + position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showToast("下拉刷新下试试");
                            return;
                        }
                        switch (action) {
                            case 1:
                            case 3:
                                // Actions 1 and 3 go to changeState, the same as in the uncommon
                                // list.
                                presenter.changeState(model.getBookId(), action, position);
                                break;
                            case 0:
                                //置顶或取消置顶
                                List<String> ids = commonAdapter.getTops();
                                // If the book is not pinned the flag is 2, otherwise it is 1.
                                // Example: with tops [a, b], book c gives indexOf -1 and so flag
                                // 2; book a gives flag 1.
                                int flag = -1 == ids.indexOf(model.getBookId()) ? 2 : 1;
                                presenter.setTop(model.getBookId(), flag);
                                break;
                            case ACTION_DO_EXERCISE:
                                presenter.clickOnDoExercise(getActivity(), model);
                                break;
                            case ACTION_GO_TO_DOWNLOAD:
                                goToDownload(model);
                                break;
                            case ACTION_BOOKDETAIL:
                                //点击教辅进入详情
                                presenter.jump2StudentBookDetailPage(getActivity(), model);

                                break;
                        }
                    });
                    recyclerCommon.setAdapter(commonAdapter);
                }
                setData(bookStudentResponseList, refreshCommon, llEmpty, commonAdapter, tops);
                break;
        }
    }

    /**
     * 刷新列表控件
     *
     * @param list    列表数据
     * @param layout  列表外层的下拉刷新控件
     * @param empty   空数据时显示的布局
     * @param adapter 列表适配器
     * @param tops    置顶教辅id
     */
    @SuppressLint("InvalidAnalyticsViewType")
    private void setData(List<BookBean> list, SwipeRefreshLayout layout, LinearLayout empty, SubjectDetailAdapter adapter, List<String> tops) {
        // Stops the spinner first so that an empty result also ends a pull-to-refresh. The layout
        // is then recorded for the app bar listener.
        layout.setRefreshing(false);
        swipeRefreshLayout = layout;
        // With a null or empty list, only the empty layout is shown; the adapter, size and height
        // stay as they were.
        if (null == list || 0 == list.size()) {
            layout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            adapter.setTops(tops);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            size = list.size();
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // Same cap as in the app bar listener, applied with the new row count and the current
            // limit.
            if (height * size > current)
                params.height = current;
            else
                params.height = height * size;
            layout.setLayoutParams(params);
        }
    }

    /**
     * 根据教辅状态跳转到下载历史或加入下载
     */
    private void goToDownload(BookBean model) {
        // Status 1 goes to download history. Any other status starts a download, reusing the
        // dialog's existing result for this book when the dialog exists, or null otherwise.
        if (model.getStatus() == 1) {
            presenter.goToDownloadHistory(model);
        } else {
            BatchDownloadResult downloadResult = null;
            if (downloadProgressDialog != null) {
                downloadResult = downloadProgressDialog.getDownloadResult(model.getBookId());
            }
            presenter.goToDownload(model,downloadResult);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyView(int type, int position,String bookId) {
        // Called after the presenter has moved a book out of the open list. It removes the row at
        // position, takes one from this list's count and adds one to the destination's count. In
        // the common list, type 1 moves the count to the deleted label and any other type to the
        // uncommon label. In the uncommon list, type 1 goes to the deleted label and any other
        // type to the common label.
        switch (state) {
            case 1:
                // From history, the count that rises is always the common label, whatever the
                // type.
                refreshView(historyAdapter, position, refreshHistory, textNum2, textNum, llEmpty2);
                break;
            case 2:
                refreshView(commonAdapter, position, refreshCommon, textNum, 1 == type ? textNum2 : textNum1, llEmpty);
                break;
            case 3:
                refreshView(noCommonAdapter, position, refreshNocommon, textNum1, 1 == type ? textNum2 : textNum, llEmpty1);
                break;
        }
        // The book id and flag 1 are broadcast so other screens can update the book.
        EventMsg eventMsg = new EventMsg("EVENT_BOOK_BACK_TO_DESKTOP");
        eventMsg.setObject(bookId);
        eventMsg.setFlag(1);
        EventBusUtil.sendMsg(eventMsg);
    }

    @Override
    public void notifyFailed() {
        // Only the open list's spinner is stopped; its rows and counts are left unchanged.
        switch (state) {
            case 1:
                refreshHistory.setRefreshing(false);
                break;
            case 2:
                refreshCommon.setRefreshing(false);
                break;
            case 3:
                refreshNocommon.setRefreshing(false);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshView(SubjectDetailAdapter adapter, int position, SwipeRefreshLayout layout, TextView view, TextView tv, LinearLayout empty) {
        if (null == adapter) {
            return;
        }
        // When the last row is affected, the list is hidden and the empty layout is shown in place
        // of a remove call.
        if (1 == adapter.getItemCount()) {
            //最后一个删除，显示空页面
            layout.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // size is updated before the cap is applied, so later app bar scrolling uses the new
            // row count.
            size = adapter.getItemCount();
            if (height * size > current)
                params.height = current;
            else
                params.height = height * size;
            layout.setLayoutParams(params);
        }
        try {
            // Moves one off this label: "3本" parses to 3 and becomes "2本", while "1本" becomes
            // blank. A blank label makes parseInt throw, and it is left as it is.
            int num = Integer.parseInt(view.getText().toString().replace("本", ""));
            if (1 == num) {
                view.setText("");
            } else {
                view.setText((num - 1) + "本");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Adds one to the other label. A blank label makes parseInt throw, and the catch sets
            // it to "1本".
            int num = Integer.parseInt(tv.getText().toString().replace("本", ""));
            tv.setText((num + 1) + "本");
        } catch (Exception e) {
            e.printStackTrace();
            tv.setText("1本");
        }
    }


    @Override
    public void showKnowledge(boolean showKnowledge) {
        if (showKnowledge) {
            lineKnowledge.setVisibility(View.VISIBLE);
            knowledgeCatalogue.setVisibility(View.VISIBLE);
        } else {
            lineKnowledge.setVisibility(View.GONE);
            knowledgeCatalogue.setVisibility(View.GONE);
        }
        // Re-checks the container after the knowledge row changes, so the app bar hides when every
        // shortcut is gone.
        setTopViewVisibility();
    }



    @Override
    public void hidePhysicalPower(boolean hide) {
        // The energy value is shown only when the referee module is open and hide is false.
        // INVISIBLE keeps its space in the layout, and refreshView reads that state to decide on
        // the conversion link.
        if (ModuleConfigManager.getInstance().isRefereeOpen()) {
            if (!hide) {
                ivEnergy.setVisibility(View.VISIBLE);
                textEnergy.setVisibility(View.VISIBLE);
            } else {
                ivEnergy.setVisibility(View.INVISIBLE);
                textEnergy.setVisibility(View.INVISIBLE);
            }
        } else {
            ivEnergy.setVisibility(View.INVISIBLE);
            textEnergy.setVisibility(View.INVISIBLE);
        }
        textTranslate.setVisibility(View.GONE);
    }


    /**
     * 刷新数据
     */
    @Override
    public void loadData() {
        // With the common list open this reloads it. From any other state, including -1, it
        // switches to the common list through setView, which also makes the request.
        if (state == 2) {
            //获取教辅列表数据
            presenter.requestData(state);
        } else {
            initCommonData();
        }
    }

    @Override
    public void onRefresh() {
        //多个swipeRefresh共用一个onRefresh，根据state判断是点击哪个swipeRefresh而触发的刷新
        presenter.requestData(state);
    }

    @Override
    public void initBatchDownloadProgressDialog(List<BookBean> students) {
        // Built with no result map; its start button reports to onStartDownload.
        downloadProgressDialog = new BatchDownloadProgressDialog(getActivity(), students, null, this::onStartDownload);
    }

    @Override
    public void updateBatchDownloadProgressDialog(List<BookBean> students, ConcurrentHashMap<String, BatchDownloadResult> downloadResultMap) {
        // The dialog is created on first use and updated in place after that, so the same instance
        // keeps its state.
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new BatchDownloadProgressDialog(getActivity(), students, downloadResultMap, this::onStartDownload);
        } else {
            downloadProgressDialog.updateDataList(students, downloadResultMap);
        }
    }

    @Override
    public void setBatchDownload(int count, int state) {
        // The `state` parameter hides the fragment's field of the same name. States 1 and 2 show a
        // count when it is above zero, 3 shows one badge image, and any other value shows another.
        ivDownloadStatus.setVisibility(View.GONE);
        switch (state) {
            case 1:
            case 2:
                if (count > 0) {
                    tvDownloadCount.setText(count + "");
                    tvDownloadCount.setVisibility(View.VISIBLE);
                } else {
                    tvDownloadCount.setVisibility(View.GONE);
                }
                break;
            case 3:
                tvDownloadCount.setVisibility(View.GONE);
                ivDownloadStatus.setImageResource(R.mipmap.badge_big_two);
                ivDownloadStatus.setVisibility(View.VISIBLE);
                break;
            default:
                ivDownloadStatus.setImageResource(R.mipmap.badge_big_three);
                ivDownloadStatus.setVisibility(View.VISIBLE);
                tvDownloadCount.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 下载弹窗中选择新教辅版本更新完成，点击开始按钮后的回调
     *
     * @param downloadList 用户选中的需要更新教辅下载结果的数据
     */
    public void onStartDownload(List<BatchDownloadResult> downloadList) {
        // Passes the user's selection to the presenter, which creates the download tasks.
        presenter.createNewDownloadTasks(downloadList);
    }

    @Override
    public void bindBatchDownloadService(BatchDownloadBindCallback callback) {
        // The callback must be stored before bindService, because onServiceConnected reads it.
        // BIND_AUTO_CREATE starts the service if it is not already running.
        this.callback = callback;
        Intent batchDownloadIntent = new Intent(getActivity(), BatchDownloadService.class);
        getActivity().bindService(batchDownloadIntent, batchDownloadConn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection batchDownloadConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("BATCH_DOWNLOAD", "批量下载服务已绑定");
            // The cast requires the service to return its own BatchDownloadBinder, which is a
            // local in-process binding.
            BatchDownloadService.BatchDownloadBinder downloadBinder = (BatchDownloadService.BatchDownloadBinder) service;
            if (callback != null) {
                callback.onBindSuccess(downloadBinder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("BATCH_DOWNLOAD", "批量下载服务连接中断");
            presenter.onServiceUnbind();
        }
    };

    @Override
    public void notifyBook(String s, Integer type) {
        // type uses the same numbering as `state`: 1 history, 2 common, 3 uncommon. A null type
        // refreshes all three lists.
        if (type != null) {
            switch (type) {
                case 1:
                    if (historyAdapter != null) {
                        historyAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (noCommonAdapter != null) {
                        noCommonAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else {
            notifyAllData();
        }
    }


    @Override
    public void notifyAllData() {
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        if (noCommonAdapter != null) {
            noCommonAdapter.notifyDataSetChanged();
        }
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyBatchProgressAll(String s) {
        if (downloadProgressDialog != null) {
            downloadProgressDialog.notifyAllData(s);
        }
    }

    @Override
    public void showDiskSpaceNotEnoughDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(getActivity(), null, "磁盘空间不足，请先清理", "去清理", (which, cancel) -> {
            Intent intent = new Intent(getActivity(), ClearActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void showBatchDownloadFailureDialog() {
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), "教辅更新失败", StringUtils.loadStringRes(R.string.batch_download_msg4), "好的，我知道了", null);
    }

    @Override
    public void showBatchDownloadingDialog() {
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), "教辅更新中", StringUtils.loadStringRes(R.string.batch_download_msg5), "好的，我知道了", null);
    }

    @Override
    public void showAddBookToDownloadTaskToast() {
        CustomToastUtil.showInfoToast("已加入更新队列");
    }

    @Override
    public void notifyTops(String bookId, int flag) {
        if (commonAdapter != null) {
            // Only the common list shows pins, so only its adapter is updated; the flag is then
            // passed on to the desktop event.
            commonAdapter.setTop(bookId);
            commonAdapter.notifyDataSetChanged();
        }
        //置顶成功后需要在书架刷新
        EventMsg eventMsg = new EventMsg("EVENT_BOOK_BACK_TO_DESKTOP");
        eventMsg.setObject(bookId);
        eventMsg.setFlag(flag);
        EventBusUtil.sendMsg(eventMsg);
    }

    @Override
    public void addBookDownloadResultToDialog(BatchDownloadResult bookDownloadResult) {
        if (downloadProgressDialog != null) {
            downloadProgressDialog.addBookDownloadResult(bookDownloadResult);
        }
    }

    @Override
    public void downLoadHistory(String bookId) {
        // Finds the first history row with this book id and reuses notifyView to remove it. With
        // state 1, that lowers the history count and raises the common count.
        if (historyAdapter == null) {
            return;
        }
        List<BookBean> list = historyAdapter.getList();
        if (Utils.isListEmpty(list)) {
            return;
        }
        // The local size hides the field; the field stays unchanged until notifyView resizes the
        // list.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getBookId().equals(bookId)) {
                notifyView(2, i, null);
                return;
            }
        }
    }

    @Override
    public void updateBookResultStatusInDialog(String bookId) {
        if (downloadProgressDialog != null) {
            downloadProgressDialog.updateBookResultType(bookId);
        }
    }

    @Override
    public void removeBookFromDialog(String bookId) {
        if (downloadProgressDialog != null) {
            downloadProgressDialog.removeBookResult(bookId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind made through the activity, so the connection does not
        // outlive this view.
        unbindBatchService();
        //隐藏加载进度框
        hideProgress();
    }

    private void unbindBatchService() {
        if (getActivity() != null && presenter != null) {
            try {
                // unbindService throws when the connection is not bound, and the catch absorbs
                // that. In that case presenter.onServiceUnbind is skipped, so the presenter is
                // told only after a real unbind.
                getActivity().unbindService(batchDownloadConn);
                presenter.onServiceUnbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
