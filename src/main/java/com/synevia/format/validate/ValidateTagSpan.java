/*
 * Applies the span text-align rule to a node's style attribute; a missing attribute reads as empty
 * text and passes.
 */
package com.synevia.format.validate;

import com.synevia.format.base.XHBaseTagHandler;

import org.jsoup.nodes.Node;

public class ValidateTagSpan extends XHBaseTagHandler {

    @Override
    public String tagName() {
        return "span";
    }

    @Override
    public void validate(Node node) {
        verifySpanStyleTextAlign(node.attr("style"));
    }
}
