// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): pointer event kinds.
package com.myscript.iink;

public enum PointerEventType {
    DOWN,
    MOVE,
    UP,
    CANCEL
}
