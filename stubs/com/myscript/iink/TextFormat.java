// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): text formats.
package com.myscript.iink;

public enum TextFormat {
    H1,
    H2,
    PARAGRAPH,
    LIST_BULLET,
    LIST_CHECKBOX,
    LIST_NUMBERED
}
