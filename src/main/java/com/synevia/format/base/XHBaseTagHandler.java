package com.synevia.format.base;

import org.jsoup.nodes.Node;

/**
 * Checks one kind of tag of a question's HTML; throws when it is malformed.
 */
public abstract class XHBaseTagHandler {

    public static final String TEXT_ALIGN = "text-align";

    public abstract String tagName();

    public abstract void validate(Node node);

    /**
     * A span's style may not align text: that breaks the line layout of the stem.
     */
    public static void verifySpanStyleTextAlign(String style) {
        if (style != null && style.contains(TEXT_ALIGN)) {
            throw new IllegalArgumentException("在span标签style中,不能包含text-align属性 !!!");
        }
    }
}
