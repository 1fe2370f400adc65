/*
 * Drives the wrong-question retry screen for a finished Chinese-basics game. init reads game and
 * homework settings from the Bundle, loads the homework's accuracy goal and whether the teacher
 * allows a retry. loadData fills checkOutBeanList, and that same list is sorted in place by the
 * two toggling sorts and used by the accuracy check. startWrongQuestionAnswer either opens the
 * exercise screen to redo the wrong answers or, if the goal is missed, drops the game. backPre and
 * checkIfInPlatformControl decide exit confirmation and the start of a new question selection.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.model.IWrongQuestionsToAnswerModel;
import com.xh.common.chinesebasics.model.impl.WrongQuestionsToAnswerModel;
import com.xh.common.chinesebasics.presenter.IWrongQuestionsToAnswerPresenter;
import com.xh.common.chinesebasics.ui.IWrongQuestionsToAnswerView;
import com.xh.common.chinesebasics.ui.impl.DoChinesBasicPreparationActivity;
import com.xh.common.chinesebasics.ui.impl.DoChineseBasicExerciseActivity;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WrongQuestionsToAnswerPresenter extends
        XhBasePresenter<IWrongQuestionsToAnswerView> implements
        IWrongQuestionsToAnswerPresenter {
    //是否开启错题重答，默认开启(true)
    private boolean wrongQuestionsSwitch = true;
    private String homeWorkId;
    /**
     * The original extras are kept so they can be forwarded unchanged to the retry screen.
     */
    private Bundle mExtras;
    private long gameId;
    private String bookId;
    private String bookName;
    private int gameSource;
    private int homeWorkType;
    private int homeWorkNum;
    private int gameType;
    private int studentId;
    private int subjectId;
    private IWrongQuestionsToAnswerModel wrongQuestionsToAnswerModel;
    /**
     * Sort direction flags: 0 means not sorted by this key, 1 and -1 are the two directions; at
     * most one of the two is non-zero after a sort.
     */
    private int orderQuestionType;
    private int orderResult;
    /**
     * Null until loadData runs; shared by sorting and by the accuracy check.
     */
    private List<CheckOutBean> checkOutBeanList;
    private int bookType;
    /**
     * Accuracy goal as a percentage; stays 0 when there is no homework record.
     */
    private double homeworkAccuracy;

    @Override
    public void init(Bundle extras) {
        this.mExtras = extras;
        gameId = extras.getLong("KEY_GAME_ID");
        bookId = extras.getString("KEY_BOOK_ID");
        bookName = extras.getString("KEY_BOOK_NAME");
        gameSource = extras.getInt("KEY_GAME_SOURCE");
        homeWorkNum = extras.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = extras.getString("KEY_HOME_WORK_ID");
        homeWorkType = extras.getInt("KEY_HOME_WORK_TYPE");

        gameType = extras.getInt("KEY_GAME_TYPE");
        subjectId = extras.getInt("KEY_SUBJECT_ID");

        wrongQuestionsToAnswerModel = new WrongQuestionsToAnswerModel(bookId);
        if (!TextUtils.isEmpty(homeWorkId)) {
            HomeWorkResBean homeWorkResBean = wrongQuestionsToAnswerModel.getHomeWork(homeWorkId);
            if (homeWorkResBean != null) {
                homeworkAccuracy = homeWorkResBean.getAccuracy();
            }
            // A missing homework record also turns the retry off, not only an explicit false; the
            // view message is shown only if a view is already attached.
            wrongQuestionsSwitch = homeWorkResBean != null && homeWorkResBean.getWrongQuestionsSwitch();
            if (!wrongQuestionsSwitch && mView != null) {
                mView.setCloseWrongQuestionReAnswer("认真校对答案哦，老师已关闭了错题重答，提交后此局结束～",
                        "提交");
            }
        }
    }

    @Override
    public int getOrderResult() {
        return orderResult;
    }

    @Override
    public int getQuestionType() {
        return orderQuestionType;
    }

    @Override
    public void orderByResult() {
        // The condition reduces to orderResult > 0, so the direction cycles 0 → 1 → -1 → 1;
        // because resetOrderStatus clears the other key, switching keys always starts at 1.
        int status = orderResult != 0 && orderResult >= 0 ? -1 : 1;

        resetOrderStatus();

        orderResult = status;

        orderIml(new Comparator<CheckOutBean>() {
            @Override
            public int compare(CheckOutBean before, CheckOutBean after) {
                // The arguments are deliberately swapped, so with orderResult 1 the comparator
                // returns after.right - before.right and records with getRight() 1 come first;
                // with -1 they come last.
                StudentChineseBasicQuestionBean beforeBean = after.getStudentChineseBasicQuestionBean();
                StudentChineseBasicQuestionBean afterBean = before.getStudentChineseBasicQuestionBean();
                return orderResult > 0 ? beforeBean.getRight() - afterBean.getRight() :
                        afterBean.getRight() - beforeBean.getRight();
            }
        });
    }

    @Override
    public void orderByQuestionType() {
        int status = orderQuestionType != 0 && orderQuestionType >= 0 ? -1 : 1;

        resetOrderStatus();

        orderQuestionType = status;

        orderIml(new Comparator<CheckOutBean>() {
            @Override
            public int compare(CheckOutBean before, CheckOutBean after) {
                // Same swap as the result sort: direction 1 orders by getUserType descending, -1
                // ascending.
                StudentChineseBasicQuestionBean beforeBean = after.getStudentChineseBasicQuestionBean();
                StudentChineseBasicQuestionBean afterBean = before.getStudentChineseBasicQuestionBean();
                return orderQuestionType > 0 ? beforeBean.getUserType() - afterBean.getUserType() :
                        afterBean.getUserType() - beforeBean.getUserType();
            }
        });
    }

    private void resetOrderStatus() {
        orderResult = 0;
        orderQuestionType = 0;
    }

    private void orderIml(Comparator<CheckOutBean> comparator) {
        if (mView != null) {
            mView.showWrongQuestionOrder();
            // Sorts the loaded list in place, so later accuracy checks and refreshes see the new
            // order.
            if (checkOutBeanList != null && !Utils.isListEmpty(checkOutBeanList)) {
                Collections.sort(checkOutBeanList, comparator);
                mView.refreshPage(checkOutBeanList);
            }
        }
    }

    @Override
    public void playSound(String questionId) {
        SoundManager.getInstance().startPlaySound(bookId, questionId,
                new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        if (mView != null) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onHideProgress() {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });
    }

    /**
     * 开始做错题重做
     *
     * @param container
     */
    @Override
    public void startWrongQuestionAnswer(Activity container) {
        final Intent intent;
        // gameType -2 opens the preparation screen; every other value, including 1, opens the
        // exercise screen.
        if (checkIfAccuracyReachGoal()) {
            if (gameType == 1) {
                intent = new Intent(container,
                        DoChineseBasicExerciseActivity.class);
            } else {
                if (gameType == -2) {
                    intent = new Intent(container,
                            DoChinesBasicPreparationActivity.class);
                } else {
                    intent = new Intent(container,
                            DoChineseBasicExerciseActivity.class);
                }
            }
            // The marker extra is added before the original extras are copied in.
            intent.putExtra("ORIGIN_RENEW_WRONG_QUESTION", "ORIGIN_RENEW_WRONG_QUESTION");
            intent.putExtras(mExtras);
            container.startActivity(intent);
            // The result page is closed so back navigation does not return to it.
            container.finish();
        } else {
            // A missed goal removes the stored game by id before the failure dialog is shown.
            wrongQuestionsToAnswerModel.dropGameById(gameId);
            if (mView != null) {
                //错题的准确率不足，请再接再厉
                mView.showAccuracyFailDialog();
            }
        }
    }

    /**
     * 检查错题本准确率是否达到目标
     *
     * @return
     */
    public boolean checkIfAccuracyReachGoal() {
        //无作业id时默认为true
        return TextUtils.isEmpty(homeWorkId) || isAccuracyReachGoal(homeworkAccuracy);
    }

    /**
     * 作业的准确率是否达成目标
     *
     * @param accuracyGoal
     * @return
     */
    private boolean isAccuracyReachGoal(double accuracyGoal) {
        // Counts only records answered right whose status is not 1, e.g. 8 such of 10 against a
        // goal of 75 gives 0.8 >= 0.75 and returns true; an empty or unloaded list returns false,
        // and a goal of 0 passes any non-empty list.
        boolean ret = false;

        if (!Utils.isListEmpty(checkOutBeanList)) {
            int rightCount = 0;
            for (CheckOutBean bean : checkOutBeanList) {
                StudentChineseBasicQuestionBean chineseBasicQuestionBean = bean.getStudentChineseBasicQuestionBean();
                if (chineseBasicQuestionBean.getRight() != 1 || chineseBasicQuestionBean.getStatus() == 1) {
                    continue;
                }

                rightCount++;
            }

            if (rightCount * 1.0 / checkOutBeanList.size()
                    >= accuracyGoal / 100) {
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public void loadData() {
        if (mView != null) {
            // Queried only while a view is attached, so without a view the list stays unset and
            // the accuracy check fails for homework games.
            checkOutBeanList = wrongQuestionsToAnswerModel.queryQuestionListByGameId(gameId);
            mView.refreshPage(checkOutBeanList);
        }
    }

    @Override
    public void backPre(final Activity activity) {
        // Preparation games exit directly; when retry is off the dialog's button submits through
        // startWrongQuestionAnswer; otherwise the activity finishes only on the dialog's negative
        // button.
        if (gameType == -2) {
            activity.finish();
        } else if (!wrongQuestionsSwitch) {
            DoSpellWordDialog.showCustomCenterDialog(activity, "上交提醒",
                    "老师已关闭此作业的错题重答，作业已完成，可直接上交", "好的，上交作业",
                    (dialog, which) -> startWrongQuestionAnswer(activity));
        } else {
            DoSpellWordDialog.showCustomCenterDialog(activity, "是否确认退出？", "完成错"
                    + "题重答后本局才视为结束，退出重进后需继续完成重答，是否退出？", "继续做题", "确认退出",
                    (which, extra) -> {
                        if (which == AlertDialog.BUTTON_NEGATIVE) {
                            activity.finish();
                        }
                    });
        }
    }

    public int getGameSource() {
        return gameSource;
    }

    public void checkIfInPlatformControl(final Activity context) {
        // checkControlAndShow returning false means no control dialog was shown, so questions are
        // selected at once; otherwise selection waits for onSure, and onExit closes the whole app.
        if (!ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                selectQuestions(context);
            }

            @Override
            public void onExit() {
                //关闭应用
                AppManager.getAppManager().appExit();
            }
        })) {
            selectQuestions(context);
        }
    }

    /**
     * 请求接口，选择题目，跳转至答题页面
     *
     * @param activity
     */
    private void selectQuestions(Activity activity) {
        // Builds the selection request from the values read in init, so init must have run first.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean requestParams =
                new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        requestParams.setBookId(bookId);
        requestParams.setBookName(bookName);
        requestParams.setType(gameType);
        requestParams.setHomeWorkId(homeWorkId);
        requestParams.setHomeworkNum(homeWorkNum);
        requestParams.setHomeworkType(homeWorkType);
        // Progress is mirrored to this view, and the exercise presenter finishes the activity
        // after jumping to the answer page.
        new StartChineseBasicExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        }).setFinishAfterJump().selectQuestion(activity, requestParams);
    }
}
