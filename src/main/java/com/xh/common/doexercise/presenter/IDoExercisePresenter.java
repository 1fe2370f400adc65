/*
 * Adds countdown control and resets of the consecutive right and mistake tallies to the base
 * exercise presenter contract.
 */
package com.xh.common.doexercise.presenter;

public interface IDoExercisePresenter  extends IBaseDoExercisePresenter {
    void cancelCountdown();

    void beginSurpriseCountdown();

    void resetContinuousMistakeAndRights();

    void onDismissContinuousRightsDialog();

    void clickOnShowLecture();
}
