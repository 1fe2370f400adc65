/*
 * Owns the single background thread that runs QTWorkerHandler. getHandler starts the thread on
 * first use and lazily binds one handler to its looper. If the looper loop throws, run clears the
 * shared instance, so the next getHandler builds and starts a fresh thread with a new handler.
 */
package com.xh.questiontype.worker;

import android.os.HandlerThread;

import com.xh.questiontype.utils.QTLogUtils;

public class QTWorker extends HandlerThread {
    private static final String TAG = QTWorker.class.getSimpleName();

    private static int sNumber;

    private static volatile QTWorker sQTWorker;

    private QTWorker() {
        // sNumber only grows, so successive threads are named QTWorker-1, QTWorker-2 and so on.
        // The constructor is reached only inside getInstance's synchronized block.
        super(TAG + "-" + ++sNumber);
    }

    static QTWorker getInstance() {
        if (sQTWorker == null) {
            synchronized (QTWorker.class) {
                if (sQTWorker == null) {
                    sQTWorker = new QTWorker();
                    sQTWorker.start();
                }
            }
        }
        return sQTWorker;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
    }

    @Override
    public void run() {
        QTLogUtils.i(TAG,">>> " + sNumber + "号员工,上班打卡 <<<");
        try {
            super.run();
        }catch (Exception e){
            sQTWorker = null;
            QTLogUtils.e(e);
        }
        QTLogUtils.w(TAG,">>> " + sNumber + "号员工,下班打卡 <<<");
    }

    private volatile QTWorkerHandler mQTWorkerHandler;
    private QTWorkerHandler getQTWorkerHandler(){
        if(mQTWorkerHandler == null){
            synchronized (this){
                if(mQTWorkerHandler == null){
                    // getLooper on a started HandlerThread waits until the looper exists, which is
                    // why getInstance starts the thread before any handler is made.
                    mQTWorkerHandler = new QTWorkerHandler(getLooper());
                }
            }
        }
        return mQTWorkerHandler;
    }

    public static QTWorkerHandler getHandler(){
        return getInstance().getQTWorkerHandler();
    }

}
