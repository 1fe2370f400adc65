/*
 * Presenter contract for filter condition labels, scope setup from saved state and grade selection
 * by index.
 */
package com.xh.abrustu.bookstore.presenter;

import android.os.Bundle;

import com.xh.common.base.IBasePresenter;

public interface IBookStoreIndexPresenter extends IBasePresenter {

    String[] filterConditionList();

    void initScopes(Bundle savedInstanceState);

    void onGradeCheckLayoutSelect(int index);

}
