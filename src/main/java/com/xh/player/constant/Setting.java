/*
 * Computes the player's fixed storage paths once, in the static initializer, from the device's
 * external storage directory. The AppMethodBeat i and o calls bracket the block for method
 * tracing.
 */
package com.xh.player.constant;

import android.os.Environment;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;

public class Setting {

    private static final String PACKAGE_PLAYER = "com.zalnerex.cwpplayer";
    private static final String EXTERNAL_STORAGE_ROOT;

    private static final String ROOT;
    public static final String PLAYER_UNZIP_ROOT;
    private static final String XH_DIR_ROOT;
    public static final String VIDEO_CACHE_DIR_PATH;
    public static final String PLAYINGS_PATH;
    public static final String ANDROID_AMR = "android_make";
    static {
        AppMethodBeat.i(109732);
        EXTERNAL_STORAGE_ROOT = Environment.getExternalStorageDirectory() + File.separator;
        XH_DIR_ROOT = EXTERNAL_STORAGE_ROOT + "zalnerex" + File.separator;
        // ROOT has no storage prefix, so PLAYINGS_PATH is a relative path. PLAYER_UNZIP_ROOT and
        // VIDEO_CACHE_DIR_PATH are absolute paths under external storage.
        ROOT = "zalnerex" + File.separator + PACKAGE_PLAYER;
        PLAYER_UNZIP_ROOT = XH_DIR_ROOT + PACKAGE_PLAYER;
        VIDEO_CACHE_DIR_PATH = XH_DIR_ROOT + "xh_video_cache";
        PLAYINGS_PATH = ROOT + File.separator + "playings";
        AppMethodBeat.o(109732);
    }
}
