/*
 * Chooses a handler for a tag name. initTagHandler lowercases the name with a fixed locale,
 * switches over the known HTML tags and the custom spotline and wavyline names, and calls the
 * subclass's matching factory method; every other name goes to initSupplementHandler. Whether
 * handlers are new or shared depends only on what the subclass methods return.
 */
package com.daltezo.text.core;

import com.daltezo.text.listener.ITagHandler;
import com.daltezo.text.listener.ITagHandlerConfig;

import java.util.Locale;

/**
 * Maps a tag name to its handler; a subclass says which handler each tag gets.
 */
public abstract class AbsTagHandlerFactory<Config extends ITagHandlerConfig> {

    /**
     * @return a new handler for the tag (names are matched ignoring case), or null when the tag
     * has none
     */
    public ITagHandler<Config> initTagHandler(String tagName) {
        // A null name yields no handler instead of failing in the lowercasing below.
        if (tagName == null) {
            return null;
        }
        // Locale.ROOT keeps the lowering the same on every device; under a Turkish default locale
        // "DIV" would lower to a dotless "dıv" and miss its case.
        String name = tagName.toLowerCase(Locale.ROOT);
        switch (name) {
            case "body":
                return createTagBodyHandler();
            case "p":
                return createTagPHandler();
            // #text is the node name jsoup gives text nodes, so plain text goes through the same
            // switch as elements.
            case "#text":
                return createTagTextHandler();
            case "img":
                return createTagImgHandler();
            case "span":
                return createTagSpanHandler();
            case "br":
                return createTagBrHandler();
            // spotline and wavyline are custom names outside HTML, routed like the standard tags.
            case "spotline":
                return createTagSpotLineHandler();
            case "wavyline":
                return createTagWavyLineHandler();
            case "div":
                return createTagDivHandler();
            case "strong":
                return createTagStrongHandler();
            case "sub":
                return createTagSubHandler();
            case "sup":
                return createTagSupHandler();
            case "b":
                return createTagBHandler();
            case "em":
                return createTagEmHandler();
            case "cite":
                return createTagCiteHandler();
            case "dfn":
                return createTagDfnHandler();
            case "i":
                return createTagIHandler();
            case "big":
                return createTagBigHandler();
            case "small":
                return createTagSmallHandler();
            case "font":
                return createTagFontHandler();
            case "blockquote":
                return createTagBlockQuoteHandler();
            case "tt":
                return createTagTtHandler();
            case "a":
                return createTagAHandler();
            case "u":
                return createTagUHandler();
            // For "h3", charAt(1) is '3' and '3' - '0' gives 3, so the level passed runs from 1 to
            // 6.
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
                return createTagHHandler(name.charAt(1) - '0');
            // Any other name, custom ones included, ends here in its lowered form, so a subclass
            // must match lowercase names.
            default:
                return initSupplementHandler(name);
        }
    }

    /**
     * Whatever a factory method returns, null included, initTagHandler returns unchanged.
     */
    protected abstract ITagHandler<Config> createTagBodyHandler();

    protected abstract ITagHandler<Config> createTagPHandler();

    protected abstract ITagHandler<Config> createTagTextHandler();

    protected abstract ITagHandler<Config> createTagImgHandler();

    protected abstract ITagHandler<Config> createTagSpanHandler();

    protected abstract ITagHandler<Config> createTagBrHandler();

    protected abstract ITagHandler<Config> createTagSpotLineHandler();

    protected abstract ITagHandler<Config> createTagWavyLineHandler();

    protected abstract ITagHandler<Config> createTagDivHandler();

    protected abstract ITagHandler<Config> createTagStrongHandler();

    protected abstract ITagHandler<Config> createTagSubHandler();

    protected abstract ITagHandler<Config> createTagSupHandler();

    protected abstract ITagHandler<Config> createTagBHandler();

    protected abstract ITagHandler<Config> createTagEmHandler();

    protected abstract ITagHandler<Config> createTagCiteHandler();

    protected abstract ITagHandler<Config> createTagDfnHandler();

    protected abstract ITagHandler<Config> createTagIHandler();

    protected abstract ITagHandler<Config> createTagBigHandler();

    protected abstract ITagHandler<Config> createTagSmallHandler();

    protected abstract ITagHandler<Config> createTagFontHandler();

    protected abstract ITagHandler<Config> createTagBlockQuoteHandler();

    protected abstract ITagHandler<Config> createTagTtHandler();

    protected abstract ITagHandler<Config> createTagAHandler();

    protected abstract ITagHandler<Config> createTagUHandler();

    /**
     * From initTagHandler it receives only the levels 1 to 6.
     */
    protected abstract ITagHandler<Config> createTagHHandler(int level);

    /**
     * A handler for a tag outside the ones above, or null.
     */
    protected abstract ITagHandler<Config> initSupplementHandler(String tagName);
}
