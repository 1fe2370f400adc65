package com.xh.common.chinesebasics.model;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IWrongQuestionsToAnswerModel {

    List<CheckOutBean> queryQuestionListByGameId(Long gameId);

    HomeWorkResBean getHomeWork(String gameId);

    void dropGameById(long gameId);
}
