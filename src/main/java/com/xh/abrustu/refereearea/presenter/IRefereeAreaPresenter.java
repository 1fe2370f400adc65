package com.xh.abrustu.refereearea.presenter;

import android.app.Activity;

import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.http.RequestFailBean;

import java.util.List;

/**
 * Presenter for the referee area. Each credit-blacklist request has callbacks:
 * refreshCreditBlackList ends in onRefreshCreditBlackListSuccess or
 * onRefreshCreditBlackListFailed, and loadCreditBlackList ends in onLoadCreditBlackListBack.
 */
public interface IRefereeAreaPresenter extends IBasePresenter {

    /**
     * 获取最新的个人信息
     */
    void getUserInfo();

    /**
     * 加载 老师信息
     */
    void loadUserInfo();

    /**
     * 检查 自测池缓存
     */
    void judgeLocalUnFinish();

    /**
     * 跳转 阅卷区页面
     */
    void jump2RefereeAreaActivity(Activity activity);

    /**
     * 刷新 失信列表
     */
    void refreshCreditBlackList();

    /**
     * 加载 失信列表
     */
    void loadCreditBlackList();

    /**
     * 失信列表刷新失败
     * @param failBean
     */
    void onRefreshCreditBlackListFailed(RequestFailBean failBean);

    /**
     * 失信列表刷新成功
     */
    void onRefreshCreditBlackListSuccess();

    /**
     * 加载 失信列表成功
     * @param blackResBeanList
     */
    void onLoadCreditBlackListBack(List<CreditBlackResBean> blackResBeanList);

    /**
     * 页面销毁
     */
    void onDestroy();
}
