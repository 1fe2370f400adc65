/*
 * Keeps one lazily created instance that owns at most one MediaRecorder and one MediaPlayer at a
 * time. Starting a recording or a playback first releases the earlier one of that kind. The public
 * methods are synchronized on the instance. Playback listeners re-enter through the synchronized
 * releasePlayer(MediaPlayer), so a late callback from an old player cannot free a newer one.
 */
package com.xh.common.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;

/**
 * One recorder and one player for short voice clips (the referee application's oath).
 */
public class MediaUtils {
    /**
     * Marked volatile so the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MediaUtils instance;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordPath;

    /** Told when playback fails; override onComplete to learn when it ends. */
    public abstract static class MediaCallback {
        public abstract void onError(String errorMsg);

        public void onComplete() {
        }
    }

    private MediaUtils() {
    }

    public static MediaUtils getInstance() {
        if (instance == null) {
            synchronized (MediaUtils.class) {
                if (instance == null) {
                    instance = new MediaUtils();
                }
            }
        }
        return instance;
    }

    /** Starts recording into path; returns an error message, or null when recording started. */
    public synchronized String startRecord(String path) {
        // Frees any earlier recorder first, so calling startRecord twice never leaves the first
        // recorder unreleased.
        releaseRecorder();
        try {
            File parent = new File(path).getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return "无法创建录音目录";
            }
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds. A failed start releases the recorder in the catch, so
            // stopRecord then reports that nothing is recording.
            recordPath = path;
            return null;
        } catch (Exception e) {
            releaseRecorder();
            return "录音失败：" + e.getMessage();
        }
    }

    /** Stops recording: {error message or null, file path or null}. */
    public synchronized String[] stopRecord() {
        if (recorder == null) {
            return new String[]{"没有正在进行的录音", null};
        }
        // Copied here because the finally block runs releaseRecorder, which clears recordPath.
        String path = recordPath;
        try {
            recorder.stop();
            return new String[]{null, path};
        } catch (Exception e) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, as
            // after a very short recording. In that case no file path is returned.
            return new String[]{"录音时间太短", null};
        } finally {
            releaseRecorder();
        }
    }

    public synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Plays the file at path; failures and the end reach callback. */
    public synchronized void startPlay(String path, final MediaCallback callback) {
        releasePlayer();
        final MediaPlayer mp = new MediaPlayer();
        // Assigned before prepare so that releasePlayer(mp) in the catch finds it as the current
        // player and frees it.
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(p -> {
                // Frees p only if it is still the current player, because a newer startPlay may
                // have replaced it.
                releasePlayer(p);
                if (callback != null) callback.onComplete();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                releasePlayer(p);
                if (callback != null) callback.onError("播放出错(" + what + ")");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            releasePlayer(mp);
            if (callback != null) callback.onError("播放出错：" + e.getMessage());
        }
    }

    /** Stops recording and playback and frees both. */
    public synchronized void stop() {
        if (recorder != null) {
            try {
                // stop throws when nothing has been captured yet; the recorder is released either
                // way.
                recorder.stop();
            } catch (Exception ignored) {
                // nothing was recorded yet
            }
            releaseRecorder();
        }
        releasePlayer();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recordPath = null;
    }

    private synchronized void releasePlayer(MediaPlayer mp) {
        if (player == mp) releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                // stop throws IllegalStateException if the player never started, as when prepare
                // failed; release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
    }
}
