package com.daltezo.text.listener;

import org.jsoup.nodes.Node;

/**
 * Checks each node of the text as the builder walks it.
 */
public interface ITagValidator<Config extends ITagHandlerConfig> {

    void validateTag(Config config, Node node, boolean isOpen);
}
