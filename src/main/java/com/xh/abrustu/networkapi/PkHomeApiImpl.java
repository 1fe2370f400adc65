/*
 * Implements PkApi as a lazily created single instance that maps each call for the PK home,
 * pictures, matching, game submission and match pop-ups to one request on the inherited getRequest
 * or postRequest. Each method runs only when checkUserNotEmpty returns true and puts the user id
 * from UserManager into the URL path. Every call but submitGame is a GET with its inputs in a
 * string map or in the formatted URL; submitGame stamps the student id onto the game body,
 * serializes it to JSON with Gson and sends it by POST.
 */
package com.xh.abrustu.networkapi;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xh.abrustu.networkapi.entity.MatchInspirePopupBean;
import com.xh.abrustu.networkapi.entity.MatchingEntity;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.networkapi.entity.ServerIdEntity;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PkHomeApiImpl  extends BaseBrushApiImpl implements PkApi{
    /**
     * volatile so the double-checked locking in getPkApi publishes a fully built instance to every
     * thread.
     */
    private static volatile PkHomeApiImpl pkApi;

    private PkHomeApiImpl() {
    }

    public static PkApi getPkApi(){
        if(pkApi == null){
            synchronized (PkHomeApiImpl.class){
                // Re-checked under the class lock so that concurrent first calls still create only
                // one instance.
                if(pkApi == null){
                    pkApi = new PkHomeApiImpl();
                }
            }
        }
        return pkApi;
    }

    @Override
    public void homePage(AbstractOnApiListener<PkHomeEntity> apiListener) {
        if(checkUserNotEmpty()) {
            Map<String,String> params = new HashMap<>();
            // pictureUpdateTime is always sent as "0", and studentId repeats the id already in the
            // path.
            params.put("pictureUpdateTime",String.valueOf(0));
            params.put("studentId",UserManager.getInstance().getUserId());
            getRequest("SA101010",String.format("/api/v1/pk/user/%s/home/page",UserManager.getInstance().getUserId()),params,apiListener);
        }
    }

    @Override
    public <T> void pictureAll(AbstractOnApiListener<T> apiListener) {
        if(checkUserNotEmpty()) {
            Map<String,String> params = new HashMap<>();
            // type is always sent as "1".
            params.put("type",String.valueOf(1));
            getRequest("SA101010",String.format("/api/v1/pk/picture/student/%s/picture/all",UserManager.getInstance().getUserId()),params,apiListener);
        }
    }

    @Override
    public void headPortrait(int type,String id, AbstractOnApiListener<Boolean> apiListener) {
        if(checkUserNotEmpty()) {
            Map<String,String> params = new HashMap<>();
            params.put("id",String.valueOf(id));
            // The type argument is sent under the key season, next to the picture id.
            params.put("season",String.valueOf(type));
            getRequest("SA101010",String.format("/api/v1/pk/picture/student/%s/add/head/portrait",UserManager.getInstance().getUserId()),params,apiListener);
        }
    }

    @Override
    public void matching(AbstractOnApiListener<MatchingEntity> apiListener) {
       if(checkUserNotEmpty()){
           // Nothing is added to the map; the user id in the path is the only input.
           Map<String,String> params = new HashMap<>();
           getRequest("SA101010",
                   String.format("/api/v1/pk/check/student/%s/matching",UserManager.getInstance().getUserId()),
                   params,apiListener);
       }
    }

    @Override
    public void submitGame( PkStudentGameBean body, AbstractOnApiListener<String> apiListener) {
        if(checkUserNotEmpty()){
            String url = String.format("/api/v1/pk/game/student/%s/game/result", UserManager.getInstance().getUserId());
            // The student id is written into the caller's body before serializing, so the caller's
            // object is changed by this call; the long id is narrowed to int.
            body.setStudentId((int) UserManager.getInstance().getLongUserId());
            // the tag description is not sent with the result
            Gson bookGson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // Matching is by field name in every class Gson walks, so a
                            // tagDescription field on a nested object is also left out of the
                            // JSON.
                            return "tagDescription".equals(f.getName());
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            // No whole class is excluded; only the named field is.
                            return false;
                        }
                    })
                    .create();
            // A new Gson is built on each submit, so this exclusion applies only to this
            // serialization.
            String jsonStr = bookGson.toJson(body);
            // The body goes as a JSON string through postRequest, unlike the GET calls that pass
            // maps.
            postRequest("SA101010",url, jsonStr,apiListener);
        }

    }

    @Override
    public void serverId(AbstractOnApiListener<ServerIdEntity> apiListener) {
        if(checkUserNotEmpty()){
            Map<String,String> params = new HashMap<>();
            getRequest("SA101010",
                    String.format("/api/v1/pk/users/%s/td",UserManager.getInstance().getUserId()),
                    params,apiListener);
        }
    }

    @Override
    public void again(int subjectId, AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> apiListener) {
        if(checkUserNotEmpty()){
            Map<String,String> params = new HashMap<>();
            getRequest("SA101010",
                    String.format("/api/v1/pk/check/student/%s/again?subjectId=%s",UserManager.getInstance().getUserId(),subjectId),
                    params,apiListener);
        }
    }

    @Override
    public void getRemoteWord(String tags,AbstractOnApiListener<PkQuestionBean> apiListener) {
        if(checkUserNotEmpty()){
            Map<String,String> params = new HashMap<>();
            getRequest("SA101010",
                    String.format(Locale.getDefault(),"/api/v1/question/question/users/%s/tags/%s",UserManager.getInstance().getUserId(),tags),
                    params,apiListener);
        }
    }

    @Override
    public void getPopupList(AbstractOnApiListener<List<MatchInspirePopupBean>> apiListener) {
        if(checkUserNotEmpty()){
            getRequest("SA101010",
                    String.format(Locale.getDefault(),"/api/v1/match/student/%s/popup/list",UserManager.getInstance().getUserId()),
                    null,
                    apiListener);
        }
    }

    @Override
    public void getPopupFix(String matchId, String oldImgUrl, String newImgUrl, AbstractOnApiListener<String> apiListener) {
        if(checkUserNotEmpty()){
            Map<String,String> params = new HashMap<>();
            // The match id and the old and new image URLs go as three string parameters.
            params.put("matchId",matchId);
            params.put("oldImgUrl",oldImgUrl);
            params.put("newImgUrl",newImgUrl);
            getRequest("SA101010",
                    String.format(Locale.getDefault(),"/api/v1/match/student/%s/popup/fix",UserManager.getInstance().getUserId()),
                    params,
                    apiListener);
        }
    }


}
