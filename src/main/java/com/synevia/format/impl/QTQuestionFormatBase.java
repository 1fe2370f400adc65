/*
 * Validates a question's content before use and keeps its stem text, picking its checks by the
 * content's system type number. formatQuestion takes one of two paths on a utility flag. One path
 * builds a type-specific validator through overridable factory methods, attaches the filter from
 * initStemNodeVisitor and runs it. The other walks question, entity and content itself and stores
 * each in instance fields; along the way jsoup appends the content style to every span, reading
 * stems lose their translate blocks, and each answer is checked. One instance therefore holds the
 * state of the last question it handled.
 */
package com.synevia.format.impl;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionAnswer;
import com.synevia.format.IQTQuestionContent;
import com.synevia.format.IQTQuestionEntity;
import com.synevia.format.IQTQuestionFormat;
import com.synevia.format.base.XHQuestionValidateBase;
import com.synevia.format.validate.XHQuestionValidateArts;
import com.synevia.format.validate.XHQuestionValidateChoice;
import com.synevia.format.validate.XHQuestionValidateJudge;
import com.synevia.format.validate.XHQuestionValidateListening;
import com.synevia.format.validate.XHQuestionValidateObj;
import com.synevia.format.validate.XHQuestionValidateReading;
import com.synevia.format.validate.XHQuestionValidateScience;
import com.synevia.format.validate.XHQuestionValidateSentenceSpell;
import com.synevia.format.validate.XHQuestionValidateSub;
import com.synevia.format.validate.XHQuestionValidateSubsection;
import com.synevia.format.validate.XHQuestionValidateWordListeningSpell;
import com.synevia.format.validate.XHQuestionValidateWordSpell;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.NodeFilter;

/**
 * 题目清洗器
 */
public class QTQuestionFormatBase<Q extends IQTQuestion> implements IQTQuestionFormat<Q> {

    /**
     * Each translate block's inner text must contain this marker unless it is empty;
     * formatClickTranslate enforces it.
     */
    public static final String CLICK_TRANSLATE_SEPARATOR = "$$";

    public static final Pattern PATTERN_ANSWER_START = Pattern.compile("<answer>");
    public static final Pattern PATTERN_ANSWER_END = Pattern.compile("</answer>");
    protected static final Pattern PATTERN_CLICK_TRANSLATE_START = Pattern.compile("<translate>");
    protected static final Pattern PATTERN_CLICK_TRANSLATE_END = Pattern.compile("</translate>");

    public static final String ANSWER_START = "<answer>";
    public static final String ANSWER_END = "</answer>";

    public static final String SPAN = "span";
    public static final String STYLE = "style";
    public static final String TAG_IMG = "img";
    public static final String TEXT_ALIGN = "text-align";
    public static final String REGION_IMG_CLASS = "regionImg";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    /**
     * Parsed stem with span styles rewritten; set only for types routed through
     * getDefVerifiedStemContent or getReadingVerifiedStemContent, and otherwise left from an
     * earlier call.
     */
    protected Document mDocument;
    /**
     * Stem returned by getFormatStemContent; the validator path never assigns it.
     */
    protected String mStemContent;
    protected Q mQuestion;
    protected IQTQuestionEntity mQuestionEntity;
    protected CharSequence mFormatQuestionContent;

    @Override
    public void formatQuestion(Q question) {
        // The validator path stores nothing in this object's fields, so mQuestion, mStemContent
        // and mDocument keep values from any earlier call.
        if (QTQuestionFormatUtils.IS_POWERFUL_FORMAT) {
            initQuestionValidate(question)
                    .setNodeVisitor(initStemNodeVisitor())
                    .validate();
        } else {
            Validate.notNull(question, "question不能为NULL!!!");
            mQuestion = question;
            // Scene type 14 ends here before any content checks, leaving mStemContent as it was.
            if (question.getSceneType() == 14) {
                return;
            }
            IQTQuestionEntity questionEntity = question.getQTQuestionEntity();
            verifyQuestionEntity(questionEntity);
        }
    }

    protected void verifyQuestionEntity(IQTQuestionEntity qtQuestionEntity) {
        Validate.notNull(qtQuestionEntity, "题干内容字段,mQTQuestionEntity不能为NULL!!!");
        mQuestionEntity = qtQuestionEntity;
        IQTQuestionContent questionContent = qtQuestionEntity.getQuestionContent();
        verifyQuestionContent(questionContent);
    }

    protected void verifyQuestionContent(IQTQuestionContent questionContent) {
        Validate.notNull(questionContent, "题目内容字段封装有误,questionContent不能为NULL!!!");
        String stemContent = questionContent.getStemContent();
        Validate.notEmpty(stemContent, "题干内容字段封装有误,stemContent不能为NULL!!!");
        int questionSystemType = questionContent.getQuestionSystemType();
        // Types 1 to 6 and 22 parse spans and need a valid answer list. Types 21, 23 and 10 keep
        // the stem verbatim but still need answers. Type 7 strips translate blocks and type 9 only
        // parses spans, and neither checks answers. Any other number fails.
        switch (questionSystemType) {
            case 1:
            case 4:
            case 2:
            case 5:
            case 3:
            case 6:
            case 22://造句英语拼写题
                mStemContent = getDefVerifiedStemContent(stemContent);
                verifyAnswerFileList(questionContent);
                break;
            case 21://拍照英语拼写题
            case 23://字词听写英语拼写题
            case 10://分段切图题
                mStemContent = stemContent;
                verifyAnswerFileList(questionContent);
                break;
            case 7:
                mStemContent = getReadingVerifiedStemContent(stemContent);
                break;
            case 9:
                mStemContent = getDefVerifiedStemContent(stemContent);
                break;
            default:
                throw new IllegalArgumentException("系统题型封装有误!请检查系统类型是否为QuestionType中已声明类型!");
        }
    }

    /**
     * Accepts the same type numbers as verifyQuestionContent, but hands each to a protected
     * factory so a subclass can swap in its own validator for one type. The cast to V is
     * unchecked; formatQuestion only uses the result as XHQuestionValidateBase.
     */
    private <V extends XHQuestionValidateBase> V initQuestionValidate(Q question) {
        Validate.notNull(question, "question不能为NULL!!!");
        IQTQuestionEntity questionEntity = question.getQTQuestionEntity();
        Validate.notNull(questionEntity, "题干内容字段,mQTQuestionEntity不能为NULL!!!");
        IQTQuestionContent questionContent = questionEntity.getQuestionContent();
        Validate.notNull(questionContent, "题目内容字段封装有误,questionContent不能为NULL!!!");
        int questionSystemType = questionContent.getQuestionSystemType();
        XHQuestionValidateBase validateBase;
        switch (questionSystemType) {
            case 1:
                validateBase = initQuestionValidateChoice(question);
                break;
            case 2:
                validateBase = initQuestionValidateJudge(question);
                break;
            case 3:
                validateBase = initQuestionValidateSub(question);
                break;
            case 4:
                validateBase = initQuestionValidateObj(question);
                break;
            case 5:
                validateBase = initQuestionValidateArts(question);
                break;
            case 6:
                validateBase = initQuestionValidateScience(question);
                break;
            case 22://造句英语拼写题
                validateBase = initQuestionValidateSentenceSpell(question);
                break;
            case 21://拍照英语拼写题
                validateBase = initQuestionValidateWordSpell(question);
                break;
            case 23://字词听写英语拼写题
                validateBase = initQuestionValidateWordListeningSpell(question);
                break;
            case 10://分段切图题
                validateBase = initQuestionValidateSubsection(question);
                break;
            case 7:
                validateBase = initQuestionValidateReading(question);
                break;
            case 9:
                validateBase = initQuestionValidateListening(question);
                break;
            default:
                throw new IllegalArgumentException("系统题型封装有误!请检查系统类型是否为QuestionType中已声明类型!");
        }
        return (V) validateBase;
    }

    /**
     * Each factory here wraps the question in one validator class and can be overridden for its
     * type.
     */
    protected XHQuestionValidateBase initQuestionValidateChoice(Q question) {
        return new XHQuestionValidateChoice<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateJudge(Q question) {
        return new XHQuestionValidateJudge<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateSub(Q question) {
        return new XHQuestionValidateSub<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateObj(Q question) {
        return new XHQuestionValidateObj<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateArts(Q question) {
        return new XHQuestionValidateArts<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateScience(Q question) {
        return new XHQuestionValidateScience<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateSentenceSpell(Q question) {
        return new XHQuestionValidateSentenceSpell<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateWordSpell(Q question) {
        return new XHQuestionValidateWordSpell<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateWordListeningSpell(Q question) {
        return new XHQuestionValidateWordListeningSpell<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateSubsection(Q question) {
        return new XHQuestionValidateSubsection<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateReading(Q question) {
        return new XHQuestionValidateReading<>(question);
    }

    protected XHQuestionValidateBase initQuestionValidateListening(Q question) {
        return new XHQuestionValidateListening<>(question);
    }

    /**
     * The span-formatted document is kept in mDocument, but the returned stem is the input string
     * unchanged.
     */
    protected String getDefVerifiedStemContent(String stemContent) {
        mDocument = formatSpan(stemContent, STYLE, getContentStyle());
        return stemContent;
    }

    /**
     * Translate blocks are removed before parsing, and unlike the default path the stripped text
     * becomes the stored stem.
     */
    protected String getReadingVerifiedStemContent(String stemContent) {
        String handledContent = formatClickTranslate(stemContent);
        mDocument =formatSpan(handledContent,STYLE,getContentStyle());
        return handledContent;
    }

    /**
     * Appended to every span's style in the stem; the default empty string leaves existing styles
     * as they are.
     */
    protected String getContentStyle() {
        return "";
    }

    /**
     * Fails on the first span whose style mentions text-align; content with no spans passes.
     */
    protected void verifySpanStyle(String answerContent) {
        Document document = Jsoup.parse(answerContent);
        Elements elements = document.select(SPAN);
        if (elements == null || elements.size() <= 0) {
            return;
        }
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            String style = element.attr(STYLE);
            verifySpanStyleTextAlign(style);
        }
    }

    protected void verifySpanStyleTextAlign(String style) {
        if (!QTQuestionFormatUtils.isStrEmpty(style) && style.contains(TEXT_ALIGN)) {
            throw new IllegalArgumentException("在span标签style中,不能包含text-align属性 !!!");
        }
    }

    /**
     * Each span's attribute becomes its old value plus newAttrValue, or just newAttrValue when it
     * had none. For example, style "color:red;" with suffix "font-size:14px;" becomes
     * "color:red;font-size:14px;", and a span with no style gets "font-size:14px;". With the
     * default empty suffix, unstyled spans get an empty style attribute. Existing values first go
     * through the text-align check.
     */
    protected Document formatSpan(String answerContent, String attrName, String newAttrValue) {
        Document document = Jsoup.parse(answerContent);
        Elements elements = document.select(SPAN);
        if (elements == null || elements.size() <= 0) {
            return document;
        }
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            formatSpanElement(element, attrName, newAttrValue);
        }
        return document;
    }

    protected void formatSpanElement(Element element, String attrName, String newAttrValue) {
        String style = element.attr(attrName);
        if (!QTQuestionFormatUtils.isStrEmpty(style)) {
            verifySpanStyleTextAlign(style);
            style = style.concat(newAttrValue);
            newAttrValue = style;
        }
        processSpanElement(element, attrName, newAttrValue);
    }

    /**
     * Overridable last step that writes the combined value onto the element.
     */
    protected void processSpanElement(Element element, String attrName, String newAttrValue) {
        element.attr(attrName, newAttrValue);
    }

    /**
     * These rules apply to every answer: type 4 forbids input type 3, type 23 requires input type
     * 6, content must be non-empty, and its spans must carry no text-align. An empty list fails
     * before any answer is checked.
     */
    protected void verifyAnswerFileList(IQTQuestionContent questionContent) {
        List<IQTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTQuestionFormatUtils.isListEmpty(answerFileList)) {
            throw new IllegalArgumentException("正确答案列表字段封装有误,answerFileList不能为空!!!");
        }
        for (IQTQuestionAnswer answer : answerFileList) {
            int inputType = answer.getInputType();
            if (questionContent.getQuestionSystemType() == 4
                    && inputType == 3) {
                throw new IllegalArgumentException("客观填空题小空输入方式字段inputType封装有误!!!");
            }
            if (questionContent.getQuestionSystemType() == 23
                    && inputType != 6) {
                throw new IllegalArgumentException("字词听写题输入方式封装有误!输入方式只能为INPUT_CHINESE_CHARACTER!!!");
            }
            String answerContent = answer.getAnswerContent();
            if (QTQuestionFormatUtils.isStrEmpty(answerContent)) {
                throw new IllegalArgumentException("正确答案内容字段封装有误,answerContent不能为空!!!");
            }
            verifySpanStyle(answerContent);
        }
    }

    @Override
    public CharSequence getFormatStemContent() {
        return this.mStemContent;
    }

    public static class QTMatchResult {
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }

    /**
     * Finds only the first match. With empty input, a null pattern or no match, both positions
     * stay 0. formatClickTranslate reads an end of 0 as "not found", which holds because the
     * patterns used here match non-empty text.
     */
    public static QTMatchResult getMatchIndex(String inputStr, Pattern pattern) {
        QTMatchResult result = new QTMatchResult();
        if (QTQuestionFormatUtils.isStrEmpty(inputStr) || pattern == null) {
            return result;
        }
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.find()) {
            result.setStart(matcher.start());
            result.setEnd(matcher.end());
        }
        return result;
    }

    /**
     * The default supplies no filter to the validator; subclasses return one to act on stem nodes.
     */
    protected NodeFilter initStemNodeVisitor() {
        return null;
    }


    /**
     * 移除正文中的<translate>点译标签及其内容, 并校验标签内容含有$$分隔符
     */
    protected String formatClickTranslate(String stemContent) {
        QTMatchResult translateStart = QTQuestionFormatBase.getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_START);
        QTMatchResult translateEnd = QTQuestionFormatBase.getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_END);
        StringBuilder formatedRes = new StringBuilder();

        // Runs while an opening tag exists and a closing tag follows it. An unclosed opening tag,
        // or a closing tag earlier than the opening one, stops the loop and the rest is kept
        // verbatim. Example: "a<translate>x$$y</translate>b" appends "a", checks "x$$y", continues
        // with "b", finds no tag and returns "ab".
        while (translateStart.getEnd() > 0 && translateEnd.getStart() > translateStart.getStart()) {
            // 添加点译标签前的内容
            formatedRes.append(stemContent.substring(0, translateStart.getStart()));
            // Inner text that the emptiness check accepts skips the separator check; otherwise it
            // must contain "$$".
            if (!QTQuestionFormatUtils.isStrEmpty(stemContent.substring(translateStart.getEnd(), translateEnd.getStart()))
                    && stemContent.substring(translateStart.getEnd(), translateEnd.getStart()).indexOf(CLICK_TRANSLATE_SEPARATOR) == -1) {
                throw new IllegalArgumentException("点译题目标签内容封装有误!!! <translate>标签内缺少$$分隔符!!!");
            }
            // Work continues on the text after the closing tag, so positions are recomputed from
            // that shorter string each round.
            stemContent = stemContent.substring(translateEnd.getEnd());
            translateStart = QTQuestionFormatBase.getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_START);
            translateEnd = QTQuestionFormatBase.getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_END);
        }
        formatedRes.append(stemContent);
        return formatedRes.toString();
    }


}
