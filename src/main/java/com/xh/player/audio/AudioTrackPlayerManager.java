/*
 * Plays an AMR file by decoding it frame by frame, applying a volume multiplier, time-stretching
 * the result through Sonic and writing it to a streaming mono 16-bit AudioTrack. initMediaPlayer
 * reads the file header to choose the sample rate and builds Sonic, the decoder and the track.
 * startMediaPlayer seeks the file to the stored position and starts the decoder with this object
 * as listener. Each decoded frame arrives in onDecodeAmrFrame, which advances the position by 20
 * ms and posts progress and volume updates through a Handler. Pause and seek stop the decoder, so
 * playback resumes through startMediaPlayer, which restarts decoding from the stored position.
 */
package com.xh.player.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.audio.amrdecode.AmrFileDecoder;
import com.xh.player.util.audio.AmplitudeCalculator;
import com.xh.player.util.audio.AmrConstant;
import com.xh.player.util.audio.CompoundFileManager;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.vinuxproject.sonic.Sonic;

/**
 * 解码AMR文件，经Sonic变速后通过AudioTrack播放
 */
public class AudioTrackPlayerManager implements IPlayerManager, AmrFileDecoder.AmrDecoderListener {
    private static final String TAG = "AudioTrackPlayerManager";
    private String audioPath;
    private AmrFileDecoder amrFileDecoder;
    private CompoundFileManager mCompoundFileManager = new CompoundFileManager();
    private AudioTrack mAudioTrack;
    private Sonic mSonic;
    private int mSampleRateInHz;
    private float mSpeed = 1; // default playing speed
    private PlayProgressCallBack mCallBack;
    private FrameVolumeCallBack mFrameVolumeCallBack;
    private AmplitudeCalculator mAmplitudeCalculator;


    private static final int mStreamType = AudioManager.STREAM_MUSIC;
    private static final int mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Stays 1 until initData sets it from the file; the full value is reported when decoding ends.
     */
    private long duration = 1; // default duration; 毫秒数

    private float multiplier = 1.0f; // 通过multiplier增大解码出音频数据的音量
    private int progress = 0;//播放位置，单位毫秒
    /**
     * Scratch buffer holding one frame as little-endian bytes; 640 bytes fit 320 samples, and it
     * grows when a frame is larger.
     */
    private byte[] samples = new byte[640];

    /**
     * Receives Sonic's output; it starts small and is reallocated to twice the needed size when
     * too short, so it only grows.
     */
    private byte[] modifiedSamples = new byte[16];
    /**
     * Toggled after each frame that yields output, so progress is posted for every second such
     * frame; startMediaPlayer sets it false so the first one is posted.
     */
    private boolean skipCallBack = true;
    /**
     * Created on the constructing thread's Looper, which receives all callback posts.
     */
    private Handler handler = new Handler();

    public AudioTrackPlayerManager() {
        AppMethodBeat.i(108658);
        AppMethodBeat.o(108658);
    }

    /**
     * 获得默认解码器和AudioTrack
     */
    private void initData() {
        AppMethodBeat.i(108664);
        File audioFile = new File(audioPath);
        int header = AmrConstant.readHeader(audioFile);
        // 文件头类型为1时采样率8000Hz，否则16000Hz
        if (header == 1) {
            mSampleRateInHz = 8000;
        } else {
            mSampleRateInHz = 16000;
        }
        // initSonic must run after the sample rate is set, since Sonic is built with it.
        initSonic();
        setDuration(mCompoundFileManager.getDuration(audioFile));
        amrFileDecoder = new AmrFileDecoder(header);
        // The track buffer is the platform minimum for the chosen rate with mono 16-bit PCM.
        int mMinBufferSize = AudioTrack.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        mAudioTrack = new AudioTrack(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat, mMinBufferSize, AudioTrack.MODE_STREAM);
        AppMethodBeat.o(108664);
    }

    private void initSonic() {
        AppMethodBeat.i(108668);
        mSonic = new Sonic(mSampleRateInHz, 1);
        mSonic.setSpeed(mSpeed);
        AppMethodBeat.o(108668);
    }

    @Override
    public void initMediaPlayer(String audioPath) {
        AppMethodBeat.i(108672);
        // A decoder left from an earlier file means the old track is released first.
        if (amrFileDecoder != null) {
            releaseMediaPlayer();
        }
        this.audioPath = audioPath;
        // A new file always starts from position 0.
        progress = 0;
        initData();
        audioOverFlowLog = new AudioOverFlowLog(this.audioPath);
        AppMethodBeat.o(108672);
    }

    @Override
    public void startMediaPlayer() {
        AppMethodBeat.i(108680);
        skipCallBack = false;
        amrFileDecoder.setAmrDecoderListener(this);
        try {
            mAudioTrack.play();
            FileInputStream fis = new FileInputStream(audioPath);
            // The stored position in milliseconds is turned into a file offset, so playback
            // resumes where pause or seek left it.
            long start = mCompoundFileManager.seekByTime(progress, new File(audioPath));
            amrFileDecoder.start(fis, start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108680);
    }

    @Override
    public void pauseMediaPlayer() {
        AppMethodBeat.i(108682);
        // Stopping the decoder ends frame delivery; the running overflow totals are logged on each
        // pause.
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.pause();
            amrFileDecoder.stop();
        }
        if (audioOverFlowLog != null) {
            audioOverFlowLog.calculateAndLog();
        }
        AppMethodBeat.o(108682);
    }

    @Override
    public void releaseMediaPlayer() {
        AppMethodBeat.i(108687);
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.stop();
            amrFileDecoder.stop();
            mAudioTrack.release();
        }
        if (audioOverFlowLog != null) {
            audioOverFlowLog.calculateAndLog();
        }
        AppMethodBeat.o(108687);
    }

    @Override
    public void setSpeed(float speed) {
        AppMethodBeat.i(108690);
        mSpeed = speed;
        mSonic.setSpeed(mSpeed);
        AppMethodBeat.o(108690);
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void seekToProgress(int msec) {
        AppMethodBeat.i(108696);
        // Seeking only stores the position and pauses; the new position takes effect on the next
        // startMediaPlayer.
        progress = msec;
        pauseMediaPlayer();
        AppMethodBeat.o(108696);
    }

    @Override
    public void setCallBack(PlayProgressCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getDuration() {
        return (int) duration;
    }

    @Override
    public int getCurrentPosition() {
        return progress;
    }

    private AudioOverFlowLog audioOverFlowLog;

    @Override
    public void onDecodeAmrFrame(short[] decodeByte) {
        AppMethodBeat.i(108733);
        // Frames delivered while the track is not playing are dropped without advancing progress.
        if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            AppMethodBeat.o(108733);
            return;
        }
        short maxAmplitude = 0;
        for (int i = 0; i < decodeByte.length; i++) {
            audioOverFlowLog.increaseFrameCount();
            // Scales each sample and clamps it to the short range; e.g. 20000 times 2.0 gives
            // 40000, which is clamped to 32767 and counted as an overflow. The frame counter is
            // incremented once per sample.
            int sample = (int) (decodeByte[i] * multiplier);
            if (sample > Short.MAX_VALUE) {
                sample = Short.MAX_VALUE;
                audioOverFlowLog.increaseOverFlowCount();
            } else if (sample < Short.MIN_VALUE) {
                sample = Short.MIN_VALUE;
                audioOverFlowLog.increaseOverFlowCount();
            }
            decodeByte[i] = (short) sample;
            // The peak absolute value is tracked only when a volume callback is registered.
            if (mFrameVolumeCallBack != null && maxAmplitude < (short) Math.abs(decodeByte[i])) {
                maxAmplitude = (short) Math.abs(decodeByte[i]);
            }
        }

        if (samples.length < decodeByte.length * 2) {
            samples = new byte[decodeByte.length * 2];
        }
        // Writes the samples little-endian into the byte buffer, and Sonic then receives two bytes
        // per sample.
        ByteBuffer.wrap(samples).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(decodeByte);
        mSonic.putBytes(samples, decodeByte.length * 2);
        int availableBytes = mSonic.availableBytes();
        // 每帧20毫秒
        progress += 20;
        if (availableBytes > 0) {
            if (modifiedSamples.length < availableBytes) {
                modifiedSamples = new byte[availableBytes * 2];
            }
            // Reads all the processed bytes Sonic has ready and writes them to the track in one
            // call.
            mSonic.receiveBytes(modifiedSamples, availableBytes);
            mAudioTrack.write(modifiedSamples, 0, availableBytes);
            if (null != mCallBack && !skipCallBack) {
                handler.post(() -> {
                    AppMethodBeat.i(108757);
                    mCallBack.onProgressChange(progress);
                    AppMethodBeat.o(108757);
                });
            }
            skipCallBack = !skipCallBack;
        }
        if (mFrameVolumeCallBack != null) {
            // The callback receives the amplitude value computed from this frame's peak.
            final int frameVolume = mAmplitudeCalculator.calculateAmplitude(maxAmplitude);
            handler.post(() -> {
                AppMethodBeat.i(108756);
                mFrameVolumeCallBack.onVolumeCallback(frameVolume);
                AppMethodBeat.o(108756);
            });
        }

        AppMethodBeat.o(108733);
    }

    @Override
    public void onDecodeComplete() {

    }

    @Override
    public void onDecodeComplete(boolean res) {
        AppMethodBeat.i(108739);
        // Only a true result reports completion, posting the full duration before the completion
        // call.
        if (res) {
            if (null != mCallBack) {
                handler.post(() -> {
                    AppMethodBeat.i(108754);
                    mCallBack.onProgressChange((int) duration);
                    mCallBack.onCourseAudioPlayCompleted();
                    AppMethodBeat.o(108754);
                });
            }
            if (audioOverFlowLog != null) {
                audioOverFlowLog.calculateAndLog();
            }
        }
        AppMethodBeat.o(108739);
    }

    @Override
    public boolean skipDecode(byte[] data) {
        return false;
    }

    @Override
    public void setVolume(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void setFrameVolumeCallback(FrameVolumeCallBack callBack) {
        AppMethodBeat.i(108741);
        mAmplitudeCalculator = new AmplitudeCalculator();
        this.mFrameVolumeCallBack = callBack;
        AppMethodBeat.o(108741);
    }

    private void setDuration(long duration) {
        this.duration = duration;
    }
}
