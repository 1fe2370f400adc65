/*
 * Extends the shared report contract with calls to set a target text with a flag for whether it
 * was met, to show a game response with two integer timings, to hand over a locally stored game
 * bean, and to switch to a history display.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.spellword.bean.WordGameResponse;

public interface IChineseBasicOthersSchoolReportView extends IChineseBasicBaseSchoolReportView {
    void setTargetText(String targetText, boolean isAchieveTarget);

    void showOthersData(WordGameResponse response, int doGameTime, int spellWordTotalConsumedTime);

    void setLocalData(StudentChineseBasicGameBean localData);

    void showForHistory();
}
