/*
 * Base for title rows. isTitle returns true; the id and state are null, the flags are false, and
 * the rates and counts are zero. Subclasses supply only the name, number and index.
 */
package com.xh.module.doquestion.modules.liftview.bean;

/**
 * title基类
 */
public abstract class BaseTitleBean extends BaseLiftBean {

  @Override
  public String getLiftQuestionId() {
    return null;
  }

  @Override
  public Integer getQuestionState() {
    // Null rather than a QuestionState code, since a title has no answer state.
    return null;
  }

  @Override
  public boolean isSelectCurrent() {
    return false;
  }

  @Override
  public boolean isTitle() {
    return true;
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
  public boolean isCorrected() {
    return false;
  }

  @Override
  public double getWrongRate() {
    return 0;
  }

  @Override
  public int getSheetNoContinueNum() {
    return 0;
  }
}
