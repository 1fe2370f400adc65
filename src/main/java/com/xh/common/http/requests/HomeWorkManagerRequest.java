/*
 * Asks for the current user's unfinished homework. When UserManager.isNotEmpty holds, it wraps the
 * given update time in a GetUnFinishQuestionBean and sends a GET to the user's unFinish path.
 * Otherwise it sends nothing and never calls the callback.
 */
package com.xh.common.http.requests;

import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.GetUnFinishQuestionBean;
import com.xh.common.user.UserManager;

import java.util.Locale;

public class HomeWorkManagerRequest {
    public static void getUnFinishHomeWork(long upDateTime,RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            GetUnFinishQuestionBean getUnFinishQuestionBean = new GetUnFinishQuestionBean();
            getUnFinishQuestionBean.setUpdateTime(upDateTime);
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v1/homeWorks/%s/unFinish", "",userId), getUnFinishQuestionBean, httpCallBack);
        }
    }
}
