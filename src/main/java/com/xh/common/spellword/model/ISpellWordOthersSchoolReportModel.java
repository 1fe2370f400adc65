package com.xh.common.spellword.model;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface ISpellWordOthersSchoolReportModel {
}
