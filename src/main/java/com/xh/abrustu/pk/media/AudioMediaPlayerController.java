/*
 * Plays one audio file one or more times with a pause between plays, and reports the end or a
 * failure to a listener. play() builds a fresh MediaPlayer for the current path, counts down the
 * config's repeatCount and starts it. The completion callback then either posts play() again on
 * the handler after intervalTime, or releases the player and calls onComplete. setPath must be
 * called before play(), and onDestroy also drops a pending repeat.
 */
package com.xh.abrustu.pk.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.xh.brush.controller.BaseController;

public class AudioMediaPlayerController extends BaseController {


    private MediaPlayer mediaPlayer;
    private String path;
    /**
     * True from start until the last play finishes, fails or is stopped, and it stays true during
     * the gap between repeats.
     */
    private boolean isPlaying;
    private OnAudioMediaPlayerListener onAudioMediaPlayerListener;
    private AudioMediaPlayerConfig audioMediaPlayerConfig;
    // Bound to the looper of the thread that builds the controller (the main thread). The repeat
    // posted on it between two plays is taken back at onDestroy.
    private final Handler handler = new Handler();
    /**
     * One shared Runnable, so removeCallbacks in onDestroy matches exactly the instance that
     * repeatPlayIfNeed posted.
     */
    private final Runnable replay = this::play;

    public AudioMediaPlayerController(Context context) {
        super(context);
        // With repeatCount 2, play() lowers it to 1. The completion repeats and lowers it to 0,
        // the second play() lowers it to -1, and the next completion ends, so the sound plays
        // twice, 1000 ms apart.
        audioMediaPlayerConfig = new AudioMediaPlayerConfig(2, 1000);
    }

    public void play() {

        // The early return happens only when a listener is set to receive the error.
        if (TextUtils.isEmpty(path)) {
            if (onAudioMediaPlayerListener != null) {
                onAudioMediaPlayerListener.onError(new Exception("播放路径为空"));
                return;
            }
        }

        try {

            // Frees any previous player, including the one left after the last repeat's
            // completion, before a new one is built.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Synchronous prepare that blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (isRepeatPlay()) {//重复播放
                    repeatPlayIfNeed();
                } else {
                    // Uses this.mediaPlayer because the lambda parameter shadows the field.
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.stop();
                        this.mediaPlayer.reset();
                        this.mediaPlayer.release();
                        this.mediaPlayer = null;

                        isPlaying = false;
                        if (onAudioMediaPlayerListener != null) {
                            onAudioMediaPlayerListener.onComplete();
                        }
                    }
                }
            });

            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                isPlaying = false;
                onStop();
                if (onAudioMediaPlayerListener != null) {
                    onAudioMediaPlayerListener.onError(new Exception("音频播放失败"));
                }
                // Returning false makes MediaPlayer also call the completion listener after this
                // one, so its repeat-or-release branch still runs.
                return false;
            });

            isPlaying = true;
            // Counts this play against repeatCount before starting it.
            int count = audioMediaPlayerConfig.getRepeatCount();
            audioMediaPlayerConfig.setRepeatCount(--count);
            mediaPlayer.start();
        } catch (Exception e) {
            isPlaying = false;
            e.printStackTrace();
            if (onAudioMediaPlayerListener != null) {
                onAudioMediaPlayerListener.onError(new Exception("音频播放失败"));
            }
        }
    }

    void repeatPlayIfNeed() {

        int count = audioMediaPlayerConfig.getRepeatCount();
        long time = audioMediaPlayerConfig.getIntervalTime();
        audioMediaPlayerConfig.setRepeatCount(--count);
        handler.postDelayed(replay, time);
    }

    private boolean isRepeatPlay() {
        return audioMediaPlayerConfig.getRepeatCount() > 0;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void onPause() {
        super.onPause();
        stop();
    }

    public boolean stop() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                isPlaying = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed first so that a pending repeat cannot build a new player after this release.
        handler.removeCallbacks(replay);
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            isPlaying = false;
            mediaPlayer = null;
        }
    }

    public void setOnAudioMediaPlayerListener(OnAudioMediaPlayerListener onAudioMediaPlayerListener) {
        this.onAudioMediaPlayerListener = onAudioMediaPlayerListener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAudioMediaPlayerConfig(AudioMediaPlayerConfig audioMediaPlayerConfig) {
        this.audioMediaPlayerConfig = audioMediaPlayerConfig;
    }
}
