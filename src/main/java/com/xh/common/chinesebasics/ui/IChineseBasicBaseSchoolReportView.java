/*
 * Shared contract for report screens: set a result text, and hide the play-again button and the
 * history entry.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;

public interface IChineseBasicBaseSchoolReportView extends IBasicView {
    void setTxtAchieveTopicResult(String text);

    void hidePlayAgainButton();
    void hideDoHistory();

}
