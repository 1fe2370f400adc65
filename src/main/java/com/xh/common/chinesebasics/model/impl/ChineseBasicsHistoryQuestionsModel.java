/*
 * Looks up the stored quick-practice questions of one past game through the greenDAO query builder
 * of the question table.
 */
package com.xh.common.chinesebasics.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.common.chinesebasics.model.IChineseBasicsHistoryQuestionsModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import java.util.List;

/**
 * 历史作业快速练习题目
 */

public class ChineseBasicsHistoryQuestionsModel implements IChineseBasicsHistoryQuestionsModel {

    @Override
    public List<StudentChineseBasicQuestionBean> queryChineseBasicQuestionsByGameId(long gameId) {
        // Matches the game id and a null parent question id, so child questions are left out; a
        // game id with no rows gives an empty list.
        return DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentChineseBasicQuestionBeanDao.Properties.ParentQuestionId.isNull()).list();
    }
}
