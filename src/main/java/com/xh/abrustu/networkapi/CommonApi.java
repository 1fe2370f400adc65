/*
 * Declares the shared app requests for file transfer, questions, tasks, word tags and book types.
 * Every method returns void, so unlike BaseBrushApi no request handle reaches the caller. The type
 * argument of each listener fixes what result that call delivers.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.abrustu.networkapi.entity.QuestionInfoRequest;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.networkapi.entity.TagRelationResponse;
import com.xh.abrustu.networkapi.entity.TaskListRespBean;
import com.xh.abrustu.refereearea.bean.BookTypeRespBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;

public interface  CommonApi {

    void uploadFile(String localPath, AbstractOnApiListener<String> onApiListener);

    void microService(AbstractOnApiListener<List<MicroEntity>> onApiListener);

    void downloadFile(final String url, final String savePath, final AbstractOnApiListener<String> onApiListener);

    /**
     * Both question lookups deliver List<JudgeQuestion>; this one takes a list of ids, and the
     * next one takes a QuestionInfoRequest.
     */
    void getQuestions(List<String> ids, AbstractOnApiListener<List<JudgeQuestion>> onApiListener);

    void getQuestionContentByBookQuestion(QuestionInfoRequest request, AbstractOnApiListener<List<JudgeQuestion>> onApiListener);

    void getTaskList(final AbstractOnApiListener<TaskListRespBean> onApiListener);
    void  getTaskSign(final AbstractOnApiListener<String> onApiListener);
    /**
     * Unlike the two task calls above it, this one takes the id of the task to query.
     */
    void  getTaskScore(String taskId,final AbstractOnApiListener<String> onApiListener);

    /**
     * Takes the same inputs and reports the same String result as downloadFile.
     */
    void downloadFileWithBox(String url, String filePath, AbstractOnApiListener<String> onApiListener);

    void getRemoteWord(String word, AbstractOnApiListener<CatalogTagBeanFromNet> objectAbstractOnApiListener);

    void wrongTag(SpellWrongRequest request, AbstractOnApiListener<Boolean> objectAbstractOnApiListener);

    void getQuestionNodesByIds(List<String> queRawIds, AbstractOnApiListener<List<TagRelationResponse>> objectAbstractOnApiListener);

    void getBookType(List<String> bookId, AbstractOnApiListener<BookTypeRespBean> objectAbstractOnApiListener);
}
