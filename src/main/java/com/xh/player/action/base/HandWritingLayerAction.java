/*
 * Holds the layer code as a plain int; the explanation-layer and draft-layer subclasses add the
 * page index it applies to.
 */
package com.xh.player.action.base;

/** Switches the hand-writing layer shown (layerAction). */
public class HandWritingLayerAction extends BaseAction {

    private int layerAction;

    public int getLayerAction() {
        return layerAction;
    }

    public void setLayerAction(int layerAction) {
        this.layerAction = layerAction;
    }
}
