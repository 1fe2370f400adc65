/*
 * Declares the calls for collections of wrong questions, collecting questions into them,
 * per-subject wrong-question counts, paged capture records and label info. Every result arrives
 * through an AbstractOnApiListener instead of a return value.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.abrustu.networkapi.entity.WrongCaptureListResponse;
import com.xh.common.bean.LabelInfoResponse;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;
import java.util.Map;

/**
 * 错题的网络请求
 *
 */

public interface WrongQuestionApi {
    void getCollectQuestions(AbstractOnApiListener<List<CollectQuestionBean>> callback);
    void getCollectQuestionsByOffline(AbstractOnApiListener<List<CollectQuestionBean>> callback);
    void deleteCollect(String primaryId, AbstractOnApiListener<String> callback);
    void updateCollect(String primaryId, String name, AbstractOnApiListener<String> callback);
    /**
     * In WrongQuestionApiImpl, createCollect and findCollect treat a subjectId of -1 as no subject
     * and use the v1 endpoint. Any other value uses the v2 endpoint and sends the subject along.
     */
    void createCollect(int subjectId,String name, AbstractOnApiListener<ClassifyResponse> callback);
    void findCollect(int subjectId, int sortType,AbstractOnApiListener<List<ClassifyResponse>> callback);
    void doCollect(CollectRequest request, AbstractOnApiListener<Long> callback);
    void doNewCollect(Map<String, Object> map,AbstractOnApiListener<Long> callback);
    void doUpdateCollect(CollectRequest request, AbstractOnApiListener<Long> callback);
    void wrongQuestionList(String subjectId, AbstractOnApiListener<List<WrongQuestionResponse>> callback);
    void wrongQuestionRecordList(int pageNum, AbstractOnApiListener<List<WrongCaptureListResponse>> callback);
    void getLabelInfo(AbstractOnApiListener<LabelInfoResponse> callback);
}
