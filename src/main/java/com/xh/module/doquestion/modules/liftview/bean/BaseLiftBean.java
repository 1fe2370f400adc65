/*
 * Abstract serializable base for each entry in the lift list. It stores score totals, the optional
 * flag, the average rate and the question system type, and leaves the display data to subclasses:
 * title, id, number, state, selection and wrong rate.
 */
package com.xh.module.doquestion.modules.liftview.bean;

import java.io.Serializable;

public abstract class BaseLiftBean implements Serializable {

  /**
   * A fixed id keeps earlier serialized instances readable; changing it makes their
   * deserialization fail.
   */
  private static final long serialVersionUID = -2376364692904148329L;
  public int sheetNoContinueNum = 0;
  /**
   * Boxed so that null can mean no average. getAvgRate can return null, so callers must check
   * before unboxing.
   */
  public Double avgRate = null;
  private long singletotalGetScore = 0;  // 总得分
  private long singleTotalScore = 0;     // 总分
  private boolean optional = false;       //  是否是选做
  private int questionSystemType;

  public long getSingleTotalScore() {
    return singleTotalScore;
  }

  public void setSingleTotalScore(long singleTotalScore) {
    this.singleTotalScore = singleTotalScore;
  }

  public boolean isOptional() {
    return optional;
  }

  public void setOptional(boolean optional) {
    this.optional = optional;
  }

  /**
   * Reads singletotalGetScore, the total score earned.
   */
  public long getTotalGetScore() {
    return singletotalGetScore;
  }

  public void setTotalGetScore(long singletotalGetScore) {
    this.singletotalGetScore = singletotalGetScore;
  }

  public void setAvgRate(Double avgRate) {
    this.avgRate = avgRate;
  }

  /**
   * Writes sheetNoContinueNum, but getSheetNoContinueNum is abstract, so a subclass decides
   * whether this field is ever read.
   */
  public void setSheetQuestionNum(int sheetNoContinueNum) {
    this.sheetNoContinueNum = sheetNoContinueNum;
  }

  public int getQuestionSystemType() {
    return questionSystemType;
  }

  public void setQuestionSystemType(int questionSystemType) {
    this.questionSystemType = questionSystemType;
  }

  public abstract String getTitleName();

  public abstract String getLiftQuestionId();

  public abstract int getSheetNoContinueNum();

  public abstract String getShowNumber();

  public abstract Integer getQuestionState();

  public abstract boolean isSelectCurrent();

  public abstract boolean isTitle();

  public abstract boolean isShowStar();

  public abstract boolean isShowWrongRate();

  public abstract boolean isCorrected();

  public abstract double getWrongRate();

  public abstract int getNumIndex();

  public Double getAvgRate() {
    return avgRate;
  }
}
