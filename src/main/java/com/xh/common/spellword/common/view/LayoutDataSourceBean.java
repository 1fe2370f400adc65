/*
 * Carries the display settings for one question into the question layouts. ExerciseSpellWordLayout
 * reads dataSource and showChToEnAudio. LearnSpellWordLayout reads scene, which it compares with
 * SpellWordConstant.Scene values, and dataSource.
 */
package com.xh.common.spellword.common.view;

import com.xh.common.spellword.bean.QuestionInfoBean;

/**
 * @descript: 当前题型相关信息数据
 */
public class LayoutDataSourceBean {
	
	
	private int mode;//模式


	private int questionType; //题型

	private int scene;          //场景: 训练，提交


	private QuestionInfoBean dataSource;
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getQuestionType() {
		return questionType;
	}

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	public int getScene() {
		return scene;
	}

	public void setScene(int scene) {
		this.scene = scene;
	}
	public QuestionInfoBean getDataSource() {
		return dataSource;
	}

	public void setDataSource(QuestionInfoBean dataSource) {
		this.dataSource = dataSource;
	}
	/**
	 * 是否展示中英互译语音图标
	 */
	private boolean showChToEnAudio;

	public boolean isShowChToEnAudio() {
		return showChToEnAudio;
	}

	public void setShowChToEnAudio(boolean showChToEnAudio) {
		this.showChToEnAudio = showChToEnAudio;
	}
}
