/*
 * View contract with a single callback that receives a title string for the assigned range.
 */
package com.xh.common.spellword.ui;

import com.xh.common.base.IBasicView;

public interface IStartSpellWordExerciseView extends IBasicView {
    void showAssignRange(String title);
}
