/*
 * Declares the calls a screen makes on the lecture player: load a course, start, pause, resume and
 * seek, change speed, volume and zoom, and register listeners for preparation, progress, rendering
 * and status changes. Status and duration are read back as ints.
 */
package com.xh.player.presenter;

import com.alexvasilkov.gestures.GestureController;
import com.xh.player.audio.PlayerManagerFactory;
import com.xh.player.base.IPlayStatusChangeListener;
import com.xh.player.base.IPlayerOnRenderingListener;
import com.xh.player.base.IPlayerPrepareListener;
import com.xh.player.base.IPlayerProgressChangeListener;

import java.util.Map;

/** How a screen drives the lecture player view: open a course, play, pause, seek, speed, volume. */
public interface IPlayerController {
    void initCourse(String coursePath);

    void initCourse(String coursePath, String resourcePath);

    void startPlayer();

    /**
     * startPlayer and pausePlayer each come in two forms, one of which takes a progress value to
     * act at.
     */
    void startPlayer(int progress);

    void pausePlayer();

    void pausePlayer(int progress);

    void resumePlayer();

    void setScrollEnable(boolean scrollEnable);

    void setSpeed(float speed);

    int getDuration();

    int getCurrentStatus();

    void setPlayerPrepareCallBack(IPlayerPrepareListener callBack);

    void setPlayerProgressChangeCallBack(IPlayerProgressChangeListener changeCallBack);

    boolean isInRendering();

    void setPlayerOnRenderingListener(IPlayerOnRenderingListener playerOnRenderingListener);

    void setPlayStatusChangeListener(IPlayStatusChangeListener playStatusChangeListener);

    void setPptAllWaysFullScreen(boolean allWaysFullScreen);

    /**
     * Width and height come back together in one int array.
     */
    int[] getCourseWidthHeight();

    void setVolume(float volume);

    void setHidePenMark(boolean hidePenMark);

    void setPlayerType(PlayerManagerFactory.Type type);

    String getAudioAmplitudeFile();

    void setVideoUrlPathMap(Map<String, String> videoUrlPathMap);

    void setEnableZoom(boolean isEnableZoom);

    /**
     * Gestures reach the listener through the GestureController listener type of the gestures
     * library.
     */
    void setOnGestureListener(GestureController.OnGestureListener listener);
}
