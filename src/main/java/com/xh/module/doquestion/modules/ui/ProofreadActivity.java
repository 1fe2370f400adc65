/*
 * Runs the proofreading screen: a ViewPagerController drives a pager that cannot be swiped, with
 * one page for each question in the view model's topic LiveData, and the header shows position and
 * total. Submitting saves the current page and asks the view model for unanswered questions, then
 * shows a dialog that can either jump to one of them or confirm the hand-in. A confirmed or
 * view-model-triggered submit opens the review report and closes the screen. currentState follows
 * onResume and onPause so that pages rebuilt while paused are paused too. Progress is shown and
 * hidden through EventBus events.
 */
package com.xh.module.doquestion.modules.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.base.BaseActivity;
import com.xh.module.doquestion.base.BaseFragment;
import com.xh.module.doquestion.base.RequestCallback;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.bean.SelectQuestionBean;
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl;
import com.xh.module.doquestion.manager.RouterManager;
import com.xh.module.doquestion.modules.adapter.ProofreadPagerAdapter;
import com.xh.module.doquestion.modules.dialogs.HasNoDoWorkTipDialog;
import com.xh.module.doquestion.modules.event.HideProgressEvent;
import com.xh.module.doquestion.modules.event.ShowProgressEvent;
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean;
import com.xh.module.doquestion.modules.paints.PaintsView;
import com.xh.module.doquestion.modules.viewmodels.ProofreadWorkViewModel;
import com.xh.module.doquestion.utils.LiftUtils;
import com.xh.module.doquestion.widget.ViewPagerController;
import com.xh.module.doquestion.widget.XhViewPager;
import com.xh.questiontype.constants.QTConstants;
import com.xh.response.libcommon.extension.ViewExtendKt;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProofreadActivity extends BaseActivity<ProofreadWorkViewModel> implements ViewPagerController.OnPageSelectedListener, PaintsView.OnSelectedChangedListener {
    public static final String KEY_STUDENT_WORK_ID = "KEY_STUDENT_WORK_ID";//学生作业id
    public static final int PAUSE_STATE = 2;//进入了暂停状态
    public static final int RESUME_STATE = 1;//进入了恢复状态
    public static final int COUNT_DOWN_TIME_WHAT = 101;
    /**
     * Static, so it is shared by every instance; ARouter injection writes it from the "paperId"
     * extra, and it is passed to each page adapter and to the report screen.
     */
    static String mPaperId;
    PaintsView paintsView;


    private int currentState = RESUME_STATE;//表示 当前的状态

    private TextView tvNum;
    private TextView tvTotalNum;
    private XhViewPager vpContent;
    private TextView tvSubmit;

    /**
     * Created in initView after the LiveData observer is registered, which is why setData and the
     * click handlers check it for null.
     */
    private ViewPagerController vpController;

    @Override
    public int getLayoutResId() {
        return R.layout.dqt_act_proofread_layout;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(93392);
        tvNum = findViewById(R.id.tvNum);
        tvTotalNum = findViewById(R.id.tvTotalNum);
        paintsView = findViewById(R.id.pvPaintsview);
        vpContent = findViewById(R.id.vpContent);
        tvSubmit = findViewById(R.id.tvSubmit);
        initListener();
        initObserver();
        //不可滑动的vp,使用控制器放置fragment
        vpController = new ViewPagerController(vpContent);
        vpController.setOnPageSelectedListener(this);
        paintsView.setOnSelectedChangedListener(this);
        // Marking is in red (ProofreadFactor), so the pen panel starts on red and the default size.
        paintsView.setParams(QTConstants.PenColor.RED, 2.5f);
        // The view model gets the paper ID and a callback that runs the full submit flow, so it
        // can start a submission without the dialog.
        mViewModel.initData(mPaperId,() -> {
            onSubmit();
            return null;
        });
        AppMethodBeat.o(93392);
    }

    private void initListener() {
        AppMethodBeat.i(93395);
        //点击退出
        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivBack), v -> {
            onCloseActivity();
            return null;
        });
        //点击上一页
        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivPre), v -> {
            if (vpController != null) {
                vpController.onPre();
            }
            return null;
        });
        //点击下一页
        ViewExtendKt.shakeClickNoMsg(findViewById(R.id.ivNext), v -> {
            if (vpController != null) {
                vpController.onNext();
            }
            return null;
        });
        // 点击提交作业
        ViewExtendKt.shakeClickNoMsg(tvSubmit, v -> {
            saveCurrFragment();
            LogUtils.i("点击上交作业");
            mViewModel.initUnDoWorkInfo(questionIndexes -> {
                showUnDoWorkInfo(questionIndexes);
                return null;
            },error ->{
                requestFailed(error);
                return null;
            });
            return null;
        });
        AppMethodBeat.o(93395);
    }

    private void initObserver() {
        AppMethodBeat.i(93397);
        // Each new topic list rebuilds the whole pager; the listening flag is always false from
        // here.
        mViewModel.getTopicLiveData().observe(this, data -> {
            //初始化 view
            setData(data, false);
        });
        AppMethodBeat.o(93397);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(93401);
        super.onResume();
        // The state is recorded before the pages are resumed, so setData calls made from now on
        // treat the screen as active.
        currentState = RESUME_STATE;
        LogUtils.i("进入校对场景");
        //恢复每个子项对应的fragment的状态
        if (vpController != null) {
            vpController.onResume();
        }
        AppMethodBeat.o(93401);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(93405);
        super.onPause();
        currentState = PAUSE_STATE;
        //中断每个子项对应的fragment的状态
        if (vpController != null) {
            vpController.onPause();
        }
        LogUtils.i("离开校对场景");
        AppMethodBeat.o(93405);
    }

    public void setData(List<ResourceBean> list, boolean isListening) {
        AppMethodBeat.i(93408);
        if (vpController != null) {
            // A new adapter replaces all pages; if the activity is already paused, the controller
            // is paused again right away so the new pages match that state.
            vpController.setAdapter(new ProofreadPagerAdapter(getSupportFragmentManager(), mPaperId, list, isListening));
            if (currentState == PAUSE_STATE) {
                vpController.onPause();
            }
        }
        AppMethodBeat.o(93408);
    }

    /**
     * 展示 未做作业的信息
     *
     * @param questionIndexes 未做的题目信息
     */
    private void showUnDoWorkInfo(ArrayList<SelectQuestionBean> questionIndexes) {
        AppMethodBeat.i(93412);
        // The current topic list and the unanswered indexes are turned into list items for the
        // dialog; only the success callback is handled.
        LiftUtils.transformData(false,mViewModel.getTopicLiveData().getValue(), questionIndexes, new RequestCallback<List<BaseLiftBean>>() {
            @Override
            protected void onSuccess(List<BaseLiftBean> data) {
                AppMethodBeat.i(93366);
                HasNoDoWorkTipDialog leftTipDialog = HasNoDoWorkTipDialog.getInstance(questionIndexes, data, true);
                // 设置上交作业的监听
                leftTipDialog.setConfirmListener(vv -> {
                    // Confirming records work type 13 for this paper before the same submit flow
                    // that the view model callback uses.
                    DoWorkStateDaoImpl.setCurrentDoWorkType(mViewModel.getPaperId(), 13);
                    onSubmit();
                }).setOnLiftItemClickListener((pos, serialNumber) -> {
                    //跳转页码
                    if (vpController != null) {
                        // Jumps to the page whose serial number the user picked, then closes the
                        // dialog.
                        vpController.turnPage(serialNumber);
                    }
                    leftTipDialog.dismiss();
                }).setOnLiftFooterClickListener(() -> {
                    // 取消添加状态
                    leftTipDialog.dismiss();
                }).show(getSupportFragmentManager());
                AppMethodBeat.o(93366);
            }
        });
        AppMethodBeat.o(93412);
    }

    /**
     *  保存 当前fragment 的试题信息
     */
    private void saveCurrFragment() {
        AppMethodBeat.i(93413);
        // Does nothing when there is no controller or the current page is not a ProofreadFragment.
        ProofreadFragment fragment = getCurrentFragment();
        if (fragment == null) {
            AppMethodBeat.o(93413);
            return;
        }
        fragment.onSaveData();
        AppMethodBeat.o(93413);
    }


    /**
     *  当前的fragment 不再保存数据
     */
    private void notSaveCurrFragment() {
        AppMethodBeat.i(93415);
        ProofreadFragment fragment = getCurrentFragment();
        if (fragment == null) {
            AppMethodBeat.o(93415);
            return;
        }
        // Used after a successful submit, just before the screen finishes.
        fragment.setNull();
        AppMethodBeat.o(93415);
    }

    /**
     * Returns null when the controller is missing or the current page is some other BaseFragment
     * type; every exit path closes the trace with AppMethodBeat.o.
     */
    private ProofreadFragment getCurrentFragment() {
        AppMethodBeat.i(93417);
        if (vpController != null) {
            BaseFragment fragment = vpController.getCurrFragment();
            if (fragment instanceof ProofreadFragment) {
                ProofreadFragment viewPagerFragment = (ProofreadFragment) fragment;
                AppMethodBeat.o(93417);
                return viewPagerFragment;
            }
        }
        AppMethodBeat.o(93417);
        return null;
    }

    /**
     * 关闭 当前的activity
     */
    public void onCloseActivity() {
        AppMethodBeat.i(93420);
        finish();
        AppMethodBeat.o(93420);
    }

    /**
     * 关闭 当前的fragment 听力播放器
     */
    private void closeCurrentFragmentListeningPlayer() {
        AppMethodBeat.i(93421);
        ProofreadFragment fragment = getCurrentFragment();
        if (fragment == null) {
            AppMethodBeat.o(93421);
            return;
        }
        fragment.closeListeningPlayer();
        AppMethodBeat.o(93421);
    }

    /**
     * 屏蔽系统的返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(93424);
        // Back and Home only hide the current page's keyboard here, and the key is still passed to
        // super, whose result is returned; since onBackPressed is empty, leaving the screen is
        // left to the back icon and submit.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            ProofreadFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onHideKeyboard();
            }
        }
        boolean flag = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(93424);
        return flag;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadShowProgress(ShowProgressEvent event) {
        AppMethodBeat.i(93428);
        // A null event shows the progress with empty text.
        showProgress((event != null) ? event.getText() : "");
        AppMethodBeat.o(93428);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadHideProgress(HideProgressEvent event) {
        AppMethodBeat.i(93431);
        hideProgress();
        AppMethodBeat.o(93431);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(93436);
        //避免在页面销毁的时候，没有停止播放
        closeCurrentFragmentListeningPlayer();
        super.onStop();
        AppMethodBeat.o(93436);
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        AppMethodBeat.i(93441);
        // With an empty pager the header is left unchanged; otherwise position 0 of 12 shows "1"
        // and "/12".
        if (totalCount == 0) {
            AppMethodBeat.o(93441);
            return;
        }
        if (tvNum != null && tvTotalNum != null) {
            tvNum.setText(String.valueOf((position + 1)));
            String format = String.format("/%s",totalCount);
            tvTotalNum.setText(format);
        }
        AppMethodBeat.o(93441);
    }

    @Override
    public void onSelectedChanged(View view) {
        AppMethodBeat.i(93443);
        // Any change in the pen panel's selection hides the keyboard on the visible page.
        ProofreadFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onHideKeyboard();
        }
        AppMethodBeat.o(93443);
    }

    /**
     * 提交作业
     */
    private void onSubmit() {
        AppMethodBeat.i(93446);
        // On success the page is told not to save first, the review report opens with the paper ID
        // and the returned id, and then the screen finishes.
        mViewModel.onSubmit(id -> {
            //当前fragment 不再保存数据
            notSaveCurrFragment();
            RouterManager.openReviewReport(this, mPaperId, id);
            onCloseActivity();
            return null;
        });
        AppMethodBeat.o(93446);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
