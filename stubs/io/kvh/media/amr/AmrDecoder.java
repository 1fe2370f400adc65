// Stand-in for the opencore-amr JNI decoder (io.kvh.media.amr, native, not served). A speech
// codec is out of reach here: each frame decodes to silence of the frame's length, so playback
// keeps the audio's timing (20 ms a frame) to its end.
package io.kvh.media.amr;

import java.util.Arrays;

public class AmrDecoder {

    private boolean initialized;

    /** @param encoder 1 for AMR-NB, otherwise AMR-WB */
    public long init(int encoder) {
        initialized = true;
        return 1;
    }

    public void decode(byte[] frame, short[] pcm) {
        if (!initialized) {
            throw new IllegalStateException("decoder not initialized");
        }
        Arrays.fill(pcm, (short) 0);
    }

    public void exit() {
        initialized = false;
    }
}
