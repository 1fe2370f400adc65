/*
 * Groups scoring configuration: a type, book ids, per-level entries, streak and surprise scores,
 * A/B/C surprise times, reduction and accuracy values. Nested LevelsBean and SurpriseTimeBean hold
 * list entries. Some setters return this for chaining while the rest return void. The four list
 * getters for streak counts and difficulty times substitute an empty list for null.
 */
package com.xh.abrustu.main.beans;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ScoreLevelBean {

    private int type;//	类型
    /**
     * A list of ids; its getter, like getLevels, returns null when unset, unlike the four list
     * getters that have an empty-list fallback.
     */
    private List<String> bookId;
    private List<LevelsBean> levels;// 多个配置的列表
    private double continuityScore;// 连对积分（权重值）
    private double surpriseScore;//惊喜积分
    /**
     * These three ints are single time values; the matching difficulty*TimeList fields hold
     * SurpriseTimeBean entries and are set separately.
     */
    private int difficultyATime;//A级惊喜题的完成时间
    private int difficultyBTime;//B级惊喜题的完成时间
    private int difficultyCTime;//C级惊喜题的完成时间
    private double reduction;// 减分后的积分
    private double accuracy;// 退台精确度
    /**
     * Stored as an int flag, not a boolean; the class attaches no meaning to particular values.
     */
    private int isDown;// 是否下层
    private double oldQuestionScore;// 原始题目积分（权重值）
    private double oldQuestionReduction;// 原始题目减分后的积分
    private double score;

    /**
     * continuityCount is a single int while continuityCountList holds a list; the class does not
     * link or check the two.
     */
    private int continuityCount;

    private List<Integer> continuityCountList;
    private List<SurpriseTimeBean> difficultyATimeList;
    private List<SurpriseTimeBean> difficultyBTimeList;
    private List<SurpriseTimeBean> difficultyCTimeList;

    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Six setters (accuracy, isDown, oldQuestionReduction, oldQuestionScore, reduction and score
     * with a double) return this, so calls chain, e.g. new
     * ScoreLevelBean().setAccuracy(0.8).setIsDown(1); the others return void and end a chain.
     */
    public ScoreLevelBean setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public int getIsDown() {
        return isDown;
    }

    public ScoreLevelBean setIsDown(int isDown) {
        this.isDown = isDown;
        return this;
    }

    public double getOldQuestionReduction() {
        return oldQuestionReduction;
    }

    public ScoreLevelBean setOldQuestionReduction(double oldQuestionReduction) {
        this.oldQuestionReduction = oldQuestionReduction;
        return this;
    }

    public double getOldQuestionScore() {
        return oldQuestionScore;
    }

    public ScoreLevelBean setOldQuestionScore(double oldQuestionScore) {
        this.oldQuestionScore = oldQuestionScore;
        return this;
    }

    public double getReduction() {
        return reduction;
    }

    public ScoreLevelBean setReduction(double reduction) {
        this.reduction = reduction;
        return this;
    }

    public double getScore() {
        return score;
    }

    public ScoreLevelBean setScore(double score) {
        this.score = score;
        return this;
    }

    /**
     * Overload for int: Java picks it for an int argument such as setScore(5), which stores 5.0
     * but returns void, so chaining needs setScore(5.0) or a double variable.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getBookId() {
        return bookId;
    }

    public void setBookId(List<String> bookId) {
        this.bookId = bookId;
    }

    public List<LevelsBean> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelsBean> levels) {
        this.levels = levels;
    }

    public double getContinuityScore() {
        return continuityScore;
    }

    public void setContinuityScore(double continuityScore) {
        this.continuityScore = continuityScore;
    }

    public double getSurpriseScore() {
        return surpriseScore;
    }

    public void setSurpriseScore(double surpriseScore) {
        this.surpriseScore = surpriseScore;
    }

    public int getDifficultyATime() {
        return difficultyATime;
    }

    public void setDifficultyATime(int difficultyATime) {
        this.difficultyATime = difficultyATime;
    }

    public int getDifficultyBTime() {
        return difficultyBTime;
    }

    public void setDifficultyBTime(int difficultyBTime) {
        this.difficultyBTime = difficultyBTime;
    }

    public int getDifficultyCTime() {
        return difficultyCTime;
    }

    public void setDifficultyCTime(int difficultyCTime) {
        this.difficultyCTime = difficultyCTime;
    }

    public int getContinuityCount() {
        return continuityCount;
    }

    public void setContinuityCount(int continuityCount) {
        this.continuityCount = continuityCount;
    }

    public List<Integer> getContinuityCountList() {
        AppMethodBeat.i(134522);
        // A null list gives a new empty ArrayList that is not kept, so adding to the result does
        // not change this bean; the three difficulty time list getters below work the same way.
        List<Integer> result = (continuityCountList == null) ? new ArrayList<>() : continuityCountList;
        AppMethodBeat.o(134522);
        return result;
    }

    public void setContinuityCountList(List<Integer> continuityCountList) {
        this.continuityCountList = continuityCountList;
    }

    public List<SurpriseTimeBean> getDifficultyATimeList() {
        AppMethodBeat.i(134526);
        List<SurpriseTimeBean> result = (difficultyATimeList == null) ? new ArrayList<>() : difficultyATimeList;
        AppMethodBeat.o(134526);
        return result;
    }

    public void setDifficultyATimeList(List<SurpriseTimeBean> difficultyATimeList) {
        this.difficultyATimeList = difficultyATimeList;
    }

    public List<SurpriseTimeBean> getDifficultyBTimeList() {
        AppMethodBeat.i(134528);
        List<SurpriseTimeBean> result = (difficultyBTimeList == null) ? new ArrayList<>() : difficultyBTimeList;
        AppMethodBeat.o(134528);
        return result;
    }

    public void setDifficultyBTimeList(List<SurpriseTimeBean> difficultyBTimeList) {
        this.difficultyBTimeList = difficultyBTimeList;
    }

    public List<SurpriseTimeBean> getDifficultyCTimeList() {
        AppMethodBeat.i(134530);
        List<SurpriseTimeBean> result = (difficultyCTimeList == null) ? new ArrayList<>() : difficultyCTimeList;
        AppMethodBeat.o(134530);
        return result;
    }

    public void setDifficultyCTimeList(List<SurpriseTimeBean> difficultyCTimeList) {
        this.difficultyCTimeList = difficultyCTimeList;
    }

    /**
     * One entry of levels: a level, min and max bounds, order and score weights, and a tag; no
     * code here checks that min is at most max.
     */
    public static class LevelsBean {

        private int level;//	题目等级
        private int min;//	当前等级题目数量 配置的最小值
        private int max;// 当前等级题目数量 配置的最大值
        private int order;//	当前等级的获得的权重值
        private int score;//	当前等级减分的权重值
        private String tag;//	当前等级名字标识

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }


    }

    /**
     * One entry of a difficulty time list: a time and a question type, both ints defaulting to 0.
     */
    public static class SurpriseTimeBean {
        private int questionTime;//	该等级题目用时s
        private int questionType;//	题目等级

        public int getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(int questionTime) {
            this.questionTime = questionTime;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }
}
