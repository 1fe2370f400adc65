/*
 * Serializable record of one round of a match. It holds a name, number, type, current scene, scene
 * count, start, end and actual end times, a late-join flag, a list of PKScene entries and a list
 * of Score entries. Most fields are boxed so they can hold null. Their getters replace a null with
 * a default and store it back, so a read can change the object. Both list getters create and keep
 * an empty ArrayList when the field is null, so items added to the returned list stay in the
 * round.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车轮战场次实体
 */

public class PKRound implements Serializable {

    /**
     * Explicit stream version. Changing it breaks reading rounds serialized earlier.
     */
    private static final long serialVersionUID = -8874696991148729245L;

    /**
     * This field has no initializer and its getter has no null guard, so unlike endTime it can
     * read null until set.
     */
    private Long actualEndTime;
    private Long endTime = 0L;
    private List<PKScene> matchSceneResponseList;
    private Integer matchType = 0;

    private Integer nowScene = 0;
    private String roundName = "";
    private Integer roundNumber = 0;

    private Integer sceneCount = 0;
    private Long startTime = 0L;
    private boolean lateJoin = false;

    public Long getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Long actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public Long getEndTime() {
        if (endTime == null) {
            endTime = 0L;
        }
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Storing the new list matters, because callers that add scenes to the returned list are
     * writing into this round. A later setter call replaces that list.
     */
    public List<PKScene> getMatchSceneResponseList() {
        if (matchSceneResponseList == null) {
            matchSceneResponseList = new ArrayList<>();
        }
        return matchSceneResponseList;
    }

    public void setMatchSceneResponseList(List<PKScene> matchSceneResponseList) {
        this.matchSceneResponseList = matchSceneResponseList;
    }

    public Integer getMatchType() {
        // A null becomes 1 here, while the field starts at 0. So a new round reads 0, but a round
        // whose type was set to null reads 1.
        if (matchType == null) matchType = 1;
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public Integer getNowScene() {
        if (nowScene == null) nowScene = 0;
        return nowScene;
    }

    public void setNowScene(Integer nowScene) {
        this.nowScene = nowScene;
    }

    public String getRoundName() {
        if (roundName == null) roundName = "";
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public Integer getRoundNumber() {
        if (roundNumber == null) roundNumber = 0;
        return roundNumber;
    }

    public void setRoundNumber(Integer roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Integer getSceneCount() {
        if (sceneCount == null) sceneCount = 0;
        return sceneCount;
    }

    public void setSceneCount(Integer sceneCount) {
        this.sceneCount = sceneCount;
    }

    /**
     * Follows the same lazy empty-list rule as the scene list. The backing field is declared below
     * these accessors.
     */
    public List<Score> getDifficultyScoreDtoList() {
        if (difficultyScoreDtoList == null) {
            difficultyScoreDtoList = new ArrayList<>();
        }
        return difficultyScoreDtoList;
    }

    public void setDifficultyScoreDtoList(List<Score> difficultyScoreDtoList) {
        this.difficultyScoreDtoList = difficultyScoreDtoList;
    }

    private List<Score> difficultyScoreDtoList;

    public Long getStartTime() {
        if (startTime == null) startTime = 0L;
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Primitive, so it cannot be null and reads false until set.
     */
    public boolean isLateJoin() {
        return lateJoin;
    }

    public void setLateJoin(boolean lateJoin) {
        this.lateJoin = lateJoin;
    }
}
