/*
 * Builds and shows the dialogs and tooltip popups of the PK screens from one shared instance. Each
 * dialog method first returns early when the activity is reported destroyed, then creates a new
 * dialog fragment, fills it through its chained setters and shows it on the activity's support
 * fragment manager, so the setters always run before show. Methods that take a plain Activity show
 * nothing unless it is an AppCompatActivity. For PkAlertDialogFragment and
 * PkExerciseDialogFragment, the callers' click listeners run after the dialog has been dismissed.
 */
package com.xh.abrustu.pk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.MatchInspirePopupBean;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;

public class PkDialogFractory {


    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile PkDialogFractory dialogFractory;

    //构造方法私有
    private PkDialogFractory() {
    }

    public static PkDialogFractory getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from creating two
        // instances.
        if (dialogFractory == null) {
            synchronized (PkDialogFractory.class) {
                if (dialogFractory == null) {
                    dialogFractory = new PkDialogFractory();
                }
            }
        }

        return dialogFractory;
    }


    /**
     * Shows targetText in a white bubble popup whose arrow points at anchor, and dims the activity
     * window while the popup is open. A context that is not an Activity shows nothing, and null or
     * empty text keeps the layout's own tipText.
     */
    public void showTip(Context context, View anchor, String targetText) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            BubbleLinearLayout root = (BubbleLinearLayout) View.inflate(context, R.layout.dialog_pk_tips, null);
            root.setArrowTo(anchor);
            root.setFillColor(context.getResources().getColor(R.color.color_white));

            if (!TextUtils.isEmpty(targetText)) {
                TextView tipText = root.findViewById(R.id.tipText);
                tipText.setText(targetText);
            }

            PopupWindow popWnd = new PopupWindow(anchor, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A transparent background together with outside-touchable lets a tap outside the
            // bubble dismiss the popup, and focusable lets the popup take key events such as back.
            popWnd.setBackgroundDrawable(new ColorDrawable(0));
            popWnd.setOutsideTouchable(true);
            popWnd.setFocusable(true);
            popWnd.setContentView(root);
            // Measuring before showing gives the bubble's width, which is needed to place it;
            // UNSPECIFIED lets the content take its natural size.
            popWnd.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int yOffset = 10;
            // Shifts the popup left by 65% of its own width from the anchor's left edge; for a 400
            // px wide bubble, xOffset is (int)(-260.0) = -260, and yOffset puts it 10 px below the
            // anchor.
            int xOffset = (int) (-popWnd.getContentView().getMeasuredWidth() * 0.65);
            popWnd.showAsDropDown(anchor, xOffset, yOffset);

            // Dimming changes the activity window's own attributes, so it must be undone: the
            // dismiss listener below sets alpha back to 1 on the same LayoutParams object.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.6f;
            activity.getWindow().setAttributes(lp);

            popWnd.setOnDismissListener(() -> {
                //恢复窗口透明度
                lp.alpha = 1;
                activity.getWindow().setAttributes(lp);
            });
        }
    }


    /**
     * 显示弹框提示
     *
     * @param context
     * @param anchor
     */
    public void showExperienceTips(Context context, View anchor) {
        // Each show*Tips method only supplies fixed text to showTip, and the line breaks split the
        // numbered points inside the bubble.
        showTip(context, anchor, "1. 排位对战可增加经验值\n2. 获胜会获得双倍正确题目数量的经验值，平局、失败则只能获得题目数量的经验。");
    }

    public void showTicketTips(Context context, View anchor) {
        showTip(context, anchor, "1. 每次排位消耗一张门票\n2. 每周六、日，早8点、午12点、晚6点。门票恢复至满值");
    }

    public void showRankLevelTips(Context context, View anchor) {
        showTip(context, anchor, "1. 段位显示为所有科目中段位最低的科目\n2. 每次排位赛-1张对战门票");
    }

    public void showRoomTips(Context context, View anchor) {

        showTip(context, anchor, "1. 5级即可自建/加入房间\n2. 自建或加入房间的对局不会获得经验值\n3. 每天最多参与20次自建或加入的对战");
    }

    /**
     * 退出当前页面
     *
     * @param activity
     */
    public void showExitDialog(AppCompatActivity activity) {
        // Checked before anything is built, so no fragment is shown on a finished activity.
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        BrushAlertDialogFragment fragment = new BrushAlertDialogFragment();
        fragment.setTitle("提示")
                .setContent("是否退出当前页面?")
                .setCancelText("取消")
                .setConfirmText("退出")
                .setOnConfirmClickListener(v -> {
                    if (!Utils.isActivityDestroyed(activity)) {
                        activity.finish();
                    }
                });
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 当前PK局已结束
     *
     * @param activity
     */
    public void showEndGameDialog(AppCompatActivity activity, View.OnClickListener clickListener) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        // Only the confirm button gets a background, so the cancel button keeps the state the
        // layout gives it and PkAlertDialogFragment hides the divider; with setCancelable(false),
        // back presses and outside taps do not close the dialog.
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("提示")
                .setContent("当前PK局已结束")
                .setOnConfirmClickListener(clickListener)
                .setConfirmRes(R.mipmap.btn_pk_four)
                .setCancelable(false);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 重新连接
     *
     * @param activity
     */
    public void showReconnDialog(AppCompatActivity activity, View.OnClickListener clickListener) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkReConnectionDialogFragment fragment = new PkReConnectionDialogFragment();
        fragment.setCancelable(false);
        fragment.setOnConfirmClickListener(clickListener);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 有未完成的对局，需要对局
     *
     * @param activity
     */
    public void showUndoneGameDialog(AppCompatActivity activity, View.OnClickListener clickListener) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("有未完成对局")
                .setContent("当前有未完成的对局，赶快回到对战中吧！")
                .setCancelRes(R.mipmap.btn_pk_four_duizhan).setCancelText("回到对战")
                .setOnCancelClickListener(clickListener)
                .setCancelable(false);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 有未完成的作业，需要答题
     *
     * @param activity
     */
    public void showUndoneHomeworkDialog(AppCompatActivity activity, String content, View.OnClickListener cancelClickListener) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("有未完成作业")
                .setContent(content)
                .setCancelRes(R.mipmap.btn_pk_six).setCancelText("继续PK")
                .setConfirmRes(R.mipmap.btn_pk_five).setConfirmText("去完成作业")
                .setOnConfirmClickListener(v -> {
                    EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));
                })
                .setOnCancelClickListener(cancelClickListener);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 有未完成的作业，不可对战，只可确定
     *
     * @param activity
     */
    public void showUndoneHomeworkDialog2(AppCompatActivity activity, String content) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("有未完成作业")
                .setContent(content)
                .setConfirmRes(R.mipmap.btn_pk_four);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 没有门票了
     *
     * @param activity
     */
    public void showUnTicketsDialog(AppCompatActivity activity, String dialogContent) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("没有门票了")
                .setContent(dialogContent)
                .setCancelRes(R.mipmap.btn_pk_four)
                .setCancelable(false);
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 全局异常展示
     *
     * @param activity
     */
    public void showPkExceptionDialog(AppCompatActivity activity, String content) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        PkAlertDialogFragment fragment = new PkAlertDialogFragment();
        fragment.setTitle("数据异常")
                .setContent(content)
                .setOnConfirmClickListener(v -> activity.finish())
                .setConfirmRes(R.mipmap.btn_pk_four)
                .setCancelable(false);
        fragment.show(activity.getSupportFragmentManager());
    }

    public void showPkDialog(Activity activity, int gameStatus, View.OnClickListener onClickListener) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            // Status 2 or 3 gets SubmitTimerEndDialogFragment with a tips argument chosen by
            // status (2: opponent finished the game, 3: opponent finished settlement); any other
            // status gets PkExerciseDialogFragment with text from PkUtils.getDialogTitle.
            if (gameStatus == 2 || gameStatus == 3) {
                SubmitTimerEndDialogFragment fragment = new SubmitTimerEndDialogFragment();
                Bundle bundle = new Bundle();
                if (gameStatus == 2) {
                    bundle.putString("tips", "对手已完成对局");
                } else {
                    bundle.putString("tips", "对手已完成结算");
                }
                fragment.setArguments(bundle);
                // The wrapping lambda lets onClickListener be null.
                fragment.setOnConfirmClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                });
                fragment.setCancelable(false);
                fragment.show(((AppCompatActivity) activity).getSupportFragmentManager());

            } else {
                PkExerciseDialogFragment fragment = new PkExerciseDialogFragment();
                fragment.setCancelable(false);
                fragment.setContent(PkUtils.getDialogTitle(gameStatus)).setOnConfirmClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
                );
                fragment.show(((AppCompatActivity) activity).getSupportFragmentManager());

            }
        }
    }


    public void showTipsDialog(Activity activity, String content) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        // A plain Activity, which has no support fragment manager, gets no dialog.
        if (activity instanceof AppCompatActivity) {
            PkTipsDialogFragment fragment = new PkTipsDialogFragment();
            fragment.setCancelable(false);
            fragment.setContent(content);
            fragment.show(((AppCompatActivity) activity).getSupportFragmentManager());
        }

    }

    /**
     * 被禁止参加对战
     *
     * @param activity activity
     * @param title    title
     * @param content  content
     * @param Second   禁止总时间（毫秒）
     */
    public void showBanGameDialog(AppCompatActivity activity, String title, String content, Double Second) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        // Second is in milliseconds and must be non-null, because unboxing null throws
        // NullPointerException; the division truncates, so 90500.0 becomes 90500 and then 90
        // seconds.
        long mSecond=Double.valueOf(Second).longValue()/1000;
        PkVerifyDialogFragment fragment = new PkVerifyDialogFragment();
        fragment.setTitle(title)
                .setContent(content)
                .setTime(mSecond)
                .setCancelRes(R.mipmap.btn_pk_four)
                .setCancelable(false);

        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 激励弹窗
     *
     * @param activity      activity
     * @param content       content
     * @param dialogCallBack dialogCallBack
     */
    public void showAvatarsRewardDialog(Activity activity, MatchInspirePopupBean content, AvatarsRewardDialogFragment.DialogCallBack dialogCallBack) {
        if (Utils.isActivityDestroyed(activity)) {
            return;
        }
        // Uses the same AppCompatActivity gate as showPkDialog; the bean and callback are handed
        // to the fragment unchanged.
        if (activity instanceof AppCompatActivity) {
            AvatarsRewardDialogFragment fragment = new AvatarsRewardDialogFragment();
            fragment.setCancelable(false);
            fragment.setContent(content);
            fragment.setOnConfirmClickListener(dialogCallBack);
            fragment.show(((AppCompatActivity) activity).getSupportFragmentManager());

        }
    }

}
