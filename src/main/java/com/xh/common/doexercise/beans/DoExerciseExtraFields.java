/*
 * Holds the running state of one exercise session. It has counts of consecutive wrong and right
 * answers with a time value for the mistake streak, and flags for whether to show those streaks.
 * It also holds a proof mode code, a running wrong-word count, a surprise question's time limit
 * and whether it was answered in time, a proofread-exit flag, the homework accuracy, and an RxJava
 * Disposable. Fields start at 0, false or null and change only through setters. Nothing here
 * updates one field from another, so callers must keep the counts and flags in step.
 */
package com.xh.common.doexercise.beans;

import io.reactivex.disposables.Disposable;

public class DoExerciseExtraFields {
    /**
     * The only long field. It is also the only field whose setter returns this, so only this
     * setter can be chained.
     */
    private long continuousMistakesTime;
    private int continuousMistakes;
    private int continuousRights;
    private int proofModel;
    private int wrongWordCount;//累计错误字数
    private int mSurpriseLimitTime;
    /**
     * setDisposable replaces the stored reference without disposing the old one. A caller that
     * swaps subscriptions must dispose the previous one itself.
     */
    private Disposable mDisposable;

    /**
     * Display flags kept apart from the counters. Changing continuousMistakes or continuousRights
     * does not set them.
     */
    private boolean shouldShowContinuousMistake;
    private boolean shouldShowContinuousRights;
    private boolean isSuripriseFinishInTime;//惊喜题目是否在限定时间内答对

    private boolean isExitWhileProofread;//是否需要中途退出
    private double homeworkAccuracy;//作业的正确率

    public long getContinuousMistakesTime() {
        return continuousMistakesTime;
    }

    public DoExerciseExtraFields setContinuousMistakesTime(long continuousMistakesTime) {
        this.continuousMistakesTime = continuousMistakesTime;
        return this;
    }

    public int getContinuousMistakes() {
        return continuousMistakes;
    }

    public void setContinuousMistakes(int continuousMistakes) {
        this.continuousMistakes = continuousMistakes;
    }

    public int getContinuousRights() {
        return continuousRights;
    }

    public void setContinuousRights(int continuousRights) {
        this.continuousRights = continuousRights;
    }

    public boolean isExitWhileProofread() {
        return isExitWhileProofread;
    }

    /**
     * The field is named isExitWhileProofread but the setter is setExitWhileProofread.
     */
    public void setExitWhileProofread(boolean exitWhileProofread) {
        isExitWhileProofread = exitWhileProofread;
    }

    public int getSurpriseLimitTime() {
        return mSurpriseLimitTime;
    }

    /**
     * The limit is stored as given. The code checks no unit or range here.
     */
    public void setSurpriseLimitTime(int mSurpriseLimitTime) {
        this.mSurpriseLimitTime = mSurpriseLimitTime;
    }

    public boolean isSuripriseFinishInTime() {
        return isSuripriseFinishInTime;
    }

    public void setSuripriseFinishInTime(boolean suripriseFinishInTime) {
        isSuripriseFinishInTime = suripriseFinishInTime;
    }

    public Disposable getDisposable() {
        return mDisposable;
    }

    public void setDisposable(Disposable disposable) {
        mDisposable = disposable;
    }

    public boolean isShouldShowContinuousMistake() {
        return shouldShowContinuousMistake;
    }

    public void setShouldShowContinuousMistake(boolean shouldShowContinuousMistake) {
        this.shouldShowContinuousMistake = shouldShowContinuousMistake;
    }

    public boolean isShouldShowContinuousRights() {
        return shouldShowContinuousRights;
    }

    public void setShouldShowContinuousRights(boolean shouldShowContinuousRights) {
        this.shouldShowContinuousRights = shouldShowContinuousRights;
    }

    public int getProofModel() {
        return proofModel;
    }

    public void setProofModel(int proofModel) {
        this.proofModel = proofModel;
    }

    public int getWrongWordCount() {
        return wrongWordCount;
    }

    public void setWrongWordCount(int wrongWordCount) {
        this.wrongWordCount = wrongWordCount;
    }

    public double getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public void setHomeworkAccuracy(double homeworkAccuracy) {
        this.homeworkAccuracy = homeworkAccuracy;
    }
}
