/*
 * Adds one call to the shared report contract. It takes two lists of question beans, which
 * ChineseBasicLearnSchoolReportActivity shows as eliminated words and newly added words.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import java.util.List;

public interface IChineseBasicLearnSchoolReportView extends IChineseBasicBaseSchoolReportView {
    void showWordsResult(List<StudentChineseBasicQuestionBean> eliminateWords, List<StudentChineseBasicQuestionBean> newAddWords);
}
