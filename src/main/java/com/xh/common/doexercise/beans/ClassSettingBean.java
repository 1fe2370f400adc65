/*
 * Carries per-class settings as a list of ClassSettingConfigListBean entries. Each entry pairs 19
 * subject rest-reminder flags, all starting true, with 19 wrong-question-redo flags for the same
 * subjects, all starting false. It also holds an accuracy, class and teacher ids, a translate
 * count, two type codes, a voice flag, and Chinese and English exercise times. Every accessor
 * reads or writes exactly one field, and nothing checks ranges or ties one field to another.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class ClassSettingBean {

    /**
     * Null until setClassConfigSubjectDtoList is called. The getter returns this same list object,
     * so callers that change it also change this bean.
     */
    private List<ClassSettingConfigListBean> classConfigSubjectDtoList;

    public List<ClassSettingConfigListBean> getClassConfigSubjectDtoList() {
        return classConfigSubjectDtoList;
    }

    public void setClassConfigSubjectDtoList(List<ClassSettingConfigListBean> classConfigSubjectDtoList) {
        this.classConfigSubjectDtoList = classConfigSubjectDtoList;
    }

    /**
     * Static nested class, so an entry can be built on its own without an outer ClassSettingBean.
     */
    public static class ClassSettingConfigListBean {
        /**
         * 休息提醒配置：true 有休息
         */
        private boolean restEnglish = true;
        /**
         * Each remaining rest flag follows the same rule as restEnglish: true on construction, and
         * false only after its setter is called with false.
         */
        private boolean restChinese = true;
        private boolean restMath = true;
        private boolean restScience = true;
        private boolean restHistoryAndSociety = true;
        private boolean restMoral = true;
        private boolean restPhysical = true;
        private boolean restChemical = true;
        private boolean restBiological = true;
        private boolean restGeographic = true;
        private boolean restGeneral = true;
        private boolean restPolitical = true;
        private boolean restInformation = true;
        private boolean restHistory = true;
        private boolean restArts = true;
        private boolean restMusic = true;
        private boolean restComprehensive = true;

        /**
         * A new instance holds 0.0, which the bean cannot tell apart from a real 0.0. No scale or
         * range is enforced.
         */
        private double accuracy;
        /**
         * The ids and counts below are plain ints with no validation, and each reads 0 until set.
         */
        private int classId;
        private int teacherId;
        private int translateCount;
        /**
         * type and englishType are stored as given. The bean gives no meaning to their values.
         */
        private int type;
        private int englishType;
        /**
         * Starts false, unlike the rest flags.
         */
        private boolean voice;
        /**
         * Plain int times. The code fixes no unit, so a reader and a writer of these fields must
         * agree on one.
         */
        private int exerciseTimeChinese;
        private int exerciseTimeEnglish;

        /**
         * 错题重做设置
         */
        private boolean wrongBookEnglish = false;
        /**
         * Every wrong-book flag starts false, the opposite default to the rest flags, so redo is
         * off for each subject until its setter turns it on.
         */
        private boolean wrongBookChinese = false;
        private boolean wrongBookMath = false;
        private boolean wrongBookScience = false;
        private boolean wrongBookHistoryAndSociety = false;
        private boolean wrongBookMoral = false;
        private boolean wrongBookPhysical = false;
        private boolean wrongBookChemical = false;
        private boolean wrongBookBiological = false;
        private boolean wrongBookGeographic = false;
        private boolean wrongBookGeneral = false;
        private boolean wrongBookPolitical = false;

        /**
         * Information through MentalHealth complete the 19 wrong-book flags, giving one for each
         * subject that also has a rest flag.
         */
        private boolean wrongBookInformation = false;
        private boolean wrongBookHistory = false;
        private boolean wrongBookArts = false;
        private boolean wrongBookMusic = false;
        private boolean wrongBookComprehensive = false;
        private boolean wrongBookJapanese = false;
        private boolean wrongBookMentalHealth = false;

        /**
         * Declared after the wrong-book block but part of the rest group. Like the other rest
         * flags, these start true.
         */
        private boolean restJapanese= true;
        private boolean restMentalHealth= true;

        /**
         * Each isRestX and setRestX pair touches only its own subject's flag, so turning off one
         * reminder leaves the other 18 unchanged.
         */
        public boolean isRestEnglish() {
            return restEnglish;
        }

        public void setRestEnglish(boolean restEnglish) {
            this.restEnglish = restEnglish;
        }

        public boolean isRestChinese() {
            return restChinese;
        }

        public void setRestChinese(boolean restChinese) {
            this.restChinese = restChinese;
        }

        public boolean isRestMath() {
            return restMath;
        }

        public void setRestMath(boolean restMath) {
            this.restMath = restMath;
        }

        public boolean isRestScience() {
            return restScience;
        }

        public void setRestScience(boolean restScience) {
            this.restScience = restScience;
        }

        public boolean isRestHistoryAndSociety() {
            return restHistoryAndSociety;
        }

        public void setRestHistoryAndSociety(boolean restHistoryAndSociety) {
            this.restHistoryAndSociety = restHistoryAndSociety;
        }

        public boolean isRestMoral() {
            return restMoral;
        }

        public void setRestMoral(boolean restMoral) {
            this.restMoral = restMoral;
        }

        public boolean isRestPhysical() {
            return restPhysical;
        }

        public void setRestPhysical(boolean restPhysical) {
            this.restPhysical = restPhysical;
        }

        public boolean isRestChemical() {
            return restChemical;
        }

        public void setRestChemical(boolean restChemical) {
            this.restChemical = restChemical;
        }

        public boolean isRestBiological() {
            return restBiological;
        }

        public void setRestBiological(boolean restBiological) {
            this.restBiological = restBiological;
        }

        public boolean isRestGeographic() {
            return restGeographic;
        }

        public void setRestGeographic(boolean restGeographic) {
            this.restGeographic = restGeographic;
        }

        public boolean isRestGeneral() {
            return restGeneral;
        }

        public void setRestGeneral(boolean restGeneral) {
            this.restGeneral = restGeneral;
        }

        public boolean isRestPolitical() {
            return restPolitical;
        }

        public void setRestPolitical(boolean restPolitical) {
            this.restPolitical = restPolitical;
        }

        public boolean isRestInformation() {
            return restInformation;
        }

        public void setRestInformation(boolean restInformation) {
            this.restInformation = restInformation;
        }

        public boolean isRestHistory() {
            return restHistory;
        }

        public void setRestHistory(boolean restHistory) {
            this.restHistory = restHistory;
        }

        public boolean isRestArts() {
            return restArts;
        }

        public void setRestArts(boolean restArts) {
            this.restArts = restArts;
        }

        public boolean isRestMusic() {
            return restMusic;
        }

        public void setRestMusic(boolean restMusic) {
            this.restMusic = restMusic;
        }

        public boolean isRestComprehensive() {
            return restComprehensive;
        }

        public void setRestComprehensive(boolean restComprehensive) {
            this.restComprehensive = restComprehensive;
        }

        /**
         * Returns the stored value with no rounding or clamping.
         */
        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        /**
         * Like the other int fields, this returns exactly what was last set, or 0 on a new
         * instance.
         */
        public int getTranslateCount() {
            return translateCount;
        }

        public void setTranslateCount(int translateCount) {
            this.translateCount = translateCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getEnglishType() {
            return englishType;
        }

        public void setEnglishType(int englishType) {
            this.englishType = englishType;
        }

        /**
         * False unless setVoice(true) was called.
         */
        public boolean isVoice() {
            return voice;
        }

        public void setVoice(boolean voice) {
            this.voice = voice;
        }

        /**
         * Chinese and English exercise times are stored separately, so setting one never changes
         * the other.
         */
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

        /**
         * The Japanese and mental-health rest accessors sit apart from the other rest accessors
         * but behave the same way.
         */
        public boolean isRestJapanese() {
            return restJapanese;
        }

        public void setRestJapanese(boolean restJapanese) {
            this.restJapanese = restJapanese;
        }

        public boolean isRestMentalHealth() {
            return restMentalHealth;
        }

        public void setRestMentalHealth(boolean restMentalHealth) {
            this.restMentalHealth = restMentalHealth;
        }

        /**
         * Each wrong-book accessor pair reads or writes only its own subject, and it reads false
         * until that subject's setter is given true.
         */
        public boolean isWrongBookEnglish() {
            return wrongBookEnglish;
        }

        public void setWrongBookEnglish(boolean wrongBookEnglish) {
            this.wrongBookEnglish = wrongBookEnglish;
        }

        public boolean isWrongBookChinese() {
            return wrongBookChinese;
        }

        public void setWrongBookChinese(boolean wrongBookChinese) {
            this.wrongBookChinese = wrongBookChinese;
        }

        public boolean isWrongBookMath() {
            return wrongBookMath;
        }

        public void setWrongBookMath(boolean wrongBookMath) {
            this.wrongBookMath = wrongBookMath;
        }

        public boolean isWrongBookScience() {
            return wrongBookScience;
        }

        public void setWrongBookScience(boolean wrongBookScience) {
            this.wrongBookScience = wrongBookScience;
        }

        public boolean isWrongBookHistoryAndSociety() {
            return wrongBookHistoryAndSociety;
        }

        public void setWrongBookHistoryAndSociety(boolean wrongBookHistoryAndSociety) {
            this.wrongBookHistoryAndSociety = wrongBookHistoryAndSociety;
        }

        public boolean isWrongBookMoral() {
            return wrongBookMoral;
        }

        public void setWrongBookMoral(boolean wrongBookMoral) {
            this.wrongBookMoral = wrongBookMoral;
        }

        public boolean isWrongBookPhysical() {
            return wrongBookPhysical;
        }

        public void setWrongBookPhysical(boolean wrongBookPhysical) {
            this.wrongBookPhysical = wrongBookPhysical;
        }

        public boolean isWrongBookChemical() {
            return wrongBookChemical;
        }

        public void setWrongBookChemical(boolean wrongBookChemical) {
            this.wrongBookChemical = wrongBookChemical;
        }

        public boolean isWrongBookBiological() {
            return wrongBookBiological;
        }

        public void setWrongBookBiological(boolean wrongBookBiological) {
            this.wrongBookBiological = wrongBookBiological;
        }

        public boolean isWrongBookGeographic() {
            return wrongBookGeographic;
        }

        public void setWrongBookGeographic(boolean wrongBookGeographic) {
            this.wrongBookGeographic = wrongBookGeographic;
        }

        public boolean isWrongBookGeneral() {
            return wrongBookGeneral;
        }

        public void setWrongBookGeneral(boolean wrongBookGeneral) {
            this.wrongBookGeneral = wrongBookGeneral;
        }

        public boolean isWrongBookPolitical() {
            return wrongBookPolitical;
        }

        public void setWrongBookPolitical(boolean wrongBookPolitical) {
            this.wrongBookPolitical = wrongBookPolitical;
        }

        public boolean isWrongBookInformation() {
            return wrongBookInformation;
        }

        public void setWrongBookInformation(boolean wrongBookInformation) {
            this.wrongBookInformation = wrongBookInformation;
        }

        public boolean isWrongBookHistory() {
            return wrongBookHistory;
        }

        public void setWrongBookHistory(boolean wrongBookHistory) {
            this.wrongBookHistory = wrongBookHistory;
        }

        public boolean isWrongBookArts() {
            return wrongBookArts;
        }

        public void setWrongBookArts(boolean wrongBookArts) {
            this.wrongBookArts = wrongBookArts;
        }

        public boolean isWrongBookMusic() {
            return wrongBookMusic;
        }

        public void setWrongBookMusic(boolean wrongBookMusic) {
            this.wrongBookMusic = wrongBookMusic;
        }

        public boolean isWrongBookComprehensive() {
            return wrongBookComprehensive;
        }

        public void setWrongBookComprehensive(boolean wrongBookComprehensive) {
            this.wrongBookComprehensive = wrongBookComprehensive;
        }

        /**
         * The Japanese and mental-health wrong-book flags pair with the restJapanese and
         * restMentalHealth flags declared above.
         */
        public boolean isWrongBookJapanese() {
            return wrongBookJapanese;
        }

        public void setWrongBookJapanese(boolean wrongBookJapanese) {
            this.wrongBookJapanese = wrongBookJapanese;
        }

        public boolean isWrongBookMentalHealth() {
            return wrongBookMentalHealth;
        }

        public void setWrongBookMentalHealth(boolean wrongBookMentalHealth) {
            this.wrongBookMentalHealth = wrongBookMentalHealth;
        }
    }
}
