/*
 * Adds to the continuous-mistake contract navigation to a knowledge point by TagRelationBean,
 * onResume and onPause hooks, and two boolean mode queries.
 */
package com.xh.common.doexercise.presenter;

import android.app.Activity;

import com.xh.common.db.questionBean.TagRelationBean;

public interface IKnowledgeGraphContinuousMistakePresenter extends IContinuousMistakePresenter {
    void jump2KnowledgePointDetailActivity(Activity context, TagRelationBean tagRelationBean);

    boolean isContinueThree();

    void jump2WatchProblem(Activity context);

    void onResume();

    void onPause();

    boolean isStrengthen();
}
