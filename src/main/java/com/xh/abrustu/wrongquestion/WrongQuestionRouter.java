/*
 * Static navigation helpers for the wrong-question feature. Each helper builds an Intent and
 * starts either an activity in this app or, through an implicit wake-up action, one in a separate
 * wrong-question app. nextWrongAppHome chooses between that app, an expiry toast and the local
 * WrongQuestionActivity, based on WrongQuestionManager checks. nextSchoolReport picks one of two
 * report screens by capture type. No state is kept between calls.
 */
package com.xh.abrustu.wrongquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.xh.abrustu.homepage.ui.impl.SubjectWrongCollectActivity;
import com.xh.abrustu.networkapi.entity.WrongCaptureListResponse;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.JsonUtil;

public class WrongQuestionRouter {

    /**
     * 跳转到科目错题本列表页
     *
     * @param subjectId
     */
    public static void nextSubjectWrongQuestionList(final Context context, final int subjectId) {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread; the activity starts 100 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The context is checked when the delayed task runs, not when it is posted.
                if (context != null) {
                    Intent intent = new Intent(context, SubjectWrongCollectActivity.class);
                    intent.putExtra("KEY_SUBJECT_ID", subjectId);
                    context.startActivity(intent);
                }
            }
        }, 100);
    }

    public static void nextWrongCaptureHistory(Context context) {
        Intent intent = new Intent(context, WrongCaptureHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到作业报告页
     *
     * @param context
     * @param wrongCaptureListResponse
     */
    public static void nextSchoolReport(Context context, WrongCaptureListResponse wrongCaptureListResponse) {

        // A null entry opens nothing.
        if (wrongCaptureListResponse == null) {
            return;
        }

        // Defaults to the exam report; capture type 2 switches to the knowledge-graph report and
        // takes its ids from the entry's game bean.
        Intent intent = new Intent(context, ExamSchoolReportActivity.class);

        //2 新知识点，其余按考试报告打开
        if (wrongCaptureListResponse.getWrongCaptureType() == 2) {
            StudentGameBean studentGameBean = wrongCaptureListResponse.getStudentGameBean();

            intent.setClass(context, KnowledgeGraphSchoolReportActivity.class);

            intent.putExtra("KEY_SUBJECT_ID", wrongCaptureListResponse.getSubjectId());//subjectId

            intent.putExtra("KEY_GAME_TYPE", studentGameBean.getIsHomeWork());
            intent.putExtra("KEY_HOME_WORK_ID", studentGameBean.getHomeWorkId());
            intent.putExtra("KEY_GAME_ID", studentGameBean.getKId());
            intent.putExtra("KEY_BOOK_ID", studentGameBean.getBookId());
            intent.putExtra("KEY_GAME_SOURCE", 1);
        } else {

            // The exam report receives an empty exam id and the whole entry serialized to JSON,
            // with a fixed game type of 2 and book id "EXAM_SCIENCE".
            intent.putExtra("KEY_EXAM_ID","");//examId
            intent.putExtra("KEY_EXAM_RESPONSE_JSON", JsonUtil.toJsonString(wrongCaptureListResponse));
            intent.putExtra("KEY_GAME_SOURCE", 1);
            intent.putExtra("KEY_GAME_TYPE", 2);
            intent.putExtra("KEY_SUBJECT_ID", wrongCaptureListResponse.getSubjectId());//subjectId
            intent.putExtra("KEY_BOOK_ID", "EXAM_SCIENCE");
        }


        context.startActivity(intent);
    }


    /**
     * 跳转到其他应用的错题本首页
     */
    public static void nextWrongAppHome(Context context, boolean isShowMsg) {
        // When checkApplication passes, the other app's home page is opened through its wake-up
        // action, with this app's package name and the target page as extras.
        if (WrongQuestionManager.checkApplication()) {
            try {

                Intent intent = new Intent();
                intent.setAction("com.xh.gqstu.wakeup.tz");
                intent.putExtra("sourcePackageName", XhBaseApplication.sPackageName);
                intent.putExtra("targetPage", "HOME_PAGE");
                // CLEAR_TASK only takes effect together with NEW_TASK; together they start the
                // target in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When checkIsNew passes, the intent is limited to one package, so only that app
                // can answer the action.
                if (WrongQuestionManager.checkIsNew()) {
                    intent.setPackage("com.xh.mistakenotebook");
                }
                context.startActivity(intent);
            } catch (Exception ex) {
                // A failed start, such as when no app handles the action, is printed and otherwise
                // ignored.
                ex.printStackTrace();
            }
        } else {

            // If checkApplication fails, isShowMsg true shows a "subscription expired" toast, and
            // false falls back to this app's own WrongQuestionActivity.
            if (isShowMsg) {
                BrushToastUtil.showErrorToast(context, "订阅已过期");
            } else {
                context.startActivity(new Intent(context, WrongQuestionActivity.class));
            }
        }
    }

    /**
     * 跳转到其他应用的错题本列表页
     */
    public static void nextWrongAppList(Context context, int subjectId) {
        // Unlike nextWrongAppHome, this always targets the other app without calling
        // checkApplication, and asks for its list page for subjectId.
        try {

            Intent intent = new Intent();
            intent.setAction("com.xh.gqstu.wakeup.tz");
            intent.putExtra("sourcePackageName", XhBaseApplication.sPackageName);
            intent.putExtra("targetPage", "WRONG_QUESTION_LIST_PAGE");
            intent.putExtra("subjectId", subjectId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (WrongQuestionManager.checkIsNew()) {
                intent.setPackage("com.xh.mistakenotebook");
            }

            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
