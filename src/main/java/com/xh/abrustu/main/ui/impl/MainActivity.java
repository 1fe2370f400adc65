package com.xh.abrustu.main.ui.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.abrustu.external.ExternalSchemeHelper;
import com.xh.abrustu.homepage.BackGroundService;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.abrustu.main.presenter.impl.MainPresenter;
import com.xh.abrustu.main.receiver.MainReceiver;
import com.xh.abrustu.main.ui.IMainView;
import com.xh.abrustu.mine.ui.impl.MineFragment;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.abrutch.rank.fragment.RankFragment;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.BaseFragment;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.base.XHApplication;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.response.libcommon.AppActivityLifecycleManager;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.provider.core.db.CPVDMessageData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the five bottom tabs. Each tab's fragment is created on first use, cached by the clicked
 * view's id, and shown while all others are hidden.
 */
public class MainActivity extends BaseActivity implements IMainView, View.OnClickListener {

    private static final String TAG = "MainActivity";
    @BindView(R.id.tab_home_page)
    DrawableStateTextView tabHomePage;
    @BindView(R.id.tab_home_work)
    DrawableStateTextView tabHomeWork;
    @BindView(R.id.tab_rank)
    DrawableStateTextView tabRank;
    @BindView(R.id.tab_referee_area)
    DrawableStateTextView tabRefereeArea;
    @BindView(R.id.tab_mine)
    DrawableStateTextView tabMine;
    @BindView(R.id.bottom_tab_layout)
    LinearLayout bottomTabLayout;
    @BindView(R.id.redDotView)
    TextView redDotView;
    @BindView(R.id.layout_tab_homework)
    RelativeLayout layoutTabHomework;

    /**
     * Keyed by the id of the view that was clicked. The homework tab is keyed by
     * layout_tab_homework, not tab_home_work. An unknown id maps to null.
     */
    SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
    private MainReceiver mReceiver;
    private Fragment curFragment;
    private boolean isResume;
    private boolean updateHomeworkCount;
    private final String keySelectedTabId = "selectedTabId";

    /**
     * 0 means no tab has been chosen or restored yet. initView then falls back to the home page
     * tab.
     */
    int selectedTabId = 0;

    @Override
    public XhBasePresenter initPresenter() {
        return createMainPresenter();
    }

    /**
     * On M and later, the second setSystemUiVisibility call replaces the flags set earlier rather
     * than adding to them.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    |WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void initView() {
        if (!ModuleConfigManager.getInstance().isHomeworkOpen()) {
            layoutTabHomework.setVisibility(View.GONE);
        }
        // Only when nothing was restored. Otherwise the saved tab, possibly the homework layout
        // id, is reopened.
        if (selectedTabId == 0) {
            selectedTabId = tabHomePage.getId();
        }
        // Goes through onClick, so highlight, fragment switch and click tracking all happen
        // exactly as for a user tap.
        findViewById(selectedTabId).performClick();
        registerBroadcastReceiver();
        startCollectService();
        ((MainPresenter) presenter).init();
        ((MainPresenter) presenter).requestHomeworkCount();
        if (ModuleConfigManager.getInstance().isRankOpen()) {
            tabRank.setVisibility(View.VISIBLE);
        } else {
            tabRank.setVisibility(View.GONE);
        }

        if (ModuleConfigManager.getInstance().isRefereeOpen()) {
            tabRefereeArea.setVisibility(View.VISIBLE);
        } else {
            tabRefereeArea.setVisibility(View.GONE);
        }
        // Handles the launching intent once the tabs exist. Intents delivered to this running
        // instance arrive through onNewIntent instead.
        ExternalSchemeHelper.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ExternalSchemeHelper.handleIntent(intent, this);
    }

    private void startCollectService() {
        Intent start = new Intent(this, BackGroundService.class);
        startService(start);
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.xh.launcher.exit");
        filter.addAction("com.xh.push.message.trans.com.xh.abrustu");
        filter.addAction("com.zalnerex.cpvd.session.reset.success");
        mReceiver = new MainReceiver();
        // Unregistered in onDestroy. mReceiver stays null if initView never ran. The launcher and
        // the push service are other apps, so from Android 13 on the receiver says it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onRestoreInstanceState, so a recreated activity reopens the same tab.
        outState.putInt(keySelectedTabId, selectedTabId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        selectedTabId = savedInstanceState.getInt(keySelectedTabId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    public MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityLifecycleManager.Companion.getInstance().setMainActName(this);
        setStatusBar();

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .init();
    }

    @Override
    protected boolean needBar() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Registration happens in initView, so the receiver may not exist here.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // The first resume only sets the flag, because switchFragment already called exeNet
            // for the first tab. Later resumes reload the visible fragment.
            if (!isResume) {
                isResume = true;
            } else if (curFragment instanceof BaseFragment) {
                ((BaseFragment) curFragment).exeNet();
            }
            // Set by EVENT_HOMEWORK_COUNT. It is cleared before the request, so one resume handles
            // it once, even when the refresh is skipped.
            if (updateHomeworkCount && presenter != null) {
                updateHomeworkCount = false;
                // Skip the refresh while an unfinished homework page is showing
                boolean update = true;
                if (curFragment instanceof HomeworkContainerFragment && !((HomeworkContainerFragment) curFragment).isFinish()) {
                    update = false;
                }
                if (update) {
                    ((MainPresenter) presenter).requestHomeworkCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during resume exits the whole app rather than leaving a half-resumed
            // screen.
            AppManager.getAppManager().appExit();
        }
    }

    @Override
    @OnClick({R.id.tab_home_page, R.id.layout_tab_homework, R.id.tab_rank, R.id.tab_referee_area, R.id.tab_mine})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The homework tab's click target is its RelativeLayout wrapper, so the inner text
            // view is highlighted by id rather than through v.
            case R.id.layout_tab_homework:
                clearSelectState();
                ((DrawableStateTextView) findViewById(R.id.tab_home_work)).setOnSelect(true);
                selectedTabId = id;
                // curFragment is updated before the switch, so onResume and the homework check see
                // the new tab.
                switchFragment(curFragment = getTabFragment(id));
                break;
            case R.id.tab_home_page:
            case R.id.tab_rank:
            case R.id.tab_referee_area:
            case R.id.tab_mine:
                clearSelectState();
                ((DrawableStateTextView) v).setOnSelect(true);
                selectedTabId = id;
                switchFragment(curFragment = getTabFragment(id));
                break;
            default:
                break;
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Fragment getTabFragment(int viewId) {
        // Cached fragments are reused, keeping their state between tab switches.
        Fragment fragment = fragmentSparseArray.get(viewId);
        if (fragment != null) {
            return fragment;
        }
        switch (viewId) {
            case R.id.tab_home_page:
                fragment = new HomePageFragment();
                break;
            case R.id.layout_tab_homework:
                fragment = new HomeworkContainerFragment();
                break;
            case R.id.tab_rank:
                fragment = new RankFragment();
                break;
            case R.id.tab_referee_area:
                fragment = new RefereeAreaFragment();
                break;
            case R.id.tab_mine:
                fragment = new MineFragment();
                break;
            default:
        }
        // For an unrecognised id this stores null, and switchFragment ignores a null fragment.
        fragmentSparseArray.put(viewId, fragment);
        return fragment;
    }

    /**
     * Hides every visible cached fragment, including the target. The show() queued after this in
     * the same transaction makes the target visible again.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragmentSparseArray.size(); i++) {
            int key = fragmentSparseArray.keyAt(i);
            Fragment fragment = fragmentSparseArray.get(key);
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    private void switchFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding a fragment that is already added makes FragmentManager throw, so it is added only
        // the first time.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment);
        }
        hideFragments(transaction);
        transaction.show(fragment);
        // Called on every switch, so returning to a tab reloads its data.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).exeNet();
        }
        // Allows switches triggered after state is saved, for example from an event. Such a change
        // can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * A tab is either a direct DrawableStateTextView or a ViewGroup wrapping one, like the
     * homework tab with its red dot. Only one level of nesting is searched.
     */
    private void clearSelectState() {
        for (int i = 0; i < bottomTabLayout.getChildCount(); i++) {
            View childAt = bottomTabLayout.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childAt;
                for (int j = 0, count = viewGroup.getChildCount(); j < count; j++) {
                    View view = viewGroup.getChildAt(j);
                    if (view instanceof DrawableStateTextView) {
                        ((DrawableStateTextView) view).setOnSelect(false);
                    }
                }
            } else if (childAt instanceof DrawableStateTextView) {
                ((DrawableStateTextView) childAt).setOnSelect(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a batch download runs, ask before leaving
        if (Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName())) {
            SelectQuestionJudgeDialog.showCustomDialog(this, "教辅更新中", "教辅正在批量更新，退出将会中断，是否仍要退出?",
                    "取消", "继续退出", new SelectQuestionJudgeDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            AppManager.getAppManager().appExit();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            // While the service runs, every key press is consumed and shows the dialog, not just
            // back.
            return true;
        }
        // Back and home both go to the double-press exit path, and neither reaches the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            doubleBackClickExist();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg eventMsg) {
        String action = eventMsg.getAction();
        // A switch on a String throws NullPointerException for a null action, so events must carry
        // one.
        switch (action) {
            case "EVENT_JUMP_TO_HOME_PAGE":
                if (tabHomePage != null) {
                    tabHomePage.performClick();
                }
                break;
            case "EVENT_JUMP_TO_HOME_WORK":
                BrushActivityLifecycleManager.getInstance().finishActivityWithout(MainActivity.class);
                onClick(layoutTabHomework);
                break;
            case "EVENT_JUMP_TO_RANK":
                if (tabRank != null) {
                    tabRank.performClick();
                }
                break;
            case "EVENT_JUMP_TO_REFEREE_AREA":
                if (tabRefereeArea != null) {
                    tabRefereeArea.performClick();
                }
                break;
            case "EVENT_HOMEWORK_COUNT":
                // Only marks the count as stale. The request runs on the next onResume.
                updateHomeworkCount = true;
                break;
            case "EVENT_HOMEWORK_COUNT2":
                // Unlike EVENT_HOMEWORK_COUNT, this requests the count immediately.
                if(presenter != null) {
                    ((MainPresenter) presenter).requestHomeworkCount();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void updateDotView(int count) {
        // Counts above 99 display as "99+", so 150 shows "99+" while 150 is still passed on. Zero
        // or negative hides the dot and syncs 0.
        if (count > 0) {
            redDotView.setText(count > 99 ? "99+" : String.valueOf(count));
            redDotView.setVisibility(View.VISIBLE);
            updateMessage(count);
        } else {
            redDotView.setVisibility(View.GONE);
            //同步
            updateMessage(0);
        }
    }

    private void updateMessage(int unread) {
        CPVDMessageData.updateMessage(this, (int) UserManager.getInstance().getLongUserId(), XHApplication.getXHApplication().getPackageName(), unread);
    }
}
