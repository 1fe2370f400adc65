/*
 * Adapts an AudioTrack to the AudioSink interface: close releases the track, optionally stopping
 * and flushing it first.
 */
package com.xh.player.audio.player;

import android.media.AudioTrack;

public class AudioTrackAudioSink extends AudioTrack implements AudioSink {
    public AudioTrackAudioSink(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) throws IllegalArgumentException {
        super(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
    }

    @Override
    public void close(Boolean... shouldFlush) {
        // Only a first argument of true stops and flushes; with no argument or null the track is
        // released at once.
        if (shouldFlush != null && shouldFlush.length > 0 && shouldFlush[0]) {
            stop();
            flush();
        }
        release();
    }
}
