/*
 * Builds the wrong-question review list for one game by pairing each stored answer row with its
 * question content. The content is loaded through a DoChineseBasicExerciseModel bound to the book
 * given to the constructor. Besides that, it loads a homework record by id and marks a game as
 * dropped by setting its status to 8.
 */
package com.xh.common.chinesebasics.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.common.manager.BookWordsManager;
import com.xh.common.chinesebasics.model.IWrongQuestionsToAnswerModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionsToAnswerModel implements IWrongQuestionsToAnswerModel {

    private String bookId;
    /**
     * Created once per model with the same bookId, so every content lookup runs against that book.
     */
    private DoChineseBasicExerciseModel doChineseBasicExerciseModel;

    public WrongQuestionsToAnswerModel(String bookId) {
        AppMethodBeat.i(133617);
        this.bookId = bookId;
        doChineseBasicExerciseModel = new DoChineseBasicExerciseModel(bookId);
        AppMethodBeat.o(133617);
    }

    @Override
    public List<CheckOutBean> queryQuestionListByGameId(Long gameId) {
        AppMethodBeat.i(133622);
        List<CheckOutBean> checkOutBeans = new ArrayList<>();
        // Only top-level questions (ParentQuestionId null) with Status 2 or 5 are taken, highest
        // ReNewAnswerWrong first. A game with no matching rows gives an empty list.
        final List<StudentChineseBasicQuestionBean> chineseBasicQuestionList = DBUtil.getStudentChineseBasicQuestionTable().queryBuilder()
                .where(StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentChineseBasicQuestionBeanDao.Properties.ParentQuestionId.isNull(),
                        StudentChineseBasicQuestionBeanDao.Properties.Status.in(2, 5))
                .orderDesc(StudentChineseBasicQuestionBeanDao.Properties.ReNewAnswerWrong)
                .list();
        for (StudentChineseBasicQuestionBean questionBean : chineseBasicQuestionList) {
            String questionId = questionBean.getQuestionId();
            String tagCode = questionBean.getTagCode();
            CheckOutBean checkOutBean = new CheckOutBean();
            BookWordsManager.BookWordsManagerBean entity = new BookWordsManager.BookWordsManagerBean();
            entity.setBookId(bookId);
            entity.setQuestionId(questionId);
            entity.setTagCode(tagCode);
            checkOutBean.setStudentChineseBasicQuestionBean(questionBean);
            // Each row costs a separate content lookup by question id and tag code.
            checkOutBean.setQuestionBean(doChineseBasicExerciseModel.getQTQuestionEntity(questionId, tagCode));
            checkOutBeans.add(checkOutBean);
        }
        AppMethodBeat.o(133622);
        return checkOutBeans;
    }

    @Override
    public HomeWorkResBean getHomeWork(String gameId) {
        AppMethodBeat.i(133626);
        // Returns null when no homework record has this id.
        HomeWorkResBean result = DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(gameId)).limit(1).unique();
        AppMethodBeat.o(133626);
        return result;
    }

    @Override
    public void dropGameById(long gameId) {
        AppMethodBeat.i(133629);
        // Looks the game up by primary key and does nothing when no row exists. The row is kept
        // with status 8 instead of being deleted, which takes it out of the status 1 to 4 counts
        // in getHomeWorkNumById.
        StudentChineseBasicGameBean chineseBasicGameBean = DBUtil.getStudentChineseBasicGameTable().query(gameId);
        if (chineseBasicGameBean != null) {
            chineseBasicGameBean.setStatus(8);
            DBUtil.getStudentChineseBasicGameTable().update(chineseBasicGameBean);
        }
        AppMethodBeat.o(133629);
    }
}
