/*
 * Delivers results produced on the worker thread to callbacks on the main thread. QTWorkerHandler
 * builds a result object that holds the request's callback and sends it here with the same what
 * and arg2 codes it received. handleMessage branches on what and then on arg2. Each branch unpacks
 * msg.obj through QTHelper.getObj and calls the matching callback method. A result whose object or
 * callback is null is dropped without any call, and what codes other than CSQ, CRSQ and CRA are
 * ignored.
 */
package com.xh.questiontype.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xh.questiontype.QTHelper;
import com.xh.questiontype.listener.ICRAAsyncCallback;
import com.xh.questiontype.listener.ICRSQAsyncCallback;
import com.xh.questiontype.listener.ICSQAsyncCallback;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.worker.cr.CRARes;
import com.xh.questiontype.worker.cr.CRSQRes;
import com.xh.questiontype.worker.cs.CSQChoiceRes;
import com.xh.questiontype.worker.cs.CSQJudgeRes;
import com.xh.questiontype.worker.cs.CSQListRes;
import com.xh.questiontype.worker.cs.CSQStuInfoListRes;

public class QTMainHandler extends Handler {
    private static final String TAG = QTMainHandler.class.getSimpleName();

    private static volatile QTMainHandler sQTMainHandler;

    private QTMainHandler() {
        // Binding to the main looper makes every handleMessage call, and so every callback, run on
        // the UI thread, whichever thread sent the message.
        super(Looper.getMainLooper());
    }

    /**
     * Double-checked lazy creation. The volatile field lets the worker thread, which calls this
     * after each request, see the fully built instance.
     */
    static QTMainHandler getInstance(){
        if(sQTMainHandler == null){
            synchronized (QTMainHandler.class){
                if(sQTMainHandler == null){
                    sQTMainHandler = new QTMainHandler();
                }
            }
        }
        return sQTMainHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg == null){
            return;
        }
        if(QTUtils.IS_DEBUG){
            QTLogUtils.i(TAG,"thread = [" + Thread.currentThread().getName() + "]; msg.what = [" + msg.what + "]");
        }
        int what = msg.what;
        switch (what){
            case QTWorkerHandler.CSQ:
                handleCSQ(msg);
                break;
            case QTWorkerHandler.CRSQ:
                handleCRSQ(msg);
                break;
            case QTWorkerHandler.CRA:
                handleCRA(msg);
                break;
        }
    }

    /**
     * arg2 carries the same sub-code the request was sent with. The default branch covers
     * CSQ_INIT, CSQ_REFRESH, CSQ_LOAD_MORE and any other code, since the worker answers all of
     * them with a CSQListRes.
     */
    private void handleCSQ(Message msg){
        int arg2 = msg.arg2;
        switch (arg2){
            case QTWorkerHandler.CSQ_CHOICE_INIT ://选择题初始化处理
                handleChoiceInitData(msg);
                break;
            case QTWorkerHandler.CSQ_JUDGE_INIT ://判断题初始化处理
                handleJudgeInitData(msg);
                break;
            case QTWorkerHandler.CSQ_STU_INFO_LIST :
                handleStuInfoList(msg);
                break;
            default ://列表初始化、刷新和加载更多处理
                handleListData(msg);
                break;
        }
    }

    private void handleChoiceInitData(Message msg){
        CSQChoiceRes res = QTHelper.getObj(msg.obj,CSQChoiceRes.class);
        if(res == null){
            return;
        }
        ICSQAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // res carries the two reply-grouped maps and two student lists built by
        // handleAsyncInitChoiceData.
        callbackweak.onInitChoiceData(res);
    }

    private void handleJudgeInitData(Message msg){
        CSQJudgeRes res = QTHelper.getObj(msg.obj,CSQJudgeRes.class);
        if(res == null){
            return;
        }
        ICSQAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // res carries the right, need-correction and can-correct lists built by
        // handleAsyncInitJudgeData.
        callbackweak.onInitJudgeData(res);
    }

    private void handleStuInfoList(Message msg){
        CSQStuInfoListRes res = QTHelper.getObj(msg.obj,CSQStuInfoListRes.class);
        if(res == null){
            return;
        }
        ICSQAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // arg1 is the request's own arg1, copied back by wrapCSQStuInfoListData, and stuInfoList
        // may be null when the request had no listener.
        callbackweak.onLoadStuInfoList(msg.arg1,res.stuInfoList);
    }

    private void handleListData(Message msg){
        CSQListRes res = QTHelper.getObj(msg.obj,CSQListRes.class);
        if(res == null){
            return;
        }
        ICSQAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // A default label placed first still only matches codes without their own case. CSQ_INIT
        // and any unknown code both reach onInitData, so arg2 = 93 lands there, 94 refreshes and
        // 95 loads more.
        int arg2 = msg.arg2;
        switch (arg2){
            default: //初始化列表
                callbackweak.onInitData(msg.arg1,res.loadedData);
                break;
            case QTWorkerHandler.CSQ_REFRESH: //刷新
                callbackweak.onRefreshData(msg.arg1,res.loadedData);
                break;
            case QTWorkerHandler.CSQ_LOAD_MORE: //加载更多
                callbackweak.onLoadMoreData(msg.arg1,res.loadedData);
                break;
        }
    }

    private void handleCRSQ(Message msg){
        CRSQRes res = QTHelper.getObj(msg.obj,CRSQRes.class);
        if(res == null){
            return;
        }
        ICRSQAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // Codes other than the three listed end here with no callback, although the worker still
        // sends a result for them, with null data.
        switch (msg.arg2){
            case QTWorkerHandler.CRSQ_INIT : //初始化
                callbackweak.onInitData(res.flattenData);
                break;
            case QTWorkerHandler.CRSQ_REFRESH : // 刷新
                callbackweak.onRefreshData(res.flattenData);
                break;
            case QTWorkerHandler.CRSQ_LOAD_MORE :
                callbackweak.onLoadMoreData(res.flattenData);
                break;
        }
    }

    private void handleCRA(Message msg){
        CRARes res = QTHelper.getObj(msg.obj,CRARes.class);
        if(res == null){
            return;
        }
        ICRAAsyncCallback callbackweak = res.callback;
        if(callbackweak == null){
            return;
        }
        // Only the CRA_NO_REVISE result is delivered, and its data may be null when the request
        // had no listener.
        if(msg.arg2 == QTWorkerHandler.CRA_NO_REVISE){ //未订正
            callbackweak.onLoadedNoReviseStuInfoList(res.data);
        }
    }

}
