/*
 * Drives the screen shown after a run of wrong answers. init copies Bundle extras into fields,
 * lets the stored homework record override the wrongRest flag, pushes the result to the view and
 * picks a UI variant by gameType. oneMoreGame and continuePractice build a SelectQuestionJudgeBean
 * from those fields and pass it to a new SelectQuestionJudgePresenter, whose progress callbacks go
 * to the view. The fluent setters fill the same fields without a Bundle. The navigation methods
 * read whatever init or the setters left, so on a fresh instance they get nulls and zeros.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.common.db.DBUtil;
import com.xh.common.doexercise.presenter.IContinuousMistakePresenter;
import com.xh.common.doexercise.ui.IContinuousMistakeView;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.util.BookUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

public class ContinuousMistakePresenter extends XhBasePresenter<IContinuousMistakeView> implements IContinuousMistakePresenter {
    /**
     * Starts from the Bundle flag and is replaced by the stored homework record's value when that
     * record is found.
     */
    private boolean wrongRest;
    private String bookName;
    private String homeworkId;
    private int homeworkNum;
    private int homeworkType;
    private int gameType;
    private String bookId;
    private int subjectId;
    /**
     * Used only by clearCacheFile to choose which handwriting folder to clear; it stays 0 unless
     * init or setGameId sets it.
     */
    private long gameId;
    /**
     * Read from the Bundle and exposed only through getMistakeNum.
     */
    private int mistakeNum;

    @Override
    public void init(Bundle bundle) {
        AppMethodBeat.i(118857);
        // With no attached view, init returns before reading the Bundle, so every field keeps its
        // previous value. When a view is attached, the bundle must be non-null or the first
        // getString throws.
        if (mView==null){
            // Each AppMethodBeat.i needs a matching o on every exit, so o is repeated before this
            // early return.
            AppMethodBeat.o(118857);
            return;
        }
        // Absent keys read as null for strings and false or 0 for primitives. For example, a
        // missing KEY_GAME_TYPE gives gameType 0, which selects neither UI variant below.
        bookId = bundle.getString("KEY_BOOK_ID");
        wrongRest = bundle.getBoolean("KEY_HOMEWORK_WRONG");
        bookName = bundle.getString("KEY_BOOK_NAME");
        homeworkId = bundle.getString("KEY_HOME_WORK_ID");
        homeworkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        homeworkType = bundle.getInt("KEY_HOME_WORK_TYPE");
        gameType = bundle.getInt("KEY_GAME_TYPE");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        gameId = bundle.getLong("KEY_GAME_ID");

        mistakeNum = bundle.getInt("KEY_MISTAKE_NUM");

        // The database is queried only for a non-empty homework id. unique() after limit(1) yields
        // one record or null, and null keeps the Bundle's wrongRest.
        if (!TextUtils.isEmpty(homeworkId)) {
            HomeWorkResBean homeworkResBean = DBUtil.getHomeWorkResBeanTable().queryBuilder().
                    where(HomeWorkResBeanDao.Properties.Id.eq(homeworkId)).limit(1).unique();
            if (homeworkResBean != null) {
                this.wrongRest = homeworkResBean.getWrongRest();
            }
        }

        // The view receives wrongRest after any database override.
        mView.showView(subjectId, homeworkId, wrongRest);
        // game type 2: strengthening game, 5: sea election
        if (gameType == 2) {
            mView.showForStrengthen();
        } else if (gameType == 5) {
            mView.setUIForSeaElection();
        }

        AppMethodBeat.o(118857);
    }

    @Override
    public void turnToBookCatalogueActivity(Activity context) {
        AppMethodBeat.i(118859);
        // Passes bookName and bookId as init or the setters left them, which may be null.
        AppModuleFractory.getHomePageModule().turnToBookCatalogueActivity(context, bookName, bookId);
        AppMethodBeat.o(118859);
    }

    @Override
    public void oneMoreGame(Activity context) {
        AppMethodBeat.i(118864);
        // Unlike continuePractice, this path sets no type, subject id or mistake-on-continue flag,
        // so the judge bean keeps its own values for those.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();

        judgeBean.setBookId(bookId);

        judgeBean.setBookName(bookName);

        judgeBean.setHomeWorkId(homeworkId);
        judgeBean.setHomeworkNum(homeworkNum);

        judgeBean.setHomeworkType(homeworkType);

        HomeWorkDaoHelper helper = new HomeWorkDaoHelper();
        // When no record loads, the son type is left unset on the bean.
        HomeWorkResBean _homeWorkResBean = helper.syncLoadHomeworkById(homeworkId);
        if (_homeWorkResBean != null) {
            // A null son type counts as 0. For example, a repository book with a null son type
            // maps to 1, and one with son type 3 stays 3.
            int homeWorkSonType = _homeWorkResBean.getHomeWorkSonType() == null ? 0 : _homeWorkResBean.getHomeWorkSonType();
            // a wrong-question repository book without son type is treated as son type 1
            judgeBean.setHomeworkSonType(BookUtil.isWrongRepository(bookId) && homeWorkSonType == 0 ? 1 : homeWorkSonType);
        }

        // A new judge presenter is made per call. The progress callbacks check mView because it
        // may be null by the time they run.
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(148401);
                if (null != mView)
                    mView.showProgress();
                AppMethodBeat.o(148401);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(148402);
                if (null != mView)
                    mView.hideProgress();
                AppMethodBeat.o(148402);
            }
        }).setFinishAfterJump().selectQuestion(context, judgeBean);

        AppMethodBeat.o(118864);
    }

    @Override
    public void clearCacheFile() {
        AppMethodBeat.i(118865);
        // Uses gameId as set by init or setGameId, and 0 if neither ran.
        AppModuleFractory.getMineModule().clearFolderHandWriteWhenGameFail(gameId);
        AppMethodBeat.o(118865);
    }


    /**
     * 设置书对应的Id
     *
     * @param bookId
     * @return
     */
    public ContinuousMistakePresenter setBookId(String bookId) {
        // Returns this so setters chain. A later init with an attached view overwrites these
        // fields from the Bundle.
        this.bookId = bookId;
        return this;
    }

    /**
     * 设置书名
     *
     * @param bookName
     * @return
     */
    public ContinuousMistakePresenter setBookName(String bookName) {
        this.bookName = bookName;
        return this;
    }

    /**
     * 设置继续练习作业id
     *
     * @param homeworkId
     * @return
     */
    public ContinuousMistakePresenter setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
        return this;
    }

    /**
     * 设置继续练习作业数量
     *
     * @param homeworkNum
     * @return
     */
    public ContinuousMistakePresenter setHomeworkNum(int homeworkNum) {
        this.homeworkNum = homeworkNum;
        return this;
    }

    /**
     * 设置继续练习作业类型
     *
     * @param homeworkType
     * @return
     */
    public ContinuousMistakePresenter setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
        return this;
    }

    /**
     * gameType picks the UI variant only inside init and is passed as the bean type in
     * continuePractice.
     */
    public ContinuousMistakePresenter setGameType(int gameType) {
        this.gameType = gameType;
        return this;
    }

    public int getMistakeNum() {
        return mistakeNum;
    }

    public ContinuousMistakePresenter setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getBookId() {
        // Maps null to an empty string for callers, while the field itself stays null.
        return bookId == null ? "" : bookId;
    }

    /**
     * Builds the same bean as oneMoreGame but also sets the game type, subject id and
     * mistake-on-continue flag before selecting the next question.
     */
    public void continuePractice(Activity context) {
        AppMethodBeat.i(118873);
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();

        judgeBean.setBookId(bookId);
        judgeBean.setBookName(bookName);
        judgeBean.setHomeWorkId(homeworkId);
        judgeBean.setType(gameType);
        // Only this path sets the flag to true; oneMoreGame leaves it at the bean's value.
        judgeBean.setMistakeOnContinue(true);
        judgeBean.setSubjectId(subjectId);
        judgeBean.setHomeworkNum(homeworkNum);
        judgeBean.setHomeworkType(homeworkType);
        HomeWorkDaoHelper helper = new HomeWorkDaoHelper();
        // Applies the same son-type mapping as oneMoreGame: null counts as 0, and a repository
        // book with 0 becomes 1.
        HomeWorkResBean _homeWorkResBean = helper.syncLoadHomeworkById(homeworkId);
        if (_homeWorkResBean != null) {
            int homeWorkSonType = _homeWorkResBean.getHomeWorkSonType() == null ? 0 : _homeWorkResBean.getHomeWorkSonType();
            // a wrong-question repository book without son type is treated as son type 1
            judgeBean.setHomeworkSonType(BookUtil.isWrongRepository(bookId) && homeWorkSonType == 0 ? 1 : homeWorkSonType);
        }

        // Like oneMoreGame, it uses a fresh judge presenter with null-checked progress callbacks,
        // so no selection state persists between calls.
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(148190);
                if (null != mView)
                    mView.showProgress();
                AppMethodBeat.o(148190);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(148191);
                if (null != mView)
                    mView.hideProgress();
                AppMethodBeat.o(148191);
            }
        }).setFinishAfterJump().selectQuestion(context, judgeBean);
        AppMethodBeat.o(118873);
    }

}
