/*
 * Static entry points that forward scene control start and stop requests to SceneInfoControler,
 * wrapping each call in AppMethodBeat enter and exit calls.
 */
package com.zalnerex.service.control;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zalnerex.service.control.core.SceneInfoControler;

/**
 * 场景管理
 */
@Deprecated
public class SceneInfoManager {

    /**
     * Starts control without a package name by passing null on.
     */
    public static void startSceneControl(Context context) {
        AppMethodBeat.i(41215);
        startSceneControl(context, null);
        AppMethodBeat.o(41215);
    }

    /**
     * 开始场景控制
     */
    public static void startSceneControl(Context context, String packageName) {
        AppMethodBeat.i(41217);
        SceneInfoControler.startSceneControl(context, packageName);
        AppMethodBeat.o(41217);
    }

    /**
     * Both short stop forms pass manual as false, and the single-argument form also passes a null
     * package name.
     */
    public static void stopSceneControl(Context context) {
        AppMethodBeat.i(41220);
        stopSceneControl(context, null, false);
        AppMethodBeat.o(41220);
    }

    public static void stopSceneControl(Context context, String packageName) {
        AppMethodBeat.i(41221);
        stopSceneControl(context, packageName, false);
        AppMethodBeat.o(41221);
    }

    /**
     * 停止场景控制
     */
    public static void stopSceneControl(Context context, String packageName, boolean manual) {
        AppMethodBeat.i(41224);
        SceneInfoControler.stopSceneControl(context, packageName, manual);
        AppMethodBeat.o(41224);
    }
}
