/*
 * View contract for a student's book detail screen, like the arts variant but with a book code
 * beside the name, no mastery setter and a flag for new knowledge context.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;

public interface IStudentBookDetailView extends IBasicView {
    void showDoExerciseProgress(int done, int cumulate);

    void setName(String name, String bookCode);

    void setTopicNum(String num);

    void setTotalScore(String totalScore);

    void setRightAccuracy(String accuracy);

    void setLevel(Integer level);

    void setRankInLocalClass(String localClassRanking);

    void setRankInClass(String inClassRanking);

    void setNewKnowledgeContext(boolean isMathsNewText);
}
