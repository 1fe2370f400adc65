package com.xh.abrustu.knowledgegraph.presenter;

import android.app.Activity;
import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for the knowledge point detail screen. It is set up from the launching Intent and told
 * about the screen's pause and destroy events.
 */
public interface IKnowledgePointDetailPresenter2 extends IBasePresenter {

    /**
     * 外部跳转进入时的初始化
     *
     * @param intent 意图传递过来的携带内容
     */
    void init(Intent intent);

    /**
     * 生命周期 - 暂停
     */
    void onPause();

    /**
     * 生命周期 - 销毁
     */
    void onDestroy();

    /**
     * 点击播放全知识图谱知识树游戏
     *
     * @param mActivity 当前界面对象
     */
    void clickOnPlayKnowledgeGraph(Activity mActivity);

    /**
     * 点击微课
     *
     * @param gameId       知识点id
     * @param lectureId    微课id
     * @param lectureUrl   lectureUrl
     * @param lectureSpeed 播放速度
     */
    void clickLecture(String gameId, String lectureId, String lectureUrl, int lectureSpeed);

}
