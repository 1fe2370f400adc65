/*
 * Gson TypeToken subclass carrying the generic List<StudentGameBean> type used to parse type-2
 * responses.
 */
package com.xh.abrustu.homepage.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

class StudentGameListTypeToken extends TypeToken<List<StudentGameBean>> {
    final DoExerciseHistoryPresenter presenter;

    StudentGameListTypeToken(DoExerciseHistoryPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
