/*
 * Builds the judge endpoints for the signed-in student and hands them to shared HTTP helpers, with
 * results coming back only through the caller's callback. Each method reads the user id from
 * UserManager and sends nothing when isNotEmpty() is false; otherwise it formats a path that
 * contains that id. For lineUp, topic list, topic and submit, KeyConst.STW_TYPE chooses the route.
 * Value 2 prefixes NetConst.getBaseUrl() and uses the plain HttpBaseReq overload. Any other value
 * keeps the path relative, uses a different API version and calls the overload taking "SA101010".
 * Skip and red envelopes always use the relative form.
 */
package com.xh.common.http.requests;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.common.constants.KeyConst;
import com.xh.common.constants.NetConst;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.GetStudentLineUpReqBean;
import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean;
import com.xh.common.http.requestBean.SkipQuestionReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 诊断评测
 */

public class JudgeManagerRequest {
    /**
     * 获取学生在线排队情况
     */
    public static void getStudentLineUp(int grade, RequestCallBack.HttpCallBack callback){
        // The i/o calls share one number and wrap the whole body, so a return added before the o
        // call would skip it.
        AppMethodBeat.i(145048);
        // With no current user nothing is sent and the callback is never invoked, so a caller
        // waiting on it gets no answer at all.
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            GetStudentLineUpReqBean req = new GetStudentLineUpReqBean();
            // The grade goes in the request bean as a parameter, not in the path.
            req.setGrade(grade);

            String path;
            // Example with userId "42": STW_TYPE 2 gives the base URL plus
            // "/api/v2/judges/judge/student/42/lineUp". Any other value gets "" as the first
            // argument, giving the relative "/api/v4/judges/judge/student/42/lineUp".
            if (KeyConst.STW_TYPE == 2) {
                path = String.format(Locale.getDefault(), "%s/api/v2/judges/judge/student/%s/lineUp", NetConst.getBaseUrl(), userId);
            } else {
                path = String.format(Locale.getDefault(), "%s/api/v4/judges/judge/student/%s/lineUp", "", userId);
            }

            // The same condition is tested again so that the full-URL path reaches the plain
            // overload and the relative path reaches the "SA101010" overload.
            if (KeyConst.STW_TYPE == 2) {
                HttpBaseReq.requestGet(path, req, callback);
            } else {
                HttpBaseReq.requestGet("SA101010",path, req, callback);
            }

        }
        AppMethodBeat.o(145048);
    }

    /**
     * 学生知识诊断获取题目列表
     */
    public static void getStudentJudgeTopicList(int gradeId , RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(145050);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();

            GetStudentLineUpReqBean req = new GetStudentLineUpReqBean();
            req.setGrade(gradeId);

            // Same flow as getStudentLineUp, again with GetStudentLineUpReqBean carrying the
            // grade. The versions are v3 with the base URL and v2 relative, and both overloads get
            // the extra true argument.
            String path;
            if (KeyConst.STW_TYPE == 2) {
                path = String.format(Locale.getDefault(), "%s/api/v3/judges/judge/student/%s/judge", NetConst.getBaseUrl(), userId);
            } else {
                path = String.format(Locale.getDefault(), "%s/api/v2/judges/judge/student/%s/judge", "", userId);
            }

            if (KeyConst.STW_TYPE == 2) {
                HttpBaseReq.requestGet(path, req, callback, true);
            } else {
                HttpBaseReq.requestGet("SA101010",path, req, callback, true);
            }
        }
        AppMethodBeat.o(145050);
    }

    /**
     * 学生知识诊断获取题目
     */
    public static void getStudentJudgeTopic(int gradeId , RequestCallBack.HttpCallBack callback){
        AppMethodBeat.i(145052);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            GetStudentLineUpReqBean req = new GetStudentLineUpReqBean();
            req.setGrade(gradeId);

            String path;
            // Uses the same .../judge route as getStudentJudgeTopicList; only the version differs
            // (v4 against v3, or v5 against v2), so the version number alone tells the two
            // requests apart.
            if (KeyConst.STW_TYPE == 2) {
                path = String.format(Locale.getDefault(), "%s/api/v4/judges/judge/student/%s/judge", NetConst.getBaseUrl(), userId);
            } else {
                path = String.format(Locale.getDefault(), "%s/api/v5/judges/judge/student/%s/judge", "", userId);
            }

            if (KeyConst.STW_TYPE == 2) {
                HttpBaseReq.requestGet(path, req, callback, true);
            } else {
                HttpBaseReq.requestGet("SA101010",path, req, callback, true);
            }
        }
        AppMethodBeat.o(145052);
    }

    /**
     * 跳过题目
     */
    public static void skipJudgeQuestion(SkipQuestionReqBean bean, RequestCallBack.HttpCallBack callBack){
        AppMethodBeat.i(145054);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // There is no STW_TYPE switch here. The path is always relative, e.g.
            // "/api/v1/judges/judge/student/42/skip", and is posted through the "SA101010"
            // overload with the caller's bean as the body.
            String path =  String.format(Locale.getDefault(), "/api/v1/judges/judge/student/%s/skip", userId);
            HttpBaseReq.requestPost("SA101010",path,bean, callBack);
        }
        AppMethodBeat.o(145054);
    }

    /**
     * 提交评测报告
     */
    public static void submitStudentJudge(JudgeStudentSubmitReqBean reqBean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(145057);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String path;
            // The caller's reqBean is posted directly as the body. The path uses v2 under the base
            // URL, or v3 relative otherwise.
            if (KeyConst.STW_TYPE == 2) {
                path = String.format(Locale.getDefault(), "%s/api/v2/judges/judge/student/%s/submit", NetConst.getBaseUrl(), userId);
            } else {
                path = String.format(Locale.getDefault(), "%s/api/v3/judges/judge/student/%s/submit", "", userId);
            }
            if (KeyConst.STW_TYPE == 2) {
                HttpBaseReq.requestPost(path,reqBean, callBack);
            } else {
                HttpBaseReq.requestPost("SA101010",path,reqBean, callBack);
            }
        }
        AppMethodBeat.o(145057);
    }

    /**
     * 获取红包，这里用公用的Get
     */
    public static void getRedPackageValue(String redEnvelopesToken, final AbstractOnApiListener<String> callBack) {
        AppMethodBeat.i(145060);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String path = String.format(Locale.getDefault(), "/api/v1/judges/judge/student/%s/judge/red/envelopes", userId);
            // Capacity 1 fits the single redEnvelopesToken entry.
            Map<String, String> params = new HashMap<>(1);
            params.put("redEnvelopesToken", redEnvelopesToken);
            // Goes through a new BaseBrushApiImpl instead of HttpBaseReq, so the result arrives on
            // the AbstractOnApiListener<String> rather than on an HttpCallBack.
            BaseBrushApiImpl api = new BaseBrushApiImpl();
            api.getRequest("SA101010", path, params, callBack);
        }
        AppMethodBeat.o(145060);
    }
}
