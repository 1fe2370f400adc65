/*
 * View contract through which the about screen receives its version text and an app-name flag.
 */
package com.xh.abrustu.mine.ui;

import com.xh.common.base.IBasicView;

public interface IAboutView extends IBasicView {

    void setVersionName(String versionName);

    void setOperationAppName(boolean isOperation);
}
