/*
 * Extracts an offline resource zip, read from assets or from a local file, into a directory, and
 * skips extraction when MD5 values saved in SharedPreferences by an earlier run still match.
 * unzipResourceFile hashes the zip into the zipMD5 field and loads the saved ZipMD5Entity;
 * checkMD5IsSame2 compares the zip hash, the expected file count and each file's hash, and on a
 * mismatch the directory is cleared and extracted again through unzipFile. Only a successful
 * extraction leads to saveResourceMD5, which stores per-file hashes together with zipMD5. zipMD5
 * and mOffLineEnum are set at the start of unzipResourceFile and read by the check and save steps.
 */
package com.xs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.constraint.OffLineSourceEnum;
import com.constraint.ZipMD5Entity;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xs.utils.AiUtil;
import com.xs.utils.LocalLog;
import com.xs.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class ZipMD5Manager {
    public static final String SP_SSOUND_SDK = "ssound_sdk";
    /**
     * Minimum free space, compared with AiUtil.megabytesAvailable(), below which unzipFile skips
     * extraction.
     */
    public static final long SD_AVAILABLE_SIZE = 100;
    private static final String TAG = "ZipMD5Manager";

    private DecErrorCallback mDecErrorCallback;
    private OnUnzipError mOnUnzipError;

    private ZipMD5Entity mResourceEntity;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private OffLineSourceEnum mOffLineEnum;
    /**
     * Hash of the zip being installed, set by each unzipResourceFile call, compared with the saved
     * hash and stored alongside the file hashes.
     */
    private String zipMD5;


    public ZipMD5Manager(Context context) {
        AppMethodBeat.i(59991);
        mContext = context;
        // Class.toString() gives "class com.xs.ZipMD5Manager" as the preferences file name; the
        // saved hashes sit in it under the SP_SSOUND_SDK key.
        mSharedPreferences = mContext.getSharedPreferences(ZipMD5Manager.class.toString(), Context.MODE_PRIVATE);
        AppMethodBeat.o(59991);

    }

    private ZipMD5Entity getResourceEntity() {
        AppMethodBeat.i(59992);
        ZipMD5Entity entity = new ZipMD5Entity(mSharedPreferences.getString(SP_SSOUND_SDK, ""));
        AppMethodBeat.o(59992);
        return entity;
    }

    /**
     * Extracts into outDir, rejecting any entry whose path leaves it before writing. Both streams
     * are always closed: closing the zip stream also closes the caller's.
     */
    private static void unzip(InputStream zipIn, File outDir) throws IOException {
        AppMethodBeat.i(60047);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(zipIn, BUFFER_SIZE));
        ZipEntry entry;
        try {
            while ((entry = zis.getNextEntry()) != null) {
                // The check runs before either branch, so an entry resolving outside outDir stops
                // extraction before anything is created for it, while entries already written
                // stay. A path passes only if its canonical form equals outDir or starts with
                // outDir plus a separator, so "../x" is rejected.
                if (!isInsideDir(outDir, new File(outDir, entry.getName()))) {
                    AppMethodBeat.o(60047);
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // mkdirs returns false when the directory already exists, so the result is
                    // only logged.
                    boolean isSuccess = new File(outDir, entry.getName()).mkdirs();
                    LocalLog.d(TAG, "create dir result: " + isSuccess);
                } else {
                    String fileName = entry.getName();
                    File targetFile = new File(outDir, fileName);
                    File parentFile = targetFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    byte[] buffer = new byte[BUFFER_SIZE];
                    OutputStream fileOutputStream = new FileOutputStream(targetFile);
                    try {
                        int count = -1;
                        // read returns -1 at the end of the current entry, which ends this loop;
                        // getNextEntry then moves on to the next entry.
                        while ((count = zis.read(buffer, 0, BUFFER_SIZE)) > 0) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                    LocalLog.d(TAG, "current child file is: " + fileName);
                }
            }
        } finally {
            zis.close();
        }
        AppMethodBeat.o(60047);
    }

    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Opens the asset named by assetsZipPath when nativeZipPath is null or empty, otherwise the
     * file at nativeZipPath. The two checks only log; opening a missing path then throws
     * FileNotFoundException, which is caught here, so the method returns null instead of throwing.
     */
    private InputStream getResourceInputStream(String assetsZipPath, String nativeZipPath) {
        AppMethodBeat.i(59999);
        InputStream is = null;
        try {
            if (TextUtils.isEmpty(nativeZipPath)) {
                is= mContext.getAssets().open(assetsZipPath);
            } else {
                File file = new File(nativeZipPath);
                if (!file.exists()) {
                    LocalLog.e(TAG, "NativeZipPath is not exists, " + nativeZipPath);
                }
                if (!file.isFile()) {
                    LocalLog.e(TAG, "NativeZipPath is not a file, " + nativeZipPath);
                }
                is = new FileInputStream(file);
            }
        } catch (IOException e) {
            LocalLog.e(TAG, e.toString());
            e.printStackTrace();
        }
        AppMethodBeat.o(59999);
        return is;
    }


    /**
     * @param assetsZipPath           assets下的资源文件名
     * @param nativeZipPath           本地文件资源路径，如果设置优先使用本地，为空使用assets内
     * @param outResourceDir          解压路径
     * @param engineEnum              离线资源类型
     * @param callback                解压失败回调
     * @return 解压目录
     */
    public File unzipResourceFile(String assetsZipPath, String nativeZipPath, String outResourceDir, OffLineSourceEnum engineEnum, DecErrorCallback callback) {
        AppMethodBeat.i(60005);
        mOffLineEnum = engineEnum;
        File rootFile = new File(outResourceDir);

        ZipMD5Entity zipMD5Entity = getResourceEntity();
        InputStream resourceInputStream = getResourceInputStream(assetsZipPath, nativeZipPath);
        // Hashing consumes this stream, so each extraction below opens a new one.
        zipMD5 = MD5Utils.getMD5ByInputStream(resourceInputStream);
        // rootFile is returned in every case, including when extraction was skipped for low space
        // or failed; those outcomes reach the caller only through mOnUnzipError and the callback.
        if (zipMD5Entity.isSaveSuccess) {
            if (checkMD5IsSame2(rootFile, zipMD5Entity)) {
                LocalLog.w(TAG, "unzipResourceFile: success");
                AppMethodBeat.o(60005);
                return rootFile;
            }
            // The directory is cleared only when a saved record exists and does not match. On a
            // first run the else branch extracts over whatever the directory holds, overwriting
            // files at the same paths and leaving the rest.
            removeDirectory(rootFile);
            unzipFile(rootFile, getResourceInputStream(assetsZipPath, nativeZipPath), zipMD5Entity, callback);
            LocalLog.w(TAG, "unzipResourceFile: success[2]");
        } else {
            unzipFile(rootFile, getResourceInputStream(assetsZipPath, nativeZipPath), zipMD5Entity, callback);
            LocalLog.w(TAG, "unzipResourceFile: first success");
        }
        AppMethodBeat.o(60005);
        return rootFile;
    }

    private void unzipFile(File rootFile , InputStream unzipIs , ZipMD5Entity zipMD5Entity , DecErrorCallback callback){
        AppMethodBeat.i(60011);
        /*判断存储空间是否有剩余100m*/
        if (SD_AVAILABLE_SIZE > AiUtil.megabytesAvailable()) {
            if (mOnUnzipError != null) {
                mOnUnzipError.unZipError();
            }
            if (unzipIs != null) {
                try {
                    unzipIs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(60011);
            return;
        }

        try {
            unzip(unzipIs, rootFile);
        } catch (Exception e) {
            LocalLog.w(TAG, "unzipResourceFile: failed");
            e.printStackTrace();
            // The exception goes to the callback passed to unzipResourceFile, not to
            // mDecErrorCallback, and no hashes are saved.
            if (callback != null) {
                callback.decErrorCallback(e);
            }
            AppMethodBeat.o(60011);
            return;
        }
        // This step runs only after a successful unzip. Only files that exist receive an entry.
        saveResourceMD5(rootFile, zipMD5Entity);
        AppMethodBeat.o(60011);
    }

    public void setOnUzipErrorListener(OnUnzipError onUnzipError){
        this.mOnUnzipError = onUnzipError;
    }

    /**
     * Called by this class only from unzipFile, when free space is below SD_AVAILABLE_SIZE.
     */
    public interface OnUnzipError{
        void unZipError();
    }

    /**
     * 存储解压的文件的md5在本地
     */
    private void saveResourceMD5(File rootFile, ZipMD5Entity zipMD5Entity) {
        AppMethodBeat.i(60029);
        // Paths come from ZipMD5Entity.addResourcePathList for the current mOffLineEnum; each is
        // stored by its file name with its upper-case MD5 and the zip hash, and a file whose hash
        // cannot be read is left out.
        List<String> list = ZipMD5Entity.addResourcePathList(rootFile, mOffLineEnum);
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            LocalLog.w(TAG, "file'name : " + file.getName() + "   file.exists: " + file.exists());
            if (file.exists()) {
                try {
                    zipMD5Entity.saveMD5(jsonObject, mSharedPreferences, file.getName(), getMd5ByFileToUpperCase(file) ,zipMD5);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
        AppMethodBeat.o(60029);
    }

    /**
     * 比较前后的md5 是否相等
     */
    private boolean checkMD5IsSame2(File rootFile , ZipMD5Entity zipMD5Entity){
        AppMethodBeat.i(60037);
        LocalLog.d(TAG, "before zip md5: " + zipMD5Entity.zipMD5 + "     current zip md5: " + zipMD5);
        // TextUtils.equals treats two nulls as equal and null against a value as unequal. The
        // three checks run in order and the first failure ends the method: zip hash, then count of
        // expected paths against the saved JSON length, then each file's presence and hash.
        if (!TextUtils.equals(zipMD5 , zipMD5Entity.zipMD5)) {
            LocalLog.w(TAG, "Offline resources'MD5 don't equal, checkResourceIsExist : false");
            AppMethodBeat.o(60037);
            return false;
        }
        List<String> list = ZipMD5Entity.addResourcePathList(rootFile, mOffLineEnum);
        if (list.size() != zipMD5Entity.getJSONLength(mSharedPreferences.getString(SP_SSOUND_SDK, ""))) {
            LocalLog.w(TAG, "Offline resources'num don't match, checkResourceIsExist : false");
            AppMethodBeat.o(60037);
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            LocalLog.d(TAG, "file'name: " + file.getName());
            if (file.exists()) {
                try {
                    if (!zipMD5Entity.loadMD5(mSharedPreferences.getString(SP_SSOUND_SDK, ""), file.getName()).equals(getMd5ByFileToUpperCase(file))) {
                        AppMethodBeat.o(60037);
                        return false;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                LocalLog.d(TAG, "checkResourceIsExist : false");
                AppMethodBeat.o(60037);
                return false;
            }
        }
        LocalLog.d(TAG, "checkResourceIsExist : true");
        AppMethodBeat.o(60037);
        return true;
    }

    private static String getMd5ByFileToUpperCase(File file) throws FileNotFoundException {
        AppMethodBeat.i(60050);
        // Saving and checking both go through this method, so the hex case MD5Utils returns does
        // not affect the comparison.
        String value = MD5Utils.getFileMD5(file).toUpperCase();
        AppMethodBeat.o(60050);
        return value;
    }

    private static File externalFilesDir(Context context) {
        AppMethodBeat.i(60053);
        File file = context.getExternalFilesDir(null);
        if (file == null || !file.exists()) { // 有些设备即使有外置存储，但并获取不到外置存储的路径
            file = context.getFilesDir();
        }
        AppMethodBeat.o(60053);
        return file;
    }

    /**
     * Does nothing unless the argument is a directory. Subdirectories are emptied first because
     * File.delete fails on a non-empty directory; each entry, and finally the directory itself, is
     * renamed by appending System.currentTimeMillis() to its path and deleted under that name,
     * with neither result checked.
     */
    private static void removeDirectory(File directory) {
        AppMethodBeat.i(60061);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null) {
                AppMethodBeat.o(60061);
                return;
            }


            int size = files.length;
            for (int i = 0; i < size; i++) {
                File file = files[i];
                if (file == null) {
                    AppMethodBeat.o(60061);
                    return;
                }
                if (file.isDirectory()) {
                    removeDirectory(file);
                }
                File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(to);
                to.delete();
            }
            File to = new File(directory.getAbsolutePath() + System.currentTimeMillis());
            directory.renameTo(to);
            to.delete();
        }
        AppMethodBeat.o(60061);
    }

    private void setDecErrorCallback(DecErrorCallback decErrorCallback) {
        mDecErrorCallback = decErrorCallback;
    }

    private void decErrorCallback(Exception e) {
        AppMethodBeat.i(60065);
        if (mDecErrorCallback != null) {
            mDecErrorCallback.decErrorCallback(e);
        }
        AppMethodBeat.o(60065);
    }

    /**
     * Used by the static unzip both for its BufferedInputStream wrapper and for each copy buffer.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Receives exceptions thrown during extraction, through the callback argument of
     * unzipResourceFile.
     */
    public interface DecErrorCallback {
        void decErrorCallback(Exception e);
    }
}
