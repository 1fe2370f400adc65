/*
 * Declares the presenter for viewing questions: setup from a Bundle, reload, and per-question
 * actions on a QuestionBean. Those actions are collecting by list position, reporting an error,
 * switching questions, showing a parse text, and playing a parse audio URL.
 */
package com.xh.abrustu.homepage.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.xh.common.db.questionBean.QuestionBean;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 查看题目的逻辑层
 */
public interface ILookQuestionPresenter extends IBasePresenter {
    /** 【查看题目】初始化页面 */
    void init(Bundle b);

    /** 【查看题目】刷新数据 */
    void loadData();

    /** 【查看题目】题目的底部栏 - 【点击收藏】 */
    void clickOnCollect(int position, QuestionBean item);

    /** 【查看题目】题目的底部栏 - 【点击报错】 */
    void clickOnReportError(FragmentActivity activity, QuestionBean item);

    /** 【查看题目】题目详情列表 - 【点击切换题目】 */
    void clickOnTopicItem(FragmentActivity activity, int position, QuestionBean item);
    /** 【查看题目】题目详情列表 - 【显示解析】 */
    void clickOnShowExplain(FragmentActivity activity, String parseInfo);
    /** 查看解析中音频 */
    void showPlayer(String parseUrlVoice, Context context);

    /**
     * Takes no arguments, so the question it works on must come from state the presenter already
     * holds.
     */
    void replaceQuestion();
}
