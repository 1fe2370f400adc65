/*
 * Static helpers that build display strings for question text shown in TextViews. Most of them
 * pass straight through to QTQuestionFormat: answer content, section scene HTML and explanation
 * content. Explanation content uses either a fixed default color and size or values from the
 * caller. formatStuReply does its own work, escaping angle brackets in a student reply so that
 * tag-like text shows as literal characters. The public constants give the answer and student
 * prefixes, both as plain text and as format strings with one placeholder.
 */
package com.xh.questiontype.format;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;

/**
 * 题型 HTMLStyle 类。
 *
 */
public class TextViewHtmlFormat {
    // 作答
    public static final String ANSWER_PREV = "答案: ";

    /**
     * The format constants hold the same text as the prefix constants plus a %s for the value.
     */
    public static final String ANSWER_FORMAT = "答案: %s";

    // 回复
    public static final String STU_REPLY_PREV = "学生: ";

    public static final String STU_REPLY_FORMAT = "学生: %s";

    /**
     * 答案内容
     * 
     * @param s
     * @return
     */
    public static String formatAnswerContent(String s) {

        return QTQuestionFormat.formatAnswerContent(s);
    }

    /**
     * 格式化处理学生的回复信息，过滤掉尖括号内容
     * 
     * @param s
     * @return
     */
    public static String formatStuReply(String s) {
        // TextUtils.isEmpty covers both null and "", and both return an empty string instead of
        // null.
        if (TextUtils.isEmpty(s))
            return "";
        else {
            StringBuilder builder = new StringBuilder();
            // The reply is copied one character at a time into a new builder. Angle brackets are
            // replaced and every other character is kept.
            for (int i = 0; i < s.length(); i++) {
                char cha = s.charAt(i);
                // Only angle brackets are escaped; "&" and quotes pass through. "a<b>&" becomes
                // "a&lt;b&gt;&".
                if (cha == '<') {
                    builder.append("&lt;");
                } else if (cha == '>') {
                    builder.append("&gt;");
                } else {
                    builder.append(cha);
                }
            }
            return builder.toString();
        }

    }

    /**
     * Builds HTML for a section from the per-slot result entries and the question. All of the work
     * is done by QTQuestionFormat.
     */
    public static String formatSectionSceneHtml(SparseArray<QTResultEntity> qtResultEntitySparse,
            QTQuestion question) {

        return QTQuestionFormat.formatSectionSceneHtml(qtResultEntitySparse, question);
    }

    /**
     * 默认解析颜色和字体
     * 
     * @param s
     * @return
     */
    public static String formatExplainContent(String s) {
        // Uses the fixed color "#ff7f00" and size 16 whenever the caller gives no values of its
        // own.
        return QTQuestionFormat.formatExplainContent(s, "#ff7f00", 16);
    }

    /**
     * 自定义解析颜色和字体
     * 
     * @param s
     * @param explainColor
     * @param txtSize
     * @return
     */
    public static String formatExplainContent(String s, String explainColor, int txtSize) {
        return QTQuestionFormat.formatExplainContent(s, explainColor, txtSize);
    }
    
}
