/*
 * Continuous-mistake prompt for the knowledge-graph mode, adding mistake text, rest time,
 * listenable lecture count, a tag list and a finish call.
 */
package com.xh.common.doexercise.ui;

import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;

public interface IKnowledgeGraphContinuousMistakeView extends IContinuousMistakeView {


	void showMistakeTxt(int mistakeNums, String knowledgeGraphTitle);

	void finishActivity();

	void showRestTime(String restTime);

	void setCanListenLectureNum(int canListenLectureNum);

	void showAndSetTagAdapter(TagAdapter tagAdapter);
}
