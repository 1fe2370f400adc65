/*
 * Renders the body tag of a question stem into a TextView, with the layout chosen by question
 * system type and scene type from the handler's configuration. start runs first. It checks the
 * scene data and marks stem image loading as finished when no image has to be fetched. For
 * sentence-break questions (system type 10) that already have saved section text, it also tells
 * the traversal to skip the body's children. end then formats the collected text, or rebuilds it
 * from the saved section text, and sets it on the target view; end stores that text on a first
 * pass and start reads it on later passes.
 */
package com.xh.questiontype.ptc.xhtag;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.widget.TextView;

import com.daltezo.text.span.TextSpan;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.xh.questiontype.ptc.span.XHCorrectRecIndexSpan;
import com.xh.questiontype.ptc.span.XHProofreadResultSpan;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionContentKeyword;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTRichTextUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.NodeFilter;

public class XHTagBody<Config extends IQtQuestionConfig> extends XHTagHandler<Config> {

    public static final String SECTION_SEPARATOR = " ┃ ";
    /**
     * Traversal decision returned by getFilterResult. It starts as CONTINUE, and start is the only
     * place in this class that changes it, to SKIP_CHILDREN; nothing here sets it back.
     */
    private NodeFilter.FilterResult mFilterResult = NodeFilter.FilterResult.CONTINUE;

    public XHTagBody() {
        super("body");
    }

    @Override
    public NodeFilter.FilterResult getFilterResult() {
        return mFilterResult;
    }

    @Override
    public void start(SpannableStringBuilder builder, Node node) {
        AppMethodBeat.i(123624);
        verifyReviseStatistics(getSceneType());
        TextView target = getTargetView();
        if (target != null) {
            QTQuestionView questionView = (QTQuestionView) QTHelper.getTargetParent(target, QTQuestionView.class);
            if (questionView != null) {
                //无图片或全部为data内嵌图片时,视为图片已加载完成
                boolean isAllLoadedImg = true;
                // An empty img list leaves the flag true, so a body with no images counts as fully
                // loaded. The cast assumes the body node is an Element.
                Elements imgElements = ((Element) node).getElementsByTag("img");
                if (!imgElements.isEmpty()) {
                    for (int index = 0; index < imgElements.size(); index++) {
                        // jsoup returns an empty string for a missing attribute, so an img without
                        // src fails both prefix checks and counts as an image still to load.
                        String src = imgElements.get(index).attributes().get("src");
                        // Each src overwrites the flag, and the loop stops at the first one that
                        // is not an inline data URI. For example, an inline "data:image/png"
                        // source followed by a plain file path leaves the flag false.
                        isAllLoadedImg = src.startsWith("data:img/") || src.startsWith("data:image/");
                        if (!isAllLoadedImg) {
                            break;
                        }
                    }
                }

                if (isAllLoadedImg) {
                    QTQuestion question = getQtQuestion();
                    if (question != null) {
                        question.markStemUrlImgLoadFinished();
                    }
                }
            }
        }

        //断句题的起始标签中
        if (isQuestionType(10) && !TextUtils.isEmpty(getSectionOriginContent())) {
            //默认则跳过最外层的body标签,而取section_tag的分句内容
            mFilterResult = NodeFilter.FilterResult.SKIP_CHILDREN;
        }
        AppMethodBeat.o(123624);
    }

    /**
     * Only scene type 10 is checked; any other scene, or a null question entity, passes without
     * error.
     */
    private void verifyReviseStatistics(int sceneType) {
        AppMethodBeat.i(123628);
        //在参数配置好后判断数据正确性,
        switch (sceneType) {
            case 10:
                QTQuestionEntity questionEntity = getQTQuestionEntity();
                if (questionEntity != null) {
                    if (questionEntity.getReviseStatisticsData() == null) {
                        IllegalArgumentException arg = new IllegalArgumentException("题目内容字段封装有误,在总批订场景中reviseStatisticsData为必传数据!!!");
                        // The trace exit is recorded before throwing so that the entry marker at
                        // the top of the method is still closed.
                        AppMethodBeat.o(123628);
                        throw arg;
                    }
                }
                break;
        }
        AppMethodBeat.o(123628);
    }

    @Override
    public void end(SpannableStringBuilder builder, Node node) {
        AppMethodBeat.i(123631);
        // Type 1 appends the joined choice answer, and type 10 clears and rebuilds the builder.
        // Any other type keeps the builder exactly as the children left it.
        switch (getQuestionSystemType()) {
            case 1:
                formatChoice();
                break;
            case 10:
                //断句题型
                formatSubSection(builder);
                break;
        }

        TextView target = getTargetView();
        if (target != null) {
            target.setText(builder);
        }
        AppMethodBeat.o(123631);
    }

    private void formatChoice() {
        AppMethodBeat.i(123634);
        // Runs only when the scene shows answers or reserves space for them, and the utility
        // allows a choice answer in this scene.
        if (isAppendAnswer() && QTQuestionUtils.isChoiceNeedShowAnswer(getSceneType())) {
            List<QTQuestionAnswer> answerFileList = getAnswerFileList();
            if (QTUtils.isListEmpty(answerFileList)) {
                AppMethodBeat.o(123634);
                return;
            }
            // Answer contents are joined without separators, so "A" and "C" give "AC";
            // appendAnswer then colours it or hides it.
            StringBuilder answer = new StringBuilder();
            for (QTQuestionAnswer entity : answerFileList) {
                answer.append(entity.getAnswerContent());
            }
            appendAnswer(answer.toString());
        }
        AppMethodBeat.o(123634);
    }


    /**
     * 格式化每段意群的内容填充
     */
    private void formatSubSection(SpannableStringBuilder builder) {
        AppMethodBeat.i(123637);
        // On the first pass the builder holds the text rendered from the body's children. That
        // text is saved as the section origin so later passes can skip the children and rebuild
        // from it.
        if (TextUtils.isEmpty(getSectionOriginContent())) {
            String sectionOriginSentence = builder.toString();
            getQuestionContent().setSectionOriginContent(sectionOriginSentence);
        }

        // The builder is cleared only after that capture, because every scene below rebuilds the
        // full content from the saved section text.
        builder.clear();
        int sceneType = getSceneType();
        switch (sceneType) {
            case 0:
                formatSectionBuilder(getSectionOriginContent(), builder, false, false, true);
                break;
            case 1:
                //原始内容+答案填充
                formatSectionBuilder(getSectionOriginContent(), builder, false, true, true);
                break;
            // These scenes and scene 15 share one order: the proofread flag icon first, then the
            // segments without separators, then the answer line.
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
                //填充每段的批改结果
                formatSectionProofreadResult(getResultDataSparse(), builder);
                formatSectionBuilder(getSectionOriginContent(), builder, false, false, false);
                formatSectionAnswer(builder);
                break;
            case 15:
                formatSectionProofreadResult(getResultDataSparse(), builder);
                formatSectionBuilder(getSectionOriginContent(), builder, false, false, false);
                formatSectionAnswer(builder);
                break;
            // The keyword pass must come after the segments are built, because it styles
            // characters already in the builder.
            case 6:
                formatSectionBuilder(getSectionOriginContent(), builder, true, false, false);
                //提取显示红色关键字粗体
                formatSectionKeyWord(builder);
                formatSectionAnswer(builder);
                break;
            case 8:
                formatSectionBuilder(getSectionOriginContent(), builder, true, false, false);
                //段旁填充正确率
                formatSectionCorrectAll(builder);
                formatSectionAnswer(builder);
                break;
            case 10:
            case 11:
            case 12:
                formatSectionBuilder(getSectionOriginContent(), builder, true, false, false);
                formatSectionAnswer(builder);
                break;
            // An unknown scene logs a warning and leaves the builder empty, so end sets empty text
            // on the view.
            default:
                QTLogUtils.w("body", "断句题未知场景类型 : getSceneType() == " + getSceneType());
                break;
        }
        AppMethodBeat.o(123637);
    }

    /**
     * 格式化填充关键字
     */
    private void formatSectionKeyWord(SpannableStringBuilder builder) {
        AppMethodBeat.i(123639);
        if (isNeedHandleKeyWord()) {
            String keyword = QTQuestionContentKeyword.getInstance().getKeyword();
            //每四个字符判断一次
            for (int i = 0; i < builder.length(); i += 4) {
                // Only offsets 0, 4, 8 and so on are tested. A hit needs the single character at
                // that offset to equal the whole keyword string. Adding spans does not change the
                // length read on each step.
                if (keyword.equals(String.valueOf(builder.charAt(i)))) {
                    int endIndex = i + keyword.length();
                    // A recolour happens only when exactly one TextSpan covers the keyword range.
                    // Zero or several spans leave the colours unchanged, while bold is applied
                    // either way.
                    TextSpan[] spans = builder.getSpans(i, endIndex, TextSpan.class);
                    if (spans.length == 1) {
                        spans[0].setColor(QTRichTextUtils.sDefKeyWordColor);
                    }
                    //粗体关键字
                    builder.setSpan(new StyleSpan(Typeface.BOLD), i, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        AppMethodBeat.o(123639);
    }

    /**
     * 总批改时,在每段填充此段的正确率
     */
    private void formatSectionCorrectAll(SpannableStringBuilder builder) {
        AppMethodBeat.i(123641);
        // Only statistics entry 0 is used, and a missing entry is a hard error in this scene
        // rather than a skipped badge.
        QTStatisticsEntity statisticsEntity = getStatisticsEntity(0);
        if (statisticsEntity == null) {
            IllegalArgumentException exception = new IllegalArgumentException("断句题总批改场景中,题目统计数据集合为null !!!");
            AppMethodBeat.o(123641);
            throw exception;
        }
        handleBr(builder);
        XHCorrectRecIndexSpan<XHTagBody<Config>> span = new XHCorrectRecIndexSpan<>(0, false, this);
        span.setDrawable(BitmapUtils.createCorrectRecIndexFinishedDrawable(statisticsEntity.getWrongAnswerCount()));
        handleAlignCenterImageSpan(builder, span);
        AppMethodBeat.o(123641);
    }

    /**
     * 根据每段意群结果,填充旗子图片
     */
    private void formatSectionProofreadResult(SparseArray<QTResultEntity> resultEntityList, SpannableStringBuilder builder) {
        AppMethodBeat.i(123642);
        // Empty or null results add neither a flag nor a trailing space.
        if (QTUtils.isSparseEmpty(resultEntityList)) {
            AppMethodBeat.o(123642);
            return;
        }
        //多个相同的旗子,取第一个作为类型
        QTResultEntity entity = resultEntityList.get(0);
        // The entry stored under key 0 decides the single flag for all segments. A value of -1
        // means that entry has no result of its own, so one is worked out from the whole result
        // set.
        byte proofreadResult = entity.getSectionProofreadResult();
        if (proofreadResult == -1) {
            //获取的批改结果为-1则在批量数据中进行判断类型赋值
            proofreadResult = QTDoingFactor.autoProofreadMultiSubSectionType(getQuestionContent(), resultEntityList);
        }

        int drawableRes;
        // Red icons are used when the entry is marked for red display, otherwise black ones. A
        // wrong result shown in red turns violet when the student asked for help, and any
        // unmatched value, including 0, gets the grey tick.
        boolean isTeacherProofreadArea = entity.isShowProofreadRed();

        switch (proofreadResult) {
            case 1:
                if (isTeacherProofreadArea) {
                    drawableRes = R.mipmap.qt_ic_proofread_right_red;
                } else {
                    drawableRes = R.mipmap.qt_ic_proofread_right_black;
                }
                break;
            case 3:
                if (isTeacherProofreadArea) {
                    drawableRes = R.mipmap.qt_ic_proofread_half_right_red;
                } else {
                    drawableRes = R.mipmap.qt_ic_proofread_half_right_black;
                }
                break;
            case 2:
                if (isTeacherProofreadArea) {
                    drawableRes = entity.isSeekHelp() ? R.mipmap.qt_ic_proofread_wrong_violet : R.mipmap.qt_ic_proofread_wrong_red;
                } else {
                    drawableRes = R.mipmap.qt_ic_proofread_wrong_black;
                }
                break;
            default:
                //未批改
                drawableRes = R.mipmap.qt_ic_proofread_right_gray;
                break;
        }

        // The span carries the final result, including one derived from the whole set, alongside
        // its icon.
        XHProofreadResultSpan<XHTagBody<Config>> span = new XHProofreadResultSpan<>(0, false, null);
        span.setProofreadResult(proofreadResult);
        span.setDrawable(BitmapUtils.createDrawable(drawableRes));
        handleAlignCenterImageSpan(builder, span);
        appendSpace(builder);
        AppMethodBeat.o(123642);
    }

    /**
     * 格式化填充意群分句
     */
    private void formatSectionBuilder(String sentence, SpannableStringBuilder builder
            , boolean isNeedSeparator, boolean isNeedAnswerEntity, boolean isShowSubSectionRight) {
        AppMethodBeat.i(123643);
        QTQuestionUtils.formatSectionBuilder(sentence, builder, isNeedSeparator, isNeedAnswerEntity, isShowSubSectionRight, this, getResultDataSparse(), getTextSize(), getTextColor());
        AppMethodBeat.o(123643);
    }


    /**
     * 格式化填充答案
     */
    private void formatSectionAnswer(SpannableStringBuilder builder) {
        AppMethodBeat.i(123645);
        // Nothing is added unless the scene shows answers or reserves space for them. In reserving
        // scenes the hidden answer is drawn transparent, so the layout does not change when it
        // becomes visible.
        if (isAppendAnswer()) {
            //显示了答案先换行
            handleBr(builder);
            appendAnswer(getSectionAnswerContent());
        }
        AppMethodBeat.o(123645);
    }

}
