/*
 * Locates downloaded book databases, each a download.db file in a books/<bookId>/ directory under
 * the app's external files directory, and hands out table helpers opened on them. A single
 * QuestionDbHelper is cached in static fields together with the book id it was opened for. Each
 * getT...Helper call first runs initQuestionDbHelper, which closes and replaces the cached helper
 * when a different book is asked for, so only one book is open through the cache at a time. The
 * check methods combine the file's presence with the FileDownloadStatus record, where status 2 is
 * the completed state. close, which clean also reaches, empties the cache.
 */
package com.xh.common.db;

import android.os.Environment;
import android.text.TextUtils;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.base.XHApplication;
import com.xh.common.db.daos.QuestionDbHelper;
import com.xh.common.db.daos.TAnswerHelper;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.daos.TCatalogTagHelper;
import com.xh.common.db.daos.TLectureHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.daos.TQuestionPropertyHelper;
import com.xh.common.db.daos.TTagRelationHelper;
import com.xh.common.db.daos.TVersionHelper;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.io.File;

/**
 * 描述: 操作习题的DAO工具类
 */
public class DBForQuestionUtil implements IClean {
    /**
     * Every book uses this same file name, so books are told apart only by their directory.
     */
    static final String DB_NAME = "download.db";
    /**
     * This cache and questionDbHelperKey below are set together and cleared together; the key is
     * the book id the helper was opened for.
     */
    private static QuestionDbHelper mQuestionDbHelper;
    private static String questionDbHelperKey;

    /**
     * 判断书籍下载文件是否存在
     */
    public static boolean checkBookFileExist(String bookId) {
        boolean isExist = false;
        try {
            // If building the path throws GetUserInfoException, the method reports false.
            String DB_PATH = getBookDbPath(bookId);

            File file = new File(DB_PATH, DB_NAME);
            if (file.exists()) {
                isExist = true;
            }
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return isExist;
        }
        return isExist;
    }

    /**
     * 判断书籍是否已下载（为空则下载文件不存在）
     */
    public static boolean checkBookExist(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        // The overload below treats a null record as not downloaded.
        FileDownloadStatus fileDownloadStatus = new FileDownloadStatusDaoHelper().load(bookId);
        return checkBookExist(bookId, fileDownloadStatus);
    }

    /**
     * 判断预生成的书籍是否已下载
     */
    public static boolean checkNewBookExist(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }

        boolean isExist = false;
        FileDownloadStatus fileDownloadStatus = new FileDownloadStatusDaoHelper().load(bookId);
        // Unlike checkBookExist, this looks only at the record and never checks for download.db,
        // so it stays true after the file has been removed.
        if (fileDownloadStatus != null && fileDownloadStatus.getDownloadStatus() == 2) {
            isExist = true;
        }

        return isExist;
    }

    public static boolean checkBookExist(String bookId, FileDownloadStatus fileDownloadStatus) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }

        boolean isExist;
        boolean isExistDbFile = false;
        File file = null;
        try {
            // If the path cannot be built, file stays null and the file check counts as missing.
            file = new File(getBookDbPath(bookId), DB_NAME);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        if (file != null && file.exists()) {
            isExistDbFile = true;
        }

        // 需同时存在已完成的下载记录和数据库文件
        boolean isExistDbRecord = fileDownloadStatus != null && fileDownloadStatus.getDownloadStatus() == 2;

        // Example: a status-2 record with no download.db on disk gives true && false, so the book
        // counts as not downloaded.
        isExist = isExistDbRecord && isExistDbFile;
        return isExist;
    }

    /**
     * 删除书籍下载文件
     */
    public static boolean deleteBookExist(String bookId) {
        boolean isSuccess = false;
        try {
            // Deletes the whole books/<bookId>/ directory, not only download.db.
            File file = new File(getBookDbPath(bookId));
            isSuccess =  FileUtil.deleteDir(file);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return isSuccess;
        }
        return isSuccess;
    }

    public static String getBookDbPath(String bookId) throws GetUserInfoException {
        // Example: bookId 123 gives <external files dir>/books/123/. The trailing separator lets
        // callers append DB_NAME directly, and a null bookId yields a directory named null.
        return Utils.getExternalFilesDir(XhBaseApplication.mContext)
                + File.separator + "books" + File.separator + bookId + File.separator;

    }

    private static void initQuestionDbHelper(String bookId) {
        // Reopens when there is no helper, no key, or a different book id. bookId.equals runs only
        // when a helper and key both exist, so a null bookId throws only in that case.
        if (mQuestionDbHelper == null || TextUtils.isEmpty(questionDbHelperKey) || !(bookId.equals(questionDbHelperKey))) {
            if (null != mQuestionDbHelper) {
                // Closing the previous helper also closes any database it had opened, including
                // ones handed to helpers built for the old book.
                mQuestionDbHelper.close();
            }
            String bookPath;
            try {
                bookPath = getBookDbPath(bookId);
            } catch (GetUserInfoException e) {
                e.printStackTrace();
                // Clearing both fields makes the getters return null, and the next call tries
                // again from scratch.
                mQuestionDbHelper = null;
                questionDbHelperKey = null;
                return;
            }
            // Built on the application context. Each accessor requests the database later through
            // getReadableDatabase.
            mQuestionDbHelper = new QuestionDbHelper(XHApplication.getXHApplication(),
                    DB_NAME, bookPath, null);

            questionDbHelperKey = bookId;
        }
    }

    public static QuestionDbHelper getQuestionDbHelperByDBPath(String dbPath) {
        // Builds a new helper on every call, outside the static cache, so close() here never
        // reaches it.
        QuestionDbHelper questionDbHelper = new
                QuestionDbHelper(XHApplication.getXHApplication(), DB_NAME, dbPath, null);
        return questionDbHelper;
    }

    public static TQuestionPropertyHelper getTQuestionPropertyHelper(String bookId) {
        initQuestionDbHelper(bookId);
        // A null cache means the book path could not be built, so the caller gets null instead of
        // an exception.
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TQuestionPropertyHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static TQuestionHelper getTQuestionHelper(String bookId) {
        initQuestionDbHelper(bookId);
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TQuestionHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static TCatalogHelper getTCatalogHelper(String bookId) {
        initQuestionDbHelper(bookId);
        String path;
        try {
            path = getBookDbPath(bookId) + DB_NAME;
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return null;
        }
        // A missing file is uploaded as a question error with the external storage state and the
        // path. A toast is posted through ViewHandler.runOnMain, so this getter can be called from
        // any thread.
        if (!FileUtil.isFileExist(path)) {
            QuestionErrorReqBean bean = new QuestionErrorReqBean();
            bean.setMessage("书籍db文件不存在, sd卡状态：" + Environment.getExternalStorageState() + "文件路径：" + path);
            bean.setCreateTime(System.currentTimeMillis());
            bean.setQuestionId("bookId: " + bookId);
            TopicUtil.uploadQuestionError(bean);
            ViewHandler.runOnMain(new Runnable() {
                @Override
                public void run() {
                    CustomToastUtil.showErrorToast("数据库文件不存在");
                }
            });
            return null;
        }
        TCatalogHelper tCatalogHelper = null;
        try {
            // Any exception while opening is reported the same way with its message, and the
            // method then returns null.
            tCatalogHelper = new TCatalogHelper(mQuestionDbHelper.getReadableDatabase());
        } catch (Exception e) {
            e.printStackTrace();
            QuestionErrorReqBean bean = new QuestionErrorReqBean();
            bean.setMessage(e.getMessage() + ", sd卡状态：" + Environment.getExternalStorageState() + "文件路径：" + path);
            bean.setCreateTime(System.currentTimeMillis());
            bean.setQuestionId("bookId: " + bookId);
            TopicUtil.uploadQuestionError(bean);
            ViewHandler.runOnMain(new Runnable() {
                @Override
                public void run() {
                    CustomToastUtil.showErrorToast("数据库打开失败");
                }
            });
        }
        return tCatalogHelper;
    }

    public static TAnswerHelper getTAnswerHelper(String bookId) {
        initQuestionDbHelper(bookId);
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TAnswerHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static TLectureHelper getTLectureHelper(String bookId) {
        initQuestionDbHelper(bookId);
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TLectureHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static TTagRelationHelper getTTagRelationHelper(String bookId) {
        initQuestionDbHelper(bookId);
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TTagRelationHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static TCatalogTagHelper getTCatalogTagHelper(String bookId) {
        initQuestionDbHelper(bookId);
        String path;
        try {
            path = getBookDbPath(bookId) + DB_NAME;
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            return null;
        }
        TCatalogTagHelper tCatalogHelper = null;
        // Makes the same file and open checks as getTCatalogHelper, but a failure only shows a
        // toast and nothing is uploaded.
        if (FileUtil.isFileExist(path)) {
            try {
                tCatalogHelper = new TCatalogTagHelper(mQuestionDbHelper.getReadableDatabase());
            } catch (Exception e) {
                e.printStackTrace();
                ViewHandler.runOnMain(() -> {
                    CustomToastUtil.showErrorToast("数据库打开失败");
                });
                return null;
            }
        } else {
            ViewHandler.runOnMain(() -> {
                CustomToastUtil.showErrorToast("数据库文件不存在");
            });
            return null;
        }
        return tCatalogHelper;
    }

    public static TVersionHelper getTVersionHelper(String bookId) {
        initQuestionDbHelper(bookId);
        if (mQuestionDbHelper == null) {
            return null;
        }
        return new TVersionHelper(mQuestionDbHelper.getReadableDatabase());
    }

    public static void close() {
        if (mQuestionDbHelper != null) {
            mQuestionDbHelper.close();
        }

        // The key is cleared as well, so the next getter reopens even for the same book id.
        mQuestionDbHelper = null;
        questionDbHelperKey = null;
    }

    @Override
    public void clean() {
        // Closes the shared static helper, so it affects every caller of this class, not only this
        // instance.
        close();
    }

}
