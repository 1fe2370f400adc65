package com.xh.common.db.tableBean;

/**
 * A knowledge node of a finished game with its mastery before (oldMastery) and after (mastery) the
 * game; rows of STUDENT_NODE_BEAN are keyed by the game's local id (gameId).
 */
public class StudentNodeBean {
    private Long kId;
    private Long gameId;
    private String nodeId;
    private String name;
    private double mastery;
    private double oldMastery;
    /** The service's alert on the node (0: none); sent with the game's nodes, not a column. */
    private int alertCode;

    public StudentNodeBean(Long kId, Long gameId, String nodeId, String name, double mastery, double oldMastery) {
        this.kId = kId;
        this.gameId = gameId;
        this.nodeId = nodeId;
        this.name = name;
        this.mastery = mastery;
        this.oldMastery = oldMastery;
    }

    public StudentNodeBean() {
    }

    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMastery() {
        return mastery;
    }

    public void setMastery(double mastery) {
        this.mastery = mastery;
    }

    public double getOldMastery() {
        return oldMastery;
    }

    public void setOldMastery(double oldMastery) {
        this.oldMastery = oldMastery;
    }

    public int getAlertCode() {
        return alertCode;
    }
}
