package com.xh.common.db.questionBean;

/**
 * The commitment-letter rule of a match: the round in which the letter is signed.
 */
public class Commitment {
    private int roundNumber;

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }
}
