/*
 * Static navigation helpers for the task screens, each wrapped in AppMethodBeat.i/o calls that
 * share one id per method. They follow three patterns: start an activity directly with an Intent,
 * post an EventBusUtil message that names a jump and then finish the calling activity, or delegate
 * to PkRouter. nextSubjectDetail shows a confirm dialog, and only on confirm picks subject 2 or
 * else 4 through checkScience. checkScience reads the subject list held by the BookCityManager
 * singleton.
 */
package com.xh.abrustu.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.homepage.ui.impl.SubjectActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.task.activity.GrowthListActivity;
import com.xh.abrustu.task.dialog.TaskTipsDialogFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TaskRouter {

    //成长任务列表
    public static void nextGrowthList(Context context){
        // Every exit path, early returns included, calls AppMethodBeat.o with the same id as its i
        // call so the pair stays balanced.
        AppMethodBeat.i(4544);

        // No FLAG_ACTIVITY_NEW_TASK is added, so on Android the context passed in is expected to
        // be an Activity.
        Intent intent = new Intent(context, GrowthListActivity.class);
        context.startActivity(intent);

        AppMethodBeat.o(4544);
    }


    //帮助中心
    public static void nextHelpCenter(Context context){
        AppMethodBeat.i(4545);

        Intent intent = new Intent(context, WebViewActivity.class);
        context.startActivity(intent);

        AppMethodBeat.o(4545);
    }

    //去排行榜
    public static void nextRank(Activity activity){
        AppMethodBeat.i(4546);

        // The event carries only its key string, and whatever subscribes decides what the jump
        // does; the caller is then closed so the screen below it becomes visible.
        EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_RANK"));

        activity.finish();

        AppMethodBeat.o(4546);
    }

    //去作业
    public static void nextHomeWork(Activity activity){
        AppMethodBeat.i(4547);

        EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));

        activity.finish();

        AppMethodBeat.o(4547);
    }

    //去首页
    public static void nextHomePage(Activity activity){
        AppMethodBeat.i(4548);

        EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_PAGE"));

        activity.finish();

        AppMethodBeat.o(4548);
    }

    //弹出提示框，确认后跳去科目首页：有数学--》数学  否则有科学--》科学  都没有--》提示该学生无数学和科学科目
    public static void nextSubjectDetail(Activity activity){
        AppMethodBeat.i(4549);

        // A dialog fragment cannot be shown on a destroyed activity, so the method returns without
        // doing anything.
        if (Utils.isActivityDestroyed(activity)){
            AppMethodBeat.o(4549);
            return;
        }
        // Only an AppCompatActivity supplies the support FragmentManager, so for any other
        // Activity no dialog appears.
        if (activity instanceof AppCompatActivity){
            TaskTipsDialogFragment dialogFragment = new TaskTipsDialogFragment();
            dialogFragment.setOnConfirmClickListener(v->{
                AppMethodBeat.i(4553);
                // The subject list is read at confirm time, not when the dialog opens, and -1
                // means none found. With ids [2, 4] the result is 2, with [4, 7] it is 4, and with
                // [7] the toast is shown.
                int subjectId = -1;
                if (checkScience(2)){
                    subjectId = 2;
                }else if (checkScience(4)){
                    subjectId = 4;
                }
                if (subjectId == -1){
                    CustomToast.show("该学生无数学和科学科目!!");
                    // The click is reported to SensorsData on this path too, before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(4553);
                    return;
                }
                Intent intent = new Intent(activity, SubjectActivity.class);
                intent.putExtra("SUBJECT_ID", subjectId);
                activity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(4553);
            }).setCancelable(false);
            dialogFragment.show(((AppCompatActivity)activity).getSupportFragmentManager());
        }

        AppMethodBeat.o(4549);
    }

    /**
     * Copies the id of every subject in the list into a new list and tests whether subjectId is
     * among them; a null subject list gives false.
     */
    public static boolean checkScience(int subjectId){
        AppMethodBeat.i(4550);

        List<QuestionUserTypeBean> questionUserTypeList = BookCityManager.getInstance().getSubjectList();
        List<Integer> subjectTypeList = new ArrayList<>();
        for (int index = 0; questionUserTypeList != null && index < questionUserTypeList.size(); index++) {
            subjectTypeList.add(questionUserTypeList.get(index).getId());
        }
        // subjectId is autoboxed, so this resolves to contains(Object) and compares by value.
        boolean contains = subjectTypeList.contains(subjectId);

        AppMethodBeat.o(4550);
        return contains;
    }

    //去学习pk首页
    public static void nextPkHomePage(Activity activity){
        AppMethodBeat.i(4551);

        // All navigation here is left to PkRouter.
        PkRouter.nextHomePk(activity);

        AppMethodBeat.o(4551);
    }

    //我的学习信息
    public static void nextMyStudyInfo(Activity activity){
        AppMethodBeat.i(4552);

        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        activity.startActivity(intent);

        AppMethodBeat.o(4552);
    }
}
