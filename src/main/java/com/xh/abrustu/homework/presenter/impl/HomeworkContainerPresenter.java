/*
 * Keeps the subject tabs for a homework container and tracks which subject is selected. The
 * constructor builds the list once: a fixed "全部" entry with id 0 first, then the subjects
 * BookCityManager holds. Selecting a position stores that subject's id and pushes it to each
 * HomeWorkFragment among the given fragments, so tab positions must follow this list's order.
 */
package com.xh.abrustu.homework.presenter.impl;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.homework.presenter.IHomeworkContainerPresenter;
import com.xh.abrustu.homework.ui.IHomeworkContainerView;
import com.xh.abrustu.homework.ui.impl.HomeWorkFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeworkContainerPresenter extends XhBasePresenter<IHomeworkContainerView> implements IHomeworkContainerPresenter {

    private List<QuestionUserTypeBean> subjectList;
    /**
     * Starts at 0, the id of the "全部" entry, so that entry counts as selected before any position
     * is set.
     */
    private long currentSubjectId;

    public HomeworkContainerPresenter() {
        subjectList = new ArrayList<>();
        currentSubjectId = 0;
        initSubjects();
    }

    @Override
    public List<QuestionUserTypeBean> getSubjectList() {
        // Returns the presenter's own list, so changes made by a caller show up here too.
        return subjectList;
    }

    public long getCurrentSubjectId() {
        return currentSubjectId;
    }

    public void setCurrentSubjectPosition(List<Fragment> fragments, int position) {
        // Only the upper bound is checked; a position at or past the list size leaves the
        // selection and fragments unchanged.
        if (position >= subjectList.size()) {
            return;
        }
        // Example: with subjects [全部 (id 0), a subject with id 5], position 1 stores 5 and
        // position 0 stores 0.
        currentSubjectId = subjectList.get(position).getId();
        if (!Utils.isListEmpty(fragments)) {
            // Fragments of other types are skipped; a null or empty fragment list still updates
            // currentSubjectId.
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeWorkFragment) {
                    ((HomeWorkFragment) fragment).setCurrentSubjectId(currentSubjectId);
                }
            }
        }
    }

    private void initSubjects() {
        subjectList.clear();
        QuestionUserTypeBean typeBean = new QuestionUserTypeBean();
        typeBean.setName("全部");
        typeBean.setId(0);
        subjectList.add(typeBean);
        // The manager's list is read only here, at construction, so subjects it gains later are
        // not picked up by this presenter.
        if (!Utils.isListEmpty(BookCityManager.getInstance().getSubjectList())) {
            subjectList.addAll(BookCityManager.getInstance().getSubjectList());
        }
    }
}
