/*
 * Gathers file helpers for question work: it starts single downloads and batch uploads, and builds
 * the local download directory. It also finds the local copy of a downloaded URL, writes
 * handwriting content to a per-work temporary file, and deep-copies Serializable objects. Paths
 * come from FileUtils, and download records are read through DownloadFileDaoImpl.
 */
package com.xh.module.doquestion.manager;

import android.text.TextUtils;

import com.xh.module.doquestion.db.impl.DownloadFileDaoImpl;
import com.xh.module.doquestion.file.download.DownloadSingle;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.module.doquestion.file.upload.UploadMultiBatch;
import com.xh.module.doquestion.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 文件下载、上传、本地路径的入口
 */
public class FileManager {

    private static final String DIR_DOWNLOAD = "download";

    public static DownloadSingle downloadSingle(String url) {
        return DownloadSingle.download(url);
    }

    public static UploadMultiBatch uploadMultiBatch(List<String> localFiles) {
        return UploadMultiBatch.upload(localFiles);
    }

    /**
     * 下载目录（以分隔符结尾，不存在时创建）
     *
     * @param dir 下载目录下的子目录，可为空
     */
    public static String getDownloadPath(String dir) {
        // Example: with dir "img" the result is the base directory, then "download" and a
        // separator, then "img" with a separator appended.
        String path = FileUtils.Companion.getInstance().getXHFileBaseDir() + DIR_DOWNLOAD + File.separator;
        if (!TextUtils.isEmpty(dir)) {
            path = FileUtils.Companion.getInstance().appendFileSeparator(path + dir);
        }
        File file = new File(path);
        if (!file.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if the directory
            // could not be created.
            file.mkdirs();
        }
        return path;
    }

    public static String getFileNameByUrl(String url) {
        return FileUtils.Companion.getFileNameByUrl(url);
    }

    /**
     * 已下载完成且文件仍在时，返回 url 的本地路径；否则为空串
     */
    public static String getPathByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        DownloadFileBean bean = DownloadFileDaoImpl.getInstance().query(url);
        // Only a record whose state is 2 and whose stored path still exists gives a path. A
        // missing record, any other state or a deleted file all give "".
        if (bean != null && bean.getState() == 2 && FileUtils.Companion.isFileExist(bean.getPath())) {
            return bean.getPath();
        }
        return "";
    }

    /**
     * 把一道题的作答笔迹写入作业的临时文件，返回文件路径
     */
    public static String writeHandWrite2File(String workKey, String content) {
        String dir = FileUtils.Companion.getInstance().getXhHwTmpFilePath(workKey);
        File file = FileUtils.Companion.autoCreateFile(dir);
        // null content is written as an empty string, so the file is still created and its path
        // returned.
        FileUtils.Companion.writeString(content == null ? "" : content, file);
        return file.getAbsolutePath();
    }

    /**
     * 序列化深拷贝，失败时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T obj) {
        if (obj == null) {
            return null;
        }
        try {
            // Writing the object and reading it back gives a copy that shares no serialized
            // objects with the argument. Any non-Serializable field makes writeObject throw, and
            // the catch turns that into null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            T copy = (T) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
