/*
 * Scans a fixed folder on external storage, uploads each regular file in it, and logs each file's
 * name with its server path once enough uploads have succeeded. onCreate walks the folder listing
 * and calls httpUpload for each file. The returned request id keys a SparseArray of UploadFileBean
 * records. The success callback reads its record back by requestCode, stores the server path,
 * appends a line to the shared context string and increments uploadedCount; when that count
 * reaches the listing length, the collected text is logged under the tag image_upload. Failures
 * only show a toast.
 */
package com.xh.abrustu.pk;

import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.common.constants.NetConst;
import com.xh.common.util.ToastUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy;

import java.io.File;
import java.util.ArrayList;

public class UploadTestActivity extends AppCompatActivity {


    /**
     * Builds the folder path by appending the uploadfiles segment to the external storage root;
     * for example, a root of /sdcard gives /sdcard/uploadfiles.
     */
    public static String getBaseFilePath() {//对于文件的保存路径

        String baseFilePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "uploadfiles";

        return baseFilePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qt_item_add_subtract_header_layout);

        File file = new File(getBaseFilePath());

        // A missing folder, or a plain file at that path, fails isDirectory, so nothing is
        // uploaded.
        if (file.isDirectory()) {
            File[] pathArrary = file.listFiles();
            // listFiles returns null on an I/O error, and that case ends onCreate without starting
            // any upload.
            if (pathArrary == null) {
                return;
            }

            for (File fileItem : pathArrary) {
                if (fileItem.isDirectory()) {
                    return;
                } else {
                    UploadFileBean uploadFileBean = new UploadFileBean();
                    uploadFileBean.fileName = fileItem.getName();
                    uploadFileBean.fileLocalPath = fileItem.getPath();

                    int token = httpUpload(fileItem.getAbsolutePath(), new XHRequestCallBack.XHUploadCallBack() {
                        @Override
                        public void success(int requestCode, String path) {

                            uploadedCount++;

                            UploadFileBean uploadFileBean = uploadFileBeanSparseArray.get(requestCode);

                            uploadFileBean.fileSercerPath = path;

                            context += uploadFileBean.fileName + ": " + path + "\n";

                            // Only successes are counted, but the target is every listed entry, so
                            // one failed upload keeps the summary from ever being logged.
                            if (uploadedCount >= pathArrary.length) {
                                LogUtils.d("image_upload", context);
                            }
                        }

                        @Override
                        public void failed(int requestCode, String msg) {
                            ToastUtil.showToastMessage(UploadTestActivity.this, msg);
                        }

                    });

                    // The record is stored under the id returned by httpUpload, and the callbacks
                    // look it up by that same value passed in as requestCode.
                    uploadFileBeanSparseArray.put(token, uploadFileBean);
                }
            }
        }

    }

    class UploadFileBean {
        String fileName;
        String fileLocalPath;
        String fileSercerPath;
    }

    /**
     * Collects one line per successful upload, the file name followed by its server path, and is
     * read only when the summary is logged.
     */
    String context = "";

    SparseArray<UploadFileBean> uploadFileBeanSparseArray = new SparseArray<>();

    int uploadedCount = 0;

    /**
     * Starts an OkHttp upload of the local file at path to the OSS upload URL, with a timeout of
     * 30000 in the JSON params, main-thread exchange enabled and two extra path segments. The
     * returned id is the key that onCreate stores records under.
     */
    public int httpUpload(String path, XHRequestCallBack.XHUploadCallBack callBack) {
        XHUploadOkHttpProxy request = XHUploadProxy.createOkHttp()
                .setUrl(NetConst.getBaseFileOssUploadUrl())
                .setLocalPath(path)
                .setRequestJsonParams("{\"timeout\":30000}")
                .setExchangeToMainThread(true)
                .setAliyunExtraPath(new ArrayList<String>(){
                    {
                        add("brush");
                        add("2019226");
                    }
                })
                .setCallback(callBack)
                .request();

        return request.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
