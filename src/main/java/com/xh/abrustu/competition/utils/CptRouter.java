/*
 * Starts each competition screen from one static entry point, packing the arguments into Intent
 * extras under fixed string keys. Each method builds an Intent for its target activity, adds
 * extras and starts it. The commitment-letter entry uses startActivityForResult so the calling
 * activity gets a result back. Some methods choose the target or refuse to navigate based on
 * pattern: pattern 5 blocks matching and sends match details to SeaElectionDetailActivity, and the
 * knockout pattern switches the rank screen. Every method is bracketed by AppMethodBeat.i/o with
 * its own number, and early returns call o first.
 */
package com.xh.abrustu.competition.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.activity.CommitmentLetterActivity;
import com.xh.abrustu.competition.activity.CptAuditionRankActivity;
import com.xh.abrustu.competition.activity.CptExerciseActivity;
import com.xh.abrustu.competition.activity.CptMatchRankActivity;
import com.xh.abrustu.competition.activity.CptQuestionListActivity;
import com.xh.abrustu.competition.activity.CptWeedMatchRankActivity;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.TestProgressViewActivity;
import com.xh.abrustu.competition.view.CptHistoryPromotionRankActivity;
import com.xh.abrustu.competition.view.CptKnockoutReportCardActivity;
import com.xh.abrustu.competition.view.CptMatchActivity;
import com.xh.abrustu.competition.view.CptReportCardActivity;
import com.xh.abrustu.competition.view.CptSettlementActivity;
import com.xh.abrustu.competition.view.SeaElectionDetailActivity;
import com.xh.abrustu.pk.TdConfig;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.CustomToastUtil;

/**
 * 赛事路由跳转类
 */
public class CptRouter {


    /**
     * 跳锻炼
     *
     * @param context       上下文
     * @param pkId          pk id
     * @param pattern       模式
     * @param matchId       赛事id
     * @param sceneEndTime  场景结束时间
     */
    public static void nextCptExercise(Context context, String pkId, int pattern, String matchId, long sceneEndTime) {
        AppMethodBeat.i(1291);
        // Logs the navigation parameters before the activity is started.
        SocketLogUtils.nextCptExercise(pkId, pattern, matchId, sceneEndTime);
        Intent intent = new Intent(context, CptExerciseActivity.class);
        // Extra keys are plain strings, so a rename here must be matched wherever these extras are
        // read.
        intent.putExtra("pkId", pkId);
        intent.putExtra("pattern", pattern);
        intent.putExtra("matchId", matchId);
        intent.putExtra("sceneEndTime", sceneEndTime);
        context.startActivity(intent);
        AppMethodBeat.o(1291);
    }

    /**
     * 跳结算页
     *
     * @param context 上下文
     * @param bundle  结算页参数
     */
    public static void nextCptSettlement(Context context, Bundle bundle) {
        AppMethodBeat.i(1292);
        // Logs the whole bundle before it is forwarded.
        SocketLogUtils.nextCptSettlement(bundle);
        Intent intent = new Intent(context, CptSettlementActivity.class);
        // Every entry of the bundle is copied into the intent, so the bundle's keys become the
        // settlement screen's extras unchanged.
        intent.putExtras(bundle);
        context.startActivity(intent);
        AppMethodBeat.o(1292);
    }

    /**
     * 跳赛事匹配页，模式 5 不可匹配
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param pattern  模式
     */
    public static void nextCptMatch(Context context, String matchId, long sceneEndTime, Long sceneStartInterval, int pattern) {
        AppMethodBeat.i(1293);
        // Pattern 5 shows an error toast and returns without starting any activity.
        if (pattern == 5) {
            CustomToastUtil.showErrorToast("赛事类型错误，无法启动赛事匹配");
            AppMethodBeat.o(1293);
            return;
        }
        Intent intent = new Intent(context, CptMatchActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("sceneEndTime", sceneEndTime);
        // sceneStartInterval is a boxed Long, so Java picks the Serializable overload of putExtra;
        // a null value is stored as null rather than failing to unbox.
        intent.putExtra("sceneStartInterval", sceneStartInterval);
        intent.putExtra("pattern", pattern);
        context.startActivity(intent);
        AppMethodBeat.o(1293);
    }

    /**
     * 跳成绩单
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     *
     */
    public static void nextCptReportCard(Context context, String matchId, Integer roundNum) {
        AppMethodBeat.i(1294);
        Intent intent = new Intent(context, CptReportCardActivity.class);
        intent.putExtra("matchId", matchId);
        // roundNum is a boxed Integer and goes through the Serializable overload, so null is
        // passed through as is.
        intent.putExtra("roundNum", roundNum);
        context.startActivity(intent);
        AppMethodBeat.o(1294);
    }

    /**
     * 跳淘汰赛成绩单
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     * @param nowScene 当前场景
     */
    public static void nextCptKnockoutReportCard(Context context, String matchId, Integer roundNum, Integer nowScene) {
        AppMethodBeat.i(1295);
        Intent intent = new Intent(context, CptKnockoutReportCardActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("roundNum", roundNum);
        // nowScene is also boxed, stored the same way as roundNum.
        intent.putExtra("nowScene", nowScene);
        context.startActivity(intent);
        AppMethodBeat.o(1295);
    }

    /**
     * 跳淘汰赛历史晋级排名页
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     * @param nowScene 当前场景
     * @param pattern  模式
     */
    public static void nextHistoryPromotionRank(Context context, String matchId, int roundNum, int nowScene, int pattern) {
        AppMethodBeat.i(1296);
        Intent intent = new Intent(context, CptHistoryPromotionRankActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("roundNum", roundNum);
        intent.putExtra("nowScene", nowScene);
        intent.putExtra("pattern", pattern);
        context.startActivity(intent);
        AppMethodBeat.o(1296);
    }

    /**
     * 跳赛事题单
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     * @param nowScene 当前场景
     */
    public static void nextCptQuestionList(Context context, String matchId, int roundNum, int nowScene) {
        AppMethodBeat.i(1297);
        Intent intent = new Intent(context, CptQuestionListActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("roundNum", roundNum);
        intent.putExtra("nowScene", nowScene);
        context.startActivity(intent);
        AppMethodBeat.o(1297);
    }

    /**
     * 跳赛事排行榜
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     * @param pattern  模式
     */
    public static void nextMatchRank(Context context, String matchId, int roundNum, int pattern) {
        AppMethodBeat.i(1298);
        Intent intent = new Intent(context, CptMatchRankActivity.class);
        // The knockout pattern swaps in a new Intent before any extras are added, so the extras
        // always land on the activity actually started.
        if (pattern == TdConfig.PATTERN_KNOCKOUT) {
            intent = new Intent(context, CptWeedMatchRankActivity.class);
        }
        intent.putExtra("matchId", matchId);
        intent.putExtra("roundNum", roundNum);
        intent.putExtra("pattern", pattern);
        context.startActivity(intent);
        AppMethodBeat.o(1298);

    }

    /**
     * 跳赛事海选排行榜
     *
     * @param context   上下文
     * @param matchId   赛事id
     * @param matchName 赛事名称
     */
    public static void nextMatchAuditionRank(Context context, String matchId, String matchName) {
        AppMethodBeat.i(1299);
        Intent intent = new Intent(context, CptAuditionRankActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("matchName", matchName);
        context.startActivity(intent);
        AppMethodBeat.o(1299);
    }

    /**
     * 跳比赛详情，模式 5 跳海选详情
     *
     * @param context  上下文
     * @param matchId  赛事id
     * @param pattern  赛事模式
     */
    public static void nextMatchDetail(Context context, String matchId, int pattern) {
        AppMethodBeat.i(1300);
        // A null or empty matchId makes this a no-op: no intent is built and nothing is shown.
        if (!TextUtils.isEmpty(matchId)) {
            Intent intent = new Intent(context, MatchDetailActivity.class);
            // Pattern 5 opens the same screen as nextSeaMatchDetail; any other pattern opens
            // MatchDetailActivity. The pattern itself is not passed on.
            if (pattern == 5) {
                intent = new Intent(context, SeaElectionDetailActivity.class);
            }
            intent.putExtra("matchId", matchId);
            context.startActivity(intent);
        }
        AppMethodBeat.o(1300);
    }

    /**
     * 跳进度条测试页面
     *
     * @param context 上下文
     */
    public static void nextProgressView(Context context) {
        AppMethodBeat.i(1302);
        // Starts the screen with no extras.
        context.startActivity(new Intent(context, TestProgressViewActivity.class));
        AppMethodBeat.o(1302);
    }


    /**
     * 跳转承诺书
     *
     * @param activity   上下文
     * @param matchId    赛事id
     * @param roundNum   轮次
     * @param isShowSign 是否显示签署
     */
    public static void nextCommitmentLetter(Activity activity, String matchId, int roundNum, boolean isShowSign) {
        AppMethodBeat.i(1304);
        Intent intent = new Intent(activity, CommitmentLetterActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("roundNum", roundNum);
        intent.putExtra("isShowSign", isShowSign);
        // Request code 110 comes back to the calling activity's onActivityResult, which is why
        // this takes an Activity rather than a Context.
        activity.startActivityForResult(intent, 110);
        AppMethodBeat.o(1304);
    }

    /**
     * 跳转承诺书
     *
     * @param activity 上下文
     * @param matchId  赛事id
     * @param roundNum 轮次
     */
    public static void nextCommitmentLetter(Activity activity, String matchId, int roundNum) {
        AppMethodBeat.i(1305);
        // Shorthand that always asks for the sign control to be shown.
        nextCommitmentLetter(activity, matchId, roundNum, true);
        AppMethodBeat.o(1305);
    }

    /**
     * 跳海选赛事详情
     *
     * @param context 上下文
     * @param matchId 赛事id
     */
    public static void nextSeaMatchDetail(Context context, String matchId) {
        AppMethodBeat.i(1307);
        // Unlike nextMatchDetail, there is no empty-matchId check here.
        Intent intent = new Intent(context, SeaElectionDetailActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
        AppMethodBeat.o(1307);
    }


}
