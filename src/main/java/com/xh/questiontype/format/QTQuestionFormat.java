/*
 * Turns a question's stem HTML into rich-text markup for a custom renderer, replacing each
 * answer-tag pair with a blank built from custom tags (xhtextarea, xhstu, xhanswer, xhtcc, xhts,
 * xhclick) and img tags whose src is "json=" plus a JSON object. preFormatQuestion stores the
 * display text size in the static sTextSize, which every style helper in the class reads.
 * getFormatStemContent then calls formatQuestionContent, which walks the stem pair by pair and
 * asks formatSceneHtml for each blank. formatSceneHtml picks a builder from the scene type, and
 * the builder then branches on system type and input type. Sentence-break questions (system type
 * 10) take a separate path through formatSectionHtml, which puts a clickable separator after every
 * character. Click-translate tags are turned into bold xhclick elements, and their translations
 * are kept for getClickTranslateContent.
 */
package com.xh.questiontype.format;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.synevia.format.IQTQuestionContent;
import com.synevia.format.impl.QTQuestionFormatBase;
import com.synevia.format.impl.QTQuestionFormatUtils;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTQuestionContentKeyword;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTRichTextUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 题目内容富文本格式化类
 */
public class QTQuestionFormat<Q extends QTQuestion> extends QTQuestionFormatClientBase<Q> {

    /**
     * 题干内容颜色rgb
     */
    public static final String STEM_CONTENT_COLOR_STR = "#333333";

    /**
     * 正确答案内容颜色rgb
     */
    public static final String ANSWER_CONTENT_COLOR_STR = "#f23d3d";

    /**
     * 学生作答内容颜色rgb
     */
    public static final String STUDENT_REPLY_COLOR_STR = "#3f80ea";

    /**
     * 日志打印标签TAG
     */
    private static final String TAG = QTQuestionFormat.class.getSimpleName();

    /**
     * 统一设置格式化后内容文本大小(单位px)
     */
    private static int sTextSize = 19;

    /**
     * 点译翻译内容集合
     */
    private SparseArray<String> mClickTranslateSparse;

    /**
     * 是否显示完整题干内容 true:显示完整题干内容,false:不显示完整题干内容
     */
    private boolean mIsShowFullStem;

    /**
     * 获取点译翻译内容
     *
     * @return 点译翻译内容
     */
    public String getClickTranslateContent(int position) {
        // Returns "" for a negative position and before formatClickTranslate has filled the map.
        // Keys follow the order of translate tags in the stem, so a missing key also gives ""
        // through the SparseArray default value.
        if (mClickTranslateSparse == null || position < 0) {
            return "";
        }

        return mClickTranslateSparse.get(position, "");
    }

    /**
     * 格式化题目内容前准备
     *
     * @param question 格式化题目对象
     */
    @Override
    protected void preFormatQuestion(Q question) {
        // sTextSize is static, so the size set here applies to every instance and to public static
        // helpers such as formatAnswerContent until the next question is prepared. It stays at 19
        // until the first preparation. The value is converted from sp to px because getStyleStr
        // writes it with a px unit.
        super.preFormatQuestion(question);
        if (mQTQuestion != null) {
            //统一设置格式化后内容文本大小
            sTextSize = DensityUtil.sp2px(mQTQuestion.getTextSize());
        }
    }

    /**
     * Keeps the tag as span below API 23, as the comment says. From API 23 on, replaceElement
     * swaps the span for an xhspan that carries all other attributes and has attrName set to
     * style.
     */
    @Override
    protected void processSpanElement(Element span, String attrName, String style) {
        //只处理api23及以上,api23以下标签不替换
        if (QTUtils.IS_SDK_UP_M) {
            replaceElement(span, "xhspan", attrName, style);
        } else {
            super.processSpanElement(span, attrName, style);
        }
    }

    /**
     * 校验正确答案列表answerFileList字段是否正确
     */
    @Override
    protected void verifyAnswerFileList(IQTQuestionContent questionContent) {
        // The answer list is read from mQTQuestionEntity and not from the parameter, which only
        // supplies the system type. Any failed check throws IllegalArgumentException at once, so
        // one bad answer rejects the whole question. The checks are: a non-empty list, an
        // inputType in {1,2,3,5,6}, inputType 6 for system type 23, and a non-empty answerContent.
        QTQuestionContent qTQuestionContent = mQTQuestionEntity.getQuestionContent();
        List<QTQuestionAnswer> answerFileList = qTQuestionContent.getAnswerFileList();
        if (QTQuestionFormatUtils.isListEmpty(answerFileList)) {
            throw new IllegalArgumentException("正确答案列表字段封装有误,answerFileList不能为空!!!");
        }

        //校验正确答案字段inputType、answerContent合规性
        for (QTQuestionAnswer questionAnswer : answerFileList) {
            int inputType = questionAnswer.getInputType();
            if (inputType != 1 && inputType != 2
                    && inputType != 3 && inputType != 5
                    && inputType != 6) {
                throw new IllegalArgumentException("正确答案输入方式字段inputType封装有误!!!");
            }

            // For system type 4, reviseObjQuestionAnswer rewrites the answer before the
            // empty-content check, so that check and verifySpanStyle both see the rewritten
            // content.
            int systemType = questionContent.getQuestionSystemType();
            //对正确答案内容字段进行重新封装
            if (systemType == 4) {
                QTQuestionUtils.reviseObjQuestionAnswer(questionAnswer);
            }
            //字词听写题输入方式只能为输入汉字模式
            if (systemType == 23 && inputType != 6) {
                throw new IllegalArgumentException("字词听写题输入方式封装有误!输入方式只能为INPUT_CHINESE_CHARACTER!!!");
            }

            String answerContent = questionAnswer.getAnswerContent();
            // An answer whose content is empty after the type-4 rewrite is rejected even when its
            // inputType is valid.
            if (QTQuestionFormatUtils.isStrEmpty(answerContent)) {
                throw new IllegalArgumentException("正确答案内容字段封装有误,answerContent不能为空!!!");
            }

            //校验answerContent中span标签内容正确性
            verifySpanStyle(answerContent);
        }
    }

    /**
     * 格式化题目接口：根据不同的题目类型进行匹配，将原始数据格式化为需要的数据
     *
     * @return CharSequence 格式化后的答案内容
     */
    @Override
    public CharSequence getFormatStemContent() {
        //内容为空或题目为空或题目实体为空,返回父类方法内容
        if (QTQuestionFormatUtils.isStrEmpty(mStemContent) || mQTQuestion == null || mQTQuestionEntity == null) {
            // Falls back to the base class when any input the formatter needs is absent, so
            // formatQuestionContent can assume stem content, question and entity are all non-null.
            return super.getFormatStemContent();
        }

        // The timing is logged only in debug builds. The result is also kept in
        // mFormatQuestionContent, so it stays available after this call returns.
        long startTime = System.currentTimeMillis();
        mFormatQuestionContent = formatQuestionContent();
        long endTime = System.currentTimeMillis();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "formatQuestionContent() 总耗时 = [" + (endTime - startTime) + "毫秒]");
        }

        return mFormatQuestionContent;
    }

    /**
     * 根据不同的题目类型进行匹配，将原始数据格式化为需要的数据
     *
     * @return 格式化后的题目内容
     */
    private String formatQuestionContent() {
        // stemContent is a working copy that the loop shortens after each answer pair. Outside the
        // sentence-break path it is first replaced by the HTML of the processed document.
        String stemContent = mStemContent;

        QTQuestionContent questionContent = mQTQuestionEntity.getQuestionContent();
        int systemType = questionContent.getQuestionSystemType();
        //断句题单独处理
        boolean isSection = systemType == 10;
        StringBuilder selectionAnswer = null;
        if (isSection) {
            String sourceAnswer = questionContent.getSectionOriginContent();//断句题完整内容
            //是否存在正确答案内容
            boolean isHaveAnswer = !QTQuestionFormatUtils.isStrEmpty(questionContent.getSectionAnswerContent())
                    && !QTQuestionFormatUtils.isStrEmpty(sourceAnswer);

            //存在答案则说明完整内容已经创建,直接返回
            if (isHaveAnswer) {
                // Both saved strings are written at the end of a first full run. Later calls
                // therefore skip the answer-tag loop and only redraw the separators from the saved
                // plain text.
                return formatSectionHtml(sourceAnswer);
            }
            selectionAnswer = new StringBuilder();
        } else {
            //题干内容格式化对象为空,返回父类格式化内容
            if (mDocument == null) {
                // Without a parsed document there is nothing to convert, so the base formatting is
                // returned as a String.
                return super.getFormatStemContent().toString();
            }

            //公式转换
            if (mQTQuestion.getSceneType() == 6 && !TextUtils.isEmpty(QTQuestionContentKeyword.getInstance().getKeyword())) {
                //带关键字的公式转换
                QTRichTextUtils.replaceFormulaToImgWithKeyword(QTQuestionContentKeyword.getInstance().getKeyword(), sTextSize, mDocument);
                //关键字形式标签内容替换原有内容
                stemContent = QTRichTextUtils.formatKeywordWithTag(formatCustomPTagHtml(mDocument, getStemContentStyle()),
                        QTQuestionContentKeyword.getInstance().getKeyword(), sTextSize);
            } else {
                //默认转换为黑色公式图片
                replaceFormulaToBlackImg(mDocument);
                // formatCustomPTagHtml changes mDocument in place, turning every p into xhp with
                // the stem style appended, and then returns the body's inner HTML.
                stemContent = formatCustomPTagHtml(mDocument, getStemContentStyle());
            }

            //保存题干中答案图片信息
            initStemAnswerImg(mDocument);
        }

        //系统类型22的题目需要传入answer标签内的内容
        boolean isSpecialType = systemType == 22;
        // Each pass handles the first start/end answer match left in stemContent. The loop stops
        // when no start is found or when the end does not come after the start. For example,
        // A[start]x[end]B[start]y[end]C becomes "A" + blank 0 + "B" + blank 1 + "C".
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        StringBuilder stringBuilder = new StringBuilder();
        QTQuestionFormatBase.QTMatchResult indexStart = getMatchIndex(stemContent, PATTERN_ANSWER_START);
        QTQuestionFormatBase.QTMatchResult indexEnd = getMatchIndex(stemContent, PATTERN_ANSWER_END);
        int answerIndex = 0;
        while (indexStart.getStart() >= 0 && indexEnd.getStart() > indexStart.getStart()) {

            String subStemContent = stemContent.substring(0, indexStart.getStart());
            stringBuilder.append(subStemContent);

            String theFirstAnswerContent = null;
            if (isSpecialType) {
                // Only system type 22 passes on the text between the tags. For every other type,
                // answerContent reaches the scene builders as null.
                theFirstAnswerContent = stemContent.substring(indexStart.getEnd(), indexEnd.getStart());
            }

            if (isSection) {
                // sectionIndex is the index of the last plain-text character before the mark. For
                // "ab[start][end]cd" with answer "，" the builder holds "ab", so the index is 1 and
                // the break follows 'b'. selectionAnswer becomes "ab，". There are no blanks on
                // this path, so the index matches positions in the saved origin text.
                // answerFileList must have an entry for every mark, or List.get throws.
                QTQuestionAnswer qTQuestionAnswer = answerFileList.get(answerIndex);
                qTQuestionAnswer.setSectionIndex(stringBuilder.length() - 1);
                selectionAnswer.append(subStemContent).append(qTQuestionAnswer.getAnswerContent());
            } else {
                // answerIndex pairs the n-th answer tag with answerFileList entry n.
                // formatSceneHtml throws when the list is shorter than the number of tags.
                stringBuilder.append(formatSceneHtml(mQTQuestionEntity, answerIndex, theFirstAnswerContent));
            }

            //继续查询匹配下一个坐标
            answerIndex++;

            // Match offsets are relative to the string they were found in, so the remainder is cut
            // just past the end match before searching again.
            stemContent = stemContent.substring(indexEnd.getEnd());
            indexStart = getMatchIndex(stemContent, PATTERN_ANSWER_START);
            indexEnd = getMatchIndex(stemContent, PATTERN_ANSWER_END);
        }

        // Text after the last answer pair, or the whole stem if there was no pair, is kept as it
        // is.
        stringBuilder.append(stemContent);

        //选择题题干额外添加答案内容
        if (systemType == 1) {
            // For choice questions (type 1), formatChoiceAnswer appends the answers after the
            // stem. It returns "" when answers are hidden or the scene does not need them.
            stringBuilder.append(formatChoiceAnswer(answerFileList));
        }

        String sResultStr = stringBuilder.toString();

        // 断句题单独处理
        if (isSection) {
            // The answer text gets its tail appended so it matches the full stem. The tag-free
            // text becomes the saved origin, which the early return at the top reads on the next
            // call.
            questionContent.setSectionAnswerContent(selectionAnswer.append(stemContent).toString());
            questionContent.setSectionOriginContent(sResultStr);
            return formatSectionHtml(sResultStr);
        }

        return sResultStr;
    }

    /**
     * 根据场景类型转换自定义html标签内容
     *
     * @param questionEntity 题目内容对象
     * @param index          答案索引
     * @param answerContent  answer标签内的内容
     * @return 自定义标签内容
     */
    private String formatSceneHtml(QTQuestionEntity questionEntity, int index, String answerContent) {
        // The size check turns a tag/answer count mismatch into an explicit error. Scene types
        // with no case, such as 13, yield "", so their blanks show nothing at all.
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent.getAnswerFileList().size() <= index) {
            throw new IllegalArgumentException("题目答案数量与题干内容中answer标签数量不一致;" +
                    "请检查题目是否正确!");
        }

        //转换html文件中自定义标签内容
        String sResultStr = "";
        switch (((QTQuestion) mQuestion).getSceneType()) {
            case 0:
                sResultStr = formatBrowse(questionEntity, index, answerContent);
                break;
            case 1:
                sResultStr = formatDoing(questionEntity, index, answerContent);
                break;
            case 2:
                sResultStr = formatProofread(questionEntity, index);
                break;
            case 3:
                sResultStr = formatRevise(questionEntity, index, answerContent);
                break;
            case 4:
            case 5:
            case 9:
                // Scenes 4, 5 and 9 share formatFinish with self-correction off. Scene 7 differs
                // only in passing true, which lets keyboard proofread marks be changed.
                sResultStr = formatFinish(questionEntity, index, answerContent, false);
                break;
            //题库场景,直接显示正确答案内容
            case 6:
                sResultStr = formatQuestionBankAnswer(questionContent.getAnswerFileList().get(index),
                        questionContent.getQuestionSystemType(), answerContent);
                break;
            case 7:
                sResultStr = formatFinish(questionEntity, index, answerContent, true);
                break;
            case 8:
                // Scenes 8 and 11 require non-empty statistics and throw before building. Scene 10
                // requires reviseStatisticsData instead, and scene 12 checks nothing. The three
                // booleans passed on are isDoing, canChangeSingle and isShowProofreadRed.
                verifyStatisticsDataList(questionEntity);
                sResultStr = formatCorrectAll(questionEntity, index, false, true, true);
                break;
            case 10:
                //reviseStatisticsData为必传数据
                if (mQTQuestionEntity.getReviseStatisticsData() == null) {
                    throw new IllegalArgumentException("题目内容字段封装有误,在总批订场景中reviseStatisticsData为必传数据!!!");
                }

                sResultStr = formatCorrectAll(questionEntity, index, false, false, false);
                break;
            case 11:
                verifyStatisticsDataList(questionEntity);
                sResultStr = formatCorrectAll(questionEntity, index, true, true, true);
                break;
            case 12:
                sResultStr = formatCorrectAll(questionEntity, index, false, false, false);
                break;
            case 14:
                sResultStr = formatExcellentShow(questionEntity, index);
                break;
            default:
                break;
        }

        return sResultStr;
    }

    /**
     * 渲染题库答案内容
     *
     * @param answer       正确答案对象
     * @param systemType   题目系统类型
     * @param originAnswer answer标签内的内容
     * @return 答案html内容
     */
    private String formatQuestionBankAnswer(QTQuestionAnswer answer, int systemType, String originAnswer) {
        // A missing answer object becomes null content, which createAnswerHtml maps through
        // replaceNull. The blank is wrapped in one appendNbsp unit on each side.
        String answerContent = null;
        if (answer != null) {
            answerContent = answer.getAnswerContent();
        }

        StringBuilder stringBuilder = new StringBuilder();
        QTNbspUtils.appendNbsp(stringBuilder);

        String answerHtml = createAnswerHtml(answerContent, systemType == 2);
        // createAnswerHtml returns "" only when answers are hidden, because formatAnswerContent
        // always returns an xhanswer element. For system types 3, 4 and 5 with hidden answers, a
        // grey, non-clickable text area sized from the answer keeps the blank visible. Other types
        // show only the spaces.
        if (TextUtils.isEmpty(answerHtml) && (systemType == 4
                || systemType == 3
                || systemType == 5)) {
            Element textArea = new Element("xhtextarea");
            textArea.attr("text_area_can_click", String.valueOf(false));
            // The width is rounded to a whole number, so the attribute holds an integer string.
            textArea.attr("text_area_width", String.valueOf(Math.round(QTNbspUtils.getTextAreaWidthWithAnswer(answerContent)))); //宽度
            textArea.attr("text_area_color", String.valueOf(Color.GRAY)); //灰色

            stringBuilder.append(textArea.outerHtml());
        } else {
            stringBuilder.append(answerHtml);
        }

        QTNbspUtils.appendNbsp(stringBuilder);

        return stringBuilder.toString();
    }

    /**
     * 创建答案html内容
     *
     * @param answerContent 答案内容
     * @param isTrueOrFalse 是否为判断题
     * @return 答案html内容,不显示答案时为空字符串
     */
    private String createAnswerHtml(String answerContent, boolean isTrueOrFalse) {
        //不显示答案,直接返回
        if (!mQTQuestion.isShowAnswer()) {
            // Hidden answers give "", and callers append it without checking.
            return "";
        }

        // replaceNull is applied so the true/false comparison and the HTML parse never get null.
        String content = QTStringUtils.replaceNull(answerContent);

        // For true/false answers, only "T" in any case (so "t" as well) becomes 正确. Every other
        // value, including empty, becomes 错误.
        if (isTrueOrFalse) {
            if ("T".equalsIgnoreCase(content)) {
                content = "正确";
            } else {
                content = "错误";
            }
        }

        return formatAnswerContent(content);
    }

    /**
     * An empty reply gives "" and no element. Otherwise the reply goes through
     * TextViewHtmlFormat.formatStuReply and is wrapped in xhstu with the blue student-reply style
     * at sTextSize.
     */
    private String createStuReplyHtml(int index, String stuReply) {
        String reuslt = "";
        if (!TextUtils.isEmpty(stuReply)) {
            Element answerSpan = new Element("xhstu");
            answerSpan.attr("style", getStuReplyStyle());
            stuReply = TextViewHtmlFormat.formatStuReply(stuReply);
            answerSpan.append(stuReply);
            reuslt = answerSpan.outerHtml();
        }

        return reuslt;
    }

    /**
     * 格式化阅读模板
     *
     * @param position      答案索引
     * @param answerContent answer标签内的内容
     * @return 自定义标签内容
     */
    private String formatBrowse(QTQuestionEntity questionEntity, int position, String answerContent) {
        // True/false questions (system type 2) always get the two judge images, whatever their
        // input type. Other types branch on input type. Input type 1, which verifyAnswerFileList
        // accepts, throws here. Spell blanks are passed isActive false, so they are not active in
        // browse mode.
        String customLabel = "";
        QTQuestionContent questionContent = questionEntity.getQuestionContent();

        int systemType = questionContent.getQuestionSystemType();
        if (systemType == 2) {
            customLabel = formatJudgeBrowse(questionEntity, position);
        } else {
            int inputType = questionContent.getAnswerFileList().get(position).getInputType();
            switch (inputType) {
                case 3:
                    customLabel = formatWriteBrowse(questionEntity, position);
                    break;
                case 2:
                    customLabel = formatKeyboardBrowse(questionEntity, position);
                    break;
                case 6:
                    customLabel = formatSpell(questionEntity, position, answerContent, "xhtcc",
                            QTConstants.PenColor.BLUE, false);
                    break;
                case 5:
                    customLabel = formatSpell(questionEntity, position, answerContent, "xhts",
                            QTConstants.PenColor.BLUE, false);
                    break;
                default:
                    throw new IllegalArgumentException("题目答案输入模式有问题，题目有误。");
            }
        }
        return customLabel;
    }

    /**
     * 格式化判断题阅读模式
     *
     * @param position 答案索引
     * @return 自定义标签内容
     */
    private String formatJudgeBrowse(QTQuestionEntity questionEntity, int position) {
        //默认学生不存在作答信息
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        String stuReply = "";
        if (resultData != null) {
            stuReply = resultData.getStuReply();
        }

        StringBuilder judgeSb = new StringBuilder();
        QTNbspUtils.appendNbsp(judgeSb);
        //插入判断题对号
        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("isJudge", true);
            // The match is exact and case-sensitive, unlike createAnswerHtml: only "T" selects the
            // tick image and only "F" selects the cross image.
            if ("T".equals(stuReply)) {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
            } else {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_default);
            }

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            // The renderer reads img src of the form json={"writeImg":{...},"imgType":2}. If the
            // JSON fails to build, the stack trace is printed and this image is left out while the
            // spaces remain.
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            judgeSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QTNbspUtils.appendNbsp(judgeSb);
        //插入判断题错号
        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("isJudge", true);
            if ("F".equals(stuReply)) {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
            } else {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_default);
            }
            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            judgeSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QTNbspUtils.appendNbsp(judgeSb);

        return judgeSb.toString();
    }

    /**
     * 格式化键盘输入阅读模式
     *
     * @param position 答案索引
     * @return 自定义标签内容
     */
    private String formatKeyboardBrowse(QTQuestionEntity questionEntity, int position) {
        // Layout: space, grey numbered square, space, then either the student's reply or a grey
        // non-clickable text area, then space.
        StringBuilder answerSb = new StringBuilder();
        QTNbspUtils.appendNbsp(answerSb);

        formatSquareIndex(answerSb, position);

        QTNbspUtils.appendNbsp(answerSb);

        //默认学生不存在作答信息
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        String stuReply = "";
        if (resultData != null) {
            stuReply = resultData.getStuReply();
        }

        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        if (!TextUtils.isEmpty(stuReply)) {
            //学生作答内容html标签
            answerSb.append(createStuReplyHtml(position, !mIsShowFullStem
                    ? QTNbspUtils.getStuReplyByAnswerAndStemProofreadImg(answer.getAnswerContent(), stuReply)
                    : stuReply));
        } else {
            Element stuTextArea = new Element("xhtextarea");
            stuTextArea.attr("text_area_can_click", String.valueOf(false));
            stuTextArea.attr("index", String.valueOf(position)); //index
            // The empty text area is sized from the correct answer, so an unanswered blank takes
            // roughly the width the answer would.
            stuTextArea.attr("text_area_width", String.valueOf(QTNbspUtils.getTextAreaWidthByAnswerAndStemProofreadImg(answer.getAnswerContent())));
            stuTextArea.attr("text_area_color", String.valueOf(Color.GRAY)); //灰色

            answerSb.append(stuTextArea.outerHtml());
        }

        QTNbspUtils.appendNbsp(answerSb);

        return answerSb.toString();
    }

    /**
     * 格式化硬笔书写阅读模式
     *
     * @param position 答案索引
     * @return 自定义标签内容
     */
    private String formatWriteBrowse(QTQuestionEntity questionEntity, int position) {

        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        String stuReply = "";
        if (resultData != null) {
            stuReply = resultData.getStuReply();
        }


        // A reply made only of whitespace counts as unanswered and gets the undo background
        // (status 0). A non-blank reply gets the finished background (status 2).
        boolean isAnswered = stuReply == null ? false : !TextUtils.isEmpty(stuReply.trim());
        StringBuilder answerSb = new StringBuilder();

        QTNbspUtils.appendNbsp(answerSb);

        Element writeImgSpan = new Element("img");
        try {
            JSONObject writeImgObj = new JSONObject();
            if (isAnswered) {
                writeImgObj.put("status", 2);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
            } else {
                writeImgObj.put("status", 0);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_undo_bg);
            }
            // Browse images carry the index but no imgCanChange key, unlike the doing-mode images.
            writeImgObj.put("index", position);
            writeImgObj.put("isJudge", false);

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            answerSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        QTNbspUtils.appendNbsp(answerSb);

        return answerSb.toString();
    }

    /**
     * Interactive counterpart of formatBrowse. initQuestionAnswer throws for a missing answer, and
     * spell blanks are passed isActive true. Input types outside 2, 3, 5 and 6 throw.
     */
    private String formatDoing(QTQuestionEntity questionEntity, int position, String answerContent) {
        String result = "";

        QTQuestionContent questionContent = questionEntity.getQuestionContent();

        //判断题单独处理
        if (questionContent.getQuestionSystemType() == 2) {
            result = formatJudgeDoing(questionEntity, position);
        } else {
            int inputType = initQuestionAnswer(questionEntity, position).getInputType();
            switch (inputType) {
                case 2:
                    result = formatKeyboardDoing(questionEntity, position);
                    break;
                case 3:
                    result = formatWriteDoing(questionEntity, position);
                    break;
                case 6:
                    result = formatSpell(questionEntity, position, answerContent, "xhtcc",
                            QTConstants.PenColor.BLUE, true);
                    break;
                case 5:
                    result = formatSpell(questionEntity, position, answerContent, "xhts",
                            QTConstants.PenColor.BLUE, true);
                    break;
                default:
                    throw new IllegalArgumentException("题目小空输入模式有问题!");
            }
        }

        return result;
    }

    //判断题 作答模式
    private String formatJudgeDoing(QTQuestionEntity questionEntity, int position) {
        //默认学生不存在作答信息
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        String stuReply = "";
        if (resultData != null) {
            stuReply = resultData.getStuReply();
        }

        StringBuilder judgeSb = new StringBuilder();
        QTNbspUtils.appendNbsp(judgeSb);

        //插入判断题对号
        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("isJudge", true);
            writeImgObj.put("imgCanChange", true);
            writeImgObj.put("isDoingImg", true);
            writeImgObj.put("index", position);
            if ("T".equals(stuReply)) {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
                writeImgObj.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_RIGHT_CHECKED);
            } else {
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_default);
                writeImgObj.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_RIGHT_UNCHECKED);
            }

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            judgeSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        QTNbspUtils.appendNbsp(judgeSb);

        //插入判断题错号
        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("isJudge", true);
            writeImgObj.put("imgCanChange", true);
            writeImgObj.put("isDoingImg", true);
            writeImgObj.put("index", position);
            if ("F".equals(stuReply)) {//选择了错误
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
                writeImgObj.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_WRONG_CHECKED);
            } else {//未选择
                writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_default);
                writeImgObj.put("judgeImgStatus", QTConstants.JudgeImgStatus.JUDGE_WRONG_UNCHECKED);
            }
            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            judgeSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QTNbspUtils.appendNbsp(judgeSb);

        return judgeSb.toString();
    }

    //键盘作答模式
    private String formatKeyboardDoing(QTQuestionEntity questionEntity, int position) {
        // Builds a clickable blue text area whose width comes from the answer text.
        StringBuilder answerSb = new StringBuilder();

        QTNbspUtils.appendNbsp(answerSb);

        //方块序号
        formatSquareIndex(answerSb, position);
        QTNbspUtils.appendNbsp(answerSb);

        Element questionTextArea = new Element("xhtextarea");
        questionTextArea.attr("text_area_can_click", String.valueOf(true)); //可以点击
        questionTextArea.attr("index", String.valueOf(position)); //index
        questionTextArea.attr("text_area_color", String.valueOf(QTConstants.PenColor.BLUE)); //蓝色

        QTQuestionAnswer answerFile = initQuestionAnswer(questionEntity, position);
        String answerContent = answerFile.getAnswerContent();
        questionTextArea.attr("text_area_width", //宽度
                String.valueOf(QTNbspUtils.getTextAreaWidthByAnswerAndStemProofreadImg(answerContent)));

        // For system type 4 the input is capped at the answer length plus 8. An answer "ABC" gives
        // a limit of 11. answerContent must be non-null here, which verifyAnswerFileList enforces
        // before formatting.
        if (questionEntity.getQuestionContent().getQuestionSystemType() == 4) {
            questionTextArea.attr("text_area_limit", //最大长度限制
                    String.valueOf(answerContent.length() + 8));

        }

        //默认学生不存在作答信息
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        if (resultData != null) {
            String stuReply = resultData.getStuReply();
            // An existing non-empty reply is put back into the text area, so redrawing does not
            // lose typed text.
            if (!TextUtils.isEmpty(stuReply)) {
                questionTextArea.attr("text_area_text", stuReply);
            }
        }

        answerSb.append(questionTextArea.outerHtml());
        QTNbspUtils.appendNbsp(answerSb);

        return answerSb.toString();
    }

    //硬笔作答模式
    private String formatWriteDoing(QTQuestionEntity questionEntity, int position) {
        StringBuilder answerSb = new StringBuilder();
        QTNbspUtils.appendNbsp(answerSb);

        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("index", position);

            writeImgObj.put("isJudge", false);
            writeImgObj.put("imgCanChange", true);
            writeImgObj.put("isDoingImg", true);

            // Unlike initStuResultEntity, this stores a new empty SparseArray on the entity when
            // there is none, so the entity has a non-null result map afterwards.
            SparseArray<QTResultEntity> dataList = questionEntity.getResultDataSparse();
            if (dataList == null) {
                dataList = new SparseArray<>();
                questionEntity.setResultDataSparse(dataList);
            }
            // A position with no entry reads its reply from a newly created QTResultEntity, so no
            // null entity is dereferenced.
            String stuReply = dataList.get(position, new QTResultEntity()).getStuReply();

            boolean isAnswered = !TextUtils.isEmpty(stuReply) && !TextUtils.isEmpty(stuReply.trim());
            // Selection wins over answered. The selected blank always shows the doing background
            // (status 1), even if it already has a reply. Other blanks show finished (2) when the
            // reply is non-blank and undo (0) otherwise.
            if (position == questionEntity.getSelectedIndex()) {//激活
                writeImgObj.put("status", 1);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
            } else if (isAnswered) {//已作答
                writeImgObj.put("status", 2);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
            } else {
                writeImgObj.put("status", 0);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_undo_bg);
            }
            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            answerSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        QTNbspUtils.appendNbsp(answerSb);

        return answerSb.toString();
    }

    //拼音作答模式  position：序号; isActive: 是否激活状态
    private String formatSpell(QTQuestionEntity questionEntity, int position, String openPadJson, String spellTextTag, int textColor, boolean isActive) {
        // The tag name comes from the caller: xhtcc for input type 6 and xhts for input type 5.
        // openPadJson is the answer-tag inner text from formatQuestionContent, which is only
        // extracted for system type 22. The student reply, or "" with no result, fills
        // text_spell_text.
        StringBuilder spellSb = new StringBuilder();
        QTNbspUtils.appendNbsp(spellSb);

        QTResultEntity resultData = initStuResultEntity(questionEntity, position);

        String resultContent = "";
        if (resultData != null) {
            resultContent = resultData.getStuReply();
        }

        Element spellTextSpan = new Element(spellTextTag);

        spellTextSpan.attr("text_spell_cc", String.valueOf(isActive)); //是否激活
        spellTextSpan.attr("index", String.valueOf(position)); //index
        spellTextSpan.attr("text_spell_json", openPadJson);
        spellTextSpan.attr("text_spell_text", resultContent); //文本
        spellTextSpan.attr("text_spell_tc", String.valueOf(textColor)); //颜色
        spellSb.append(spellTextSpan.outerHtml());

        QTNbspUtils.appendNbsp(spellSb);

        return spellSb.toString();
    }

    /**
     * Scene 2 draws nothing for a blank without a result entity, not even spaces.
     */
    private String formatProofread(QTQuestionEntity questionEntity, int position) {
        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        int inputType = answer.getInputType();
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);

        if (resultData == null) {
            return "";//没有作答结果,返回空
        }

        StringBuilder answerSb = new StringBuilder();

        QTNbspUtils.appendNbsp(answerSb);//紧挨着的空格

        //校对图片
        Element writeImgSpan = new Element("img");
        JSONObject writeImgObj = new JSONObject();
        try {
            writeImgObj.put("index", position);
            writeImgObj.put("isJudge", false);
            writeImgObj.put("isDoingImg", true);

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);

            // srcJson already holds writeImgObj, and JSONObject serialises its current contents, so
            // keys put after srcJson was built still appear in src.
            if (inputType != 3) {
                writeImgObj.put("status", 2);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);
                writeImgSpan.attr("src", "json=" + srcJson.toString());
            } else {//硬笔作答
                if (position == questionEntity.getSelectedIndex()) {//激活状态
                    writeImgObj.put("status", 1);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
                } else if (resultData.getProofreadResult() == 0) {//未作答
                    writeImgObj.put("status", 0);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_undo_bg);
                } else {
                    writeImgObj.put("status", 2);//已作答
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
                }
                writeImgObj.put("imgCanChange", true);
                writeImgSpan.attr("src", "json=" + srcJson.toString());
            }
            answerSb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //键盘输入
        if (inputType == 2) {
            String stuTextAreaReply = resultData.getStuReply();
            // In the short-stem mode the reply is limited against the answer by
            // getAtMostStuReplyByAnswer, so a long reply does not stretch the line.
            String formatStuAnswer = !mIsShowFullStem
                    ? QTNbspUtils.getAtMostStuReplyByAnswer(answer.getAnswerContent(), stuTextAreaReply)
                    : stuTextAreaReply;
            answerSb.append(createStuReplyHtml(position, formatStuAnswer));

            answerSb.append(getProofreadImgNbspSpace());
        }
        QTNbspUtils.appendNbsp(answerSb);//紧挨着的空格

        return answerSb.toString();
    }

    /**
     * Scene 3: a blank with no result shows nothing. The result is drawn per input type. For types
     * 1 and 3 the answer follows when answers are shown. Keyboard blanks never get changeable
     * proofread marks here, and pen images are built in doing mode with changing allowed. Input
     * types with no case leave only the two spaces.
     */
    private String formatRevise(QTQuestionEntity questionEntity, int position, String answerContent) {
        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);
        if (resultData == null) {
            return "";//没有作答结果,返回空
        }

        StringBuilder builder = new StringBuilder();

        QTNbspUtils.appendNbsp(builder);

        int inputType = answer.getInputType();
        switch (inputType) {
            case 1:
                formatJudgeResult(builder, questionEntity, resultData, position);
                if (mQTQuestion.isShowAnswer()) {
                    QTNbspUtils.appendNbsp(builder);
                    builder.append(createAnswerHtml(answer.getAnswerContent(), true));
                }
                break;
            case 2:
                formatKeyboardResult(builder, answer, resultData, position, false);
                break;
            case 3:
                formatWriteResult(builder, questionEntity, resultData, position, true, true);
                if (mQTQuestion.isShowAnswer()) {
                    QTNbspUtils.appendNbsp(builder);
                    builder.append(createAnswerHtml(answer.getAnswerContent(), false));
                }
                break;
            case 6:
                formatSpellResult(builder, resultData, position, answerContent, "xhtcc");
                break;
            case 5:
                formatSpellResult(builder, resultData, position, answerContent, "xhts");
                break;
        }

        QTNbspUtils.appendNbsp(builder);

        return builder.toString();
    }

    /**
     * Callers have already appended one space, so spell blanks end up with two appendNbsp units on
     * each side. The element is always inactive and blue, and carries the spell proofread image id
     * in text_spell_pii.
     */
    private void formatSpellResult(StringBuilder builder, QTResultEntity resultData, int position, String openPadJson, String spellTextTag) {
        QTNbspUtils.appendNbsp(builder);

        //默认学生不存在作答信息
        String resultContent = "";
        if (resultData != null) {
            resultContent = resultData.getStuReply();
        }

        Element spellTextSpan = new Element(spellTextTag);
        spellTextSpan.attr("text_spell_cc", String.valueOf(false));
        spellTextSpan.attr("index", String.valueOf(position)); //index
        spellTextSpan.attr("text_spell_json", openPadJson);
        spellTextSpan.attr("text_spell_text", resultContent); //文本
        spellTextSpan.attr("text_spell_tc", String.valueOf(QTConstants.PenColor.BLUE)); //颜色
        spellTextSpan.attr("text_spell_pii", String.valueOf(getSpellProofreadResultImgId(resultData))); //批阅结果图片id
        builder.append(spellTextSpan.outerHtml());
        QTNbspUtils.appendNbsp(builder);
    }

    /**
     * Same layout as formatRevise, except that pen images are always drawn finished and not
     * changeable. Keyboard marks are changeable only when isSelfCorrect is true, which scene 7
     * passes.
     */
    private String formatFinish(QTQuestionEntity questionEntity, int position, String answerContent, boolean isSelfCorrect) {
        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        QTResultEntity resultData = initStuResultEntity(questionEntity, position);

        if (resultData == null) {
            return "";//没有作答结果,返回空
        }

        StringBuilder builder = new StringBuilder();

        QTNbspUtils.appendNbsp(builder);

        int inputType = answer.getInputType();
        switch (inputType) {
            case 1:
                formatJudgeResult(builder, questionEntity, resultData, position);
                if (mQTQuestion.isShowAnswer()) {
                    QTNbspUtils.appendNbsp(builder);
                    builder.append(createAnswerHtml(answer.getAnswerContent(), true));
                }
                break;
            case 2:
                formatKeyboardResult(builder, answer, resultData, position, isSelfCorrect);
                break;
            case 3:
                formatWriteResult(builder, questionEntity, resultData, position, false, false);
                if (mQTQuestion.isShowAnswer()) {
                    QTNbspUtils.appendNbsp(builder);
                    builder.append(createAnswerHtml(answer.getAnswerContent(), false));
                }
                break;
            case 6:
                formatSpellResult(builder, resultData, position, answerContent, "xhtcc");
                break;
            case 5:
                formatSpellResult(builder, resultData, position, answerContent, "xhts");
                break;
        }

        QTNbspUtils.appendNbsp(builder);

        return builder.toString();
    }

    /**
     * Status 1 (doing background) is used only when isDoing is set and this blank is the selected
     * one. Every other blank is finished. Scene 11 passes isDoing true, while scenes 8, 10 and 12
     * pass false.
     */
    private String formatCorrectAll(QTQuestionEntity questionEntity, int position, boolean isDoing, boolean canChangeSingle, boolean isShowProofreadRed) {
        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        QTStatisticsEntity statistics = initStatisticsEntity(questionEntity, position);
        StringBuilder builder = new StringBuilder();

        QTNbspUtils.appendNbsp(builder);

        boolean isTrueOfFalse = questionEntity.getQuestionContent().getQuestionSystemType() == 2;

        Element writeImgSpan = new Element("img");
        try {
            JSONObject writeImgObj = new JSONObject();
            if (isDoing && position == questionEntity.getSelectedIndex()) {
                writeImgObj.put("status", 1);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);

            } else {
                writeImgObj.put("status", 2);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
            }

            writeImgObj.put("index", position);
            writeImgObj.put("isDoingImg", isDoing);
            writeImgObj.put("isJudge", false);
            writeImgObj.put("isShowProofreadRed", isShowProofreadRed);

            // The wrong-answer count appears only when statistics exist for this position.
            // initStatisticsEntity returns null for an empty map.
            if (statistics != null) {
                writeImgObj.put("wrongAnswerCount", statistics.getWrongAnswerCount());
            }
            // True/false blanks are changeable according to canChangeSingle, which is true for
            // scenes 8 and 11. Other blanks are changeable only when isDoing is true.
            if (isTrueOfFalse) {
                writeImgObj.put("imgCanChange", canChangeSingle);
            } else {
                writeImgObj.put("imgCanChange", isDoing);
            }


            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            builder.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (mQTQuestion.isShowAnswer()) {
            QTNbspUtils.appendNbsp(builder);

            String content = answer.getAnswerContent();
            // Non-true/false answers are padded to a minimum width before formatting. True/false
            // answers keep their raw value so createAnswerHtml can map T to 正确 and anything else
            // to 错误.
            if (!isTrueOfFalse) {
                content = QTNbspUtils.getFormatAnswerWithMinWidth(answer.getAnswerContent());
            }

            builder.append(createAnswerHtml(content, isTrueOfFalse));
        }

        QTNbspUtils.appendNbsp(builder);

        return builder.toString();
    }

    /**
     * Scene 14 shows a grey square and then the answer. isTrueOrFalse is false here, so a
     * true/false answer is shown as its raw value, for example "T".
     */
    private String formatExcellentShow(QTQuestionEntity questionEntity, int position) {
        QTQuestionAnswer answer = initQuestionAnswer(questionEntity, position);
        StringBuilder sb = new StringBuilder();
        QTNbspUtils.appendNbsp(sb);
        Element writeImgSpan = new Element("img");
        try {
            JSONObject writeImgObj = new JSONObject();

            writeImgObj.put("status", 2);
            writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);

            writeImgObj.put("index", position);
            writeImgObj.put("isJudge", false);

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            sb.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QTNbspUtils.appendNbsp(sb);
        // createAnswerHtml returns "" when answers are hidden, leaving only the square and spaces.
        sb.append(createAnswerHtml(answer.getAnswerContent(), false));
        QTNbspUtils.appendNbsp(sb);

        return sb.toString();
    }

    /**
     * Appends something only for system type 2: a grey numbered square, a space and one judge
     * image. Input type 1 blanks of other system types add nothing here.
     */
    private void formatJudgeResult(StringBuilder builder, QTQuestionEntity questionEntity, QTResultEntity resultData, int position) {
        boolean isTrueOrFalse = questionEntity.getQuestionContent().getQuestionSystemType() == 2;

        if (isTrueOrFalse) {
            formatSquareIndex(builder, position);
            QTNbspUtils.appendNbsp(builder);

            try {
                String stuAnswer = QTStringUtils.replaceNull(resultData.getStuReply());
                Element writeImgSpan = new Element("img");

                JSONObject writeImgObj = new JSONObject();
                writeImgObj.put("isJudge", true);
                // A reply other than exactly "T" or "F" leaves out the judgeImgId key, so the
                // image JSON carries no picture id.
                if ("T".equals(stuAnswer)) {
                    writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_right_selected);
                } else if ("F".equals(stuAnswer)) {
                    writeImgObj.put("judgeImgId", R.mipmap.qt_ic_tv_judge_wrong_selected);
                }

                JSONObject srcJson = new JSONObject();
                srcJson.put("writeImg", writeImgObj);
                srcJson.put("imgType", 2);
                writeImgSpan.attr("src", "json=" + srcJson.toString());
                builder.append(writeImgSpan.outerHtml());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the numbered square, the student reply and a proofread mark image. The mark image uses
     * imgType 1, unlike the imgType 2 progress images, and also gets an id attribute equal to the
     * position.
     */
    private void formatKeyboardResult(StringBuilder builder, QTQuestionAnswer answer, QTResultEntity resultData, int position, boolean isSelfCorrect) {
        formatSquareIndex(builder, position);

        String stuReply = resultData.getStuReply();
        // An empty reply is written back to the shared result entity as wrong (2) and shown in
        // red. The change persists beyond this call, and getProofreadResultImgId below reads those
        // updated values.
        if (TextUtils.isEmpty(stuReply)) {
            //未作答按错误处理
            resultData.setProofreadResult((byte) 2);
            resultData.setShowProofreadRed(true);
            stuReply = "";
        }

        // The reply is trimmed only in the short-stem mode. With the full stem, surrounding
        // whitespace is kept.
        String formatStuAnswer = !mIsShowFullStem
                ? QTNbspUtils.getAtMostStuReplyByAnswer(answer.getAnswerContent(), stuReply.trim())
                : stuReply;

        builder.append(createStuReplyHtml(position, formatStuAnswer));
        int proofreadResultImgId = getProofreadResultImgId(resultData);
        Element proofreadImgSpan = new Element("img");
        try {
            JSONObject proofreadImgObj = new JSONObject();
            proofreadImgObj.put("imgResId", proofreadResultImgId);
            proofreadImgObj.put("index", position);
            proofreadImgObj.put("proofreadResult", resultData.getProofreadResult());

            //有作答且非求助时设置批阅图片是否可修改
            if (!TextUtils.isEmpty(resultData.getStuReply()) && !resultData.isSeekHelp()) {
                proofreadImgObj.put("imgCanChange", isSelfCorrect);
            }

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", proofreadImgObj);
            srcJson.put("imgType", 1);

            proofreadImgSpan.attr("src", "json=" + srcJson.toString());
            proofreadImgSpan.attr("id", String.valueOf(position));

            builder.append(proofreadImgSpan.outerHtml());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据小空批阅结果返回对应的批阅结果图片id
     *
     * @param resultData 学生作答结果
     * @return 批阅结果图片id,作答结果为null时返回-1
     */
    private int getProofreadResultImgId(QTResultEntity resultData) {
        // Maps proofreadResult 1, 3 and 2 to right, half-right and wrong icons. isShowProofreadRed
        // picks red over black, and a help request turns the red wrong icon violet. Any other
        // result, including 0, gives the un_do icon. For example, result 2 with red shown and
        // seekHelp gives the small violet wrong icon, while result 2 without red gives black
        // whether or not help was sought.
        if (resultData == null) {
            return -1;
        }

        boolean isShowProofreadRed = resultData.isShowProofreadRed();
        int spellProofreadResultImgId;
        switch (resultData.getProofreadResult()) {
            case 1:
                spellProofreadResultImgId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red_small : R.mipmap.qt_ic_proofread_right_black_small;
                break;
            case 3:
                spellProofreadResultImgId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red_small : R.mipmap.qt_ic_proofread_half_right_black_small;
                break;
            case 2:
                //求助时为紫色
                spellProofreadResultImgId = isShowProofreadRed ? resultData.isSeekHelp() ?
                        R.mipmap.qt_ic_proofread_wrong_violet_small : R.mipmap.qt_ic_proofread_wrong_red_small : R.mipmap.qt_ic_proofread_wrong_black_small;
                break;
            default:
                spellProofreadResultImgId = R.mipmap.qt_ic_proofread_un_do;
                break;
        }
        return spellProofreadResultImgId;
    }


    /**
     * Spell blanks ignore isShowProofreadRed. Wrong is violet for a help request and red
     * otherwise, right is red, and every other result, including 3 (half right), gets the grey
     * right icon.
     */
    private int getSpellProofreadResultImgId(QTResultEntity resultData) {
        if (resultData == null) {
            return -1;
        }

        int spellProofreadResultImgId;
        switch (resultData.getProofreadResult()) {
            //错误:求助时为紫色,否则为红色
            case 2:
                spellProofreadResultImgId = resultData.isSeekHelp() ?
                        R.mipmap.qt_ic_proofread_spell_wrong_violet_small : R.mipmap.qt_ic_proofread_spell_wrong_red_small;
                break;
            //正确用红勾
            case 1:
                spellProofreadResultImgId = R.mipmap.qt_ic_proofread_spell_right_red_small;
                break;
            default:
                spellProofreadResultImgId = R.mipmap.qt_ic_proofread_spell_right_gray_small;
                break;
        }
        return spellProofreadResultImgId;
    }

    /**
     * 格式化硬笔作答结果图片
     *
     * @param builder          结果内容
     * @param qTQuestionEntity 题目内容对象
     * @param resultData       学生作答结果
     * @param position         答案索引
     * @param isDoing          是否为作答状态
     * @param canChangeSingle  图片是否可修改
     */
    private void formatWriteResult(StringBuilder builder, QTQuestionEntity qTQuestionEntity, QTResultEntity resultData, int position, boolean isDoing, boolean canChangeSingle) {
        // isDoing and canChangeSingle decide whether progress states are shown and whether the
        // image can be changed.
        int proofreadResult = resultData.getProofreadResult();
        try {
            Element writeImgSpan = new Element("img");
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("index", position);
            writeImgObj.put("isJudge", false);

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);

            // The system type is read from mQuestion's entity, not from the qTQuestionEntity
            // argument, although the selected index is read from the argument.
            int systemType = ((QTQuestion) mQuestion).getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
            //系统类型5、6在作答状态下显示作答进度
            if (isDoing && (systemType == 5 || systemType == 6)) {
                if (position == qTQuestionEntity.getSelectedIndex()) {//激活
                    writeImgObj.put("status", 1);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_doing_bg);
                } else if (proofreadResult == 0) {
                    writeImgObj.put("status", 0);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_undo_bg);
                } else {
                    writeImgObj.put("status", 2);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
                }
                writeImgObj.put("imgCanChange", canChangeSingle);
            } else {
                writeImgObj.put("status", 2);
                writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);
            }

            writeImgSpan.attr("src", "json=" + srcJson.toString());
            builder.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示选择题答案
     *
     * @param answerFileList 正确答案列表
     * @return 选择题答案html内容
     */
    private String formatChoiceAnswer(List<QTQuestionAnswer> answerFileList) {
        //不显示答案或当前场景不需要显示选择题答案,直接返回
        QTQuestion question = (QTQuestion) mQuestion;
        // Returns "" when answers are hidden or isChoiceNeedShowAnswer rejects the scene type.
        if (!mQTQuestion.isShowAnswer() || !QTQuestionUtils.isChoiceNeedShowAnswer(question.getSceneType())) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Answer contents are joined without separators, so answers "A" and "C" show as "AC". The
        // text goes straight into the xhanswer element, without the formula conversion that
        // formatAnswerContent does.
        for (QTQuestionAnswer qtQuestionAnswer : answerFileList) {
            builder.append(qtQuestionAnswer.getAnswerContent());
        }

        Element answerSpan = new Element("xhanswer");
        answerSpan.attr("style", getAnswerContentStyle());
        answerSpan.append(builder.toString());

        // The line break puts the answer on its own line below the stem.
        return "<br>" + answerSpan.outerHtml();
    }

    /**
     * 格式化html标签内容
     *
     * @param document 格式化文本内容
     * @param style    自定义xhp标签样式
     * @return 转化html文本内容
     */
    private static String formatCustomPTagHtml(Document document, String style) {
        // Changes the document in place: every p becomes xhp with the style appended. The body's
        // inner HTML is then returned, so the result has no html or body wrapper.
        replaceCustomTag(document, "style", style, "p", "xhp");
        return document.body().html();
    }

    /**
     * Below API 23 the spans stay spans, but the style is still appended to their own style
     * attribute.
     */
    private static void formatCustomSpanTagHtml(Document document, String style) {
        //只处理api23及以上,api23以下标签不替换
        if (QTUtils.IS_SDK_UP_M) {
            replaceCustomTag(document, "style", style, "span", "xhspan");
        } else {
            replaceCustomTag(document, "style", style, "span", "span");
        }
    }

    /**
     * 替换为自定义标签并追加样式
     *
     * @param document    数据内容
     * @param attrName    样式属性名
     * @param style       追加的样式内容
     * @param originalTag 原始标签
     * @param target      目标标签
     */
    private static void replaceCustomTag(Document document, String attrName, String style, String originalTag, String target) {
        // Pretty printing is turned off so that serialising adds no newlines or indentation, which
        // the renderer would otherwise show as text.
        document.outputSettings().prettyPrint(false);
        // When the source and target tags are the same, the style attribute is updated in place
        // instead of the element being rebuilt.
        boolean isReplace = originalTag.equals(target);
        Elements elementList = document.select(originalTag);
        if (elementList != null && elementList.size() > 0) {
            for (int i = 0; i < elementList.size(); i++) {
                Element element = elementList.get(i);
                String attrStyle = element.attr(attrName);
                if (TextUtils.isEmpty(attrStyle)) {
                    attrStyle = style;
                } else {//对重复标签内容进行叠加
                    // The appended style follows the element's own. "font-weight:bold;" plus
                    // "color:#333333;font-size:38px;" becomes
                    // "font-weight:bold;color:#333333;font-size:38px;". No separator is inserted
                    // between them.
                    attrStyle += style;
                }

                if (isReplace) {
                    element.attr(attrName, attrStyle);
                } else {
                    replaceElement(element, target, attrName, attrStyle);
                }
            }
        }
    }

    /**
     * The attrName attribute is removed from the original element, so it is not copied. It is then
     * set again with the combined style.
     */
    private static void replaceElement(Element element, String target, String attrName, String attrStyle) {
        Element xhspan = new Element(target);
        Attributes attributes = element.attributes();
        if (attributes != null && attributes.size() > 0) {
            attributes.remove(attrName);
            for (Attribute attribute : attributes.asList()) {
                xhspan.attr(attribute.getKey(), attribute.getValue());
            }
        }
        xhspan.attr(attrName, attrStyle);
        // Children are copied by re-parsing the inner HTML, not moved. The new element holds
        // copies of the original child nodes.
        xhspan.append(element.html());
        element.replaceWith(xhspan);
    }

    @Override
    protected String formatClickTranslate(String stemContent) {
        // The map is cleared on every call, so translation indexes always refer to the most
        // recently formatted stem.
        if (mClickTranslateSparse == null) {
            mClickTranslateSparse = new SparseArray<>();
        } else {
            mClickTranslateSparse.clear();
        }

        QTQuestionFormatBase.QTMatchResult indexStart = getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_START);
        QTQuestionFormatBase.QTMatchResult indexEnd = getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_END);

        StringBuilder stringBuilder = new StringBuilder();

        int index = 0;
        // Both a found start match (end after 0) and an end match after it are needed to take
        // another pair.
        while (indexStart.getEnd() > 0 && indexEnd.getStart() > indexStart.getStart()) {

            String subStemContent = stemContent.substring(0, indexStart.getStart());
            stringBuilder.append(subStemContent);

            // The content holds the shown text and its translation separated by the first "$$".
            // "apple$$苹果" shows "apple" and stores "苹果". "a$$b$$c" shows "a" and stores "b$$c". A
            // non-empty pair without "$$" throws.
            String translateContent = stemContent.substring(indexStart.getEnd(), indexEnd.getStart());
            if (!TextUtils.isEmpty(translateContent)) {
                int itemIndex = translateContent.indexOf("$$");
                if (itemIndex == -1) {
                    throw new IllegalArgumentException("点译题目标签内容封装有误!!! <translate>标签内缺少$$分隔符!!!");
                }

                //原始点译内容
                String clickItemContent = translateContent.substring(0, itemIndex);

                Element clickView = new Element("xhclick");
                JSONObject attrObj = new JSONObject();
                try {
                    attrObj.put("click_translate", true);
                    attrObj.put("index", index);
                    attrObj.put("imgCanChange", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlike the img tags, this src is plain JSON with no "json=" prefix. The index in
                // it is the key used by getClickTranslateContent.
                clickView.attr("src", attrObj.toString());
                clickView.append(clickItemContent);


                // The word is wrapped in b tags so it shows in bold.
                stringBuilder.append("<b>");//加粗
                stringBuilder.append(clickView.outerHtml());
                stringBuilder.append("</b>");

                //记录翻译内容
                String answerContent = translateContent.substring(
                        itemIndex + 2, translateContent.length());
                mClickTranslateSparse.put(index, answerContent);
            }

            stemContent = stemContent.substring(indexEnd.getEnd());
            indexStart = getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_START);
            indexEnd = getMatchIndex(stemContent, PATTERN_CLICK_TRANSLATE_END);

            // The index also advances for empty pairs, which produce no output. Indexes therefore
            // follow tag order, not the number of visible words.
            index++;
        }

        stringBuilder.append(stemContent);

        return stringBuilder.toString();
    }

    /**
     * 断句题题目格式化
     */
    protected String formatSectionHtml(String originContent) {
        // Draws the sentence-break text for the current scene type and always wraps it in one xhp
        // with the stem style. Scene types with no case give an empty xhp. Scene 0 passes
        // isProofreadEncrypt true, which makes separators default to the clickable state while
        // they stay unchangeable. Scene 1 makes them changeable.
        StringBuilder stringBuilder = new StringBuilder();
        switch (((QTQuestion) (mQuestion)).getSceneType()) {
            case 0:
                formatSectionSceneHtml(stringBuilder, originContent, mQTQuestionEntity.getResultDataSparse(), false, true);
                break;
            case 1:
                formatSectionSceneHtml(stringBuilder, originContent, mQTQuestionEntity.getResultDataSparse(), true, false);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
                // In the result scenes, the overall proofread mark comes before the text, student
                // break marks are drawn from the results, and the answer goes last.
                formatSectionProofreadHtml(mQTQuestionEntity.getResultDataSparse(), stringBuilder);
                formatSectionSceneHtml(stringBuilder, originContent, mQTQuestionEntity.getResultDataSparse(), false, false);
                formatSectionAnswer(stringBuilder);
                break;
            case 6:
                // Question-bank and statistics scenes pass null results, so every separator takes
                // the default status.
                formatSectionSceneHtml(stringBuilder, originContent, null, false, false);

                //题库需要进行关键字处理
                String keyword = QTQuestionContentKeyword.getInstance().getKeyword();
                if (!TextUtils.isEmpty(keyword)) {
                    String formatKeywordTagStr = QTRichTextUtils.formatKeywordWithTag(stringBuilder.toString(), keyword, sTextSize);
                    // With a keyword, the text is highlighted and wrapped in its own styled xhp.
                    // The final wrapping below adds a second xhp around it.
                    stringBuilder = new StringBuilder(QTRichTextUtils.wrapTagWithAttr(formatKeywordTagStr,
                            "xhp", "style", getStemContentStyle()));
                }

                formatSectionAnswer(stringBuilder);
                break;
            case 8:
                formatSectionSceneHtml(stringBuilder, originContent, null, false, false);
                formatSectionCorrectAll(stringBuilder, mQTQuestionEntity.getStatisticsDataSparse());
                formatSectionAnswer(stringBuilder);
                break;
            case 10:
            case 11:
            case 12:
                formatSectionSceneHtml(stringBuilder, originContent, null, false, false);
                formatSectionAnswer(stringBuilder);
                break;
            default:
                break;
        }
        Element xhp = new Element("xhp");
        xhp.attr("style", getStemContentStyle());
        xhp.append(stringBuilder.toString());
        return xhp.outerHtml();
    }

    private void formatSectionCorrectAll(StringBuilder sBuilder, SparseArray<QTStatisticsEntity> statisticsDataList) {
        // Only the statistics entry under key 0 is used. Its mark has index, subIndex and
        // questionIndex all set to -1 and cannot be changed. With no map, or no entry at key 0,
        // the method throws instead of returning.
        if (!QTUtils.isSparseEmpty(statisticsDataList)) {
            QTStatisticsEntity statistics = statisticsDataList.get(0);
            if (statistics != null) {
                sBuilder.append("<br>");
                Element writeImgSpan = new Element("img");
                try {
                    JSONObject writeImgObj = new JSONObject();
                    writeImgObj.put("status", 2);
                    writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_finished_bg);

                    int wrongAnswerCount = statistics.getWrongAnswerCount();
                    writeImgObj.put("questionIndex", -1);
                    writeImgObj.put("subIndex", -1);
                    writeImgObj.put("index", -1);

                    writeImgObj.put("wrongAnswerCount", wrongAnswerCount);
                    writeImgObj.put("isJudge", false);

                    writeImgObj.put("imgCanChange", false);

                    JSONObject srcJson = new JSONObject();
                    srcJson.put("writeImg", writeImgObj);
                    srcJson.put("imgType", 2);
                    writeImgSpan.attr("src", "json=" + srcJson.toString());
                    sBuilder.append(writeImgSpan.outerHtml());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }
        }

        throw new IllegalArgumentException("断句题总批改场景中,题目统计数据集合为null !!!");
    }

    /**
     * Adds nothing when the result map is null or empty. The overall verdict is cached on the
     * entry under key 0 as sectionProofreadResult, where -1 means not yet computed.
     */
    private void formatSectionProofreadHtml(SparseArray<QTResultEntity> resultDataList, StringBuilder sb) {
        if (resultDataList != null) {
            int size = resultDataList.size();
            if (size != 0) {
                QTResultEntity resultEntity = resultDataList.get(0);
                byte proofread = resultEntity.getSectionProofreadResult();
                //尚未计算断句题整体批阅结果时,根据各小空结果计算
                if (proofread == -1) {
                    //统计未作答、错误、半对的小空数量
                    int wrongNum = 0;
                    // keyAt with get visits every entry whatever its keys are. Results 0, 2 and 3
                    // count as not right.
                    for (int index = 0; index < size; index++) {
                        int key = resultDataList.keyAt(index);
                        QTResultEntity subResultEntity = resultDataList.get(key);
                        byte result = subResultEntity.getProofreadResult();
                        if (result == 0 || result == 2 || result == 3) {
                            wrongNum++;
                        }
                    }

                    //全部不对为错,全对为对,其他为半对
                    if (wrongNum >= size) {
                        proofread = 2;
                    } else if (wrongNum == 0) {
                        proofread = 1;
                    } else {
                        proofread = 3;
                    }

                    resultEntity.setSectionProofreadResult(proofread);
                }

                int proofreadResultId = 0;
                boolean isShowProofreadRed = resultEntity.isShowProofreadRed();
                switch (proofread) {
                    case 1:
                        // These are the full-size icons, not the small ones used for single
                        // blanks. An unknown verdict gets the grey right icon.
                        proofreadResultId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red : R.mipmap.qt_ic_proofread_right_black;
                        break;
                    case 3:
                        proofreadResultId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red : R.mipmap.qt_ic_proofread_half_right_black;
                        break;
                    case 2:
                        proofreadResultId = isShowProofreadRed ? resultEntity.isSeekHelp() ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red : R.mipmap.qt_ic_proofread_wrong_black;
                        break;
                    default:
                        proofreadResultId = R.mipmap.qt_ic_proofread_right_gray;
                        break;
                }

                if (proofreadResultId != 0) {
                    Element proofreadImgSpan = new Element("img");
                    try {
                        JSONObject proofreadImgObj = new JSONObject();
                        proofreadImgObj.put("imgResId", proofreadResultId);
                        proofreadImgObj.put("subIndex", -1);//断句题需要补上subIndex
                        proofreadImgObj.put("index", 0);
                        proofreadImgObj.put("proofreadResult", proofread);

                        JSONObject srcJson = new JSONObject();
                        srcJson.put("writeImg", proofreadImgObj);
                        srcJson.put("imgType", 1);

                        proofreadImgSpan.attr("src", "json=" + srcJson.toString());
                        proofreadImgSpan.attr("id", String.valueOf(0));

                        sb.append(proofreadImgSpan.outerHtml());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Two space units separate the verdict mark from the sentence text.
                sb.append(QTNbspUtils.getSBNbsp(2));
            }
        }
    }

    /**
     * Appends each character followed by an xhclick "┃" whose JSON gives the character index and a
     * status. A null builder is replaced by a new one, and the return value is only used by the
     * public static overload.
     */
    private static String formatSectionSceneHtml(StringBuilder sStringBuilder, String originalContent, SparseArray<QTResultEntity> resultList
            , boolean isCCPlay, boolean isProofreadEncrypt) {
        if (TextUtils.isEmpty(originalContent)) {
            return "";
        }

        // canClick makes unmatched separators default to SECTION_DEF and marks every matched break
        // as checked. Otherwise unmatched separators are SECTION_SPACE.
        boolean canClick = isCCPlay || isProofreadEncrypt;

        if (sStringBuilder == null) {
            sStringBuilder = new StringBuilder();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imgCanChange", isCCPlay);

            boolean isListEmpty = resultList == null || resultList.size() == 0;
            //没有断句结果时的默认状态
            int defaultStatus = canClick ? QTConstants.SectionImgStatus.SECTION_DEF : QTConstants.SectionImgStatus.SECTION_SPACE;
            int length = originalContent.length();
            // The same JSON object and element are reused for every character. outerHtml
            // serialises their current state each time, so each separator gets its own values.
            Element sectionSentenceSpan = new Element("xhclick");
            sectionSentenceSpan.append("┃");
            int sectionResultCount = 0;
            for (int i = 0; i < length; i++) {
                sStringBuilder.append(originalContent.charAt(i));
                jsonObject.put("sectionIndex", i);

                int sectionStatus;
                if (!isListEmpty) {
                    //获取索引和状态
                    int sectionIndex;
                    byte proofreadResult;
                    // Results are read by key 0, 1, 2 and so on, in order, and each is consumed
                    // when the text reaches its sectionIndex. Their sectionIndex values must
                    // therefore ascend. Once every result is used, the -1 branch gives the default
                    // status.
                    if (sectionResultCount < resultList.size()) {
                        QTResultEntity resultEntity = resultList.get(sectionResultCount);
                        proofreadResult = resultEntity.getProofreadResult();
                        sectionIndex = resultEntity.getSectionIndex();
                    } else {
                        sectionIndex = -1;
                        proofreadResult = 0;
                    }
                    if (sectionIndex != -1) {
                        //断句结果位置与当前位置相同
                        if (sectionIndex == i) {
                            sectionStatus = QTConstants.SectionImgStatus.SECTION_WRONG;
                            if (canClick || proofreadResult == 1) {
                                sectionStatus = QTConstants.SectionImgStatus.SECTION_CHECKED;
                            } else if (proofreadResult != 2) {
                                sectionStatus = QTConstants.SectionImgStatus.SECTION_SPACE;
                            }
                            sectionResultCount++;
                        } else {
                            sectionStatus = defaultStatus;
                        }
                    } else {
                        //断句结果没有位置索引,跳过
                        sectionResultCount++;
                        sectionStatus = defaultStatus;
                    }
                } else {
                    sectionStatus = defaultStatus;
                }
                jsonObject.put("sectionStatus", sectionStatus);
                sectionSentenceSpan.attr("src", jsonObject.toString());
                sStringBuilder.append(sectionSentenceSpan.outerHtml());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sStringBuilder.toString();
    }

    /**
     * Shows the answered sentence saved by formatQuestionContent in the red answer style, on its
     * own line, only when answers are shown. The text is appended without formula conversion.
     */
    private void formatSectionAnswer(StringBuilder stringBuilder) {
        //根据显示答案配置显示答案
        if (mQTQuestion.isShowAnswer()) {
            stringBuilder.append("<br>");
            Element answerSpan = new Element("xhanswer");
            answerSpan.attr("style", getAnswerContentStyle());
            answerSpan.append(mQTQuestionEntity.getQuestionContent().getSectionAnswerContent());
            stringBuilder.append(answerSpan.outerHtml());
        }
    }

    /**
     * 默认转换黑色公式为图片
     *
     * @param document document对象,不能为null
     */
    protected void replaceFormulaToBlackImg(Document document) {
        // Stem formulas become black images at the current sTextSize.
        replaceFormulaToImg(Color.BLACK, document);
    }

    /**
     * 转换公式为图片
     *
     * @param colorInt 公式颜色
     * @param document document对象,不能为null
     */
    private static void replaceFormulaToImg(int colorInt, Document document) {
        QTRichTextUtils.replaceFormulaToImg(colorInt, 0, sTextSize, document);
    }

    /**
     * 保存题干中答案图片的地址和宽高
     */
    protected void initStemAnswerImg(Document document) {
        // Runs only when the stem has exactly one element with class regionImg and the stored
        // width or height is still negative. WRAP_CONTENT is negative too, so an image whose size
        // could not be read is parsed again on the next call.
        QTQuestionContent questionContent = mQTQuestionEntity.getQuestionContent();
        Elements rxImages = document.getElementsByClass("regionImg");
        if (rxImages.size() == 1 && (questionContent.getAnswerImgWidth() < 0 || questionContent.getAnswerImgHeight() < 0)) {

            Element selectImage = rxImages.get(0);
            int realImgWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            int realImgHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            //从style中读取宽高
            String styleStr = selectImage.attr("style");
            if (!TextUtils.isEmpty(styleStr)) {
                // Style entries are split on ";" and then on ":". Only entries with exactly one
                // colon are used. "width: 120px; height:80px" gives a width of 120 and a height of
                // 80.
                String[] styleEntryArray = styleStr.split(";");
                for (String styleEntry : styleEntryArray) {
                    String[] keyValue = styleEntry.split(":");
                    if (keyValue.length == 2) {
                        String value = keyValue[1].trim();
                        // Only a trailing px unit is removed. Other values are passed to str2Int
                        // as they are.
                        if (!TextUtils.isEmpty(value) && value.endsWith("px")) {
                            value = value.substring(0, value.indexOf("px"));
                        }

                        switch (keyValue[0].trim()) {
                            case "width":
                                realImgWidth = QTStringUtils.str2Int(value);
                                break;
                            case "height":
                                realImgHeight = QTStringUtils.str2Int(value);
                                break;
                        }
                    }
                }
            }

            String imgWidthStr = selectImage.attr("width");
            // The width attribute is used only when the style gave no size; a size from the style
            // is kept.
            if (realImgWidth == ViewGroup.LayoutParams.WRAP_CONTENT && !TextUtils.isEmpty(imgWidthStr)) {
                realImgWidth = QTStringUtils.str2Int(imgWidthStr.trim());
            }
            String imgHeightStr = selectImage.attr("height");
            if (realImgHeight == ViewGroup.LayoutParams.WRAP_CONTENT && !TextUtils.isEmpty(imgHeightStr)) {
                realImgHeight = QTStringUtils.str2Int(imgHeightStr.trim());
            }

            String imageUrl = selectImage.attr("src");

            // The image address and size are stored on the question content for later use.
            questionContent.setFileDrawingUrl(imageUrl);
            questionContent.setAnswerImgWidth(realImgWidth);
            questionContent.setAnswerImgHeight(realImgHeight);
        }
    }

    /**
     * 添加灰色方块序号图片
     *
     * @param builder  结果内容
     * @param position 答案索引
     */
    private void formatSquareIndex(StringBuilder builder, int position) {
        // A grey square image in the finished state, carrying the blank's index. It is placed
        // before keyboard and true/false blanks.
        Element writeImgSpan = new Element("img");
        try {
            JSONObject writeImgObj = new JSONObject();
            writeImgObj.put("status", 2);
            writeImgObj.put("imgResId", R.mipmap.qt_ic_tv_square_gray_bg);
            writeImgObj.put("index", position);
            writeImgObj.put("isJudge", false);

            JSONObject srcJson = new JSONObject();
            srcJson.put("writeImg", writeImgObj);
            srcJson.put("imgType", 2);
            writeImgSpan.attr("src", "json=" + srcJson.toString());
            builder.append(writeImgSpan.outerHtml());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取正确答案对象
     *
     * @param questionEntity 题目内容对象
     * @param position       答案索引
     * @return 正确答案对象
     */
    private QTQuestionAnswer initQuestionAnswer(QTQuestionEntity questionEntity, int position) {
        // Throws IllegalArgumentException for null content, an empty list or a null entry. A
        // position outside the list throws IndexOutOfBoundsException from List.get instead.
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            throw new IllegalArgumentException("QTQuestionContent题目内容对象不能为NULL !!!");
        }

        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (!QTUtils.isListEmpty(answerFileList)) {
            QTQuestionAnswer answer = answerFileList.get(position);
            if (answer != null) {
                return answer;
            }
        }

        throw new IllegalArgumentException("题目正确答案数量封装有误 !!!");
    }

    /**
     * 获取学生作答结果实体对象
     *
     * @param questionEntity 题目内容对象
     * @param position       答案索引
     * @return 学生作答结果,不存在时为null
     */
    private QTResultEntity initStuResultEntity(QTQuestionEntity questionEntity, int position) {
        // Keys are blank positions. SparseArray.get returns null for a missing key, so callers
        // have to handle null.
        SparseArray<QTResultEntity> dataList = questionEntity.getResultDataSparse();
        return dataList == null ? null : dataList.get(position);
    }

    private QTStatisticsEntity initStatisticsEntity(QTQuestionEntity questionEntity, int position) {
        // Returns null for a null or empty map, and also for a position with no entry.
        SparseArray<QTStatisticsEntity> statisticsDataList = questionEntity.getStatisticsDataSparse();
        return QTUtils.isSparseEmpty(statisticsDataList) ? null : statisticsDataList.get(position);
    }

    /**
     * 校验statisticsDataList统计数据集合是否正确
     *
     * @param sQuestionEntity 原始外部数据集合对象
     */
    private void verifyStatisticsDataList(QTQuestionEntity sQuestionEntity) {
        // Fails early so the statistics scenes never build marks without statistics.
        if (QTUtils.isSparseEmpty(sQuestionEntity.getStatisticsDataSparse())) {
            throw new IllegalArgumentException("在总批改和单题批改场景中,statisticsDataList题目统计列表数据不能为NULL !!!");
        }
    }

    /**
     * 获取校对结果图片前的Nbsp间距
     *
     * @return 对应数量的Nbsp
     */
    private String getProofreadImgNbspSpace() {
        // Seven space units put room between the student reply and the proofread mark that
        // follows.
        return QTNbspUtils.getSBNbsp(7);
    }

    /**
     * Public static and shared by the answer builders. Formulas become red images, spans become
     * xhspan on API 23 and up, and p becomes xhp with the red answer style. The result is wrapped
     * in xhanswer. The font size is the static sTextSize from the most recent preFormatQuestion,
     * or 19 if there has been none.
     */
    public static String formatAnswerContent(String answerContent) {
        Document answerDocument = Jsoup.parseBodyFragment(answerContent);
        replaceFormulaToImg(Color.RED, answerDocument);
        //处理xhspan标签
        formatCustomSpanTagHtml(answerDocument, getAnswerContentStyle());
        String customTagContent = formatCustomPTagHtml(answerDocument, getAnswerContentStyle());
        Element xhtAnswer = new Element("xhanswer");
        xhtAnswer.attr("style", getAnswerContentStyle());
        xhtAnswer.append(customTagContent);
        return xhtAnswer.outerHtml();
    }

    /**
     * 将解析内容转换为特定字体颜色样式内容
     *
     * @param explainContent 解析内容
     * @param colorHex       十六进制颜色值
     * @param textSizeSp     字体大小
     * @return 格式化后的解析内容
     */
    public static String formatExplainContent(String explainContent, String colorHex, int textSizeSp) {
        // Empty content gives "". A colour that Color.parseColor rejects returns the fixed error
        // text in place of the content. textSizeSp is used unconverted as the image size and
        // written with a px unit in the style. The result has no xhanswer wrapper.
        if (TextUtils.isEmpty(explainContent)) {
            return "";
        }
        int textColor = 0;
        try {
            textColor = Color.parseColor(colorHex);
        } catch (Exception e) {
            if (QTUtils.IS_DEBUG) {
                QTLogUtils.e(TAG, e.getMessage());
            }
            return "错误的十六进制颜色值";
        }
        Document explainDocument = Jsoup.parseBodyFragment(explainContent);
        QTRichTextUtils.replaceFormulaToImg(textColor, 0, textSizeSp, explainDocument);

        String styleStr = getStyleStr(colorHex, textSizeSp);
        //处理xhspan标签
        formatCustomSpanTagHtml(explainDocument, styleStr);
        String customTagContent = formatCustomPTagHtml(explainDocument, styleStr);

        return customTagContent;
    }

    /**
     * 静态工具方法:获取格式化后的断句题题干内容
     *
     * @param resultSparse 学生断句结果集合
     * @param question     题目内容
     * @return 格式化后的断句题富文本
     */
    public static String formatSectionSceneHtml(SparseArray<QTResultEntity> resultSparse, QTQuestion question) {
        // Needs the origin text saved by an earlier formatQuestionContent on the sentence-break
        // path, and returns "" when there are no results. It marks breaks without making them
        // clickable. The font size comes from this question's own text size, not from the static
        // sTextSize.
        if (QTUtils.isSparseEmpty(resultSparse)) {
            return "";
        }

        String originContent = question.getQTQuestionEntity().getQuestionContent().getSectionOriginContent();
        //标记学生断句结果
        String xhp = formatSectionSceneHtml(null, originContent, resultSparse, false, false);
        return "<xhp style=\"" + getStemContentStyle(DensityUtil.sp2px(question.getTextSize())) + "\">"
                + xhp + "</xhp>";
    }

    /**
     * 正确答案内容样式
     *
     * @return 颜色与字体大小样式代码
     */
    private static String getAnswerContentStyle() {
        // Colour and size for correct answers. The size is the shared static value, so it follows
        // whichever question was prepared last.
        return getStyleStr(ANSWER_CONTENT_COLOR_STR, sTextSize);
    }

    /**
     * 学生作答内容样式
     *
     * @return 颜色与字体大小样式代码
     */
    private static String getStuReplyStyle() {
        return getStyleStr(STUDENT_REPLY_COLOR_STR, sTextSize);
    }

    /**
     * 题干内容样式
     *
     * @return 颜色与字体大小样式代码
     */
    private static String getStemContentStyle() {
        return getStemContentStyle(sTextSize);
    }

    private static String getStemContentStyle(int textSize) {
        return getStyleStr(STEM_CONTENT_COLOR_STR, textSize);
    }

    /**
     * 根据颜色十六进制值和字体大小获取颜色与字体大小样式代码
     *
     * @param colorStr    十六进制颜色值
     * @param txtSizePixs 字体大小px单位
     * @return 颜色与字体大小样式代码
     */
    public static String getStyleStr(String colorStr, int txtSizePixs) {
        // ("#f23d3d", 38) gives "color:#f23d3d;font-size:38px;".
        return "color:" + colorStr + ";" + "font-size:" + txtSizePixs + "px;";
    }

    public static String getStyleStr(int colorValue, int txtSizePixs) {
        // Writes the colour as an int under the key color_int instead of color. (255, 38) gives
        // "color_int:255;font-size:38px;".
        return "color_int:" + colorValue + ";" + "font-size:" + txtSizePixs + "px;";
    }


    @Override
    protected String getContentStyle() {
        // Gives the base class the same stem colour and static text size that this class uses.
        return getStemContentStyle();
    }


    /**
     * Affects only later formatting. While false, which is the default, keyboard replies are
     * shortened against the answer content before they are shown.
     */
    public void setShowFullStem(boolean showFullStem) {
        this.mIsShowFullStem = showFullStem;
    }
}
