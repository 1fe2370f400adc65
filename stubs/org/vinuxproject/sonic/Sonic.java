// Stand-in for the Sonic speed library (org.vinuxproject.sonic, not served): changes the speed of
// 16-bit PCM without changing its pitch, by overlap-adding Hann-windowed frames taken from the
// input at `speed` times the output hop.
package org.vinuxproject.sonic;

/**
 * Changes speed by overlap-adding fixed 40 ms Hann-windowed frames, read from the input at speed
 * times the output hop, where the Sonic library finds the pitch period and overlaps whole periods.
 * Input short of a full frame waits for more because no flush is offered. At speed 1 with no
 * pending overlap, samples pass through unchanged.
 */
public class Sonic {

    private final int channels;
    private final int frameLength;
    private final int outputHop;
    private final float[] window;
    private float speed = 1f;

    private short[] input = new short[0];
    private int inputCount;
    private double inputOffset;
    private final float[] overlap;
    private short[] output = new short[0];
    private int outputCount;

    public Sonic(int sampleRate, int numChannels) {
        channels = Math.max(1, numChannels);
        // 40 ms frames, half of them overlapping
        frameLength = Math.max(16, sampleRate / 25) & ~1;
        outputHop = frameLength / 2;
        window = new float[frameLength];
        for (int i = 0; i < frameLength; i++) {
            window[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / frameLength));
        }
        overlap = new float[frameLength * channels];
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    /** Takes numBytes of little-endian 16-bit samples. */
    public void putBytes(byte[] buffer, int numBytes) {
        int samples = numBytes / 2;
        ensureInput(inputCount + samples);
        for (int i = 0; i < samples; i++) {
            input[inputCount + i] = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
        }
        inputCount += samples;
        process();
    }

    public int availableBytes() {
        return outputCount * 2;
    }

    /** Moves up to numBytes of the changed audio into buffer; returns how many were moved. */
    public int receiveBytes(byte[] buffer, int numBytes) {
        int samples = Math.min(numBytes / 2, outputCount);
        for (int i = 0; i < samples; i++) {
            buffer[2 * i] = (byte) output[i];
            buffer[2 * i + 1] = (byte) (output[i] >> 8);
        }
        System.arraycopy(output, samples, output, 0, outputCount - samples);
        outputCount -= samples;
        return samples * 2;
    }

    private void process() {
        int frames = inputCount / channels;
        if (speed == 1f && inputOffset == 0 && isOverlapEmpty()) {
            // unchanged speed: the samples pass as they are
            ensureOutput(outputCount + frames * channels);
            System.arraycopy(input, 0, output, outputCount, frames * channels);
            outputCount += frames * channels;
            consume(frames);
            return;
        }
        while ((int) inputOffset + frameLength <= frames) {
            int start = (int) inputOffset;
            for (int i = 0; i < frameLength; i++) {
                for (int c = 0; c < channels; c++) {
                    overlap[i * channels + c] += input[(start + i) * channels + c] * window[i];
                }
            }
            ensureOutput(outputCount + outputHop * channels);
            for (int i = 0; i < outputHop * channels; i++) {
                float value = overlap[i];
                output[outputCount++] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
            }
            System.arraycopy(overlap, outputHop * channels, overlap, 0, (frameLength - outputHop) * channels);
            java.util.Arrays.fill(overlap, (frameLength - outputHop) * channels, frameLength * channels, 0f);
            inputOffset += outputHop * speed;
        }
        int used = (int) inputOffset;
        if (used > 0) {
            consume(Math.min(used, frames));
            inputOffset -= Math.min(used, frames);
        }
    }

    private boolean isOverlapEmpty() {
        for (float v : overlap) {
            if (v != 0f) {
                return false;
            }
        }
        return true;
    }

    private void consume(int frames) {
        int samples = frames * channels;
        System.arraycopy(input, samples, input, 0, inputCount - samples);
        inputCount -= samples;
    }

    private void ensureInput(int size) {
        if (input.length < size) {
            input = java.util.Arrays.copyOf(input, Math.max(size, input.length * 2));
        }
    }

    private void ensureOutput(int size) {
        if (output.length < size) {
            output = java.util.Arrays.copyOf(output, Math.max(size, output.length * 2));
        }
    }
}
