/*
 * An input span that also reports its keyboard type, content type and index.
 */
package com.xh.questiontype.core;

import com.daltezo.text.listener.InputSpanListener;

public interface XHInputSpanListener extends InputSpanListener {

    int getKeyboardType();

    int getContentType();

    int getIndex();
}
