// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): what to do with a gesture.
package com.myscript.iink;

public enum GestureAction {
    APPLY_GESTURE,
    ADD_STROKE,
    ADD_STROKE_AS_TEXT,
    ADD_STROKE_AS_DRAWING,
    IGNORE
}
