/*
 * Packs files into a zip archive and extracts one, with every stream closed by try-with-resources.
 * Both zip overloads hand their sources to addEntry, which recurses into folders, writes one entry
 * per regular file and skips the archive being written. copy moves the bytes in both directions.
 * unzip walks the archive's entries in order, keeps every target inside the output folder and
 * reports a running count through ZipCallBack after each entry. Failures print the stack trace and
 * return false instead of throwing.
 */
package com.xh.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder (log upload) and unzips a book package, reporting how many entries are done.
 */
public class ZipUtil {

    /**
     * Called on the caller's thread once per entry, folder entries included.
     */
    public interface ZipCallBack {
        void unzipProgress(int completedCount, int totalCount);
    }

    /** Zips the folder or file at srcPath into zipPath; false when it fails. */
    public static boolean zip(String srcPath, String zipPath) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)))) {
            // A folder gets an empty prefix, so names are relative to its contents: "/logs"
            // holding a.txt and sub/b.txt gives "a.txt" and "sub/b.txt". A single file is stored
            // under its own name. The canonical archive path lets addEntry skip the archive when
            // zipPath lies inside srcPath.
            addEntry(out, src, src.isDirectory() ? "" : src.getName(), new File(zipPath).getCanonicalFile());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Zips the folders and files at srcPaths into zipPath, each under its own name; those that
     * do not exist are left out. false when none exists or writing fails. */
    public static boolean zip(List<String> srcPaths, String zipPath) {
        List<File> sources = new ArrayList<>();
        for (String path : srcPaths) {
            // Null and missing paths are dropped without notice; only the remaining ones are
            // written.
            if (path != null && new File(path).exists()) {
                sources.add(new File(path));
            }
        }
        if (sources.isEmpty()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)))) {
            File zipFile = new File(zipPath).getCanonicalFile();
            for (File src : sources) {
                // Two sources with the same name make putNextEntry throw a ZipException for the
                // duplicate entry, which is caught below as an IOException and gives false.
                addEntry(out, src, src.getName(), zipFile);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String name, File zipFile) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An unlistable folder is skipped. Empty folders add no entry, because only regular
            // files become entries.
            if (children == null) {
                return;
            }
            for (File child : children) {
                addEntry(out, child, name.isEmpty() ? child.getName() : name + "/" + child.getName(), zipFile);
            }
            return;
        }
        // Comparing canonical files also catches the archive when it is reached through another
        // path.
        if (file.getCanonicalFile().equals(zipFile)) {
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /** Unzips zipPath into the folder outPath; false when it fails. */
    public static boolean unzip(String zipPath, String outPath, ZipCallBack callBack) {
        File outDir = new File(outPath);
        if (!outDir.exists() && !outDir.mkdirs()) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            // The count includes folder entries, so the last callback reports (total, total).
            int total = zipFile.size();
            int completed = 0;
            // A trailing separator is added to both paths, so a sibling such as "/out2/" does not
            // pass as lying under "/out/", and a target equal to the root itself still passes.
            String outRoot = outDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outDir, entry.getName());
                String targetPath = target.getCanonicalPath() + File.separator;
                // Example: with outRoot "/data/book/", entry "../x.txt" resolves to "/data/x.txt/"
                // and fails the check. The IOException gives false, and entries already written
                // stay on disk.
                if (!targetPath.startsWith(outRoot)) {
                    throw new IOException("Entry is outside the output folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    // Parent folders are created here, since a file entry may come without, or
                    // before, an entry for its folder.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = zipFile.getInputStream(entry);
                         OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        copy(in, out);
                    }
                }
                completed++;
                if (callBack != null) {
                    callBack.unzipProgress(completed, total);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes neither stream; the callers' try-with-resources own them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
