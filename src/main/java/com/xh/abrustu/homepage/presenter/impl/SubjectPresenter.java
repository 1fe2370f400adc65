/*
 * Chooses which subject tab to open first. It takes the subject list from BookCityManager, and if
 * that list is null or empty it shows a toast and finishes the view, which must then be an
 * Activity for the cast to work. Otherwise it finds the position of the requested subject id and
 * passes the list and position to the view to build its fragments.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.homepage.ISubjectPresenter;
import com.xh.abrustu.homepage.ui.ISubjectView;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目P层
 *
 */
public class SubjectPresenter extends XhBasePresenter<ISubjectView> implements ISubjectPresenter {


    /**
     * Starts empty, but init replaces it with whatever the manager returns, which may be null.
     */
    public List<QuestionUserTypeBean> subjectList = new ArrayList<>();

    @Override
    public void init(Intent intent) {
        AppMethodBeat.i(3122);
        subjectList = BookCityManager.getInstance().getSubjectList();
        // The id defaults to 1 when the extra is missing.
        int subjectId = intent.getIntExtra("SUBJECT_ID", 1);
        if (subjectList==null || subjectList.isEmpty()){
            if (mView != null){
                mView.showToast("老师没有学科");
                ((Activity)mView).finish();
            }
            AppMethodBeat.o(3122);
            return;
        }
        int size = subjectList.size();
        int selectPosition = 0;
        // The first matching id wins; if none match, selectPosition stays 0, so an unknown id such
        // as 5 opens the first tab.
        for (int i = 0; i <size ; i++) {
            if (subjectList.get(i).getId()==subjectId){
                selectPosition = i;
                break;
            }
        }
        if (mView != null) {
            mView.initFragments(subjectList, selectPosition);
        }
        AppMethodBeat.o(3122);
    }
}
