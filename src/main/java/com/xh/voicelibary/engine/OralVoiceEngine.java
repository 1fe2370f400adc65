/*
 * Runs spoken-answer evaluation through IOralEvalSDK and turns its output into
 * VoiceEvaluatingResult objects for the VoiceEngine.IVoice base. init must run first, because it
 * stores the Context that startEvaluate later passes to the SDK, and it may set up the offline
 * SDK. startEvaluate builds a start config from fixed defaults plus an optional local JSON file,
 * starts the SDK with the shared callback, and opens an audio file stream. The callback writes
 * audio into that stream, and on stop, error or cancel it closes the stream, clears the SDK handle
 * and reports through callOnResult. stop, cancel and delete pass through to the SDK handle only
 * while one is set.
 */
package com.xh.voicelibary.engine;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.altemex.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.xh.voicelibary.util.JsonUtil;
import com.xh.voicelibrary.result.OralVoiceConstant;
import com.xh.voicelibrary.result.OralVoiceEvaluatingResult;
import com.xh.voicelibrary.result.VoiceEvaluatingResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class OralVoiceEngine extends VoiceEngine.IVoice {
    private final String TAG = "OralVoiceEngine";

    /**
     * Multiplier applied to each word's score but not to the total; a word score of 8.5 becomes
     * 85.
     */
    private static final float SCORE_RATIO = 10;

    /**
     * Handle of the running evaluation. startEvaluate sets it, and onStop, onError and onCancel
     * set it back to null, after which stop, cancel and delete no longer reach the SDK.
     */
    private IOralEvalSDK oralEval;
    /**
     * Static, so every instance shares it. It starts true and is switched off for good when
     * offline SDK init fails, which also skips the offline cleanup in delete.
     */
    private static boolean USE_OFFLINE_SDK_IF_FAIL_TO_SERVER = true;

    /**
     * Open only between startEvaluate and the end callbacks; while it is null, onAudioData drops
     * incoming data.
     */
    private FileOutputStream audioFileOut;
    private Context context;

    public OralVoiceEngine() {
    }

    /**
     * Parses a finished SDK result string into a VoiceEvaluatingResult. A nonzero code, or text
     * that does not parse, yields a result that carries only the code. Otherwise the total score
     * is copied unscaled, and each line becomes an AnswerResult holding its filtered and scaled
     * word scores.
     */
    @Override
    void callOnResult(String result, int resultCode) {
        Log.d(TAG, "callOnResult code=" + resultCode + " result=" + result);
        VoiceEvaluatingResult voiceResult = new VoiceEvaluatingResult();
        voiceResult.setResultCode(resultCode);
        if (resultCode != 0) {
            callOnResult(voiceResult);
            return;
        }
        OralVoiceEvaluatingResult oralResult = JsonUtil.fromUrlDecodeJson(result, OralVoiceEvaluatingResult.class);
        if (oralResult == null) {
            callOnResult(voiceResult);
            return;
        }

        voiceResult.setTotalScore((float) oralResult.getScore());
        List<OralVoiceEvaluatingResult.LinesBean> lines = oralResult.getLines();

        // A null lines list is treated as empty rather than failing, and the same holds for a null
        // words list below.
        for (int i = 0; lines != null && i < lines.size(); i++) {
            VoiceEvaluatingResult.AnswerResult answer = new VoiceEvaluatingResult.AnswerResult();
            OralVoiceEvaluatingResult.LinesBean line = lines.get(i);

            answer.setUserText(line.getUsertext());
            answer.setSample(line.getSample());
            answer.setScore(line.getScore());
            List<OralVoiceEvaluatingResult.LinesBean.WordsBean> words = line.getWords();

            for (int j = 0; words != null && j < words.size(); j++) {
                OralVoiceEvaluatingResult.LinesBean.WordsBean word = words.get(j);
                // Words whose type appears in CONTENT_FILTER are left out of the word details.
                if (containsFilter(word.getType())) {
                    continue;
                }
                VoiceEvaluatingResult.WordDetailResult word_result = new VoiceEvaluatingResult.WordDetailResult();
                word_result.setWord(word.getText());
                word_result.setScore((float) word.getScore() * SCORE_RATIO);
                answer.getWordEvaluateDetails().add(word_result);
            }

            voiceResult.getAnswerResults().add(answer);
        }
        callOnResult(voiceResult);
    }

    /**
     * Linear scan of CONTENT_FILTER that returns true at the first equal entry; an empty filter
     * always gives false.
     */
    private boolean containsFilter(int type) {
        for (int i = 0; i < OralVoiceConstant.CONTENT_FILTER.length; i++) {
            if (OralVoiceConstant.CONTENT_FILTER[i] == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared SDK listener. Its end callbacks close the recording stream and release the handle
     * before reporting anything.
     */
    private IOralEvalSDK.ICallback callback = new IOralEvalSDK.ICallback() {
        @Override
        public void onStart(IOralEvalSDK oralEval, int errorCode) {
        }

        @Override
        public void onError(IOralEvalSDK oralEval, SDKError sdkError, IOralEvalSDK.OfflineSDKError offlineSDKError) {
            OralVoiceEngine.this.oralEval = null;
            if (audioFileOut != null) {
                try {
                    audioFileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioFileOut = null;
            }
            // The server error takes priority when both kinds are given. If neither is set,
            // nothing is reported.
            if (sdkError != null) {
                callOnResult(sdkError.toString(), sdkError.httpResponseCode);
            } else if (offlineSDKError != null) {
                callOnResult(offlineSDKError.toString(), offlineSDKError.getCode());
            }
        }

        @Override
        public void onCancel() {
            // Cancelling releases the handle and the stream but reports no result.
            OralVoiceEngine.this.oralEval = null;
            if (audioFileOut != null) {
                try {
                    audioFileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioFileOut = null;
            }
        }

        @Override
        public void onAsyncResult(IOralEvalSDK oralEval, String postId) {

        }

        @Override
        public void onVolume(IOralEvalSDK oralEval, int volume) {
            callOnResult(String.valueOf(volume / 2), 3);
        }

        @Override
        public void onStartOralEval() {

        }

        @Override
        public void onStop(IOralEvalSDK oralEval, String oralResult, boolean isPartial, String serverData, IOralEvalSDK.EndReason endreason) {
            // The file stream is closed before the result is reported, so the recording is
            // finished by then.
            if (audioFileOut != null) {
                try {
                    audioFileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioFileOut = null;
            }
            OralVoiceEngine.this.oralEval = null;
            // Code 0 sends the text through JSON parsing in callOnResult.
            callOnResult(oralResult, 0);
        }

        @Override
        public void onAudioData(IOralEvalSDK oralEval, byte[] data, int start, int size) {
            // Data that arrives before startEvaluate opens the stream, or after the stream is
            // closed, is skipped.
            if (audioFileOut == null) {
                return;
            }
            try {
                audioFileOut.write(data, start, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOpusData(IOralEvalSDK oralEval, byte[] data, int start, int size) {

        }

    };

    @Override
    public void init(Context context) {
        this.context = context;
        // Creates the offline SDK's working directory under external storage if it is missing,
        // then initialises the offline SDK there.
        if (USE_OFFLINE_SDK_IF_FAIL_TO_SERVER) {
            File userDir = new File(Environment.getExternalStorageDirectory() + "/yunzhisheng/");
            if (!userDir.exists()) {
                userDir.mkdirs();
            }
            IOralEvalSDK.OfflineSDKError initRet = OralEvalSDKFactory.initOfflineSDK(context, userDir.getAbsolutePath());
            Log.i(TAG, "end init offline sdk");
            // Any init failure turns offline use off for all instances and for the later cleanup.
            if (initRet != IOralEvalSDK.OfflineSDKError.NOERROR) {
                USE_OFFLINE_SDK_IF_FAIL_TO_SERVER = false;
            }
        }
    }

    @Override
    public void startEvaluate(String refWord, String audioPath, int... type) {
        // Base bookkeeping runs first. The SDK is then started before the output file is
        // recreated, so audio delivered in between is not written.
        super.startEvaluate(refWord, audioPath, type);
        OralEvalSDKFactory.StartConfig stcfg = getCfg(refWord);
        if (stcfg == null) {
            return;
        }
        oralEval = OralEvalSDKFactory.start(context, stcfg, callback);
        try {
            String appkey = (String) oralEval.getClass().getMethod("getAppKey").invoke(oralEval);
            String appKeyLastSixDigits = appkey.substring(appkey.length() - 6, appkey.length());
        } catch (Exception exception) {
            Log.e(TAG, "getting appkey", exception);
        }
        // Any old file at audioPath is deleted and a fresh empty one is created, so each run
        // starts from zero bytes. Failures are only logged, and audioFileOut stays null if the
        // stream cannot be opened.
        File audioFile = new File(audioPath);
        if (audioFile.exists()) {
            try {
                audioFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            audioFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stream left open by an earlier run is closed before it is replaced.
        if (audioFileOut != null) {
            try {
                audioFileOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            audioFileOut = null;
        }
        try {
            audioFileOut = new FileOutputStream(audioFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the start config with voice activity detection at 5000 ms before and after, buffered
     * logging and MP3 output, then applies overrides from cfg.txt when that file is present.
     */
    private OralEvalSDKFactory.StartConfig getCfg(String refWord) {
        OralEvalSDKFactory.StartConfig stcfg = new OralEvalSDKFactory.StartConfig(refWord);
        stcfg.setVadEnable(true);
        stcfg.setVadAfterMs(5000);
        stcfg.setVadBeforeMs(5000);
        stcfg.setBufferLog(true);
        // 声音录制压缩格式, true 吐出 mp3
        stcfg.setMp3Audio(true);

        // 读本地配置文件，并覆盖原先的参数设定
        InputStream cfgIs = null;
        try {
            // A missing or unreadable file, or bad JSON, lands in the catch, and the defaults set
            // above stay in effect.
            cfgIs = new FileInputStream(new File(Environment.getExternalStorageDirectory() + "/yunzhisheng/" + "cfg.txt"));
            byte[] byt = new byte[cfgIs.available()];
            cfgIs.read(byt);
            String cfgData = new String(byt);
            Log.i(TAG, "cfgData:" + cfgData);
            Gson jsonReader = new Gson();
            // Gson fills a new PresistCfg, so any key absent from the file keeps its field
            // default.
            PresistCfg localCfg = jsonReader.fromJson(cfgData, PresistCfg.class);
            if (localCfg != null) {
                // Score adjust, service type, socket timeout and mp3Audio are always applied,
                // using their defaults if the file omits them; uid and the two IPs are applied
                // only when non-empty.
                stcfg.setScoreAdjuest(localCfg.scoreAdjust);
                stcfg.setServiceType(localCfg.serviceType);
                if (!TextUtils.isEmpty(localCfg.uid)) {
                    stcfg.setUid(localCfg.uid);
                }
                if (!TextUtils.isEmpty(localCfg.onlineIp)) {
                    stcfg.setOnline_ip(localCfg.onlineIp);
                }
                if (!TextUtils.isEmpty(localCfg.hostIp)) {
                    stcfg.setHost_ip(localCfg.hostIp);
                }
                stcfg.setSocket_timeout(localCfg.socketTimeout);
                stcfg.setMp3Audio(localCfg.mp3Audio);
                Log.i(TAG, "cfg:scoreAdjust:" + localCfg.scoreAdjust);
                Log.i(TAG, "cfg:serviceType:" + localCfg.serviceType);
                Log.i(TAG, "cfg:mp3Audio:" + localCfg.mp3Audio);

                // 异步评测模式
                stcfg.setAsyncRecognize(localCfg.setAsyncRecognize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cfgIs != null) {
                    cfgIs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return stcfg;
    }

    /**
     * 配置项
     */
    public static class PresistCfg {
        /**
         * Field defaults for cfg.txt keys. They only take effect when the file exists and parses;
         * mp3Audio true matches the MP3 setting getCfg makes first.
         */
        float scoreAdjust = 1;
        String serviceType = "A";
        String uid = "";
        String onlineIp = "";
        String hostIp = "";
        // 超时时间
        int socketTimeout = 0;
        // 异步评测模式
        boolean setAsyncRecognize = false;
        boolean mp3Audio = true;
    }

    @Override
    public void stop() {
        // Base handling runs first; the SDK is told to stop only while a handle is still held.
        super.stop();
        if (oralEval != null) {
            oralEval.stop();
        }
    }

    @Override
    public void cancel() {
        // Base handling runs first; the SDK is told to cancel only while a handle is still held.
        super.cancel();
        if (oralEval != null) {
            oralEval.cancel();
        }
    }

    @Override
    public void delete() {
        // Cancels any running evaluation and, if offline init succeeded, releases the offline SDK
        // using the Context stored by init.
        super.delete();
        if (oralEval != null) {
            oralEval.cancel();
        }
        if (USE_OFFLINE_SDK_IF_FAIL_TO_SERVER) {
            OralEvalSDKFactory.cleanupOfflineSDK(context);
        }
    }

}
