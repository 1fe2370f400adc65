package com.xh.common.chinesebasics.presenter;

import android.os.Bundle;

import com.xh.common.chinesebasics.bean.ChosenAnswer;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * <p>
 * 生字主题答题activity presenter
 */

public interface IDoChineseBasicExercisePresenter extends IBasePresenter {

    /**
     * init额外数据
     */
    void initExtra(Bundle extra);

    /**
     * 是否是听写题目
     */
    boolean isListeningWriteQuestion();

    /**
     * 开始评测
     */
    void startEvaluateByReadQuestion();

    /**
     * 自选题目
     */
    void readyToSelectTopic();

    /**
     * 保存用户的朗读内容
     */
    void saveReadAnswer(ChosenAnswer chosenAnswer);

    /**
     * 提交答案
     */
    void submit(ChosenAnswer chosenAnswer);

    /**
     * 上传语音文件
     */
    void uploadAudioFile(String audioUrl, String audioName);

    /**
     * 获取当前题目id
     */
    String getCurQuestionId();

    /**
     * 获取保存的朗读答案
     */
    ChosenAnswer getReadAnswer();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();
}
