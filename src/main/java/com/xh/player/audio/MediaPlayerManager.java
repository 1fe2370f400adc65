/*
 * Wraps an Android MediaPlayer behind IPlayerManager. initMediaPlayer releases any earlier player,
 * prepares a new one for the path and leaves it paused. startMediaPlayer resumes it, applies the
 * stored speed and starts a single-thread executor that reports the position roughly every 32 ms
 * while playing. On completion that reporter is shut down, and the full duration and completion
 * are reported to the callback. The speed field is kept even when there is no player and is
 * applied whenever playback starts.
 */
package com.xh.player.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.util.FileUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于MediaPlayer的播放器管理对象
 */
public class MediaPlayerManager implements
        MediaPlayer.OnCompletionListener,
        IPlayerManager {

    private static final String TAG = "MediaPlayerManager";

    private MediaPlayer mediaPlayer;
    private PlayProgressCallBack callBack;
    /**
     * Executor for the progress reporter; each start replaces it, and release and completion shut
     * it down.
     */
    private ExecutorService mService;

    // initial value is natural speed
    private float speed = 1;

    @Override
    public void setSpeed(float speed) {
        AppMethodBeat.i(108802);
        // Equal speeds return early; a new speed reaches the player at once only while it is
        // playing, and otherwise on the next startMediaPlayer.
        if (speed == this.speed) {
            AppMethodBeat.o(108802);
            return;
        }
        this.speed = speed;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            updateSpeed();
        }
        AppMethodBeat.o(108802);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    private void updateSpeed() {
        AppMethodBeat.i(108812);
        // PlaybackParams needs API 23 (M); on older releases the speed is stored but never
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
        AppMethodBeat.o(108812);
    }

    @Override
    public void setCallBack(PlayProgressCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDecodeAmrFrame(short[] decodeByte) {
    }

    @Override
    public void onDecodeComplete() {
    }

    /**
     * @param audioPath 播放地址
     */
    @Override
    public void initMediaPlayer(String audioPath) {
        AppMethodBeat.i(108817);
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(false);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        setMediaPlayData(audioPath);
        AppMethodBeat.o(108817);
    }

    private void setMediaPlayData(String audioPath) {
        AppMethodBeat.i(108822);
        // An invalid path leaves the new player unprepared, with no data source.
        if (FileUtils.invalidFile(audioPath)) {
            AppMethodBeat.o(108822);
            return;
        }
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(1.0F, 1.0F);
            // Calling start then pause leaves the prepared player in the paused state, ready for
            // startMediaPlayer to resume it.
            mediaPlayer.start();
            mediaPlayer.pause();
        } catch (IOException e) {
            e.printStackTrace();
            // A player that failed to prepare is dropped, so start, seek and getDuration find none.
            releaseMediaPlayer();
        }
        AppMethodBeat.o(108822);
    }

    @Override
    public void startMediaPlayer() {
        AppMethodBeat.i(108827);
        if (mediaPlayer != null) {
            mediaPlayer.start();
            updateSpeed();
            // The previous executor is shut down with interruption before a fresh one receives the
            // reporter.
            if (null != mService) {
                mService.shutdownNow();
            }
            mService = Executors.newSingleThreadExecutor();
            if (!mService.isShutdown()) {
                mService.execute(new SendPlayProgress());
            }
        }
        AppMethodBeat.o(108827);
    }

    @Override
    public void pauseMediaPlayer() {
        AppMethodBeat.i(108829);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        AppMethodBeat.o(108829);

    }

    @Override
    public void releaseMediaPlayer() {
        AppMethodBeat.i(108840);
        if (mediaPlayer != null) {
            // stop and reset run only while playing; release and clearing the field happen in
            // every case, so later calls find no player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != mService) {
            mService.shutdownNow();
        }
        AppMethodBeat.o(108840);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AppMethodBeat.i(108842);
        // The reporter is shut down first; the callback then gets the full duration as the last
        // position, followed by completion.
        if (null != mService) {
            mService.shutdownNow();
        }
        if (callBack != null) {
            callBack.onProgressChange(mediaPlayer.getDuration());
            callBack.onCourseAudioPlayCompleted();
        }
        onDecodeComplete();
        AppMethodBeat.o(108842);
    }

    @Override
    public void seekToProgress(int msec) {
        AppMethodBeat.i(108844);
        if (mediaPlayer != null) {
            // Unlike AudioTrackPlayerManager, the position goes straight to the player in
            // milliseconds, without pausing.
            mediaPlayer.seekTo(msec);
        }
        AppMethodBeat.o(108844);
    }

    @Override
    public void setVolume(float multiplier) {
    }

    @Override
    public void setFrameVolumeCallback(FrameVolumeCallBack frameVolumeCallBack) {

    }

    @Override
    public int getDuration() {
        AppMethodBeat.i(108845);
        // Both getters return 0 when no player exists.
        int duration = (mediaPlayer == null) ? 0 : mediaPlayer.getDuration();
        AppMethodBeat.o(108845);
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        AppMethodBeat.i(108848);
        int currentPositon = (mediaPlayer == null) ? 0 : mediaPlayer.getCurrentPosition();
        AppMethodBeat.o(108848);
        return currentPositon;
    }

    private class SendPlayProgress implements Runnable {
        public SendPlayProgress() {
        }

        @Override
        public void run() {
            AppMethodBeat.i(108783);
            try {
                // Loops while the player exists and is playing, so a pause or completion ends it;
                // any exception, such as one from the callback, is printed and also ends it.
                while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    long startTime = System.currentTimeMillis();
                    callBack.onProgressChange(mediaPlayer.getCurrentPosition());
                    // 约每32毫秒回调一次播放进度
                    long duration = 32L - (System.currentTimeMillis() - startTime);
                    if (duration > 0) {
                        SystemClock.sleep(duration);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(108783);
        }
    }

}
