/*
 * Reads the saved knowledge-tree configuration JSON from PaperDBManager and parses it with Gson.
 * It keeps the subject, grade and textbook-version rows from the database whose ids the config
 * lists, in the config's order. It then indexes the config's allowed subject–grade–version
 * combinations and picks default list positions that form a valid combination. init must fill the
 * three lists before buildRelative, and buildRelative must run before generateDefaultPos, because
 * picking positions reads both the lists and hit. The chosen positions are written back to
 * PaperDBManager.
 */
package com.xh.abrustu.knowledgegraph.manager;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.abrustu.spelling.bean.DepthStudyConfigDefaultSelectBean;
import com.xh.abrustu.spelling.bean.DepthStudyConfigResponseBean;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 深度学习管理器
 */

public class DepthStudyManager {

	/**
	 * 用来存储年级、版本、科目的配置关系
	 */
	protected DepthStudyConfigResponseBean config;

	/**
	 * 默认选中的科目、年级、版本的position
	 */
	private DepthStudyConfigDefaultSelectBean selectBean;
	/**
	 * Each branch of init assigns these lists, empty when the config has no ids for that
	 * dimension, and config ids missing from the database are dropped.
	 */
	protected List<QuestionUserTypeBean> subjectList;
	protected List<QuestionUserTypeBean> gradeList;
	protected List<QuestionUserTypeBean> bookVersionList;


	/***
	 * 用来快速验证求证三维关系存在的对应关系
	 * A:subjectId,B:gradeId,C:textBookVersion
	 * HashMap<A, HashMap<B, SparseBooleanArray<C>>>
	 */
	protected HashMap<Integer, HashMap<Integer, SparseBooleanArray>> hit;

	public DepthStudyManager() {
		init();
	}

	/**
	 * 从数据库中，获取当前深度学习下所需要的配置信息<br/>
	 */
	protected void init() {
		String json = PaperDBManager.getKnowledgeTreeConfig();
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			try {
				config = gson.fromJson(json, DepthStudyConfigResponseBean.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				subjectList = new ArrayList<>();
				gradeList = new ArrayList<>();
				bookVersionList = new ArrayList<>();
				return;
			}
			//获取所有科目的配置
			SparseArray<QuestionUserTypeBean> subjectSparseArray = new SparseArray<>();
			List<Integer> configSubjectIds = config.getSubjectId();
			if (!Utils.isListEmpty(configSubjectIds)) {
				subjectSparseArray.clear();
				subjectList = new ArrayList<>(configSubjectIds.size());
				List<QuestionUserTypeBean> dbSubjectBeans = getSubjectFromDb();
				for (int i = 0; i < dbSubjectBeans.size(); i++) {
					QuestionUserTypeBean thisBean = dbSubjectBeans.get(i);
					// The query sorts by ascending Id, so each append adds at the end of the
					// SparseArray's key order.
					subjectSparseArray.append(thisBean.getId(), thisBean);
				}

				// The order follows the config, not the database: config ids [3, 1, 9] with
				// database rows 1 and 3 give [row 3, row 1], and 9 is skipped.
				for (int i = 0; i < configSubjectIds.size(); i++) {
					QuestionUserTypeBean tmpBean = subjectSparseArray.get(configSubjectIds.get(i));
					if (tmpBean != null) {
						subjectList.add(tmpBean);
					}
				}
			} else {
				subjectList = new ArrayList<>();
			}
			//获取所有年级的配置
			List<Integer> configGradeIds = config.getGrade();
			if (!Utils.isListEmpty(configGradeIds)) {
				subjectSparseArray.clear();
				gradeList = new ArrayList<>(configGradeIds.size());
				List<QuestionUserTypeBean> dbSubjectBeans = getGradeFromDb();
				for (int i = 0; i < dbSubjectBeans.size(); i++) {
					QuestionUserTypeBean thisBean = dbSubjectBeans.get(i);
					subjectSparseArray.append(thisBean.getId(), thisBean);
				}

				for (int i = 0; i < configGradeIds.size(); i++) {
					QuestionUserTypeBean tmpBean = subjectSparseArray.get(configGradeIds.get(i));
					if (tmpBean != null) {
						gradeList.add(tmpBean);
					}
				}
			} else {
				gradeList = new ArrayList<>();
			}
			//获取所有版本的配置
			List<Integer> configBookVersionIds = config.getBookVersion();
			if (!Utils.isListEmpty(configBookVersionIds)) {
				subjectSparseArray.clear();
				bookVersionList = new ArrayList<>(configBookVersionIds.size());
				List<QuestionUserTypeBean> dbSubjectBeans = getBookVersionFromDb();
				for (int i = 0; i < dbSubjectBeans.size(); i++) {
					QuestionUserTypeBean thisBean = dbSubjectBeans.get(i);
					subjectSparseArray.append(thisBean.getId(), thisBean);
				}

				for (int i = 0; i < configBookVersionIds.size(); i++) {
					QuestionUserTypeBean tmpBean = subjectSparseArray.get(configBookVersionIds.get(i));
					if (tmpBean != null) {
						bookVersionList.add(tmpBean);
					}
				}
			} else {
				bookVersionList = new ArrayList<>();
			}
			//存储三维关系
			buildRelative();
			//创建默认选择
			generateDefaultPos();
		} else {
			subjectList = new ArrayList<>();
			gradeList = new ArrayList<>();
			bookVersionList = new ArrayList<>();
		}
	}

	/**
	 * 构建科目-年级-版本的三维关系
	 */
	private void buildRelative() {
		List<DepthStudyConfigResponseBean.GroupTextBookResult> groupResults = config.getResult();
		// hit is set to an empty map before the early return, so later lookups see "not found" and
		// not a null map.
		hit = new HashMap<>();
		if (Utils.isListEmpty(groupResults)) return;
		SparseBooleanArray subSparse;
		HashMap<Integer, SparseBooleanArray> gradeMap;
		for (int i = 0; i < groupResults.size(); i++) {
			DepthStudyConfigResponseBean.GroupTextBookResult bean = groupResults.get(i);

			int thisSub = bean.getSubjectId();
			if (!hit.containsKey(thisSub)) {
				gradeMap = new HashMap<>();
				hit.put(thisSub, gradeMap);
			} else {
				gradeMap = hit.get(thisSub);
			}

			int thisGrade = bean.getGradeId();
			if (!gradeMap.containsKey(thisGrade)) {
				subSparse = new SparseBooleanArray();
				gradeMap.put(thisGrade, subSparse);
			} else {
				subSparse = gradeMap.get(thisGrade);
			}

			int thisBook = bean.getTextBookVersion();
			// SparseBooleanArray.get returns false for a missing key, so a repeated combination is
			// stored only once.
			if (!subSparse.get(thisBook)) {
				subSparse.append(thisBook, true);
			}

		}
	}

	/**
	 * 科目是否存在对应的版本配置
	 *
	 * @return true为存在，false为不存在
	 */
	public boolean isExistInRelative(int subjectId) {
		if (hit == null) return false;
		return hit.containsKey(subjectId);
	}

	/**
	 * 该年级是否存在于该科目下
	 *
	 * @return true为存在，false为不存在
	 */
	public boolean isExistInRelative(int subjectId, int gradeId) {
		if (isExistInRelative(subjectId)) {
			// This get cannot return null, because the one-argument check has just confirmed the
			// key, and buildRelative gives every key a non-null inner map.
			return hit.get(subjectId).containsKey(gradeId);
		}
		return false;
	}

	/**
	 * 该版本是否存在于该科目的年级下
	 *
	 * @return true为存在，false为不存在
	 */
	public boolean isExistInRelative(int subjectId, int gradeId, int bookId) {
		if (isExistInRelative(subjectId, gradeId)) {
			// The inner map's value was created non-null in buildRelative, and a version never
			// added reads as false.
			return hit.get(subjectId).get(gradeId).get(bookId);
		}
		return false;
	}

	/**
	 * 确认或生成默认选中的科目，年级和教材版本的position
	 */
	private void generateDefaultPos() {
		// The stored values are list indices, not ids, so a saved index can point at a different
		// row once the config order changes. The range and relation checks below catch this.
		DepthStudyConfigDefaultSelectBean dbBean = PaperDBManager.getKnowledgeTreeConfigDefaultSelect();
		selectBean = dbBean;
		int defaultSubject = 0;
		int defaultGrade = 0;
		int defaultBookVersion = 0;
		if (dbBean == null) {
			selectBean = new DepthStudyConfigDefaultSelectBean();
		} else {
			defaultSubject = dbBean.getSubjectPos();
			defaultGrade = dbBean.getGradePos();
			defaultBookVersion = dbBean.getBookVersionPos();
		}

		int subjectPos = generateDefaultPosImlForSubject(subjectList, defaultSubject);
		// A -1 cascades: all later positions become -1 and the method returns before saving, so
		// the stored selection is not overwritten by an incomplete one.
		if (subjectPos == -1) {
			selectBean.setSubjectPos(-1);
			selectBean.setGradePos(-1);
			selectBean.setBookVersionPos(-1);
			return;
		} else {
			selectBean.setSubjectPos(subjectPos);
		}

		int gradePos = generateDefaultPosImlForGrade(gradeList, defaultGrade);
		if (gradePos == -1) {
			selectBean.setGradePos(-1);
			selectBean.setBookVersionPos(-1);
			return;
		} else {
			selectBean.setGradePos(gradePos);
		}

		int bookVersionPos = generateDefaultPosImlForBookVersion(bookVersionList, defaultBookVersion);
		if (bookVersionPos == -1) {
			selectBean.setBookVersionPos(-1);
			return;
		} else {
			selectBean.setBookVersionPos(bookVersionPos);
		}

		PaperDBManager.updateKnowledgeTreeConfigDefaultSelect(selectBean);
	}

	private int generateDefaultPosImlForSubject(List<QuestionUserTypeBean> list, int defaultIndex) {
		if (Utils.isListEmpty(list)) return -1;
		// A stored index is kept only if it is in range and its subject has combinations.
		// Otherwise the first qualifying index wins. For example, default 2 with a list of size 2
		// falls through to a scan from 0.
		boolean defaultUsable = defaultIndex >= 0 && defaultIndex < list.size() && isExistInRelative(list.get(defaultIndex).getId());
		if (!defaultUsable) {
			for (int i = 0; i < list.size(); i++) {
				// The i != defaultIndex test skips re-checking an in-range default that has
				// already failed.
				if (i != defaultIndex && isExistInRelative(list.get(i).getId())) {
					defaultIndex = i;
					return defaultIndex;
				}
			}
			// The assignment changes only the local parameter, so the method just returns -1.
			return defaultIndex = -1;
		} else {
			return defaultIndex;
		}

	}

	private int generateDefaultPosImlForGrade(List<QuestionUserTypeBean> list, int defaultIndex) {
		if (Utils.isListEmpty(list)) return -1;
		// The grade is checked against the selected subject, which generateDefaultPos has already
		// set to a valid position before calling this.
		boolean defaultUsable = defaultIndex >= 0 && defaultIndex < list.size() && isExistInRelative(subjectList.get(selectBean.getSubjectPos()).getId(), list.get(defaultIndex).getId());
		if (!defaultUsable) {
			for (int i = 0; i < list.size(); i++) {
				if (i != defaultIndex && isExistInRelative(subjectList.get(selectBean.getSubjectPos()).getId(), list.get(i).getId())) {
					defaultIndex = i;
					return defaultIndex;
				}
			}
			return defaultIndex = -1;
		} else {
			return defaultIndex;
		}
	}

	private int generateDefaultPosImlForBookVersion(List<QuestionUserTypeBean> list, int defaultIndex) {
		if (Utils.isListEmpty(list)) return -1;
		// The version must exist under both the selected subject and the selected grade, and both
		// positions are already valid when this runs.
		boolean defaultUsable = defaultIndex >= 0 && defaultIndex < list.size() && isExistInRelative(subjectList.get(selectBean.getSubjectPos()).getId(), gradeList.get(selectBean.getGradePos()).getId(), list.get(defaultIndex).getId());
		if (!defaultUsable) {
			for (int i = 0; i < list.size(); i++) {
				if (i != defaultIndex && isExistInRelative(subjectList.get(selectBean.getSubjectPos()).getId(), gradeList.get(selectBean.getGradePos()).getId(), list.get(i).getId())) {
					defaultIndex = i;
					return defaultIndex;
				}
			}
			return defaultIndex = -1;
		} else {
			return defaultIndex;
		}

	}

	/**
	 * Unlike the grade and version queries, a failure here asks the app to exit and still returns
	 * an empty list to init.
	 */
	public List<QuestionUserTypeBean> getSubjectFromDb() {
		List<QuestionUserTypeBean> data;
		try {
			data = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject"))
					.orderAsc(QuestionUserTypeBeanDao.Properties.Id).list();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
			data = new ArrayList<>();
		}
		return data;
	}

	public List<QuestionUserTypeBean> getBookVersionFromDb() {
		return DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("textBookVersion"))
				.orderAsc(QuestionUserTypeBeanDao.Properties.Id).list();
	}

	public List<QuestionUserTypeBean> getGradeFromDb() {
		return DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("grade"))
				.orderAsc(QuestionUserTypeBeanDao.Properties.Id).list();
	}

	public List<QuestionUserTypeBean> getSubjectList() {
		return subjectList;
	}

	public List<QuestionUserTypeBean> getGradeList() {
		return gradeList;
	}

	public List<QuestionUserTypeBean> getBookVersionList() {
		return bookVersionList;
	}

	public DepthStudyConfigResponseBean getConfig() {
		return config;
	}

	/**
	 * @return 获取当前科目，年级和教材版本所在的position组合
	 */
	public DepthStudyConfigDefaultSelectBean getSelectBean() {
		// When no selection exists, the returned bean is new on each call and is not stored, so
		// changes to it are lost.
		return selectBean == null ? new DepthStudyConfigDefaultSelectBean() : selectBean;
	}

	/**
	 * 存储当前用户的选择
	 */
	public void saveDepthStudyConfigDefaultSelectBean(int sub, int grade, int textbook) {
		if (selectBean == null) {
			selectBean = new DepthStudyConfigDefaultSelectBean();
		}
		selectBean.setSubjectPos(sub);
		selectBean.setGradePos(grade);
		selectBean.setBookVersionPos(textbook);
		PaperDBManager.updateKnowledgeTreeConfigDefaultSelect(selectBean);
	}
}
