/*
 * Declares a Bundle-initialised presenter with a decrement keyed by question id and a query for
 * the current count.
 */
package com.xh.common.doexercise.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IDoAncientExercisePresenter extends IBasePresenter {
    void init(Bundle bundle);

    void readyToSelectTopic();

    int translateNumDecrease(String questionId);

    int getCurTranslateNum();
}
