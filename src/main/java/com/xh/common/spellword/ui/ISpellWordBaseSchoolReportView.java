/*
 * Base view contract that the learn, others and plain school-report view interfaces all extend.
 */
package com.xh.common.spellword.ui;

import com.xh.common.base.IBasicView;

public interface ISpellWordBaseSchoolReportView extends IBasicView {
    void setTxtAchieveTopicResult(String str);

    void hideDoHistory();

    void hidePlayAgainButton();
}
