/*
 * Presenter contract for starting a Chinese basics exercise: set up from a Bundle, report the
 * question count, handle resume.
 */
package com.xh.common.chinesebasics.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * <p>
 * 开启生字主题答题activity的presenter
 */

public interface IStartChineseBasicExercisePresenter extends IBasePresenter {

    /**
     * init方法
     */
    void init(Bundle extra);

    /**
     * 获得需要做题的数量
     */
    int getChosenRangeSize();


    void onResume();
}
