/*
 * Caches one drawable per DrawType code in a SparseArray and builds a new one through the base
 * factory only when that code has no entry yet.
 */
package com.pelnotor.xh_handwriting.core.factory;

import android.util.SparseArray;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * HWDrawable实例类型的极简单例工厂类。
 * 以它们各自对应的 DrawType 为键缓存实例
 */
public class HWDrawableSingletonFactory extends HWDrawableFactory {

    private volatile SparseArray<HWAbsBaseDrawable> mSparseArray;

    public HWDrawableSingletonFactory() {
        mSparseArray = new SparseArray<>();
    }

    @Override
    public <H extends HWAbsBaseDrawable> H initHWDrawable(DrawType drawType, HWDrawableConfig drawableConfig) {
        HWAbsBaseDrawable drawable;
        // Locking on the factory makes the lookup and insert one step, so two threads asking for
        // the same type get the same instance.
        synchronized (this) {
            drawable = mSparseArray.get(drawType.getCode());
            if(null == drawable) {
                // A null result is stored as null, and the next call reads it as a miss and asks
                // the base factory again.
                drawable = super.initHWDrawable(drawType, drawableConfig);
                mSparseArray.put(drawType.getCode(), drawable);
            }
        }
        return (H) drawable;
    }

    /**
     * Returns the live cache itself, so later insertions show up in the returned array.
     */
    public SparseArray<HWAbsBaseDrawable> getAllHWDrawables() {
        return mSparseArray;
    }
}
