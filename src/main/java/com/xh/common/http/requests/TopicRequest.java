/*
 * Sends question-related requests: error and objection reports, appeals, wrong and collected
 * question pages, question replacement in games, and micro-lecture checks. It also offers a batch
 * fetch that goes through QuestionManager instead of HttpBaseReq. Most methods read the user id
 * from UserManager, send nothing and never call back when there is no user, and pass a relative
 * path with "SA101010" to HttpBaseReq. doComplain, doComplain2 and getTopics skip that user check.
 * getTopics turns the QuestionManager result into a JSON string, so every method reports through
 * the same HttpCallBack type.
 */
package com.xh.common.http.requests;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.XHApplication;
import com.xh.common.doexercise.beans.GameQuestionCorrectBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.AppealReqBean;
import com.xh.common.http.requestBean.AppealReqBean2;
import com.xh.common.http.requestBean.GetTopicForWrongReqBean;
import com.xh.common.http.requestBean.MicroLecrureStatusReqBean;
import com.xh.common.http.requestBean.OriginQuestionReqBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.http.requestBean.SendWrongReqBean;
import com.xh.common.http.requestBean.StrengthGameBean;
import com.xh.common.http.requestBean.StudentJudgeReportReqBean;
import com.xh.common.http.requestBean.WrongTopicReplaceReqBean;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NumberUtil;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 题目的接口请求
 */

public class TopicRequest {
    /**
     * 发送错题
     * @param errorReasonType
     * @param questionId        //题目的ID号
     * @param callback
     */
    public static void sendWrongData(String descirption,String errorReasonType, String questionId, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108340);
        if (UserManager.getInstance().isNotEmpty()) {
            SendWrongReqBean bean = new SendWrongReqBean();
            bean.setErrorReasonType(errorReasonType);
            bean.setErrorDescription(descirption);
            // The package name comes from the running application here, while the wrong and
            // collected question queries send a fixed package name.
            bean.setPackageName(XHApplication.getXHApplication().getPackageName());
            bean.setQuestionId(questionId);
            // Uses the numeric form of the id in the bean; the other methods put the string id
            // into their paths.
            bean.setUserId(UserManager.getInstance().getLongUserId());

            // The path is fixed and has no user segment, so the user is identified only by the
            // bean's userId.
            HttpBaseReq.requestPost("SA101010","/api/v1/errorManages", bean, callback);
        }
        AppMethodBeat.o(108340);
    }

    /**
     * 发出申诉：AddQuestionAppeal
     * @param userId  //学生ID
     * @param questionId  //题目ID
     * @param reportType  申诉理由
     * @param reasonDesc  申诉描述
     * @param callback
     */
    public static void doComplain(String gameId, int userId, String questionId, String reportType, String reasonDesc, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108341);
        // There is no isNotEmpty() check here: the appeal is sent even without a signed-in user,
        // using the supplied userId.
        AppealReqBean appealReqBean = new AppealReqBean();
        appealReqBean.setStudentId(userId);
        appealReqBean.setQuestionId(questionId);
        appealReqBean.setReportType(reportType);
        appealReqBean.setDescription(reasonDesc);
        appealReqBean.setGameId(gameId);
        // Example: userId 42 gives "/api/v1/question/v1/question/student/42/appeal". The empty
        // string argument only keeps the path relative.
        String path = String.format(Locale.getDefault(), "%s/api/v1/question/v1/question/student/%s/appeal", "", userId);
        HttpBaseReq.requestPost("SA101010",path, appealReqBean, callback);
        AppMethodBeat.o(108341);
    }

    /**
     * AddQuestionAppealByGameJudge
     * @param userId
     * @param gameJudgeId
     * @param questionId
     * @param reportType
     * @param reasonDesc
     * @param callback
     */
    public static void doComplain2(int userId, String gameJudgeId, String questionId, String reportType, String reasonDesc, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108342);
        // Differs from doComplain in two ways: it carries gameJudgeId instead of gameId, and it
        // posts to the shorter "/api/v1/student/{userId}/appeal" path.
        AppealReqBean2 appealReqBean = new AppealReqBean2();
        appealReqBean.setStudentId(userId);
        appealReqBean.setQuestionId(questionId);
        appealReqBean.setReportType(reportType);
        appealReqBean.setDescription(reasonDesc);
        appealReqBean.setGameJudgeId(gameJudgeId);
        String path = String.format(Locale.getDefault(), "/api/v1/student/%s/appeal", userId);
        HttpBaseReq.requestPost("SA101010", path, appealReqBean, callback);
        AppMethodBeat.o(108342);
    }

    /**
     * 提交异议结果api
     * @param bean
     * @param callBack
     */
    public static void postObjectionTopic(SendObjectionReqBean bean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(108343);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Gives a relative path such as
            // "/api/v1/question/question/student/42/addQuestionObjection", and the caller's bean
            // is posted as the body unchanged.
            String path = String.format(Locale.getDefault(), "%s/api/v1/question/question/student/%s/addQuestionObjection", "", userId);
            HttpBaseReq.requestPost("SA101010", path, bean, callBack);
        }
        AppMethodBeat.o(108343);
    }

    /**
     * 错题反馈提交
     * @param bean
     * @param callBack
     */
    public static void reportErrorForAll(SendWrongReqBean bean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(108345);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Reuses the bean type built in sendWrongData, but here the caller fills it and it is
            // posted under the bookCity path with the user id.
            String path = String.format(Locale.getDefault(), "/api/v1/bookCity/%s/question/tag/errorReport", userId);
            HttpBaseReq.requestPost("SA101010", path, bean, callBack);
        }
        AppMethodBeat.o(108345);
    }

    /**
     * 获取错题
     * @param bookId
     * @param page
     * @param callback
     */
    public static void getTopicForWrong(String bookId, int page, int size, RequestCallBack.HttpCallBack callback, boolean isShield){
        AppMethodBeat.i(108347);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The string id is also converted to int for the bean's studentId, while the path
            // keeps the string form.
            int sid = NumberUtil.toInt(userId);
            GetTopicForWrongReqBean bean = new GetTopicForWrongReqBean();
            bean.setStudentId(sid);
            // The fixed package name, collectType 0 and result 2 are what separate this request
            // from getTopicForCollect, which sends collectType 1 and result 0 to the same path.
            bean.setPackageName("com.xh.abrutch");
            bean.setCollectType(0);
            bean.setSourceBookId(bookId);
            bean.setResult(2);
            // The page sent is one higher than the caller's: page 0 goes out as 1, and page 2 as
            // 3.
            bean.setPage(page+1);
            bean.setSize(size);
            bean.setShield(isShield);
            // Writes the book id to the local log before each request.
            LocalLogManager.getInstance().write("getTopicForWrong", "bookId:"+bookId);
            // userId fills both the user and student segments, e.g.
            // "/api/v1/question/question/user/42/student/42/book/7/wrongQuestion".
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/user/%s/student/%s/book/%s/wrongQuestion", userId, userId, bookId);
            HttpBaseReq.requestGet("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108347);
    }


    /**
     * Same request as getTopicForWrong. Only collectType 1, result 0 and the log tag differ, and
     * page is sent as page+1 in the same way.
     */
    public static void getTopicForCollect(String bookId,int page,int size,RequestCallBack.HttpCallBack callback,boolean shild){
        AppMethodBeat.i(108348);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            int sid = NumberUtil.toInt(userId);
            GetTopicForWrongReqBean bean = new GetTopicForWrongReqBean();
            bean.setStudentId(sid);
            bean.setPackageName("com.xh.abrutch");
            bean.setCollectType(1);
            bean.setSourceBookId(bookId);
            bean.setResult(0);
            bean.setPage(page+1);
            bean.setSize(size);
            bean.setShield(shild);
            LocalLogManager.getInstance().write("getTopicForCollect", "bookId:"+bookId);
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/user/%s/student/%s/book/%s/wrongQuestion", userId, userId, bookId);
            HttpBaseReq.requestGet("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108348);
    }

    /**批量获取题目，结果以JSON返回
     *
     * @param idList
     * @param callback
     */
    public static void getTopics(List<String> idList, final RequestCallBack.HttpCallBack callback) {
        AppMethodBeat.i(108349);
        // There is no user check here. The ids go to QuestionManager, which answers through the
        // anonymous callback below.
        QuestionManager.getInstance().getMergeQuestion(idList, new QuestionManager.QuestionCallBack() {
            @Override
            public void success(DataSource dataSource) {
                AppMethodBeat.i(125264);
                // The raw list is serialized with a new Gson, so the caller receives a JSON array
                // string, e.g. two questions become "[{...},{...}]".
                List dataList = dataSource.getDataList();
                Gson gson = new Gson();
                String data = gson.toJson(dataList);
                // Every branch checks callback for null, so a null callback still starts the fetch
                // but reports nothing.
                if (callback != null) {
                    callback.success(data);
                }
                AppMethodBeat.o(125264);
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
                AppMethodBeat.i(125261);
                if (callback != null) {
                    callback.failed(requestFailBean);
                }
                AppMethodBeat.o(125261);
            }

            @Override
            public void exception(String message) {
                AppMethodBeat.i(125259);
                if (callback != null) {
                    // An exception is passed on as a success with an empty string and its message
                    // is dropped, so success handlers must accept "" as well as a JSON array.
                    callback.success("");
                }
                AppMethodBeat.o(125259);
            }
        });
        AppMethodBeat.o(108349);
    }

    /**
     * 根据对战结果获取题目列表
     */
    public static void getTopicsByStrengthenGame(String gameId, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108350);
        if (UserManager.getInstance().isNotEmpty()) {
            StrengthGameBean bean = new StrengthGameBean();
            // The game id travels in the bean while the path carries only the user id, and true is
            // passed as the extra requestGet argument.
            bean.setGameId(gameId);
            String userId = UserManager.getInstance().getUserId();
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/users/%s", userId);
            HttpBaseReq.requestGet("SA101010", path, bean, callback, true);
        }
        AppMethodBeat.o(108350);
    }


    /**
     * 纠错日志的提交
     * @param reqBean
     * @param callBack
     */
    public static void uploadQuestionError(QuestionErrorReqBean reqBean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(108352);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Posts the error log under the user path, e.g.
            // "/api/v1/question/question/user/42/addErrorLog".
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/user/%s/addErrorLog", userId);
            HttpBaseReq.requestPost("SA101010", path, reqBean, callBack);
        }
        AppMethodBeat.o(108352);
    }

    /**
     * 提交意见上报
     * @param bean
     * @param callback
     */
    public static void doReport(StudentJudgeReportReqBean bean, RequestCallBack.HttpCallBack callback) {
        AppMethodBeat.i(108354);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Posts to the question service's .../student/{id}/judge path, not to the judges paths
            // used for diagnosis.
            String path = String.format(Locale.getDefault(), "/api/v1/question/v1/question/student/%s/judge", userId);
            HttpBaseReq.requestPost("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108354);
    }

    /**
     * 玩家对题目纠错上传
     * @param bean
     * @param callback
     */
    public static void uploadCorrectGameQuestion(GameQuestionCorrectBean bean, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108357);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The user id fills the games segment, e.g.
            // "/api/v1/games/42/user/game/question/correct".
            String path = String.format(Locale.getDefault(), "/api/v1/games/%s/user/game/question/correct", userId);
            HttpBaseReq.requestPost("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108357);
    }


    /**
     * PK对战中请求换题接口
     * @param bean
     * @param callback
     */
    public static void replaceQuestion(GameQuestionCorrectBean bean, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108359);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Takes the same GameQuestionCorrectBean as uploadCorrectGameQuestion; only the path
            // differs, ending in student/game/question/replace.
            String path = String.format(Locale.getDefault(), "/api/v1/games/%s/student/game/question/replace", userId);
            HttpBaseReq.requestPost("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108359);
    }

    /**
     * 请求源题目接口
     * @param bean
     * @param callback
     */
    public static void getOriginQuestion(OriginQuestionReqBean bean, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108360);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Reads with GET from the path that replaceWrongTopicQuestion posts to, with "/info"
            // appended, though under user rather than student.
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/user/%s/wrongQuestion/replace/info", userId);
            HttpBaseReq.requestGet("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108360);
    }

    /**
     * 提交对应的错题记录，然后拿到新的题目
     * @param bean
     * @param callback
     */
    public static void replaceWrongTopicQuestion(WrongTopicReplaceReqBean bean, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108361);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/student/%s/wrongQuestion/replace", userId);
            // Posts the caller's bean to the .../student/{id}/wrongQuestion/replace path, e.g.
            // "/api/v1/question/question/student/42/wrongQuestion/replace".
            HttpBaseReq.requestPost("SA101010", path, bean, callback);
        }
        AppMethodBeat.o(108361);
    }

    /**
     * 获取题目是否有微讲解状态
     * @param uuits      //题目ID集合的
     * @param callback
     */
    public static void getQuestionsMicLectureStatus(Set<String> uuits, RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(108362);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The user type travels in the body with the id set and the user id. The set is passed
            // as given, so an empty set is still sent.
            int userType = UserManager.getInstance().getUserType();
            MicroLecrureStatusReqBean reqBean = new MicroLecrureStatusReqBean(uuits, userType, userId);
            String path = String.format(Locale.getDefault(), "/api/v1/users/%s/lectures/exist", userId);
            HttpBaseReq.requestPost("SA101010", path, reqBean, callback);
        }
        AppMethodBeat.o(108362);
    }
}
