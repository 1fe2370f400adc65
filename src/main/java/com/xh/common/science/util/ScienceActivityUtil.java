/*
 * Opens the next screen after a science exercise and closes the current one. The
 * continuous-mistake jump picks the plain or the knowledge-graph mistake screen by book kind and
 * passes exercise details in a Bundle. The report jump picks among the exam, strengthen and
 * knowledge-graph report screens. Both read ids from the ExerciseEntity and its mStudentGameBean,
 * so both must be set before calling.
 */
package com.xh.common.science.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.AppManager;
import com.xh.common.doexercise.ui.impl.ContinuousMistakeActivity;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphContinuousMistakeActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.util.BookUtil;

/**
 * 跳转工具类
 */
public class ScienceActivityUtil {

    /**
     * 理科连错跳转
     *
     * @param mActivity
     * @param bean
     * @param wrongCount
     * @param continuousMistakeTime
     */
    public static void jumpToContinuousMistakeActivityIml(Activity mActivity, ExerciseEntity bean,
                                                          int wrongCount, long continuousMistakeTime) {
        AppMethodBeat.i(143034);
        Intent intent;
        // Books that are neither science nor knowledge go to the plain mistake screen; any science
        // or knowledge book goes to the knowledge-graph one.
        if (!BookUtil.isScience(bean.bookId) && !BookUtil.isKnowledge(bean.bookId)) {
            intent = new Intent(mActivity, ContinuousMistakeActivity.class);
        } else {
            intent = new Intent(mActivity, KnowledgeGraphContinuousMistakeActivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putLong("KEY_GAME_ID", bean.mStudentGameBean.getKId());
        bundle.putBoolean("KEY_HOMEWORK_WRONG", bean.wrongRest);
        bundle.putString("KEY_BOOK_ID", bean.bookId);
        bundle.putString("KEY_BOOK_NAME", bean.bookName);
        bundle.putString("KEY_HOME_WORK_ID", bean.homeworkId);
        bundle.putInt("KEY_HOME_WORK_NUM", bean.homeworkNum);
        bundle.putInt("KEY_HOME_WORK_TYPE", bean.homeworkType);
        bundle.putInt("KEY_MISTAKE_NUM", wrongCount);
        // Stores the time five minutes after continuousMistakeTime: 5 * 60 * 1000 = 300000 ms is
        // added, so 1000 becomes 301000.
        bundle.putLong("KEY_CONTINUOUS_MISTAKE", continuousMistakeTime + 5 * 60 * 1000);
        bundle.putInt("KEY_GAME_TYPE", bean.gameType);
        bundle.putInt("KEY_SUBJECT_ID", bean.subjectId);

        intent.putExtras(bundle);
        // In either branch, the new screen is started before the current one is finished through
        // AppManager.
        if (!BookUtil.isScience(bean.bookId) && !BookUtil.isKnowledge(bean.bookId)) {
            mActivity.startActivity(intent);
            AppManager.getAppManager().finishActivity(mActivity);
        } else {
            mActivity.startActivity(intent);
            AppManager.getAppManager().finishActivity(mActivity);
        }
        AppMethodBeat.o(143034);
    }

    public static void jumpToSchoolReport(Activity mActivity, ExerciseEntity bean) {
        AppMethodBeat.i(143038);
        Intent intent;
        intent = new Intent(mActivity, KnowledgeGraphSchoolReportActivity.class);
        // The exam check comes first, so an exam science book gets the exam report with its exam
        // extras even when gameType is 2. Otherwise gameType 2 selects the strengthen report, and
        // anything else selects the knowledge-graph report.
        if (BookUtil.isExamScience(bean.bookId)) {
            intent.setClass(mActivity, ExamSchoolReportActivity.class);
            intent.putExtra("KEY_EXAM_PRACTICE_TYPE", bean.mStudentGameBean.getExamCaptureType());
            intent.putExtra("KEY_EXAM_ID", bean.mStudentGameBean.getExamId());
            intent.putExtra("KEY_EXAM_NODE_LIST", bean.mStudentGameBean.getExamNodeIdListJson());
            intent.putExtra("KEY_EXAM_WRONG_QUESTION_ID", bean.mStudentGameBean.getExamWrongQuestionId());
        } else if (bean.gameType == 2) {
            intent.setClass(mActivity, StrengthenSchoolReportActivity.class);
        } else {
            intent.setClass(mActivity, KnowledgeGraphSchoolReportActivity.class);
        }
        intent.putExtra("KEY_GAME_TYPE", bean.gameType);
        intent.putExtra("KEY_SUBJECT_ID", bean.subjectId);
        intent.putExtra("KEY_GAME_ID", bean.mStudentGameBean.getKId());
        // Unlike the mistake jump, the book id here comes from mStudentGameBean, not from
        // bean.bookId.
        intent.putExtra("KEY_BOOK_ID", bean.mStudentGameBean.getBookId());
        intent.putExtra("KEY_BOOK_NAME", bean.bookName);
        intent.putExtra("KEY_HOME_WORK_ID", bean.homeworkId);
        intent.putExtra("KEY_HOME_WORK_NUM", bean.homeworkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", bean.homeworkType);
        mActivity.startActivity(intent);
        // Finishes directly rather than through AppManager as the mistake jump does.
        mActivity.finish();
        AppMethodBeat.o(143038);
    }
}
