/*
 * Holds one entry of a question picker list: question id, position, display number, finish state,
 * and the current and optional flags. It fills the accessors of BaseLiftBean from these fields and
 * gives fixed values for correction, title, star and wrong rate. Entries sort by position alone
 * through compareTo. When no display number is given, the position is shown instead.
 */
package com.xh.module.doquestion.bean;

import android.text.TextUtils;

import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean;
import com.xh.module.doquestion.utils.NumberUtil;

import java.io.Serializable;

public class 	SelectQuestionBean extends BaseLiftBean implements Serializable, Comparable<SelectQuestionBean> {


    private static final long serialVersionUID = 3620062840361285017L;
    private String questionId;
    private boolean current;
    private int finishState;

    private int position;

    /**
     * Set only by the constructor; it may be null or empty, which makes getShowNumber fall back to
     * the position.
     */
    private final String strShowNumber;
    private boolean optional;


    public SelectQuestionBean(String questionId, int position, String strShowNumber, int finishState, boolean current, boolean optional) {
        this.questionId = questionId;
        this.position = position;
        this.strShowNumber = strShowNumber;
        this.finishState = finishState;
        this.current = current;
        this.optional = optional;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFinishState() {
        return finishState;
    }

    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    @Override
    public int compareTo(SelectQuestionBean selectQuestionBean) {
        // Only positions are compared: the difference is handed to NumberUtil.compare, for example
        // positions 3 and 5 pass -2.
        return NumberUtil.compare(this.position - selectQuestionBean.getPosition());
    }

    @Override
    public int getNumIndex() {
        return position;
    }

    @Override
    public String getShowNumber() {
        // With strShowNumber null and position 4 the result is "4"; a non-empty strShowNumber such
        // as "12" is returned as it is.
        return TextUtils.isEmpty(strShowNumber) ? String.valueOf(position) : strShowNumber;
    }

    @Override
    public int getSheetNoContinueNum() {
        // The value comes from the inherited field and is never assigned in this class.
        return sheetNoContinueNum;
    }

    @Override
    public boolean isOptional() {
        return optional;
    }

    @Override
    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Override
    public boolean isCorrected() {
        // These lift accessors return fixed values: not corrected, no title name, no star, no
        // wrong rate, never a title.
        return false;
    }

    @Override
    public String getTitleName() {
        return null;
    }

    @Override
    public boolean isShowStar() {
        return false;
    }

    @Override
    public boolean isShowWrongRate() {
        return false;
    }

    @Override
    public double getWrongRate() {
        return 0;
    }

    @Override
    public boolean isTitle() {
        return false;
    }

    @Override
    public String getLiftQuestionId() {
        return questionId;
    }

    @Override
    public Integer getQuestionState() {
        // finishState is autoboxed, so the result is never null.
        return finishState;
    }

    @Override
    public boolean isSelectCurrent() {
        // Mirrors the current flag that setCurrent updates.
        return isCurrent();
    }

}
