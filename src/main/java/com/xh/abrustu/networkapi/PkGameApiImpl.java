/*
 * Implements PkGameApi as one process-wide instance that turns each call into a GET through the
 * inherited getRequest, handing the caller's listener on unchanged so the response bean reaches
 * it. Every method first calls checkUserNotEmpty; when that returns false no request is made and
 * the listener is not called from here. The current user id is read from UserManager at call time
 * and placed in the URL path, and any other inputs go either into the query string built by
 * String.format or into a params map or request bean passed to getRequest.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.ChooseSubjectBean;
import com.xh.abrustu.networkapi.entity.ConnectionCheckResponse;
import com.xh.abrustu.networkapi.entity.FightHistoryBean;
import com.xh.abrustu.networkapi.entity.PkGameResultBean;
import com.xh.abrustu.networkapi.entity.PkQuestionListBean;
import com.xh.abrustu.networkapi.entity.PkRankRequest;
import com.xh.abrustu.networkapi.entity.PkRankRespBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PkGameApiImpl extends BaseBrushApiImpl implements PkGameApi{
    /**
     * volatile so that, under the double-checked locking below, a thread that sees a non-null
     * reference also sees a fully constructed instance.
     */
    private static volatile PkGameApiImpl pkGameApi;
    private PkGameApiImpl() {
    }

    public static PkGameApi getPkGameApi(){
        if(pkGameApi == null){
            synchronized (PkGameApiImpl.class){
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited; without this second check two instances could be
                // built.
                if(pkGameApi == null){
                    pkGameApi = new PkGameApiImpl();
                }
            }
        }
        return pkGameApi;
    }
    

    @Override
    public void checkHomeWork(AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> apiListener) {
        // With no braces, the if guards only the getRequest call that follows.
        if(checkUserNotEmpty())
        getRequest("SA101010",
                String.format("/api/v1/pk/check/student/%s/homeWork", UserManager.getInstance().getUserId()),
                null,apiListener);
    }

    @Override
    public void checkSeasonBan(int subjectId,AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> apiListener) {
        // subjectId is formatted into the query string, e.g. user 42 and subject 3 give
        // /api/v1/pk/check/student/42/season/ban?subjectId=3.
        if(checkUserNotEmpty())
        getRequest("SA101010",
                String.format("/api/v1/pk/check/student/%s/season/ban?subjectId=%s", UserManager.getInstance().getUserId(),subjectId),
                null,apiListener);
    }

    @Override
    public void getPkSubjectData(AbstractOnApiListener<List<ChooseSubjectBean>> apiListener) {
        if(checkUserNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            getRequest("SA101010",
                    String.format("/api/v1/pk/user/%s/home/subject?studentId=%s", userId, userId),
                    null, apiListener);
        }
    }

    @Override
    public void getPkRankData(PkRankRequest pkRankRequest, AbstractOnApiListener<PkRankRespBean> apiListener) {
        // The caller's PkRankRequest is passed to getRequest as the parameters argument,
        // unchanged.
        if(checkUserNotEmpty())
        getRequest("SA101010",
                String.format("/api/v1/pk/rank/user/%s", UserManager.getInstance().getUserId()),
                pkRankRequest,apiListener);
    }

    @Override
    public void getPkGameResultData(String userId, String pkId, AbstractOnApiListener<PkGameResultBean> apiListener) {
        if(checkUserNotEmpty()) {
            String userIds = UserManager.getInstance().getUserId();
            String url = String.format("/api/v1/pk/game/user/%s/game/result", userIds);
            Map<String,String> params = new HashMap<>();
            // The id read from UserManager fills both the path and the studentId parameter, next
            // to the caller's pkId.
            params.put("studentId",userIds);
            params.put("pkId",pkId);
            getRequest("SA101010",url, params, apiListener);
        }
    }

    @Override
    public void getPkGameHistoryData(String pkId, int subjectId,int page,int size, AbstractOnApiListener<List<FightHistoryBean>> apiListener) {
        if(checkUserNotEmpty()){
            String userId = UserManager.getInstance().getUserId();
            String url = String.format("/api/v1/pk/game/user/%s/game/history",userId);
            // The map holds Object values because studentId goes in as a number from
            // NumberUtil.toInt, while subjectId, page and size go in as boxed ints.
            Map<String, Object> params = new HashMap<>();
            params.put("studentId",NumberUtil.toInt(userId));
            params.put("subjectId",subjectId);
            params.put("page",page);
            params.put("size",size);
            getRequest("SA101010",url,params,apiListener);
        }
    }

    @Override
    public void getPkQuestionListData(String gameId, AbstractOnApiListener<PkQuestionListBean> apiListener) {
        if(checkUserNotEmpty()) {
            String url = String.format("/api/v1/pk/game/user/%s/game/question", UserManager.getInstance().getUserId());
            Map<String,String> params = new HashMap<>();
            // gameId is the only parameter; the user comes from the path.
            params.put("gameId",gameId);
            getRequest("SA101010",url,params,apiListener);
        }
    }

    @Override
    public void recoverData(String pkId, AbstractOnApiListener<PkStudentGameBean> apiListener) {
        if(checkUserNotEmpty()){
            Map<String,String> params = new HashMap<>();
            // pkId travels in the URL query, so the params map handed over stays empty.
            getRequest("SA101010",
                    String.format("/api/v1/pk/student/%s/date/restoration?pkId=%s", UserManager.getInstance().getUserId(), pkId),
                    params, apiListener);
        }
    }

    @Override
    public void connectionCheck(String pkId, AbstractOnApiListener<ConnectionCheckResponse> apiListener) {
       if(checkUserNotEmpty()){
           Map<String,String> params = new HashMap<>();
           // Built like recoverData: pkId in the query string and an empty params map.
           getRequest("SA101010",
                   String.format("/api/v1/pk/student/%s/connection/check?pkId=%s", UserManager.getInstance().getUserId(), pkId),
                   params, apiListener);
       }
    }


}
