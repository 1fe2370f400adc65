package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.doexercise.beans.SelectQuestionBean;

import java.util.List;

/**
 * A page of the wrong-question book: the wrong questions and the questions whose answers are
 * shielded from the student.
 */
public class WrongTopicBean {
    private List<WrongQuestionBean> wrongQuestionResponseList;
    private List<SelectQuestionBean> shieldResponseList;

    public List<WrongQuestionBean> getWrongQuestionResponseList() {
        return wrongQuestionResponseList;
    }

    public List<SelectQuestionBean> getShieldResponseList() {
        return shieldResponseList;
    }
}
