/*
 * Supplies Glide with a size-limited disk LRU cache whose directory sits under
 * QTUtils.glideCacheDir(). The directory is not computed in the constructor. It is returned by the
 * getter lambda handed to DiskLruCacheFactory, which Glide invokes when it builds the cache.
 */
package com.xh.questiontype.module;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;

import java.io.File;

/**
 * @description 自定义题型组件Glide磁盘缓存文件夹路径，如果设置的文件名为null，磁盘缓存目录为QTUtils.glideCacheDir()目录
 */
public class QuestionTypeDiskLruCacheFactory extends DiskLruCacheFactory {

    public static final String TAG;

    static {
        AppMethodBeat.i(120151);
        TAG = QuestionTypeDiskLruCacheFactory.class.getSimpleName();
        AppMethodBeat.o(120151);
    }

    /**
     * 构造方法
     *
     * @param diskCacheFolderName 磁盘缓存文件夹目录名
     */
    public QuestionTypeDiskLruCacheFactory(final String diskCacheFolderName, int diskCacheSize) {
        // For a name such as "question_type_glide_cache", the getter returns that subfolder of the
        // base directory. For a null name it logs the path and returns the base directory itself.
        super(() -> {
                    AppMethodBeat.i(120148);
                    File cacheDirectory = new File(QTUtils.glideCacheDir());
                    if (diskCacheFolderName != null) {
                        File folder = new File(cacheDirectory, diskCacheFolderName);
                        // Each return path closes the trace begun at the top of the getter, so the
                        // exit markers stay paired with the entry.
                        AppMethodBeat.o(120148);
                        return folder;
                    } else {
                        QTLogUtils.i(TAG, "题型组件Glide缓存目录：" + cacheDirectory.getAbsolutePath());
                        AppMethodBeat.o(120148);
                        return cacheDirectory;
                    }
                },
                diskCacheSize);
        AppMethodBeat.i(120143);
        AppMethodBeat.o(120143);
    }
}
