package com.daltezo.text.core

import org.jsoup.select.NodeFilter

/**
 * What a tag handler tells the walk over the nodes to do next.
 */
typealias FilterResult = NodeFilter.FilterResult
