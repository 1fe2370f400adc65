/*
 * Wraps the SingEngine evaluation SDK behind IEngine. The constructor configures the SDK and
 * creates it: cloud provider, WAV audio, timeouts, and keys that fall back to defaults. start
 * turns a StartObject into request JSON chosen by coreType, begins recording or scores an existing
 * file, and runs a countdown that calls stop when it expires. EngineCallback receives SDK events
 * and forwards them to the client Callback, using a result handler cached per coreType. recordFlag
 * marks an active task: start cancels the previous task when it is still set, and most end events
 * clear it.
 */
package com.xh.voicengine.core

import android.content.Context
import android.util.SparseArray
import com.constraint.AudioTypeEnum
import com.constraint.CoreProvideTypeEnum
import com.constraint.ResultBody
import com.xh.voicengine.annotation.EngineType
import com.xh.voicengine.VoiceEngine
import com.xh.voicengine.VoiceInitConfig
import com.xh.voicengine.constraint.EngineContant
import com.xh.voicengine.constraint.EngineDefaultKey
import com.xh.voicengine.entity.StartObject
import com.xh.voicengine.result.IResultHandler
import com.xh.voicengine.result.MagicChangeUtil
import com.xh.voicengine.result.ResultHandlerDelegate
import com.xh.voicengine.result.SSoundResultHandler
import com.xh.voicengine.utils.EngineConvert
import com.xh.voicengine.utils.FileUtil
import com.xh.voicengine.utils.LogUtil
import com.xh.voicengine.utils.MaxRecoderCalc
import com.xs.SingEngine
import com.xs.impl.ResultListener
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

/**
 * 先声评测引擎
 */
class SSoundProImpl(context: Context, config: VoiceInitConfig) : IEngine {
    private val TAG = "SSoundImpl"
    /**
     * Registered as the SDK listener in init. Field initializers run in declaration order before
     * the init block, so this is already non-null there.
     */
    private var mEngineCallback: EngineCallback? = EngineCallback()
    /**
     * Lazily filled by getResultHandler, keyed by coreType, so each type's handler is built once
     * and then reused.
     */
    private val resultHandlerMap = SparseArray<IResultHandler>()
    /**
     * Countdown value decremented once per timer tick. The initial 180 is always replaced by
     * MaxRecoderCalc in startTimer before counting begins.
     */
    private var maxReocoderTime = 180//最大录音时长，超出自动停止
    private var mTimer = Timer()//录音倒计时
    /**
     * Identity token for the current task, and null when idle. Each startTimer creates a fresh
     * object, so a timer task from an older run sees a different reference and cancels itself.
     */
    private var recordFlag: Any? = null//录音标记
    private var startParam: StartObject? = null
    /**
     * Copied from coreType on start. getResultStr reads it to pick which part of the result
     * reaches the client.
     */
    private var voiceType = 0//当前评测种类
    private var mConfig: VoiceInitConfig? = null//初始化参数
    private var mContext: Context? = null
    private var engine: SingEngine? = null//引擎实例
    private var mCallback: com.xh.voicengine.core.Callback? = null//回调给客户接口，不为空时才会回调给客户
    /**
     * Set only from EngineCallback.onReady, so it reads false until the SDK reports readiness.
     */
    private var initSuccessful: Boolean = false//初始化成功

    override fun setCallback(callback: com.xh.voicengine.core.Callback) {
        mCallback = callback
    }

    override fun initSuccessful(): Boolean {
        return initSuccessful
    }

    /**
     * All setters run before createEngine, so the SDK starts with this configuration.
     */
    init {
        mConfig = config
        mContext = context
        engine = SingEngine.newInstance(context)
        engine?.setListener(mEngineCallback)

        if (config.isDebug) {
            engine?.switchLog(true, true)
        }

        // Audio errors go straight to the client with the fixed message "AudioError". They do not
        // clear recordFlag or stop the timer.
        engine?.setAudioErrorCallback {
            LogUtil.d(TAG, "errorCode" + it)
            mCallback?.onError(it, "AudioError")//音频异常
        }
        //设置录音格式
        engine?.setAudioType(AudioTypeEnum.WAV)

        //设置引擎provider
        engine?.setServerType(CoreProvideTypeEnum.CLOUD)

        //设置评测超时时间
        engine?.setServerTimeout(10)
        engine?.setConnectTimeout(6)
        //设置日志的输出级别
        engine?.setLogLevel(4)
        //支持获取录音音量值回调
        engine?.enableVolume()
        //关闭Native(引擎内部)vad截头尾静音功能
        engine?.setOpenVad(false, null)
        //设置Native资源zip包名
        engine?.setNativeZip("resource.zip")
        // 初始化参数信息
        config.appKey = config.appKey ?: EngineDefaultKey.SSOUND_APPKEY
        config.secretKey = config.secretKey ?: EngineDefaultKey.SSOUND_SECRETKEY
        val initJson = engine?.buildInitJson(config.appKey, config.secretKey)
        LogUtil.d(TAG, "初始化参数:" + initJson.toString())
        engine?.setNewCfg(initJson)
        //创建引擎
        engine?.createEngine()

        //设置权重
        MagicChangeUtil.weights = config.weights
        //设置白名单
        MagicChangeUtil.whiteList = config.whiteList
    }

    fun logI(msg: String) {
        VoiceEngine.log(engineName(), msg)
    }


    /**
     * A start while a task is still flagged first cancels it, discarding that run and its timer,
     * before the new parameters are stored.
     */
    override fun start(startParam: StartObject) {
        if (recordFlag != null) {
            logI("取消上一次任务")
            cancel()
        }
        this.startParam = startParam
        voiceType = startParam.coreType
        // With no engine instance, nothing is sent and no countdown starts, although startParam
        // and voiceType are already updated.
        engine?.let {
            val startJson = buildStartJson(startParam)
            if (startJson != null) {
                val startParam: String = startJson.toString()
                if (startParam != null) {
                    LogUtil.d(TAG, "startParam:" + startParam)
                }
            }
            //设置录音参数
            it.setStartCfg(startJson)
            // A local file is scored from mediaPath. Otherwise mediaPath is where the new
            // recording is written.
            if (startParam.isLocalFile()) {
                it.startWithPCM(startParam.mediaPath)
            } else {
                //设置wav路径
                it.setWavPath(startParam.mediaPath)
                it.start()
            }
            // The countdown also runs for local-file scoring, so a long file can be stopped by it.
            startTimer(startParam)
        }
    }

    private fun startTimer(startParam: StartObject) {
        // The engine type matches the one passed to EngineConvert.convertCoreType when the
        // request is built.
        maxReocoderTime = MaxRecoderCalc.calc(EngineType.SSOUND_PRO, startParam.coreType, startParam.maxRecorderTime)
        logI("评测录音剩余时长:" + maxReocoderTime)
        val flag = Any()
        recordFlag = flag
        // A new Timer per run. If an event clears recordFlag without cancelling, the old timer
        // keeps going until its next tick sees the mismatch and cancels itself.
        val timer = Timer()
        mTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (recordFlag !== flag) {
                    timer.cancel()
                } else {
                    // Pre-decrement: if calc returns 3, the ticks log 2, 1, 0, and the third tick
                    // calls stop on the timer thread. stop cancels mTimer, which is this timer.
                    LogUtil.d(TAG, "评测录音剩余时长:" + --maxReocoderTime)
                    if (maxReocoderTime <= 0) {
                        //倒计时结束，停止录音
                        maxReocoderTime = 0
                        logI("倒计时结束，自动停止")
                        stop()
                    }
                }
            }
        }, EngineContant.TIMING_PERIOD, EngineContant.TIMING_PERIOD)
    }

    /**
     * Every request carries rank and audioUrlScheme "https". Example: coreType 3 with refTextList
     * ["a","b"] yields "lm": [{"text":"a"},{"text":"b"}]. A null list gives an empty array.
     */
    private fun buildStartJson(startParam: StartObject): JSONObject? {
        try {
            val json = JSONObject()
            val coreType = startParam.coreType//评测种类
            val refText = startParam.refText//参考文本
            json.put("rank", startParam.rank)//评测分制
            json.put("audioUrlScheme", "https")

            when (coreType) {
                1 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 1))
                    json.put("refText", refText)
                }
                2 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 2))
                    json.put("refText", refText)
                }
                3 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 3))
                    val lmArr = JSONArray()
                    var textObj: JSONObject
                    for (item in startParam.refTextList ?: ArrayList()) {
                        textObj = JSONObject()
                        textObj.put("text", item)
                        lmArr.put(textObj)
                    }
                    json.put("lm", lmArr)
                }
                // Type 4 sends keyWords as "points" and refTextList as "lm", each wrapped as
                // {"text": item}.
                4 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 4))
                    val pointArr = JSONArray()
                    var textObj: JSONObject
                    for (item in startParam.keyWords ?: ArrayList()) {
                        textObj = JSONObject()
                        textObj.put("text", item)
                        pointArr.put(textObj)
                    }
                    val lmArr = JSONArray()
                    for (item in startParam.refTextList ?: ArrayList()) {
                        textObj = JSONObject()
                        textObj.put("text", item)
                        lmArr.put(textObj)
                    }
                    json.put("points", pointArr)
                    json.put("lm", lmArr)

                }
                // Type 5 sends the same request as type 4, including the converted core type for
                // 4. The two differ only in how getResultStr extracts the result.
                5 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 4))
                    val pointArr = JSONArray()
                    var textObj: JSONObject
                    for (item in startParam.keyWords ?: ArrayList()) {
                        textObj = JSONObject()
                        textObj.put("text", item)
                        pointArr.put(textObj)
                    }
                    val lmArr = JSONArray()
                    for (item in startParam.refTextList ?: ArrayList()) {
                        textObj = JSONObject()
                        textObj.put("text", item)
                        lmArr.put(textObj)
                    }
                    json.put("points", pointArr)
                    json.put("lm", lmArr)
                }
                6 -> {
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 6))
                    json.put("refText", refText)
                }
                else -> {//未知类型
                    json.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND_PRO, 1))
                    json.put("refText", refText)
                }
            }
            // The SDK combines userId with the local json into the final start configuration. A
            // null engine yields null.
            return engine?.buildStartJson(mConfig?.userId, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Asks the SDK to finish the recording and score it. The result then arrives through
     * EngineCallback.
     */
    override fun stop() {
        logI("stop was called")
        engine?.stop()
        recordFlag = null
        mTimer.cancel()
    }

    /**
     * Discards the current run. Exceptions from the SDK are printed and not rethrown.
     */
    override fun cancel() {
        try {
            logI("cancel was called")
            engine?.cancel()
            recordFlag = null
            mTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dropping mCallback after cancelling means later events, including any onEnd from this
     * cancel, reach no client until setCallback is called again.
     */
    override fun cancel(disableCallback: Boolean) {
        cancel()
        if (disableCallback) mCallback = null
    }

    override fun playback() {
        logI("playback was called")
        engine?.playback()
    }

    /**
     * Releases the SDK and clears the client callback. The timer is cancelled so no stop call
     * follows.
     */
    override fun delete() {
        logI("delete was called")
        try {
            engine?.deleteSafe()
            mTimer.cancel()
            recordFlag = null
            mCallback = null
            mEngineCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null request gives null. Otherwise it returns the cached handler for coreType, first
     * creating a ResultHandlerDelegate around SSoundResultHandler when none exists.
     */
    fun getResultHandler(startObject: StartObject?): IResultHandler? {
        var iResultHandler: IResultHandler? = null
        if (startObject == null) return iResultHandler
        iResultHandler = resultHandlerMap.get(startObject.coreType)
        if (iResultHandler == null) {
            iResultHandler = ResultHandlerDelegate(
                SSoundResultHandler(startObject.coreType))
            resultHandlerMap.put(startObject.coreType, iResultHandler)
        }
        return iResultHandler
    }

    override fun engineName(): String {
        return "先声"
    }

    /**
     * Inner class, so every event reads and writes the outer engine's fields: mCallback,
     * recordFlag, startParam and voiceType.
     */
    inner class EngineCallback : ResultListener {
        //录音停止并写入成功（onRecordStop）
        override fun onRecordStop() {
            logI("录音停止并写入成功（onRecordStop）")
            mCallback?.onStopped()
            recordFlag = null
        }

        override fun onReady() {
            logI("引擎初始化成功（onReady）")
            //初始化成功
            initSuccessful = true
        }

        override fun onUpdateVolume(volume: Int) {
            //录音音量回调
            mCallback?.onVolumeChanged(volume)
        }

        override fun onBegin() {
            //用户可以开始录音（onBegin）
            logI("用户可以开始录音（onBegin）")
            mCallback?.onStarted()
        }

        /**
         * Result handling uses whatever startParam holds when this event arrives.
         */
        override fun onResult(result: JSONObject?) {
            //评分成功返回结果（onResult）
            logI("评测成功，返回结果（onResult）")
            if (result != null) {
                //在控制台中输出日志, 以查看返回结果的具体内容
                LogUtil.d(TAG, "originData===>" + result)

                // The raw JSON string is parsed by the coreType's handler. The media path and
                // request are attached so the client gets them with the extracted string.
                val resultHandler = getResultHandler(startParam)
                var measureResult = resultHandler?.getResult(result.toString())
                measureResult?.filePath = startParam?.mediaPath
                measureResult?.request = startParam
                if (measureResult != null) {
                    measureResult?.request = startParam
                }
                //写入日志
                FileUtil.writeLogFile(result)
                //回调
                mCallback?.onResult(getResultStr(result.toString()), measureResult)

            }
            // Cleared even when the result is null, ending the task.
            recordFlag = null
        }

        /**
         * Returns "" when there is no "result" object. Types 1, 3 and 5 give the "details" array,
         * 2 gives snt_details of the first detail, 4 gives the whole result, and others, type 6
         * included, give "details" read as an object. A missing field becomes the text "null"
         * through the nullable toString.
         */
        private fun getResultStr(originStr: String): String {
            val json = JSONObject(originStr).optJSONObject("result") ?: return ""
            val data : String? = when (voiceType) {
                1 -> {
                    json.optJSONArray("details")?.toString()
                }
                2 -> {
                    json.optJSONArray("details")?.optJSONObject(0)?.optString("snt_details")?.toString()
                }
                3 -> {
                    json.optJSONArray("details")?.toString()
                }
                4 -> {
                    json.toString()
                }
                5 -> {
                    json.optJSONArray("details")?.toString()
                }
                else -> {
                    json.optJSONObject("details")?.toString()
                }
            }
            return data.toString()
        }

        override fun onBackVadTimeOut() {
            //录音一段时间后不说话，后置超时，引擎自动调用stop()，结束录音并返回结果（onBackVadTimeOut）
            logI("录音一段时间后不说话，后置超时，引擎自动调用stop()，结束录音并返回结果（onBackVadTimeOut）")
        }

        override fun onFrontVadTimeOut() {
            //开启录音后,一直没有声音输入，前置超时（检测到没有录音）（onFrontVadTimeOut）
            logI("开启录音后,一直没有声音输入，前置超时（检测到没有录音）（onFrontVadTimeOut）")
        }

        override fun onRecordLengthOut() {
            //评测录音长度超出限制（onRecordLengthOut）
            logI("评测录音长度超出限制（onRecordLengthOut）")
        }

        //播放录音完成
        override fun onPlayCompeleted() {
            logI("播放录音完成（onPlayCompeleted）")
        }

        //评测结束，返回错误码和描述（onEnd）
        override fun onEnd(resultBody: ResultBody?) {
            logI("评测结束（onEnd）")
            resultBody ?: return
            LogUtil.d(TAG, resultBody.toString())
            if (resultBody.code != 0) {
                mCallback?.onError(resultBody.code, resultBody.message ?: "unKnownError")
            }
            recordFlag = null
        }

        /**
         * PCM buffers are received but not used.
         */
        override fun onRecordingBuffer(byteArray: ByteArray?, size: Int) {
            //录音中返回的pcm音频数据
        }
    }
}
