package com.xh.player.action.base;

/** Picture Del action. */
public class BasePictureDelAction extends BasePictureAction {
}
