/*
 * Adapts a SoundStreamAudioPlayer to the IPlayerManager interface. initMediaPlayer builds the
 * player with the current tempo and pitch fields; once the player reports it is prepared, a
 * progress listener is attached and the player runs on its own thread, replacing any earlier
 * thread. Progress and completion flow from that listener to the registered PlayProgressCallBack.
 * The other methods forward start, pause, stop, release, rate and seek calls to the player when
 * one exists. Positions pass through a divide or multiply by 1000 at this boundary.
 */
package com.xh.player.audio;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.audio.player.OnProgressChangedListener;
import com.xh.player.audio.player.PreparedListener;
import com.xh.player.audio.player.SoundStreamAudioPlayer;

import java.io.IOException;

public class AudioPlayerManager implements IPlayerManager {
    private static final String TAG = "AudioPlayerManager";

    /**
     * Thread that runs the player; it is interrupted and replaced each time a player becomes
     * prepared.
     */
    Thread playThread;
    private SoundStreamAudioPlayer player;
    private float tempo = 1F;
    private float pitchSemi = 1F;
    PlayProgressCallBack progressListener;

    @Override
    public void initMediaPlayer(String audioPath) {
        AppMethodBeat.i(108618);
        try {
             // An IOException from construction is printed and the player field keeps its previous
             // value.
             player = new SoundStreamAudioPlayer(0, audioPath, tempo, pitchSemi, null, new PreparedListener() {
                @Override
                public void onPrepared(long duration) {
                    AppMethodBeat.i(108568);
                    player.setOnProgressChangedListener(new OnProgressChangedListener() {

                        @Override
                        public void onProgressChanged(int trackIndex, double progress, long playedDuration) {
                            AppMethodBeat.i(108534);
                            if (player == null) {
                                AppMethodBeat.o(108534);
                                return;
                            }
                            if (progressListener == null) {
                                AppMethodBeat.o(108534);
                                return;
                            }
                            // playedDuration is cast to int before dividing, so 65432 becomes 65;
                            // because the cast happens first, values beyond int range wrap before
                            // the division.
                            progressListener.onProgressChange((int) playedDuration / 1000);
                            // Completion is signalled only when progress equals exactly 1.0, after
                            // the final position update above.
                            if (progress == 1.0) {
                                progressListener.onCourseAudioPlayCompleted();
                            }
                            AppMethodBeat.o(108534);
                        }

                        @Override
                        public void onTrackEnd(int trackIndex) {
                            AppMethodBeat.i(108536);
                            Log.d(TAG, "onTrackEnd=" + trackIndex);
                            AppMethodBeat.o(108536);
                        }

                        @Override
                        public void onExceptionThrown(String message) {
                            AppMethodBeat.i(108539);
                            Log.d(TAG, "onExceptionThrown=" + message);
                            AppMethodBeat.o(108539);
                        }

                    });
                    SoundStreamAudioPlayer tempPlayer = player;
                    // The earlier play thread is interrupted and dropped before a new one starts
                    // running the current player.
                    if (playThread != null) {
                        playThread.interrupt();
                        playThread = null;
                    }
                    if (progressListener != null) {
                        // Resets the listener's position to 0 before playback begins.
                        progressListener.onProgressChange(0);
                    }
                    playThread = new Thread(player);
                    playThread.start();
                    AppMethodBeat.o(108568);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(108618);
    }

    @Override
    public void startMediaPlayer() {
        AppMethodBeat.i(108621);
        if (player != null) {
            player.start();
        }
        AppMethodBeat.o(108621);
    }

    @Override
    public void pauseMediaPlayer() {
        AppMethodBeat.i(108626);
        if(player!=null&&!player.isPaused()) {
            player.pause();
        }
        AppMethodBeat.o(108626);
    }

    public void stop(){
        AppMethodBeat.i(108627);
        // Any exception from stop is printed and not rethrown, so callers continue.
        try {
            if (player != null) {
                player.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(108627);
    }

    @Override
    public void releaseMediaPlayer() {
        AppMethodBeat.i(108629);
        if (player != null) {
            player.release();
        }
        AppMethodBeat.o(108629);
    }

    @Override
    public void setSpeed(float speed) {
        AppMethodBeat.i(108630);
        if (player != null) {
            player.setRate(speed);
        }
        AppMethodBeat.o(108630);
    }

    @Override
    public float getSpeed() {
        return 0;
    }

    @Override
    public void seekToProgress(int progress) {
        AppMethodBeat.i(108636);
        if (player != null) {
            // Scales the incoming position by 1000, the inverse of the division in
            // getCurrentPosition and getDuration; e.g. 30 becomes 30000.
            player.seekTo(progress * 1000);
        }
        AppMethodBeat.o(108636);
    }

    @Override
    public void setCallBack(IPlayerManager.PlayProgressCallBack callBack) {
        progressListener = callBack;
    }

    @Override
    public int getDuration() {
        AppMethodBeat.i(108639);
        // Returns 0 when no player exists; otherwise the player's duration is cast to int and
        // divided by 1000, e.g. 125000 gives 125.
        int msec = player != null ? (int) player.getDuration() / 1000 : 0;
        AppMethodBeat.o(108639);
        return msec;
    }

    @Override
    public int getCurrentPosition() {
        AppMethodBeat.i(108642);
        // Applies the same scaling as getDuration to the played duration.
        int msec = player != null ? (int) player.getPlayedDuration() / 1000 : 0;
        AppMethodBeat.o(108642);
        return msec;
    }

    @Override
    public void onDecodeAmrFrame(short[] decodeByte) {

    }

    @Override
    public void onDecodeComplete() {

    }

    @Override
    public void setVolume(float multiplier) {
    }

    @Override
    public void setFrameVolumeCallback(IPlayerManager.FrameVolumeCallBack callBack) {

    }
}
