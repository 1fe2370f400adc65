/*
 * Declares the PK game network calls: homework and season-ban checks, subject and rank lists, game
 * results, paged fight history, question lists, game recovery and connection checks. Each method
 * returns nothing and delivers its result through an AbstractOnApiListener typed with the expected
 * response bean, so callers receive results by callback rather than by return value.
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

import java.util.List;

public interface PkGameApi {

    void checkHomeWork(AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> apiListener);

    /**
     * subjectId picks the subject whose season ban is checked for the current student.
     */
    void checkSeasonBan(int subjectId, AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> apiListener);

    void getPkSubjectData(AbstractOnApiListener<List<ChooseSubjectBean>> apiListener);

    void getPkRankData(PkRankRequest pkRankRequest,AbstractOnApiListener<PkRankRespBean> apiListener);

    void getPkGameResultData(String userId,String pkId,AbstractOnApiListener<PkGameResultBean> apiListener);

    /**
     * page and size choose one slice of the student's fight history for the given subject.
     */
    void getPkGameHistoryData(String pkId,int subjectId,int page,int size,AbstractOnApiListener<List<FightHistoryBean>> apiListener);

    void getPkQuestionListData(String gameId,AbstractOnApiListener<PkQuestionListBean> apiListener);

    void recoverData(String pkId,AbstractOnApiListener<PkStudentGameBean> apiListener);

    void connectionCheck(String pkId,AbstractOnApiListener<ConnectionCheckResponse> apiListener);

}
