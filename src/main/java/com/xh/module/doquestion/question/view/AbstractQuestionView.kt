/*
 * Hosts one question inside a layout whose stem control is a QuestionView2, and connects that
 * control to a reader and a writer that subclasses supply. A subclass binds data through
 * onSuperBindData. That call records the question's keys, lets IReadData fill in saved answers,
 * and then shows the question, with a scene factory if one is given. Once the question is shown,
 * the view's onChange callbacks are sorted by their flag into a store type and passed to the
 * matching IWriteData method. The stem's tag holds whether the last display succeeded, and storing
 * is blocked while it is not true.
 */
package com.xh.module.doquestion.question.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.xh.module.doquestion.R
import com.xh.module.doquestion.question.api.IQuestionData
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.api.view.listener.EventListener
import com.xh.module.doquestion.question.api.view.listener.IExceptionCallback
import com.xh.module.doquestion.question.data.read.IReadData
import com.xh.module.doquestion.question.data.write.IWriteData
import com.xh.module.doquestion.question.factory.SceneFactory
import com.xh.module.doquestion.question.factory.YzyDoingFactor
import com.xh.module.doquestion.question.scene.OnSceneListener
import com.xh.module.doquestion.question.view.qtstem.QuestionView2
import com.xh.module.doquestion.utils.CheckUtils
import com.xh.module.doquestion.utils.QuestionScrollLayoutHeightConfig
import com.xh.questiontype.AbsSceneFactory
import com.xh.questiontype.QTQuestionView
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo
import com.xh.xhcore.common.http.strategy.LogUtils

abstract class AbstractQuestionView : LinearLayout, ISubclassMethod, QTQuestionView.IQtQuestionChangeListener {
    /**
     * @Description: 题干
     */
    protected lateinit var questionView: QuestionView2
    protected var subjectId = 0
    protected lateinit var titleView: TitleView
        private  set

    private lateinit var errorView:ErrorView
    /**
     * Created on the first getSceneFactory call and reused after that.
     */
    private var sceneFactoryField: SceneFactory? = null

    var questionId: String? = null
        private set
    var parentQuestionId: String? = null
        private set
    protected var workKey: String? = null
        private set
    /**
     * Left unchanged when onSuperBindData receives a null questionInfo, unlike the other keys.
     */
    protected var systemType: Int? = null
        private set
    private var mReadData: IReadData? = null
    private var mWriteData: IWriteData? = null

    /**
     * 当前题型是否需要显示答案
     */
    var showAnswer = false
        private set
    /**
     * Set only by afterSetQuestion, and read by reloadQuestionView.
     */
    var mQtQuestion: QTQuestion? = null
        private set
    private  var mEventListener:EventListener? = null

    constructor(context: Context) : super(context) {
        // getReadData, getWriteData and getLayoutId are called here, from the superclass
        // constructor, so overrides run before the subclass's own property initializers and must
        // not rely on them.
        initAbstract()
        // Built in code, not inflated from a layout, so no inflater calls onFinishInflate.
        onFinishInflate()
    }

    /**
     * When inflated from XML, the inflater calls onFinishInflate after this constructor, which
     * fills the lateinit views.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAbstract()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAbstract()
    }

    private fun initAbstract() {
        mReadData = getReadData()
        mWriteData = getWriteData()
        // With attachToRoot set to true, the layout's children become direct children of this
        // view, so findViewById in onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    open override fun getLayoutId(): Int {
        return R.layout.dqt_layout_abstract_question_view
    }

    /**
     * Must run before any setQuestion, getEvent or onChange call, because those use the lateinit
     * errorView and questionView set here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = TitleView(this)
        errorView = ErrorView(this)
        questionView = findViewById<View>(R.id.qt_question_view) as QuestionView2
        // Registers this view so that edits in the stem come back through onChange.
        questionView.setQtQuestionChangeListener(this)
        initializedView()
    }

    /**
     * 【题型库强耦合代码，仅限此类调用】
     */
    private fun setQuestion(question: QTQuestion?, callback: IExceptionCallback?) {
        setQuestion(question, null, callback)
    }

    /**
     * 【题型库强耦合代码，仅限此类调用】
     */
    private fun setQuestion(question: QTQuestion?, sceneFactory: AbsSceneFactory?, callback: IExceptionCallback?) {
        // Stays false for a null question or a thrown exception, and is copied into the stem's tag
        // below.
        var result = false
        errorView.flQuestionError.visibility =  View.GONE
        if (question == null) {
            questionView.visibility = View.GONE
        } else {
            questionView.visibility = View.VISIBLE
            try {
                if (sceneFactory == null) {
                    questionView.setQuestion(question)
                } else {
                    // Only a SceneFactory receives the scene listener, using whatever value
                    // onSceneListener holds at the moment of this call.
                    if (sceneFactory is SceneFactory) {
                        sceneFactory.setOnSceneListener(onSceneListener)
                    }
                    questionView.setQuestion(question, sceneFactory)
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
                questionView.visibility =  View.GONE
                errorView.flQuestionError.visibility =  View.VISIBLE
                callback?.exception(e)
            }
        }
        questionView.tag = result
    }

    override fun onChange(qtQuestion: QTQuestion?, flag: Int, resultEntity: QTResultEntity?, vararg qtStuInfo: QTStuInfo) {
        // Written as != true so that a null tag, where no question has been set, also blocks
        // storing.
        if (questionView.tag != true) {
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，questionView.tag = false，不存储数据")
            return
        }
        if (workKey == null){
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，没有设置workKey，无法存储数据，可通过 bindData 方法设置")
            return
        }
        if (questionId == null){
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，没有questionId，无法存储数据，可通过 bindData 方法设置")
            return
        }
        if (systemType == null){
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，没有设置systemType，无法存储数据，可通过 bindData 方法设置")
            return
        }
        if (!CheckUtils.isSupportSystemType(systemType!!)){
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，不支持的系统题型 $systemType，无法存储数据")
            return
        }
        if (mWriteData == null) {
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，没有设置存储器，无法存储笔迹，可通过实现 getWriteData 方法设置")
            return
        }
        val type: Int

        // The branches are checked in the order written, and the first flag that isFlag accepts
        // decides type, so the later branches are skipped.
        when { //根据不同区域变化进行相应的存储操作
            isFlag(flag, 1) -> {
                type = 1
            }
            isFlag(flag, 2) -> { //学生做题
                // A systemType of 10 is stored through the subsection writer, and the return skips
                // all of the flag checks further down.
                type = if (systemType == 10) {
                    //不论什么题型，只要是分段阅卷科目，就进行结构分解，便于存储
                    mWriteData?.onChangeBySubsectionStuDoing(workKey!!, questionId!!, qtQuestion)
                    return
                } else {
                    2
                }
            }
            isFlag(flag, 4) -> { //学生自改
                type = 3
            }
            isFlag(flag, 8) -> { //老师批阅
                if (resultEntity == null) {
                    writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，QTResultEntity 为 NULL，无法存储数据")
                    return
                }
                type = if (systemType == 10) {
                    //不论什么题型，只要是分段阅卷科目，就进行结构分解，便于存储
                    mWriteData?.onChangeBySubsectionTchCorrect(workKey!!, questionId!!, resultEntity, *qtStuInfo)
                    return
                } else {
                    2
                }
            }
            isFlag(flag, 16) -> {
                type = 3
            }
            // This case writes directly and returns, so type is never assigned and none of the
            // later checks run.
            isFlag(flag, 32768) -> { //老师批阅-多人卷-学生自改
                if (resultEntity == null) {
                    writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，QTResultEntity 为 NULL，无法存储数据")
                    return
                }
                mWriteData?.onChangeByRepeatRevise(workKey!!, questionId!!, resultEntity, *qtStuInfo)
                return
            }
            else -> {
                writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，未知区域，暂不支持存储数据")
                return
            }
        }
        // Every check below is a separate if, so one flag value can trigger several writes, and
        // all of them use the same type.
        if (resultEntity == null) {
            writeLog(workKey, "题型控件数据发生变化【onChange()】，题目：questionId：$questionId，QTResultEntity 为 NULL，无法存储数据")
            return
        }
        if (isFlag(flag, 256)) { //学生做题
            // Automatic marking runs only when the question is present, the system type permits it
            // and type is 2. It changes resultEntity before that entity is stored.
            if (qtQuestion != null && YzyDoingFactor.isAutoProofread(systemType) && 2 == type) {
                //自动批改判分
                YzyDoingFactor.autoProofread(qtQuestion, resultEntity)
            }
            mWriteData?.onChangeByStuDoing(workKey!!, questionId!!, type, resultEntity, systemType!!)
        }
        if (isFlag(flag, 512)) { //学生自改
            mWriteData?.onChangeByStuRevise(workKey!!, questionId!!, type, resultEntity)
        }
        if (isFlag(flag, 1024)) { //老师批阅
            mWriteData?.onChangeByTchCorrect(workKey!!, questionId!!, type, resultEntity, *qtStuInfo)
            // The listener is notified only after the write, through the EventListener that
            // getEvent creates.
            getEvent().getOnTchCorrectChangeListener()?.onTchCorrectChange(questionId!!)
        }
        if (isFlag(flag, 2048)) { //老师批阅-修改【批注标记-打勾打叉修改标记】
            mWriteData?.onChangeByTchCorrectRevise(workKey!!, questionId!!, type, resultEntity, *qtStuInfo)
        }
        if (isFlag(flag, 4096) || isFlag(flag, 65536) || isFlag(flag, 131072)) { //批注标记
            mWriteData?.onChangeByProof(workKey!!, questionId!!, type, resultEntity, *qtStuInfo)
            getEvent().getOnProofChangeListener()?.onProofChange(questionId!!)
        }
        if (isFlag(flag, 8192)) { //批注标记-答案缩展
            mWriteData?.onChangeByShowAnswerImage(workKey!!, questionId!!, type, resultEntity)
        }
        if (isFlag(flag, 262144)//互动小卷代理
            || isFlag(flag, 524288)) {//互动小卷自己
            mWriteData?.onChangeAnswerImgMargin(workKey!!, questionId!!, type, resultEntity)
        }
    }

    /**
     * Creates the factory once and keeps it in sceneFactoryField for later calls.
     */
    internal fun getSceneFactory(): SceneFactory {
        if (sceneFactoryField == null) {
            synchronized(SceneFactory::class) { sceneFactoryField = SceneFactory() }
        }
        return sceneFactoryField!!
    }

    /**
     * Only used when setQuestion receives a SceneFactory, so it needs to be set before binding.
     */
    private var onSceneListener: OnSceneListener? = null

    open fun setOnSceneListener(listener: OnSceneListener?) {
        onSceneListener = listener
    }

    /**
     * @Description: 绑定数据
     * @param questionInfo
     */
    protected fun onSuperBindData(workKey: String?, questionInfo: IQuestionInfo?, initData: IQuestionData?, callback: IExceptionCallback?) {
        onSuperBindData(workKey, questionInfo, initData, null, callback)
    }

    /**
     * A null questionInfo clears workKey, questionId, parentQuestionId and showAnswer, which makes
     * onChange stop storing. It leaves the question already on screen in place.
     */
    protected fun onSuperBindData(workKey: String?, questionInfo: IQuestionInfo?, initData: IQuestionData?, sceneFactory: AbsSceneFactory?, callback: IExceptionCallback?) {
        if (questionInfo == null) {
            this.workKey = null
            questionId = null
            parentQuestionId = null
            showAnswer = false
        } else {
            this.workKey = workKey
            this.questionId = questionInfo.stem.questionId
            this.parentQuestionId = questionInfo.stem.parentId
            this.systemType = questionInfo.stem.systemType
            // The QTQuestion is built from the info together with the subclass's client type and
            // scene type.
            val question = QuestionUtils.getQuestion(questionInfo, getClientType(), getSceneType())
            showAnswer = question.isShowAnswer
            if (this.workKey == null) {
                writeLog(workKey, "没有设置workKey，无法存储数据，可通过 bindData 方法设置")
            } else if (mReadData == null) {
                writeLog(workKey, "没有设置读取器，无法读取数据，可通过实现 getReadData 方法设置")
            } else {
                // Saved data is read into the question before setQuestion, so the view opens
                // showing the stored answers. A null workKey or reader skips this step but the
                // question is still shown.
                mReadData?.read(workKey!!, question, initData, true)
            }
            // Runs in a fixed order: the before hook, then the display, then the after hook. The
            // after hook runs even when the display failed.
            beforeSetQuestion(question)
            setQuestion(question, sceneFactory, callback)
            afterSetQuestion(question)
        }
    }

    /**
     * @Description:  在QTQuestionView绑定数据之前调用
     * @param question
     */
    protected open fun beforeSetQuestion(question: QTQuestion) {

    }

    /**
     * @Description:  在QTQuestionView绑定数据之后调用
     * @param question
     */
    protected open fun afterSetQuestion(question: QTQuestion) {
        // An override that leaves out super keeps mQtQuestion null, and reloadQuestionView then
        // does nothing.
        mQtQuestion = question
    }

    protected fun writeLog(workKey: String?, content: String) {
        LogUtils.i("AbstractQuestionView", "workKey is：" + workKey + " , content is：" + content)
    }

    /**
     * @Description: 修改题型控件显示模式
     * @param isShowAnswer  是否显示答案
     * @param callback
     */
    fun setShowAnswer(isShowAnswer: Boolean, callback: IExceptionCallback?) {
        // Works on the question the stem currently holds, not on mQtQuestion. It does nothing when
        // there is no question or the mode already matches.
        val question = questionView.getQuestion() ?: return
        if (isShowAnswer != question.isShowAnswer) {
            question.isShowAnswer = isShowAnswer
            // Re-displays the question without a scene factory, because this overload passes null.
            setQuestion(question, callback)
        }
    }

    /**
     * @Description: 重新加载已显示的题
     */
    fun reloadQuestionView() {
        if (mQtQuestion != null) {
            // Re-displays without a scene factory or a callback, so a failure only shows the error
            // container.
            setQuestion(mQtQuestion, null)
        }
    }

    /**
     * 设置QuestionView容器高度
     */
    fun setQuestionScrollLayoutHeight() {
        QuestionScrollLayoutHeightConfig.setQuestionViewScrollLayoutHeight(this.getQTView())
    }

    /**
     * 保存QuestionView容器高度
     */
    fun saveQuestionScrollLayoutHeight() {
        QuestionScrollLayoutHeightConfig.saveQuestionViewScrollLayoutHeight(this.getQTView())
    }

    fun getQTView(): QuestionView2 {
        return questionView
    }

    /**
     * Builds the EventListener around questionView on the first call, so it needs onFinishInflate
     * to have run first.
     */
    fun getEvent():EventListener {
        if (mEventListener == null) {
            mEventListener = EventListener(questionView)
        }
        return mEventListener!!
    }

    fun hideKeyboard() {
        questionView.hideKeyboard()
    }
}
