package com.xh.player.audio;

/**
 * Makes the audio player of the chosen type; AMR lectures play through AudioTrack by default.
 */
public class PlayerManagerFactory {

    public enum Type {
        /** AMR decoded, speed changed by Sonic, played by AudioTrack */
        AUDIO_TRACK,
        /** the system MediaPlayer */
        MEDIA_PLAYER
    }

    private Type type = Type.AUDIO_TRACK;

    public void setType(Type type) {
        if (type != null) {
            this.type = type;
        }
    }

    public IPlayerManager create() {
        if (type == Type.MEDIA_PLAYER) {
            return new MediaPlayerManager();
        }
        return new AudioTrackPlayerManager();
    }
}
