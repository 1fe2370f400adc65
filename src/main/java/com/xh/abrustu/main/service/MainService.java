/*
 * Bound service that uploads question sets for its clients and uploads student answers received
 * through EventBus. Binding creates the binder, initialises the presenter and registers for
 * events. Unbinding unregisters and destroys the presenter. Clients reach exeNetForUploadOneGame
 * through MainBind.getService.
 */
package com.xh.abrustu.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.event.UploadStuReplyEvent;
import com.xh.abrustu.main.presenter.IMainServicePresenter;
import com.xh.abrustu.main.presenter.impl.MainServicePresenter;
import com.xh.common.interfaces.CallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *首页service
 */
public class MainService extends Service {

    private MainBind mBind;
    private IMainServicePresenter mPresenter =new MainServicePresenter();

    @Override
    public IBinder onBind(Intent intent) {
        AppMethodBeat.i(143770);
        mBind =new MainBind();

        mPresenter.init();

        // Paired with the unregister in onUnbind, so answer events posted while the service is
        // unbound are not handled here.
        EventBus.getDefault().register(this);

        AppMethodBeat.o(143770);
        return mBind;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        AppMethodBeat.i(143771);
        EventBus.getDefault().unregister(this);

        mPresenter.onDestroy();

        boolean result = super.onUnbind(intent);
        AppMethodBeat.o(143771);
        return result;
    }

    /***
     * 上传习题到题库
     * @param questionIds
     * @param bookType
     */
    public void exeNetForUploadOneGame(String questionIds,Long gameId,int bookType, CallBack callBack){
        AppMethodBeat.i(143772);
        mPresenter.exeNetForUploadOneGame(questionIds,gameId,bookType, callBack);
        AppMethodBeat.o(143772);
    }

    /**
     * 上传学生答案
     */
    @Subscribe
    public void uploadStuReply(UploadStuReplyEvent event){
        AppMethodBeat.i(143773);
        // Runs on the posting thread, since @Subscribe here sets no thread mode.
        mPresenter.uploadStuReply(event.getGameId(),event.getBookType(),event.getQuestionId(),event.getBookId());
        AppMethodBeat.o(143773);
    }

    /**
     * Returned from onBind; getService gives clients this service instance for direct method
     * calls.
     */
    public class MainBind extends Binder {

        public MainService getService() {
            return MainService.this;
        }
    }
}
