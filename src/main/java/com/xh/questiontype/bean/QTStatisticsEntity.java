/*
 * Holds the per-sub-question counts of students: total answered, right, wrong, the separate
 * unCorrectCount group, and the not-revised and not-re-marked tallies. All counts are filled in
 * from outside through setters, and the only derived value is the blank count. The fields are
 * volatile, so each single read or write is seen across threads, but getBlankCount reads four of
 * them one by one and can mix values from concurrent updates.
 */
package com.xh.questiontype.bean;

import com.synevia.format.IQTStatisticsEntity;

import java.io.Serializable;

/**
 * <p><b>题目统计对象<b/> </p>
 */

public class QTStatisticsEntity implements IQTStatisticsEntity,
        Serializable {


	/**
	 * Fixed stream version for Java serialization; changing it breaks reading instances stored
	 * with the old value.
	 */
	private static final long serialVersionUID = 6904382053022573308L;


	/**
	 * 小题答题的总人数
	 */
	private volatile int totalAnswerCount;

	/**
	 * 小题已经批阅的错误（对，半对）人数
	 */
	private volatile int unCorrectCount;

	/**
	 * 小题已经批阅的正确人数
	 */
	private volatile int rightAnswerCount;
	
	/**
	 * 小题已经批阅的错误人数
	 */
	private volatile int wrongAnswerCount;

	/**
	 * 小题未订正人数
	 * 此处是算小题笔数
	 */
	private volatile int noReviseCount;

	/**
	 * 小题未复批人数
	 * 此处是算小题笔数
	 */
	private volatile int noCorrectReviseCount;

	/**
	 * （获取）小题答题的总人数
	 * @return
	 */
	@Override
	public int getTotalAnswerCount() {
		return this.totalAnswerCount;
	}

	/**
	 * 设置小题答题的总数
	 * @param totalAnswerCount
	 */
	public void setTotalAnswerCount(int totalAnswerCount) {
		this.totalAnswerCount = totalAnswerCount;
	}


	/**
	 * 获取小题已经批阅的（对）人数
	 * @return
	 */
	@Override
	public int getRightAnswerCount() {
		return this.rightAnswerCount;
	}

	/**
	 * 设置小题已经批阅的（对）人数
	 * @param rightAnswerCount
	 */
	public void setRightAnswerCount(int rightAnswerCount) {
		this.rightAnswerCount = rightAnswerCount;
	}

	/**
	 * 获取小题已经批阅的（错）人数
	 * @return
	 */
	@Override
	public int getWrongAnswerCount() {
		return this.wrongAnswerCount;
	}

	/**
	 * 设置题小题已经批阅的（错）人数
	 * @param wrongAnswerCount
	 */
	public void setWrongAnswerCount(int wrongAnswerCount) {
		this.wrongAnswerCount = wrongAnswerCount;
	}

	/**
	 * 获取小题已经批阅的（对，半对）人数
	 * @return
	 */
	@Override
	public int getUnCorrectCount() {
		return this.unCorrectCount;
	}

	/**
	 * 设置大题已经批阅的（对，半对）人数
	 * @param unCorrectCount
	 */
	public void setUnCorrectCount(int unCorrectCount) {
		this.unCorrectCount = unCorrectCount;
	}

	/**
	 * 获取未答
	 * @return
	 */
	@Override
	public int getBlankCount() {

		// Blank is whatever part of the total falls in none of the three marked groups: with total
		// 40, unCorrectCount 5, right 20 and wrong 10 it returns 40-5-20-10 = 5. Nothing clamps
		// the result, so groups summing past the total give a negative count.
		return totalAnswerCount - unCorrectCount - rightAnswerCount - wrongAnswerCount;
	}

	/**
	 * 获取未订正人数
	 * @return
	 */
	@Override
	public int getNoReviseCount() {
		return this.noReviseCount;
	}

	/**
	 * 设置未订正人数
	 * @param noReviseCount
	 */
	public void setNoReviseCount(int noReviseCount) {
		this.noReviseCount = noReviseCount;
	}

	/**
	 * 获取未复批人数
	 * @return
	 */
	@Override
	public int getNoCorrectReviseCount() {
		return this.noCorrectReviseCount;
	}

	/**
	 * 设置未复批人数
	 * @param noCorrectReviseCount
	 */
	public void setNoCorrectReviseCount(int noCorrectReviseCount) {
		this.noCorrectReviseCount = noCorrectReviseCount;
	}

	/**
	 * Compares the six stored counts; the blank count needs no check since it follows from them.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		QTStatisticsEntity that = (QTStatisticsEntity) o;

		if (totalAnswerCount != that.totalAnswerCount) return false;
		if (unCorrectCount != that.unCorrectCount) return false;
		if (rightAnswerCount != that.rightAnswerCount) return false;
		if (wrongAnswerCount != that.wrongAnswerCount) return false;
		if (noReviseCount != that.noReviseCount) return false;
		return noCorrectReviseCount == that.noCorrectReviseCount;
	}

	@Override
	public int hashCode() {
		int result = totalAnswerCount;
		result = 31 * result + unCorrectCount;
		result = 31 * result + rightAnswerCount;
		result = 31 * result + wrongAnswerCount;
		result = 31 * result + noReviseCount;
		result = 31 * result + noCorrectReviseCount;
		return result;
	}
}
