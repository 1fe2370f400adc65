/*
 * View contract for the launch screen: shows the version, starts activities, opens the main page
 * or exits with a message.
 */
package com.xh.abrustu.main.ui;

import android.content.Intent;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.UserInfoBean;

public interface IWelcomeView extends IBasicView {

    void setVersionName(String versionName);

    /***
     * 跳转页面
     */
    void startAcy(Intent intent);

    void jump2MainActivity(UserInfoBean infoBean);

    void exit(String msg);
}
