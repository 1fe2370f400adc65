/*
 * Builds a zero-filled byte buffer whose size is time × sample rate × channels × a random factor,
 * e.g. 2 × 16000 × 1 × 0.15 gives 4800 bytes.
 */
package com.xs.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class MuteUtils {

    private static final String TAG = "MuteUtils";
    public static byte[] getMuteByte(long time,int sampleRate,int channelCount){
        AppMethodBeat.i(58647);
        //音频文件大小(按字节)
        // 比如：每秒16000采样率、1声道的音频文件=> 大小：16000*1
        // 总文件大小：时间 * 采样率 * 声道数 * 随机系数
        int muteByteSize = (int) (time * sampleRate * channelCount * RandomUtils.getRandomForMute());
        LocalLog.d(TAG,"muteByteSize: " + muteByteSize);
        //生成静音byte
        byte[] muteByte = new byte[muteByteSize];
        AppMethodBeat.o(58647);
        return muteByte;
    }
}
