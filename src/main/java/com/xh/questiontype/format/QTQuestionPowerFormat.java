/*
 * Supplies two hooks that the base formatter asks for: a revise-validation object built from the
 * question, and a QuestionTypeTagBuilder used as the stem node filter. The builder is bound to the
 * question, target TextView and span-click listener held by the client base class. It is kept in a
 * field so callers can fetch it after formatting.
 */
package com.xh.questiontype.format;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.validate.XHQuestionReviseObj;
import com.xh.questiontype.ptc.QuestionTypeTagBuilder;

import org.jsoup.select.NodeFilter;

/**
 * 题型解析核心类
 *
 */
public class QTQuestionPowerFormat<Q extends QTQuestion>  extends  QTQuestionFormatClientBase{


    private QuestionTypeTagBuilder mQuestionTypeTagBuilder;

    @Override
    protected XHQuestionValidateBase initQuestionValidateObj(IQTQuestion question) {
        return initQuestionValidateObj((Q) question);
    }

    protected XHQuestionValidateBase initQuestionValidateObj(Q question) {
        XHQuestionReviseObj objR = new XHQuestionReviseObj(question);
        return  objR;
    }

    @Override
    protected NodeFilter initStemNodeVisitor() {
        // A new builder replaces the old one on every call. It reads mQTQuestion, mTarget and
        // mStemSpanClickListener as they stand at that moment, and until this hook runs
        // getQuestionTypeTagBuilder returns null.
        mQuestionTypeTagBuilder = new QuestionTypeTagBuilder(mQTQuestion, QTConstants.QTColor.STEM_CONTENT_COLOR);
        mQuestionTypeTagBuilder.addTargetView(mTarget);
        mQuestionTypeTagBuilder.setStemSpanClickListener(mStemSpanClickListener);
        return mQuestionTypeTagBuilder;
    }

    public QuestionTypeTagBuilder getQuestionTypeTagBuilder() {
        return mQuestionTypeTagBuilder;
    }
}
