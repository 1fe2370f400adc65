/*
 * Provides file helpers for creation, name parsing, recursive deletion, hashing, recursive listing
 * and total size. Listing and sizing run on one shared ForkJoinPool. Each task handles the plain
 * files of its own directory and creates one subtask per other entry, then joins their results.
 * Deletion is mutually recursive: forceDelete calls deleteDirectory, which calls cleanDirectory,
 * which calls forceDelete on each child. Symlinked directories are removed without descending into
 * them. The unit converters divide a byte count by powers of 1024 through MathUtils.preciseDev,
 * passing 2 as the last argument.
 */
package com.solrobex.arch.xhutils.file;

import com.solrobex.arch.xhutils.MD5Utils;
import com.solrobex.arch.xhutils.MathUtils;
import com.solrobex.arch.xhutils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;

/**
 * 文件操作工具类
 */
public class FileUtils {


    private static final long ZERO_SIZE = 0L;
    private static final long UNIT_SIZE = 1024L;

    /**
     * One pool serves every listing and sizing call. Its no-argument constructor sets parallelism
     * to the number of available processors.
     */
    private static final ForkJoinPool FORKJOINPOOL = new ForkJoinPool();

    /**
     * 创建一个文件
     *
     * @param filePath 文件路径
     * @return true创建成功和false创建失败
     */
    public static boolean createNewFile(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return false;
        }
        return createNewFile(new File(filePath));
    }

    /**
     * 创建一个文件
     *
     * @param file 文件路径
     * @return true创建成功和false创建失败
     */
    public static boolean createNewFile(File file) {
        if (file == null) {
            return false;
        }
        // An existing file also yields false, so false does not tell "already there" apart from
        // "could not create".
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                // The result is ignored; if the parents could not be made, createNewFile throws
                // IOException, which becomes false below.
                createParentDirs(file);
            }
            try {
                return file.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 创建全路径目录
     *
     * @param dirPath 路径名
     * @return true创建成功和false创建失败
     */
    public static boolean createFullDir(String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            return false;
        }
        return createFullDir(new File(dirPath));
    }

    /**
     * 创建全路径目录
     *
     * @param dir 路径名
     * @return true创建成功和false创建失败
     */
    public static boolean createFullDir(File dir) {
        // dir must not be null; a path that exists but is a regular file gives false.
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                return false;
            }
        } else {
            // mkdirs can fail because another process created the directory in the meantime, so
            // the isDirectory recheck counts that case as success.
            if (!dir.mkdirs() && !dir.isDirectory()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建文件的父目录
     */
    public static boolean createParentDirs(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return false;
        }
        return createParentDirs(new File(filePath));
    }

    /**
     * 创建文件的父目录
     */
    public static boolean createParentDirs(File file) {
        if (file == null) {
            return false;
        }
        File parent = null;
        try {
            // Canonicalizing resolves relative paths, so "a.txt" gets the working directory as its
            // parent instead of null. An IOException leaves parent null, and the method returns
            // false.
            parent = file.getCanonicalFile().getParentFile();
        } catch (IOException e) {
        }
        if (parent == null) {
            return false;
        }
        // The mkdirs result is ignored and isDirectory decides the outcome, so a parent that
        // already exists returns true.
        parent.mkdirs();
        if (!parent.isDirectory()) {
            return false;
        }
        return true;
    }

    /**
     * 获取文件的简单后缀
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (fileName == "") {
            return "";
        }
        File file = new File(fileName);
        // getName drops the directory part, so a dot in a folder name is ignored: "dir.v2/readme"
        // gives "".
        String name = file.getName();
        String ext = "";
        // The split is at the last dot: "a.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
        int dot = name.lastIndexOf('.');
        if ((dot != -1)) {
            ext = name.substring(dot + 1);
        }
        return ext;
    }

    /**
     * 获取一个文件名（不带路径和.后缀）
     */
    public static String getSimpleName(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (fileName == "") {
            return "";
        }
        File file = new File(fileName);
        String name = file.getName();
        String ext = name;
        // The last dot decides here too: "a.tar.gz" gives "a.tar", and ".bashrc" gives "".
        int dot = name.lastIndexOf('.');
        if ((dot != -1)) {
            ext = name.substring(0, dot);
        }
        return ext;
    }

    /**
     * 是否是符号链接文件.<br>
     * <p>
     * 如果存在父目录，则使用父目录的规范路径;防止文件的路径相对目录很深<br>
     * 使用规范路径,这样将消除任何可以指示给定文件是否为符号链接的相对路径<br>
     * <p>
     * 文件在规范路径的情况下，它不是。<br>
     * 但是，文件不能是文件系统的根，
     */
    public static boolean isSymlink(File file) throws IOException {
        if (file == null) {
            throw new NullPointerException("File must not be null");
        }
        if (file.getParent() != null) {
            // The parent is canonicalized first so that links among the ancestors do not count;
            // only the last path element can then make the two forms differ.
            file = new File(file.getParentFile().getCanonicalFile(), file.getName());
        }
        return !file.getCanonicalFile().equals(file.getAbsoluteFile());
    }

    /**
     * 清除一个目录，但不删除目录。
     */
    public static void cleanDirectory(File file) throws IOException {
        if (!file.exists()) {
            String message = file + " does not exist";
            throw new IllegalArgumentException(message);
        }
        if (!file.isDirectory()) {
            String message = file + " is not a directory";
            throw new IllegalArgumentException(message);
        }
        // listFiles returns null on an I/O error or when listing is not permitted.
        File[] files = file.listFiles();
        if (files == null) {  // null if security restricted
            throw new IOException("Failed to list contents of " + file);
        }
        // Deletion continues past failures and only the last IOException is rethrown, so one stuck
        // entry does not stop the others from being removed.
        IOException exception = null;
        for (File f : files) {
            try {
                forceDelete(f);
            } catch (IOException ioe) {
                exception = ioe;
            }
        }
        if (null != exception) {
            throw exception;
        }
    }

    /**
     * 强制删除文件
     */
    public static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            // Existence is checked before deleting, so a failed delete can be reported as
            // FileNotFoundException for a missing file or as IOException for one that could not be
            // removed.
            boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent) {
                    throw new FileNotFoundException("File does not exist: " + file);
                }
                String message = "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    /**
     * 删除目录
     */
    public static void deleteDirectory(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        // For a symlinked directory only the link itself is deleted; the contents of its target
        // are not cleared.
        if (!isSymlink(file)) {
            cleanDirectory(file);
        }
        // File.delete removes only empty directories, which is why cleanDirectory runs first.
        if (!file.delete()) {
            String message = "Unable to delete directory " + file + ".";
            throw new IOException(message);
        }
    }

    /**
     * 获取本地jar运行的目录位置
     */
    public static String getLocalJarPath() {
        // When java.class.path holds several entries, the combined string is normally not an
        // existing path, so the method returns null. For a single jar it returns that jar's
        // canonical path.
        final String classPath = System.getProperty("java.class.path");
        File localFile = null;
        if (classPath == null) {
            return null;
        }
        localFile = new File(classPath);
        if (!localFile.exists()) {
            return null;
        }
        String path = null;
        try {
            path = localFile.getCanonicalPath();
        } catch (IOException e) {
            path = null;
        }
        return path;
    }

    /**
     * 获取一个文件的MD5值
     */
    public static String getMD5(File file) {
        if (file == null) {
            return null;
        }
        String md5 = null;
        try {
            // FileInputStream throws FileNotFoundException, an IOException, for a missing or
            // unreadable file, which makes the result null.
            md5 = MD5Utils.getMd5(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
        return md5;
    }

    /**
     * 递归搜索目录里面的所有文件
     */
    public static List<File> listRecursiveFiles(File file) {
        // A missing path or a plain file gives an empty list, not a list holding the file itself.
        if (!file.exists() || !file.isDirectory()) {
            return new ArrayList<>();
        }

        FileFinder finder = new FileFinder(file);

        // invoke blocks until the whole tree has been walked on the shared pool.
        return FORKJOINPOOL.invoke(finder);
    }

    /**
     * 获取文件大小
     */
    public static long getSize(File file) {
        // A missing path gives 0, a plain file gives its length, and a directory gives the sum
        // over its entire tree.
        if (!file.exists()) {
            return ZERO_SIZE;
        }
        if (file.isFile()) {
            return file.length();
        }

        FileSizeFinder finder = new FileSizeFinder(file);
        return FORKJOINPOOL.invoke(finder);
    }

    /**
     * 获取文件大小KB
     */
    public static double getKBSize(File file) {
        return getKBSize(getSize(file));
    }

    /**
     * 文件字节转KB
     */
    public static double getKBSize(long size) {
        // For example, 1536 bytes divided by 1024 gives 1.5 KB.
        return MathUtils.preciseDev(
                Long.valueOf(size).doubleValue(),
                Math.pow(UNIT_SIZE, 1), 2);
    }

    /**
     * 获取文件大小MB
     */
    public static double getMBSize(File file) {
        return getMBSize(getSize(file));
    }

    /**
     * 文件字节转MB
     */
    public static double getMBSize(long size) {
        // The divisor is 1024 squared, or 1048576; for example, 3145728 bytes gives 3 MB.
        return MathUtils.preciseDev(
                Long.valueOf(size).doubleValue(),
                Math.pow(UNIT_SIZE, 2), 2);
    }

    /**
     * 获取文件大小GB
     */
    public static double getGBSize(File file) {
        return getGBSize(getSize(file));
    }

    /**
     * 文件字节转GB
     */
    public static double getGBSize(long size) {
        return MathUtils.preciseDev(
                Long.valueOf(size).doubleValue(),
                Math.pow(UNIT_SIZE, 3), 2);
    }

    /**
     * 获取文件大小TB
     */
    public static double getTBSize(File file) {
        return getTBSize(getSize(file));
    }

    /**
     * 文件字节转TB
     */
    public static double getTBSize(long size) {
        return MathUtils.preciseDev(
                Long.valueOf(size).doubleValue(),
                Math.pow(UNIT_SIZE, 4), 2);
    }

    /**
     * 文件查找
     */
    private static class FileFinder extends RecursiveTask<List<File>> {
        final File file;

        public FileFinder(File file) {
            this.file = file;
        }

        @Override
        public List<File> compute() {
            return findFiles();
        }

        public List<File> findFiles() {
            final List<File> filelist = new ArrayList<>();
            // This branch is taken only when a task is built directly on a plain file; subtasks
            // are created only for entries that are not plain files.
            if (file.isFile()) {
                filelist.add(file);
            } else {
                File[] fileArray = file.listFiles();
                if (fileArray != null) {
                    List<FileFinder> taskList = new ArrayList<>();
                    for (File tempFile : fileArray) {
                        if (tempFile.isFile()) {
                            filelist.add(tempFile);
                        } else {
                            taskList.add(new FileFinder(tempFile));
                        }
                    }
                    if (!taskList.isEmpty()) {
                        // 并行处理各子目录并汇总结果
                        for (ForkJoinTask<List<File>> task : invokeAll(taskList)) {
                            filelist.addAll(task.join());
                        }
                    }
                }
            }
            return filelist;
        }

    }

    /**
     * 文件大小计算
     */
    private static class FileSizeFinder extends RecursiveTask<Long> {
        final File file;

        public FileSizeFinder(File file) {
            this.file = file;
        }

        @Override
        public Long compute() {
            return computeSize();
        }

        public Long computeSize() {
            long size = 0;
            if (file.isFile()) {
                size = file.length();
            } else {
                // An unreadable directory yields a null array and adds nothing, so sizes are a
                // lower bound when some folders cannot be listed.
                File[] fileArray = file.listFiles();
                if (fileArray != null) {
                    List<FileSizeFinder> taskList = new ArrayList<>();
                    for (File tempFile : fileArray) {
                        if (tempFile.isFile()) {
                            size += tempFile.length();
                        } else {
                            taskList.add(new FileSizeFinder(tempFile));
                        }
                    }
                    if (!taskList.isEmpty()) {
                        // 并行处理各子目录并汇总结果
                        for (ForkJoinTask<Long> task : invokeAll(taskList)) {
                            // Subtree sizes are summed after invokeAll has completed every
                            // subtask.
                            size += task.join();
                        }
                    }
                }
            }
            return size;
        }
    }
}
