// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): fill rules.
package com.myscript.iink.graphics;

public enum FillRule {
    NONZERO,
    EVENODD
}
