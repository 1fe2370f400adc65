/*
 * Base for the question tag handlers, giving them read access to the question held in the handler
 * configuration plus helpers for drawing answers and spans. Each getter walks from config to
 * question, entity, content, and then the result or statistics arrays. It returns a fallback (-1
 * via UN_KNOW, 0, null or an empty string) as soon as any link is missing, so callers never reach
 * into an absent level. Scene type decides whether answers are drawn in colour, drawn transparent
 * to reserve their space, or left out.
 */
package com.xh.questiontype.ptc.xhtag;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;

import com.daltezo.text.PowerTextCore;
import com.daltezo.text.span.TextSpan;
import com.daltezo.text.tag.TagHandler;
import com.synevia.format.IQTQuestion;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.xh.questiontype.ptc.span.XHAlignCenterImageSpan;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTQuestionContentKeyword;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTRichTextUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

public abstract class XHTagHandler<Config extends IQtQuestionConfig> extends TagHandler<Config> {

    /**
     * Sentinel returned by the getters when the question, its content or an answer entry is
     * absent.
     */
    protected static final int UN_KNOW = -1;

    protected XHTagHandler(String tagName) {
        super(tagName);
    }

    /**
     * 计算文字大小SP
     */
    protected float getTextSizeSP() {
        // Text size is held in pixels, so dividing by density gives sp; for example, 48 px at
        // density 3 is 16 sp.
        return getTextSize() / getDensity();
    }

    protected float getLatexSpSize() {
        // Latex images are sized from this value, which equals the text size unless a subclass
        // overrides it.
        return getTextSizeSP();
    }


    public IStemSpanClickListener getStemSpanClickListener() {
        Config config = (Config) mConfig;
        return config.getStemSpanClickListener();
    }


    protected <Q extends IQTQuestion>
    Q getQtQuestion() {
        // Unchecked cast: the result type is inferred from the caller's variable, so a mismatch
        // only surfaces as a ClassCastException at the caller's assignment.
        return (Q) ((IQtQuestionConfig) mConfig).getQtQuestion();
    }


    protected int getClientType() {
        QTQuestion question = getQtQuestion();
        return question == null ? -1 : question.getClientType();
    }

    /**
     * 获取场景类型
     */
    protected int getSceneType() {
        QTQuestion question = getQtQuestion();
        return question == null ? UN_KNOW : question.getSceneType();
    }


    /**
     * 是否需要处理关键字
     */
    protected boolean isNeedHandleKeyWord() {
        // Keyword styling applies only in scene 6, and only when the shared keyword holder has a
        // non-empty keyword.
        return getSceneType() == 6 && !TextUtils.isEmpty(QTQuestionContentKeyword.getInstance().getKeyword());
    }


    protected boolean isShowAnswer() {
        QTQuestion question = getQtQuestion();
        return question != null && question.isShowAnswer();
    }


    protected boolean isAppendAnswer() {
        // In scenes 7 to 12 and 15 this is always true, because a hidden answer becomes a
        // placeholder; in every other scene it equals isShowAnswer.
        return isShowAnswer() || isInvisibleAnswer();
    }

    /**
     * 该场景显示答案时是否需要占位
     */
    protected boolean isInvisibleAnswer() {
        switch (getSceneType()) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                // These scenes reserve answer space: a hidden answer is still laid out, but drawn
                // transparent.
                return !isShowAnswer();
            default:
                return false;
        }
    }

    /* ====================================================QTQuestionEntity====================================================== */


    protected QTQuestionEntity getQTQuestionEntity() {
        QTQuestion question = getQtQuestion();
        return question == null ? null : question.getQTQuestionEntity();
    }

    /**
     * 单选等的选中项, A - 0,B - 1,C - 2,D - 3,E - 4
     */
    protected int getSelectedIndex() {
        QTQuestionEntity questionEntity = getQTQuestionEntity();
        // A missing entity gives 0, the same value as option A.
        return questionEntity == null ? 0 : questionEntity.getSelectedIndex();
    }

    protected QTQuestionContent getQuestionContent() {
        QTQuestionEntity questionEntity = getQTQuestionEntity();
        return questionEntity == null ? null : questionEntity.getQuestionContent();
    }

    protected String getStemContent() {
        QTQuestionContent questionContent = getQuestionContent();
        return questionContent == null ? "" : questionContent.getStemContent();
    }

    protected String getSectionOriginContent() {
        QTQuestionContent questionContent = getQuestionContent();
        return questionContent == null ? "" : questionContent.getSectionOriginContent();
    }

    protected String getSectionAnswerContent() {
        QTQuestionContent questionContent = getQuestionContent();
        return questionContent == null ? "" : questionContent.getSectionAnswerContent();
    }


    /**
     * 系统类型 ，选择题还是断句题
     */
    protected int getQuestionSystemType() {
        QTQuestionContent questionContent = getQuestionContent();
        return questionContent == null ? UN_KNOW : questionContent.getQuestionSystemType();
    }


    protected boolean isQuestionType(int type) {
        // With no content the system type is -1, so no real type matches.
        return getQuestionSystemType() == type;
    }


    protected boolean isJudge() {
        return isQuestionType(2);
    }

    /**
     * 选择题的答案集合
     */
    protected List<QTQuestionAnswer> getAnswerFileList() {
        QTQuestionContent content = getQuestionContent();
        return content == null ? null : content.getAnswerFileList();
    }

    protected int getAnswerFileSize() {
        List<QTQuestionAnswer> list = getAnswerFileList();
        return QTUtils.isListEmpty(list) ? 0 : list.size();
    }

    protected QTQuestionAnswer getQuestionAnswer(int index) {
        List<QTQuestionAnswer> list = getAnswerFileList();
        // A null or empty list gives null, as does an index at or past the end.
        return QTUtils.isListEmpty(list) || index >= list.size() ? null : list.get(index);
    }

    protected int getAnswerContentType(int index) {
        QTQuestionAnswer entity = getQuestionAnswer(index);
        return entity == null ? UN_KNOW : entity.getAnswerContentType();
    }

    /**
     * 原始答案-非latex类型
     */
    protected String getAnswerContent(int index) {
        QTQuestionAnswer entity = getQuestionAnswer(index);
        return entity == null ? null : entity.getAnswerContent();
    }


    /**
     * 答案-latex类型解析通过合成图片展示
     */
    protected Bitmap getAnswerLatexBitmap(int index) {
        return QTLatexUtils.getAnswerLatexBitmap(getQuestionAnswer(index), getLatexSpSize());
    }


    protected SparseArray<QTResultEntity> getResultDataSparse() {
        QTQuestionEntity questionEntity = getQTQuestionEntity();
        return questionEntity == null ? null : questionEntity.getResultDataSparse();
    }

    protected QTResultEntity getResultEntity(int index) {
        SparseArray<QTResultEntity> list = getResultDataSparse();
        // The index is checked against size() and then passed to SparseArray.get, which looks it
        // up as a key; an absent key also yields null.
        return QTUtils.isSparseEmpty(list) || index >= list.size() ? null : list.get(index);
    }

    /**
     * 是否已作答且未求助
     */
    protected boolean isNotEmptyAndHelped(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        // True only when an entry exists, its reply is non-empty and it is not marked as seeking
        // help.
        return resultEntity != null && !TextUtils.isEmpty(resultEntity.getStuReply()) && !resultEntity.isSeekHelp();
    }

    /**
     * 获取统计数据
     */
    protected SparseArray<QTStatisticsEntity> getStatisticsDataList() {
        QTQuestionEntity questionEntity = getQTQuestionEntity();
        return questionEntity == null ? null : questionEntity.getStatisticsDataSparse();
    }


    /**
     * 获取某一小节的统计数据
     */
    protected QTStatisticsEntity getStatisticsEntity(int index) {
        SparseArray<QTStatisticsEntity> statisticsEntitySparse = getStatisticsDataList();
        // Uses the same bounds rule as getResultEntity, applied to the statistics array.
        return !QTUtils.isSparseEmpty(statisticsEntitySparse) && index < statisticsEntitySparse.size() ? statisticsEntitySparse.get(index) : null;
    }

    public int getSubjectType() {
        QTQuestionContent content = getQuestionContent();
        return content == null ? -1 : content.getSubjectType();
    }

    public boolean isSubjectEnglish() {
        return getSubjectType() == 3;
    }

    /**
     * 某一小节的错题数量
     */
    public int getWrongAnswerCount(int index) {
        QTStatisticsEntity practiceStatisticsEntity = getStatisticsEntity(index);
        // Any unmarked answer makes the count unknown (-1). Otherwise wrong and blank answers are
        // added: 2 wrong plus 1 blank with nothing unmarked gives 3.
        return practiceStatisticsEntity == null || practiceStatisticsEntity.getUnCorrectCount() > 0 ? UN_KNOW : practiceStatisticsEntity.getWrongAnswerCount() + practiceStatisticsEntity.getBlankCount();
    }


    /**
     * 某一小节是否未有老师批改结果
     */
    public boolean isUnProofread(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        // A missing entry counts the same as result 0, which matches the fallback of
        // getProofreadResult.
        return resultEntity == null || resultEntity.getProofreadResult() == 0;
    }


    /**
     * 某一小节老师的批改结果
     */
    protected byte getProofreadResult(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        return resultEntity == null ? (byte) 0 : resultEntity.getProofreadResult();
    }

    /**
     * 某一小节答案内容
     */

    protected String getStuReply(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        // A missing entry and a null reply both come back as an empty string.
        String stuReply = resultEntity == null || resultEntity.getStuReply() == null ? "" : resultEntity.getStuReply();
        return stuReply;
    }

    /**
     * 某一小节学生答案是否为空
     */
    public boolean isStuReplyEmpty(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        // A missing entry counts as empty; otherwise the emptiness test is left to the utility,
        // which also receives the question content.
        return resultEntity == null || QTQuestionUtils.isStuReplyEmpty(getQuestionContent(), resultEntity);
    }


    /* ==================================================Other======================================================= */


    protected String formatShownAnswer(String answer) {
        if (isJudge()) {
            boolean isEnglish = isSubjectEnglish();
            // Only judge questions are rewritten. "T" in any case becomes TRUE or 正确 depending on
            // subject, and any other value, null included, becomes FALSE or 错误.
            return "T".equalsIgnoreCase(answer) ? (isEnglish ? "TRUE" : "正确") : (isEnglish ? "FALSE" : "错误");
        }
        return answer;
    }

    protected void appendAnswer(SpannableStringBuilder builder, QTQuestionAnswer answer) {
        if (answer == null) {
            return;
        }

        // Latex answers are drawn as image spans into the given builder, either in colour or
        // transparent. Plain answers go through the string overload, which appends via
        // PowerTextCore to the config rather than to this builder. When the answer is neither
        // shown nor reserved, nothing is added.
        if (answer.isAnswerLatex()) {
            if (isShowAnswer()) {
                //显示出答案
                QTLatexUtils.appendLatexAnswerSpan(builder, answer, getLatexSpSize());
            } else if (isInvisibleAnswer()) {
                //显示占位符
                QTLatexUtils.appendLatexAnswerSpan(builder, answer, getLatexSpSize(), Color.TRANSPARENT);
            }
        } else {
            //显示答案
            if (isShowAnswer()) {
                appendAnswer(formatShownAnswer(answer.getAnswerContent()));
            } else if (isInvisibleAnswer()) {
                //显示占位符
                appendTransparentAnswer(formatShownAnswer(answer.getAnswerContent()));
            }
        }
    }

    protected void appendAnswer(String answer) {
        // In a reserving scene with answers hidden, the text is drawn transparent; otherwise it is
        // drawn in the answer colour.
        if (isInvisibleAnswer()) {
            appendTransparentAnswer(answer);
        } else {
            PowerTextCore.INSTANCE.append(mConfig, answer, QTConstants.QTColor.ANSWER_CONTENT_COLOR, getTextSize());
        }
    }

    protected void appendTransparentAnswer(String answer) {
        // Transparent text and background keep the answer's width and height in the layout without
        // showing it.
        PowerTextCore.INSTANCE.append(mConfig, answer, Color.TRANSPARENT, getTextSize(), Color.TRANSPARENT);
    }

    protected static void appendSpace(SpannableStringBuilder builder) {
        builder.append(" ");
    }

    /**
     * 转换为关键字并加粗
     */
    protected SpannableStringBuilder formatKeywordBuilder(String text) {
        String keyword = QTQuestionContentKeyword.getInstance().getKeyword();
        //红色和加粗的关键字,通过切分重新设置
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        // Each pass copies the text before the match, then the keyword with its own colour and
        // bold spans, and resumes after the match. For example, "abXcd" with keyword "X" gives
        // "ab", then a styled "X", then "cd" appended after the loop.
        int end = text.indexOf(keyword);
        while (end != -1) {
            builder.append(text, start, end);
            int keywordStart = builder.length();
            builder.append(keyword);
            int keywordEnd = builder.length();
            TextSpan textSpan = new TextSpan(getTextSize(), QTRichTextUtils.sDefKeyWordColor);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(textSpan, keywordStart, keywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(boldSpan, keywordStart, keywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + keyword.length();
            end = text.indexOf(keyword, start);
        }
        // Copies whatever follows the last match, or the whole text when there was no match.
        builder.append(text, start, text.length());
        return builder;
    }

    /**
     * 方块背景的序号
     */
    protected void handleSquareIndexSpan(SpannableStringBuilder builder, int index) {
        // The shown number is one-based, so index 0 draws "1".
        String tip = String.valueOf(index + 1);
        // Width and height are equal, so the badge is square.
        float width = getImgScale();
        float height = width;
        handleAlignCenterImageSpan(builder, tip, BitmapUtils.createSquareIndexDrawable(R.mipmap.qt_ic_tv_square_gray_bg, QTConstants.QTColor.TEXT_NUM_FINISHED_COLOR, tip, width, height));
    }

    protected void handleAlignCenterImageSpan(SpannableStringBuilder builder, String keyword, Drawable drawable) {
        // The keyword string travels on the span together with its drawable, and placement is left
        // to the span overload.
        XHAlignCenterImageSpan span = new XHAlignCenterImageSpan(drawable, keyword);
        handleAlignCenterImageSpan(builder, span);
    }
}
