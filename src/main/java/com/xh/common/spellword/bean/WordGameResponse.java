package com.xh.common.spellword.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the result returned for a word game: unit and book integrals, an overall integral, a
 * target flag and two string lists. Both list getters return a new empty ArrayList when their
 * field is null, so callers need no null check.
 */
public class WordGameResponse {

    private int unitIntegral;
    private int bookIntegral;
    /**
     * Declared as a double, unlike the two int integrals above, so it can carry a fractional
     * value.
     */
    private double integral;
    private boolean isTarget;
    private List<String> perfectList;
    private List<String> progressList;

    public int getUnitIntegral() {
        return unitIntegral;
    }

    public void setUnitIntegral(int unitIntegral) {
        this.unitIntegral = unitIntegral;
    }

    public int getBookIntegral() {
        return bookIntegral;
    }

    public void setBookIntegral(int bookIntegral) {
        this.bookIntegral = bookIntegral;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public List<String> getPerfectList() {
        // The fallback list is not stored, so items added to it after a null field are lost.
        return perfectList != null ? perfectList : new ArrayList<>();
    }

    public void setPerfectList(List<String> perfectList) {
        this.perfectList = perfectList;
    }

    public List<String> getProgressList() {
        // Same fallback as getPerfectList: a new empty list on each call while the field is null.
        return progressList != null ? progressList : new ArrayList<>();
    }

    public void setProgressList(List<String> progressList) {
        this.progressList = progressList;
    }

    public boolean isTarget() {
        return isTarget;
    }

    public void setTarget(boolean target) {
        isTarget = target;
    }
}
