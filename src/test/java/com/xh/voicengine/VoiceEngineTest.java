package com.xh.voicengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.Collections;

/** J89: engine 5 scores what the microphone records against the reference text. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEngineTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** 16 kHz PCM: `syllables` bursts of a 220 Hz voice, 200 ms each, 150 ms apart. */
    public static byte[] recording(int syllables) {
        int rate = 16000;
        int burst = rate / 5;
        int gap = rate * 15 / 100;
        byte[] pcm = new byte[(gap + syllables * (burst + gap)) * 2];
        int pos = gap;
        for (int s = 0; s < syllables; s++) {
            for (int i = 0; i < burst; i++) {
                short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * i / rate));
                pcm[(pos + i) * 2] = (byte) v;
                pcm[(pos + i) * 2 + 1] = (byte) (v >> 8);
            }
            pos += burst + gap;
        }
        return pcm;
    }

    /** The microphone hears the recording, then silence. */
    private static void microphoneHears(byte[] pcm) {
        int[] offset = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int n = Math.min(sizeInBytes, pcm.length - offset[0]);
                if (n <= 0) {
                    return 0;
                }
                System.arraycopy(pcm, offset[0], audioData, offsetInBytes, n);
                offset[0] += n;
                return n;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    private MeasureResult evaluate(String refText, byte[] pcm, File wav) throws Exception {
        microphoneHears(pcm);
        MeasureResult[] result = new MeasureResult[1];
        VoiceEngine.setCallback(new Callback() {
            @Override
            public void onResult(String json, MeasureResult measureResult) {
                result[0] = measureResult;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
        VoiceEngine.start(new StartObject().setLocalFile(false).setMediaPath(wav.getPath())
                .setCoreType(6).setMaxRecorderTime(15).setRefText(refText));
        long stopAt = System.currentTimeMillis() + pcm.length * 1000L / 32000 + 200;
        waitFor(() -> System.currentTimeMillis() >= stopAt);
        VoiceEngine.stop();
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void recordingIsScoredAgainstTheReferenceText() throws Exception {
        VoiceEngine.init(RuntimeEnvironment.getApplication(),
                new VoiceInitConfig.Builder().engineType(5).userId("101").build());
        waitFor(VoiceEngine::initSuccessful);

        File wav = new File(temp.getRoot(), "morning.wav");
        MeasureResult whole = evaluate("morning", recording(2), wav);
        assertEquals(100, (int) whole.getScore());
        assertEquals("morning", whole.getDetails().get(0).getWord());
        assertEquals(wav.getPath(), whole.getFilePath());
        assertTrue(wav.length() > 44);

        // one syllable of "good morning" (three) is heard: "morning" is missed
        MeasureResult part = evaluate("good morning", recording(1), new File(temp.getRoot(), "part.wav"));
        assertTrue(part.getScore() < 50);
        assertEquals(100, part.getDetails().get(0).getScore());
        assertEquals(0, part.getDetails().get(1).getScore());
    }

    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
