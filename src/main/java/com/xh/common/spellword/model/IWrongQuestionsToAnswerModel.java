package com.xh.common.spellword.model;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.spellword.bean.CheckOutBean;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IWrongQuestionsToAnswerModel {

    List<CheckOutBean> queryQuestionListByGameId(Long gameId);

    boolean getHomeWorkById(String homeWorkId);

    HomeWorkResBean getHomeWork(String homeWorkId);

    void dropGameById(long gameId);
}
