/*
 * Reports Home and recent-apps presses to an optional listener. initListener registers a receiver
 * for the system-dialogs-closed broadcast, and onDestroy unregisters it. The receiver reads the
 * broadcast's reason extra and calls onHomeKeyPressed for either the home-key or the recent-apps
 * reason.
 */
package com.xh.abrustu.competition.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.controller.BaseController;

public class HomeKeyEventController extends BaseController {

    private HomeKeyEventReceiver receiver;

    public HomeKeyEventController(Context context) {
        super(context);
        AppMethodBeat.i(1080);
        // The receiver is created once here and reused by both the register and unregister calls.
        receiver = new HomeKeyEventReceiver();
        AppMethodBeat.o(1080);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1082);
        super.initListener();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS when Home or recent apps is pressed, with
        // the cause in its reason extra.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        AppMethodBeat.o(1082);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(1083);
        super.onDestroy();
        // Must follow an earlier initListener, because unregistering a receiver that is not
        // registered throws.
        context.unregisterReceiver(receiver);
        AppMethodBeat.o(1083);
    }

    /*** 监听Home按键广播 ***/

    private OnHomeKeyPressedListener onHomeKeyPressedListener;

    /**
     * Optional; when unset, the receiver still runs but reports nothing.
     */
    public void setOnHomeKeyPressedListener(OnHomeKeyPressedListener onHomeKeyPressedListener) {
        this.onHomeKeyPressedListener = onHomeKeyPressedListener;
    }

    public interface OnHomeKeyPressedListener {
        public void onHomeKeyPressed();
    }

    public class HomeKeyEventReceiver extends BroadcastReceiver {
        static final String SYSTEM_REASON = "reason";
        static final String SYSTEM_HOME_KEY = "homekey";// home key
        static final String SYSTEM_RECENT_APPS = "recentapps";// long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(1073);
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // Broadcasts with no reason, or with any reason other than the two below, are
                // ignored.
                if (reason != null) {
                    if (reason.equals(SYSTEM_HOME_KEY)) {
                        // home key处理点
                        if (onHomeKeyPressedListener != null) {
                            onHomeKeyPressedListener.onHomeKeyPressed();
                        }
                    } else if (reason.equals(SYSTEM_RECENT_APPS)) {
                        // long press home key or activity switch
                        if (onHomeKeyPressedListener != null) {
                            // Recent apps is reported the same way as Home, so the listener cannot
                            // tell the two apart.
                            onHomeKeyPressedListener.onHomeKeyPressed();// 拦截recent app，认为是home处理
                        }
                    }
                }
            }
            AppMethodBeat.o(1073);
        }
    }
}
