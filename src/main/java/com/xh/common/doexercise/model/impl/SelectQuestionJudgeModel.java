/*
 * Implements the question-selection model behind a judge presenter: it picks which remote
 * selection request to send, and it caches the returned question list. It also reads counts back
 * from that cache and from local game records. Network results arrive through HttpCallBack. The
 * knowledge-point route wraps the caller's callback so that full question data is merged in and
 * the response is re-serialized before the caller sees it. The parse-and-save method and
 * getSelectQuestionNumFromSP must receive the same homeworkSource and homeworkType, because each
 * branch writes and reads a different JSON shape.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.beans.PickDepthStudyQuestionWrapBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.SelectQuestionBean;
import com.xh.common.doexercise.beans.SelectQuestionWrapBean;
import com.xh.common.doexercise.model.ISelectQuestionJudgeModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack.HttpCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionDbHelper;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.questionmanager.QuestionManager.QuestionCallBack;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method that opens a trace with AppMethodBeat.i closes it with AppMethodBeat.o under the
 * same id on every return path, so any new early return needs its own closing call.
 */
public class SelectQuestionJudgeModel implements ISelectQuestionJudgeModel {
    @Override
    public int getPhysicalPower() {
        AppMethodBeat.i(148536);
        // Reads only the first user-info row; when the table has no row the power value falls back
        // to 0.
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            AppMethodBeat.o(148536);
            return 0;
        }

        int hp = userInfoBean.getHp();
        AppMethodBeat.o(148536);
        return hp;
    }

    @Override
    public void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean,
                                         HttpCallBack httpCallBack) {
        AppMethodBeat.i(148537);
        String bookId = bean.getBookId();
        String homeWorkId = bean.getHomeWorkId();
        int version = bean.getHomeworkType();
        // The book type is looked up before branching because the version-5 path and the default
        // path both depend on it.
        int bookType = BookProxyManager.getInstance().getBookType(bookId);
        // 启动选题
        if (version != 2 && version != 6) {
            if (version != 5) {
                if (version == 7) {
                    GameManagerRequest.selectCorrectionQuestion(bookId, homeWorkId, httpCallBack);
                } else {
                    selectQuestionsByBookType(bookType, bookId, homeWorkId, httpCallBack);
                }
            } else if (bookType == 7) {
                GameManagerRequest.newSelectQuestion(bookId, homeWorkId, getHttpCallBackForKnowledge(httpCallBack));
            } else {
                GameManagerRequest.selectWrongQuestion(bookId, homeWorkId, httpCallBack);
            }
        } else {
            // 选题
            if (bean.getHomeworkSonType() == 1) {
                GameManagerRequest.requestWrongRepository(homeWorkId, httpCallBack);
            } else {
                GameManagerRequest.pickQuestionTest(bookId, homeWorkId, httpCallBack);
            }
        }

        AppMethodBeat.o(148537);
    }

    /**
     * Book type 3 requests science-serial questions, type 7 goes through the knowledge-point
     * wrapper, and any other type uses the plain selection request.
     */
    private void selectQuestionsByBookType(int bookType, String bookId, String homeWorkId, HttpCallBack httpCallBack) {
        AppMethodBeat.i(148538);
        if (bookType != 3) {
            if (bookType == 7) {
                GameManagerRequest.newSelectQuestion(bookId, homeWorkId, getHttpCallBackForKnowledge(httpCallBack));
            } else {
                GameManagerRequest.selectQuestion(bookId, homeWorkId, httpCallBack);
            }
        } else {
            GameManagerRequest.selectScienceSerialQuestion(bookId, homeWorkId, httpCallBack);
        }

        AppMethodBeat.o(148538);
    }

    /**
     * 知识点新服务.需要做题目缓存
     */
    private HttpCallBack getHttpCallBackForKnowledge(HttpCallBack httpCallBack) {
        AppMethodBeat.i(148539);

        // The wrapper replaces the caller's callback, so the caller receives either the original
        // body unchanged or a rewritten body, but never both.
        HttpCallBack httpCallBackKnowledge = new HttpCallBack() {
            @Override
            public void success(String s) {
                AppMethodBeat.i(141196);
                Gson mGson = new Gson();
                List<String> questionIds = new ArrayList<>();
                SelectQuestionWrapBean tmpWrapBean = null;

                List<SelectQuestionBean> selectQuestionBeans = null;
                try {
                    tmpWrapBean = mGson.fromJson(s, SelectQuestionWrapBean.class);
                    // Any parse failure, including a null body or an empty outer list, is caught
                    // here and leaves the bean or the list null, which the next check treats as
                    // nothing to enrich.
                    selectQuestionBeans = tmpWrapBean.getResponseBody().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If nothing usable was parsed, the raw server string is passed through untouched,
                // so the caller's own parser still sees the server's code and message.
                if (tmpWrapBean == null || Utils.isListEmpty(selectQuestionBeans)) {
                    httpCallBack.success(s);
                    AppMethodBeat.o(141196);
                    return;
                }

                for (SelectQuestionBean questionBean : selectQuestionBeans) {
                    // Blank question ids are skipped so they are not sent to the merge lookup;
                    // their beans simply stay unenriched later.
                    if (!TextUtils.isEmpty(questionBean.getQuestionId())) {
                        questionIds.add(questionBean.getQuestionId());
                    }
                }

                // 拉取完题目后再回调
                buildFinalData(tmpWrapBean, questionIds, selectQuestionBeans, httpCallBack);
                AppMethodBeat.o(141196);
            }

            @Override
            public void failed(RequestFailBean bean) {
                AppMethodBeat.i(141197);
                if (httpCallBack != null) {
                    httpCallBack.failed(bean);
                }
                AppMethodBeat.o(141197);
            }
        };
        AppMethodBeat.o(148539);
        return httpCallBackKnowledge;
    }

    /**
     * 构建知识点题目信息
     */
    private void buildFinalData(SelectQuestionWrapBean tmpWrapBean, List<String> questionIds,
                                List<SelectQuestionBean> selectQuestionBeans,
                                HttpCallBack httpCallBack) {
        AppMethodBeat.i(148540);
        // All three merge outcomes end in exactly one call on the caller's callback. An exception
        // string is wrapped as a failure with code -1.
        QuestionManager.getInstance().getMergeQuestion(questionIds, new QuestionCallBack() {
            @Override
            public void exception(String exception) {
                AppMethodBeat.i(110564);
                httpCallBack.failed(new RequestFailBean(-1, exception));
                AppMethodBeat.o(110564);
            }

            @Override
            public void failed(DataSource source, RequestFailBean requestFailBean) {
                AppMethodBeat.i(110566);
                httpCallBack.failed(requestFailBean);
                AppMethodBeat.o(110566);
            }

            @Override
            public void success(DataSource source) {
                AppMethodBeat.i(110572);
                List<JudgeQuestion> judgeQuestions = source.getDataList();
                // 题目ID => 题目
                Map<String, JudgeQuestion> questionMap = new HashMap<>();
                for (JudgeQuestion judgeQuestion : judgeQuestions) {

                    if (judgeQuestion == null) {
                        continue;
                    }
                    questionMap.put(judgeQuestion.getQuestionId(), judgeQuestion);
                }

                // 处理外层数据
                for (SelectQuestionBean questionBean : selectQuestionBeans) {
                    JudgeQuestion question = questionMap.get(questionBean.getQuestionId());
                    if (question == null) {
                        continue;
                    }

                    questionBean.setQuestionResult(question);
                }

                // The rebuilt body holds a single group, the sorted first group, so any further
                // groups in the original response are not carried into the re-serialized string.
                List<List<SelectQuestionBean>> responseBody = new ArrayList<>();
                responseBody.add(QuestionDbHelper.sortKnowledgeQuestionList(selectQuestionBeans));
                tmpWrapBean.setResponseBody(responseBody);
                // The wrapper is serialized back to JSON so the caller keeps its string-based
                // contract and parses enriched data the same way as a plain response.
                String finalString = new Gson().toJson(tmpWrapBean);
                httpCallBack.success(finalString);
                AppMethodBeat.o(110572);
            }
        });
        AppMethodBeat.o(148540);
    }

    @Override
    public StudentGameBean queryUnFinishGame(String bookId, String homeWorkId) {
        AppMethodBeat.i(148541);
        StudentGameBean studentGameBean;
        // An empty homework id is matched against a NULL column rather than an empty string. In
        // both branches only rows with status 1 qualify, and at most one row or null is returned.
        if (TextUtils.isEmpty(homeWorkId)) {
            studentGameBean = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                            StudentGameBeanDao.Properties.HomeWorkId.isNull(),
                            StudentGameBeanDao.Properties.Status.eq(1)).limit(1).unique();
        } else {
            studentGameBean = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                            StudentGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                            StudentGameBeanDao.Properties.Status.eq(1))
                    .limit(1)
                    .unique();
        }
        AppMethodBeat.o(148541);
        return studentGameBean;
    }

    @Override
    public StudentGameBean queryUnFinishGame(String bookId, int gameType, String homeworkId) {
        // This overload does no lookup and always returns null.
        return null;
    }

    @Override
    public long getHomeWorkNumById(String bookId, String homeworkId) {
        AppMethodBeat.i(148542);
        // Counts the rows for this book and homework whose status is 1, 2, 3 or 4; rows with any
        // other status are not counted.
        long count = DBUtil.getStudentGameTable().queryBuilder()
                .where(StudentGameBeanDao.Properties.HomeWorkId.eq(homeworkId),
                        StudentGameBeanDao.Properties.BookId.eq(bookId),
                        StudentGameBeanDao.Properties.Status.in(1, 2, 3, 4))
                .buildCount()
                .count();
        AppMethodBeat.o(148542);
        return count;
    }

    @Override
    public BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content, String bookId,
                                                                 String homeworkId,
                                                                 int homeworkType,
                                                                 int homeworkSource) {
        AppMethodBeat.i(148543);
        Gson gson = new Gson();
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        String json;
        int code;

        // 2为专题练习
        if ("2".equals(String.valueOf(homeworkSource))) {
            PickDepthStudyQuestionWrapBean wrapBean;

            try {
                wrapBean = gson.fromJson(content, PickDepthStudyQuestionWrapBean.class);
                // The message is read inside the try, so a null result from Gson, such as for
                // empty content, is caught as an exception and reported as a -1 parse error.
                baseCodeBean.setMessage(wrapBean.getMessage());
            } catch (Exception e) {
                baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给书山老师");
                baseCodeBean.setCode(-1);
                AppMethodBeat.o(148543);
                return baseCodeBean;
            }

            // In this branch the whole wrapper is re-serialized and stored, and
            // getSelectQuestionNumFromSP later reads it back as the same wrapper type.
            json = gson.toJson(wrapBean);
            code = wrapBean.getCode();
        } else if (homeworkType == 2 || homeworkType == 6) {
            // 消灭错题; 数学版
            PickQuestionWrapBean wrapBean;

            try {
                wrapBean = gson.fromJson(content, PickQuestionWrapBean.class);
                baseCodeBean.setMessage(wrapBean.getMessage());
            } catch (Exception e) {
                baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给书山老师");
                baseCodeBean.setCode(-1);
                AppMethodBeat.o(148543);
                return baseCodeBean;
            }

            // As in the first branch, the full wrapper is stored here; the count reader later
            // takes the size of its response body list.
            json = gson.toJson(wrapBean);
            code = wrapBean.getCode();
        } else {
            SelectQuestionWrapBean selectQuestionWrapBean;

            try {
                selectQuestionWrapBean = gson.fromJson(content, SelectQuestionWrapBean.class);
                baseCodeBean.setMessage(selectQuestionWrapBean.getMessage());
            } catch (Exception e) {
                baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给书山老师");
                baseCodeBean.setCode(-1);
                AppMethodBeat.o(148543);
                return baseCodeBean;
            }

            //海选题目的使用
            json = gson.toJson(selectQuestionWrapBean.getResponseBody());
            code = selectQuestionWrapBean.getCode();
        }

        baseCodeBean.setCode(code);

        // The cache is written only on code 0. Any other server code is returned with its message
        // and leaves the stored data as it was.
        if (code == 0) {
            saveSelectQuestionBean2SP(json, bookId, homeworkId);
        }
        AppMethodBeat.o(148543);
        return baseCodeBean;
    }


    /**
     * Parses a selection response, caches its body under the book with no homework id when the
     * code is 0, and collects the ids of the first group. A parse failure returns code -1 with an
     * empty id list.
     */
    private BaseCodeBean getResponseBodySeaElectionMatchWithScience(String content, String bookId, String homeworkId) {
        AppMethodBeat.i(148544);
        List<String> questionIds = new ArrayList<>();
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        baseCodeBean.questionIds = questionIds;
        Gson gson = new Gson();
        SelectQuestionWrapBean selectQuestionWrapBean;

        try {
            selectQuestionWrapBean = gson.fromJson(content, SelectQuestionWrapBean.class);
            baseCodeBean.setMessage(selectQuestionWrapBean.getMessage());
        } catch (Exception e) {
            baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给书山老师");
            baseCodeBean.setCode(-1);
            AppMethodBeat.o(148544);
            return baseCodeBean;
        }

        //海选题目的使用
        String json = gson.toJson(selectQuestionWrapBean.getResponseBody());
        int code = selectQuestionWrapBean.getCode();
        baseCodeBean.setCode(code);
        if (code == 0) {
            saveSelectQuestionBean2SP(json, bookId, null);
        }

        // Ids are collected even when the code is not 0, so a caller that uses only the returned
        // list still gets whatever ids the body holds.
        List<List<SelectQuestionBean>> responseBody = selectQuestionWrapBean.getResponseBody();
        List<SelectQuestionBean> questionBeanList = Utils.isListEmpty(responseBody) ? null : responseBody.get(0);

        if (!Utils.isListEmpty(questionBeanList)) {
            for (SelectQuestionBean questionBean : questionBeanList) {
                // Unlike the knowledge path, ids are added without a blank check, so null or empty
                // ids pass through to the list.
                questionIds.add(questionBean.getQuestionId());
            }
        }

        baseCodeBean.questionIds = questionIds;

        AppMethodBeat.o(148544);
        return baseCodeBean;

    }

    /**
     * Returns only the id list from the parse-and-cache step; the code and message are dropped, so
     * a parse failure looks the same as an empty result.
     */
    public List<String> saveSeaElectionMatchQuestions(String content, int contentType, String bookId) {
        AppMethodBeat.i(148545);
        BaseCodeBean baseCodeBean = getResponseBodySeaElectionMatchWithScience(content, bookId, null);
        List<String> list = baseCodeBean.questionIds;
        AppMethodBeat.o(148545);
        return list;
    }

    /**
     * Replaces a question's stored tags: each bean is stamped with the question id, old rows for
     * that id are deleted, and the new beans are inserted in one transaction.
     */
    private void saveTags(String questionId, List<StudentTagBean> tagBeans) {
        AppMethodBeat.i(148546);
        // An empty tag list returns before the delete, so the tags already stored for that
        // question are kept rather than cleared.
        if (Utils.isListEmpty(tagBeans)) {
            AppMethodBeat.o(148546);
            return;
        }

        for (int i = 0; i < tagBeans.size(); i++) {
            tagBeans.get(i).setQuestionId(questionId);
        }

        DBUtil.getStudentTagBeanTable().queryBuilder()
                .where(StudentTagBeanDao.Properties.QuestionId.eq(questionId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();

        DBUtil.getStudentTagBeanTable().insertInTx(tagBeans);
        AppMethodBeat.o(148546);
    }

    @Override
    public boolean judgeExistLocalUnUploadNum() {
        AppMethodBeat.i(148547);
        // For non-student users this always reports false without checking for un-uploaded games.
        if (!XHApplication.isStudent()) {
            AppMethodBeat.o(148547);
            return false;
        }
        boolean isExists = TopicUtil.ifExistsUnUploadGames();
        AppMethodBeat.o(148547);
        return isExists;
    }

    @Override
    public void saveSelectQuestionBean2SP(String json, String bookId, String homeWorkId) {
        AppMethodBeat.i(148548);
        // The JSON is stored through PaperDBManager, keyed by book id and homework id; the parse
        // step passes a null homework id for the science flow.
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, json);
        AppMethodBeat.o(148548);
    }

    @Override
    public int getSelectQuestionNumFromSP(String bookId, String homeworkId, int homeworkType, int homeworkSource) {
        AppMethodBeat.i(148549);
        String selectQuestionBeanJson = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        // No stored data for this book and homework key yields a count of 0.
        if (TextUtils.isEmpty(selectQuestionBeanJson)) {
            AppMethodBeat.o(148549);
            return 0;
        }
        Gson gson = new Gson();
        if ("2".equals(String.valueOf(homeworkSource))) {
            //专题练习
            PickDepthStudyQuestionWrapBean wrapBean;
            try {
                wrapBean = gson.fromJson(selectQuestionBeanJson, PickDepthStudyQuestionWrapBean.class);
            } catch (Exception e) {
                AppMethodBeat.o(148549);
                return 0;
            }

            // Counts the question ids held inside the stored depth-study response body; a missing
            // body or an empty id list gives 0.
            if (wrapBean != null && wrapBean.getResponseBody() != null
                    && !Utils.isListEmpty(wrapBean.getResponseBody().getQuestionIds())) {
                int num = wrapBean.getResponseBody().getQuestionIds().size();
                AppMethodBeat.o(148549);
                return num;
            }

            AppMethodBeat.o(148549);
            return 0;
        } else if (homeworkType == 2 || homeworkType == 6) {
            //消灭错题  数学版
            PickQuestionWrapBean pickQuestionWrapBean;
            try {
                pickQuestionWrapBean = gson.fromJson(selectQuestionBeanJson, PickQuestionWrapBean.class);
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(148549);
                return 0;
            }

            // Counts the entries of the stored pick wrapper's response body list.
            if (pickQuestionWrapBean != null && !Utils.isListEmpty(pickQuestionWrapBean.getResponseBody())) {
                int num = pickQuestionWrapBean.getResponseBody().size();
                AppMethodBeat.o(148549);
                return num;
            }

            AppMethodBeat.o(148549);
            return 0;
        } else {
            List<List<SelectQuestionBean>> list;
            try {
                list = gson.fromJson(selectQuestionBeanJson, new TypeToken<List<List<SelectQuestionBean>>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(148549);
                return 0;
            }

            if (Utils.isListEmpty(list)) {
                AppMethodBeat.o(148549);
                return 0;
            }

            // Only the first group is counted. For example, stored [[a,b,c],[d]] gives 3.
            int num = list.get(0).size();
            AppMethodBeat.o(148549);
            return num;
        }
    }


    @Override
    public int getAvailableNum() {
        // A fixed value of 1, with no lookup.
        return 1;
    }


    @Override
    public void getSelectQuestionForStrengthenFromNet(int bookId, List<String> nodeIds, int gradeId, int sourceType,
                                                      HttpCallBack httpCallBack) {
        AppMethodBeat.i(148550);
        // With no node ids the request covers the whole book and the source type is written to the
        // local log; otherwise the request is limited to the given nodes, whose argument order
        // puts grade first.
        if (Utils.isListEmpty(nodeIds)) {
            LocalLogManager.getInstance().write("bookVersion", "SelectQuestionJudgeModel->bookVersion:" + sourceType);
            GameManagerRequest.selectQuestionForStrengthen(bookId, gradeId, sourceType, httpCallBack);
        } else {
            GameManagerRequest.selectQuestionForStrengthenWithNodes(gradeId, sourceType, bookId, nodeIds, httpCallBack);
        }
        AppMethodBeat.o(148550);
    }

    @Override
    public boolean judgeUseCacheTopic(String bookId, String homeworkId, int homeworkType) {
        // Always answers false, whatever the book, homework or type.
        return false;
    }
}
