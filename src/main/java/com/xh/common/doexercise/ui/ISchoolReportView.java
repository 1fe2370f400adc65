package com.xh.common.doexercise.ui;

import com.xh.common.base.IBasicView;

public interface ISchoolReportView extends IBasicView {
	/**
	 * 初中、高中、小升初 判断优秀、良好、及格不同状态展示
	 *
	 * @param achieveScore
	 */
	void setAchieveScore(String achieveScore);

	/**
	 * 初中、高中、小升初只显示定级成绩，待判分成绩显示为 0
	 */
	void setScoreOfWaitJudge(String waitJudgeScore);

	/**
	 * 隐藏再来一遍按钮
	 */
	void hidePlayAgainButton();

	/**
	 * 设置升几级变量，
	 *
	 * @param upLevelScore
	 */
	void setUpLevelScore(String upLevelScore);

	/**
	 * 如果是历史记录，不展示
	 */
	void showForHistory();

	/**
	 * 设置号召分享信息展示逻辑
	 *
	 * @param showA
	 * @param showB
	 * @param showC
	 */
	void showInfoForEnglish(boolean showA, boolean showB, boolean showC);

	/**
	 * 隐藏时间和正确率
	 *
	 * @param isGreat
	 */
	void showTimeAndAccuracy(boolean isGreat, int minus, double accuracy);
}
