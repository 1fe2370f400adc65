/*
 * Text span for a student's answer, drawn in the blue pen color at the given size; callers assign
 * its public index.
 */
package com.xh.questiontype.ptc.span;

import com.daltezo.text.span.TextSpan;
import com.xh.questiontype.constants.QTConstants;

/**
 * 学生作答span
 */
public class XHStuReplySpan extends TextSpan {

    public int index;

    public XHStuReplySpan(float textSize) {
        super(textSize, QTConstants.PenColor.BLUE);
    }
}
