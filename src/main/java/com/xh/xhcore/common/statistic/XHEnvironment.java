package com.xh.xhcore.common.statistic;

import com.xh.xhcore.common.base.XhBaseApplication;

import java.io.File;

/**
 * Storage places of the app.
 */
public class XHEnvironment {

    /** The app's own folder on external storage, or its internal files folder without one. */
    public static File getExternalStorageDirectory() {
        File dir = XhBaseApplication.mContext.getExternalFilesDir(null);
        return dir != null ? dir : XhBaseApplication.mContext.getFilesDir();
    }
}
