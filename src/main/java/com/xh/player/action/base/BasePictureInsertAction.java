package com.xh.player.action.base;

/** Picture Insert action. */
public class BasePictureInsertAction extends BasePictureAction {
}
