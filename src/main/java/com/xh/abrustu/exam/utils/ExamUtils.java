/*
 * Tells whether a subject id is missing from the subject list supplied by DepthStudyManager.
 */
package com.xh.abrustu.exam.utils;

import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ExamUtils {

    /**
     * 根据科目Id列表判断当前错题所属科目是否为理科类。
     * @param currentSubjectId int 当前错题所属科目ID。
     * @return boolean 当前错题所属科目是否为理科类 true - 否 false - 是。
     */
    public static boolean checkNotScience(int currentSubjectId) {
        List<QuestionUserTypeBean> subjectList = new DepthStudyManager().getSubjectList();
        List<Integer> subjectIdList = new ArrayList<>();
        //所有科目
        for (int i = 0; subjectList != null && i < subjectList.size(); i++) {
            subjectIdList.add(subjectList.get(i).getId());
        }
        // True when the id is absent; a null subject list leaves the id list empty, so every id
        // then returns true.
        return !subjectIdList.contains(currentSubjectId);
    }
}
