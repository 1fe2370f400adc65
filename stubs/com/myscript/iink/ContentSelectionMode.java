// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): selection modes.
package com.myscript.iink;

public enum ContentSelectionMode {
    NONE,
    LASSO,
    ITEM,
    RESIZE,
    REFLOW
}
