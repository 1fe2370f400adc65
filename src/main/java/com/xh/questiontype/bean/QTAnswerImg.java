/*
 * Value object for one answer image: a URL plus width and height, with equality and hashing built
 * from all three fields.
 */
package com.xh.questiontype.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 一道题目某个作答的答案图片信息
 */
public class QTAnswerImg {
    /**
     * -2 is the size used when none is known; the one-argument constructor passes it for both
     * dimensions.
     */
    private int answerImgWidth = -2;
    private int answerImgHeight = -2;
    private String answerImgUrl;


    public QTAnswerImg(String answerImgUrl) {
        this(answerImgUrl, -2, -2);
    }

    /**
     * Stores the values as given, with no range check on width or height.
     */
    public QTAnswerImg(String answerImgUrl, int answerImgWidth, int answerImgHeight) {
        this.answerImgUrl = answerImgUrl;
        this.answerImgWidth = answerImgWidth;
        this.answerImgHeight = answerImgHeight;
    }

    public String getAnswerImgUrl() {
        return answerImgUrl;
    }

    public void setAnswerImgUrl(String answerImgUrl) {
        this.answerImgUrl = answerImgUrl;
    }

    public int getAnswerImgWidth() {
        return answerImgWidth;
    }

    public void setAnswerImgWidth(int answerImgWidth) {
        this.answerImgWidth = answerImgWidth;
    }

    public int getAnswerImgHeight() {
        return answerImgHeight;
    }

    public void setAnswerImgHeight(int answerImgHeight) {
        this.answerImgHeight = answerImgHeight;
    }

    /**
     * Checks width and height first, then the URL; this object's URL is dereferenced, so it must
     * be non-null, while the other object's URL may be null. Every exit calls AppMethodBeat.o with
     * the id passed to AppMethodBeat.i at entry, pairing the trace begin and end.
     */
    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(108715);
        if (this == o) {
            AppMethodBeat.o(108715);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(108715);
            return false;
        }
        QTAnswerImg that = (QTAnswerImg) o;

        if (answerImgWidth != that.answerImgWidth) {
            AppMethodBeat.o(108715);
            return false;
        }
        if (answerImgHeight != that.answerImgHeight) {
            AppMethodBeat.o(108715);
            return false;
        }
        boolean equal = answerImgUrl.equals(that.answerImgUrl);
        AppMethodBeat.o(108715);
        return equal;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(108723);
        // Starts from the URL hash, so the URL must be non-null, then folds in width and height
        // with multiplier 31, the same fields equals compares.
        int result = answerImgUrl.hashCode();
        result = 31 * result + answerImgWidth;
        result = 31 * result + answerImgHeight;
        AppMethodBeat.o(108723);
        return result;
    }

}
