/*
 * Holds the keyboard type, candidate count and suggestion switch for the input method. Values are
 * staged on the nested Builder and copied into the model by its constructor, and the setters allow
 * later changes to a built object. Both classes start from the same defaults: KEYBOARD_DEFAULT,
 * five candidates, suggestions on.
 */
package com.xh.inputmethod.model;

import com.xh.inputmethod.constant.InputKeyboardType;

public class IMEConfigModel {
    /**
     * String keys spelled the same as the candidatesCount and needSuggestion fields.
     */
    public static final String CANDIDATES_COUNT = "candidatesCount";
    public static final String NEED_SUGGESTION = "needSuggestion";

    /*整型 输入类型  对应 InputKeyboardType*/
    int keyboardType = InputKeyboardType.KEYBOARD_DEFAULT;
    /*整型 候选个数*/
    int candidatesCount = 5;
    /*布尔 是否需要候补字*/
    boolean needSuggestion = true;
    /**
     * Copies the three primitive builder values, so later changes to the builder do not affect
     * this instance.
     */
    public IMEConfigModel(Builder builder) {
        this.candidatesCount = builder.candidatesCount;
        this.keyboardType = builder.keyboardType;
        this.needSuggestion = builder.needSuggestion;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public int getCandidatesCount() {
        return candidatesCount;
    }

    public boolean isNeedSuggestion() {
        return needSuggestion;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setCandidatesCount(int candidatesCount) {
        this.candidatesCount = candidatesCount;
    }

    public void setNeedSuggestion(boolean needSuggestion) {
        this.needSuggestion = needSuggestion;
    }

    @Override
    public String toString() {
        return "QTConfigModel{" +
                "keyboardType=" + keyboardType +
                ", candidatesCount=" + candidatesCount +
                ", needSuggestion=" + needSuggestion +
                '}';
    }

    /**
     * Each setter returns this so calls chain, and any value left unset keeps the default declared
     * here.
     */
    public final static class Builder {
        int keyboardType = InputKeyboardType.KEYBOARD_DEFAULT;
        int candidatesCount = 5;
        boolean needSuggestion = true;

        public Builder setKeyboardType(int keyboardType) {
            this.keyboardType = keyboardType;
            return this;
        }

        public Builder setCandidatesCount(int candidatesCount) {
            this.candidatesCount = candidatesCount;
            return this;
        }

        public Builder setNeedSuggestion(boolean needSuggestion) {
            this.needSuggestion = needSuggestion;
            return this;
        }

        /**
         * Each call creates a separate model from the builder's current values, so one builder can
         * produce several configs.
         */
        public IMEConfigModel build() {
            return new IMEConfigModel(this);
        }
    }
}
