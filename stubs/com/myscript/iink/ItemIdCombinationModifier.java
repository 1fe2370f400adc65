// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): how item ids are combined.
package com.myscript.iink;

public enum ItemIdCombinationModifier {
    KEEP_UNDO,
    KEEP_REDO,
    UNION
}
