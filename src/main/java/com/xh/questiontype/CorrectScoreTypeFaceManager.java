/*
 * Loads the handwriting-style font used for scores on the correction page once, and shares that
 * single Typeface through a lazily created singleton that reads assets through
 * QTConfiguration.sContext.
 */
package com.xh.questiontype;

import android.graphics.Typeface;

/**
 * desc: 矫正页面分数：手写字体管理
 */
public class CorrectScoreTypeFaceManager {
    private static volatile CorrectScoreTypeFaceManager sInstance;

    private Typeface mTypeface;

    private CorrectScoreTypeFaceManager() {
        // sContext is only assigned in QTConfiguration.init, so the first getInstance call must
        // come after init, or getAssets is called on null.
        mTypeface = Typeface.createFromAsset(QTConfiguration.sContext.getAssets(), "Chalkboard.ttc");
    }

    public static CorrectScoreTypeFaceManager getInstance() {
        if (sInstance == null) {
            synchronized (CorrectScoreTypeFaceManager.class) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building an instance.
                if (sInstance == null) {
                    sInstance = new CorrectScoreTypeFaceManager();
                }
            }
        }
        return sInstance;
    }

    public Typeface getTypeFace()
    {
        return mTypeface;
    }
}
