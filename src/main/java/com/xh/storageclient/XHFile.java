/*
 * Wraps one native file handle for a fixed path. open stores the handle, with 0 meaning failure.
 * read and write reach native code only while a handle is held, and otherwise return the last
 * stored ret. close releases the handle and resets it to 0. delete works on the path alone, with
 * or without a handle.
 */
package com.xh.storageclient;

import com.xh.logutils.Log;

public class XHFile {

    private int handle;
    private String path;
    private int ret;

    public XHFile(String path) {
        handle = 0;
        this.path = null;
        ret = -1;
        Log.v(Log.XH_STORAGE_TAG, "path=" + path);
        this.path = path;
    }

    private native int JNIWrite(int handle, byte[] buffer, int len);
    private native int JNIRead(int handle, byte[] buffer, int len);
    private native int JNIOpen(String path, int openType);
    private native void JNIClose(int handle);
    private native void JNIDelete(String path);

    public int open(OpenType openType) {
        Log.v(Log.XH_STORAGE_TAG, "openType=" + openType);
        handle = JNIOpen(path, openType.getValue());
        // A zero handle gives ret -1, so open returns 107999999 on failure and 108000000 on
        // success.
        if (handle == 0) {
            ret = -1;
        } else {
            ret = 0;
        }
        return CommonUtils.addBaseCode(ret);
    }

    public int write(byte[] buffer, int len) {
        Log.v(Log.XH_STORAGE_TAG, "len=" + len);
        if (handle != 0) {
            ret = JNIWrite(handle, buffer, len);
        }
        // With no handle this returns the previous ret, which is -1 before any successful open.
        return ret;
    }

    public int read(byte[] buffer, int len) {
        Log.v(Log.XH_STORAGE_TAG, "len=" + len);
        if (handle != 0) {
            ret = JNIRead(handle, buffer, len);
        }
        return ret;
    }

    public void close() {
        Log.v(Log.XH_STORAGE_TAG, "path=" + path);
        if (handle != 0) {
            JNIClose(handle);
            // Resetting the handle to 0 makes a second close do nothing, and later reads and
            // writes skip the native call.
            handle = 0;
        }
    }

    public void delete() {
        Log.v(Log.XH_STORAGE_TAG, "path=" + path);
        JNIDelete(path);
    }

}
