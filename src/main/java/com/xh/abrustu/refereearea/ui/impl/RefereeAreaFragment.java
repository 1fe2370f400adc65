/*
 * Shows the referee area screen. It has a status-bar spacer, a heart-shaped wave gauge for
 * stamina, credit points, a pull-to-refresh list of student credit entries, a popup menu and a
 * recruit button whose state comes from JudgeHelper. A RefereeAreaPresenter does the loading and
 * calls back into the IRefereeAreaView methods here to fill the views. Confirming the
 * trust-promise dialog starts a timed countdown dialog, and dismissing that dialog asks the
 * presenter to open the referee area activity. The judge status in mStatus, the countdown animator
 * and its dialog are shared between the click handlers, the status callback and onDestroy, which
 * tears them down.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.judge.JudgeHelper;
import com.xh.abrustu.judge.JudgeInfoActivity;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.abrustu.ranking.ui.impl.PointRulesDetailActivity;
import com.xh.abrustu.refereearea.activity.CreditRecordListActivity;
import com.xh.abrustu.refereearea.adapter.StudentTrustPointListAdapter;
import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.abrustu.refereearea.presenter.impl.RefereeAreaPresenter;
import com.xh.abrustu.refereearea.ui.IRefereeAreaView;
import com.xh.abrustu.refereearea.view.ListPopWindow;
import com.xh.common.base.BaseFragment;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.RefereeTipDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.XHWaveView;

import java.util.List;

public class RefereeAreaFragment extends BaseFragment implements IRefereeAreaView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, JudgeHelper.OnStatusChangedListener {

    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_hp_value)
    TextView tvHpValue;
    @BindView(R.id.canGetHp)
    TextView canGetHp;
    /**
     * Spacer at the top of the layout; onViewCreated resizes it to the status bar height.
     */
    @BindView(R.id.view)
    View view1;
    @BindView(R.id.list_student_trust_point)
    BaseRecycleView listStudentTrustPoint;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.waveView2)
    XHWaveView waveView2;
    @BindView(R.id.tv_improve_points)
    TextView tvImprovePoints;
    @BindView(R.id.tv_start_check_home_work)
    TextView tvStartCheckHomeWork;
    /**
     * Created lazily by onNoData and kept, so removeEmptyView can detach the same instance that
     * was added as a header.
     */
    View emptyCreditListView;

    /**
     * Countdown animator from showCountDownDialog; onDestroy stops it if it is still running.
     */
    private ValueAnimator animator;

    @BindView(R.id.moreView)
    protected View moreView;
    /**
     * A new popup is created on each tap of the more button; only the latest one is kept so
     * onDestroy can dismiss it.
     */
    private ListPopWindow listPopWindow;
    @BindView(R.id.dotView)
    View dotView;
    @BindView(R.id.tv_recruit)
    TextView tvRecruit;
    @BindView(R.id.iv_recruit)
    ImageView ivRecruit;
    @BindView(R.id.ll_trust_rank)
    ViewGroup llTrustRank;
    /**
     * The countdown dialog currently shown, if any; onDestroy clears its dismiss listener before
     * closing it so no navigation starts.
     */
    private AlertDialog countdownDialog;

    /**
     * Last status passed to onStatusChanged. It selects the menu entries shown in the popup and
     * gates the recruit click, which only acts at status 4.
     */
    private int mStatus;

    @Override
    public RefereeAreaPresenter initPresenter() {
        return new RefereeAreaPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the platform's status bar height resource by name. An id of 0 means it was not
        // found, and the spacer then keeps its layout height.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
            view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
    }

    @Override
    protected void initView() {
        // The rank section is shown only when the module config grants this permission key;
        // otherwise it is GONE and takes no space.
        llTrustRank.setVisibility(ModuleConfigManager.getInstance().hasPermission("CA101010_MODULE_REFEREEAREA_RANK") ? View.VISIBLE : View.GONE);
        listStudentTrustPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        // The value read here is a color resource and is passed to the divider decoration as is.
        int height = ContextCompat.getColor(getContext(), R.color.list_view_divider);
        listStudentTrustPoint.addItemDecoration(new RecycleViewLineDecoration(height));
        ((RefereeAreaPresenter) presenter).loadCreditBlackList();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
        swipeRefreshLayout.setProgressViewOffset(false, 0, 30);
        ((RefereeAreaPresenter) presenter).loadUserInfo();

        dotView.setVisibility(PreferenceUtil.isShowRedDot() ? View.VISIBLE : View.GONE);

        waveView2.setFrontWaveColor(getResources().getColor(R.color.colorPrimary));
        waveView2.setBorderWidth(1.0f);
        waveView2.setTextColor(getResources().getColor(R.color.colorPrimary));
        waveView2.setBorderColor(getResources().getColor(R.color.colorPrimary));
        waveView2.setShape(XHWaveView.Shape.HEART);
        waveView2.setWaveStrong(100);
        waveView2.setWaveOffset(30);
        // exeNet fetches user info and refreshes the credit list from the server, after the cached
        // list and user info were requested above.
        exeNet();

        // Registers before checkCanApply so that a status reported back is delivered to
        // onStatusChanged.
        JudgeHelper.getInstance().addStatusChangedListener(this);
        JudgeHelper.getInstance().checkCanApply();
    }

    /**
     * Maps a stamina value onto a 0 to 1000 progress scale, capped at 30. Values 16 to 29 are
     * first lowered by one. Examples: 40 becomes 30 and gives 1000; 20 becomes 19 and gives
     * 19000/30 = 633; 16 becomes 15 and gives 500, the same as 15; 10 gives 333. Negative input is
     * not clamped, so -3 gives -100.
     */
    int getProgress(int hpValue) {
        if (hpValue > 30) {
            hpValue = 30;
        }
        if (30 > hpValue && hpValue > 15) {
            hpValue -= 1;
        }
        return (hpValue * 1000) / 30;
    }

    @Override
    public void onRefresh() {
        ((RefereeAreaPresenter) presenter).refreshCreditBlackList();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_referee_area;
    }

    @Override
    public void exeNet() {
        // The presenter null check guards calls that come before initPresenter has supplied one.
        super.exeNet();
        if (presenter != null) {
            ((RefereeAreaPresenter) presenter).getUserInfo();
            ((RefereeAreaPresenter) presenter).refreshCreditBlackList();
        }
    }


    @OnClick({R.id.layout_hp, R.id.tv_points, R.id.ll_start_check_home_work, R.id.moreView, R.id.layout_points, R.id.tv_improve_points, R.id.tv_recruit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_points:
            case R.id.tv_points:
                CustomToast.showCenter(StringUtils.loadStringRes(R.string.credit_info));
                break;
            case R.id.layout_hp:
                CustomToast.showCenter(StringUtils.loadStringRes(R.string.hp_info));
                break;
            case R.id.ll_start_check_home_work:
                ((RefereeAreaPresenter) presenter).judgeLocalUnFinish();
                break;
            case R.id.moreView:
                // Tapping the more button also clears the red-dot flag for good and hides the dot.
                listPopWindow = new ListPopWindow();
                PreferenceUtil.setShowRedDot(false);
                dotView.setVisibility(View.GONE);
                listPopWindow.setOnChildViewClickListener((v1, adapterType, extra) -> {
                    // The popup reports its entries by type code: 101 opens the credit record
                    // list, 102 shows the referee tip dialog and 103 opens the judge info
                    // activity.
                    switch (adapterType) {
                        case 101:
                            Intent intent = new Intent(getContext(), CreditRecordListActivity.class);
                            startActivity(intent);
                            break;
                        case 102:
                            new RefereeTipDialog().showDialog(getActivity());
                            break;
                        case 103:
                            Intent judgeInfoIntent = new Intent(getContext(), JudgeInfoActivity.class);
                            startActivity(judgeInfoIntent);
                            break;
                    }
                });
                listPopWindow.showRefereeAreaList(getContext(), moreView, JudgeHelper.getInstance().showJustice(mStatus));
                break;
            // The cancel button in the trust-promise dialog carries that dialog as its tag, set in
            // showTrustPromiseAlert, so it can be dismissed here.
            case com.xh.abrutchrank.R.id.tv_cancel:
                ((AlertDialog) v.getTag()).dismiss();
                break;
            case R.id.tv_improve_points:
                PointRulesDetailActivity.startRuleDetail(getActivity(), R.layout.activty_upgrade_credit);
                break;
            case R.id.tv_recruit:
                // Recruiting is only checked when the last judge status is 4, the state in which
                // onStatusChanged shows the plain recruit button.
                if (mStatus == 4 && presenter != null) {
                    ((RefereeAreaPresenter) presenter).checkRecruitInterval(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGetEnergyFinishDialog() {
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), getString(R.string.judge_title_energy_finish), getString(R.string.judge_info_energy_full_today), getString(R.string.judge_sure_btn_energy_enough), null);
    }

    @Override
    public void showGetEnergyEnoughDialog() {
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(getActivity(), getString(R.string.judge_title_energy_enough), getString(R.string.judge_info_energy_enough), getString(R.string.judge_sure_btn_energy_enough), null);
    }

    @Override
    public void judgeLocalUnFinishDialog(DialogUtil.CallBack back) {
        SelectQuestionJudgeDialog.showCustomDialog(getActivity(), getString(R.string.has_not_yet_upload_game), getString(R.string.has_not_yet_upload_game_msg), getString(R.string.go_to_upload), back);
    }

    @Override
    public void showTrustPromiseAlert() {
        // The cancel button is routed to this fragment's onClick with the dialog attached as its
        // tag. The confirm button opens the countdown first and then dismisses this dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trust_promise, null);
        AlertDialog alertDialog = AlertDialogUtil.showFullDialog(view);
        View tvCancel = alertDialog.findViewById(com.xh.abrutchrank.R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvCancel.setTag(alertDialog);
        View tvConfirm = alertDialog.findViewById(com.xh.abrutchrank.R.id.tv_confirm);
        OnClickHelper.setOnClickListener(tvConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountDownDialog();
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showCountDownDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_referee_countdown, null);
        TextView tvCountDown = view.findViewById(R.id.tv_count_down);
        ImageView imageBg = view.findViewById(R.id.image_bg);
        countdownDialog = AlertDialogUtil.showDialog(view);
        countdownDialog.setCancelable(false);
        // Counts from 480 down to 0 linearly over 4000 ms. The value drives both a background
        // rotation from 0 up to 480 degrees and the displayed digit.
        animator = ValueAnimator.ofInt(480, 0);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        // This runs when the countdown dismisses the dialog; onDestroy removes it before its own
        // dismissal. Cancelling here stops
        // further update frames from calling dismiss again.
        countdownDialog.setOnDismissListener(dialog -> {
            animator.cancel();
            jump2RefereeAreaActivity();
        });
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            imageBg.setRotation(480 - animatedValue);
            // The digit is the value divided by 120: 480 shows 4, 479 to 360 show 3, 359 to 240
            // show 2, 239 to 120 show 1. Once the value drops below 120, about 3 seconds in, the
            // dialog is dismissed instead.
            int value = animatedValue / 120;
            if (value == 0) {
                if (!Utils.isActivityDestroyed(getActivity())) countdownDialog.dismiss();
                return;
            }
            String newText = String.valueOf(value);
            // Skips setText when the digit has not changed, since most frames map to the same
            // number.
            if (newText.equals(tvCountDown.getText())) {
                return;
            }
            tvCountDown.setText(newText);
        });
        animator.start();
    }

    @Override
    public void jump2RefereeAreaActivity() {
        ((RefereeAreaPresenter) presenter).jump2RefereeAreaActivity(getActivity());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onRefreshCreditBlackListSuccess() {
        // Stops the refresh spinner, then asks the presenter to load the credit list again.
        swipeRefreshLayout.setRefreshing(false);
        ((RefereeAreaPresenter) presenter).loadCreditBlackList();
    }

    @Override
    public void onRefreshCreditBlackListFailed() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadCreditBlackListBack(List<CreditBlackResBean> creditBlackResBeanList) {
        // A new adapter is built for every result instead of updating the existing one.
        StudentTrustPointListAdapter adapter = new StudentTrustPointListAdapter();
        adapter.setCreditBlackResBeanList(creditBlackResBeanList);
        listStudentTrustPoint.setAdapter(adapter);
        listStudentTrustPoint.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setHp(String hpValue) {
        // An empty value leaves the gauge and its text unchanged but still starts the wave
        // animation. A non-numeric value makes parseInt throw, so the animation is not started;
        // the exception is only printed.
        try {
            if (!TextUtils.isEmpty(hpValue)) {
                waveView2.setProgress(getProgress(Integer.parseInt(hpValue)));
                waveView2.setText(hpValue);
            }
            if (!waveView2.isAnimation()) {
                waveView2.startAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCanGetHp(String canGetHp) {
        // The literal string "null" is treated like an empty value, and the previous text is kept.
        // Otherwise the count is shown in blue between two gray text segments, rendered as HTML.
        if (!"null".equals(canGetHp) && !TextUtils.isEmpty(canGetHp)) {
            String hpTip = "<font color=\"#aaaaaa\">今日还可以获取</font><font color=\"#6ca1ff\">" + canGetHp + "</font><font color=\"#aaaaaa\">个体力</font>";
            this.canGetHp.setText(Html.fromHtml(hpTip));
        }
    }

    @Override
    public void setCreditPoint(SpannableStringBuilder ssb) {
        tvPoints.setText(ssb);
    }

    @Override
    public void showTipDialog(String message) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(getActivity(), "提示", message, "确定", null);
    }

    @Override
    public void onNoData() {
        // Inflated with the fragment's root as parent only for layout parameters; it is not
        // attached there.
        if (emptyCreditListView == null) {
            emptyCreditListView = LayoutInflater.from(getContext()).inflate(R.layout.layout_referee_no_student_credit, (ViewGroup) getView(), false);
        }
        listStudentTrustPoint.addHeadView(emptyCreditListView);
    }

    @Override
    public void removeEmptyView() {
        if (emptyCreditListView != null)
            listStudentTrustPoint.removeHeadView(emptyCreditListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popup, animator and countdown dialog are torn down before the presenter is released, so
        // no callback reaches a destroyed fragment.
        if (listPopWindow != null && listPopWindow.isShowing()) {
            listPopWindow.dismiss();
        }
        if (animator != null && animator.isRunning()) {
            // Update listeners are removed before cancelling, so no further frame can dismiss the
            // dialog after destruction.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        if (countdownDialog != null && countdownDialog.isShowing()) {
            countdownDialog.setOnDismissListener(null);
            countdownDialog.dismiss();
        }
        ((RefereeAreaPresenter) presenter).onDestroy();
    }

    @Override
    public void onStatusChanged(int status, String value) {
        // Returns before storing the status when the bound views are missing, so mStatus keeps its
        // old value then.
        if (ivRecruit == null || tvRecruit == null) return;
        mStatus = status;
        switch (status) {
            // Statuses 0 and 3 hide both recruit views. Status 1 shows both and picks the button
            // background from the numeric value. Status 2 shows a fixed background without the
            // icon, and status 4 shows the button alone, the only state in which tapping it does
            // anything.
            case 0:
                ivRecruit.setVisibility(View.GONE);
                tvRecruit.setVisibility(View.GONE);
                break;
            case 1:
                tvRecruit.setVisibility(View.VISIBLE);
                ivRecruit.setVisibility(View.VISIBLE);
                tvRecruit.setBackgroundResource(PkUtils.getJudgePic(NumberUtil.toInt(value)));
                break;
            case 2:
                if (tvRecruit.getVisibility() != View.VISIBLE) {
                    tvRecruit.setVisibility(View.VISIBLE);
                }
                ivRecruit.setVisibility(View.GONE);
                tvRecruit.setBackgroundResource(R.mipmap.ss_img_jinyong);
                break;
            case 3:
                ivRecruit.setVisibility(View.GONE);
                tvRecruit.setVisibility(View.GONE);
                break;
            case 4:
                ivRecruit.setVisibility(View.GONE);
                tvRecruit.setVisibility(View.VISIBLE);
                break;
        }
    }
}
