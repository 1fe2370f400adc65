package com.xh.common.spellword.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 错题闯关页面逻辑
 */
public interface IWrongQuestionsToAnswerPresenter extends IBasePresenter {

    /**
     * 错题闯关页面初始化
     */
    void init(Bundle bundle);

    /**
     * 加载数据
     */
    void loadData();

    /**
     * 播放音频
     */
    void playSound(String urlSound);

    /**
     * 开始错题闯关
     */
    void startWrongQuestionAnswer(Activity mActivity);

    /**
     * 返回上层页面
     */
    void backPre(Activity mActivity);

    /**
     * 获取按对错排序的状态
     */
    int getOrderResult();

    /**
     * 获取按题型排序的状态
     */
    int getQuestionType();

    /**
     * 按题型排序
     */
    void orderByQuestionType();

    /**
     * 按对错排序
     */
    void orderByResult();
}
