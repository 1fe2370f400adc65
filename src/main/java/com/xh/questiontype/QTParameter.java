/*
 * Holds the per-question display and grading settings as plain mutable fields, with
 * package-private getters and setters so only code in the same package can read or change them. No
 * setter validates or clamps its input, and there are no cross-field rules. The input-write mode
 * is one int that three predicates test against the mode constants, so callers branch through
 * those predicates rather than comparing raw values.
 */
package com.xh.questiontype;

import android.view.Gravity;

import com.xh.questiontype.constants.QTConstants;

class QTParameter {
    //答案批改位置
    private int mCorrectProofreadGravity = Gravity.END | Gravity.TOP;
    //题干手写背景透明度
    private float mStemHwBgAlpha = QTConstants.STEM_HW_BG_DEFAULT_ALPHA;
    //批改是否忽略半对
    private boolean mIsIgnoreHalfRight;
    //题干手写框是否可以手写
    private boolean mIsStemNoWritable;
    /**
     * 多小节类型，例如一道七选五的题目，分成五部分答案填进去显示
     */
    private boolean mIsMultiSubsectionAnswerType;
    //是否开启划词翻译功能
    private boolean mOpenHyperTranslate;
    /**
     * 提示答案批改类型
     */
    private int mAnswerHintProofreadType = 3;
    /**
     * 书写答案方式因子
     * 书写答案即可{@link #isInputWriteWriteMode()}
     * 拍照写答案即可{@link #isInputWritePhotoMode()}
     * 书写与拍照均可{@link #isInputWriteWriteOrPhotoMode()}
     */
    private int inputWriteAnswerMode = QTConstants.InputWriteAnswerMode.WRITE_MODE;
    //是否展示题目来源
    private boolean isShowQuestionSrc;

    boolean isMultiSubsectionAnswerType() {
        return mIsMultiSubsectionAnswerType;
    }

    void setMultiSubsectionAnswerType(boolean mIsMultiSubsectionAnswerType) {
        this.mIsMultiSubsectionAnswerType = mIsMultiSubsectionAnswerType;
    }

    /**
     * The alpha is stored unchanged with no range check, so a caller passing a value outside what
     * the drawing code accepts gets it back verbatim from the getter.
     */
    void setStemHwBgAlpha(float alpha) {
        this.mStemHwBgAlpha = alpha;
    }

    float getStemHwBgAlpha() {
        return mStemHwBgAlpha;
    }

    void setIgnoreHalfRight(boolean ignoreHalfRight) {
        this.mIsIgnoreHalfRight = ignoreHalfRight;
    }

    boolean isIgnoreHalfRight() {
        return mIsIgnoreHalfRight;
    }

    void setStemNoWritable(boolean noWritable) {
        this.mIsStemNoWritable = noWritable;
    }

    boolean isStemNoWritable() {
        return mIsStemNoWritable;
    }

    /**
     * The default combines the END and TOP gravity bit flags, and the setter replaces the whole
     * value rather than merging flags.
     */
    int getCorrectProofreadGravity() {
        return mCorrectProofreadGravity;
    }

    void setCorrectProofreadGravity(int gravity) {
        this.mCorrectProofreadGravity = gravity;
    }

    boolean isOpenHyperTranslate() {
        return mOpenHyperTranslate;
    }

    void setOpenHyperTranslate(boolean open) {
        this.mOpenHyperTranslate = open;
    }

    /**
     * Starts at 3, and the setter accepts any int unchecked.
     */
    int getAnswerHintProofreadType() {
        return mAnswerHintProofreadType;
    }

    void setAnswerHintProofreadType(int type) {
        this.mAnswerHintProofreadType = type;
    }

    int getInputWriteAnswerMode() {
        return inputWriteAnswerMode;
    }

    /**
     * Each mode predicate is an equality test on the stored int, so if the mode constants are
     * distinct, at most one predicate is true, and an int matching none of them makes all three
     * false.
     */
    boolean isInputWriteWriteMode() {
        return getInputWriteAnswerMode() == QTConstants.InputWriteAnswerMode.WRITE_MODE;
    }

    boolean isInputWritePhotoMode() {
        return getInputWriteAnswerMode() == QTConstants.InputWriteAnswerMode.PHOTO_MODE;
    }

    boolean isInputWriteWriteOrPhotoMode() {
        return getInputWriteAnswerMode() == QTConstants.InputWriteAnswerMode.WRITE_OR_PHOTO_MODE;
    }

    /**
     * Any int is stored, including one outside the three mode constants.
     */
    void setInputWriteAnswerMode(int inputWriteAnswerMode) {
        this.inputWriteAnswerMode = inputWriteAnswerMode;
    }

    boolean isShowQuestionSrc() {
        return isShowQuestionSrc;
    }

    void setShowQuestionSrc(boolean showQuestionSrc) {
        isShowQuestionSrc = showQuestionSrc;
    }
}
