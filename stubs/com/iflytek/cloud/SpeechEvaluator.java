// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served; engine type 2, which the app does not select):
// no evaluator can be made here, so createEvaluator answers null and the engine reports that its
// initialisation failed.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechEvaluator {

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return null;
    }

    public boolean isEvaluating() {
        return false;
    }

    public boolean setParameter(String key, String value) {
        return false;
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        return -1;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        return -1;
    }

    public void stopEvaluating() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
