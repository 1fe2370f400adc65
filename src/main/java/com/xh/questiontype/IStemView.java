/*
 * Contract for a stem view over a question type Q: a question is set, content is loaded, bridges
 * are attached for callbacks, and release frees it.
 */
package com.xh.questiontype;

import android.view.View;

import com.synevia.format.IQTQuestion;

public interface IStemView<Q extends IQTQuestion> {

    /** 获取题干控件 */
    View getStemView();

    View getStemImplView();

    /** 设置题目数据 */
    void setQuestion(Q question);

    /** 加载题干 */
    void load(String data);

    /** 更换题目数据 */
    void getQuestion();

    /**
     * The registered bridge receives the IStemBridgeListener callbacks for status, height and
     * correction-image taps.
     */
    void addStemBridge(IStemBridgeListener bridge);

    /** 切换显示答案 */
    void switchShowAnswer(boolean showAnswer);

    /**
     * 隐藏键盘
     */
    void onHideKeyboard();

    void release();
}
