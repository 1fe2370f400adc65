/*
 * Downloads a book's question-bank packages one at a time, unpacks each into tempDir and folds
 * each package's SQLite database into one accumulated database there, then moves the result into
 * outDir. startDownload asks the server for the package list, checkDiskSpace gates the work, and
 * downloadBookPackages and processPackageAfterDownload loop over packageList by advancing
 * currentIndex. After the last package, mergeFilesToDestinationDir either replaces outDir (full
 * mode) or merges into its existing database (incremental mode). Progress, failure and success go
 * out through BookDownloadCallback, and stop() sets a flag that the asynchronous steps check
 * before going on.
 */
package com.xh.common.http.beans;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.bean.PackageVersionDTOExtension;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.daos.QuestionDbHelper;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.BookDownloadReqBean;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.util.ZipUtil;
import com.xh.storageclient.bean.PackageVersionDTO;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance serves one book. currentIndex and packageList are only ever advanced or
 * overwritten, never reset here, so the package loop always continues from the index the instance
 * last reached.
 */
public class BookDownloadHelper {

    /**
     * Tag for both the LogUtils output and the LocalLogManager file written by recordLog.
     */
    public static final String TAG = "bookDownload";
    /**
     * Free space must be at least this multiple of the summed package sizes. For example, packages
     * totalling 80 MB need 200 MB free.
     */
    public static final float SAFE_DISK_SPACE_RATIO = 2.5f;
    /**
     * Working area: zips are downloaded here, unpacked into subdirectories, and the first package
     * is copied here as the base that later packages merge into.
     */
    private String tempDir;
    /**
     * Final book directory. It is replaced in full mode and merged into in incremental mode.
     */
    private String outDir;
    private int userId;
    private String bookId;
    /**
     * Version passed to startDownload. A value above 0 allows the incremental path in
     * mergeFilesToDestinationDir.
     */
    private long bookVersion;
    /**
     * Not used in any decision. It is only handed back through onSuccess.
     */
    private long latestVersion;
    private BookDownloadCallback callback;

    /**
     * Set only by stop(). It is checked when the package list arrives, when a download succeeds,
     * and before unzip and merge begin.
     */
    private boolean stop;
    /**
     * Database file name expected in each unpacked package, in tempDir and in outDir. Every path
     * built for attach, delete and open uses it.
     */
    private String dbName = "download.db";
    /**
     * Fixed set of tables that are compared and merged. The structure check and the
     * insert-or-replace both loop over exactly these names in this order.
     */
    private List<String> tableNames;

    public BookDownloadHelper(String bookId, String tempDir, String outDir, int userId, long latestVersion, BookDownloadCallback callback) {
        AppMethodBeat.i(144265);
        this.bookId = bookId;
        this.tempDir = tempDir;
        this.outDir = outDir;
        this.userId = userId;
        this.latestVersion = latestVersion;
        this.callback = callback;

        tableNames = new ArrayList<>();
        Collections.addAll(tableNames, "xh_question", "xh_question_property", "xh_answer", "xh_catalog", "xh_version", "xh_lecture", "xh_tag_relation", "xh_catalog_tag", "hibernate_sequence");
        AppMethodBeat.o(144265);
    }

    /**
     * Public entry point. It clears tempDir and then starts the chain that ends in one of the
     * callback methods.
     */
    public void startDownload(long bookVersion) {
        AppMethodBeat.i(144267);
        // tempDir is cleared here, and the clearing is finished before the request below is sent.
        FileUtil.deleteDir(new File(tempDir));
        getBookPackageUrls(bookVersion);
        AppMethodBeat.o(144267);
    }

    /**
     * Requests the packages needed to go from bookVersion to the latest version. An empty or
     * unparseable body fails, an empty list counts as success, and a non-empty list moves on to
     * the disk-space check.
     */
    private void getBookPackageUrls(long bookVersion) {
        AppMethodBeat.i(144270);
        // Stored because mergeFilesToDestinationDir later uses it to choose between full and
        // incremental merging.
        this.bookVersion = bookVersion;
        // userId is an int, and %s formats it as its decimal text in the path.
        String url = String.format(Locale.getDefault(), "/api/v1/bookCity/user/%s/packageVersions", userId);
        BookDownloadReqBean bean = new BookDownloadReqBean();
        bean.setBookId(bookId);
        bean.setPackageVersion(bookVersion);
        XHBaseRequestProxy proxy = HttpBaseReq.requestGetAndProxyReturned("SA101010", url, bean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                AppMethodBeat.i(132482);
                // A response that arrives after stop() is dropped without any callback.
                if (stop) {
                    AppMethodBeat.o(132482);
                    return;
                }

                if (TextUtils.isEmpty(json)) {
                    recordLog(true, String.format(Locale.getDefault(), "%s, 书id: %s, 返回数据为空", "请求题库下载地址失败", bookId));
                    if (callback != null) {
                        callback.onFailed(bookId, null, "请求题库下载地址失败");
                    }
                    AppMethodBeat.o(132482);
                    return;
                }

                Gson gson = new Gson();
                try {
                    // Assigns the shared packageList field that every later step reads. A parse
                    // exception is swallowed and leaves the field null, which the next check
                    // reports as a failure.
                    packageList = gson.fromJson(json, new TypeToken<List<PackageVersionDTOExtension>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (packageList == null) {
                    recordLog(true, String.format(Locale.getDefault(), "%s, 书id: %s, json解析失败", "请求题库下载地址失败", bookId));
                    if (callback != null) {
                        callback.onFailed(bookId, null, "请求题库下载地址失败");
                    }
                } else if (packageList.size() == 0) {
                    recordLog(false, "无需更新，已是最新版本！");
                    if (callback != null) {
                        callback.onSuccess(bookId, outDir, latestVersion);
                    }
                } else {
                    checkDiskSpace();
                }
                AppMethodBeat.o(132482);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(132484);
                recordLog(true, "请求题库下载地址失败");
                if (callback != null) {
                    callback.onFailed(bookId, requestFailBean, null);
                }
                AppMethodBeat.o(132484);
            }
        }, false);
        // Kept so that stop() can cancel this request while it is still in flight.
        proxyList.add(proxy);
        // An id of 0 or below means the request was never sent. The failure is reported right away
        // and posted to the main thread when this runs on a background thread.
        if (proxy.getId() <= 0) {
            recordLog(true, "请求题库下载地址：网络请求下发失败");
            if (callback != null) {
                if (!Utils.isMainThread()) {
                    ViewHandler.runOnMain(() -> {
                        AppMethodBeat.i(144319);
                        callback.onFailed(bookId, null, "请求题库下载地址：网络请求下发失败");
                        AppMethodBeat.o(144319);
                    });
                } else {
                    callback.onFailed(bookId, null, "请求题库下载地址：网络请求下发失败");
                }
            }
        } else {
            recordLog(false, String.format(Locale.getDefault(), "请求下载地址，书id: %s", bookId));
        }
        AppMethodBeat.o(144270);
    }

    /**
     * Sums getFileSize over all packages and treats the total as megabytes, as the log message
     * does. It then compares 2.5 times that total with the free space on external storage and
     * either stops with onDiskSpaceNotEnough or starts the first download.
     */
    private void checkDiskSpace() {
        AppMethodBeat.i(144273);
        double diskSpaceMb = 0;
        for (PackageVersionDTOExtension extension : packageList) {
            diskSpaceMb += extension.getFileSize();
        }
        long spaceBytes = Environment.getExternalStorageDirectory().getFreeSpace();
        // Divides by 1,024,000 bytes per MB. For example, 2,048,000,000 free bytes give 2000 MB,
        // which allows up to 800 MB of packages.
        double spaceMb = spaceBytes / 1.024E06;
        LogUtils.d("diskSpace", String.format(Locale.getDefault(), "书大小：%f, 磁盘空间：%f", diskSpaceMb, spaceMb));
        if (diskSpaceMb * SAFE_DISK_SPACE_RATIO > spaceMb) {
            if (callback != null) {
                callback.onDiskSpaceNotEnough(bookId);
            }
        } else {
            downloadBookPackages();
        }
        AppMethodBeat.o(144273);
    }


    /**
     * FIFO queue of directories waiting to be deleted, locked by synchronizing on the list itself.
     * A non-empty list means a deletion thread is already draining it.
     */
    private volatile List<String> paths = new ArrayList<>();

    /**
     * Only the caller that finds the queue empty starts a worker, and later callers just append.
     * For example, a call for A, then a call for B while A is still being deleted, gives one
     * thread that deletes A and then B.
     */
    private void deleteFiles(String path) {
        AppMethodBeat.i(144286);
        synchronized (paths) {
            if (paths.isEmpty()) {
                paths.add(path);
                delete(path);
            } else {
                paths.add(path);
            }
        }
        AppMethodBeat.o(144286);
    }

    /**
     * Starts the single worker thread that drains the queue in order.
     */
    private void delete(final String path) {
        AppMethodBeat.i(144288);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(117181);
                // 依次删除排队中的所有路径
                String current;
                synchronized (paths) {
                    current = paths.get(0);
                }
                while (true) {
                    // The directory is deleted outside the lock, so deleteFiles callers are not
                    // blocked during disk work.
                    FileUtil.deleteDir(new File(current));
                    synchronized (paths) {
                        // The head is removed only after its deletion has finished, so the list
                        // stays non-empty until it is fully drained. That keeps deleteFiles from
                        // starting a second worker in the meantime.
                        paths.remove(0);
                        if (paths.isEmpty()) {
                            break;
                        }
                        current = paths.get(0);
                    }
                }
                AppMethodBeat.o(117181);
            }
        });
        thread.start();
        AppMethodBeat.o(144288);
    }

    /**
     * Index into packageList of the package being processed. Download, unzip, merge and the
     * 1-based progress messages all read it, and only onComplete in processPackageAfterDownload
     * advances it.
     */
    private int currentIndex = 0;
    /**
     * Merges the unpacked package in srcName into the accumulated dstDir. It attaches the package
     * database to the dstDir database, requires matching table columns, copies the rows, deletes
     * the package database file and then copies the remaining files over. It returns false if
     * srcName is missing or if any step fails.
     */
    private boolean mergePackageImpl(String srcName, String dstDir) {
        AppMethodBeat.i(144290);
        String prevBookDir = srcName;
        boolean isPrevBookDirExist = FileUtil.isFileExist(prevBookDir);
        boolean result = false;
        if (isPrevBookDirExist) {
            SQLiteDatabase database = getDatabaseByPath(prevBookDir, dstDir);
            if (null == database) {
                AppMethodBeat.o(144290);
                return false;
            }
            boolean isDbStructureSame = checkDbTablesStructureConsistency(database);
            recordLog(false, isDbStructureSame ? "数据库结构一致" : "数据库结构不一致");
            if (isDbStructureSame) {
                recordLog(false, String.format(Locale.getDefault(), "开始合并第%d个包的数据库", currentIndex + 1));
                boolean isDbMerged = mergeDatabasesImpl(database);
                if (isDbMerged) {
                    recordLog(false, String.format(Locale.getDefault(), "第%d个包的数据库合并成功", currentIndex + 1));
                    String srcDb = prevBookDir + File.separator + dbName;
                    // The package database is deleted before the directory copy so that the copy
                    // cannot overwrite the freshly merged database in dstDir.
                    boolean deleteResult = FileUtil.deleteFile(srcDb);
                    if (deleteResult) {
                        boolean copyResult = FileUtil.copy(prevBookDir, dstDir);
                        result = copyResult;
                    }
                } else {
                    recordLog(true, String.format(Locale.getDefault(), "第%d个包的数据库合并失败", currentIndex + 1));
                }
            }
            if (!result) {
                // On failure the cached helper for dstDir is closed. On success it stays open for
                // the next package and is closed once all packages are done.
                closeDbHelperByDbPath(dstDir);
            }
        }
        AppMethodBeat.o(144290);
        return result;
    }

    /**
     * Schema name under which the source database is attached. The structure check and the merge
     * prefix the table names with it, so it must match what getDatabaseByPath attached.
     */
    private String sourceDbAliasName = "sourceDb";

    /**
     * Opens destDirPath/download.db through the cached helper and attaches dbPath/download.db to
     * it. It returns null if the destination file is missing, the helper or connection cannot be
     * had, or the attach fails. A returned connection still has the source attached until
     * mergeDatabasesImpl detaches it.
     */
    private SQLiteDatabase getDatabaseByPath(String dbPath, String destDirPath) {
        AppMethodBeat.i(144293);
        String destDbFile = destDirPath + File.separator + dbName;
        File dbFile = new File(destDbFile);
        if (!dbFile.exists()) {
            AppMethodBeat.o(144293);
            return null;
        } else {
            // 连接dstDir中的目标数据库
            QuestionDbHelper destDbHelper = getQuestionDbHelper(destDirPath);
            SQLiteDatabase destDb = null;
            if (null != destDbHelper) {
                try {
                    destDb = destDbHelper.getReadableDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null == destDb) {
                AppMethodBeat.o(144293);
                return destDb;
            }
            // attach 要合并的数据库
            String sourceDbFile = dbPath + File.separator + dbName;
            sourceDbAliasName = "sourceDb";
            // For example, dbPath "/t/pkg" gives the statement: attach database
            // '/t/pkg/download.db' as sourceDb.
            String attachSourceDbSql = String.format(Locale.getDefault(), "attach database '%s' as %s", sourceDbFile, sourceDbAliasName);

            try {
                destDb.execSQL(attachSourceDbSql);
            } catch (SQLException e) {
                e.printStackTrace();
                AppMethodBeat.o(144293);
                return null;
            }
            AppMethodBeat.o(144293);
            return destDb;
        }
    }

    /**
     * For each table, runs a one-row select on the attached copy and on the main copy just to read
     * column metadata, which works even on empty tables. The tables match when both have the same
     * number of columns and every source name appears in the destination, in any order. For
     * example, (id, name) against (name, id) passes, and (id, name) against (id, title) fails.
     */
    private boolean checkDbTablesStructureConsistency(SQLiteDatabase destDb) {
        AppMethodBeat.i(144299);
        Cursor cursor = null;
        Cursor cursor_another = null;
        for (String tableName : tableNames) {
            String sourceTableName = sourceDbAliasName + "." + tableName;
            String sourceSql = String.format(Locale.getDefault(), "select * from %s limit 1", sourceTableName);
            String destSql = String.format(Locale.getDefault(), "select * from %s limit 1", tableName);

            try {
                cursor = destDb.rawQuery(sourceSql, null);
                cursor_another = destDb.rawQuery(destSql, null);
                if (cursor.getColumnCount() != cursor_another.getColumnCount()) {
                    // 列不一样
                    AppMethodBeat.o(144299);
                    return false;
                }

                String[] columnNames = cursor.getColumnNames();
                String[] columnNamesAnother = cursor_another.getColumnNames();
                List<String> anotherColumns = new ArrayList<>();
                for (String column : columnNamesAnother) {
                    anotherColumns.add(column);
                }
                boolean isAnotherDbHave = true;
                for (int i = 0; i < columnNames.length; i++) {
                    int index = anotherColumns.indexOf(columnNames[i]);
                    if (-1 == index) {
                        isAnotherDbHave = false;
                        break;
                    } else {
                        // Removing each matched name means a name can be matched only once, so
                        // duplicate names on one side cannot match a single name on the other.
                        anotherColumns.remove(columnNames[i]);
                    }
                }
                if (!isAnotherDbHave) {
                    AppMethodBeat.o(144299);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != cursor && !cursor.isClosed()) {
                    cursor.close();
                }
                if (null != cursor_another && !cursor_another.isClosed()) {
                    cursor_another.close();
                }
            }
        }
        AppMethodBeat.o(144299);
        return true;
    }


    /**
     * Runs one transaction in which each listed table receives all rows of its attached
     * counterpart. A row that clashes on a key replaces the existing row. Any exception skips
     * setTransactionSuccessful, so endTransaction rolls back every table and the method returns
     * false.
     */
    private boolean mergeDatabasesImpl(SQLiteDatabase database) {
        AppMethodBeat.i(144303);
        database.beginTransaction();
        try {
            for (String tableName : tableNames) {
                String sqlUpdate = String.format(Locale.getDefault(), "insert or replace into %s select A.* from %s as A", tableName, sourceDbAliasName + "." + tableName);
                database.execSQL(sqlUpdate);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            // The detach runs in finally after endTransaction, on both success and failure,
            // because SQLite refuses to detach a database while a transaction is open. This also
            // keeps the alias free for the next attach.
            String detachSourceDbSql = String.format(Locale.getDefault(), "detach database %s", sourceDbAliasName);
            database.execSQL(detachSourceDbSql);
            AppMethodBeat.o(144303);
        }
        return true;
    }

    /**
     * One helper per directory path, so repeated opens of the same database reuse one helper.
     * Closing a helper leaves its entry in the map.
     */
    private Map<String, QuestionDbHelper> dbHelperMap = new HashMap<>();

    /**
     * Returns the cached helper for the directory or creates one. The path is passed on with a
     * trailing separator.
     */
    private QuestionDbHelper getQuestionDbHelper(String dbDirPath) {
        AppMethodBeat.i(144304);
        QuestionDbHelper questionDbHelper = dbHelperMap.get(dbDirPath);
        if (null == questionDbHelper) {
            questionDbHelper = DBForQuestionUtil.getQuestionDbHelperByDBPath(dbDirPath + File.separator);
            dbHelperMap.put(dbDirPath, questionDbHelper);
        }
        AppMethodBeat.o(144304);
        return questionDbHelper;
    }

    /**
     * Closes the cached helper if there is one and does nothing for an unknown path.
     */
    private void closeDbHelperByDbPath(String dbDirPath) {
        AppMethodBeat.i(144306);
        QuestionDbHelper questionDbHelper = dbHelperMap.get(dbDirPath);
        if (null != questionDbHelper) {
            questionDbHelper.close();
        }
        AppMethodBeat.o(144306);
    }

    private String[] getTablePirmaryKeyName(SQLiteDatabase database, String tableName) {
        AppMethodBeat.i(144309);
        String sql = String.format(Locale.getDefault(), "select * from sqlite_master where type = 'table' and name = '%s'", tableName);
        Cursor cursor = database.rawQuery(sql, null);
        String[] primaryKeys = null;
        while (cursor.moveToNext()) {
            String createSql = cursor.getString(cursor.getColumnIndex("sql"));
            if (!TextUtils.isEmpty(createSql)) {
                if (createSql.contains("primary")) {
                    int startIndex = createSql.indexOf("primary");
                    String sub = createSql.substring(startIndex);
                    int left = sub.indexOf("(");
                    int right = sub.indexOf(")");
                    String primaryString = sub.substring(left + 1, right);
                    // 多主键为"id, name"，单主键为"id"
                    primaryKeys = primaryString.split(", ");
                } else {//没有主键，取表的第一列
                    Cursor c_question = database.rawQuery(String.format(
                            Locale.getDefault(), "select * from %s limit 1", tableName), null);
                    primaryKeys = new String[1];
                    primaryKeys[0] = c_question.getColumnName(0);
                    c_question.close();
                }
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        AppMethodBeat.o(144309);
        return primaryKeys;
    }

    /**
     * Holds every HTTP request proxy so that stop() can cancel them. Package downloads through
     * BoxServer are not added here.
     */
    private List<XHBaseRequestProxy> proxyList = new ArrayList<>();
    private List<PackageVersionDTOExtension> packageList;

    /**
     * Downloads the package at currentIndex into tempDir under its file name. Success leads to
     * unzip and merge, and failure queues tempDir for deletion and reports onFailed. It returns
     * silently once currentIndex is past the end of the list.
     */
    private void downloadBookPackages() {
        AppMethodBeat.i(144279);
        if (currentIndex >= packageList.size()) {
            AppMethodBeat.o(144279);
            return;
        }
        String zipName = getCurrentPackageFileName();
        // An empty name, when the URL has no '/' or no ".zip", ends the whole download and does
        // not skip just this package.
        if (TextUtils.isEmpty(zipName)) {
            recordLog(true, "下载文件名获取失败，下载终止");
            deleteFiles(tempDir);
            if (callback != null) {
                if (!Utils.isMainThread()) {
                    ViewHandler.runOnMain(() -> {
                        AppMethodBeat.i(144318);
                        callback.onFailed(bookId, null, "下载文件名获取失败，下载终止");
                        AppMethodBeat.o(144318);
                    });
                } else {
                    callback.onFailed(bookId, null, "下载文件名获取失败，下载终止");
                }
            }
            AppMethodBeat.o(144279);
            return;
        }
        String originalUrl = packageList.get(currentIndex).getPackageUrl();
        // 下载压缩包
        String url = originalUrl;
        String targetFile = tempDir + File.separator + zipName;
        FileServiceStatus.DownRequest downRequest = new FileServiceStatus.DownRequest(url, targetFile);
        BoxServer.getInstance().download(downRequest, new FileServiceCallback.Download() {

            // Per-download memory used to throttle progress: an event is posted only when the
            // callback id or the rounded percent changes.
            private int id;
            private int progress;

            @Override
            public void beforeStart(boolean downloadFromBox, XHDownloadOkHttpProxy proxy) {
                AppMethodBeat.i(138565);
                XHLog.d(TAG, "从盒子下载：%b", downloadFromBox);
                AppMethodBeat.o(138565);
            }

            @Override
            public void success(String downloadFilePath) {
                AppMethodBeat.i(138568);
                if (stop) {
                    AppMethodBeat.o(138568);
                    return;
                }
                recordLog(false, String.format(Locale.getDefault(), "第%d个包下载成功", currentIndex + 1));
                processPackageAfterDownload();
                AppMethodBeat.o(138568);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                AppMethodBeat.i(138574);
                recordLog(false, "下载失败");
                // Any partial files are cleared by queueing tempDir, and the error code and
                // message are wrapped in a RequestFailBean and posted to the main thread.
                deleteFiles(tempDir);
                if (callback != null) {
                    RequestFailBean bean = new RequestFailBean(errorCode, errorMsg);
                    ViewHandler.runOnMain(() -> {
                        AppMethodBeat.i(138589);
                        callback.onFailed(bookId, bean, null);
                        AppMethodBeat.o(138589);
                    });
                }
                AppMethodBeat.o(138574);
            }

            @Override
            public void onProgress(int id, double total, double current, String json) {
                AppMethodBeat.i(138583);
                // A total of 0 is skipped to avoid dividing by zero. For example, current 512 of
                // total 2048 gives 25.0 + 0.5, which truncates to 25, so this rounds half up.
                if (total != 0) {
                    int percent = (int) ((current / total) * 100 + 0.5);
                    if (id != this.id || percent != progress) {
                        this.id = id;
                        this.progress = percent;
                        String speed = "";
                        JsonParser jsonParser = new JsonParser();
                        try {
                            JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
                            // Speed is read from the "speed" field of the progress JSON. If
                            // parsing fails it stays empty and the progress is still reported.
                            speed = jsonObject.get("speed").getAsString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String msg = String.format(Locale.getDefault(), "正在下载第%d/%d个题库压缩包...%d%%(%s)", currentIndex + 1, packageList.size(), percent, speed);
                        if (callback != null) {
                            ViewHandler.runOnMain(() -> {
                                AppMethodBeat.i(138586);
                                callback.onProgress(bookId, msg, percent);
                                AppMethodBeat.o(138586);
                            });
                        }
                    }
                }
                AppMethodBeat.o(138583);
            }
        });
        AppMethodBeat.o(144279);
    }

    /**
     * Reports unzip progress, rounding half up. For example, 3 of 8 entries gives 37.5 + 0.5,
     * which is 38 after truncation.
     */
    private ZipUtil.ZipCallBack zipCallBack = new ZipUtil.ZipCallBack() {
        @Override
        public void unzipProgress(int completedCount, int totalCount) {
            AppMethodBeat.i(131237);
            if (callback != null) {
                String msg = String.format(Locale.getDefault(), "正在解压第%d个压缩包...(%d/%d)", currentIndex + 1, completedCount, totalCount);
                float percent = (completedCount * 100.0f / totalCount);
                int progress = (int) (percent + 0.5f);
                ViewHandler.runOnMain(() -> {
                    AppMethodBeat.i(131240);
                    callback.onProgress(bookId, msg, progress);
                    AppMethodBeat.o(131240);
                });
            }
            AppMethodBeat.o(131237);
        }
    };

    private void convertBoxCacheUrl() {
        // FileType.QUESTION_BANK
        AppMethodBeat.i(144276);
        List<FileServiceStatus.TransformRequest> requestList = new ArrayList<>(packageList.size());
        for (int i = 0; i < packageList.size(); i++) {
            PackageVersionDTO extension = packageList.get(i);
            FileServiceStatus.TransformRequest transformRequest = new FileServiceStatus.TransformRequest(extension.getPackageUrl());
            transformRequest.setType(FileServiceStatus.FileType.QUESTION_BANK);
            requestList.add(transformRequest);
        }
        BoxServer.getInstance().requestDownloadUrlList(requestList, new FileServiceCallback.MultiTransform() {
            @Override
            public void onError(int i, String msg, List<String> urls) {
                AppMethodBeat.i(137072);
                recordLog(true, "转换盒子url失败, 使用原始地址下载");
                downloadBookPackages();
                AppMethodBeat.o(137072);
            }

            @Override
            public void onSuccess(List<String> urls) {
                AppMethodBeat.i(137074);
                if (stop) {
                    AppMethodBeat.o(137074);
                    return;
                }
                if (!Utils.isListEmpty(urls)) {
                    for (int i = 0; i < urls.size(); i++) {
                        String url = urls.get(i);
                        PackageVersionDTOExtension extension = packageList.get(i);
                        extension.setPackageUrl(url);
                    }
                    recordLog(false, "转换盒子url成功");
                }
                downloadBookPackages();
                AppMethodBeat.o(137074);
            }
        });
        AppMethodBeat.o(144276);
    }

    /**
     * Runs unzip and then merge for the current package on an io thread and handles the outcome on
     * the main thread. concat subscribes to the merge only after the unzip completes, so an unzip
     * error ends the chain before any merge starts.
     */
    private void processPackageAfterDownload() {
        AppMethodBeat.i(144280);
        if (stop) {
            AppMethodBeat.o(144280);
            return;
        }
        // 1. 解压
        // 2. 将当前包合并到最终包
        Observable.concat(unZipPackage(), mergePackages()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(String o) {
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(136572);
                // Any step failing abandons the whole book: tempDir is queued for deletion and
                // onFailed receives the step's message.
                deleteFiles(tempDir);
                if (callback != null) {
                    callback.onFailed(bookId, null, e.getMessage());
                }
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                AppMethodBeat.o(136572);
            }

            @Override
            public void onComplete() {
                AppMethodBeat.i(136573);
                recordLog(false, String.format(Locale.getDefault(), "第%d个包解压、合并完成", currentIndex + 1));
                String zipName = getCurrentPackageFileName();
                if (!TextUtils.isEmpty(zipName)) {
                    String dirName = zipName.replace(".zip", "");
                    String packagePath = tempDir + File.separator + dirName;
                    // Closes any helper cached for the package directory. This does nothing when
                    // none was cached.
                    closeDbHelperByDbPath(packagePath);
                }
                // The index advances on the main thread only after both background steps have
                // finished, so it never changes while they read it.
                currentIndex++;
                if (currentIndex < packageList.size()) {
                    downloadBookPackages();
                } else {
                    // Closes the connection on the accumulated database in tempDir before the
                    // final step attaches, deletes or copies that file.
                    closeDbHelperByDbPath(tempDir);
                    mergeFilesToDestinationDir();
                }

                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                AppMethodBeat.o(136573);
            }
        });
        AppMethodBeat.o(144280);
    }

    /**
     * The Observable is cold: the unzip runs when concat subscribes, which happens on the io
     * scheduler. The archive tempDir/name.zip is unpacked into tempDir/name.
     */
    private Observable<String> unZipPackage() {
        AppMethodBeat.i(144283);
        // 解压zip包
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                AppMethodBeat.i(133115);
                boolean result = false;
                recordLog(false, String.format(Locale.getDefault(), "开始解压第%d个包", currentIndex + 1));
                if (callback != null) {
                    ViewHandler.runOnMain(() -> {
                        AppMethodBeat.i(133116);
                        // -1 is passed instead of a percentage while the unzip starts.
                        callback.onProgress(bookId, "正在解压...", -1);
                        AppMethodBeat.o(133116);
                    });
                }
                String zipName = getCurrentPackageFileName();
                if (!TextUtils.isEmpty(zipName)) {
                    String zipPath = tempDir + File.separator + zipName;
                    String dirName = zipName.replace(".zip", "");
                    String outPath = tempDir + File.separator + dirName;
                    result = ZipUtil.unzip(zipPath, outPath, zipCallBack);
                }
                if (result) {
                    recordLog(false, String.format(Locale.getDefault(), "第%d个包解压成功", currentIndex + 1));
                    e.onNext("");
                } else {
                    // The emitter ignores the onComplete that follows onError, so downstream sees
                    // only the error.
                    e.onError(new Throwable("解压失败"));
                }
                e.onComplete();
                AppMethodBeat.o(133115);
            }
        });
        AppMethodBeat.o(144283);
        return observable;
    }

    /**
     * Takes the text from the last '/' up to and including the first ".zip". For example,
     * "a/b/pkg_2.zip?t=1" gives "pkg_2.zip". It returns null for an empty list, an out-of-range
     * index, or a URL without '/' or ".zip".
     */
    private String getCurrentPackageFileName() {
        AppMethodBeat.i(144282);
        String name = null;
        if (!Utils.isListEmpty(packageList) && currentIndex >= 0 && currentIndex < packageList.size()) {
            String packageUrl = packageList.get(currentIndex).getPackageUrl();

            int startIndex = packageUrl.lastIndexOf("/");
            int endIndex = packageUrl.indexOf(".zip");
            if (startIndex != -1 && endIndex != -1) {
                name = packageUrl.substring(startIndex + 1, endIndex + 4);
            }
        }
        AppMethodBeat.o(144282);
        return name;
    }

    /**
     * Cold Observable that merges the unpacked package into tempDir when subscribed. The first
     * package (index 0) is copied whole to become the base, and each later one goes through
     * mergePackageImpl.
     */
    private Observable<String> mergePackages() {
        AppMethodBeat.i(144285);
        // 合并数据库和其他文件
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                AppMethodBeat.i(132872);
                boolean result = false;
                recordLog(false, String.format(Locale.getDefault(), "开始合并第%d个包", currentIndex + 1));
                if (callback != null) {
                    ViewHandler.runOnMain(() -> {
                        AppMethodBeat.i(132873);
                        callback.onProgress(bookId, "正在合并...", -1);
                        AppMethodBeat.o(132873);
                    });
                }
                String zipName = getCurrentPackageFileName();
                if (!TextUtils.isEmpty(zipName)) {
                    String dirName = zipName.replace(".zip", "");
                    String srcDir = tempDir + File.separator + dirName;
                    if (currentIndex == 0) {
                        result = FileUtil.copy(srcDir, tempDir);
                    } else {
                        result = mergePackageImpl(srcDir, tempDir);
                    }
                    // The unpacked package directory is queued for deletion whether or not the
                    // copy or merge succeeded.
                    deleteFiles(srcDir);
                }
                if (result) {
                    recordLog(false, String.format(Locale.getDefault(), "第%d个包合并成功", currentIndex + 1));
                    e.onNext("");
                } else {
                    e.onError(new Throwable("合并包失败"));
                }
                e.onComplete();
                AppMethodBeat.o(132872);
            }
        });
        AppMethodBeat.o(144285);
        return observable;
    }

    /**
     * Chooses full or incremental placement of the finished tempDir into outDir. Nothing happens
     * when there is no callback to report to.
     */
    private void mergeFilesToDestinationDir() {
        AppMethodBeat.i(144310);
        if (callback == null) {
            AppMethodBeat.o(144310);
            return;
        }
        // Incremental mode needs a positive bookVersion and no package with basePackageType 1. For
        // example, bookVersion 5 with types [2, 1] goes full, and bookVersion 0 always goes full.
        boolean isIncremental = bookVersion > 0;
        for (PackageVersionDTO packageVersionDTO : packageList) {
            if (packageVersionDTO.getBasePackageType() == 1) {
                isIncremental = false;
            }
        }
        File dstDir = new File(outDir);
        if (!isIncremental) {
            // 全量更新
            mergeInFull(dstDir);
        } else {
            // 增量更新
            mergeInIncremental(dstDir);
        }
        AppMethodBeat.o(144310);
    }

    /**
     * Runs on an io thread: it replaces outDir with a copy of tempDir, then reports onSuccess or
     * onFailed on the main thread.
     */
    private void mergeInFull(File dstDir) {
        AppMethodBeat.i(144312);
        // 删除原有文件夹，并将下载的包拷到目标文件夹
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                AppMethodBeat.i(119677);
                recordLog(false, "开始合并临时文件夹到书籍最终目录, 模式：全量");
                // The old outDir is deleted before the copy starts.
                if (dstDir.exists()) {
                    FileUtil.deleteDir(dstDir);
                }
                // tempDir is copied as a whole, not only the accumulated database, so every file
                // remaining in it lands in outDir.
                boolean copyResult = FileUtil.copy(tempDir, outDir);
                String msg;
                StringBuilder builder;
                if (!copyResult) {
                    msg = "拷贝题库失败，请稍后再试！";
                    recordLog(true, msg);
                    e.onError(new Throwable(msg));
                } else {
                    builder = new StringBuilder();
                    builder.append("全量合并成功");
                    msg = builder.toString();
                    recordLog(false, msg);
                    e.onNext(msg);
                }
                e.onComplete();
                AppMethodBeat.o(119677);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(String s) {
                AppMethodBeat.i(141449);
                if (callback != null) {
                    callback.onSuccess(bookId, outDir, latestVersion);
                }
                AppMethodBeat.o(141449);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(141451);
                if (callback != null) {
                    callback.onFailed(bookId, null, e.getMessage());
                }
                AppMethodBeat.o(141451);
            }

            @Override
            public void onComplete() {
                AppMethodBeat.i(141452);
                // Disposing after completion releases the subscription. onComplete does not follow
                // an error, so on failure this is not reached.
                if (disposable != null) {
                    disposable.dispose();    //释放
                }
                AppMethodBeat.o(141452);
            }
        });
        AppMethodBeat.o(144312);
    }

    /**
     * Needs an existing, non-empty outDir. On an io thread it attaches the database in tempDir to
     * the one in outDir, checks and merges the tables, deletes the merged-in database from tempDir
     * and copies the remaining files into outDir.
     */
    private void mergeInIncremental(File dstDir) {
        AppMethodBeat.i(144313);
        // 合并数据库到目标路径
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                AppMethodBeat.i(137691);
                recordLog(false, "开始合并临时文件夹到书籍最终目录, 模式：增量");
                // 终态文件夹不存在
                String err = null;
                if (!dstDir.exists()) {
                    err = "书籍文件夹不存在";
                }
                // 终态文件夹存在但没有内容
                else if (dstDir.listFiles().length == 0) {
                    err = "书籍文件夹存在但是文件夹是空的";
                } else {
                    // Here tempDir is the attached source and outDir holds the destination
                    // database that receives the rows.
                    SQLiteDatabase destDb = getDatabaseByPath(tempDir, outDir);
                    if (null == destDb) {
                        err = "书籍文件夹的db对象获取失败";
                    } else {
                        boolean isDbStructureSame = checkDbTablesStructureConsistency(destDb);
                        if (isDbStructureSame) {
                            recordLog(false, "数据库合并开始");
                            boolean isDbMerged = mergeDatabasesImpl(destDb);
                            if (isDbMerged) {
                                recordLog(false, "数据库合并成功");
                                String srcDb = tempDir + File.separator + dbName;
                                // The tempDir database must be gone before the copy, or the copy
                                // would replace the merged database in outDir with the
                                // package-only one.
                                boolean deleteResult = FileUtil.deleteFile(srcDb);
                                if (deleteResult) {
                                    boolean result = FileUtil.copy(tempDir, outDir);
                                    if (!result) {
                                        err = "文件操作失败";
                                    } else {
                                        String msg = "增量合并成功";
                                        e.onNext(msg);
                                    }
                                } else {
                                    err = "文件操作失败";
                                }
                            } else {
                                err = "数据库合并失败";
                            }
                        } else {
                            err = "数据库结构不一致";
                        }
                    }
                    // Runs only once the database path was attempted, closing the outDir helper
                    // after both success and failure.
                    closeDbHelperByDbPath(outDir);
                }
                // err stays null only on the success path, which has already emitted onNext, so
                // exactly one of onNext or onError is sent.
                if (!TextUtils.isEmpty(err)) {
                    e.onError(new Throwable(err));
                }
                e.onComplete();
                AppMethodBeat.o(137691);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(String s) {
                AppMethodBeat.i(137178);
                recordLog(false, s);
                if (callback != null) {
                    callback.onSuccess(bookId, outDir, latestVersion);
                }
                AppMethodBeat.o(137178);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(137180);
                recordLog(true, e.getMessage());
                if (callback != null) {
                    // Incremental failures go to onDownloadRetry with the reason, not to onFailed
                    // as in the full path.
                    callback.onDownloadRetry(bookId, e.getMessage());
                }
                AppMethodBeat.o(137180);
            }

            @Override
            public void onComplete() {
                AppMethodBeat.i(137181);
                if (disposable != null) {
                    disposable.dispose();    //释放
                }
                AppMethodBeat.o(137181);
            }
        });
        AppMethodBeat.o(144313);
    }

    /**
     * Logs at error or debug level, then appends the message to the local log file. The
     * two-argument write is used on the main thread, and off it the three-argument write is passed
     * false.
     */
    private void recordLog(boolean isErrorLevel, String msg) {
        AppMethodBeat.i(144315);
        if (isErrorLevel) {
            LogUtils.e(TAG, msg);
        } else {
            LogUtils.d(TAG, msg);
        }
        LocalLogManager localLogManager = LocalLogManager.getInstance();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            localLogManager.write(TAG, msg);
        } else {
            localLogManager.write(TAG, msg, false);
        }
        AppMethodBeat.o(144315);
    }

    /**
     * Public cancel. It sets the flag, cancels every HTTP proxy not yet cancelled and queues
     * tempDir for deletion. Work already past the flag checks keeps running, and later steps stop
     * at their next check.
     */
    public void stop() {
        AppMethodBeat.i(144316);
        stop = true;
        for (XHBaseRequestProxy proxy : proxyList) {
            if (!proxy.isCanceled()) {
                proxy.cancel();
            }
        }
        recordLog(false, "用户取消下载");
        deleteFiles(tempDir);
        AppMethodBeat.o(144316);
    }

    /**
     * Receives the outcome of a download. onFailed carries either a RequestFailBean or a message,
     * onProgress carries a percent or -1, and onDownloadRetry is raised only when an incremental
     * merge fails.
     */
    public interface BookDownloadCallback {
        void onSuccess(String bookId, String outDir, long latestVersion);

        void onProgress(String bookId, String msg, int progress);

        void onFailed(String bookId, RequestFailBean requestFailBean, String msg);

        void onDownloadRetry(String bookId, String msg);

        void onDiskSpaceNotEnough(String bookId);
    }
}
