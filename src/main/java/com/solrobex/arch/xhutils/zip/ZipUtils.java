/*
 * Packs a single file or a directory tree, or a flat list of files, as a zip archive into a stream
 * the caller supplies, and extracts a zip file into a directory. Every public method returns the
 * elapsed milliseconds between two DateUtils.getInstantEpochMilli readings. The path-based toZip
 * passes isKeepDir true to the private overload, which wraps the stream and walks the tree through
 * the recursive compress, so entry names keep the folder layout rooted at the source's own name.
 * Failures inside the work are rethrown as RuntimeException carrying the cause.
 */
package com.solrobex.arch.xhutils.zip;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solrobex.arch.xhutils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 操作zip文件的工具类（压缩）
 */
public class ZipUtils {

    /**
     * 定义缓冲区大小
     */
    private static final int BUFFER_SIZE = 2 * 1024;

    /**
     * 将文件或文件夹进行压缩到指定oputputStream.并返回耗时时间
     *
     * @param input        文件(夹)所在路径
     * @param outputstream outstreaming
     * @return 文件的压缩时间
     * @throws RuntimeException 压缩失败会抛出运行时异常
     */
    public static long toZip(String input, OutputStream outputstream) throws RuntimeException {
        AppMethodBeat.i(9886);
        long time = toZip(input, outputstream, true);
        AppMethodBeat.o(9886);
        return time;
    }

    /**
     * The end time is read before out.close(), so the returned duration leaves out the final flush
     * and the writing of the archive's central directory. With isKeepDir true, compressing
     * "/tmp/a" that holds b/c.txt yields the entry "a/b/c.txt".
     */
    private static long toZip(String path, OutputStream outputstream, boolean isKeepDir) throws RuntimeException {
        AppMethodBeat.i(9895);
        long start = DateUtils.getInstantEpochMilli();
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(outputstream);
            File sourceFile = new File(path);
            compress(sourceFile, out, sourceFile.getName(), isKeepDir);
            long end = DateUtils.getInstantEpochMilli();
            out.close();
            return end - start;
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException("zip error from ZipUtils", e);
            AppMethodBeat.o(9895);
            throw exception;
        } finally {
            // Closing the ZipOutputStream also closes the caller's stream. The close above reports
            // its error; this one only releases the stream after a failure, and ignores errors.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            AppMethodBeat.o(9895);
        }
    }

    /**
     * 将文件列表压缩到指定outputStream，并返回耗时时间
     *
     * @throws RuntimeException 压缩失败会抛出运行时异常
     */
    public static long toZip(List<File> fileList, OutputStream outputStream) throws RuntimeException {
        // Each file becomes a top-level entry under its bare name, so the list is not walked as a
        // tree. A directory in it makes new FileInputStream throw FileNotFoundException, and a
        // second file with the same name makes putNextEntry throw ZipException; both reach the
        // catch and surface as RuntimeException. As in the path overload, the end time is taken
        // before the close.
        AppMethodBeat.i(9902);
        long start = DateUtils.getInstantEpochMilli();
        ZipOutputStream zipOut = null;
        try {
            zipOut = new ZipOutputStream(outputStream);
            for (File file : fileList) {
                byte[] buff = new byte[2 * 1024];
                zipOut.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    int len;
                    while ((len = inputStream.read(buff)) != -1) {
                        zipOut.write(buff, 0, len);
                    }
                    zipOut.closeEntry();
                } finally {
                    inputStream.close();
                }
            }
            long end = DateUtils.getInstantEpochMilli();
            zipOut.close();
            return end - start;
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException("zip error from ZipUtils", e);
            AppMethodBeat.o(9902);
            throw exception;
        } finally {
            if (zipOut != null) {
                try {
                    zipOut.close();
                } catch (IOException e) {
                }
            }
            AppMethodBeat.o(9902);
        }
    }

    /**
     * 压缩成ZIP
     */
    private static void compress(File sourceFile, ZipOutputStream zipOut, String name, boolean isKeepDir) throws Exception {
        // Regular files are copied into one entry under the given name; anything else is handled
        // as a directory.
        AppMethodBeat.i(9916);
        byte[] buff = new byte[BUFFER_SIZE];
        if (sourceFile.isFile()) {
            // 压缩单个文件
            zipOut.putNextEntry(new ZipEntry(name));
            int len;
            FileInputStream in = new FileInputStream(sourceFile);
            try {
                while ((len = in.read(buff)) != -1) {
                    zipOut.write(buff, 0, len);
                }
                zipOut.closeEntry();
            } finally {
                in.close();
            }
        } else {
            File[] listFiles = sourceFile.listFiles();
            // listFiles returns null when the path is not a readable directory, including a path
            // that does not exist, and that case is handled like an empty folder. With isKeepDir
            // true an empty folder is kept as an entry whose name ends in "/", for example "a/e/";
            // with false it leaves no entry.
            if (listFiles == null || listFiles.length == 0) {
                // 需要保留原来的文件结构时,需要对空文件夹进行处理
                if (isKeepDir) {
                    // 空文件夹的处理
                    zipOut.putNextEntry(new ZipEntry(name + "/"));
                    zipOut.closeEntry();
                }
            } else {
                // 累计处理
                for (File file : listFiles) {
                    // With isKeepDir false each file is named by its own name only, so nested
                    // files land at the archive root, and same-named files in different folders
                    // make putNextEntry throw ZipException on the second.
                    if (isKeepDir) {
                        compress(file, zipOut, name + "/" + file.getName(), isKeepDir);
                    } else {
                        compress(file, zipOut, file.getName(), isKeepDir);
                    }
                }
            }
        }
        AppMethodBeat.o(9916);
    }

    public static long unZip(File zipFile, String unZipPath) throws RuntimeException, IOException {
        AppMethodBeat.i(9920);
        long start = DateUtils.getInstantEpochMilli();
        // This check sits before the try, so the exception reaches the caller as is rather than
        // wrapped as an unzip error.
        if (!zipFile.exists()) {
            RuntimeException exception = new RuntimeException(zipFile.getPath() + "所指文件不存在");
            AppMethodBeat.o(9920);
            throw exception;
        }
        ZipFile zf = null;
        try {
            zf = new ZipFile(zipFile);
            // Each entry path is built as unZipPath + "/" + name and tested against this base. The
            // loop stops at the first entry that resolves outside it, the catch below wraps that
            // IOException, and entries already written stay on disk.
            File baseDir = new File(unZipPath + "/");
            for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                if (entry.isDirectory()) {
                    String dirstr = unZipPath + "/" + entry.getName();
                    File f = new File(dirstr);
                    if (!isInsideDir(baseDir, f)) {
                        throw new IOException("zip entry outside target dir: " + entry.getName());
                    }
                    f.mkdirs();
                    continue;
                }
                OutputStream os = null;
                InputStream is = null;
                File outputFile = new File(unZipPath + "/" + entry.getName());
                if (!isInsideDir(baseDir, outputFile)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }
                // createNewFile returns false for an existing file without failing, and the
                // FileOutputStream below then truncates it, so earlier contents are overwritten.
                outputFile.createNewFile();
                try {
                    is = zf.getInputStream(entry);
                    os = new FileOutputStream(outputFile);
                    byte[] buff = new byte[2 * 1024];
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        os.write(buff, 0, len);
                    }
                } finally {
                    try {
                        if (os != null)
                            os.close();
                    } finally {
                        if (is != null)
                            is.close();
                    }
                }
            }
            long end = DateUtils.getInstantEpochMilli();
            return end - start;
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException("unzip error from ZipUtils", e);
            AppMethodBeat.o(9920);
            throw exception;
        } finally {
            // close here can throw IOException outside the catch, which is why unZip declares it.
            if (zf != null)
                zf.close();
            AppMethodBeat.o(9920);
        }
    }

    /**
     * Both paths are made canonical, which resolves "." and ".." segments and symbolic links; the
     * target must then equal the base or start with the base plus a separator. With base
     * "/data/out", an entry "../x" resolves to "/data/x" and is rejected, and the added separator
     * keeps "/data/outside/f" from passing the prefix test.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

}
