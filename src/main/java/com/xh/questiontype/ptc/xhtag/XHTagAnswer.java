/*
 * Turns each "answer" tag into spans in a SpannableStringBuilder: start() looks up the answer for
 * the running index mIndex, and end() advances mIndex whether or not start() found an answer, so
 * answers are matched to tags in document order. What start() appends depends on the scene type
 * first and then on the answer's input type: text input areas, LaTeX bitmaps, spelling spans,
 * judge icons, reply text or numbered square images. Image spans that must be redrawn later are
 * kept in mRecSparse by answer index. onLoadRecIndexBtn and onLoadProofreadResult look them up
 * there and swap their drawables in place, and mCurSelectedImageSpan remembers which one is drawn
 * as selected.
 */
package com.xh.questiontype.ptc.xhtag;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants.PenColor;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.xh.questiontype.ptc.span.XHAlignCenterImageSpan;
import com.xh.questiontype.ptc.span.XHCorrectRecIndexSpan;
import com.xh.questiontype.ptc.span.XHDoingRecIndexSpan;
import com.xh.questiontype.ptc.span.XHJudgeSpan;
import com.xh.questiontype.ptc.span.XHProofreadRecIndexSpan;
import com.xh.questiontype.ptc.span.XHProofreadResultSpan;
import com.xh.questiontype.ptc.span.XHRecIndexSpan;
import com.xh.questiontype.ptc.span.XHStuReplySpan;
import com.xh.questiontype.ptc.span.XHTextBaseSpellSpan;
import com.xh.questiontype.ptc.span.XHTextChineseCharacterSpan;
import com.xh.questiontype.ptc.span.XHTextInputLatexSpan;
import com.xh.questiontype.ptc.span.XHTextInputTextSpan;
import com.xh.questiontype.ptc.span.XHTextSpellingSpan;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

public class XHTagAnswer<Config extends IQtQuestionConfig> extends XHTagHandler<Config> {
    public static final String TAG_NAME = "answer";
    /**
     * Zero-based position of the current answer tag, used as the answer index by start() and every
     * format method; only end() changes it.
     */
    private int mIndex;
    /**
     * Maps answer index to the image span that may be redrawn after the text is built; filled only
     * by handleUpdateSpan, and a later put for the same index replaces the earlier span.
     */
    private SparseArray<XHAlignCenterImageSpan> mRecSparse;
    /**
     * Span currently drawn as selected, or null when none is; set by initRecIndexSpan,
     * formatCorrect and onLoadRecIndexBtn, and cleared when a selection is dropped.
     */
    private XHAlignCenterImageSpan mCurSelectedImageSpan;

    public XHTagAnswer() {
        super(TAG_NAME);
        mRecSparse = new SparseArray<>();
    }

    @Override
    public NodeFilter.FilterResult getFilterResult() {
        // The traversal does not descend into the answer element's children; the spelling modes
        // instead hand element.html() to their span.
        return NodeFilter.FilterResult.SKIP_CHILDREN;
    }

    @Override
    public void start(SpannableStringBuilder builder, Node node) {
        QTQuestionAnswer questionAnswer = getQuestionAnswer(mIndex);
        // No answer at this position means nothing is appended, but end() still advances mIndex so
        // later tags keep their indices.
        if (questionAnswer == null) return;

        Element element = (Element) node;
        // Question type 10 appends nothing here and only records builder.length() - 1, the offset
        // of the last character already built, or -1 when the builder is still empty.
        if (isQuestionType(10)) {
            questionAnswer.setSectionIndex(builder.length() - 1);
        } else {
            formatScene(builder, questionAnswer, element);
        }
    }

    private void formatScene(SpannableStringBuilder builder, QTQuestionAnswer questionAnswer, Element element) {
        // Every scene, including the unsupported ones that only log, is wrapped in one space
        // before and one after its spans.
        appendSpace(builder);
        // Scenes 4, 5, 9 and 15 share the finish layout without the help drawable, and scene 7
        // uses it with the help drawable; scenes 8 and 11 differ only in the isHelp flag given to
        // formatCorrect.
        switch (getSceneType()) {
            case 0:
                formatBrowse(builder, mIndex, element, questionAnswer);
                break;
            case 1:
                formatDoing(builder, mIndex, element, questionAnswer);
                break;
            case 2:
                formatProofread(builder, mIndex, questionAnswer);
                break;
            case 3:
                formatRevise(builder, mIndex, element, questionAnswer);
                break;
            case 4:
            case 5:
            case 9:
            case 15:
                formatFinish(builder, mIndex, element, questionAnswer, false);
                break;
            case 6:
                formatQuestionBank(builder, mIndex, questionAnswer);
                break;
            case 7:
                formatFinish(builder, mIndex, element, questionAnswer, true);
                break;
            case 8:
                formatCorrect(builder, mIndex, questionAnswer, false);
                break;
            case 10:
            case 12:
                formatCorrectRevise(builder, mIndex, questionAnswer);
                break;
            case 11:
                formatCorrect(builder, mIndex, questionAnswer, true);
                break;
            case 14:
                QTLogUtils.w(TAG_NAME, "见鬼了吗? 优展场景经过改版之后,不可能走到这里!!!");
                break;
            default:
                QTLogUtils.w(TAG_NAME, "不支持的场景类型! sceneType == " + getSceneType());
                break;
        }
        appendSpace(builder);
    }

    private void formatQuestionBank(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        // When answers are appended, the answer text replaces any input area; otherwise only
        // keyboard input (type 2) gets an area, and any other input type adds nothing.
        if (isAppendAnswer()) {
            appendAnswer(builder, questionAnswer);
        } else if (questionAnswer.getInputType() == 2) {
            // The area width comes from the answer content, is rounded to whole pixels and is
            // capped later inside handleTextAreaSpan.
            float answerContentWidth = QTNbspUtils.getTextAreaWidthWithAnswer(questionAnswer.getAnswerContent());
            int width = Math.round(answerContentWidth);
            handleTextAreaSpan(builder, false, index, width, -1, Color.GRAY, questionAnswer, null);
        }
    }

    private void formatBrowse(SpannableStringBuilder builder, int index, Element element, QTQuestionAnswer questionAnswer) {
        // A judge question takes this path before its input type is looked at.
        if (isJudge()) {
            formatJudgeBrowseOrDoing(builder, index, false);
            return;
        }
        switch (questionAnswer.getInputType()) {
            case 1:
                // Input type 1 adds nothing in browse mode.
                break;
            case 2:
                formatKeyboardBrowse(builder, index);
                break;
            case 5:
                handleBrowseOrDoingSpellSpan(builder, false, index, element.html(), XHTextSpellingSpan.class);
                break;
            case 6:
                handleBrowseOrDoingSpellSpan(builder, false, index, element.html(), XHTextChineseCharacterSpan.class);
                break;
            case 3:
                formatWriteBrowse(builder, index);
                break;
            default:
                // An unknown input type throws IllegalArgumentException and stops the build,
                // whereas the proofread, revise and finish modes only log it.
                throwUnKnowInputTypeException(questionAnswer.getInputType());
                break;
        }
    }

    /**
     * 填入结果和方格序号
     */
    private void formatKeyboardBrowse(SpannableStringBuilder builder, int index) {
        // The numbered square and a space always come before the reply, whichever branch follows.
        handleSquareIndexSpan(builder, index);
        appendSpace(builder);
        QTQuestionAnswer questionAnswer = getQuestionAnswer(index);
        if (questionAnswer == null) {
            return;
        }
        // Content type 7 is drawn as a LaTeX bitmap; any other content type is drawn as text.
        if (getAnswerContentType(index) != 7) {
            formatTextKeyboardBrowse(builder, index, questionAnswer);
        } else {
            formatLatexKeyboardBrowse(builder, index);
        }
    }

    private void formatTextKeyboardBrowse(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        String stuReply = getStuReply(index);
        // An empty reply shows a gray, non-clickable input area as wide as the answer plus room
        // for the proofread image; a non-empty reply is shown as plain text padded from the same
        // answer.
        if (TextUtils.isEmpty(stuReply)) {
            float availableWidthPixel = QTNbspUtils.getTextAreaWidthByAnswerAndStemProofreadImg(questionAnswer.getAnswerContent());
            handleTextAreaSpan(builder, false, index, availableWidthPixel, -1, Color.GRAY, questionAnswer, null);
        } else {
            CharSequence stuReplySpace = QTNbspUtils.getStuReplySpaceByAnswerAndStemProofreadImg2(questionAnswer.getAnswerContent(), stuReply);
            handleStuReplySpan(builder, index, stuReplySpace);
        }
    }

    private void formatLatexKeyboardBrowse(SpannableStringBuilder builder, int index) {
        if (TextUtils.isEmpty(getStuReply(index))) {
            // The arguments mean not clickable, with the width including the proofread image; an
            // empty reply gets a gray underline, and a filled one gets no underline.
            formatLatexKeyboardStuReply(builder, index, false, true, true, Color.GRAY);
        } else {
            formatLatexKeyboardStuReply(builder, index, false, false, true, PenColor.BLUE);
        }
    }

    private void handleStuReplySpan(SpannableStringBuilder builder, int index, CharSequence stuReplySpace) {
        // The span covers exactly the appended text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside it.
        int start = builder.length();
        builder.append(stuReplySpace);
        XHStuReplySpan stuReplySpan = new XHStuReplySpan(getTextSize());
        stuReplySpan.index = index;
        builder.setSpan(stuReplySpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void formatWriteBrowse(SpannableStringBuilder builder, int index) {
        // This square is not stored in mRecSparse, so onLoadRecIndexBtn can never highlight it; it
        // only shows empty (undo) or finished.
        XHAlignCenterImageSpan recIndexImageSpan = new XHAlignCenterImageSpan(index);
        boolean isEmpty = isStuReplyEmpty(index);
        float imgScale = getImgScale();
        if (isEmpty) {
            recIndexImageSpan.setDrawable(BitmapUtils.createRecIndexUndoDrawable(imgScale, imgScale));
        } else {
            recIndexImageSpan.setDrawable(BitmapUtils.createRecIndexFinishedDrawable(index, imgScale, imgScale));
        }
        handleAlignCenterImageSpan(builder, recIndexImageSpan);
    }

    private void formatDoing(SpannableStringBuilder builder, int index, Element element, QTQuestionAnswer questionAnswer) {
        if (isJudge()) {
            formatJudgeBrowseOrDoing(builder, index, true);
            return;
        }
        switch (questionAnswer.getInputType()) {
            case 2:
                formatKeyboardDoing(builder, questionAnswer, index);
                break;
            case 5:
                handleBrowseOrDoingSpellSpan(builder, true, index, element.html(), XHTextSpellingSpan.class);
                break;
            case 6:
                handleBrowseOrDoingSpellSpan(builder, true, index, element.html(), XHTextChineseCharacterSpan.class);
                break;
            case 3:
                formatWriteDoing(builder, index);
                break;
            default:
                throwUnKnowInputTypeException(questionAnswer.getInputType());
                break;
        }
    }

    private void formatJudgeBrowseOrDoing(SpannableStringBuilder builder, int index, boolean doing) {
        QTResultEntity resultEntity = getResultEntity(index);
        // A missing result entity is treated as an empty reply.
        String stuReply = resultEntity == null ? "" : resultEntity.getStuReply();
        XHJudgeSpan judgeSpan = new XHJudgeSpan(index, stuReply, doing, this);
        handleAlignCenterImageSpan(builder, judgeSpan);
    }

    private void formatKeyboardDoing(SpannableStringBuilder builder, QTQuestionAnswer questionAnswer, int index) {
        handleSquareIndexSpan(builder, index);
        appendSpace(builder);
        // The same content type 7 test as in browse mode picks LaTeX; the LaTeX span here is
        // clickable and underlined in blue.
        if (getAnswerContentType(index) != 7) {
            //非Latex
            formatTextKeyboardDoing(builder, questionAnswer, index);
        } else {
            formatLatexKeyboardStuReply(builder, index, true, true, true, PenColor.BLUE);
        }
    }

    private void formatTextKeyboardDoing(SpannableStringBuilder builder, QTQuestionAnswer questionAnswer, int index) {
        String answerContent = questionAnswer.getAnswerContent();
        int limitLength = -1;
        if (isQuestionType(4)) {
            // Only question type 4 limits the length, to the trimmed answer length plus 8; for
            // example, " cat " trims to "cat", giving a limit of 3 + 8 = 11. Every other type
            // passes -1.
            limitLength = answerContent.trim().length() + 8;
        }
        float availableWidthPixel = QTNbspUtils.getTextAreaWidthByAnswerAndStemProofreadImg(answerContent);
        // For content type 10, the answer's first character is written as plain text in front of
        // the input area, and its width is taken off the area; charAt(0) needs a non-empty answer
        // here.
        if (questionAnswer.getAnswerContentType() == 10) {
            final char subjectChar = answerContent.charAt(0);
            builder.append(subjectChar);
            availableWidthPixel -= QTNbspUtils.getWidthByContent(String.valueOf(subjectChar));
        }

        String stuReply = getStuReply(index);
        handleTextAreaSpan(builder, true, index, availableWidthPixel, limitLength, PenColor.BLUE, questionAnswer,
                stuReply);
    }

    private void formatLatexKeyboardStuReply(SpannableStringBuilder builder, int index, boolean canClick,
                                             boolean showUnderLine, boolean isDoing, int underlineColor) {
        int start = builder.length();
        // U+FFFC is the object replacement character, a one-character anchor that the span draws
        // over.
        builder.append("\ufffc");
        Bitmap answerLatexBitmap = getAnswerLatexBitmap(index);
        // The LaTeX bitmap for this index must exist, because its width is read with no null
        // check.
        int width = answerLatexBitmap.getWidth();
        // The width is at least sTextAreaMinWidth: a bitmap 60 px wide with a 120 px minimum gives
        // 120, and isDoing then adds sStemProofreadImgWidth.
        int realAvailableWidth = Math.max(width, QTNbspUtils.sTextAreaMinWidth);
        if (isDoing) {
            realAvailableWidth += QTNbspUtils.sStemProofreadImgWidth;
        }
        // The span's pen color is always blue; underlineColor only sets the color of the
        // underline.
        XHTextInputLatexSpan latexSpan = new XHTextInputLatexSpan(realAvailableWidth, answerLatexBitmap,
                PenColor.BLUE, getLatexSpSize());
        latexSpan.setIndex(index);
        latexSpan.setCanClick(canClick);
        latexSpan.setShowUnderLine(showUnderLine);
        latexSpan.setUnderLineColor(underlineColor);
        String stuReply = getStuReply(index);
        latexSpan.setText(stuReply);
        builder.setSpan(latexSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A trailing space is added after every LaTeX span, on top of the spaces formatScene adds.
        appendSpace(builder);
    }

    private void formatWriteDoing(SpannableStringBuilder builder, int index) {
        boolean isEmpty = isStuReplyEmpty(index);
        // The square goes into mRecSparse, so a later onLoadRecIndexBtn can select or deselect it.
        XHDoingRecIndexSpan imageSpan = initRecIndexSpan(index, isEmpty, XHDoingRecIndexSpan.class);
        handleUpdateSpan(builder, index, imageSpan);
    }

    @SuppressWarnings("unchecked")
    private <T extends XHAlignCenterImageSpan> T initRecIndexSpan(int index, boolean isStuReplyEmpty, Class<T> clazz) {
        XHAlignCenterImageSpan imageSpan;
        if (clazz == XHDoingRecIndexSpan.class) {
            imageSpan = new XHDoingRecIndexSpan(index, this);
        } else if (clazz == XHProofreadRecIndexSpan.class) {
            imageSpan = new XHProofreadRecIndexSpan(index, this);
        } else if (clazz == XHAlignCenterImageSpan.class) {
            imageSpan = new XHAlignCenterImageSpan(index, false, this);
        } else {
            throw new IllegalArgumentException("未知的Class类型!");
        }
        float imgScale = getImgScale();
        // The selected index always gets the selected drawable and becomes mCurSelectedImageSpan,
        // whatever the reply is; only unselected squares depend on isStuReplyEmpty.
        if (index == getSelectedIndex()) {
            // 如果当前placeHolder应为选中状态 就创建选中状态的标示drawable
            imageSpan.setDrawable(BitmapUtils.createRecIndexSelectedDrawable(index, imgScale, imgScale));
            mCurSelectedImageSpan = imageSpan;
        } else {
            // 未选中时根据作答是否为空决定显示的方格
            if (isStuReplyEmpty) {
                imageSpan.setDrawable(BitmapUtils.createRecIndexUndoDrawable(imgScale, imgScale));
            } else {
                imageSpan.setDrawable(BitmapUtils.createRecIndexFinishedDrawable(index, imgScale, imgScale));
            }
        }
        return (T) imageSpan;
    }

    private void formatProofread(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        // Only keyboard and handwriting answers are shown in proofread mode; any other input type
        // is logged and leaves just the two spaces from formatScene.
        switch (questionAnswer.getInputType()) {
            case 2:
                formatKeyboardProofread(builder, questionAnswer, index);
                break;
            case 3:
                formatWriteProofread(builder, index);
                break;
            default:
                QTLogUtils.w(TAG_NAME, "ignored inputType == " + questionAnswer.getInputType());
                break;
        }
    }

    private void formatKeyboardProofread(SpannableStringBuilder builder, QTQuestionAnswer questionAnswer, int index) {
        handleSquareIndexSpan(builder, index);
        appendSpace(builder);
        // This path decides on LaTeX with isAnswerLatex, not with the content type 7 check used in
        // browse and doing modes.
        if (questionAnswer.isAnswerLatex()) {
            formatLatexKeyboardStuReply(builder, index, false, false, false, PenColor.BLUE);
        } else {
            String stuReply = getStuReply(index);
            String answerContent = questionAnswer.getAnswerContent();
            float availableWidthPixel = QTNbspUtils.getTextAreaWidthByAnswerAndStemProofreadImg(answerContent);
            // The reply is cut to what fits in the width worked out from the answer, using " " as
            // the padding or separator argument.
            handleStuReplySpan(builder, index, QTNbspUtils.getAtMostStuReply(stuReply, availableWidthPixel, " "));
        }
    }

    private void formatWriteProofread(SpannableStringBuilder builder, int index) {
        // The unproofread flag is passed in the empty-reply slot, so an unproofread answer shows
        // the undo drawable and a proofread one shows the finished drawable.
        boolean isUnProofread = isUnProofread(index);
        XHProofreadRecIndexSpan imageSpan = initRecIndexSpan(index, isUnProofread, XHProofreadRecIndexSpan.class);
        handleUpdateSpan(builder, index, imageSpan);
    }

    private void formatRevise(SpannableStringBuilder builder, int index, Element element,
                              QTQuestionAnswer questionAnswer) {
        // Revise differs from finish in two ways: handwriting passes isRevise true, and keyboard
        // answers never get the help drawable.
        switch (questionAnswer.getInputType()) {
            case 2:
                formatKeyboardResult(builder, index, false);
                break;
            case 3:
                formatWriteResult(builder, index, true);
                break;
            case 1:
                formatJudgeResult(builder, index);
                break;
            case 5:
                handleSpellResult(builder, index, element, XHTextSpellingSpan.class);
                break;
            case 6:
                handleSpellResult(builder, index, element, XHTextChineseCharacterSpan.class);
                break;
            default:
                QTLogUtils.w(TAG_NAME, "unKnow inputType == " + questionAnswer.getInputType());
                break;
        }
    }

    private void formatFinish(SpannableStringBuilder builder, int index, Element element,
                              QTQuestionAnswer questionAnswer, boolean showProofreadHelpDrawable) {
        switch (questionAnswer.getInputType()) {
            case 1:
                formatJudgeResult(builder, index);
                break;
            case 2:
                formatKeyboardResult(builder, index, showProofreadHelpDrawable);
                break;
            case 3:
                formatWriteResult(builder, index, false);
                break;
            case 5:
                handleSpellResult(builder, index, element, XHTextSpellingSpan.class);
                break;
            case 6:
                handleSpellResult(builder, index, element, XHTextChineseCharacterSpan.class);
                break;
            default:
                QTLogUtils.w(TAG_NAME, "unKnow inputType == " + questionAnswer.getInputType());
                break;
        }
    }

    // 判断结果和学生答案
    private void formatJudgeResult(SpannableStringBuilder builder, int index) {
        // 添加方格序号
        handleSquareIndexSpan(builder, index);
        appendSpace(builder);
        int rightId;
        int defaultErrorId;
        int selectedErrorId;
        // 添加选择对号结果
        if (isSubjectEnglish()) {
            defaultErrorId = R.mipmap.qt_ic_tv_judge_wrong_english_default;
            rightId = R.mipmap.qt_ic_tv_judge_right_english_selected;
            selectedErrorId = R.mipmap.qt_ic_tv_judge_wrong_english_selected;
        } else {
            defaultErrorId = R.mipmap.qt_ic_tv_judge_wrong_default;
            rightId = R.mipmap.qt_ic_tv_judge_right_selected;
            selectedErrorId = R.mipmap.qt_ic_tv_judge_wrong_selected;
        }

        String stuReply = getStuReply(index);
        float imgScale = getImgScale();
        // An empty reply shows the unselected wrong icon, "T" in either case shows the right icon,
        // and any other reply shows the selected wrong icon.
        Drawable drawable = TextUtils.isEmpty(stuReply) ? BitmapUtils.createJudgeDrawable(defaultErrorId, imgScale, imgScale)
                : "T".equalsIgnoreCase(stuReply) ?
                BitmapUtils.createJudgeDrawable(rightId, imgScale, imgScale)
                : BitmapUtils.createJudgeDrawable(selectedErrorId, imgScale, imgScale);

        handleAlignCenterImageSpan(builder, stuReply, drawable);
        // The correct answer follows only when answers are appended, separated by a space.
        if (isAppendAnswer()) {
            appendSpace(builder);
            QTQuestionAnswer questionAnswer = getQuestionAnswer(index);
            appendAnswer(builder, questionAnswer);
        }
    }

    private void formatKeyboardResult(SpannableStringBuilder builder, int index, boolean showProofreadHelpDrawable) {
        handleSquareIndexSpan(builder, index);
        appendSpace(builder);
        // index equals mIndex, whose answer start() has already checked for null.
        QTQuestionAnswer doAnswer = getQuestionAnswer(index);
        if (doAnswer.isAnswerLatex()) {
            formatLatexKeyboardStuReply(builder, index, false, false, false, PenColor.BLUE);
        } else {
            // The reply is padded from the answer content and cut to fit the answer's width.
            CharSequence stuReplySpace = QTNbspUtils.getAtMostStuReplySpaceByAnswer2(doAnswer.getAnswerContent(),
                    getStuReply(index));
            handleStuReplySpan(builder, index, stuReplySpace);
        }

        // The help (wrong-question) look is used only in scene 7 and only when isNotEmptyAndHelped
        // holds for this index.
        boolean isWrongQuestion = showProofreadHelpDrawable && isNotEmptyAndHelped(index);
        XHProofreadResultSpan proofreadResultSpan = new XHProofreadResultSpan(index, isWrongQuestion, this);
        proofreadResultSpan.setProofreadResult(getProofreadResult(index));
        proofreadResultSpan.setDrawable(formatProofreadDrawable(index));
        // This result icon is stored in mRecSparse, so onLoadProofreadResult can change it after a
        // new result arrives.
        handleUpdateSpan(builder, index, proofreadResultSpan);
    }

    private void formatWriteResult(SpannableStringBuilder builder, int index, boolean isRevise) {
        // During revise, question types 5 and 6 show the proofread square, which is registered for
        // later updates; every other case shows a finished square that is not registered.
        if (isRevise && (isQuestionType(5) || isQuestionType(6))) {
            formatWriteProofread(builder, index);
        } else {
            formatRecIndexSpan(builder, index, false);
        }
        if (isAppendAnswer()) {
            appendSpace(builder);
            QTQuestionAnswer questionAnswer = getQuestionAnswer(index);
            appendAnswer(builder, questionAnswer);
        }
    }

    private void formatCorrect(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer, boolean isHelp) {
        if (isJudge()) {
            // Judge questions are always treated as help, so they can show the selected drawable.
            isHelp = true;
        }
        XHCorrectRecIndexSpan recIndexSpan = new XHCorrectRecIndexSpan(index, isHelp, this);
        float imgScale = getImgScale();
        int wrongAnswerCount = getWrongAnswerCount(index);
        // The selected drawable, showing the wrong-answer count, is used only for a help span at
        // the selected index, and only then does the span become mCurSelectedImageSpan.
        if (isHelp && index == getSelectedIndex()) {
            recIndexSpan.setDrawable(BitmapUtils.createCorrectRecIndexSelectedDrawable(wrongAnswerCount, imgScale, imgScale));
            mCurSelectedImageSpan = recIndexSpan;
        } else {
            recIndexSpan.setDrawable(BitmapUtils.createCorrectRecIndexFinishedDrawable(wrongAnswerCount, imgScale, imgScale));
        }
        handleUpdateSpan(builder, index, recIndexSpan);

        formatCorrectAnswer(builder, index, questionAnswer);
    }

    private void formatCorrectRevise(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        // Scenes 10 and 12 show a finished revise square that is not put in mRecSparse.
        formatRecIndexSpan(builder, index, true);
        formatCorrectAnswer(builder, index, questionAnswer);
    }

    private void formatCorrectAnswer(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        if (isAppendAnswer()) {
            appendSpace(builder);
            String formatAnswer;
            // A LaTeX keyboard answer is drawn as a span when it is shown, or with the extra 0
            // argument when invisible, and nothing is added when it is neither; the return also
            // skips formatShownAnswer. A text keyboard answer is padded to a minimum width, and
            // other input types use the raw answer content.
            if (questionAnswer.getInputType() == 2) {
                if (questionAnswer.isAnswerLatex()) {
                    if( isShowAnswer() ) {
                        QTLatexUtils.appendLatexAnswerSpan(builder, questionAnswer, getLatexSpSize());
                    }else if ( isInvisibleAnswer() ){ //透明
                        QTLatexUtils.appendLatexAnswerSpan(builder, questionAnswer, getLatexSpSize(), 0);
                    }
                    return;
                } else {
                    formatAnswer = QTNbspUtils.getFormatAnswerWithMinWidth(getAnswerContent(index));
                }
            } else {
                formatAnswer = getAnswerContent(index);
            }
            formatAnswer = formatShownAnswer(formatAnswer);
            // This is the overload without the builder, unlike appendAnswer(builder,
            // questionAnswer) used in the other modes.
            appendAnswer(formatAnswer);
        }
    }
    /**
     * 追加透明的正确答案
     * */
    private void formatTransparentAnswer(SpannableStringBuilder builder, int index, QTQuestionAnswer questionAnswer) {
        // The steps match formatCorrectAnswer, except that text answers end with
        // appendTransparentAnswer.
        if (isAppendAnswer()) {
            appendSpace(builder);
            String formatAnswer;

            if (questionAnswer.getInputType() == 2) {
                if (questionAnswer.isAnswerLatex()) {
                    if( isShowAnswer() ) {
                        QTLatexUtils.appendLatexAnswerSpan(builder, questionAnswer, getLatexSpSize());
                    }else if ( isInvisibleAnswer() ){ //透明
                        QTLatexUtils.appendLatexAnswerSpan(builder, questionAnswer, getLatexSpSize(), 0);
                    }
                    return;
                } else {
                    formatAnswer = QTNbspUtils.getFormatAnswerWithMinWidth(getAnswerContent(index));
                }
            } else {
                formatAnswer = getAnswerContent(index);
            }
            formatAnswer = formatShownAnswer(formatAnswer);
            appendTransparentAnswer(formatAnswer);
        }
    }

    private void formatRecIndexSpan(SpannableStringBuilder builder, int index, boolean isRevise) {
        // Always drawn as finished and never stored in mRecSparse, so selection changes do not
        // reach it.
        XHRecIndexSpan recIndexSpan = new XHRecIndexSpan<>(index, isRevise, this);
        float imgScale = getImgScale();
        recIndexSpan.setDrawable(BitmapUtils.createRecIndexFinishedDrawable(index, imgScale, imgScale));
        handleAlignCenterImageSpan(builder, recIndexSpan);
    }

    ///////////////////// handle Span start ///////////////////////////////
    private void handleTextAreaSpan(SpannableStringBuilder builder, boolean canClick, int index, float availableWidth,
                                    int limitLength, int penColor, QTQuestionAnswer questionAnswer,
                                    String stuReply) {
        // Any width wider than 740 dp, converted to pixels, is cut down to that limit, so one long
        // answer cannot make the input area grow without bound.
        float maxShowWidth = TextViewAdaptationUtil.dpSpToPxForcePrecision(740.0F);
        if (availableWidth > maxShowWidth) {
            availableWidth = maxShowWidth;
        }
        XHTextInputTextSpan textSpan;
        int start = builder.length();
        builder.append("\ufffc");
        // The first color is always blue; the penColor argument is gray in browse and
        // question-bank areas and blue in doing mode.
        textSpan = new XHTextInputTextSpan(PenColor.BLUE, penColor, availableWidth);
        textSpan.setCanClick(canClick);
        textSpan.setIndex(index);
        textSpan.setLimitLength(limitLength);
        textSpan.setContentType(questionAnswer.getAnswerContentType());
        textSpan.setKeyboardType(questionAnswer.getKeyboardType());
        // stuReply is null when the area is created for browsing or the question bank, and it
        // holds the current reply in doing mode.
        textSpan.setText(stuReply);
        builder.setSpan(textSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    private void handleBrowseOrDoingSpellSpan(SpannableStringBuilder builder, boolean canClick, int index, String html,
                                              Class<? extends XHTextBaseSpellSpan> clazz) {
        String stuReply = getStuReply(index);
        handleSpellSpan(builder, canClick, index, stuReply, html, -1, clazz);
    }

    private void handleSpellResult(SpannableStringBuilder builder, int index, Element element,
                                   Class<? extends XHTextBaseSpellSpan> clazz) {
        String stuReply = getStuReply(index);
        final int proofreadResultImgId = getSpellProofreadResultImgId(getResultEntity(index));
        handleSpellSpan(builder, false, index, stuReply, element.html(), proofreadResultImgId, clazz);
    }

    private void handleSpellSpan(SpannableStringBuilder builder, boolean canClick, int index, String stuReply, String html, int proofreadResultImgId, Class<? extends XHTextBaseSpellSpan> clazz) {
        // Only the two spelling span classes are built; for any other class the method returns
        // without appending anything.
        XHTextBaseSpellSpan spellSpan = null;
        if (clazz == XHTextSpellingSpan.class) {
            spellSpan = new XHTextSpellingSpan(html);
        } else if (clazz == XHTextChineseCharacterSpan.class) {
            spellSpan = new XHTextChineseCharacterSpan(html);
        }
        if (spellSpan == null) {
            return;
        }
        spellSpan.setCanClick(canClick);
        spellSpan.setIndex(index);
        spellSpan.setText(stuReply);
        spellSpan.setTextColor(PenColor.BLUE);
        // Browse and doing modes pass -1 here; the result modes pass a mipmap id from
        // getSpellProofreadResultImgId.
        spellSpan.setProofreadResultImgId(proofreadResultImgId);
        int start = builder.length();
        builder.append("\ufffc");
        builder.setSpan(spellSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    ///////////////////// handle Span end ///////////////////////////////

    ///////////////////// get drawable start ///////////////////////////////
    private Drawable formatProofreadDrawable(int index) {
        QTResultEntity resultEntity = getResultEntity(index);
        // With no result entity there is no drawable, and the span is given null.
        if (resultEntity == null) {
            return null;
        }
        boolean isShowProofreadRed = resultEntity.isShowProofreadRed();
        int proofreadResultId;
        // Result 1 is right, 3 is half right and 2 is wrong, each in red or black according to
        // isShowProofreadRed; any other value gets the gray right icon.
        switch (resultEntity.getProofreadResult()) {
            case 1:
                proofreadResultId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_right_red_small : R
                        .mipmap.qt_ic_proofread_right_black_small;
                break;

            case 3:
                proofreadResultId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_half_right_red_small : R
                        .mipmap.qt_ic_proofread_half_right_black_small;
                break;

            case 2:
                proofreadResultId = isShowProofreadRed ? R.mipmap.qt_ic_proofread_wrong_red_small : R
                        .mipmap.qt_ic_proofread_wrong_black_small;
                // A red wrong result for an answer that asked for help turns violet instead.
                if (isShowProofreadRed && resultEntity.isSeekHelp()) {
                    proofreadResultId = R.mipmap.qt_ic_proofread_wrong_violet_small;
                }
                break;

            default:
                proofreadResultId = R.mipmap.qt_ic_proofread_right_gray_small;
                break;

        }
        float imgScale = getImgScale();
        return BitmapUtils.createProofreadResultDrawable(proofreadResultId, imgScale, imgScale);
    }

    private int getSpellProofreadResultImgId(QTResultEntity entity) {
        // A missing entity returns -1, the same value used by browse and doing modes.
        if (entity == null) {
            return -1;
        }
        int res;
        // Unlike formatProofreadDrawable, there is no half-right case, so result 3 falls to the
        // gray icon, and red is used no matter what isShowProofreadRed says.
        switch (entity.getProofreadResult()) {
            case 1:
                res = R.mipmap.qt_ic_proofread_spell_right_red_small;
                break;

            case 2:
                res = R.mipmap.qt_ic_proofread_spell_wrong_red_small;
                if (entity.isSeekHelp()) {
                    res = R.mipmap.qt_ic_proofread_spell_wrong_violet_small;
                }
                break;

            default:
                res = R.mipmap.qt_ic_proofread_spell_right_gray_small;
                break;

        }
        return res;
    }

    ///////////////////// get drawable end ///////////////////////////////

    @Override
    public void end(SpannableStringBuilder builder, Node tag) {
        // The index advances on every answer tag, including ones for which start() appended
        // nothing.
        mIndex++;
    }

    private void throwUnKnowInputTypeException(int inputType) {
        throw new IllegalArgumentException("未知的小空输入模式! inputType == " + inputType);
    }

    private void handleUpdateSpan(SpannableStringBuilder builder, int index, XHAlignCenterImageSpan imageSpan) {
        // The span is appended first and then stored under its index, replacing any earlier span
        // for the same index.
        handleAlignCenterImageSpan(builder, imageSpan);
        mRecSparse.put(index, imageSpan);
    }

    public void onLoadRecIndexBtn(int selectedIndex) {
        // Nothing is registered when no square or result span has gone through handleUpdateSpan,
        // so there is nothing to redraw.
        if (QTUtils.isSparseEmpty(mRecSparse)) {
            return;
        }
        XHAlignCenterImageSpan placeHolderSpan = mRecSparse.get(selectedIndex);
        // This also covers both sides being null: no current selection and no span at
        // selectedIndex.
        if (mCurSelectedImageSpan == placeHolderSpan) {
            // 选中的placeHolder未改变
            return;
        } else if (mCurSelectedImageSpan != null && placeHolderSpan == null) {
            // 上一个placeHolder为选中状态，现在该取消选中状态
            mCurSelectedImageSpan.updateDefaultDrawable();
            // A selectedIndex with no registered span only clears the old selection; for example,
            // with index 2 selected and 9 unregistered, span 2 goes back to its default drawable.
            mCurSelectedImageSpan = null;
            return;
        } else {
            // Both spans exist here, because the branch above handles the null placeholder; the
            // old one is reset only when its index differs, for example 2 reset and then 5
            // selected.
            if (mCurSelectedImageSpan != null && placeHolderSpan.getIndex() != mCurSelectedImageSpan.getIndex()) {
                // 取消上一个选中的placeHolder
                mCurSelectedImageSpan.updateDefaultDrawable();
            }
            // 选中当前placeHolder
            placeHolderSpan.updateSelectedDrawable();
            mCurSelectedImageSpan = placeHolderSpan;
        }
    }

    public void onLoadProofreadResult(byte proofreadResult, int index) {
        if (QTUtils.isSparseEmpty(mRecSparse)){
            return;
        }
        // The span stored at this index must be an XHProofreadResultSpan, as put by
        // formatKeyboardResult, or the cast throws ClassCastException.
        XHProofreadResultSpan proofreadResultSpan = (XHProofreadResultSpan) mRecSparse.get(index);
        if (proofreadResultSpan == null) {
            return;
        }
        proofreadResultSpan.updateProofreadResultDrawable(proofreadResult);
    }
}
