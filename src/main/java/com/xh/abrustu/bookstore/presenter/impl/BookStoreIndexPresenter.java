/*
 * Keeps the bookstore index screen's subject and grade selection. initScopes takes both lists from
 * BookCityManager and picks the starting subject and grade from the options cached in
 * PaperDBManager, or from the launch extras. It then sets up the view's subject fragments and
 * applies the grade through onGradeCheckLayoutSelect. Each grade selection writes the current
 * subject and grade ids back to the cache and posts an EventBus message. Both lists start empty,
 * so the getters and filterConditionList work before initScopes runs.
 */
package com.xh.abrustu.bookstore.presenter.impl;

import android.os.Bundle;

import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.bookstore.presenter.IBookStoreIndexPresenter;
import com.xh.abrustu.bookstore.ui.IBookStoreIndexView;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BookStoreIndexPresenter extends XhBasePresenter<IBookStoreIndexView> implements
        IBookStoreIndexPresenter {

    /**
     * Name of the EventMsg that carries the selected grade bean.
     */
    public static final String EVENT_BOOK_STORE_GRADE_SELECT = "eventBookStoreGradeSelect";

    private List<QuestionUserTypeBean> gradeList;
    private List<QuestionUserTypeBean> subjectList;
    /**
     * Index into gradeList; it is kept across calls to initScopes.
     */
    private int currentGradeIndex = 0;

    public BookStoreIndexPresenter() {
        gradeList = new ArrayList<>();
        subjectList = new ArrayList<>();
    }


    public int getCurrentGradeIndex() {
        return currentGradeIndex;
    }

    public int getCurrentGradeId() {
        // Returns 0 until the grades are loaded or while the index is out of range.
        if (gradeList.size() > currentGradeIndex) {
            QuestionUserTypeBean currentGrade = gradeList.get(currentGradeIndex);
            return currentGrade.getId();
        }
        return 0;
    }

    @Override
    public void initScopes(Bundle extras) {
        subjectList = BookCityManager.getInstance().getSubjectList();
        gradeList = BookCityManager.getInstance().getGradeList();
        // If either list is empty the view is never set up, but the fields still hold the returned
        // lists.
        if (Utils.isListEmpty(subjectList) || Utils.isListEmpty(gradeList)) {
            return;
        }
        int currentSubjectIndex = 0;
        int currentGradeId;
        int currentSubjectId;
        // Element 0 is the cached subject id and element 1 the cached grade id; a SUBJECT_ID extra
        // overrides the subject only.
        int[] cacheOptions = PaperDBManager.getBookStoreOptionsCache();
        if (cacheOptions != null) {
            currentSubjectId = cacheOptions[0];
            if (extras != null) {
                currentSubjectId = extras.getInt("SUBJECT_ID", currentSubjectId);
            }
            // An id with no match leaves index 0; with subject ids 3, 5, 7 and a cached id of 5,
            // the index becomes 1.
            for (int i = 0; i < subjectList.size(); i++) {
                QuestionUserTypeBean subjectBean = subjectList.get(i);
                int subjectId = subjectBean.getId();
                if (currentSubjectId == subjectId) {
                    currentSubjectIndex = i;
                    break;
                }
            }

            currentGradeId = cacheOptions[1];
            // There is no break, and the match needs an attached view; with no view, the grade
            // index keeps its previous value.
            for (int i = 0; i < gradeList.size(); i++) {
                QuestionUserTypeBean gradeBean = gradeList.get(i);
                int gradeId = gradeBean.getId();
                if (currentGradeId == gradeId && mView != null) {
                    currentGradeIndex = i;
                }
            }
        } else {
            // With no cache, the grade index stays where it was, which is 0 on first use.
            if (extras != null) {
                int selectedSubjectId = extras.getInt("SUBJECT_ID", 0);
                for (int i = 0; i < subjectList.size(); i++) {
                    QuestionUserTypeBean subjectBean = subjectList.get(i);
                    if (selectedSubjectId == subjectBean.getId()) {
                        currentSubjectIndex = i;
                        break;
                    }
                }
            }
        }
        if (mView != null) {
            String gradeName = "";
            if (gradeList.size() > currentGradeIndex) {
                gradeName = gradeList.get(currentGradeIndex).getName();
            }
            mView.initFragments(subjectList, currentSubjectIndex, gradeName);
            // Applies the grade as a normal selection, so the cache is written and the grade event
            // is posted.
            onGradeCheckLayoutSelect(currentGradeIndex);
        }
    }

    @Override
    public void onGradeCheckLayoutSelect(int currentGrade) {
        // An out-of-range index is ignored fully: no state change, no cache write and no event.
        if (gradeList.size() > currentGrade) {
            currentGradeIndex = currentGrade;
            QuestionUserTypeBean selectedBean = gradeList.get(currentGrade);
            if (mView != null) {
                //年级切换
                mView.setCurrentGrade(selectedBean.getName());
                // The subject comes from the view's current tab; an out-of-range tab skips the
                // cache write, but the event is still posted.
                int currentSubjectIndex = mView.getCurrentSubjectIndex();
                if (currentSubjectIndex >= 0 && currentSubjectIndex < subjectList.size()) {
                    PaperDBManager.updateBookStoreOptionsCache(
                            subjectList.get(currentSubjectIndex).getId(),
                            selectedBean.getId());
                }
            }
            EventMsg msg = new EventMsg(EVENT_BOOK_STORE_GRADE_SELECT);
            msg.setObject(selectedBean);
            EventBusUtil.sendMsg(msg);
        }
    }


    @Override
    public String[] filterConditionList() {
        // Names are in list order, so a chosen position can be passed straight to
        // onGradeCheckLayoutSelect.
        String[] conditionList = new String[gradeList.size()];
        for (int i = 0; i < gradeList.size(); i++) {
            conditionList[i] = gradeList.get(i).getName();
        }
        return conditionList;
    }

    public void saveOptions(int checkedPosition) {
        if (gradeList.size() == 0 || subjectList.size() == 0) {
            return;
        }
        int gradeId = gradeList.get(currentGradeIndex).getId();

        int subjectId = 0;
        // An out-of-range position saves subject id 0 together with the current grade.
        if (checkedPosition >= 0 && checkedPosition < subjectList.size()) {
            QuestionUserTypeBean subjectBean = subjectList.get(checkedPosition);
            subjectId = subjectBean.getId();
        }
        PaperDBManager.updateBookStoreOptionsCache(subjectId, gradeId);
    }
}
