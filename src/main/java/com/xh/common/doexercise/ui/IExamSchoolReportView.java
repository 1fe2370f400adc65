/*
 * Report screen contract for an exam: simulated score, counts of right, wrong, half-right and
 * half-wrong answers, knowledge-node list, overcome status and lecture count.
 */
package com.xh.common.doexercise.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.List;

public interface IExamSchoolReportView extends IBasicView {
	/**
	 * 展示模拟分
	 *
	 * @param simulateScore
	 */
	void setSimulateScore(double simulateScore);

	void setRightAndWrongCount(int rightCount, int wrongCount, int halfRightCount, int halfWrongCount);

	void refreshKnowledgeNodes(List<StudentNodeBean> nodeBeanList);

	void setOvercomeStatus(int overcomeStatus, boolean isDialog);

	void setLectureCount(int lectureCount);
}
