/*
 * Builds request paths for one student's data and passes them, with the service code "SA101010",
 * to the inherited GET, POST, file-upload and download helpers, which report the outcome to the
 * caller's listener. Eight of the methods first check that a user is present and put the current
 * user id into the path. When that check fails they return without sending anything, and the
 * listener is never called. A single instance is created lazily and shared. The box download
 * service is tried first, and a failed box download is retried through the plain HTTP download
 * helper.
 */
package com.xh.abrustu.networkapi;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.abrustu.networkapi.entity.QuestionIdListRequest;
import com.xh.abrustu.networkapi.entity.QuestionInfoRequest;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.networkapi.entity.TagRelationResponse;
import com.xh.abrustu.networkapi.entity.TaskListRespBean;
import com.xh.abrustu.refereearea.bean.BookTypeRespBean;
import com.xh.common.constants.NetConst;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.http.requestBean.BookTypeReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stateless apart from the shared singleton, so one instance can serve every caller.
 */
public class CommonApiImpl extends BaseBrushApiImpl implements CommonApi {


    /**
     * Private so that getCommonApi is the only way to obtain an instance.
     */
    private CommonApiImpl() {
    }

    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built instance.
     */
    private static volatile CommonApiImpl commonApi;

    /**
     * Uses double-checked locking: the lock is taken only while the instance is still null, so
     * later calls read the field without synchronizing.
     */
    public static CommonApi getCommonApi() {
        if (commonApi == null) {
            synchronized (CommonApiImpl.class) {
                // This second check keeps two threads that both passed the outer null check from
                // each creating an instance.
                if (commonApi == null) {
                    commonApi = new CommonApiImpl();
                }
            }
        }
        return commonApi;
    }

    @Override
    public void microService(AbstractOnApiListener<List<MicroEntity>> listener) {

        // If no user is present, no request is sent and the listener gets neither success nor
        // failure, so callers cannot rely on a callback.
        if (checkUserNotEmpty()) {
            // 微服务编号 SA101010
            String url = String.format("/api/v1/users/%s/microService", UserManager.getInstance().getUserId());
            getRequest("SA101010", url, null, listener);
        }

    }

    @Override
    public void downloadFile(String url, String filePath, AbstractOnApiListener<String> listener) {
        downloadFileRequest(url, filePath, listener);
    }

    @Override
    public void downloadFileWithBox(String urlParam, String path, AbstractOnApiListener<String> listener) {
        FileServiceStatus.DownRequest request = new FileServiceStatus.DownRequest(urlParam, path);
        // The box service reports through these callbacks rather than returning a value.
        BoxServer.getInstance().download(request, new FileServiceCallback.Download() {
            // Breakpoint and proxy information is ignored; nothing happens before the transfer
            // starts.
            @Override
            public void beforeStart(boolean isBreakPoint, XHDownloadOkHttpProxy proxy) {

            }

            @Override
            public void success(String path) {
                // A null listener is tolerated here, so a download can run with no caller
                // notified.
                if (listener != null) {
                    listener.success(path);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // The box failure code and message are dropped; only the URL is logged before the
                // fallback.
                LocalLogManager.getInstance().write("downloadFileWithBox","url:"+urlParam);
                // Retries the same URL and target path over the plain HTTP downloader with the
                // same listener, so the listener sees only the fallback's success or failure.
                downloadFile(urlParam,path,listener);
            }
        });
    }

    @Override
    public void getQuestionContentByBookQuestion(QuestionInfoRequest questionIdList, AbstractOnApiListener<List<JudgeQuestion>> listener) {
        // Hits the same endpoint as getQuestions, but sends the caller's request object as it is
        // and skips the user check.
        postRequest("SA101010", "/api/v4/questions/queryQuestions", questionIdList, listener);
    }

    @Override
    public void getQuestionNodesByIds(List<String> questionIds, AbstractOnApiListener<List<TagRelationResponse>> listener) {
        QuestionIdListRequest questionIdListRequest = new QuestionIdListRequest();
        questionIdListRequest.setQuestionIdList(questionIds);

        // The id list is wrapped in a request bean because the endpoint takes it as a POST body.
        postRequest("SA101010", "/api/v1/tagRelations/questionIdList", questionIdListRequest, listener);
    }

    /**
     * 根据requestUuid查询远程词库单词列表
     *
     * @param requestUuid
     * @param listener
     */
    @Override
    public void getRemoteWord(String requestUuid, AbstractOnApiListener<CatalogTagBeanFromNet> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String studentId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/question/question/users/%s/tags/%s", studentId, requestUuid);
            // A null parameter map means the GET carries only what the path holds.
            getRequest("SA101010", url, null, listener);
        }
    }


    @Override
    public void getQuestions(List<String> questions, AbstractOnApiListener<List<JudgeQuestion>> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            QuestionInfoRequest request = new QuestionInfoRequest();
            request.setQuestionIdList(questions);
            postRequest("SA101010", "/api/v4/questions/queryQuestions", request, listener);
        }
    }

    @Override
    public void getBookType(List<String> bookIds, AbstractOnApiListener<BookTypeRespBean> listener) {

        if (UserManager.getInstance().isNotEmpty()) {
            String studentId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/configs/user/%s/libraryBook/config", studentId);
            BookTypeReqBean bean = new BookTypeReqBean();
            bean.setBookIds(bookIds);
            postRequest("SA101010", url, bean, listener);
        }
    }

    @Override
    public void uploadFile(String filePath, AbstractOnApiListener<String> listener) {
        // The full upload URL comes from NetConst rather than a relative path, and no service code
        // or user check is involved.
        postFileRequest(NetConst.getBaseFileOssUploadUrl(), filePath, listener);
    }

    @Override
    public void getTaskList(AbstractOnApiListener<TaskListRespBean> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            String studentId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/task/user/%s/list", studentId);
            // The student id is sent twice, in the path and again as a query parameter.
            map.put("studentId", studentId);
            getRequest("SA101010", url, map, listener);
        }
    }

    @Override
    public void getTaskScore(String taskId, AbstractOnApiListener<String> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String studentId = UserManager.getInstance().getUserId();
            // The task id comes before the student id in this path, unlike the other task calls.
            String url = String.format(Locale.getDefault(), "/api/v1/task/%s/student/%s/confirm/point", taskId, studentId);
            getRequest("SA101010", url, null, listener);
        }
    }

    @Override
    public void getTaskSign(AbstractOnApiListener<String> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String studentId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/task/student/%s/confirm/sign", studentId);
            getRequest("SA101010", url, null, listener);
        }
    }

    @Override
    public void wrongTag(SpellWrongRequest request, AbstractOnApiListener<Boolean> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String studentId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/better/log/student/%s/wrong/tag", studentId);
            // Sent only when a user is present; otherwise the listener is never called.
            postRequest("SA101010", url, request, listener);
        }
    }
}
