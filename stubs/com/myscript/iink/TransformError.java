// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): transform statuses.
package com.myscript.iink;

public enum TransformError {
    ALLOWED,
    INVALID_TRANSFORM,
    INVALID_SELECTION,
    TRANSLATE_NOT_ALLOWED,
    SCALE_NOT_ALLOWED,
    ROTATE_NOT_ALLOWED
}
