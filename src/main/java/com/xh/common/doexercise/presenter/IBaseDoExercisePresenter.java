/*
 * Declares the presenter contract behind a question-answering screen. It covers setup from a
 * Bundle, a query for the current question id, switching between pen, eraser and geometry tools,
 * and submission with a success flag. It also has onPause and onDestroy hooks for the host screen
 * to forward.
 */
package com.xh.common.doexercise.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public interface IBaseDoExercisePresenter {
    void init(Bundle bundle);

    String getCurQuestionId();

    void backPre(Activity context);

    void submit(boolean success);

    void setToPen();

    void setToEraser();

    void setToGeometry();

    void readyToSelectTopic();

    void clickOnReportError(FragmentActivity activity);

    void clickOnListenerPlay();

    boolean isForStrengthen();

    void dismissProofreadDialog();

    void onDestroy();

    void jumpToSchoolReport(Activity activity);

    void onPause();

    void clickOnTopicCollect(Activity context);

    void showPlayer(String url, Context context);
}
