/*
 * Writes a collection of files and folders into one zip archive. zipFiles opens the archive stream
 * and hands each top-level file to the recursive zip, which puts folder contents under entry names
 * built from the parent path, so a folder docs holding a.txt becomes the entry docs/a.txt. A
 * missing file or an IOException makes the whole call return false.
 */
package com.xh.xhcore.common.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zipping files.
 */
public class ZipUtils {

    /** Zips the files (folders with their content) into {@code zipFile}; false on failure. */
    public static boolean zipFiles(Collection<File> files, File zipFile) {
        if (files == null || zipFile == null) {
            return false;
        }
        // Missing parent folders are created so the FileOutputStream can open the archive; the
        // result of mkdirs is not checked.
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Try-with-resources closes the archive stream on every path, including the early false
        // return, and closing finishes the zip.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // The first failing file stops the loop; entries already written stay in the
                // archive.
                if (!zip(file, "", zos)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * root is the entry prefix of the enclosing folder: empty for top-level files, otherwise
     * ending in a slash.
     */
    private static boolean zip(File file, String root, ZipOutputStream zos) throws IOException {
        if (file == null || !file.exists()) {
            return false;
        }
        String name = root + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An empty folder, or one listFiles cannot read and so returns null, still gets a
            // directory entry, marked by the trailing slash, so it survives in the archive.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return true;
            }
            for (File child : children) {
                // Children go under name plus a slash, so nesting builds entry names like
                // a/b/c.txt.
                if (!zip(child, name + "/", zos)) {
                    return false;
                }
            }
            return true;
        }
        // The file's bytes are copied in 8 KB chunks into its own entry, which is closed only
        // after the input stream is.
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                zos.write(buf, 0, n);
            }
        }
        zos.closeEntry();
        return true;
    }
}
