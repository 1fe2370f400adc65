package com.xh.common.chinesebasics.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * <p>
 * 题目列表Presenter
 */

public interface IChineseBasicQuestionListPresenter extends IBasePresenter {
    /**
     * 加载更多
     */
    void onLoadMore();
}
