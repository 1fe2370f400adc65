/*
 * Shows a full-screen dialog that announces a competition by name, with a countdown to when entry
 * closes. initData reads matchName and startTime from the arguments. If startTime is still ahead,
 * it starts a one-second CountDownTimer whose ticks write the remaining minutes and seconds;
 * otherwise it shows that the match has started. Tapping the animated enter image dismisses the
 * dialog and then calls onEnterClickListener, while the close image only dismisses. onDestroy
 * cancels the timer.
 */
package com.xh.abrustu.competition.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.brush.activity.BaseDialogFragment;

public class CptAlertDialogFragment extends BaseDialogFragment {

    @BindView(com.xh.abrustu.R.id.enterImage)
    ImageView enterImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(com.xh.abrustu.R.id.cptNameText)
    TextView cptNameText;
    @BindView(com.xh.abrustu.R.id.timeText)
    TextView timeText;

    /**
     * Optional; it must be set before the user taps enter for the tap to reach the caller.
     */
    public View.OnClickListener onEnterClickListener;
    /**
     * Null until start runs. It is cancelled in onDestroy so ticks stop once the dialog is gone.
     */
    CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(1241);
        // The window animation and full-screen flag are set before the base class inflates the
        // view.
        getDialog().getWindow().setWindowAnimations(com.xh.abrustu.R.style.Brush_Dialog_Anim);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        AppMethodBeat.o(1241);
        return view;
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(1242);
        super.onStart();

        // Stretches the dialog window to fill the screen each time the dialog starts.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(1242);
    }

    @Override
    public int getLayoutId() {
        return com.xh.abrustu.R.layout.dialog_cpt_alert;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1243);
        super.initView();
        enterImage.setBackgroundResource(com.xh.abrustu.R.drawable.load_animation);
        // The cast requires load_animation to be an animation-list drawable; start begins its
        // frame loop.
        AnimationDrawable animationDrawable = ((AnimationDrawable) enterImage.getBackground());
        animationDrawable.start();
        AppMethodBeat.o(1243);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1244);
        super.initListener();

        closeImage.setOnClickListener(v -> {
            AppMethodBeat.i(1253);
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(1253);
        });

        enterImage.setOnClickListener(v -> {
            AppMethodBeat.i(1252);
            dismissDialog();

            if (onEnterClickListener != null) {
                onEnterClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(1252);
        });
        AppMethodBeat.o(1244);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1245);
        super.initData();

        Bundle bundle = getArguments();
        // getArguments must not be null. A missing startTime reads as 0, which lies in the past,
        // so the started text is shown.
        String matchName = bundle.getString("matchName");
        Long startTime = bundle.getLong("startTime");

        cptNameText.setText(matchName);

        // 开始时间
        if (startTime > System.currentTimeMillis()) {
            start(startTime - System.currentTimeMillis());
        } else {
            timeText.setText("比赛已开始");
        }
        AppMethodBeat.o(1245);
    }

    public void start(Long daoTime) {
        AppMethodBeat.i(1247);
        /**
         * @param millisInFuture     总时间
         * @param countDownInterval  间隔时间
         * */
        countDownTimer = new CountDownTimer(daoTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(1234);
                String time = formatTime(millisUntilFinished);
                // unbind clears timeText, so a tick that arrives after that skips the update.
                if (timeText != null) {
                    timeText.setText("距停止入场还剩：" + time);
                }
                AppMethodBeat.o(1234);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(1236);
                if (timeText != null) {
                    timeText.setText("比赛已开始");
                }
                AppMethodBeat.o(1236);
            }
        }.start();
        AppMethodBeat.o(1247);
    }

    public String formatTime(long time) {
        AppMethodBeat.i(1250);
        // Drops the millisecond remainder, so 65999 ms becomes 65 s, giving s = 5, m = 1 and the
        // text 01分05秒.
        time = time / 1000;
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60);//分

        // Minutes below 10 and seconds below 10 each get a leading zero. Minutes are not wrapped
        // into hours, so 3700000 ms gives 61分40秒.
        if (m < 10) {
            // 十分钟内
            if (s < 10) {
                // 个位数的秒
                AppMethodBeat.o(1250);
                return "0" + m + "分0" + s + "秒";
            } else {
                AppMethodBeat.o(1250);
                return "0" + m + "分" + s + "秒";
            }
        } else {
            if (s < 10) {
                // 个位数的秒
                AppMethodBeat.o(1250);
                return m + "分0" + s + "秒";
            } else {
                AppMethodBeat.o(1250);
                return m + "分" + s + "秒";
            }
        }
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(1251);
        super.onDestroy();
        // The timer exists only if start ran, so it may be null here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppMethodBeat.o(1251);
    }

    public void setOnEnterClickListener(View.OnClickListener onEnterClickListener) {
        this.onEnterClickListener = onEnterClickListener;
    }
}
