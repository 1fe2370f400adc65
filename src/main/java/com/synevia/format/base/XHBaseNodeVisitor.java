/*
 * Walks a jsoup node tree as a NodeFilter and, on entering each node, runs a validation handler
 * chosen by the node's name; only "span" and "translate" (any case) get one. Handlers are built
 * lazily and kept in one map shared by initHandler, putTagHandler and getHandler. Traversal is
 * never pruned or stopped.
 */
package com.synevia.format.base;

import com.synevia.format.validate.ValidateTagSpan;
import com.synevia.format.validate.ValidateTagTranslate;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

public class XHBaseNodeVisitor implements NodeFilter {
    /**
     * Handlers keyed by the name each handler returns from tagName().
     */
    private HashMap<String, XHBaseTagHandler> mTagHandlers;

    public XHBaseNodeVisitor() {
        AppMethodBeat.i(84143);
        mTagHandlers = new HashMap();
        AppMethodBeat.o(84143);
    }

    /**
     * Returns the cached handler for this name, or builds, caches and returns one for span or
     * translate; any other name yields null and caches nothing.
     */
    protected XHBaseTagHandler initHandler(String tagName) {
        AppMethodBeat.i(84145);
        XHBaseTagHandler handler = this.mTagHandlers.get(tagName);
        if (handler == null) {
            if (tagName.equalsIgnoreCase("span")) {
                handler = new ValidateTagSpan();
            } else if (tagName.equalsIgnoreCase("translate")) {
                handler = new ValidateTagTranslate();
            }
            if (handler != null) {
                putTagHandler(handler);
            }
        }
        AppMethodBeat.o(84145);
        return handler;
    }

    protected void putTagHandler(XHBaseTagHandler tagHandler) {
        AppMethodBeat.i(84147);
        // A handler with the same name replaces the earlier one.
        this.mTagHandlers.put(tagHandler.tagName(), tagHandler);
        AppMethodBeat.o(84147);
    }

    protected <T extends XHBaseTagHandler> T getHandler(String nodeName) {
        AppMethodBeat.i(84148);
        // Unchecked cast, so a wrong requested subtype fails at the caller's assignment; unknown
        // names give null.
        T t = (T) this.mTagHandlers.get(nodeName);
        AppMethodBeat.o(84148);
        return t;
    }

    public FilterResult head(Node node, int depth) {
        AppMethodBeat.i(84149);
        XHBaseTagHandler tagHandler = initHandler(node.nodeName());
        if (tagHandler != null) {
            // Runs on entry, before any of the node's children are visited.
            tagHandler.validate(node);
        }
        FilterResult filterResult = FilterResult.CONTINUE;
        AppMethodBeat.o(84149);
        return filterResult;
    }

    public FilterResult tail(Node node, int depth) {
        return FilterResult.CONTINUE;
    }
}
