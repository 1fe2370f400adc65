/*
 * Reports a question-component error to two places and logs each outcome on the main thread. One
 * upload always goes to the log server. The second goes to the resource center only when the local
 * QuestionUserTypeBean table holds a "wrongSystemType" row. Each private builder fills its request
 * bean, and the resource builder runs its local query, at call time. The network calls run only
 * when the merged Observable is subscribed on the io scheduler.
 */
package com.xh.common.util;

import android.text.TextUtils;

import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requestBean.SendWrongReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传异常题目的工具类
 **/
public class QuestionExceptionReportUtil {


    /**
     * 上传题型组件异常
     *
     * @param message    报错信息
     */
    public static void uploadQuestionException(String message, String bookId, String questionId, String tagCode, QTQuestion qtQuestion) {
        // Both builders run synchronously on the caller's thread, including the local table query
        // in the resource builder.
        Observable<String> observable1 = uploadQuestionExceptionToLog(message, bookId, questionId, tagCode, qtQuestion);  //上传到log服务器的observable
        Observable<String> observable2 = uploadQuestionExceptionToResource(message, questionId, bookId);  //上传到资源中心的observable
        List<Observable<String>> observableList = new ArrayList<>(2); //需要执行的rx任务
        observableList.add(observable1); //上传到log服务器的任务
        // The resource builder returns null when no error type is stored locally, so only the log
        // upload runs in that case.
        if (observable2 != null) { //本地没有错误类型时不上传到资源中心
            observableList.add(observable2); //上传到资源中心的任务
        }
        // merge forwards each upload's label as it arrives, on the main thread. An exception
        // thrown inside either source ends the merged stream through onError.
        Observable.merge(observableList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(String s) {
                XHLog.d("上传题型组件的异常", "%s", s);
            }

            @Override
            public void onError(Throwable throwable) {
                // The disposable is kept from onSubscribe and released when the stream ends in
                // either way.
                if (disposable != null) {
                    disposable.dispose();
                }
            }

            @Override
            public void onComplete() {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    }

    /**
     * 上传数据到log服务器
     */
    private static Observable<String> uploadQuestionExceptionToLog(String message, String bookId, String questionId, String tagCode, QTQuestion qtQuestion) {
        QuestionErrorReqBean reqBean = new QuestionErrorReqBean();
        reqBean.setCreateTime(System.currentTimeMillis());
        reqBean.setMessage(message);
        // Type is 1 for questions loaded from the network and 0 otherwise, including a null
        // question. A non-null qtQuestion must be a NewQTQuestion, or the cast throws.
        reqBean.setType(qtQuestion != null && ((NewQTQuestion) qtQuestion).isFromNet() ? 1 : 0);
        // The log entry packs several ids into one field. For example, questionId "q1", bookId
        // "b2" and tagCode "t3" give "q1, bookId: b2, tagCode: t3". The tagCode part is left out
        // when tagCode is empty.
        String id = questionId + ", bookId: " + bookId;
        if (!TextUtils.isEmpty(tagCode)) {
            id += ", tagCode: " + tagCode;

        }
        reqBean.setQuestionId(id);
        // Each level is null-checked, so a question without entity or content is reported without
        // stem content instead of failing.
        if (qtQuestion != null && qtQuestion.getQTQuestionEntity() != null && qtQuestion.getQTQuestionEntity().getQuestionContent() != null) {
            reqBean.setQuestionContent(qtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent());
        }
        // The upload happens only on subscription. Its result is not inspected, and the fixed
        // label is emitted once the call returns. If the call throws, Observable.create routes the
        // exception to onError.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                TopicUtil.uploadQuestionError(reqBean);
                emitter.onNext("日志上报");
                emitter.onComplete();
            }
        });
    }

    /**
     * 上传数据到资源中心，本地没有错误类型时返回null
     */
    private static Observable<String> uploadQuestionExceptionToResource(String message, String questionId, String bookId) {
        // Only the first stored row with paramType "wrongSystemType" is used. Its id becomes the
        // error reason type sent to the resource center.
        List<QuestionUserTypeBean> questionUserTypeBeans = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("wrongSystemType")).limit(1).list();
        if (!Utils.isListEmpty(questionUserTypeBeans)) {
            QuestionUserTypeBean questionUserTypeBean = questionUserTypeBeans.get(0);
            // String concatenation turns the numeric id into text. For example, id 7 gives "7".
            String wrongSystemTypeId = "" + questionUserTypeBean.getId();
            SendWrongReqBean sendWrongReqBean = new SendWrongReqBean();
            sendWrongReqBean.setBookId(bookId);
            sendWrongReqBean.setErrorReasonType(wrongSystemTypeId);
            sendWrongReqBean.setErrorDescription(message);
            sendWrongReqBean.setPackageName(XHApplication.getXHApplication().getPackageName());
            sendWrongReqBean.setQuestionId(questionId);
            sendWrongReqBean.setType(1);
            // Both callbacks emit a label and then complete, so a failed resource-center report
            // shows up only as a log line and never as a stream error.
            return Observable.create(emitter -> TopicRequest.reportErrorForAll(sendWrongReqBean, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String response) {
                    emitter.onNext("上报资源中心成功");
                    emitter.onComplete();
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    emitter.onNext("上报资源中心失败");
                    emitter.onComplete();
                }
            }));
        }
        // Callers must handle null here; uploadQuestionException drops it from the merge list.
        return null;
    }
}
