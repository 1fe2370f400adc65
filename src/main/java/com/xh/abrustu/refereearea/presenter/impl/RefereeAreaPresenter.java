/*
 * Presenter for the referee-area screen. It passes credit-blacklist load and refresh results from
 * the model to the view, and fetches the user's info from the server. That info is saved to the
 * local database on an IO thread, then read back from the database to show the hp, surplus hp and
 * credit values. The cached hp strings later decide which dialog or screen judgeLocalUnFinish
 * opens. The view is cast to RefereeAreaFragment to reach resources and the activity, and
 * onDestroy disposes the pending database save.
 */
package com.xh.abrustu.refereearea.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.model.impl.HomePageModel;
import com.xh.abrustu.judge.JudgeHelper;
import com.xh.abrustu.judge.JudgeRecruitingActivity;
import com.xh.abrustu.networkapi.JudgeApiImpl;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.EnrollTimeBean;
import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.abrustu.refereearea.model.IRefereeAreaModel;
import com.xh.abrustu.refereearea.model.impl.RefereeAreaModel;
import com.xh.abrustu.refereearea.presenter.IRefereeAreaPresenter;
import com.xh.abrustu.refereearea.ui.IRefereeAreaView;
import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaDetailActivity;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.GetUserInfoReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.CustomToast;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class RefereeAreaPresenter extends XhBasePresenter<IRefereeAreaView>
        implements IRefereeAreaPresenter {
    IRefereeAreaModel refereeAreaModel;
    HomePageModel mHomePageModel;
    UserInfoDaoHelper userInfoDaoHelper = new UserInfoDaoHelper();
    private Disposable disposable;

    /**
     * String forms of the values last read by loadUserInfo; they stay empty until then, so
     * judgeLocalUnFinish's hp parse fails and is caught, and its "0" check does not match.
     */
    private String hp = "";
    private String surplusHp = "";

    private Integer creditValue;

    public RefereeAreaPresenter() {
        super();
        // The model is given this presenter as its constructor argument.
        refereeAreaModel = new RefereeAreaModel(this);
        mHomePageModel = new HomePageModel();
    }

    /**
     * 打开裁判区详情页
     */
    @Override
    public void jump2RefereeAreaActivity(Activity v) {
        if (v == null) return;

        Intent i = new Intent(v, RefereeAreaDetailActivity.class);
        // Forwards the model's student grade to the detail screen under the KEY_STUDENT_GRADE
        // extra.
        i.putExtra("KEY_STUDENT_GRADE", refereeAreaModel.getStudentGrade());
        v.startActivity(i);
    }

    /**
     * 获取屏蔽学生列表
     */
    @Override
    public void loadCreditBlackList() {
        refereeAreaModel.loadCreditBlackList();
    }

    /**
     * 获取屏蔽学生列表后
     */
    @Override
    public void onLoadCreditBlackListBack(List<CreditBlackResBean> datas) {
        if (mView == null) {
            return;
        }
        // The view always receives the list, even when it is null or empty, before the empty-state
        // choice below.
        mView.onLoadCreditBlackListBack(datas);
        if (datas == null || datas.size() == 0) {
            mView.onNoData();
            return;
        }
        mView.removeEmptyView();
    }

    /**
     * 刷新屏蔽学生列表
     */
    @Override
    public void refreshCreditBlackList() {
        refereeAreaModel.refreshCreditBlackList();
    }

    /**
     * 刷新屏蔽学生列表成功
     */
    @Override
    public void onRefreshCreditBlackListSuccess() {
        if (mView == null) {
            return;
        }
        mView.onRefreshCreditBlackListSuccess();
    }

    /**
     * 刷新屏蔽学生列表失败
     */
    @Override
    public void onRefreshCreditBlackListFailed(RequestFailBean bean) {
        if (mView == null) {
            return;
        }
        // Reports the generic request failure first, then the list-specific failure.
        mView.httpFailed(bean);
        mView.onRefreshCreditBlackListFailed();
    }

    /**
     * 从本地数据库加载用户信息并显示
     */
    @Override
    public void loadUserInfo() {
        // The database callback is posted to the main thread through ViewHandler with mView passed
        // along. A null bean or a missing view leaves the cached strings unchanged.
        userInfoDaoHelper.loadUserInfoBean(bean -> ViewHandler.runOnMain(() -> {
            if (mView == null) return;
            if (bean == null) return;

            hp = String.valueOf(bean.getHp());
            mView.setHp(hp);

            surplusHp = String.valueOf(bean.getSurplusHp());
            mView.setCanGetHp(surplusHp);
            creditValue = bean.getCredit();
            mView.setCreditPoint(getCreditMarks(creditValue));
        }, mView));
    }

    /**
     * Formats credit for display. Values up to 9999 are shown as plain digits. Values up to
     * 9999999 are divided by 10000 with one decimal, so 123456 becomes "12.3万". Larger values are
     * divided by 10000000, so 25000000 becomes "2.5千万". The unit suffix gets an AbsoluteSizeSpan
     * of textSize pixels, and the number uses the default locale's decimal format.
     */
    private SpannableStringBuilder getCreditMarks(int creditValue) {
        SpannableStringBuilder builder;
        int textSize = 22;
        if (mView != null) {
            // Uses the pixel size of the sp_22 dimension; the plain 22 applies only when there is
            // no view.
            textSize = ((RefereeAreaFragment) mView).getResources().getDimensionPixelSize(R.dimen.sp_22);
        }

        if (creditValue <= 9999) {
            builder = new SpannableStringBuilder(String.valueOf(creditValue));
        } else if (creditValue <= 9999999) {
            String mark = String.format(Locale.getDefault(), "%.1f万", creditValue * 1.0f / 10000);
            builder = new SpannableStringBuilder(mark);
            // If span creation throws IndexOutOfBoundsException, the unstyled builder made just
            // above is returned instead.
            try {
                builder = SpannableStringBuilderUtil.create("万", mark, new AbsoluteSizeSpan(textSize));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        } else {
            String mark = String.format(Locale.getDefault(), "%.1f千万", creditValue * 1.0f / 10000000);
            builder = new SpannableStringBuilder(mark);
            try {
                builder = SpannableStringBuilderUtil.create("千万", mark, new AbsoluteSizeSpan(textSize));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * 从服务器获取个人用户信息
     */
    @Override
    public void getUserInfo() {
        if (mView != null) {
            mView.showProgress();
        }
        // The request carries the current user name, the latest update time known to the home page
        // model, and type 0.
        long maxUserInfoTime = mHomePageModel.getMaxUserInfoTime();
        GetUserInfoReqBean reqBean = new GetUserInfoReqBean();
        reqBean.setName(UserManager.getInstance().getUserName());
        reqBean.setUpdateTime(maxUserInfoTime);
        reqBean.setType(0);
        UserApiImpl.getUserApi().getUserInfo(reqBean, new AbstractOnApiListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                // A null response only hides the progress; nothing is saved or reloaded.
                if (userInfo == null) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    return;
                }

                // The DB save runs on an IO thread and the result is handled on the main thread.
                // Only the latest subscription is kept in the field that onDestroy disposes.
                disposable = Flowable.just(userInfo)
                        .map(bean -> {
                            mHomePageModel.saveUserInf2DbWhenJudge(bean);
                            return bean;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> {
                                    if (mView == null) return;
                                    mView.hideProgress();
                                    // Passes the fetched justice value to JudgeHelper. The view is
                                    // then refreshed from the database, which now holds the saved
                                    // values.
                                    JudgeHelper.getInstance().checkCanApply(bean.getJustice());
                                    loadUserInfo();
                                },
                                error -> {
                                    if (mView != null) {
                                        mView.hideProgress();
                                    }
                                    CustomToastUtil.showErrorToast(error.getMessage());
                                });
            }

            @Override
            public void onError(RequestFailBean bean) {
                // On failure, and only when a view exists, the locally stored info is still
                // reloaded so the screen shows the last saved values.
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                    loadUserInfo();
                }
            }
        });
    }


    @Override
    public void judgeLocalUnFinish() {
        if (mView == null) {
            return;
        }

        // Clears the referee database at most once, before any of the checks below run.
        clearDBIfFirstUpgradeToSingleQuestionMode();

        // 体力值足够时弹出提示
        try {
            // Checks run in a fixed order, and the first match wins. hp "45" shows the enough
            // dialog. An empty or non-numeric hp throws, is caught, and falls through. Next,
            // surplusHp "0" shows the finish dialog. After that come the time-period check,
            // pending unuploaded games, an unfinished judged student, and finally the
            // trust-promise alert.
            if (Integer.parseInt(hp)
                    >= Integer.parseInt("30")) {
                mView.showGetEnergyEnoughDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("0".equals(surplusHp)) {
            mView.showGetEnergyFinishDialog();
            return;
        }

        // 判断是否在可用时间段内，再判断本地是否存在未上传的对局
        if (!Utils.checkIfInUsableTimePeriod(((RefereeAreaFragment) mView).getActivity())) {
            return;
        }

        if (TopicUtil.ifExistsUnUploadGames()) {
            mView.judgeLocalUnFinishDialog(new DialogUtil.CallBack() {
                @Override
                public void back(int flag, Object obj) {
                    // The flag and obj arguments are ignored; any callback opens the
                    // not-yet-uploaded games screen.
                    turnToNotYetUploadActivity();
                }
            });
        } else if (refereeAreaModel.isExistUnFinishJudgeStudent()) {
            mView.jump2RefereeAreaActivity();
        } else {
            mView.showTrustPromiseAlert();
        }
    }

    private void clearDBIfFirstUpgradeToSingleQuestionMode() {
        // The flag is reset after clearing so that later calls skip the clear.
        if (PreferenceUtil.isFirstUpgradeToSinQuesJudgeMode()) {
            refereeAreaModel.clearRefereeDbData();
            PreferenceUtil.updateFirstUpgradeToSinQuesJudgeMode(false);
        }
    }

    private void turnToNotYetUploadActivity() {
        if (mView != null) {
            Intent intent = new Intent(((RefereeAreaFragment) mView).getActivity(), NotYetUploadGameActivity.class);
            ((RefereeAreaFragment) mView).getActivity().startActivity(intent);
        }
    }

    /**
     * 检测是否在招募时间范围
     */
    public void checkRecruitInterval(Activity activity) {
        // Opens the recruiting screen only when the current time in milliseconds lies between the
        // bean's start and end times, both inclusive. If start is 100, end is 200 and now is 200,
        // it opens; at 201 it shows the toast. A null bean shows the same toast.
        if (mView != null) mView.showProgress();
        JudgeApiImpl.getJudgeApi().checkRecruitInterval(new AbstractOnApiListener<EnrollTimeBean>() {
            @Override
            public void onSuccess(EnrollTimeBean bean) {
                if (mView == null) return;
                mView.hideProgress();
                long time = System.currentTimeMillis();
                if (bean != null) {
                    long from = bean.getStartTime();
                    long to = bean.getEndTime();
                    if (from <= time && time <= to) {
                        Intent intent = new Intent();
                        intent.setClass(activity, JudgeRecruitingActivity.class);
                        activity.startActivity(intent);
                    } else {
                        CustomToast.showCenter("当前不是小法官招募时间哟");
                    }
                } else {
                    CustomToast.showCenter("当前不是小法官招募时间哟");
                }
            }

            @Override
            public void onError(RequestFailBean bean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending save's subscriber from touching the view after the screen is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
