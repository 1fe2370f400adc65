/*
 * Static file helpers on java.io that test, name, delete, copy, rename, read and write files. I/O
 * errors are caught and turned into false or null rather than thrown, and each stream is closed in
 * a finally block through CloseUtils.
 */
package com.xh.player.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the player.
 */
public class FileUtils {

    /** true when the path is empty or names no file. */
    public static boolean invalidFile(String path) {
        return StringUtils.isEmpty(path) || !new File(path).isFile();
    }

    /** The name after the last separator. */
    public static String getFileName(String path) {
        if (StringUtils.isEmpty(path)) {
            return path;
        }
        // Taking the later of '/' and '\\' handles both separator styles: "a/b\c.txt" gives index
        // 3 and so "c.txt". With neither separator, index -1 returns the whole path, and a
        // trailing separator returns an empty name.
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(index + 1);
    }

    /** Deletes the folder (or file) and everything in it. */
    public static boolean deleteDir(String path) {
        return !StringUtils.isEmpty(path) && deleteDir(new File(path));
    }

    private static boolean deleteDir(File file) {
        // listFiles is null for a plain file, so a file is deleted directly; the children's
        // results are ignored, and any child left behind makes the final delete of its folder
        // fail.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    public static boolean copyFile(File source, File target) {
        if (source == null || !source.isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        // Both streams start as null so the finally block can close whichever one opened, even if
        // the other failed.
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at the end, and only the bytes read in each round are written;
            // FileOutputStream has already truncated the target.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtils.closeIOQuietly(in);
            CloseUtils.closeIOQuietly(out);
        }
    }

    public static boolean copyFileToDir(File source, File dir) {
        return copyFile(source, new File(dir, source.getName()));
    }

    /** Renames the file within its folder. */
    public static boolean rename(File file, String newName) {
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(String path) {
        // A missing file and a read error both yield null.
        if (invalidFile(path)) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
            return text.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseUtils.closeIOQuietly(reader);
        }
    }

    /** Writes the text (UTF-8) in place of the file's content, making its folder if needed. */
    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // throws and false comes back.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            // Null content leaves an empty file, since opening the stream already truncated it.
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtils.closeIOQuietly(writer);
        }
    }
}
