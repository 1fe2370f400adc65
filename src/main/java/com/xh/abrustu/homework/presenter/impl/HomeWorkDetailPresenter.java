/*
 * Backs the homework detail screen: it reads the launching intent's extras into fields, sets the
 * title, header and do-homework button, and picks a list adapter by subject type. It asks the
 * model to refresh the finished games and then merges them with local games that are not uploaded
 * yet. The model reports back through onRefreshHomeWorkDetailSuccess or
 * onRefreshHomeWorkDetailFailed. It also opens the exercise, range, book store and report pages,
 * and uploads single games through MainService. handleExtras must run first, because nearly every
 * other method reads the stored bundle and the fields it fills.
 */
package com.xh.abrustu.homework.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.R;
import com.xh.abrustu.aspectj.dataversioncheck.DataVersionCheck;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailPresenter;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.abrustu.homework.adapter.AbstractHomeWorkDoingRecordAdapter;
import com.xh.abrustu.homework.adapter.HomeWorkDoingRecordAdapter;
import com.xh.abrustu.homework.adapter.HomeWorkDoingRecordEnglishAdapter;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.homework.model.IHomeWorkDetailModel;
import com.xh.abrustu.homework.model.impl.HomeWorkDetailModel;
import com.xh.abrustu.homework.presenter.IHomeWorkDetailPresenter;
import com.xh.abrustu.homework.ui.IHomeWorkDetailView;
import com.xh.abrustu.homework.ui.impl.HomeWorkRangeActivity;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.spelling.ui.impl.WordsHomeworkRangeActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity;
import com.xh.common.constants.KeyConst;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.HomeworkUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds screen state in fields that handleExtras fills. The model calls back into this object, and
 * every view call is guarded against a detached view.
 */
public class HomeWorkDetailPresenter extends XhBasePresenter<IHomeWorkDetailView> implements IHomeWorkDetailPresenter {

    /**
     * Extras of the launching intent, kept for later reads. refreshFinishCount also writes into
     * it, so the stored homework count changes over the presenter's life.
     */
    private Bundle bundle;
    private String bookId;
    private String homeWorkId;
    /**
     * Subject type from the extras, replaced by the type derived from bookId for wrong-repository
     * books. It selects the layout, the adapter and the navigation paths.
     */
    private int type;
    /**
     * A value of 1 grays the header and hides the do-homework button.
     */
    private int status;
    /**
     * Case 2 builds the title from questionCount and case 4 from target. Case 4 combined with the
     * isTarget extra hides the do-homework button.
     */
    private int homeworkType;
    /**
     * Number of games the homework needs; it is compared with the listed game count to decide
     * whether the button stays visible.
     */
    private int gameCount;
    private boolean isFinished;//是否完成作业
    private boolean wrongRest;
    private IHomeWorkDetailModel homeWorkDetailModel;
    /**
     * Created lazily and cached by getAdapterBySubject, and read by checkListEmpty; a null adapter
     * counts as an empty list.
     */
    private AbstractHomeWorkDoingRecordAdapter adapter;
    private boolean isRedo;
    private HomeWorkResBean homeWorkResBean;
    /**
     * The model receives this presenter so it can report refresh results through the
     * onRefreshHomeWorkDetail callbacks.
     */
    public HomeWorkDetailPresenter() {
        homeWorkDetailModel = new HomeWorkDetailModel(this);
    }

    @Override
    public void handleExtras(Intent intent) {
        // Assigns bundle inside the test; with no extras or no attached view, every field keeps
        // its default and later calls that read bundle would hit null.
        if ((bundle = intent.getExtras()) == null || mView == null) {
            return;
        }
        status = bundle.getInt("status");
        type = bundle.getInt("type");
        bookId = bundle.getString("bookId");
        // For wrong-repository books the type comes from the book id and not from the type extra.
        if (BookUtil.isWrongRepository(bookId)) {
            type = BookUtil.getBookType(bookId);
        }
        homeWorkId = bundle.getString("homeWorkId");
        // Cached for isWrongRepositoryHomework; it is loaded after homeWorkId is read so the
        // lookup uses this homework's id.
        homeWorkResBean = homeWorkDetailModel.getHomeworkResBean(homeWorkId);

        homeworkType = bundle.getInt("homeworkType");
        gameCount = bundle.getInt("gameCount");
        wrongRest = bundle.getBoolean("KEY_HOMEWORK_WRONG");
        // Must come after homeworkType, gameCount and type are set, since the title is built from
        // them.
        setHomeworkTitle();
        long createTime = bundle.getLong("createTime");
        mView.setCreateTime(StringUtils.formatTime(createTime));
        // isFinished has to be read before the next call, which uses it to decide whether to hide
        // the button.
        isFinished = bundle.getBoolean("finished");
        mView.setDoHomeWorkLayoutVisible(!shouldHideDoHomeworkBtn());
        boolean openStatus = bundle.getBoolean("openStatus");
        if (!openStatus || status == 1) {
            mView.showGrayHead();
        }
        isRedo = bundle.getBoolean("isRedo");
        if (isRedo) {
            mView.setRedoMode();
        }
    }

    /**
     * Loads the homework record synchronously from the DAO each call, instead of returning the
     * bean cached in handleExtras.
     */
    public HomeWorkResBean generateParamForCheck() {
        return new HomeWorkDaoHelper().syncLoadHomeworkById(homeWorkId);
    }

    private void setHomeworkTitle() {
        // Default title is the game count followed by the unit HomeWorkPresenter gives for the
        // type; it survives unless a later branch or homeworkName replaces it.
        String unit, title = String.format("%s%s", gameCount, HomeWorkPresenter.getHomeWorkUnit(type));

        String homeworkName = bundle.getString("homeworkName");
        // A non-empty homeworkName extra overrides every computed title.
        if (TextUtils.isEmpty(homeworkName)) {
            switch (homeworkType) {
                // Count-based homework: the unit depends on subject, so for a spelling book with
                // questionCount 5 the title becomes "5词", and for science "5题".
                case 2:
                    if (BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type)) {
                        unit = "词";
                    } else if (BookUtil.isScience(type) || BookUtil.isKnowledge(type)) {
                        unit = "题";
                    } else {
                        unit = "篇";
                    }
                    int questionCount = bundle.getInt("questionCount");
                    title = String.format(Locale.getDefault(), "%d%s", questionCount, unit);
                    break;
                // Only spelling and Chinese-basic books get a proficiency title, for example
                // target 80 gives "熟练值：80"; other types keep the default title.
                case 4:
                    boolean isSpellWords = BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type);
                    if (isSpellWords) {
                        int target = bundle.getInt("target");
                        title = String.format(Locale.getDefault(), "熟练值：%d", target);
                    }
                    break;
                default:
                    break;
            }
        } else {
            title = homeworkName;
        }
        if (mView != null) {
            mView.setHomeworkTitle(title);
        }
    }

    @Override
    public boolean isSpellWord() {
        return BookUtil.isSpellWords(type);
    }

    @Override
    public boolean isChineseBasic() {
        return BookUtil.isChineseBasic(type);
    }

    /**
     * Hides the button for target spelling homework, or unless every one of these holds: the
     * homework is unfinished, status is not 1, it is open and it is not exempt. Example: open,
     * unfinished and status 0 but exempt gives isNotFinisted false, so the button is hidden.
     */
    private boolean shouldHideDoHomeworkBtn() {
        boolean isTargetHomework = bundle.getBoolean("isTarget");// 是否是目标的作业
        boolean isTargetSpellWord = (homeworkType == 4) && isTargetHomework;
        boolean openStatus = bundle.getBoolean("openStatus");
        boolean exempt = bundle.getBoolean("exempt");
        boolean isNotFinisted
                = !isFinished && (status != 1) && !(!openStatus) && !exempt;
        return isTargetSpellWord || !isNotFinisted;
    }

    @Override
    public int getHomeWorkTitleLayout() {
        if (BookUtil.isScience(type)
                || BookUtil.isSpellWords(type)
                || BookUtil.isChineseBasic(type)
                || BookUtil.isKnowledge(type)) {
            return R.layout.title_home_work_detail;
        } else if (BookUtil.isArtSeries(type)) {
            return R.layout.title_home_work_detail_art;
        }
        return R.layout.title_home_work_detail_english;
    }

    @Override
    public void refreshBookExistStatus() {
        refreshOnBookDownload();
    }

    @Override
    public void downloadBook(Activity activity) {
        BookDetailPresenter.startBookStore(activity, bookId, 0);
    }

    /**
     * Decrements the stored count and writes it back into the bundle, so repeated calls keep
     * counting down. A count of 1 becomes 0 and hides the button.
     */
    @Override
    public void refreshFinishCount() {
        int finishCount = bundle.getInt("KEY_HOME_WORK_NUM");
        finishCount -= 1;
        bundle.putInt("KEY_HOME_WORK_NUM", finishCount);
        if (finishCount <= 0 && mView != null) {
            mView.setDoHomeWorkLayoutVisible(false);
        }
    }

    @Override
    public void refreshHomeWorkQuestionList() {
        // Describes the current book and type for the model's refresh, whose result arrives
        // through one of the two callbacks below.
        DoExerciseHistoryPresenter.GameHolder gameHolder
                = new DoExerciseHistoryPresenter.GameHolder(0, bookId, type, -1);
        homeWorkDetailModel.refreshHomeWorkDetail(homeWorkId, gameHolder);
    }

    @Override
    public void onRefreshHomeWorkDetailSuccess(List<StudentGameBean> games) {
        if (mView == null) {
            return;
        }
        // Records the local ids of the games returned by the server, and separately the games
        // flagged for redo.
        List<StudentGameBean> redoGames = new ArrayList<>();
        Set<String> downloadGames = new HashSet<>();
        for (StudentGameBean gameBean : games) {
            downloadGames.add(gameBean.getLocalId());
            if (gameBean.getRedo()) {
                redoGames.add(gameBean);
            }
        }
        List<StudentGameBean> unUploadHomeWork = new ArrayList<>();
        // Both queries are merged into one list, which is appended to in place.
        List<StudentGameBean> beans = homeWorkDetailModel.getUnUploadHomeWork(bookId, homeWorkId);
        beans.addAll(homeWorkDetailModel.getUnUploadEnglishHomeWork(bookId, homeWorkId));
        // A local game whose id already appears among the server games goes to
        // TopicUtil.updateUnUploadGame and is left out of the display list; the rest are shown.
        for (int i = 0; i < beans.size(); i++) {
            StudentGameBean bean = beans.get(i);
            //没有上传的游戏中如果已经上传成功了，则不再展示
            if (downloadGames.contains(bean.getLocalId())) {
                TopicUtil.updateUnUploadGame(bean);
            } else {
                unUploadHomeWork.add(bean);
            }
        }
        // Outside redo mode, pending local games come first, then the server games. Example:
        // gameCount 5 with 2 pending and 2 server games gives 4 entries, so the button stays
        // visible unless shouldHideDoHomeworkBtn hides it.
        if (isRedo) {
            processDataForRedo(games, redoGames, unUploadHomeWork);
        } else {
            unUploadHomeWork.addAll(games);
            boolean hideDoHomeworkBtn = shouldHideDoHomeworkBtn();
            mView.setDoHomeWorkLayoutVisible(!hideDoHomeworkBtn && gameCount > unUploadHomeWork.size());
        }
        ((IHomeWorkDetailView) mView).onRefreshHomeWorkQuestionListSuccess(unUploadHomeWork);
        // checkListEmpty inspects the adapter's items rather than this list, so it runs only after
        // the view has received the list.
        checkListEmpty();

        // Tells the model the server's finished count when it differs from the finishCount extra;
        // this is skipped in redo mode, where processDataForRedo has removed redo games from
        // games.
        if (!isRedo && (bundle.getInt("finishCount") != games.size())) {
            homeWorkDetailModel.correctHomeWorkNum(homeWorkId, games.size());
        }
        mView.updateHomeworkRange();
    }

    /**
     * Builds a two-section list: pending and redo games, then a title marker, then the remaining
     * games. Each empty section gets a placeholder. It removes redo games from the caller's games
     * list.
     */
    private void processDataForRedo(List<StudentGameBean> games, List<StudentGameBean> redoGames, List<StudentGameBean> unUploadHomeWork) {
        games.removeAll(redoGames);
        unUploadHomeWork.addAll(redoGames);
        // Counted before any placeholder is added, so an empty first section counts as 0. For
        // example, gameCount 3 with 1 redo game keeps the button visible unless it is hidden.
        int redoGamesSize = unUploadHomeWork.size();
        if (redoGamesSize == 0) {
            StudentGameBean gameEmpty = new StudentGameBean();
            gameEmpty.isEmptyDataView = true;
            unUploadHomeWork.add(gameEmpty);
        }
        StudentGameBean gameTitle = new StudentGameBean();
        gameTitle.isTitle = true;
        unUploadHomeWork.add(gameTitle);
        if (games.isEmpty()) {
            StudentGameBean gameEmpty = new StudentGameBean();
            gameEmpty.isEmptyDataView = true;
            unUploadHomeWork.add(gameEmpty);
        } else {
            unUploadHomeWork.addAll(games);
        }
        if (mView != null) {
            boolean hideDoHomeworkBtn = shouldHideDoHomeworkBtn();
            mView.setDoHomeWorkLayoutVisible(!hideDoHomeworkBtn && gameCount > redoGamesSize);
        }
    }

    @Override
    public void onRefreshHomeWorkDetailFailed(RequestFailBean fate) {
        if (mView == null) {
            return;
        }
        // In redo mode the list is pending games followed by empty-placeholder, title and
        // empty-placeholder entries, because no server games are available after a failure.
        List<StudentGameBean> unUploadHomeWork = homeWorkDetailModel.getUnUploadHomeWork(bookId, homeWorkId);

        if (isRedo) {
            StudentGameBean gameEmpty = new StudentGameBean();
            gameEmpty.isEmptyDataView = true;
            unUploadHomeWork.add(gameEmpty);
            StudentGameBean gameTitle = new StudentGameBean();
            gameTitle.isTitle = true;
            unUploadHomeWork.add(gameTitle);
            StudentGameBean gameEmpty2 = new StudentGameBean();
            gameEmpty2.isEmptyDataView = true;
            unUploadHomeWork.add(gameEmpty2);
            ((IHomeWorkDetailView) mView).onRefreshHomeWorkQuestionListFailed(fate, unUploadHomeWork);
        } else {
            ((IHomeWorkDetailView) mView).onRefreshHomeWorkQuestionListFailed(fate, unUploadHomeWork);
            // The empty check runs only outside redo mode, matching checkListEmpty's own redo
            // guard.
            checkListEmpty();
        }
        mView.updateHomeworkRange();
    }

    private void checkListEmpty() {
        if (mView == null) {
            return;
        }

        if (!isRedo) {
            // A missing adapter is treated as an empty list, which shows the no-record view.
            List<StudentGameBean> listBeans = adapter == null ? new ArrayList<>() : adapter.getListBeanList();
            if (listBeans.isEmpty()) {
                mView.onNoDoingHomeWorkRecord();
            } else {
                mView.removeEmptyView();
            }
        }
    }
    
    @Override
    public int getSubjectType() {
        return type;
    }

    /**
     * 获取Adapter根据科目
     */
    public AbstractHomeWorkDoingRecordAdapter getAdapterBySubject() {
        // The adapter is cached on first use, so this should run after handleExtras has set type;
        // later type changes do not replace it.
        if (adapter != null) {
            return adapter;
        }
        // Science, knowledge, spelling and Chinese-basic books use the record adapter, with
        // spelling-specific setup for the last two. Art books use the English adapter with
        // question types hidden, and every other type uses the plain English adapter.
        if (BookUtil.isScience(type) || BookUtil.isKnowledge(type) || BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type)) {
            adapter = new HomeWorkDoingRecordAdapter();
            if (BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type)) {
                ((HomeWorkDoingRecordAdapter) adapter).setForSpellWords();
            }
        } else if (BookUtil.isArtSeries(type)) {
            adapter = new HomeWorkDoingRecordEnglishAdapter();
            ((HomeWorkDoingRecordEnglishAdapter) adapter).setHiddenQuestionType(true);
        } else {
            adapter = new HomeWorkDoingRecordEnglishAdapter();
        }
        return adapter;
    }

    @DataVersionCheck(checkLocation = 2, value = 1)
    @Override
    public void jump2DoExercisePage(Activity activity, HomeWorkResBean homeworkResBean) {
        // Wrong-repository books count as present without a database check. Knowledge books
        // instead use the new-book check, whatever the result for the repository.
        boolean bookProxy = BookUtil.isWrongRepository(bookId);
        boolean checkBook = bookProxy || DBForQuestionUtil.checkBookExist(bookId);
        boolean checkKnowledge = BookUtil.isKnowledge(type);
        if (checkKnowledge) {
            checkBook = DBForQuestionUtil.checkNewBookExist(bookId);
        }

        // Without the book, the user goes to the store and no exercise is started.
        if (!checkBook) {
            startBookStore(activity);
            return;
        }
        // getDouble yields 0.0 when the extra is absent, so an accuracy of 0 is recorded in that
        // case.
        Double accuracy = bundle.getDouble("accuracy");
        int homeWorkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        ScoreLevelRule.addEnglishAccuracy(bookId, homeWorkId, accuracy);
        String logMessage = "作业是否完成：" + isFinished;
        Utils.saveLogBeforeDoHomework("作业详情做题", bookId, homeWorkId, null, homeWorkNum, logMessage);

        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        judgeBean.setBookId(bookId);
        judgeBean.setBookName(bundle.getString("bookName"));
        judgeBean.setHomeWorkId(homeWorkId);
        judgeBean.setHomeworkNum(homeWorkNum);
        judgeBean.setHomeworkType(homeworkType);
        judgeBean.setWrongRest(wrongRest);
        judgeBean.setSubjectId(homeworkResBean.getSubjectId());
        // A null son type is treated as 0, and a wrong-repository homework with 0 is promoted to
        // 1.
        int homeworkSonType = homeworkResBean.getHomeWorkSonType() == null ? 0 : homeworkResBean.getHomeWorkSonType();
        if (BookUtil.isWrongRepository(bookId) && homeworkSonType == 0) {
            homeworkSonType = 1;
        }
        judgeBean.setHomeworkSonType(homeworkSonType);
        LocalLogManager.getInstance().write("bookVersion", "HomeWorkDetailPresenter->bookVersion:" + "null" + " bookId:" + bookId);
        // The judge presenter performs the question selection. The listener only toggles the
        // progress bar, checking the view each time because it may detach during the work.
        new SelectQuestionJudgePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        if (mView != null) {
                            mView.showProgressBar();
                        }
                    }

                    @Override
                    public void onHideProgress() {
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }
                })
                .selectQuestion(activity, judgeBean);
    }


    @Override
    public void startHomeWorkRangeActivity(Activity activity) {
        if (mView == null) {
            return;
        }
        // Knowledge books record their type in BookProxyManager and open the range page without
        // any download check.
        if (BookUtil.isKnowledge(type)) {
            BookProxyManager.getInstance().putBookType(bookId, type);
            Intent intent = new Intent(activity, HomeWorkRangeActivity.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("homeWorkId", homeWorkId);
            activity.startActivity(intent);
            return;
        }

        // Every other subject needs the book to be downloaded before its range can be shown.
        if (!DBForQuestionUtil.checkBookExist(bookId)) {
            mView.showToast(" 还没有下载此书。");
            return;
        }

        // Spelling and Chinese-basic books open the word range only for homework types 1 and 4;
        // for other types the method returns without opening anything.
        if (BookUtil.isSpellWords(type) || BookUtil.isChineseBasic(type)) {
            if (homeworkType == 1 || homeworkType == 4) {
                Intent intent = new Intent();
                intent.putExtra("homeworkId", homeWorkId);
                intent.setClass(activity, WordsHomeworkRangeActivity.class);
                intent.putExtra("KEY_BOOK_ID", bookId);
                activity.startActivity(intent);
            }
            return;
        }
        // All remaining subjects use the common range page with the same two extras as the
        // knowledge path.
        Intent intent = new Intent(activity, HomeWorkRangeActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("homeWorkId", homeWorkId);
        activity.startActivity(intent);

    }

    @Override
    public void startBookStore(Activity activity) {
        BookDetailPresenter.startBookStore(activity, bookId, 0);
    }

    @Override
    public void refreshOnBookDownload() {
        // Wrong-repository books always show the do-homework label, with the button visibility set
        // to present and not outdated, and they skip the download-status lookup.
        if (BookUtil.isWrongRepository(bookId) && mView != null) {
            String doHomeWorkString = StringUtils.loadStringRes(R.string.do_home_work);
            mView.refreshDoHomeWork(true, doHomeWorkString);
            mView.setDownloadButtonVisibility(new boolean[]{true, false});
            return;
        }
        // getBookDownloadStatus gives [exists, needs update]. For knowledge books the update flag
        // is forced false, and the book exists only when a status record is found with download
        // status 2.
        new FileDownloadStatusDaoHelper().load(bookId, status -> {
            boolean[] result = FileDownloadStatusDaoHelper.getBookDownloadStatus(status);
            boolean isExist = result[0];
            boolean needUpdate = result[1];
            boolean checkKnowledge = BookUtil.isKnowledge(type);
            if (checkKnowledge) {
                needUpdate = false;
                isExist = status != null && status.getDownloadStatus() == 2;
            }
            refreshDoHomework(checkKnowledge, isExist, needUpdate);
        });
    }

    /**
     * Updates the view through ViewHandler.runOnMain and rechecks mView inside, since the view may
     * have detached before the posted task runs.
     */
    private void refreshDoHomework(boolean checkKnowledge, boolean isExist, boolean needUpdate) {
        ViewHandler.runOnMain(() -> {
            if (mView == null) {
                return;
            }
            String doHomeWorkString;
            // Label priority: an existing book shows do-homework, otherwise an outdated one shows
            // update, otherwise download. Knowledge books skip setting the download button
            // visibility.
            if (isExist) {
                doHomeWorkString = StringUtils.loadStringRes(R.string.do_home_work);
            } else if (needUpdate) {
                doHomeWorkString = StringUtils.loadStringRes(R.string.book_update);
            } else {
                doHomeWorkString = StringUtils.loadStringRes(R.string.go_to_download);
            }
            if (checkKnowledge) {
                mView.refreshDoHomeWork(isExist, doHomeWorkString);
            } else {
                mView.refreshDoHomeWork(isExist, doHomeWorkString);
                mView.setDownloadButtonVisibility(new boolean[]{isExist, needUpdate});
            }
        });
    }

    @Override
    public void jump2SchoolReportPage(Activity activity, StudentGameBean gameBean) {
        // Picks the report page by the game's book. Spelling and Chinese-basic reports also get
        // the server id and source 3. Others go to the strengthen report when getIsHomeWork is 2,
        // otherwise the knowledge graph report, with source 1.
        Intent intent = new Intent(activity, KnowledgeGraphSchoolReportActivity.class);
        if (BookUtil.isSpellWords(gameBean.getBookId())) {
            intent.setClass(activity, SpellWordOthersSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", gameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", gameBean.getIsHomeWork());
            intent.putExtra("KEY_GAME_SERVER_ID", gameBean.getServerId());
            intent.putExtra("KEY_GAME_SOURCE", 3);
        } else if (BookUtil.isChineseBasic(gameBean.getBookId())) {
            intent.setClass(activity, ChineseBasicOthersSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", gameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", gameBean.getIsHomeWork());
            intent.putExtra("KEY_GAME_SERVER_ID", gameBean.getServerId());
            intent.putExtra("KEY_GAME_SOURCE", 3);
        } else {
            if (gameBean.getIsHomeWork() == 2) {
                intent.setClass(activity, StrengthenSchoolReportActivity.class);
            } else {
                intent.setClass(activity, KnowledgeGraphSchoolReportActivity.class);
            }
            intent.putExtra("KEY_SUBJECT_ID", gameBean.getSubjectId());
            intent.putExtra("KEY_GAME_TYPE", gameBean.getIsHomeWork());
            intent.putExtra("KEY_GAME_SOURCE", 1);
        }
        // These extras are added on every path, after the branch has chosen the target page.
        intent.putExtra("KEY_GAME_ID", gameBean.getKId());
        intent.putExtra("KEY_BOOK_ID", gameBean.getBookId());
        intent.putExtra("KEY_HOME_WORK_ID", gameBean.getHomeWorkId());
        activity.startActivity(intent);
    }

    @Override
    public void uploadOneGame(final StudentGameBean studentGameBean) {
        // A non-zero type is used as the book type directly. With type 0, QuestionManager first
        // resolves the type, which is then read through BookUtil.getBookType.
        if (type != 0) {
            uploadOneGameServer(studentGameBean, type);
            return;
        }
        QuestionManager.getInstance().getBookType(studentGameBean.getBookId(), new QuestionManager.QuestionCallBack() {
            @Override
            public void exception(String msg) {
                CustomToastUtil.showInfoToast(msg);
            }

            @Override
            public void failed(DataSource origin, RequestFailBean bean) {
                if (mView != null) {
                    mView.httpFailed(bean);
                }
            }

            @Override
            public void success(DataSource origin) {
                uploadOneGameServer(studentGameBean, BookUtil.getBookType(studentGameBean.getBookId()));
            }
        });
    }

    private void uploadOneGameServer(StudentGameBean studentGameBean, int bookType) {
        // When no main service is available, nothing is uploaded and no progress is shown.
        MainService mainServer = XHApplication.getXHApplication().getMainServer();
        if (mainServer != null) {
            if (mView != null) {
                mView.showProgress();
            }
            mainServer.exeNetForUploadOneGame(studentGameBean.getBookId(),
                    studentGameBean.getKId(),
                    bookType, (resultCode, data) -> {
                        if (mView == null) {
                            return;
                        }
                        ((IHomeWorkDetailView) mView).hideProgress();
                        // On result 1 the game is marked uploaded and the page refreshed. If the
                        // returned bean has a homework id, KEY_FINISH_HOME_WORK is broadcast, and
                        // a data point is recorded. On result 2 a RequestFailBean is passed to
                        // httpFailed; other codes only hide the progress.
                        if (resultCode == 1) {
                            studentGameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
                            if (mView != null) {
                                ((IHomeWorkDetailView) mView).refreshPageWhenUploaded();
                            }
                            if (data instanceof StudentGameBean) {
                                StudentGameBean gameBean = (StudentGameBean) data;
                                if (!TextUtils.isEmpty(gameBean.getHomeWorkId())) {
                                    EventMsg msg = new EventMsg("KEY_FINISH_HOME_WORK");
                                    msg.setObject(gameBean.getHomeWorkId());
                                    EventBusUtil.sendMsg(msg);
                                }
                                DataPointsBuriedUtils.INSTANCE.setUploadOneGame(gameBean.getLocalId(), QuestionTypeMap.getSubjectName(gameBean.getSubjectId()), gameBean.getBookType(), TopicUtil.getGameNameByGameType(gameBean.getIsHomeWork()));
                            }
                        } else if (resultCode == 2) {
                            if (data instanceof RequestFailBean) {
                                ((IHomeWorkDetailView) mView).httpFailed((RequestFailBean) data);
                            }
                        }
                    });
        }
    }

    /**
     * Uses the bean cached by handleExtras, so the answer reflects this screen's homework and
     * depends on handleExtras having run.
     */
    public boolean isWrongRepositoryHomework() {
        return HomeworkUtil.isWrongRepositoryHomework(homeWorkResBean);
    }
}
