package com.xh.common.chinesebasics.presenter;

import android.os.Bundle;

/**
 * description:其他模块生字主题成绩单页面
 */
public interface IChineseBasicOthersSchoolReportPresenter extends IChineseBasicSchoolReportPresenter {

    /**
     * 初始化数据
     */
    void initOthers(Bundle extra);
}
