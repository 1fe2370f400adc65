/*
 * Uploads one local file and keeps a saved record of it, whose state field (0 idle, 1 uploading, 2
 * done) decides what start() does. The constructor loads the record for the path, or builds a
 * fresh one, and start() then switches on its state: it uploads, reports busy, or returns the
 * stored URL. uploadFile() marks the path in the process-wide UPLOADING set and hands the file to
 * UploadProxy. Its callbacks set the state, save the record, clear the mark and notify the chained
 * listeners, which must be set before start() is called.
 */
package com.xh.module.doquestion.file.upload;

import android.text.TextUtils;

import com.xh.module.doquestion.db.impl.UploadFileDaoImpl;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.utils.CommonUtil;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 单个文件上传
 */
public class UploadSingle {

    /**
     * Stays null when the path is empty or the file does not exist; start() then returns without
     * calling any listener.
     */
    private UploadFileBean fileBean;
    /**
     * When true, a successful upload stores state 2 and the URL, so a later start() returns that
     * URL without uploading. When false, the record goes back to state 0 with an empty URL, so the
     * next start() uploads again.
     */
    private boolean isSaveOfSuccess;
    private static final String TAG = "LYF_UploadSingle";
    /* 本进程内正在上传的文件路径 */
    private static final Set<String> UPLOADING = Collections.synchronizedSet(new HashSet<String>());

    /**
     * All three listeners are optional; every call site checks for null first.
     */
    private OnSuccessListener onSuccessListener;
    private OnFailedListener onFailedListener;
    private OnProgressListener onProgressListener;

    /**
     * Each setter returns this for chaining. Listeners must be set before start(), because cases 1
     * and 2 can call them synchronously inside start().
     */
    public UploadSingle setSaveOfSuccess(boolean saveOfSuccess) {
        isSaveOfSuccess = saveOfSuccess;
        return this;
    }

    public UploadSingle setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public UploadSingle setOnFailedListener(OnFailedListener onFailedListener) {
        this.onFailedListener = onFailedListener;
        return this;
    }

    public UploadSingle setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public static UploadSingle upload(String filePath) {
        return new UploadSingle(filePath);
    }

    private UploadSingle(String filePath) {
        isSaveOfSuccess = true;        /*  默认上传成功时，保存bean */
        if (TextUtils.isEmpty(filePath) || !FileUtils.Companion.isFileExist(filePath))
            return;
        // An existing record is reused so its state and URL carry over between instances that use
        // the same path.
        UploadFileBean fileBean = UploadFileDaoImpl.getInstance().query(filePath);
        if (null == fileBean) {        /* 数据库无此记录，新增文件实体类 */
            fileBean = getNewFileBean(filePath);
        }
        this.fileBean = fileBean;
    }


    /**
     * The new record is not saved here; it first reaches the database when start() handles state
     * 0.
     */
    private UploadFileBean getNewFileBean(String filePath) {
        UploadFileBean fileBean = new UploadFileBean();/* 新建文件上传信息 */
        fileBean.setUrl("");
        fileBean.setPath(filePath);
        fileBean.setState(0);
        return fileBean;
    }


    public void start() {
        if (fileBean == null)
            return;
        // There is no default branch, so a stored state other than 0, 1 or 2 makes start() do
        // nothing.
        switch (fileBean.getState()) {
            case 0:        /* 默认状态 0 */
                LogUtils.d(TAG, "当前上传为默认状态!");
                fileBean.setState(1);
                fileBean.setModifyTime(System.currentTimeMillis());
                // State 1 is saved before the upload begins, so a later instance in this process
                // that reads this record sees it as in progress and reports busy.
                UploadFileDaoImpl.getInstance().save(fileBean);
                /* ----开始上传----*/
                uploadFile(fileBean);
                break;
            case 1:        /* 上传中 1 */
                if (!UPLOADING.contains(fileBean.getPath())) {
                    // Left at 1 by a process that has ended; restart from the idle state.
                    fileBean.setState(0);
                    // The state is now 0, so this recursive call runs case 0 exactly once and
                    // cannot loop.
                    start();
                    break;
                }
                LogUtils.d(TAG, "当前上传中");
                // Busy is reported through the failure listener, not through a separate callback.
                if (onFailedListener != null)
                    onFailedListener.onFailed("正在上传中,等一会再来试试吧~");
                break;
            case 2:        /* 完成 2*/
                LogUtils.d(TAG, "当前上传为完成状态!");
                /*------校验文件是否上传------*/
                String url = fileBean.getUrl();
                // A done record without a valid URL is treated as never uploaded. It repeats the
                // case 0 steps inline rather than recursing.
                if (TextUtils.isEmpty(url) || !FileUtils.Companion.isUrl(url)) {
                    LogUtils.d(TAG, "此文件未上传");
                    /* 地址无效，按默认状态重新上传 */
                    LogUtils.d(TAG, "当前上传为默认状态!");
                    fileBean.setState(1);
                    fileBean.setModifyTime(System.currentTimeMillis());
                    UploadFileDaoImpl.getInstance().save(fileBean);
                    uploadFile(fileBean);
                } else {
                    // No network request is made here; the success listener gets the stored URL
                    // synchronously.
                    if (null != onSuccessListener)
                        onSuccessListener.onSuccess(url);
                    LogUtils.d(TAG, "此文件已上传过 ==> " + fileBean.getUrl());
                    return;
                }
                break;
        }
    }


    private void uploadFile(final UploadFileBean fileBean) {
        LogUtils.d(TAG, "开始上传");
        // The path is marked before the request, so a second start() in this process reads state 1
        // and reports busy until a callback removes it.
        UPLOADING.add(fileBean.getPath());
        String param = CommonUtil.getFileServerParam();
        List<String> fileAreaList = new ArrayList<>();
        fileAreaList.add("SingleUpload");
        UploadProxy.Companion.upload(fileBean.getPath(),
                "https://upload.example/XHFileServer/file/upload/CA101010",
                param,
                fileAreaList,
                new UploadProxy.OnUploadCallback() {
                    @Override
                    public void success(int taskID, final String res) {
                        LogUtils.d(TAG, "上传成功 ==> " + res);
                        UPLOADING.remove(fileBean.getPath());
                        // The record is updated and saved before the listener runs, so a listener
                        // that starts again sees the final state.
                        if (isSaveOfSuccess) {
                            fileBean.setState(2);
                            fileBean.setUrl(res);
                        } else {
                            fileBean.setState(0);
                            fileBean.setUrl("");
                        }
                        fileBean.setModifyTime(System.currentTimeMillis());
                        UploadFileDaoImpl.getInstance().save(fileBean);

                        if (null != onSuccessListener)
                            onSuccessListener.onSuccess(res);
                    }

                    @Override
                    public void onProgress(int taskID, double totalSize, double ladeSize, String expand) {
                        if (null != onProgressListener) {
                            // A zero total would divide by zero, and loaded above total would
                            // exceed 100, so both are skipped. This keeps percent within 0 to 100.
                            if (totalSize <= 0 || ladeSize > totalSize)
                                return;
                            // The cast truncates: 2047 of 2048 bytes gives 99.95, reported as 99.
                            int percent = (int) (ladeSize * 100 / totalSize);
                            onProgressListener.onProgress(percent, CommonUtil.getSpeed(expand));
                        }
                    }

                    @Override
                    public void failed(int taskID, String msg) {
                        // Resetting to 0 lets the next start() retry from the idle path. The
                        // record is saved before the mark is cleared.
                        fileBean.setState(0);
                        fileBean.setModifyTime(System.currentTimeMillis());
                        UploadFileDaoImpl.getInstance().save(fileBean);
                        UPLOADING.remove(fileBean.getPath());

                        if (null != onFailedListener)
                            onFailedListener.onFailed(msg == null ? "上传失败!" : msg);
                        LogUtils.d(TAG, msg == null ? "上传失败!" : msg);
                    }
                });

    }

    /*  上传成功回调  */
    public interface OnSuccessListener {
        void onSuccess(String url);
    }

    /*  上传失败回调  */
    public interface OnFailedListener {
        void onFailed(String erroMsg);
    }

    public interface OnProgressListener {
        /**
         * progress is 0 to 100 because of the guard in onProgress; speed is whatever
         * CommonUtil.getSpeed derives from the proxy's expand string.
         */
        void onProgress(int progress, String speed);
    }
}
