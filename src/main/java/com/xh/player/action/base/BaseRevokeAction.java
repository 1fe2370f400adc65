package com.xh.player.action.base;

/** Revoke action of the hand-writing canvas; the subclasses say which page. */
public class BaseRevokeAction extends BaseAction {
}
