/*
 * Reads and updates wrong-answer data for spell-word games of one book. It loads a game's
 * top-level questions with status 2 or 5 and pairs each with its question info from
 * BookWordsManager. It also looks up homework records and their wrong-question switch, and sets a
 * game's status to 8. The bookId given to the constructor is used only for the question info
 * lookups. Each method works on its own DBUtil table, so no call order is required.
 */
package com.xh.common.spellword.model.impl;

import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.manager.BookWordsManager;
import com.xh.common.spellword.model.IWrongQuestionsToAnswerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题闯关model
 */
public class WrongQuestionsToAnswerModel implements IWrongQuestionsToAnswerModel {
    private String bookId;

    public WrongQuestionsToAnswerModel(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 查询gameId下所有的错题
     *
     * @param gameId gameId
     * @return List<CheckOutBean> 游戏错题信息
     */
    @Override
    public List<CheckOutBean> queryQuestionListByGameId(Long gameId) {
        // Keeps only rows with no ParentQuestionId and status 2 or 5, sorted by ReNewAnswerWrong
        // in descending order.
        List<StudentSpellWordQuestionBean> listStudentQuestion = DBUtil.getStudentSpellWordQuestionTable().queryBuilder()
                .where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId)
                        , StudentSpellWordQuestionBeanDao.Properties.ParentQuestionId.isNull()
                        , StudentSpellWordQuestionBeanDao.Properties.Status.in(2, 5))
                .orderDesc(StudentSpellWordQuestionBeanDao.Properties.ReNewAnswerWrong)
                .list();

        List<CheckOutBean> checkOutBeanList = new ArrayList<>();
        // Builds one CheckOutBean per row, in query order. An empty result gives an empty list.
        for (StudentSpellWordQuestionBean questionBean : listStudentQuestion) {
            CheckOutBean item = new CheckOutBean();

            //获取对应题干，解析等信息
            QuestionInfoBean questionInfoBean = BookWordsManager.getInstance()
                    .getQuestionInfoBeanByQuestionId(bookId, questionBean.getQuestionId(),questionBean.getTagCode());

            item.setStudentSpellWordQuestionBean(questionBean);
            item.setQuestionInfoBean(questionInfoBean);
            checkOutBeanList.add(item);
        }
        return checkOutBeanList;
    }

    /**
     * 作业是否开启错题闯关
     *
     * @param homeWorkId 作业id
     * @return boolean  是否开启
     */
    @Override
    public boolean getHomeWorkById(String homeWorkId) {
        // limit(1) means unique() never sees more than one row, even if the id repeats.
        HomeWorkResBean homeWorkResBean = DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId)).limit(1).unique();
        // False when no homework matches the id; otherwise the stored switch decides.
        return homeWorkResBean != null && homeWorkResBean.getWrongQuestionsSwitch();
    }

    @Override
    public HomeWorkResBean getHomeWork(String homeWorkId) {
        // Returns null when no row has that id.
        return DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId)).limit(1).unique();
    }

    /**
     * 废弃掉这盘游戏
     *
     * @param gameId 游戏id
     */
    @Override
    public void dropGameById(long gameId) {
        // Looks the game up by key; an unknown id leaves the table unchanged.
        StudentSpellWordGameBean studentSpellWordGameBean = DBUtil.getStudentSpellWordGameTable().query(gameId);
        if (studentSpellWordGameBean != null) {
            // Only the status changes; the game row stays in the table.
            studentSpellWordGameBean.setStatus(8);
            DBUtil.getStudentSpellWordGameTable().update(studentSpellWordGameBean);
        }
    }
}
