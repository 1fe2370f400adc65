/*
 * Holds a student id and a game id, each set through a setter that returns this, so both can be
 * chained after construction.
 */
package com.xh.common.http.requestBean;



public class GetFinishGameTopicListBean {
    private int studentId;
    private String gameId;

    public int getStudentId() {
        return studentId;
    }

    public GetFinishGameTopicListBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getGameId() {
        return gameId;
    }

    public GetFinishGameTopicListBean setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }
}
