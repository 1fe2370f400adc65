/*
 * Checks that a path exists and deletes files or whole folder trees; a null or empty path gives
 * false in both.
 */
package com.xh.xhcore.common.util;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks and deletion.
 */
public class XHFileUtil {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            // A path that is already absent counts as deleted.
            return true;
        }
        // listFiles may return null on an I/O error; then the children are left and the folder's
        // own delete fails. Failures of children are ignored, but a folder still holding them
        // cannot be deleted, so false comes back.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
