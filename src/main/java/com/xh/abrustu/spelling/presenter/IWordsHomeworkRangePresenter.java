/*
 * Presenter contract for the homework range screen, adding only Bundle-based initialization.
 */
package com.xh.abrustu.spelling.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IWordsHomeworkRangePresenter extends IBasePresenter {

    /**
     * 初始化view的数据
     */
    void init(Bundle bundle);
}
