/*
 * Adds to the base report contract one callback that receives the question beans split into a
 * right list and a wrong list.
 */
package com.xh.common.spellword.ui;

import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import java.util.List;

public interface ISpellWordLearnSchoolReportView extends ISpellWordBaseSchoolReportView {
    void showWordsResult(List<StudentSpellWordQuestionBean> rightBeans, List<StudentSpellWordQuestionBean> wrongBeans);
}
