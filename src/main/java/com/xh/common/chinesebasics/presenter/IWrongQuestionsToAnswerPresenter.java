package com.xh.common.chinesebasics.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * description:生字主题错题页面
 */
public interface IWrongQuestionsToAnswerPresenter extends IBasePresenter {

    /**
     * 初始化参数
     */
    void init(Bundle extra);

    /**
     * 拉取数据
     */
    void loadData();

    /**
     * 排序 结果
     */
    void orderByResult();

    /**
     * 排序 题型
     */
    void orderByQuestionType();

    /**
     * 获得题型排序 结果
     */
    int getOrderResult();

    /**
     * 获得题型排序的 题型
     */
    int getQuestionType();

    /**
     * 播放音频
     *
     * @param url 录音地址
     */
    void playSound(String url);

    /**
     * 开始做题
     */
    void startWrongQuestionAnswer(Activity context);

    /**
     * 返回
     */
    void backPre(Activity context);
}
