package com.xh.abrustu.mine.model.impl;

import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;

import java.io.File;

/**
 * Cache clearing that other modules ask for through MineModule.
 */
public class ClearModel {

    /**
     * A failed game leaves its temporary handwriting files (questions/handWrite/{game}/tmp) behind;
     * they are deleted with their folder.
     */
    public void clearFolderHandWriteWhenGameFail(long groupId) {
        try {
            deleteRecursively(new File(FileUtil.getLocalTmpHandWritePath(String.valueOf(groupId))));
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
