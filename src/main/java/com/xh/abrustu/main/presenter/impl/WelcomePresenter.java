/*
 * Runs the welcome screen's startup sequence for a signed-in user, from local preparation to the
 * choice of home activity. init clears the external cache and calls upgradeDatabase, which opens
 * the database and question library on an io thread and then starts the micro service on a
 * separate executor. Success or failure there both lead to the screen-control check and then
 * exeNetForGetConfig, which stores the server configuration, may refresh question types, and loads
 * the user profile before asking the view to move on. jump2MainActivity picks the high-school or
 * regular main activity, and onDestroy disposes the tracked subscriptions.
 */
package com.xh.abrustu.main.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.manager.HighSchoolBookManager;
import com.xh.abrustu.highschool.ui.HighSchoolMainActivity;
import com.xh.abrustu.homepage.model.impl.HomePageModel;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.judge.JudgeHelper;
import com.xh.abrustu.main.callback.GetCandidateWordCallback;
import com.xh.abrustu.main.callback.GetKnowledgeTreeConfigCallback;
import com.xh.abrustu.main.callback.GetStudentLogConfigResponseCallback;
import com.xh.abrustu.main.callback.GetTeatchIdsCallback;
import com.xh.abrustu.main.model.impl.WelcomeModel;
import com.xh.abrustu.main.presenter.IWelcomePresenter;
import com.xh.abrustu.main.ui.IWelcomeView;
import com.xh.abrustu.main.ui.impl.MainActivity;
import com.xh.abrustu.mine.ui.impl.DevActivity;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBCore;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.helper.ConfigHelper;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.GetUserInfoReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.platform.MicroServiceUtil;
import com.xh.common.rx.RxNetHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.JsonUtils;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.module.doquestion.ConfigBean;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.questiontype.QTConfiguration;
import com.xh.voicengine.VoiceEngine;
import com.xh.voicengine.VoiceInitConfig;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlRealTimeManager;
import com.zalnerex.service.control.ControlReq;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Most view calls are guarded by a null check on mView, because they run from network or Rx
 * callbacks that can arrive after the view is gone.
 */
public class WelcomePresenter extends XhBasePresenter<IWelcomeView> implements IWelcomePresenter {

    private static final String TAG = "WelcomePresenter";
    /**
     * Collects the Rx subscriptions from upgradeDatabase, jump2MainActivity and exeNetForGetConfig
     * so that onDestroy can cancel them. Subscriptions made inside getUserInfo and
     * exeNetGetQuestionType are not added here.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Shared by the config and question-type requests and by isExistGradesAndSubjectsData, which
     * reads the stored question-type lists.
     */
    WelcomeModel mModel = new WelcomeModel();

    @Override
    public void init() {
        // The user is cleared first, so the null check below sees whatever UserManager returns
        // after clear.
        UserManager.getInstance().clear();
        String versionName = Utils.getVersionName(XhBaseApplication.mContext);
        // The label is the versionCode string resource followed by the app's version name.
        String version = StringUtils.loadStringRes(R.string.versionCode) + versionName;
        // If there is no user or no view, init returns before the version label, cache deletion,
        // keyboard setup and database work, so the startup chain never starts.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        mView.setVersionName(version);
        try {
            // The whole external cache directory is deleted on each start. The catch is for
            // GetUserInfoException; any other exception from this block propagates out of init.
            File file = new File(Utils.getExternalCacheDir(XhBaseApplication.mContext));
            if (file.exists()) {
                FileUtil.deleteDir(file);
            }
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        // Applies the locally saved keyboard type now. A later config response can replace it
        // through the inputKeyboardType key.
        XHApplication.setKeyboardType(PreferenceUtil.getInputKeyboardType());
        upgradeDatabase();
    }

    /**
     * Called only from the io-thread map in upgradeDatabase, so the question-library setup runs
     * off the main thread after DBCore.getDaoSession.
     */
    private void initDoQuestion() {
        //初始化做题库
        ConfigBean configBean = new ConfigBean(UserManager.getInstance().getLongUserId(), "", UserManager.getInstance().getSchoolId());
        // The completion callback only logs; it returns null to satisfy the callback's return
        // type.
        DoQuestionConfigFactory.get().setConfigAndInitDb(XhBaseApplication.mContext, configBean, () -> {
            LogUtils.i("做题库初始化完成了");
            return null;
        });

        // This runs right after setConfigAndInitDb is called, without waiting for its completion
        // callback.
        DoQuestionConfigFactory.get().setQTConfigParams();
    }

    /**
     * The database and question-library work runs on the io scheduler. Only once it finishes does
     * the main-thread consumer start the micro service, so everything later in startup runs after
     * the DAO session exists.
     */
    private void upgradeDatabase() {
        Disposable disposable = Observable.just(1).map(integer -> {
            DBCore.getDaoSession();
            initDoQuestion();
            return 1;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A new single-thread executor runs startMicroService, so reading the user and
                    // issuing the request stay off the main thread.
                    Utils.newSingleThreadExecutor().execute(this::startMicroService);
                });
        disposables.add(disposable);
    }

    /**
     * If the stored module list is missing or empty, or reading it throws, the permission dialog
     * is shown instead of navigating.
     */
    @Override
    public void jump2MainActivity(BaseActivity activity, UserInfoBean bean) {
        try {
            if (PaperDBManager.getModuleList() == null || PaperDBManager.getModuleList().isEmpty()) {
                ModuleConfigManager.getInstance().showPermissionDialog(activity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModuleConfigManager.getInstance().showPermissionDialog(activity);
            return;
        }
        // Homework data is deleted at most once per install. The preference flag is set after
        // deletion, so later calls skip it. For QiWang users the grade-version-subject list is
        // passed to HighSchoolBookManager before navigation.
        Disposable disposable = Observable.create((ObservableEmitter<Integer> e) -> {
            if (needClearAllHomeworkData()) {
                new HomeWorkDaoHelper().deleteAllHomeworkData();
                PreferenceUtil.setAllHomeworkCleared();
            }
            if (bean.isQiWang()) {
                HighSchoolBookManager.get().setGradeVersionSubjectList(bean.getGradeVersionSubjectList());
            }
            e.onNext(1);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    Intent intent;
                    if (bean.isQiWang()) {
                        DoQuestionConfigFactory.get().checkRecognitionEngine(activity.getApplicationContext());
                        UserManager.getInstance().setHighSchool(true);
                        UserManager.getInstance().setHighSchoolClassId(bean.getBookClass());
                        intent = new Intent(activity, HighSchoolMainActivity.class);
                    } else {
                        UserManager.getInstance().setHighSchool(false);
                        intent = new Intent(activity, MainActivity.class);
                    }
                    mView.startAcy(intent);
                }, throwable -> CustomToastUtil.showErrorToast(throwable.getMessage()));
        disposables.add(disposable);
    }

    /**
     * True until PreferenceUtil records that all homework has been cleared.
     */
    private boolean needClearAllHomeworkData() {
        return !PreferenceUtil.isAllHomeworkCleared();
    }
    
    /**
     * The progress indicator shown here is hidden by getUserInfo's callbacks or by a request's
     * failed callback.
     */
    @Override
    public void exeNetForGetConfig() {
        if (mView == null) {
            return;
        }
        mView.showProgress();
        List<Observable<String>> observableList = new ArrayList<>();
        observableList.add(exeNetGetConfigInfo());
        // The question-type request is added only when PreferenceUtil reports a saved config
        // update time, or when isExistGradesAndSubjectsData finds stored question-type data
        // missing.
        if (PreferenceUtil.existConfigUpdateTime() || isExistGradesAndSubjectsData()) {
            observableList.add(exeNetGetQuestionType());
        }

        // concat subscribes to the sources one after another, so the question-type request starts
        // only after the config request completes. The error consumer is empty, so getUserInfo
        // runs only when every source completes.
        Disposable disposable = Observable.concat(observableList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> LogUtils.i(TAG, "_Consumer_" + s), throwable -> {
                }, () -> {
                    LogUtils.i(TAG, "_finish");
                    getUserInfo();

                });
        disposables.add(disposable);

    }

    /**
     * Requests the profile by user name with update time 0 and type 0. On success the profile is
     * saved first; only then are the flags applied and the view asked to jump.
     */
    public void getUserInfo() {
        GetUserInfoReqBean bean = new GetUserInfoReqBean();
        bean.setName(UserManager.getInstance().getUserName());
        bean.setUpdateTime(0L);
        bean.setType(0);

        UserApiImpl.getUserApi().getUserInfo(bean, new AbstractOnApiListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // A null profile ends startup: the view shows an exit message rather than
                // navigating.
                if (userInfoBean == null) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.exit("用户信息获取失败，请重新进入应用");
                    }
                    return;
                }

                // Saving the profile runs on the io scheduler; the consumer below runs on the main
                // thread after the save completes.
                Completable.fromAction(() -> new HomePageModel().saveUserInf2DbWhenJudge(userInfoBean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The same TianYi value goes both to PaperDBManager and to
                            // QTConfiguration. These updates and the judge check run even when the
                            // view is gone.
                            PaperDBManager.updateIsTianYi(userInfoBean.getTianYi());
                            QTConfiguration.setShowQuestionSrc(userInfoBean.getTianYi());
                            JudgeHelper.getInstance().checkCanApply(userInfoBean.getJustice());
                            if (mView == null) {
                                return;
                            }
                            mView.hideProgress();

                            // Navigation is left to the view, which receives the saved profile.
                            mView.jump2MainActivity(userInfoBean);
                        }, throwable -> CustomToastUtil.showErrorToast(throwable.getMessage()));

            }

            @Override
            public void onError(RequestFailBean bean) {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                mView.httpFailed(bean);
            }
        });
    }

    @Override
    public boolean isDevEnvironment() {
        // Checks whether UserManager's environment type equals 3.
        return UserManager.getInstance().getEnvironmentType() == 3;
    }

    @Override
    public void startDevPage(BaseActivity activity) {
        activity.startActivity(new Intent(activity, DevActivity.class));
    }

    //启动微服务
    private void startMicroService() {
        CPVDUser user = CPVDUserData.getUser(XhBaseApplication.mContext);
        if (user == null) {
            CustomToastUtil.showInfoToast("未获取到用户信息!");
            return;
        }
        // success and failed both hide progress and go on to checkBoxAndStartControl, so a
        // micro-service failure does not block startup.
        MicroServiceUtil.startMicroService(user, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String data) {
                Log.d("requestMicroService", "success=" + data);
                if (mView != null) {
                    mView.hideProgress();
                }
                checkBoxAndStartControl();
            }

            @Override
            public void failed(int statusCode, String msg) {
                Log.d("requestMicroService", "failed=" + msg);
                if (mView != null) {
                    mView.hideProgress();
                }
                checkBoxAndStartControl();
            }
        });
    }

    private void checkBoxAndStartControl() {
        // The box status check runs before the view check, so it happens even when no view is
        // attached.
        BoxServer.getInstance().checkBoxStatus(null);
        if (mView == null) {
            return;
        }
        // mView must be an Activity; the cast throws a ClassCastException otherwise.
        Activity activity = (Activity) mView;
        //获取控屏的参数
        ControlReq controlReq = new ControlReq(activity, XhBaseApplication.mContext.getPackageName());
        //检查控屏
        if (!ControlRealTimeManager.get().checkControl(controlReq, 5,
                new ControlDialog.ControlCallBack() {
                    @Override
                    public void onSure() {
                        exeNetForGetConfig();
                    }

                    @Override
                    public void onExit() {
                        AppManager.getAppManager().appExit();
                    }
                })) {
            exeNetForGetConfig();
        }
    }

    /**
     * Returns the model's config-request Observable; the callback below stores the response as
     * side effects while concat runs it.
     */
    private Observable<String> exeNetGetConfigInfo() {
        return mModel.getConfigInfoIO(new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String data) {
                // The data must parse to a JSON object. Otherwise the outer catch logs the error,
                // starts the voice engine and skips every key below.
                JsonParser parser = new JsonParser();
                try {
                    JsonObject object = parser.parse(data).getAsJsonObject();
                    // PreferenceUtil receives the raw response and the parser before the keys are
                    // handled one by one.
                    PreferenceUtil.exeNetGetConfigInfoIml(data, parser);

                    try {
                        // A missing or non-boolean voicePower throws inside getAsBoolean, and the
                        // catch falls back to initVoiceEngine(true).
                        initVoiceEngine(object.get("voicePower").getAsBoolean());
                    } catch (Exception e) {
                        initVoiceEngine(true);
                    }

                    JsonObject finalObject = object;
                    // Each optional key is guarded by isJsonPropertyNull, so an absent key keeps
                    // the value stored from an earlier response. The exceptions are
                    // justiceConfigResponse and subscribeReminder, which are reset to an empty
                    // string, and the epa values and PersonalSelector, which are always rewritten.
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "dynamicConfigResponse")) { //知识树
                        new GetKnowledgeTreeConfigCallback(mView).success(finalObject.get("dynamicConfigResponse").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "teacherIds")) {
                        new GetTeatchIdsCallback(mView).success(finalObject.get("teacherIds").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "candidateWordConfigList")) {
                        new GetCandidateWordCallback(mView).success(finalObject.get("candidateWordConfigList").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "studentLogConfigResponse")) {
                        new GetStudentLogConfigResponseCallback(mView).success(finalObject.get("studentLogConfigResponse").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "judgeSwitch")) {
                        // 判卷时是否需要进行数据的计算
                        boolean objectiveCalculate = finalObject.get("judgeSwitch").getAsBoolean();
                        PaperDBManager.updateObjectiveCalculate(objectiveCalculate);
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "analyticConfigList")) {
                        // getAsJsonArray throws if the value is not an array. The array is stored
                        // as its JSON text.
                        JsonArray array = finalObject.get("analyticConfigList").getAsJsonArray();
                        PaperDBManager.updateAnalyticConfigList(array.toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "appraiseConfig")) {
                        JsonArray array = finalObject.get("appraiseConfig").getAsJsonArray();
                        PaperDBManager.updateCommentOptions(array.toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "restConfig")) {
                        JsonArray array = finalObject.get("restConfig").getAsJsonArray();
                        PaperDBManager.updateRestConfig(array.toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "appealReasonConfig")) {
                        JsonArray array = finalObject.get("appealReasonConfig").getAsJsonArray();
                        PaperDBManager.updateAppealReasonList(array.toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "skipPower")) {
                        boolean skipPower = finalObject.get("skipPower").getAsBoolean();
                        PreferenceUtil.updateRefereeSkipEnabled(skipPower);
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "illegibleTips")) {
                        boolean show = finalObject.get("illegibleTips").getAsBoolean();
                        PreferenceUtil.updateShowScribbleDialog(show);
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "judgeSkipConfig")) {
                        JsonArray array = finalObject.get("judgeSkipConfig").getAsJsonArray();
                        PaperDBManager.updateJudgeSkipOptions(array.toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "pkConfigResponse")) {
                        PaperDBManager.updatePkConfigResponse(finalObject.get("pkConfigResponse").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "inputKeyboardType")) {
                        // The keyboard type is saved for the next init and also applied at once to
                        // XHApplication.
                        int inputKeyboardType = finalObject.get("inputKeyboardType").getAsInt();
                        PreferenceUtil.updateInputKeyboardType(inputKeyboardType);
                        XHApplication.setKeyboardType(inputKeyboardType);
                    }

                    // An absent justice config stores an empty string, so an older stored value
                    // does not survive this response.
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "justiceConfigResponse")) {
                        PaperDBManager.updateJusticeConfigResponse(finalObject.get("justiceConfigResponse").toString());
                    } else {
                        PaperDBManager.updateJusticeConfigResponse("");
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "descriptionReportConfigDtos")) {
                        PaperDBManager.updateJudgeReasonReportConfig(finalObject.get("descriptionReportConfigDtos").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "dataVersionList")) {
                        PaperDBManager.updateDataVersionConfig(finalObject.get("dataVersionList").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "subjectList")) {
                        JsonArray array = finalObject.get("subjectList").getAsJsonArray();
                        PaperDBManager.updateAllObjSubjectList(array.toString());
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "matchConfigResponse")) {
                        // matchConfigResponse must be a JSON object. Each nested key below is
                        // guarded on its own, so one missing entry does not stop the others.
                        JsonObject matchConfigResponse = finalObject.get("matchConfigResponse").getAsJsonObject();

                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "intoTimeBefore")) {
                            // intoTimeBefore and submitWaitTime are stored as longs, while the
                            // lists are stored as JSON text.
                            PaperDBManager.updateIntoTimeBefore(matchConfigResponse.get("intoTimeBefore").getAsLong());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "matchDtoList")) {
                            PaperDBManager.updateMatchDtoList(matchConfigResponse.get("matchDtoList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "matchQualificationList")) {
                            PaperDBManager.updateMatchQualificationList(matchConfigResponse.get("matchQualificationList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "matchRewardDtoList")) {
                            PaperDBManager.updateMatchRewardDtoList(matchConfigResponse.get("matchRewardDtoList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "matchTypeList")) {
                            PaperDBManager.updateMatchTypeList(matchConfigResponse.get("matchTypeList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "playTypeList")) {
                            PaperDBManager.updatePlayTypeList(matchConfigResponse.get("playTypeList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "teamTypeList")) {
                            PaperDBManager.updateTeamTypeList(matchConfigResponse.get("teamTypeList").toString());
                        }
                        if (!JsonUtils.isJsonPropertyNull(matchConfigResponse, "submitWaitTime")) {
                            PaperDBManager.updateSubmitWaitTime(matchConfigResponse.get("submitWaitTime").getAsLong());
                        }
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "matchRedRewardDtoList")) {
                        PaperDBManager.updateMatchRedRewardDtoList(finalObject.get("matchRedRewardDtoList").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "wrongBookParametersResponse")) {
                        // These entries are stored by key name as the JSON text of the value.
                        PaperDBManager.writeString("wrongBookParametersResponse", finalObject.get("wrongBookParametersResponse").toString());
                    }

                    if (!JsonUtils.isJsonPropertyNull(finalObject, "matchPoster")) {
                        PaperDBManager.writeString("matchPoster", finalObject.get("matchPoster").toString());
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "virtualSchool")) {
                        PaperDBManager.writeString("virtualSchool", finalObject.get("virtualSchool").toString());
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "moduleList")) {
                        PaperDBManager.putModuleList(finalObject.get("moduleList").toString());
                    }
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "schoolAddressDto")) {
                        PaperDBManager.writeString("schoolAddressDto", finalObject.get("schoolAddressDto").toString());
                    }
                    // When subscribeReminder is absent, an empty string overwrites any stored
                    // value.
                    if (!JsonUtils.isJsonPropertyNull(finalObject, "subscribeReminder")) {
                        PaperDBManager.writeString("subscribeReminder", finalObject.get("subscribeReminder").toString());
                    } else {
                        PaperDBManager.writeString("subscribeReminder", "");
                    }

                    try {
                        // A missing or unreadable epaSwitch stores false, and a missing or
                        // unreadable epaUrl stores null, so both are set on every successful
                        // parse.
                        ConfigHelper.saveEpaSwitch(finalObject.get("epaSwitch").getAsBoolean());
                    } catch (Exception ignore) {
                        ConfigHelper.saveEpaSwitch(false);
                    }
                    try {
                        ConfigHelper.saveEpaUrl(finalObject.get("epaUrl").getAsString());
                    } catch (Exception ignore) {
                        ConfigHelper.saveEpaUrl(null);
                    }
                    //个人化配置
                    PaperDBManager.saveSelectionsBean("PersonalSelector", "");

                } catch (Exception e) {
                    // The catch fires on the first failing key, so keys handled before it keep
                    // their new values and later keys keep their old ones.
                    e.printStackTrace();
                    initVoiceEngine(true);
                }
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                initVoiceEngine(true);
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                mView.httpFailed(requestFailBean);
            }
        });
    }

    private void initVoiceEngine(boolean isRecord) {
        // The engine setup is wrapped in RxNetHelper's runMainThreadSafe. Engine type 5 and debug
        // mode are fixed, and the user id comes from UserManager at call time.
        RxNetHelper.INSTANCE.runMainThreadSafe(() -> {
            VoiceEngine.init(XhBaseApplication.getXhBaseApplication(),
                    new VoiceInitConfig.Builder()
                            .engineType(5)
                            .userId(UserManager.getInstance().getUserId())
                            .debug(true)
                            .build());
            // Engine log messages go to logcat, tagged with their message type.
            VoiceEngine.setLogCallBack((type, message) -> {
                Log.i("语音测评：" + type, message);
            });
        });
    }


    /**
     * Returns the model's question-type request Observable. The parsing and saving in its success
     * callback happen in a separate Flowable.
     */
    private Observable<String> exeNetGetQuestionType() {
        return mModel.getQuestionType(new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String data) {

                // Parsing and saving run on the io scheduler. Malformed JSON produces an empty
                // list, which is still saved along with the current day as the update time.
                Flowable.just(data)
                        .map(json -> {
                            Gson gson = new Gson();
                            List<QuestionUserTypeBean> questionUserTypeBeanList;
                            try {
                                TypeToken<List<QuestionUserTypeBean>> typeToken = new TypeToken<List<QuestionUserTypeBean>>() {
                                };
                                questionUserTypeBeanList = gson.fromJson(json, typeToken.getType());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                questionUserTypeBeanList = new ArrayList<>();
                            }
                            mModel.saveQuestionTypeList(questionUserTypeBeanList);
                            PaperDBManager.saveConfigUpdateTime(TimeUtil.getCurrentDayStr());//保存配置更新时间
                            return questionUserTypeBeanList;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(beanList -> {
                                    XHLog.d(TAG, "exeNetGetTeacherIds_parse" + data + Thread.currentThread());
                                },
                                throwable -> CustomToastUtil.showErrorToast(throwable.getMessage()));
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                mView.httpFailed(requestFailBean);
            }
        });
    }

    /**
     * Returns true when the stored question-type data is missing: mModel is null, the
     * questionUserType list is missing, or the question-type list is missing. It returns false
     * only when both lists exist.
     */
    private boolean isExistGradesAndSubjectsData() {
        if (mModel == null) {
            return true;
        } else if (!mModel.isExistOtherQuestionTypeList("questionUserType")) {
            return true;
        } else {
            return !mModel.isExistQuestionTypeList();
        }
    }

    /**
     * Each undisposed entry in disposables is disposed. The list itself is not cleared, so the
     * entries stay in it.
     */
    public void onDestroy() {

        if (!Utils.isListEmpty(disposables)) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
