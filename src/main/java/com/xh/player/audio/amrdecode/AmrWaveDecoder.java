/*
 * Turns an AMR file into a comma-separated list of amplitude values, one per decoded frame.
 * decodeAmr stops any earlier decoder, takes the mode from AmrConstant.readHeader and starts a
 * fresh AmrFileDecoder. That decoder's anonymous listener keeps its own frame count, byte total
 * and output string. Progress and the final string reach the callback on the decoder's worker
 * thread, so the callback must be set before decodeAmr.
 */
package com.xh.player.audio.amrdecode;

import android.text.TextUtils;

import com.xh.player.util.audio.AmplitudeCalculator;
import com.xh.player.util.audio.AmrConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class AmrWaveDecoder {
    private int mode = 1;
    private AmrFileDecoder amrFileDecoder;
    private AmrWaveDecodeCallBack amrWaveDecodeCallBack;

    public void decodeAmr(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        File audioFile = new File(audioPath);
        if (!audioFile.exists()) {
            return;
        }
        final long audioFileSize = audioFile.length();
        mode = AmrConstant.readHeader(audioFile);

        try {
            stop();
            amrFileDecoder = new AmrFileDecoder(mode);
            amrFileDecoder.setAmrDecoderListener(new AmrFileDecoder.AmrDecoderListener() {
                AmplitudeCalculator amplitudeCalculator = new AmplitudeCalculator();
                StringBuilder waveDataInfo = new StringBuilder();
                int frameCount = 0;
                long totalReadSize = 0;

                @Override
                public boolean skipDecode(byte[] source) {
                    // Skips frames at positions 0, 3, 6, 9, 12 and 15 of each run of 16 (e.g. 15 %
                    // 16 % 3 = 0) and decodes the other ten.
                    int frameIndex = frameCount % 16 % 3;
                    frameCount += 1;
                    totalReadSize += source.length;
                    // Counts frame bytes against the whole file length, e.g. 3200 of 6400 bytes
                    // gives 50.
                    int currentProgress = (int) (totalReadSize * 100 / audioFileSize);
                    amrWaveDecodeCallBack.onDecodeProgress(currentProgress);
                    return frameIndex == 0;
                }

                @Override
                public void onDecodeAmrFrame(short[] result) {
                    short maxValue = 0;
                    for (short v : result) {
                        v = (short) Math.abs(v);
                        if (maxValue < v) {
                            maxValue = v;
                        }
                    }
                    // By this point frameCount already includes skipped frames.
                    int decodeAmplitude = amplitudeCalculator.calculateAmplitude(maxValue, frameCount);
                    waveDataInfo.append(decodeAmplitude).append(",");
                }

                @Override
                public void onDecodeComplete(boolean isFinished) {
                    // Sent whether or not the stream was fully read, with a trailing comma after
                    // the last value.
                    amrWaveDecodeCallBack.onDecodeComplete(waveDataInfo.toString());
                }
            });
            // Skips 6 leading bytes for mode 1 and 9 otherwise, before the first frame.
            amrFileDecoder.start(new FileInputStream(audioFile), mode == 1 ? 6 : 9);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setAmrWaveDecodeCallBack(AmrWaveDecodeCallBack amrWaveDecodeCallBack) {
        this.amrWaveDecodeCallBack = amrWaveDecodeCallBack;
    }

    public void stop() {
        if (amrFileDecoder != null) {
            amrFileDecoder.stop();
        }
    }

    public interface AmrWaveDecodeCallBack {
        void onDecodeProgress(int currentProgress);

        void onDecodeComplete(String waveData);
    }
}
