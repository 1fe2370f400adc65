/*
 * View contract for a student's book detail screen: exercise progress as done against cumulative
 * counts, name, topic count, score, accuracy, mastery, level and two class rankings.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;

public interface IStudentBookDetailArtsView extends IBasicView {
    void showDoExerciseProgress(int done, int cumulate);

    void setName(String name);

    void setTopicNum(String num);

    void setTotalScore(String totalScore);

    void setRightAccuracy(String accuracy);

    void setQuestionMaster(Integer mastery);

    void setLevel(Integer level);

    void setRankInLocalClass(String localClassRanking);

    void setRankInClass(String inClassRanking);


}
