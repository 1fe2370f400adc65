/*
 * Adds nothing to the base report contract and only gives it a type of its own.
 */
package com.xh.common.spellword.ui;

public interface ISpellWordSchoolReportView extends ISpellWordBaseSchoolReportView {

}
