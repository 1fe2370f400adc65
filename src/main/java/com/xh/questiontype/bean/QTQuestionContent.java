/*
 * Holds one question's content, answers and drawing data, and derives section views from them.
 * When questionSystemType is 10 and the last answer has a section index, reading the answer list
 * moves the yes-or-no answers out into sectionIgnoreList, once; getSectionIgnoreIndexs then
 * reports their section indexes. getSectionAnswerContent splices answer text into
 * sectionOriginContent and caches the result in sectionAnswerContent. getQTAnswerImg builds or
 * refreshes one image object from the drawing URL and size fields. These getters write fields that
 * equals and hashCode read, so an instance can change equality after being read.
 */
package com.xh.questiontype.bean;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.synevia.format.IQTQuestionContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class QTQuestionContent implements IQTQuestionContent , Serializable {
    /**
     * Pinned so Java serialization keeps matching this class across recompiles; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 7917297958898912178L;
    /**
     * 题目ID
     */
    private String questionId;
    /**
     * 父的题目ID
     */
    private String parentQuestionId;
    /**
     * 答题卡类型
     */
    private int questionSystemType;
    /**
     * 学科类型
     */
    private int subjectType;
    /**
     * 听力URL
     */
    private String fileListeningUrl;
    /**
     * 批注URL
     */
    private String fileDrawingUrl;
    /**
     * 题目的文本内容
     */
    private String stemContent;
    /**
     * 题目的文本内容类型
     */
    private int stemContentType = 2;
    /**
     * 题目的答案解析内容
     */
    private String explainContent;
    /**
     * 题目的答案解析内容类型
     */
    private int explainContentType = 2;

    /**
     * 题目的答案内容
     */
    private List<QTQuestionAnswer> answerFileList;

    /**
     * 批阅类型
     */
    private int proofreadType;

    /**
     * 子题ids
     */
    private String sonQuestionIds;

    /**
     * 分段题目内容
     */
    private String sectionOriginContent;

    /**
     * 分段答案内容
     */
    private String sectionAnswerContent;

    /**
     * 忽略分段角标集合
     */
    private List<QTQuestionAnswer> sectionIgnoreList;

    /**
     * 真实图片（批注图片）
     */
    private int answerImgWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Like answerImgWidth, this starts as WRAP_CONTENT and is handed to the image object by
     * getQTAnswerImg.
     */
    private int answerImgHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Cached image object built lazily by getQTAnswerImg, which guards it with this instance's
     * lock; it is left out of equals and hashCode.
     */
    private QTAnswerImg mQTAnswerImg;
    /**
     * 额外字段
     */
    private String extra;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    @Override
    public String getStemContent() {
        return stemContent;
    }

    @Override
    public int getQuestionSystemType() {
        return questionSystemType;
    }
    @Override
    public List<QTQuestionAnswer> getAnswerFileList() {
        // The split runs only for type 10 lists whose sectionIndex values are filled in, so
        // callers of such lists get them with the yes-or-no entries already removed.
        if (isParseDone()){
            formatAnswerFileList();
        }
        return answerFileList;
    }

    /**
     * 功能描述: 判断分段答案是否已解析完成
     **/
    private boolean isParseDone(){
        // Only the last entry is checked: a sectionIndex other than -1 there is taken to mean the
        // indexes have been assigned. A null or empty list returns false.
        return questionSystemType == 10
                && answerFileList != null
                && !answerFileList.isEmpty()
                && answerFileList.get(answerFileList.size() - 1).getSectionIndex() != -1;
    }

    /**
     * 功能描述: 对列表进行数据切分
     **/
    public void formatAnswerFileList(){
        // sectionIgnoreList doubles as a done flag: once created, even if empty, later calls do
        // nothing, and a list set afterwards through setAnswerFileList is not split. The current
        // answerFileList is modified in place, so anyone else holding that list sees the removals.
        if (sectionIgnoreList == null && answerFileList != null){
            sectionIgnoreList = new ArrayList<>();
            // Iterator.remove is used because removing through the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<QTQuestionAnswer> iterator = answerFileList.iterator();
            while (iterator.hasNext()) {
                QTQuestionAnswer answer = iterator.next();
                if (answer.isYesOrNoType()) {
                    sectionIgnoreList.add(answer);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 功能描述: 获取忽略分段的角标集合
     **/
    public List<Integer> getSectionIgnoreIndexs(){
        // Returns a new empty list when the split has not run; otherwise indexes follow the order
        // in which the yes-or-no answers were removed.
        List<Integer> indexs = new ArrayList<>();
        if (sectionIgnoreList != null){
            for (int i = 0;i< sectionIgnoreList.size();i++){
                indexs.add(sectionIgnoreList.get(i).getSectionIndex());
            }
        }
        return indexs;
    }
    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getFileListeningUrl() {
        return fileListeningUrl;
    }

    public void setFileListeningUrl(String fileListeningUrl) {
        this.fileListeningUrl = fileListeningUrl;
    }

    public String getFileDrawingUrl() {
        return fileDrawingUrl;
    }

    public void setFileDrawingUrl(String fileDrawingUrl) {
        this.fileDrawingUrl = fileDrawingUrl;
    }

    public int getStemContentType() {
        return stemContentType;
    }

    public void setStemContentType(int stemContentType) {
        this.stemContentType = stemContentType;
    }

    public void setStemContent(String stemContent) {
        this.stemContent = stemContent;
    }

    public int getExplainContentType() {
        return explainContentType;
    }

    public void setExplainContentType(int explainContentType) {
        this.explainContentType = explainContentType;
    }

    public String getExplainContent() {
        return explainContent;
    }

    public void setExplainContent(String explainContent) {
        this.explainContent = explainContent;
    }

    public void setAnswerFileList(List<QTQuestionAnswer> answerFileList) {
        this.answerFileList = answerFileList;
    }

    public int getProofreadType() {
        return proofreadType;
    }

    public void setProofreadType(int proofreadType) {
        this.proofreadType = proofreadType;
    }

    public String getSonQuestionIds() {
        return sonQuestionIds;
    }

    public void setSonQuestionIds(String sonQuestionIds) {
        this.sonQuestionIds = sonQuestionIds;
    }

    public String getSectionOriginContent() {
        return sectionOriginContent;
    }

    public void setSectionOriginContent(String sectionOriginContent) {
        this.sectionOriginContent = sectionOriginContent;
    }

    public String getSectionAnswerContent() {
        // Built only when there is no cached value and the source text is non-empty; once stored,
        // it is returned unchanged even if the answers change later.
        if (TextUtils.isEmpty(sectionAnswerContent) && !TextUtils.isEmpty(sectionOriginContent)){
            StringBuilder stringBuilder = new StringBuilder();
            int lastIndex = 0;
            // Each usable answer is inserted just after the character at its sectionIndex.
            // Example: source "ab_cd_" with answers at index 2 ("X") and 5 ("Y") appends "ab_"
            // then "X", then "cd_" then "Y", then the empty tail, giving "ab_Xcd_Y". Indexes must
            // rise through the list and stay below the source length, or append throws
            // IndexOutOfBoundsException.
            for (QTQuestionAnswer answer : answerFileList){
                int sectionIndex = answer.getSectionIndex();
                // Entries with no position (-1) are skipped, and so are yes-or-no entries. Their
                // text is never spliced in, and lastIndex stays where it was.
                if (sectionIndex == -1
                        || answer.isYesOrNoType()){
                    // 判断是否是不需要填写的
                    continue;
                }
                stringBuilder.append(sectionOriginContent,lastIndex,sectionIndex+1);
                stringBuilder.append(answer.getAnswerContent());
                lastIndex = sectionIndex+1;
            }
            // Copies whatever follows the last inserted answer; with no usable answers this copies
            // the whole source.
            stringBuilder.append(sectionOriginContent,lastIndex,sectionOriginContent.length());
            setSectionAnswerContent(stringBuilder.toString());
        }
        return sectionAnswerContent;
    }

    public void setSectionAnswerContent(String sectionAnswerContent) {
        this.sectionAnswerContent = sectionAnswerContent;
    }

    public int getAnswerImgWidth() {
        return answerImgWidth;
    }

    public void setAnswerImgWidth(int answerImgWidth) {
        this.answerImgWidth = answerImgWidth;
    }

    public int getAnswerImgHeight() {
        return answerImgHeight;
    }

    public void setAnswerImgHeight(int answerImgHeight) {
        this.answerImgHeight = answerImgHeight;
    }

    public QTAnswerImg getQTAnswerImg() {

        // With no drawing URL nothing is returned, but an already cached object is kept for later
        // calls.
        if (TextUtils.isEmpty(fileDrawingUrl)) {
            return null;
        }
        // The lock keeps two threads from creating separate image objects. An existing object is
        // updated with the current URL and size rather than replaced, so anything already holding
        // it sees the new values.
        synchronized (this) {
            if (mQTAnswerImg == null) {
                mQTAnswerImg = new QTAnswerImg(fileDrawingUrl, answerImgWidth, answerImgHeight);
            } else {
                mQTAnswerImg.setAnswerImgUrl(fileDrawingUrl);
                mQTAnswerImg.setAnswerImgWidth(answerImgWidth);
                mQTAnswerImg.setAnswerImgHeight(answerImgHeight);
            }
        }

        return mQTAnswerImg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 功能描述:获取扩展字段
     **/
    public String getSource() {
        // If extra fails to parse, the exception is printed and null is returned. A parsed object
        // without a "source" key gives an empty string from optString.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extra);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (jsonObject != null){
            return jsonObject.optString("source");
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so instances of subclasses can compare equal to this class.
        if (!(o instanceof QTQuestionContent)) {
            return false;
        }

        QTQuestionContent that = (QTQuestionContent) o;

        // Compares the type codes, IDs, URLs, texts, answer list and section fields. subjectType,
        // sectionIgnoreList, the image size, the cached image and extra are ignored, so two
        // instances that differ only in those fields are equal.
        if (questionSystemType != that.questionSystemType) {
            return false;
        }
        if (stemContentType != that.stemContentType) {
            return false;
        }
        if (explainContentType != that.explainContentType) {
            return false;
        }
        if (proofreadType != that.proofreadType) {
            return false;
        }
        if (questionId != null ? !questionId.equals(that.questionId) : that.questionId != null) {
            return false;
        }
        if (parentQuestionId != null ? !parentQuestionId.equals(that.parentQuestionId) : that.parentQuestionId != null) {
            return false;
        }
        if (fileListeningUrl != null ? !fileListeningUrl.equals(that.fileListeningUrl) : that.fileListeningUrl != null) {
            return false;
        }
        if (fileDrawingUrl != null ? !fileDrawingUrl.equals(that.fileDrawingUrl) : that.fileDrawingUrl != null) {
            return false;
        }
        if (stemContent != null ? !stemContent.equals(that.stemContent) : that.stemContent != null) {
            return false;
        }
        if (explainContent != null ? !explainContent.equals(that.explainContent) : that.explainContent != null) {
            return false;
        }
        // Uses List.equals, so the result depends on QTQuestionAnswer.equals and on whether either
        // list has already had its yes-or-no entries split off.
        if (answerFileList != null ? !answerFileList.equals(that.answerFileList) : that.answerFileList != null) {
            return false;
        }
        if (sonQuestionIds != null ? !sonQuestionIds.equals(that.sonQuestionIds) : that.sonQuestionIds != null) {
            return false;
        }
        if (sectionOriginContent != null ? !sectionOriginContent.equals(that.sectionOriginContent) : that.sectionOriginContent != null) {
            return false;
        }
        return sectionAnswerContent != null ? sectionAnswerContent.equals(that.sectionAnswerContent) : that.sectionAnswerContent == null;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hashes.
        // getAnswerFileList and getSectionAnswerContent can change those fields, so an instance
        // stored in a hashed collection before those calls may not be found after them.
        int result = questionId != null ? questionId.hashCode() : 0;
        result = 31 * result + (parentQuestionId != null ? parentQuestionId.hashCode() : 0);
        result = 31 * result + questionSystemType;
        result = 31 * result + (fileListeningUrl != null ? fileListeningUrl.hashCode() : 0);
        result = 31 * result + (fileDrawingUrl != null ? fileDrawingUrl.hashCode() : 0);
        result = 31 * result + (stemContent != null ? stemContent.hashCode() : 0);
        result = 31 * result + stemContentType;
        result = 31 * result + (explainContent != null ? explainContent.hashCode() : 0);
        result = 31 * result + explainContentType;
        result = 31 * result + (answerFileList != null ? answerFileList.hashCode() : 0);
        result = 31 * result + proofreadType;
        result = 31 * result + (sonQuestionIds != null ? sonQuestionIds.hashCode() : 0);
        result = 31 * result + (sectionOriginContent != null ? sectionOriginContent.hashCode() : 0);
        result = 31 * result + (sectionAnswerContent != null ? sectionAnswerContent.hashCode() : 0);
        return result;
    }
}
