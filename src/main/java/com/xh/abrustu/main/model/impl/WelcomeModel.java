/*
 * Loads the startup configuration that a welcome screen needs, and reads and writes the local
 * question type table. Most network methods wrap one callback-based request in a cold Observable.
 * Each subscription issues the request on the io scheduler, passes the result to the caller's
 * callback and emits a tag string naming the request. Completion marks a stage as done and always
 * follows a non-empty success. After a failed request, several methods complete only when
 * preferences already hold a cached copy, and on empty data some emit the tag without ever
 * completing. The database methods and getWish are not wrapped and run on the calling thread.
 */
package com.xh.abrustu.main.model.impl;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.abrustu.main.beans.WishReqBean;
import com.xh.abrustu.main.model.IWelcomeModel;
import com.xh.abrustu.spelling.bean.DepthStudyConfigResponseBean;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.BookStoreReqBean;
import com.xh.common.http.requestBean.GetKnowledgeTreeConfigReqBean;
import com.xh.common.http.requests.ConfigManagerRequest;
import com.xh.common.http.requests.DepthStudyManagerRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.networkclient.HttpRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every call reads UserManager, preferences or the database afresh.
 */
public class WelcomeModel implements IWelcomeModel {

    @Override
    public Observable<String> getScoreLevelRuleInfoFromNet(RequestCallBack.HttpCallBack httpCallBack) {
        // Each subscription runs this lambda on an io thread and issues a new request. The emitter
        // never signals onError, so a subscriber learns of a failure only through httpCallBack and
        // the missing completion.
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getScoreLevelRuleInfo(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // Empty data is treated as a failure: the tag is emitted and the caller gets
                    // code -1. The stream is not completed here, even when a cached rule exists,
                    // unlike the failed branch below.
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getScoreLevelRuleInfoFromNet");
                        httpCallBack.failed(new RequestFailBean(-1, "诚信分规则数据为空"));
                    } else {
                        // The caller's success handler runs before the tag is emitted, so anything
                        // it stores is already in place when the subscriber sees the tag.
                        httpCallBack.success(data);
                        emitter.onNext("getScoreLevelRuleInfoFromNet");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //标识接口请求完成
                    emitter.onNext("getScoreLevelRuleInfoFromNet");

                    httpCallBack.failed(requestFailBean);
                    // Completion depends on a previously stored rule. With a cached copy, startup
                    // can go on without fresh data. Without one, the Observable stays open after
                    // emitting the tag, so anything waiting for completion keeps waiting.
                    if (PreferenceUtil.existIntegrityScoreRule()) {
                        emitter.onComplete();
                    }
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getStudentBookConfigInfo(RequestCallBack.HttpCallBack httpCallBack) {
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getStudentBookConfigInfo(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // Same empty-data rule as the score rule: the tag is emitted, the caller gets
                    // -1, and there is no completion.
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getStudentBookConfigInfo");
                        httpCallBack.failed(new RequestFailBean(-1, "书籍配置数据为空"));
                    } else {
                        httpCallBack.success(data);
                        emitter.onNext("getStudentBookConfigInfo");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //标识接口请求完成
                    emitter.onNext("getStudentBookConfigInfo");

                    httpCallBack.failed(requestFailBean);
                    // Completes on failure only when a student book config is already stored in
                    // preferences.
                    if (PreferenceUtil.existStudentBookConfig()) {
                        emitter.onComplete();
                    }
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Deprecated
    @Override
    public Observable<String> getBookStoreConfig(BaseResHttpCallBack<String> baseResHttpCallBack) {
        // Unlike most requests here, both outcomes emit the tag and complete, so this stage never
        // holds up a subscriber. The caller's callback always runs before the tag.
        return Observable.<String>create(emitter -> {
            String url = NetConst.bookStoreConfig();

            BookStoreReqBean bookStoreReqBean = new BookStoreReqBean();

            //type：老师端 1，非老师端 0
            bookStoreReqBean.setType(UserManager.getInstance().isTeacher() ? 1 : 0);

            // Sends the bean with a GET through BrushXHHttpBaseReq. This callback type receives a
            // status and message on failure rather than a RequestFailBean.
            BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.GET, url, bookStoreReqBean, new BaseResHttpCallBack<String>(true) {
                @Override
                protected void onSuccess(String data) {
                    baseResHttpCallBack.success(data);

                    emitter.onNext("getBookStoreConfig");
                    emitter.onComplete();
                }

                @Override
                protected void onFailed(int status, String msg) {
                    baseResHttpCallBack.failed(status, msg);

                    emitter.onNext("getBookStoreConfig");
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getStudentBookRuleInfo(RequestCallBack.HttpCallBack httpCallBack) {
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getStudentBookRuleInfo(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // Empty rule data: the tag is emitted, the caller is told -1, and the stream
                    // is left open.
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getStudentBookRule");
                        httpCallBack.failed(new RequestFailBean(-1, "书架规则数据为空"));
                    } else {
                        httpCallBack.success(data);

                        emitter.onNext("getStudentBookRule");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //标识接口请求完成
                    emitter.onNext("getStudentBookRule");

                    httpCallBack.failed(requestFailBean);
                    // Completes on failure only if a student book rule is already stored in
                    // preferences.
                    if (PreferenceUtil.existStudentBookRule()) {
                        emitter.onComplete();
                    }
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getUsableTimePeriod(RequestCallBack.HttpCallBack httpCallBack) {
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getUsableTimePeriod(new RequestCallBack.HttpCallBack() {
                // There is no empty check, so any response, even an empty one, reaches
                // httpCallBack.success. Both outcomes emit the tag and complete, so this request
                // never blocks completion.
                @Override
                public void success(String data) {
                    //空白训练可用时段
                    httpCallBack.success(data);

                    emitter.onNext("getUsableTimePeriod");
                    emitter.onComplete();
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //空白训练可用时段
                    httpCallBack.failed(requestFailBean);

                    emitter.onNext("getUsableTimePeriod");
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getConfigInfoIO(RequestCallBack.HttpCallBack httpCallBack) {
        // Uses the same request as getConfigInfo, but the caller's success handler runs inside a
        // Completable on another io thread, and the tag and completion wait for it to finish.
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getConfigInfoV3(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getConfigInfo");

                        httpCallBack.failed(new RequestFailBean(-1, "综合配置信息数据为空"));
                    } else {

                        //在 io 线程处理数据，完成后再通知
                        Completable.fromAction(() -> {

                            // Because of onErrorComplete below, an exception thrown by this
                            // handler is swallowed and the tag and completion still follow, so a
                            // handler failure does not stall the stream.
                            httpCallBack.success(data);
                        }).subscribeOn(Schedulers.io()).onErrorComplete().doOnComplete(() -> {

                            // Runs only after the handler returns, so the subscriber sees the tag
                            // once the data has been handled.
                            emitter.onNext("getConfigInfo");
                            emitter.onComplete();
                        }).subscribe();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //标识接口请求完成
                    emitter.onNext("getConfigInfo");
                    httpCallBack.failed(requestFailBean);
                    // A failure completes only when all three cached items exist: the book rule,
                    // the integrity score rule and the book config. If any one is missing, the
                    // stream stays open after the tag.
                    if (PreferenceUtil.existStudentBookRule() && PreferenceUtil.existIntegrityScoreRule() && PreferenceUtil.existStudentBookConfig()) {
                        emitter.onComplete();
                    }
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getConfigInfo(RequestCallBack.HttpCallBack httpCallBack) {
        // Handles success synchronously inside the request callback, unlike getConfigInfoIO; the
        // empty-data and failure rules are the same.
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getConfigInfoV3(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getConfigInfo");

                        httpCallBack.failed(new RequestFailBean(-1, "综合配置信息数据为空"));
                    } else {

                        httpCallBack.success(data);

                        emitter.onNext("getConfigInfo");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    //标识接口请求完成
                    emitter.onNext("getConfigInfo");
                    httpCallBack.failed(requestFailBean);
                    if (PreferenceUtil.existStudentBookRule() && PreferenceUtil.existIntegrityScoreRule() && PreferenceUtil.existStudentBookConfig()) {
                        emitter.onComplete();
                    }
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> getQuestionType(RequestCallBack.HttpCallBack httpCallBack) {
        return Observable.<String>create(emitter -> {
            ConfigManagerRequest.getQuestionType(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // Empty data emits the tag and reports -1 but does not complete, whereas a
                    // failed request always completes below.
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getQuestionType");
                        httpCallBack.failed(new RequestFailBean(-1, "学生所属老师列表数据为空"));
                    } else {
                        httpCallBack.success(data);
                        emitter.onNext("getQuestionType");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    emitter.onNext("getQuestionType");
                    httpCallBack.failed(requestFailBean);

                    // Completes whether or not question types are stored locally, so a failed
                    // request here does not block the subscriber.
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void saveQuestionTypeList(List<QuestionUserTypeBean> questionUserTypeBeans) {
        // Replaces the whole table: old rows are removed first, then the new list is inserted in
        // one transaction. The table ends up holding exactly this list, so an empty list leaves it
        // empty.
        DBUtil.getQuestionUserTypeTable().deleteAll();
        DBUtil.getQuestionUserTypeTable().insertInTx(questionUserTypeBeans);
    }

    @Override
    public boolean existUserInfFromDb() {
        // True as soon as one user row is stored.
        return DBUtil.getUserInfoTable().queryBuilder().count() > 0;
    }

    @Override
    public boolean isExistQuestionTypeList() {
        return DBUtil.getQuestionUserTypeTable().queryBuilder().count() > 0;
    }

    @Override
    public Observable<String> getBlankSubject(RequestCallBack.HttpCallBack httpCallBack) {
        // Same tag-then-complete pattern, with an empty-data branch that differs from the other
        // requests.
        return Observable.<String>create(emitter -> {

            DepthStudyManagerRequest.getSubjectConfig(new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // Empty subject data emits the tag but calls neither callback and does not
                    // complete, so the caller's handlers are skipped entirely.
                    if (TextUtils.isEmpty(data)) {
                        emitter.onNext("getBlankSubject");
                    } else {
                        httpCallBack.success(data);
                        emitter.onNext("getBlankSubject");
                        emitter.onComplete();
                    }
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    emitter.onNext("getBlankSubject");
                    httpCallBack.failed(requestFailBean);

                    // A failure always completes, with or without cached subjects.
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public boolean isExistOtherQuestionTypeList(String paramType) {
        // Counts rows whose ParamType differs from paramType. For example, with paramType "grade"
        // and a table holding grade and subject rows, the subject rows make this true, while a
        // table holding only grade rows gives false.
        return DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.notEq(paramType)).count() > 0;
    }

    @Override
    public Observable<String> exeGetKnowledgeTreeConfig(RequestCallBack.HttpCallBack httpCallBack) {
        return Observable.<String>create(emitter -> {
            GetKnowledgeTreeConfigReqBean data = new GetKnowledgeTreeConfigReqBean();
            // The school id is sent as its decimal string form.
            data.setSchoolId(String.valueOf(UserManager.getInstance().getSchoolId()));
            DepthStudyManagerRequest.getKnowledgeTreeConfig(data, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String data) {
                    // There is no empty check, and both outcomes emit a tag and complete. The tag
                    // is the same string that getBlankSubject emits, so a subscriber cannot tell
                    // these two stages apart by tag.
                    httpCallBack.success(data);
                    emitter.onNext("getBlankSubject");
                    emitter.onComplete();
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    emitter.onNext("getBlankSubject");
                    httpCallBack.failed(requestFailBean);
                    emitter.onComplete();
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public DepthStudyConfigResponseBean getDepthStudyConfigResponseBeanForTest() {
        // Builds the config from locally stored question types, without a network call.
        DepthStudyConfigResponseBean bean = new DepthStudyConfigResponseBean();
        List<Integer> grades = new ArrayList<>();
        // The ids of rows typed grade, subject and textBookVersion become the three lists, in the
        // order the query returns them.
        List<QuestionUserTypeBean> gradeTypes = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("grade")).list();
        for (int i = 0; i < gradeTypes.size(); i++) {
            grades.add(gradeTypes.get(i).getId());
        }
        bean.setGrade(grades);
        List<Integer> subjectIds = new ArrayList<>();
        List<QuestionUserTypeBean> subjectTypes = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject")).list();
        for (int i = 0; i < subjectTypes.size(); i++) {
            subjectIds.add(subjectTypes.get(i).getId());
        }
        bean.setSubjectId(subjectIds);
        List<Integer> bookVersions = new ArrayList<>();
        List<QuestionUserTypeBean> bookVersionTypes = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("textBookVersion")).list();
        for (int i = 0; i < bookVersionTypes.size(); i++) {
            bookVersions.add(bookVersionTypes.get(i).getId());
        }
        bean.setBookVersion(bookVersions);

        List<DepthStudyConfigResponseBean.GroupTextBookResult> groupTextBookResults = new ArrayList<>();
        // Builds a Cartesian product with grade outermost and book version innermost. For example,
        // 2 grades, 3 subjects and 2 versions give 2 × 3 × 2 = 12 results, starting (g1,s1,v1),
        // (g1,s1,v2), (g1,s2,v1). If any of the three lists is empty, the result list is empty.
        for (int i = 0; i < grades.size(); i++) {
            for (int j = 0; j < subjectIds.size(); j++) {
                for (int k = 0; k < bookVersions.size(); k++) {
                    DepthStudyConfigResponseBean.GroupTextBookResult groupTextBookResult = new DepthStudyConfigResponseBean.GroupTextBookResult();
                    groupTextBookResult.setGradeId(grades.get(i));
                    groupTextBookResult.setSubjectId(subjectIds.get(j));
                    groupTextBookResult.setTextBookVersion(bookVersions.get(k));
                    groupTextBookResults.add(groupTextBookResult);
                }
            }
        }

        bean.setResult(groupTextBookResults);

        return bean;
    }

    @Override
    public void getWish(RequestCallBack.HttpCallBack callBack) {
        // Not wrapped in an Observable: the request goes out with the current user's id and type,
        // and its outcome goes straight to callBack with no tag or completion.
        String url = NetConst.wish();

        WishReqBean wishReqBean = new WishReqBean();

        // The long user id is narrowed to int by this cast before being sent.
        wishReqBean.setUserId((int) UserManager.getInstance().getLongUserId());
        wishReqBean.setUserType(UserManager.getInstance().getUserType());

        HttpBaseReq.requestGet("SA101010", url, wishReqBean, callBack);
    }


}
