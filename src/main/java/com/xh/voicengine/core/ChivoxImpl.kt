/*
 * Wraps the native Chivox speech-assessment engine behind IEngine: the constructor builds a JSON
 * config and creates a native engine handle, and start either records from the microphone through
 * AIRecorder or feeds a local audio file on a single worker thread. During recording,
 * RecorderCallback.onStarted opens an engine session with JSON from buildStartJson, onData feeds
 * each chunk, and onStopped tells the engine to finish. EngineCallback then receives the JSON
 * answer, stops the recorder if it is still running, and passes either an error or a parsed
 * MeasureResult to the caller's IEngine.Callback. A Timer counts down the allowed recording time
 * and calls stop when it runs out, and recordFlag, shared by the timer and the callbacks, marks
 * whether a session is still active.
 */
package com.xh.voicengine.core

import android.content.Context
import android.os.Environment
import android.util.Log
import android.util.SparseArray
import com.chivox.AIEngine
import com.chivox.AIEngineHelper
import com.xh.voicengine.annotation.EngineType
import com.xh.voicengine.VoiceInitConfig
import com.xh.voicengine.constraint.EngineContant
import com.xh.voicengine.constraint.EngineDefaultKey
import com.xh.voicengine.entity.ChivoxInitParam
import com.xh.voicengine.entity.ChivoxOpenPictRequest
import com.xh.voicengine.entity.ChivoxPchaRequest
import com.xh.voicengine.entity.ChivoxPictRequest
import com.xh.voicengine.entity.ChivoxPredRequest
import com.xh.voicengine.entity.ChivoxSentenceRequest
import com.xh.voicengine.entity.ChivoxStartData
import com.xh.voicengine.entity.ChivoxWordRequest
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.entity.StartObject
import com.xh.voicengine.record.AIRecorder
import com.xh.voicengine.result.ChivoxResultHandler
import com.xh.voicengine.result.IResultHandler
import com.xh.voicengine.result.MagicChangeUtil
import com.xh.voicengine.result.ResultHandlerDelegate
import com.xh.voicengine.utils.EngineConvert
import com.xh.voicengine.utils.FileUtil
import com.xh.voicengine.utils.JsonUtil
import com.xh.voicengine.utils.LogUtil
import com.xh.voicengine.utils.MaxRecoderCalc
import java.io.File
import java.io.FileInputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Needs a Context to extract the provision resource and create the native engine; config supplies
 * the keys, debug flag, userId, weights and white list.
 */
class ChivoxImpl constructor(context: Context, private val config: VoiceInitConfig) : IEngine {

    private val TAG = "ChivoxImpl"

    /**
     * Kept so every aiengine_start call can pass a Context to the native layer.
     */
    private var mContext: Context? = null
    /**
     * Held in a field so the same instance goes to every native start; delete sets it to null.
     */
    private var mEngineCallback: EngineCallback? = EngineCallback()//引擎回调对象
    private var mRecorderCallback: RecorderCallback? = RecorderCallback()//录音回调对象
    private var mCallback: IEngine.Callback? = null//调用层的回调
    /**
     * Stays 0 when aiengine_new fails; initSuccessful reports this, and start, stop and playback
     * skip their work while it is 0.
     */
    private var engine = 0L //native引擎指针
    private var recorder: AIRecorder? = null
    /**
     * Set by start and read later by RecorderCallback.onStarted and EngineCallback, so those
     * callbacks always act on the most recent request.
     */
    private var startParam: StartObject? = null
    /**
     * Caches one result handler per coreType so repeated sessions of the same type reuse it.
     */
    private val resultHandlerMap = SparseArray<IResultHandler>()

    /**
     * One thread, so local-file assessments run one after another and off the caller's thread.
     */
    private val workerThread = Executors.newFixedThreadPool(1)

    init {
        val ctx: Context = context
        mContext = ctx
        // The !! makes construction throw if extraction returns null.
        val provision = AIEngineHelper.extractResourceOnce(context, "aiengine.provision", false)!!
        LogUtil.d(TAG, "provisionPath:$provision")

        val chivoxInitParam = ChivoxInitParam()
        // Falls back to EngineDefaultKey values when config gives no key.
        chivoxInitParam.appKey = config.appKey ?: EngineDefaultKey.CHIVOX_APPKEY
        chivoxInitParam.secretKey = config.secretKey ?: EngineDefaultKey.CHIVOX_SECRETKEY
        chivoxInitParam.provision = provision
        //云端配置
        val cloud = ChivoxInitParam.Cloud()
        cloud.enable = 1
        cloud.serverList = ""
        cloud.server = "ws://cloud.chivox.com:8080"
        cloud.connectTimeout = 20
        cloud.serverTimeout = 60
        chivoxInitParam.cloud = cloud

        val prof = ChivoxInitParam.Prof()
        // Profiling output is switched on only for debug builds of the config.
        prof.enable = if (config.isDebug) 1 else 0
        prof.output = Environment.getExternalStorageDirectory().path + "/chivox.txt"
        chivoxInitParam.prof = prof


        val cfg = with(JsonUtil) { chivoxInitParam.toJson() }
        LogUtil.d(TAG, "cfg: $cfg")
        // A failed creation is only logged, not thrown; callers must check initSuccessful.
        engine = AIEngine.aiengine_new(cfg, context)
        if (engine == 0L) LogUtil.e(TAG, "驰声引擎创建失败: $engine") else LogUtil.i(TAG, "驰声引擎创建成功: $engine")

        // The field is still null at this point, so a new AIRecorder is always created here.
        if (recorder == null) {
            recorder = AIRecorder()
        }
        LogUtil.i(TAG, "AIRecorder: $recorder")

        // Set on MagicChangeUtil itself rather than on this instance, so a later construction
        // overwrites these values.
        MagicChangeUtil.weights = config.weights
        MagicChangeUtil.whiteList = config.whiteList

    }

    /**
     * Non-null while a recording session is active; the result callback, errors, stop and cancel
     * clear it, which makes the timer cancel itself on its next tick.
     */
    private var recordFlag: Any? = null
    /**
     * Remaining ticks of the recording countdown; startTimer resets it for each session.
     */
    private var maxReocoderTime = 180
    private var mTimer = Timer()

    private fun startTimer(startParam: StartObject) {
        // MaxRecoderCalc turns the core type and requested maximum into a number of ticks of
        // EngineContant.TIMING_PERIOD.
        maxReocoderTime = MaxRecoderCalc.calc(EngineType.CHIVOX, startParam.coreType, startParam.maxRecorderTime)
        LogUtil.d(TAG, "评测录音剩余时长:$maxReocoderTime")
        recordFlag = Any()
        // A cancelled Timer cannot be scheduled again, so the previous one is cancelled and a
        // fresh Timer replaces it for each session.
        mTimer.cancel()
        val timer = Timer()
        mTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {

                // The session already ended elsewhere, so the timer stops itself without calling
                // stop.
                if (recordFlag == null) {
                    timer.cancel()
                } else {
                    // Example: if calc returns 3, the third tick brings the count to 0 and stop
                    // runs on the timer thread, which also cancels this timer.
                    maxReocoderTime--
                    LogUtil.d(TAG, "评测录音剩余时长:$maxReocoderTime")
                    if (maxReocoderTime <= 0) {
                        maxReocoderTime = 0
                        LogUtil.d(TAG, "超时自动停止")
                        stop()
                    }
                }
            }

        }, EngineContant.TIMING_PERIOD, EngineContant.TIMING_PERIOD)
    }


    /**
     * Returns null without a request; otherwise returns the cached handler for the request's
     * coreType, creating and storing a ResultHandlerDelegate on first use, so two calls with
     * coreType 1 return the same instance.
     */
    fun getResultHandler(startParam: StartObject?): IResultHandler? {
        if (startParam == null) return null

        return resultHandlerMap.get(startParam.coreType)
                ?: ResultHandlerDelegate(ChivoxResultHandler(startParam.coreType)).also {
                    resultHandlerMap.put(startParam.coreType, it)
                }
    }

    /**
     * Called by the native engine; only JSON messages are handled, and 0 is returned for every
     * message type.
     */
    inner class EngineCallback : AIEngine.aiengine_callback {
        override fun run(id: ByteArray?, type: Int, data: ByteArray?, size: Int): Int {

            when (type) {
                AIEngine.AIENGINE_MESSAGE_TYPE_JSON -> {

                    // Session token, used here only for logging.
                    val sessionId = if (id == null) null else String(id)
                    Log.d(TAG, "call back token id: $sessionId")
                    // Decodes exactly size bytes and trims leading and trailing characters up to
                    // and including the space character.
                    val content = data?.let { String(it, 0, size).trim { c -> c <= ' ' } }

                    // Stopping the recorder reports onStopped through RecorderCallback.
                    recorder?.let {
                        if (it.isRunning) {
                            it.stop()
                        }
                    }

                    content?.let {
                        LogUtil.d(TAG, "originData===>$it")
                        // Malformed JSON makes JSONObject throw, and nothing in this method
                        // catches it.
                        val jsonObject = JSONObject(it)
                        // An error is reported only when both errId and error are present; any
                        // other message is treated as an assessment result.
                        val errId = jsonObject.opt("errId") as Int?
                        val errorReason = jsonObject.opt("error") as String?
                        if (errId != null && errorReason != null) {
                            mCallback?.onError(errId, errorReason)
                        } else {
                            val resultHandler = getResultHandler(startParam)
                            // The handler parses the raw JSON, and the result is then tagged with
                            // the request and its media path so the caller can link it to the
                            // recording.
                            val measureResult: MeasureResult? = resultHandler?.getResult(it)
                            measureResult?.apply {
                                this.filePath = startParam?.mediaPath
                                this.request = startParam
                            }
                            // The raw JSON is written to the log file before the caller sees the
                            // result.
                            FileUtil.writeLogFile(it)
                            mCallback?.onResult(it, measureResult)
                        }
                    }
                    // Any JSON message ends the session as far as the countdown timer is
                    // concerned.
                    recordFlag = null
                }

            }
            return 0
        }
    }

    inner class RecorderCallback : AIRecorder.Callback {

        /**
         * Runs once the recorder has started, so the engine session opens only when audio is about
         * to arrive; a failure is reported as code -1 and ends the session.
         */
        override fun onStarted() {

            try {
                // Buffer of 64 bytes into which aiengine_start writes the session token.
                val id = ByteArray(64)
                val params = buildStartJson(startParam)
                LogUtil.d("启动参数-->$params")
                AIEngine.aiengine_start(engine, params, id, mEngineCallback, mContext)
                mCallback?.onStarted()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e("RecorderCallback", " 启动失败:${e.localizedMessage}")
                mCallback?.onError(-1, e.localizedMessage)
                recordFlag = null
            }
        }

        /**
         * Each chunk is fed to the engine before being forwarded, and the volume is computed from
         * the same bytes.
         */
        override fun onData(data: ByteArray?, size: Int) {
            AIEngine.aiengine_feed(engine, data, size)
            mCallback?.let {
                it.onData(data, size)
                it.onVolumeChanged(getVolume(data, size))
            }
        }

        /**
         * aiengine_stop asks the engine for its final result, which later arrives through
         * EngineCallback.
         */
        override fun onStopped() {
            AIEngine.aiengine_stop(engine)
            mCallback?.onStopped()
            LogUtil.d("停止录音,停止引擎,等待评测结果")

        }

        /**
         * Cancelling the native session means no result will follow for this recording.
         */
        override fun onError(code: Int, msg: String?) {
            LogUtil.e("code:$code,msg:$msg")
            AIEngine.aiengine_cancel(engine)
            mCallback?.onError(code, msg)
            recordFlag = null
        }

    }

    override fun setCallback(callback: IEngine.Callback?) {
        mCallback = callback
    }

    override fun initSuccessful() = engine != 0L

    /**
     * Stores the request first, because both the file path and the recorder callbacks read
     * startParam.
     */
    override fun start(startParam: StartObject) {
        this.startParam = startParam
        LogUtil.d(startParam.toString())
        LogUtil.d(TAG, "local mediaPath:${startParam.mediaPath}")
        if (startParam.isLocalFile) {

            // The engine check runs inside the task, so a missing engine is reported through
            // onError rather than thrown to the caller.
            workerThread.submit {
                if (engine != 0L) {
                    try {
                        FileInputStream(File(startParam.mediaPath)).use {

                            val chunk = ByteArray(64)
                            val id = chunk
                            val params = buildStartJson(startParam)
                            val result = AIEngine.aiengine_start(engine, params, id, mEngineCallback, mContext)
                            Log.d(TAG, "engine start: $result")
                            Log.d(TAG, "engine param: $params")
                            LogUtil.d(TAG, "id: $id")
                            mCallback?.onStarted()
                            // The whole file is read in one call sized by available(), and the
                            // byte count actually read is what gets fed.
                            var audioBytes = ByteArray(it.available())
                            val len = it.read(audioBytes)
                            AIEngine.aiengine_feed(engine, audioBytes, len);
                            // Stopping right after the single feed makes the engine produce its
                            // result through EngineCallback; no countdown timer is started for
                            // local files.
                            AIEngine.aiengine_stop(engine)
                            mCallback?.onStopped()

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mCallback?.onError(-1, e.localizedMessage)
                    }

                } else mCallback?.onError(-1, "测评引擎尚未初始化")
            }
        } else {
            //开启录音
            if (engine != 0L) {
                // When the engine is 0 nothing happens and no error is reported; otherwise the
                // countdown starts right after recording begins.
                recorder?.start(startParam.mediaPath, mRecorderCallback)
                //定时结束录音
                startTimer(startParam)
            }
        }
    }


    /**
     * Does nothing while the engine is 0; stopping the recorder normally leads to onStopped, which
     * stops the engine, so the engine is stopped directly only when there is no recorder.
     */
    override fun stop() {

        if (engine != 0L) {
            mTimer.cancel()
            recordFlag = null
            recorder?.stop()
            if (recorder == null) {
                AIEngine.aiengine_stop(engine)
                LogUtil.d("停止引擎,等待评测结果")
            }
        }
    }

    /**
     * Exceptions from the recorder or the native cancel are printed and swallowed, so cancel never
     * throws to the caller.
     */
    override fun cancel() {
        try {
            recorder?.stop()
            if (engine != 0L) AIEngine.aiengine_cancel(engine)
            recordFlag = null
            mTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param disableCallback 为true时取消评测后同时移除调用层回调
     */
    override fun cancel(disableCallback: Boolean) {
        // Removing the callback after cancelling means no later engine message reaches the caller.
        cancel()
        if (disableCallback) mCallback = null
    }

    /**
     * 销毁评录引擎,释放引擎资源，不能再使用引擎。正常情况应该使用cancel停止引擎
     */
    override fun delete() {
        // Only runs when an engine exists; afterwards recorder and callbacks are null and this
        // instance should not be reused.
        try {
            if (engine != 0L) {
                recorder?.stop()
                recorder = null
                AIEngine.aiengine_delete(engine)
                recordFlag = null
                mTimer.cancel()
                // After shutdown the executor accepts no new tasks, so a later start with a local
                // file would be rejected by submit.
                workerThread.shutdown()
                mCallback = null
                mEngineCallback = null
                mRecorderCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun playback() {
        if (engine != 0L) {
            recorder?.playback()
        }
    }

    /**
     * Averages the squares of the individual byte values and converts the mean to decibels with
     * 10·log10. Example: ten bytes all equal to 10 give a mean of 100 and a volume of 20; silence
     * gives 0. Since a byte squared is at most 16384, the result stays between 0 and 42.
     */
    fun getVolume(buffer: ByteArray?, length: Int): Int {
        var value = 0;
        if (buffer != null && length > 0) {
            var sum = 0.0
            for (i in 0 until length) {
                sum += buffer[i] * buffer[i]
            }
            val amplitude = sum / length
            val dbValue = if (amplitude > 0) 10 * Math.log10(amplitude) else 0.0
            value = dbValue.toInt()
            LogUtil.d("getVolume", "当前录音音量:$value,音量2:$dbValue,原始:$amplitude")
        }
        return value
    }

    /**
     * Builds the session JSON: fixed app, audio and provider settings, plus a request object
     * chosen by coreType. With a null startParam, or a coreType other than 1 to 6, no request is
     * set.
     */
    private fun buildStartJson(startParam: StartObject?): String {

        val chivoxStartData = ChivoxStartData()
        val coreProvideTypeLocal = CoreProvideTypeCloud()
        chivoxStartData.coreProvideType = coreProvideTypeLocal.value

        val app = ChivoxStartData.AppBean()
        if (config != null) {
            app.userId = config.userId
        }
        chivoxStartData.app = app

        chivoxStartData.soundIntensityEnable = 0

        // Declares 16 kHz mono 16-bit wav audio with speex compression for the engine.
        val audio = ChivoxStartData.AudioBean()
        audio.audioType = "wav"
        audio.channel = 1
        audio.sampleBytes = 2
        audio.sampleRate = 16000
        audio.compress = "speex"
        chivoxStartData.audio = audio

        if (startParam != null) {
            if (startParam.coreType == 6) {
                val request = ChivoxWordRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 6)
                request.rank = startParam.rank
                request.refText = startParam.refText
                request.userId = config.userId
                chivoxStartData.request = request
            } else if (startParam.coreType == 1) {
                val request = ChivoxSentenceRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 1)
                request.rank = startParam.rank
                request.refText = startParam.refText
                request.userId = config.userId
                val chivoxResult = ChivoxSentenceRequest.ChivoxResult()
                val details = ChivoxSentenceRequest.ChivoxResult.ChivoxDetails()
                details.raw = 1
                details.sym = 0
                chivoxResult.details = details
                request.result = chivoxResult
                chivoxStartData.request = request
            } else if (startParam.coreType == 2) {
                val request = ChivoxPredRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 2)
                // Uses a fixed rank of 100 instead of startParam.rank, and wraps the reference
                // text as the lm field.
                request.rank = 100
                request.precision = 1f
                val refText = ChivoxPredRequest.RefText()
                refText.lm = startParam.refText
                request.refText = refText
                request.userId = config.userId
                val chivoxPredClientParams = ChivoxPredRequest.ClientParams()
                chivoxPredClientParams.ext_subitem_rank4 = 0
                chivoxPredClientParams.ext_word_details = 1
                chivoxPredClientParams.ext_cur_snt = 0
                request.client_params = chivoxPredClientParams
                chivoxStartData.request = request
            } else if (startParam.coreType == 3) {
                val request = ChivoxPchaRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 3)
                request.rank = startParam.rank
                // Joins the items with '|' and drops the trailing separator. Example: ["a", "b"]
                // gives "a|b|" and then "a|b"; an empty list gives ""; a list holding one empty
                // string gives "|", which stays because its length is 1.
                val builder = StringBuilder()
                val taskIds = startParam.refTextList
                if (taskIds != null) {
                    for (taskId in taskIds) {
                        builder.append(taskId).append("|")
                    }
                }
                val length = builder.length
                if (length >= 2) {
                    builder.deleteCharAt(length - 1)
                }
                request.refText = builder.toString()
                request.userId = config.userId

                val result = ChivoxPchaRequest.Result()
                result.use_details = 1
                request.result = result

                chivoxStartData.request = request
            } else if (startParam.coreType == 4) {
                val request = ChivoxOpenPictRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 4)
                request.rank = startParam.rank
                request.precision = 1
                request.keywords = startParam.keyWords?.toTypedArray()
                val wrapper = ChivoxOpenPictRequest.RefImWrapper()
                val refText = startParam.refText
                val refTextList = startParam.refTextList
                // With no refText, each list entry becomes an answer of type 1; otherwise refText
                // is added three times, first as type 2 and then twice as type 1.
                if (refText.isNullOrEmpty() && null != refTextList && refTextList.size > 0) {
                    for (text in refTextList) {
                        val imObject = ChivoxOpenPictRequest.ImObject()
                        imObject.answer = 1
                        imObject.text = text
                        wrapper.lm.add(imObject)
                    }
                } else {
                    val objectOther = ChivoxOpenPictRequest.ImObject()
                    objectOther.answer = 2
                    objectOther.text = startParam.refText
                    wrapper.lm.add(objectOther)

                    val object1 = ChivoxOpenPictRequest.ImObject()
                    object1.answer = 1
                    object1.text = startParam.refText
                    wrapper.lm.add(object1)

                    val object2 = ChivoxOpenPictRequest.ImObject()
                    object2.answer = 1
                    object2.text = startParam.refText
                    wrapper.lm.add(object2)
                }
                request.refText = wrapper
                request.userId = config.userId

                chivoxStartData.request = request

            } else if (startParam.coreType == 5) {
                val request = ChivoxPictRequest()
                request.attachAudioUrl = 1
                request.coreType = EngineConvert.convertCoreType(EngineType.CHIVOX, 5)
                request.rank = startParam.rank

                val builder = StringBuilder()
                val taskIds = startParam.refTextList
                if (taskIds != null) {
                    for (taskId in taskIds) {
                        builder.append(taskId).append("|")
                    }
                }
                val length = builder.length
                if (length >= 2) {
                    builder.deleteCharAt(length - 1)
                }

                request.refText = builder.toString()


                // Keywords are joined with the same '|' rule as refTextList above.
                val keyWordsBuilder = StringBuilder()
                val keyWords = startParam.keyWords
                if (keyWords != null) {
                    for (s in keyWords) {
                        keyWordsBuilder.append(s).append("|")
                    }
                }
                val keyWordsLength = keyWordsBuilder.length
                if (keyWordsLength >= 2) {
                    keyWordsBuilder.deleteCharAt(keyWordsLength - 1)
                }
                request.keyWords = keyWordsBuilder.toString()
                request.userId = config.userId

                val result = ChivoxPictRequest.Result()
                result.use_details = 1
                request.result = result

                chivoxStartData.request = request

            }
        }
        // JsonUtil serializes the assembled data into the string passed to aiengine_start.
        return with(JsonUtil) { chivoxStartData.toJson() }
    }

    override fun engineName() = "驰声"
}
