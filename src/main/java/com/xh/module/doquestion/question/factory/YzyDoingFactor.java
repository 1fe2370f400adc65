/*
 * Grades a student's reply against a question's stored answers and renders section-choice stems as
 * spans. autoProofread runs only for scene type 1 and dispatches by question system type to the
 * choice, judge or group-matching graders; isAutoProofread reports the same three types. Each
 * grader writes a proofread code into the result entity (1 when the reply matches, 2 when it does
 * not, 3 for a partly right multi-choice) and turns on its red mark.
 * autoProofreadMultiSubSectionType grades section picks across all results, and
 * formatSectionBuilder reads those codes to color each section label.
 */
package com.xh.module.doquestion.question.factory;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.daltezo.text.span.TextSpan;
import com.xh.module.doquestion.question.scene.bean.YzyResultEntity;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.ptc.span.XHSubSectionSpan;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 答题相关类
 */
public class YzyDoingFactor {
    /**
     * 自动批改
     *
     * @param question question对象
     */
    public static void autoProofread(QTQuestion question, QTResultEntity resultEntity) {
        QTQuestionContent questionContent = question.getQTQuestionEntity().getQuestionContent();
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        // Other scene types return without touching the entity, so any proofread state it already
        // holds stays as it was.
        if (question.getSceneType() != 1) {
            return;
        }

        if (QTUtils.isListEmpty(answerFileList)) {
            return;
        }

        // The types handled here must match isAutoProofread: 1 is choice, 2 is judge and 4 is
        // grouped blanks, while any other type leaves the entity ungraded.
        int questionSystemType = questionContent.getQuestionSystemType();
        switch (questionSystemType) {
            case 1:
                // 选择题，需要再判断是单选还是多选，单选题答案是1个，多选题答案就多个
                if (QTQuestionUtils.isMultiChoice(question)) {
                    autoProofreadMultiChoiceType(answerFileList, resultEntity);
                } else {
                    autoProofreadSingleChoiceType(answerFileList, resultEntity);
                }
                break;
            case 2:
                autoProofreadJudge(answerFileList, resultEntity);
                break;
            case 4:
                // Whether letter case must match comes from the question's own setting.
                autoProofreadCOBJ(answerFileList, question.getQTQuestionEntity().getResultDataSparse(), resultEntity, question.isAutoProofreadMatchCase());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for exactly the system types autoProofread grades (1, 2 and 4) and false for
     * null, so the two methods must change together.
     */
    public static boolean isAutoProofread(Integer questionSystemType) {
        if (questionSystemType == null) {
            return false;
        }
        int type = questionSystemType;
        if (type == 1 || type == 2 || type == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 自动批改，同一组（answerGroup）的答案不分顺序匹配
     * 其中字母可能含有大小写
     *
     * @param answerFileList
     * @param resultEntity
     * @param matchCase
     */
    public static void autoProofreadCOBJ(List<QTQuestionAnswer> answerFileList, SparseArray<QTResultEntity> resultDataSparse,
                                         QTResultEntity resultEntity, boolean matchCase) {
        // Only the answer at the result's own index is graded. Answers of content type 6 are all
        // collected by answerGroup and graded after the loop, so replies within one group may
        // match its answers in any order; the replies of the group's earlier blanks take their
        // matches first.
        int currentGroup = -1;
        // Both maps are created together on the first type-6 answer and always receive the same
        // keys in the same order, so position i in one addresses the same group in the other after
        // the loop.
        SparseArray<List<QTQuestionAnswer>> groupMap = null;
        SparseArray<List<QTResultEntity>> resultGroupMap = null;
        for (int i = 0; i < answerFileList.size(); i++) {
            boolean isOwnIndex = resultEntity.getIndex() == i;

            QTQuestionAnswer answer = answerFileList.get(i);
            int answerContentType = answer.getAnswerContentType();
            if (answerContentType == 6) {
                if (groupMap == null) {
                    groupMap = new SparseArray<>();
                    resultGroupMap = new SparseArray<>();
                }
                int answerGroup = answer.getAnswerGroup();
                // Blanks before the own index contribute their stored results so that earlier
                // replies claim answers first. Later blanks contribute nothing, and so do all
                // earlier ones when resultDataSparse is null.
                QTResultEntity groupResult = isOwnIndex ? resultEntity
                        : i < resultEntity.getIndex() && resultDataSparse != null ? resultDataSparse.get(i) : null;
                // A new list starts whenever the group differs from the previous type-6 answer's
                // group. A group number met again after another group therefore replaces its
                // earlier lists through put.
                if (currentGroup != answerGroup) {
                    List<QTQuestionAnswer> answers = new ArrayList<>();
                    answers.add(answer);
                    groupMap.put(answerGroup, answers);
                    List<QTResultEntity> results = new ArrayList<>();
                    if (groupResult != null) {
                        results.add(groupResult);
                    }
                    resultGroupMap.put(answerGroup, results);
                    currentGroup = answerGroup;
                } else {
                    List<QTQuestionAnswer> answers = groupMap.get(answerGroup);
                    if (!QTUtils.isListEmpty(answers)) {
                        answers.add(answer);
                    }
                    List<QTResultEntity> results = resultGroupMap.get(answerGroup);
                    if (results != null && groupResult != null) {
                        results.add(groupResult);
                    }
                }
                continue;
            }
            // Answers of any other content type are graded only at the result's own index.
            if (!isOwnIndex) {
                continue;
            }

            String answerContent = answer.getAnswerContent();
            String reply = resultEntity.getStuReply();
            int proofreadResult = 0;

            // A multi-type answer lists alternatives separated by " 或 ". Blank options are skipped
            // and the first match gives 1: for answer "A 或 B" and reply "B", "A" fails and "B"
            // matches.
            if (answer.isMultiType()) {
                boolean mark = false;
                // 对个选项，只要包含即可
                for (String option : answerContent.split(" 或 ")) {
                    if (TextUtils.isEmpty(option.trim())) {
                        continue;
                    }

                    if (QTDoingFactor.autoProofreadResult(answerContentType, option, reply, matchCase)) {
                        mark = true;
                        break;
                    }
                }
                if (mark) {
                    proofreadResult = 1;
                } else {
                    proofreadResult = 2;
                }
            } else {
                if (QTDoingFactor.autoProofreadResult(answerContentType, answerContent, reply, matchCase)) {
                    proofreadResult = 1;
                } else {
                    proofreadResult = 2;
                }
            }
            // This is only reached for the own index, so a non-type-6 answer sets the result at
            // most once.
            resultEntity.setProofreadResult((byte) proofreadResult);
            resultEntity.setShowProofreadRed(true);
        }
        if (!QTUtils.isSparseEmpty(resultGroupMap)) {
            for (int i = 0; i < resultGroupMap.size(); i++) {
                List<QTResultEntity> results = resultGroupMap.get(resultGroupMap.keyAt(i));
                List<QTQuestionAnswer> currentAnswers = groupMap.get(groupMap.keyAt(i));
                // Results run in blank order and each match removes that answer, so one answer
                // credits only one reply. With group answers "x" and "y", blanks 0 and 1 both
                // replying "x", and own index 1: blank 0 takes "x", and blank 1 finds only "y" and
                // gets 2.
                for (QTResultEntity result : results) {
                    int proofreadResult = 2;
                    for (int j = 0; j < currentAnswers.size(); j++) {
                        QTQuestionAnswer answer = currentAnswers.get(j);
                        if (QTDoingFactor.autoProofreadResult(answer.getAnswerContentType(), answer.getAnswerContent(), result.getStuReply(), matchCase)) {
                            proofreadResult = 1;
                            currentAnswers.remove(j);
                            break;
                        }
                    }
                    // Earlier blanks only use up answers in this pass; only the entity being
                    // graded is written.
                    if (result == resultEntity) {
                        result.setProofreadResult((byte) proofreadResult);
                        result.setShowProofreadRed(true);
                    }
                }
            }
        }
    }

    /**
     * 判断对错
     *
     * @param answerFileList
     */
    public static void autoProofreadJudge(List<QTQuestionAnswer> answerFileList, QTResultEntity resultEntity) {
        String stuReply;
        String answerContent;
        int size = answerFileList.size();
        // The loop only locates the answer at the result's index, so with no such index the entity
        // stays ungraded.
        for (int i = 0; i < size; i++) {
            QTQuestionAnswer answer = answerFileList.get(i);
            if (resultEntity.getIndex() != i) {
                continue;
            }

            answerContent = answer.getAnswerContent();
            stuReply = resultEntity.getStuReply();
            // The comparison goes through QTDoingFactor with case matching turned off.
            boolean judge = QTDoingFactor.autoProofreadResult(answerContent, stuReply, false);
            byte proofreadResult;
            if (judge) {
                proofreadResult = 1;
            } else {
                proofreadResult = 2;
            }
            resultEntity.setProofreadResult(proofreadResult);
            resultEntity.setShowProofreadRed(true);
        }
    }

    /**
     * 多选选择题
     *
     * @param answerFileList
     */
    public static void autoProofreadMultiChoiceType(List<QTQuestionAnswer> answerFileList,
                                                    QTResultEntity resultEntity) {
        String answer;
        // All non-empty answers are joined in list order into one string of option letters.
        StringBuilder answerBuilder = new StringBuilder();
        for (int i = 0; i < answerFileList.size(); i++) {
            QTQuestionAnswer qtQuestionAnswer = answerFileList.get(i);
            answer = qtQuestionAnswer.getAnswerContent();
            if (!TextUtils.isEmpty(answer)) {
                answerBuilder.append(answer);
            }
        }

        String stuReply = resultEntity.getStuReply().trim();
        int proofreadResult;
        // A reply that is blank after trimming is wrong outright.
        if (TextUtils.isEmpty(stuReply)) {
            proofreadResult = 2;
        } else {
            // 学生作答答案排序
            char[] spiltAnswer = stuReply.toCharArray();
            Arrays.sort(spiltAnswer);
            stuReply = String.valueOf(spiltAnswer);
            resultEntity.setStuReply(stuReply);
            answer = answerBuilder.toString();
            // Answers "A" and "C" give "AC"; reply "CA" sorts to "AC" and gets 1. Reply "A" gets 3
            // because every chosen letter is in the answer, and "AB" gets 2. This test ignores
            // case, while the contains check below does not.
            if (answer.equalsIgnoreCase(stuReply)) {
                proofreadResult = 1;
            } else {
                // 小部分对
                boolean sammay = true;
                for (char an : spiltAnswer) {
                    if (!answer.contains(String.valueOf(an))) {
                        sammay = false;
                        break;
                    }
                }

                if (sammay) {
                    proofreadResult = 3;
                } else {
                    proofreadResult = 2;
                }
            }
        }
        resultEntity.setProofreadResult((byte) proofreadResult);
        resultEntity.setShowProofreadRed(true);
    }

    /**
     * 单选选择题
     *
     * @param answerFileList
     */
    public static void autoProofreadSingleChoiceType(List<QTQuestionAnswer> answerFileList,
                                                     QTResultEntity resultEntity) {
        String answerContent;//答案内容
        String stuReply;//学生作答答案
        // Only the first answer is used. It is trimmed but the reply is not, and the comparison is
        // case-sensitive.
        answerContent = answerFileList.get(0).getAnswerContent();
        answerContent = answerContent.trim();
        stuReply = resultEntity.getStuReply();
        byte proofreadResult;
        if (answerContent.equals(stuReply)) {
            proofreadResult = 1;
        } else {
            proofreadResult = 2;
        }
        resultEntity.setProofreadResult(proofreadResult);
        resultEntity.setShowProofreadRed(true);
    }

    /**
     * 多选小题的批改结果
     * 1 全对
     * 2 全错
     * 3 小部分对
     * -1 不是多选小题或没有答案
     *
     * @param question
     * @param loadResults
     * @return
     */
    public static byte autoProofreadMultiSubSectionType(QTQuestionContent question, SparseArray<YzyResultEntity> loadResults) {
        // Only system type 10 is graded here. -1 is returned for any other type, and also when
        // there are no answers or the ignore list is null.
        if (question.getQuestionSystemType() != 10) {
            return -1;
        }
        List<QTQuestionAnswer> answerFileList = question.getAnswerFileList();
        // Holds the correct section indexes, one per answer.
        List<Integer> answerHasVal = new ArrayList<>(answerFileList.size());
        for (QTQuestionAnswer answer : answerFileList) {
            answerHasVal.add(answer.getSectionIndex());
        }
        List<Integer> sectionIgnoreIndexs = question.getSectionIgnoreIndexs();
        if (QTUtils.isListEmpty(answerHasVal) || sectionIgnoreIndexs == null) {
            return -1;
        }

        int right = 0;
        int ignoreCount = 0;
        int size = loadResults.size();
        // Each result is one picked section. A pick in the answer set is right; a pick outside
        // both the answers and the ignore list is wrong; an ignored section follows
        // QTConfiguration; and -1 means no pick, which gets the red flag but no result code.
        for (int i = 0; i < size; i++) {
            YzyResultEntity loadResult = loadResults.get(loadResults.keyAt(i));
            int sectionIndex = loadResult.getSectionIndex();
            if (answerHasVal.contains(sectionIndex)) {
                right++;
                loadResult.setProofreadResult((byte) 1);
            } else if (!answerHasVal.contains(sectionIndex) && !sectionIgnoreIndexs.contains(sectionIndex) && sectionIndex != -1) {
                loadResult.setProofreadResult((byte) 2);
            } else if (sectionIgnoreIndexs.contains(sectionIndex)) {
                if (QTConfiguration.isMultiSubsectionAnswerType()) {
                    loadResult.setProofreadResult((byte) 1);
                    ignoreCount++;
                } else {
                    // When ignored sections do not count as answers, the pick is wrong, skips the
                    // red flag and is not added to ignoreCount, so it still counts as an extra
                    // pick below.
                    loadResult.setProofreadResult((byte) 2);
                    continue;
                }
            } else if (sectionIndex == -1) {
                ignoreCount++;
            }
            loadResult.setShowProofreadRed(true);
        }

        // Picks beyond the number of answers each cancel one right pick, with a floor of 0. With
        // answers at sections 2 and 5 and picks 2, 5 and 7: right is 2 and realSize is 3, so right
        // drops to 1 and the method returns 3.
        int realSize = loadResults.size() - ignoreCount;
        if (answerHasVal.size() < realSize) {
            right = right - (realSize - answerHasVal.size());
            if (right < 0) {
                right = 0;
            }
        }

        // The entity at key 0 carries the section-level result for the whole question.
        YzyResultEntity loadResultEntity = loadResults.get(0);
        if (right == 0) {
            loadResultEntity.setSectionProofreadResult((byte) 2);
            return 2;
        } else if (right == answerHasVal.size()) {
            loadResultEntity.setSectionProofreadResult((byte) 1);
            return 1;
        } else {
            loadResultEntity.setSectionProofreadResult((byte) 3);
            return 3;
        }
    }

    /**
     * 格式化task stem
     *
     * @param sectionStr
     * @param textSize
     * @param loadResults
     * @return
     */
    public static SpannableStringBuilder getFormatSectionBuilder(String sectionStr,
                                                                 float textSize,
                                                                 SparseArray<YzyResultEntity> loadResults) {
        SpannableStringBuilder formatSectionBuilder = new SpannableStringBuilder();
        // Plain display: no audit, focus or click, no tag handler, and the stem color.
        formatSectionBuilder(sectionStr, formatSectionBuilder, false, false, false,
                null, loadResults, textSize, QTConstants.QTColor.STEM_CONTENT_COLOR);
        return formatSectionBuilder;
    }

    /**
     * 格式化taskstem
     *
     * @param sectionStr
     * @param formatSectionBuilder
     * @param isAudit
     * @param isFocus
     * @param isClick
     * @param options
     * @param loadResults
     */
    public static void formatSectionBuilder(@NonNull String sectionStr,
                                            @NonNull SpannableStringBuilder formatSectionBuilder,
                                            boolean isAudit, boolean isFocus,
                                            boolean isClick, XHTagHandler<?> options,
                                            SparseArray<YzyResultEntity> loadResults,
                                            float textSize, int textColor) {
        char sectionChar;
        int start;
        int resultIndex = 0;
        int defaultStatus;
        int defaultColor = 0;
        // Clickable stems start each section at status 0 in gray; display-only stems start at
        // status 3 with color 0.
        if (isClick) {
            defaultStatus = 0;
            defaultColor = QTConstants.QTColor.GRAY;
        } else {
            defaultStatus = 3;
        }

        // resultIndex walks loadResults by key 0, 1, 2 and so on. The cursor moves only when the
        // current result's section is reached or its section is -1, so results must be keyed from
        // 0 in ascending section order.
        QTResultEntity loadResult = getResultEntity(loadResults, resultIndex);
        for (int j = 0; j < sectionStr.length(); j++) {
            int sectionStatus = defaultStatus;
            int sectionNumColor = defaultColor;
            sectionChar = sectionStr.charAt(j);
            SectionClickHolder clickHolder = new SectionClickHolder();
            // Each character of sectionStr is one section label and gets the text span. A " ┃ "
            // separator is then appended, and only that separator carries the XHSubSectionSpan, so
            // "ABC" becomes "A ┃ B ┃ C ┃ ".
            start = formatSectionBuilder.length();
            formatSectionBuilder.append(sectionChar);
            formatSectionBuilder.setSpan(new TextSpan(textSize, textColor),
                    start, formatSectionBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = formatSectionBuilder.length();
            formatSectionBuilder.append(" ┃ ");
            // In audit mode, or once the results run out, every section keeps the default status
            // and color.
            if (!isAudit && loadResult != null) {
                int sectionIndex = loadResult.getSectionIndex();
                if (sectionIndex != -1 && sectionIndex == j) {
                    sectionStatus = 2;
                    // While clicking, a picked section shows as selected in blue. Otherwise the
                    // stored proofread code chooses blue with status 1 for code 1, red with status
                    // 2 for code 2, or no color with status 3.
                    if (isClick) {
                        sectionNumColor = QTConstants.PenColor.BLUE;
                        sectionStatus = 1;
                    } else {
                        switch (loadResult.getProofreadResult()) {
                            case 1:
                                sectionNumColor = QTConstants.PenColor.BLUE;
                                sectionStatus = 1;
                                break;
                            case 2:
                                sectionNumColor = QTConstants.PenColor.RED;
                                break;
                            default:
                                sectionNumColor = 0;
                                sectionStatus = 3;
                                break;
                        }
                    }
                    loadResult = getResultEntity(loadResults, ++resultIndex);
                } else if (sectionIndex == -1) {
                    // A -1 result marks nothing and only moves the cursor on.
                    loadResult = getResultEntity(loadResults, ++resultIndex);
                }
            }
            // isFocus alone decides whether the section can be changed.
            if (isFocus) {
                clickHolder.isCanChange = true;
            } else {
                clickHolder.isCanChange = false;
            }
            clickHolder.sectionIndex = j;
            clickHolder.sectionStatus = sectionStatus;
            clickHolder.color = sectionNumColor;
            formatSectionBuilder.setSpan(new XHSubSectionSpan<>(textSize, clickHolder, options),
                    start, formatSectionBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * SparseArray.get returns null for a missing key, and formatSectionBuilder then marks no later
     * section. Any exception also yields null.
     */
    private static QTResultEntity getResultEntity(@NonNull SparseArray<YzyResultEntity> list,
                                                  int index) {
        try {
            return list.get(index);
        } catch (Exception e) {
            return null;
        }
    }
}
