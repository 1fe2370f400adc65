/*
 * Uploads a set of local files to a file server in batches of at most 900 and reports a map of
 * local path to returned URL, keeping each file's upload state in a local store through
 * UploadFileDaoImpl. A caller builds an instance with a static upload method, chains the setters,
 * then calls startSync or startAsync. startSync reads stored beans for the current batch and
 * decides which files still need sending. startUpload marks them as uploading and hands them to
 * UploadProxy, whose callback records results, resets state on failure, and either runs startSync
 * again for the next batch or ends in onSuccess. A static set of in-flight paths, shared by all
 * instances in the process, stops two batches sending the same file at once.
 */
package com.xh.module.doquestion.file.upload;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.bean.ZipUploadFilesRes;
import com.xh.module.doquestion.db.impl.UploadFileDaoImpl;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.utils.CommonUtil;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多文件批量上传，上传前会过滤不存在的文件，如果需要更新上传进度，需各自实现OnProgressListener接口进行进度回调中处理
 *
 * 调用步骤：
 * 1、构造入参，创建对象
 * 2、指定上传成功后是否将URL保存至本地同步队列
 * 3、分别指定成功／失败／进度回调接口
 * 4、调用同步／异步方法执行上传
 */
public class UploadMultiBatch {

    private static final String TAG = "QXZ_UploadMultiBatch";
    /**
     * Batch size cap: with 2000 files, startSync sends 900, then 900, then the last 200, each
     * batch starting from the previous batch's success callback.
     */
    private static final int MAX_URLS = 900;
    /* 本进程内正在上传的文件路径 */
    private static final Set<String> UPLOADING = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Files not yet sent; startSync cuts the next batch from the front of this list and keeps the
     * remainder here.
     */
    private List<String> mOrgUrls = new ArrayList<>();
    /**
     * Set by startSync when files remain after the current batch; the success callback reads it to
     * choose between another batch and the final report.
     */
    private boolean hasMoreUrls = false;

    private OnProgressListener onProgressListener;
    private OnFailedListener onFailedListener;
    private OnSuccessListener onSuccessListener;

    private List<String> list = new ArrayList<>();
    /**
     * Grows across batches, so the final onSuccess reports every file of every batch, not only the
     * last one.
     */
    private final Map<String, UploadFileBean> fileBeanMap = new HashMap<>();

    /**
     * When false, a successful upload still gives the in-memory bean its URL but saves the file to
     * the store as state 0 with an empty URL.
     */
    private boolean isSaveOfSuccess = true;


    private UploadMultiBatch(List<String> originalFiles) {
        mOrgUrls.clear();
        list.clear();
        fileBeanMap.clear();

        if (originalFiles != null && originalFiles.size() > 0) {
            // The HashSet drops duplicate paths but also loses the caller's order, so batch
            // contents do not follow input order.
            list.addAll(new HashSet<>(originalFiles));
            // Walking backwards means removing an entry does not shift the indexes still to be
            // checked.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (!FileUtils.Companion.isFileExist(list.get(i))) {
                    list.remove(i);
                }
            }
            mOrgUrls.addAll(list);
        }

    }

    public UploadMultiBatch setSaveOfSuccess(boolean saveOfSuccess) {
        isSaveOfSuccess = saveOfSuccess;
        return this;
    }

    public UploadMultiBatch setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public UploadMultiBatch setOnFailedListener(OnFailedListener onFailedListener) {
        this.onFailedListener = onFailedListener;
        return this;
    }

    public UploadMultiBatch setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * A null varargs array gives an empty instance; startSync on it reaches onSuccess with no
     * results and reports "nothing to upload" when a success listener is set.
     */
    public static UploadMultiBatch upload(String... fileOfLOCAL) {
        if (fileOfLOCAL == null) {
            return new UploadMultiBatch(null);
        } else {
            return new UploadMultiBatch(Arrays.asList(fileOfLOCAL));
        }
    }

    public static UploadMultiBatch upload(List<String> originalFiles) {
        return new UploadMultiBatch(originalFiles);
    }

    public void startAsync() {
        // Each call starts a new thread, so listeners called during startSync and its synchronous
        // steps run off the caller's thread.
        new Thread(this::startSync).start();
    }

    public void startSync() {

        // subList views share storage with the list they come from, so list and the new mOrgUrls
        // both stay backed by the original list.
        if (mOrgUrls.size() > MAX_URLS) {
            list = mOrgUrls.subList(0, MAX_URLS);
            mOrgUrls = mOrgUrls.subList(MAX_URLS, mOrgUrls.size());
            hasMoreUrls = true;
        } else {
            list = mOrgUrls;
            hasMoreUrls = false;
        }
        // The snapshot is iterated while fileBeanMap is being replaced with new beans, so the loop
        // never writes to the map it walks.
        Map<String, UploadFileBean> fileBeanSnapshotMap = new HashMap<>();
        for (String s : list) {
            fileBeanMap.put(s, null);
            fileBeanSnapshotMap.put(s, null);
        }

        // Stored beans replace the null placeholders; paths the store does not know keep null and
        // get a fresh bean below.
        List<UploadFileBean> existsBeanList = UploadFileDaoImpl.getUploadFiles(list);

        if (existsBeanList != null) {
            for (UploadFileBean bean : existsBeanList) {
                fileBeanMap.put(bean.getPath(), bean);
                fileBeanSnapshotMap.put(bean.getPath(), bean);
            }
        }

        List<String> uploadFileList = new ArrayList<>();

        for (Map.Entry<String, UploadFileBean> entry : fileBeanSnapshotMap.entrySet()) {
            UploadFileBean fileBean = entry.getValue();
            if (fileBean == null) {
                // A fresh bean has state 0 and an empty URL; startUpload depends on every uploaded
                // path having a bean here.
                fileBeanMap.put(entry.getKey(), getNewFileBean(entry.getKey()));
                uploadFileList.add(entry.getKey());
            } else {
                // 状态：0 未上传，1 上传中，2 已上传
                switch (fileBean.getState()) {
                    case 0:
                        uploadFileList.add(entry.getKey());
                        break;
                    case 1:
                        if (!UPLOADING.contains(entry.getKey())) {
                            // Left at 1 by a process that has ended; upload it again.
                            uploadFileList.add(entry.getKey());
                            break;
                        }
                        if (onFailedListener != null) {
                            onFailedListener.onFailed(1001, "正在上传中,等一会再来试试吧~");
                        }
                        // A single file being uploaded in this process aborts the whole batch
                        // before anything is sent.
                        return;
                    case 2:
                        // A bean marked uploaded whose stored URL is empty or not a URL is sent
                        // again; a valid one is reused without upload. A state outside 0 to 2 adds
                        // nothing to the list.
                        if (TextUtils.isEmpty(fileBean.getUrl()) || !FileUtils.Companion.isUrl(fileBean.getUrl())) {
                            uploadFileList.add(entry.getKey());
                        }
                        break;
                }
            }
        }

        // With nothing to send, for example all files already uploaded, the batch goes straight to
        // onSuccess without a network call.
        if (uploadFileList.size() > 0) {
            startUpload(uploadFileList);
        } else {
            //已全部上传过,无需再上传
            onSuccess();
        }

    }

    /**
     * Success is reported only when a success listener is set; the result map is built from every
     * bean collected across batches.
     */
    private void onSuccess() {
        if (onSuccessListener != null) {
            Map<String, String> result = new HashMap<>();
            for (UploadFileBean fileBean : fileBeanMap.values()) {
                String url = fileBean.getUrl();
                // A single bean without a valid URL turns the whole result into a failure, and the
                // method returns before the success log line.
                if (!FileUtils.Companion.isUrl(url)) {
                    if (onFailedListener != null) {
                        onFailedListener.onFailed(1001, "上传失败，返回结果中有非法的URL");
                    }
                    return;
                }
                result.put(fileBean.getPath(), url);
            }

            // Reached with an empty map when the input had no existing files.
            if (result.size() <= 0) {
                if (onFailedListener != null) {
                    onFailedListener.onFailed(1001, "没有需要上传的文件");
                }
            } else {
                onSuccessListener.onSuccess(result);
            }
        }
        LogUtils.i(TAG, "批量上传成功!");
    }

    /**
     * Beans are marked state 1 and saved before the request, so the store shows the files as in
     * progress while the upload runs.
     */
    private void startUpload(List<String> uploadFiles) {
        List<UploadFileBean> beanList = new ArrayList<>();

        for (String path : uploadFiles) {
            UploadFileBean fileBean = fileBeanMap.get(path);
            fileBean.setState(1);
            fileBean.setModifyTime(System.currentTimeMillis());
            beanList.add(fileBean);
        }
        //预更新本地同步队列,给出正在上传中的数据状态
        UploadFileDaoImpl.getInstance().save(beanList);
        // Registering the paths here makes another batch in the same process that finds these
        // files in state 1 stop at case 1.
        UPLOADING.addAll(uploadFiles);

        String param = CommonUtil.getFileServerParam();

        List<String> appIds = new ArrayList<>();
        appIds.add("DoQuestionBatch");

        // The server is expected to answer with a JSON array holding one object per file, in the
        // same order as uploadFiles.
        UploadProxy.Companion.uploadForBatch(uploadFiles,
                "https://files.example/XHFileServer/file/zip/upload/CA101010",
                param, appIds, new UploadProxy.OnUploadCallback() {
                    @Override
                    public void success(int code, String result) {
                        boolean isSuccess;

                        String err = "";
                        if (TextUtils.isEmpty(result)) {
                            isSuccess = false;
                            err = "文件上传失败,请联系书山老师（无返回内容）";
                        } else {
                            List<ZipUploadFilesRes> resList = null;
                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                resList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    ZipUploadFilesRes bean = new ZipUploadFilesRes();
                                    // optString yields an empty string for a missing key, so an
                                    // item without a URL later fails isUploadSuccess rather than
                                    // throwing here.
                                    bean.setUrl(item.optString("url"));
                                    bean.setMd5(item.optString("md5"));
                                    resList.add(bean);
                                }

                                try {
                                    isSuccess = isUploadSuccess(uploadFiles, resList);
                                    //注意：如果结果非法，都会使本次上传失败
                                    if (isSuccess) {

                                        List<UploadFileBean> saveList = new ArrayList<>();
                                        // Results are paired with files by index, so result i is
                                        // taken as the URL of uploadFiles entry i.
                                        for (int i = 0, len = uploadFiles.size(); i < len; i++) {
                                            String path = uploadFiles.get(i);
                                            String url = resList.get(i).getUrl();
                                            //更新本地同步队列
                                            UploadFileBean fileBean = fileBeanMap.get(path);
                                            fileBean.setUrl(url);
                                            fileBean.setState(2);
                                            fileBean.setModifyTime(System.currentTimeMillis());//重新作为当前时间
                                            //将对象复制为新的
                                            UploadFileBean saveFileBean = new UploadFileBean();
                                            saveFileBean.setPath(path);
                                            if (isSaveOfSuccess) {
                                                saveFileBean.setUrl(url);
                                                saveFileBean.setState(2);
                                            } else {
                                                saveFileBean.setUrl("");
                                                saveFileBean.setState(0);
                                            }
                                            saveFileBean.setModifyTime(System.currentTimeMillis());
                                            saveList.add(saveFileBean);
                                        }
                                        //保存至本地同步队列
                                        if (!saveList.isEmpty()){
                                            UploadFileDaoImpl.getInstance().save(saveList);
                                        }

                                    } else {
                                        err = "文件上传失败,请联系书山老师（返回内容不匹配）";
                                    }
                                } catch (IllegalStateException e) {
                                    isSuccess = false;
                                    LogUtils.e(TAG, "批量上传解析JSON失败--> " + result, e);
                                    err = "文件上传失败,请切换网络重试（返回内容解析失败）";
                                }
                            } catch (JSONException e) {
                                isSuccess = false;
                                LogUtils.e(TAG, "批量上传解析JSON失败--> " + result, e);
                                err = "文件上传失败,请切换网络重试（返回内容解析失败）";
                            } catch (Exception e) {
                                isSuccess = false;
                                LogUtils.e(TAG, "批量上传解析JSON异常--> " + result, e);
                                err = "文件上传失败,请切换网络重试（返回内容解析失败）";
                            }
                        }

                        // Paths leave the in-flight set before either branch, so a later retry of
                        // these files is not blocked.
                        UPLOADING.removeAll(uploadFiles);
                        if (isSuccess) {
                            if (hasMoreUrls) {
                                // The next batch runs inside this callback on whatever thread the
                                // proxy calls it from; onSuccess is reached only after the final
                                // batch.
                                startSync();
                            } else {
                                onSuccess();
                            }
                        } else {
                            //更新本地同步队列
                            List<UploadFileBean> updateList = new ArrayList<>();
                            // On a bad response every file of this batch goes back to state 0 and
                            // is saved, so the next startSync sends them again. Earlier successful
                            // batches keep state 2.
                            for (String path : uploadFiles) {
                                UploadFileBean fileBean = fileBeanMap.get(path);
                                fileBean.setState(0);
                                fileBean.setModifyTime(System.currentTimeMillis());
                                updateList.add(fileBean);
                            }
                            UploadFileDaoImpl.getInstance().save(updateList);
                            if (onFailedListener != null) {
                                onFailedListener.onFailed(code, err);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int code, double total, double current, String speed) {
                        // Reports nothing while total is zero or negative, or current exceeds
                        // total, so progress stays in 0 to 100.
                        if (onProgressListener != null
                                && !(total <= 0d)
                                && !(current > total)) {
                            // Percentage truncated toward zero, for example current 512 of total
                            // 2048 gives 25.
                            int progress = (int) (current * 100 / total);
                            onProgressListener.onProgress(progress, CommonUtil.getSpeed(speed));
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // The message carries only the numeric code passed in by the proxy.
                        String err = String.format(Locale.getDefault(), "文件上传失败!（错误码：%d）", code);
                        //更新本地同步队列
                        List<UploadFileBean> updateList = new ArrayList<>();
                        // Resets this batch to state 0 in memory and in the store, as the
                        // bad-response branch does.
                        for (String path : uploadFiles) {
                            UploadFileBean fileBean = fileBeanMap.get(path);
                            fileBean.setState(0);
                            fileBean.setModifyTime(System.currentTimeMillis());
                            updateList.add(fileBean);
                        }
                        UploadFileDaoImpl.getInstance().save(updateList);
                        UPLOADING.removeAll(uploadFiles);
                        if (onFailedListener != null) {
                            onFailedListener.onFailed(code, err);
                        }
                    }
                });

    }

    /**
     * 批量上传多个文件返回时校验结果的正确性,即只有一一匹配，才可标记为上传成功
     * <p>
     * 情形1（返回整体为null），需退出批量上传
     * 情形2（返回数量与文件数量不匹配），需退出批量上传
     * 情形3（返回结果中某一条URL为非法），需退出批量上传
     *
     * @param uploadFiles    本地需要批量上传的文件
     * @param uploadFilesRes 服务器返回的上传结果
     * @return true 上传成功；false 上传失败
     */
    private boolean isUploadSuccess(List<String> uploadFiles, List<ZipUploadFilesRes> uploadFilesRes) {
        // Rejects an empty file list as well as a count mismatch, for example 3 files with 2
        // results. The md5 values play no part in the check.
        if (uploadFiles == null || uploadFilesRes == null || uploadFiles.size() == 0 || uploadFiles.size() != uploadFilesRes.size()) {
            return false;
        }
        for (String file : uploadFiles) {
            if (TextUtils.isEmpty(file)) {
                return false;
            }
        }
        for (ZipUploadFilesRes bean : uploadFilesRes) {
            if (TextUtils.isEmpty(bean.getUrl()) || !FileUtils.Companion.isUrl(bean.getUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * No modify time is set here; startUpload sets it just before the bean is saved.
     */
    private UploadFileBean getNewFileBean(String path) {
        UploadFileBean fileBean = new UploadFileBean();
        fileBean.setUrl("");
        fileBean.setPath(path);
        fileBean.setState(0);
        return fileBean;
    }

    /**
     * Called with an integer percentage computed from bytes sent, and with the speed string after
     * CommonUtil.getSpeed has converted it.
     */
    public interface OnProgressListener {
        /**
         * 上传文件进度回调接口
         *
         * @param progress 上传进度
         */
        void onProgress(int progress, String speed);
    }

    /**
     * 上传文件成功回调接口
     */
    public interface OnSuccessListener {

        /**
         * 返回文件在服务器中的URL返回路径
         *
         * @param result Map<file, url>
         */
        void onSuccess(Map<String, String> result);
    }

    /**
     * 上传文件失败回调接口
     */
    public interface OnFailedListener {

        /**
         * 返回上传错误信息
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onFailed(int code, String msg);
    }

}
