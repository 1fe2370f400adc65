/*
 * Walks a jsoup node tree as a NodeFilter and builds a single SpannableStringBuilder from it. On
 * entering and leaving each node, it looks up a cached tag handler for the node name, or creates
 * one through the factory, and calls that handler's start or end on the shared builder. The class
 * is also the config object those handlers read. Each getter returns its own value unless that
 * value still equals its unset marker, in which case it asks the parent config and then falls back
 * to a default. Async image loads are counted so that the target TextView is refreshed once the
 * last one finishes.
 */
package com.daltezo.text.core

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.daltezo.text.PowerTextCore
import com.daltezo.text.drawable.AsyncBitmapDrawable
import com.daltezo.text.listener.AsyncImgCallback
import com.daltezo.text.listener.ISpanClickListener
import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.listener.ITagValidator
import com.daltezo.text.span.AlignCenterImageSpan
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

/**
 * 核心 tag 标签解析器
 */
open class TagBuilder : NodeFilter, ITagHandlerConfig, AsyncImgCallback, ISpanClickListener {

    /**
     * 目标TextView用于设值给其
     */
    private var mTargetView: TextView? = null

    /**
     * 记录未完成的异步图片任务数
     */
    private val mUnFinishedAsyncCount = AtomicInteger()

    /**
     * 记录所有异步图片的状态
     */
    private val mAsyncImgStates = ConcurrentHashMap<AsyncBitmapDrawable, Int>()

    /**
     * 保存所有的Span结果图
     */
    private var mBuilder = SpannableStringBuilder()

    /**
     * 已创建的TagHandler处理器缓存
     */
    private var mTagHandlers: HashMap<String, ITagHandler<ITagHandlerConfig>> = HashMap()

    /**
     * 为true时只做标签校验，不生成Span
     */
    private var mIsValidateOnly = false

    /**
     * 全局配置,用于控制变化的内容，优先级 self > parent > default
     */
    private var mParentConfig: ITagHandlerConfig? = null

    /**
     * Asked for a handler the first time a tag name is seen. Handlers are cached afterwards, so
     * the factory is not asked again for the same name.
     */
    private val mTagHandlerFactory: AbsTagHandlerFactory<ITagHandlerConfig>

    /**
     * 标签校验器，主要用于非法标签的过滤校验
     */
    private var mTagValidator: ITagValidator<ITagHandlerConfig>? = null

    /**
     * Here -1 means unset, so formulaColor() falls back to the parent. A color passed in as -1
     * therefore cannot override a parent's color.
     */
    private var mFormulaColor = -0x1

    private var mTextColor = -0x1

    private var mTextSize = -1.0f

    private var mTypeFace: Typeface = Typeface.DEFAULT

    /**
     * The value -1 means unset, so maxShownWidth() falls back to the parent and then to -1.
     */
    private var mMaxShownWidth: Float

    private var mImgScale = 1.0f

    /**
     * Negative means unset, and imgAlpha() then falls back to the parent and finally to 255. The
     * setter rejects negatives, so this unset state cannot be restored once a value has been set.
     */
    private var mImgAlpha = -1

    /**
     * density() treats any value equal to the current global density as unset. Setting exactly
     * that value still defers to the parent.
     */
    private var mDensity = PowerTextCore.getDensity()

    constructor() : this(-0x1, -0x1, -1.0f)

    constructor(formulaColor: Int, textColor: Int, textSize: Float) : this(
        formulaColor,
        textColor,
        textSize,
        -1.0f
    )

    constructor(formulaColor: Int, textColor: Int, textSize: Float, maxShownWidth: Float) : this(
        formulaColor,
        textColor,
        textSize,
        maxShownWidth,
        TagHandlerFactory()
    )

    constructor(tagHandlerFactory: AbsTagHandlerFactory<out ITagHandlerConfig>) : this(
        -0x1,
        -0x1,
        -1.0f,
        -1.0f,
        tagHandlerFactory
    )

    constructor(
        formulaColor: Int,
        textColor: Int,
        textSize: Float,
        maxShownWidth: Float,
        tagHandlerFactory: AbsTagHandlerFactory<out ITagHandlerConfig>
    ) {
        mFormulaColor = formulaColor
        mTextColor = textColor
        mTextSize = textSize
        mMaxShownWidth = maxShownWidth
        // Unchecked cast, because handlers are created, cached and fetched as
        // ITagHandler<ITagHandlerConfig>.
        mTagHandlerFactory = tagHandlerFactory as AbsTagHandlerFactory<ITagHandlerConfig>
    }

    fun addTagValidator(tagValidator: ITagValidator<out ITagHandlerConfig?>?): TagBuilder {
        mTagValidator = tagValidator as ITagValidator<ITagHandlerConfig>?
        return this
    }

    fun addTargetView(targetView: TextView?): TagBuilder {
        mTargetView = targetView
        return this
    }

    fun addParentConfig(parentConfig: ITagHandlerConfig?): TagBuilder {
        if (parentConfig != null) {
            // A child with a parent appends into the parent's builder, so nested content ends up
            // in one text. Call this before traversal, because it replaces the builder reference
            // and earlier appended content is not carried over.
            mBuilder = parentConfig.spannableBuilder
        }
        mParentConfig = parentConfig
        return this
    }

    fun formulaColor(formulaColor: Int): TagBuilder {
        mFormulaColor = formulaColor
        return this
    }

    fun textColor(textColor: Int): TagBuilder {
        mTextColor = textColor
        return this
    }

    fun textSize(textSize: Float): TagBuilder {
        mTextSize = textSize
        return this
    }

    fun typeFace(typeface: Typeface): TagBuilder {
        mTypeFace = typeface
        return this
    }

    fun maxShownWidth(maxShownWidth: Float): TagBuilder {
        mMaxShownWidth = maxShownWidth
        return this
    }

    fun imgScale(imgScale: Float): TagBuilder {
        mImgScale = imgScale
        return this
    }

    fun imgAlpha(imgAlpha: Int): TagBuilder {
        require(imgAlpha in 0..255) { "imgAlpha must be in 0..255" }
        mImgAlpha = imgAlpha
        return this
    }

    fun density(density: Float): TagBuilder {
        mDensity = density
        return this
    }

    /**
     * 仅仅用于检测文本内容格式是否合法
     */
    fun setIsValidateOnly(isValidateOnly: Boolean): TagBuilder {
        mIsValidateOnly = isValidateOnly
        return this
    }

    protected fun resetBuilder(resetBuilder: SpannableStringBuilder) {
        mBuilder = resetBuilder
    }

    /**
     * Called on entering each node, depth-first. The validator runs first, even in validate-only
     * mode. The handler's filterResult lets it skip the node's children or stop the walk, and a
     * null node stops the walk.
     */
    override fun head(node: Node?, depth: Int): FilterResult {
        if (node == null) {
            return FilterResult.STOP
        }
        // 合法性校验
        mTagValidator?.validateTag(this, node, true)

        if (mIsValidateOnly) return FilterResult.CONTINUE

        val nodeName = node.nodeName()
        val tagHandler = initHandler(nodeName)
        tagHandler?.start(mBuilder, node)
        return tagHandler?.filterResult ?: FilterResult.CONTINUE
    }

    /**
     * Called after the node's children are done, so end() can close spans opened in start(). It
     * returns CONTINUE for any non-null node.
     */
    override fun tail(node: Node?, depth: Int): FilterResult {
        if (node == null) {
            return FilterResult.STOP
        }
        mTagValidator?.validateTag(this, node, false)

        if (mIsValidateOnly) return FilterResult.CONTINUE

        val nodeName = node.nodeName()
        val tagHandler = initHandler(nodeName)
        tagHandler?.end(mBuilder, node)
        return FilterResult.CONTINUE
    }

    /**
     * Receives 0 whenever a load starts, and the combined state from asyncImgTotalState once the
     * counter reaches zero.
     */
    protected open fun onAsyncImgTotalLoad(state: Int) {}

    /**
     * Nested builders forward to their parent's callback, so every image is counted by the top
     * builder of the chain.
     */
    override val asyncImgCallback: AsyncImgCallback
        get() = if (parentConfig != null) parentConfig!!.asyncImgCallback else this

    override val spanClickListener: ISpanClickListener
        get() = if (parentConfig != null) parentConfig!!.spanClickListener else this

    /**
     * Example: the first "img" node makes the factory create a handler, which gets this config and
     * is cached under its tagName(). Later "img" nodes reuse it. If the factory returns null, the
     * node passes through with CONTINUE.
     */
    private fun initHandler(tagName: String): ITagHandler<ITagHandlerConfig>? {
        var tagHandler = getHandler<ITagHandler<ITagHandlerConfig>>(tagName)
        if (tagHandler == null) {
            tagHandler = mTagHandlerFactory.initTagHandler(tagName)
            tagHandler?.apply {
                addConfig(this@TagBuilder)
                putTagHandler(this)
            }
        }
        return tagHandler
    }

    private fun putTagHandler(tagHandler: ITagHandler<ITagHandlerConfig>) {
        mTagHandlers[tagHandler.tagName()] = tagHandler
    }

    override fun <T : ITagHandler<ITagHandlerConfig>> getHandler(tag: String): T? {
        // The as? cast returns null when the cached handler is not of the requested type.
        return mTagHandlers[tag] as? T
    }

    override fun targetView(): TextView? {
        return mTargetView ?: parentConfig?.targetView()
    }

    override fun formulaColor(): Int {
        // Example: with mFormulaColor at -1 and a parent returning 0xFF00FF00, the parent's color
        // is used. With no parent, the result is -1.
        return if (mFormulaColor != -1) mFormulaColor else if (parentConfig != null) parentConfig!!.formulaColor() else -1
    }

    override fun textColor(): Int {
        return if (mTextColor != -1) mTextColor else if (parentConfig != null) parentConfig!!.textColor() else -1
    }

    override fun textSize(): Float {
        return if (mTextSize != -1f) mTextSize else if (parentConfig != null) parentConfig!!.textSize() else -1f
    }

    override fun typeFace(): Typeface {
        return if (mTypeFace != Typeface.DEFAULT) mTypeFace else if (parentConfig != null) parentConfig!!.typeFace() else Typeface.DEFAULT
    }

    override fun maxShownWidth(): Float {
        return if (mMaxShownWidth != -1f) mMaxShownWidth else if (parentConfig != null) parentConfig!!.maxShownWidth() else -1f
    }

    /**
     * Always -1, with no own value and no parent lookup.
     */
    override fun maxShownHeight(): Float {
        return -1f
    }

    override fun imgScale(): Float {
        // The value 1.0 counts as unset. An explicit 1.0 cannot override a parent scale of 2.0,
        // because the parent's 2.0 is returned.
        return if (mImgScale != 1.0f) mImgScale else if (parentConfig != null) parentConfig!!.imgScale() else 1.0f
    }

    override fun imgAlpha(): Int {
        return if (mImgAlpha >= 0) mImgAlpha else if (parentConfig != null) parentConfig!!.imgAlpha() else 255
    }

    override fun density(): Float {
        return if (mDensity != PowerTextCore.getDensity()) mDensity else if (parentConfig != null) parentConfig!!.density() else PowerTextCore.getDensity()
    }

    override val spannableBuilder: SpannableStringBuilder
        get() = mBuilder

    override val parentConfig: ITagHandlerConfig?
        get() = mParentConfig

    override fun onLoadStarted(asyncBitmapDrawable: AsyncBitmapDrawable) {
        // State 0 marks the drawable as loading. The counter pairs with the decrement in
        // onLoadFinished.
        mAsyncImgStates[asyncBitmapDrawable] = 0
        mUnFinishedAsyncCount.incrementAndGet()
        onAsyncImgTotalLoad(0)
    }

    /**
     * If one load finishes before another starts, the counter hits zero in between, and the
     * refresh and callback run once for each such point.
     */
    override fun onLoadFinished(asyncBitmapDrawable: AsyncBitmapDrawable, state: Int) {
        mAsyncImgStates[asyncBitmapDrawable] = state
        // 全部异步图片加载结束后刷新目标 TextView，需在主线程调用
        if (mUnFinishedAsyncCount.decrementAndGet() == 0) {
            targetView()?.text = spannableBuilder
            onAsyncImgTotalLoad(asyncImgTotalState)
        }
    }

    /**
     * Returns 1 only if every drawable recorded so far reported 1; any other value, including a
     * pending 0, gives 2. An empty map gives 1. Entries are never removed, so earlier drawables
     * still count toward the result.
     */
    private val asyncImgTotalState: Int
        get() {
            for (asyncBitmapDrawable in mAsyncImgStates.keys) {
                val state = mAsyncImgStates[asyncBitmapDrawable]
                if (state == null || 1 != state) {
                    return 2
                }
            }
            return 1
        }

    /**
     * Empty by default. When a parent exists, spanClickListener routes clicks to the parent
     * instead.
     */
    override fun onImageSpanClick(imageSpan: AlignCenterImageSpan) {}
}
