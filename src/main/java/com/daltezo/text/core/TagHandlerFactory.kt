/*
 * Supplies the default tag handlers for AbsTagHandlerFactory: each overridden create method
 * returns a newly built handler typed with the caller's Config, so one factory class serves any
 * ITagHandlerConfig. Every method wraps its work in an AppMethodBeat.i / AppMethodBeat.o pair that
 * carries the same method id, and o is called before the method returns. The heading handler is
 * the only one built with an argument, its level. initSupplementHandler supplies nothing for any
 * tag name. The class is open, so a subclass can replace single handlers or add handlers for
 * further tags.
 */
package com.daltezo.text.core

import com.daltezo.text.listener.ITagHandler
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.tag.TagA
import com.daltezo.text.tag.TagB
import com.daltezo.text.tag.TagBLockQuote
import com.daltezo.text.tag.TagBig
import com.daltezo.text.tag.TagBody
import com.daltezo.text.tag.TagBr
import com.daltezo.text.tag.TagCite
import com.daltezo.text.tag.TagDfn
import com.daltezo.text.tag.TagDiv
import com.daltezo.text.tag.TagEm
import com.daltezo.text.tag.TagFont
import com.daltezo.text.tag.TagH
import com.daltezo.text.tag.TagI
import com.daltezo.text.tag.TagImg
import com.daltezo.text.tag.TagP
import com.daltezo.text.tag.TagSmall
import com.daltezo.text.tag.TagSpan
import com.daltezo.text.tag.TagSpotLine
import com.daltezo.text.tag.TagStrong
import com.daltezo.text.tag.TagSub
import com.daltezo.text.tag.TagSup
import com.daltezo.text.tag.TagTextNode
import com.daltezo.text.tag.TagTt
import com.daltezo.text.tag.TagU
import com.daltezo.text.tag.TagWavyLine
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * <p>
 * Description: 【标签元素处理器实现工厂】
 *
 * 工厂基类{@link AbsTagHandlerFactory}: 通过重写 createXxx 创建需要的元素解析器
 */
open class TagHandlerFactory<Config : ITagHandlerConfig> : AbsTagHandlerFactory<Config>() {

    /**
     * Each call constructs a new TagBody instead of handing back a shared one, so two calls never
     * return the same object.
     */
    override fun createTagBodyHandler(): ITagHandler<Config> {
        // The id given to i is repeated in o, and o runs after the constructor call but before the
        // return, so the traced span covers only the handler's construction.
        AppMethodBeat.i(77521)
        val tagBodyHandler = TagBody<Config>()
        AppMethodBeat.o(77521)
        return tagBodyHandler
    }

    override fun createTagPHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77524)
        val tagPHandler = TagP<Config>()
        AppMethodBeat.o(77524)
        return tagPHandler
    }

    override fun createTagTextHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77527)
        val tagTextNodeHandler = TagTextNode<Config>()
        AppMethodBeat.o(77527)
        return tagTextNodeHandler
    }

    override fun createTagImgHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77530)
        val tagImgHandler = TagImg<Config>()
        AppMethodBeat.o(77530)
        return tagImgHandler
    }

    override fun createTagSpanHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77534)
        val tagSpanHandler = TagSpan<Config>()
        AppMethodBeat.o(77534)
        return tagSpanHandler
    }

    override fun createTagBrHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77536)
        val tagSpanHandler = TagBr<Config>()
        AppMethodBeat.o(77536)
        return tagSpanHandler
    }

    override fun createTagSpotLineHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77543)
        val tagSpotLineHandler = TagSpotLine<Config>()
        AppMethodBeat.o(77543)
        return tagSpotLineHandler
    }

    override fun createTagWavyLineHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77546)
        val tagWavyLineHandler = TagWavyLine<Config>()
        AppMethodBeat.o(77546)
        return tagWavyLineHandler
    }

    override fun createTagDivHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77547)
        val tagDivHandler = TagDiv<Config>()
        AppMethodBeat.o(77547)
        return tagDivHandler
    }

    override fun createTagStrongHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77548)
        val tagStrongHandler = TagStrong<Config>()
        AppMethodBeat.o(77548)
        return tagStrongHandler
    }

    override fun createTagSubHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77550)
        val tagSubHandler = TagSub<Config>()
        AppMethodBeat.o(77550)
        return tagSubHandler
    }

    override fun createTagSupHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77552)
        val tagSupHandler = TagSup<Config>()
        AppMethodBeat.o(77552)
        return tagSupHandler
    }

    override fun createTagBHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77554)
        val tagBHandler = TagB<Config>()
        AppMethodBeat.o(77554)
        return tagBHandler
    }

    override fun createTagEmHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77557)
        val tagEmHandler = TagEm<Config>()
        AppMethodBeat.o(77557)
        return tagEmHandler
    }

    override fun createTagCiteHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77559)
        val tagCiteHandler = TagCite<Config>()
        AppMethodBeat.o(77559)
        return tagCiteHandler
    }

    override fun createTagDfnHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77561)
        val tagDfnHandler = TagDfn<Config>()
        AppMethodBeat.o(77561)
        return tagDfnHandler
    }

    override fun createTagIHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77563)
        val tagIHandler = TagI<Config>()
        AppMethodBeat.o(77563)
        return tagIHandler
    }

    override fun createTagBigHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77566)
        val tagBigHandler = TagBig<Config>()
        AppMethodBeat.o(77566)
        return tagBigHandler
    }

    override fun createTagSmallHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77569)
        val tagSmallHandler = TagSmall<Config>()
        AppMethodBeat.o(77569)
        return tagSmallHandler
    }

    /**
     * The factory passes nothing to TagFont's constructor, so no tag attributes reach the handler
     * through this method.
     */
    override fun createTagFontHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77572)
        val tagFontHandler = TagFont<Config>()
        AppMethodBeat.o(77572)
        return tagFontHandler
    }

    override fun createTagBlockQuoteHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77575)
        val tagBLockQuoteHandler = TagBLockQuote<Config>()
        AppMethodBeat.o(77575)
        return tagBLockQuoteHandler
    }

    override fun createTagTtHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77578)
        val tagTtHandler = TagTt<Config>()
        AppMethodBeat.o(77578)
        return tagTtHandler
    }

    override fun createTagAHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77580)
        val tagAHandler = TagA<Config>()
        AppMethodBeat.o(77580)
        return tagAHandler
    }

    override fun createTagUHandler(): ITagHandler<Config> {
        AppMethodBeat.i(77582)
        val tagUHandler = TagU<Config>()
        AppMethodBeat.o(77582)
        return tagUHandler
    }

    /**
     * The level goes to TagH unchanged. This method neither checks it against a range nor caches a
     * handler per level, so every call yields a fresh TagH for whatever number the caller passes;
     * for example, 2 gives TagH(2).
     */
    override fun createTagHHandler(level: Int): ITagHandler<Config> {
        AppMethodBeat.i(77585)
        val tagHHandler = TagH<Config>(level)
        AppMethodBeat.o(77585)
        return tagHHandler
    }

    /**
     * Returns null for every tagName, so this factory adds no handler beyond the ones above.
     * Callers must accept a null result, and a subclass can override this to map further tag names
     * to handlers.
     */
    override fun initSupplementHandler(tagName: String): ITagHandler<Config>? {
        AppMethodBeat.i(77587)
        // Entry and exit are recorded back to back because the method does no work before
        // returning null.
        AppMethodBeat.o(77587)
        return null
    }
}
