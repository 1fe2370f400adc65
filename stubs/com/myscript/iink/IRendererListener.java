// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): renderer events.
package com.myscript.iink;

public interface IRendererListener {
    void viewTransformChanged(Renderer renderer);
}
