// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk, not served; its cloud
// service soe.tencentcloudapi.com can't be had here): records the microphone (16 kHz mono PCM)
// and scores it on this machine against the reference text. The score compares the syllables
// heard (bursts of voice in the recording's loudness) with the syllables the reference text has;
// words the speech does not reach count as missing.
package com.tencent.taisdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TAIOralEvaluation {

    static final int SAMPLE_RATE = 16000;
    /** 20 ms */
    static final int FRAME = SAMPLE_RATE / 50;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile TAIOralEvaluationListener listener;
    private TAIRecorderParam recorderParam = new TAIRecorderParam();
    private volatile boolean recording;
    private Thread recorder;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setRecorderParam(TAIRecorderParam param) {
        if (param != null) {
            recorderParam = param;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param) {
        if (recording) {
            return;
        }
        recording = true;
        recorder = new Thread(() -> record(param), "TAIOralEvaluation");
        recorder.start();
    }

    public void stopRecordAndEvaluation() {
        recording = false;
    }

    private void record(TAIOralEvaluationParam param) {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int fragSize = Math.max(320, recorderParam.fragSize) & ~1;
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, fragSize * 2));
        } catch (RuntimeException e) {
            fail(param, 1, "microphone unavailable: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail(param, 1, "microphone unavailable");
            return;
        }
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[fragSize];
        long begin = SystemClock.elapsedRealtime();
        audioRecord.startRecording();
        try {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    SystemClock.sleep(10);
                    continue;
                }
                pcm.write(buffer, 0, read);
                int volume = volume(buffer, read);
                main.post(() -> {
                    TAIOralEvaluationListener l = listener;
                    if (l != null) {
                        l.onVolumeChanged(volume);
                    }
                });
                // a microphone gives audio in real time
                long ahead = pcm.size() * 1000L / (SAMPLE_RATE * 2) - (SystemClock.elapsedRealtime() - begin);
                if (ahead > 0) {
                    SystemClock.sleep(ahead);
                }
            }
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
        byte[] audio = pcm.toByteArray();
        if (param.audioPath != null) {
            writeWav(param.audioPath, audio);
        }
        TAIOralEvaluationData data = new TAIOralEvaluationData();
        data.bEnd = true;
        data.audio = audio;
        TAIOralEvaluationRet ret = evaluate(param, audio);
        main.post(() -> {
            TAIOralEvaluationListener l = listener;
            if (l != null) {
                l.onEndOfSpeech(ret.pronCompletion > 0);
                l.onFinalEvaluationData(data, ret);
            }
        });
    }

    private void fail(TAIOralEvaluationParam param, int code, String desc) {
        recording = false;
        main.post(() -> {
            TAIOralEvaluationListener l = listener;
            if (l != null) {
                l.onEvaluationError(new TAIOralEvaluationData(), new TAIError(code, desc, param.sessionId));
            }
        });
    }

    /** 0..100 from the loudness of a chunk of 16-bit little-endian PCM. */
    static int volume(byte[] buffer, int length) {
        double rms = rms(toShorts(buffer, length), 0, length / 2);
        double db = 20 * Math.log10(Math.max(rms, 1));
        return (int) Math.max(0, Math.min(100, db * 100 / 90));
    }

    static TAIOralEvaluationRet evaluate(TAIOralEvaluationParam param, byte[] audio) {
        short[] samples = toShorts(audio, audio.length);
        int heard = countSyllables(samples);
        List<String> refWords = splitWords(param.refText);
        int expected = 0;
        int[] syllables = new int[refWords.size()];
        for (int i = 0; i < refWords.size(); i++) {
            syllables[i] = syllables(refWords.get(i));
            expected += syllables[i];
        }
        double coeff = Math.max(1.0, Math.min(4.0, param.scoreCoeff));
        double ratio = expected == 0 || heard == 0 ? 0 : Math.min(heard, expected) / (double) Math.max(heard, expected);
        double quality = Math.pow(ratio, 1 / coeff);
        // a word heard whole loses only for syllables heard beyond the text
        double wordQuality = heard == 0 ? 0 : Math.pow(Math.min(1.0, expected / (double) heard), 1 / coeff);

        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.sessionId = param.sessionId;
        ret.requestId = param.sessionId;
        ret.words = new ArrayList<>();
        int left = heard;
        for (int i = 0; i < refWords.size(); i++) {
            TAIOralEvaluationWord word = new TAIOralEvaluationWord();
            word.word = refWords.get(i);
            word.referenceWord = refWords.get(i);
            if (left >= syllables[i]) {
                word.matchTag = 0;
                word.pronAccuracy = Math.round(100 * wordQuality);
            } else if (left > 0) {
                word.matchTag = 3;
                word.pronAccuracy = Math.round(100 * wordQuality * left / syllables[i]);
            } else {
                word.matchTag = 2;
                word.pronAccuracy = -1;
            }
            word.pronFluency = word.matchTag == 2 ? -1 : quality;
            left -= Math.min(left, syllables[i]);
            ret.words.add(word);
        }
        ret.pronCompletion = expected == 0 ? 0 : Math.min(heard, expected) / (double) expected;
        ret.pronAccuracy = Math.round(100 * quality);
        ret.pronFluency = quality;
        ret.suggestedScore = Math.round(100 * quality);
        if (param.keyword != null && !param.keyword.isEmpty()) {
            ret.keywordHits = new ArrayList<>();
            for (String keyword : param.keyword.split("\\|")) {
                int hit = 0;
                for (TAIOralEvaluationWord word : ret.words) {
                    if (word.matchTag == 0 && word.word.equalsIgnoreCase(keyword.trim())) {
                        hit = 1;
                    }
                }
                ret.keywordHits.add(hit);
            }
        }
        return ret;
    }

    /** Words of the reference: items of a "|" list, words of a sentence, or one phoneme request. */
    static List<String> splitWords(String refText) {
        List<String> words = new ArrayList<>();
        if (refText == null || refText.trim().isEmpty()) {
            return words;
        }
        if (refText.contains("{::pron{")) {
            words.add(refText.trim());
            return words;
        }
        for (String item : refText.split("[|\\s,.;:!?\"()\\[\\]，。；：！？、]+")) {
            if (!item.isEmpty()) {
                words.add(item);
            }
        }
        return words;
    }

    /** Chinese: one a character; otherwise one a group of vowels, at least one. */
    static int syllables(String word) {
        if (word.contains("{::pron{")) {
            return 1;
        }
        int han = 0;
        for (int i = 0; i < word.length(); i++) {
            if (Character.UnicodeScript.of(word.charAt(i)) == Character.UnicodeScript.HAN) {
                han++;
            }
        }
        if (han > 0) {
            return han;
        }
        String lower = word.toLowerCase(Locale.ROOT);
        int groups = 0;
        boolean inVowel = false;
        for (int i = 0; i < lower.length(); i++) {
            boolean vowel = "aeiouy".indexOf(lower.charAt(i)) >= 0;
            if (vowel && !inVowel) {
                groups++;
            }
            inVowel = vowel;
        }
        // a final silent e ("make") forms no syllable of its own
        if (groups > 1 && lower.endsWith("e") && !lower.endsWith("le") && "aeiouy".indexOf(lower.charAt(lower.length() - 2)) < 0) {
            groups--;
        }
        return Math.max(1, groups);
    }

    /**
     * Bursts of voice: runs of at least 60 ms louder than the background, apart by at least 40 ms
     * of quieter sound.
     */
    static int countSyllables(short[] samples) {
        int frames = samples.length / FRAME;
        if (frames == 0) {
            return 0;
        }
        double[] energy = new double[frames];
        for (int f = 0; f < frames; f++) {
            energy[f] = rms(samples, f * FRAME, FRAME);
        }
        double[] sorted = energy.clone();
        Arrays.sort(sorted);
        double floor = sorted[frames / 5];
        double peak = sorted[frames - 1];
        double threshold = Math.max(Math.max(floor * 3, peak * 0.2), 300);
        int count = 0;
        int voicedRun = 0;
        int quietRun = 2;
        boolean counted = false;
        for (int f = 0; f < frames; f++) {
            if (energy[f] > threshold) {
                if (quietRun >= 2) {
                    voicedRun = 0;
                    counted = false;
                }
                quietRun = 0;
                voicedRun++;
                if (voicedRun >= 3 && !counted) {
                    count++;
                    counted = true;
                }
            } else {
                quietRun++;
            }
        }
        return count;
    }

    private static double rms(short[] samples, int from, int length) {
        if (length <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < from + length; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return Math.sqrt(sum / length);
    }

    private static short[] toShorts(byte[] audio, int length) {
        short[] samples = new short[length / 2];
        ByteBuffer.wrap(audio, 0, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static void writeWav(String path, byte[] pcm) {
        ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(head.array());
            out.write(pcm);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
