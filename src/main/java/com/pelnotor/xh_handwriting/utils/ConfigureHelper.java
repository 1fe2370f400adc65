/*
 * Converts coordinates between local drawing space and stored stroke space. Stored values are
 * local values divided by a scale factor, and local values are stored values multiplied by it. The
 * factor is mStrokesScaleOffset when positive, otherwise getDensity() / getStrokesDensity(). Both
 * densities fall back to the adaptation ratio when unset, so with nothing set the factor is 1.
 */
package com.pelnotor.xh_handwriting.utils;

import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class ConfigureHelper {

    private float mStrokesDensity;
    private float mDensity;
    /**
     * 绘制时坐标与实际保存坐标比值
     */
    private float mStrokesScaleOffset;


    public float getDensity() {
        // 0 means unset; the value is fetched lazily on first use, and setDensity(0) causes it to
        // be fetched again.
        if (0f == mDensity) {
            mDensity = TextViewAdaptationUtil.getAdaptationRadio();
        }
        return mDensity;
    }

    public void setDensity(float density) {
        mDensity = density;
    }

    public float getStrokesDensity() {
        // Falls back to getDensity, so with neither value set the ratio in getStrokeScaleOffset is
        // 1.
        if (0f == mStrokesDensity) {
            mStrokesDensity = getDensity();
        }
        return mStrokesDensity;
    }

    public void setStrokesDensity(float density) {
        mStrokesDensity = density;
    }


    public float getStrokesScaleOffset() {
        return mStrokesScaleOffset;
    }

    public void setStrokesScaleOffset(float strokesScaleOffset) {
        mStrokesScaleOffset = strokesScaleOffset;
    }

    /**
     * 将绘制用时使用的坐标保存成业务用时实际使用的坐标
     *
     * @param localParam 本地绘制坐标
     * @return 业务存储用坐标
     */
    public float toStroke(float localParam) {
        float strokeScaleOffset = getStrokeScaleOffset();
        // For example, with local 300 and a factor of 1.5 the stored value is 200 before
        // keepDecimalPoint1 is applied.
        float strokeParam = HandWritingCacheUtils.keepDecimalPoint1(localParam / strokeScaleOffset);
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i("localParam = [" + localParam + "]; strokeScaleOffset = [" + strokeScaleOffset + "]]; strokeParam = [" + strokeParam + "]");
        }
        return strokeParam;
    }

    /**
     * 将绘制用时使用的坐标保存成业务用时实际使用的坐标
     *
     * @param localParam 本地绘制坐标
     * @return 业务存储用坐标
     */
    public float toStrokeFloat(float localParam) {
        // Rounds to two decimals. For example, local 100 with a factor of 3 gives 33.333, then
        // round(3333.3) / 100 = 33.33.
        return Math.round(localParam / getStrokeScaleOffset() * 100) / 100f;
    }

    public float toLocalFloat(float strokeParam) {
        strokeParam = Math.round(strokeParam * getStrokeScaleOffset() * 100) / 100f;
        return strokeParam;
    }


    /**
     * 将业务用存储时使用的坐标转换成开始编辑时重绘的坐标
     *
     * @param strokeParam 业务属性
     * @return 本地编辑属性
     */
    public int toLocal(float strokeParam) {
        float strokeScaleOffset = getStrokeScaleOffset();
        // Rounds to the nearest whole pixel. For example, 33.33 * 3 = 99.99 becomes 100.
        int localParam = Math.round(strokeParam * strokeScaleOffset);
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i("strokeParam = [" + strokeParam + "]; strokeScaleOffset = [" + strokeScaleOffset + "]]; local = [" + localParam + "]");
        }
        return localParam;
    }

    public float toFloatLocal(float strokeParam) {
        float strokeScaleOffset = getStrokeScaleOffset();
        // No rounding, unlike toLocal and toLocalFloat.
        float localParam = strokeParam * strokeScaleOffset;
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i("strokeParam = [" + strokeParam + "]; strokeScaleOffset = [" + strokeScaleOffset + "]]; local = [" + localParam + "]");
        }
        return localParam;
    }


    private float getStrokeScaleOffset() {
        // A positive explicit offset wins; 0 or a negative value means the density ratio is used.
        return mStrokesScaleOffset > 0 ? mStrokesScaleOffset : getDensity() / getStrokesDensity();
    }
}
