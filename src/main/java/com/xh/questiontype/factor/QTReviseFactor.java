/*
 * Builds the graded-result rows for a question's answers and appends them to a parent container.
 * Each row shows the student's reply, optionally the correct answer, and a grading mark.
 * initAddResultChoiceBtn handles choice questions by showing the reply as disabled radio buttons.
 * The list methods look up each answer's result by its index in the entity's sparse array and hand
 * it to either the LaTeX or the plain-text row builder. The grading icon is filled by
 * QTProofreadFactor and the answer line by QTRightAnswerFactor; the shorter overloads delegate
 * with isReallyShow set to false.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;
import java.util.Locale;

/**
 * 批改因素
 */
public class QTReviseFactor {

    /**
     * Cached pixel size of the qt_dp_10 dimension, shared by all calls; 0 means not yet loaded,
     * and initDimens fills it once. It is used as the right margin between reply buttons.
     */
    private static int sDp10 = 0;

    /**
     * Returns the inflated choice layout, also added to parent when parent is non-null; returns
     * null without inflating anything when answers is empty or resultEntity is null.
     */
    public static LinearLayout initAddResultChoiceBtn(Context context, ViewGroup parent,
            List<QTQuestionAnswer> answers, QTResultEntity resultEntity, boolean isShowAnswer) {
        // The AppMethodBeat.i/o pair brackets the method for Matrix tracing, so every return path
        // calls o with the same id before leaving, including the early return below.
        AppMethodBeat.i(116273);
        if (QTUtils.isListEmpty(answers) || resultEntity == null) {
            AppMethodBeat.o(116273);
            return null;
        }

        // Must run before the button margins are built below, because sDp10 is read there and is 0
        // until loaded.
        initDimens(context);

        LinearLayout layoutAddResult = (LinearLayout) View.inflate(context,
                R.layout.qt_item_result_choice, null);
        ImageView proofreadIv = layoutAddResult.findViewById(R.id.qt_proofread_right_iv);
        LinearLayout answerLayout = layoutAddResult.findViewById(R.id.qt__result_choice_ll);
        TextView answerTv = layoutAddResult.findViewById(R.id.qt_choice_answer_tv);

        // 批改结果
        QTProofreadFactor.initShowProofreadResult(proofreadIv, resultEntity);

        // A null reply becomes "" so the character loop below runs zero times instead of failing
        // on length().
        String stuReply = resultEntity.getStuReply();
        if (stuReply == null) {
            stuReply = "";
        }

        // 判断是否多项选择题
        if (QTQuestionUtils.isMultiChoice(answers)) {
            // 是否显示正确答案
            if (isShowAnswer) {
                // The correct answer is every answer's content joined in list order with no
                // separator, e.g. entries "A" and "C" show "AC".
                StringBuilder answer = new StringBuilder();
                for (QTQuestionAnswer questionAnswer : answers) {
                    answer.append(questionAnswer.getAnswerContent());
                }
                answerTv.setVisibility(View.VISIBLE);
                answerTv.setText(answer.toString());
            } else {
                answerTv.setVisibility(View.GONE);
            }

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                  ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, spacing the buttons horizontally; the same params object
            // is passed for every button added below.
            layoutParams.setMargins(0, 0, sDp10, 0);
            // One disabled radio button per reply character, so reply "ABD" yields three buttons
            // labelled A, B and D; an empty reply adds none.
            for (int i = 0;i < stuReply.length();i++) {
                char answer = stuReply.charAt(i);
                RadioButton replyRadio = (RadioButton) View.inflate(context,
                        R.layout.qt_item_result_choice_btn, null);
                replyRadio.setText(String.valueOf(answer));
                replyRadio.setEnabled(false);
                answerLayout.addView(replyRadio, layoutParams);
            }
        } else {
            // Single choice and true/false use only the first answer entry; the list is known to
            // be non-empty from the check at the top.
            QTQuestionAnswer answer = answers.get(0);

            // 是否显示正确答案
            if (isShowAnswer) {
                answerTv.setVisibility(View.VISIBLE);
                answerTv.setText(answer.getAnswerContent());
            } else {
                answerTv.setVisibility(View.GONE);
            }

            // 单选、判断
            if (!TextUtils.isEmpty(stuReply)) {
                RadioButton replyRadio = (RadioButton) View.inflate(context,
                        R.layout.qt_item_result_choice_btn, null);
                replyRadio.setText(stuReply);
                replyRadio.setEnabled(false);
                answerLayout.addView(replyRadio);
            }
        }

        // With a null parent the layout is only returned, leaving the caller to attach it.
        if (parent != null) {
            parent.addView(layoutAddResult);
        }

        AppMethodBeat.o(116273);
        return layoutAddResult;
    }

    /**
     * Resolves the dimension only while sDp10 is still 0; later calls skip the resource lookup.
     */
    private static void initDimens(Context context) {
        AppMethodBeat.i(116275);
        Resources resources = context.getResources();
        if (sDp10 == 0) {
            sDp10 = resources.getDimensionPixelSize(R.dimen.qt_dp_10);
        }
        AppMethodBeat.o(116275);
    }

    /**
     * 批改答案列表
     */
    public static void initAddResultAnswerList(Context context, ViewGroup parent,
                                               QTQuestion question) {
        // Does nothing unless the question shows answers; it also returns silently when the
        // entity, content or answer list is missing.
        AppMethodBeat.i(116284);
        if (!question.isShowAnswer()) {
            // 不批改
            AppMethodBeat.o(116284);
            return;
        }

        QTQuestionEntity questionEntity = question.getQTQuestionEntity();
        if (questionEntity == null) {
            AppMethodBeat.o(116284);
            return;
        }

        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            AppMethodBeat.o(116284);
            return;
        }

        List<QTQuestionAnswer> answers = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answers)) {
            AppMethodBeat.o(116284);
            return;
        }

        // Results are keyed by answer index; an index with no entry gives a null result, and both
        // row builders then return without adding a row for that answer.
        SparseArray<QTResultEntity> resultDataSparse = questionEntity.getResultDataSparse();
        for (QTQuestionAnswer answer : answers) {
            QTResultEntity resultEntity = resultDataSparse.get(answer.getIndex());
            // The choice is made per answer, so one question can mix LaTeX and plain-text rows.
            if (answer.isAnswerLatex()) {
                initAddLatexResultAnswer(context, parent, answer, resultEntity, question.getTextSize(),
                                         question.isShowAnswer());
            } else {
                initAddTextResultAnswer(context, parent, questionContent, answer, resultEntity,
                                        question.isShowAnswer());
            }
        }
        AppMethodBeat.o(116284);
    }

    /**
     * 批改答案列表
     */
    public static void initAddResultAnswerList(Context context, ViewGroup parent,
                                               QTQuestion question, boolean isReallyShow) {
        // Unlike the three-argument overload, this one has no isShowAnswer gate: rows are built
        // regardless. Both isShowAnswer and isReallyShow are passed on, and QTRightAnswerFactor
        // shows the answer line when either is true.
        AppMethodBeat.i(116292);

        QTQuestionEntity questionEntity = question.getQTQuestionEntity();
        if (questionEntity == null) {
            AppMethodBeat.o(116292);
            return;
        }

        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            AppMethodBeat.o(116292);
            return;
        }

        List<QTQuestionAnswer> answers = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answers)) {
            AppMethodBeat.o(116292);
            return;
        }

        SparseArray<QTResultEntity> resultDataSparse = questionEntity.getResultDataSparse();
        for (QTQuestionAnswer answer : answers) {
            QTResultEntity resultEntity = resultDataSparse.get(answer.getIndex());
            if (answer.isAnswerLatex()) {
                initAddLatexResultAnswer(context, parent, answer, resultEntity, question.getTextSize(),
                                         question.isShowAnswer(), isReallyShow);
            } else {
                initAddTextResultAnswer(context, parent, questionContent, answer, resultEntity,
                                        question.isShowAnswer(), isReallyShow);
            }
        }
        AppMethodBeat.o(116292);
    }

    /**
     * 批改答案项
     */
    public static void initAddResultAnswer(Context context, ViewGroup parent,
                                           QTQuestionAnswer answer,
                                           QTResultEntity resultEntity, QTQuestion question) {
        AppMethodBeat.i(116295);
        // Delegates with isReallyShow false, so answer visibility follows question.isShowAnswer
        // alone.
        initAddResultAnswer(context, parent, answer, resultEntity, question, false);
        AppMethodBeat.o(116295);
    }

    /**
     * 批改答案项
     */
    public static void initAddResultAnswer(Context context, ViewGroup parent,
                                           QTQuestionAnswer answer,
                                           QTResultEntity resultEntity, QTQuestion question,
                                           boolean isReallyShow) {
        AppMethodBeat.i(116299);
        // In the text branch the question's entity and content are dereferenced directly, so the
        // caller must ensure both are set before calling.
        if (answer.isAnswerLatex()) {
            initAddLatexResultAnswer(context, parent, answer, resultEntity, question.getTextSize(),
                                     question.isShowAnswer(), isReallyShow);
        } else {
            initAddTextResultAnswer(context, parent,
                                    question.getQTQuestionEntity().getQuestionContent(),
                                    answer, resultEntity, question.isShowAnswer(), isReallyShow);
        }
        AppMethodBeat.o(116299);
    }

    /**
     * 批改答案项
     */
    public static void initAddTextResultAnswer(Context context, ViewGroup parent,
                                               QTQuestionContent questionContent,
                                               QTQuestionAnswer answer, QTResultEntity resultEntity,
                                               boolean isShowAnswer) {
        AppMethodBeat.i(116303);
        // Delegates with isReallyShow false.
        initAddTextResultAnswer(context, parent, questionContent, answer, resultEntity,
                                isShowAnswer, false);
        AppMethodBeat.o(116303);
    }

    /**
     * 批改答案项
     */
    public static void initAddTextResultAnswer(Context context, ViewGroup parent,
                                               QTQuestionContent questionContent,
                                               QTQuestionAnswer answer, QTResultEntity resultEntity,
                                               boolean isShowAnswer, boolean isReallyShow) {
        AppMethodBeat.i(116312);
        // A null answer or result skips the row entirely, with nothing inflated.
        if (answer == null || resultEntity == null) {
            AppMethodBeat.o(116312);
            return;
        }
        int index = answer.getIndex();
        // Index 0 marks the first row, so a 3dp separator line is inflated into parent ahead of
        // it; with a null parent the line is inflated but not attached.
        if (index == 0) {
            View.inflate(context, R.layout.qt_item_line_3dp, parent);
        }
        // Null or empty replies are normalized to "" so the formatting below shows the label with
        // no text.
        String stuReply = resultEntity.getStuReply();
        if (TextUtils.isEmpty(stuReply)) {
            stuReply = "";
        }
        String answerContent = answer.getAnswerContent();
        // For system type 2, the reply and the correct answer are both rewritten by
        // QTStringUtils.replaceJudgeAnswer. The flag is true only when the subject type is 3,
        // which the inline note marks as judgment.
        if (questionContent.getQuestionSystemType() == 2) {
            boolean isTrueOrFalse =
                    questionContent.getSubjectType() == 3;// 判断
            //对答案进行替换
            stuReply = QTStringUtils.replaceJudgeAnswer(stuReply, isTrueOrFalse);
            answerContent = QTStringUtils.replaceJudgeAnswer(answerContent, isTrueOrFalse);
        }

        ViewGroup layoutChildAddResult;
        // The layout is chosen after the rewrite above, so QTProofreadFactor.isNeedMultiLine
        // measures the strings actually displayed.
        if (QTProofreadFactor.isNeedMultiLine(stuReply, answerContent)) {
            layoutChildAddResult = (ViewGroup) View.inflate(context,
                    R.layout.qt_layout_proofread_result_keyboard_multi_line, null);
        } else {
            layoutChildAddResult = (ViewGroup) View.inflate(context,
                    R.layout.qt_layout_proofread_result_keyboard_one_line, null);
        }
        TextView numTv = layoutChildAddResult.findViewById(R.id.qt_num_rb);
        ImageView proofreadIv =
                layoutChildAddResult.findViewById(R.id.qt_proofread_result_iv);
        TextView replyTv = layoutChildAddResult.findViewById(R.id.qt_reply_tv);
        TextView rightAnswerTv =
                layoutChildAddResult.findViewById(R.id.qt_right_answer_tv);

        numTv.setSelected(false);
        // Row numbers are one-based: index 0 shows "1", index 2 shows "3".
        numTv.setText(String.valueOf(index + 1));

        // 填空 每个可以做不同批改结果展示
        String result = String.format(Locale.CHINA, "学生: %s", stuReply);

        // 正确答案
        QTRightAnswerFactor.initShowRightAnswer(rightAnswerTv, answerContent, isShowAnswer,
                                                isReallyShow);

        // 批改结果
        QTProofreadFactor.initShowProofreadResult(proofreadIv, resultEntity);

        // The reply text is set after the answer and grading views are filled, and the row is
        // appended to parent last, only when parent is non-null.
        replyTv.setText(result);
        if (parent != null) {
            parent.addView(layoutChildAddResult);
        }

        AppMethodBeat.o(116312);
    }

    /**
     * 批改答案项 latex
     */
    public static void initAddLatexResultAnswer(Context context, ViewGroup parent,
                                                QTQuestionAnswer answer,
                                                QTResultEntity resultEntity, float textSize,
                                                boolean isShowAnswer) {
        AppMethodBeat.i(116314);
        initAddLatexResultAnswer(context, parent, answer, resultEntity, textSize, isShowAnswer,
                                 false);
        AppMethodBeat.o(116314);
    }

    /**
     * 批改答案项 latex
     */
    public static void initAddLatexResultAnswer(Context context, ViewGroup parent,
                                                QTQuestionAnswer answer,
                                                QTResultEntity resultEntity, float textSize,
                                                boolean isShowAnswer, boolean isReallyShow) {
        AppMethodBeat.i(116325);
        // Same null guard as the text builder: no row and no separator for a missing answer or
        // result.
        if (answer == null || resultEntity == null) {
            AppMethodBeat.o(116325);
            return;
        }
        int index = answer.getIndex();
        if (index == 0) {
            View.inflate(context, R.layout.qt_item_line_3dp, parent);
        }
        // LaTeX rows always use the one-line layout; there is no multi-line check here.
        ViewGroup layoutChildAddResult = (ViewGroup) View.inflate(context,
                R.layout.qt_layout_proofread_result_keyboard_one_line, null);

        TextView numTv = layoutChildAddResult.findViewById(R.id.qt_num_rb);
        ImageView proofreadIv = layoutChildAddResult.findViewById(R.id.qt_proofread_result_iv);
        TextView replyTv = layoutChildAddResult.findViewById(R.id.qt_reply_tv);
        TextView rightAnswerTv = layoutChildAddResult.findViewById(R.id.qt_right_answer_tv);

        numTv.setSelected(false);
        numTv.setText(String.valueOf(index + 1));

        // 填空 每个可以做不同批改结果展示
        SpannableStringBuilder sb = new SpannableStringBuilder("学生: ");
        String replyStr = resultEntity.getStuReply();
        QTLatexUtils.appendLatexStuReplySpan(sb, TextUtils.isEmpty(replyStr) ? "" : replyStr,
                                             textSize);

        // 正确答案
        QTRightAnswerFactor.initShowLatexRightAnswer(rightAnswerTv, answer, textSize, isShowAnswer,
                                                     isReallyShow);

        // 批改结果
        QTProofreadFactor.initShowProofreadResult(proofreadIv, resultEntity);

        replyTv.setText(sb);
        if (parent != null) {
            parent.addView(layoutChildAddResult);
        }

        AppMethodBeat.o(116325);
    }

}
