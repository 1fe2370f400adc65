/*
 * Declares the presenter for a full question list. It covers setup, loading, refresh and load-more
 * (gated by isNeedRefreshAndMore), pause and destroy hooks, and a game type query. Question
 * actions are switching, collecting, replacing, reporting an error, showing a parse text and
 * playing audio.
 */
package com.xh.abrustu.homepage.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.xh.common.db.questionBean.QuestionBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.HashMap;

/**
 * @description 全部考题的领域接口
 */
public interface ITopicListPresenter extends IBasePresenter {
    int getGameType();

    /**
     * Reports whether this list supports pull-to-refresh and load-more at all.
     */
    boolean isNeedRefreshAndMore();

    void onRefresh();

    void onLoadMore();

    void onPause();

    void onDestroy();

    void init(Bundle b);

    void loadData();
    /** 【全部题目】题目列表 - 【点击切换题目】 */
    void clickOnTopicItem(FragmentActivity activity, int position, QuestionBean item);

    /** 【查看题目】题目列表 - 【点击收藏】 */
    void clickOnCollect(int position, QuestionBean item);

    /**
     * Takes string request parameters and the list position of the question being replaced.
     */
    void replaceWrongTopicQuestion(HashMap<String,String> params, final int position);

    /** 【查看题目】题目的底部栏 - 【点击报错】 */
    void clickOnReportError(FragmentActivity activity, QuestionBean item);

    /** 【语文查看题目】题目详情列表 - 【显示解析】 */
    void clickOnShowExplain(FragmentActivity activity, String parseInfo);

    boolean isCollectEnabled();

    /** 查看解析中音频 */
    void showPlayer(String parseUrlVoice, Context context);
}
