/*
 * Counts decoded samples and how many were clamped to the short range for one audio path, and
 * writes both totals to the debug log on demand.
 */
package com.xh.player.audio;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 音频帧超出最大最小值统计
 */
public class AudioOverFlowLog {

    private static final String TAG = "AudioOverFlowLog";

    /**
     * Both counters only grow for the life of the object; calculateAndLog reports running totals
     * without resetting them.
     */
    private long overFlowCount = 0;
    private long frameCount = 0;
    private String audioPath;

    public AudioOverFlowLog(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * frame 计数+1
     */
    public void increaseFrameCount() {
        frameCount++;
    }

    /**
     * overFlowCount+1
     */
    public void increaseOverFlowCount() {
        overFlowCount++;
    }

    /**
     * 输出值超出short最大最小值的帧数与总帧数
     */
    public void calculateAndLog() {
        AppMethodBeat.i(108283);
        Log.d(TAG, "audioPath:" + audioPath + " overFlowCount:" + overFlowCount + " frameCount:" + frameCount);
        AppMethodBeat.o(108283);
    }
}
