// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): editing tools.
package com.myscript.iink;

public enum PointerTool {
    PEN,
    HAND,
    ERASER,
    SELECTOR,
    HIGHLIGHTER,
    TOOL_LASSO
}
