/*
 * Shows the prompts of a science exercise screen for one BaseBrushActivity. These cover too few
 * questions to draw, clearing the draft pad, the streak privilege notice, tips that close the
 * page, plain tips, time-up and submit reminders, and the grading notice. Most methods do nothing
 * once Utils.isActivityDestroyed reports the activity destroyed; otherwise they build a
 * BrushAlertDialogFragment shown through the activity's fragment manager, or use AlertDialogUtil,
 * SelectQuestionJudgeDialog or a plain Dialog. Click handlers record the click with the analytics
 * tracker, then finish the activity, run the caller's listener or update a preference.
 */
package com.xh.common.science.helper;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.common.R;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.Locale;

public class ScienceDialogHelper {
    /**
     * Owner of every dialog here: its fragment manager hosts the fragments, and several confirm
     * handlers finish it.
     */
    private BaseBrushActivity activity;

    public ScienceDialogHelper(BaseBrushActivity activity) {
        this.activity = activity;
    }

    /**
     * 可抽取试题数量不足提示
     */
    public void showAvailableNumDialog(int availableNum) {
        AppMethodBeat.i(143552);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            // Title and cancel are hidden, so confirm is the only button and it finishes the page;
            // the count is formatted with the device locale, e.g. 3 gives the text with 只有3题.
            new BrushAlertDialogFragment()
                    .setHideTitle(true)
                    .setContent(String.format(Locale.getDefault(), "啊喔~抽题失败,题目数只有%d题，请将问题反馈给星河老师", availableNum))
                    .setConfirmText("好的，知道了")
                    .setHideCancel(true)
                    .setOnConfirmClickListener(v -> {
                        AppMethodBeat.i(143581);
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(143581);
                    })
                    .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143552);
    }

    /**
     * 草稿本清空提示
     */
    public void showClearDialog(HandWritingView handWritingView) {
        AppMethodBeat.i(143553);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            new BrushAlertDialogFragment()
                    .setTitle("是否清空")
                    .setContent("清空后草稿不可恢复，是否确定清空？")
                    .setConfirmText("清空")
                    .setOnConfirmClickListener(v -> {
                        AppMethodBeat.i(143579);
                        // A null pad makes confirm do nothing but record the click.
                        if (handWritingView != null) handWritingView.clear();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(143579);
                    })
                    .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143553);
    }

    /**
     * 连对特权提示
     */
    public void showContinuousRightsDialog(View.OnClickListener onClickListener) {
        AppMethodBeat.i(143554);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            View view =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_do_exercise_continuous_rights, null, false);
            Button btnContinueDoExercise = view.findViewById(R.id.btn_continue_do_exercise);
            AlertDialog alertDialog = AlertDialogUtil.showDialog(view);
            // Back and outside taps cannot close it, so the button below is the only way out.
            alertDialog.setCancelable(false);
            btnContinueDoExercise.setOnClickListener(v -> {
                AppMethodBeat.i(143577);
                // Dismissed before the caller's listener runs, so the listener never sees this
                // dialog open; a null listener only closes it.
                alertDialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(143577);
            });
        }
        AppMethodBeat.o(143554);
    }

    /**
     * 显示提示，点击后关闭页面
     */
    public void showTipDialogAndClose(String content) {
        AppMethodBeat.i(143555);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            BrushAlertDialogFragment dialog = new BrushAlertDialogFragment();
            // Making the fragment non-cancelable before it is built means back or an outside tap
            // cannot skip the finish on confirm.
            dialog.setCancelable(false);

            dialog.setHideTitle(true)
                    .setContent(content)
                    .setConfirmText("好的，知道了")
                    .setHideCancel(true)
                    .setOnConfirmClickListener(v -> {
                        AppMethodBeat.i(143575);
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(143575);
                    })
                    .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143555);
    }

    /**
     * 显示提示，点击后关闭页面
     */
    public void showTipDialogAndFinish(String content) {
        AppMethodBeat.i(143557);
        // Same end as showTipDialogAndClose but through SelectQuestionJudgeDialog's centered
        // no-cancel dialog with a title; the callback arguments are ignored and the click is not
        // tracked.
        if (!Utils.isActivityDestroyed(activity)) {
            SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity,
                    "提示",
                    content,
                    "好的，知道了", (which, extra) -> {
                        AppMethodBeat.i(143573);
                        activity.finish();
                        AppMethodBeat.o(143573);
                    });
        }
        AppMethodBeat.o(143557);
    }

    /**
     * 显示提示
     */
    public void showTipDialog(String content) {
        AppMethodBeat.i(143560);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            new BrushAlertDialogFragment()
                          .setTitle("提示")
                          .setContent(content)
                          .setConfirmText("确定")
                          .setHideCancel(true)
                          .setOnConfirmClickListener(v -> {
                              // The confirm handler only records the click and does nothing else.
                              AppMethodBeat.i(143571);
                              SensorsDataAutoTrackHelper.trackViewOnClick(v);
                              AppMethodBeat.o(143571);
                          })
                          .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143560);
    }

    /**
     * 用时结束的提示弹窗
     */
    public void showCostTimeEndDialog(View.OnClickListener listener) {
        AppMethodBeat.i(143562);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            // The caller's listener is passed straight through, so everything that happens on
            // confirm is up to the caller.
            new BrushAlertDialogFragment()
                    .setTitle(activity.getResources().getString(R.string.do_exercise_submit_remind))
                    .setContent(activity.getString(R.string.do_exercise_submit_cost_time_end_info))
                    .setConfirmText(activity.getResources().getString(R.string.do_exercise_ok_I_know))
                    .setHideCancel(true)
                    .setOnConfirmClickListener(listener)
                    .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143562);
    }

    /**
     * 提交提醒
     */
    public void showSubmitRemindDialog(String num, View.OnClickListener listener) {
        AppMethodBeat.i(143566);
        // activity销毁后不再弹窗
        if (!Utils.isActivityDestroyed(activity)) {
            // num is a String, so the resource template needs a %s slot for it; a %d slot would
            // make String.format throw.
            String content = String.format(Locale.getDefault(),
                    activity.getResources().getString(R.string.do_exercise_submit_remind_info), num);

            // Only this dialog calls setHideCancel(false), so the user can decline to submit.
            new BrushAlertDialogFragment()
                    .setTitle(activity.getResources().getString(R.string.do_exercise_submit_remind))
                    .setContent(content)
                    .setConfirmText(activity.getResources().getString(R.string.home_page_hand_in))
                    .setHideCancel(false)
                    .setOnConfirmClickListener(listener)
                    .show(activity.getSupportFragmentManager());
        }
        AppMethodBeat.o(143566);
    }

    /**
     * 批改提示
     */
    public void showProofreadDialog() {
        AppMethodBeat.i(143569);
        // A plain Dialog with a transparent style and its own layout is used instead of the
        // fragment.
        Dialog proofreadDialog = new Dialog(activity, R.style.TransparentDialog);
        proofreadDialog.setContentView(R.layout.dialog_subject_question_proofread);
        View tvTip2 = proofreadDialog.findViewById(R.id.tv_tip2);
        // The second tip is hidden for school-fabricated or high-school users and shown to
        // everyone else.
        boolean isSchoolFabricated = UserManager.getInstance().isSchoolFabricated() || UserManager.getInstance().isHighSchool();
        int visible = isSchoolFabricated ? View.GONE : View.VISIBLE;
        tvTip2.setVisibility(visible);
        LinearLayout btnSure = proofreadDialog.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(v -> {
            AppMethodBeat.i(143570);
            // The preference flag changes only from this button; closing the dialog with the back
            // key leaves it as it was.
            PreferenceUtil.updateShowProofreadDialogStatus();//更新显示批改标识
            Utils.dismissDialog(proofreadDialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(143570);
        });
        // Only outside taps are blocked here; the back key can still close the dialog.
        proofreadDialog.setCanceledOnTouchOutside(false);
        proofreadDialog.show();
        AppMethodBeat.o(143569);
    }
}
