/*
 * Measures and deletes cached data under the app's external files directory: an older cache
 * folder, the handWrite and lecture subfolders of each book folder under books, the folder
 * FileUtil reports as its file cache, and the local log folder. calculateClearSpace sums these
 * sizes and stores a formatted text and a nonzero flag in fields read by getCanClearSpaceTxt and
 * isCanClearSpace, so it must run before either is read. clearCacheSpace deletes the same
 * locations between showProgress and hideProgress on the view, then calls showCacheSpace. A
 * location whose path lookup throws the caught exception adds zero.
 */
package com.xh.abrustu.mine.presenter.impl;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.presenter.IClearPresenter;
import com.xh.abrustu.mine.ui.IClearView;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.io.File;

public class ClearPresenter extends XhBasePresenter<IClearView> implements IClearPresenter {

    /**
     * Folder names joined onto the external files directory; HAND_WRITE and LECTURE are also
     * matched against entry names inside each book folder.
     */
    private static final String CACHE = "cache";
    private static final String HAND_WRITE = "handWrite";
    private static final String LECTURE = "lecture";

    /**
     * Path of the older cache folder, set once in the constructor; it stays null if the external
     * files directory lookup throws, and both calculate and clear then skip it.
     */
    private String pathBookCache;

    /**
     * Results of the last calculateClearSpace run: an empty string and false until it first runs.
     */
    private String canClearSpaceStr = "";
    private boolean canClearSpace = false;

    public ClearPresenter() {
        AppMethodBeat.i(354);

        initCacheFilePath();
        AppMethodBeat.o(354);
    }

    private void initCacheFilePath() {
        AppMethodBeat.i(366);

        try {
            pathBookCache = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + CACHE;
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(366);
    }

    @Override
    public void calculateClearSpace() {
        AppMethodBeat.i(368);
        long start = System.currentTimeMillis();

        // The null check matters because new File(null) would throw NullPointerException inside
        // calculateFileLength.
        long totalCacheFileLength = pathBookCache == null ? 0 : calculateFileLength(pathBookCache);
        totalCacheFileLength += getBookCacheFileLength();

        //图片压缩缓存文件处理
        long compressPicLength = 0L;
        try {
            String fileCachePath = FileUtil.getFileCachePath();
            // calculateFolderSizeIml returns 0 when this path is missing or is not a directory,
            // since listFiles yields null there.
            compressPicLength = calculateFolderSizeIml(new File(fileCachePath));
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        totalCacheFileLength += compressPicLength;

        //添加本地日志占用空间
        try {
            // Catching Exception here means any failure from the log manager just leaves the log
            // size out of the total.
            LocalLogManager localLogManager = LocalLogManager.getInstance();
            long logLength = calculateFolderSizeIml(new File(localLogManager.getDirPath()));
            totalCacheFileLength += logLength;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Example: 2,000 bytes of old cache, 600 of book cache, 0 of compressed pictures and 100
        // of logs give 2,700, which is formatted here and makes canClearSpace true; an all-zero
        // total gives false.
        canClearSpaceStr = Utils.getFileFormatSize(totalCacheFileLength);
        canClearSpace = totalCacheFileLength > 0;

        long end = System.currentTimeMillis();
        AppMethodBeat.o(368);
    }

    @Override
    public void clearCacheSpace() {
        AppMethodBeat.i(370);

        if (mView != null) {
            // Progress is shown before any deletion starts and hidden only after every location
            // has been tried.
            mView.showProgress("正在删除文件");
        }
        //清除旧的缓存文件
        if (pathBookCache != null) {
            deleteFile(pathBookCache);
        }
        //清除新的缓存文件
        deleteBookCacheFile();

        //清除图片压缩缓存
        try {
            // One try covers both steps, so if the file cache path lookup throws, the log folder
            // is not deleted either.
            String fileCachePath = FileUtil.getFileCachePath();
            deleteFile(fileCachePath);
            //添加本地日志清除
            LocalLogManager localLogManager = LocalLogManager.getInstance();
            deleteFile(localLogManager.getDirPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mView != null) {
            mView.hideProgress();
            // The stored size text is not changed by clearing; calling calculateClearSpace again
            // refreshes it.
            mView.showCacheSpace();
        }

        AppMethodBeat.o(370);
    }

    /**
     * 计算文件长度
     */
    private long calculateFileLength(String fileName) {
        AppMethodBeat.i(372);

        // It branches on type because calculateFolderSizeIml returns 0 for a plain file, whose
        // listFiles is null.
        File file = new File(fileName);
        if (!file.exists()) {
            AppMethodBeat.o(372);
            return 0;
        }
        if (file.isDirectory()) {
            long length = calculateFolderSizeIml(file);
            AppMethodBeat.o(372);
            return length;
        } else {
            long length = calculateFileSizeIml(file);
            AppMethodBeat.o(372);
            return length;
        }
    }

    /**
     * 删除文件或文件夹
     */
    private boolean deleteFile(String fileName) {
        AppMethodBeat.i(374);

        File file = new File(fileName);
        // A missing path counts as already deleted and returns true.
        if (!file.exists()) {
            AppMethodBeat.o(374);
            return true;
        }
        if (file.isDirectory()) {
            // Directories go through FileUtil.deleteDir and its result is returned; plain files
            // use File.delete.
            boolean b = FileUtil.deleteDir(file);
            AppMethodBeat.o(374);
            return b;
        } else {
            boolean delete = file.delete();
            AppMethodBeat.o(374);
            return delete;

        }
    }

    /**
     * 删除文件或文件夹
     */
    private boolean deleteFile(File file) {
        // Same logic as the String overload, for a File already in hand, as used while walking
        // book folders.
        AppMethodBeat.i(376);

        if (!file.exists()) {
            AppMethodBeat.o(376);
            return true;
        }
        if (file.isDirectory()) {
            boolean b = FileUtil.deleteDir(file);
            AppMethodBeat.o(376);
            return b;
        } else {
            boolean delete = file.delete();
            AppMethodBeat.o(376);
            return delete;
        }
    }

    /**
     * Sums file sizes recursively below a folder; for example, a folder holding a 10-byte file and
     * a subfolder with a 5-byte file returns 15. Null input, a missing path, a plain file or an
     * unlistable folder returns 0.
     */
    private long calculateFolderSizeIml(File file) {
        AppMethodBeat.i(378);

        long length = 0;
        if (file == null) {
            AppMethodBeat.o(378);
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            AppMethodBeat.o(378);
            return 0;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                length += calculateFolderSizeIml(child);
            } else {
                length += calculateFileSizeIml(child);
            }
        }

        AppMethodBeat.o(378);
        return length;
    }

    /**
     * Returns File.length for an existing entry and 0 for a missing one, which covers an entry
     * that disappears between listing and measuring.
     */
    private long calculateFileSizeIml(File file) {
        AppMethodBeat.i(380);

        long length = 0;
        if (!file.exists()) {
            AppMethodBeat.o(380);
            return length;
        }

        String name = file.getName();
        length = file.length();

        AppMethodBeat.o(380);
        return length;
    }


    /**
     * 计算缓存文件总共占用空间
     */
    private long getBookCacheFileLength() {
        // Walks books/<book folder>/ and sums only subfolders named handWrite or lecture; for
        // example, book A with handWrite 300 and lecture 200 bytes plus book B with lecture 100
        // returns 600. Plain files at either level and other names are ignored.
        AppMethodBeat.i(382);

        String bookPath = null;
        try {
            bookPath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "books";
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        // bookPath stays null when the lookup throws, so isEmpty routes that case to the 0 return.
        if (TextUtils.isEmpty(bookPath)) {
            AppMethodBeat.o(382);
            return 0;
        }

        File bookDirFile = new File(bookPath);
        if (!bookDirFile.exists() || !bookDirFile.isDirectory()) {
            AppMethodBeat.o(382);
            return 0;
        }

        //批改文件
        long markLength = 0;
        //讲解文件
        long lectureLength = 0;
        File[] bookFileArray = bookDirFile.listFiles();
        for (int i = 0, len = bookFileArray.length; i < len; i++) {
            File bookFile = bookFileArray[i];
            // Only book folders are descended into; plain files directly under books are skipped.
            if (!bookFile.exists() || !bookFile.isDirectory()) {
                continue;
            }
            //里面为：handWrite 和 lecture 目录
            File[] bookTypeDirFile = bookFile.listFiles();
            for (int j = 0, length = bookTypeDirFile.length; j < length; j++) {
                File bookTypeFile = bookTypeDirFile[j];
                if (HAND_WRITE.equals(bookTypeFile.getName())) {
                    //批改
                    markLength += calculateFolderSizeIml(bookTypeFile);
                } else if (LECTURE.equals(bookTypeFile.getName())) {
                    //讲解文件
                    lectureLength += calculateFolderSizeIml(bookTypeFile);
                }
            }

        }

        AppMethodBeat.o(382);
        return markLength + lectureLength;
    }

    /**
     * Measures the top-level handWrite folder under the external files directory, which is
     * separate from the per-book handWrite folders.
     */
    private long getServerHandWriteFileLength() {
        AppMethodBeat.i(383);

        String pathServerHandWrite = null;
        try {
            pathServerHandWrite = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + HAND_WRITE;
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        long length = calculateFileLength(pathServerHandWrite);

        AppMethodBeat.o(383);
        return length;
    }

    /**
     * 清除新缓存，文件名称为书本ID，分为两个子目录：handWrite 、 lecture
     */
    private boolean deleteBookCacheFile() {
        // Removes the handWrite and lecture subfolders of each book folder, leaving the book
        // folders themselves and any other entries in place. Returns false only when the base path
        // cannot be resolved, and true when books is absent or after the walk, whatever the
        // individual deletes returned.
        AppMethodBeat.i(385);

        String bookPath = null;
        try {
            bookPath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "books";
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(bookPath)) {
            AppMethodBeat.o(385);
            return false;
        }

        File bookDirFile = new File(bookPath);
        if (!bookDirFile.exists() || !bookDirFile.isDirectory()) {
            AppMethodBeat.o(385);
            return true;
        }

        File[] bookFileArray = bookDirFile.listFiles();
        for (int i = 0, len = bookFileArray.length; i < len; i++) {
            File bookFile = bookFileArray[i];
            if (!bookFile.exists() || !bookFile.isDirectory()) {
                continue;
            }
            //里面为：handWrite 和 lecture 目录
            File[] bookTypeDirFile = bookFile.listFiles();
            for (int j = 0, length = bookTypeDirFile.length; j < length; j++) {
                File bookTypeFile = bookTypeDirFile[j];
                if (HAND_WRITE.equals(bookTypeFile.getName())) {
                    //整个删除文件目录
                    if (bookTypeFile.isDirectory()) {
                        deleteFile(bookTypeFile);
                    }
                } else if (LECTURE.equals(bookTypeFile.getName())) {
                    //整个删除文件目录
                    if (bookTypeFile.isDirectory()) {
                        deleteFile(bookTypeFile);
                    }
                }
            }

        }

        AppMethodBeat.o(385);
        return true;
    }

    @Override
    public String getCanClearSpaceTxt() {
        // Holds the text from the last calculation, not live disk usage; it is empty before the
        // first run.
        return canClearSpaceStr;
    }

    public boolean isCanClearSpace() {
        return canClearSpace;
    }
}
