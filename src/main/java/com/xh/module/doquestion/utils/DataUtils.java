/*
 * Stores a question's draft strokes as one text file per topic under the paper's temporary folder,
 * and moves large strings into files so that only a path has to travel. getPathOrUrlFromStr and
 * readString work as a pair. The first writes a non-URL string to a new file and returns that
 * file's path. The second reads the file back, or returns its argument when no file exists at that
 * path. Every read goes through read, which turns a missing file or an IOException into an empty
 * string.
 */
package com.xh.module.doquestion.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 草稿笔迹与大文本（如 base64 图片）的本地读写
 */
public class DataUtils {

    private static final String DRAFT_DIR = "draft";
    private static final String TEXT_DIR = "text";

    /**
     * No separator is added here, so the draft folder name is joined straight onto whatever the
     * base path ends with; topic "t7" gives the file name "t7.txt".
     */
    private static File getDraftFile(String paperId, String topicId) {
        String dir = FileUtils.Companion.getInstance().getXhHwTmpFilePath(paperId) + DRAFT_DIR;
        return FileUtils.Companion.createFile(dir, topicId + ".txt");
    }

    private static String read(File file) {
        String content = null;
        try {
            content = file.exists() ? FileUtils.Companion.readString(file) : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing file and a failed read both come back as an empty string, so read never
        // returns null.
        return content == null ? "" : content;
    }

    /**
     * 读取某题的草稿笔迹，没有时为空串
     */
    public static String readDraft(String paperId, String topicId) {
        // A blank paper or topic id gives an empty draft without touching the disk.
        if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(topicId)) {
            return "";
        }
        return read(getDraftFile(paperId, topicId));
    }

    /**
     * 保存某题的草稿笔迹
     */
    public static void saveDraft(String paperId, String topicId, String strokes) {
        if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(topicId)) {
            return;
        }
        // A null strokes value is written as an empty string.
        FileUtils.Companion.writeString(strokes == null ? "" : strokes, getDraftFile(paperId, topicId));
    }

    /**
     * URL 原样返回；其他内容（如 base64 图片）写入文件，返回文件路径，以免经 Intent 传递过大的字符串
     */
    public static String getPathOrUrlFromStr(String str) {
        // Null, empty and URL strings are returned unchanged and no file is written.
        if (TextUtils.isEmpty(str) || FileUtils.Companion.isUrl(str)) {
            return str;
        }
        String dir = FileUtils.Companion.getInstance().getXHFileBaseDir() + TEXT_DIR;
        File file = FileUtils.Companion.autoCreateFile(dir);
        // If the write fails, the original string is returned, so the caller still gets the
        // content, though not as a path.
        if (FileUtils.Companion.writeString(str, file)) {
            return file.getAbsolutePath();
        }
        return str;
    }

    /**
     * 读取 {@link #getPathOrUrlFromStr(String)} 写下的文件内容；不是文件路径时返回原字符串
     */
    public static String readString(String pathOrStr) {
        // Any argument that names an existing file is read as a file, so a plain string that
        // happens to match an existing path is replaced by that file's content.
        if (FileUtils.Companion.isFileExist(pathOrStr)) {
            return read(new File(pathOrStr));
        }
        return pathOrStr;
    }
}
