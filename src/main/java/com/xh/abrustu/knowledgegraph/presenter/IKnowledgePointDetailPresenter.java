/*
 * Contract for the presenter behind the knowledge point detail screen: it loads the point's
 * details and questions, reacts to per-question clicks (explanation, error report, lecture,
 * audio), launches the game mode and releases audio with the screen's lifecycle.
 */
package com.xh.abrustu.knowledgegraph.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.xh.common.db.questionBean.QuestionBean;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Implementations must have init called first, because it reads the screen's parameters from the
 * launching Intent.
 */
public interface IKnowledgePointDetailPresenter extends IBasePresenter {

    /**
     * 初始化参数
     */
    void init(Intent intent);

    /**
     * 刷新知识点详情
     */
    void refreshKnowledgePointDetail();

    /**
     * @param activity       activity
     * @param action         点击类型
     * @param questionBean   item对象
     */
    void clickOnTopicItem(FragmentActivity activity, int action, QuestionBean questionBean);

    /**
     * 点击看解析
     */
    void clickOnShowExplain(FragmentActivity activity, String explainContent);

    /**
     * 点击纠错
     */
    void clickOnReportError(FragmentActivity activity, String questionId);

    /**
     * 点击播放音频
     */
    void showPlayer(String filePath, Context context);

    /**
     * 生命周期
     */
    void onPause();

    /**
     * In the implementation, onDestroy closes the audio player, just as onPause does.
     */
    void onDestroy();

    /**
     * 点击闯关玩游戏按钮
     */
    void clickOnPlayKnowledgeGraph(Activity activity);

    /**
     * 点击微课
     */
    void clickLecture(String bookId, String url, String questionId, int type);
}
