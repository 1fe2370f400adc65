package com.xh.common.spellword.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 拼单词报告页面presenter
 */
public interface ISpellWordSchoolReportPresenter extends IBasePresenter {

    /**
     * 初始化信息
     */
    void init(Bundle intent);


    /**
     * 点击再来一次事件
     */
    void clickOnPlayAgain(Activity mActivity);

    /**
     * 跳转到看题页面
     */
    void jump2WatchProblem(Activity mActivity);

    /**
     * 跳转到目录选择
     */
    void turnToBookCatalogueActivity(Activity mActivity);

}
