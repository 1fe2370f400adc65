/*
 * Holds one student's answers to a question: id, name, score, an attention flag, the
 * per-sub-question QTResultEntity objects in a SparseArray keyed by sub-question index, and a
 * separate reviseData entity. isAllRight has no setter; each call recomputes it from the entries'
 * result codes and caches it in its field. equals and hashCode cover every field except that
 * cached flag.
 */
package com.xh.questiontype.bean;

import android.util.SparseArray;

import com.xh.questiontype.model.DisplayableItem;

import java.io.Serializable;

/**
 * <p><b>单个学生答案<b/> </p>
 * <i> 注意：可继承该类作扩展</i> <br>
 */
public class QTStuAnswerEntity implements Serializable, DisplayableItem {


	private static final long serialVersionUID = -1789676709451369590L;


	/**
	 * 学生id
	 */
	private int stuId;

	/**
	 * 用户名
	 */
	private String stuName;

	/**
	 * 成绩
	 */
	private int proofreadScore;

	/**
	 * 是否需要关注
	 */
	private boolean isAttention;

	/**
	 * 学生大题小题索引对应涂鸦数据
	 * key :  小题索引
	 * value : 数据对象
	 */
	private SparseArray<QTResultEntity> stuResultDataSparse;

	/**
	 * 当前学生老师评改订正改革，不变更学生答题区上显示作答区红叉
	 */
	private QTResultEntity reviseData;

	/**
	 * false：错题（删除）
	 * true：全对（未做操作）
	 */
	private boolean isAllRight;

	public boolean isAllRight() {

		// Without any per-sub-question data the student never counts as all right, and the cached
		// flag is left as it was.
		if (stuResultDataSparse == null) return false;

		// Entries are looked up by key 0..size()-1, not by position, so keys must run from 0
		// without gaps; with keys {0, 2} the loop asks for key 1, gets the fallback entity whose
		// result is 0, and reports false. An empty array skips the loop and keeps the flag from
		// the previous call.
		for (int i = 0; i < stuResultDataSparse.size(); i++) {
			byte rightRes = stuResultDataSparse.get(i, new QTResultEntity()).getProofreadResult();
			if (rightRes != 1) {
				isAllRight = false;
				break;

			} else isAllRight = true;
		}

		// A section result of 1 on the key-0 entry overrides the loop: per-item results {1, 0}
		// give false in the loop, yet true is returned if that entry's sectionProofreadResult is
		// 1. A missing key 0 yields the fallback's -1 and changes nothing.
		byte rightRes = stuResultDataSparse.get(0, new QTResultEntity()).getSectionProofreadResult();
		if (rightRes == 1) {
			isAllRight = true;
		}

		return isAllRight;
	}

	public int getStuId() {
		return stuId;
	}

	public void setStuId(int stuId) {
		this.stuId = stuId;
	}

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public int getProofreadScore() {
		return proofreadScore;
	}

	public void setProofreadScore(int proofreadScore) {
		this.proofreadScore = proofreadScore;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean attention) {
		isAttention = attention;
	}

	public SparseArray<QTResultEntity> getStuResultDataSparse() {
		return stuResultDataSparse;
	}

	public void setStuResultDataSparse(SparseArray<QTResultEntity> stuResultDataSparse) {
		this.stuResultDataSparse = stuResultDataSparse;
	}

	public QTResultEntity getReviseData() {
		return reviseData;
	}

	public void setReviseData(QTResultEntity reviseData) {
		this.reviseData = reviseData;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof QTStuAnswerEntity)) return false;

		QTStuAnswerEntity that = (QTStuAnswerEntity) o;

		if (stuId != that.stuId) return false;
		if (proofreadScore != that.proofreadScore) return false;
		if (isAttention != that.isAttention) return false;
		if (stuName != null ? !stuName.equals(that.stuName) : that.stuName != null) return false;
		if (stuResultDataSparse != null ? !stuResultDataSparse.equals(that.stuResultDataSparse) : that.stuResultDataSparse != null)
			return false;
		return reviseData != null ? reviseData.equals(that.reviseData) : that.reviseData == null;
	}

	@Override
	public int hashCode() {
		int result = stuId;
		result = 31 * result + (stuName != null ? stuName.hashCode() : 0);
		result = 31 * result + proofreadScore;
		result = 31 * result + (isAttention ? 1 : 0);
		result = 31 * result + (stuResultDataSparse != null ? stuResultDataSparse.hashCode() : 0);
		result = 31 * result + (reviseData != null ? reviseData.hashCode() : 0);
		return result;
	}
}
