// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): editor errors.
package com.myscript.iink;

public enum EditorError {
    GENERIC,
    INVALID_STATE,
    NOT_ALLOWED,
    LIMIT_EXCEEDED,
    NO_SUCH_ITEM,
    TOO_SMALL,
    TOO_LARGE
}
