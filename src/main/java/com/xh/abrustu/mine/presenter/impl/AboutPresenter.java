/*
 * Fills the about view with a labelled version name, then passes the knowledge-module open flag to
 * the view unless STW_TYPE is 1 and that module is closed.
 */
package com.xh.abrustu.mine.presenter.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.presenter.IAboutPresenter;
import com.xh.abrustu.mine.ui.IAboutView;
import com.xh.common.constants.KeyConst;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.base.XhBasePresenter;

public class AboutPresenter extends XhBasePresenter<IAboutView> implements IAboutPresenter {

    @Override
    public void initVersion() {
        AppMethodBeat.i(359);

        // With no attached view there is nothing to fill, so it closes the trace and returns.
        if (mView == null) {
            AppMethodBeat.o(359);
            return;
        }
        String version = Utils.getVersionName(XhBaseApplication.mContext);
        mView.setVersionName("版本号：" + version);
        boolean knowledgeOpen = ModuleConfigManager.getInstance().isKnowledgeOpen();
        // Example: STW_TYPE 1 with knowledge closed skips setOperationAppName; STW_TYPE 1 with it
        // open, or any other type, passes the flag.
        if (KeyConst.STW_TYPE == 1 && !knowledgeOpen) {
        } else {
            mView.setOperationAppName(knowledgeOpen);
        }

        AppMethodBeat.o(359);
    }
}
