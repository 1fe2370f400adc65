package com.daltezo.text.listener;

import android.text.SpannableStringBuilder;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

/**
 * Turns one kind of tag into text and spans.
 */
public interface ITagHandler<Config extends ITagHandlerConfig> {

    String tagName();

    void addConfig(Config config);

    void start(SpannableStringBuilder text, Node node);

    void end(SpannableStringBuilder text, Node node);

    /**
     * @return how the walk goes on after {@link #start}: CONTINUE, or SKIP_CHILDREN for a tag
     * that took its content itself
     */
    NodeFilter.FilterResult getFilterResult();
}
