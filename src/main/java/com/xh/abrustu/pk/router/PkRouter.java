/*
 * Static entry points that open each PK screen and pack the values those screens read into Intent
 * extras under string keys. Each method builds an explicit Intent for one activity and starts it
 * from the given context, and a few first copy fields out of a PkHomeEntity or ChooseSubjectBean.
 * Only nextPkExercise also closes the caller, and only nextMatchPage can decline to navigate.
 */
package com.xh.abrustu.pk.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.xh.abrustu.competition.activity.MatchListActivity;
import com.xh.abrustu.networkapi.entity.ChooseSubjectBean;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.pk.ChooseSubjectActivity;
import com.xh.abrustu.pk.PKRankActivity;
import com.xh.abrustu.pk.PkExerciseActivity;
import com.xh.abrustu.pk.PkFightHistoryActivity;
import com.xh.abrustu.pk.PkHomeActivity;
import com.xh.abrustu.pk.PkQuestionListActivity;
import com.xh.abrustu.pk.PkSchoolReportActivity;
import com.xh.abrustu.pk.view.impl.HonorRoomActivity;
import com.xh.abrustu.pk.view.impl.PKMatchActivity;
import com.xh.abrustu.pk.view.impl.PKMilestoneActivity;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PkRouter {

    
    /**
     * Public mutable static flag that no method in this class reads.
     */
    public static boolean openTest = false;


    public static void nextPkExercise(Context context, boolean hasHead) {
        Intent intent = new Intent(context, PkExerciseActivity.class);
        context.startActivity(intent);
        // The caller is finished only when it is an Activity and hasHead is true; otherwise it
        // stays on the back stack under the exercise screen.
        if (context instanceof Activity) {
            if (hasHead) {
                ((Activity) context).finish();
            }
        }


    }

    public static void nextPkRank(Context context, PkHomeEntity entity) {
        Intent intent = new Intent(context, PKRankActivity.class);
        // entity is dereferenced without a null check, so callers must pass a loaded entity.
        intent.putExtra("SEASON_TYPE", entity.getSeason());
        context.startActivity(intent);
    }

    public static void nextPkHistory(Context context) {
        Intent intent = new Intent(context, PkFightHistoryActivity.class);
        context.startActivity(intent);
    }

    public static void nextPkHonorRoom(Context context, PkHomeEntity entity) {
        Intent intent = new Intent(context, HonorRoomActivity.class);
        // A null entity still opens the honor room, just with no extras.
        if (entity != null) {
            // The cast needs getSeasonDtoList() to return an ArrayList or null; any other List
            // type throws ClassCastException here.
            intent.putParcelableArrayListExtra("KEY_PK_SEASON_LIST", (ArrayList<? extends Parcelable>) entity.getSeasonDtoList());
            if (!Utils.isListEmpty(entity.getHeadImg())) {
                // Only the first head image and the first honor image are passed, and an empty
                // list adds no extra.
                intent.putExtra("KEY_HEAD_PORTRAIT", entity.getHeadImg().get(0));
            }
            if (!Utils.isListEmpty(entity.getHonorImg())) {
                intent.putExtra("KEY_HEAD_BADGE", entity.getHonorImg().get(0));
            }
            intent.putExtra("KEY_PK_SEASON", entity.getSeason());
        }
        context.startActivity(intent);
    }

    /**
     * pk驾到
     *
     * @param context
     */
    public static void nextHomePk(Context context) {
        Intent intent = new Intent(context, PkHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 选择科目页面
     *
     * @param context
     */
    public static void nextChooseSubject(Context context) {
        Intent intent = new Intent(context, ChooseSubjectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到匹配页面
     *
     * @param context
     * @param bean
     */
    public static void nextMatchPage(Context context, ChooseSubjectBean bean) {
        // With no PK pattern the method returns without opening anything or telling the user.
        if (Utils.isListEmpty(bean.getPkPatternDtoList())) {
            return;
        }

        Intent intent = new Intent(context, PKMatchActivity.class);
        intent.putExtra("KEY_PK_TITLE_NAME", bean.getTitleName());
        // Only the first pattern's type is sent as the PK type.
        intent.putExtra("KEY_PK_TYPE", bean.getPkPatternDtoList().get(0).getType());
        intent.putExtra("KEY_SUBJECT_ID", bean.getSubjectId());
        intent.putExtra("KEY_PK_HIDE_SCORE", bean.getHideScore());
        intent.putExtra("KEY_STUDENT_GRADE", bean.getGrade());
        context.startActivity(intent);
    }

    /**
     * 匹配页面恢复
     *
     * @param context
     */
    public static void nextRecoverMatchPage(Context context) {
        Intent intent = new Intent(context, PKMatchActivity.class);
        // Only the recovery flag is sent, with none of the subject extras that nextMatchPage
        // supplies.
        intent.putExtra("KEY_MATCH_STATUS", true);
        context.startActivity(intent);
    }

    /**
     * pk学情报告
     *
     * @param context
     */
    public static void nextPkSchoolReport(Context context, String pkId, String pkType) {
        Intent intent = new Intent(context, PkSchoolReportActivity.class);
        // pkId and pkType are forwarded as given, including null.
        intent.putExtra("KEY_PK_ID", pkId);
        intent.putExtra("KEY_PK_TYPE", pkType);
        context.startActivity(intent);
    }

    public static void nextPkQuestionList(Context context, String gameId) {
        Intent intent = new Intent(context, PkQuestionListActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        context.startActivity(intent);
    }

    /**
     * toast
     *
     * @param context
     * @param showText
     */
    private static void showToast(Context context, String showText) {
        BrushToastUtil.showToast(context, showText);
    }

    /**
     * 跳转到里程碑
     */
    public static void nextMilestone(PkHomeActivity activity,
                                     List<PkHomeEntity.SeasonDtoList> dtoList) {
        Intent intent = new Intent(activity, PKMilestoneActivity.class);
        // Uses the same key and ArrayList cast as nextPkHonorRoom, so dtoList must be an ArrayList
        // or null.
        intent.putParcelableArrayListExtra("KEY_PK_SEASON_LIST", (ArrayList<? extends Parcelable>) dtoList);
        activity.startActivity(intent);
    }


    public static void toMatchs(Context context) {
        Intent intent = new Intent(context, MatchListActivity.class);
        context.startActivity(intent);
    }
}
