package com.xh.player.action.base;

/** ClearCanvas action of the hand-writing canvas; the subclasses say which page. */
public class BaseClearCanvasAction extends BaseAction {
}
