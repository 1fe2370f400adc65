// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): a path the engine draws.
package com.myscript.iink.graphics;

import java.util.EnumSet;

public interface IPath {
    enum OperationType {
        CURVE_OPS,
        QUAD_OPS,
        ARC_OPS
    }

    EnumSet<OperationType> unsupportedOperations();
}
