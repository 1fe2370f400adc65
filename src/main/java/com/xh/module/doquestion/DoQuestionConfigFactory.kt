/*
 * Sets up the question module through one shared instance. It copies user identity and an optional
 * base URL into shared managers, initialises the database on the IO dispatcher and then calls
 * back, and initialises QTConfiguration either inline or in a coroutine. It also applies fixed
 * grading flags and creates a handwriting recognition editor when none exists. setConfigAndInitDb
 * runs these steps in the order QT config, user config, database, and the other methods can also
 * be called on their own. Each method is wrapped in AppMethodBeat.i and o calls that share one
 * number, and background work runs as children of the class's MainScope.
 */
package com.xh.module.doquestion

import android.content.Context

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.db.impl.DbServiceImpl
import com.xh.module.doquestion.manager.QuestionUserTypeFactory
import com.xh.module.doquestion.user.UserFactory
import com.xh.questiontype.QTConfiguration
import com.xh.questiontype.utils.RecognitionUtils
import com.xh.recognition.RecognitionEngine1
import com.xh.response.libcommon.config.LibNetConfig
import com.xh.response.libcommon.manager.LibUserManager
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import com.xh.xhcore.common.http.strategy.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Every launch here runs on the main thread unless moved by flowOn. Detach cancels running
 * launches only, so later launches on this singleton still run.
 */
class DoQuestionConfigFactory private constructor() : CoroutineScope by MainScope() {

    companion object {
        /**
         * 获取单例
         */
        @JvmStatic
        fun get(): DoQuestionConfigFactory {
            AppMethodBeat.i(100429)
            // The o call sits inside also, so it fires after the instance has been read, keeping
            // the pair around the whole call.
            return instance.also { AppMethodBeat.o(100429) }
        }

        /**
         * Kotlin's default synchronized lazy builds only one instance, even when the first calls
         * come from several threads.
         */
        private val instance: DoQuestionConfigFactory by lazy {
            AppMethodBeat.i(100409)
            DoQuestionConfigFactory().also {
                AppMethodBeat.o(100409)
            }
        }
    }

    fun setConfigAndInitDb(
        context: Context,
        config: ConfigBean,
        successBlock: (() -> Unit)? = null
    ) {
        AppMethodBeat.i(100700)
        // QT init runs on the calling thread here. initDb returns before the database is ready, so
        // callers must wait for successBlock.
        initQTConfig(context)
        setConfig(config = config)
        initDb(context, successBlock)
        AppMethodBeat.o(100700)
    }

    /**
     * 设置配置
     */
    fun setConfig(config: ConfigBean) {
        AppMethodBeat.i(100705)
        // These values go into UserFactory and LibUserManager singletons, so every reader of those
        // managers sees them.
        with(UserFactory.get()) {
            setUserName(config.userName)
            setSchoolId(config.schoolId)
        }

        with(LibUserManager.get()) {
            userId = config.userId
        }

        // A null baseUrl skips registration and leaves any earlier URL for this key as it was.
        config.baseUrl?.also {
            LibNetConfig.addBaseUrl("do-question-cpt", it)
        }
        AppMethodBeat.o(100705)
    }

    fun initDb(context: Context, successBlock: (() -> Unit)? = null): Unit {
        AppMethodBeat.i(100708)
        // Database init runs on IO, then onEach runs back on the main thread, so successBlock
        // fires once, after init returns. If init throws, onEach never runs and successBlock is
        // not called.
        launch {
            flow {
                DbServiceImpl.getInstance().init(context)
                emit("初始化数据库")
            }.flowOn(Dispatchers.IO)
                .onEach {
                    successBlock?.invoke()
                }
                .collect()
        }
        AppMethodBeat.o(100708)
    }

    fun initQTConfig(context: Context) {
        AppMethodBeat.i(100710)
        // This overload passes false, so it never activates and never launches a coroutine.
        initQTConfig(context, false)
        AppMethodBeat.o(100710)
    }

    /**
     * 初始化题编配置
     * @param isActivate true则在IO线程中初始化并激活，false直接初始化
     */
    fun initQTConfig(context: Context, isActivate: Boolean = false) {
        AppMethodBeat.i(100712)
        // With true, the method returns at once and init finishes later on IO. With false, the
        // caller blocks until QTConfiguration.init returns.
        if (isActivate) {
            launch {
                flow {
                    initQT(context, true)
                    emit("初始化QTConfig")
                }.flowOn(Dispatchers.IO).collect()
            }
        } else {
            initQT(context, false)
        }
        AppMethodBeat.o(100712)
    }

    private fun initQT(context: Context, isActivate: Boolean = false) {
        AppMethodBeat.i(100716)
        // Both catch branches do the same thing: they log the failure and swallow it, so callers
        // never see an init error.
        try {
            QTConfiguration.init(context, isActivate)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            LogUtils.e("QTConfiguration初始化", e)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("QTConfiguration初始化", e)
        }
        AppMethodBeat.o(100716)
    }

    fun setQTConfigParams() {
        AppMethodBeat.i(100720)
        // These flags are set to fixed values on every call. Nothing in this class calls this
        // method, so the host must call it.
        QTConfiguration.setOpenHyperTranslate(false)//是否开启超分
        QTConfiguration.setMultiSubsectionAnswerType(false) //多小题设置为逐个小题批改
        TextViewAdaptationUtil.setIsNewVersion(true) //设置题型适配版本(true最新版题型适配，false老版本题型适配)
        QTConfiguration.setIgnoreHalfRight(true) //选择和判断题,是否忽略半对(true则是半对当错)
        AppMethodBeat.o(100720)
    }

    fun checkRecognitionEngine(context: Context) {
        AppMethodBeat.i(100722)
        //判断是否已经创建过手写打分控件实例
        if (RecognitionUtils.getRecognitionEditor() == null) {
            launch {
                flow {
                    try {
                        //手写打分控件激活
                        val engine = RecognitionEngine1.authEngine(context.applicationContext)
                        //手写打分控件创建
                        val editorRecognition = engine.createEditor(context.applicationContext)
                        //保存手写打分控件实例到题包，批改不在需要创建，可直接调用即可
                        RecognitionUtils.setRecognitionEditor(editorRecognition)
                    } catch (e: UnsatisfiedLinkError) {
                        e.printStackTrace()
                        LogUtils.e("激活手写打分控件失败", "激活手写打分控件失败，UnsatisfiedLinkError：${e.message}")
                    } catch (e: Error) {
                        e.printStackTrace()
                        LogUtils.e("激活手写打分控件失败", "激活手写打分控件失败，Error：${e.message}")
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        LogUtils.e("激活手写打分控件失败", e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.e("激活手写打分控件失败", e)
                    }
                    // The emit runs after success or failure. Its value is never read, and collect
                    // only drives the flow.
                    emit("初始化QTConfig")
                }.flowOn(Dispatchers.IO).collect()
            }
        }
        AppMethodBeat.o(100722)
    }

    fun setDataBridgingWithOut(callback: IDataBridgingCallback) {
        AppMethodBeat.i(100723)
        with(QuestionUserTypeFactory.get()) {
            setDataCallback(callback)
        }
        AppMethodBeat.o(100723)
    }

    fun detach() {
        AppMethodBeat.i(100725)
        // A database init still pending is cancelled here, so its successBlock may never run.
        coroutineContext.cancelChildren()
        AppMethodBeat.o(100725)
    }
}
