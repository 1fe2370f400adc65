package com.xh.player.ppt;

/** One render of the lecture canvas: the drawing itself, then what runs once it is done. */
public interface RenderCall {
    void onRender();

    void onRenderComplete();
}
