/*
 * Handles the main module's low-HP callback: it finishes any screen other than MainActivity, then
 * posts an event asking for a jump to the referee area.
 */
package com.xh.abrustu.main;

import android.app.Activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.ui.impl.MainActivity;
import com.xh.common.module.MainModule;
import com.xh.common.module.impl.BaseModuleImpl;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;

public class MainModuleImpl extends BaseModuleImpl implements MainModule {

    @Override
    public void showHPNotEnoughDialogBack(Activity activity) {
        AppMethodBeat.i(4370);
        // 不在主页时先关闭当前页面，再通知跳转到裁判区
        if (!(activity instanceof MainActivity)) {
            activity.finish();
        }
        // Posted in both branches, so a MainActivity caller stays open and still receives the
        // event.
        EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_REFEREE_AREA"));
        AppMethodBeat.o(4370);
    }
}
