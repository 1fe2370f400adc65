/*
 * Declares the competition calls: round and final rankings, result upload, giving up, data
 * restoration, connection checks, HP rewards, audition rankings and history, saving and looking up
 * commitments, pop-up queries and a student game transcript. Each method returns nothing and hands
 * its result to an AbstractOnApiListener typed with the expected response, such as
 * RoundRankResponse for rankings or Boolean for updates.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.AuditionPopUpsResponse;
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

import java.util.List;

/**
 * The implementation sends nothing and never calls the listener when no user is present, so
 * callers should not wait on a callback in that case.
 */
public interface CptGameApi {


    /**
     * 获取竞赛排行榜
     * @param listener
     */
    void getMatchRank(CptMatchRankRequest request,AbstractOnApiListener<RoundRankResponse> listener);

    /**
     * 获取竞赛总排行榜
     * @param listener
     */
    void getMatchFinalRank(String matchId,AbstractOnApiListener<RoundRankResponse> listener);
    /**
     * 更新竞赛数据
     * @param pkGameBean
     * @param listener
     */
    void updateCptGame(CompetitionGameBean pkGameBean, AbstractOnApiListener<Boolean> listener);

    /**
     * 放弃竞赛
     * @param matchId
     * @param pkId
     * @param listener
     */
    void giveUpMatch(String matchId, String pkId, AbstractOnApiListener<String> listener);

    /**
     * 数据回填
     * @param pkId
     * @param matchId
     * @param listener
     */
    void recoverData(String pkId, String matchId ,AbstractOnApiListener<MatchDataRestorationResponse> listener);

    /**
     * 接入次数检查
     * @param matchId
     * @param pkId
     * @param listener
     */
    void connectionCheck(String matchId, String pkId, AbstractOnApiListener<MatchConnectionCheckResponse> listener);

    /**
     * 竞赛阶段成绩信息
     * @param param
     * @param listener
     */
    void getMatchQuestionListData(CptMatchQuestionRequest param, AbstractOnApiListener<List<MatchResultInfoResponse>> listener);

    /**
     * 获取近5分钟内的竞技
     * @param listener
     */
    void checkRecentMatch(AbstractOnApiListener<PkHomeEntity.PkMatchResponse> listener);

    /**
     * 用户奖励血量
     *
     * @param matchId
     * @param listener
     */
    void rewardHp(String matchId, AbstractOnApiListener<Integer> listener);

    /**
     * 晋级轮排行榜
     */
    void auditionList(String matchId, AbstractOnApiListener<MatchAuditionRankResponse> listener);

    /**
     * 晋级轮历史排名查询
     */
    void auditionHistory(String matchId, int pageNum, int pageSize, AbstractOnApiListener<String> listener);

    /**
     * 保存竞赛海选宣言
     */
    void saveCommitment(String matchId, int roundNumber, String url, AbstractOnApiListener<Boolean> listener);

    /**
     * Looks up the saved commitment for one match and round; the implementation passes both as
     * query parameters along with the current user's id.
     */
    void findCommitment(String matchId, int roundNumber, AbstractOnApiListener<CptCommitmentResponse> listener);

    /**
     * 查询弹窗-海选结果
     *
     * @param matchId
     * @param listener
     */
    void auditionStatus(String matchId, AbstractOnApiListener<Boolean> listener);

    /**
     * 查询弹窗-同场竞技
     *
     * @param listener
     */
    void auditionRank(AbstractOnApiListener<AuditionPopUpsResponse> listener);

    /**
     * Fetches the current user's transcript for the game whose id is given; the user id goes in
     * the path and gameId in the query.
     */
    void requestStudentGame(String gameId, AbstractOnApiListener<StudentGameBean> listener);

}
