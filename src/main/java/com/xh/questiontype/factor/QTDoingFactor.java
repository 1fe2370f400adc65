/*
 * Grades a student's replies in practice mode and builds the views used to answer there: letter
 * buttons for choice questions and an answer image laid over the handwriting area. autoProofread
 * picks a grader from the question's system type, and each grader writes a byte result and a
 * red-mark flag into the QTResultEntity objects held in the question's result SparseArray. The
 * text graders all pass key and reply through getFormatProofreadContent before comparing them. The
 * view builders read the same result entities to show saved state and write each click back to
 * them before notifying the listener found through QTHelper. Answer images load through Glide on
 * the main handler and are resized in getTarget.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.daltezo.text.utils.SizeUtils;
import com.synevia.format.utils.ToneUtils;
import com.xh.questiontype.QTAnswerImgHelper;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.listener.ILoadAnswerImgCallback;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.AnswerImgMoveView;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 练习模式相关工具类
 */
public class QTDoingFactor {
    /**
     * Log tag passed to every QTLogUtils call in this class.
     */
    private static final String TAG = "QTDoingFactor";
    /**
     * Pixel sizes computed once when the class loads; sDp70 and sDp16 are the gaps between choice
     * buttons, and sDp8/sDp16 are the padding of the button rows.
     */
    private static int sDp70 = DensityUtil.dp2px(70.0F);
    private static int sDp8 = DensityUtil.dp2px(8.0F);
    private static int sDp16 = DensityUtil.dp2px(16.0F);
    /**
     * Fixed answer-image margins used by initAnswerImgParams when isNoteCreatedNewVersion() is
     * false; they are the same 10 and 56 used as defaults there, but converted to dp here.
     */
    private static int sAnswerImgLeftMargin = DensityUtil.dp2px(10.0F);
    private static int sAnswerImgTopMargin = DensityUtil.dp2px(56.0F);
    // 特殊字符转换列表，需要替换的字符
    public static String[][] sSearchArray = {{"＋"},
            {"-", "–", "—", "－"}, {"／"}, {"＝"}, {"＜", "&lt;"},
            {"&gt;", "＞"}, {"％"}, {"&quot;"},{"&amp;"}, {"’","＇","&#39;"}, {"\u4e0c"}, {"（"}, {"）"}, {"？"}, {"！"},
            {"，"}, {"；"}, {"："}, {"…"},};
    /**
     * Parallel to sSearchArray: every string in row i of sSearchArray is replaced by entry i here,
     * so both arrays must keep the same length (19) and order. For example, the full-width
     * parenthesis in row 11 becomes "(" and every dash variant, ASCII "-" included, collapses into
     * one common dash character, so key and reply compare equal whatever dash was typed.
     */
    public static String[] sReplaceArray = {"+", "‐", "/", "=", "<", ">", "%", "\"", "&","'", "π", "(", ")", "?", "!", ",", ";", ":", "..."};
    /**
     * Height cap for answer images, twice QTHandWriteViewFactor.sDefScienceHeight; it bounds the
     * ImageView in initDrawingImgMaxSize and the height available when the bitmap is scaled in
     * getTarget.
     */
    public static int ANSWER_IMG_MAX_HEIGHT = QTHandWriteViewFactor.sDefScienceHeight * 2;

    /**
     * 自动批改答案
     * @param qtQuestion 题目bean
     */
    public static void autoProofread(QTQuestion qtQuestion) {
        QTQuestionEntity questionEntity = qtQuestion.getQTQuestionEntity();
        QTQuestionContent qtQuestionContent = questionEntity.getQuestionContent();
        List<QTQuestionAnswer> answerList = qtQuestionContent.getAnswerFileList();
        SparseArray<QTResultEntity> resultDataSparse = questionEntity.getResultDataSparse();
        // Grading runs only for scene type 1 and only when both the key list and the reply map
        // have entries; otherwise every result entity is left as it was.
        if (qtQuestion.getSceneType() != 1 || QTUtils.isListEmpty(answerList)
                || QTUtils.isSparseEmpty(resultDataSparse) )
            return;

        // The system type selects the grader; each grader writes results straight into the
        // entities of resultDataSparse and returns nothing that is used here.
        int questionSystemType = qtQuestionContent.getQuestionSystemType();
        switch (questionSystemType) {
            case 1:// 选择题
                // Single and multiple choice share type 1, so the question itself decides which
                // grader compares the letters.
                if (QTQuestionUtils.isMultiChoice(qtQuestion)) {
                    autoProofreadMultiChoiceType(answerList, resultDataSparse);
                } else {
                    autoProofreadSingleChoiceType(answerList, resultDataSparse);
                }
                break;
            case 2:// 判断题
                autoProofreadJudge(answerList, resultDataSparse);
                break;
            // Types 21, 22 and 23 all use the spelling grader, which respects the question's
            // match-case flag.
            case 21:
            case 22:
            case 23:
                autoProofreadSpellType(answerList, resultDataSparse, qtQuestion.isAutoProofreadMatchCase());
                break;
            case 4:// 客观题
                autoProofreadCOBJ(answerList, resultDataSparse, qtQuestion.isAutoProofreadMatchCase());
                break;
            case 10: // 多小节题
                // The byte returned for the whole section question is dropped here; the method
                // already stores it on the entry at key 0.
                autoProofreadMultiSubSectionType(qtQuestionContent, resultDataSparse);
                break;
            default:
                // 其他题型，不做此题答案的批改。
                for (int i = 0; i < resultDataSparse.size(); i++) {
                    QTResultEntity resultEntity = resultDataSparse.get(resultDataSparse.keyAt(i));
                    // No key is compared for these types: an empty reply is marked 2 with the red
                    // flag, and any non-empty reply is reset to 0 without it, so only missing
                    // answers are flagged.
                    if (QTQuestionUtils.isStuReplyEmpty(qtQuestionContent, resultEntity)) {
                        resultEntity.setProofreadResult((byte) 2);
                        resultEntity.setShowProofreadRed(true);
                    } else {
                        resultEntity.setProofreadResult((byte) 0);
                        resultEntity.setShowProofreadRed(false);
                    }
                }
                break;
        }
    }

    /**
     * 自动批改-拼写类
     * @param answerList 答案集合
     * @param resultDataSparse 结果集合
     */
    public static void autoProofreadSpellType(List<QTQuestionAnswer> answerList,
                                              SparseArray<QTResultEntity> resultDataSparse, boolean matchCase) {
        QTQuestionAnswer questionAnswer;
        QTResultEntity resultEntity;
        for (int i = 0; i < answerList.size(); i++) {
            questionAnswer = answerList.get(i);
            // Each key finds its result through its own index value as the sparse key, not through
            // its position in the list.
            resultEntity = resultDataSparse.get(questionAnswer.getIndex());
            // The three-argument overload compares with content type 2, which is plain text
            // equality after formatting.
            if (autoProofreadResult(questionAnswer.getAnswerContent(),
                                    resultEntity.getStuReply(), matchCase)) {
                resultEntity.setProofreadResult((byte) 1);
            } else {
                resultEntity.setProofreadResult((byte) 2);
            }
            // The red flag is set whether the reply was right or wrong.
            resultEntity.setShowProofreadRed(true);
        }
    }

    /**
     * 自动批改——客观题
     * @param answerList    答案集合
     * @param resultDataSparse 结果集合
     */
    public static void autoProofreadCOBJ(List<QTQuestionAnswer> answerList,
                                         SparseArray<QTResultEntity> resultDataSparse,
                                         boolean matchCase) {
        // lastGroup holds the group of the previous type-6 answer, so a run of consecutive answers
        // with the same group shares one list; the two group arrays are created only once a type-6
        // answer is met.
        int lastGroup = -1;
        SparseArray<List<QTResultEntity>> groupResultLists = null;
        SparseArray<List<QTQuestionAnswer>> groupQuestionAnswerLists = null;
        QTQuestionAnswer questionAnswer;
        QTResultEntity resultEntity;
        for (int i = 0; i < answerList.size(); i++) {
            questionAnswer = answerList.get(i);
            // Unlike the spelling grader, replies are looked up by the loop position i as the
            // sparse key.
            resultEntity = resultDataSparse.get(i);

            int answerContentType = questionAnswer.getAnswerContentType();
            // Type-6 answers are only collected in this loop and are graded later in the group
            // pass, so they get no result here.
            if (answerContentType == 6) {
                if (groupResultLists == null) {
                    groupResultLists = new SparseArray<>();
                    groupQuestionAnswerLists = new SparseArray<>();
                }
                int answerGroup = questionAnswer.getAnswerGroup();
                // A change of group starts fresh lists for both keys and replies under the new
                // group key.
                if (lastGroup != answerGroup) {
                    List<QTQuestionAnswer> answerGroupList = new ArrayList<>();
                    answerGroupList.add(questionAnswer);
                    groupQuestionAnswerLists.put(answerGroup, answerGroupList);

                    List<QTResultEntity> resultGroupList = new ArrayList<>();
                    resultGroupList.add(resultEntity);
                    groupResultLists.put(answerGroup, resultGroupList);
                    lastGroup = answerGroup;
                } else {
                    // Same group as the previous answer: the key and its reply are added to the
                    // lists already stored for it.
                    List<QTQuestionAnswer> answerGroupList = groupQuestionAnswerLists.get(answerGroup);
                    if (!QTUtils.isListEmpty(answerGroupList)) {
                        answerGroupList.add(questionAnswer);
                    }
                    List<QTResultEntity> resultGroupList = groupResultLists.get(answerGroup);
                    if (!QTUtils.isListEmpty(resultGroupList)) {
                        resultGroupList.add(resultEntity);
                    }
                }
            } else {
                String answer = questionAnswer.getAnswerContent();
                String stuReplay = resultEntity.getStuReply();
                // A multi-type key holds several accepted answers joined by " 或 "; a reply is
                // correct if it matches any one of them. For "3 或 three", the reply "three" fails
                // the first part and matches the second, giving 1.
                if (questionAnswer.isMultiType()) {
                    boolean isCorrectAnswer = false;
                    String[] multiAnswer = answer.split(" 或 ");
                    for (String perAnswer : multiAnswer) {
                        // Blank alternatives, such as one left by a trailing separator, are
                        // skipped so an empty reply cannot match them.
                        if (!TextUtils.isEmpty(perAnswer.trim()) &&
                            autoProofreadResult(answerContentType, perAnswer, stuReplay, matchCase)) {
                            resultEntity.setProofreadResult((byte) 1);
                            isCorrectAnswer = true;
                            break;
                        }
                    }
                    if (!isCorrectAnswer) {
                        resultEntity.setProofreadResult((byte) 2);
                    }
                } else {
                    if (autoProofreadResult(answerContentType, answer, stuReplay, matchCase)) {
                        resultEntity.setProofreadResult((byte) 1);
                    } else {
                        resultEntity.setProofreadResult((byte) 2);
                    }
                }
                resultEntity.setShowProofreadRed(true);
            }
        }
        // Replies in a group are graded regardless of order: each reply may match any key of its
        // group that has not been used yet.
        if (!QTUtils.isSparseEmpty(groupResultLists)) {
            /*
            组内元素做笛卡尔自动批改
             */
            List<QTResultEntity> resultGroupList;
            List<QTQuestionAnswer> answerGroupList;
            for (int i = 0; i < groupResultLists.size(); i++) {
                // Both arrays get the same group keys in the same order, so keyAt(i) pairs each
                // reply list with its own key list.
                resultGroupList = groupResultLists.get(groupResultLists.keyAt(i));
                answerGroupList = groupQuestionAnswerLists.get(groupQuestionAnswerLists.keyAt(i));
                for (QTResultEntity pResultEntity : resultGroupList) {
                    boolean hasFind = false;
                    for (int m = 0; m < answerGroupList.size(); m++) {
                        questionAnswer = answerGroupList.get(m);
                        if (autoProofreadResult(questionAnswer.getAnswerContentType(),
                                questionAnswer.getAnswerContent(), pResultEntity.getStuReply(), matchCase)) {
                            hasFind = true;
                            // A matched key is removed from this method's own list, so one key
                            // cannot credit two replies. With keys [x, y], replies [y, x] are both
                            // marked 1, while replies [x, x] give 1 then 2.
                            answerGroupList.remove(m);
                            break;
                        }
                    }
                    if (hasFind) {
                        pResultEntity.setProofreadResult((byte) 1);
                    } else {
                        pResultEntity.setProofreadResult((byte) 2);
                    }
                    pResultEntity.setShowProofreadRed(true);
                }
            }
        }
    }

    /**
     * 自动批改：判断
     * @param answerList 答案集合
     * @param resultDataSparse 结果集合
     */
    public static void autoProofreadJudge(List<QTQuestionAnswer> answerList,
                                          SparseArray<QTResultEntity> resultDataSparse) {
        QTQuestionAnswer questionAnswer;
        QTResultEntity resultEntity;
        for (int i = 0; i < answerList.size(); i++) {
            questionAnswer = answerList.get(i);
            // Replies are found by position i, the same as in the objective grader.
            resultEntity = resultDataSparse.get(i);
            // Judgement answers are always compared ignoring case.
            if (autoProofreadResult(questionAnswer.getAnswerContent(), resultEntity.getStuReply(), false)) {
                resultEntity.setProofreadResult((byte) 1);
            } else {
                resultEntity.setProofreadResult((byte) 2);
            }
            resultEntity.setShowProofreadRed(true);
        }
    }

    /**
     * 自动批改：多项选择
     * @param answerList 答案集合
     * @param resultDataSparse 结果集合
     */
    public static void autoProofreadMultiChoiceType(List<QTQuestionAnswer> answerList,
                                                    SparseArray<QTResultEntity> resultDataSparse) {
        QTQuestionAnswer questionAnswer;
        String answer;
        QTResultEntity resultEntity;
        // The key letters are joined in list order; each entry may hold one letter or several.
        StringBuilder answerStr = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            questionAnswer = answerList.get(i);
            answer = questionAnswer.getAnswerContent();
            if (!TextUtils.isEmpty(answer)) {
                answerStr.append(answer);
            }
        }
        // A multi-choice question keeps its whole reply in the single entry at key 0.
        resultEntity = resultDataSparse.get(0);
        String stuReply = resultEntity.getStuReply().trim();
        // An empty or blank reply stays at 2.
        byte result = 2;
        if (!TextUtils.isEmpty(stuReply)) {
            // Sorting puts the chosen letters in alphabetical order before comparing, so "CA" and
            // "AC" are treated the same.
            char[] chars = stuReply.toCharArray();
            Arrays.sort(chars);
            stuReply = String.valueOf(chars);
            // The sorted form replaces the stored reply, so the saved answer is normalised as a
            // side effect of grading.
            resultEntity.setStuReply(stuReply);
            // 只要有错了这道题就错了
            if (answerStr.toString().equalsIgnoreCase(stuReply)) {
                result = 1;
            } else {
                result = 3;
                for (char c : chars) {
                    // This containment check is case-sensitive, unlike the full comparison above
                    // it.
                    if (!answerStr.toString().contains(String.valueOf(c))) {
                        result = 2;
                        break;
                    }
                }
            }
        }
        resultEntity.setProofreadResult(result);
        resultEntity.setShowProofreadRed(true);
    }

    /**
     * 自动批改：单项选择
     * @param answerList 答案集合
     * @param resultDataSparse 结果集合
     */
    public static void autoProofreadSingleChoiceType(List<QTQuestionAnswer> answerList,
                                                     SparseArray<QTResultEntity> resultDataSparse) {
        // Only the first key and the reply at key 0 take part.
        QTQuestionAnswer questionAnswer = answerList.get(0);
        QTResultEntity resultEntity = resultDataSparse.get(0);
        // Only the key is trimmed, and the comparison is exact and case-sensitive, with none of
        // the formatting the text graders apply.
        if (questionAnswer.getAnswerContent().trim().equals(resultEntity.getStuReply())) {
            resultEntity.setProofreadResult((byte) 1);
        } else {
            resultEntity.setProofreadResult((byte) 2);
        }
        resultEntity.setShowProofreadRed(true);
    }

    /**
     * 自动批改答案：答案格式化，去除空格及非法字符，匹配大小写
     * @param answer    答案内容
     * @param stuReply 考生回复内容
     * @return 是否通过
     */
    public static boolean autoProofreadResult(String answer, String stuReply, boolean isMatchCase) {
        // Type 2 reaches the default branch below, so this is plain text equality.
        return autoProofreadResult(2, answer, stuReply, isMatchCase);
    }

    public static boolean autoProofreadResult(int answerContentType, String answer,
                                              String stuReply, boolean isMatchCase) {
        // Both sides are normalised first, so spaces, full-width symbols and HTML entities do not
        // make an answer wrong.
        answer = getFormatProofreadContent(answer);
        stuReply = getFormatProofreadContent(stuReply);
        boolean result;
        // Type 7 compares as LaTeX through QTLatexUtils, type 10 uses the answer-hint rules, and
        // every other type compares text, with or without case.
        switch (answerContentType) {
            case 7:
                result = QTLatexUtils.latexEquals(answer, stuReply);
                break;
            case 10:
                result = autoProofreadAnswerHintResult(answer, stuReply, isMatchCase);
                break;
            default:
                result = isMatchCase ? answer.equals(stuReply) : answer.equalsIgnoreCase(stuReply);
                break;
        }
        return result;
    }

    /**
     * 自动批改-答案提示批改
     * 1只匹配完全匹配
     * 2只匹配补充首字符后的内容
     * 其他：完全匹配或补充首字符后匹配
     *
     * @param answer 当前批改答案
     * @param stuReply 考生回復
     * @return 批改正確
     */
    private static boolean autoProofreadAnswerHintResult(String answer, String stuReply, boolean isMatchCase) {
        // The hint mode is read from QTConfiguration on every call, so a change takes effect at
        // the next grading.
        int type = QTConfiguration.getAnswerHintProofreadType();
        if (type == 1) {
            //仅能完全匹配才可以批改正確
            return isMatchCase ? answer.equals(stuReply) : answer.equalsIgnoreCase(stuReply);
        } else {
            // The hint shows the first character of the key, so the reply may leave it out. In
            // mode 2, key "apple" with reply "pple" builds "apple" and matches; in other modes,
            // reply "apple" would also match.
            char initialChar = answer.charAt(0);
            String answerFirst = initialChar + stuReply;
            if (type == 2) {
                //仅匹配补充首字符后的内容
                return isMatchCase ? answer.equals(answerFirst) : answer.equalsIgnoreCase(answerFirst);
            } else {
                //完全匹配或匹配首字符
                return isMatchCase ?
                        answer.equals(stuReply) || answer.equals(answerFirst) :
                        answer.equalsIgnoreCase(stuReply) || answer.equalsIgnoreCase(answerFirst);
            }
        }
    }

    /**
     * 格式化批改用结果，去除非法字符
     * @param content 考生回复/批改答案
     * @return 格式化后内容
     */
    private static String getFormatProofreadContent(String content) {
        // Null and empty both become "", so a missing reply equals an empty key.
        if (TextUtils.isEmpty(content)) return "";
        // Blanks are removed first, then symbols are mapped through sSearchArray, and the text
        // then goes through ToneUtils.getToneText; the order in which the steps run is fixed here.
        content = QTStringUtils.removeBlank(content).trim();
        content = replaceIllegalCharacter(content);
        content = ToneUtils.getToneText(content);
        return content;
    }

    /**
     * 字符转义处理
     */
    private static String replaceIllegalCharacter(String str) {
        // Entries are applied in array order. Because "&amp;" comes after "&lt;", a double-escaped
        // "&amp;lt;" ends as "&lt;" and not as "<".
        for (int i = 0; i < sSearchArray.length; i++) {
            // search and replace are taken from the same index, which is why the two arrays must
            // stay aligned.
            String[] search = sSearchArray[i];
            String replace = sReplaceArray[i];
            for (String name : search) {
                // Each variant in a row is replaced in turn on the result of the previous one.
                str = replaceAll(str, name, replace);
            }
        }
        return str;
    }

    /**
     * 优化String replaceAll方法
     *
     * @param str     输入字符串
     * @param search  替换目标
     * @param replace 替换内容
     */
    public static String replaceAll(String str, String search, String replace) {
        // An empty search string would match at every position, so the input is returned
        // unchanged.
        if (TextUtils.isEmpty(search)) {
            return str;
        }
        // A null replacement deletes every match.
        if (replace == null) {
            replace = "";
        }
        int srcLength = str.length();
        int searchLength = search.length();
        int replaceLength = replace.length();

        // When search and replacement have the same length the output is the same size as the
        // input, so the counting pass is skipped.
        int capacity = srcLength;
        if (searchLength != replaceLength) {
            int count = 0;
            int tempStart = 0;
            int start;
            // Matches are counted without overlap, moving past each match before searching again.
            while ((start = str.indexOf(search, tempStart)) != -1) {
                count++;
                tempStart = start + searchLength;
            }
            if (count == 0) {
                return str;
            }
            // The exact output size is worked out in advance. For example, "a&amp;b" with "&amp;"
            // (5) replaced by "&" (1) and one match gives 7 - 1*4 = 3.
            capacity = srcLength - (count * (searchLength - replaceLength));
        }

        // This second search is still needed when the lengths are equal, because the counting pass
        // did not run.
        int start = str.indexOf(search, 0);
        if (start == -1) {
            return str;
        }
        StringBuilder builder = new StringBuilder(capacity);
        int tempStart = 0;
        // Copies the text between matches and the replacement in turn; "aaa" with search "aa" has
        // one match, and the last "a" is copied as it is.
        while (start != -1) {
            builder.append(str.substring(tempStart, start));
            builder.append(replace);
            tempStart = start + searchLength;
            start = str.indexOf(search, tempStart);
        }
        // Copies whatever follows the last match.
        builder.append(str.substring(tempStart, srcLength));
        return builder.toString();
    }

    /**
     * 自动批改：小节题
     * @param qtQuestionContent 题目内容，含小节答案集合和忽略的小节
     * @param resultDataSparse 结果集合
     * @return 批改结果，-1 表示不处理或数据错误
     */
    public static byte autoProofreadMultiSubSectionType(QTQuestionContent qtQuestionContent,
                                                        SparseArray<QTResultEntity> resultDataSparse) {
        int categoryType = qtQuestionContent.getQuestionSystemType();
        // -1 means nothing was graded; every other return value is also stored on the entry at key
        // 0.
        if (categoryType != 10) return -1; // 只处理小节题
        List<QTQuestionAnswer> multiSectionAnsList = qtQuestionContent.getAnswerFileList(); // 小节的答案
        // The key lists the section indices that count as correct answers; a student's result is
        // graded by whether its section index is in this list.
        List<Integer> seperateSectionAnswerIndex = new ArrayList<>(multiSectionAnsList.size());
        for (QTQuestionAnswer answer : multiSectionAnsList) {
            seperateSectionAnswerIndex.add(answer.getSectionIndex());
        }
        List<Integer> seperateSectionWithIgnoreIndexs = qtQuestionContent.getSectionIgnoreIndexs();
        // The ignore list may be empty but not null; null is treated as bad data.
        if (QTUtils.isListEmpty(seperateSectionAnswerIndex) || seperateSectionWithIgnoreIndexs == null) {
            // 错误数据
            return -1;
        }
        int resultSize = resultDataSparse.size();
        int correctItemCounter = 0;
        int correctCounter = 0;
        for (int i = 0; i < resultSize; i++) {
            QTResultEntity resultEntityStu = resultDataSparse.get(resultDataSparse.keyAt(i));
            int stuSectionIndex = resultEntityStu.getSectionIndex();
            // A result whose section is one of the answer sections counts as a correct item.
            if (seperateSectionAnswerIndex.contains(stuSectionIndex)) {
                ++correctItemCounter;
                resultEntityStu.setProofreadResult((byte) 1); // 正确
            } else if ((!seperateSectionAnswerIndex.contains(stuSectionIndex) && !seperateSectionWithIgnoreIndexs.contains(stuSectionIndex)
                    && stuSectionIndex != -1)) {
                // A section in neither list, and not -1, is marked wrong.
                resultEntityStu.setProofreadResult((byte) 2); // 错误
            } else if (seperateSectionWithIgnoreIndexs.contains(stuSectionIndex)) {
                // Ignored sections count as correct only when QTConfiguration allows it; otherwise
                // they are marked wrong and skip the red-flag step through continue.
                if (!QTConfiguration.isMultiSubsectionAnswerType()) {
                    resultEntityStu.setProofreadResult((byte) 2); // 错误
                    continue;
                }
                resultEntityStu.setProofreadResult((byte) 1); // 正确
                ++correctCounter;
            } else if (stuSectionIndex == -1) {
                // A result with section -1 gets no result of its own, but is still left out of the
                // item count below.
                ++correctCounter;
            }
            resultEntityStu.setShowProofreadRed(true);
        }
        // Results counted in correctCounter are not real items. If more real items were chosen
        // than there are answer sections, the extra ones cancel correct items: answers {1,2} with
        // results [1,2,5] give 2 correct, 3 valid, 1 extra, so 1 correct item, and the question
        // gets 3.
        int validItemCounter = resultDataSparse.size() - correctCounter;
        if (seperateSectionAnswerIndex.size() < validItemCounter) {
            correctItemCounter -= (validItemCounter - seperateSectionAnswerIndex.size());
            if (correctItemCounter < 0) correctItemCounter = 0;
        }
        // The overall section result is stored only on the entry at key 0.
        QTResultEntity resultEntity = resultDataSparse.get(0);
        if (correctItemCounter == 0) {
            resultEntity.setSectionProofreadResult((byte) 2);
            return 2;
        }
        // Every answer section found with no extra choices gives 1; some found gives 3; none gives
        // 2.
        if (correctItemCounter == seperateSectionAnswerIndex.size()) {
            resultEntity.setSectionProofreadResult((byte) 1);
            return 1;
        } else {
            resultEntity.setSectionProofreadResult((byte) 3);
            return 3;
        }
    }

    /**
     * 初始化单项选择布局
     * @param context 上下文
     * @param parent  父容器
     * @param isLook  是否可以点选
     */
    public static void initAddSingleChoiceLayout(Context context,
                                                 ViewGroup parent,
                                                 QTQuestionAnswer questionOption,
                                                 SparseArray<QTResultEntity> resultDataSparse, boolean isLook) {
        // With no options nothing is added to the parent.
        int optionCount = questionOption.getOptionsNum();
        if (optionCount > 0) {
            RadioGroup singleChoice = new RadioGroup(context);
            singleChoice.setOrientation(LinearLayout.HORIZONTAL);
            singleChoice.setGravity(Gravity.CENTER_HORIZONTAL);
            singleChoice.setPadding(sDp16, sDp8, sDp16, sDp8);
            QTResultEntity resultEntity = resultDataSparse.get(0);
            // Without a saved reply a blank entry is created at key 0, so the click handlers
            // always have an entity to write to.
            if (resultEntity == null) {
                resultEntity = new QTResultEntity();
                resultEntity.setStuReply("");
                resultEntity.setInputType(questionOption.getInputType());
                resultEntity.setIndex(questionOption.getIndex());
                resultDataSparse.put(0, resultEntity);
            }
            // Buttons are built and given their saved selection before they are enabled or
            // disabled.
            initAddSingleBtn(optionCount, singleChoice, resultEntity);
            for (int i = 0; i < singleChoice.getChildCount(); i++) {
                // isLook enables the buttons; when it is false the saved choice is still shown but
                // cannot be changed.
                singleChoice.getChildAt(i).setEnabled(isLook);
            }
            if (parent != null) {
                parent.addView(singleChoice);
            }
        }
    }

    /**
     * 初始化单选按钮
     * @param count        选项数量
     * @param singleChoice 按钮布局
     */
    private static void initAddSingleBtn(int count,
                                         RadioGroup singleChoice,
                                         QTResultEntity resultEntity) {
        for (int i = 0; i < count; i++) {
            TextView singleBtn = initAddChoiceBtn(singleChoice, count, i);
            String choiceName = singleBtn.getText().toString();
            // The saved reply selects its button ignoring case, while the RadioGroup check below
            // needs an exact match after trimming.
            singleBtn.setSelected(choiceName.equalsIgnoreCase(resultEntity.getStuReply()));
            // A click clears every sibling, selects this button, stores its letter as the reply
            // and notifies the question listener with code 258 and the entity.
            singleBtn.setOnClickListener(v -> {
                TextView clickedBtn = (TextView) v;
                ViewGroup singleChoiceItem = (ViewGroup) v.getParent();
                int itemCount = singleChoiceItem.getChildCount();
                for (int j = 0; j < itemCount; j++) {
                    TextView childBtn = (TextView) singleChoiceItem.getChildAt(j);
                    childBtn.setSelected(false);
                }
                v.setSelected(true);
                resultEntity.setStuReply(clickedBtn.getText().toString());
                QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(v);
                if (listener != null) {
                    QTQuestion question = QTHelper.getQtQuestion(v);
                    listener.onChange(question, 258, resultEntity);
                }
            });
            // A null reply is replaced by "" before it is trimmed below.
            if (resultEntity.getStuReply() == null) {
                resultEntity.setStuReply("");
            }
            if (choiceName.equals(resultEntity.getStuReply().trim())) {
                // The RadioGroup's checked state is set by the button's id as well as its selected
                // state.
                singleChoice.check(singleBtn.getId());
            }
        }
    }

    private static TextView initAddChoiceBtn(ViewGroup singleChoice, int count, int index) {
        // The view is inflated with attachToRoot false and then added by hand, so it gets
        // LinearLayout parameters from the parent (RadioGroup extends LinearLayout), which
        // setMarginRight relies on.
        TextView tvChoice = (TextView) LayoutInflater.from(singleChoice.getContext())
                .inflate(R.layout.qt_item_single_choice_text_btn, singleChoice, false);
        // Labels are letters from 'A' by position: index 2 gives "C".
        tvChoice.setText(String.valueOf((char) ('A' + index)));
        singleChoice.addView(tvChoice);
        // Every button but the last gets a right gap: 16dp when there are more than five options,
        // else 70dp, so long rows still fit.
        if (index != count - 1) {
            if (count > 5) {
                setMarginRight(tvChoice, sDp16);
            } else {
                setMarginRight(tvChoice, sDp70);
            }
        }
        return tvChoice;
    }

    private static void setMarginRight(TextView tvName, int marginRight) {
        // This cast holds for both parents used here, since they are LinearLayouts.
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        marginLayoutParams.rightMargin = marginRight;
        tvName.setLayoutParams(marginLayoutParams);
    }

    /**
     * 初始化多项选择布局
     * @param context 上下文
     * @param parent  父容器
     * @param isLook  是否可以点选
     */
    public static void initAddMultiChoiceLayout(Context context,
                                                ViewGroup parent,
                                                QTQuestionAnswer questionOption,
                                                SparseArray<QTResultEntity> resultDataSparse, boolean isLook) {
        int optionCount = questionOption.getOptionsNum();
        // With no options the method returns without adding anything.
        if (optionCount < 1) {
            return;
        }
        LinearLayout multiChoice = new LinearLayout(context);
        multiChoice.setOrientation(LinearLayout.HORIZONTAL);
        multiChoice.setGravity(Gravity.CENTER);
        multiChoice.setPadding(sDp16, sDp8, sDp16, sDp8);
        initAddMultiBtn(optionCount, multiChoice, resultDataSparse, isLook);
        if (parent != null) {
            parent.addView(multiChoice);
        }
    }

    /**
     * 初始化多选按钮
     * @param count 选项数量
     * @param multiChoice 要添加按钮的布局
     * @param resultDataSparse 答案题联动结果
     */
    private static void initAddMultiBtn(int count,
                                        LinearLayout multiChoice,
                                        SparseArray<QTResultEntity> resultDataSparse,
                                        boolean isLook) {
        for (int i = 0; i < count; i++) {
            TextView checkBtn = initAddChoiceBtn(multiChoice, count, i);
            String choiceName = checkBtn.getText().toString();
            // Each pass reads the reply at key 0; a button is pre-selected when its letter occurs
            // in the saved reply.
            QTResultEntity resultEntity = resultDataSparse.get(0);
            if (resultEntity != null) {
                String stuReply = resultEntity.getStuReply().trim();
                if (!TextUtils.isEmpty(stuReply) && stuReply.contains(choiceName)) {
                    checkBtn.setSelected(true);
                }
            } else {
                // When no entry exists one is created at key 0 with input type 1 and index 0, so
                // later clicks always find one.
                resultEntity = new QTResultEntity();
                resultEntity.setStuReply("");
                resultEntity.setInputType(1);
                resultEntity.setIndex(0);
                resultDataSparse.put(0, resultEntity);
            }
            if (isLook) {
                checkBtn.setOnClickListener(v -> {
                    // A click toggles the button, and the new selected state decides whether the
                    // letter is added or removed.
                    v.setSelected(!v.isSelected());
                    boolean isChecked = v.isSelected();
                    QTResultEntity firstResultEntity = resultDataSparse.get(0);
                    String stuReplay = firstResultEntity.getStuReply();
                    if (stuReplay != null) {
                        if (isChecked) {
                            // The letter is added only once and then the reply is sorted: with
                            // "AC", choosing B gives "ACB", which becomes "ABC"; unchoosing A then
                            // gives "BC".
                            if (!stuReplay.contains(choiceName)) {
                                stuReplay += choiceName;
                            }
                        } else {
                            if (stuReplay.contains(choiceName)) {
                                stuReplay = stuReplay.replaceAll(choiceName, "");
                            }
                        }
                        char[] chars = stuReplay.toCharArray();
                        Arrays.sort(chars);
                        stuReplay = String.valueOf(chars);
                    }
                    // The updated reply is stored and sent to the question listener with code 258.
                    firstResultEntity.setStuReply(stuReplay);
                    QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(v);
                    if (listener != null) {
                        QTQuestion question = QTHelper.getQtQuestion(v);
                        listener.onChange(question, 258, firstResultEntity);
                    }
                });
            } else {
                // When isLook is false the buttons show the saved selection but are disabled.
                checkBtn.setEnabled(false);
            }
        }
    }

    /**
     * 初始化答案系统中题目中的答案图片
     * @param answerImgIb 图片按钮
     * @param qtResultEntity 联动数据bean，标记是否显示答案系统内部的答案图片
     * @param drawAnswerUrl 题目中图片url
     * @param answerImgWidth 题目中图片宽度
     * @param answerImgHeight 题目中图片高度
     */
    public static void initAnswerImg(HandWritingView handWritingView,
                                     ImageButton answerImgIb,
                                     FrameLayout rootFl,
                                     QTResultEntity qtResultEntity,
                                     String drawAnswerUrl,
                                     int answerImgWidth,
                                     int answerImgHeight,
                                     int key) {
        // Nothing is built without a result entity, since it holds the show/hide state.
        if (qtResultEntity == null) return;
        // The image is inserted at index 0 of rootFl, so it lies beneath the other children of the
        // frame.
        ImageView answerImg = initAddAnswerImg(rootFl.getContext(), rootFl, drawAnswerUrl, answerImgWidth, answerImgHeight);
        boolean isShowAnswerImg = qtResultEntity.isShowAnswerImg();
        if (isShowAnswerImg) {
            answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_visible);
            answerImg.setVisibility(View.VISIBLE);
        } else {
            answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_gone);
            answerImg.setVisibility(View.GONE);
        }
        // The tag on the button holds the current visibility, and each click flips it.
        answerImgIb.setTag(isShowAnswerImg);
        // A one-element array lets the click handler reach and replace the layout listener it
        // added on the previous click.
        final ViewTreeObserver.OnGlobalLayoutListener[] layoutListener = new ViewTreeObserver.OnGlobalLayoutListener[1];
        answerImgIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 每次点击按钮，都要添加此监听器动态更改手写区的高度
                if (layoutListener[0] != null) {
                    // Removing the older listener first means at most one pending resize listener
                    // stays on rootFl.
                    rootFl.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener[0]);
                }
                layoutListener[0] = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int requiredHeight = rootFl.getHeight();
                        // The handwriting view only ever grows to match rootFl, never shrinks;
                        // once it is resized the listener removes itself.
                        if (requiredHeight > handWritingView.getmHeight()) {
                            if (rootFl.getViewTreeObserver().isAlive()) {
                                ViewGroup.LayoutParams layoutParams = handWritingView.getLayoutParams();
                                layoutParams.height = requiredHeight;
                                handWritingView.setLayoutParams(layoutParams);
                                rootFl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                };
                rootFl.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener[0]);
                // Any geometry being edited is saved before the image is shown or hidden.
                if (handWritingView != null && handWritingView.isGeometryEditable()) {
                    handWritingView.saveGeometryView();
                }
                boolean isShowAnswerImg = (boolean) answerImgIb.getTag();
                if (isShowAnswerImg) {
                    answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_gone);
                    answerImg.setVisibility(View.GONE);
                } else {
                    answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_visible);
                    answerImg.setVisibility(View.VISIBLE);
                }
                // The new state is stored in the entity and in the tag, so both stay in step for
                // the next click.
                isShowAnswerImg = !isShowAnswerImg;
                qtResultEntity.setShowAnswerImg(isShowAnswerImg);
                answerImgIb.setTag(isShowAnswerImg);
                QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(v);
                if (listener != null) {
                    QTQuestion question = QTHelper.getQtQuestion(v);
                    // The listener receives key combined with 0x2000 by bitwise OR, so each
                    // image's change is reported under its own key.
                    listener.onChange(question, 0x2000 | key, qtResultEntity);
                }
            }
        });
    }

    /**
     * 初始化答案系统中题目中的答案图片（分体式）
     * @param answerImgTv 显示/隐藏图片按钮
     * @param answerImgMoveTv 编辑/重置图片按钮
     * @param qtResultEntity 联动数据bean，标记是否显示答案系统内部的答案图片
     * @param drawAnswerUrl 题目中图片url
     * @param answerImgWidth 题目中图片宽度
     * @param answerImgHeight 题目中图片高度
     */
    public static void initAnswerImg(HandWritingView handWritingView,
                                     TextView answerImgTv,
                                     TextView answerImgMoveTv,
                                     FrameLayout rootFl,
                                     QTResultEntity qtResultEntity,
                                     String drawAnswerUrl,
                                     int answerImgWidth,
                                     int answerImgHeight,
                                     int key) {
        if (qtResultEntity == null) return;
        // This overload positions and scales the image from the margins and scale stored in the
        // entity.
        ImageView answerImg = initAddAnswerImg(rootFl, drawAnswerUrl, answerImgWidth, answerImgHeight, qtResultEntity);
        // Labels and visibility are first set from the saved state, then set again after every
        // toggle.
        initShowAnswerImgTips(answerImgTv, answerImgMoveTv, answerImg, qtResultEntity);
        // Unlike the other overload, this resize listener is added once, when the views are built,
        // and removes itself after growing the handwriting view.
        rootFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int requiredHeight = rootFl.getHeight();
                if (requiredHeight > handWritingView.getmHeight()) {
                    if (rootFl.getViewTreeObserver().isAlive()) {
                        ViewGroup.LayoutParams layoutParams = handWritingView.getLayoutParams();
                        layoutParams.height = requiredHeight;
                        handWritingView.setLayoutParams(layoutParams);
                        rootFl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        // The show/hide state is kept in this button's plain tag.
        answerImgTv.setTag(qtResultEntity.isShowAnswerImg());
        answerImgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Geometry being edited is saved before the image visibility changes.
                if (handWritingView != null && handWritingView.isGeometryEditable()) {
                    handWritingView.saveGeometryView();
                }
                boolean isShowAnswerImg = (boolean) answerImgTv.getTag();
                isShowAnswerImg = !isShowAnswerImg;
                qtResultEntity.setShowAnswerImg(isShowAnswerImg);
                answerImgTv.setTag(isShowAnswerImg);
                initShowAnswerImgTips(answerImgTv, answerImgMoveTv, answerImg, qtResultEntity);
                QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(v);
                if (listener != null) {
                    QTQuestion question = QTHelper.getQtQuestion(v);
                    listener.onChange(question, 0x2000 | key, qtResultEntity);
                }
            }
        });
        // The plain tag of the move button holds edit mode, starting as not editing; the move
        // helper is kept under a separate tag id so the two do not overwrite each other.
        answerImgMoveTv.setTag(false);
        answerImgMoveTv.setOnClickListener(v -> {
            AnswerImgMoveView answerImgMoveView = (AnswerImgMoveView) answerImgMoveTv.getTag(R.id.qt_tag_answer_img_move_view);
            if (answerImgMoveView == null) {
                // The helper is created on the first click and reused afterwards.
                answerImgMoveView = new AnswerImgMoveView(qtResultEntity, rootFl, answerImg, answerImgMoveTv, key);
                answerImgMoveTv.setTag(R.id.qt_tag_answer_img_move_view, answerImgMoveView);
            }
            boolean isEditModel = (boolean) answerImgMoveTv.getTag();
            isEditModel = !isEditModel;
            answerImgMoveTv.setTag(isEditModel);
            // Entering edit mode starts editing; leaving it resets the image through
            // resetAnswerImg.
            if (isEditModel) {
                answerImgMoveTv.setText("重置图片");
                answerImgMoveView.initEdit();
            } else {
                answerImgMoveTv.setText("编辑图片");
                answerImgMoveView.resetAnswerImg();
            }
        });
    }

    /**
     * Applies the shown or hidden state: when shown, the edit button appears and its label is
     * reset; when hidden, the edit button is hidden too and any edits made so far are saved
     * through the move helper.
     */
    private static void initShowAnswerImgTips(TextView answerImgTv,
                                              TextView answerImgMoveTv,
                                              ImageView answerImg,
                                              QTResultEntity qtResultEntity) {
        if (qtResultEntity.isShowAnswerImg()) {
            answerImgTv.setText("隐藏图片");
            answerImgMoveTv.setText("编辑图片");
            answerImgMoveTv.setVisibility(View.VISIBLE);
            answerImg.setVisibility(View.VISIBLE);
        } else {
            answerImgTv.setText("显示图片");
            answerImg.setVisibility(View.GONE);
            answerImgMoveTv.setVisibility(View.GONE);
            AnswerImgMoveView answerImgMoveView = (AnswerImgMoveView) answerImgMoveTv.getTag(R.id.qt_tag_answer_img_move_view);
            if (answerImgMoveView != null) {
                answerImgMoveView.saveEdit();
            }
        }

    }

    public static ImageView initAddAnswerImg(FrameLayout parentFl,
                                             String url,
                                             int srcWidth,
                                             int srcHeight,
                                             QTResultEntity qtResultEntity) {
        // Overload without a load callback.
        return initAddAnswerImg(parentFl, url, srcWidth, srcHeight, qtResultEntity, null);
    }

    public static ImageView initAddAnswerImg(FrameLayout parentFl,
                                             String url,
                                             int srcWidth,
                                             int srcHeight,
                                             QTResultEntity qtResultEntity,
                                             ILoadAnswerImgCallback callback) {
        // The image gets its size limits before it is added, so the first layout already respects
        // them.
        ImageView answerImg = new ImageView(parentFl.getContext());
        initDrawingImgMaxSize(answerImg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Index 0 places the image under the frame's other children, anchored top-start so the
        // margins act as offsets from that corner.
        parentFl.addView(answerImg, 0, layoutParams);
        loadAnswerImg(answerImg, url, srcWidth, srcHeight, qtResultEntity, callback);
        return answerImg;
    }

    /**
     * This variant accepts a null layout and loads with no entity, so the default margins and no
     * scale ratio apply.
     */
    public static ImageView initAddAnswerImg(Context context,
                                             FrameLayout layout,
                                             String url,
                                             int srcWidth,
                                             int srcHeight) {
        ImageView answerImg = new ImageView(context);
        initDrawingImgMaxSize(answerImg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        if (layout != null) {
            layout.addView(answerImg, 0, layoutParams);
        }
        loadAnswerImg(answerImg, url, srcWidth, srcHeight);
        return answerImg;
    }

    public static void initDrawingImgMaxSize(ImageView answerImg) {
        // The height cap is ANSWER_IMG_MAX_HEIGHT and the width cap is the screen width;
        // adjustViewBounds is needed for these limits to take effect and keeps the image's aspect
        // ratio.
        answerImg.setMaxHeight(ANSWER_IMG_MAX_HEIGHT);
        answerImg.setMaxWidth(XHScreenUtil.getScreenWidth());
        answerImg.setAdjustViewBounds(true);
    }

    /**
     * Variant with explicit left and top margins and no entity or callback.
     */
    public static void loadAnswerImg(ImageView answerImg, String drawAnswerUrl, int answerImgWidth,
                                     int answerImgHeight, int answerImgLeft, int answerImgTop) {
        initAnswerImgParams(answerImg, answerImgLeft, answerImgTop);
        loadAnswerImgInner(answerImg, drawAnswerUrl, answerImgWidth, answerImgHeight, null, null);
    }

    /**
     * Loads with no entity and no callback.
     */
    public static void loadAnswerImg(ImageView answerImg, String drawAnswerUrl, int srcWidth, int srcHeight) {
        loadAnswerImg(answerImg, drawAnswerUrl, srcWidth, srcHeight, null, null);
    }

    public static void loadAnswerImg(ImageView answerImg, String drawAnswerUrl, int srcWidth,
                                     int srcHeight, QTResultEntity qtResultEntity) {
        loadAnswerImg(answerImg, drawAnswerUrl, srcWidth, srcHeight, qtResultEntity, null);
    }

    public static void loadAnswerImg(ImageView answerImg, String drawAnswerUrl, int srcWidth,
                                     int srcHeight, QTResultEntity qtResultEntity, ILoadAnswerImgCallback callback) {
        initAnswerImgParams(answerImg, qtResultEntity);
        loadAnswerImgInner(answerImg, drawAnswerUrl, srcWidth, srcHeight, qtResultEntity, callback);
    }

    public static void initAnswerImgParams(ImageView answerImg, QTResultEntity qtResultEntity) {
        // Without an entity the raw defaults 10 and 56 are used; otherwise the entity's saved
        // margins.
        initAnswerImgParams(answerImg,
                qtResultEntity == null ? 10 :
                        qtResultEntity.getAnswerImgLeftMargin(),
                qtResultEntity == null ? 56 :
                        qtResultEntity.getAnswerImgTopMargin());
    }

    public static void initAnswerImgParams(ImageView answerImg, int left, int top) {
        // 设置位置
        ViewGroup.LayoutParams params = answerImg.getLayoutParams();
        // Margins are set only when the image already has FrameLayout parameters, which
        // initAddAnswerImg gives it when a frame is present.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
            // For notes on the adaptation path, -1 means unset and falls back to 10 and 56, and
            // the value is multiplied by the adaptation ratio: with ratio 2.0 and left 10 the
            // margin is 20 px. Otherwise the passed values are ignored and the fixed dp margins
            // apply.
            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                if (left == -1) left = 10;
                if (top == -1) top = 56;
                frameLayoutParams.leftMargin = (int) (TextViewAdaptationUtil.getAdaptationRadio() * left);
                frameLayoutParams.topMargin = (int) (TextViewAdaptationUtil.getAdaptationRadio() * top);
            } else {
                frameLayoutParams.leftMargin = sAnswerImgLeftMargin;
                frameLayoutParams.topMargin = sAnswerImgTopMargin;
            }
            answerImg.setLayoutParams(frameLayoutParams);
        }
    }

    private static void loadAnswerImgInner(ImageView answerImg, String drawAnswerUrl, int srcWidth,
                                           int srcHeight, QTResultEntity qtResultEntity, ILoadAnswerImgCallback callback) {
        Context context = answerImg.getContext();
        // Inline images arrive as data URIs; the text after "base64," is decoded to bytes and
        // given to Glide, and any other string is passed to Glide unchanged.
        if (drawAnswerUrl.startsWith("data:img/") || drawAnswerUrl.startsWith("data:image/")) {
            String postfix = "base64,";
            String imgBase64 = drawAnswerUrl.substring(drawAnswerUrl.indexOf(postfix) + postfix.length());
            // An empty payload starts no load, so neither the target nor the callback runs.
            if (!TextUtils.isEmpty(imgBase64)) {
                byte[] btImg = Base64.decode(imgBase64, Base64.DEFAULT);
                // The Glide request is posted to the front of the main handler's queue, so it runs
                // on the main thread ahead of other pending messages.
                QTConfiguration.sMainHandler.postAtFrontOfQueue(() -> Glide.with(context)
                        .load(btImg)
                        .asBitmap()
                        .into(getTarget(answerImg, drawAnswerUrl, srcWidth, srcHeight, qtResultEntity, callback)));
            }
        } else {
            QTConfiguration.sMainHandler.postAtFrontOfQueue(() -> Glide.with(context)
                    .load(drawAnswerUrl)
                    .asBitmap()
                    .into(getTarget(answerImg, drawAnswerUrl, srcWidth, srcHeight, qtResultEntity, callback)));
        }
    }

    private static SimpleTarget<Bitmap> getTarget(ImageView answerImg,
                                                  String finalDrawAnswerUrl,
                                                  int srcWidth, int srcHeight,
                                                  QTResultEntity qtResultEntity,
                                                  ILoadAnswerImgCallback callback) {
        return new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> arg1) {
                // A null bitmap leaves the view as it is.
                if (resource == null || answerImg == null) return;
                // The base scale is the adaptation ratio on the adaptation path, else the screen
                // density.
                float scale = TextViewAdaptationUtil.isNoteCreatedNewVersion()
                        ? TextViewAdaptationUtil.getAdaptationRadio()
                        : answerImg.getContext().getResources().getDisplayMetrics().density;
                float xScale = scale;
                float yScale = scale;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) answerImg.getLayoutParams();
                // When the source size is known, the image is fitted into the space to the right
                // of and below its margins, inside the screen width and the height cap, with
                // SizeUtils working out the final width and height.
                if (srcWidth > 0 && srcHeight > 0) {
                    int availableWidth = XHScreenUtil.getScreenWidth()
                            - TextViewAdaptationUtil.getRedundantSpace() - layoutParams.leftMargin;
                    int availableHeight = ANSWER_IMG_MAX_HEIGHT - layoutParams.topMargin;
                    int[] outputWidthHeight = SizeUtils.INSTANCE.adaptationDimens(srcWidth, srcHeight, scale, availableWidth, availableHeight);
                    int outputWidth = outputWidthHeight[0];
                    int outputHeight = outputWidthHeight[1];
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "src = " + srcWidth + "," + srcHeight + " valid = " +
                                outputWidth + "," + outputHeight);
                    }
                    // The two scales map the loaded bitmap onto that output size: a 200x100 bitmap
                    // with output 400x200 gives 2.0 on both axes.
                    xScale = outputWidth * 1.0F / resource.getWidth();
                    yScale = outputHeight * 1.0F / resource.getHeight();
                } else {
                    // Without a valid source size the base scale is used for both axes and the
                    // case is logged.
                    QTLogUtils.e(TAG, "异常数据！" + "drawingUrl = " + finalDrawAnswerUrl
                            + ",answerImgWidth = " + srcWidth + ",answerImgHeight = " + srcHeight);
                }
                // The bitmap is rebuilt only when a scale differs from 1, with filtering for a
                // smoother result.
                if (xScale != 1.0F || yScale != 1.0F) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(xScale, yScale);
                    resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(),
                            resource.getHeight(), matrix, true);
                }
                int w = resource.getWidth();
                int h = resource.getHeight();
                // The scaled size is passed to QTAnswerImgHelper before the bitmap is shown.
                QTAnswerImgHelper.updateAnswerImgSrcSize(answerImg, w, h);
                answerImg.setImageBitmap(resource);
                // The entity's scale ratio then sizes the view: a 400x200 bitmap with ratio 1.5
                // gives a 600x300 view.
                if (qtResultEntity != null) {
                    float scaleRatio = qtResultEntity.getAnswerImgScale();
                    layoutParams.width = Math.round(w * scaleRatio);
                    layoutParams.height = Math.round(h * scaleRatio);
                    answerImg.setLayoutParams(layoutParams);
                }
                // The callback runs after the bitmap and size are set.
                if (callback != null) {
                    callback.onLoadedAnswerImg(answerImg);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Clears any retry click set by an earlier failed load, so a load in progress
                // cannot be restarted by a tap.
                answerImg.setOnClickListener(null);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A null exception is logged as "null".
                String errorJSon = e == null ? "null" : e.getMessage();
                QTLogUtils.e(TAG, "Glide load failed >>> [" + errorJSon + "]" + "; errorDrawable = " + errorDrawable);
                if (answerImg != null) {
                    answerImg.setImageResource(R.mipmap.qt_ic_img_retry);
                    // On failure a retry icon is shown, and tapping it reloads with the same URL,
                    // sizes, entity and callback, which also applies the margins again.
                    answerImg.setOnClickListener(v -> {
                        loadAnswerImg(answerImg, finalDrawAnswerUrl, srcWidth, srcHeight,
                                qtResultEntity, callback);
                    });
                    // The callback also runs on failure, with the image showing the retry icon.
                    if (callback != null) {
                        callback.onLoadedAnswerImg(answerImg);
                    }
                }
            }
        };
    }
}
