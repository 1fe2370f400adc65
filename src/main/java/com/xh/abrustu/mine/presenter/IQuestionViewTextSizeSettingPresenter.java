/*
 * Declares a presenter contract that initializes from a Bundle, handles text-size index changes,
 * saves the choice, and fetches an example question.
 */
package com.xh.abrustu.mine.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IQuestionViewTextSizeSettingPresenter extends IBasePresenter {
    void init(Bundle arguments);

    void onTextSizeChanged(int index);

    void saveQuestionViewTextsize();

    void getQuestionExample();
}
