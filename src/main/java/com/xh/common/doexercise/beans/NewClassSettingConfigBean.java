/*
 * Carries settings as two maps from Integer to Boolean, plus a translate count, two accuracy
 * values, an English type and an audio flag. The constructor starts both maps as empty HashMaps,
 * so their getters return non-null maps unless a setter later replaces one with null.
 */
package com.xh.common.doexercise.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * 新班级设置页
 */
public class NewClassSettingConfigBean {

    private Map<Integer, Boolean> restMap;
    private Map<Integer, Boolean> wrongBookMap;

    public NewClassSettingConfigBean() {
        restMap = new HashMap<>();
        wrongBookMap = new HashMap<>();
    }

    /**
     * Primitive fields read as 0, 0.0 or false until set, so an unset value cannot be told apart
     * from an explicit zero or false.
     */
    private int classicalTranslateCount; //文言文背诵翻译次数

    private double classicalChineseAccuracy;//文言文正确率

    private double englishAccuracy;//英语正确率

    private int englishType;//英语类型

    private boolean showChToEnAudio;

    public Map<Integer, Boolean> getWrongBookMap() {
        // Returns the live map rather than a copy, so a caller's put or remove changes this bean's
        // state directly; the same holds for getRestMap.
        return wrongBookMap;
    }

    public void setWrongBookMap(Map<Integer, Boolean> wrongBookMap) {
        this.wrongBookMap = wrongBookMap;
    }

    public Map<Integer, Boolean> getRestMap() {
        return restMap;
    }

    public void setRestMap(Map<Integer, Boolean> restMap) {
        this.restMap = restMap;
    }

    public int getClassicalTranslateCount() {
        return classicalTranslateCount;
    }

    public void setClassicalTranslateCount(int classicalTranslateCount) {
        this.classicalTranslateCount = classicalTranslateCount;
    }

    public double getClassicalChineseAccuracy() {
        return classicalChineseAccuracy;
    }

    public void setClassicalChineseAccuracy(double classicalChineseAccuracy) {
        this.classicalChineseAccuracy = classicalChineseAccuracy;
    }

    public double getEnglishAccuracy() {
        return englishAccuracy;
    }

    public void setEnglishAccuracy(double englishAccuracy) {
        this.englishAccuracy = englishAccuracy;
    }

    public int getEnglishType() {
        return englishType;
    }

    public void setEnglishType(int englishType) {
        this.englishType = englishType;
    }

    public boolean isShowChToEnAudio() {
        return showChToEnAudio;
    }

    public void setShowChToEnAudio(boolean showChToEnAudio) {
        this.showChToEnAudio = showChToEnAudio;
    }
}
