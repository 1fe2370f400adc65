package com.xh.common.spellword.presenter;

import android.os.Bundle;

import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 做单词练习页面逻辑
 */
public interface IDoSpellWordExercisePresenter extends IBasePresenter {
    /**
     * 初始化基本配置
     *
     * @param bundle 上页面跳转过来的
     */
    void initExtra(Bundle bundle);

    /**
     * 提交答案
     *
     * @param chosenAnswer 所选答案内容
     */
    void submit(ChosenAnswer chosenAnswer);

    /**
     * 保存跟读
     *
     * @param chosenAnswer 朗读选择题
     */
    void saveReadAnswer(ChosenAnswer chosenAnswer);

    /**
     * 上传语音录音文件
     *
     * @param audioFilePath 文件路径
     * @param audioFileName 文件名称
     */
    void uploadAudioFile(String audioFilePath, String audioFileName);

    /**
     * 准备选题
     */
    void readyToSelectTopic();

    /**
     * 朗读题开始评测
     */
    void startEvaluateByReadQuestion();

    /**
     * 获取选择的朗读选项
     */
    ChosenAnswer getReadAnswer();

    /**
     * 获取当前题目id
     */
    String getCurQuestionId();

    /**
     * 是否为朗读题
     */
    boolean isReadQuestion();

    /**
     * 切换到前台
     */
    void onResume();

    /**
     * 切换到后台
     */
    void onPause();
}
