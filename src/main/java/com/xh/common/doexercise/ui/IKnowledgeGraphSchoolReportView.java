/*
 * Knowledge-graph report contract that extends ISchoolReportView with header updates, score
 * displays, tag lists, history controls, dialogs and a comment button. Its TagAdapter comes from
 * doexercise.adapter, not from the knowledgegraph package used by
 * IKnowledgeGraphContinuousMistakeView.
 */
package com.xh.common.doexercise.ui;

import com.xh.common.doexercise.adapter.TagAdapter;

public interface IKnowledgeGraphSchoolReportView extends ISchoolReportView {


	/**
	 * 展示 logo 等布局
	 */
	void showKnowledgeGraphTxt();

	void showSurpriseScore(double score);

	/**
	 * 更新头部布局
	 *
	 * @param updateType
	 */
	void updateTopLayout(String updateType);

	void hideLevelMarks(boolean b);

	void setOfflineShowView();

	void showAndSetTagAdapter(TagAdapter tagAdapter);

	void hideUpUploadTxt();

	void hideDoQuestionHistory(boolean b);

	void controlDoExerciseHistoryBtn(boolean b, boolean c);

	void setCanListenLectureNum(int canListenLectureNum);

	void showInfoForStrengthen(String failInfo);

	void showAccuracyFailDialog();

	void showTipsDialog();

	void showContinuousScore(double score, boolean isFives);

	/**
	 * 是否展示评语按钮
	 *
	 * @param b
	 */
	void showCommentButton(boolean b);

	/**
	 * Sets a second tag list, separate from the one passed to showAndSetTagAdapter.
	 */
	void setTagAdapter2(TagAdapter tagAdapter);
}
