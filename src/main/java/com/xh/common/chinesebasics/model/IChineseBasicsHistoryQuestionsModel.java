package com.xh.common.chinesebasics.model;

import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IChineseBasicsHistoryQuestionsModel {

    List<StudentChineseBasicQuestionBean> queryChineseBasicQuestionsByGameId(long gameId);
}
