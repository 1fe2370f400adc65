// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): what a renderer draws into.
package com.myscript.iink;

import java.util.EnumSet;

public interface IRenderTarget {
    enum LayerType {
        MODEL,
        CAPTURE
    }

    void invalidate(Renderer renderer, EnumSet<LayerType> layers);

    void invalidate(Renderer renderer, int x, int y, int width, int height, EnumSet<LayerType> layers);
}
