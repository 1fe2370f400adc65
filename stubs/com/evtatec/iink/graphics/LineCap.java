// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): line caps.
package com.evtatec.iink.graphics;

public enum LineCap {
    BUTT,
    ROUND,
    SQUARE
}
