/*
 * Performs the steps shared around downloading one book: a server permission check, a server
 * notice that returns the version to download, and after success the local database update and
 * follow-up reporting. executeActionsBeforeDownloadBook chains the two requests and reports
 * through ExecutionsBeforeDownloadCallBack. onBookDownloadSuccess and resetBookDownloadStatus are
 * called by the downloader when a book ends. The batchDownload flag only decides whether a success
 * event is posted.
 */
package com.xh.abrustu.batchdownload;

import com.xh.abrustu.bookstore.bean.AddBookStoreDownloadInfoReq;
import com.xh.abrustu.bookstore.bean.BookDownloadResBean;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.bean.StudentAddBookReqBean;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.NetConst;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.CheckDownloadPermissionBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.QuestionChangeHelper;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.networkclient.HttpRequest;

/**
 * @Description 下书前置逻辑
 */

public class CommonBookDownloadModel {

    /**
     * Stored download row per book; status 0 is not downloaded, 1 downloading, 2 downloaded.
     */
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper;
    private boolean batchDownload;//是否为批量下载
    public static final String EVENT_BOOK_DOWNLOAD_SUCCESS = "eventBookDownloadSuccess";
    public static final String EVENT_ACTION_GO_DOWNLOAD_BOOK = "eventActionGoDownloadBook";
    public static final String EVENT_BOOK_NEED_UPDATE_REFRESH = "eventBookNeedUpdateRefresh";
    public static final String EVENT_BOOK_DELETE_SUCCESS = "eventBookDeleteSuccess";

    public CommonBookDownloadModel(FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper, boolean isBatchDownload) {
        this.fileDownloadStatusDaoHelper = fileDownloadStatusDaoHelper;
        this.batchDownload = isBatchDownload;
    }

    /**
     * 下书要检测过下书权限，并通知服务器下书
     * @param bookId 书籍ID
     * @param callBack CallBack
     */
    public void executeActionsBeforeDownloadBook(String bookId, ExecutionsBeforeDownloadCallBack callBack) {
        //检查下书权限
        CheckDownloadPermissionBean permissionBean = new CheckDownloadPermissionBean(735);
        // The URL embeds the book ID; it is rebuilt below only for the log upload.
        String downloadPermissionUrl = NetConst.bookDownloadPermissionCheck(bookId);
        new BaseBrushApiImpl().getRequest("SA101010", downloadPermissionUrl, permissionBean, new AbstractOnApiListener<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                // A null answer is uploaded to the remote log and then treated like false, as no
                // permission.
                if(object == null){
                    LogManager.getInstance().uploadLog("DownloadBook----params:"+NetConst.bookDownloadPermissionCheck(bookId));
                }
                if (object != null && object) {
                    // Only a true answer goes on to the second request, and only that request can
                    // reach onSuccess.
                    notifyServerOfDownloadAction(bookId, callBack);
                } else {
                    callBack.onNoPermission();
                }
            }

            @Override
            public void onError(RequestFailBean failBean) {
                // Failures of either request end in the same onNetWorkFailed.
                callBack.onNetWorkFailed(failBean);
            }
        });
    }

    private void notifyServerOfDownloadAction(String bookId, ExecutionsBeforeDownloadCallBack callBack) {
        String url = NetConst.bookDownloadSuccess();
        int versionCode = Utils.getVersionCode(XHApplication.mContext);
        // The notice carries the book ID, type 0 and the running app's version code.
        StudentAddBookReqBean studentAddBookReqBean = new StudentAddBookReqBean();
        studentAddBookReqBean.setBookId(bookId);
        studentAddBookReqBean.setType(0);
        studentAddBookReqBean.setVersionCode(versionCode);
        new BaseBrushApiImpl().postRequest("SA101010", url, studentAddBookReqBean, new AbstractOnApiListener<BookDownloadResBean>() {
            @Override
            public void onSuccess(BookDownloadResBean object) {
                LocalLogManager.getInstance().write("KEY_LOG_DOWNLOAD_BOOK", "开始下书，版本号：" + object.getResponseBody());
                // The response body is the version the caller downloads; it is logged before being
                // handed on.
                callBack.onSuccess(object.getResponseBody());
            }

            @Override
            public void onError(RequestFailBean e) {
                callBack.onNetWorkFailed(e);
            }
        });
    }

    /**
     * One method is called per check: onSuccess after both requests succeed, onNoPermission on a
     * null or false answer, onNetWorkFailed when either request fails.
     */
    public interface ExecutionsBeforeDownloadCallBack {
        void onSuccess(long version);

        void onNoPermission();

        void onNetWorkFailed(RequestFailBean failBean);
    }

    /**
     * orderType is only forwarded as the event tag. The row is switched to downloaded with the new
     * path and version before the server report, the event and QuestionChangeHelper run.
     */
    public void onBookDownloadSuccess(String bookId, String filePath, long version, int orderType) {
        LocalLogManager.getInstance().write("KEY_LOG_DOWNLOAD_BOOK", "下书完成，更新数据库，版本号：" + version);
        FileDownloadStatus downloadStatus = fileDownloadStatusDaoHelper.load(bookId);
        downloadStatus.setDownloadPath(filePath);
        //2：已下载
        downloadStatus.setDownloadStatus(2);
        downloadStatus.setVersion(version);
        fileDownloadStatusDaoHelper.update(downloadStatus);
        // No listener is passed, so nothing here reacts to the report's outcome.
        addBookStoreDownloadInfo(bookId);
        sendBookDownloadEvent(bookId, orderType);
        //进行更改后续相关逻辑
        new QuestionChangeHelper(bookId).doAction();
    }

    private void sendBookDownloadEvent(String bookId, int orderType) {
        // A batch run skips this event, and BatchDownloadService reports completion through its
        // own callbacks instead.
        if (!batchDownload) {
            //不是批量下载才发送事件
            EventMsg eventMsg = new EventMsg(EVENT_BOOK_DOWNLOAD_SUCCESS);
            eventMsg.setObject(bookId);
            eventMsg.setTag(orderType);
            EventBusUtil.sendMsg(eventMsg);
        }
    }

    private void addBookStoreDownloadInfo(String bookId) {
        AddBookStoreDownloadInfoReq addBookStoreDownloadInfoReq = new AddBookStoreDownloadInfoReq();
        // The package name is a fixed string, not read from the running app.
        addBookStoreDownloadInfoReq.setPackageName("com.xh.abrutch");
        addBookStoreDownloadInfoReq.setBookId(bookId);
        // The long user ID is narrowed to int, as in BatchDownloadService.downloadBook.
        addBookStoreDownloadInfoReq.setUserId((int) UserManager.getInstance().getLongUserId());
        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.POST, NetConst.addBookStoreDownloadInfo(), addBookStoreDownloadInfoReq, null);
    }

    public void resetBookDownloadStatus(String bookId) {
        FileDownloadStatus fileDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
        //下载中（1）的书籍重置为未下载（0）
        if (fileDownloadStatus.getDownloadStatus() == 1) {
            fileDownloadStatus.setDownloadStatus(0);
            fileDownloadStatusDaoHelper.update(fileDownloadStatus);
        }
    }
}
