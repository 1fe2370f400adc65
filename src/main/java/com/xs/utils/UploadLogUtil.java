/*
 * Uploads the app's crash log text file to a log server in 5 MB pieces, then empties the file once
 * every piece has been sent. Each piece is zipped into one reused temporary archive,
 * Base64-encoded and POSTed with a sequence number, a shared timestamp and a task id. Pieces whose
 * first POST fails are collected in two parallel lists and retried once after the last piece has
 * been sent. A single shared instance holds an isUploading flag, so a second call during an upload
 * is turned away. Results reach the caller through the listener as one of the integer status codes
 * declared below.
 */
package com.xs.utils;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.xs.impl.UploadLogListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志上传到服务端
 */
public class UploadLogUtil {
    private final String TAG = "UploadLogUtil";
    /**
     * Status codes passed as the first argument of uploadLogCallback; 0 is success, and the
     * comments beside the others give their meaning.
     */
    private final int UPLOAD_SUCCESS = 0;
    private final int IS_UPLOADING = 1; //正在上传
    private final int NO_FILE = 2; //文件不存在
    private final int FILE_NO_DATA = 3; //文件内无数据
    private final int UPLOAD_FAILED = 4; //上传失败
    private final int NO_NETWORK = 5;//网络异常

    /**
     * Created lazily by getInstance, so every caller shares one isUploading flag.
     */
    private static UploadLogUtil instance;
    /**
     * Set true once the log file is open and reset in the finally block of uploadLog, so it is
     * cleared on success and on IOException alike.
     */
    private boolean isUploading = false; //是否正在上传

    private UploadLogUtil() {
    }

    /**
     * The lock covers only the null check and creation, so one instance exists for the process.
     */
    public static UploadLogUtil getInstance() {
        synchronized (UploadLogUtil.class) {
            if (instance == null) {
                instance = new UploadLogUtil();
            }
        }
        return instance;
    }

    /**
     * Runs synchronously on the calling thread, including all network calls. Checks run in this
     * order: network, file exists, file not empty, no upload in progress. Each failed check sends
     * one callback and returns.
     */
    public void uploadLog(Context context, String applicationId, String uid, UploadLogListener listener) {
        boolean hasNet = NetWorkUtil.getInstance().isConnected(context);
        if (!hasNet) {
            listener.uploadLogCallback(NO_NETWORK, "Please check the network status");
            Log.e(TAG, "no network");
            return;
        }

        // The log lives in the app-specific external files directory as crash.txt.
        File txtFile = new File(context.getExternalFilesDir(null) + "/crash.txt");
        if (!txtFile.exists()) {
            listener.uploadLogCallback(NO_FILE, "The file is not exists");
            Log.e(TAG, "The file is not exists");
            return;
        }
        if (txtFile.length() <= 0) {
            listener.uploadLogCallback(FILE_NO_DATA, "The file'length is zero");
            Log.e(TAG, "The file'length is zero");
            return;
        }

        if (isUploading) {
            listener.uploadLogCallback(IS_UPLOADING, "The file is being uploaded");
            Log.e(TAG, "The file is being uploaded");
            return;
        }

        // Parallel lists: entry i of bodyList is the Base64 body whose sequence number is entry i
        // of seqList. They are filled by the private uploadLog when a first attempt fails.
        List<String> bodyList = new ArrayList<>();
        List<Integer> seqList = new ArrayList<>();
        // The time is taken in whole seconds and shared by every piece of this call, so all pieces
        // carry the same t parameter and task id.
        long time = (new Date()).getTime();
        String currentTime = String.valueOf(time / 1000);
        // The task id is the MD5 of time, applicationId and uid. It is returned to the listener on
        // success.
        String taskId = MD5Utils.getStrMD5(currentTime + applicationId + uid);
        // One temp archive is overwritten for each piece and deleted in the finally block.
        File zipFile = new File(context.getExternalFilesDir(null) + "/SDK_temp_file.zip");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(txtFile);
            // Each read yields at most 5 MB. For example, a 12 MB log normally reads as 5, 5 and 2
            // MB, giving pieces with seq 1, 2 and 3.
            byte[] buffer = new byte[1024 * 1024 * 5];
            int length;
            isUploading = true;
            int index = 1;
            while ((length = fis.read(buffer)) != -1) {
                // A new zip stream is opened for each piece. The archive holds a single entry
                // named after the log file and contains only this piece's bytes.
                FileOutputStream fos = new FileOutputStream(zipFile, false);
                ZipOutputStream zos = new ZipOutputStream(fos);
                try {
                    ZipEntry zipEntry = new ZipEntry(txtFile.getName());
                    zos.putNextEntry(zipEntry);
                    Log.e(TAG, "index: " + index);
                    Log.e(TAG, "compress file start");
                    zos.write(buffer, 0, length);
                    Log.e(TAG, "compress file end");
                    zos.flush();
                } finally {
                    try {
                        zos.close();
                    } finally {
                        fos.flush();
                        fos.close();
                    }
                }

                String body = getBase64Str(zipFile);
                // This is the first attempt; a failure appends the piece to bodyList and seqList.
                uploadLog(body, applicationId, uid, currentTime, index, taskId, true, bodyList, seqList);
                index++;
            }
            int bodyCount = bodyList.size();
            int seqCount = seqList.size();
            // Both lists empty means every first attempt succeeded, so the log is truncated at
            // once.
            if (bodyCount == 0 && seqCount == 0) {
                clearTxt(txtFile);
                listener.uploadLogCallback(UPLOAD_SUCCESS, taskId);
            } else {
                if (bodyCount == seqCount) {
                    // The retry loop walks over copies because a successful retry removes entries
                    // from the original lists.
                    List<String> mBodyList = new ArrayList<>();
                    List<Integer> mSeqList = new ArrayList<>();
                    mBodyList.addAll(bodyList);
                    mSeqList.addAll(seqList);
                    for (int i = 0; i < mBodyList.size(); i++) {
                        String mBody = mBodyList.get(i);
                        int mSeq = mSeqList.get(i);
                        uploadLog(mBody, applicationId, uid, currentTime, mSeq, taskId, false, bodyList, seqList);
                    }
                    // Success is reported when the retries left either list empty. Otherwise the
                    // crash file is kept for a later call.
                    if (bodyList.size() == 0 || seqList.size() == 0) {
                        clearTxt(txtFile);
                        listener.uploadLogCallback(UPLOAD_SUCCESS, taskId);
                    } else {
                        listener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
                    }
                } else {
                    listener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.uploadLogCallback(UPLOAD_FAILED, "Log upload fail");
        } finally {
            try {
                // Temp-file deletion and clearing of the flag happen on every path.
                zipFile.delete();
                isUploading = false;
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one piece as a POST body. Success needs HTTP 200 and a final URL equal to the
     * requested one, so a redirect counts as failure. On a first attempt, failure (bad status or
     * any exception) records body and seq. On a retry, success removes them and failure leaves
     * them in place.
     */
    private void uploadLog(String body, String applicationId, String uid, String currentTime, int seq, String taskId, boolean isFirstTransmission, List<String> bodyList, List<Integer> seqList) {
        Log.e(TAG, "upload log start");
        HttpURLConnection httpURLConnection = null;
        try {
            // The int seq is formatted in decimal by %4$s.
            String url_str = String.format("http://log.client.upload" +
                    ".example:8080/bus?eid=49&est=49&applicationId=%1$s&uid=%2$s&t=%3$s&device_type=android&seq=%4$s&task_id=%5$s", applicationId, uid, currentTime, seq, taskId);
            URL url = new URL(url_str);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // 2000毫秒后连接超时
            httpURLConnection.setConnectTimeout(2000);
            // 读取超时为5秒
            httpURLConnection.setReadTimeout(5000);
            // 允许输出流
            httpURLConnection.setDoOutput(true);
            // 设置请求方式为 POST
            httpURLConnection.setRequestMethod("POST");
            // 设置请求头
            httpURLConnection.setRequestProperty("ser-Agent", "Fiddler");

            // 允许在当前线程中进行网络请求
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permissive policy lets this network call run even on the main thread. It stays
            // set for the calling thread after the method returns.
            StrictMode.setThreadPolicy(policy);
            PrintWriter out = new PrintWriter(httpURLConnection.getOutputStream());
            // 发送参数
            out.print(body);
            // 提交
            out.flush();
            out.close();

            // getResponseCode sends the request and waits for the reply, bounded by the 5 second
            // read timeout.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK && url.toString().equals(httpURLConnection.getURL().toString())) {
                Log.e(TAG, "upload success");
                if (!isFirstTransmission) {
                    bodyList.remove(body);
                    // The cast makes List.remove take the value seq rather than an index.
                    seqList.remove((Integer) seq);
                }
                return;
            }
            if (isFirstTransmission) {
                Log.e(TAG, "upload failed");
                bodyList.add(body);
                seqList.add((Integer) seq);
            } else {
                Log.e(TAG, "upload retransmission failure");
            }
        } catch (Exception e) {
            Log.e(TAG, "happen  exception ");
            e.printStackTrace();
            if (isFirstTransmission) {
                Log.e(TAG, "upload failed by exception");
                bodyList.add(body);
                seqList.add((Integer) seq);
            } else {
                Log.e(TAG, "upload retransmission failure by exception");
            }
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Reads the whole archive into an array sized to its length and encodes it with NO_WRAP, so
     * the body has no line breaks. Any exception yields an empty string.
     */
    private String getBase64Str(File zipFile) {
        Log.e(TAG, "get base64 for zip");
        String fileBase64 = "";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(zipFile);
            byte[] buffer = new byte[(int) zipFile.length()];
            fis.read(buffer);
            fileBase64 = android.util.Base64.encodeToString(buffer, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileBase64;
    }

    /**
     * Truncates the log to zero length but keeps the file. The next call then reports FILE_NO_DATA
     * until new data is written.
     */
    private void clearTxt(File txtFile) {
        if (txtFile != null && txtFile.exists()) {
            try {
                RandomAccessFile raf = new RandomAccessFile(txtFile, "rw");
                try {
                    FileChannel outChan = raf.getChannel();
                    outChan.truncate(0);
                } finally {
                    raf.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
