// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): line joins.
package com.evtatec.iink.graphics;

public enum LineJoin {
    MITER,
    ROUND,
    BEVEL
}
