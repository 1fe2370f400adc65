/*
 * Presenter for the report shown after a game. init reads the game and homework context from a
 * Bundle, loads the student's game record through ChineseBasicSchoolReportModel and, when the
 * record exists and a view is attached, fills in the result text and the eliminated and new words.
 * For game source 4 it also uploads the game through MainService. The remaining methods reuse the
 * fields stored by init to start another round, open the wrong-question page or open the book
 * catalogue, so init must run before any of them.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.model.IChineseBasicSchoolReportModel;
import com.xh.common.chinesebasics.model.impl.ChineseBasicSchoolReportModel;
import com.xh.common.chinesebasics.presenter.IChineseBasicSchoolReportPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicLearnSchoolReportView;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicWrongQuestionsToAnswerActivity;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.util.CustomToastUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

/**
 * 校内报告
 */

public class ChineseBasicSchoolReportPresenter extends XhBasePresenter<IChineseBasicLearnSchoolReportView> implements IChineseBasicSchoolReportPresenter {

    private IChineseBasicSchoolReportModel mModel;
    /**
     * Stays null when no record matches the game id; jumpToWrongQuestionAnswer checks for this
     * before using it.
     */
    private StudentChineseBasicGameBean mStudentGameBean;
    private String bookId;
    private String bookName;
    private long gameId;
    private int studentId;
    private String studentName;//学生姓名
    private int gameSource; //游戏来源
    private int homeWorkNum;//作业 套数
    private String homeWorkId;  //作业id
    private int homeWorkType;//作业类型
    private int gameType;//游戏类型
    private int subjectId;
    private int bookType;

    /**
     * All fields are assigned before the two early returns, so the play-again and catalogue
     * actions still have the Bundle values when the record is missing or the view is detached. In
     * those two cases nothing is shown and no upload happens. bookType comes from BookProxyManager
     * rather than from the Bundle.
     */
    @Override
    public void init(Bundle bundle) {
        gameId = bundle.getLong("KEY_GAME_ID");
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        gameSource = bundle.getInt("KEY_GAME_SOURCE");
        homeWorkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = bundle.getString("KEY_HOME_WORK_ID");
        homeWorkType = bundle.getInt("KEY_HOME_WORK_TYPE");
        gameType = bundle.getInt("KEY_GAME_TYPE");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        bookType = BookProxyManager.getInstance().getBookType(bookId);
        studentId = bundle.getInt("KEY_STUDENT_ID");
        studentName = bundle.getString("KEY_STUDENT_NAME");
        mModel = new ChineseBasicSchoolReportModel(bookId);
        mStudentGameBean = mModel.queryStudentSpellWordGameById(gameId);
        if (null == mStudentGameBean) {
            return;
        }
        if(null == mView){
            return;
        }

        // The play-again button stays visible only for game source 4, the same value that triggers
        // the upload below.
        if (gameSource != 4) {
            mView.hidePlayAgainButton();
        }

        if(gameType == -2){
            mView.hideDoHistory();
        }

        int right = mStudentGameBean.getQuestionRight();
        int wrong = mStudentGameBean.getQuestionWrong();
        String content ;
        // With gameType -2, right 8 and wrong 2 give "对8题，错2题"; any other type gives "共对8题" and
        // ignores the wrong count.
        if(gameType == -2){
            content = "对" + right + "题，错" + wrong + "题";
        } else {
            content = "共对" + right + "题";
        }
        mView.setTxtAchieveTopicResult(content);
        // 2：消除的字词，1：新增的字词
        mView.showWordsResult(mModel.getEliminateOrNewAddSpellWord(mStudentGameBean.getKId(), 2),
                mModel.getEliminateOrNewAddSpellWord(mStudentGameBean.getKId(), 1));

        // If MainService is null, the upload is skipped and no progress is shown. In the callback,
        // code 1 shows a success toast and code 2 shows the failure only when msg is a
        // RequestFailBean. Any other code just hides the progress, and a detached view ignores the
        // result entirely.
        if (gameSource == 4) {
            //上传服务器
            MainService mainServer = XHApplication.getXHApplication().getMainServer();
            if (mainServer != null) {
                mView.showProgress();
                mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (code, msg) -> {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    if (code == 1) {
                        CustomToastUtil.showSuccessToast("上传一局成功");
                    } else if (code == 2) {
                        if (msg instanceof RequestFailBean) {
                            mView.httpFailed((RequestFailBean) msg);
                        }
                    }
                });
            }

        }
    }

    /**
     * If checkControlAndShow returns false, play-again starts at once. Otherwise play-again runs
     * only from the dialog's onSure, and onExit quits the whole app through AppManager.
     */
    public void checkIfInPlatformControl(final Activity context) { //检测平台管控
        boolean inOtherPlatformControl = ControlServer.getInstance()
                .checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
                    @Override
                    public void onSure() {
                        clickOnPlayAgain(context);
                    }

                    @Override
                    public void onExit() {
                        AppManager.getAppManager().appExit();
                    }
                });
        if (!inOtherPlatformControl) {
            clickOnPlayAgain(context);
        }
    }

    /**
     * The judge bean is built from the values stored in init. The progress callbacks update the
     * view only while one is attached.
     */
    @Override
    public void clickOnPlayAgain(final Activity activity) {//再练一次
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        judgeBean.setBookId(bookId);
        judgeBean.setBookName(bookName);
        judgeBean.setType(gameType);
        judgeBean.setHomeWorkId(homeWorkId);
        judgeBean.setHomeworkNum(homeWorkNum);
        judgeBean.setHomeworkType(homeWorkType);
        StartChineseBasicExercisePresenter judgePresenter = new StartChineseBasicExercisePresenter();
        judgePresenter.setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if(null != mView){
                    mView.showProgress();
                }

            }

            @Override
            public void onHideProgress() {
                if(null != mView){
                    mView.hideProgress();
                }
            }
        }).setFinishAfterJump().selectQuestion(activity, judgeBean);

    }

    @Override
    public void jump2WatchProblem(final Activity activity) {
        jumpToWrongQuestionAnswer(activity);
    }


    /**
     * 跳转到错题解析页面
     */
    public void jumpToWrongQuestionAnswer(Activity activity) {
        if (null == mStudentGameBean) {
            return;
        }
        Intent intent = new Intent(activity, ChineseBasicWrongQuestionsToAnswerActivity.class);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_HOME_WORK_ID", homeWorkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeWorkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeWorkType);
        intent.putExtra("KEY_GAME_SOURCE", 2);
        activity.startActivity(intent);
    }

    /**
     * The catalogue is opened through the ranking module, using the book name and id from the
     * Bundle.
     */
    @Override
    public void turnToBookCatalogueActivity(Activity activity) {
        AppModuleFractory.getRankingModule().turnToBookCatalogueActivity(activity, bookName, bookId);
    }


}
