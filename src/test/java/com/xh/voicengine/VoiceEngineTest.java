/*
 * Runs the voice engine under Robolectric, with the shadow AudioRecord fed from a synthesized WAV.
 * speech builds tone bursts, microphoneHears installs their PCM as the microphone source and
 * returns its duration, and startEngine initialises engine type 5 and waits for initSuccessful.
 * evaluate ties these together: it sets a callback that keeps the result, starts a run with the
 * reference text and a recording path, lets real time pass for the audio plus 200 ms, stops, and
 * waits for the result. tearDown clears the audio source between tests.
 */
package com.xh.voicengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.xh.voicengine.core.Callback;
import com.xh.voicengine.entity.MeasureResult;
import com.xh.voicengine.entity.StartObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Engine 5, as the start selects it, scores what the microphone records (here an audio file
 * played to it) against the reference text. The spell-word screen's read-aloud test uses the same
 * microphone and engine set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceEngineTest {

    /**
     * Size of the plain PCM WAV header that speech writes and microphoneHears skips.
     */
    private static final int WAV_HEADER = 44;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A 16 kHz mono WAV file: `syllables` bursts of a 220 Hz voice, 200 ms each, 150 ms apart. */
    public static File speech(File dir, int syllables) throws Exception {
        // burst = 3200 samples (200 ms), gap = 2400 (150 ms); two syllables give 2400 + 2 × 5600 =
        // 13600 samples.
        int rate = 16000;
        int burst = rate / 5;
        int gap = rate * 15 / 100;
        int samples = gap + syllables * (burst + gap);
        // Two bytes per 16-bit sample, little-endian as WAV requires.
        ByteBuffer wav = ByteBuffer.allocate(WAV_HEADER + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus the data bytes; the fmt chunk is 16 bytes: PCM format 1, one
        // channel, byte rate rate × 2, block align 2, 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Position inside the current burst-plus-gap period; it is negative before the first
            // gap ends, so voiced tests i >= gap first. At i = 5600 it is 3200, silent; at i =
            // 8000 it is 0, the next burst.
            int inBurst = (i - gap) % (burst + gap);
            boolean voiced = i >= gap && inBurst < burst;
            // Amplitude 8000 out of 32767, and the phase restarts with each burst.
            wav.putShort(voiced ? (short) (8000 * Math.sin(2 * Math.PI * 220 * inBurst / rate)) : 0);
        }
        File file = new File(dir, "speech-" + syllables + ".wav");
        Files.write(file.toPath(), wav.array());
        return file;
    }

    /** The microphone hears the WAV file's audio, then silence; returns how long it speaks (ms). */
    public static long microphoneHears(File wav) throws Exception {
        byte[] file = Files.readAllBytes(wav.toPath());
        // Only the samples after the 44-byte header reach the microphone.
        byte[] pcm = Arrays.copyOfRange(file, WAV_HEADER, file.length);
        int[] offset = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Once all the PCM is read, n is 0 or less and every read returns 0 bytes.
                int n = Math.min(sizeInBytes, pcm.length - offset[0]);
                if (n <= 0) {
                    return 0;
                }
                System.arraycopy(pcm, offset[0], audioData, offsetInBytes, n);
                offset[0] += n;
                return n;
            }
        });
        // 16 kHz × 2 bytes is 32000 bytes per second: 13600 samples are 27200 bytes, 850 ms.
        return pcm.length * 1000L / 32000;
    }

    /** The speech engine as the start initialises it (engine 5). */
    public static void startEngine(String userId) throws InterruptedException {
        VoiceEngine.init(RuntimeEnvironment.getApplication(), new VoiceInitConfig.Builder().engineType(5).userId(userId).build());
        waitFor(VoiceEngine::initSuccessful);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails with "timed out" after 8 s.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Engine callbacks posted to the main looper run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    private MeasureResult evaluate(String refText, File speech, File recording) throws Exception {
        long speaks = microphoneHears(speech);
        MeasureResult[] result = new MeasureResult[1];
        VoiceEngine.setCallback(new Callback() {
            @Override
            public void onResult(String json, MeasureResult measureResult) {
                result[0] = measureResult;
            }

            @Override
            public void onError(int code, String message) {
                // Any error report throws an AssertionError carrying its code and message.
                throw new AssertionError(code + " " + message);
            }
        });
        // The recording is written to the given path, which the first test checks afterwards.
        VoiceEngine.start(new StartObject().setLocalFile(false).setMediaPath(recording.getPath())
                .setCoreType(6).setMaxRecorderTime(15).setRefText(refText));
        // 200 ms past the audio's length, so all of it has been read before stop.
        long stopAt = System.currentTimeMillis() + speaks + 200;
        waitFor(() -> System.currentTimeMillis() >= stopAt);
        // The result is waited for after stop, not before.
        VoiceEngine.stop();
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void recordingIsScoredAgainstTheReferenceText() throws Exception {
        // The engine is started once for both evaluations.
        startEngine("101");

        File wav = new File(temp.getRoot(), "morning.wav");
        // Two bursts are played for the two syllables of "morning".
        MeasureResult whole = evaluate("morning", speech(temp.getRoot(), 2), wav);
        assertEquals(100, (int) whole.getScore());
        assertEquals("morning", whole.getDetails().get(0).getWord());
        // The result reports the recording path, and the file holds data beyond the header.
        assertEquals(wav.getPath(), whole.getFilePath());
        assertTrue(wav.length() > WAV_HEADER);

        // one syllable of "good morning" (three) is heard: "morning" is missed
        MeasureResult part = evaluate("good morning", speech(temp.getRoot(), 1), new File(temp.getRoot(), "part.wav"));
        // One heard syllable out of three keeps the total below 50, while the first word alone
        // scores 100.
        assertTrue(part.getScore() < 50);
        assertEquals(100, part.getDetails().get(0).getScore());
        assertEquals(0, part.getDetails().get(1).getScore());
    }
}
