/*
 * Fetches the handwriting answer images, lecture files and listening audio that a page needs,
 * checking for a local copy first and downloading through BoxServer only when none is found. Each
 * public entry point stores the caller's listener in a field, and the network helpers and their
 * asynchronous callbacks report progress and results through that field, so a later call replaces
 * the listener that an earlier download will report to. Handwriting files are requested together,
 * and their results are collected in a map until every URL has answered. Lecture and listening
 * files are fetched one at a time, and the file type decides the failure toast.
 */
package com.xh.common.managers;

import android.text.TextUtils;

import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.BrushXHHttpBaseDownload;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Desc: 下载资源管理
 */
public class ResourceDownloadManager {

    /** 讲解 **/
    protected final static int TYPE_LECTURE = 1;

    /** 听力 **/
    protected final static int TYPE_LISTENER = 2;

    /**
     * 下载手写文件，目前手写只支持单图
     * @param answerData 作答结果
     */
    public void downHandWriteFile(List<AnswerTypeContent> answerData, OnDownHandWriteFileListener onDownHandWriteFileListener) {
        // The listener is stored before any check because the shortcut below and the download
        // callbacks both reach it through the field; the shortcut calls it directly, so the caller
        // must pass a non-null listener.
        mOnDownHandWriteFileListener = onDownHandWriteFileListener;
        // Holds server paths that have no local copy yet; the contains checks below keep
        // duplicates out, so each file is requested once.
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 0; i < answerData.size(); i++) {
        	AnswerTypeContent data = answerData.get(i);
            // Only answers whose type is a URL answer carry a handwriting file, and only the first
            // recovered result's stuReply is used, in line with the single-image limit.
            if (TopicUtil.isAnswerUrl(data.getAnswerType())) {
                // The two branches map the server path to a local path through different FileUtil
                // helpers; only the other branch first checks whether stuReply is itself an
                // existing local file.
                if(data.isYunZuoYe()){
                	List<QTResultEntity> qtResultList = TopicUtil.getRecoverStudentAnswerData(data.getAnswerContent());
                	if(Utils.isListEmpty(qtResultList)){
                		continue;
                	}
                	String stuReply = qtResultList.get(0).getStuReply();
                    if (TextUtils.isEmpty(stuReply)) {
                    	continue;
                    }
                    File file = new File(FileUtil.getLocalPathByServerPathForYunzuoye(stuReply));
                    File parent = file.getParentFile();
                    // Parent directories are created before any request so the downloaded file has
                    // a folder to land in.
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    if (!file.exists() && !urls.contains(stuReply)) {
                        urls.add(stuReply);
                    }
                }else{
                	List<QTResultEntity> qtResultList = TopicUtil.getRecoverStudentAnswerData(data.getAnswerContent());
                	if(Utils.isListEmpty(qtResultList)){
                		continue;
                	}
                	String stuReply = qtResultList.get(0).getStuReply();
                    if (TextUtils.isEmpty(stuReply)) {
                    	continue;
                    }
                    // A stuReply that already names an existing file on the device needs no
                    // download.
                    if (new File(stuReply).exists()) {
                        continue;
                    }
                    File file = new File(FileUtil.getLocalPathByServerPath(stuReply));
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    if (!file.exists() && !urls.contains(stuReply)) {
                        urls.add(stuReply);
                    }
                }
            }
        }
        //判断作答结果文件是否已下载
        if (Utils.isListEmpty(urls)) {
            mOnDownHandWriteFileListener.onHideProgress();
            mOnDownHandWriteFileListener.onDownloadFinish();
            return;
        }
        downloadHandWriteFromNet(Utils.list2Strings(urls));
    }

    /**
     * 从网上下载手写文件
     * @param urls 手写图片url
     */
    protected void downloadHandWriteFromNet(final String[] urls) {
        // Progress is shown before the save directory is resolved, so the failure path below must
        // hide it again.
        if (mOnDownHandWriteFileListener != null) {
            mOnDownHandWriteFileListener.onShowProgress();
        }
        String saveDir;
        try {
            saveDir = FileUtil.getLocalHandWritePath();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
            // Without user info there is no save directory. The method reports failure and returns.
            if (mOnDownHandWriteFileListener != null) {
                mOnDownHandWriteFileListener.onHideProgress();
                mOnDownHandWriteFileListener.onDownloadFailure();
            }
            return;
        }
        if (urls != null && urls.length > 0) {
            final HashMap<String, String> downloadResult = new HashMap<String, String>();
            // The map is keyed by the exchanged URLs, so completion is counted against
            // urls2.length rather than the original array.
            final String[] urls2 = BrushXHHttpBaseDownload.exchangeUrls(urls);
            for (final String downloadUrl : urls2) {
                // The file is saved under the user's handwriting directory, with a name taken from
                // the download URL.
                final String localUrl = saveDir + FileUtil.getFileNameByUrl(downloadUrl);
                BoxServer.getInstance().download(new FileServiceStatus.DownRequest(downloadUrl, localUrl), new FileServiceCallback.Download() {
                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        // A failure stores its message, which is non-empty when the service
                        // supplies one. Both callbacks run the same size check, so whichever
                        // result arrives last triggers the final report. For example, with three
                        // URLs, two successes and one failure fill the map to three entries, and
                        // downloadHandWriteFilesFinished runs then.
                        downloadResult.put(downloadUrl, errorMsg);
                        if (downloadResult.size() >= urls2.length) {
                            downloadHandWriteFilesFinished(downloadResult);
                        }
                    }

                    @Override
                    public void success(String path) {
                        // Success is stored as an empty string, which
                        // downloadHandWriteFilesFinished reads as no error.
                        downloadResult.put(downloadUrl, "");
                        LogUtils.d("笔迹下载保存地址：" + path);
                        if (downloadResult.size() >= urls2.length) {
                            downloadHandWriteFilesFinished(downloadResult);
                        }
                    }

                    // Nothing is needed before a handwriting download starts; only the lecture
                    // path logs this event.
                    @Override
                    public void beforeStart(boolean fromBox, XHDownloadOkHttpProxy xOkHttpProxy) {

                    }
                });
            }
        }
    }

    /**
     * 手写文件全部下载结束后的处理
     * @param downloadResult 下载结果
     */
    private void downloadHandWriteFilesFinished(HashMap<String, String> downloadResult) {
        // Any entry with a non-empty value marks the batch as failed. The loop stops at the first
        // such entry it meets in HashMap order, so the toast shows a single error message even
        // when several files failed.
        boolean isAllSuccess = true;
        String errorMessage = null;
        Set<String> keySet = downloadResult.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = downloadResult.get(key);
            if (!TextUtils.isEmpty(value)) {
                isAllSuccess = false;
                errorMessage = downloadResult.get(key);
                break;
            }
        }
        // Both outcomes hide the progress before reporting, which balances the onShowProgress call
        // made in downloadHandWriteFromNet.
        if (isAllSuccess) {
            if (mOnDownHandWriteFileListener != null) {
                mOnDownHandWriteFileListener.onHideProgress();
                mOnDownHandWriteFileListener.onDownloadFinish();
            }
        } else {
            if (mOnDownHandWriteFileListener != null) {
                mOnDownHandWriteFileListener.onHideProgress();
                mOnDownHandWriteFileListener.onDownloadFailure();
            }
            CustomToastUtil.showErrorToast("下载笔迹文件失败。" + errorMessage);
        }
    }

    /**
     * 手写文件下载回调
     */
    protected OnDownHandWriteFileListener mOnDownHandWriteFileListener;

    /**
     * 讲解/听力文件下载回调
     */
    protected OnDownLectureFileListener mOnDownLectureListener;

    /**
     * 下载讲解文件
     * @param url 讲解文件地址
     */
    public void downLectureFile(String url, OnDownLectureFileListener downLectureFileListener) {
        mOnDownLectureListener = downLectureFileListener;
        // An empty local path ends the call without any listener callback, so the caller receives
        // neither finish nor failure.
        String tempLink = FileUtil.getLocalPathForLecture(url);
        if (TextUtils.isEmpty(tempLink)) {
            return;
        }
        File file = new File(tempLink);
        // An existing local file is returned at once, with no progress shown.
        if (file.exists()) {
            mOnDownLectureListener.onDownloadFinish(tempLink);
        } else {
            downloadLectureFromNet(url, tempLink);//去服务器下载文件
        }
    }

    /**
     * 下载讲解文件并保存到本地播放文件夹
     * @param url 讲解文件地址
     */
    public void downLectureFileToLocalPlayer(String url, OnDownLectureFileListener onDownLectureFileListener) {
        mOnDownLectureListener = onDownLectureFileListener;
        // Follows the same flow as downLectureFile, but uses the path of the local player folder.
        String tempLink = FileUtil.getLocalPathForLectureToLocal(url);
        if (new File(tempLink).exists()) {
            onDownLectureFileListener.onDownloadFinish(tempLink);
        } else {
            downloadLectureFromNet(url, tempLink);// 去服务器下载文件
        }
    }

    /**
     * 从网上下载讲解文件
     * @param url 讲解文件url
     * @param savePath 本地保存路径
     */
    protected void downloadLectureFromNet(final String url, final String savePath) {
        // The type defaults to lecture, which only affects the text of the failure toast.
        downloadLectureFromNet(url, savePath, TYPE_LECTURE);
    }

    /**
     * 从网上下载讲解或听力文件
     * @param url 文件url
     * @param savePath 本地保存路径
     * @param type 文件类型，TYPE_LECTURE 或 TYPE_LISTENER
     */
    protected void downloadLectureFromNet(final String url, final String savePath, final int type) {
        // Progress is shown before the request, and both the success and failure callbacks hide it
        // again.
        if (mOnDownLectureListener != null) {
            mOnDownLectureListener.onShowProgress();
        }
        BoxServer.getInstance().download(new FileServiceStatus.DownRequest(url, savePath), new FileServiceCallback.Download() {

            @Override
            public void beforeStart(boolean fromBox, XHDownloadOkHttpProxy xOkHttpProxy) {
                // Only logs whether the file is served by the box rather than fetched directly.
                XHLog.d("downloadLecture", "从盒子下载：%b", fromBox);
            }

            @Override
            public void success(String path) {
                // The listener receives the path reported by the download service, not savePath.
                if (mOnDownLectureListener != null) {
                    mOnDownLectureListener.onHideProgress();
                    mOnDownLectureListener.onDownloadFinish(path);
                }
                XHLog.d("downloadLecture", "文件下载成功，路径：%s", path);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                if (mOnDownLectureListener != null) {
                    mOnDownLectureListener.onHideProgress();
                    mOnDownLectureListener.onDownloadFailure();
                }
                // The type picks the toast prefix. For example, a TYPE_LISTENER download that
                // fails with errorMsg "timeout" shows the listening-failure text followed by
                // "timeout".
                String tip = null;
                if (type == TYPE_LECTURE) {// 讲解
                    tip = "下载微课文件失败。";
                } else if (type == TYPE_LISTENER) {// 听力
                    tip = "下载听力文件失败。";
                }
                CustomToastUtil.showErrorToast(tip + errorMsg);
                // Removing the partial file stops a later call's exists check from treating it as
                // a finished download.
                if (XHFileUtil.isFileExists(savePath)) {// 文件存在则删除
                    XHFileUtil.deleteFile(savePath);
                }
                XHLog.d("downloadLecture", errorMsg);
            }
        });
    }

    /**
     * 下载听力文件
     * @param url 听力文件地址
     */
    public void downListenerFile(String classId, String url, OnDownLectureFileListener onDownLectureFileListener) {
        // A null listener ends the call before any lookup, since every outcome is reported through
        // it.
        mOnDownLectureListener = onDownLectureFileListener;
        if (mOnDownLectureListener == null) {
            return;
        }
        // The given url may already be a path to a file on the device.
        if (XHFileUtil.isFileExists(url)) {
            mOnDownLectureListener.onDownloadFinish(url);
            return;
        }
        // Next, the sound file recorded for this class in the book database is checked.
        String checkFileExistThenGetPath = FileUtil.getLocalPathForSoundFromBookDb(classId, url);
        if (XHFileUtil.isFileExists(checkFileExistThenGetPath)) {
            mOnDownLectureListener.onDownloadFinish(checkFileExistThenGetPath);
            return;
        }
        // Last comes the general listening cache path; only when that file is missing is the
        // download made, with TYPE_LISTENER.
        String tempLink = FileUtil.getLocalPathForListener(url);
        if (TextUtils.isEmpty(tempLink)) {
            return;
        }
        File file = new File(tempLink);
        if (file.exists()) {
            mOnDownLectureListener.onDownloadFinish(tempLink);
        } else {
            downloadLectureFromNet(url, tempLink, TYPE_LISTENER);//去服务器下载文件
        }

    }

    /**
     * Receives the overall handwriting result; the onShowProgress and onHideProgress methods
     * inherited from OnJump2DoExercisePageListener are called around network work.
     */
    public interface OnDownHandWriteFileListener extends OnJump2DoExercisePageListener {
        void onDownloadFinish();

        void onDownloadFailure();
    }

    /**
     * onDownloadFinish receives the path of the local lecture or listening file, whether found on
     * the device or just downloaded.
     */
    public interface OnDownLectureFileListener extends OnJump2DoExercisePageListener {
        void onDownloadFinish(String path);

        void onDownloadFailure();
    }
}
