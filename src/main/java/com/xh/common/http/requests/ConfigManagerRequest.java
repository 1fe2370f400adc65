/*
 * Sends GET requests for the current user's configuration: credit score rule, book config, book
 * rule, usable time limits and the question type dictionary. It also sends one POST that asks for
 * these together through the v3 endpoint. Every method returns without sending or calling the
 * callback when UserManager.isNotEmpty is false, and the user id always goes into the path. The
 * GETs pass null as the request bean, so only the path carries parameters.
 */
package com.xh.common.http.requests;

import com.xh.abrustu.main.beans.ConfigRequest;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.user.UserManager;
import com.xh.common.util.PreferenceUtil;

import java.util.Locale;

public class ConfigManagerRequest {

    public static void getScoreLevelRuleInfo(RequestCallBack.HttpCallBack callBack){
        if(UserManager.getInstance().isNotEmpty()) {
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "%s/api/v1/configs/credit/%s/rule", "", UserManager.getInstance().getUserId()), null, callBack);
        }
    }

    public static void getStudentBookConfigInfo(RequestCallBack.HttpCallBack callBack){
        if(UserManager.getInstance().isNotEmpty()) {
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "%s/api/v1/configs/student/%s/bookConfig", "", UserManager.getInstance().getUserId()), null, callBack);
        }
    }

    public static void getStudentBookRuleInfo(RequestCallBack.HttpCallBack callBack){
        if(UserManager.getInstance().isNotEmpty()) {
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "%s/api/v1/configs/book/%s/rule", "", UserManager.getInstance().getUserId()), null, callBack);

        }
    }

    public static void getUsableTimePeriod(RequestCallBack.HttpCallBack callBack){
        if(UserManager.getInstance().isNotEmpty()) {
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "%s/api/v1/configs/%s/user/config/bookLimit", "", UserManager.getInstance().getUserId()), null, callBack);
        }
    }

    public static void getConfigInfoV3(RequestCallBack.HttpCallBack callBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String URL = String.format(Locale.getDefault(), "%s/api/v3/configs/student/%s/config/info/", "", UserManager.getInstance().getUserId());
            ConfigRequest configRequest = new ConfigRequest();
            // Reads each of the five update times from PreferenceUtil, so whatever was last saved
            // there is what this request reports. The school id is added from UserManager.
            configRequest.setBookConfigResponseUpdateTime(PreferenceUtil.getStudentBookConfigUpdateTime());
            configRequest.setBookLimitUpdateTime(PreferenceUtil.getUsableTimePeriodUpdateTime());
            configRequest.setBookRuleUpdateTime(PreferenceUtil.getStudentBookRuleUpdateTime());
            configRequest.setCreditRuleUpdateTime(PreferenceUtil.getIntegrityScoreRuleUpdateTime());
            configRequest.setQuestionPatternUpdateTime(PreferenceUtil.getQuestionPatternUpdateTime());
            configRequest.setSchoolId(UserManager.getInstance().getSchoolId());
            // Unlike the other methods, this one uses POST with a body instead of GET with null
            // parameters.
            HttpBaseReq.requestPost("SA101010", URL, configRequest, callBack);
        }
    }

    /**
     * 获取题型
     */
    public static void getQuestionType(RequestCallBack.HttpCallBack callBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            // This path has no empty-prefix placeholder and sits under bookCity rather than
            // configs.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "/api/v1/bookCity/%s/dictionaries", UserManager.getInstance().getUserId()), null, callBack);
        }
    }

}
