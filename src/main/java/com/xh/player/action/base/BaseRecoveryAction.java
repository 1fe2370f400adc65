package com.xh.player.action.base;

/** Recovery action of the hand-writing canvas; the subclasses say which page. */
public class BaseRecoveryAction extends BaseAction {
}
