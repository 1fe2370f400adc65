/*
 * Extends the base report contract with callbacks taking a WordGameResponse with error and total
 * counts, a target text with a best-score flag, a local game bean, and a history display.
 */
package com.xh.common.spellword.ui;

import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.spellword.bean.WordGameResponse;

public interface ISpellWordOthersSchoolReportView extends ISpellWordBaseSchoolReportView {
    void showOthersData(WordGameResponse wordGameResponse, int errorCount, int totalCount);

    void setTargetText(String targetText, boolean isBestScore);

    void setLocalData(StudentSpellWordGameBean studentSpellWordGameBean);

    void showForHistory();
}
