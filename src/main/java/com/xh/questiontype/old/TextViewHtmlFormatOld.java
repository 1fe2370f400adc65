/*
 * Turns a question's stem HTML into display HTML for a text view, replacing each
 * <answer>…</answer> slot with markup chosen by the scene type of the question and the system type
 * of its content. getFormatHtml is the entry point: it caches the result per question, sets the
 * shared static sTextSize and calls formatQuestionContent. formatQuestionContent strips <explain>
 * blocks, renders mathquill LaTeX elements to cached PNG files, restyles spans and p tags, and
 * hands each answer slot of an ordinary question to formatSceneHtml. Status and grading images are
 * emitted as img or xhclick tags whose src is a JSON string, "json=" followed by an object with a
 * writeImg object and an imgType, carrying the image's resource id and state. Section questions
 * (system type 10) take a separate path that writes one xhclick tag after every character, and the
 * public static helpers format answers, explanations and section results on their own but read the
 * text size left by the last getFormatHtml call.
 */
package com.xh.questiontype.old;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.format.QTMatchResult;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHEncryptUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.scilab.forge.jlatexmath.core.AjLatexMath;
import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;

/**
 * Instance state (last question, last result, the dirty flag and the truncation flag) is written
 * by getFormatHtml and read by the private scene formatters, so those formatters only work during
 * a getFormatHtml call, after mQTQuestion has been set; sTextSize is static and so is shared by
 * every instance and by the static helpers.
 */
public class TextViewHtmlFormatOld {

    private static final String TAG = "TextViewHtmlFormatOld";

    /**
     * Result of the last full rebuild; getFormatHtml hands it back unchanged on a cache hit.
     */
    private String mFormatQuestionContent;// 格式化后的题目

    /**
     * Answer and explanation slots are marked by these literal tags; the patterns contain no regex
     * metacharacters, so they match the tags verbatim, and callers only ever ask for the first
     * occurrence.
     */
    private static final String ANSWER_START = "<answer>";
    private static final String ANSWER_END = "</answer>";
    private static final String EXPLAIN_START = "<explain>";
    private static final String EXPLAIN_END = "</explain>";
    private static final Pattern PATTERN_ANSWER_START = Pattern.compile(ANSWER_START);
    private static final Pattern PATTERN_ANSWER_END = Pattern.compile(ANSWER_END);
    private static final Pattern PATTERN_EXPLAIN_START = Pattern.compile(EXPLAIN_START);
    private static final Pattern PATTERN_EXPLAIN_END = Pattern.compile(EXPLAIN_END);

    /**
     * Static and therefore shared: getFormatHtml overwrites it with the question's size converted
     * from sp to px, and every style getter and the two-argument replaceFormulaToImg read it,
     * including calls from the public static formatters. 19 is the value in effect before any
     * question has been formatted.
     */
    private static int sTextSize = 19;// stem文字大小
    /**
     * The question whose HTML is cached; the private formatters read its scene type and
     * show-answer flag, so they depend on getFormatHtml having stored it first.
     */
    private QTQuestion mQTQuestion;

    /**
     * Dirty flag that forces the next getFormatHtml call to rebuild even for an equal question;
     * only setShowSBNbsp sets it, and each rebuild clears it.
     */
    private boolean mIsNeed;
    /**
     * Becomes true when appendSBNbsp shortens a typed reply with "..." during a rebuild; cleared
     * at the start of every rebuild.
     */
    private boolean mIsCanChangeTextHtml;
    /**
     * When true, typed replies in the correction scene and in the finish scenes that do not allow
     * changes are padded or cut to the answer's width by appendSBNbsp; when false they are shown
     * at their own length.
     */
    private boolean mIsShowSBNbsp = true;
    private static final String SPAN = "span";
    private static final String REGION_IMG_CLASS = "regionImg";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String STYLE = "style";

    /**
     * Only a real change marks the cache dirty, so calling this again with the same value keeps
     * the cached HTML.
     */
    public void setShowSBNbsp(boolean showSBNbsp) {
        if (mIsShowSBNbsp != showSBNbsp) {
            mIsShowSBNbsp = showSBNbsp;
            mIsNeed = true;
        }
    }

    /**
     * Reports whether the rebuild that produced the current cached HTML truncated any reply; a
     * cache hit leaves the value untouched.
     */
    public boolean isCanChangeTextHtml() {
        return mIsCanChangeTextHtml;
    }

    /**
     * 格式化答案内容
     * @param questionAnswer 答案内容
     * @return html
     */
    public static String formatAnswerContent(String questionAnswer) {
        // Paired AppMethodBeat.i and .o calls bracket most methods and are repeated before every
        // return and throw, so any new exit path needs its own .o call.
        AppMethodBeat.i(122184);
        // Parses the fragment as a body, turns LaTeX into red images, appends the red answer style
        // to every span and wraps the body HTML in a single xhanswer element. Unlike
        // createAnswerHtml it ignores the show-answer flag and does no T/F conversion, and its
        // font size follows the last formatted question through sTextSize.
        Document document = Jsoup.parseBodyFragment(questionAnswer);
        // 公式转图片
        replaceFormulaToImg(Color.RED, document);
        // 处理span，设置style
        Elements els = document.select(SPAN);
        if (els != null && els.size() > 0) {
            for (int i = 0; i < els.size(); i++) {
                Element el = els.get(i);
                String style = el.attr(STYLE);
                if (TextUtils.isEmpty(style)) {
                    el.attr(STYLE, getAnswerContentStyle());
                } else {
                    // The span keeps its own declarations; the answer style is appended after
                    // them.
                    el.attr(STYLE, style.concat(getAnswerContentStyle()));
                }
            }
        }
        Element answerEl = new Element("xhanswer");
        answerEl.attr(STYLE, getAnswerContentStyle());
        answerEl.append(document.body().html());
        questionAnswer = answerEl.outerHtml();
        AppMethodBeat.o(122184);
        return questionAnswer;
    }


    /**
     * Returns "" when either argument is null. Outside scenes 2 and 7 it returns
     * mFormatQuestionContent when the padding flag has not changed and the question equals the
     * cached one; otherwise it resets both flags, stores the question, recomputes sTextSize and
     * rebuilds. questionEntity may be the question's own entity or one of its sub entities.
     */
    public String getFormatHtml(QTQuestion question, QTQuestionEntity questionEntity) {
        AppMethodBeat.i(122199);
        if (question == null || questionEntity == null) {
            AppMethodBeat.o(122199);
            return "";
        }
        final int sceneType = question.getSceneType();
        // 这两种场景每次都重新格式化，其他场景可使用缓存
        boolean isProofreadUpdate = (sceneType == 2 || sceneType == 7);
        if (!isProofreadUpdate) {
            if (!mIsNeed && question.equals(mQTQuestion)) {
                if (QTUtils.IS_DEBUG) QTLogUtils.i(TAG, "question == mQTQuestion");
                String html = mFormatQuestionContent;
                AppMethodBeat.o(122199);
                return html;
            }
        }
        // Flags are reset before the rebuild so a truncation flag left by an earlier question is
        // not reported for this one.
        mIsNeed = false;
        mIsCanChangeTextHtml = false;
        mQTQuestion = question;
        // Written before any formatting, because every style string and formula image size
        // produced during this rebuild is derived from it.
        sTextSize = DensityUtil.sp2px(question.getTextSize());
        int parentIndex = -1; // 如果当前格式化的是子题，则表示为主题对应的小题索引
        // Compared by reference. parentIndex stays -1 for the main entity; for a sub entity it is
        // its 1-based place in the entity list, so the third entry (indexOf 2) gives 3, and an
        // entity missing from the list (indexOf -1) gives 0.
        if (questionEntity != question.getQTQuestionEntity()) {
            parentIndex = question.getQTQuestionEntityList().indexOf(questionEntity) + 1;// 从1开始
        }
        // Timing is only logged when QTUtils.IS_DEBUG is set.
        long startTime = System.currentTimeMillis();
        mFormatQuestionContent = formatQuestionContent(questionEntity, parentIndex);
        long endTime = System.currentTimeMillis();
        if (QTUtils.IS_DEBUG) QTLogUtils.i(TAG, "formatQuestionContent() 总耗时 = [" + (endTime - startTime) + "毫秒]");

        String content = mFormatQuestionContent;
        AppMethodBeat.o(122199);
        return content;
    }

    /**
     * Builds the stem HTML for one entity. Explanation blocks are removed first, which also
     * removes any answer tags inside them. Ordinary questions then go through formula rendering
     * and restyling before their slots are scanned; section questions skip that and instead split
     * the stem into an answer-free origin string and an answer-filled string, both cached on the
     * content object. Slot i, counted from 0, uses answerFileList entry i.
     */
    private String formatQuestionContent(QTQuestionEntity questionEntity, int parentIndex) {
        AppMethodBeat.i(122230);
        StringBuilder formatStemHtml = new StringBuilder();
        // 1.解析题干
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        // Indexed by slot order; it needs at least as many entries as there are answer slots, or
        // formatSceneHtml throws for ordinary questions and get fails on the section path.
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();// 存放题目答案
        // 1.1.替换解析标签
        String replaceNull = QTStringUtils.replaceNull(questionContent.getStemContent());
        String stemHtml = formatExplain(replaceNull);
        // 1.2.解析公式
        int questionSystemType = questionContent.getQuestionSystemType();
        boolean isSectionSubject = questionSystemType == 10;
        StringBuilder formatAnswerBuilder = null;
        if (isSectionSubject) {// 区域找错题
            String originContent = questionContent.getSectionOriginContent();
            String answerContent = questionContent.getSectionAnswerContent();
            // True unless both cached section strings are non-empty; when answer "abXcd" and
            // origin "abcd" are both set, the stem is not rescanned and the cached origin is
            // rendered straight away.
            boolean isNeedChangeOrigin = !(!TextUtils.isEmpty(answerContent) && !TextUtils.isEmpty(originContent));
            if (isNeedChangeOrigin) {
                formatAnswerBuilder = new StringBuilder();
            } else {
                String sectionHtml = formatSectionHtml(questionEntity, originContent);
                AppMethodBeat.o(122230);
                return sectionHtml;
            }
        } else {
            // 公式转图片
            Document document = Jsoup.parse(stemHtml);
            replaceFormulaToImg(Color.BLACK, document);
            // 处理span，设置style
            Elements els = document.select(SPAN);
            if (els != null && els.size() > 0) {
                for (int i = 0; i < els.size(); i++) {
                    Element el = els.get(i);
                    String style = el.attr(STYLE);
                    if (TextUtils.isEmpty(style)) {
                        el.attr(STYLE, getStemContentStyle());
                    } else {
                        el.attr(STYLE, style.concat(getStemContentStyle()));
                    }
                }
            }

            // From here the answer tags are searched in this re-serialized, restyled HTML rather
            // than in the raw stem.
            stemHtml = formatCustomPTagHtml(document, getStemContentStyle());
            // Reads the same document after its p tags have been replaced; only regionImg images
            // are inspected.
            initStemAnswerImg(questionContent, document);
        }
        // getMatchIndex leaves the result at its default when the text is empty or has no match,
        // and the loop treats a start below zero as no match; an end that does not follow the
        // start also stops it. Trace: "A<answer>x</answer>B<answer>y</answer>C" gives "A", slot 0,
        // "B", slot 1, then the tail "C", and the text between each pair of tags is dropped.
        QTMatchResult start = getMatchIndex(stemHtml, PATTERN_ANSWER_START);
        QTMatchResult end = getMatchIndex(stemHtml, PATTERN_ANSWER_END);
        int tag = 0;// 当前答案的索引
        while (start.getStart() >= 0 && end.getStart() > start.getStart()) {// 题干中有答案存在，有多个答案存在
            // 将<answer>标识前的所有内容放入到结果中
            if (start.getStart() > 0) {
                String noAnswerText = stemHtml.substring(0, start.getStart());
                formatStemHtml.append(noAnswerText);
                if (isSectionSubject) {
                    formatAnswerBuilder.append(noAnswerText);
                }
            }

            if (isSectionSubject) {// 如果是区域找错题
                // This path skips the size check in formatSceneHtml, so get(tag) itself throws
                // IndexOutOfBoundsException when there are more slots than answers.
                QTQuestionAnswer answer = answerFileList.get(tag);
                // sectionIndex is the index, in the origin string, of the last character written
                // before this slot: for "ab<answer>X</answer>cd" it is 1 (the 'b'), and a slot at
                // the very start gives -1.
                answer.setSectionIndex(formatStemHtml.length() - 1);
                // The answer text goes only into the answer-filled string, so the origin string
                // keeps no trace of it.
                formatAnswerBuilder.append(answer.getAnswerContent());
            } else {
                // 根据场景设置答案显示
                String sceneHtml = formatSceneHtml(questionEntity, parentIndex, tag);
                formatStemHtml.append(sceneHtml);
            }
            tag = tag + 1;

            // 去除已解析的题干内容
            stemHtml = stemHtml.substring(end.getEnd());
            start = getMatchIndex(stemHtml, PATTERN_ANSWER_START);
            end = getMatchIndex(stemHtml, PATTERN_ANSWER_END);
        }
        // The tail after the last slot, or the whole stem when it had no slots.
        formatStemHtml.append(stemHtml);
        // 处理题干尾部
        if (questionSystemType == 1) {// 选择题
            // Choice answers are appended once after the stem, in addition to whatever each slot
            // produced.
            formatStemHtml.append(formatChoiceAnswer(answerFileList));
        }
        String content = formatStemHtml.toString();
        if (isSectionSubject) {
            // 答案内容拼接剩余的题干尾部
            formatAnswerBuilder.append(stemHtml);
            // Caching both strings lets the next call for this content take the shortcut at the
            // top, which needs both to be non-empty.
            questionContent.setSectionAnswerContent(formatAnswerBuilder.toString());
            questionContent.setSectionOriginContent(content);
            // The origin string, not the slot HTML, is what the section renderer splits into
            // characters.
            content = formatSectionHtml(questionEntity, content);
        }
        AppMethodBeat.o(122230);
        return content;
    }

    /**
     * Records the address and pixel size of the single regionImg image on the content, but only
     * while the stored width or height is still negative, so the first complete read sticks. -2
     * marks a size that was not found. Example: style "width: 120px; height:80px" gives 120 and
     * 80; with no style, attributes width="300" and height="200" give 300 and 200. With zero or
     * several regionImg images nothing is recorded.
     */
    private void initStemAnswerImg(QTQuestionContent questionContent, Document document) {
        AppMethodBeat.i(122250);
        Elements classElements = document.getElementsByClass(REGION_IMG_CLASS);
        int size = classElements.size();
        // 只有一张区域图片且宽高未初始化时，记录图片地址及宽高
        if (size == 1 && (questionContent.getAnswerImgWidth() < 0 || questionContent.getAnswerImgHeight() < 0)) {
            int width = -2;
            int height = -2;

            Element classElement = classElements.get(0);
            String style = classElement.attr(STYLE);
            if (!TextUtils.isEmpty(style)) {
                String[] split = style.split(";");
                for (String s : split) {
                    // Declarations without exactly one colon, such as a bare "width", are ignored.
                    String[] abc = s.split(":");
                    if (abc.length != 2) {
                        continue;
                    }
                    String length = abc[1].trim();
                    if (!TextUtils.isEmpty(length) && length.endsWith("px")) {
                        // Only the text before the first "px" is kept, so "120px" becomes "120";
                        // values without px pass through unchanged.
                        length = length.substring(0, length.indexOf("px"));
                    }
                    switch (abc[0].trim()) {
                        case WIDTH:
                            width = QTStringUtils.str2Int(length);
                            break;
                        case HEIGHT:
                            height = QTStringUtils.str2Int(length);
                            break;
                    }
                }
            }
            // style中未设置宽高时使用标签属性
            String attrWidth = classElement.attr(WIDTH);
            // The attribute is used only when the style gave no width; any parsed style value,
            // even 0, wins over it.
            width = width != -2 || TextUtils.isEmpty(attrWidth) ? width : QTStringUtils.str2Int(attrWidth.trim());
            attrWidth = classElement.attr(HEIGHT);
            height = height != -2 || TextUtils.isEmpty(attrWidth) ? height : QTStringUtils.str2Int(attrWidth.trim());
            String imgUrl = classElement.attr("src");

            questionContent.setFileDrawingUrl(imgUrl);
            questionContent.setAnswerImgWidth(width);
            questionContent.setAnswerImgHeight(height);
        }
        AppMethodBeat.o(122250);
    }

    /**
     * Renders a section question from its answer-free origin string; empty input gives "". Every
     * handled scene writes the per-character xhclick marks; scenes 3, 4, 5, 7 and 9 put the
     * overall proofread mark in front, and those together with 6, 8, 10, 11 and 12 append the
     * answer-filled string when answers are shown. Scene 0 passes isAddJudge and scene 1
     * imgCanChange, and either makes the marks clickable. Any other scene, 2 included, returns "".
     * The result is wrapped in one xhp with the stem style.
     */
    private String formatSectionHtml(QTQuestionEntity questionEntity, String originalContent) {
        AppMethodBeat.i(122267);
        if (TextUtils.isEmpty(originalContent)) {
            AppMethodBeat.o(122267);
            return "";
        }
        StringBuilder html = new StringBuilder();
        switch (mQTQuestion.getSceneType()) {
            case 0: {// 未完成浏览
                formatSectionSceneHtml(html, originalContent, questionEntity.getResultDataSparse(), false, true);
                break;
            }
            case 1: {// 未完成做题
                formatSectionSceneHtml(html, originalContent, questionEntity.getResultDataSparse(), true, false);
                break;
            }
            case 3:
            case 4:
            case 5:
            case 7:
            case 9: {
                // The overall mark goes into the builder first, so it comes before the
                // per-character marks.
                formatSectionProofreadHtml(questionEntity.getResultDataSparse(), html);
                formatSectionSceneHtml(html, originalContent, questionEntity.getResultDataSparse(), false, false);
                formatSectionAnswer(html, questionEntity);
                break;
            }
            case 6:
            case 10:
            case 11:
            case 12: {
                // No results are passed and the marks are not clickable, so every character gets
                // SECTION_SPACE.
                formatSectionSceneHtml(html, originalContent, null, false, false);
                formatSectionAnswer(html, questionEntity);
                break;
            }
            case 8: {// 全批全改
                formatSectionSceneHtml(html, originalContent, null, false, false);
                // The statistics image follows the marked text and comes before the answer.
                formatSectionCorrectAll(html, questionEntity.getStatisticsDataSparse());
                formatSectionAnswer(html, questionEntity);
                break;
            }
            default:
                AppMethodBeat.o(122267);
                return "";
        }
        Element xhp = new Element("xhp");
        xhp.attr(STYLE, getStemContentStyle());
        xhp.append(html.toString());
        String content = xhp.outerHtml();
        AppMethodBeat.o(122267);
        return content;
    }

    /**
     * Appends, after a line break, one finished-status image carrying the wrong-answer count of
     * the statistics entry at key 0, with every index field set to -1 and imgCanChange false. When
     * isSparseEmpty reports the array empty or key 0 holds nothing, it throws
     * IllegalArgumentException; a JSONException is only printed and the image is left out.
     */
    private void formatSectionCorrectAll(StringBuilder sb, SparseArray<QTStatisticsEntity> statisticsEntities) {
        AppMethodBeat.i(122289);
        if (!QTUtils.isSparseEmpty(statisticsEntities)) {
            QTStatisticsEntity entity = statisticsEntities.get(0);
            if (entity != null) {
                sb.append("<br>");
                Element img = new Element("img");
                try {
                    JSONObject innerJson = new JSONObject();
                    innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                    innerJson.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
                    int wrongAnswerCount = entity.getWrongAnswerCount();
                    innerJson.put("questionIndex", -1);
                    innerJson.put("subIndex", -1);
                    innerJson.put("index", -1);
                    innerJson.put("wrongAnswerCount", wrongAnswerCount);
                    innerJson.put("isJudge", false);
                    innerJson.put("imgCanChange", false);

                    JSONObject json = new JSONObject();
                    json.put("writeImg", innerJson);
                    json.put("imgType", 2);

                    final String jsonStr = "json=" + json.toString();

                    img.attr("src", jsonStr);
                    sb.append(img.outerHtml());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(122289);
                return;
            }
        }
        IllegalArgumentException exception = new IllegalArgumentException("题目统计数据集合为null，题目有误。");
        AppMethodBeat.o(122289);
        throw exception;
    }

    /**
     * Static entry for showing a student's section result without an instance: nothing is
     * clickable, marks come from the results, and the text is wrapped in xhp with the stem style.
     * An empty result array returns "" rather than the unmarked text, and the font size is
     * whatever sTextSize currently holds.
     */
    public static String formatSectionSceneHtml(SparseArray<QTResultEntity> resultDataSparse, String originalContent) {
        AppMethodBeat.i(122299);
        if (resultDataSparse.size() == 0) {// 表示学生没答题，这时返回空字符串
            AppMethodBeat.o(122299);
            return "";
        }
        // Passing null makes the private overload create its own builder.
        String html = formatSectionSceneHtml(null, originalContent, resultDataSparse, false, false);
        Element xhp = new Element("xhp");
        xhp.attr(STYLE, getStemContentStyle());
        xhp.append(html);
        String content = xhp.outerHtml();
        AppMethodBeat.o(122299);
        return content;
    }

    /**
     * Writes each character of originalContent followed by an xhclick element whose text is one
     * placeholder glyph and whose src is JSON with imgCanChange, the character index and a status.
     * Results are read by key starting at 0, and each is consumed when its sectionIndex equals the
     * current character, so they must be keyed 0..n-1 with ascending sectionIndex; one whose
     * sectionIndex is already behind is never consumed and holds back all later ones. When a
     * builder is passed in, output is appended to it and the whole builder is returned.
     */
    private static String formatSectionSceneHtml(StringBuilder html, String originalContent, SparseArray<QTResultEntity> resultDataSparse, boolean imgCanChange, boolean isAddJudge) {
        AppMethodBeat.i(122331);
        if (TextUtils.isEmpty(originalContent)) {
            AppMethodBeat.o(122331);
            return "";
        }

        // canClick sets both the default status and whether a matched result is always shown as
        // checked.
        boolean canClick = imgCanChange || isAddJudge;
        if (html == null) {
            html = new StringBuilder();
        }
        try {
            // One JSON object serves every character; each put overwrites the previous value and
            // toString takes a snapshot before the next character.
            JSONObject innerJson = new JSONObject();
            innerJson.put("imgCanChange", imgCanChange);

            boolean isResultEmpty = resultDataSparse == null || resultDataSparse.size() == 0;
            int resultIndex = 0;
            for (int i = 0; i < originalContent.length(); i++) {
                char c = originalContent.charAt(i);
                html.append(c);// 添加原字符

                innerJson.put("sectionIndex", i);
                int status = canClick ? QTConstants.SectionImgStatus.SECTION_DEF : QTConstants.SectionImgStatus.SECTION_SPACE;
                if (!isResultEmpty) {// 有结果列表才需要处理
                    int sectionIndex = -1;
                    byte sectionProofreadResult = 0;// 批改结果
                    if (resultIndex < resultDataSparse.size()) {
                        QTResultEntity resultEntity = resultDataSparse.get(resultIndex);
                        sectionProofreadResult = resultEntity.getProofreadResult();
                        sectionIndex = resultEntity.getSectionIndex();
                    }

                    if (sectionIndex != -1) {
                        // Trace with "abc", one result at key 0 with sectionIndex 1 and proofread
                        // result 2, not clickable: 'a' gets SECTION_SPACE, 'b' gets SECTION_WRONG
                        // and consumes the result, and 'c' finds no result left and gets
                        // SECTION_SPACE.
                        if (sectionIndex == i) {
                            // In clickable scenes any matched result shows as checked whatever its
                            // value; otherwise 1 shows checked, 2 wrong and anything else blank.
                            if (canClick || sectionProofreadResult == 1) {
                                status = QTConstants.SectionImgStatus.SECTION_CHECKED;
                            } else if (sectionProofreadResult == 2) {
                                status = QTConstants.SectionImgStatus.SECTION_WRONG;
                            } else {
                                status = QTConstants.SectionImgStatus.SECTION_SPACE;
                            }
                            resultIndex = resultIndex + 1;
                        }
                    } else {
                        // Also reached after every result has been consumed; the counter then just
                        // grows past the size and no further lookup happens.
                        resultIndex = resultIndex + 1;
                    }

                }
                innerJson.put("sectionStatus", status);
                Element xhclick = new Element("xhclick");
                xhclick.attr("src", innerJson.toString());
                xhclick.append("┃");// 添加占位空间，便于点击
                html.append(xhclick.outerHtml());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = html.toString();
        AppMethodBeat.o(122331);
        return content;
    }

    /**
     * Appends the cached answer-filled section string in a red xhanswer after a line break; only
     * the question's show-answer flag decides, and the string is the one formatQuestionContent
     * stored through setSectionAnswerContent.
     */
    private void formatSectionAnswer(StringBuilder sb, QTQuestionEntity questionEntity) {
        AppMethodBeat.i(122340);
        if (mQTQuestion.isShowAnswer()) {// 区域找错答案不需要根据场景判断是否需要显示，当标识为显示时，就需要显示
            sb.append("<br>");
            Element answerEl = new Element("xhanswer");
            answerEl.attr(STYLE, getAnswerContentStyle());
            String answerContent = questionEntity.getQuestionContent().getSectionAnswerContent();
            answerEl.append(answerContent);
            sb.append(answerEl.outerHtml());
        }
        AppMethodBeat.o(122340);
    }

    /**
     * Puts one overall proofread mark (imgType 1, index and id 0) in front of the section marks,
     * followed by two &nbsp;. A null or empty result array adds nothing at all. The summary is
     * stored on the entity at key 0 once computed, so later calls reuse it without counting again.
     */
    private void formatSectionProofreadHtml(SparseArray<QTResultEntity> resultEntitySparse, StringBuilder html) {
        AppMethodBeat.i(122376);
        if (resultEntitySparse == null) {
            AppMethodBeat.o(122376);
            return;
        }
        int size = resultEntitySparse.size();
        if (size == 0) {
            AppMethodBeat.o(122376);
            return;
        }
        QTResultEntity resultEntity = resultEntitySparse.get(0);
        // 批改图
        byte proofreadResult = resultEntity.getSectionProofreadResult();
        // -1 means no summary yet. Entries whose result is 0, 2 or 3 are counted: all counted
        // gives 2, none gives 1, otherwise 3. Example: results 1, 2, 1 count one of three, giving
        // 3; results 2 and 0 count two of two, giving 2.
        if (proofreadResult == -1) {
            int rightCount = 0;
            for (int i = 0; i < size; i++) {
                QTResultEntity result = resultEntitySparse.get(resultEntitySparse.keyAt(i));
                byte tmp = result.getProofreadResult();
                if (tmp == 0 || tmp == 2 || tmp == 3) {
                    rightCount = rightCount + 1;
                }
            }
            if (rightCount >= size) {
                proofreadResult = 2;
            } else if (rightCount == 0) {
                proofreadResult = 1;
            } else {
                proofreadResult = 3;
            }
            resultEntity.setSectionProofreadResult(proofreadResult);
        }

        boolean isShowProofreadRed = resultEntity.isShowProofreadRed();
        int resId = 0;
        // Same mapping as in formatRevise and formatFinish: 1 takes the right image, 2 the wrong
        // image (violet instead of red when the entity asked for help), 3 the half-right image,
        // each red or black by isShowProofreadRed, and any other value the gray right image; every
        // branch sets an image, so the resId check below always passes.
        switch (proofreadResult) {
            case 1: {
                resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red : R.mipmap.qt_ic_proofread_right_black;
                break;
            }
            case 2: {
                if (isShowProofreadRed) {
                    boolean isSeekHelp = resultEntity.isSeekHelp();
                    resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                } else {
                    resId = R.mipmap.qt_ic_proofread_wrong_black;
                }
                break;
            }
            case 3: {
                resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red : R.mipmap.qt_ic_proofread_half_right_black;
                break;
            }
            default:
                resId = R.mipmap.qt_ic_proofread_right_gray;
                break;
        }
        if (resId != 0) {
            Element img = new Element("img");
            try {
                JSONObject innerJson = new JSONObject();
                innerJson.put("imgResId", resId);
                innerJson.put("subIndex", -1);
                innerJson.put("index", 0);
                innerJson.put("proofreadResult", proofreadResult);

                JSONObject json = new JSONObject();
                json.put("writeImg", innerJson);
                json.put("imgType", 1);

                final String jsonStr = "json=" + json.toString();
                img.attr("src", jsonStr);

                img.attr("id", String.valueOf(0));

                // 批改图
                html.append(img.outerHtml());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        html.append("&nbsp;&nbsp;");
        AppMethodBeat.o(122376);
    }

    /**
     * Removes each <explain>…</explain> block together with its contents, scanning from the front:
     * "a<explain>b</explain>c<explain>d</explain>e" becomes "ace". An opening tag with no later
     * closing tag stops the scan, and the rest is kept as it is, tag included.
     */
    private String formatExplain(String htmlContent) {
        AppMethodBeat.i(122386);
        QTMatchResult start = getMatchIndex(htmlContent, PATTERN_EXPLAIN_START);
        QTMatchResult end = getMatchIndex(htmlContent, PATTERN_EXPLAIN_END);

        StringBuilder sb = new StringBuilder();
        while (start.getStart() >= 0 && end.getStart() > start.getStart()) {
            // 将<explain>标识前的所有内容放入到结果中
            String substring = htmlContent.substring(0, start.getStart());
            sb.append(substring);

            // 去除已解析的内容
            substring = htmlContent.substring(end.getEnd());
            htmlContent = substring;
            start = getMatchIndex(htmlContent, PATTERN_EXPLAIN_START);
            end = getMatchIndex(htmlContent, PATTERN_EXPLAIN_END);
        }
        sb.append(htmlContent);
        htmlContent = sb.toString();
        AppMethodBeat.o(122386);
        return htmlContent;
    }

    /**
     * Reports the start and end offsets of the first match in the text; for null or empty text, or
     * no match, it returns a fresh QTMatchResult with neither offset set, whose defaults decide
     * how the callers' loops stop.
     */
    private QTMatchResult getMatchIndex(String questionContentSectionSplit, Pattern pattern) {
        AppMethodBeat.i(122393);
        QTMatchResult matchResult = new QTMatchResult();
        if (TextUtils.isEmpty(questionContentSectionSplit)) {
            AppMethodBeat.o(122393);
            return matchResult;
        }
        Matcher matcher = pattern.matcher(questionContentSectionSplit);
        if (matcher.find()) {
            matchResult.setStart(matcher.start());
            matchResult.setEnd(matcher.end());
        }
        AppMethodBeat.o(122393);
        return matchResult;
    }


    /**
     * 根据场景生成答案位置的html
     *
     * @param questionEntity 当前题目对象
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatSceneHtml(QTQuestionEntity questionEntity, int parentIndex, int position) {
        // Throws IllegalArgumentException when the answer list has position entries or fewer, then
        // picks the slot builder by scene type. Scenes 4 and 5 share formatFinish and 7 uses it
        // with changes allowed; 8 and 11 share formatCorrectAll, with 11 making the selected slot
        // selectable; 9 and 12 share formatCorrectRevise. An unlisted scene such as 13 leaves the
        // slot empty. This size check is what lets the builders call get(position) without an
        // index error.
        AppMethodBeat.i(122404);
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (answerFileList.size() <= position) {// 判断题目答案的个数
            IllegalArgumentException argumentException = new IllegalArgumentException("题目答案数量有问题，题目有误。");
            AppMethodBeat.o(122404);
            throw argumentException;
        }
        String html;
        switch (mQTQuestion.getSceneType()) {
            case 0: {// 未完成浏览
                html = formatBrowse(questionEntity, parentIndex, position);
                break;
            }
            case 1: {// 未完成做题
                html = formatDoing(questionEntity, parentIndex, position);
                break;
            }
            case 2: {// 批改
                html = formatProofread(questionEntity, mQTQuestion.isShowAnswer(), parentIndex, position);
                break;
            }
            case 3: {// 更正
                html = formatRevise(mQTQuestion, questionEntity, mQTQuestion.isShowAnswer(), parentIndex, position);
                break;
            }
            case 4:
            case 5: {
                html = formatFinish(questionEntity, mQTQuestion.isShowAnswer(), parentIndex, position, false);
                break;
            }
            case 6:
            case 10: {// 题库答案
                html = formatQuestionBankAnswer(answerFileList.get(position), questionContent.getQuestionSystemType());
                break;
            }
            case 7: {
                html = formatFinish(questionEntity, mQTQuestion.isShowAnswer(), parentIndex, position, true);
                break;
            }
            case 8: {// 全批全改
                html = formatCorrectAll(questionEntity, parentIndex, position, false);
                break;
            }
            case 9:
            case 12: {
                html = formatCorrectRevise(mQTQuestion, questionEntity, parentIndex, position);
                break;
            }
            case 11: {
                html = formatCorrectAll(questionEntity, parentIndex, position, true);
                break;
            }
            case 14: {// 优展
                html = formatExcellentShow(questionEntity, mQTQuestion.isShowAnswer(), parentIndex, position);
                break;
            }
            default:
                html = "";
                break;
        }
        AppMethodBeat.o(122404);
        return html;
    }

    /**
     * Concatenates every answer's content in list order, so answers "A" and "C" become "AC", and
     * returns it in a red xhanswer after a line break; returns "" unless the question shows
     * answers and isChoiceNeedShowAnswer accepts the scene.
     */
    private String formatChoiceAnswer(List<QTQuestionAnswer> answerFileList) {
        AppMethodBeat.i(122418);
        if (mQTQuestion.isShowAnswer() && QTQuestionUtils.isChoiceNeedShowAnswer(mQTQuestion.getSceneType())) {// 选择题答案需要显示
            // 选择题答案ABCD...
            StringBuilder answer = new StringBuilder();
            List<QTQuestionAnswer> answers = answerFileList;
            for (QTQuestionAnswer questionAnswer : answers) {
                answer.append(questionAnswer.getAnswerContent());
            }
            Element el = new Element("xhanswer");
            el.attr(STYLE, getAnswerContentStyle());
            el.append(answer.toString());
            String answerHtml = "<br>" + el.outerHtml();
            AppMethodBeat.o(122418);
            return answerHtml;
        }
        AppMethodBeat.o(122418);
        return "";
    }

    /**
     * 浏览题 | 题库浏览结果展示
     *
     * @param questionAnswer 题目答案实体
     * @param typeSubject 题型
     * @return 浏览题结果字符串
     */
    private String formatQuestionBankAnswer(QTQuestionAnswer questionAnswer, int typeSubject) {
        // createAnswerHtml returns "" only when answers are hidden, so for system types 3, 4 and 5
        // a hidden answer becomes a gray underline image, while other types keep just the two
        // &nbsp;. Type 2 answers go through the T/F word conversion, and a null questionAnswer
        // passes null content on.
        AppMethodBeat.i(122425);
        // 1.获取答案内容
        String answerContent = null;
        if (questionAnswer != null) {
            answerContent = questionAnswer.getAnswerContent();
        }

        StringBuilder answerHtmlBuilder = new StringBuilder();
        answerHtmlBuilder.append("&nbsp;");
        String answerHtml = createAnswerHtml(answerContent, mQTQuestion.isShowAnswer(),
                typeSubject == 2);
        // 答案为空时，这几种题型显示下划线图片
        if (TextUtils.isEmpty(answerHtml) &&
                (typeSubject == 4 ||
                        typeSubject == 3 ||
                        typeSubject == 5)) {
            // 下划线
            Element imgEl = new Element("img");
            imgEl.attr("src", "file:///android_asset/ic_line_gray.png");
            answerHtmlBuilder.append(imgEl.outerHtml());
        } else {// 文字或公式
            answerHtmlBuilder.append(answerHtml);
        }

        answerHtmlBuilder.append("&nbsp;");
        answerHtml = answerHtmlBuilder.toString();
        AppMethodBeat.o(122425);
        return answerHtml;
    }

    /**
     * 浏览场景
     *
     * @param questionEntity 当前题目对象
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatBrowse(QTQuestionEntity questionEntity, int parentIndex, int position) {
        // Judgment questions (system type 2) get the two T/F images whatever the input type. Other
        // types choose by the answer's input type: 2 shows the typed reply, 3 a handwriting status
        // image, and anything else throws IllegalArgumentException.
        AppMethodBeat.i(122438);

        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        String answerStr;
        int systemType = questionContent.getQuestionSystemType();
        if (systemType == 2) {// 判断题
            answerStr = formatJudgeBrowse(questionEntity, position);
        } else {
            // 判断题目答案输入模式
            List<QTQuestionAnswer> answerList = questionContent.getAnswerFileList();
            QTQuestionAnswer answer = answerList.get(position);
            int inputType = answer.getInputType();
            if (inputType == 2) {// 键盘输入
                answerStr = formatKeyboardBrowse(questionEntity, position);
            } else if (inputType == 3) {// 手写输入
                answerStr = formatWriteBrowse(questionEntity, parentIndex, position);
            } else {// 其他情况为异常题目
                IllegalArgumentException exception = new IllegalArgumentException("题目答案输入模式有问题，题目有误。");
                AppMethodBeat.o(122438);
                throw exception;
            }
        }
        AppMethodBeat.o(122438);
        return answerStr;
    }

    /**
     * Emits the two judgment images, each framed by two &nbsp;; the first is selected only for a
     * stored reply of exactly "T" and the second only for "F", so any other reply, or no result at
     * this position, leaves both unselected. Neither image carries an index or imgCanChange. A
     * null result array is replaced by an empty local one that is not stored on the entity.
     */
    private String formatJudgeBrowse(QTQuestionEntity questionEntity, int position) {
        AppMethodBeat.i(122459);
        StringBuilder answerBuilder = new StringBuilder();
        // 1.获取浏览记录
        SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
        if (resultEntitySparse == null) {
            resultEntitySparse = new SparseArray<>();
        }
        // get with a default returns a blank QTResultEntity for a missing key, so an unanswered
        // slot needs no null check.
        QTResultEntity resultEntity = resultEntitySparse.get(position, new QTResultEntity());
        String answer = resultEntity.getStuReply();

        // 2.生成ImageSpan文本
        answerBuilder.append("&nbsp;&nbsp;");
        try {
            Element imgEl = new Element("img");

            JSONObject innerJson = new JSONObject();
            innerJson.put("isJudge", true);
            if ("T".equals(answer)) {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
            } else {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_default);
            }

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        answerBuilder.append("&nbsp;&nbsp;");

        try {
            Element imgEl = new Element("img");

            JSONObject innerJson = new JSONObject();
            innerJson.put("isJudge", true);
            if ("F".equals(answer)) {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
            } else {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_default);
            }

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answerBuilder.append("&nbsp;&nbsp;");

        answer = answerBuilder.toString();
        AppMethodBeat.o(122459);
        return answer;
    }

    /**
     * An empty reply shows the underline image. Otherwise the reply is inserted as escaped text in
     * the student color, with newlines turned into <br>; it does not go through delHTMLTag the way
     * createStuReplyHtml does.
     */
    private String formatKeyboardBrowse(QTQuestionEntity questionEntity, int position) {
        AppMethodBeat.i(122470);
        StringBuilder answerBuilder = new StringBuilder();
        answerBuilder.append("&nbsp;");

        // 1.获取浏览记录内容
        SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
        if (resultEntitySparse == null) {
            resultEntitySparse = new SparseArray<>();
        }
        QTResultEntity resultEntity = resultEntitySparse.get(position, new QTResultEntity());
        String answer = resultEntity.getStuReply();

        // 2.无作答内容：添加下划线图片
        if (TextUtils.isEmpty(answer)) {// 无作答内容
            // 使用下划线
            Element imgEl = new Element("img");
            imgEl.attr("src", "file:///android_asset/ic_line_gray.png");
            answerBuilder.append(imgEl.outerHtml());
        } else {// 3.有作答内容：添加作答内容
            Element el = new Element("xhfont");
            el.attr(STYLE, "color:#3f80ea;font-size:" + sTextSize + "px;underline:true");
            // htmlEncode escapes the markup characters before the newline swap, so the inserted
            // <br> tags are the only markup: "a<b\nc" becomes "a&lt;b<br>c".
            el.append(TextUtils.htmlEncode(answer).replace("\n", "<br>"));
            answerBuilder.append(el.outerHtml());
        }
        answerBuilder.append("&nbsp;");
        answer = answerBuilder.toString();
        AppMethodBeat.o(122470);
        return answer;
    }

    /**
     * Shows one handwriting status image for the slot: finished (status 2) when the trimmed reply
     * is non-empty, otherwise undone (status 0), so a reply of spaces counts as undone. The image
     * carries the slot index but neither questionIndex nor imgCanChange.
     */
    private String formatWriteBrowse(QTQuestionEntity questionEntity, int parentIndex, int position) {
        AppMethodBeat.i(122481);
        StringBuilder answerBuilder = new StringBuilder();
        answerBuilder.append("&nbsp;");
        Element imgEl = new Element("img");

        // 判断手写模式是否有作答记录
        SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
        if (resultEntitySparse == null) {
            resultEntitySparse = new SparseArray<>();
        }
        QTResultEntity resultEntity = resultEntitySparse.get(position, new QTResultEntity());
        String answer = resultEntity.getStuReply();
        boolean hasAnswer = false;
        if (answer != null) {
            answer = answer.trim();
            hasAnswer = !TextUtils.isEmpty(answer);
        }

        try {
            JSONObject innerJson = new JSONObject();
            if (hasAnswer) {
                // 已作答
                innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                innerJson.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
            } else {
                innerJson.put("status", 0);// 0未完成，1正在做题，2已完成
                innerJson.put("imgResId", R.mipmap.qt_ic_tv_undo_bg);
            }
            innerJson.put("index", position);
            innerJson.put("isJudge", false);

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            final String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answerBuilder.append("&nbsp;");
        answer = answerBuilder.toString();
        AppMethodBeat.o(122481);
        return answer;
    }

    /**
     * 做题场景
     *
     * @param questionEntity 当前题目对象
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatDoing(QTQuestionEntity questionEntity, int parentIndex, int position) {
        // Only judgment questions and handwriting slots can be answered in this scene; a null
        // answer entry or any other input type throws IllegalArgumentException. The size check in
        // formatSceneHtml already keeps get(position) in range, so the first throw is reached only
        // through a null entry.
        AppMethodBeat.i(122485);

        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        String answerStr = "";
        if (questionContent.getQuestionSystemType() == 2) {// 判断题
            answerStr = formatJudgeDoing(questionEntity, parentIndex, position);
        } else {
            List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
            if (QTUtils.isListEmpty(answerFileList) ||
                    answerFileList.get(position) == null) {// 判断是否有作答题目

                IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量有误!");
                AppMethodBeat.o(122485);
                throw exception;
            }

            // 判断答案输入方式，只支持手写输入
            int inputType = answerFileList.get(position).getInputType();
            if (inputType == 3) {// 手写输入
                answerStr = formatWriteDoing(questionEntity, parentIndex, position);
            } else {// 其他情况为异常题目
                IllegalArgumentException exception = new IllegalArgumentException("题目小空输入模式有问题!");
                AppMethodBeat.o(122485);
                throw exception;
            }
        }
        AppMethodBeat.o(122485);
        return answerStr;
    }

    /** 判断题做题 **/
    private String formatJudgeDoing(QTQuestionEntity questionEntity, int parentIndex, int position) {
        // The same pair of judgment images as in browsing, but each carries imgCanChange,
        // isDoingImg, the slot index, the parent index and a judgeImgStatus. A reply "T" checks
        // the first image, "F" the second, and anything else leaves both unchecked.
        AppMethodBeat.i(122500);
        StringBuilder answerBuilder = new StringBuilder();

        // 1.获取做题记录
        SparseArray<QTResultEntity> value = questionEntity.getResultDataSparse();
        if (value == null) {// 提供保护，防止习题作答集合为null
            value = new SparseArray<>();
            // Stored on the entity, so after this call the entity no longer holds a null result
            // array.
            questionEntity.setResultDataSparse(value);
        }
        QTResultEntity resultEntity = value.get(position, new QTResultEntity());
        String answer = resultEntity.getStuReply();

        // 2.生成ImageSpan文本
        answerBuilder.append("&nbsp;&nbsp;");
        try {
            Element imgEl = new Element("img");

            JSONObject innerJson = new JSONObject();
            innerJson.put("isJudge", true);
            innerJson.put("imgCanChange", true);
            innerJson.put("isDoingImg", true);
            innerJson.put("index", position);
            innerJson.put("questionIndex", parentIndex);

            if ("T".equals(answer)) {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
                innerJson.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_RIGHT_CHECKED);
            } else {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_default);
                innerJson.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_RIGHT_UNCHECKED);
            }

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        answerBuilder.append("&nbsp;&nbsp;");

        try {
            Element imgEl = new Element("img");

            JSONObject innerJson = new JSONObject();
            innerJson.put("isJudge", true);
            innerJson.put("imgCanChange", true);
            innerJson.put("isDoingImg", true);
            innerJson.put("index", position);
            innerJson.put("questionIndex", parentIndex);

            if ("F".equals(answer)) {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
                innerJson.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_WRONG_CHECKED);
            } else {
                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_default);
                innerJson.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_WRONG_UNCHECKED);
            }

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answerBuilder.append("&nbsp;&nbsp;");
        answer = answerBuilder.toString();
        AppMethodBeat.o(122500);
        return answer;
    }

    /**
     * Emits one clickable handwriting image whose status shows the slot's state. The selected slot
     * shows in progress (status 1) even if already answered; otherwise a non-blank reply shows
     * finished (2) and a blank one undone (0). Example with selected index 2: answered slot 2
     * gives 1, answered slot 0 gives 2, blank slot 1 gives 0.
     */
    private String formatWriteDoing(QTQuestionEntity questionEntity, int parentIndex, int position) {
        AppMethodBeat.i(122513);
        StringBuilder answerBuilder = new StringBuilder();
        // 拼接空位标识
        answerBuilder.append("&nbsp;");
        try {
            Element imgEl = new Element("img");
            JSONObject innerJson = new JSONObject();
            innerJson.put("questionIndex", parentIndex);// 父级题目索引
            innerJson.put("index", position);
            innerJson.put("isJudge", false);
            innerJson.put("imgCanChange", true);
            innerJson.put("isDoingImg", true);

            // 判断是否有作答内容
            SparseArray<QTResultEntity> value = questionEntity.getResultDataSparse();
            if (value == null) {// 提供保护，防止习题作答集合为null
                value = new SparseArray<>();
                questionEntity.setResultDataSparse(value);
            }
            QTResultEntity resultEntity = value.get(position, new QTResultEntity());
            String answer = resultEntity.getStuReply();
            // Null, empty and whitespace-only replies all count as no answer.
            boolean hasAnswer = !TextUtils.isEmpty(answer) && !TextUtils.isEmpty(answer.trim());

            int status = 0;// 0未完成，1正在做题，2已完成
            int imgResId = R.mipmap.qt_ic_tv_undo_bg;// 默认无作答
            if (position == questionEntity.getSelectedIndex()) {// 选中状态
                status = 1;
                imgResId = R.mipmap.qt_ic_tv_doing_bg;
            } else if (hasAnswer) {// 已完成
                imgResId = R.mipmap.qt_ic_tv_finished_bg;
                status = 2;
            }
            innerJson.put("status", status);
            innerJson.put("imgResId", imgResId);

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);
            String jsonStr = "json=" + json.toString();

            imgEl.attr("src", jsonStr);

            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        answerBuilder.append("&nbsp;");
        String answer = answerBuilder.toString();
        AppMethodBeat.o(122513);
        return answer;
    }

    /**
     * 批改场景
     *
     * @param questionEntity 当前题目对象
     * @param showAnswer 答案是否需要显示
     * @param questionIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatProofread(QTQuestionEntity questionEntity, boolean showAnswer, int questionIndex, int position) {
        // Builds a slot for grading. Slots of system type 5 with a handwritten result, and every
        // slot of system type 6, get a clickable image: in progress when selected, undone for
        // proofread result 0, finished otherwise. Every other slot gets a gray square without
        // imgCanChange. After it comes the correct answer, if shown, for handwritten answers, or
        // the student's typed reply for the rest. An empty answer list or a null entry throws
        // IllegalArgumentException.
        AppMethodBeat.i(122531);
        String answerStr;
        // 1.获取批改结果
        SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
        QTResultEntity resultEntity = resultEntitySparse.get(position, new QTResultEntity());// 使用索引position

        // 2. 拼接批改图片
        StringBuilder answerBuilder = new StringBuilder();
        byte proofreadResult = resultEntity.getProofreadResult();

        Element imgEl;
        // 手写题使用可点击图片，其他题使用灰色图片
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        int questionSystemType = questionContent.getQuestionSystemType();
        answerBuilder.append("&nbsp;");
        imgEl = new Element("img");
        JSONObject innerJson = new JSONObject();
        try {
            innerJson.put("questionIndex", questionIndex);
            innerJson.put("index", position);
            innerJson.put("isJudge", false);
            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);
            if ((questionSystemType == 5
                    && resultEntity.getInputType() == 3)
                    || questionSystemType == 6) {

                // 判断题目是否为选中状态：使用索引position
                if (position == questionEntity.getSelectedIndex()) {// 当前处于选中状态
                    innerJson.put("status", 1);// 0未完成，1正在做题，2已完成
                    innerJson.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
                } else {// 此时图片根据作答结果进行填充
                    int resId;
                    // Any non-zero result, whether right, wrong or partial, shows the finished
                    // image.
                    if (proofreadResult == 0) {
                        // 未作答
                        resId = R.mipmap.qt_ic_tv_undo_bg;
                        innerJson.put("status", 0);// 0未完成，1正在做题，2已完成
                    } else  {
                        // 已批改
                        resId = R.mipmap.qt_ic_tv_finished_bg;
                        innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                    }
                    innerJson.put("imgResId", resId);
                }
                innerJson.put("imgCanChange", true);

                json.put("writeImg", innerJson);
                json.put("imgType", 2);
                String jsonStr = "json=" + json.toString();
                imgEl.attr("src", jsonStr);
                answerBuilder.append(imgEl.outerHtml());
            } else {
                innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                innerJson.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);

                json.put("writeImg", innerJson);
                json.put("imgType", 2);

                String jsonStr = "json=" + json.toString();
                imgEl.attr("src", jsonStr);
                answerBuilder.append(imgEl.outerHtml());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (!QTUtils.isListEmpty(answerFileList)) {
            QTQuestionAnswer questionAnswer = answerFileList.get(position);
            if (questionAnswer != null) {
                // 拼接空位标识
                answerBuilder.append("&nbsp;");
                String answerContent = questionAnswer.getAnswerContent();

                // 添加答案或学生作答
                if (questionAnswer.getInputType() == 3) {// 手写输入
                    String answerHtml = createAnswerHtml(answerContent, showAnswer, false);
                    answerBuilder.append(answerHtml);
                } else {// 键盘输入
                    String stuReply = resultEntity.getStuReply();
                    answerBuilder.append(createStuReplyHtml(stuReply));
                }
                answerBuilder.append("&nbsp;");
                answerStr = answerBuilder.toString();
                AppMethodBeat.o(122531);
                return answerStr;
            }
        }
        IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量有误!");
        AppMethodBeat.o(122531);
        throw exception;

    }

    /**
     * 老师已批阅场景
     *
     * @param questionEntity 当前题目对象
     * @param showAnswer 答案是否需要显示
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatRevise(QTQuestion percussionQuestion, QTQuestionEntity questionEntity, boolean showAnswer, int parentIndex, int position) {
        // Builds a slot for the correction scene. It needs both a correct answer and a stored
        // result at position: a missing answer throws one IllegalArgumentException, a missing
        // result array or entry another. Typed slots first get a proofread mark (imgType 1, id set
        // to the position). A writing image follows, then the T/F image for judgment questions, or
        // for other types the shown answer on handwriting slots and the reply, optionally padded
        // by appendSBNbsp, on typed ones.
        AppMethodBeat.i(122569);
        String answerStr;
        StringBuilder answerBuilder = new StringBuilder();

        // 根据position获取正确答案
        List<QTQuestionAnswer> answerFileList = questionEntity.getQuestionContent().getAnswerFileList();
        if (!QTUtils.isListEmpty(answerFileList) && answerFileList.get(position) != null) {

            // 获取学生作答内容
            SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
            if (resultEntitySparse != null) {
                QTResultEntity resultEntity = resultEntitySparse.get(position);
                if (resultEntity != null) {
                    answerBuilder.append("&nbsp;");
                    byte proofreadResult = resultEntity.getProofreadResult();

                    // Handwriting slots get no mark image and no extra &nbsp;.
                    if (answerFileList.get(position).getInputType() != 3) {// 非手写输入
                        // 拼接批改图片
                        boolean isShowProofreadRed = resultEntity.isShowProofreadRed();
                        int resId = 0;
                        switch (proofreadResult) {
                            case 1: {
                                resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red : R.mipmap.qt_ic_proofread_right_black;
                                break;
                            }
                            case 2: {
                                if (isShowProofreadRed) {
                                    boolean isSeekHelp = resultEntity.isSeekHelp();
                                    resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                                } else {
                                    resId = R.mipmap.qt_ic_proofread_wrong_black;
                                }
                                break;
                            }
                            case 3: {
                                resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red : R.mipmap.qt_ic_proofread_half_right_black;
                                break;
                            }
                            default:
                                resId = R.mipmap.qt_ic_proofread_right_gray;
                                break;
                        }
                        if (resId != 0) {
                            Element img = new Element("img");
                            try {
                                JSONObject innerJson = new JSONObject();
                                innerJson.put("imgResId", resId);
                                innerJson.put("index", position);
                                innerJson.put("proofreadResult", proofreadResult);

                                JSONObject json = new JSONObject();
                                json.put("writeImg", innerJson);
                                json.put("imgType", 1);

                                final String jsonStr = "json=" + json.toString();
                                img.attr("src", jsonStr);

                                img.attr("id", String.valueOf(position));

                                answerBuilder.append(img.outerHtml());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        answerBuilder.append("&nbsp;");
                    }
                    // 使用position判断是否被选中
                    try {
                        Element imgEl = new Element("img");

                        JSONObject innerJson = new JSONObject();
                        innerJson.put("questionIndex", parentIndex);// 父级题目索引
                        innerJson.put("index", position);
                        innerJson.put("isJudge", false);

                        JSONObject json = new JSONObject();
                        json.put("writeImg", innerJson);
                        json.put("imgType", 2);

                        // Clickability is judged from the system type of the main entity of the
                        // question passed in, not from questionEntity, so a sub entity follows its
                        // parent's type; the input type still comes from this slot's answer.
                        int questionType = percussionQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
                        if (questionType == 6
                                || (questionType == 5
                                && answerFileList.get(position).getInputType() == 3)) {

                            // 判断题目是否为选中状态：使用索引position
                            if (position == questionEntity.getSelectedIndex()) {// 当前处于选中状态
                                innerJson.put("status", 1);// 0未完成，1正在做题，2已完成
                                innerJson.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
                            } else {// 此时图片根据作答结果进行填充
                                int resId;
                                if (proofreadResult == 0) {
                                    // 未作答
                                    resId = R.mipmap.qt_ic_tv_undo_bg;
                                    innerJson.put("status", 0);// 0未完成，1正在做题，2已完成
                                } else {
                                    // 已批改
                                    resId = R.mipmap.qt_ic_tv_finished_bg;
                                    innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                                }
                                innerJson.put("imgResId", resId);
                            }
                            innerJson.put("imgCanChange", true);

                            json.put("writeImg", innerJson);
                            json.put("imgType", 2);
                            String jsonStr = "json=" + json.toString();
                            imgEl.attr("src", jsonStr);
                            answerBuilder.append(imgEl.outerHtml());
                        } else {
                            innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                            innerJson.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);

                            json.put("writeImg", innerJson);
                            json.put("imgType", 2);

                            String jsonStr = "json=" + json.toString();
                            imgEl.attr("src", jsonStr);
                            answerBuilder.append(imgEl.outerHtml());
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    answerBuilder.append("&nbsp;");
                    // appendSBNbsp reads stuReply.length(), so the reply goes through replaceNull
                    // first.
                    String stuReply = QTStringUtils.replaceNull(resultEntity.getStuReply());
                    if (questionEntity.getQuestionContent().getQuestionSystemType() == 2) {// 判断题
                        try {
                            Element imgEl = new Element("img");

                            JSONObject innerJson = new JSONObject();

                            innerJson.put("isJudge", true);
                            // A reply other than "T" or "F" leaves judgeImgId out of the JSON
                            // altogether.
                            if ("T".equals(stuReply)) {
                                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
                            } else if ("F".equals(stuReply)) {
                                innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
                            }

                            JSONObject json = new JSONObject();
                            json.put("writeImg", innerJson);
                            json.put("imgType", 2);

                            String jsonStr = "json=" + json.toString();
                            imgEl.attr("src", jsonStr);
                            answerBuilder.append(imgEl.outerHtml());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {// 非判断题
                        String answerContent = answerFileList.get(position).getAnswerContent();
                        if (answerFileList.get(position).getInputType() == 3) {// 手写输入
                            String answerHtml = createAnswerHtml(answerContent, showAnswer, false);
                            answerBuilder.append(answerHtml);
                        } else {// 键盘输入
                            if (mIsShowSBNbsp) {
                                // 用空格占位，使学生作答与答案长度对齐
                                appendSBNbsp(answerBuilder, stuReply, answerContent);
                            } else {
                                answerBuilder.append(createStuReplyHtml(stuReply));
                            }
                        }
                    }
                    answerBuilder.append("&nbsp;");
                    answerStr = answerBuilder.toString();
                    AppMethodBeat.o(122569);
                    return answerStr;
                }
            }
            IllegalArgumentException exception = new IllegalArgumentException("题目学生答案数量有误!");
            AppMethodBeat.o(122569);
            throw exception;
        }
        IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量有误!");
        AppMethodBeat.o(122569);
        throw exception;
    }

    /**
     * Builds a finished slot: a proofread mark, a gray square, then the reply or answer; subIndex
     * is the slot index used for both the result and the answer lookup. An empty reply that is not
     * handwritten gets the wrong mark (violet when help was sought). Otherwise objective
     * questions, as QTQuestionUtils decides, get red right only for result 1 and wrong for
     * anything else; system type 5 typed replies use the full mapping; system type 3 typed replies
     * use red or black marks without half-right. Any other case gets no mark image.
     */
    private String formatFinish(QTQuestionEntity questionEntity, boolean showAnswer, int position, int subIndex, boolean isAllowChange) {
        AppMethodBeat.i(122609);
        String answerStr;
        StringBuilder answerBuilder = new StringBuilder();
        // 1.最前面添加批改标识位置
        answerBuilder.append("&nbsp;");

        Element imgEl;
        // 1.1 添加批改图片
        SparseArray<QTResultEntity> resultEntitySparse = questionEntity.getResultDataSparse();
        QTResultEntity resultEntity = resultEntitySparse.get(subIndex, new QTResultEntity());
        String stuReply = resultEntity.getStuReply();
        int questionSystemType = questionEntity.getQuestionContent().getQuestionSystemType();
        int inputType = resultEntity.getInputType();
        int resId = 0;
        // Handwritten results (input type 3) skip this check, so an empty reply there still goes
        // on to the graded branches.
        if (TextUtils.isEmpty(stuReply) && inputType != 3) {// 未作答
            // 未做题时：显示错号
            boolean isSeekHelp = resultEntity.isSeekHelp();
            resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
        } else {
            byte proofreadResult = resultEntity.getProofreadResult();
            // 客观题批改结果来源于学生答案
            if (QTQuestionUtils.isObjectiveSubject(questionEntity)) {
                if (proofreadResult == 1) {
                    // 打对号且为红色
                    resId = R.mipmap.qt_ic_proofread_right_red;
                } else {
                    // 打错号
                    boolean isSeekHelp = resultEntity.isSeekHelp();
                    resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                }
            } else {
                if (questionSystemType == 5 && inputType == 2) {// 键盘输入
                    boolean isShowProofreadRed = resultEntity.isShowProofreadRed();
                    switch (proofreadResult) {
                        case 1: {
                            resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red : R.mipmap.qt_ic_proofread_right_black;
                            break;
                        }
                        case 2: {
                            if (isShowProofreadRed) {
                                boolean isSeekHelp = resultEntity.isSeekHelp();
                                resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                            } else {
                                resId = R.mipmap.qt_ic_proofread_wrong_black;
                            }
                            break;
                        }
                        case 3: {
                            resId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red : R.mipmap.qt_ic_proofread_half_right_black;
                            break;
                        }
                        default:
                            resId = R.mipmap.qt_ic_proofread_right_gray;
                            break;
                    }
                } else if (questionSystemType == 3 && inputType == 2) {
                    if (resultEntity.isShowProofreadRed()) {
                        if (proofreadResult == 1) {
                            resId = R.mipmap.qt_ic_proofread_right_red;
                        } else if (proofreadResult == 2) {
                            boolean isSeekHelp = resultEntity.isSeekHelp();
                            resId = isSeekHelp ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                        } else {
                            resId = R.mipmap.qt_ic_proofread_right_gray;
                        }
                    } else {
                        if (proofreadResult == 1) {
                            resId = R.mipmap.qt_ic_proofread_right_black;
                        } else if (proofreadResult == 2) {
                            resId = R.mipmap.qt_ic_proofread_wrong_black;
                        } else {
                            resId = R.mipmap.qt_ic_proofread_right_gray;
                        }
                    }
                }
            }
        }
        if (resId != 0) {
            imgEl = new Element("img");
            try {
                JSONObject innerJson = new JSONObject();
                innerJson.put("imgResId", resId);
                innerJson.put("index", subIndex);
                innerJson.put("proofreadResult", resultEntity.getProofreadResult());
                // Only in scene 7, for a subjective question not flagged as seeking help and with
                // a non-empty reply, is the mark made changeable; otherwise imgCanChange is absent
                // from its JSON.
                if (mQTQuestion.getSceneType() == 7) {
                    if (!QTQuestionUtils.isObjectiveSubject(questionEntity) && !mQTQuestion.isSeekHelp()) {
                        if (!TextUtils.isEmpty(resultEntity.getStuReply())) {
                            // 主观题有作答时允许点击批改图片
                            innerJson.put("imgCanChange", true);
                        }
                    }
                }


                JSONObject json = new JSONObject();
                json.put("writeImg", innerJson);
                json.put("imgType", 1);

                String jsonStr = "json=" + json.toString();
                imgEl.attr("src", jsonStr);

                imgEl.attr("id", String.valueOf(subIndex));
                answerBuilder.append(imgEl.outerHtml());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        answerBuilder.append("&nbsp;");
        // 1.2 灰色占位图
        imgEl = new Element("img");
        try {
            JSONObject innerJson = new JSONObject();
            innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
            innerJson.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);
            innerJson.put("index", subIndex);
            innerJson.put("isJudge", false);

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 拼接空位标识
        answerBuilder.append("&nbsp;");

        // appendSBNbsp reads stuReply.length(), so the reply goes through replaceNull before use.
        stuReply = QTStringUtils.replaceNull(stuReply);
        if (questionSystemType == 2) {// 判断题
            try {
                imgEl = new Element("img");
                JSONObject innerJson = new JSONObject();
                innerJson.put("isJudge", true);
                if ("T".equals(stuReply)) {
                    innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
                } else if ("F".equals(stuReply)) {
                    innerJson.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
                }

                JSONObject json = new JSONObject();
                json.put("writeImg", innerJson);
                json.put("imgType", 2);

                String jsonStr = "json=" + json.toString();
                imgEl.attr("src", jsonStr);
                answerBuilder.append(imgEl.outerHtml());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            List<QTQuestionAnswer> answerFileList = questionEntity.getQuestionContent().getAnswerFileList();
            // Judgment questions skip this check; for the rest an empty answer list throws, and
            // get(subIndex) relies on the size check in formatSceneHtml.
            if (QTUtils.isListEmpty(answerFileList)) {
                IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量为0，题目有误。");
                AppMethodBeat.o(122609);
                throw exception;
            }
            QTQuestionAnswer answer = answerFileList.get(subIndex);
            String answerContent = answer.getAnswerContent();
            if (answer.getInputType() == 3) {// 手写输入
                String answerHtml = createAnswerHtml(answerContent, showAnswer, false);
                answerBuilder.append(answerHtml);
            } else {
                // 键盘输入
                if (isAllowChange) {
                    answerBuilder.append(createStuReplyHtml(stuReply));
                } else {
                    if (mIsShowSBNbsp) {
                        // 用空格占位，使学生作答与答案长度对齐
                        appendSBNbsp(answerBuilder, stuReply, answerContent);
                    } else {
                        answerBuilder.append(createStuReplyHtml(stuReply));
                    }
                }
            }
        }
        answerBuilder.append("&nbsp;");
        answerStr = answerBuilder.toString();
        AppMethodBeat.o(122609);
        return answerStr;
    }

    /**
     * Centres the student reply in the width of the correct answer, with the width counted in
     * characters of the answer's HTML. Images are removed and count as 4 characters each; any
     * remaining markup counts as well. Example: answer "abcdef" (6) and reply "ab" (2) give diff
     * 4, so two &nbsp; go on each side. A diff of 1 puts one on each side; an odd diff of 5 puts
     * two on each side. Equal lengths get two leading &nbsp;. A longer reply is cut to the answer
     * length minus one, plus "...": answer length 4 with reply "abcdefg" gives "abc...". An answer
     * of length 1 keeps one character. An empty answer with a non-empty reply appends nothing.
     * stuReply must not be null.
     */
    private void appendSBNbsp(StringBuilder answerBuilder, String stuReply, String answerContent) {
        AppMethodBeat.i(122629);
        answerContent = QTStringUtils.replaceNull(answerContent);
        int strLengthFilterImg = answerContent.length();
        // The parsed document is used only to measure the answer and to look for images and p
        // tags; the answer itself is never appended.
        Document document = Jsoup.parse(answerContent);
        Elements elements = document.select("img");
        // 去掉图片后计算长度，每张图片按4个字符计算
        if (elements != null && elements.size() > 0) {
            elements.remove();
            int size = elements.size() * 4;
            // With images present the length comes from the re-serialized body, which can differ
            // in length from the raw string.
            strLengthFilterImg = document.body().html().length() + size;
        }
        int diff = strLengthFilterImg - stuReply.length();
        String stuReplyHtml = createStuReplyHtml(stuReply);
        if (diff > 0) {
            String s;
            if (diff == 1) {
                s = "&nbsp;";
            } else {
                s = getSBNbsp(diff / 2);
            }

            // When the parsed answer holds a p element, the padding and reply are wrapped in a new
            // p element instead of being appended bare.
            Elements els = document.select("p");
            if (els != null && els.size() > 0) {
                Element xhp = new Element("p");
                xhp.append(s);
                xhp.append(stuReplyHtml).append(s);
                answerBuilder.append(xhp.outerHtml());
            } else {
                answerBuilder.append(s);
                answerBuilder.append(stuReplyHtml);
                answerBuilder.append(s);
            }
        } else if (diff < 0) {
            // 学生作答过长时截取
            String substring;
            if (strLengthFilterImg > 0) {
                // Records that this rebuild truncated a reply; isCanChangeTextHtml exposes it.
                mIsCanChangeTextHtml = true;
                substring = strLengthFilterImg == 1 ? stuReply.substring(0, strLengthFilterImg) + "..."
                        : stuReply.substring(0, strLengthFilterImg - 1) + "...";
                stuReplyHtml = createStuReplyHtml(substring);
                answerBuilder.append(stuReplyHtml);
            }
        } else {
            answerBuilder.append("&nbsp;&nbsp;");
            answerBuilder.append(stuReplyHtml);
        }
        AppMethodBeat.o(122629);
    }

    /**
     * 获取空格SB_Nbsp
     *
     * @param num 空格数量
     * @return 空格字符串
     */
    private String getSBNbsp(int num) {
        // Returns num copies of &nbsp; with no separators, so 3 gives "&nbsp;&nbsp;&nbsp;"; zero
        // or a negative count gives "".
        AppMethodBeat.i(122631);
        if (num <= 0) {
            AppMethodBeat.o(122631);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < num; i++) {
            sb.append("&nbsp;");
        }
        String s = sb.toString();
        AppMethodBeat.o(122631);
        return s;
    }

    /**
     * 全批全改：显示统计结果
     *
     * @param questionEntity 当前题目对象
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @param isDoing 是否可以点击选中
     * @return 答案位置的html
     */
    private String formatCorrectAll(QTQuestionEntity questionEntity, int parentIndex, int position, boolean isDoing) {
        // Shows the class-wide result for a slot: an image carrying the wrong-answer count of the
        // statistics entry at key position, then three &nbsp; and the answer when shown. With
        // isDoing the selected slot shows in progress (status 1) and the others finished (2);
        // without it every slot is finished. Judgment questions always get a changeable image,
        // others only with isDoing. An empty statistics array or missing entry, an empty answer
        // list or a null answer entry throws IllegalArgumentException.
        AppMethodBeat.i(122646);
        String answerStr;
        StringBuilder answerBuilder = new StringBuilder();
        // 根据position获取统计类数据
        SparseArray<QTStatisticsEntity> statisticsEntitySparse = questionEntity.getStatisticsDataSparse();
        if (!QTUtils.isSparseEmpty(statisticsEntitySparse)) {
            QTStatisticsEntity statisticsEntity = statisticsEntitySparse.get(position);
            if (statisticsEntity != null) {
                answerBuilder.append("&nbsp;");
                Element imgEl = new Element("img");
                try {
                    JSONObject innerJson = new JSONObject();
                    if (isDoing && position == questionEntity.getSelectedIndex()) {
                        innerJson.put("status", 1);// 0未完成，1正在做题，2已完成
                        innerJson.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
                    } else {
                        innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                        innerJson.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
                    }
                    int wrongAnswerCount = statisticsEntity.getWrongAnswerCount();
                    innerJson.put("questionIndex", parentIndex);
                    innerJson.put("index", position);
                    innerJson.put("wrongAnswerCount", wrongAnswerCount);
                    innerJson.put("isJudge", false);
                    if (questionEntity.getQuestionContent().getQuestionSystemType() == 2) {
                        innerJson.put("imgCanChange", true);
                    } else {
                        innerJson.put("imgCanChange", isDoing);
                    }

                    JSONObject json = new JSONObject();
                    json.put("writeImg", innerJson);
                    json.put("imgType", 2);
                    String jsonStr = "json=" + json.toString();
                    imgEl.attr("src", jsonStr);

                    answerBuilder.append(imgEl.outerHtml());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 拼接空位标识
                answerBuilder.append("&nbsp;&nbsp;&nbsp;");

                List<QTQuestionAnswer> answerFileList = questionEntity.getQuestionContent().getAnswerFileList();
                if (!QTUtils.isListEmpty(answerFileList)) {
                    QTQuestionAnswer questionAnswer = answerFileList.get(position);
                    if (questionAnswer != null) {
                        String answerHtml = createAnswerHtml(questionAnswer.getAnswerContent(),
                                mQTQuestion.isShowAnswer(),
                                questionEntity.getQuestionContent().getQuestionSystemType() == 2);
                        answerBuilder.append(answerHtml);
                        answerBuilder.append("&nbsp;");
                        answerStr = answerBuilder.toString();
                        AppMethodBeat.o(122646);
                        return answerStr;
                    }
                }
                IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量为0，题目有误。");
                AppMethodBeat.o(122646);
                throw exception;
            }
        }

        IllegalArgumentException exception = new IllegalArgumentException("题目统计数据集合为null，题目有误。");
        AppMethodBeat.o(122646);
        throw exception;
    }

    /**
     * 全批全改：结果展示界面;不能再次批改
     *
     * @param questionEntity 当前题目对象
     * @param parentIndex 父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatCorrectRevise(QTQuestion percussionQuestion, QTQuestionEntity questionEntity, int parentIndex, int position) {
        // A fixed gray square with status 2 and no imgCanChange, then the answer through
        // createAnswerHtml, which gives "" when answers are hidden and turns judgment answers into
        // their T/F words; an empty answer list throws IllegalArgumentException.
        AppMethodBeat.i(122657);
        String answerStr;
        StringBuilder answerBuilder = new StringBuilder();
        answerBuilder.append("&nbsp;");
        Element imgEl = new Element("img");
        try {
            JSONObject innerJson = new JSONObject();
            innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
            innerJson.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);
            innerJson.put("index", position);
            innerJson.put("isJudge", false);

            JSONObject json = new JSONObject();
            json.put("writeImg", innerJson);
            json.put("imgType", 2);

            String jsonStr = "json=" + json.toString();
            imgEl.attr("src", jsonStr);
            answerBuilder.append(imgEl.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 拼接空位标识
        answerBuilder.append("&nbsp;");

        List<QTQuestionAnswer> answerFileList = questionEntity.getQuestionContent().getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            IllegalArgumentException exception = new IllegalArgumentException("题目正确答案数量为0，题目有误。");
            AppMethodBeat.o(122657);
            throw exception;
        }

        QTQuestionAnswer questionAnswer = answerFileList.get(position);
        String answerContent = questionAnswer.getAnswerContent();
        String answerHtml = createAnswerHtml(answerContent,
                mQTQuestion.isShowAnswer(),
                questionEntity.getQuestionContent().getQuestionSystemType() == 2);
        answerBuilder.append(answerHtml);
        answerBuilder.append("&nbsp;");
        answerStr = answerBuilder.toString();
        AppMethodBeat.o(122657);
        return answerStr;
    }


    /**
     * 优展场景
     *
     * @param questionEntity 当前题目对象
     * @param questionCount 当前父题索引
     * @param position 当条目数据索引
     * @return 答案位置的html
     */
    private String formatExcellentShow(QTQuestionEntity questionEntity, boolean showAnswer, int questionCount, int position) {
        // The same layout as formatCorrectRevise, gray square then answer, but the show-answer
        // flag comes from the caller and no T/F conversion is applied; an empty list or a null
        // entry throws IllegalArgumentException.
        AppMethodBeat.i(122704);
        List<QTQuestionAnswer> answerFileList = questionEntity.getQuestionContent().getAnswerFileList();
        if (!QTUtils.isListEmpty(answerFileList)) {
            QTQuestionAnswer questionAnswer = answerFileList.get(position);
            if (questionAnswer != null) {
                StringBuilder answerBuilder = new StringBuilder();
                answerBuilder.append("&nbsp;");
                Element imgEl = new Element("img");
                try {
                    JSONObject innerJson = new JSONObject();
                    innerJson.put("status", 2);// 0未完成，1正在做题，2已完成
                    innerJson.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);
                    innerJson.put("index", position);
                    innerJson.put("isJudge", false);

                    JSONObject json = new JSONObject();
                    json.put("writeImg", innerJson);
                    json.put("imgType", 2);


                    String jsonStr = "json=" + json.toString();
                    imgEl.attr("src", jsonStr);
                    answerBuilder.append(imgEl.outerHtml());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                answerBuilder.append("&nbsp;");
                String answerHtml = createAnswerHtml(questionAnswer.getAnswerContent(), showAnswer, false);
                answerBuilder.append(answerHtml);
                answerBuilder.append("&nbsp;");
                String answerStr = answerBuilder.toString();
                AppMethodBeat.o(122704);
                return answerStr;
            }
        }

        IllegalArgumentException exception = new IllegalArgumentException("优展场景题目答案内容封装错误!!!");
        AppMethodBeat.o(122704);
        throw exception;
    }

    /**
     * Returns "" when answers are hidden, whatever the content. For judgment answers "T" in either
     * case becomes 正确 and any other value becomes 错误, so "t" gives 正确 and "F" or "" gives 错误. The
     * text is then handled like formatAnswerContent: red formula images, the red answer style
     * appended to every span, and one xhanswer wrapper.
     */
    private String createAnswerHtml(String answer, boolean showAnswer, boolean isJudge) {
        AppMethodBeat.i(122713);
        if (!showAnswer) {
            String answerHtml = "";
            AppMethodBeat.o(122713);
            return answerHtml;
        }

        answer = QTStringUtils.replaceNull(answer);
        if (isJudge) {
            if ("T".equalsIgnoreCase(answer)) {
                answer = "正确";
            } else {
                answer = "错误";
            }
        }
        Document document = Jsoup.parse(answer);
        replaceFormulaToImg(Color.RED, document);
        // 处理span，设置style
        Elements els = document.select(SPAN);
        if (els != null && els.size() > 0) {
            for (int i = 0; i < els.size(); i++) {
                Element el = els.get(i);
                String style = el.attr(STYLE);
                if (TextUtils.isEmpty(style)) {
                    el.attr(STYLE, getAnswerContentStyle());
                } else {
                    el.attr(STYLE, style.concat(getAnswerContentStyle()));
                }
            }
        }
        Element answerEl = new Element("xhanswer");
        answerEl.attr(STYLE, getAnswerContentStyle());
        answerEl.append(document.body().html());
        String answerHtml = answerEl.outerHtml();
        AppMethodBeat.o(122713);
        return answerHtml;
    }

    /**
     * Null or empty replies give ""; otherwise the reply, after QTUtils.delHTMLTag, goes into an
     * xhfont with the blue reply style at the shared text size.
     */
    private String createStuReplyHtml(String stuReply) {
        AppMethodBeat.i(122715);
        if (!TextUtils.isEmpty(stuReply)) {
            Element el = new Element("xhfont");
            el.attr(STYLE, getStuReplyStyle());
            el.append(QTUtils.delHTMLTag(stuReply));
            String stuReplyHtml = el.outerHtml();
            AppMethodBeat.o(122715);
            return stuReplyHtml;
        }
        AppMethodBeat.o(122715);
        return "";
    }

    /**
     * 将p标签替换为带样式的xhp标签，没有p标签时整体使用xhp包裹
     *
     * @param document 文档
     * @param style 样式
     * @return html
     */
    private static String formatCustomPTagHtml(Document document, String style) {
        AppMethodBeat.i(122717);
        if (document == null) {
            AppMethodBeat.o(122717);
            return "";
        }
        Elements elements = document.select("p");

        if (elements == null || elements.size() <= 0) {
            Element xhp = new Element("xhp");
            xhp.attr(STYLE, style);
            xhp.append(document.body().html());
            String htmlStr = xhp.outerHtml();
            AppMethodBeat.o(122717);
            return htmlStr;
        }

        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);

            String tag = "xhp";
            Element p = new Element(tag);
            p.attr(STYLE, style);
            // Attributes of the replaced p are not carried over; only its inner HTML moves into
            // the new element, which has the given style and nothing else.
            p.append(element.html());
            // 使用xhp包裹后替换原来的p标签内容
            element.replaceWith(p);
        }
        // Returns the body HTML after replacement, with no outer wrapper, unlike the branch for a
        // body without p tags.
        String htmlStr = document.body().html();
        AppMethodBeat.o(122717);
        return htmlStr;
    }

    /**
     * Uses the shared sTextSize, so formula images match the stem size of the last formatted
     * question.
     */
    private static void replaceFormulaToImg(int textColor, Document document) {
        AppMethodBeat.i(122722);
        replaceFormulaToImg(textColor, sTextSize, document);
        AppMethodBeat.o(122722);
    }

    /**
     * Replaces each mathquill-embedded-latex element with an img pointing at a PNG in
     * QTUtils.MATH_CACHE_DIR, and renders the PNG only when that file is missing or empty.
     * Html.fromHtml turns the inner HTML into plain text, so entities such as &amp; become plain
     * characters before parsing. Empty text, or a directory that cannot be created, leaves the
     * element in place.
     */
    private static void replaceFormulaToImg(int textColor, int textSize, Document document) {
        AppMethodBeat.i(122733);
        // 公式转图片
        Elements classes = document.getElementsByClass("mathquill-embedded-latex");
        for (int i = 0; i < classes.size(); i++) {
            Element e = classes.get(i);
            String html = e.html();
            String latex = Html.fromHtml(html).toString();
            if (TextUtils.isEmpty(latex))
                continue;
            // The file name hashes latex, colour and size joined as text, so one formula in red
            // and in black gives two files: with latex "x^2", Color.RED (-65536) and size 19 the
            // hashed string is "x^2-6553619".
            String key = XHEncryptUtil.encryptMD5ToString(latex + textColor + textSize);
            String path = QTUtils.MATH_CACHE_DIR + key;
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                boolean mkdirs = parentFile.mkdirs();
                if (!mkdirs)
                    continue;
            }
            // 无图片文件则生成图片文件
            if (!file.exists() || file.length() <= 0) {
                FileOutputStream fos = null;
                try {
                    long startTime = System.currentTimeMillis();
                    Bitmap bitmap = getBitmap(latex, textColor, textSize);
                    long endTime = System.currentTimeMillis();
                    if (QTUtils.IS_DEBUG) QTLogUtils.i(TAG, "公式图片已经保存;" + "getBitmap()共耗时 >>> " + (endTime - startTime) + "毫秒");
                    fos = new FileOutputStream(path);
                    // PNG is lossless, so the quality argument 90 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            Element img = new Element("img");
            img.attr("src", path);
            e.replaceWith(img);
        }
        AppMethodBeat.o(122733);
    }

    /**
     * Lays out the LaTeX with a partial parse, paints it onto a transparent ARGB_4444 bitmap sized
     * to the icon plus an inset of 5 on every side, and returns the bitmap. The colour is set on
     * the library's shared paint and left there, so it stays in effect for later drawing through
     * that paint. textSize arrives in px and is converted back to sp for the builder.
     */
    private static Bitmap getBitmap(String latex, int textColor, int textSize) {
        AppMethodBeat.i(122738);
        TeXFormula tf = TeXFormula.getPartialTeXFormula(latex);
        AjLatexMath.getPaint().setColor(textColor);
        TeXIcon builder = tf.new TeXIconBuilder()
                .setStyle(0)
                .setSize(XHDensityUtil.px2sp(textSize))
                .setWidth(9, 100.0F, 0)
                .setIsMaxWidth(true)
                .setInterLineSpacing(2, 5f)
                .build();

        // 设置内容和边框的边距
        builder.setInsets(new Insets(5, 5, 5, 5));
        // 生成图片
        Bitmap image = Bitmap.createBitmap(builder.getIconWidth(),
                builder.getIconHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        // 透明背景
        canvas.drawColor(Color.TRANSPARENT);
        builder.paintIcon(canvas, 0, 0);
        AppMethodBeat.o(122738);
        return image;
    }

    /**
     * 格式化解析
     *
     * @param explainContent 解析内容
     * @return {@link String}
     */
    public static String formatExplainContent(String explainContent) {
        // Delegates with orange #ff7f00 at size 16.
        AppMethodBeat.i(122741);
        String s = formatExplainContent(explainContent, "#ff7f00", 16);
        AppMethodBeat.o(122741);
        return s;
    }

    /**
     * 格式化解析
     *
     * @param explainContent 解析内容
     * @param color 解析的默认颜色
     * @param textSize 字体大小
     * @return {@link String}
     */
    public static String formatExplainContent(String explainContent, String color, int textSize) {
        // Unlike the stem path it uses the given colour and size instead of sTextSize for both the
        // styles and the formula images, so its output does not depend on the last formatted
        // question. Empty input returns "", and an unparsable colour returns the fixed message
        // 错误的十六进制颜色值 in place of formatted HTML.
        AppMethodBeat.i(122742);
        if (TextUtils.isEmpty(explainContent)) {
            AppMethodBeat.o(122742);
            return "";
        }
        int convertColor = 0;
        try {
            convertColor = Color.parseColor(color);
        } catch (Exception e) {
            if (QTUtils.IS_DEBUG) QTLogUtils.e(TAG, e.getMessage());
            String s = "错误的十六进制颜色值";
            AppMethodBeat.o(122742);
            return s;
        }

        Document document = Jsoup.parseBodyFragment(explainContent);
        // 公式转图片
        replaceFormulaToImg(convertColor, textSize, document);

        // textSize is written as px here and passed to getBitmap, which also takes px, so text and
        // formulas share one pixel size.
        String style = "color:" + color + ";font-size:" + textSize + "px;";

        // 处理span，设置style
        Elements els = document.select(SPAN);
        if (els != null && els.size() > 0) {
            for (int i = 0; i < els.size(); i++) {
                Element el = els.get(i);
                String elStyle = el.attr(STYLE);
                if (TextUtils.isEmpty(elStyle)) {
                    el.attr(STYLE, style);
                } else {
                    el.attr(STYLE, elStyle.concat(style));
                }
            }
        }
        // Spans and the xhp elements that replace p tags get the same style string.
        explainContent = formatCustomPTagHtml(document, style);
        AppMethodBeat.o(122742);
        return explainContent;
    }

    /**
     * Red answer style at the shared text size; the reply and stem styles below differ only in
     * colour, blue for replies and dark gray for the stem.
     */
    private static String getAnswerContentStyle() {
        AppMethodBeat.i(122744);
        String style = "color:#f23d3d;font-size:" + sTextSize + "px;";
        AppMethodBeat.o(122744);
        return style;
    }

    private static String getStuReplyStyle() {
        AppMethodBeat.i(122747);
        String style = "color:#3f80ea;font-size:" + sTextSize + "px;";
        AppMethodBeat.o(122747);
        return style;
    }

    private static String getStemContentStyle() {
        AppMethodBeat.i(122751);
        String style = "color:#333333;font-size:" + sTextSize + "px;";
        AppMethodBeat.o(122751);
        return style;
    }
}
