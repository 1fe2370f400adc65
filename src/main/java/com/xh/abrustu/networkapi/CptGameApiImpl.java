/*
 * Implements the competition calls by putting the current user id, and sometimes a match id, into
 * a path. It then packs the remaining parameters into a String map or a request bean and passes
 * them, with service code "SA101010", to the inherited getRequest, postRequest or
 * postBooleanRequest. Every method is guarded: requestStudentGame by UserManager.isNotEmpty, the
 * rest by checkUserNotEmpty. When the guard fails, no request is sent and the listener is never
 * called. One lazily created instance is shared through double-checked locking.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.AuditionPopUpsResponse;
import com.xh.abrustu.networkapi.entity.CptCommitmentRequest;
import com.xh.abrustu.networkapi.entity.CptCommitmentResponse;
import com.xh.abrustu.networkapi.entity.CptMatchQuestionRequest;
import com.xh.abrustu.networkapi.entity.CptMatchRankRequest;
import com.xh.abrustu.networkapi.entity.MatchAuditionRankResponse;
import com.xh.abrustu.networkapi.entity.MatchConnectionCheckResponse;
import com.xh.abrustu.networkapi.entity.MatchDataRestorationResponse;
import com.xh.abrustu.networkapi.entity.MatchResultInfoResponse;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.networkapi.entity.RoundRankResponse;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state; the only field is the shared singleton.
 */
public class CptGameApiImpl extends BaseBrushApiImpl implements CptGameApi {

    /**
     * Private so that getCptGameApi is the only source of instances.
     */
    private CptGameApiImpl() {
    }

    /**
     * Volatile so that the unsynchronized first read in getCptGameApi never sees a partly built
     * object.
     */
    private static volatile CptGameApiImpl pkGameApi;

    /**
     * The lock is taken only while the instance is still null; later calls just read the field.
     */
    public static CptGameApi getCptGameApi() {
        if (pkGameApi == null) {
            synchronized (CptGameApiImpl.class) {
                // Checked again under the lock so that two threads racing past the outer check
                // still create only one instance.
                if (pkGameApi == null) {
                    pkGameApi = new CptGameApiImpl();
                }
            }
        }
        return pkGameApi;
    }


    @Override
    public void getMatchRank(CptMatchRankRequest request,AbstractOnApiListener<RoundRankResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/user/%s/match/promotion/rank", UserManager.getInstance().getUserId());
            // The request bean is given to a GET, so the helper must turn its fields into query
            // parameters rather than a body.
            getRequest("SA101010", url, request, listener);
        }
    }

    @Override
    public void getMatchFinalRank(String matchId, AbstractOnApiListener<RoundRankResponse> listener) {
        if (checkUserNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format("/api/v1/match/user/%s/match/final/rank", userId);
            Map<String, String> map = new HashMap<>();
            // The user id goes in both the path and the query, next to the match id.
            map.put("studentId",userId);
            map.put("matchId",matchId);
            getRequest("SA101010", url, map, listener);
        }
    }

    @Override
    public void updateCptGame(CompetitionGameBean pkGameBean, AbstractOnApiListener<Boolean> listener) {
        if (checkUserNotEmpty()) {
            // Overwrites the caller's bean with the current user's numeric id before sending, so
            // the bean is changed after the call.
            pkGameBean.setStudentId(UserManager.getInstance().getLongUserId());
            String endPrefix = String.format("/api/v1/match/student/%s/game/result", UserManager.getInstance().getUserId());
            postRequest("SA101010", endPrefix, pkGameBean, listener);
        }
    }

    @Override
    public void giveUpMatch(String matchId, String pkId, AbstractOnApiListener<String> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/student/%s/match/give/up",
                    UserManager.getInstance().getUserId());
            Map<String, String> map = new HashMap<>();
            map.put("matchId", matchId);
            map.put("pkId", pkId);
            // Giving up is sent as a GET with the match and PK ids as query parameters.
            getRequest("SA101010", url, map, listener);
        }
    }

    /**
     * 数据回填
     *
     * @param pkId
     * @param matchId
     * @param listener
     */
    @Override
    public void recoverData(String pkId, String matchId, AbstractOnApiListener<MatchDataRestorationResponse> listener) {
        if (checkUserNotEmpty()) {
            // Same match and PK parameters as giveUpMatch, but the reply is typed as restoration
            // data.
            String url = String.format("/api/v1/match/student/%s/date/restoration", UserManager.getInstance().getUserId());
            Map<String, String> map = new HashMap<>();
            map.put("pkId", pkId);
            map.put("matchId", matchId);
            getRequest("SA101010", url, map, listener);
        }
    }


    /**
     * 接入次数检查
     *
     * @param matchId
     * @param pkId
     * @param listener
     */
    @Override
    public void connectionCheck(String matchId, String pkId, AbstractOnApiListener<MatchConnectionCheckResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/student/%s/race/connection/check", UserManager.getInstance().getUserId());
            Map<String, String> map = new HashMap<>();
            map.put("matchId", matchId);
            map.put("pkId", pkId);
            getRequest("SA101010", url, map, listener);
        }
    }

    /**
     * 竞赛阶段成绩信息
     *
     * @param param
     * @param listener
     */
    @Override
    public void getMatchQuestionListData(CptMatchQuestionRequest param, AbstractOnApiListener<List<MatchResultInfoResponse>> listener) {
        if (checkUserNotEmpty()) {
            // The path id comes from the request object, not the signed-in user, so this can fetch
            // results for another student id; the user check only decides whether anything is
            // sent.
            String url = String.format("/api/v2/match/user/%s/game/result/info", param.getStudentId());
            getRequest("SA101010", url, param, listener);
        }
    }

    /**
     * 获取近5分钟内的竞技
     *
     * @param listener
     */
    @Override
    public void checkRecentMatch(AbstractOnApiListener<PkHomeEntity.PkMatchResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/student/%s/recent/match", UserManager.getInstance().getUserId());
            Map<String, String> map = new HashMap<>();
            // Sends the window in milliseconds as text: 5 * 60 * 1000 = 300000, so the query holds
            // "300000".
            map.put("time", String.valueOf(5 * 60 * 1000));
            getRequest("SA101010", url, map, listener);
        }
    }

    /**
     * 用户奖励血量
     *
     * @param matchId
     * @param listener
     */
    @Override
    public void rewardHp(String matchId, AbstractOnApiListener<Integer> listener) {
        if (checkUserNotEmpty()) {
            // The match id comes before the user id in this path.
            String url = String.format("/api/v1/match/%s/student/%s/reward/hp", matchId, UserManager.getInstance().getUserId());
            getRequest("SA101010", url, null, listener);
        }
    }


    /**
     * 晋级轮排行榜
     */
    @Override
    public void auditionList(String matchId, AbstractOnApiListener<MatchAuditionRankResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/%s/user/%s/audition/list", matchId, UserManager.getInstance().getUserId());
            // No query parameters; the match and user ids in the path are enough.
            getRequest("SA101010", url, null, listener);
        }
    }

    /**
     * 晋级轮历史排名查询
     */
    @Override
    public void auditionHistory(String matchId, int pageNum, int pageSize, AbstractOnApiListener<String> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/user/%s/match/audition/detail/info", UserManager.getInstance().getUserId());
            Map<String, String> map = new HashMap<>();
            map.put("matchId", matchId);
            // The page number and page size are turned into strings because the parameter map
            // holds only strings.
            map.put("pageNum", String.valueOf(pageNum));
            map.put("pageSize", String.valueOf(pageSize));
            getRequest("SA101010", url, map, listener);
        }
    }

    /**
     * 保存竞赛海选宣言
     */
    @Override
    public void saveCommitment(String matchId, int roundNumber, String url, AbstractOnApiListener<Boolean> listener) {
        if (checkUserNotEmpty()) {
            CptCommitmentRequest commitment = new CptCommitmentRequest();
            // The endpoint expects a list of commitments, so the single round and URL pair is
            // wrapped in a one-element list.
            List<CptCommitmentRequest.CommitmentListRequest> list = new ArrayList<>();
            CptCommitmentRequest.CommitmentListRequest request = new CptCommitmentRequest.CommitmentListRequest();
            request.setRoundNumber(roundNumber);
            request.setUrl(url);
            list.add(request);
            commitment.setCommitmentList(list);
            String endSuffix = String.format("/api/v1/match/%s/student/%s/save/commitment", matchId, getUserId());
            // Uses the Boolean POST helper because the listener expects a Boolean reply.
            postBooleanRequest("SA101010", endSuffix, commitment, listener);
        }
    }

    /**
     * 查询海选宣言
     *
     * @param matchId
     * @param listener
     */
    @Override
    public void findCommitment(String matchId, int roundNumber, AbstractOnApiListener<CptCommitmentResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/user/%s/commitment", getUserId());
            Map<String, String> map = new HashMap<>();
            // The user id is repeated as studentId in the query, beside the match id and round
            // number.
            map.put("studentId", getUserId());
            map.put("matchId", matchId);
            map.put("roundNumber", String.valueOf(roundNumber));
            getRequest("SA101010", url, map, listener);
        }
    }

    /**
     * 海选是否晋级
     *
     * @param matchId
     * @param listener
     */
    @Override
    public void auditionStatus(String matchId, AbstractOnApiListener<Boolean> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/%s/popups/student/%s/audition/status", matchId, getUserId());
            // Passes an empty map where other calls pass null; neither adds parameters.
            getRequest("SA101010", url, new HashMap<>(), listener);
        }
    }

    /**
     * 查询弹窗-同场竞技
     *
     * @param listener
     */
    @Override
    public void auditionRank(AbstractOnApiListener<AuditionPopUpsResponse> listener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/match/popups/student/%s/audition/rank", getUserId());
            getRequest("SA101010", url, new HashMap<>(), listener);
        }
    }

    /**
     * 获取用户答题转写
     *
     * @param gameId
     * @param listener
     */
    @Override
    public void requestStudentGame(String gameId, AbstractOnApiListener<StudentGameBean> listener) {
        if (UserManager.getInstance().isNotEmpty()) {
            // The transcript path holds the user id, and the game is chosen by the gameId query
            // parameter.
            String url = String.format("/api/v1/grouping/task/%s/Transcript",getUserId());
            Map<String, String> map = new HashMap<>();
            map.put("gameId", gameId);
            getRequest("SA101010", url, map, listener);
        }
    }
}
