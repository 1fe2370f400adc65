/*
 * Backs the referee-area entry screen. It fetches the credit blacklist from the server into a
 * local table, reads that table back off the main thread, and reports both results to the
 * presenter given in the constructor. The refresh-success and load callbacks are posted to the
 * main thread through ViewHandler. The refresh-failure callback calls the presenter directly, on
 * whatever thread the HTTP layer uses. Other methods read the user's grade, check for an
 * unfinished judging session, clear the judge tables, and forward queue and topic-list requests.
 */
package com.xh.abrustu.refereearea.model.impl;

import com.xh.abrustu.pk.PkPortraitBean;
import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.abrustu.refereearea.db.CreditBlackDaoHelper;
import com.xh.abrustu.refereearea.model.IRefereeAreaModel;
import com.xh.abrustu.refereearea.presenter.IRefereeAreaPresenter;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.RequestBean;
import com.xh.common.http.requests.JudgeManagerRequest;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.networkclient.HttpRequest;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 裁判区module处理类
 */

public class RefereeAreaModel implements IRefereeAreaModel {

    /**
     * Receives every result and error callback from this model.
     */
    IRefereeAreaPresenter refereeAreaPresenter;

    /**
     * A single-thread executor, so table loads run one at a time and in the order they are
     * submitted.
     */
    ExecutorService executorService = Utils.newSingleThreadExecutor();

    CreditBlackDaoHelper creditBlackDaoHelper = new CreditBlackDaoHelper();

    public RefereeAreaModel(IRefereeAreaPresenter refereeAreaPresenter) {
        this.refereeAreaPresenter = refereeAreaPresenter;
    }

    @Override
    public void refreshCreditBlackList() {
        String baseUrl = NetConst.creditBlackUrl();
        RequestBean paramJson = new RequestBean();

        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.GET, baseUrl, paramJson, new BaseResHttpCallBack<CreditBlackResBean[]>(true) {
            @Override
            protected void onSuccess(CreditBlackResBean[] returnBean) {
                // The table is cleared before the response is checked, so a null or empty response
                // leaves it empty.
                creditBlackDaoHelper.clearAll();

                if (returnBean != null && returnBean.length > 0) {
                    for (CreditBlackResBean creditBlackResBean : returnBean) {
                        List<PkPortraitBean> pkPortraits = creditBlackResBean.getStudentHeaderInfoList();
                        if (!Utils.isListEmpty(pkPortraits)) {
                            for (PkPortraitBean pkPortraitBean : pkPortraits) {
                                // A portrait of type 1 supplies the badge URL; if several match,
                                // the last one wins.
                                if (pkPortraitBean.getType() != null && pkPortraitBean.getType().intValue() == 1) {
                                    // 拿到badge的url
                                    creditBlackResBean.setBadgeUrl(pkPortraitBean.getHeaderImg());
                                }
                            }
                        }
                    }
                    // 有数据则保存到数据库
                    creditBlackDaoHelper.insert(Arrays.asList(returnBean));
                }

                // The presenter is notified on the main thread, and only after the rows are
                // written.
                ViewHandler.runOnMain(() -> {
                    refereeAreaPresenter.onRefreshCreditBlackListSuccess();
                });
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                // This failure path is not posted to the main thread.
                RequestFailBean requestFailBean = new RequestFailBean(errorCode, errorMsg);
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                refereeAreaPresenter.onRefreshCreditBlackListFailed(requestFailBean);
            }
        });
    }

    @Override
    public void loadCreditBlackList() {
        executorService.execute(() -> {
            // Runs on the executor thread, so the database read stays off the main thread.
            List<CreditBlackResBean> creditBlackResBeans = creditBlackDaoHelper.loadAll();

            ViewHandler.runOnMain(() -> {
                refereeAreaPresenter.onLoadCreditBlackListBack(creditBlackResBeans);
            });
        });
    }

    @Override
    public int getStudentGrade() {
        UserInfoBean userInfoBean = (UserInfoBean) DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        // With no user row the grade is 0.
        if (userInfoBean == null) return 0;
        return userInfoBean.getGrade();
    }

    @Override
    public void getStudentLineUp(int judgeTopicState, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.getStudentLineUp(judgeTopicState, httpCallBack);
    }

    @Override
    public void getStudentJudgeTopicList(int judgeStudentId, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.getStudentJudgeTopicList(judgeStudentId, httpCallBack);
    }

    @Override
    public void saveJudgeTopicList2Db(List<JudgeStudentBean> studentBeans) {
        // Replaces the whole judge-student table with the given list; the insert runs in one
        // transaction.
        DBUtil.getJudgeStudentTable().deleteAll();
        DBUtil.getJudgeStudentTable().insertInTx(studentBeans);
    }

    @Override
    public boolean isExistUnFinishJudgeStudent() {
        long count = DBUtil.getJudgeStudentTable().count();
        int refereeNextHp = PreferenceUtil.getRefereeNextHp();
        // True only when rows exist and the stored next-HP preference is positive; for example, 3
        // rows with a value of 0 gives false.
        return count > 0 && refereeNextHp > 0;
    }

    @Override
    public void clearRefereeDbData() {
        // Clears the same two tables as RefereeAreaDetailModel.clearJudgeStudentDb.
        DBUtil.getJudgeStudentTable().deleteAll();
        DBUtil.getJudgeQuestionTable().deleteAll();
    }
}
