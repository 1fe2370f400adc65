package com.xh.questiontype.utils;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.other.QTSpannableStringBuilder;

import java.util.List;

/**
 * Helpers of the teacher's correction screens: student name lists and where the correction marks
 * sit.
 */
public final class QTCorrectUtils {

    /**
     * Between the names of a list.
     */
    private static final String NAME_SEPARATOR = "、";

    private QTCorrectUtils() {
    }

    public static CharSequence formatStuInfoBuilder(QTStuInfo stuInfo) {
        return formatStuInfoBuilder(new QTSpannableStringBuilder(), stuInfo, true);
    }

    /**
     * Appends the student's name; with highlightAttention, a student under the teacher's attention
     * is written in the answer colour.
     */
    public static QTSpannableStringBuilder formatStuInfoBuilder(QTSpannableStringBuilder builder, QTStuInfo stuInfo,
                                                                boolean highlightAttention) {
        String name = stuInfo.getStuName() == null ? "" : stuInfo.getStuName();
        if (highlightAttention && stuInfo.isAttention()) {
            builder.append(name, new ForegroundColorSpan(QTConstants.QTColor.ANSWER_CONTENT_COLOR),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(name);
        }
        return builder;
    }

    public static QTSpannableStringBuilder formatStuInfoListBuilder(QTSpannableStringBuilder builder,
                                                                    List<QTStuInfo> stuInfoList,
                                                                    boolean highlightAttention) {
        if (stuInfoList == null) {
            return builder;
        }
        for (int i = 0; i < stuInfoList.size(); i++) {
            if (i > 0) {
                builder.append(NAME_SEPARATOR);
            }
            formatStuInfoBuilder(builder, stuInfoList.get(i), highlightAttention);
        }
        return builder;
    }

    /**
     * The names of the list as plain text.
     */
    public static String formatStuInfoListBuilder(List<QTStuInfo> stuInfoList, boolean highlightAttention) {
        return formatStuInfoListBuilder(new QTSpannableStringBuilder(), stuInfoList, highlightAttention).toString();
    }

    /**
     * Puts the correction view where the configuration wants the marks (top or bottom end).
     */
    public static void updateCorrectLayoutGravity(View correctView) {
        if (correctView == null) {
            return;
        }
        ViewGroup.LayoutParams params = correctView.getLayoutParams();
        int gravity = QTConfiguration.getCorrectProofreadGravity();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else {
            return;
        }
        correctView.setLayoutParams(params);
    }
}
