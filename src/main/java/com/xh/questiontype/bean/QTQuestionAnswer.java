/*
 * Describes one expected answer of a question: its index, content and content type, input and
 * keyboard type, option count, section and group, score and an optional answer image. Gson maps
 * the option count from the JSON key "optionNum". Several ints default to -1 and the content type
 * to 2 until set. equals and hashCode cover every field, so any field change alters equality.
 */
package com.xh.questiontype.bean;

import com.google.gson.annotations.SerializedName;
import com.synevia.format.IQTQuestionAnswer;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class QTQuestionAnswer implements IQTQuestionAnswer, Serializable {
    private static final long serialVersionUID = 6262000222356455187L;
    private int index; //答案对应的标号
    private String answerContent; //正确答案
    private int inputType; //输入类型（选择，输入）
    private boolean mIsMultiType;//是否是综合题小题
    /**
     * Defaults to 2 when not set; isAnswerLatex and isYesOrNoType read only this value.
     */
    private int answerContentType = 2;//答案内容类型
    private int mKeyboardType = -1;
    @SerializedName("optionNum")
    private int optionsNum; //选择题的选项

    /**
     * Like answerGroup, score and mKeyboardType, this stays -1 until a setter changes it.
     */
    private int sectionIndex = -1; //当前题目属于某个部分

    private int answerGroup = -1; //对哪个group命题选择正确与错误

    private double score = -1;

    private QTAnswerImg mQTAnswerImg;

    @Override
    public int getInputType() {
        return inputType;
    }

    @Override
    public String getAnswerContent() {
        return answerContent;
    }

    @Override
    public int getAnswerContentType() {
        return answerContentType;
    }

    /**
     * Reports true only for content type 7, so the default 2 gives false; the answer text itself
     * is never inspected.
     */
    public boolean isAnswerLatex() {
        AppMethodBeat.i(108858);
        boolean isLatex = getAnswerContentType() == 7;
        AppMethodBeat.o(108858);
        return isLatex;
    }

    public boolean isMultiType() {
        return mIsMultiType;
    }

    public void setMultiType(boolean multiType) {
        mIsMultiType = multiType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAnswerContentType(int answerContentType) {
        this.answerContentType = answerContentType;
    }

    public int getKeyboardType() {
        return mKeyboardType;
    }

    public void setKeyboardType(int keyboardType) {
        mKeyboardType = keyboardType;
    }

    public int getOptionsNum() {
        return optionsNum;
    }

    public void setOptionsNum(int optionsNum) {
        this.optionsNum = optionsNum;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * Same pattern with type 9, so an answer of type 7 can never also be yes/no.
     */
    public boolean isYesOrNoType() {
        return answerContentType == 9;
    }

    public int getAnswerGroup() {
        return answerGroup;
    }

    public void setAnswerGroup(int answerGroup) {
        this.answerGroup = answerGroup;
    }

    @Override
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public QTAnswerImg getQTAnswerImg() {
        return mQTAnswerImg;
    }

    public void setQTAnswerImg(QTAnswerImg QTAnswerImg) {
        mQTAnswerImg = QTAnswerImg;
    }

    /**
     * Compares the int and boolean fields first, then the score with Double.compare, so NaN equals
     * NaN and 0.0 differs from -0.0. Content and image are compared last, both null-safe.
     */
    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(108889);
        if (this == o) {
            AppMethodBeat.o(108889);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(108889);
            return false;
        }

        QTQuestionAnswer that = (QTQuestionAnswer) o;

        if (inputType != that.inputType) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (index != that.index) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (mIsMultiType != that.mIsMultiType) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (answerContentType != that.answerContentType) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (mKeyboardType != that.mKeyboardType) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (optionsNum != that.optionsNum) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (sectionIndex != that.sectionIndex) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (answerGroup != that.answerGroup) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (Double.compare(that.score, score) != 0) {
            AppMethodBeat.o(108889);
            return false;
        }
        if (answerContent != null ? !answerContent.equals(that.answerContent) : that.answerContent != null) {
            AppMethodBeat.o(108889);
            return false;
        }
        boolean equal = mQTAnswerImg != null ? mQTAnswerImg.equals(that.mQTAnswerImg) : that.mQTAnswerImg == null;
        AppMethodBeat.o(108889);
        return equal;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(108896);
        int result = inputType;
        result = 31 * result + index;
        result = 31 * result + (answerContent != null ? answerContent.hashCode() : 0);
        result = 31 * result + (mIsMultiType ? 1 : 0);
        result = 31 * result + answerContentType;
        result = 31 * result + mKeyboardType;
        result = 31 * result + optionsNum;
        result = 31 * result + sectionIndex;
        result = 31 * result + answerGroup;
        // Folds the 64-bit score bits into 32 by XOR-ing the high and low halves, consistent with
        // the Double.compare check in equals.
        long temp = Double.doubleToLongBits(score);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mQTAnswerImg != null ? mQTAnswerImg.hashCode() : 0);
        AppMethodBeat.o(108896);
        return result;
    }
}
