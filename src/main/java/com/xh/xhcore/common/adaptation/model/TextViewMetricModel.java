/*
 * Immutable set of values fixed at construction: four padding values, extra line spacing and text
 * size as int pixels, plus a float line-spacing multiplier. AdaptationTextView passes the padding
 * getters in left, top, right, bottom order to setPadding, and the two spacing values to
 * setLineSpacing. The text size is only exposed through its getter.
 */
package com.xh.xhcore.common.adaptation.model;

/**
 * Padding, line spacing and text size (pixels) that an old-version question text view keeps.
 */
public class TextViewMetricModel {

    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    private final int lineSpacingExtra;
    private final float lineSpacingMultiplier;
    private final int textSize;

    /**
     * Arguments go in the order padding left, top, right, bottom, then spacing extra, multiplier
     * and text size. Swapping two int arguments still compiles, so check the order at each call
     * site.
     */
    public TextViewMetricModel(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                               int lineSpacingExtra, float lineSpacingMultiplier, int textSize) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.textSize = textSize;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public int getTextSize() {
        return textSize;
    }
}
