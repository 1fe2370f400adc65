package com.xh.player.audio;

/**
 * A lecture's audio player: loads one file, plays, pauses, seeks and changes speed, and reports
 * progress (ms) and the end of the audio.
 */
public interface IPlayerManager {

    void initMediaPlayer(String audioPath);

    void startMediaPlayer();

    void pauseMediaPlayer();

    void releaseMediaPlayer();

    void setSpeed(float speed);

    float getSpeed();

    void seekToProgress(int msec);

    void setCallBack(PlayProgressCallBack callBack);

    int getDuration();

    int getCurrentPosition();

    void onDecodeAmrFrame(short[] decodeByte);

    void onDecodeComplete();

    void setVolume(float multiplier);

    void setFrameVolumeCallback(FrameVolumeCallBack callBack);

    interface PlayProgressCallBack {
        void onProgressChange(int progress);

        void onCourseAudioPlayCompleted();
    }

    interface FrameVolumeCallBack {
        void onVolumeCallback(int volume);
    }
}
