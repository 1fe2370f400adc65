/*
 * Implements WrongQuestionApi as a lazily created singleton that sends calls to the SA101010
 * server through the inherited getRequest and postRequest, with the current user id in each path.
 * Several calls wrap the caller's listener so that local state changes first on success.
 * deleteCollect removes stored collect data, and doCollect and doUpdateCollect refresh it through
 * WrongQuestionManager. After that an EventBus message is posted, and only then does the caller's
 * onSuccess run. Errors are passed through untouched and leave local data as it was. Request
 * methods return silently, with no callback, when checkUserNotEmpty fails, and a null callback is
 * accepted wherever a wrapper is used.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.tagsclassifications.bean.CollectCreateRequest;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.abrustu.networkapi.entity.WrongCaptureListResponse;
import com.xh.common.bean.LabelInfoResponse;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.helper.StudentCollectHelper;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WrongQuestionApiImpl extends BaseBrushApiImpl implements WrongQuestionApi {
    /**
     * The value of CollectRequest.getCollect() that doCollect treats as cancelling. Any other
     * value is reported as a collect into the first type in the request's type list.
     */
    public static final int CANCEL_COLLECT = 2;
    /**
     * Volatile for the double-checked locking in getWrongQuestionApi, so other threads see a fully
     * built instance.
     */
    private static volatile WrongQuestionApiImpl wrongQuestionApi;

    private WrongQuestionApiImpl() {

    }

    public static WrongQuestionApi getWrongQuestionApi() {
        if (wrongQuestionApi == null) {
            synchronized (WrongQuestionApiImpl.class) {
                if (wrongQuestionApi == null) {
                    wrongQuestionApi = new WrongQuestionApiImpl();
                }
            }
        }
        return wrongQuestionApi;
    }

    // Always reports an empty list without a request.
    @Override
    public void getCollectQuestions(AbstractOnApiListener<List<CollectQuestionBean>> callback) {
        List<CollectQuestionBean> list = new ArrayList<>();
        callback.onSuccess(list);
    }

    // Always reports an empty list without a request.
    @Override
    public void getCollectQuestionsByOffline(AbstractOnApiListener<List<CollectQuestionBean>> callback) {
        List<CollectQuestionBean> list = new ArrayList<>();
        callback.onSuccess(list);
    }

    @Override
    public void deleteCollect(String primaryId, AbstractOnApiListener<String> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("primaryId", primaryId);
        getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/studentId/%s/collect/delete", getUserId()), params, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String response) {

                // Local data is removed and EVENT_CLASSIFY_UPDATE is posted only after the server
                // confirms, and before the caller is told. This lets listeners and the caller see
                // the same state, and on error nothing local is touched.
                StudentCollectHelper.deleteCollectData(primaryId);
                EventBusUtil.sendMsg(new EventMsg("EVENT_CLASSIFY_UPDATE", new CollectEventMsg(primaryId,null,3)));
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        });
    }

    @Override
    public void updateCollect(String primaryId, String name, AbstractOnApiListener<String> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("newName", name);
        params.put("primaryId", primaryId);

        // Sends the new name and the id as GET query parameters. This wrapper only forwards
        // results and changes no local data.
        getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/studentId/%s/collect/update", getUserId()), params, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        });
    }

    @Override
    public void createCollect(int subjectId,String name, AbstractOnApiListener<ClassifyResponse> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        // Shared by both branches below. It forwards the response unchanged and accepts a null
        // callback.
        AbstractOnApiListener<ClassifyResponse> listener = new AbstractOnApiListener<ClassifyResponse>() {
            @Override
            public void onSuccess(ClassifyResponse classifyResponse) {
                if (callback != null) {
                    callback.onSuccess(classifyResponse);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        };
        // A subjectId of -1 sends a v1 GET carrying only newName. Any other id, for example 3,
        // sends a v2 POST whose body has subjectId 3 and typeName set to the name.
        if(-1 == subjectId){
            Map<String, String> params = new HashMap<>();
            params.put("newName", name);
            getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/studentId/%s/collect/create", getUserId()), params,listener );
        }else{
            CollectCreateRequest request = new CollectCreateRequest();
            request.setSubjectId(subjectId);
            request.setTypeName(name);
            postRequest("SA101010", String.format(Locale.getDefault(), "/api/v2/studentId/%s/collect/create", getUserId()), request,listener);
        }

    }

    @Override
    public void findCollect(int subjectId,int sortType, AbstractOnApiListener<List<ClassifyResponse>> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sortType", String.valueOf(sortType));
        // sortType is sent on both paths. For subjectId 7 the v2 call carries sortType and
        // subjectId=7, while -1 uses v1 and leaves the subject out.
        if (-1 == subjectId) {
            getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/studentId/%s/collect/find", getUserId()), params, callback);
        } else {
            params.put("subjectId", String.valueOf(subjectId));
            getRequest("SA101010", String.format(Locale.getDefault(), "/api/v2/studentId/%s/collect/find", getUserId()), params, callback);
        }
    }

    @Override
    public void doCollect(CollectRequest request, AbstractOnApiListener<Long> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        // Writes the student id into the caller's request object, so the request that
        // updateLocalData receives on success already carries it.
        request.setStudentId(getUserId());
        postRequest("SA101010", String.format("/api/v1/student/%s/collect/question", getUserId()), request, new AbstractOnApiListener<Long>() {
            @Override
            public void onSuccess(Long id) {
                // Local data is updated with the returned id before the event and the caller's
                // callback. Anything reacting to EVENT_COLLECT_UPDATE therefore reads the new
                // state.
                WrongQuestionManager.updateLocalData(request, id);
                if (request.getCollect() == CANCEL_COLLECT) {
                    EventBusUtil.sendMsg(new EventMsg("EVENT_COLLECT_UPDATE", new CollectEventMsg(null, request.getQuestionId(),3)));
                } else {
                    // For any collect value other than CANCEL_COLLECT, the type list must hold at
                    // least one entry, and only the first entry is reported in the event.
                    EventBusUtil.sendMsg(new EventMsg("EVENT_COLLECT_UPDATE", new CollectEventMsg(request.getTypeList().get(0), request.getQuestionId(),2)));
                }
                if (callback != null) {
                    callback.onSuccess(id);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        });
    }

    @Override
    public void doNewCollect(Map<String, Object> map, AbstractOnApiListener<Long> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        // Changes the caller's map in place, so the map must be mutable, and userId and mis=true
        // replace any entries already under those keys. Unlike doCollect, success here updates no
        // local data and posts no event.
        map.put("userId", getUserId());
        map.put("mis", true);
        postRequest("SA101010", String.format("/api/v1/student/%s/collect/question", getUserId()), map, new AbstractOnApiListener<Long>() {
            @Override
            public void onSuccess(Long id) {
                if (callback != null) {
                    callback.onSuccess(id);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        });
    }

    @Override
    public void doUpdateCollect(CollectRequest request, AbstractOnApiListener<Long> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        request.setStudentId(getUserId());
        // Posts to the collect/question/type endpoint. On success it does the same local update
        // and EVENT_COLLECT_UPDATE with code 2 as a non-cancelling doCollect, so it also needs a
        // non-empty type list.
        postRequest("SA101010", String.format("/api/v1/student/%s/collect/question/type", getUserId()), request, new AbstractOnApiListener<Long>() {
            @Override
            public void onSuccess(Long id) {
                WrongQuestionManager.updateLocalData(request, id);
                EventBusUtil.sendMsg(new EventMsg("EVENT_COLLECT_UPDATE", new CollectEventMsg(request.getTypeList().get(0), request.getQuestionId(),2)));
                if (callback != null) {
                    callback.onSuccess(id);
                }
            }

            @Override
            public void onError(RequestFailBean errorBean) {
                if (callback != null) {
                    callback.onError(errorBean);
                }
            }
        });
    }

    @Override
    public void wrongQuestionList(String subjectId, AbstractOnApiListener<List<WrongQuestionResponse>> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        // subjectId is passed as the given string and may be null. The reply is a list with one
        // count per subject.
        Map<String, Object> params = new HashMap();
        params.put("subjectId", subjectId);
        params.put("studentId", userId);
        getRequest("SA101010", String.format("/api/v1/userId/%s/wrong/question/count",
                userId), params, callback);
    }

    @Override
    public void wrongQuestionRecordList(int pageNum, AbstractOnApiListener<List<WrongCaptureListResponse>> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        Map<String, Object> params = new HashMap();
        params.put("pageNum", pageNum);
        // The page size is fixed at 20, and pageNum is passed through unchanged.
        params.put("pageSize", 20);
        getRequest("SA101010", String.format("/api/v2/studentId/%s/wrong/question/record",
                userId), params, callback);
    }

    @Override
    public void getLabelInfo(AbstractOnApiListener<LabelInfoResponse> callback) {
        if (!checkUserNotEmpty()) {
            return;
        }

        // Sends null instead of a parameter map, so the request carries only the user id in the
        // path.
        getRequest("SA101010", String.format("/api/v1/student/%s/collect/label/info",
                UserManager.getInstance().getUserId()),
                null,
                callback);
    }

}
