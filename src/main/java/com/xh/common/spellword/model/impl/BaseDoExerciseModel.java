package com.xh.common.spellword.model.impl;

import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.manager.BookWordsManager;

/**
 * What the spell-word exercise model shares: the book it plays, the student's class and the
 * word question read from the book database.
 */
public class BaseDoExerciseModel {

    protected String bookId;

    public BaseDoExerciseModel(String bookId) {
        this.bookId = bookId;
    }

    /**
     * @return 班级id，用户表为空时返回0
     */
    public int getClassId() {
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getClassId();
    }

    /**
     * The word question of the book database, with the tag of tagCode (empty: the question's own
     * tag); null when the book cannot be read.
     */
    public QuestionInfoBean getOneQuestion(String questionId, String tagCode) {
        return BookWordsManager.getInstance().getQuestionInfoBeanByQuestionId(bookId, questionId, tagCode);
    }
}
