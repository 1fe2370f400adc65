/*
 * Lists the locally stored games that have not been uploaded yet, and lets the user open a game's
 * report, upload one game or delete one. init builds the model and must run before any other
 * method, since the list, the upload check and deletion all go through mModel. Opening a report
 * and uploading both need the book's type; when BookUtil reports 0, QuestionManager fetches it
 * first and the type is read again afterwards. An upload runs as an RxJava chain: for a homework
 * game, a server check for an earlier upload of the same local id, then the upload through
 * MainService. Each outcome ends in a view update, a log entry, an EventBus message or a database
 * delete.
 */
package com.xh.abrustu.refereearea.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.abrustu.refereearea.model.impl.NotYetUploadGameModel;
import com.xh.abrustu.refereearea.presenter.INotYetUploadGamePresenter;
import com.xh.abrustu.refereearea.ui.INotYetUploadeView;
import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.bean.CorrectStatusMsg;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicLearnSchoolReportActivity;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity;
import com.xh.common.constants.KeyConst;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.SubscribeAncientReportAct;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.CallBack;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.spellword.ui.impl.SpellWordLearnSchoolReportActivity;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotYetUploadGamePresenter extends XhBasePresenter<INotYetUploadeView> implements INotYetUploadGamePresenter {

    /**
     * Created only in init; it is null until then.
     */
    private NotYetUploadGameModel mModel;

    @Override
    public void init(Bundle bundle) {
        // A null bundle or a missing key gives false, so the model's plain mode is the default.
        boolean isSeaElection = bundle != null && bundle.getBoolean("isSeaElection");
        mModel = new NotYetUploadGameModel(isSeaElection);
        getAllNotUploadGames();
    }

    @Override
    public void getAllNotUploadGames() {
        // The model is queried before the view check, so the lookup runs even when the view has
        // already detached.
        List<NotUploadGameBean> notUploadGames = mModel.getAllNotYetUploadGames();

        if (mView == null) {
            return;
        }

        // An empty result shows the empty view and binds nothing, so the old list stays in the
        // adapter behind it.
        if (Utils.isListEmpty(notUploadGames)) {
            mView.showEmptyView(true);

        } else {
            mView.showEmptyView(false);
            mView.bindData(notUploadGames);
        }
    }

    @Override
    public void jump2SchoolReportPage(final NotYetUploadGameActivity activity, final StudentGameBean item) {
        // Ancient-subscription books use their own report screen, opened by game id only; book
        // type and game type play no part.
        if (BookUtil.isAncientSubscription(item.getBookId())) {
            SubscribeAncientReportAct.openFromHistory(activity, item.getKId());

        } else {
            int bookType = BookUtil.getBookType(item.getBookId());
            // A type of 0 means the book type is not yet known locally; any other value is used
            // straight away.
            if (bookType != 0) {
                jumpSchoolReportPage(activity, item, bookType);
                return;
            }

            QuestionManager.getInstance().getBookType(item.getBookId(), new QuestionManager.QuestionCallBack() {
                @Override
                public void success(DataSource ds) {
                    // The type is read again from BookUtil because the fetch is expected to have
                    // filled it in. The item and activity are captured, so the jump can run after
                    // the call returns.
                    jumpSchoolReportPage(activity, item, BookUtil.getBookType(item.getBookId()));
                }

                @Override
                public void failed(DataSource ds, RequestFailBean failBean) {
                    if (mView != null) {
                        mView.httpFailed(failBean);
                    }
                }

                @Override
                public void exception(String msg) {
                    CustomToastUtil.showInfoToast(msg);
                }
            });
        }
    }

    /**
     * 跳转成绩单页面
     *
     * @param activity
     * @param item
     */
    private void jumpSchoolReportPage(NotYetUploadGameActivity activity, StudentGameBean item, int bookType) {
        // The target class depends on the book type first and then on the game's isHomeWork value;
        // the common extras below are added in every case.
        Intent intent = new Intent();
        //根据局的类型设置相应的跳转
        if (BookUtil.isChineseBasic(bookType)) {
            // Only -2 opens the learning report. This branch builds a new Intent with the class,
            // which has the same effect as setClass on the empty one.
            if (item.getIsHomeWork() == -2) {
                intent = new Intent(activity, ChineseBasicLearnSchoolReportActivity.class);
            } else {
                intent.setClass(activity, ChineseBasicOthersSchoolReportActivity.class);
            }
            intent.putExtra("KEY_GAME_TYPE", item.getIsHomeWork());

        } else if (BookUtil.isSpellWords(bookType)) {
            // Spelling books treat both -1 and -2 as learning games. For example, -1 opens
            // SpellWordLearnSchoolReportActivity, while 3 opens the others report.
            if (item.getIsHomeWork() == -1 || item.getIsHomeWork() == -2) {
                intent.setClass(activity, SpellWordLearnSchoolReportActivity.class);
            } else {
                intent.setClass(activity, SpellWordOthersSchoolReportActivity.class);
            }
            intent.putExtra("KEY_GAME_TYPE", item.getIsHomeWork());

        } else {
            // Values 2 and 4 both open the strengthen report, and both send KEY_GAME_TYPE 2. For
            // example, a game with isHomeWork 4 reaches that screen as type 2, not 4.
            if (item.getIsHomeWork() == 2 ||
                    item.getIsHomeWork() == 4) {
                intent.setClass(activity, StrengthenSchoolReportActivity.class);
                intent.putExtra("KEY_GAME_TYPE", 2);
            } else {
                intent.setClass(activity, KnowledgeGraphSchoolReportActivity.class);
                intent.putExtra("KEY_GAME_TYPE", item.getIsHomeWork());
            }
        }

        intent.putExtra("KEY_SUBJECT_ID", item.getSubjectId());
        intent.putExtra("KEY_GAME_ID", item.getKId());
        // The source is always 1 from this page, which tells the report screen the game came from
        // the not-uploaded list.
        intent.putExtra("KEY_GAME_SOURCE", 1);
        intent.putExtra("KEY_BOOK_ID", item.getBookId());
        intent.putExtra("KEY_BOOK_TYPE", bookType);
        activity.startActivity(intent);
    }

    @Override
    public void uploadOneGame(final int position, final StudentGameBean bean) {
        // Resolves the book type the same way jump2SchoolReportPage does before any network upload
        // starts.
        int bookType = BookUtil.getBookType(bean.getBookId());
        if (bookType != 0) {
            uploadOneGameServer(position, bean, bookType);
            return;
        }

        QuestionManager.getInstance().getBookType(bean.getBookId(), new QuestionManager.QuestionCallBack() {
            @Override
            public void success(DataSource ds) {
                uploadOneGameServer(position, bean, BookUtil.getBookType(bean.getBookId()));
            }

            @Override
            public void failed(DataSource ds, RequestFailBean failBean) {
                if (mView != null) {
                    mView.httpFailed(failBean);
                }
            }

            @Override
            public void exception(String msg) {
                CustomToastUtil.showInfoToast(msg);
            }
        });
    }

    /**
     * Public as well as private callers use this; the bookType passed in must already be resolved,
     * because MainService receives it as is.
     */
    public void uploadOneGameServer(final int position, final StudentGameBean bean, final int bookType) {
        if (mView != null) {
            mView.showProgress();
        }

        final List<Observable<Boolean>> observables = new ArrayList<>();
        // The pre-check runs only for homework games, and only when a user is logged in (id not
        // 0), because the check URL needs both ids.
        if (!TextUtils.isEmpty(bean.getHomeWorkId())) {
            Utils.saveLogOnUploading("未上传页开始上传",
                    null,
                    bean.getBookId(),
                    bean.getHomeWorkId(),
                    bean.getLocalId(),
                    null);

            long userId = UserManager.getInstance().getLongUserId();
            if (userId != 0) {
                Observable<Boolean> observable = checkIfHomeworkUploaded(userId, bean);
                observables.add(observable);
            }
        }

        // The upload observable is always added last. Observable.concat subscribes to it only
        // after the check finishes normally, and never if the check errors.
        Observable<Boolean> uploadObservable = getUploadGameObservable(position, bean, bookType);
        observables.add(uploadObservable);

        // Sets the process-wide RxJava error handler, so errors that cannot be delivered, such as
        // emitter calls after the chain has ended, are logged rather than sent to the default
        // handler.
        RxJavaPlugins.setErrorHandler(e -> LogUtils.d(e.getMessage()));
        // The network work is subscribed on the io scheduler, and results reach the view on the
        // main thread. The callbacks from HttpBaseReq and MainService emit through observeOn, so
        // they can fire on any thread.
        Observable.concat(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    // Every failure hides the progress. Only the exact already-uploaded message
                    // reloads the list, because only that path removed the game from the database.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideProgress();
                        }

                        if ("该局已上传".equals(e.getMessage())) {
                            getAllNotUploadGames();
                        }
                    }

                    // Disposing after completion releases the subscription held by this observer.
                    // The view itself is refreshed in onUploadSuccess, not here.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideProgress();
                        }

                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * 检查是否已上传作业
     * @param bean
     */
    private Observable<Boolean> checkIfHomeworkUploaded(long userId, StudentGameBean bean) {
        // Builds a path with the numeric user id and the homework id. Locale.ROOT keeps the digits
        // in ASCII whatever the device locale is.
        String url = String.format(Locale.ROOT, "/api/v1/games/%d/homeWork/%s/localId", userId, bean.getHomeWorkId());
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                HttpBaseReq.requestGet("SA101010", url, null, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String body) {
                        // Match by plain substring: any response body that contains this game's
                        // local id counts as already uploaded.
                        if (body.contains(bean.getLocalId())) {
                            //已上传
                            CustomToastUtil.showInfoToast("该局已上传");

                            Utils.saveLogOnUploading("未上传页上传失败",
                                    null,
                                    bean.getBookId(),
                                    bean.getHomeWorkId(),
                                    bean.getLocalId(),
                                    "该局已上传");

                            //更新并删除
                            bean.setStatus(8);
                            // The game is marked with status 8 and deleted, the same as
                            // deleteOneGame, so the reload in onError no longer lists it.
                            mModel.deleteOneGameBean(bean);
                            // The message must equal the text the subscriber's onError compares
                            // against, or the list will not be reloaded.
                            emitter.onError(new Throwable("该局已上传"));

                        } else {
                            // Emitting true and then completing lets concat move on to the upload
                            // observable.
                            emitter.onNext(true);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void failed(RequestFailBean failBean) {
                        if (mView != null) {
                            mView.httpFailed(failBean);
                        }

                        // The whole fail bean is kept as JSON in the upload log, while the error
                        // message passed down the chain is only its business message.
                        String failMsg = new Gson().toJson(failBean);
                        Utils.saveLogOnUploading("未上传页上传失败",
                                null,
                                bean.getBookId(),
                                bean.getHomeWorkId(),
                                bean.getLocalId(),
                                failMsg);

                        emitter.onError(new Throwable(failBean.getBusinessErrorMsg()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 上传局信息
     *
     * @param position
     * @param bean
     * @param bookType
     * @return
     */
    private Observable<Boolean> getUploadGameObservable(final int position, final StudentGameBean bean, final int bookType) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Uploading depends on the running MainService held by the application. Without it
                // the chain fails at once with a fixed message, and a log entry is written only
                // for homework games.
                MainService mainServer = XHApplication.getXHApplication().getMainServer();
                if (mainServer == null) {
                    if (!TextUtils.isEmpty(bean.getHomeWorkId())) {
                        Utils.saveLogOnUploading("未上传页开始上传",
                                null,
                                bean.getBookId(),
                                bean.getHomeWorkId(),
                                bean.getLocalId(),
                                "上传服务未运行");
                    }
                    emitter.onError(new Throwable("上传服务未运行"));
                    emitter.onComplete();
                    return;
                }

                // MainService reports through a callback code: 1 is success with a result object,
                // and 2 is failure with a RequestFailBean or a String.
                mainServer.exeNetForUploadOneGame(bean.getBookId(), bean.getKId(), bookType, new CallBack() {
                    @Override
                    public void back(int what, Object obj) {
                        // If the view has gone, nothing is emitted for this upload.
                        if (mView == null) {
                            return;
                        }

                        if (what == 1) {
                            onUploadSuccess(bean, bookType, obj);
                            emitter.onNext(true);

                        } else if (what == 2) {
                            onUploadFailed(obj, bean);
                            emitter.onError(new Throwable("上传失败"));
                        }
                        // Codes other than 1 and 2 reach here only, so the stream completes
                        // without a value or an error.
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 上传失败回调
     *
     * @param obj
     * @param bean
     */
    private void onUploadFailed(Object obj, StudentGameBean bean) {
        // Stays empty when obj is neither a RequestFailBean nor a String, and the log then records
        // an empty reason.
        String failMsg = "";
        if (obj instanceof RequestFailBean) {
            // mView is used without a check here; the only caller, the callback in
            // getUploadGameObservable, returns earlier when it is null.
            mView.httpFailed((RequestFailBean) obj);
            failMsg = new Gson().toJson(obj);

        } else if (obj instanceof String) {
            failMsg = (String) obj;
        }

        // Only homework games are written to the upload log, which matches every other log call on
        // the upload path.
        if (!TextUtils.isEmpty(bean.getHomeWorkId())) {
            String msg = String.format(Locale.getDefault(), "失败信息：%s\n", failMsg);
            Utils.saveLogOnUploading("未上传页上传失败",
                    null,
                    bean.getBookId(),
                    bean.getHomeWorkId(),
                    bean.getLocalId(),
                    msg);
        }
    }

    /**
     * 上传成功回调
     *
     * @param bean
     * @param bookType
     * @param obj
     */
    private void onUploadSuccess(StudentGameBean bean, int bookType, Object obj) {
        // The passed bean is marked uploaded and the page refreshed even when obj is not a
        // StudentGameBean. In that case the follow-up steps below are skipped.
        bean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
        mView.refreshPageWhenUploaded();

        // The follow-up steps use the server's returned game, not the local bean. The tips check,
        // however, uses the bookType resolved before the upload.
        if (obj instanceof StudentGameBean) {
            StudentGameBean result = (StudentGameBean) obj;
            actionsOfHomework(result);
            sendWrongQuestionReAnswer(result);

            DataPointsBuriedUtils.INSTANCE.setUploadOneGame(
                    result.getLocalId(),
                    QuestionTypeMap.getSubjectName(result.getSubjectId()),
                    result.getBookType(),
                    TopicUtil.getGameNameByGameType(result.getIsHomeWork()));

            tipsOfKnowledgeNodes(result, bookType);
        }
    }

    /**
     * 提示 知识点、题型
     *
     * @param gameBean
     * @param bookType
     */
    private void tipsOfKnowledgeNodes(StudentGameBean gameBean, int bookType) {
        // Tips apply only to knowledge-type books. For example, nodes with alert codes 3 and 5
        // show the dialog; codes 3, 0 and 5 do not; and an empty node list does not.
        if (BookUtil.isKnowledge(bookType)) {
            List<StudentNodeBean> nodes = gameBean.getNodes();
            if (nodes != null) {
                // 仅当所有节点都带提示码时才弹出提示
                boolean isNeedTips = nodes.size() > 0;
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i).getAlertCode() == 0) {
                        isNeedTips = false;
                        break;
                    }
                }

                if (isNeedTips) {
                    mView.showTipsDialog();
                }
            }
        }
    }

    /**
     * 作业流程
     *
     * @param gameBean
     */
    private void actionsOfHomework(StudentGameBean gameBean) {
        // Only games tied to a homework post the finish event, carrying the homework id for
        // listeners, and write the success log.
        if (!TextUtils.isEmpty(gameBean.getHomeWorkId())) {
            EventMsg finishHomeWork = new EventMsg("KEY_FINISH_HOME_WORK");
            finishHomeWork.setObject(gameBean.getHomeWorkId());
            EventBusUtil.sendMsg(finishHomeWork);

            Utils.saveLogOnUploading("未上传页上传成功",
                    null,
                    gameBean.getBookId(),
                    gameBean.getHomeWorkId(),
                    gameBean.getLocalId(),
                    null);
        }
    }

    /**
     * 通知 全部重做
     *
     * @param gameBean
     */
    private void sendWrongQuestionReAnswer(StudentGameBean gameBean) {
        // greenDAO query for every stored question whose GameId equals this game's id. Only the
        // first row is used, so the event describes a single question.
        if (Utils.isReanswerWrongQuestion(gameBean)) {
            List<StudentQuestionBean> questionBeans = DBUtil.getStudentQuestionTable().queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(gameBean.getKId()))
                    .list();

            if (!Utils.isListEmpty(questionBeans)) {
                StudentQuestionBean bean = questionBeans.get(0);
                // Only question types that need no proofreading send their stored right/wrong
                // result straight away as a correction status.
                if (TopicUtil.isNotNeedProofread(bean.getType())) {
                    CorrectStatusMsg correctStatusMsg = new CorrectStatusMsg(bean.getQuestionId(), bean.getRight());
                    EventMsg eventMsg = new EventMsg("KEY_WRONG_QUESTION_CORRECT", correctStatusMsg);
                    EventBusUtil.sendMsg(eventMsg);
                }
            }
        }
    }

    @Override
    public void deleteOneGame(int position, StudentGameBean bean) {
        // The status is set before the model delete, so the bean is passed on already marked with
        // 8, the same as the already-uploaded path.
        bean.setStatus(8);
        mModel.deleteOneGameBean(bean);

        Utils.saveLogOnUploading("未上传页删除局操作",
                null,
                bean.getBookId(),
                bean.getHomeWorkId(),
                bean.getLocalId(),
                null);

        // The view removes the row by position rather than reloading from the model, so position
        // must still match the row the user acted on.
        if (mView != null) {
            mView.refreshPageWhenDeleted(position);
        }
    }
}
