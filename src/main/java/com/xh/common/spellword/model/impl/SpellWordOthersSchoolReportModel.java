/*
 * An empty implementation of ISpellWordOthersSchoolReportModel, with no members of its own.
 */
package com.xh.common.spellword.model.impl;

import com.xh.common.spellword.model.ISpellWordOthersSchoolReportModel;

public class SpellWordOthersSchoolReportModel implements ISpellWordOthersSchoolReportModel {
}
