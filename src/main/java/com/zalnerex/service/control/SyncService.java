/*
 * Runs a periodic control-data sync on a background thread. Starting the service records the
 * school and user ids in static fields and kicks off the loop, which calls
 * ControlService.syncControlData at once and then every two minutes. The thread and handler are
 * created once, at class load, and shared by every instance.
 */
package com.zalnerex.service.control;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 控制数据同步服务
 */
public class SyncService extends Service {
    private static final String TAG = "SyncService";

    private static final String SCHOOL_ID = "school_id";
    private static final String USER_ID = "user_id";
    private static final int LOAD = 0;

    private static HandlerThread handlerThread;
    private static Handler syncDataHandler;

    /**
     * Written in onStartCommand and read on the handler thread at each run, so a later start
     * replaces the ids used by the next sync.
     */
    private static long schoolId;
    private static long userId;

    static {
        AppMethodBeat.i(41579);
        handlerThread = new HandlerThread("SyncServiceThread");
        handlerThread.start();

        syncDataHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(41539);
                super.handleMessage(msg);
                if (msg.what == LOAD) {
                    // 每2分钟执行一次
                    syncDataHandler.sendEmptyMessageDelayed(LOAD, 2 * 60 * 1000);
                    ControlService.syncControlData(schoolId, userId);
                }
                AppMethodBeat.o(41539);
            }
        };
        AppMethodBeat.o(41579);
    }

    protected static void start(Context ctx, long sId, long uId) {
        AppMethodBeat.i(41567);
        Log.i(TAG, "启动数据定时同步服务");
        Intent intent = new Intent(ctx, SyncService.class);
        intent.putExtra(SCHOOL_ID, sId);
        intent.putExtra(USER_ID, uId);
        ctx.startService(intent);
        AppMethodBeat.o(41567);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppMethodBeat.i(41574);
        // A null intent leaves the previous ids in place, and missing extras fall back to 0.
        if (intent != null) {
            schoolId = intent.getLongExtra(SCHOOL_ID, 0);
            userId = intent.getLongExtra(USER_ID, 0);
        }
        // Clearing any pending LOAD first keeps a single loop running when the service is started
        // again; the fresh message then runs a sync at once.
        syncDataHandler.removeMessages(LOAD);
        syncDataHandler.sendEmptyMessage(LOAD);
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        AppMethodBeat.o(41574);
        return onStartCommand;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
