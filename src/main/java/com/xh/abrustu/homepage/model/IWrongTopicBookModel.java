/*
 * Declares one read: the revised questions of a given book.
 */
package com.xh.abrustu.homepage.model;

import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

public interface IWrongTopicBookModel {

    public List<QuestionBean> getRevisedQuestions(final String bookId);


}
