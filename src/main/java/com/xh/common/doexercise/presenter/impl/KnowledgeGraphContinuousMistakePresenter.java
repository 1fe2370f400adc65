/*
 * Drives the screen shown after a game stops on consecutive mistakes. init reads the launch
 * extras, lets a stored homework record override the rest flag, fills a tag adapter with the wrong
 * questions' knowledge tags (one per tag code) and, outside strengthen games, asks how many wrong
 * questions have micro lectures. When the mistake count equals the book's limit and resting
 * applies, onResume counts down to mistakeTime once per second and finishes the activity when it
 * passes; onPause stops that countdown. The other methods hand the stored ids to other modules to
 * open the catalogue, start another game, continue practice or watch problems, so init must run
 * before them.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.model.IKnowledgeGraphSchoolReportModel;
import com.xh.common.doexercise.model.impl.KnowledgeGraphSchoolReportModel;
import com.xh.common.doexercise.presenter.IKnowledgeGraphContinuousMistakePresenter;
import com.xh.common.doexercise.ui.IKnowledgeGraphContinuousMistakeView;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.BookUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class KnowledgeGraphContinuousMistakePresenter extends XhBasePresenter<IKnowledgeGraphContinuousMistakeView> implements IKnowledgeGraphContinuousMistakePresenter {
    /**
     * Game key used to query wrong questions, the student game row, the handwriting cache and the
     * problem viewer.
     */
    private long gameId;
    private String bookId;
    private String bookName;
    private int mistakeNum;
    /**
     * Epoch milliseconds at which the rest ends, compared directly with
     * System.currentTimeMillis().
     */
    private long mistakeTime;
    private String homeWorkId;
    private int homeWorkNum;
    /**
     * Value 2 marks a strengthen game, which skips the lecture count; also used as the IsHomeWork
     * match in getMatchId.
     */
    private int gameType;
    private int subjectId;
    private IKnowledgeGraphSchoolReportModel mModel;
    private TagAdapter<TagRelationBean> mTagAdapter;
    /**
     * Starts from the bundle but is replaced in init by the stored homework record when one
     * exists; for homework, onResume only counts down when it is true.
     */
    private boolean wrongRest;
    /**
     * Set only by the lecture request's success callback, so it stays null before that, after a
     * failure and in strengthen games.
     */
    private List<String> questionIdsHasLecture;
    private int homeWorkType;

    public int getHomeWorkType() {
        return homeWorkType;
    }

    public void setHomeWorkType(int homeWorkType) {
        this.homeWorkType = homeWorkType;
    }

    /**
     * The model is created here so init can query wrong questions right away.
     */
    public KnowledgeGraphContinuousMistakePresenter() {
        AppMethodBeat.i(148640);
        mModel = new KnowledgeGraphSchoolReportModel();
        AppMethodBeat.o(148640);
    }

    @Override
    public void init(Bundle bundle) {
        AppMethodBeat.i(148641);
        // Bundle getters return 0, false or null for absent keys, so a missing extra silently
        // becomes that default; the bundle itself must not be null.
        gameId = bundle.getLong("KEY_GAME_ID");
        wrongRest = bundle.getBoolean("KEY_HOMEWORK_WRONG");
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        homeWorkId = bundle.getString("KEY_HOME_WORK_ID");
        homeWorkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        homeWorkType = bundle.getInt("KEY_HOME_WORK_TYPE");
        gameType = bundle.getInt("KEY_GAME_TYPE");
        mistakeNum = bundle.getInt("KEY_MISTAKE_NUM");
        mistakeTime = bundle.getLong("KEY_CONTINUOUS_MISTAKE");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");

        // Fields are stored even without an attached view, so the navigation methods still work;
        // only the view and query steps are skipped.
        if (mView == null) {
            AppMethodBeat.o(148641);
            return;
        }

        // The stored homework record wins over the bundle flag; with no record, or no homework id,
        // the bundle value stays.
        if (!TextUtils.isEmpty(homeWorkId)) {
            HomeWorkResBean bean = DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId)).limit(1).unique();
            if (bean != null) {
                wrongRest = bean.getWrongRest();
            }
        }

        mView.showMistakeTxt(subjectId, homeWorkId);
        mView.showView(subjectId, homeWorkId, wrongRest);

        // Tags are looked up for this book only, from the ids of questions answered wrong in this
        // game.
        List<String> questionIds = mModel.queryWrongQuestionIdListByGameId(gameId);
        List<TagRelationBean> tagBeans = mModel.queryWrongQuestionTagByQuestionList(bookId, questionIds);

        // Keeps the first tag for each tag code and removes later ones in place, e.g. codes A, B,
        // A become A, B; the model's list must support Iterator.remove.
        HashSet<String> set = new HashSet<>();
        Iterator<TagRelationBean> it = tagBeans.iterator();
        while (it.hasNext()) {
            TagRelationBean next = it.next();
            if (set.contains(next.getTagCode())) {
                it.remove();
            } else {
                set.add(next.getTagCode());
            }
        }
        refreshKnowledgePoints(tagBeans);

        if (!isStrengthen()) {
            setLectureNum(); //统计可以听的讲解数量
        }

        AppMethodBeat.o(148641);
    }

    /**
     * Matches on book id, game id and IsHomeWork equal to gameType; returns null when no row
     * matches.
     */
    public String getMatchId() {
        AppMethodBeat.i(148642);
        String matchId = null;
        StudentGameBean unique = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.BookId.eq(bookId), StudentGameBeanDao.Properties.KId.eq(gameId), StudentGameBeanDao.Properties.IsHomeWork.eq(gameType)).limit(1).unique();
        if (unique != null) matchId = unique.getMatchId();
        AppMethodBeat.o(148642);
        return matchId;
    }

    /**
     * 是否错题本作业
     */
    public boolean isWrongRepositoryHomework() {
        AppMethodBeat.i(148643);
        boolean wrongRepository = BookUtil.isWrongRepository(bookId);
        AppMethodBeat.o(148643);
        return wrongRepository;
    }

    /**
     * An empty list returns early, leaving any tags already shown. The first non-empty call
     * creates the adapter and hands it to the view before filling it; later calls replace its
     * contents.
     */
    private void refreshKnowledgePoints(List<TagRelationBean> list) {
        AppMethodBeat.i(148644);
        if (mView == null) {
            AppMethodBeat.o(148644);
            return;
        }
        if (Utils.isListEmpty(list)) {
            AppMethodBeat.o(148644);
            return;
        }
        if (!Utils.isListEmpty(list)) {
            if (mTagAdapter == null) {
                mTagAdapter = new TagAdapter<>();
                mView.showAndSetTagAdapter(mTagAdapter);
                mTagAdapter.addAll(list);
            } else {
                mTagAdapter.clearAndAddAll(list);
            }
        }
        AppMethodBeat.o(148644);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(148645);
        // For non-homework, a subject marked not-reset skips resting; for homework, wrongRest must
        // be true. Past those checks, the countdown or finish always follows.
        if (isContinueThree()) {

            if (TextUtils.isEmpty(homeWorkId)) {
                //不是作业：判断是否不重置
                if (TopicUtil.isNotReset(subjectId)) {
                    AppMethodBeat.o(148645);
                    return;
                }
            } else {
                //是作业：判断是否错题休息
                if (!wrongRest) {
                    AppMethodBeat.o(148645);
                    return;
                }
            }

            // First tick after 200 ms, then every 1000 ms on the main thread; e.g. with
            // mistakeTime 90 s ahead the view gets about 90 updates, then the activity finishes.
            // If the time has already passed, it finishes at once.
            if (System.currentTimeMillis() < mistakeTime) {
                disposable = Observable.interval(200, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    AppMethodBeat.i(148655);
                    if (System.currentTimeMillis() < mistakeTime) {
                        String time = TimeUtil.compareTimeInterval(System.currentTimeMillis(), mistakeTime);
                        String restTime = String.format(Locale.getDefault(), "剩余时间休息：%s", time);
                        if (mView != null) {
                            mView.showRestTime(restTime);
                        }
                    } else {
                        // Disposing stops further ticks so finishActivity is called only once per
                        // countdown.
                        disposable.dispose();
                        if (mView != null) {
                            mView.finishActivity();
                        }
                    }
                    AppMethodBeat.o(148655);
                });
            } else {
                if (mView != null) {
                    mView.finishActivity();
                }
            }
        }
        AppMethodBeat.o(148645);
    }

    /**
     * Current countdown subscription; onPause disposes it and each qualifying onResume assigns a
     * new one.
     */
    Disposable disposable;

    @Override
    public void onPause() {
        AppMethodBeat.i(148646);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        AppMethodBeat.o(148646);
    }

    @Override
    public boolean isContinueThree() {
        AppMethodBeat.i(148647);
        // Exact equality: with a limit of 3, mistakeNum 3 gives true but 4 gives false.
        boolean reachedLimit = mistakeNum == ScoreLevelRule.getContinuousMistakeLimit1(bookId);
        AppMethodBeat.o(148647);
        return reachedLimit;
    }

    @Override
    public boolean isStrengthen() {
        return gameType == 2;
    }

    @Override
    public void turnToBookCatalogueActivity(Activity activity) {
        AppMethodBeat.i(148648);
        AppModuleFractory.getHomePageModule().turnToBookCatalogueActivity(activity, bookName, bookId);
        AppMethodBeat.o(148648);
    }

    /**
     * Unlike continuePractice, the bean carries no game type, subject id or continue-after-mistake
     * flag.
     */
    @Override
    public void oneMoreGame(Activity activity) {
        AppMethodBeat.i(148649);

        SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setBookName(bookName);
        bean.setHomeWorkId(homeWorkId);
        bean.setHomeworkNum(homeWorkNum);
        bean.setHomeworkType(homeWorkType);
        HomeWorkResBean homeWorkResBean = new HomeWorkDaoHelper().syncLoadHomeworkById(homeWorkId);
        if (homeWorkResBean != null) {
            // A null son type counts as 0, and a wrong-repository book with 0 sends 1: null
            // becomes 1, while 3 stays 3. Without a homework record the son type is not set.
            int type = homeWorkResBean.getHomeWorkSonType() == null ? 0 : homeWorkResBean.getHomeWorkSonType();
            //错题本作业且没有子类型时传1
            bean.setHomeworkSonType(BookUtil.isWrongRepository(bookId) && type == 0 ? 1 : type);
        }

        // Progress callbacks reach the view only while it is attached; setFinishAfterJump is
        // applied before selecting.
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(138637);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(138637);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(138641);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(138641);
            }
        }).setFinishAfterJump().selectQuestion(activity, bean);

        AppMethodBeat.o(148649);
    }

    @Override
    public void clearCacheFile() {
        AppMethodBeat.i(148650);
        // Removes the handwriting folder stored for this game id through the mine module.
        AppModuleFractory.getMineModule().clearFolderHandWriteWhenGameFail(gameId);
        AppMethodBeat.o(148650);
    }

    @Override
    public void jump2WatchProblem(Activity activity) {
        AppMethodBeat.i(148651);
        // Passes the lecture id list as it stands, which can still be null if the lecture request
        // has not succeeded.
        AppModuleFractory.getHomePageModule().jump2WatchProblem(activity, gameId, bookId, gameType, 4, questionIdsHasLecture, null, 0);
        AppMethodBeat.o(148651);
    }

    @Override
    public void jump2KnowledgePointDetailActivity(Activity activity, TagRelationBean bean) {
        AppMethodBeat.i(148652);
        // Only the tag code of the tapped bean is forwarded, together with the constant 2 and the
        // subject id.
        AppModuleFractory.getKnowledgeGraphModule().jump2KnowledgePointDetailActivity(activity, bean.getTagCode(), 2, subjectId);
        AppMethodBeat.o(148652);
    }

    /**
     * Returns without touching the view for strengthen games even when called directly.
     */
    private void setLectureNum() {
        AppMethodBeat.i(148653);
        if (mView == null) {
            AppMethodBeat.o(148653);
            return;
        }
        if (gameType == 2) {
            AppMethodBeat.o(148653);
            return;
        }
        List<StudentQuestionBean> questionBeans = mModel.queryWrongQuestionByGameId(gameId);
        if (Utils.isListEmpty(questionBeans)) {
            mView.setCanListenLectureNum(0);
        } else {
            // A set sends each question id once even if the game recorded it several times.
            Set<String> questionIds = new HashSet<>();
            for (StudentQuestionBean questionBean : questionBeans) {
                questionIds.add(questionBean.getQuestionId());
            }

            // Progress is shown before the request; onFinish hides it, and the success or failure
            // callback reports the result.
            mView.showProgress();
            TopicUtil.requestQuestionMicroLecture(questionIds, new LectureCallBack() {
                @Override
                public void onSuccess(List<String> successIds) {
                    AppMethodBeat.i(148637);
                    questionIdsHasLecture = successIds;
                    if (mView != null) {
                        // The count is the number of returned ids, with null or empty giving 0; on
                        // failure no count is set and the stored list is unchanged.
                        mView.setCanListenLectureNum(Utils.isListEmpty(successIds) ? 0 : successIds.size());
                    }
                    AppMethodBeat.o(148637);
                }

                @Override
                public void onFailed(RequestFailBean failBean) {
                    AppMethodBeat.i(148638);
                    if (mView != null) {
                        mView.httpFailed(failBean);
                    }
                    AppMethodBeat.o(148638);
                }

                @Override
                public void onFinish() {
                    AppMethodBeat.i(148639);
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    AppMethodBeat.o(148639);
                }
            });
        }
        AppMethodBeat.o(148653);
    }

    /**
     * Same bean as oneMoreGame plus game type, subject id and the continue-after-mistake flag, and
     * the same son-type rule for wrong-repository books.
     */
    public void continuePractice(Activity activity) {
        AppMethodBeat.i(148654);
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        bean.setBookId(bookId);
        bean.setBookName(bookName);
        bean.setHomeWorkId(homeWorkId);
        bean.setType(gameType);
        bean.setMistakeOnContinue(true);
        bean.setSubjectId(subjectId);
        bean.setHomeworkNum(homeWorkNum);
        bean.setHomeworkType(homeWorkType);
        HomeWorkResBean homeWorkResBean = new HomeWorkDaoHelper().syncLoadHomeworkById(homeWorkId);
        if (homeWorkResBean != null) {
            int type = homeWorkResBean.getHomeWorkSonType() == null ? 0 : homeWorkResBean.getHomeWorkSonType();
            //错题本作业且没有子类型时传1
            bean.setHomeworkSonType(BookUtil.isWrongRepository(bookId) && type == 0 ? 1 : type);
        }

        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(148602);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(148602);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(148603);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(148603);
            }
        }).setFinishAfterJump().selectQuestion(activity, bean);
        AppMethodBeat.o(148654);
    }
}
