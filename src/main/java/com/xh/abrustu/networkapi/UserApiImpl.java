/*
 * Provides a lazily created singleton that sends user-scoped requests to the SA101010 server and
 * hands each result to an AbstractOnApiListener. Each method reads the current user id from
 * UserManager and places it in the path, often in the parameters too. Most methods then delegate
 * to the inherited getRequest or postRequest, while getUserInfo builds its own OkHttp GET. Every
 * method except versionDescription first calls checkUserNotEmpty. When that check fails, the
 * method returns with no request and no callback, so a caller must not wait on a reply in that
 * case.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrustu.networkapi.entity.NoteRequest;
import com.xh.abrustu.networkapi.entity.SignPopResponse;
import com.xh.abrustu.networkapi.entity.SubscribeEntity;
import com.xh.abrustu.networkapi.entity.VersionDescriptionEntity;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.requestBean.GetUserInfoReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserApiImpl extends BaseBrushApiImpl implements UserApi {
    /**
     * Volatile so that the double-checked lock in getUserApi publishes a fully built instance to
     * other threads.
     */
    private static volatile UserApiImpl userAPi;

    private UserApiImpl() {

    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static UserApi getUserApi() {
        if (userAPi == null) {
            synchronized (UserApiImpl.class) {
                if (userAPi == null) {
                    userAPi = new UserApiImpl();
                }
            }
        }
        return userAPi;
    }

    @Override
    public void getUserInfo1(GetUserInfoReqBean userInfoReqBean,AbstractOnApiListener<UserInfoBean> callback) {

        if (!checkUserNotEmpty()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        // Writes the student id into the caller's own request object before it is posted. The long
        // id is narrowed to int, so only its low 32 bits are kept.
        userInfoReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        postRequest("SA101010", "/api/v1/desk/user/" + userId + "/subject/all", userInfoReqBean, callback);
    }

    @Override
    public void getUserInfo(GetUserInfoReqBean userInfoReqBean,AbstractOnApiListener<UserInfoBean> callback) {

        if (!checkUserNotEmpty()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        userInfoReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        String url = "/api/v2/users/"+userId+"/user/info";

        // Sends the request fields as GET query parameters rather than a body. Each value is
        // turned into text, so a studentId of 42 goes out as "42" and a null name stays null in
        // the map.
        Map<String,String> getParams = new HashMap<>();
        getParams.put("studentId", String.valueOf(userInfoReqBean.getStudentId()));
        getParams.put("name", userInfoReqBean.getName());
        getParams.put("updateTime", String.valueOf(userInfoReqBean.getUpdateTime()));
        getParams.put("type", String.valueOf(userInfoReqBean.getType()));

        XHRequestOkHttpProxy requestOkHttp = XHRequestProxy.createOkHttp();
        requestOkHttp.setServerType("SA101010");
        requestOkHttp.setUrl(url);
        requestOkHttp.setMethod("GET");
        requestOkHttp.setQueryParams(getParams);
        requestOkHttp.setExchangeToMainThread(true);
        requestOkHttp.setCallback(callback);
        requestOkHttp.setTimeout(120000L);
        requestOkHttp.request();
    }

    /**
     * 版本说明接口
     */
    @Override
    public void versionDescription(AbstractOnApiListener<VersionDescriptionEntity> callback) {
        // Unlike the other methods, this one skips checkUserNotEmpty, so the path is formatted
        // with whatever getUserId returns. userType is always sent as "0".
        Map<String, String> params = new HashMap<>();
        params.put("userType","0");
        getRequest("SA101010", String.format("/api/v1/users/%s/versionDescription",
                UserManager.getInstance().getUserId()), params, callback);
    }

    @Override
    public void getUserBooks(List<String> contentIds, AbstractOnApiListener<List<BookBean>> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        String userId = UserManager.getInstance().getUserId();
        params.put("userId", userId);
        // The content id list is placed unchanged under "books" in the POST body, next to the user
        // id.
        params.put("books", contentIds);
        postRequest("SA101010", String.format("/api/v1/student/%s/books", userId), params, callback);
    }

    @Override
    public void getRankBooks(AbstractOnApiListener<List<BookEntity>> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        String userId = UserManager.getInstance().getUserId();
        params.put("userId", userId);
        getRequest("SA101010", String.format("/api/v1/desk/student/%s/book/info", userId), params, callback);
    }

    @Override
    public void noteDelete(String questionId, Integer subjectId, AbstractOnApiListener<Boolean> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        String userId = UserManager.getInstance().getUserId();
        // The user id goes out as studentId. subjectId is boxed and is put into the map as given,
        // including null.
        map.put("studentId", userId);
        map.put("questionId", questionId);
        map.put("subjectId", subjectId);
        getRequest("SA101010", String.format("/api/v1/wrong/node/student/%s/delete", userId), map, callback);
    }

    @Override
    public void noteUpdate(NoteRequest request, AbstractOnApiListener<Boolean> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        postRequest("SA101010", String.format("/api/v1/wrong/node/student/%s/update",
                UserManager.getInstance().getUserId()), request, callback);
    }

    @Override
    public void signPop(int type, AbstractOnApiListener<SignPopResponse> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The week type is formatted into the path, so type 1 gives
        // /api/v1/task/popups/student/{id}/week/1/sign. The parameter map stays empty.
        getRequest("SA101010", String.format("/api/v1/task/popups/student/%s/week/%s/sign",
                UserManager.getInstance().getUserId(), type), map, callback);
    }

    /**
     * 获取订阅状态       SA101010/api/v1/student/{studentId}/subscribe/status
     */
    @Override
    public void getSubscribeStatus(AbstractOnApiListener<SubscribeEntity> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        getRequest("SA101010", String.format("/api/v1/student/%s/subscribe/status",
                UserManager.getInstance().getUserId()), map, callback);
    }

    /**
     * 检查是否订阅过消息
     */
    @Override
    public void checkSubscribeStatus(AbstractOnApiListener<Boolean> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        getRequest("SA101010", String.format("/api/v1/student/%s/check/subscribe/status",
                UserManager.getInstance().getUserId()), map, callback);
    }
}
