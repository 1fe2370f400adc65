/*
 * Exercise view for the ancient-text mode that adds level, result, sentence-breaking and
 * explanation display to IDoExerciseView.
 */
package com.xh.common.doexercise.ui;

public interface IDoAncientExerciseView extends IDoExerciseView {
	void showBtnSubmitHideIntroduction();

	void showLevelInfo(boolean isGreat);

	void showResult(boolean isRight, boolean allFinished);

	//语句断句
	void shiyishi(String question);

	//展示结果注评
	void showIntroduction(String explanation);
}
