package com.xh.questiontype.core;

import com.xh.questiontype.ptc.span.XHSubSectionSpan;

/**
 * Clicks carry questionViewIndex to identify which question view raised them.
 * onProofreadResultClick returns a byte whose bits choose which views to show.
 */
public interface IStemSpanClickListener {
    // 子分节题目的点击
    void onSubSectionClick(XHSubSectionSpan subSectionSpan);

    // 题目中手写作答部分的作答点击
    void onDoingRecClick(int questionViewIndex);

    // 题目判断题部分的作答点击
    void onDoingJudgeClick(int questionViewIndex, String currentJudge);

    // 题目点击解析
    void onRecIndexClick(int questionViewIndex);

    // 老师 校对 - 校对结果按钮点击
    void onProofreadRecClick(int questionViewIndex);

    /**
     * 老师 纠错 - 点击纠错结果或者修改按钮
     *
     * @return 返回的byte 用来展示 不同的视图 用最高8位(2字节，1，2)分别表示 复原订正修改按钮和正确率 纠错结果
     */
    byte onProofreadResultClick(byte correctRevise, int questionViewIndex);

    // 老师 纠错 - 点击纠错结果或者修改按钮
    void onCorrectRecClick(int questionViewIndex);

    // 学生 作答 ， 题干各项点击回调事件
    void onStemDefImageClick(String v);

    /**
     * The image load state arrives as a plain int code.
     */
    void onImageLoadState(int state);

    /**
     * 翻译点击事件
     */
    void onTranslateClick(String text);

}
