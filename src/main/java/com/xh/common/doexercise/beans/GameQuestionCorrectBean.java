/*
 * Holds a game id and a list of question entries, each pairing a question id with a correlated
 * question id and a long version. Every string getter and the list getter replace null with an
 * empty value, so readers can call methods on the result without a null check. Setters store
 * whatever they receive, null included.
 */
package com.xh.common.doexercise.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏题目批正
 */
public class GameQuestionCorrectBean {

    private String gameId;
    private List<GameQuestionTemp> gameQuestionList;

    public String getGameId() {
        return gameId == null ? "" : gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public List<GameQuestionTemp> getGameQuestionList() {
        // When no list was set, each call returns a new empty ArrayList, so adding to it stores
        // nothing in the bean; only a list passed to the setter is shared.
        return gameQuestionList == null ? new ArrayList<>() : gameQuestionList;
    }

    public void setGameQuestionList(List<GameQuestionTemp> gameQuestionList) {
        this.gameQuestionList = gameQuestionList;
    }

    public static class GameQuestionTemp {

        private String correlationQuestionId;
        private String questionId;
        /**
         * A primitive long, so an entry never given a version reads as 0.
         */
        private long version;

        public String getCorrelationQuestionId() {
            return correlationQuestionId == null ? "" : correlationQuestionId;
        }

        public void setCorrelationQuestionId(String correlationQuestionId) {
            this.correlationQuestionId = correlationQuestionId;
        }

        public String getQuestionId() {
            return questionId == null ? "" : questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
