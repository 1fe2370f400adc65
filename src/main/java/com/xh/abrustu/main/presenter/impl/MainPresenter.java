/*
 * Main-page presenter that shows the number of unfinished homework on the bound view.
 * requestHomeworkCount returns at once when the homework module is switched off. Otherwise it asks
 * the homework API for the red-dot data and passes the count to the view on success. init and the
 * error callback do nothing.
 */
package com.xh.abrustu.main.presenter.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.presenter.IMainPresenter;
import com.xh.abrustu.main.ui.IMainView;
import com.xh.abrustu.networkapi.HomeworkApiImpl;
import com.xh.abrustu.networkapi.entity.RedDotEntity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.module.ModuleConfigManager;
import com.xh.xhcore.common.base.XhBasePresenter;

public class MainPresenter extends XhBasePresenter<IMainView> implements IMainPresenter {

    @Override
    public void requestHomeworkCount() {
        AppMethodBeat.i(4262); 

        if (!ModuleConfigManager.getInstance().isHomeworkOpen()) {
            // Each early return closes the AppMethodBeat.i trace opened above, so the i/o calls
            // stay paired.
            AppMethodBeat.o(4262);

            return;
        }

        HomeworkApiImpl.getHomeworkApi().redDot(new AbstractOnApiListener<RedDotEntity>() {
            @Override
            public void onSuccess(RedDotEntity data) {
                AppMethodBeat.i(4254); 

                // The view may have detached before the async reply arrives, and a null count is
                // skipped because updateDotView takes an int and unboxing null would throw.
                if (mView == null || data == null || data.getCount() == null) {
                    AppMethodBeat.o(4254);

                    return;
                }
                mView.updateDotView(data.getCount());
                AppMethodBeat.o(4254);

            }

            @Override
            public void onError(RequestFailBean bean) {

            }
        });
        AppMethodBeat.o(4262);

    }

    @Override
    public void init() {

    }
}
