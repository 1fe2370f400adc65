/*
 * Wraps one Tencent oral-evaluation SDK instance behind IEngine. start turns a StartObject into a
 * TAIOralEvaluationParam, attaches a fresh EngineCallback, starts recording and arms a
 * CountDownTimer whose finish calls stop. The reference text is cleaned, then either mapped
 * through the phonetic tables into pron markup (eval mode 7) or given an eval mode chosen by
 * coreType and word count. EngineCallback stops the timer and reports either an error or a
 * MeasureResult built by handleScore and handleWords. A session counts as busy while
 * oral.isRecording is true or mCountDownTimer is non-null, and start refuses to overlap such a
 * session.
 */
package com.xh.voicengine.core

import android.content.Context
import android.os.CountDownTimer

import com.tencent.taisdk.TAIError
import com.tencent.taisdk.TAIOralEvaluation
import com.tencent.taisdk.TAIOralEvaluationData
import com.tencent.taisdk.TAIOralEvaluationListener
import com.tencent.taisdk.TAIOralEvaluationParam
import com.tencent.taisdk.TAIOralEvaluationRet
import com.tencent.taisdk.TAIRecorderParam
import com.xh.voicengine.VoiceEngine
import com.xh.voicengine.VoiceInitConfig
import com.xh.voicengine.constraint.EngineContant
import com.xh.voicengine.constraint.EngineDefaultKey
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.entity.StartObject
import com.xh.voicengine.result.MagicChangeUtil
import com.xh.voicengine.utils.FileUtil
import com.xh.voicengine.utils.JsonUtil
import com.xh.voicengine.utils.LogUtil
import com.xh.voicengine.utils.MaxRecoderCalc
import java.util.UUID

class TAIImpl(private val context: Context, private val config: VoiceInitConfig) : IEngine {

    /**
     * Kept within 1.0..4.0 by init, so a configured 5.0 becomes 4.0 and 0.5 becomes 1.0; a null
     * config value leaves 1.0. buildStartJson copies it onto each request.
     */
    private var scoreCoeff = 1.0

    init {
        // These assignments go to shared MagicChangeUtil state, so the most recently constructed
        // TAIImpl decides the weights and white list for every user of it.
        MagicChangeUtil.weights = config.weights
        MagicChangeUtil.whiteList = config.whiteList
        config.scoreCoeff?.let { scoreCoeff = it.coerceAtLeast(1.0).coerceAtMost(4.0) }
    }

    internal val TAG = TAIImpl::class.java.simpleName

    private var mCallback: Callback? = null
    /**
     * One SDK object serves every session; its isRecording flag is part of the busy check in
     * start, stop and cancel.
     */
    internal val oral = TAIOralEvaluation()

    private var initSuccessful: Boolean = true

    fun logI(msg: String) {
        VoiceEngine.log(engineName(), msg)
    }

    override fun setCallback(callback: Callback) {
        this.mCallback = callback
    }

    override fun initSuccessful(): Boolean {
        return initSuccessful
    }

    /**
     * Replaced on each start and read when the final result arrives, so MeasureResult.request
     * refers to the session that produced it.
     */
    internal var startParam: StartObject? = null

    private var voiceType = 0

    override fun start(startParam: StartObject) {
        // Either flag means an earlier session is live: it is cancelled, which detaches its
        // listener, and the caller gets onError(-1) and must call start again.
        if (oral.isRecording || isCountDown()) {
            logI("取消上一次任务，重复评测，已自动取消，请重试")
            cancel()
            mCallback?.onError(-1, "重复评测，已自动取消，请重试")
            return
        }
        this.startParam = startParam
        voiceType = startParam.coreType

        val param = TAIOralEvaluationParam()

        buildStartJson(startParam, param)

        // A new listener per session holds this param, so the result's filePath comes from this
        // request's audioPath.
        oral.setListener(EngineCallback(param))

        val recorderParam = TAIRecorderParam()
        recorderParam.fragSize = 1024
        oral.setRecorderParam(recorderParam)
        oral.startRecordAndEvaluation(param);
        // onStarted fires as soon as the SDK call returns, before any listener callback.
        mCallback?.onStarted()
        startTimer(startParam)
    }

    private fun startTimer(startParam: StartObject) {
        // The returned value is treated as seconds: it is logged with an "s" suffix and multiplied
        // by 1000 for the timer.
        val maxSeconds = MaxRecoderCalc.calc(1, startParam.coreType, startParam.maxRecorderTime)
        logI("评测录音剩余时长:${maxSeconds}s")
        startCountDownTimer(maxSeconds * 1000L)
    }


    //region 倒计时
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Non-null from startCountDownTimer until cancelCountDown runs, so it also marks a session in
     * progress.
     */
    private fun isCountDown(): Boolean {
        return mCountDownTimer != null
    }

    private fun cancelCountDown() {
        // Nulling the field after cancelling is what turns isCountDown back to false.
        mCountDownTimer?.run {
            cancel()
            mCountDownTimer = null
        }
    }

    private fun startCountDownTimer(millisInFuture: Long, countDownInterval: Long = EngineContant.TIMING_PERIOD) {
        // Ensures at most one timer is ever held.
        cancelCountDown()
        mCountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.d(TAG, "评测录音剩余时长(${Thread.currentThread().name}):${millisUntilFinished / 1000}s")
            }

            override fun onFinish() {
                logI("倒计时结束，自动停止")
                // stop clears the field, ends SDK recording so the final result arrives through
                // EngineCallback, and reports onStopped.
                stop()
            }
        }.also { it.start() }
    }
    //endregion 倒计时

    //region 设置相关

    private val punctuationPattern =
        "[)(\\[\\]\uff5e\ufe5c\ufe5a\uff07\uff1d\uff0b\u2033\u3005\u00b0\u02c7\u3015\uff06\ue78f\u2500\u2103\ufe69\uff02`\u3011\ufe59\ue792/\u3016\u2019\ufe68=\ufe63\ufe5f\u2032\u201d\uff0a\u300e\ue78d#\u300f%\u2016\u3014\uffe5:\u00a8\u3008\u2014\uff0d\u300c\u3009\u300d\uff03*\u3017( \u3003\uff1e+\ufe5d\u3010\u2018\u201c\u00b7^.&\ufe66\u2026\uff04\ufe64\ufe5e\uff05\ue790\ue793<>\uff08\uff09~_\u2014\u2014\\-\$\"\ufe6a\ufe65\ufe62\ufe61\ufe60\ufe51\ue791\ue78e\ufe5b\u02c9\uff1c\uff0f'\u3001\u3002\uff1f\uff01\uff0c\uff1b\uff1a?!,;\ufe50\ufe52\ufe54\ufe55\ufe56\ufe57\uff0e\u300b\u300a]"
    /**
     * Looked up only by whole-text equality, so a refText of exactly "ə" or "/ə/" becomes "ah",
     * while "ə x" is passed on unchanged. The map is rebuilt on every call.
     */
    private fun getReplaceMaps(): Map<String, String> {
        val map = HashMap<String, String>()
        map["ɪ"] = "ih"
        map["ə"] = "ah"
        map["\u04d9"] = "ah"
        map["ɒ"] = "ao"
        map["ʊ"] = "uh"
        map["ʌ"] = "ah"
        map["e"] = "eh"
        map["æ"] = "ae"
        map["ɜː"] = "er"
        map["ɜ:"] = "er"
        map["ɚ"] = "er"
        map["ɔː"] = "ao"
        map["ɔ:"] = "ao"
        map["eɪ"] = "ey"
        map["\u04d9ɪ"] = "ey"
        map["əɪ"] = "ey"
        map["aɪ"] = "ay"
        map["ɔɪ"] = "oy"
        map["aʊ"] = "aw"
        map["\u04d9ʊ"] = "ow"
        map["əʊ"] = "ow"
        map["oʊ"] = "ow"

        map["/ɪ/"] = "ih"
        map["/ə/"] = "ah"
        map["/\u04d9/"] = "ah"
        map["/ɒ/"] = "ao"
        map["/ʊ/"] = "uh"
        map["/ʌ/"] = "ah"
        map["/e/"] = "eh"
        map["/æ/"] = "ae"
        map["/ɜː/"] = "er"
        map["/ɜ:/"] = "er"
        map["/ɚ/"] = "er"
        map["/ɔː/"] = "ao"
        map["/ɔ:/"] = "ao"
        map["/eɪ/"] = "ey"
        map["/\u04d9ɪ/"] = "ey"
        map["/əɪ/"] = "ey"
        map["/aɪ/"] = "ay"
        map["/ɔɪ/"] = "oy"
        map["/aʊ/"] = "aw"
        map["/\u04d9ʊ/"] = "ow"
        map["/əʊ/"] = "ow"
        map["/oʊ/"] = "ow"
        return map
    }

    /**
     * Entries produce the SDK's pron markup; any hit in bindEvalMode overrides refText and forces
     * eval mode 7.
     */
    private fun getMaps(): Map<String, String> {
        val map = HashMap<String, String>()
        map["ɪə"] = "a{::pron{ih,r}}"
        map["ʊə"] = "a{::pron{uh,r}}"
        map["ʊ\u04d9"] = "a{::pron{uh,r}}"
        map["eə"] = "a{::pron{eh,r}}"
        map["ɛ\u04d9"] = "a{::pron{eh,r}}"
        map["ɛə"] = "a{::pron{eh,r}}"
        map["iː"] = "a{::pron{iy}}"
        map["uː"] = "a{::pron{uw}}"
        map["ɑː"] = "a{::pron{aa}}"
        map["i:"] = "a{::pron{iy}}"
        map["u:"] = "a{::pron{uw}}"
        map["ɑ:"] = "a{::pron{aa}}"
        map["p"] = "a{::pron{p}}"
        map["b"] = "a{::pron{b}}"
        map["t"] = "a{::pron{t}}"
        map["d"] = "a{::pron{d}}"
        map["k"] = "a{::pron{k}}"
        map["g"] = "a{::pron{g}}"
        map["f"] = "a{::pron{f}}"
        map["v"] = "a{::pron{v}}"
        map["s"] = "a{::pron{s}}"
        map["z"] = "a{::pron{z}}"
        map["h"] = "a{::pron{hh}}"
        map["m"] = "a{::pron{m}}"
        map["n"] = "a{::pron{n}}"
        map["l"] = "a{::pron{l}}"
        map["j"] = "a{::pron{y}}"
        map["w"] = "a{::pron{w}}"
        map["r"] = "a{::pron{r}}"
        map["θ"] = "a{::pron{th}}"
        map["ð"] = "a{::pron{dh}}"
        map["ʃ"] = "a{::pron{sh}}"
        map["ʒ"] = "a{::pron{zh}}"
        map["tʃ"] = "a{::pron{ch}}"
        map["dʒ"] = "a{::pron{jh}}"
        map["ŋ"] = "a{::pron{ng}}"

        map["/ɪə/"] = "a{::pron{ih,r}}"
        map["/ʊə/"] = "a{::pron{uh,r}}"
        map["/ʊ\u04d9/"] = "a{::pron{uh,r}}"
        map["/eə/"] = "a{::pron{eh,r}}"
        map["/ɛ\u04d9/"] = "a{::pron{eh,r}}"
        map["/ɛə/"] = "a{::pron{eh,r}}"
        map["/iː/"] = "a{::pron{iy}}"
        map["/uː/"] = "a{::pron{uw}}"
        map["/ɑː/"] = "a{::pron{aa}}"
        map["/i:/"] = "a{::pron{iy}}"
        map["/u:/"] = "a{::pron{uw}}"
        map["/ɑ:/"] = "a{::pron{aa}}"
        map["/p/"] = "a{::pron{p}}"
        map["/b/"] = "a{::pron{b}}"
        map["/t/"] = "a{::pron{t}}"
        map["/d/"] = "a{::pron{d}}"
        map["/k/"] = "a{::pron{k}}"
        map["/g/"] = "a{::pron{g}}"
        map["/f/"] = "a{::pron{f}}"
        map["/v/"] = "a{::pron{v}}"
        map["/s/"] = "a{::pron{s}}"
        map["/z/"] = "a{::pron{z}}"
        map["/h/"] = "a{::pron{hh}}"
        map["/m/"] = "a{::pron{m}}"
        map["/n/"] = "a{::pron{n}}"
        map["/l/"] = "a{::pron{l}}"
        map["/j/"] = "a{::pron{y}}"
        map["/w/"] = "a{::pron{w}}"
        map["/r/"] = "a{::pron{r}}"
        map["/θ/"] = "a{::pron{th}}"
        map["/ð/"] = "a{::pron{dh}}"
        map["/ʃ/"] = "a{::pron{sh}}"
        map["/ʒ/"] = "a{::pron{zh}}"
        map["/tʃ/"] = "a{::pron{ch}}"
        map["/dʒ/"] = "a{::pron{jh}}"
        map["/ŋ/"] = "a{::pron{ng}}"
        return map
    }

    //endregion 设置相关

    private fun getEvalModeByWord(size: Int, minModel: Int): Int {
        logI("bindEvalMode:getEvalModeByWordSize=$size,minModel=$minModel")
        // Examples: size 1 gives 0; size 10 with minModel 1 gives 1; size 10 with minModel 2 gives
        // 2; size 16 gives 2 whatever minModel is. Size 0 also gives 0.
        return if (size <= 1) 0 else if (size <= 15 && minModel <= 1) 1 else 2
    }

    // 把标点替换为空格后按空白切分计数
    private fun getWordSize(word: String): Int {
        logI("字数获取->转换之前的文本：$word")
        val trimmed = word.trim()
        if (trimmed.isEmpty()) {
            logI("字数获取->字数为空")
            return 0
        }
        // Every character in punctuationPattern becomes a space. For example, "Hello, world!"
        // becomes "Hello  world " and counts as 2 words.
        val replaced = Regex(punctuationPattern).replace(trimmed, " ")
        logI("字数获取->转换之后的文本：$replaced")
        // Filtering empty tokens drops the empty piece split produces for leading whitespace.
        return Regex("\\s+").split(replaced, 0).count { it.isNotEmpty() }
    }

    private fun bindEvalMode(startParam: StartObject, param: TAIOralEvaluationParam) {
        val coretype = startParam.coreType
        val originText = startParam.refText
        logI("bindEvalMode: originText=[${originText}], charCodes=${originText.toList().map { it.code }}")
        // The cleaned text is what both phonetic tables are matched against, so these
        // substitutions let variant characters such as the IPA script g or the full-width slash
        // hit the same keys.
        val text = originText
            .trim()
            .replace("ü", "u")
            .replace("ɡ", "g")
            .replace("\u04d9", "ə") // 西里尔字母 ә 替换为国际音标 ə
            .replace("／", "/")
        logI("bindEvalMode:请求的评测文本=$text")
        val replaceMaps = getReplaceMaps()
        when (coretype) {
            1 -> {
                param.evalMode = getEvalModeByWord(getWordSize(text), 1)
                // Exact key match only; otherwise the cleaned text is sent as-is.
                param.refText = if (replaceMaps.containsKey(text)) replaceMaps[text] else text
            }
            2, 8 -> {
                param.evalMode = 2
                param.refText = if (replaceMaps.containsKey(text)) replaceMaps[text] else text
            }
            3 -> {
                param.evalMode = 6
                // The alternatives are joined with "|". A null refTextList leaves refText null.
                param.refText = startParam.refTextList?.joinToString("|")
            }
            4, 5 -> {
                param.evalMode = 2
                param.refText = startParam.refTextList?.joinToString("|")
                // Keywords are joined the same way; handleScore later penalises entries of
                // keywordHits that are 0.
                param.keyword = startParam.keyWords?.joinToString("|")
            }
            6 -> {
                param.evalMode = getEvalModeByWord(getWordSize(text), 0)
                param.refText = if (replaceMaps.containsKey(text)) replaceMaps[text] else text
            }
            else -> {
                param.evalMode = getEvalModeByWord(getWordSize(text), 2)
                param.refText = if (replaceMaps.containsKey(text)) replaceMaps[text] else text
            }
        }

        val textMaps = getMaps()
        // This lookup uses the cleaned refText for every coreType, so a hit here also replaces the
        // joined list text set for coreType 3, 4 and 5.
        var value = textMaps[text]
        if (value == null) {
            // 模糊匹配尝试：对空格、斜杠、冒号、撇号等归一化后再比较
            val normalizedInput = normalizeForMatch(text)
            // Example: "/ i ː /" normalizes to "i:", which equals the normalized key "iː" and
            // yields "a{::pron{iy}}". Keys that normalize alike carry the same value, so hash
            // iteration order does not change the result.
            for ((key, v) in textMaps) {
                if (normalizeForMatch(key) == normalizedInput) {
                    value = v
                    logI("bindEvalMode: 模糊匹配成功! 输入=[$text] 匹配到Key=[$key]")
                    break
                }
            }
        }
        if (value != null) {
            param.refText = value
            param.evalMode = 7
        }
        logI("bindEvalMode:请求的评测模式=$coretype,对应的智聆评测模式=${param.evalMode}")
    }

    /**
     * Removes all whitespace and slashes and unifies g, ə, colon and apostrophe forms, so "/ɑː/",
     * "ɑ:" and "/ ɑ : /" all become "ɑ:".
     */
    private fun normalizeForMatch(input: String): String {
        return input.trim()
            .replace("\\s+".toRegex(), "") // 移除空格
            .replace("/", "").replace("／", "") // 移除斜杠
            .replace("ɡ", "g") // 统一g
            .replace("\u04d9", "ə") // 统一ə
            .replace("ː", ":").replace("：", ":") // 统一冒号
            .replace("ˈ", "'").replace("’", "'") // 统一撇号
    }

    private fun buildStartJson(startParam: StartObject, param: TAIOralEvaluationParam) {
        param.context = context
        // A fresh random id per request, so no two sessions share one.
        param.sessionId = UUID.randomUUID().toString()
        // Null or empty config values fall back to the EngineDefaultKey ones, one field at a time.
        param.appId = if (config.appId.isNullOrEmpty()) EngineDefaultKey.TAI_APPID else config.appId
        param.secretId = if (config.appKey.isNullOrEmpty()) EngineDefaultKey.TAI_APPKEY else config.appKey
        param.secretKey = if (config.secretKey.isNullOrEmpty()) EngineDefaultKey.TAI_SECRETKEY else config.secretKey
        bindEvalMode(startParam, param)

        // audioPath is set from mediaPath only when isLocalFile is false. Otherwise it keeps
        // whatever value the SDK param starts with, and that value also becomes
        // MeasureResult.filePath.
        if (!startParam.isLocalFile) {
            param.audioPath = startParam.mediaPath
        }

        param.scoreCoeff = scoreCoeff
        // A 15 timeout and no retries, so one failed request goes straight to onEvaluationError.
        param.timeout = 15
        param.retryTimes = 0
    }

    override fun stop() {
        logI("stop was called")
        cancelCountDown()
        // The listener stays attached, so the final result or error still arrives. onStopped is
        // reported here and again by the listener, so callers can see it twice.
        if (oral.isRecording) oral.stopRecordAndEvaluation()
        mCallback?.onStopped()
    }

    override fun cancel() {
        try {
            logI("cancel was called")
            cancelCountDown()
            if (oral.isRecording) {
                // Detaching the listener first means a cancelled session sends no result, error or
                // onStopped to mCallback. Exceptions from the SDK are printed and swallowed.
                oral.setListener(null)
                oral.stopRecordAndEvaluation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancel(disableCallback: Boolean) {
        cancel()
        // After this, later sessions report nothing until setCallback is called again.
        if (disableCallback) mCallback = null
    }

    override fun playback() {
        logI("playback was called 暂不支持")
    }

    override fun delete() {
        logI("delete was called")
        try {
            // cancel already clears the timer; dropping mCallback afterwards silences every later
            // callback.
            cancel()
            cancelCountDown()
            mCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps only words whose matchTag is 0, 2 or 3. Each entry gets the text before the first "_"
     * of referenceWord (for example "hello_1" gives "hello"), or word.word when that is null or
     * empty. Its score is pronAccuracy truncated to Int and raised to at least 0.
     */
    private fun handleWords(result: TAIOralEvaluationRet): MutableList<MeasureResult.MeasureWord> {
        val list = mutableListOf<MeasureResult.MeasureWord>()
        result.words?.forEach { word ->
            // 只保留 matchTag 为 0、2、3 的词
            if (word.matchTag == 0 || word.matchTag == 2 || word.matchTag == 3) {
                // region reference word
                var referenceWord = runCatching { word.referenceWord.split("_")[0] }.getOrNull()
                    .let { if (it.isNullOrEmpty()) word.word else it }
                // 跳过与上一个词相同的 o'clock
                var last = list.lastOrNull()
                // Example: reference words "seven" and "o'clock" both mapping to "seven" produce
                // one "seven" entry, not two.
                if (word.word == "o'clock" && last != null && referenceWord == last.word) return@forEach
                // endregion
                list.add(
                    MeasureResult.MeasureWord(
                        referenceWord,
                        word.pronAccuracy.toInt().coerceAtLeast(0)
                    )
                )
            }
        }
        return list
    }

    private fun handleScore(ret: TAIOralEvaluationRet): Int {
        // toInt truncates, so a suggestedScore of 87.9 becomes 87.
        val score = ret.suggestedScore.toInt()
        val missCount = ret.keywordHits?.count { it == 0 } ?: 0
        // Each missed keyword costs 2 points, capped at 10. Example: 87 with 3 misses gives 81;
        // with 7 misses the cost is capped at 10, giving 77. The result is then kept within
        // 0..100.
        return (score - (missCount * 2).coerceAtMost(10)).coerceAtLeast(0).coerceAtMost(100)
    }

    inner class EngineCallback(val param: TAIOralEvaluationParam) : TAIOralEvaluationListener {
        override fun onEvaluationData(data: TAIOralEvaluationData, result: TAIOralEvaluationRet) {

        }

        override fun onEvaluationError(data: TAIOralEvaluationData, error: TAIError) {
            // Ends the session state first so a new start is not refused, then reports the error
            // with "unKnownError" when desc is null.
            cancelCountDown()
            mCallback?.onStopped()
            logI("评测失败，onEvaluationError（code:${error.code},desc:${error.desc},requestId:${error.requestId}）")
            mCallback?.onError(error.code, error.desc ?: "unKnownError")
        }

        override fun onFinalEvaluationData(data: TAIOralEvaluationData, result: TAIOralEvaluationRet) {
            cancelCountDown()
            mCallback?.onStopped()
            // A final result without words is reported as error 5 after onStopped; no
            // MeasureResult is built.
            if (result.words.isNullOrEmpty()) {
                logI("评测失败，onEvaluationError（code:5,desc:音频文件有问题,requestId:${result.requestId}）")
                mCallback?.onError(5, "音频文件有问题")
                return
            }
            // Phoneme details are cleared in place before serialization, so the log line, the
            // written log file and the JSON given to onResult all lack them.
            result.words.forEach {
                // 清空音素详情
                it.phoneInfos = null
            }
            logI("评测成功，onFinalEvaluationData（${with(JsonUtil) { result.toJson() }}）")
            val resultObj = MeasureResult()
            resultObj.score = handleScore(result)
            resultObj.audioUrl = null
            resultObj.filePath = param.audioPath
            resultObj.requestId = result.requestId
            resultObj.recordId = null
            resultObj.request = startParam
            resultObj.details = handleWords(result)
            FileUtil.writeLogFile(result)
            // The raw SDK JSON and the derived MeasureResult are delivered together.
            mCallback?.onResult(with(JsonUtil) { result.toJson() }, resultObj)
        }

        override fun onEndOfSpeech(isSpeak: Boolean) {
            logI("录音一段时间后不说话($isSpeak)")
        }

        override fun onVolumeChanged(volume: Int) {
            LogUtil.d(TAG, "onUpdateVolume:$volume")
            // Volume updates are logged at debug level and forwarded as they arrive.
            mCallback?.onVolumeChanged(volume)
        }
    }

    override fun engineName(): String {
        return "腾讯智聆"
    }

    override fun getFileSuffix(): String {
        return ".mp3"
    }
}
