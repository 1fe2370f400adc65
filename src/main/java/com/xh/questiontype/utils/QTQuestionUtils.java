/*
 * Static helpers that turn question data into decisions and display lists. Most accessors walk
 * QTQuestion, then QTQuestionEntity, then QTQuestionContent, then the answer list or a result
 * SparseArray, and return null or -1 when a link is missing, so callers can pass partial data.
 * Predicates combine system type, first-answer input type, scene type and parent id to pick a
 * layout: objective, keyboard, handwriting, scrolling header or photo. The deprecated grouping
 * methods read each student's QTResultEntity at a section key and bucket students into
 * QTSortedResult or StuInfo lists for review screens. formatSectionBuilder renders section text as
 * spans whose separators show each section's proofread state.
 */
package com.xh.questiontype.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.daltezo.text.span.TextSpan;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTPhotoResultEntity;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.format.TextViewHtmlFormat;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.model.AnswerResultInfo;
import com.xh.questiontype.model.ChoiceAnswerResultInfo;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.HandwritingAnswerResultInfo;
import com.xh.questiontype.model.ReviseResultInfo;
import com.xh.questiontype.model.SubsectionAnswerResultInfo;
import com.xh.questiontype.model.TextAnswerResultInfo;
import com.xh.questiontype.ptc.span.XHSubSectionSpan;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;
import com.xh.questiontype.worker.cs.CorrectConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps only three constants, so calls need no order and
 * share no state.
 */
public class QTQuestionUtils {
    /**
     * Shown separator between alternative answers: one character padded with a space on each side,
     * written in place of the raw "$$" marker by reviseDefaultText.
     */
    public static final String OBJ_MULTI_ANSWER_REGEX_SHOWN = " \u6216 ";
    /**
     * Raw marker between alternative answers in stored answer text; contains() tests it literally,
     * while replaceAll needs the escaped regex form because "$" is a regex anchor.
     */
    public static final String OBJ_MULTI_ANSWER_REGEX_SRC = "$$";
    public static final int OBLIGATE_LENGTH = 8;

    /**
     * Whether the question's answer has multiple items.
     */
    public static boolean isMultiChoice(@NonNull QTQuestion question) {
        // Chains through entity and content with no null checks, so the question, its entity and
        // its content must all be non-null; only the answer list itself may be empty.
        return isMultiChoice(question.getQTQuestionEntity().getQuestionContent().getAnswerFileList());
    }

    /**
     * Whether the answer list has multiple items.
     */
    public static boolean isMultiChoice(@NonNull List<QTQuestionAnswer> answerFileList) {
        // A list that QTUtils.isListEmpty reports as empty counts as single-answer and returns
        // false.
        if (QTUtils.isListEmpty(answerFileList)) {
            return false;
        }
        // Only the first answer decides the input-type case: a first answer with input type 7 is
        // multi even when it is alone; otherwise more than one answer is needed. Example: one
        // answer with input type 2 gives false, two answers of any type give true.
        return answerFileList.get(0).getInputType() == 7
                || answerFileList.size() > 1;
    }

    /**
     * Whether the question is an objective one.
     */
    public static boolean isObjectiveSubject(@NonNull QTQuestionEntity questionEntity) {
        // Content must be non-null. Only the seven system types listed here count as objective;
        // every other value, including -1, returns false.
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        int systemType = questionContent.getQuestionSystemType();
        return systemType == 1
                || systemType == 2
                || systemType == 4
                || systemType == 10
                || systemType == 21
                || systemType == 22
                || systemType == 23;
    }

    /**
     * Whether the question is answered with the keyboard.
     */
    public static boolean isKeyboardSubject(@NonNull QTQuestionEntity entity) {
        QTQuestionContent questionContent = entity.getQuestionContent();
        // Needs a non-null entity and content; an empty answer list returns false before the
        // system type is read.
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            return false;
        }
        QTQuestionAnswer answer = answerFileList.get(0);
        // Only system types 3, 4 and 5 are candidates, and the first answer alone decides, by
        // input type 2. Example: type 4 with a first answer of input type 2 is true; type 6 is
        // always false here. Type 4 can also satisfy isObjectiveSubject.
        int systemType = questionContent.getQuestionSystemType();
        if (systemType == 3
                || systemType == 4
                || systemType == 5) {
            return answer.getInputType() == 2;
        }

        return false;
    }

    /**
     * Whether the question is answered by handwriting.
     */
    public static boolean isHWSubject(@NonNull QTQuestionEntity entity) {
        QTQuestionContent questionContent = entity.getQuestionContent();
        // Same shape as isKeyboardSubject, using system types 3, 5 and 6 and input type 3.
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            return false;
        }
        QTQuestionAnswer answer = answerFileList.get(0);
        // Types 3 and 5 fall under both predicates, and the first answer's input type picks one: 2
        // makes the question a keyboard one, 3 a handwriting one, anything else neither.
        int systemType = questionContent.getQuestionSystemType();
        if (systemType == 3
                || systemType == 5
                || systemType == 6) {
            return answer.getInputType() == 3;
        }

        return false;
    }

    /**
     * Whether the handwriting area of the stem matches the parent's height.
     */
    public static boolean isStemHWHeightMatchParent(@Nullable QTQuestion question) {
        if (question == null) {
            return false;
        }
        // Both conditions must hold; with scene 11 the second one reduces to the system type not
        // being 1, 2, 7 or 9, so the parent id is never consulted here.
        return question.getSceneType() == 11
                && isNeedScrollHeader(question);
    }

    /**
     * Whether the question header needs to scroll, depending on scene and question type.
     */
    public static boolean isNeedScrollHeader(@Nullable QTQuestion question) {
        if (question == null) {
            return false;
        }
        // Stays false for null and for every scene not listed below (for example scenes 0 and 4 to
        // 10).
        boolean isNeedScroll = false;
        final int type = getQuestionSystemType(question);
        switch (question.getSceneType()) {
            // Scene 1 scrolls only for top-level handwriting questions of types 3, 5 and 6.
            // isParentIdEmpty is false when content is missing, so unknown content never scrolls
            // here.
            case 1:
                if (type == 3
                        || type == 5
                        || type == 6) {
                    boolean isHWSubject = getInputType(question) == 3;
                    if (isParentIdEmpty(question) && isHWSubject) {
                        isNeedScroll = true;
                    }
                }
                break;
            // Scene 2 follows the scene 1 rule but leaves out type 3, so a handwritten type 3
            // question does not scroll in this scene.
            case 2:
                if (type == 5
                        || type == 6) {
                    boolean isHWSubject = getInputType(question) == 3;
                    if (isParentIdEmpty(question) && isHWSubject) {
                        isNeedScroll = true;
                    }
                }
                break;
            // Scene 3 scrolls any top-level question whose type is not 7 or 9. A question without
            // content reports type -1, passes the type check, and then fails isParentIdEmpty, so
            // it stays false.
            case 3:
                if (type != 7
                        && type != 9) {
                    isNeedScroll = isParentIdEmpty(question);
                }
                break;
            // Scene 11 ignores the parent id and the input type. A question without content
            // reports type -1, which is none of the excluded values, so it scrolls: true.
            case 11:
                if (type != 1
                        && type != 2
                        && type != 7
                        && type != 9) {
                    isNeedScroll = true;
                }
                break;
            // Scene 12 excludes only types 7 and 9, so objective types 1 and 2 also scroll here,
            // unlike scene 11.
            case 12:
                if (type != 7
                        && type != 9) {
                    isNeedScroll = true;
                }
                break;
            default:
                break;
        }
        return isNeedScroll;
    }

    public static QTQuestionEntity getQuestionEntity(@Nullable QTQuestion question) {
        // First link of the null-tolerant chain; getQuestionContent builds on it.
        return question == null ? null : question.getQTQuestionEntity();
    }

    public static QTQuestionContent getQuestionContent(@Nullable QTQuestion question) {
        // Returns null when either the question or its entity is missing, so callers check one
        // value instead of two.
        final QTQuestionEntity entity = getQuestionEntity(question);
        return entity == null ? null : entity.getQuestionContent();
    }

    /**
     * Returns the question system type, or -1 if unknown.
     */
    public static int getQuestionSystemType(@Nullable QTQuestion question) {
        // -1 is the sentinel for "no content", and isStuReplyEmpty and isNeedScrollHeader both
        // branch on it.
        final QTQuestionContent content = getQuestionContent(question);
        return content == null ? -1 : content.getQuestionSystemType();
    }

    /**
     * Returns the question system type, or -1 if unknown.
     */
    public static int getQuestionSystemType(@Nullable QTQuestionEntity entity) {
        // Same contract as the QTQuestion overload, starting one level lower in the chain.
        final QTQuestionContent content = entity == null ? null : entity.getQuestionContent();
        return content == null ? -1 : content.getQuestionSystemType();
    }

    public static boolean isQuestionSystemType(@Nullable QTQuestion question, int systemType) {
        // A missing question yields -1, so passing -1 as systemType matches a null question.
        return getQuestionSystemType(question) == systemType;
    }

    /**
     * Input type of the first answer, or -1 if there is none.
     */
    public static int getInputType(@Nullable QTQuestion question) {
        QTQuestionContent content = getQuestionContent(question);
        // Both a missing content and an empty answer list give -1; only the first answer is
        // consulted, even when a question has several.
        if (content == null || QTUtils.isListEmpty(content.getAnswerFileList())) {
            return -1;
        }
        return content.getAnswerFileList().get(0).getInputType();
    }

    public static QTResultEntity getResultEntity(QTQuestionEntity entity, int index) {
        // Any exception, including a null entity or a null sparse array, is turned into null, the
        // same value SparseArray.get gives for a missing key.
        try {
            return getResultEntity(entity.getResultDataSparse(), index);
        } catch (Exception e) {
            return null;
        }
    }

    public static QTResultEntity getResultEntity(SparseArray<QTResultEntity> data, int index) {
        // index is a SparseArray key, not a position; a null array throws inside the try and
        // returns null.
        try {
            return data.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public static QTStatisticsEntity getStatisticsData(QTQuestionEntity entity,
                                                       int index) {
        try {
            // Returns null for a missing key as well as for a null entity or a null sparse array.
            return entity.getStatisticsDataSparse().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public static QTQuestionAnswer getQuestionAnswer(QTQuestion qtQuestion, int index) {
        // Each overload converts its missing link to null and passes it down, so the innermost one
        // decides the result.
        final QTQuestionEntity entity = qtQuestion == null ? null : qtQuestion.getQTQuestionEntity();
        return getQuestionAnswer(entity, index);
    }

    public static QTQuestionAnswer getQuestionAnswer(QTQuestionEntity entity, int index) {
        // Passes a null content down instead of checking here; the next overload catches the
        // resulting exception.
        final QTQuestionContent content = entity == null ? null : entity.getQuestionContent();
        return getQuestionAnswer(content, index);
    }

    public static QTQuestionAnswer getQuestionAnswer(QTQuestionContent content, int index) {
        // A null content, a null list, or an index outside 0 to size-1 all throw inside the try
        // and return null.
        try {
            return content.getAnswerFileList().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isQTQuestionAnswerInputType(QTQuestionContent content, int index,
                                                      int inputType) {
        // A missing answer (null content or bad index) counts as not matching, never as an error.
        QTQuestionAnswer answer = getQuestionAnswer(content, index);
        return answer != null && answer.getInputType() == inputType;
    }

    public static boolean isStuReplyEmpty(QTQuestion question, QTResultEntity resultEntity) {
        // A null question becomes system type -1, which the core overload treats as empty.
        return isStuReplyEmpty(getQuestionSystemType(question), resultEntity);
    }

    public static boolean isStuReplyEmpty(QTQuestionEntity entity, QTResultEntity resultEntity) {
        // Same mapping as the QTQuestion overload: a null entity or content gives -1 and therefore
        // true.
        return isStuReplyEmpty(getQuestionSystemType(entity), resultEntity);
    }

    public static boolean isStuReplyEmpty(QTQuestionContent content, QTResultEntity resultEntity) {
        // Short-circuits to true for null content before the core check, giving the same answer
        // the -1 sentinel would.
        return content == null || isStuReplyEmpty(content.getQuestionSystemType(), resultEntity);
    }

    /**
     * Whether the student's reply is empty, considering the input type and the handwriting / photo mode.
     */
    public static boolean isStuReplyEmpty(final int systemType,
                                          final QTResultEntity resultEntity) {
        // Unknown type or missing result means nothing was answered; this also keeps the lines
        // below free of null checks on resultEntity.
        if (systemType == -1 || resultEntity == null) {
            return true;
        }

        // The input type comes from the result entity, not from the question's answer list, so a
        // reply stored with another input type is judged by its own mode.
        final int inputType = resultEntity.getInputType();
        final String stuReply = resultEntity.getStuReply();
        final List<QTPhotoResultEntity> photoStuReply = resultEntity.getPhotoStuReply();

        // Only system types 5 and 6 take photo replies into account; all other types judge the
        // text reply alone.
        if (systemType == 5 ||
                systemType == 6) {
            switch (inputType) {
                case 3:
                    // Three global handwriting modes: in write-or-photo mode the reply is empty
                    // only when both the stroke text and the photo list are empty; in photo mode
                    // only photos count; otherwise only the stroke text counts.
                    if (QTConfiguration.isInputWriteWriteOrPhotoMode()) {
                        return TextUtils.isEmpty(stuReply) && QTUtils.isListEmpty(photoStuReply);
                    } else if (QTConfiguration.isInputWritePhotoMode()) {
                        return QTUtils.isListEmpty(photoStuReply);
                    } else {
                        return TextUtils.isEmpty(stuReply);
                    }
                case 2:
                    // Keyboard replies count whitespace-only text as empty, for example "  " trims
                    // to "". isEmpty runs first, so trim() is never called on null.
                    return TextUtils.isEmpty(stuReply) || TextUtils.isEmpty(stuReply.trim());
                default:
                    return TextUtils.isEmpty(stuReply);
            }
        } else if (inputType == 2) {
            // Outside types 5 and 6 the keyboard rule is the same as above; every other input type
            // uses a plain isEmpty, so a reply of one space is not empty there.
            return TextUtils.isEmpty(stuReply) || TextUtils.isEmpty(stuReply.trim());
        } else {
            return TextUtils.isEmpty(stuReply);
        }
    }

    /**
     * Whether the photo layout has to be shown for a handwritten answer.
     */
    public static boolean isNeedPhotoLayout(QTQuestion question, QTResultEntity resultEntity) {
        int systemType = getQuestionSystemType(question);
        // Only types 5 and 6 can need the photo layout; every other type returns false.
        if (systemType == 5 ||
                systemType == 6) {
            // Unlike isStuReplyEmpty, this reads the question's first answer input type, not the
            // result entity's.
            final int inputType = getInputType(question);
            if (inputType != 3) {
                return false;
            }
            // True only when the result exists and holds at least one photo.
            boolean isNeedPhotoLayout = resultEntity != null &&
                    QTUtils.isListNotEmpty(resultEntity.getPhotoStuReply());
            // Both photo-capable modes return the same value; any other mode hides the photo
            // layout even when photos are present.
            if (QTConfiguration.isInputWriteWriteOrPhotoMode()) {
                return isNeedPhotoLayout;
            } else if (QTConfiguration.isInputWritePhotoMode()) {
                return isNeedPhotoLayout;
            } else {
                return false;
            }
        }
        return false;
    }

    public static QTAnswerImg getQTAnswerImg(QTQuestion question, int index) {
        return getQTAnswerImg(getQuestionContent(question), index);
    }

    public static QTAnswerImg getQTAnswerImg(QTQuestionContent content, int index) {
        return getQTAnswerImg(content, getQuestionAnswer(content, index));
    }

    /**
     * Answer image of the answer, falling back to the content's image.
     */
    public static QTAnswerImg getQTAnswerImg(QTQuestionContent content,
                                             QTQuestionAnswer answer) {
        // The answer's own image wins; the content-level image is only a fallback. Both missing
        // gives null.
        QTAnswerImg answerImg = answer != null ? answer.getQTAnswerImg() : null;
        if (answerImg == null && content != null) {
            answerImg = content.getQTAnswerImg();
        }
        return answerImg;
    }

    /**
     * Whether the question has no parent question.
     */
    public static boolean isParentIdEmpty(@Nullable QTQuestion question) {
        QTQuestionContent content = getQuestionContent(question);
        // Missing content returns false, so a question that cannot be inspected is never treated
        // as top-level.
        if (content == null) {
            return false;
        }

        String parentId = content.getParentQuestionId();
        // Both an empty id and the literal "0" mean "no parent". Example: "0" gives true, "15"
        // gives false.
        return TextUtils.isEmpty(parentId) || "0".equals(parentId);
    }

    /**
     * Whether the reply is empty and its proofread result was never changed.
     */
    public static boolean isEmptyNotChanged(QTResultEntity resultEntity) {
        boolean isNotChanged;
        // resultEntity must be non-null; it is dereferenced at once.
        final String stuReply = resultEntity.getStuReply();
        final byte proofreadResult = resultEntity.getProofreadResult();
        // All three must hold. Example: an empty reply, proofread result 2 and no change gives
        // true; once the result has been changed, even back to 2, it gives false. The grouping and
        // blank-list methods below rely on this to spot untouched blanks.
        isNotChanged = TextUtils.isEmpty(stuReply)
                && proofreadResult == 2
                && !resultEntity.isProofreadResultChanged();
        return isNotChanged;
    }

    public static boolean isEmptyNotSupportProofResultChange(int answerContentType, QTResultEntity entity) {
        String stuReply = entity.getStuReply();
        // A non-empty reply returns false whatever the content type; entity must be non-null.
        if (!TextUtils.isEmpty(stuReply)) {
            return false;
        }
        // Only answer content types 2 and 10 are listed; for an empty reply these return true and
        // every other type returns false.
        int[] notSupportTypes = new int[]{2, 10};

        for (int type : notSupportTypes) {
            if (answerContentType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adjusts the content of an objective question's answer.
     */
    public static void reviseObjQuestionAnswer(QTQuestionAnswer answer) {
        // Input type is forced to 2 before the dispatch, so even an unsupported content type
        // leaves the method with input type 2.
        answer.setInputType(2);
        final int answerContentType = answer.getAnswerContentType();
        // Content type 2 rewrites alternative-answer markers; content type 6 unpacks a JSON
        // wrapper. Every other type only logs.
        switch (answerContentType) {
            case 2:
                reviseDefaultText(answer);
                break;
            case 6:
                reviseUnOrdered(answer);
                break;

            default:
                // Logs a warning that includes the content type; the answer content itself is left
                // unchanged.
                QTLogUtils.w("obj",
                        "\u4e0d\u652f\u6301\u7684\u7b54\u6848\u5185\u5bb9\u7c7b\u578b; answerContentType == "
                                + answer.getAnswerContentType());
        }

    }

    /**
     * Replaces the multi-answer separator of a text answer with the shown one.
     */
    private static void reviseDefaultText(QTQuestionAnswer answer) {
        // answerContent must be non-null, because contains() is called on it directly.
        String answerContent = answer.getAnswerContent();
        if (answerContent.contains(OBJ_MULTI_ANSWER_REGEX_SRC)) {
            // Example: "A$$B$$C" becomes "A", then the shown separator, then "B", then the
            // separator again, then "C", and the answer is flagged multi. Text without "$$" only
            // has its multi flag cleared.
            answerContent = answerContent.replaceAll("\\$\\$",
                    OBJ_MULTI_ANSWER_REGEX_SHOWN);
            answer.setAnswerContent(answerContent);
            answer.setMultiType(true);
        } else {
            answer.setMultiType(false);
        }
    }

    /**
     * Unpacks the JSON content of an unordered answer into content and group.
     */
    private static void reviseUnOrdered(QTQuestionAnswer answer) {
        // A group other than -1 means the content was already unpacked, so the early return keeps
        // the method from parsing the extracted plain text.
        if (answer.getAnswerGroup() != -1) {
            return;
        }

        try {
            // The content must be a JSON object. optString returns "" when "answerContent" is
            // missing, and optInt falls back to -1 when "answerGroup" is missing.
            final JSONObject tempExpTypeJson = new JSONObject(answer.getAnswerContent());

            answer.setAnswerContent(tempExpTypeJson.optString("answerContent"));
            answer.setAnswerGroup(tempExpTypeJson.optInt("answerGroup",
                    -1));
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is rethrown as an unchecked IllegalArgumentException. Both setters
            // run only after parsing succeeds, so a failure leaves the answer unmodified.
            throw new IllegalArgumentException("\u65e0\u5e8f\u6821\u5bf9\u6587\u672c\u7c7b\u578b\u7b54\u6848\u5c01\u88c5\u6709\u8bef!");
        }
    }


    /**
     * Groups the students' results by their reply.
     */
    @Deprecated
    public static ArrayMap<String, List<QTSortedResult.StuInfo>> getSortedResultMap(
            QTQuestionEntity entity, int sectionPosition) {
        // Maps each normalized reply text to the students who gave it.
        ArrayMap<String, List<QTSortedResult.StuInfo>> groupedXMap = new ArrayMap<>();
        // Collects students by normalized reply; the TreeMap keeps replies in natural String order
        // while grouping.
        TreeMap<String, List<QTSortedResult.StuInfo>> treeMap = new TreeMap<>();
        // Orders groups by size, largest first; groups of equal size are ordered by the text of
        // their member lists.
        TreeMap<List<QTSortedResult.StuInfo>, String> groupedY = new TreeMap<>(
                new Comparator<List<QTSortedResult.StuInfo>>() {
                    @Override
                    public int compare(List<QTSortedResult.StuInfo> o1, List<QTSortedResult.StuInfo> o2) {
                        if (o2.size() - o1.size() > 0) {
                            return 1;
                        } else if (o2.size() - o1.size() < 0) {
                            return -1;
                        } else {
                            return o1.toString().compareTo(o2.toString());
                        }
                    }
                });

        // Requires a non-null student list; each student's result sparse array is also
        // dereferenced without a check.
        int stuLen = entity.getStuAnswerDataList().size();

        for (int i = 0; i < stuLen; i++) {
            QTStuAnswerEntity stuEntity = entity.getStuAnswerDataList().get(i);
            // A student with no result at this section key gets a fresh default QTResultEntity, so
            // missing replies are grouped like other replies instead of throwing.
            QTResultEntity resultEntity = stuEntity
                    .getStuResultDataSparse().get(sectionPosition, new QTResultEntity());

            String stuReply = resultEntity.getStuReply();
            String stuName = stuEntity.getStuName();

            stuReply = QTStringUtils.replaceNull(stuReply);
            // Collapses each pair of spaces once, in a single pass: "a  b" becomes "a b", but
            // three spaces become two.
            stuReply = stuReply.replace("  ", " ");
            stuName = QTStringUtils.replaceNull(stuName);

            List<QTSortedResult.StuInfo> stuIndexList = treeMap.get(stuReply);

            if (stuIndexList == null) {
                stuIndexList = new ArrayList<>();
            }

            QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
            stuInfo.setStuId(stuEntity.getStuId());
            stuInfo.setStuName(stuName);
            stuInfo.setIndex(i);
            // The content type is recomputed for every student although it depends only on the
            // entity and the section.
            int answerContentType = getAnswerContentType(entity, sectionPosition);
            stuInfo.setAnswerContentType(answerContentType);
            stuInfo.setSeekHelp(resultEntity.isSeekHelp());

            stuInfo.setAttention(stuEntity.isAttention());
            stuInfo.setProofreadScore(stuEntity.getProofreadScore());

            stuIndexList.add(stuInfo);
            treeMap.put(stuReply, stuIndexList);
        }


        // Inverts the map so that groups are ordered by size instead of by reply text.
        for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : treeMap.entrySet()) {
            groupedY.put(var.getValue(), var.getKey());
        }

        for (Map.Entry<List<QTSortedResult.StuInfo>, String> var : groupedY.entrySet()) {
            // Within a group, students with the attention flag come first, then by ascending
            // proofread score; the list is sorted in place inside the map key.
            Collections.sort(var.getKey(), new Comparator<QTSortedResult.StuInfo>() {
                @Override
                public int compare(QTSortedResult.StuInfo o1, QTSortedResult.StuInfo o2) {
                    int flag = (o2.isAttention() ? 1 : 0) - (o1.isAttention() ? 1 : 0);
                    if (flag == 0) {
                        flag = o1.getProofreadScore() - o2.getProofreadScore();
                    }

                    return flag;
                }
            });

            groupedXMap.put(var.getValue(), var.getKey());
        }
        return groupedXMap;
    }

    /**
     * Answer content type of the given section, text type by default.
     */
    private static int getAnswerContentType(QTQuestionEntity entity, int sectionPosition) {
        // Falls back to content type 2 when the list is empty or sectionPosition is past its end.
        // Example: two answers and sectionPosition 3 give 2.
        List<QTQuestionAnswer> answerFileList = entity.getQuestionContent().getAnswerFileList();
        int answerContentType = 2;
        if (!QTUtils.isListEmpty(answerFileList) && sectionPosition < answerFileList.size()) {
            QTQuestionAnswer answer = answerFileList.get(sectionPosition);
            answerContentType = answer.getAnswerContentType();
        }

        return answerContentType;
    }

    /**
     * Groups the students' results by proofread result and reply.
     */
    @Deprecated
    public static List<QTSortedResult> getSortedResultList(QTQuestion question, int sectionPosition) {
        List<QTSortedResult> sortedList = new ArrayList<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> correctTreeMap = new TreeMap<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> wrongTreeMap = new TreeMap<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> undecidedTreeMap = new TreeMap<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> seekHelpTreeMap = new TreeMap<>();

        QTQuestionEntity entity = question.getQTQuestionEntity();

        // Computed before sectionPosition may be reset below, so a section question still uses the
        // caller's position here.
        int answerContentType = getAnswerContentType(entity, sectionPosition);

        int systemType = entity.getQuestionContent().getQuestionSystemType();
        // For system type 10 (isSection) every student is read at key 0, and the reply is rendered
        // from all sections instead of one.
        boolean isSection = systemType == 10;
        if (isSection) {
            sectionPosition = 0;
        }

        List<QTStuAnswerEntity> stuAnswerDataList = entity.getStuAnswerDataList();
        int stuLen = stuAnswerDataList.size();

        for (int i = 0; i < stuLen; i++) {
            QTStuAnswerEntity stuEntity = stuAnswerDataList.get(i);
            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());

            byte proofreadResult;
            if (isSection) {
                // For section questions, sectionProofreadResult caches the combined result of all
                // sections, and -1 means it has not been computed yet.
                proofreadResult = resultEntity.getSectionProofreadResult();
                if (proofreadResult == -1) {
                    // not set yet: derive it from all sections
                    proofreadResult = initSectionProofreadResult(stuEntity.getStuResultDataSparse());
                    // Stores the derived value on the result entity so a later call can skip the
                    // recomputation.
                    resultEntity.setSectionProofreadResult(proofreadResult);
                }
            } else {
                proofreadResult = resultEntity.getProofreadResult();
            }

            TreeMap<String, List<QTSortedResult.StuInfo>> treeMap;
            // Bucket priority: seek-help beats any proofread result; then 1 is correct, 3 is
            // wrong, and every other value (including 0 and 2) is undecided.
            if (resultEntity.isSeekHelp()) {
                treeMap = seekHelpTreeMap;
            } else if (proofreadResult == 1) {
                treeMap = correctTreeMap;
            } else if (proofreadResult == 3) {
                treeMap = wrongTreeMap;
            } else {
                treeMap = undecidedTreeMap;
            }

            String stuReply;
            if (isSection) {
                // Section students are grouped by their full formatted answer across all sections,
                // so two students match only if every section matches.
                stuReply = TextViewHtmlFormat.formatSectionSceneHtml(stuEntity.getStuResultDataSparse(), question);
            } else {
                stuReply = resultEntity.getStuReply();
                stuReply = QTStringUtils.replaceNull(stuReply);
                stuReply = stuReply.replace("  ", " ");
            }
            // Students with identical reply text in the same bucket share one list.
            List<QTSortedResult.StuInfo> stuIndexList = treeMap.get(stuReply);

            if (stuIndexList == null) {
                stuIndexList = new ArrayList<>();
            }

            QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
            stuInfo.setStuId(stuEntity.getStuId());
            stuInfo.setStuName(stuEntity.getStuName());
            stuInfo.setIndex(i);
            stuInfo.setAnswerContentType(answerContentType);
            stuInfo.setAttention(stuEntity.isAttention());
            stuInfo.setProofreadScore(stuEntity.getProofreadScore());
            stuInfo.setShowProofreadRed(resultEntity.isShowProofreadRed());
            stuInfo.setSeekHelp(resultEntity.isSeekHelp());

            stuIndexList.add(stuInfo);
            treeMap.put(stuReply, stuIndexList);
        }

        // Shared in-group order for every bucket: attention first, then ascending proofread score.
        Comparator<QTSortedResult.StuInfo> comparatorStuInfo = new Comparator<QTSortedResult.StuInfo>() {
            @Override
            public int compare(QTSortedResult.StuInfo o1, QTSortedResult.StuInfo o2) {
                int flag = (o2.isAttention() ? 1 : 0) - (o1.isAttention() ? 1 : 0);
                if (flag == 0) {
                    flag = o1.getProofreadScore() - o2.getProofreadScore();
                }

                return flag;
            }
        };

        // larger groups first, then by content
        TreeMap<List<QTSortedResult.StuInfo>, String> groupedY = new TreeMap<>(new Comparator<List<QTSortedResult.StuInfo>>() {
            @Override
            public int compare(List<QTSortedResult.StuInfo> o1, List<QTSortedResult.StuInfo> o2) {
                if (o2.size() - o1.size() > 0) {
                    return 1;
                } else if (o2.size() - o1.size() < 0) {
                    return -1;
                } else {
                    return o1.toString().compareTo(o2.toString());
                }
            }
        });

        // Each group is sorted before it goes into groupedY, because groups of equal size are
        // ordered by their list text and that text depends on the member order.
        for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : correctTreeMap.entrySet()) {
            Collections.sort(var.getValue(), comparatorStuInfo);
            groupedY.put(var.getValue(), var.getKey());
        }

        for (Map.Entry<List<QTSortedResult.StuInfo>, String> groupItem : groupedY.entrySet()) {
            QTSortedResult sortedResult = new QTSortedResult();
            sortedResult.setProofreadResult((byte) 1);
            sortedResult.setStuReply(groupItem.getValue());
            sortedResult.setAnswerContentType(answerContentType);
            // For system type 4 and for section questions the red flag is always true; otherwise a
            // group is red if any member is red.
            if (entity.getQuestionContent().getQuestionSystemType() != 4
                    && !isSection) {
                boolean showProofreadRed = groupItem.getKey().get(0).isShowProofreadRed();
                if (!showProofreadRed) {
                    for (QTSortedResult.StuInfo item : groupItem.getKey()) {
                        if (item.isShowProofreadRed()) {
                            showProofreadRed = true;
                            break;
                        }
                    }
                }
                sortedResult.setShowProofreadRed(showProofreadRed);
            } else {
                sortedResult.setShowProofreadRed(true);
            }
            sortedResult.setStuInfoList(groupItem.getKey());
            sortedList.add(sortedResult);
        }
        // groupedY is reused for every bucket, so it must be cleared after each one or groups
        // would mix across proofread results.
        groupedY.clear();

        // Undecided students with an empty reply are removed first to form one blank group. Final
        // order: correct groups, the blank group, wrong groups, the other undecided groups, then
        // seek-help groups.
        List<QTSortedResult.StuInfo> undecidedList = undecidedTreeMap.remove("");
        if (undecidedList != null) {
            Collections.sort(undecidedList, comparatorStuInfo);
        }

        if (undecidedList != null) {
            QTSortedResult sortedResult = new QTSortedResult();
            sortedResult.setProofreadResult((byte) 2);
            sortedResult.setStuInfoList(undecidedList);
            sortedResult.setStuReply("");
            sortedResult.setAnswerContentType(answerContentType);
            sortedResult.setShowProofreadRed(true);
            // Inserting at size() is an append, placing the blank group right after the correct
            // groups.
            sortedList.add(sortedList.size(), sortedResult);
        }

        // Wrong groups are added after the blank group, in groupedY order, with the same red-flag
        // rule as the correct groups.
        for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : wrongTreeMap.entrySet()) {
            Collections.sort(var.getValue(), comparatorStuInfo);
            groupedY.put(var.getValue(), var.getKey());
        }

        for (Map.Entry<List<QTSortedResult.StuInfo>, String> groupItem : groupedY.entrySet()) {
            QTSortedResult sortedResult = new QTSortedResult();
            sortedResult.setProofreadResult((byte) 3);
            sortedResult.setStuReply(groupItem.getValue());
            sortedResult.setAnswerContentType(answerContentType);
            sortedResult.setStuInfoList(groupItem.getKey());
            if (entity.getQuestionContent().getQuestionSystemType() != 4
                    && !isSection) {
                boolean showProofreadRed = groupItem.getKey().get(0).isShowProofreadRed();
                if (!showProofreadRed) {
                    for (QTSortedResult.StuInfo item : groupItem.getKey()) {
                        if (item.isShowProofreadRed()) {
                            showProofreadRed = true;
                            break;
                        }
                    }
                }
                sortedResult.setShowProofreadRed(showProofreadRed);
            } else {
                sortedResult.setShowProofreadRed(true);
            }

            sortedList.add(sortedResult);
        }
        groupedY.clear();

        // The remaining undecided groups no longer contain the empty-reply group, because it was
        // removed above.
        for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : undecidedTreeMap.entrySet()) {
            Collections.sort(var.getValue(), comparatorStuInfo);
            groupedY.put(var.getValue(), var.getKey());
        }

        for (Map.Entry<List<QTSortedResult.StuInfo>, String> groupItem : groupedY.entrySet()) {
            QTSortedResult sortedResult = new QTSortedResult();
            sortedResult.setProofreadResult((byte) 2);
            sortedResult.setStuReply(groupItem.getValue());
            sortedResult.setAnswerContentType(answerContentType);
            sortedResult.setStuInfoList(groupItem.getKey());
            if (entity.getQuestionContent().getQuestionSystemType() != 4
                    && !isSection) {
                boolean showProofreadRed = groupItem.getKey().get(0).isShowProofreadRed();
                if (!showProofreadRed) {
                    for (QTSortedResult.StuInfo item : groupItem.getKey()) {
                        if (item.isShowProofreadRed()) {
                            showProofreadRed = true;
                            break;
                        }
                    }
                }
                sortedResult.setShowProofreadRed(showProofreadRed);
            } else {
                sortedResult.setShowProofreadRed(true);
            }
            sortedList.add(sortedResult);
        }
        groupedY.clear();

        for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : seekHelpTreeMap.entrySet()) {
            Collections.sort(var.getValue(), comparatorStuInfo);
            groupedY.put(var.getValue(), var.getKey());
        }

        for (Map.Entry<List<QTSortedResult.StuInfo>, String> groupItem : groupedY.entrySet()) {
            QTSortedResult sortedResult = new QTSortedResult();
            // Seek-help groups are always reported as undecided (2), red and helped, whatever
            // their members' actual proofread results.
            sortedResult.setProofreadResult((byte) 2);
            sortedResult.setStuReply(groupItem.getValue());
            sortedResult.setAnswerContentType(answerContentType);
            sortedResult.setStuInfoList(groupItem.getKey());
            sortedResult.setShowProofreadRed(true);
            sortedResult.setHelped(true);
            sortedList.add(sortedResult);
        }
        return sortedList;
    }

    /**
     * Groups the students' results that have the given proofread result by reply and seek-help state.
     */
    @Deprecated
    public static List<QTSortedResult> getSortedResultList(QTQuestionEntity entity,
                                                           int sectionPosition,
                                                           byte proofreadResult) {
        List<QTSortedResult> sortedList = new ArrayList<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> correctTreeMap = new TreeMap<>();
        List<QTStuAnswerEntity> stuAnswerDataList = entity.getStuAnswerDataList();
        // An empty student list yields an empty result, not an exception.
        if (!QTUtils.isListEmpty(stuAnswerDataList)) {
            int answerContentType = getAnswerContentType(entity, sectionPosition);
            for (int i = 0; i < stuAnswerDataList.size(); i++) {
                QTStuAnswerEntity stuEntity = stuAnswerDataList.get(i);
                QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
                byte pr = resultEntity.getProofreadResult();
                String stuReply = resultEntity.getStuReply();

                // Skips untouched blanks and every result whose own proofread value differs from
                // the requested one.
                if (isEmptyNotChanged(resultEntity) || pr != proofreadResult) {
                    continue;
                }

                stuReply = QTStringUtils.replaceNull(stuReply);
                // The key joins the reply with the seek-help flag, so the same text with and
                // without help forms two groups. Example: "A" with no help gives key "Afalse".
                String key = stuReply + resultEntity.isSeekHelp();

                List<QTSortedResult.StuInfo> stuIndexList = correctTreeMap.get(key);

                if (stuIndexList == null) {
                    stuIndexList = new ArrayList<>();
                }
                QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
                stuInfo.setStuId(stuEntity.getStuId());
                stuInfo.setStuName(stuEntity.getStuName());
                stuInfo.setIndex(i);
                stuInfo.setReply(stuReply);
                stuInfo.setAnswerContentType(answerContentType);
                stuInfo.setAttention(stuEntity.isAttention());
                stuInfo.setProofreadScore(stuEntity.getProofreadScore());
                stuInfo.setShowProofreadRed(resultEntity.isShowProofreadRed());
                stuInfo.setSeekHelp(resultEntity.isSeekHelp());
                stuIndexList.add(stuInfo);
                correctTreeMap.put(key, stuIndexList);
            }

            for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : correctTreeMap.entrySet()) {
                List<QTSortedResult.StuInfo> stuInfos = var.getValue();
                if (QTUtils.isListEmpty(stuInfos)) {
                    continue;
                }
                Collections.sort(stuInfos, new Comparator<QTSortedResult.StuInfo>() {
                    @Override
                    public int compare(QTSortedResult.StuInfo o1, QTSortedResult.StuInfo o2) {
                        // Sorts by the attention flag only; Collections.sort is stable, so
                        // students with equal flags keep their list order.
                        return (o1.isAttention() ? 0 : 1) - (o2.isAttention() ? 0 : 1);
                    }
                });

                // Every member shares the group's reply and help state through the key, so the
                // first member can stand for the group.
                QTSortedResult.StuInfo info = stuInfos.get(0);
                boolean showProofreadRed = info.isShowProofreadRed();
                if (!showProofreadRed) {
                    for (QTSortedResult.StuInfo item : var.getValue()) {
                        if (item.isShowProofreadRed()) {
                            showProofreadRed = true;
                            break;
                        }
                    }
                }

                QTSortedResult sortedResult = new QTSortedResult();
                sortedResult.setShowProofreadRed(showProofreadRed);
                sortedResult.setStuReply(info.getReply());
                sortedResult.setAnswerContentType(answerContentType);
                sortedResult.setStuInfoList(stuInfos);
                sortedResult.setProofreadResult(proofreadResult);
                // Marks the group as helped when its members asked for help, which the key
                // guarantees is true of all of them.
                sortedResult.setHelped(info.isSeekHelp());
                sortedList.add(sortedResult);
            }
        }
        return sortedList;
    }

    /**
     * Groups the students who left the section blank.
     */
    @Deprecated
    public static List<QTSortedResult> getBlankSortedResultList(QTQuestionEntity entity,
                                                                int sectionPosition) {
        List<QTSortedResult> sortedList = new ArrayList<>();
        TreeMap<String, List<QTSortedResult.StuInfo>> treeMap = new TreeMap<>();
        List<QTStuAnswerEntity> stuAnswerDataList = entity.getStuAnswerDataList();
        if (!QTUtils.isListEmpty(stuAnswerDataList)) {
            int answerContentType = getAnswerContentType(entity, sectionPosition);
            for (int i = 0; i < stuAnswerDataList.size(); i++) {
                QTStuAnswerEntity stuEntity = stuAnswerDataList.get(i);
                QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
                String stuReply = resultEntity.getStuReply();

                // Only untouched blanks are kept, and all of them share the key "", so there is at
                // most one group.
                if (isEmptyNotChanged(resultEntity)) {
                    List<QTSortedResult.StuInfo> stuIndexList = treeMap.get("");
                    if (stuIndexList == null) {
                        stuIndexList = new ArrayList<>();
                    }
                    QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
                    stuInfo.setStuId(stuEntity.getStuId());
                    stuInfo.setStuName(stuEntity.getStuName());
                    stuInfo.setIndex(i);
                    stuInfo.setAnswerContentType(answerContentType);
                    stuInfo.setAttention(stuEntity.isAttention());
                    stuInfo.setProofreadResult((byte) 2);
                    stuInfo.setProofreadScore(stuEntity.getProofreadScore());
                    stuInfo.setShowProofreadRed(true);
                    stuInfo.setSeekHelp(resultEntity.isSeekHelp());

                    stuIndexList.add(stuInfo);
                    treeMap.put("", stuIndexList);
                }
            }

            // Replaced with a list sized to the group count, which is 0 or 1.
            sortedList = new ArrayList<>(treeMap.size());
            for (Map.Entry<String, List<QTSortedResult.StuInfo>> var : treeMap.entrySet()) {
                String reply = var.getKey();
                List<QTSortedResult.StuInfo> stuInfos = var.getValue();
                if (QTUtils.isListEmpty(stuInfos)) {
                    continue;
                }
                Collections.sort(stuInfos, new Comparator<QTSortedResult.StuInfo>() {
                    @Override
                    public int compare(QTSortedResult.StuInfo o1, QTSortedResult.StuInfo o2) {
                        // Attention first; the stable sort keeps list order for the rest.
                        return (o1.isAttention() ? 0 : 1) - (o2.isAttention() ? 0 : 1);
                    }
                });

                QTSortedResult sortedResult = new QTSortedResult();
                sortedResult.setStuReply(reply);
                sortedResult.setAnswerContentType(answerContentType);
                sortedResult.setStuInfoList(stuInfos);
                sortedResult.setProofreadResult((byte) 2);
                sortedResult.setShowProofreadRed(true);
                sortedList.add(sortedResult);
            }
        }
        return sortedList;
    }

    /**
     * Overall proofread result of all sections: the common result, or 3 if they differ.
     */
    public static byte initSectionProofreadResult(SparseArray<QTResultEntity> stuResultSparse) {
        // An empty array returns 2. All entries equal returns their shared value; the first
        // mismatch returns 3. Example: results 1, 1, 1 give 1, and 1, 3, 1 give 3 at the second
        // entry.
        int size = stuResultSparse.size();
        byte proofreadResult = 2;
        for (int i = 0; i < size; i++) {
            // Entries are read through keyAt, so gaps between keys do not matter, but every entry
            // must be non-null.
            QTResultEntity resultEntity = stuResultSparse.get(stuResultSparse.keyAt(i));
            if (i == 0) {
                proofreadResult = resultEntity.getProofreadResult();
            } else if (proofreadResult != resultEntity.getProofreadResult()) {
                return 3;
            }
        }
        return proofreadResult;
    }


    /**
     * Builds the students' replies of a section, filtered to the correct or the other ones.
     */
    @Deprecated
    public static List<QTSortedResult.StuInfo> getFilteredResultList(QTQuestionEntity entity,
                                                                     int sectionPosition,
                                                                     boolean isCorrectResult) {
        List<QTSortedResult.StuInfo> resultList = new ArrayList<>();
        int len = entity.getStuAnswerDataList().size();
        int answerContentType = getAnswerContentType(entity, sectionPosition);
        for (int i = 0; i < len; i++) {
            QTStuAnswerEntity stuEntity = entity.getStuAnswerDataList().get(i);
            // A student with no result array aborts the whole call with an
            // IllegalArgumentException instead of being skipped.
            if (stuEntity.getStuResultDataSparse() == null) {
                throw new IllegalArgumentException("\u5b66\u751f\u56de\u7b54\u96c6\u5408\u4e3a\u7a7a");
            }
            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
            String stuReply = resultEntity.getStuReply();
            // Untouched blanks are left out of both the correct and the other list.
            if (isEmptyNotChanged(resultEntity)) {
                continue;
            }

            byte proofreadResult = resultEntity.getProofreadResult();
            boolean isSeekHelp = resultEntity.isSeekHelp();
            // Correct mode keeps only result 1 without a help request.
            if (isCorrectResult) {
                if (proofreadResult == 1
                        && !isSeekHelp) {
                    QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
                    stuInfo.setStuName(stuEntity.getStuName());
                    stuInfo.setStuId(stuEntity.getStuId());
                    stuInfo.setReply(stuReply);
                    stuInfo.setAnswerContentType(answerContentType);
                    stuInfo.setProofreadScore(stuEntity.getProofreadScore());
                    stuInfo.setAttention(stuEntity.isAttention());
                    stuInfo.setIndex(i);
                    stuInfo.setProofreadResult(proofreadResult);
                    stuInfo.setSeekHelp(false);
                    stuInfo.setCorrectStroke(resultEntity.getTchCorrect());
                    stuInfo.setShowProofreadRed(resultEntity.isShowProofreadRed());
                    stuInfo.setExhibition(resultEntity.isExhibition());
                    resultList.add(stuInfo);
                }
            } else {
                // The other mode keeps results 2 and 3 and any student asking for help; a student
                // with result 1 who asked for help lands here and is shown as 2. Result 0 without
                // help appears in neither list.
                if (proofreadResult == 2
                        || proofreadResult == 3 || isSeekHelp) {
                    QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
                    stuInfo.setStuName(stuEntity.getStuName());
                    stuInfo.setStuId(stuEntity.getStuId());
                    stuInfo.setReply(stuReply);
                    stuInfo.setAnswerContentType(answerContentType);
                    stuInfo.setProofreadScore(stuEntity.getProofreadScore());
                    stuInfo.setAttention(stuEntity.isAttention());
                    stuInfo.setIndex(i);
                    if (isSeekHelp) {
                        stuInfo.setProofreadResult((byte) 2);
                    } else {
                        stuInfo.setProofreadResult(proofreadResult);
                    }
                    stuInfo.setSeekHelp(isSeekHelp);
                    stuInfo.setCorrectStroke(resultEntity.getTchCorrect());
                    stuInfo.setShowProofreadRed(resultEntity.isShowProofreadRed());
                    stuInfo.setExhibition(resultEntity.isExhibition());
                    resultList.add(stuInfo);
                }
            }
        }
        // Same final order as the blank and uncorrected lists, via sortAnswerList.
        QTQuestionUtils.sortAnswerList(resultList);
        return resultList;
    }

    /**
     * Sorts replies: exhibited first, then by proofread result, then attention.
     */
    @Deprecated
    public static void sortAnswerList(List<QTSortedResult.StuInfo> resultList) {
        Collections.sort(resultList, new Comparator<QTSortedResult.StuInfo>() {
            @Override
            public int compare(QTSortedResult.StuInfo o1, QTSortedResult.StuInfo o2) {
                // Exhibited replies come first.
                int result = (o2.isExhibition() ? 1 : 0) - (o1.isExhibition() ? 1 : 0);

                if (result != 0) {
                    return result;
                }

                // both exhibited and undecided: order by student id
                if (o1.isExhibition() && o2.isExhibition()
                        && o1.getProofreadResult() == 2
                        && o2.getProofreadResult() == 2) {
                    // Two exhibited undecided replies are ordered by ascending student id,
                    // ignoring the attention flag.
                    return o1.getStuId() - o2.getStuId();
                }

                // Higher proofread result first: 3 before 2 before 1 before 0.
                result = o2.getProofreadResult() - o1.getProofreadResult();

                if (result != 0) {
                    return result;
                }

                // Attention first; a remaining tie returns 0, so the stable sort keeps their list
                // order.
                result = (o2.isAttention() ? 1 : 0) - (o1.isAttention() ? 1 : 0);
                return result;
            }
        });
    }


    /**
     * Builds the students' replies of a section without filtering.
     */
    @Deprecated
    public static List<QTSortedResult.StuInfo> getNoFilteredResultList(QTQuestionEntity entity,
                                                                       int sectionPosition) {
        List<QTSortedResult.StuInfo> resultList = new ArrayList<>();
        int len = entity.getStuAnswerDataList().size();
        int answerContentType = getAnswerContentType(entity, sectionPosition);
        for (int i = 0; i < len; i++) {
            QTStuAnswerEntity stuEntity = entity.getStuAnswerDataList().get(i);
            // Same abort rule as getFilteredResultList when a student has no result array.
            if (stuEntity.getStuResultDataSparse() == null) {
                throw new IllegalArgumentException("\u5b66\u751f\u56de\u7b54\u96c6\u5408\u4e3a\u7a7a");
            }
            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
            // Every student is included, in list order, without a proofread result or exhibition
            // flag set and with no sort applied.
            QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
            stuInfo.setStuName(stuEntity.getStuName());
            stuInfo.setStuId(stuEntity.getStuId());
            stuInfo.setReply(resultEntity.getStuReply());
            stuInfo.setAnswerContentType(answerContentType);
            stuInfo.setProofreadScore(stuEntity.getProofreadScore());
            stuInfo.setAttention(stuEntity.isAttention());
            stuInfo.setIndex(i);
            stuInfo.setSeekHelp(resultEntity.isSeekHelp());
            stuInfo.setCorrectStroke(resultEntity.getTchCorrect());
            stuInfo.setShowProofreadRed(resultEntity.isShowProofreadRed());
            resultList.add(stuInfo);
        }

        return resultList;
    }

    /**
     * Builds the blank replies of a section.
     */
    @Deprecated
    public static List<QTSortedResult.StuInfo> getBlankResultList(QTQuestionEntity entity,
                                                                  int sectionPosition) {
        List<QTSortedResult.StuInfo> resultList = new ArrayList<>();
        int len = entity.getStuAnswerDataList().size();
        int answerContentType = getAnswerContentType(entity, sectionPosition);
        for (int i = 0; i < len; i++) {
            QTStuAnswerEntity stuEntity = entity.getStuAnswerDataList().get(i);
            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
            // Only untouched blanks are kept; each is marked blank, undecided and red.
            if (isEmptyNotChanged(resultEntity)) {
                QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
                stuInfo.setIndex(i);
                stuInfo.setStuName(stuEntity.getStuName());
                stuInfo.setStuId(stuEntity.getStuId());
                stuInfo.setReply(resultEntity.getStuReply());
                stuInfo.setAnswerContentType(answerContentType);
                stuInfo.setBlank(true);
                stuInfo.setProofreadResult((byte) 2);
                stuInfo.setProofreadScore(stuEntity.getProofreadScore());
                stuInfo.setAttention(stuEntity.isAttention());
                stuInfo.setCorrectStroke(resultEntity.getTchCorrect());
                stuInfo.setShowProofreadRed(true);
                stuInfo.setExhibition(resultEntity.isExhibition());

                resultList.add(stuInfo);
            }
        }

        QTQuestionUtils.sortAnswerList(resultList);
        return resultList;
    }

    /**
     * Builds the replies of a section that are not proofread yet.
     */
    @Deprecated
    public static List<QTSortedResult.StuInfo> getUnCorrectResultList(QTQuestionEntity entity,
                                                                      int sectionPosition) {
        List<QTSortedResult.StuInfo> resultList = new ArrayList<>();
        int len = entity.getStuAnswerDataList().size();
        int answerContentType = getAnswerContentType(entity, sectionPosition);
        for (int i = 0; i < len; i++) {
            QTStuAnswerEntity stuEntity = entity.getStuAnswerDataList().get(i);
            QTResultEntity resultEntity = stuEntity.getStuResultDataSparse().get(sectionPosition, new QTResultEntity());
            String stuReply = resultEntity.getStuReply();
            byte proofreadResult = resultEntity.getProofreadResult();
            // Keeps only non-empty replies that have no help request and proofread result 0, which
            // this method treats as not proofread yet.
            if (TextUtils.isEmpty(stuReply) || resultEntity.isSeekHelp()
                    || proofreadResult != 0) {
                continue;
            }

            QTSortedResult.StuInfo stuInfo = new QTSortedResult.StuInfo();
            stuInfo.setIndex(i);
            stuInfo.setStuName(stuEntity.getStuName());
            stuInfo.setStuId(stuEntity.getStuId());
            stuInfo.setReply(stuReply);
            stuInfo.setAnswerContentType(answerContentType);
            stuInfo.setAttention(stuEntity.isAttention());
            stuInfo.setCorrectStroke(resultEntity.getTchCorrect());
            stuInfo.setExhibition(resultEntity.isExhibition());
            resultList.add(stuInfo);
        }

        QTQuestionUtils.sortAnswerList(resultList);
        return resultList;
    }

    /**
     * Splits the question into a list of each student's answer followed by its revise result.
     */
    @Deprecated
    public static List<DisplayableItem> splitQuestion2List(QTQuestion mQTQuestion) {
        if (mQTQuestion == null || mQTQuestion.getQTQuestionEntity() == null) {
            // Fails with a NullPointerException when the question or its entity is missing,
            // instead of returning an empty list.
            throw new NullPointerException("QTQuestion\u6216\u8005QTQuestionEntity\u5bf9\u8c61\u4e3a\u7a7a");
        }
        List<DisplayableItem> itemList = new ArrayList<>();
        // Produces two items per student, the student entity followed by its revise info, so n
        // students give 2n items.
        for (QTStuAnswerEntity stuEntity : mQTQuestion.getQTQuestionEntity().getStuAnswerDataList()) {
            itemList.add(stuEntity);
            ReviseResultInfo reviseResultInfo = new ReviseResultInfo();
            reviseResultInfo.setStuId(stuEntity.getStuId());
            // Drawing URL and image size come from the shared content and are copied into each
            // student's item.
            QTQuestionContent content = mQTQuestion.getQTQuestionEntity().getQuestionContent();
            reviseResultInfo.setDrawingUrl(content.getFileDrawingUrl());
            reviseResultInfo.setAnswerImgWidth(content.getAnswerImgWidth());
            reviseResultInfo.setAnswerImgHeight(content.getAnswerImgHeight());
            reviseResultInfo.setSceneType(mQTQuestion.getSceneType());
            reviseResultInfo.setResultEntity(stuEntity.getReviseData());
            itemList.add(reviseResultInfo);
        }

        return itemList;
    }

    /**
     * Creates the answer result info matching the question type, or null if unsupported.
     */
    @Deprecated
    public static AnswerResultInfo createAnswerResultInfo(@NonNull QTQuestionContent resultData) {
        final int systemType = resultData.getQuestionSystemType();
        final List<QTQuestionAnswer> answerFileList = resultData.getAnswerFileList();
        // The answer list must be non-empty; the first answer's input type chooses between text
        // and handwriting for types 3 and 5.
        final boolean isKeyboard = answerFileList.get(0)
                .getInputType() == 2;

        AnswerResultInfo resultEntity;
        // Types 2, 4, 21 and 23 always give text results and type 6 always gives handwriting; any
        // type not listed, such as 22, returns null.
        switch (systemType) {
            case 1:
                resultEntity = new ChoiceAnswerResultInfo(systemType);
                break;
            case 10:
                resultEntity = new SubsectionAnswerResultInfo(systemType);
                break;
            case 2:
            case 4:
            case 21:
            case 23: {
                resultEntity = new TextAnswerResultInfo(systemType);
            }
            break;

            case 3:
            case 5: {
                if (isKeyboard) {
                    resultEntity = new TextAnswerResultInfo(systemType);
                } else {
                    resultEntity = new HandwritingAnswerResultInfo(systemType,
                            resultData.getFileDrawingUrl(), resultData.getAnswerImgWidth(),
                            resultData.getAnswerImgHeight());
                }
            }
            break;

            case 6: {
                resultEntity = new HandwritingAnswerResultInfo(systemType,
                        resultData.getFileDrawingUrl(), resultData.getAnswerImgWidth(),
                        resultData.getAnswerImgHeight());
            }
            break;

            default:
                resultEntity = null;
                break;
        }


        // The answer list is attached only when a result was created.
        if (resultEntity != null) {
            resultEntity.setAnswerList(answerFileList);
        }
        return resultEntity;
    }

    public static SpannableStringBuilder getFormatSectionBuilder(@NonNull CorrectConfig config,
                                                                 @NonNull SparseArray<QTResultEntity> sectionResultEntities) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Both overloads render in light mode, not from source, not changeable and with no
        // handler, so separators reflect proofread results but cannot be toggled.
        formatSectionBuilder(config.sectionOriginContent, ssb, false, false, false,
                null,
                sectionResultEntities, config.sectionTextSizePx, QTConstants.QTColor.STEM_CONTENT_COLOR);
        return ssb;
    }

    public static SpannableStringBuilder getFormatSectionBuilder(@NonNull String text,
                                                                 float textSizePx,
                                                                 @NonNull SparseArray<QTResultEntity> sectionResultEntities) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        formatSectionBuilder(text, ssb, false,
                false, false,
                null,
                sectionResultEntities, textSizePx, QTConstants.QTColor.STEM_CONTENT_COLOR);
        return ssb;
    }

    /**
     * Appends each character of the text followed by a clickable section separator whose
     * status and color reflect the matching section result.
     */
    public static void formatSectionBuilder(@NonNull String text,
                                            @NonNull SpannableStringBuilder builder,
                                            boolean isFromSrc,
                                            boolean isCanChange,
                                            boolean isDark,
                                            @Nullable XHTagHandler<?> handler,
                                            @NonNull SparseArray<QTResultEntity> sectionResultEntities,
                                            final float sectionTextSizePx,
                                            @ColorInt final int textColor) {
        // Unmatched separators use the default status and line color, and light mode makes the
        // line transparent.
        final int defaultResultStatus = isDark ? QTConstants.SectionImgStatus.SECTION_DEF : QTConstants.SectionImgStatus.SECTION_SPACE;
        final int defaultLineColor = isDark ? QTConstants.QTColor.GRAY : Color.TRANSPARENT;
        // Result entities are read by SparseArray key 0, 1, 2 and so on, so results must be keyed
        // consecutively from 0 and in ascending section-index order to be matched.
        QTResultEntity tempResultEntity = getResultEntity(sectionResultEntities, 0);
        int currentResultIndex = 0;
        // Three-character separator appended after every character of the text.
        final String splitSymbol = " \u2503 ";
        // Separator i belongs to the slot after character i, and it is matched against the current
        // result entity's section index.
        for (int i = 0; i < text.length(); i++) {
            char tempChar = text.charAt(i);
            final int start = builder.length();
            builder.append(tempChar);
            TextSpan span = new TextSpan(sectionTextSizePx, textColor);
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final int separatorStart = builder.length();
            builder.append(splitSymbol);
            int showResultStatus = defaultResultStatus;
            int showLineColor = defaultLineColor;
            // When isFromSrc is set, or every result has been consumed, the separator keeps its
            // default look.
            if (!isFromSrc && tempResultEntity != null) {
                int index = tempResultEntity.getSectionIndex();
                // An entity with section index -1 is skipped: the cursor advances, but this
                // separator keeps its default look.
                if (index == -1) {
                    tempResultEntity = getResultEntity(sectionResultEntities,
                            ++currentResultIndex);
                } else if (index == i) {
                    // Dark mode marks every matched section as checked and blue, whatever its
                    // proofread result.
                    if (isDark) {
                        showResultStatus = QTConstants.SectionImgStatus.SECTION_CHECKED;
                        showLineColor = QTConstants.PenColor.BLUE;
                    } else {
                        byte proofreadResult = tempResultEntity.getProofreadResult();
                        // Light mode: 1 shows checked and blue, 2 shows wrong and red, anything
                        // else shows empty with no line.
                        switch (proofreadResult) {
                            case 1:
                                showResultStatus = QTConstants.SectionImgStatus.SECTION_CHECKED;
                                showLineColor = QTConstants.PenColor.BLUE;
                                break;
                            case 2:
                                showResultStatus = QTConstants.SectionImgStatus.SECTION_WRONG;
                                showLineColor = QTConstants.PenColor.RED;
                                break;
                            default:
                                showResultStatus = QTConstants.SectionImgStatus.SECTION_SPACE;
                                showLineColor = Color.TRANSPARENT;
                                break;
                        }
                    }
                    tempResultEntity = getResultEntity(sectionResultEntities,
                            ++currentResultIndex);
                }
            }

            // The holder records the position, status, color and changeability that the click span
            // reads; the span covers only the separator.
            SectionClickHolder clickHolder = new SectionClickHolder();
            clickHolder.isCanChange = isCanChange;
            clickHolder.sectionIndex = i;
            clickHolder.sectionStatus = showResultStatus;
            clickHolder.color = showLineColor;

            builder.setSpan(new XHSubSectionSpan<>(
                    sectionTextSizePx,
                    clickHolder,
                    handler), separatorStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Uses the original answers of a keyboard question as the student's initial replies.
     */
    public static void copyKeyboardAnswer2Stu(QTQuestion question) {
        QTQuestionEntity entity = question.getQTQuestionEntity();
        QTQuestionContent content = entity.getQuestionContent();
        // Only keyboard questions are filled; every other question is left unchanged.
        if (QTQuestionUtils.isKeyboardSubject(entity)) {
            List<QTQuestionAnswer> answerFileList = content.getAnswerFileList();

            if (QTUtils.isListEmpty(answerFileList)) {
                return;
            }

            final int size = answerFileList.size();
            SparseArray<QTResultEntity> tempArray = entity.getResultDataSparse();
            // An empty result array is replaced by a new one and attached to the entity first, so
            // the entries written below persist.
            if (QTUtils.isSparseEmpty(tempArray)) {
                tempArray = new SparseArray<>(size);
                entity.setResultDataSparse(tempArray);
            }

            final SparseArray<QTResultEntity> resultDataSparse = tempArray;

            QTQuestionAnswer temAnswer;
            for (int i = 0; i < size; i++) {
                temAnswer = answerFileList.get(i);
                // Existing replies are never overwritten; only missing keys get the reference
                // answer. Example: three answers with a reply only at key 1 fill keys 0 and 2.
                QTResultEntity resultEntity = resultDataSparse.get(i);
                if (resultEntity != null) {
                    continue;
                }

                resultEntity = new QTResultEntity();
                // The entry's index comes from the answer, while its key is the list position i.
                resultEntity.setIndex(temAnswer.getIndex());
                resultEntity.setInputType(temAnswer.getInputType());
                resultEntity.setStuReply(temAnswer.getAnswerContent());

                resultDataSparse.put(i, resultEntity);

            }
        }
    }

    /**
     * Describes the scene type.
     */
    public static String getSceneDesc(int sceneType) {
        // Maps scene numbers 0 to 15 to fixed descriptive strings; any other value returns the
        // final fallback string.
        switch (sceneType) {
            case 0:
                return "\u6d4f\u89c8\u573a\u666f";
            case 1:
                return "\u505a\u9898\u573a\u666f";
            case 2:
                return "\u6821\u5bf9\u573a\u666f";
            case 3:
                return "\u8ba2\u6b63\u573a\u666f";
            case 4:
                return "\u4e0a\u4f20\u573a\u666f";
            case 5:
                return "\u5b8c\u6210\u573a\u666f";
            case 6:
                return "\u9898\u5e93\u573a\u666f";
            case 7:
                return "\u5355\u4eba\u6279\u6539\u573a\u666f";
            case 8:
                return "\u603b\u6279\u6539\u573a\u666f";
            case 9:
                return "\u5355\u4eba\u6279\u8ba2\u573a\u666f";
            case 10:
                return "\u603b\u6279\u8ba2\u573a\u666f";
            case 11:
                return "\u5355\u9898\u6279\u6539\u573a\u666f";
            case 12:
                return "\u5355\u9898\u6279\u8ba2\u573a\u666f";
            case 13:
                return "\u7b54\u5377\u573a\u666f";
            case 14:
                return "\u4f18\u5c55\u573a\u666f";
            case 15:
                return "\u9519\u9898\u672c\u573a\u666f";
            default:
                return "\u672a\u77e5\u573a\u666f";
        }
    }

    public static boolean isChoiceNeedShowAnswer(int sceneType) {
        // Only scenes 6, 9, 10, 12 and 15 show the choice answer; every other scene returns false.
        return sceneType == 6
                || sceneType == 12
                || sceneType == 15
                || sceneType == 9
                || sceneType == 10;
    }
}
