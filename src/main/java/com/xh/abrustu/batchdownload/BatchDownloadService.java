/*
 * Runs a bound background service that downloads a batch of whole books, at most two at a time. A
 * client binds and calls startBatchDownload with book IDs and their result records. Through the
 * binder it can also register callbacks or append books later. Each book first goes through
 * CommonBookDownloadModel for a server permission check and version lookup, then
 * BookDownloadHelper downloads it on a two-thread pool and reports progress and outcome through
 * downloadCallback. onTaskFinish records each outcome and starts the next queued ID in the freed
 * slot; when nothing is queued and every result has status 2, it tells the callbacks and posts an
 * event asking clients to unbind.
 */
package com.xh.abrustu.batchdownload;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.R;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.beans.BookDownloadHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description 整本书批量下载Service
 */

public class BatchDownloadService extends Service {

    /**
     * Posted through EventBusUtil by unbindAllClients, both when startDownload gets an empty list
     * and when every result is finished.
     */
    public static final String EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE = "EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE";//解绑所有客户端

    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
    /**
     * Copy-on-write set, so callbacks can be iterated from pool and main threads while new ones
     * are added; a callback added twice is kept once.
     */
    private Set<BatchDownloadCallBack> callBackList = new CopyOnWriteArraySet<>();//回调给界面的接口
    /**
     * Book IDs still waiting for a download slot; null until startDownload runs, and
     * addBookToDownloadQueue refuses books while it is null.
     */
    private ConcurrentLinkedQueue<String> bookIdQueue;//批量下载的书籍队列
    //批量下载结果
    private ConcurrentHashMap<String, BatchDownloadResult> resultMap;
    private ExecutorService threadPool;
    private CommonBookDownloadModel commonModel;
    /**
     * Number of books holding a slot, from permission check to finish; reset in startDownload and
     * otherwise changed under the service's monitor in addBookToDownloadQueue and onTaskFinish.
     */
    private int runningTaskCount;

    public static final String TAG = "BATCH_DOWNLOAD";
    /**
     * Slot count: startDownload starts this many books, and the thread pool has this many threads.
     */
    public static final int MAX_DOWNLOAD_TASK_COUNT = 2;

    public BatchDownloadService() {
    }

    private void addCallback(BatchDownloadCallBack callBack) {
        callBackList.add(callBack);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Two fixed threads; up to 1024 download jobs wait in the deque, and with DiscardPolicy a
        // job submitted beyond that is dropped without an exception.
        threadPool = new ThreadPoolExecutor(MAX_DOWNLOAD_TASK_COUNT, MAX_DOWNLOAD_TASK_COUNT, 30,
                TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(1024),
                new ThreadPoolExecutor.DiscardPolicy());
        // true selects batch mode, so a finished book does not post the single-book success event.
        commonModel = new CommonBookDownloadModel(fileDownloadStatusDaoHelper, true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder acts on this one service's queue, map and
        // callbacks.
        return new BatchDownloadBinder();
    }

    public class BatchDownloadBinder extends Binder {

        public void startBatchDownload(List<String> bookIds, ConcurrentHashMap<String, BatchDownloadResult> resultMap) {
            startDownload(bookIds, resultMap);
        }

        public void addDownloadCallback(BatchDownloadCallBack callBack) {
            addCallback(callBack);
        }

        /**
         * Returns the service's own map made in startDownload, not the map the client passed in,
         * or null before any batch has started.
         */
        public ConcurrentHashMap<String, BatchDownloadResult> getCurrentDownloadResult() {
            return resultMap;
        }

        /**
         * The ID is queued and its result stored before callbacks hear of it, then a slot is
         * claimed if one is free. Example: with two books running the new ID waits until
         * onTaskFinish polls it; with one running it starts at once.
         */
        public void addBookToDownloadQueue(BatchDownloadResult result) {
            if (bookIdQueue != null) {
                bookIdQueue.offer(result.getBookId());
                resultMap.put(result.getBookId(), result);
                if (callBackList != null && !callBackList.isEmpty()) {
                    for (BatchDownloadCallBack callBack : callBackList) {
                        callBack.onNewTaskCreated(result);
                    }
                }
                // Same monitor as the synchronized onTaskFinish, so the count check and poll
                // cannot interleave with a finishing task handing its slot on.
                synchronized (BatchDownloadService.this) {
                    if (runningTaskCount < MAX_DOWNLOAD_TASK_COUNT) {
                        String bookId = bookIdQueue.poll();
                        if (!TextUtils.isEmpty(bookId)) {
                            runningTaskCount++;
                            checkBookDownloadPermission(bookId);
                        }
                    }
                }
            } else {
                CustomToastUtil.showErrorToast("添加到下载队列失败，下载队列为空");
                // resultMap is also null here when no batch has been started.
                String queueStr = resultMap == null ? "null" : resultMap.toString();
                LocalLogManager.getInstance().write("batch_download_log", "添加到下载队列失败，下载队列为空" + queueStr);
            }
        }
    }

    /**
     * Replaces any earlier queue and result map, so a second call restarts the bookkeeping for the
     * new list.
     */
    private void startDownload(List<String> bookIdList, ConcurrentHashMap<String, BatchDownloadResult> resultMap) {
        //没有要下载的书籍时解绑所有客户端
        if (Utils.isListEmpty(bookIdList)) {
            unbindAllClients();
            return;
        }
        bookIdQueue = new ConcurrentLinkedQueue<>(bookIdList);
        // The map is new, but its values are the same BatchDownloadResult objects the caller
        // holds, so status changes made here are visible to it.
        this.resultMap = new ConcurrentHashMap<>(resultMap);
        runningTaskCount = 0;

        // Claims up to two slots; with a one-book list the second poll returns null and only one
        // task starts, and an empty ID is skipped without taking a slot.
        for (int i = 0; i < MAX_DOWNLOAD_TASK_COUNT; i++) {
            String bookId = bookIdQueue.poll();
            if (!TextUtils.isEmpty(bookId)) {
                runningTaskCount++;
                checkBookDownloadPermission(bookId);
            }
        }
    }


    /**
     * 检查书籍下载权限
     *
     * @param bookId 书籍ID
     */
    private void checkBookDownloadPermission(String bookId) {
        // On success the server version is handed to downloadBook on a pool thread; no permission,
        // a network failure or a shut-down pool finish the task at once with a reason.
        commonModel.executeActionsBeforeDownloadBook(bookId, new CommonBookDownloadModel.ExecutionsBeforeDownloadCallBack() {
            @Override
            public void onSuccess(long version) {
                boolean isThreadAlive = threadPool != null
                        && !threadPool.isShutdown()
                        && !threadPool.isTerminated();
                if (isThreadAlive) {
                    threadPool.execute(() -> {
                        downloadBook(bookId, version);
                    });
                } else {
                    onTaskFinish(bookId, "线程池未初始化");
                }
            }

            @Override
            public void onNoPermission() {
                onTaskFinish(bookId, "无下载权限：学校未开放");
            }

            @Override
            public void onNetWorkFailed(RequestFailBean failBean) {
                String failMsg = Utils.getHttpFailedMsg(failBean);
                onTaskFinish(bookId, failMsg);
            }
        });
    }

    /**
     * 下载书籍
     */
    public void downloadBook(String bookId, long version) {
        // Runs on a pool thread, so the early-exit paths here post onTaskFinish to the main
        // thread.
        if (resultMap.get(bookId) == null) {
            //未获取到下载任务
            ViewHandler.runOnMain(() -> {
                onTaskFinish(bookId, "未获取到书籍下载任务");
            });
            return;
        }
        //1：下载中
        resultMap.get(bookId).setStatus(1);
        // Marks the stored row as downloading (1) so resetBookDownloadStatus can roll it back to 0
        // if the download fails.
        FileDownloadStatus fileDownloadStatus = fileDownloadStatusDaoHelper.load(bookId);
        fileDownloadStatus.setDownloadStatus(1);
        fileDownloadStatusDaoHelper.update(fileDownloadStatus);
        // Each callback gets its own runnable posted to the main thread.
        for (BatchDownloadCallBack callBack : callBackList) {
            ViewHandler.runOnMain(() -> {
                callBack.onTaskStart(bookId);
            });
        }

        String keyPath = null;
        String bookDBPath = null;
        try {
            bookDBPath = DBForQuestionUtil.getBookDbPath(bookId);
            keyPath = Utils.createBookDownLoadCachePath(bookId);
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            // The row was set to 1 above, so it is rolled back before the task finishes with the
            // exception message as reason.
            commonModel.resetBookDownloadStatus(bookId);
            ViewHandler.runOnMain(() -> {
                onTaskFinish(bookId, e.getMessage());
            });
            return;
        }
        int userId = (int) UserManager.getInstance().getLongUserId();
        // The helper receives both the locally stored version and the server version from the
        // permission step.
        long currentBookVersion = fileDownloadStatusDaoHelper.loadBookVersion(bookId);
        final BookDownloadHelper bookDownloadHelper = new BookDownloadHelper(bookId, keyPath, bookDBPath, userId,
                version, downloadCallback);
        bookDownloadHelper.startDownload(currentBookVersion);
    }

    /**
     * One instance is shared by every BookDownloadHelper this service creates, so each method
     * tells books apart by bookId.
     */
    BookDownloadHelper.BookDownloadCallback downloadCallback = new BookDownloadHelper.BookDownloadCallback() {
        @Override
        public void onSuccess(String bookId, String path, long bookVersion) {
            LogUtils.d(TAG, bookId);
            // The database row and server report are updated before onTaskFinish marks the result
            // done and may start the next book.
            commonModel.onBookDownloadSuccess(bookId, path, bookVersion, 0);
            onTaskFinish(bookId, null);
        }

        @Override
        public synchronized void onProgress(String bookId, String info, int progress) {
            BatchDownloadResult result = resultMap.get(bookId);
            if (result != null) {
                result.setDownloadInfo(info);
                result.setProgress(progress);
            }
            for (BatchDownloadCallBack callBack : callBackList) {
                ViewHandler.runOnMain(() -> {
                    callBack.onTaskDownloading(bookId, info, progress);
                });
            }
        }

        @Override
        public void onFailed(String bookId, RequestFailBean requestException, String message) {
            commonModel.resetBookDownloadStatus(bookId);
            // The given message wins; the HTTP failure text is used only when message is empty.
            onTaskFinish(bookId, TextUtils.isEmpty(message) ? Utils.getHttpFailedMsg(requestException) : message);
        }

        @Override
        public void onDownloadRetry(String bookId, String message) {
            // A retry notice also ends this task as a failure, with the message as reason.
            commonModel.resetBookDownloadStatus(bookId);
            onTaskFinish(bookId, message);
        }

        // Resets the stored row like the other failures.
        @Override
        public void onDiskSpaceNotEnough(String bookId) {
            commonModel.resetBookDownloadStatus(bookId);
            onTaskFinish(bookId, getString(R.string.disk_space_not_enough));
        }
    };

    /**
     * Synchronized on the service; an empty or null reason counts as success. Example with A, B,
     * C: A and B start; A finishes and passes its slot to C, so the count stays 2; B finishes with
     * nothing queued while C is still at 1, so the count drops to 1; C finishes, every status is
     * 2, and the finish callbacks and unbind event follow.
     */
    private synchronized void onTaskFinish(String bookId, String reason) {
        BatchDownloadResult result = resultMap.get(bookId);
        if (result != null) {
            result.setDownloadSuccess(TextUtils.isEmpty(reason));
            result.setFailReason(reason);
            //2：已完成
            result.setStatus(2);
        }

        // Unlike in downloadBook, callbacks are called here on whatever thread finished the task.
        for (BatchDownloadCallBack callBack : callBackList) {
            callBack.onTaskFinish(bookId, reason);
        }

        // The next book inherits this slot, so runningTaskCount is left unchanged.
        String bookIdNext = bookIdQueue.poll();
        if (!TextUtils.isEmpty(bookIdNext)) {
            checkBookDownloadPermission(bookIdNext);
        } else {
            //替补队列也下载完了，检测下载结果
            boolean allDownloaded = true;
            for (String bookIdTemp : resultMap.keySet()) {
                // Any result whose status is not 2 keeps the batch open, including one that was
                // never started.
                if (resultMap.get(bookIdTemp).getStatus() != 2) {
                    allDownloaded = false;
                }
            }

            if (allDownloaded) {
                for (BatchDownloadCallBack callBack : callBackList) {
                    callBack.onDownloadFinish();
                }
                unbindAllClients();
            } else {
                runningTaskCount--;
            }
        }
    }

    /**
     * onTaskStart and onTaskDownloading are posted to the main thread; the other three are called
     * on whichever thread reaches them.
     */
    public interface BatchDownloadCallBack {
        /**
         * 开始一个任务
         */
        void onTaskStart(String bookId);

        /**
         * 下载中回调
         */
        void onTaskDownloading(String bookId, String info, int progress);


        /**
         * 完成一本书的下载
         *
         * @param reason 错误原因，为空时说明下载成功
         */
        void onTaskFinish(String bookId, String reason);

        /**
         * 完成所有下载
         */
        void onDownloadFinish();

        /**
         * 在下载过程中新增下载任务
         */
        void onNewTaskCreated(BatchDownloadResult newResult);
    }

    /**
     * 解绑所有Client
     */
    private void unbindAllClients() {
        EventBusUtil.sendMsg(new EventMsg(EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "服务销毁");
        // Already queued jobs still run, but new ones are refused, so later permission successes
        // finish their books with the pool error reason.
        threadPool.shutdown();
    }
}
