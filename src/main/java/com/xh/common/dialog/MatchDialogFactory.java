/*
 * Builds and shows the match dialogs: give-up, reconnection, start, award and success. Each method
 * returns without showing anything when the activity is destroyed. Otherwise it configures a new
 * fragment through chained setters, makes it non-cancelable and shows it with the activity's
 * support fragment manager. One shared instance is created on the first getInstance call.
 */
package com.xh.common.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.bean.MatchRedRewardBean;
import com.xh.common.util.Utils;

public class MatchDialogFactory {


    /**
     * Holds the shared instance; it stays null until getInstance first runs.
     */
    private volatile static MatchDialogFactory matchDialogFactory;

    public static MatchDialogFactory getInstance() {
        AppMethodBeat.i(134656);
        if (matchDialogFactory == null)
            matchDialogFactory = new MatchDialogFactory();
        MatchDialogFactory matchDialogFactory1 = matchDialogFactory;
        AppMethodBeat.o(134656);
        return matchDialogFactory1;
    }

    public void showGiveUpGameDialog(AppCompatActivity activity, View.OnClickListener onConfirmClickListener, View.OnClickListener onCancelClickListener) {
        AppMethodBeat.i(134663);
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(134663);
            return;
        }
        PkLostMatchDialogFragment pkLostDialogFragment = new PkLostMatchDialogFragment();
        // The give-up dialog sets both button images and adds a tip line, and passes both
        // listeners through unchanged.
        pkLostDialogFragment.setTitle("弃赛申明").
                setContent("我承诺，我经过深思熟虑确认放弃比赛。\n" +
                        "我接受，此次参赛结果作废不计名次。").
                setTipText("提醒：弃赛后不可恢复").
                setOnConfirmClickListener(onConfirmClickListener).
                setOnCancelClickListener(onCancelClickListener).
                        setConfirmRes(R.mipmap.shallow_jixu).
                        setCancelRes(R.mipmap.btn_qisai).setCancelable(false);
        pkLostDialogFragment.show(activity.getSupportFragmentManager());
        AppMethodBeat.o(134663);
    }

    public void showReconnectionDialog(AppCompatActivity activity, View.OnClickListener onConfirmClickListener, View.OnClickListener onCancelClickListener) {
        AppMethodBeat.i(134668);
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(134668);
            return;
        }
        PkLostMatchDialogFragment pkLostDialogFragment = new PkLostMatchDialogFragment();
        pkLostDialogFragment.setTitle("有赛事进行中").
                setContent("比赛还未完成，是否继续比赛？").
                setOnConfirmClickListener(onConfirmClickListener).
                setOnCancelClickListener(v -> {
                    AppMethodBeat.i(134690);
                    onCancelClickListener.onClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(134690);
                }).setConfirmRes(R.mipmap.shallow_jixu).setCancelable(false);
        pkLostDialogFragment.show(activity.getSupportFragmentManager());
        AppMethodBeat.o(134668);
    }

    public void showStartGameDialog(AppCompatActivity activity, String matchName, View.OnClickListener onConfirmClickListener) {
        AppMethodBeat.i(134676);
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(134676);
            return;
        }
        PkLostMatchDialogFragment pkLostDialogFragment = new PkLostMatchDialogFragment();
        pkLostDialogFragment.setTitle("赛事即将开始").
                setContent(matchName + "即将开始，请准备入场参赛").
                setOnConfirmClickListener(onConfirmClickListener).
                setOnCancelClickListener(v -> {
                    AppMethodBeat.i(134687);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(134687);
                }).
                        setConfirmRes(R.mipmap.btn_qianwang_cansai).
                        setCancelRes(R.mipmap.btn_shaohou).setCancelable(false);
        pkLostDialogFragment.show(activity.getSupportFragmentManager());
        AppMethodBeat.o(134676);
    }

    public void showMatchAwardDialog(MatchRedRewardBean bean, AppCompatActivity activity, View.OnClickListener onConfirmClickListener) {
        AppMethodBeat.i(134681);
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(134681);
            return;
        }
        MatchAwardDialogFragment pkLostDialogFragment = new MatchAwardDialogFragment();
        // The bean must reach the fragment before show, because initView reads it to build the
        // texts and choose the rank image.
        pkLostDialogFragment.setOnConfirmClickListener(onConfirmClickListener).setBean(bean).setCancelable(false);
        pkLostDialogFragment.show(activity.getSupportFragmentManager());
        AppMethodBeat.o(134681);
    }

    public void showMatchSuccessDialog(AppCompatActivity activity, String awardContent, View.OnClickListener onConfirmClickListener) {
        AppMethodBeat.i(134685);
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(134685);
            return;
        }
        MatchSuccessDialogFragment pkLostDialogFragment = new MatchSuccessDialogFragment();
                 // The award text appears in the dialog only when it is non-empty.
                 pkLostDialogFragment.
                setAwardNumber(awardContent).
                setOnConfirmClickListener(onConfirmClickListener).setCancelable(false);
        pkLostDialogFragment.show(activity.getSupportFragmentManager());
        AppMethodBeat.o(134685);
    }

}
