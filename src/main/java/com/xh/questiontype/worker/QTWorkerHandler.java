/*
 * Runs each asynchronous load on the worker thread and sends the outcome to QTMainHandler. A
 * caller sends a message in which what selects the family (CSQ, CRSQ or CRA), arg2 selects the
 * operation and obj is the matching request. The handler calls the request's listener
 * synchronously on this thread and reshapes the returned data. It then wraps the data with the
 * request in a result object and sends it back with the same what and arg2. Both handlers share
 * these code constants, and a result is still sent when the listener is null, carrying empty or
 * null data.
 */
package com.xh.questiontype.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQReviseEntity;
import com.xh.questiontype.correct.QTCRSQStuInfoEntity;
import com.xh.questiontype.correct.QTCorrectReviseEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.utils.QTCorrectSortUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.worker.cr.CRAReq;
import com.xh.questiontype.worker.cr.CRARes;
import com.xh.questiontype.worker.cr.CRSQReq;
import com.xh.questiontype.worker.cr.CRSQRes;
import com.xh.questiontype.worker.cs.CSQChoiceRes;
import com.xh.questiontype.worker.cs.CSQJudgeRes;
import com.xh.questiontype.worker.cs.CSQListRes;
import com.xh.questiontype.worker.cs.CSQReq;
import com.xh.questiontype.worker.cs.CSQStuInfoListRes;

import java.util.ArrayList;
import java.util.List;

public class QTWorkerHandler extends Handler {
    private static final String TAG = QTWorkerHandler.class.getSimpleName();

    /**
     * QTWorker builds this with its own looper, so handleMessage runs on that background thread.
     */
    public QTWorkerHandler(Looper looper) {
        super(looper);
    }

    /**
     * 发送异步请求
     * arg2为请求类型，对象类型必须为CSQReq
     */
    public static final int CSQ = 90;

    /**
     * 发送选择题初始化请求
     */
    public static final int CSQ_CHOICE_INIT = CSQ + 1;
    /**
     * 发送判断题初始化请求
     */
    public static final int CSQ_JUDGE_INIT = CSQ + 2;

    /**
     * 初始化请求
     */
    public static final int CSQ_INIT = CSQ + 3;
    /**
     * 刷新请求
     */
    public static final int CSQ_REFRESH = CSQ + 4;
    /**
     * 加载更多请求
     */
    public static final int CSQ_LOAD_MORE = CSQ + 5;

    /**
     * 学生信息列表消息
     */
    public static final int CSQ_STU_INFO_LIST = CSQ + 6;

    /**
     * 简单题更正试题
     */
    public static final int CRSQ = 100;
    /**
     * 简单题更正列表初始化请求
     * 参数含义：
     * obj=CRSQReq;
     * arg2=CRSQ_INIT;
     */
    public static final int CRSQ_INIT = CRSQ + 1;
    /**
     * 更正刷新请求
     */
    public static final int CRSQ_REFRESH = CRSQ + 2;
    /**
     * 加载更多请求
     */
    public static final int CRSQ_LOAD_MORE = CRSQ + 3;

    /**
     * 更正全体请求
     */
    public static final int CRA = 110;
    /**
     * 未订正学生列表请求
     */
    public static final int CRA_NO_REVISE = CRA + 1;


    /**
     * 处理异步请求
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "thread = [" + Thread.currentThread().getName() + "]; msg.what = [" + msg.what + "]");
        }
        int what = msg.what;
        // Any other what is dropped, so no result reaches QTMainHandler for it.
        switch (what) {
            case CSQ:
                handleAsyncCSQ(msg);
                break;
            case CRSQ:
                handleAsyncCRSQ(msg);
                break;
            case CRA:
                handleAsyncCRA(msg);
                break;
        }
    }

    private void handleAsyncCSQ(Message msg) {
        CSQReq req = QTHelper.getObj(msg.obj, CSQReq.class);
        // A null from QTHelper.getObj stops the request here, so unlike a null listener it sends
        // nothing back to the main thread.
        if (req == null) {
            return;
        }
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        // The default branch takes CSQ_INIT, CSQ_REFRESH, CSQ_LOAD_MORE and any other code, and
        // handleAsyncListData then picks the listener method.
        switch (arg2) {
            case CSQ_CHOICE_INIT:
                handleAsyncInitChoiceData(req, arg1, arg2);
                break;
            case CSQ_JUDGE_INIT:
                handleAsyncInitJudgeData(req, arg1, arg2);
                break;
            case CSQ_STU_INFO_LIST:
                handleAsyncStuInfoList(req, arg1, arg2);
                break;
            default:
                handleAsyncListData(req, arg1, arg2);
                break;
        }
    }

    private void handleAsyncInitChoiceData(CSQReq req, int arg1, int arg2) {
        // Loads through the same getInitData call used for list initialisation, with arg1 passed
        // as its second argument.
        List<? extends QTCorrectStuResultEntity> initData = null;
        QTQuestionView.ICorrectAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            initData = listenerWeak.getInitData(req.correctConfig, arg1);
        }

        // Two maps group students by their reply text and two lists hold ungrouped students. All
        // four are sent even when empty.
        ArrayMap<String, List<QTStuInfo>> needCorrectCSQData = new ArrayMap<>();
        ArrayMap<String, List<QTStuInfo>> hasCorrectCSQData = new ArrayMap<>();
        List<QTStuInfo> needCorrectNSQData = new ArrayList<>();
        List<QTStuInfo> canCorrectNSQData = new ArrayList<>();

        if (QTUtils.isListNotEmpty(initData)) {
            for (QTCorrectStuResultEntity corrrectStuResultEntity : initData) {
                QTResultEntity resultEntity = corrrectStuResultEntity.getResultEntity();
                String stuReply = resultEntity.getStuReply();
                QTStuInfo stuInfo = corrrectStuResultEntity.getQTStuInfo();
                byte proofreadResult = resultEntity.getProofreadResult();
                // Value 1 goes to needCorrectNSQData. Value 2 goes to canCorrectNSQData when
                // QTQuestionUtils reports the reply empty for the question's system type, and
                // otherwise to the needCorrectCSQData group for that reply. Value 3 goes to the
                // hasCorrectCSQData group, and any other value leaves the student out.
                switch (proofreadResult) {
                    case 1:
                        needCorrectNSQData.add(stuInfo);
                        break;
                    case 2:
                        if (QTQuestionUtils.isStuReplyEmpty(req.correctConfig.questionSystemType, resultEntity)) {
                            canCorrectNSQData.add(stuInfo);
                            // This break leaves the switch, so an empty-reply student is not also
                            // grouped by reply.
                            break;
                        }
                        // Get-or-create grouping by reply: with value 2 and replies A, A, B for
                        // students s1, s2, s3, the map becomes A -> [s1, s2] and B -> [s3].
                        List<QTStuInfo> needCorrectQTStuInfoList = needCorrectCSQData.get(stuReply);
                        if (needCorrectQTStuInfoList == null) {
                            needCorrectQTStuInfoList = new ArrayList<>();
                            needCorrectCSQData.put(stuReply, needCorrectQTStuInfoList);
                        }
                        needCorrectQTStuInfoList.add(stuInfo);
                        break;
                    case 3:
                        List<QTStuInfo> hasCorrectQTStuInfoList = hasCorrectCSQData.get(stuReply);
                        if (hasCorrectQTStuInfoList == null) {
                            hasCorrectQTStuInfoList = new ArrayList<>();
                            hasCorrectCSQData.put(stuReply, hasCorrectQTStuInfoList);
                        }
                        hasCorrectQTStuInfoList.add(stuInfo);
                        break;
                }

            }
        }

        //排序
        needCorrectCSQData = QTCorrectSortUtils.getSortedArrayMap(needCorrectCSQData);
        // The maps are replaced with what getSortedArrayMap returns, while the lists are only
        // passed in and any return value from sortQTStuInfo is not used.
        hasCorrectCSQData = QTCorrectSortUtils.getSortedArrayMap(hasCorrectCSQData);
        QTCorrectSortUtils.sortQTStuInfo(needCorrectNSQData);
        QTCorrectSortUtils.sortQTStuInfo(canCorrectNSQData);

        // No arg1 is set, since QTMainHandler reads only arg2 and the result object for choice and
        // judge results.
        Message resMsg = Message.obtain();
        resMsg.what = CSQ;
        resMsg.arg2 = arg2;
        resMsg.obj = new CSQChoiceRes(req,
                needCorrectCSQData, hasCorrectCSQData, needCorrectNSQData, canCorrectNSQData);
        QTMainHandler.getInstance().sendMessage(resMsg);
    }

    private void handleAsyncInitJudgeData(CSQReq req, int arg1, int arg2) {
        List<? extends QTCorrectStuResultEntity> initData = null;
        QTQuestionView.ICorrectAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            initData = listenerWeak.getInitData(req.correctConfig, arg1);
        }

        List<QTStuInfo> rightJQData = new ArrayList<>();
        List<QTStuInfo> needCorrectJSQData = new ArrayList<>();
        List<QTStuInfo> canCorrectJSQData = new ArrayList<>();

        if (QTUtils.isListNotEmpty(initData)) {
            for (QTCorrectStuResultEntity corrrectStuResultEntity : initData) {
                QTResultEntity resultEntity = corrrectStuResultEntity.getResultEntity();
                String stuReply = resultEntity.getStuReply();
                QTStuInfo stuInfo = corrrectStuResultEntity.getQTStuInfo();
                byte proofreadResult = resultEntity.getProofreadResult();
                // Only value 1 is special here and marks the student as right. Every other value,
                // unknown ones included, is split by whether TextUtils.isEmpty finds the reply
                // null or empty.
                switch (proofreadResult) {
                    case 1:
                        rightJQData.add(stuInfo);
                        break;
                    default:
                        if (TextUtils.isEmpty(stuReply)) {
                            canCorrectJSQData.add(stuInfo);
                        } else {
                            needCorrectJSQData.add(stuInfo);
                        }
                        break;
                }

            }
        }

        //排序
        QTCorrectSortUtils.sortQTStuInfo(rightJQData);
        QTCorrectSortUtils.sortQTStuInfo(needCorrectJSQData);
        QTCorrectSortUtils.sortQTStuInfo(canCorrectJSQData);

        Message resMsg = Message.obtain();
        resMsg.what = CSQ;
        resMsg.arg2 = arg2;
        // arg1 is again left unset, and the three lists are sent even when the listener was null
        // and all of them are empty.
        resMsg.obj = new CSQJudgeRes(req, rightJQData, needCorrectJSQData, canCorrectJSQData);
        QTMainHandler.getInstance().sendMessage(resMsg);
    }

    private void handleAsyncStuInfoList(CSQReq req, int arg1, int arg2) {
        List<QTStuInfo> data = null;
        QTQuestionView.ICorrectAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            data = listenerWeak.getStuInfoList(req.correctConfig, arg1);
        }
        // data stays null without a listener, and QTMainHandler passes that null straight to
        // onLoadStuInfoList.
        QTMainHandler.getInstance().sendMessage(wrapCSQStuInfoListData(arg1, arg2, req, data));
    }

    private Message wrapCSQStuInfoListData(int arg1, int arg2, CSQReq req, List<QTStuInfo> data) {
        Message resMsg = Message.obtain();
        resMsg.what = CSQ;
        // arg1 is copied back so QTMainHandler can hand the request's value to onLoadStuInfoList.
        resMsg.arg1 = arg1;
        resMsg.arg2 = arg2;
        CSQStuInfoListRes res = new CSQStuInfoListRes(req);
        res.stuInfoList = data;
        resMsg.obj = res;
        return resMsg;
    }

    private void handleAsyncListData(CSQReq req, int arg1, int arg2) {
        List<? extends QTCorrectStuResultEntity> data = null;
        QTQuestionView.ICorrectAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            // An arg2 outside the three list codes leaves data null, but a result is still sent.
            // QTMainHandler's default branch then treats it as an init and calls onInitData with
            // null.
            switch (arg2) {
                case CSQ_INIT:
                    data = listenerWeak.getInitData(req.correctConfig, arg1);
                    break;
                case CSQ_REFRESH:
                    data = listenerWeak.getRefreshData(req.correctConfig, arg1);
                    break;
                case CSQ_LOAD_MORE:
                    data = listenerWeak.getLoadMoreData(req.correctConfig, arg1);
                    break;
                default:
                    break;
            }
        }
        QTMainHandler.getInstance().sendMessage(wrapCSQListData(arg1, arg2, req, data));
    }

    private Message wrapCSQListData(int arg1, int arg2, CSQReq req, List<? extends QTCorrectStuResultEntity> data) {
        Message resMsg = Message.obtain();
        resMsg.what = CSQ;
        // arg1 and arg2 come back unchanged. QTMainHandler uses arg2 to choose init, refresh or
        // load more, and passes arg1 to that callback.
        resMsg.arg1 = arg1;
        resMsg.arg2 = arg2;
        CSQListRes res = new CSQListRes(req);
        res.loadedData = data;
        resMsg.obj = res;
        return resMsg;
    }

    private void handleAsyncCRSQ(Message msg) {
        CRSQReq req = QTHelper.getObj(msg.obj, CRSQReq.class);
        if (req == null) {
            return;
        }
        // No arg1 is read, because the CRSQ listener methods take only the revise config.
        int arg2 = msg.arg2;
        List<QTCorrectReviseEntity> data = null;
        QTQuestionView.ICorrectReviseAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            switch (arg2) {
                case CRSQ_INIT:
                    data = listenerWeak.getInitData(req.correctReviseConfig);
                    break;
                case CRSQ_REFRESH:
                    data = listenerWeak.getRefreshData(req.correctReviseConfig);
                    break;
                case CRSQ_LOAD_MORE:
                    data = listenerWeak.getLoadMoreData(req.correctReviseConfig);
                    break;
                default:
                    break;
            }
        }

        // Each entity becomes two consecutive rows, a student-info entry and then a revise entry,
        // hence the capacity of twice the size. For example, 3 entities give 6 items ordered
        // info1, revise1, info2, revise2, info3, revise3.
        List<Object> flattenData = null;
        // For a null or empty load, flattenData stays null rather than becoming an empty list, and
        // that null reaches the CRSQ callback.
        if (QTUtils.isListNotEmpty(data)) {
            flattenData = new ArrayList<>(data.size() * 2);
            for (QTCorrectReviseEntity correctReviseEntity : data) {
                QTStuInfo stuInfo = correctReviseEntity.getStuInfo();
                flattenData.add(new QTCRSQStuInfoEntity(stuInfo, correctReviseEntity.getStuResultDataSparse()));
                flattenData.add(new QTCRSQReviseEntity(stuInfo, correctReviseEntity.getReviseData()));
            }
        }
        QTMainHandler.getInstance().sendMessage(wrapCRSQListData(arg2, req, flattenData));
    }

    private Message wrapCRSQListData(int arg2, CRSQReq req, List<Object> data) {
        Message resMsg = Message.obtain();
        resMsg.what = CRSQ;
        // Only arg2 is carried, and QTMainHandler drops codes other than CRSQ_INIT, CRSQ_REFRESH
        // and CRSQ_LOAD_MORE.
        resMsg.arg2 = arg2;
        CRSQRes res = new CRSQRes(req);
        res.flattenData = data;
        resMsg.obj = res;
        return resMsg;
    }

    private void handleAsyncCRA(Message msg) {
        CRAReq req = QTHelper.getObj(msg.obj, CRAReq.class);
        if (req == null) {
            return;
        }

        int arg2 = msg.arg2;
        List<QTStuInfo> data = null;
        QTQuestionView.ICorrectReviseAllAsyncLoadListener listenerWeak = req.listener;
        if (listenerWeak != null) {
            // Only CRA_NO_REVISE queries the listener. Any other arg2 sends a result with null
            // data, which QTMainHandler then ignores.
            if (arg2 == CRA_NO_REVISE) { //未订正
                data = listenerWeak.getNoReviseStuInfoList(req.correctReviseConfig);
            }
        }

        QTMainHandler.getInstance().sendMessage(wrapCRAData(arg2, req, data));
    }

    private Message wrapCRAData(int arg2, CRAReq req, List<QTStuInfo> data) {
        Message resMsg = Message.obtain();
        resMsg.what = CRA;
        resMsg.arg2 = arg2;
        CRARes res = new CRARes(req);
        res.data = data;
        resMsg.obj = res;
        return resMsg;
    }
}
