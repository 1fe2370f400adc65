/*
 * View contract with a single call that displays an assigned range given as text.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;

public interface IStartSpellWordExerciseView extends IBasicView {
    void showAssignRange(String text);

}
