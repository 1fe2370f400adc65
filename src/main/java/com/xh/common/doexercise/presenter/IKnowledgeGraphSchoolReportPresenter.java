/*
 * Adds to the school-report contract navigation by StudentNodeBean or to study info, plus reads of
 * a match id, a game source and a button-hiding flag.
 */
package com.xh.common.doexercise.presenter;

import android.app.Activity;

import com.xh.common.db.tableBean.StudentNodeBean;

public interface IKnowledgeGraphSchoolReportPresenter extends ISchoolReportPresenter {
    void jump2KnowledgePointDetailActivity(Activity context, StudentNodeBean n);

    void jump2MyStudyInfoActivity(Activity context);

    void clickOnPlayKnowledgeGraph(Activity context);

    boolean isHideExerciseButton();

    String getMatchId();

    int getGameSource();
}
