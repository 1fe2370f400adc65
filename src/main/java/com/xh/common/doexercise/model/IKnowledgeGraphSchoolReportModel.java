/*
 * Declares lookups over one game's wrongly answered questions: their records, their IDs, their tag
 * relations, and how many can play a lecture.
 */
package com.xh.common.doexercise.model;

import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.StudentQuestionBean;

import java.util.List;

public interface IKnowledgeGraphSchoolReportModel {
    List<StudentQuestionBean> queryWrongQuestionByGameId(long gameId);

    /**
     * Takes one question ID together with a list of IDs, so callers pass both forms.
     */
    List<TagRelationBean> queryWrongQuestionTagByQuestionList(String quesId,
                                                              List<String> quesIds);

    List<String> queryWrongQuestionIdListByGameId(long gameId);

    int getCanListenLectureNum(String bookId, List<String> questionIds);
}
