/*
 * Downloads one URL to a local file and uses a database record keyed by that URL to decide whether
 * to skip, refuse or restart the transfer. A caller gets an instance from download(url),
 * optionally chains listener and path setters, then calls start(). The constructor loads or
 * creates the record, and start() acts on its state: 0 is idle, 1 is running and 2 is done.
 * downloadFile passes the transfer to DownloadProxy, whose callbacks save the new state and notify
 * the listeners. A process-wide set of running URLs lets start() tell a live transfer from a stale
 * state 1 left in the database.
 */
package com.xh.module.doquestion.file.download;

import android.text.TextUtils;

import com.xh.module.doquestion.db.impl.DownloadFileDaoImpl;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.module.doquestion.manager.FileManager;
import com.xh.module.doquestion.utils.CommonUtil;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 单文件下载工具类
 *
 */

public class DownloadSingle {

    private static final String TAG = "LYF_DownloadSingle";

    // 当前进程内正在下载的url
    private static final Set<String> sRunningUrls = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Stays null when the url is empty or not a URL, which start() reports as failure 10001;
     * otherwise it holds the stored record or a fresh one in state 0.
     */
    private DownloadFileBean fileBean;

    private String mSaveDir = null;         // 保存文件夹名称，可多级
    /**
     * When isFileNameByUrl is true, start() treats this as a folder, adding a separator if needed
     * and then the URL's file name.
     */
    private String mSavePath = null;        // 下载地址，包含文件名称
    private boolean isFileNameByUrl = true;     // 是否通过url获取文件名称
    /**
     * Every listener is optional and is null-checked at each call site.
     */
    private OnSuccessListener onSuccessListener;
    private OnFailedListener onFailedListener;
    private OnProgressListener onProgressListener;
    private OnDownloadStateListener onDownloadStateListener;

    public DownloadSingle setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public DownloadSingle setOnFailedListener(OnFailedListener onFailedListener) {
        this.onFailedListener = onFailedListener;
        return this;
    }

    public DownloadSingle setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public DownloadSingle setOnDownloadStateListener(OnDownloadStateListener onStateListener) {
        this.onDownloadStateListener = onStateListener;
        return this;
    }

    /**
     * 成功下载监听
     */
    public interface OnSuccessListener {
        /**
         * 成功下载, 或 本地存在
         *
         * @param isLocal 是不是本地
         * @param url     下载/源 Url
         * @param path    下载路径
         */
        void onSuccess(boolean isLocal, String url, String path);
    }

    /**
     * 下载失败监听
     */
    public interface OnFailedListener {
        /**
         * 下载失败
         *
         * @param code 返回码
         * @param msg  异常信息
         */
        void onFailed(int code, String msg);
    }

    /**
     * 下载进度监听
     */
    public interface OnProgressListener {
        /**
         * 下载进度变更
         *
         * @param progress 下载进度
         * @param speed    下载速度
         */
        void onProgress(int progress, String speed);
    }

    /**
     * 下载状态监听
     */
    public interface OnDownloadStateListener {
        /**
         * 下载过程变更
         *
         * @param state 下载过程状态
         */
        void onDownloadState(String state);
    }


    /**
     * An empty or invalid url leaves fileBean null instead of throwing; otherwise the record is
     * looked up by URL so its earlier state and path are reused.
     */
    private DownloadSingle(String url) {
        if (TextUtils.isEmpty(url) || !FileUtils.Companion.isUrl(url)) {
            return;
        }
        DownloadFileDaoImpl dao = DownloadFileDaoImpl.getInstance();
        fileBean = dao.query(url);
        if (fileBean == null) {
            //表示数据库未存储该数据项
            fileBean = getNewFileBean(url);
        }
    }

    /**
     * @param url 下载地址
     */
    public static DownloadSingle download(String url) {
        // Nothing is downloaded or saved until start() is called.
        return new DownloadSingle(url);
    }

    /**
     * 默认值为true，下载文件名称通过url进行获取，为false时使用 {@link #setSavePath(String)} 设置的完整路径
     *
     * @param fileNameByUrl 是否通过url获取文件名称
     */
    public DownloadSingle setFileNameByUrl(boolean fileNameByUrl) {
        isFileNameByUrl = fileNameByUrl;
        return this;
    }

    /**
     * @param dir 保存文件夹名称，可多级（如AAA/BBB）
     */
    public DownloadSingle setDir(String dir) {
        this.mSaveDir = dir;
        return this;
    }

    /**
     * @param path {@link #setSavePath(String)} 和 {@link #setDir(String)} 同时存在，优先处理 setPath
     *             下载到文件绝对地址（包含文件名称的绝对路径）（如file/AAA/BBB/名字.txt）
     *             如果设置了 {@link #setFileNameByUrl(boolean)} 并且为false 时，那么将以此方法设置的名字为最终的文件名字
     */
    public DownloadSingle setSavePath(String path) {
        this.mSavePath = path;
        return this;
    }

    /**
     * 下载
     */
    public void start() {
        if (fileBean == null) {
            LogUtils.d(TAG, "请检查下载地址（url为空或者不合法）!");
            if (onFailedListener != null) {
                onFailedListener.onFailed(10001, "请检查下载地址（url为空或者不合法）");
            }
            return;
        }
        // A stored state 1 whose URL is not in sRunningUrls belongs to no transfer in this
        // process, so it is reset to 0 and handled by the download branch below.
        if (fileBean.getState() == 1 && !sRunningUrls.contains(fileBean.getUrl())) {
            fileBean.setState(0);
        }
        switch (fileBean.getState()) {
            // A transfer for this URL is live in this process, so the call fails with 10001
            // instead of starting a second one.
            case 1:
                LogUtils.d(TAG, "当前下载中");
                if (onFailedListener != null) {
                    onFailedListener.onFailed(10001, "正在下载中,等一会再来试试吧~");
                }
                break;
            // If the file for state 2 is still on disk, the call succeeds with isLocal true and no
            // network access. If the file is gone, there is no break, so control falls into case 0
            // and downloads again.
            case 2:
                LogUtils.d(TAG, "当前下载为完成状态!");
                if (FileUtils.Companion.isFileExist(fileBean.getPath())) {
                    LogUtils.d(TAG, "本地存在文件 ==> " + fileBean.getPath());
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(true, fileBean.getUrl(), fileBean.getPath());
                    }
                    return;
                } else {
                    LogUtils.d(TAG, "本地不存在文件!");
                }
                // 本地文件已丢失，重新下载
            case 0:
                LogUtils.d(TAG, "当前下载为默认状态!");
                // State 1 is saved before the transfer begins, so a new instance for the same url
                // reports "already downloading". The record leaves state 1 through the success or
                // failed callback, or when no download for it runs in this process.
                fileBean.setState(1);
                // Added before the record is saved and removed in both terminal callbacks, so
                // start() only resets state 1 when no transfer is running.
                sRunningUrls.add(fileBean.getUrl());
                fileBean.setModifyTime(System.currentTimeMillis());
                DownloadFileDaoImpl.getInstance().save(fileBean);
                LogUtils.d(TAG, "开始下载");
                OnDownloadStateListener listener = onDownloadStateListener;
                if (listener != null) {
                    listener.onDownloadState("开始下载");
                }
                String url = fileBean.getUrl();
                String path;
                // With no save path, the path is the download folder for mSaveDir plus the URL's
                // file name. With a save path and isFileNameByUrl false, the save path is used as
                // given. Otherwise the save path is a folder: a/b with file name n gives a/b/n
                // when the separator is '/'.
                if (TextUtils.isEmpty(mSavePath)) {
                    path = FileManager.getDownloadPath(mSaveDir) + FileManager.getFileNameByUrl(url);
                } else {
                    if (!isFileNameByUrl) {
                        path = mSavePath;
                    } else {
                        if (!mSavePath.endsWith(File.separator)) {
                            // This changes the field itself, so calling start() again on the same
                            // instance finds the separator already present and adds no second one.
                            mSavePath += File.separator;
                        }
                        path = mSavePath + FileManager.getFileNameByUrl(url);
                    }
                }
                downloadFile(path, url, fileBean);
                break;
        }
    }

    /**
     * 下载文件并在成功后保存下载记录
     *
     * @param path     完整路径
     * @param url      下载地址
     * @param fileBean 已下载数据库文件实体类
     */
    private void downloadFile(String path, final String url, final DownloadFileBean fileBean) {
        String fileServerParam = CommonUtil.getFileServerParam();
        // Each terminal callback clears the URL from sRunningUrls and saves the record, so later
        // calls to start() see the outcome.
        DownloadProxy.Companion.downloadForBox(path, url, fileServerParam, true, new DownloadProxy.OnDownloadCallback() {
            @Override
            public void success(String absolutePath) {
                //下载成功
                sRunningUrls.remove(url);
                fileBean.setState(2);
                // The path reported by DownloadProxy is stored, not the requested one, and it is
                // the file a later start() checks in state 2.
                fileBean.setPath(absolutePath);
                fileBean.setModifyTime(System.currentTimeMillis());
                DownloadFileDaoImpl.getInstance().save(fileBean);
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(false, fileBean.getUrl(), absolutePath);
                }
            }

            @Override
            public void onProgress(int type, double fileTotalLength, double fileDownloadLength, String fileNameDis) {
                // A zero or unknown total, or a count above the total, would give an infinite or
                // over-100 percentage, so such updates are dropped.
                if (fileTotalLength <= 0 || fileDownloadLength > fileTotalLength) {
                    return;
                }
                // Integer percentage truncated toward zero: 512 of 2048 bytes gives 512*100/2048 =
                // 25, and 100 of 300 gives 33.
                int progress = (int) (fileDownloadLength * 100 / fileTotalLength);
                LogUtils.d(TAG, "下载中 ==> " + progress + "，url：" + url);
                if (onProgressListener != null) {
                    onProgressListener.onProgress(progress, CommonUtil.getSpeed(fileNameDis));
                }
            }

            @Override
            public void failed(int code, String msg) {
                String tips = "文件下载失败！code:" + code + "  msg:" + msg;
                sRunningUrls.remove(url);
                // The record returns to state 0 so the next start() retries instead of reporting a
                // running download.
                fileBean.setState(0);
                fileBean.setModifyTime(System.currentTimeMillis());
                DownloadFileDaoImpl.getInstance().save(fileBean);
                OnFailedListener failedListener = onFailedListener;
                if (failedListener != null) {
                    failedListener.onFailed(code, tips);
                }
            }
        });
    }


    /**
     * Builds an unsaved record for a URL not yet in the database; it is first saved when start()
     * moves it to state 1.
     */
    private DownloadFileBean getNewFileBean(String url) {
        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.setUrl(url);
        fileBean.setPath("");
        fileBean.setState(0);

        return fileBean;
    }

}
