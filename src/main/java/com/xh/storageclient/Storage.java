/*
 * Static facade over the native storage library. The static block loads xh_common and then
 * xh_storage when the class is first initialized, before any native method here can run. init
 * returns its native result shifted by the common base code. addUnifyManageFile and
 * delUnifyManageFile return the raw native codes, while clear and destory discard theirs.
 */
package com.xh.storageclient;

import com.xh.logutils.Log;

public class Storage {
    static {
        // Runs once at class initialization. If either library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError and the class is unusable.
        System.loadLibrary("xh_common");
        System.loadLibrary("xh_storage");
    }
    private static native int JNIInit(String appName, int schoolId, int userId);
    private static native String JNIGetStorageDir(int dirType);
    private static native int JNIAddUnifyManageFile(String fileUri);
    private static native int JNIDelUnifyManageFile(String fileUri);
    private static native int JNIClear(String path);
    private static native int JNIDestory();

    /**
     * 初始化
     * @param appName 应用名称, 填包名
     * @param schoolId 学校ID
     * @param userId 用户ID
     * @return 加上基础错误码后的结果码
     */
    public static int init(String appName, int schoolId, int userId) {
        Log.v(Log.XH_STORAGE_TAG, "packageName=" + appName + "， schoolId=" + schoolId + "，userId=" + userId);
        return CommonUtils.addBaseCode(JNIInit(appName, schoolId, userId));
    }

    /**
     * 获取平台级文件存储根目录
     * @param dirType 目录类型
     * @return 目录路径
     */
    public static String getStorageDir(DirType dirType) {
        Log.v(Log.XH_STORAGE_TAG, "dirType=" + dirType);
        // The native call receives the enum's integer value from getValue, not the enum itself.
        return JNIGetStorageDir(dirType.getValue());
    }

    /**
     * 添加业务层统一管理文件或目录
     * @param fileUri 文件或目录路径
     */
    public static int addUnifyManageFile(String fileUri) {
        Log.v(Log.XH_STORAGE_TAG, "path=" + fileUri);
        // Unlike init, this returns the native code without the base offset.
        return JNIAddUnifyManageFile(fileUri);
    }

    /**
     * 删除业务层统一管理文件或目录
     * @param fileUri 文件或目录路径
     */
    public static int delUnifyManageFile(String fileUri) {
        Log.v(Log.XH_STORAGE_TAG, "path=" + fileUri);
        return JNIDelUnifyManageFile(fileUri);
    }

    /**
     * 按条件清除存储文件
     * @param dirPath 清除条件
     */
    public static void clear(String dirPath) {
        Log.v(Log.XH_STORAGE_TAG, "condition=" + dirPath);
        // The native result is ignored, so this call reports no failure.
        JNIClear(dirPath);
    }

    /**
     * 停止存储业务服务，释放相关资源，包括jni层
     */
    public static void destory() {
        JNIDestory();
    }
}
