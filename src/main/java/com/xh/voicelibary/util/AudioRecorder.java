/*
 * Captures mono 16-bit PCM audio from the microphone at 8000 Hz and hands each chunk it reads to a
 * registered callback on a background thread. One lazily created shared instance owns a single
 * AudioRecord and a single-thread executor. startRecord sets the volatile flag, starts capture and
 * submits run() as the read loop; stopRecord clears the flag and stops capture, which ends the
 * loop. The callback must be set before startRecord, because the loop calls it without a null
 * check.
 */
package com.xh.voicelibary.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecorder implements Runnable {
    private static String TAG = "AudioRecorder";
    //音频源：音频输入-麦克风
    private final static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //采样率
    private static int audioRate = 8000;
    //音频通道 单声道
    private static int audioChannel = AudioFormat.CHANNEL_IN_MONO;
    //音频格式
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    private static int bufferSize = AudioRecord.getMinBufferSize(audioRate, audioChannel, audioFormat);
    //是否录制的标识
    private volatile boolean isRecording;
    private ExecutorService executorService;
    private static AudioRecorder audioRecorder;
    private AudioRecord recorder;
    private AudioRecordCallBack audioRecordCallBack;

    public void setAudioRecordCallBack(AudioRecordCallBack audioRecordCallBack) {
        this.audioRecordCallBack = audioRecordCallBack;
    }

    public interface AudioRecordCallBack {
        void onRecord(int length, byte[] bytes);
    }

    private AudioRecorder() {
        //单线程的线程池
        executorService = Executors.newSingleThreadExecutor();
        //构造数据采集器
        recorder = new AudioRecord(AUDIO_INPUT, audioRate, audioChannel, audioFormat, bufferSize);
        Log.d(TAG, "AudioRecorder()");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and therefore only one
     * AudioRecord holding the microphone.
     */
    public synchronized static AudioRecorder getAudioRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public void startRecord() {
        isRecording = true;
        //使数据采集器开始采集声音
        recorder.startRecording();
        executorService.execute(this);
        Log.d(TAG, "startRecord()");
    }

    public void stopRecord() {
        // Clearing the flag first lets the loop exit once its current read returns.
        isRecording = false;
        recorder.stop();
        Log.d(TAG, "stopRecord()");
    }

    @Override
    public void run() {
        Log.d(TAG, "run()");
        // The loop reuses one array for every read, so the callback sees only the first length
        // bytes as valid, and it must copy them if it keeps them past the call.
        byte[] bytes = new byte[bufferSize];
        while (isRecording) {
            //从缓冲区中读取数据。
            int size = recorder.read(bytes, 0, bufferSize);
            if (size > 0) {
                audioRecordCallBack.onRecord(size, bytes);
                Log.d(TAG, "audioRecordCallBack.onRecord()");
            }
            // Only the generic ERROR code ends the loop; zero or other negative codes are skipped
            // and the read is retried while the flag stays set.
            if (size == AudioRecord.ERROR) {
                break;
            }

        }
    }
}
