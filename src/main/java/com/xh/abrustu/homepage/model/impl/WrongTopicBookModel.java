/*
 * Supplies the wrong-question book with its revised questions for one subject, passing the subject
 * to the question database helper and returning that helper's query result.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.homepage.model.IWrongTopicBookModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

/**
 * 错题集
 */

public class WrongTopicBookModel implements IWrongTopicBookModel {
    @Override
    public List<QuestionBean> getRevisedQuestions(String subject) {
        return DBForQuestionUtil.getTQuestionHelper(subject).queryRevisedQuestions();
    }
}
