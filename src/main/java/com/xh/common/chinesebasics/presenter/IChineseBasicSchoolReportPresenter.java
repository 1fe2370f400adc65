package com.xh.common.chinesebasics.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * description:生字主题成绩单页面
 */
public interface IChineseBasicSchoolReportPresenter extends IBasePresenter {

    /**
     * 初始化数据
     */
    void init(Bundle extra);

    /**
     * 再玩一次
     */
    void clickOnPlayAgain(Activity activity);

    /**
     * 去书本目录
     */
    void turnToBookCatalogueActivity(Activity activity);

    /**
     * 跳转看题
     */
    void jump2WatchProblem(Activity activity);
}
