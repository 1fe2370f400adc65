/*
 * Drives a spell-word learning result screen for a game stored in the local database. init reads
 * the launch Bundle, loads the record by id, sets button visibility by source and game type, and
 * shows the right and wrong counts and two word lists. For source 4 it uploads the game through
 * the main service and reports success with a toast or failure to the view. The remaining methods
 * start a replay, the question list or the book catalogue from the stored fields.
 */
package com.xh.common.spellword.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xh.abrustu.main.service.MainService;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.model.ISpellWordSchoolReportModel;
import com.xh.common.spellword.model.impl.SpellWordSchoolReportModel;
import com.xh.common.spellword.presenter.ISpellWordSchoolReportPresenter;
import com.xh.common.spellword.ui.ISpellWordLearnSchoolReportView;
import com.xh.common.spellword.ui.impl.SpellLearnQuestionListActivity;
import com.xh.common.util.CustomToastUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

public class SpellWordSchoolReportPresenter extends XhBasePresenter<ISpellWordLearnSchoolReportView> implements ISpellWordSchoolReportPresenter {
    private long gameId;
    private String bookId;
    private int gameType;
    private int subjectId;
    private int bookType;
    private ISpellWordSchoolReportModel mModel;
    private StudentSpellWordGameBean mStudentGameBean;
    private int studentId;
    private int gameSource;
    private int homeWorkNum;
    private String studentName;
    private int homeWorkType;
    private String homeWorkId;
    private String bookName;

    @Override
    public void init(Bundle arguments) {
        gameId = arguments.getLong("KEY_GAME_ID");
        bookId = arguments.getString("KEY_BOOK_ID");
        bookName = arguments.getString("KEY_BOOK_NAME");
        gameSource = arguments.getInt("KEY_GAME_SOURCE");
        homeWorkNum = arguments.getInt("KEY_HOME_WORK_NUM");
        homeWorkId = arguments.getString("KEY_HOME_WORK_ID");
        homeWorkType = arguments.getInt("KEY_HOME_WORK_TYPE");
        gameType = arguments.getInt("KEY_GAME_TYPE");
        subjectId = arguments.getInt("KEY_SUBJECT_ID");
        bookType = BookProxyManager.getInstance().getBookType(bookId);

        studentId = arguments.getInt("KEY_STUDENT_ID");
        studentName = arguments.getString("KEY_STUDENT_NAME");

        mModel = new SpellWordSchoolReportModel(bookId);
        // The record is read before the view check; a missing record ends init before any view
        // call or upload.
        mStudentGameBean = mModel.queryStudentSpellWordGameById(gameId);
        if (mStudentGameBean == null) return;
        if (mView == null) return;

        // Play again is offered only for source 4.
        if (gameSource != 4) {
            mView.hidePlayAgainButton();
        }
        if (gameType == -2) {
            mView.hideDoHistory();
        }

        int questionCount = mStudentGameBean.getQuestionRight();
        int errorCount = mStudentGameBean.getQuestionWrong();
        String resultText;
        // Game type -1 shows both counts, for example 5 right and 2 wrong; every other type shows
        // only the right count.
        if (gameType == -1) {
            resultText = "\u5bf9" + questionCount + "\u9898\uff0c\u9519" + errorCount + "\u9898";
        } else {
            resultText = "\u5171\u5bf9" + questionCount + "\u9898";
        }
        mView.setTxtAchieveTopicResult(resultText);
        // Both lists are queried by the same record kId with flag 2 and then flag 1, and this
        // order matches the parameter order of showWordsResult.
        mView.showWordsResult(mModel.getEliminateOrNewAddSpellWord(mStudentGameBean.getKId(), 2),
                mModel.getEliminateOrNewAddSpellWord(mStudentGameBean.getKId(), 1));

        if (gameSource == 4) {
            MainService mainServer = XHApplication.getXHApplication().getMainServer();
            if (mainServer != null) {
                mView.showProgress();
                // The progress is hidden whenever a view is attached. The success toast does not
                // depend on the view, while a RequestFailBean is passed on only if the view still
                // exists. Any other result code only hides the progress.
                mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), bookType, (resultCode, result) -> {
                    if (mView != null) mView.hideProgress();
                    if (resultCode == 1) {
                        CustomToastUtil.showSuccessToast("\u4e0a\u4f20\u4e00\u5c40\u6210\u529f");
                    } else if (resultCode == 2) {
                        if (result instanceof RequestFailBean) {
                            if (mView != null) mView.httpFailed((RequestFailBean) result);
                        }
                    }
                });
            }
        }
    }

    /**
     * When the control check returns true, the replay waits for the dialog's onSure, and onExit
     * closes the app. When it returns false, the replay starts immediately.
     */
    public void checkIfInPlatformControl(final Activity context) {
        boolean controlAndShow = ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                clickOnPlayAgain(context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        });
        if (!controlAndShow) {
            clickOnPlayAgain(context);
        }
    }

    /**
     * Builds the selection bean from the Bundle values read in init. The view's progress follows
     * the exercise presenter's show and hide callbacks.
     */
    @Override
    public void clickOnPlayAgain(Activity context) {
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean resBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        resBean.setBookId(bookId);
        resBean.setBookName(bookName);
        resBean.setType(gameType);
        resBean.setHomeWorkId(homeWorkId);
        resBean.setHomeworkNum(homeWorkNum);
        resBean.setHomeworkType(homeWorkType);
        new StartSpellWordExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void onHideProgress() {
                if (mView != null) mView.hideProgress();
            }
        }).setFinishAfterJump().selectQuestion(context, resBean);
    }

    @Override
    public void jump2WatchProblem(Activity context) {
        jumpToWrongQuestionAnswer(context);
    }

    /**
     * Does nothing without a loaded record. It sends the record's own kId and bookId instead of
     * the Bundle values, and fixes the game source at 2 for the question list.
     */
    public void jumpToWrongQuestionAnswer(Activity context) {
        if (mStudentGameBean == null) return;
        Intent intent = new Intent(context, SpellLearnQuestionListActivity.class);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_GAME_ID", mStudentGameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", mStudentGameBean.getBookId());
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_HOME_WORK_ID", homeWorkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeWorkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeWorkType);
        intent.putExtra("KEY_GAME_SOURCE", 2);
        context.startActivity(intent);
    }

    @Override
    public void turnToBookCatalogueActivity(Activity context) {
        AppModuleFractory.getRankingModule().turnToBookCatalogueActivity(context, bookName, bookId);
    }
}
