/*
 * Groups one question's content with its stem result, per-index answer results, revision data and
 * statistics, plus the selected index. Both SparseArray fields are transient, so after Java
 * deserialization they are null until their setters are called again. The other fields are written
 * with the object. Every instance field takes part in equals and hashCode.
 */
package com.xh.questiontype.bean;

import android.util.SparseArray;

import com.synevia.format.IQTQuestionContent;
import com.synevia.format.IQTQuestionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Setters store the passed objects by reference with no copying or checks, so later changes by the
 * caller show through this entity.
 */
public class QTQuestionEntity implements IQTQuestionEntity, Serializable {

    /**
     * Pinned so Java serialization keeps matching this class; changing it breaks reading earlier
     * serialized forms.
     */
    private static final long serialVersionUID = -558469137320380114L;

    /**
     * 题目内容
     */
    private QTQuestionContent questionContent;
    /**
     * 题干结果
     */
    private QTResultEntity stemData;
    /**
     * 答案结果集合
     */
    private transient SparseArray<QTResultEntity> resultDataSparse;
    /**
     * 修正数据
     */
    private QTResultEntity reviseData;

    /**
     * 选中下标
     */
    private int selectedIndex;

    /**
     * Transient, like resultDataSparse, because SparseArray does not implement Serializable. Null
     * after deserialization.
     */
    private transient SparseArray<QTStatisticsEntity> mStatisticsDataSparse;

    /**
     * Deprecated, but still serialized and still part of equals and hashCode.
     */
    @Deprecated
    private List<QTStuAnswerEntity> stuAnswerDataList;

    /**
     * Unlike mStatisticsDataSparse, this field is not transient, so Java serialization writes it
     * along with the entity.
     */
    private QTStatisticsEntity reviseStatisticsData;

    @Override
    public QTQuestionContent getQuestionContent() {
        return questionContent;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns null until setStatisticsDataSparse is called, and again after deserialization.
     */
    public SparseArray<QTStatisticsEntity> getStatisticsDataSparse() {
        return mStatisticsDataSparse;
    }

    public QTStatisticsEntity getReviseStatisticsData() {
        return reviseStatisticsData;
    }

    public void setQuestionContent(QTQuestionContent questionContent) {
        this.questionContent = questionContent;
    }

    public QTResultEntity getStemData() {
        return stemData;
    }

    public void setStemData(QTResultEntity stemData) {
        this.stemData = stemData;
    }

    /**
     * Returns null until setResultDataSparse is called, and again after deserialization. The
     * stored array itself is returned, so callers can change its entries in place.
     */
    public SparseArray<QTResultEntity> getResultDataSparse() {
        return resultDataSparse;
    }

    public void setResultDataSparse(SparseArray<QTResultEntity> resultDataSparse) {
        this.resultDataSparse = resultDataSparse;
    }

    public QTResultEntity getReviseData() {
        return reviseData;
    }

    public void setReviseData(QTResultEntity reviseData) {
        this.reviseData = reviseData;
    }

    public void setStatisticsDataSparse(SparseArray<QTStatisticsEntity> mStatisticsDataSparse) {
        this.mStatisticsDataSparse = mStatisticsDataSparse;
    }

    @Deprecated
    public List<QTStuAnswerEntity> getStuAnswerDataList() {
        return stuAnswerDataList;
    }

    @Deprecated
    public void setStuAnswerDataList(List<QTStuAnswerEntity> stuAnswerDataList) {
        this.stuAnswerDataList = stuAnswerDataList;
    }

    public void setReviseStatisticsData(QTStatisticsEntity reviseStatisticsData) {
        this.reviseStatisticsData = reviseStatisticsData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance is never equal to this class, unlike
        // the instanceof test in QTQuestionContent.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QTQuestionEntity that = (QTQuestionEntity) o;

        if (selectedIndex != that.selectedIndex) {
            return false;
        }
        if (questionContent != null ? !questionContent.equals(that.questionContent) : that.questionContent != null) {
            return false;
        }
        if (stemData != null ? !stemData.equals(that.stemData) : that.stemData != null) {
            return false;
        }
        // SparseArray does not override equals, so this check and the statistics check below pass
        // only when both entities hold the same array instance or both hold null; arrays with
        // equal contents still differ.
        if (resultDataSparse != null ? !resultDataSparse.equals(that.resultDataSparse) : that.resultDataSparse != null) {
            return false;
        }
        if (reviseData != null ? !reviseData.equals(that.reviseData) : that.reviseData != null) {
            return false;
        }
        if (mStatisticsDataSparse != null ? !mStatisticsDataSparse.equals(that.mStatisticsDataSparse) : that.mStatisticsDataSparse != null) {
            return false;
        }
        if (stuAnswerDataList != null ? !stuAnswerDataList.equals(that.stuAnswerDataList) : that.stuAnswerDataList != null) {
            return false;
        }
        return reviseStatisticsData != null ? reviseStatisticsData.equals(that.reviseStatisticsData) : that.reviseStatisticsData == null;
    }

    @Override
    public int hashCode() {
        int result = questionContent != null ? questionContent.hashCode() : 0;
        result = 31 * result + (stemData != null ? stemData.hashCode() : 0);
        // SparseArray keeps Object's identity hash, which matches the identity comparison in
        // equals.
        result = 31 * result + (resultDataSparse != null ? resultDataSparse.hashCode() : 0);
        result = 31 * result + (reviseData != null ? reviseData.hashCode() : 0);
        result = 31 * result + (mStatisticsDataSparse != null ? mStatisticsDataSparse.hashCode() : 0);
        result = 31 * result + (stuAnswerDataList != null ? stuAnswerDataList.hashCode() : 0);
        result = 31 * result + (reviseStatisticsData != null ? reviseStatisticsData.hashCode() : 0);
        result = 31 * result + selectedIndex;
        return result;
    }

}
