/*
 * Holds one student's answer to one sub-question together with its marking. That covers the reply
 * as text, handwriting JSON or photo entries, the teacher's marks and comments, numeric result
 * codes, and the position and zoom of the answer-reference image. Photos go into a list that is
 * created on the first addPhotoStuReply call and capped at QTConstants.PHOTO_ANSWER_MAX_SIZE
 * entries. getHwReplyHeight prefers the QTStuReplyConfig when one is set and otherwise parses
 * stuReply. QTStuAnswerEntity keys these entities by sub-question index and reads their result
 * codes to decide whether a student got everything right.
 */
package com.xh.questiontype.bean;

import com.synevia.format.IQTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>学生答题响应实体<b/> </p>
 * <i> 注意：可以根据业务实际情况扩展</i> <br>
 */
public class QTResultEntity implements IQTResultEntity,

        Serializable {

	/**
	 * Log tag for the warning written when addPhotoStuReply refuses a photo because the list is
	 * full.
	 */
	private static final String TAG = "QTResultEntity";


	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized with the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 805902589777140853L;




	/**
	 * 小题索引
	 */
	private int index;

	/**
	 * 学生答题
	 * note：答题区输入的答案 （手写：json格式 ， 拍照：图片路径）
	 */
	private String stuReply;

	/**
	 * 学生画笔batBaseHandWrite的json数据（加载历史轨迹数据用）
	 */
	private String stuReviseData;

	/**
	 * 教师批改（网络返回）
	 * note：客观题批阅内容如下：
	 *      对：对号
	 *      错：错号
	 *      半对：半对号
	 */
	private String tchCorrect;

	/**
	 * 老师评语中的文字
	 */
	private String tchCorrectTempAll;

	/**
	 * 老师批改中的画笔数据（json加载历史数据用）
	 */
	private String tchCorrectReviseData;

	/**
	 * 输入方式
	 *      0-键盘输入，1-画笔输入,2-拍照上传....
	 */
	private int inputType;

	/**
	 * 批阅结果（网络获取提交）
	 *      -1-待批阅，0-批阅错，1-批阅对，2-半对，3-不分对错 ， 4-未批改
	 */
	private byte proofreadResult;

	/**
	 * true：显示小题评语，false：否则
	 */
	private boolean isShowProofreadRed;

	/**
	 * true：订正 ， false：否则
	 */
	private boolean isRepeatRevise;

	/**
	 * true：老师批改：订正 ， false：否则
	 * 如果为true，会显示红叉
	 */
	private boolean isTchRepeatRevise;

	/**
	 * true：显示答案对照，false：否则
	 * 说明：针对简答题而言，老师点击了题干右上角的 "显示答案解析"，false，简答题默认不显示对照
	 */
	private boolean isShowAnswerImg;
	
	/**
	 * 求助老师成功
	 */
	private boolean isSeekHelp;
	
	/**
	 * 属于大题小题的展示
	 * true：大题 ，false：小题
	 */
	private boolean isExhibition;
	
	/**
	 * 大题小题，所属局部大题的索引
	 */
	private int sectionIndex = -1;
	/**
	 * 大题小题，所属局部大题的批阅结果
	 *      -1-待批阅，0-批阅错，1-批阅对，2-半对，3-不分对错
	 */
	private byte sectionProofreadResult = -1;

	/**
	 * 填空的每一个小题的打分数值（配合{@link #sectionProofreadResult}实现填空单选的显示和隐藏）
	 */
	private double score = -1;

    /**
     * 记录批阅结果是否改变（直接批阅对错色块的表达）
     * 表示此刻批阅的值是否等于网络返回值
     * true：否；false：是
     */
	private boolean isProofreadResultChanged;

    /**
     * 简答题答案图对照的左边距
	 * -1表示未拖动过
	 */
	private int answerImgLeftMargin = -1;
	/**
	 * 简答题答案图对照的上边距
	 * -1表示未拖动过
	 */
	private int answerImgTopMargin = -1;
	/**
	 * 简答题答案图对照的缩放
	 * 1：表示未缩放过
	 */
	private float answerImgScale = 1;

    /**
	 * 传递回去的小题批阅分数（校验）
	 */
	private String correctScore;

	/**
	 * 学生答题区拍照地址列表
	 */
	private List<QTPhotoResultEntity> photoStuReply;

	/**
	 * 学生答题区/老师评语区变更助手配置
	 */
	private QTStuReplyConfig replyConfig;

	/**
	 * 学生答题区手写图片的缓存路径
	 */
	private String stuReplyCachedBitmapPath;

	/**
	 * 获取小题索引
	 * @return
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * 设置小题索引
	 * @param index 必填
	 */
	public void setIndex(int index) {
		this.index = index;
	}


	public String getStuReply() {
		return stuReply;
	}

	public void setStuReply(String stuReply) {
		this.stuReply = stuReply;
	}

	public String getStuReplyCachedBitmapPath() {
		return stuReplyCachedBitmapPath;
	}

	public void setStuReplyCachedBitmapPath(String stuReplyCachedBitmapPath) {
		this.stuReplyCachedBitmapPath = stuReplyCachedBitmapPath;
	}

	public String getStuReviseData() {
		return stuReviseData;
	}

	public void setStuReviseData(String stuReviseData) {
		this.stuReviseData = stuReviseData;
	}

	public String getTchCorrect() {
		return tchCorrect;
	}

	public void setTchCorrect(String tchCorrect) {
		this.tchCorrect = tchCorrect;
	}

	public String getTchCorrectReviseData() {
		return tchCorrectReviseData;
	}

	public void setTchCorrectReviseData(String tchCorrectReviseData) {
		this.tchCorrectReviseData = tchCorrectReviseData;
	}

	/**
	 * A new entity returns 0 until a result is set, which under the codes documented on the field
	 * reads as a wrong mark, not -1 pending; QTStuAnswerEntity.isAllRight treats such a default
	 * entry as not right.
	 */
	public byte getProofreadResult() {
		return proofreadResult;
	}

	public void setProofreadResult(byte proofreadResult) {
		this.proofreadResult = proofreadResult;
	}

	public int getInputType() {
		return inputType;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public boolean isShowProofreadRed() {
		return isShowProofreadRed;
	}

	public void setShowProofreadRed(boolean showProofreadRed) {
		isShowProofreadRed = showProofreadRed;
	}

	public boolean isRepeatRevise() {
		return isRepeatRevise;
	}

	public void setRepeatRevise(boolean repeatRevise) {
		isRepeatRevise = repeatRevise;
	}

	public boolean isShowAnswerImg() {
		return isShowAnswerImg;
	}

	public void setShowAnswerImg(boolean showAnswerImg) {
		isShowAnswerImg = showAnswerImg;
	}

	public boolean isTchRepeatRevise() {
		return isTchRepeatRevise;
	}

	public void setTchRepeatRevise(boolean tchRepeatRevise) {
		isTchRepeatRevise = tchRepeatRevise;
	}

	public boolean isSeekHelp() {
		return isSeekHelp;
	}

	public void setSeekHelp(boolean seekHelp) {
		this.isSeekHelp = seekHelp;
	}

	/**
	 * Returns -1, the initial value of the field, until setSectionIndex is called.
	 */
	public int getSectionIndex() {
		return sectionIndex;
	}

	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}

	/**
	 * Starts at -1, the pending code; QTStuAnswerEntity.isAllRight reads this value from the entry
	 * at key 0 and treats 1 as the whole section being correct.
	 */
	public byte getSectionProofreadResult() {
		return sectionProofreadResult;
	}

	public void setSectionProofreadResult(byte sectionProofreadResult) {
		this.sectionProofreadResult = sectionProofreadResult;
	}

	public boolean isExhibition() {
		return isExhibition;
	}

	public void setExhibition(boolean exhibition) {
		isExhibition = exhibition;
	}

	/**
	 * Returns -1 until setScore is called.
	 */
	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getCorrectScore() {
		return correctScore;
	}

	public void setCorrectScore(String correctScore) {
		this.correctScore = correctScore;
	}

	public String getTchCorrectTempAll() {
		return tchCorrectTempAll;
	}

	public void setTchCorrectTempAll(String tchCorrectTempAll) {
		this.tchCorrectTempAll = tchCorrectTempAll;
	}



	/**
     * @return 答案图片左边距
     */
	public int getAnswerImgLeftMargin() {
		return answerImgLeftMargin;
	}

	/**
	 * 设置答案图片左边距
	 * @param answerImgLeftMargin
	 */
	public void setAnswerImgLeftMargin(int answerImgLeftMargin) {
		this.answerImgLeftMargin = answerImgLeftMargin;
	}

	/**
	 * @return the 答案图片上边距
	 */
	public int getAnswerImgTopMargin() {
		return answerImgTopMargin;
	}

	/**
	 * 设置答案图片上边距
	 * @param answerImgTopMargin the 答案图片上边距 to set
	 */
	public void setAnswerImgTopMargin(int answerImgTopMargin) {
		this.answerImgTopMargin = answerImgTopMargin;
	}

	/**
	 * @return the 答案图片缩放级别
	 */
	public float getAnswerImgScale() {
		return answerImgScale;
	}

	/**
	 * 设置答案图片缩放级别
	 * @param answerImgScale the 答案图片缩放级别 to set
	 */
	public void setAnswerImgScale(float answerImgScale) {
		this.answerImgScale = answerImgScale;
	}

	/**
	 * @return 答案图片是否被缩放
	 */
	public boolean isAnswerImgScaleChanged() {

		// Compares the float exactly against 1, so 1.0f reads as unchanged while a scale of
		// 1.0001f reads as changed; the margins are not considered here.
		return getAnswerImgScale() != 1;
	}

	/**
	 * 获取答题区拍照列表
	 * @return
	 */
	public List<QTPhotoResultEntity> getPhotoStuReply() {
		// Returns the stored list itself, or null if none was ever set or added, so additions made
		// through it bypass the size cap in addPhotoStuReply.
		return photoStuReply;
	}

	/**
	 * 获取答题照片实体
	 * @param index
	 * @return
	 */
	public QTPhotoResultEntity getPhotoResultEntity(int index){

		// Returns null when QTUtils.isListEmpty reports the list empty; on a non-empty list an
		// index outside 0..size()-1 throws IndexOutOfBoundsException from List.get.
		if (QTUtils.isListEmpty(photoStuReply)) return null;

		return photoStuReply.get(index);
	}

	/**
	 * 设置答题区拍照列表
	 * @param photoStuReply 必填
	 */
	public void setPhotoStuReply(List<QTPhotoResultEntity> photoStuReply) {
		// Stores the reference as given without checking its size, so a list longer than
		// QTConstants.PHOTO_ANSWER_MAX_SIZE can be held this way.
		this.photoStuReply = photoStuReply;
	}

	/**
	 * 添加答题区拍照列表
	 * @param photoResultEntity
	 * @return true：添加成功，false：否则
	 */
	public boolean addPhotoStuReply(QTPhotoResultEntity photoResultEntity){

		// The list is created on the first add, so the cap is only checked once a list exists;
		// with the list already holding PHOTO_ANSWER_MAX_SIZE entries the call logs a warning and
		// returns false without adding.
		if (photoStuReply == null) photoStuReply = new ArrayList<>();
		else if (photoStuReply.size() >= QTConstants.PHOTO_ANSWER_MAX_SIZE){
			QTLogUtils.w(TAG, "已超过答题区图最大数量限制！>>> photoResultEntity = "+ photoResultEntity);
			return false;
		}

		// No null or duplicate check is made here, so the same photo entity can be added twice.
		photoStuReply.add(photoResultEntity);

		return true;
	}

	/**
	 * 删除答题区拍照列表
	 * @param photoResultEntity
	 */
	public void deletePhotoStuReply(QTPhotoResultEntity photoResultEntity){

		// A null or empty list is left untouched; otherwise List.remove drops only the first
		// element equal to the argument, and does nothing if none matches.
		if (QTUtils.isListNotEmpty(photoStuReply)) {

			photoStuReply.remove(photoResultEntity);

		}

	}

	public QTStuReplyConfig getReplyConfig() {
		return replyConfig;
	}

	public void setReplyConfig(QTStuReplyConfig replyConfig) {
		this.replyConfig = replyConfig;
	}

	/**
	 * 获取当前区域（学生答题区）图片高度（ps：考虑状态变更）
	 * @return
	 */
	public int getHwReplyHeight(){

		// A non-null replyConfig takes precedence; only without it is the height parsed from
		// stuReply, using element 1 of the array HandWritingViewHelper.getHeights returns.
		if (this.replyConfig != null) return this.replyConfig.replyHeight();
		else {

			int[] heights = HandWritingViewHelper.getHeights(this.stuReply);

			return heights[1];
		}
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals a QTResultEntity; the
	 * answer-image margins and scale, the photo list and replyConfig are left out of the
	 * comparison.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		QTResultEntity that = (QTResultEntity) o;

		if (index != that.index) return false;
		if (proofreadResult != that.proofreadResult) return false;
		if (inputType != that.inputType) return false;
		if (isShowProofreadRed != that.isShowProofreadRed) return false;
		if (isRepeatRevise != that.isRepeatRevise) return false;
		if (isTchRepeatRevise != that.isTchRepeatRevise) return false;
		if (isShowAnswerImg != that.isShowAnswerImg) return false;
		if (isSeekHelp != that.isSeekHelp) return false;
		if (sectionIndex != that.sectionIndex) return false;
		if (isExhibition != that.isExhibition) return false;
		if (sectionProofreadResult != that.sectionProofreadResult) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
		// doubleToLongBits bits used in hashCode.
		if (Double.compare(that.score, score) != 0) return false;
		if (isProofreadResultChanged != that.isProofreadResultChanged) return false;
		if (stuReply != null ? !stuReply.equals(that.stuReply) : that.stuReply != null)
			return false;
		if (stuReplyCachedBitmapPath != null ? !stuReplyCachedBitmapPath.equals(that.stuReplyCachedBitmapPath) : that.stuReplyCachedBitmapPath != null)
			return false;

		if (stuReviseData != null ? !stuReviseData.equals(that.stuReviseData) : that.stuReviseData != null)
			return false;
		if (tchCorrect != null ? !tchCorrect.equals(that.tchCorrect) : that.tchCorrect != null)
			return false;
		if (tchCorrectTempAll != null ? !tchCorrectTempAll.equals(that.tchCorrectTempAll) : that.tchCorrectTempAll != null)
			return false;
		if (tchCorrectReviseData != null ? !tchCorrectReviseData.equals(that.tchCorrectReviseData) : that.tchCorrectReviseData != null)
			return false;
		return correctScore != null ? correctScore.equals(that.correctScore) : that.correctScore == null;
	}

	/**
	 * Mixes exactly the fields equals compares, so equal entities hash alike; every field is
	 * mutable, so changing one after the entity is put in a HashSet or used as a HashMap key
	 * leaves it under the old hash.
	 */
	@Override
	public int hashCode() {
		int result;
		long temp;
		result = index;
		result = 31 * result + (stuReply != null ? stuReply.hashCode() : 0);
		result = 31 * result + (stuReplyCachedBitmapPath != null ? stuReplyCachedBitmapPath.hashCode() : 0);
		result = 31 * result + (stuReviseData != null ? stuReviseData.hashCode() : 0);
		result = 31 * result + (tchCorrect != null ? tchCorrect.hashCode() : 0);
		result = 31 * result + (tchCorrectTempAll != null ? tchCorrectTempAll.hashCode() : 0);
		result = 31 * result + (tchCorrectReviseData != null ? tchCorrectReviseData.hashCode() : 0);
		result = 31 * result + (int) proofreadResult;
		result = 31 * result + inputType;
		result = 31 * result + (isShowProofreadRed ? 1 : 0);
		result = 31 * result + (isRepeatRevise ? 1 : 0);
		result = 31 * result + (isTchRepeatRevise ? 1 : 0);
		result = 31 * result + (isShowAnswerImg ? 1 : 0);
		result = 31 * result + (isSeekHelp ? 1 : 0);
		result = 31 * result + sectionIndex;
		result = 31 * result + (isExhibition ? 1 : 0);
		result = 31 * result + (int) sectionProofreadResult;
		// Folds the 64 bits of score into an int by xoring the high and low halves, the same way
		// Double.hashCode does.
		temp = Double.doubleToLongBits(score);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (correctScore != null ? correctScore.hashCode() : 0);
		result = 31 * result + (isProofreadResultChanged ? 1 : 0);
		return result;
	}

	public boolean isProofreadResultChanged() {
		return isProofreadResultChanged;
	}

	public void setProofreadResultChanged(boolean proofreadResultChanged) {
		isProofreadResultChanged = proofreadResultChanged;
	}
}
