/*
 * Prepares a question and then hands it to the library's base formatter. The untyped
 * formatQuestion casts its argument to the type parameter, and the typed overload calls
 * preFormatQuestion and then the superclass. preFormatQuestion records the question and its entity
 * in protected fields and creates any missing containers. setTarget stores the TextView and
 * span-click listener, which subclasses read when they build their parts.
 */
package com.xh.questiontype.format;

import android.util.SparseArray;
import android.widget.TextView;

import com.synevia.format.IQTQuestion;
import com.synevia.format.impl.QTQuestionFormatBase;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.core.IStemSpanClickListener;

import java.util.ArrayList;

/**
 * 客户端读取入口。
 *
 */
public class QTQuestionFormatClientBase<Q extends QTQuestion> extends QTQuestionFormatBase {

    protected IStemSpanClickListener mStemSpanClickListener;
    protected TextView mTarget;

    protected Q mQTQuestion;
    protected QTQuestionEntity mQTQuestionEntity;

    @Override
    public void formatQuestion(IQTQuestion question) {
        // The cast is unchecked, so with erasure a question that is not a QTQuestion fails here
        // with a ClassCastException.
        formatQuestion((Q) question);
    }

    public void formatQuestion(Q question) {
        // This runs before the superclass, so mQTQuestion, mQTQuestionEntity and the default
        // containers already exist when the base formatter calls back into subclass hooks.
        preFormatQuestion(question);
        super.formatQuestion(question);
    }

    protected void preFormatQuestion(Q question) {
        // On a null question nothing is stored, and mQTQuestion keeps whatever the previous call
        // set. On a null entity the question is stored but no defaults are created.
        if (question == null) {
            return;
        }
        mQTQuestion = question;
        mQTQuestionEntity = mQTQuestion.getQTQuestionEntity();
        if (mQTQuestionEntity == null) {
            return;
        }
        // Each container is created only when it is null, so data already set on the entity or
        // question is left as it is.
        if (mQTQuestionEntity.getResultDataSparse() == null) {
            mQTQuestionEntity.setResultDataSparse(new SparseArray<QTResultEntity>());
        }
        if (mQTQuestion.getQTQuestionEntityList() == null) {
            mQTQuestion.setQTQuestionEntityList(new ArrayList<QTQuestionEntity>());
        }
        if (mQTQuestionEntity.getReviseData() == null) {
            mQTQuestionEntity.setReviseData(new QTResultEntity());
        }
        if (mQTQuestionEntity.getStemData() == null) {
            mQTQuestionEntity.setStemData(new QTResultEntity());
        }
    }

    public void setTarget(TextView textView, IStemSpanClickListener stemSpanClickListener) {
        mTarget = textView;
        mStemSpanClickListener = stemSpanClickListener;
    }

}
