/*
 * Extracts a compressed courseware package on one background thread and reports progress, failure
 * and completion to an observer through a Handler, so observer methods run on the Handler's looper
 * rather than on the worker. Each run clears the target folder and then extracts through a native
 * call that drives callbacks: scan end supplies the entry total, tiny progress supplies per-entry
 * steps, and clean end signals the finish. On finish it backs up a config file and records a
 * signature of directory names and modification times, which checkUnzipFolderModified later
 * rebuilds and compares. Every caller shares the single instance's queue and Handler.
 */
package com.xh.player.util;

import android.os.Handler;
import android.util.Log;

import com.zalnerex.zhitongyun7za.CwpCallback;
import com.zalnerex.zhitongyun7za.ZhitongyunCwpTools;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 解压功能
 */
public class UnZipCwpUtil {
    private static final String TAG = "UnZipCwpUtil";
    /**
     * Created with no looper argument, so it binds to the looper of the thread that initialises
     * this class; every observer callback is posted here.
     */
    private Handler handler = new Handler();
    private static UnZipCwpUtil unZipCwpUtil = new UnZipCwpUtil();

    private ExecutorService mExecutorService;
    /**
     * One thread with an unbounded queue means extractions run one after another in submission
     * order; the idle thread is released after 60 seconds.
     */
    private UnZipCwpUtil() {
        //工作线程只设置1个
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1 ,1, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);//允许超时回收
        mExecutorService = executor;
    }

    public static UnZipCwpUtil getInstance() {
        return unZipCwpUtil;
    }

    //解压状态的回调
    public interface UnZipCwpObserver {
        //解压进度
        void onUnZipCwpProcess(int progress);

        //异常状态
        void onUnZipCwpError();

        //解压完成
        void onUnZipCwpComplete(String unzipPath);
    }

    //解压进度数据
    public static class UnZipCwpProgressBean {
        int totalCount;
        int completedCount;
    }


    /**
     *  解压cwp文件
     *
     * @param filePath     zip文件路径
     * @param unzipPath    解压包路径
     */
    public void unZip(final String filePath, final String unzipPath , UnZipCwpObserver unZipCwpObserver) {
        // Only exceptions raised while submitting the task reach this catch; failures during
        // extraction are reported from inside the task.
        try {
            archiveCwp(filePath ,unzipPath,unZipCwpObserver);
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    unZipCwpObserver.onUnZipCwpError();//解压状态
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 解压
     *
     * @param filePath     zip文件路径
     * @param unzipPath    解压包路径
     */
    private void archiveCwp(final String filePath, final String unzipPath, final UnZipCwpObserver unZipCwpObserver) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // Clearing the old output first keeps leftovers from an earlier package out of the
                // new extraction and its signature.
                FileUtils.deleteDir(unzipPath);//清空cwp解压内部文件
                Log.d(TAG, "Thread: "+Thread.currentThread().getName()+" 耗时： "+(System.currentTimeMillis()-time));
                // Carries the total from onScanEnd to later onTinyProgress calls of the same
                // extraction.
                final UnZipCwpProgressBean unZipCwpProgressBean = new UnZipCwpProgressBean();//实例化进度数据
                int unCompressCwpResult = ZhitongyunCwpTools.UncompressCwp(unzipPath, filePath, new CwpCallback() {
                    @Override
                    public void onScanBegin() {
                    }

                    @Override
                    public void onHugeProgress(int nHugeIndex, int dwHugeTotalSize) {
                        Log.d(TAG, "onHugeProgress:" + nHugeIndex  + " completed:" + dwHugeTotalSize);
                    }

                    @Override
                    public void onScanEnd(int nFilesAndDirs) {
                        Log.d(TAG, "onScanEnd totalCount:" + nFilesAndDirs);
                        unZipCwpProgressBean.totalCount = nFilesAndDirs;
                    }

                    @Override
                    public void onTinyProgress(int dwEntryIndex, int total , int completed) {
                        //只有completed不为0时才更新进度
                        if(completed == 0) return;
                        // Progress comes from the entry index, not from total or completed;
                        // multiplying before dividing keeps integer precision, e.g. index 49 of
                        // 200 entries gives 50*100/200 = 25.
                        unZipCwpProgressBean.completedCount = dwEntryIndex+1;
                        final int progress = (unZipCwpProgressBean.completedCount*100/unZipCwpProgressBean.totalCount);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                unZipCwpObserver.onUnZipCwpProcess(progress);
                            }
                        });
                        Log.d(TAG, " unZipCwpProgressBean.completedCount:" + dwEntryIndex + " total:" + total + " completed:" + completed
                                + " progress:" + progress);
                    }

                    @Override
                    public void onCleanBegin() {
                    }

                    @Override
                    public void onCleanEnd() {
                        // The backup and signature are written on the worker before completion is
                        // posted, so the observer gets a folder whose signature is already
                        // recorded.
                        backUpConfigFile(unzipPath);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                unZipCwpObserver.onUnZipCwpComplete(unzipPath);//解压成功的状态
                            }
                        });

                    }
                });

                //如果解压失败
                if (unCompressCwpResult != 0) {
                    File f = new File(filePath);
                    Log.e(TAG, "unCompressCwpResult:" + unCompressCwpResult + " filePath:" + filePath + " fileExist:" + f.exists()
                            + " fileSize:" + f.length());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            unZipCwpObserver.onUnZipCwpError();//解压状态
                        }
                    });
                }
            }
        });

    }

    private static final String FOLDER_VALID_FILE = "folderValidFile";

    private void backUpConfigFile(String sRootDir) {
        File configFile = new File(sRootDir + File.separator + "CourseWare100FenPackage.tmp");
        File copyConfigFile = new File(sRootDir + File.separator + "CourseWare100FenPackage.tmp.copy");
        //进行配置文件的备份
        FileUtils.copyFile(configFile, copyConfigFile);
        //生成校验码，比对进步解压使用
        recordFolderLastModifiedSign(sRootDir);
    }

    //对解压路径生成校验码，比对解压文件夹的一致性
    public void recordFolderLastModifiedSign(String unzipFolderPath) {
        File fileLastValid = new File(unzipFolderPath);
        // Writing the signature file inside the folder changes the folder's modification time;
        // restoring the saved value keeps the root entry equal to what the recorded signature
        // holds.
        long timeLastModifiedOld = fileLastValid.lastModified();

        StringBuilder foldersLastModifiedSign = new StringBuilder();
        getFoldersLastModifiedTimeSign(foldersLastModifiedSign, fileLastValid, 0);

        FileUtils.writeFile(new File(unzipFolderPath, FOLDER_VALID_FILE).getPath(), foldersLastModifiedSign.toString());
        //最后对文件夹修改时间重置
        fileLastValid.setLastModified(timeLastModifiedOld);
    }

    //检测解压路径的 老的记录文件，和新生成的校验码一致通过。不一致则不通过
    public boolean checkUnzipFolderModified(String unzipFolderPath) {
        // Returns true, meaning modified, when no signature was recorded, and false only when the
        // rebuilt signature equals the stored text exactly.
        File folderValidFile = new File(unzipFolderPath, FOLDER_VALID_FILE);
        if (!folderValidFile.exists()) {
            return true;
        }
        String foldersLastModifiedSignOld = FileUtils.readFile(folderValidFile.getPath());
        File fileFolder = new File(unzipFolderPath);
        StringBuilder foldersLastModifiedSignNew = new StringBuilder();

        getFoldersLastModifiedTimeSign(foldersLastModifiedSignNew, fileFolder, 0);

        Log.d(TAG, "旧的文件修改签名：" + foldersLastModifiedSignOld + " 新的文件修改签名：" + foldersLastModifiedSignNew);
        //如果和老的校验码一致的，则不需要重新解压修复文件
        return !(foldersLastModifiedSignNew.toString().equals(foldersLastModifiedSignOld));
    }

    //清除掉 handler里面的回调
    public void onDestroy() {
        // Drops pending progress, error and completion posts; a running extraction continues and
        // its later posts are still delivered.
        handler.removeCallbacksAndMessages(null);
    }

    //生成一个校验码，能表示该文件路径文件有改动
    private static void getFoldersLastModifiedTimeSign(StringBuilder sbBuf, File file, int nLevel) {
        Log.d(TAG, "文件夹名称:" + file.getPath());

        sbBuf.append(file.getName());
        sbBuf.append(file.lastModified());

        File[] files = file.listFiles();
        // listFiles gives null for a non-directory or unreadable path, ending recursion there.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory())
                getFoldersLastModifiedTimeSign(sbBuf, f, 0);
        }
    }
}
