package com.xh.player.presenter;

import com.xh.player.action.base.BaseAction;

/** Told of each recorded action the dispatcher has just replayed. */
public interface IActionExecuteCallBack {
    void onActionExecute(BaseAction action);
}
