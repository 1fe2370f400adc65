/*
 * Drives the student home screen as the view half of a presenter pair: it shows the book list,
 * profile stats, the PK entry timer, the wrong-question and growth entries and the batch-download
 * status and dialogs, and the presenter calls back into it through IHomePageView. Control comes in
 * from four places: view clicks, EventBus EventMsg actions handled on the main thread, a broadcast
 * receiver registered on the host activity, and PkHomeTimerHelper timer callbacks. Several of
 * these only set flags (needGetUserInfo, refreshOnResume, isCheckAncientWeekFinishPop), which
 * exeNet and onResume later use and clear. The batch-download service is bound on request and
 * unbound when the view is destroyed. Its binder reaches the presenter through the stored
 * BatchDownloadBindCallback.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.abrustu.ancient.bean.AncientWeekFinishPopBean;
import com.xh.abrustu.ancient.callback.OnDialogConfirmCallback;
import com.xh.abrustu.ancient.dialog.AncientProseExcitationDialog;
import com.xh.abrustu.batchdownload.BatchDownloadBindCallback;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.abrustu.competition.helper.CptRecoverDataHelper;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.abrustu.homepage.SubscriptionView;
import com.xh.abrustu.homepage.adapter.SubjectPageListAdapter;
import com.xh.abrustu.homepage.presenter.impl.HomePagePresenter;
import com.xh.abrustu.homepage.ui.IHomePageView;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.abrustu.networkapi.entity.SubscribeEntity;
import com.xh.abrustu.pk.bean.PkStatusBean;
import com.xh.abrustu.pk.helper.PkHomeTimerHelper;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.abrustu.task.TaskRouter;
import com.xh.abrustu.wrongquestion.WrongQuestionActivity;
import com.xh.abrustu.wrongquestion.WrongQuestionRouter;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseFragment;
import com.xh.common.base.XHApplication;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.tableBean.AncientInfoDto;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.helper.ConfigHelper;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.BatchDownloadProgressDialog;
import com.xh.common.widget.FontTextView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment<IHomePageView, HomePagePresenter> implements IHomePageView, SwipeRefreshLayout.OnRefreshListener,
        PkHomeTimerHelper.OnTimerChangedListener {

    /**
     * EventMsg action handled in onMsgEvent: it rebinds the batch-download service through the
     * presenter and marks the page to refresh on the next resume.
     */
    public static final String EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED = "EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED";

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.img_credit_rating)
    ImageView mImgCreditRating;
    @BindView(R.id.txt_topic_num_statistics)
    FontTextView mTxtTopicNumStatistics;
    @BindView(R.id.txt_energy_num)
    FontTextView mTxtEnergyNum;
    @BindView(R.id.txt_topic_num_today)
    FontTextView txtTopicNumToday;
    @BindView(R.id.layout_exam_test)
    ViewGroup examTest;
    @BindView(R.id.iv_badge)
    ImageView ivBadge;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.txt_name)
    FontTextView mTxtName;
    @BindView(R.id.iv_timer)
    ImageView mIvTimer;
    @BindView(R.id.tv_timer)
    TextView mTvTimer;

    @BindView(R.id.layout_download)
    View layoutDownload;
    @BindView(R.id.iv_download_status)
    ImageView ivDownloadStatus;
    @BindView(R.id.tv_download_status)
    TextView tvDownloadStatus;
    @BindView(R.id.tv_download_count)
    FontTextView tvDownloadCount;

    @BindView(R.id.ic_pk)
    ImageView icPk;
    @BindView(R.id.layout_pk)
    ViewGroup layoutPk;
    @BindView(R.id.rl_timer)
    ViewGroup mRlTimer;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.rl_praise)
    ViewGroup rlPraise;
    @BindView(R.id.rl_task_score)
    ViewGroup rlTaskScore;
    @BindView(R.id.txt_task_score)
    FontTextView txtTaskScore;
    @BindView(R.id.layout_wrong_question)
    ViewGroup layoutWrongQuestion;
    @BindView(R.id.iv_growth_dot)
    ImageView growthNewsImage;
    @BindView(R.id.txt_praise)
    FontTextView txtPraise;

    @BindView(R.id.layout_growth_list)
    ViewGroup layoutGrowthList;
    @BindView(R.id.layout_book_store)
    View mLayoutBookStore;

    /**
     * Lazily resolved in showEmptyView the first time the empty state is needed; null until then.
     */
    ViewStub mStubEmptyView;

    /**
     * Inflated once from mStubEmptyView and reused afterwards, so its reason text is set only on
     * that first inflation.
     */
    View mEmptyView;

    /**
     * Created in initRecycleView; refreshPage, getAdapterList and the notifyItem methods
     * dereference it, so initRecycleView must run before any of them.
     */
    private SubjectPageListAdapter mAdapter;
    /**
     * Registered on the host activity in initView and unregistered in onDestroy.
     */
    private GetUserInfoReceiver getUserInfoReceiver;
    /**
     * Stored by bindBatchDownloadService and handed the binder when batchDownloadConn connects; if
     * it is null, a connection is made but nobody receives the binder.
     */
    private BatchDownloadBindCallback callback;
    /**
     * Header view for the ancient-prose info in the recycler; notifyHead creates, updates or drops
     * it, and null means no such header is attached.
     */
    private SubscriptionView subscription;
    /**
     * Exists only after initBatchDownloadProgressDialog or updateBatchDownloadProgressDialog;
     * until then the download entry click and the progress callbacks do nothing.
     */
    private BatchDownloadProgressDialog progressDialog;
    /**
     * Cached hint dialog; showBatchDownloadDialog builds it once and only re-shows it afterwards.
     */
    private Dialog batchDownloadHintDialog;
    /**
     * Set by the KEY_GET_USER_INFO broadcast and consumed by exeNet, which refetches user info
     * once and clears it.
     */
    private boolean needGetUserInfo = false;
    /**
     * Latest status from the PK timer; null until the first onTimerChanged, and checked by
     * nextPkHomePage for an existing match.
     */
    private PkStatusBean pkStatusBean;
    /**
     * Last timer code from onTimerChanged. It starts at 0, so before any callback nextPkHomePage
     * treats the entry as open.
     */
    private int state;
    /**
     * Set by several EventMsg actions and consumed once by onResume to refetch user info.
     */
    private boolean refreshOnResume;

    @Override
    protected void getBundleData() {

    }


    @Override
    public int layoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sizes the view1 spacer to the system status-bar height. When the platform resource id is 0
     * (not found), the spacer keeps its layout size.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int id = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int size = getActivity().getResources().getDimensionPixelSize(id);
            view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    size));
        }
    }

    /**
     * Does work only when an event asked for a refresh. The flag is cleared even when presenter is
     * null, so that refresh request is dropped rather than retried.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            if (presenter != null) {
                presenter.getUserInfo(true);
                // Only the ACTION_TASK_UPDATE_HOME_PAGE event sets this, so the weekly-finish
                // check runs once per such event.
                if (isCheckAncientWeekFinishPop) {
                    presenter.checkAncientWeekFinishPop();
                    isCheckAncientWeekFinishPop = false;
                }
            }
            refreshOnResume = false;
        }
    }

    /**
     * Order matters: the presenter is initialised first, the receiver and the recycler adapter
     * exist before presenter.loadData, and the timer listener is registered before checkCanPk so
     * its first result reaches onTimerChanged.
     */
    @Override
    public void initView() {
        presenter.init();
        initViewStatus();
        registerBroadcastReceiver();
        initRecycleView();
        // Kept hidden until setCreditRating decides its visibility from the referee module switch.
        mImgCreditRating.setVisibility(View.GONE);
        presenter.loadData();
        mTvTimer.setText("");
        mTvTimer.setVisibility(View.GONE);
        examTest.setVisibility(ConfigHelper.hasEpa() ? View.VISIBLE : View.GONE);
        CommonApiImpl.getCommonApi().microService(new AbstractOnApiListener<List<MicroEntity>>() {
            @Override
            public void onSuccess(List<MicroEntity> microEntities) {
                // A null list from the API is stored as an empty list, so the stored micro list is
                // never set to null here; on error the stored list is left as it was.
                PaperDBManager.updateMicroList(microEntities == null ? new ArrayList<>() : microEntities);
            }

            @Override
            public void onError(RequestFailBean errorBean) {

            }
        });
        // Paired with removeTimerChangedListener in onDestroy; without that removal the singleton
        // helper would keep calling this fragment.
        PkHomeTimerHelper.getInstance().addTimerChangedListener(this);
        PkHomeTimerHelper.getInstance().checkCanPk();
        new CptRecoverDataHelper().checkMatchConnection(getActivity(), null);
        // With the referee module off, the HP value block is hidden for the fragment's whole life;
        // nothing here shows it again.
        if (!ModuleConfigManager.getInstance().isRefereeOpen()) {
            RelativeLayout layoutHpValue = mRootView.findViewById(R.id.layout_hp_value);
            layoutHpValue.setVisibility(View.GONE);
        }
    }

    /**
     * Applies module switches to the entries. The growth red dot is only ever turned on here, and
     * clicking the growth entry is what hides it.
     */
    private void initViewStatus() {
        rlPraise.setVisibility(ModuleConfigManager.getInstance().isRankOpen() ? View.VISIBLE : View.GONE);
        layoutWrongQuestion.setVisibility(ModuleConfigManager.getInstance().isWrongBookOpen() ? View.VISIBLE : View.GONE);
        boolean growListOpen = ModuleConfigManager.getInstance().isGrowListOpen();
        rlTaskScore.setVisibility(growListOpen ? View.VISIBLE : View.GONE);
        layoutGrowthList.setVisibility(growListOpen ? View.VISIBLE : View.GONE);
        if (PreferenceUtil.isShowNews()) {
            growthNewsImage.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded only when a user is logged in; otherwise the image view keeps its
        // layout default.
        if (UserManager.getInstance().getUser() != null) {
            KotlinUtils.setImageAvatar(mProfileImage, UserManager.getInstance().getAvatarPath(), UserManager.getInstance().getAvatarMd5(), true);
        }
    }

    /**
     * An empty or null url makes the badge INVISIBLE rather than GONE, so it still takes its space
     * in the layout.
     */
    @Override
    public void loadBadge(String url) {
        if (!TextUtils.isEmpty(url)) {
            ivBadge.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithBox(url, ivBadge, null, true);
        } else {
            ivBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces whatever avatar initViewStatus loaded with a bundled judge portrait.
     */
    @Override
    public void setJudgePortraits() {
        Glide.with(getActivity()).load(R.mipmap.img_judge_portraits).into(mProfileImage);
    }

    /**
     * Listens for the app's own KEY_GET_USER_INFO action, which onMsgEvent also sends after an
     * exercise starts, and for the system date change.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("KEY_GET_USER_INFO");
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        getUserInfoReceiver = new GetUserInfoReceiver();
        getActivity().registerReceiver(getUserInfoReceiver, filter);
    }

    /**
     * Skipped if the fragment is already detached; registration happened on the activity, so only
     * that activity can unregister it.
     */
    private void unregisterBroadcastReceiver() {
        if (getActivity() != null && getUserInfoReceiver != null) {
            getActivity().unregisterReceiver(getUserInfoReceiver);
        }
    }


    /**
     * Description:用户信息以及书本信息发生改变,重新获取数据更新列表
     */
    private class GetUserInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a date change the PK availability is rechecked at once, but only while the page
            // is visible. Other actions just mark user info as stale for the next exeNet.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                if (isVisibleToUser()) {
                    PkHomeTimerHelper.getInstance().checkCanPk();
                }
            } else {
                needGetUserInfo = true;
            }
        }
    }

    /**
     * The adapter is installed here, and notifyHead later casts mRecyclerView.getAdapter() to
     * SwipeAdapterWrapper.
     */
    private void initRecycleView() {
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        //配置RecycleView
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SubjectPageListAdapter(getContext());
        //加载View
        mAdapter.setLoadMoreView(View.inflate(getActivity(), R.layout.empty, null));
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Refetches user info only when the receiver flagged it, then always rechecks PK availability.
     */
    @Override
    public void exeNet() {
        super.exeNet();
        if (presenter != null && needGetUserInfo) {
            //重新获取一遍UserInfo信息
            presenter.getUserInfo(true);
            needGetUserInfo = false;
        }
        PkHomeTimerHelper.getInstance().checkCanPk();
    }


    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter();
    }


    /**
     * One handler for every clickable entry; iv_timer and layout_pk both lead to nextPkHomePage.
     */
    @OnClick({R.id.iv_timer, R.id.layout_pk, R.id.layout_book_store, R.id.layout_wrong_question, R.id.layout_exam_test, R.id.layout_download, R.id.layout_growth_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_timer:
            case R.id.layout_pk:
                nextPkHomePage();
                break;
            case R.id.layout_book_store:
                startActivity(new Intent(getActivity(), BookStoreActivity.class));
                break;
            case R.id.layout_wrong_question:
                showProgress();
                // Status 0 opens the in-app wrong-question page, while 1 and 2 route to the
                // wrong-question app home with false or true. Any other status only hides the
                // progress.
                UserApiImpl.getUserApi().getSubscribeStatus(new AbstractOnApiListener<SubscribeEntity>() {

                    @Override
                    public void onSuccess(SubscribeEntity subscribeEntity) {
                        hideProgress();
                        if (subscribeEntity.getSubscribeStatus() == 0) {
                            startActivity(new Intent(getActivity(), WrongQuestionActivity.class));

                        } else if (subscribeEntity.getSubscribeStatus() == 1) {
                            WrongQuestionRouter.nextWrongAppHome(getActivity(), false);
                        } else if (subscribeEntity.getSubscribeStatus() == 2) {
                            WrongQuestionRouter.nextWrongAppHome(getActivity(), true);
                        }
                    }

                    @Override
                    public void onError(RequestFailBean errorBean) {
                        // Exceptions from hiding progress or reporting the failure are caught and
                        // printed, so the callback itself never throws.
                        try {
                            hideProgress();
                            Utils.httpFailed(getActivity(), errorBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.layout_exam_test:
                startActivity(new Intent(getActivity(), ExamAnalysisActivity.class));
                break;
            case R.id.layout_download:
                // With no progress dialog built yet, the click does nothing.
                // showBatchDownloadDialog's confirm button relies on this click to open the
                // dialog.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.layout_growth_list:
                // The first visit after news arrives hides the red dot and updates the stored news
                // flag, so the dot stays hidden until PreferenceUtil reports news again.
                if (PreferenceUtil.isShowNews()) {
                    growthNewsImage.setVisibility(View.GONE);
                    PreferenceUtil.updateShowNews();
                }
                TaskRouter.nextGrowthList(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * An existing match always goes straight to the PK home. Otherwise only timer states 0 and -4
     * continue, for example state -2 returns silently, and a fast repeat click is dropped before
     * the presenter verifies homework.
     */
    private void nextPkHomePage() {
        if (pkStatusBean != null && pkStatusBean.isExistMatch()) {
            PkRouter.nextHomePk(getActivity());
            return;
        }
        if (state != 0 && state != -4) {
            return;
        }
        if (Utils.isFastDoubleClickForSecond()) {
            //防快速点击
            return;
        }
        presenter.verifyHomeWork(getActivity());
    }

    /**
     * Sorts the caller's list in place by subject id ascending, so ids 3, 1, 2 become 1, 2, 3. It
     * then stops the refresh spinner and shows the empty view for a null or empty list.
     */
    @Override
    public void refreshPage(List<StudentSubjectDto> mBookList) {
        if (mBookList != null && mBookList.size() > 0) {
            Collections.sort(mBookList, (o1, o2) -> o1.getSubjectId().compareTo(o2.getSubjectId()));
        }
        mRefreshLayout.setRefreshing(false);
        mAdapter.setList(mBookList);
        mAdapter.notifyDataSetChanged();
        boolean isEmpty = Utils.isListEmpty(mBookList);
        mRecyclerView.loadMoreFinish(isEmpty, true);
        // This exact reason text is what showEmptyView matches to attach the retry click; any
        // other reason gets the exit-dialog click.
        showEmptyView(isEmpty, "加载书本失败，请刷新页面");
    }

    /**
     * Receives EventMsg posts on the main thread because isRegisterEventBus returns true. Each
     * case reads the action string, and object or tag only where that case needs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg message) {
        switch (message.getAction()) {
            case "EVENT_ACTION_GO_TO_DOWNLOAD":
                if (message.getObject() instanceof BookBean) {
                    BookBean bookBean = (BookBean) message.getObject();
                    // Passes the download result the progress dialog already tracks for this book
                    // id, or null when there is no dialog or no entry.
                    BatchDownloadResult result = null;
                    if (progressDialog != null) {
                        result = progressDialog.getDownloadResult(bookBean.getBookId());
                    }
                    presenter.goToDownload(getActivity(), bookBean, message.getTag(), result);
                }
                break;
            case "EVENT_ACTION_DO_EXERCISE":
                if (message.getObject() instanceof BookBean) {
                    BookBean bookBean = (BookBean) message.getObject();
                    // The broadcast loops back to GetUserInfoReceiver and sets needGetUserInfo, so
                    // the next exeNet refetches user info after the exercise.
                    XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
                    presenter.clickOnDoExercise(getActivity(), bookBean);
                }
                break;
            case "EVENT_ACTION_JUMP_TO_BOOK_DETAIL":
                if (message.getObject() instanceof BookBean) {
                    BookBean bookBean = (BookBean) message.getObject();
                    presenter.jump2StudentBookDetailPage(getActivity(), bookBean);
                }
                break;
            // No break here, on purpose of the code's flow: this case sets the weekly-pop flag and
            // then falls into the next case, which sets refreshOnResume, so onResume both
            // refetches and checks the pop.
            case "ACTION_TASK_UPDATE_HOME_PAGE":
                isCheckAncientWeekFinishPop = true;
            case "eventBookDownloadSuccess":
                refreshOnResume = true;
                break;
            case "EVENT_BOOK_BACK_TO_DESKTOP":
                refreshOnResume = true;
                // The topic check runs only when the object is a String. refreshOnResume is set
                // either way.
                if (message.getObject() != null && message.getObject() instanceof String) {
                    presenter.checkTopic((String) message.getObject(), message.getFlag());
                }
                break;
            case "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE":
                unbindBatchService();
                break;
            case "UPDATE_HOME":
                presenter.loadBadgeUrl();
                break;
            case "EVENT_ACTION_JUMP_TO_BOOK_STORE":
                // The variable declared here is reused by the JUMP_TO_SUBJECT case below, since
                // all cases share one switch scope.
                Intent intent = new Intent(getActivity(), BookStoreActivity.class);
                intent.putExtra("SUBJECT_ID", message.getTag());
                startActivity(intent);
                break;
            case "EVENT_ACTION_JUMP_TO_SUBJECT":
                // The progress is hidden by a fixed 2000 ms delayed task, not by the subject page
                // opening.
                showProgress();
                ViewHandler.runOnMainDelayed(() -> hideProgress(), 2000);
                int subjectId = message.getTag();
                intent = new Intent(getActivity(), SubjectActivity.class);
                intent.putExtra("SUBJECT_ID", subjectId);
                startActivity(intent);
                break;
            case EVENT_KEY_BIND_SERVICE_WHEN_DISCONNECTED:
                presenter.bindServiceOnly();
                refreshOnResume = true;
                break;
            case "KEY_EXIST_MATCH":
                // Shows the same open state as timer state 0, but only while the timer row is
                // hidden, so a visible countdown is not overwritten.
                if (mRlTimer != null && mRlTimer.getVisibility() != View.VISIBLE && icPk != null) {
                    mIvTimer.setImageResource(R.mipmap.bt_pk_kaiqi);
                    mTvTimer.setText("开启");
                    mTvTimer.setVisibility(View.VISIBLE);
                    icPk.setImageResource(R.mipmap.rukou_jingjichang);
                    mRlTimer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The stub is inflated only once, so the reason text from the first call stays. Later calls
     * with another reason change only the click listener.
     */
    @Override
    public void showEmptyView(boolean isShow, String reason) {
        if (isShow) {
            if (mEmptyView == null) {
                mStubEmptyView = getRootView().findViewById(R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvForwardBook = mEmptyView.findViewById(R.id.tv_forward_books_store);
                tvForwardBook.setText(reason);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            // The load-failure reason makes a click refetch user info without forcing. Any other
            // reason makes a click ask whether to leave, and confirming exits the whole app.
            if ("加载书本失败，请刷新页面".equals(reason)) {
                mEmptyView.setOnClickListener(v -> {
                    presenter.getUserInfo(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                mEmptyView.setOnClickListener(v -> {
                    SelectQuestionJudgeDialog.showCustomDialog(getActivity(), "提示", "是否退出当前页面?", "取消", "退出", new DialogUtil.CallBack() {
                        @Override
                        public void back(int i, Object object) {
                            AppManager.getAppManager().appExit();
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Positions outside the adapter are ignored; with 5 items, position 5 or -1 does nothing.
     */
    @Override
    public void notifyItemChange(int position) {
        //检测角标
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public List<StudentSubjectDto> getAdapterList() {
        return mAdapter.getList();
    }

    /**
     * Same bounds rule as notifyItemChange. Only the removal is announced, so the presenter must
     * already have removed the item from the list it shares through getAdapterList.
     */
    @Override
    public void notifyItemRemove(int position) {
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void notifyAllData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both progress callbacks are dropped until the progress dialog exists.
     */
    @Override
    public void notifyBatchProgressAll(String progressResult) {
        if (progressDialog != null) {
            progressDialog.notifyAllData(progressResult);
        }
    }

    @Override
    public void notifyBatchDownloadingProgress(String result) {
        if (progressDialog != null) {
            progressDialog.notifyProgress(result);
        }
    }

    /**
     * A null score leaves the previous text in place; setPraiseCount below follows the same rule.
     */
    @Override
    public void setTaskScore(Long score) {
        if (score != null) {
            txtTaskScore.setText(score.toString());
        }
    }

    @Override
    public void setPraiseCount(Integer count) {
        if (count != null) {
            txtPraise.setText(count.toString());
        }
    }


    /**
     * A non-null info is registered with BookProxyManager as the current book, with its question
     * count. A functionId other than ANCIENT_SERVICE still goes through but shows a toast and logs
     * the id.
     */
    @Override
    public void notifyHead(AncientInfoDto ancientInfo) {
        if (ancientInfo != null) {
            BookProxyManager.BookProxyBean bookProxyEntity = new BookProxyManager.BookProxyBean();
            bookProxyEntity.setBookId(ancientInfo.getFunctionId());
            bookProxyEntity.setBookName(ancientInfo.getName());
            bookProxyEntity.setBookSubject(ancientInfo.getSubjectId());
            bookProxyEntity.setBookType(ancientInfo.getServiceType());
            BookProxyManager.getInstance().putBook(bookProxyEntity);
            BookProxyManager.getInstance().setQuestionMaxCount(ancientInfo.getQuestionCount());
            if (!ancientInfo.getFunctionId().equals("ANCIENT_SERVICE")) {
                showToast("作业id不一致");
                Log.i(this.getClass().getSimpleName(), ancientInfo.getFunctionId());
            }
        }
        // To drop the header, the wrapper's private mHeaderViews field is replaced by reflection
        // with an empty SparseArrayCompat, which removes every header view, not just this one.
        // subscription is then cleared so a later non-null info adds a fresh header.
        if (ancientInfo == null && subscription != null) {
            try {
                Class swipeAdapterWrapper = Class.forName("com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper");
                Field mHeaderViews = swipeAdapterWrapper.getDeclaredField("mHeaderViews");
                mHeaderViews.setAccessible(true);
                mHeaderViews.set(mRecyclerView.getAdapter(), new SparseArrayCompat<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
            subscription = null;
        } else if (subscription != null) {
            subscription.setAncientInfo(ancientInfo);
        } else if (ancientInfo != null && subscription == null) {
            subscription = new SubscriptionView(getActivity());
            ((SwipeAdapterWrapper) mRecyclerView.getAdapter()).addHeaderView(subscription);
            subscription.setAncientInfo(ancientInfo);
            mRecyclerView.getAdapter().notifyItemChanged(0);
        }
    }


    @Override
    public void showSwipeRefreshView() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefreshView() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isForceUpdate() {
        return Utils.isForceUpdate(getActivity());
    }

    /**
     * Names longer than four characters are cut to three plus an ellipsis, so a 9-character name
     * shows its first 3 characters and "...". A 4-character name is shown whole, and null is set
     * as is.
     */
    @Override
    public void setName(String name) {
        String shownName = name;
        if (shownName != null && shownName.length() > 4) {
            shownName = shownName.substring(0, 3) + "...";
        }
        mTxtName.setText(shownName);
    }

    /**
     * The image is set even when the referee module hides it, so turning the view visible later
     * shows the latest rating.
     */
    @Override
    public void setCreditRating(int resId) {
        mImgCreditRating.setVisibility(ModuleConfigManager.getInstance().isRefereeOpen() ? View.VISIBLE : View.GONE);
        mImgCreditRating.setImageResource(resId);
    }

    @Override
    public void setTopicNumStatistics(String topicNumStatistics) {
        mTxtTopicNumStatistics.setText(topicNumStatistics);
    }

    @Override
    public void setEnergyNum(int energyNum) {
        mTxtEnergyNum.setText(String.valueOf(energyNum));

    }

    @Override
    public void setTodayNum(int topicNumToday) {
        txtTopicNumToday.setText(String.valueOf(topicNumToday));
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh(mRecyclerView);
    }

    /**
     * Nothing is shown for a null bean. Confirming the dialog tells the presenter to record the
     * popup.
     */
    @Override
    public void showAncientWeekFinishDialog(AncientWeekFinishPopBean ancientWeekFinishView) {
        if (ancientWeekFinishView != null) {
            int totalWeekCount = ancientWeekFinishView.getTotalWeekCount();
            boolean viewPop = ancientWeekFinishView.getViewPop();
            AncientProseExcitationDialog.showAncientExcitationDialog(getFragmentManager(), totalWeekCount, viewPop, new OnDialogConfirmCallback() {
                @Override
                public void onDialogConfirm() {
                    if (presenter != null) {
                        presenter.updateAncientPopup();
                    }
                }
            });
        }
    }

    private boolean isCheckAncientWeekFinishPop = false;

    /**
     * Also stops the pull-to-refresh spinner, so any path that hides progress, including a request
     * error, ends a refresh in progress.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The single button opens NotYetUploadGameActivity.
     */
    @Override
    public void showCanNotDoExerciseDialog3() {
        String title = getString(R.string.has_not_yet_upload_game);
        String msg = getString(R.string.has_not_yet_upload_game_msg);
        String cancel = getString(R.string.go_to_upload);
        SelectQuestionJudgeDialog.showCustomDialog(getActivity(), title, msg, cancel, (int i, Object obj) -> {
            Intent intent = new Intent(getActivity(), NotYetUploadGameActivity.class);
            getActivity().startActivity(intent);
        });
    }

    //批量下载状态label显示
    @Override
    public void setBatchDownload(int count, int statusCode) {
        ivDownloadStatus.setVisibility(View.GONE);
        String msg = "更新";
        switch (statusCode) {
            case BEFORE_BATCH_DOWNLOAD:
                // Before a download, a count of 0 hides the number instead of showing "0".
                if (count > 0) {
                    tvDownloadCount.setText(count + "");
                    tvDownloadCount.setVisibility(View.VISIBLE);
                } else {
                    tvDownloadCount.setVisibility(View.GONE);
                }
                msg = "更新";
                break;
            case BATCH_DOWNLOADING:
                tvDownloadCount.setText(count + "");
                tvDownloadCount.setVisibility(View.VISIBLE);
                msg = "更新中";
                break;
            case BATCH_DOWNLOAD_SUCCESS:
                tvDownloadCount.setVisibility(View.GONE);
                ivDownloadStatus.setImageResource(R.mipmap.badge_big_two);
                ivDownloadStatus.setVisibility(View.VISIBLE);
                msg = "更新成功";
                break;
            case BATCH_DOWNLOAD_FAILURE:
            default:
                ivDownloadStatus.setImageResource(R.mipmap.badge_big_three);
                ivDownloadStatus.setVisibility(View.VISIBLE);
                tvDownloadCount.setVisibility(View.GONE);
                msg = "更新失败";
                break;
        }
        tvDownloadStatus.setText(msg);
    }

    /**
     * The message is used only when the dialog is first built; later calls re-show the cached
     * dialog with its original text. Confirming performs a click on the download entry, which
     * opens the progress dialog if one exists.
     */
    @Override
    public void showBatchDownloadDialog(String msg) {
        if (batchDownloadHintDialog == null) {
            String title = "批量更新提醒";
            String cancel = "稍后";
            String confirm = "立即更新";
            batchDownloadHintDialog = SelectQuestionJudgeDialog.showCustomDialog(getActivity(), title, msg, cancel, confirm, new DialogUtil.CallBack() {
                @Override
                public void back(int type, Object object) {
                    layoutDownload.performClick();
                }
            });
        } else {
            if (!batchDownloadHintDialog.isShowing()) {
                batchDownloadHintDialog.show();
            }
        }
    }

    @Override
    public void showBatchDownloadFailureDialog() {
        String title = "教辅更新失败";
        String msg = StringUtils.loadStringRes(R.string.batch_download_msg4);
        String cancel = "好的，我知道了";
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), title, msg, cancel, null);
    }

    @Override
    public void showBatchDownloadingDialog() {
        String title = "教辅更新中";
        String msg = StringUtils.loadStringRes(R.string.batch_download_msg5);
        String cancel = "好的，我知道了";
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), title, msg, cancel, null);
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The binder arrives later in
     * batchDownloadConn, which passes it to the callback stored here.
     */
    @Override
    public void bindBatchDownloadService(BatchDownloadBindCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(getActivity(), BatchDownloadService.class);
        getActivity().bindService(intent, batchDownloadConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Always builds a new dialog with no prior results. Its start action forwards the chosen items
     * to onStartDownload.
     */
    @Override
    public void initBatchDownloadProgressDialog(List<BookBean> books) {
        progressDialog = new BatchDownloadProgressDialog(getActivity(), books, null, this::onStartDownload);
    }

    /**
     * Reuses the existing dialog when there is one, so its state survives, and builds one with the
     * given results otherwise.
     */
    @Override
    public void updateBatchDownloadProgressDialog(List<BookBean> books, ConcurrentHashMap<String, BatchDownloadResult> results) {
        if (progressDialog == null) {
            progressDialog = new BatchDownloadProgressDialog(getActivity(), books, results, this::onStartDownload);
        } else {
            progressDialog.updateDataList(books, results);
        }
    }

    @Override
    public void showAddBookToDownloadTaskToast() {
        CustomToastUtil.showInfoToast("已加入更新队列");
    }

    @Override
    public void showDiskSpaceNotEnoughDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(getActivity(), null, "磁盘空间不足，请先清理", "去清理", (i, o) -> {
            startActivity(new Intent(getActivity(), ClearActivity.class));
        });
    }

    /**
     * Called by the progress dialog when the user starts downloads; the presenter turns the
     * results into new download tasks.
     */
    public void onStartDownload(List<BatchDownloadResult> results) {
        presenter.createNewDownloadTasks(results);
    }

    /**
     * Ignores callbacks after the views are unbound. Otherwise it records the state and status
     * that nextPkHomePage later reads, even for codes the switch does not draw.
     */
    @Override
    public void onTimerChanged(int timer, String timeStr, PkStatusBean pkStatusBean) {
        if (mTvTimer == null || mIvTimer == null || mRlTimer == null) {
            return;
        }
        state = timer;
        this.pkStatusBean = pkStatusBean;
        switch (state) {
            // With a status reporting no existing match, -1 hides the timer row and shows the
            // locked icon; with a match, or with no status, it shows the open state.
            case -1:
                if (pkStatusBean != null && !pkStatusBean.isExistMatch()) {
                    mRlTimer.setVisibility(View.GONE);
                    icPk.setImageResource(R.mipmap.ic_jingshichang_suo);
                    break;
                }
                mIvTimer.setImageResource(R.mipmap.bt_pk_kaiqi);
                mTvTimer.setText("开启");
                mTvTimer.setVisibility(View.VISIBLE);
                icPk.setImageResource(R.mipmap.rukou_jingjichang);
                mRlTimer.setVisibility(View.VISIBLE);
                break;
            case 0:
                mIvTimer.setImageResource(R.mipmap.bt_pk_kaiqi);
                mTvTimer.setText("开启");
                mTvTimer.setVisibility(View.VISIBLE);
                icPk.setImageResource(R.mipmap.rukou_jingjichang);
                mRlTimer.setVisibility(View.VISIBLE);
                break;
            // -2 and -3 share the same branches as -1, except that the no-match branch also sets
            // the closed timer image and clears the text.
            case -2:
            case -3:
                if (pkStatusBean != null && !pkStatusBean.isExistMatch()) {
                    mIvTimer.setImageResource(R.mipmap.bt_pk_weikaiqi);
                    mTvTimer.setText("");
                    icPk.setImageResource(R.mipmap.ic_jingshichang_suo);
                    mRlTimer.setVisibility(View.GONE);
                    break;
                }
                mIvTimer.setImageResource(R.mipmap.bt_pk_kaiqi);
                mTvTimer.setText("开启");
                mTvTimer.setVisibility(View.VISIBLE);
                icPk.setImageResource(R.mipmap.rukou_jingjichang);
                mRlTimer.setVisibility(View.VISIBLE);
                break;
            // The countdown state shows timeStr in the timer row with the waiting icon;
            // nextPkHomePage still lets this state through.
            case -4:
                if (mTvTimer.getVisibility() != View.VISIBLE) {
                    mTvTimer.setVisibility(View.VISIBLE);
                }
                mIvTimer.setImageResource(R.mipmap.bt_pk_weikaiqi_daojishi);
                mTvTimer.setText(timeStr);
                icPk.setImageResource(R.mipmap.ic_jingshichang_dengdai);
                mRlTimer.setVisibility(View.VISIBLE);
                break;
            // Hides the whole PK entry. No other state here makes layoutPk visible again.
            case -5:
                mRlTimer.setVisibility(View.GONE);
                layoutPk.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Unbinds the download service with the views, while the receiver and timer listener live
     * until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindBatchService();
    }

    /**
     * Runs from onDestroyView and from an EventMsg, so it may be called when nothing is bound.
     * unbindService then throws, which is caught, and in that case presenter.onServiceUnbind is
     * skipped.
     */
    private void unbindBatchService() {
        if (getActivity() != null && presenter != null) {
            try {
                getActivity().unbindService(batchDownloadConn);
                presenter.onServiceUnbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by bindBatchDownloadService and unbindBatchService; the same instance must be used
     * for both, or Android will not match the binding.
     */
    private ServiceConnection batchDownloadConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("BATCH_DOWNLOAD", "批量下载服务已绑定");
            // The cast holds only for a binder from BatchDownloadService in this process, which is
            // what bindBatchDownloadService binds.
            BatchDownloadService.BatchDownloadBinder binder = (BatchDownloadService.BatchDownloadBinder) service;
            if (callback != null) {
                callback.onBindSuccess(binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("BATCH_DOWNLOAD", "批量下载服务连接中断");
            presenter.onServiceUnbind();
        }
    };


    /**
     * Releases the presenter, the activity-level receiver and the singleton timer listener before
     * the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        unregisterBroadcastReceiver();
        PkHomeTimerHelper.getInstance().removeTimerChangedListener(this);
        super.onDestroy();
    }

    /**
     * Status codes read by setBatchDownload; any other value is shown as a failure.
     */
    public static final int BEFORE_BATCH_DOWNLOAD = 1;
    public static final int BATCH_DOWNLOADING = 2;
    public static final int BATCH_DOWNLOAD_SUCCESS = 3;
    public static final int BATCH_DOWNLOAD_FAILURE = 4;

}
