/*
 * Adapts the SingEngine speech-assessment SDK to IEngine. The constructor sets up the engine once
 * for cloud assessment with WAV output, volume reports and the built-in VAD off, and then creates
 * it. start() cancels any running task, builds the per-type start JSON, starts recording or feeds
 * a local file, and starts a countdown timer that calls stop() when it reaches zero. recordFlag is
 * shared by the timer thread, stop/cancel/delete and the inner EngineCallback: it is non-null
 * while a task runs, and each of them clears it. Each result passes through a result handler
 * cached per core type, and both the extracted detail string and the parsed result go to the
 * caller's Callback.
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
 * 先声引擎实现类
 */
class SSoundImpl(
    context: Context,
    config: VoiceInitConfig
) : IEngine {

    /**
     * 上下文环境
     */
    private var mContext: Context? = null

    private val TAG = "SSoundImpl"

    /**
     * 语音引擎核心接口
     */
    private var engine: SingEngine? = null

    /**
     * Receives the start, stop, volume, result and error events. Every use is a safe call, so
     * events are dropped silently while it is null, as they are after cancel(true) or delete()
     * until setCallback is called again.
     */
    private var mCallback: Callback? = null


    /**
     * 初始化条件
     */
    private var mConfig: VoiceInitConfig? = null

    /**
     * 录音状态标志, null 表示空闲
     */
    private var recordFlag: Any? = null

    /**
     * 初始化是否成功的标识
     */
    private var initSuccessful = false
    /**
     * 发起评测的参数
     */
    private var startParam: StartObject? = null

    /**
     * 每种评测类型的结果处理器
     */
    private val resultHandlerMap = SparseArray<IResultHandler>()

    /**
     * 评测类型
     */
    private var voiceType = 0

    /**
     * 倒计时 当到0时 应当结束录音
     */
    private var maxReocoderTime = 180

    /**
     * Listener given to the engine in init. It is nullable only so that delete() can drop this
     * reference.
     */
    private var mEngineCallback: EngineCallback? = EngineCallback()

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so startTimer replaces this instance
     * on every start. stop, cancel and delete only cancel it.
     */
    private var mTimer: Timer = Timer()

    /**
     * The null appKey/secretKey defaults are written back into the caller's config object.
     * initSuccessful stays false here and becomes true only when onReady arrives.
     */
    init {
        mConfig = config
        mContext = context
        // Inside with(it), `this` is the SingEngine, so buildInitJson, setNewCfg and createEngine
        // are engine calls; the field assignment below needs this@SSoundImpl.
        SingEngine.newInstance(context).let {
            with(it) {
                setListener(mEngineCallback)
                if (config.isDebug) {
                    switchLog(true, true)
                }
                // Forwards the audio error code with the fixed message "AudioError". It does not
                // clear recordFlag or the timer, so the countdown keeps running until stop, cancel
                // or zero.
                setAudioErrorCallback { errorCode: Int -> // 录音出现异常回调
                    LogUtil.d(TAG, "errorCode$errorCode")
                    mCallback?.onError(errorCode, "AudioError")
                }
                setAudioType(AudioTypeEnum.WAV) // 必须设置:音频文件格式
                setServerType(CoreProvideTypeEnum.CLOUD) // 必须设置:云端评测
                setServerTimeout(10L) // 云端评测:网络超时时间
                setConnectTimeout(6L) // 连接超时时间
                setLogLevel(4L) // 设置 so 库日志打印级别
                enableVolume() // 开启返回音量信息
                // With the built-in VAD off, recordings are ended by stop(), cancel(), the
                // countdown in startTimer or the engine's own callbacks.
                setOpenVad(false, null) // 关闭内置vad
                setNativeZip("resource.zip")
                // Only null is replaced by the default key; an empty string is passed through as
                // it is.
                config.appKey = if (config.appKey == null) EngineDefaultKey.SSOUND_APPKEY else
                    config.appKey
                config.secretKey = if (config.secretKey == null) EngineDefaultKey.SSOUND_SECRETKEY else
                    config.secretKey
                val paramInitJson: JSONObject = this.buildInitJson(config.appKey, config.secretKey)
                LogUtil.d(TAG, "初始化参数:$paramInitJson")
                this.setNewCfg(paramInitJson) // 初始化解析参数
                this.createEngine() // 创建引擎
                // The field is set only after createEngine, and every later method reaches the
                // engine through a safe call.
                this@SSoundImpl.engine = this
                // These values go onto MagicChangeUtil itself, not onto this instance, so
                // constructing another SSoundImpl replaces them.
                with(MagicChangeUtil) {
                    weights = config.weights
                    whiteList = config.whiteList
                }

            }
        }
    }

    /**
     * Routes through VoiceEngine.log tagged with engineName(), unlike LogUtil.d, which uses TAG.
     */
    fun logI(msg: String) {
        VoiceEngine.log(engineName(), msg)
    }

    override fun engineName(): String {
        return "先声"
    }

    override fun setCallback(callback: Callback?) {
        this.mCallback = callback
    }

    override fun initSuccessful(): Boolean {
        return initSuccessful
    }

    /**
     * A running task (recordFlag set) is cancelled first. startParam and voiceType are stored
     * before the engine calls because onResult and getResultStr read them later. If engine is
     * null, nothing starts, but these fields are still replaced.
     */
    override fun start(startParam: StartObject) {
        if (recordFlag != null) {// 有任务执行
            logI("取消上一次任务")
            cancel()
        }
        this.startParam = startParam
        voiceType = startParam.coreType
        engine?.let {
            val paramJson = buildStartJson(startParam)
            paramJson?.toString()?.let { str -> LogUtil.d(TAG, "startParam:$str") }
            // paramJson is null when buildStartJson failed; it is passed on unchanged.
            it.setStartCfg(paramJson) // 每次开启录音必须调用
            // For a local file, mediaPath is the input fed through startWithPCM; otherwise it is
            // where the recorded WAV is written. In both cases onResult later sets it as
            // result.filePath.
            if (startParam.isLocalFile) {
                it.startWithPCM(startParam.mediaPath)
            } else {
                it.setWavPath(startParam.mediaPath) // 设置录音结果 wav 文件路径
                it.start()
            }
            startTimer(startParam)
        }
    }

    /**
     * 开启计时 确保录音
     */
    private fun startTimer(startParam: StartObject) {
        // The countdown is counted in ticks of EngineContant.TIMING_PERIOD. If calc returns 60,
        // the timer calls stop() on the 60th tick.
        maxReocoderTime = MaxRecoderCalc.calc(
            EngineType.SSOUND,
            startParam.coreType, startParam.maxRecorderTime
        )
        logI("评测录音剩余时长:$maxReocoderTime")
        // A fresh token for each start marks the task as running until something sets it back to
        // null.
        recordFlag = Any()
        mTimer.cancel()
        mTimer = Timer()
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread. Once stop, cancel or an engine callback has cleared
                // recordFlag, the next tick cancels the timer instead of counting.
                if (recordFlag == null) {
                    mTimer.cancel()
                } else {
                    maxReocoderTime--
                    LogUtil.d(TAG, "评测录音剩余时长:$maxReocoderTime")
                    // The check uses <= 0 and clamps to 0. stop() then cancels this same timer
                    // from inside its own task.
                    if (maxReocoderTime <= 0) {
                        maxReocoderTime = 0
                        logI("倒计时结束，自动停止")
                        stop()
                    }
                }
            }
        }, EngineContant.TIMING_PERIOD, EngineContant.TIMING_PERIOD)
    }

    /**
     * 设定每次请求评测的参数
     */
    private fun buildStartJson(startParam: StartObject): JSONObject? {
        // Every branch sets coreType through EngineConvert. Types 1, 2, 6 and any unknown type
        // send refText; unknown types use the type-1 conversion. Type 3 sends an "lm" list, and
        // types 4 and 5 send "points" and "lm". A null list yields an empty array. Example:
        // refTextList ["a","b"] becomes lm [{"text":"a"},{"text":"b"}].
        try {
            val param = JSONObject()
            val soundType = startParam.coreType
            val refText = startParam.refText
            param.put("rank", startParam.rank)
            param.put("audioUrlScheme", "https")
            when (soundType) {
                1 -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 1))
                    param.put("refText", refText)
                }
                2 -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 2))
                    param.put("refText", refText)
                }
                3 -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 3))
                    val lmArr = JSONArray()
                    startParam.refTextList?.let { list ->
                        for (str in list) {
                            val obj = JSONObject()
                            obj.put("text", str)
                            lmArr.put(obj)
                        }
                    }
                    param.put("lm", lmArr)
                }
                4 -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 4))
                    // 关键词
                    val pointArr = JSONArray()
                    startParam.keyWords?.let { list ->
                        for (str in list) {
                            val obj = JSONObject()
                            obj.put("text", str)
                            pointArr.put(obj)
                        }
                    }
                    val lmArr = JSONArray()
                    startParam.refTextList?.let { list ->
                        for (str in list) {
                            val obj = JSONObject()
                            obj.put("text", str)
                            lmArr.put(obj)
                        }
                    }
                    param.put("points", pointArr)
                    param.put("lm", lmArr)
                }
                5 -> {
                    // Type 5 builds exactly the same request as type 4, including the converted
                    // core type 4.
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 4))
                    // 关键词
                    val pointArr = JSONArray()
                    startParam.keyWords?.let { list ->
                        for (str in list) {
                            val obj = JSONObject()
                            obj.put("text", str)
                            pointArr.put(obj)
                        }
                    }
                    val lmArr = JSONArray()
                    startParam.refTextList?.let { list ->
                        for (str in list) {
                            val obj = JSONObject()
                            obj.put("text", str)
                            lmArr.put(obj)
                        }
                    }
                    param.put("points", pointArr)
                    param.put("lm", lmArr)
                }
                6 -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 6))
                    param.put("refText", refText)
                }

                else -> {
                    param.put("coreType", EngineConvert.convertCoreType(EngineType.SSOUND, 1))
                    param.put("refText", refText)
                }

            }
            // The engine wraps the assembled parameters with the configured userId. A null engine
            // or any exception makes this method return null.
            return this.engine?.buildStartJson(mConfig?.userId, param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * engine.stop() ends recording, and the result arrives later through onResult/onEnd. The timer
     * and recordFlag are cleared at once, but the callback is kept so that those events still
     * reach the caller.
     */
    override fun stop() {
        logI("stop was called")
        engine?.stop() // 结束录音并生成评测结果
        // 额外释放定时器
        mTimer.cancel()
        recordFlag = null // 置空录音状态标志
    }

    /**
     * 取消当前评测请求
     */
    override fun cancel() {
        // Exceptions are caught and only printed, so start() can call this without throwing.
        try {
            logI("cancel was called")
            engine?.cancel() // 取消当前评测
            recordFlag = null
            // 额外释放定时器
            mTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With disableCallback true, the callback is also detached, so events still in flight from the
     * cancelled task are dropped.
     */
    override fun cancel(disableCallback: Boolean) {
        cancel()
        if (disableCallback) {
            mCallback = null
        }
    }

    override fun playback() {
        logI("playback was called")
        engine?.playback() // 开始播放录音文件
    }

    /**
     * Releases the engine and drops both callback references. Exceptions are printed and
     * swallowed.
     */
    override fun delete() {
        logI("delete was called")
        try {
            // 释放引擎
            engine?.deleteSafe()
            // 额外释放定时器
            mTimer.cancel()
            recordFlag = null
            mCallback = null
            mEngineCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps one handler per coreType, created lazily and reused for every later result of that
     * type. A null startParam gives a null handler, so onResult then reports a null result.
     */
    fun getResultHandler(startParam: StartObject?): IResultHandler? {
        if (startParam == null) {
            return null
        }
        var resultHandler = resultHandlerMap[startParam.coreType]
        if (resultHandler == null) {
            resultHandler = ResultHandlerDelegate(SSoundResultHandler(startParam.coreType))
            resultHandlerMap.put(startParam.coreType, resultHandler)
        }
        return resultHandler
    }

    /**
     * 先声引擎事件回调
     */
    inner class EngineCallback : ResultListener {

        /*
			录音停止回调接口
         */
        override fun onRecordStop() {
            // Notifies the caller and clears recordFlag; the timer stops itself on its next tick.
            logI("录音停止并写入成功（onRecordStop）")
            this@SSoundImpl.mCallback?.onStopped()
            recordFlag = null
        }

        /*
			引擎初始化完成
		 */
        override fun onReady() {
            logI("引擎初始化成功（onReady）")
            // Until this runs, initSuccessful() returns false.
            initSuccessful = true
        }

        /*
            录音中的音量回调接口
		 */
        override fun onUpdateVolume(volume: Int) {
            this@SSoundImpl.mCallback?.onVolumeChanged(volume)
        }

        /**
         * 评测结果回调
         */
        override fun onResult(resultObj: JSONObject?) {
            // A null resultObj sends no callback but still clears recordFlag. Otherwise the parsed
            // result is tagged with the request and media path, logged to file, and sent along
            // with the extracted detail string. The result may be null if parsing produced
            // nothing.
            logI("评测成功，返回结果（onResult）")
            if (resultObj != null) {
                LogUtil.d(TAG, "originData===>$resultObj")
                val resultHandler = getResultHandler(startParam)
                val result = resultHandler?.getResult(resultObj.toString())
                if (result != null) {
                    result.filePath = startParam?.mediaPath
                    result.request = startParam
                }
                FileUtil.writeLogFile(resultObj)
                mCallback?.onResult(getResultStr(resultObj.toString()), result)
            }
            recordFlag = null
        }

        /**
         * Re-parses the raw JSON and selects by voiceType from the last start, not by anything in
         * the result. A missing "result" object gives "". Types 1, 3 and 5 return the "details"
         * array, type 2 the first detail's "snt_details", type 4 the whole result, and any other
         * type "details" read as an object. An absent entry prints as "null" through Kotlin's
         * nullable toString.
         */
        private fun getResultStr(originStr: String): String {
            val jsonData = JSONObject(originStr)
            val resultObject = jsonData.optJSONObject("result") ?: return ""

            var detialObj: JSONObject? = null
            var detialArray: JSONArray?
            return when (voiceType) {
                1 -> {
                    detialArray = resultObject.optJSONArray("details")
                    detialArray.toString()
                }

                2 -> {
                    detialArray = resultObject.optJSONArray("details")
                    detialObj = detialArray?.optJSONObject(0)
                    // optString yields "" for an absent key; a missing first detail makes the safe
                    // call null, which becomes "null".
                    detialObj?.optString("snt_details").toString()
                }

                3 -> {
                    detialArray = resultObject.optJSONArray("details")
                    detialArray.toString()
                }

                4 -> {
                    resultObject.toString()
                }

                5 -> {
                    detialArray = resultObject.optJSONArray("details")
                    detialArray.toString()
                }

                else -> {
                    detialObj = resultObject.optJSONObject("details")
                    detialObj.toString()
                }

            }
        }


        /*
                    录音组件回调接口，后置超时
             */
        override fun onBackVadTimeOut() {
            // This callback and the front-VAD and length-out callbacks below only log. They leave
            // recordFlag and the timer untouched.
            logI("录音一段时间后不说话，后置超时，引擎自动调用stop()，结束录音并返回结果（onBackVadTimeOut）")
        }

        /*
                    录音组件回调接口，前置超时
             */
        override fun onFrontVadTimeOut() {
            logI("开启录音后,一直没有声音输入，前置超时（检测到没有录音）（onFrontVadTimeOut）")
        }

        /**
         * Raw audio buffers are ignored.
         */
        override fun onRecordingBuffer(byteArray: ByteArray?, size: Int) {
            // 录音数据实时回调,暂时无用
        }

        /*
                    录音组件回调接口，录音长度超出限制
             */
        override fun onRecordLengthOut() {
            logI("评测录音长度超出限制（onRecordLengthOut）")
        }

        /*
		 	录音真正开始触发的接口
		 */
        override fun onBegin() {
            logI("用户可以开始录音（onBegin）")
            // Fires when recording actually begins and is forwarded as onStarted.
            this@SSoundImpl.mCallback?.onStarted()
        }

        override fun onPlayCompeleted() {
            logI("播放录音完成（onPlayCompeleted）")
        }

        /**
         * A null body returns early without clearing recordFlag. A non-zero code is reported as an
         * error, with "unKnownError" when no message is given. Code 0 reports nothing here,
         * because the result itself arrives through onResult.
         */
        override fun onEnd(resultBody: ResultBody?) {
            logI("评测结束（onEnd）")
            if (resultBody == null) {
                return
            }
            LogUtil.d(TAG, resultBody.toString())
            if (resultBody.code != 0) {
                mCallback?.onError(resultBody.code, resultBody.message ?: "unKnownError")
            }
            recordFlag = null
        }
    }
}
