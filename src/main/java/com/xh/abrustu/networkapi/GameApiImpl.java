/*
 * Builds and sends practice-question requests through helpers inherited from BaseBrushApiImpl, and
 * all callers share one lazily created instance. Every method except depthStudyGame first checks
 * UserManager.getInstance().isNotEmpty() and sends nothing when it is false. These methods place
 * the id from getLongUserId() in the path and hand their request bean or parameter map to the
 * helper as one object.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.main.beans.GameCommitResponseBean;
import com.xh.abrustu.networkapi.entity.AuditionMatchQuestionResponse;
import com.xh.common.doexercise.beans.ExamSelectQuestionBean;
import com.xh.common.http.requestBean.ExamNodeReqBean;
import com.xh.common.http.requestBean.ExamSimulateTestReqBean;
import com.xh.common.http.requestBean.ExamWrongQuestionReqBean;
import com.xh.common.http.requestBean.SubjectWrongQuestionReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 练习题api
 */
public class GameApiImpl extends BaseBrushApiImpl implements GameApi {

    private GameApiImpl() {
    }

    /**
     * volatile so that the double-checked creation in getGameApi() gives other threads a fully
     * built instance.
     */
    private static volatile GameApiImpl gameApi = null;

    public static GameApi getGameApi() {
        if (gameApi == null) {
            synchronized (GameApiImpl.class) {
                if (gameApi == null) {
                    gameApi = new GameApiImpl();
                }
            }
        }
        return gameApi;
    }

    @Override
    public void depthStudyGame(String gameId, String gameUrl, AbstractOnApiListener<GameCommitResponseBean> onAsyncListener) {
        // No signed-in check here: gameUrl is used as the path exactly as given, and gameId is
        // posted as the request object.
        postRequest("SA101010", gameUrl, gameId, onAsyncListener);
    }

    @Override
    public void requestKnowledgeNodeQuestions(ExamNodeReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            // %d with Locale.ROOT formats the long id in plain ASCII digits whatever the device
            // locale. For example, id 1024 gives /api/v1/exam/game/student/1024/weakness/node.
            postRequest("SA101010",
                    String.format(Locale.ROOT,
                            "/api/v1/exam/game/student/%d/weakness/node", UserManager.getInstance().getLongUserId()),
                    requestBean, onAsyncListener);
        }
    }

    @Override
    public void requestWrongOvercomeQuestions(ExamWrongQuestionReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            // Unlike the knowledge-node call, this method and the next two hand their bean to
            // getRequest instead of postRequest.
            getRequest("SA101010",
                    String.format(Locale.ROOT,
                            "/api/v1/exam/game/student/%d/wrong/question", UserManager.getInstance().getLongUserId()),
                    requestBean, onAsyncListener);
        }
    }

    @Override
    public void requestSimulateTestQuestions(ExamSimulateTestReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            getRequest("SA101010",
                    String.format(Locale.ROOT,
                            "/api/v1/exam/game/student/%d/practice/exam", UserManager.getInstance().getLongUserId()),
                    requestBean, onAsyncListener);
        }
    }

    @Override
    public void requestSubjectWrongQuestions(SubjectWrongQuestionReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            getRequest("SA101010",
                    String.format(Locale.ROOT,
                            "/api/v1/wrong/game/student/%d/capture", UserManager.getInstance().getLongUserId()),
                    requestBean, onAsyncListener);
        }
    }

    @Override
    public void requestAuditionMatchQuestions(String matchId, String bookId, AbstractOnApiListener<AuditionMatchQuestionResponse> onAsyncListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            Map<String, String> params = new HashMap<>();
            String gameUrl = String.format(Locale.getDefault(),
                    "/api/v1/audition/match/student/%s/game", UserManager.getInstance().getLongUserId());
            params.put("matchId", matchId);
            params.put("bookId", bookId);
            // The (Object) cast makes the compiler pick the getRequest overload that takes a
            // request object, not the Map-of-headers overload that other APIs call. As a result,
            // matchId and bookId travel as that object.
            getRequest("SA101010", gameUrl, (Object) params, onAsyncListener);
        }
    }
}
