/*
 * Declares a presenter that is configured once through init(Bundle) and can then navigate away,
 * start another game or clear cached files.
 */
package com.xh.common.doexercise.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.common.base.IBasePresenter;

public interface IContinuousMistakePresenter extends IBasePresenter {
    void init(Bundle bundle);

    void turnToBookCatalogueActivity(Activity context);

    void oneMoreGame(Activity context);

    void clearCacheFile();
}
