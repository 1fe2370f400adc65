// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): what to do with an offscreen gesture.
package com.myscript.iink;

public enum OffscreenGestureAction {
    ADD_STROKE,
    APPLY_GESTURE,
    IGNORE
}
