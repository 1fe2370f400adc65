package com.xh.common.chinesebasics.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * description:生字主题看题
 */
public interface IChineseBasicsHistoryQuestionsPresenter extends IBasePresenter {

    /**
     * 请求本地数据库
     */
    void loadDataFromDb();
}
