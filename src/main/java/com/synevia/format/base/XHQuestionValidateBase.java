/*
 * Runs checks in a fixed order when validate is called: entity and content must be present, then
 * the stem is parsed as an HTML body fragment and walked by a NodeFilter, then, unless a subclass
 * turns it off, every right answer is checked. Subclasses supply only the system type and may
 * override hasAnswerFileList; the type number drives the input-type rules for answers.
 */
package com.synevia.format.base;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionAnswer;
import com.synevia.format.IQTQuestionContent;
import com.synevia.format.IQTQuestionEntity;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.NodeFilter;

import java.util.List;

/**
 * Checks a question of one system type: entity, content, stem (walked through the node visitor,
 * which may also build its display) and right answers. Throws IllegalArgumentException on the
 * first fault.
 */
public class XHQuestionValidateBase<Q extends IQTQuestion> {

    protected final int mQuestionSystemType;
    protected final Q mQuestion;
    /**
     * Not final, so setNodeVisitor can set it after construction and before validate.
     */
    protected NodeFilter mNodeVisitor;

    public XHQuestionValidateBase(int questionSystemType, Q question) {
        // Validate.notNull throws IllegalArgumentException, so a null question fails at
        // construction rather than later in validate.
        Validate.notNull(question, "question不能为NULL!!!");
        mQuestionSystemType = questionSystemType;
        mQuestion = question;
    }

    /**
     * @param nodeVisitor walks the stem; null checks its tags only
     */
    public XHQuestionValidateBase<Q> setNodeVisitor(NodeFilter nodeVisitor) {
        mNodeVisitor = nodeVisitor;
        return this;
    }

    public void validate() {
        IQTQuestionEntity questionEntity = mQuestion.getQTQuestionEntity();
        Validate.notNull(questionEntity, "题干内容字段,mQTQuestionEntity不能为NULL!!!");
        IQTQuestionContent questionContent = questionEntity.getQuestionContent();
        Validate.notNull(questionContent, "题目内容字段封装有误,questionContent不能为NULL!!!");
        verifyStemContent(questionContent.getStemContent());
        if (hasAnswerFileList()) {
            verifyAnswerFileList(questionContent);
        }
    }

    protected void verifyStemContent(String stemContent) {
        Validate.notEmpty(stemContent, "题干内容字段封装有误,stemContent不能为NULL!!!");
        // A new default visitor is created on each call when none was set.
        NodeFilter visitor = mNodeVisitor != null ? mNodeVisitor : new XHBaseNodeVisitor();
        Element body = Jsoup.parseBodyFragment(stemContent).body();
        body.filter(visitor);
    }

    /**
     * Reading and listening questions are answered in their sub-questions.
     */
    protected boolean hasAnswerFileList() {
        return true;
    }

    protected void verifyAnswerFileList(IQTQuestionContent questionContent) {
        List<IQTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        // A null or empty list is rejected before the loop, so any type that checks answers needs
        // at least one right answer.
        if (answerFileList == null || answerFileList.isEmpty()) {
            throw new IllegalArgumentException("正确答案列表字段封装有误,answerFileList不能为空!!!");
        }
        for (IQTQuestionAnswer answer : answerFileList) {
            verifyQuestionAnswer(answer);
        }
    }

    protected void verifyQuestionAnswer(IQTQuestionAnswer answer) {
        Validate.notNull(answer, "正确答案不能为NULL!!!");
        int inputType = answer.getInputType();
        // Type 4 is objective blank; its blanks may not use input type 3.
        if (mQuestionSystemType == 4 && inputType == 3) {
            throw new IllegalArgumentException("客观填空题小空输入方式字段inputType封装有误!!!");
        }
        // Type 23, word listening spell, allows only input type 6.
        if (mQuestionSystemType == 23 && inputType != 6) {
            throw new IllegalArgumentException("字词听写题输入方式封装有误!输入方式只能为INPUT_CHINESE_CHARACTER!!!");
        }
        String answerContent = answer.getAnswerContent();
        if (answerContent == null || answerContent.isEmpty()) {
            throw new IllegalArgumentException("正确答案内容字段封装有误,answerContent不能为空!!!");
        }
        // Answer HTML gets only the span text-align check, not the full visitor used on the stem.
        for (Element span : Jsoup.parseBodyFragment(answerContent).select("span")) {
            XHBaseTagHandler.verifySpanStyleTextAlign(span.attr("style"));
        }
    }
}
