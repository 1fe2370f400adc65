/*
 * Declares the model operations that the welcome flow uses. Most of the fetches return an RxJava
 * Observable<String> and report through a RequestCallBack.HttpCallBack. Beside them are local
 * existence checks and a save of question-type lists.
 */
package com.xh.abrustu.main.model;

import com.xh.abrustu.spelling.bean.DepthStudyConfigResponseBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.RequestCallBack;

import io.reactivex.Observable;

import java.util.List;

public interface IWelcomeModel {

    Observable<String> getConfigInfoIO(RequestCallBack.HttpCallBack callBack);

    Observable<String> getStudentBookConfigInfo(RequestCallBack.HttpCallBack callBack);

    Observable<String> getStudentBookRuleInfo(RequestCallBack.HttpCallBack callBack);

    Observable<String> getScoreLevelRuleInfoFromNet(RequestCallBack.HttpCallBack callBack);

    /**
     * Takes a typed BaseResHttpCallBack<String> instead of the plain HttpCallBack that the other
     * fetches use.
     */
    Observable<String> getBookStoreConfig(BaseResHttpCallBack<String> callBack);

    void saveQuestionTypeList(List<QuestionUserTypeBean> questionTypeBeans);

    boolean existUserInfFromDb();

    boolean isExistQuestionTypeList();

    boolean isExistOtherQuestionTypeList(String lastQuestionTypes);

    Observable<String> getQuestionType(RequestCallBack.HttpCallBack callBack);

    Observable<String> getBlankSubject(RequestCallBack.HttpCallBack callBack);

    Observable<String> getUsableTimePeriod(RequestCallBack.HttpCallBack callBack);

    /**
     * Returns nothing, so the result of this request reaches the caller only through the callback.
     */
    void getWish(RequestCallBack.HttpCallBack callBack);

    /**
     * Model获取配置信息
     */
    Observable<String> getConfigInfo(RequestCallBack.HttpCallBack callBack);

    Observable<String> exeGetKnowledgeTreeConfig(RequestCallBack.HttpCallBack callBack);

    /**
     * Returns a config bean directly rather than a response stream.
     */
    DepthStudyConfigResponseBean getDepthStudyConfigResponseBeanForTest();
}
