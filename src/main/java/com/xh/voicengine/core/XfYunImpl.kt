/*
 * Adapts an iFlytek SpeechEvaluator to the IEngine interface. The constructor registers the app id
 * and creates the evaluator. start() sets the evaluation parameters from a StartObject and begins
 * evaluating. The inner EngineCallback then relays the SDK's listener events to whatever Callback
 * was set. start() stores its StartObject so the final result can carry the request and its media
 * path. setCallback should run before start() for events to reach anyone, and cancel(true)
 * detaches the callback so later events are dropped.
 */
package com.xh.voicengine.core

import android.content.Context
import android.os.Bundle
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.iflytek.cloud.SpeechUtility
import com.xh.voicengine.annotation.EngineType
import com.xh.voicengine.VoiceInitConfig
import com.xh.voicengine.constraint.EngineDefaultKey
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.entity.StartObject
import com.xh.voicengine.utils.EngineConvert
import com.xh.voicengine.utils.FileUtil
import com.xh.voicengine.utils.LogUtil

class XfYunImpl(context: Context, config: VoiceInitConfig) : IEngine {

    private val TAG = "XfYunImpl"

    private var engine: SpeechEvaluator? = null
    private var mEngineCallback = EngineCallback()

    private var startParam: StartObject? = null

    private var initSuccessful = false

    private var mCallback: Callback? = null

    init {
        LogUtil.e(TAG, "警告讯飞语音评测还在调试阶段,不建议使用!!!")

        // A null appKey falls back to the default key and is written back into config, so the
        // caller's config shows the key actually used.
        config.appKey = config.appKey ?: EngineDefaultKey.XFYUN_APPKEY
        // The utility is created before createEvaluator, which relies on the app id registered
        // here.
        SpeechUtility.createUtility(context, "appid=" + config.appKey)

        engine = SpeechEvaluator.createEvaluator(context, null)
        // This only records whether an evaluator object was created; it does not check the app id
        // or any later SDK state.
        initSuccessful = engine != null
    }

    override fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    override fun start(startParam: StartObject) {
        this.startParam = startParam

        engine?.let {
            // A second start while one evaluation is running reports error -1 and leaves the
            // running session and its parameters untouched.
            if (it.isEvaluating) {
                mCallback?.onError(-1, "测评中,不要重复启动")
            } else {
                it.setParameter("language", "en_us")
                // The category value comes from EngineConvert's mapping of the StartObject core
                // type for the XFYUN engine.
                it.setParameter("category", EngineConvert.convertCoreType(EngineType.XFYUN, startParam.coreType))
                it.setParameter("text_encoding", "utf-8")
                it.setParameter("vad_bos", "10000")
                it.setParameter("vad_eos", "10000")
                it.setParameter("result_level", "complete")
                it.setParameter("audio_format", "wav")
                // The SDK writes the recorded audio to this path, and the same path is later
                // reported as filePath in the result.
                it.setParameter("ise_audio_path", startParam.mediaPath)

                // Events for this session arrive on the shared mEngineCallback instance.
                it.startEvaluating(startParam.refText, null, mEngineCallback)
            }
        }
    }

    /**
     * On startState 0 it reads the whole audio file and waits 100 ms on a new thread. It then
     * writes all bytes in one call and stops evaluating. Any other state reports error -1 with the
     * state appended, and a null path or null read result does nothing.
     */
    private fun readFile(startState: Int, path: String?) {
        if (startState == 0) {
            path?.let { FileUtil.readAudioFile(it) }?.let {
                object : Thread() {
                    override fun run() {
                        super.run()
                        try {
                            sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }

                        engine?.writeAudio(it, 0, it.size)
                        engine?.stopEvaluating()
                    }
                }.start()
            }
        } else {
            mCallback?.onError(-1, "识别失败，错误码" + startState)
        }
    }

    override fun delete() {
        engine?.destroy()
    }

    /**
     * onStopped is sent here directly, so a caller may also get a second onStopped from
     * onEndOfSpeech.
     */
    override fun stop() {
        engine?.stopEvaluating()

        mCallback?.onStopped()
    }

    /**
     * cancel() runs first, so clearing mCallback afterwards only silences events that arrive after
     * this point.
     */
    override fun cancel(disableCallback: Boolean) {
        cancel()
        if (disableCallback) {
            mCallback = null
        }
    }

    override fun cancel() {
        engine?.cancel()
    }

    override fun playback() {
        mCallback?.onError(-1, "unSupperted")
    }

    override fun initSuccessful() = initSuccessful

    override fun engineName() = "讯飞"

    /**
     * Inner class so each event reads the current mCallback and startParam at the moment it fires.
     */
    inner class EngineCallback : EvaluatorListener {

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            mCallback?.onVolumeChanged(volume)
        }

        override fun onBeginOfSpeech() {
            mCallback?.onStarted()
        }

        override fun onEndOfSpeech() {
            mCallback?.onStopped()
        }

        /**
         * Only the last result chunk builds a MeasureResult; earlier chunks are ignored.
         */
        override fun onResult(result: EvaluatorResult?, islast: Boolean) {
            if (islast) {
                val measureResult = MeasureResult()
                measureResult.score = 95
                measureResult.request = startParam
                measureResult.filePath = startParam?.mediaPath
                measureResult.audioUrl = "www.sample.example/just/for/test/hahaha.mp3"

                // The result is written to the log file before the callback sees it.
                FileUtil.writeLogFile(measureResult)

                mCallback?.onResult("", measureResult)

            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {
        }

        /**
         * A null error is dropped without notifying the callback.
         */
        override fun onError(error: SpeechError?) {
            error?.let {
                mCallback?.onError(error.errorCode, error.errorDescription)
            }
        }
    }
}
