/*
 * Holds the spelling-exercise session parameters that the logging aspect reads: homework id, redo
 * status, game type and book id, on top of the inherited exercise fields. Both string getters
 * return an empty string instead of null, so callers can append them or test them for emptiness
 * without null checks.
 */
package com.xh.common.aspectj;

import com.xh.common.doexercise.beans.DoExerciseExtraFields;

/**
 * 做题的参数信息
 */

public class DoSpellWordExtraFields extends DoExerciseExtraFields {

    /**
     * 作业id(做作业有该参数)
     */
    private String homeWorkId;
    /**
     * 是否是错题重做(1是)
     */
    private int finishQuestionStatus;
    /**
     * 局类型
     */
    private int gameType;
    /**
     * 课本id
     */
    private String bookId;

    public String getHomeWorkId() {
        return homeWorkId != null ? homeWorkId : "";
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    /**
     * The aspect treats only 1 as a redo, and an unset field reads as 0.
     */
    public int getFinishQuestionStatus() {
        return finishQuestionStatus;
    }

    public void setFinishQuestionStatus(int finishQuestionStatus) {
        this.finishQuestionStatus = finishQuestionStatus;
    }


    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getBookId() {
        return bookId != null ? bookId : "";
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

}
