/*
 * Appends text lines to per-log-id files under a localLog folder in the app's external files
 * directory, and can forward a single key/value pair to LogManager for upload. getInstance lazily
 * sets up the shared instance, a single-thread executor and the folder path. The public write
 * overloads check their inputs and prefix each entry with the app version and a timestamp. They
 * then either queue the file append on the executor or perform it on the caller's thread. While
 * the folder path cannot be resolved, every write is dropped without notice.
 */
package com.xh.common.util;

import android.os.Environment;
import android.text.TextUtils;

import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHAppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 用于客户端信息本地落地时使用
 * <p>
 * 本地落地日志，并没有走盒子
 */
public class LocalLogManager {

    public static final String KEY_DO_EXERCISE_NOTE = "做题日志";

    /**
     * Static and shared; getInstance fills these in on each call while they are still unset, so a
     * failed path lookup is retried on the next call.
     */
    private static ExecutorService executor;
    private static String dirPath;

    private static LocalLogManager instance;

    private final String versionName;

    private static final String KEY_LOG_ID = "KEY_LOG_ID";
    private static final String KEY_CONTENT = "KEY_CONTENT";

    public LocalLogManager(){
        versionName = XHAppUtil.getVersionName();
    }

    public static LocalLogManager getInstance(){

        if (instance == null){
            instance = new LocalLogManager();
        }

        if (executor == null){
            executor = Utils.newSingleThreadExecutor();
        }

        if (TextUtils.isEmpty(dirPath)) {
            try {
                dirPath = Utils.getExternalFilesDir(XhBaseApplication.mContext) + File.separator + "localLog";
            } catch (GetUserInfoException e) {
                e.printStackTrace();
            }
        }

        return instance;

    }

    public String getDirPath(){
        return dirPath;
    }

    /**
     * Runs on the executor or inline. The log id becomes the file name, so write("a", ...) appends
     * to dirPath/a.txt. Append mode keeps earlier entries, and the try-with-resources closes the
     * stream after each entry.
     */
    private void write(HashMap<String, String> hashMap) {
        String logId = hashMap.get(KEY_LOG_ID);
        String content = hashMap.get(KEY_CONTENT);
        if (TextUtils.isEmpty(logId) || TextUtils.isEmpty(content)){
            return;
        }

        String fileName = String.format("%s.txt",logId);

        try {

            if (!TextUtils.isEmpty(dirPath)) {
                File file = FileUtil.createFile(dirPath,fileName);
                // Creates missing parent folders when the file is not there yet.
                if (!file.exists()){
                    file.getParentFile().mkdirs();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(file, true)) {
                    fileOutputStream.write(content.getBytes("UTF-8"));
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * 写内容到本地
     * @param logId
     * @param content
     */
    public void write(String logId, String content, HashMap<String,String> map){
        // The map entries are added after the content, one per line, before the usual version and
        // time prefix is applied.
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(logId) || TextUtils.isEmpty(content)){
            return;
        }
        String stringByMap = getStringByMap(map);
        write(logId, content + stringByMap);
    }
    /**
     * 写内容到本地
     * @param logId
     * @param content
     */
    public void write(String logId, String content){
        // Defaults to the asynchronous path.
        write(logId, content, true);
    }
    /**
     * 写内容到本地
     * @param async 是否走异步存日志
     */
    public void write(String logId, String content, boolean async){
        try{
            if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(logId) || TextUtils.isEmpty(content)){
                return;
            }
            HashMap<String,String> map = new HashMap<>(10);
            // With content "x" this stores " <version> <time> -->>> x\r\n", so each entry ends its
            // own line.
            map.put(KEY_CONTENT," "+versionName+" "+TimeUtil.getYear2SecondFromDate(new Date()) + " -->>> " + content+"\r\n");
            map.put(KEY_LOG_ID,logId);
            // The single-thread executor keeps queued entries in submission order; without an
            // executor the write runs on the calling thread.
            if (async && executor != null){
                executor.execute(() -> write(map));
            }else {
                write(map);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Builds one line per entry as "\r\nkey --> value", so {a=1} becomes "\r\na --> 1"; HashMap
     * iteration decides the line order. A null or empty map yields a fixed marker string instead.
     */
    private String getStringByMap(HashMap<String,String> hashMap){
        if (hashMap == null || hashMap.isEmpty()){
            return "空";
        }

        StringBuilder sb = new StringBuilder();

        for (String key : hashMap.keySet()){
            String value = hashMap.get(key);
            sb.append("\r\n").append(key).append(" --> ").append(value);
        }

        return sb.toString();
    }


    /**
     * 获取做题日志名称
     * @param type
     * @param doExerciseNoteType
     * @return
     */
    public static String getDoExerciseName(String type,int doExerciseNoteType){
        String doExerciseName = KEY_DO_EXERCISE_NOTE;
        switch (doExerciseNoteType){
            case 0:
                if (TextUtils.isEmpty(type)){
                    doExerciseName += "作业";
                }else {
                    doExerciseName += type;
                }

                break;
            case 1:
                doExerciseName += "自练";
                break;
            case 2:
                doExerciseName += "强化训练";
                break;
        }
        return doExerciseName;
    }


    /**
     * 最好不要经常使用这个方法上报
     * @param key
     * @param content
     */
    public static void uploadLogToKibana(String key,String content){
        Map<String,String> map = new HashMap<>();
        map.put(key,content);
        LogManager.getInstance().uploadLog(map);
    }


    /**
     * 保存文件状态到本地
     * @param path
     */
    public void saveFileStatusLog(String path){
        String state = Environment.getExternalStorageState();
        File file = new File(path);
        boolean exists = file.exists();
        write("log_file_status",String.format(Locale.getDefault(),"sd卡状态：%s, 文件存在：%b",state,exists));
    }



}
