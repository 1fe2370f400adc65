/*
 * Rejects a translate tag whose inner HTML lacks the separator.
 */
package com.synevia.format.validate;

import com.synevia.format.base.XHBaseTagHandler;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * A click-translate tag holds the word and its translation split by "$$".
 */
public class ValidateTagTranslate extends XHBaseTagHandler {

    public static final String SEPARATOR = "$$";

    @Override
    public String tagName() {
        return "translate";
    }

    @Override
    public void validate(Node node) {
        // Non-element nodes and empty tags pass; the check reads the inner HTML, so
        // "word$$meaning" passes and "word" throws.
        String content = node instanceof Element ? ((Element) node).html() : "";
        if (!content.isEmpty() && !content.contains(SEPARATOR)) {
            throw new IllegalArgumentException("点译题目标签内容封装有误!!! <translate>标签内缺少$$分隔符!!!");
        }
    }
}
