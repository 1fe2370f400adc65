// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): editing tools.
package com.evtatec.iink;

public enum PointerTool {
    PEN,
    HAND,
    ERASER,
    SELECTOR,
    HIGHLIGHTER,
    TOOL_LASSO
}
