/*
 * View contract for the personal page, which receives the user name and a badge photo URL.
 */
package com.xh.abrustu.mine.ui;

import com.xh.common.base.IBasicView;

public interface IMineView extends IBasicView {

    void setUserName(String userName);

    void loadBadge(String photoUrl);

    void setJudgePortraits();
}
