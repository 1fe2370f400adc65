package com.xh.abrustu.main.presenter;

import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 启动页面逻辑
 */
public interface IWelcomePresenter extends IBasePresenter {

    /**
     * Sets up the welcome page; the other calls fetch config, open the dev page or move on to the
     * main page.
     */
    void init();

    /**
     * 判断是否是dev环境
     * @return true：是dev环境
     */
    boolean isDevEnvironment();

    /**
     * 获取配置接口
     */
    void exeNetForGetConfig();

    /***
     * 启动开发调试页面
     * @param aty
     */
    void startDevPage(BaseActivity aty);

    /**
     * 页面跳转
     * @param aty
     * @param bean
     */
    void jump2MainActivity(BaseActivity aty, UserInfoBean bean);
}
