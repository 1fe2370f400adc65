/*
 * Tracks the download state of each id (status code, version and download path) and keeps the
 * files on disk in step with it. load(String) creates a missing row on first lookup. For a row at
 * status 2 whose file check fails, it hands back status 0 and version 0 without saving that
 * change. The removal paths set status to 0 and delete the download directory. Several methods
 * catch exceptions, ask AppManager to exit the app and then return null or an empty list where a
 * value is expected.
 */
package com.xh.abrustu.bookstore.db;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.greendao.FileDownloadStatusDao;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.daoHelper.BaseDaoHelper;
import com.xh.common.db.daoHelper.IDaoCallBack;
import com.xh.common.db.tables.FileDownloadStatusTable;
import com.xh.common.util.BookUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDownloadStatusDaoHelper extends BaseDaoHelper {


    private FileDownloadStatusTable downloadStatusDao() {
        AppMethodBeat.i(141772);
        FileDownloadStatusTable dao = DBUtil.getFileDownloadStatusTable();
        AppMethodBeat.o(141772);
        return dao;
    }

    public void insert(FileDownloadStatus fileDownloadStatus) {
        AppMethodBeat.i(141774);
        // insertOrReplace overwrites any existing row with the same id.
        downloadStatusDao().insertOrReplace(fileDownloadStatus);
        AppMethodBeat.o(141774);
    }

    public void load(String id, IDaoCallBack<FileDownloadStatus> back) {
        AppMethodBeat.i(141776);
        // Runs the synchronous load on executorService, so the callback gets null if that load
        // failed.
        executorService.execute(() -> {
            AppMethodBeat.i(141808);
            FileDownloadStatus load = load(id);
            back.onDataBaseBack(load);
            AppMethodBeat.o(141808);
        });
        AppMethodBeat.o(141776);
    }

    public FileDownloadStatus load(String id) {
        AppMethodBeat.i(141779);
        FileDownloadStatus load;
        try {
            // A null or empty id yields a fresh object that is not stored.
            if (TextUtils.isEmpty(id)) {
                load = new FileDownloadStatus();
                AppMethodBeat.o(141779);
                return load;
            }
            load = downloadStatusDao().load(id);
            // The first lookup of an id inserts a default row for it, so later lookups and updates
            // find a row.
            if (load == null) {
                load = new FileDownloadStatus();
                load.setId(id);
                insert(load);
            } else {
                boolean isExist = DBForQuestionUtil.checkBookFileExist(id);
                // The reset happens only when the file check fails, status is 2 and
                // BookUtil.isKnowledge(id) is false. It changes only the returned object, and the
                // stored row stays unchanged until update is called.
                if (!isExist && load.getDownloadStatus() == 2 && !BookUtil.isKnowledge(id)) {
                    load.setDownloadStatus(0);
                    load.setVersion(0L);
                }
            }
            AppMethodBeat.o(141779);
            return load;
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(141779);
        return null;
    }

    public void update(FileDownloadStatus status) {
        AppMethodBeat.i(141780);
        try {
            downloadStatusDao().update(status);
        } catch (Exception e) {
            AppManager.getAppManager().appExit();
            e.printStackTrace();
        }
        AppMethodBeat.o(141780);
    }

    public void update(List<FileDownloadStatus> status) {
        AppMethodBeat.i(141781);
        try {
            downloadStatusDao().updateInTx(status);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(141781);
    }

    public void updateAllRemoveBooks(List<String> ids) {
        AppMethodBeat.i(141783);
        try {
            List<FileDownloadStatus> list = downloadStatusDao().queryBuilder()
                    .where(FileDownloadStatusDao.Properties.Id.notIn(ids)).list();
            for (int i = 0; i < list.size(); i++) {
                FileDownloadStatus item = list.get(i);
                // Rows already at status 0 keep their files. Example: with ids ["a"] and rows
                // a(2), b(2), c(0), only b is reset to status 0 and version 0 and has its
                // directory deleted.
                if (item.getDownloadStatus() != 0) {
                    item.setDownloadStatus(0);
                    item.setVersion(0L);
                    deleteBookFile(item);
                }
            }

            // Every selected row is written back in one transaction, including the unchanged ones.
            downloadStatusDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(141783);
    }

    private void deleteBookFile(FileDownloadStatus item) {
        AppMethodBeat.i(141787);
        String downloadPath = item.getDownloadPath();
        Log.e("TAG", "deleteBookFile:" + downloadPath);
        // A null or empty path skips the delete.
        if (!TextUtils.isEmpty(downloadPath)) {
            FileUtil.deleteDir(new File(downloadPath));
        }
        AppMethodBeat.o(141787);
    }

    public void setBookUpdateStatus(String bookId) {
        AppMethodBeat.i(141790);
        List<String> bookIds=new ArrayList<>();
        bookIds.add(bookId);
        setBookUpdateStatus(bookIds);
        AppMethodBeat.o(141790);
    }
    public void deleteBookDownload(String bookId) {
        AppMethodBeat.i(141792);
        // Unlike load(String), this does not create a row when none exists and just returns.
        FileDownloadStatus fileDownloadStatus = downloadStatusDao().load(bookId);
        if (fileDownloadStatus==null)
        {
            AppMethodBeat.o(141792);
            return;
        }
        // The row is removed before its directory is deleted.
        downloadStatusDao().delete(fileDownloadStatus);
        deleteBookFile(fileDownloadStatus);
        AppMethodBeat.o(141792);
    }
    public void setBookUpdateStatus(List<String> bookIds) {
        AppMethodBeat.i(141798);
        List<FileDownloadStatus> listDownloadStatus = getBookListDownloadStatus(bookIds);
        for (FileDownloadStatus status:listDownloadStatus)
        {
            // Only the status is reset here and the version is left as it was, unlike
            // updateAllRemoveBooks. Ids without a row are skipped, because the query returns
            // existing rows only.
            status.setDownloadStatus(0);
            deleteBookFile(status);
        }
        downloadStatusDao().updateInTx(listDownloadStatus);
        AppMethodBeat.o(141798);
    }

    public List<FileDownloadStatus> getBookListDownloadStatus(List<String> ids)
    {
        AppMethodBeat.i(141802);
        List<FileDownloadStatus> list;
        try {
            List<String> newBookIds=new ArrayList<>();
            // Null ids are dropped before the in() query. A null ids list throws inside the try,
            // which requests app exit and returns an empty list.
            for (String string : ids) {
                if (string!=null)
                {
                    newBookIds.add(string);
                }
            }
            list = downloadStatusDao().queryBuilder().where(FileDownloadStatusDao.Properties.Id.in(newBookIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            list = new ArrayList<>();
        }
        AppMethodBeat.o(141802);
        return list;
    }

    public HashMap<String, FileDownloadStatus> getBookDownloadStatusMap(List<String> ids)
    {
        AppMethodBeat.i(141804);
        HashMap<String,FileDownloadStatus> map=new HashMap<>();
        List<FileDownloadStatus> list = getBookListDownloadStatus(ids);
        for (int i = 0; i < list.size(); i++) {
            FileDownloadStatus item = list.get(i);
            // Keyed by row id, so ids with no row have no entry and map.get returns null for them.
            map.put(item.getId(),item);
        }
        AppMethodBeat.o(141804);
        return map;
    }

    public static boolean[] getBookDownloadStatus(FileDownloadStatus downloadStatus)
    {
        AppMethodBeat.i(141805);
        long version=0;
        if (downloadStatus != null) {
            version=downloadStatus.getVersion();
        }

        String bookId=null;
        if (downloadStatus != null) {
            bookId=downloadStatus.getId();
        }
        // Index 0 is the result of DBForQuestionUtil.checkBookExist and index 1 is version > 0. A
        // null status passes a null id and leaves version 0, so index 1 is false.
        boolean[] status={DBForQuestionUtil.checkBookExist(bookId,downloadStatus),version>0};
        AppMethodBeat.o(141805);
        return status;
    }

    public long loadBookVersion(String bookId)
    {
        AppMethodBeat.i(141807);
        // Goes through load(String), so an unknown id gets a default row inserted, and a status-2
        // row whose file check fails reports version 0.
        FileDownloadStatus load = load(bookId);
        long version = load.getVersion();
        AppMethodBeat.o(141807);
        return version;
    }
}
