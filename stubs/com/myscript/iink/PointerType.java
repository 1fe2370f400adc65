// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): kinds of pointer.
package com.myscript.iink;

public enum PointerType {
    PEN,
    TOUCH,
    ERASER,
    CUSTOM_1,
    CUSTOM_2,
    CUSTOM_3,
    CUSTOM_4,
    CUSTOM_5
}
