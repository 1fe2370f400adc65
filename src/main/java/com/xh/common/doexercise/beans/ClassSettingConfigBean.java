/*
 * Holds one set of exercise settings: a classical-Chinese translate count, separate
 * classical-Chinese and English accuracies, an English type code, a Chinese-to-English audio flag,
 * and Chinese and English exercise times. A new instance has every number at 0 and the flag false.
 * Each setter stores its value unchecked.
 */
package com.xh.common.doexercise.beans;

public class ClassSettingConfigBean {

    private int classicalTranslateCount;
    /**
     * Unlike ClassSettingBean.ClassSettingConfigListBean, which has a single accuracy, this class
     * keeps one accuracy for each of the two subjects.
     */
    private double classicalChineseAccuracy;
    private double englishAccuracy;
    private int englishType;
    /**
     * False until set, so Chinese-to-English audio reads as off on a new instance.
     */
    private boolean showChToEnAudio;
    /**
     * Plain int times whose unit the code does not fix. A reader and a writer of these fields must
     * use the same one.
     */
    private int exerciseTimeChinese;
    private int exerciseTimeEnglish;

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

    public int getExerciseTimeChinese() {
        return exerciseTimeChinese;
    }

    public void setExerciseTimeChinese(int exerciseTimeChinese) {
        this.exerciseTimeChinese = exerciseTimeChinese;
    }

    public int getExerciseTimeEnglish() {
        return exerciseTimeEnglish;
    }

    public void setExerciseTimeEnglish(int exerciseTimeEnglish) {
        this.exerciseTimeEnglish = exerciseTimeEnglish;
    }
}
