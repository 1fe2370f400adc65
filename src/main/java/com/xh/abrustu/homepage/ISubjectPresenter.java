/*
 * Presenter contract whose one addition is initialising from an Intent.
 */
package com.xh.abrustu.homepage;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ISubjectPresenter extends IBasePresenter {
    void init(Intent i);
}
