/*
 * Serializable record of one scene: its number, question and promotion counts, scheduled start and
 * end times, and actual end time. Every getter except getActualEndTime turns a null into 0 and
 * stores it back before returning. Setters accept null without complaint.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

/**
 * 单场次实体
 */
public class PKScene implements Serializable {

    /**
     * Explicit stream version. Changing it breaks reading scenes serialized earlier, including
     * those held in a PKRound's scene list.
     */
    private static final long serialVersionUID = 3666573235262268136L;

    /**
     * The only field with no default. Its getter returns null until set, while sceneEndTime starts
     * at 0.
     */
    private Long actualEndTime;
    private Integer promotionCount = 0;
    private Integer questionCount = 0;

    private Long sceneEndTime = 0L;
    private Integer sceneNumber = 0;
    private Long sceneStartTime = 0L;

    /**
     * The reset happens on read, so after setPromotionCount(null) the next get returns 0 and the
     * field holds 0 from then on.
     */
    public Integer getPromotionCount() {
        if (promotionCount == null) {
            promotionCount = 0;
        }
        return promotionCount;
    }

    public void setPromotionCount(Integer promotionCount) {
        this.promotionCount = promotionCount;
    }

    public Integer getQuestionCount() {
        if (questionCount == null) {
            questionCount = 0;
        }
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Long getSceneEndTime() {
        if (sceneEndTime == null) sceneEndTime = 0L;
        return sceneEndTime;
    }

    public void setSceneEndTime(Long sceneEndTime) {
        this.sceneEndTime = sceneEndTime;
    }

    public Integer getSceneNumber() {
        if (sceneNumber == null) {
            sceneNumber = 0;
        }
        return sceneNumber;
    }

    public void setSceneNumber(Integer sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    public Long getSceneStartTime() {
        if (sceneStartTime == null) sceneStartTime = 0L;
        return sceneStartTime;
    }

    public void setSceneStartTime(Long sceneStartTime) {
        this.sceneStartTime = sceneStartTime;
    }

    public Long getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Long actualEndTime) {
        this.actualEndTime = actualEndTime;
    }
}
