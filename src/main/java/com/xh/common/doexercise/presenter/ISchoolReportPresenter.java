/*
 * Declares a Bundle-initialised presenter whose two actions each take the calling Activity.
 */
package com.xh.common.doexercise.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ISchoolReportPresenter extends IBasePresenter {
    void init(Bundle bundle);

    void clickOnPlayAgain(Activity context);

    void jump2WatchProblem(Activity context);
}
