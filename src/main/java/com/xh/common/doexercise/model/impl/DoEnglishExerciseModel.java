/*
 * Supplies the English-exercise behaviour of the exercise model. It turns the saved
 * question-selection JSON for a book and homework into StudentQuestionBean lists, keeps games and
 * their questions in the English game and question tables, and scores answers. Both
 * fetchProblemsForOneGame and deleteSelectQuestionForEnglish read the same selection string from
 * PaperDBManager and dispatch on testType and book type to one of four JSON shapes, so the head
 * element the fetch picks is the one the delete step consumes. A game is first saved with status 1
 * by save2GameTable and later found again through queryUnFinishGame. Its question rows are then
 * updated, counted or deleted by game id, and scoring compares the proofread accuracy with the
 * question's stored history accuracy.
 */
package com.xh.common.doexercise.model.impl;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.SelectArtSeriesWrapBean;
import com.xh.common.doexercise.beans.SelectEnglishCatalogBean;
import com.xh.common.doexercise.beans.SelectEnglishQuestionBean;
import com.xh.common.doexercise.beans.WrongQuestionWrapBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps games and question rows in the English tables; each database method converts between the
 * shared StudentGameBean/StudentQuestionBean and the English table beans on the way in and out.
 */
public class DoEnglishExerciseModel extends AbstractDoExerciseModel {
    private static final String TAG = "DoEnglishExerciseModel";

    /**
     * 构造函数
     *
     * @param bookId
     */
    public DoEnglishExerciseModel(String bookId) {
        super(bookId);
    }

    /**
     * Returns an empty list when no selection is stored for the book and homework. testType 5 and
     * 7 read wrong-question data, 2 and 6 read picked-question data, and any other type reads
     * either a catalog list or an art-series body; deleteSelectQuestionForEnglish uses the same
     * dispatch, so the two must change together.
     */
    @Override
    public List<StudentQuestionBean> fetchProblemsForOneGame(String bookId, String homeWorkId, int testType, int testScene) {
        String selectQuestionData = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        if (TextUtils.isEmpty(selectQuestionData)) {
            return new ArrayList<>();
        }
        switch (testType) {
            case 5:
            case 7:
                return fetchProblemsForOneGameWithWrongQuestion(selectQuestionData);
            case 2:
            case 6:
                return fetchProblemsForOneGameWithPickQuestion(selectQuestionData);
            default:
                // Book type 2 stores a JSON array of catalogs, while other books store a single
                // art-series body object.
                if (BookProxyManager.getInstance().getBookType(bookId) == 2) {
                    return fetchProblemsForOneGameWithEnglishQuestion(selectQuestionData);
                }
                return fetchProblemsForOneGameWithArtQuestion(selectQuestionData);
        }
    }

    /**
     * Parses a wrapper whose response body is a list of groups and turns every entry of the first
     * group into a problem; later groups wait until the delete step drops the head group.
     * Malformed JSON, a null result or no groups give an empty list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithWrongQuestion(String selectQuestionData) {
        List<StudentQuestionBean> problems = new ArrayList<>();
        Gson gson = new Gson();
        WrongQuestionWrapBean bean;
        try {
            bean = gson.fromJson(selectQuestionData, new TypeToken<WrongQuestionWrapBean>() {
            }.getType());
        } catch (JsonSyntaxException exception) {
            return new ArrayList<>();
        }
        if (bean == null) {
            return new ArrayList<>();
        }
        List<List<WrongQuestionWrapBean.WrongQuestionBean>> responseBody = bean.getResponseBody();
        if (Utils.isListEmpty(responseBody)) {
            return new ArrayList<>();
        }
        List<WrongQuestionWrapBean.WrongQuestionBean> dataList = responseBody.get(0);
        for (int index = 0; index < dataList.size(); ++index) {
            StudentQuestionBean problem = new StudentQuestionBean();
            problem.setQuestionId(dataList.get(index).getQuestionId());
            problem.setCatalogId(dataList.get(index).getCatalogId());
            problem.setUpLevelType(dataList.get(index).getType());
            problem.setHistoryAccuracy(dataList.get(index).getAccuracy());
            problems.add(problem);
        }
        return problems;
    }

    /**
     * Takes only the first DTO of an art-series body and, unlike the other shapes, also records
     * the body's book id as the source book. Any parse exception, not just a syntax error, yields
     * an empty list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithArtQuestion(String selectQuestionData) {
        List<StudentQuestionBean> problems = new ArrayList<>();
        Gson gson = new Gson();
        SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean;
        try {
            responseBodyBean = gson.fromJson(selectQuestionData, SelectArtSeriesWrapBean.ResponseBodyBean.class);
        } catch (Exception exception) {
            return new ArrayList<>();
        }
        if (responseBodyBean == null || Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
            return new ArrayList<>();
        }

        SelectArtSeriesWrapBean.ResponseBodyBean.QuestionDtoListBean questionDtoListBean = responseBodyBean.getQuestionDtoList().get(0);

        StudentQuestionBean problem = new StudentQuestionBean();
        problem.setQuestionId(questionDtoListBean.getQuestionId());
        problem.setHistoryAccuracy(questionDtoListBean.getAccuracy());
        problem.setCatalogId(questionDtoListBean.getCatalogId());
        problem.setUpLevelType(questionDtoListBean.getType());
        problem.setSourceBookId(responseBodyBean.getBookId());

        problems.add(problem);

        return problems;
    }

    /**
     * Picks the first catalog whose count is above zero and whose question list is non-empty, and
     * returns just its first question; catalogs with a positive count but no questions are
     * skipped. The problem's catalog id comes from the question's section id, and if no catalog
     * qualifies the list stays empty.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithEnglishQuestion(String selectQuestionData) {
        List<StudentQuestionBean> problems = new ArrayList<>();
        Gson gson = new Gson();
        List<SelectEnglishCatalogBean> catalogBeans;
        try {
            catalogBeans = gson.fromJson(selectQuestionData, new TypeToken<List<SelectEnglishCatalogBean>>() {
            }.getType());
        } catch (JsonSyntaxException exception) {
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }
        for (int index = 0; index < catalogBeans.size(); ++index) {
            SelectEnglishCatalogBean bean = catalogBeans.get(index);
            if (bean.getCount() > 0) {
                List<SelectEnglishQuestionBean> questions = bean.getQuestions();
                if (Utils.isListEmpty(questions)) {
                    continue;
                }
                SelectEnglishQuestionBean questionBean = questions.get(0);
                StudentQuestionBean problem = new StudentQuestionBean();
                problem.setQuestionId(questionBean.getQuestionId());
                problem.setHistoryAccuracy(questionBean.getAccuracy());
                problem.setCatalogId(questionBean.getSectionId());
                problem.setUpLevelType(questionBean.getType());
                problems.add(problem);
                break;
            }
        }
        return problems;
    }

    /**
     * Reads a pick-question wrapper and builds a single problem from the first response entry; a
     * parse failure or an empty body returns the still-empty list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithPickQuestion(String selectQuestionData) {
        List<StudentQuestionBean> problems = new ArrayList<>();
        Gson gson = new Gson();

        PickQuestionWrapBean bean;
        try {
            bean = gson.fromJson(selectQuestionData, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException exception) {
            return problems;
        }
        if (bean == null || Utils.isListEmpty(bean.getResponseBody())) {
            return problems;
        }
        PickQuestionWrapBean.PickQuestionBean dataList = bean.getResponseBody().get(0);
        StudentQuestionBean problem = new StudentQuestionBean();
        problem.setQuestionId(dataList.getQuestionId());
        problem.setHistoryAccuracy(dataList.getAccuracy());
        problem.setCatalogId(dataList.getCatalogId());
        problem.setUpLevelType(dataList.getType());
        problems.add(problem);
        return problems;
    }

    /**
     * Marks the game as in progress (status 1), which is the status queryUnFinishGame looks for.
     */
    @Override
    public void save2GameTable(StudentGameBean gameBean, List<StudentQuestionBean> problems) {
        gameBean.setStatus(1);
        // The game row must be inserted first: its generated key becomes the game id stored on
        // each question row below, and is written back to the caller's bean.
        long pkId = DBUtil.getStudentEnglishGameTable().insert(StudentEnglishGameBean.fromStudentGameBean(gameBean));
        gameBean.setKId(pkId);
        for (int index = 0; index < problems.size(); ++index) {
            // Each problem inherits the game's book id and status 1, and receives its own
            // generated row id so later updates reach that row.
            StudentQuestionBean problem = problems.get(index);
            problem.setBookId(gameBean.getBookId());
            problem.setStatus(1);
            problem.setGameId(pkId);
            long questionId = DBUtil.getStudentEnglishQuestionTable().insert(StudentEnglishQuestionBean.fromStudentQuestionBean(problem));
            problem.setId(questionId);
        }
    }

    /**
     * Finds one in-progress game for the book. With no homework id the match requires a null
     * HomeWorkId column, so free practice and homework games are never mixed up.
     */
    @Override
    public StudentGameBean queryUnFinishGame(String bookId, String homeWorkId) {
        StudentEnglishGameBean dbGameBean = null;
        if (TextUtils.isEmpty(homeWorkId)) {
            dbGameBean = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.BookId.eq(bookId),
                    StudentEnglishGameBeanDao.Properties.HomeWorkId.isNull(), StudentEnglishGameBeanDao.Properties.Status.eq(1)
            ).limit(1).unique();
        } else {
            dbGameBean = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.BookId.eq(bookId),
                    StudentEnglishGameBeanDao.Properties.Status.eq(1),
                    StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(homeWorkId)
            ).limit(1).unique();
        }
        return StudentEnglishGameBean.toStudentGameBean(dbGameBean);
    }

    /**
     * Returns the game's root questions only; rows carrying a parent question id are child
     * questions, fetched by querySonStudentQuestionByParentQuestionId.
     */
    @Override
    public List<StudentQuestionBean> queryUnFinishQuestionListByGameId(Long gameId) {
        List<StudentEnglishQuestionBean> dbQuestionBeans = null;
        dbQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentEnglishQuestionBeanDao.Properties.ParentQuestionId.isNull()).list();
        return StudentEnglishQuestionBean.toStudentQuestionBeanList(dbQuestionBeans);
    }

    @Override
    public void updateStudentQuestion(StudentQuestionBean question) {
        // A question without a row id is matched by game, question id and catalog id so that the
        // following insertOrUpdate can target the existing row rather than add a second one; if
        // nothing matches, the id stays null.
        if (question.getId() == null) {
            StudentEnglishQuestionBean dbQuestionBean =
                    DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                            .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(question.getGameId()),
                                    StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(question.getQuestionId()),
                                    StudentEnglishQuestionBeanDao.Properties.CatalogId.eq(question.getCatalogId()))
                            .limit(1).unique();
            if (dbQuestionBean != null) {
                question.setId(dbQuestionBean.getId());
            }
        }
        // A SQLiteException is printed and swallowed, so the caller is not told that the write
        // failed.
        try {
            DBUtil.getStudentEnglishQuestionTable().insertOrUpdate(StudentEnglishQuestionBean.fromStudentQuestionBean(question));
        } catch (SQLiteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes the converted game over its existing row, keyed by the id set in save2GameTable.
     */
    @Override
    public void updateGameBean2DB(StudentGameBean gameBean) {
        DBUtil.getStudentEnglishGameTable().update(StudentEnglishGameBean.fromStudentGameBean(gameBean));
    }

    @Override
    public boolean isQuestionRight(String bookId, String homeWorkId, int testType, int testScene) {
        return ScoreLevelRule.isQuestionRightForEnglish(bookId, homeWorkId, testType, testScene);
    }

    /**
     * Always throws; in this model the selection is consumed through
     * deleteSelectQuestionForEnglish.
     */
    @Override
    public void deleteSelectQuestion(String bookId, String homeWorkId, int testType, boolean isRight) {
        throw new RuntimeException("DoEnglishExerciseModel can not invoke deleteSelectQuestion");
    }

    @Override
    public String getEnglishAccuracy(String bookId, String homeWorkId) {
        return ScoreLevelRule.getQuestionAccuracyForEnglish(bookId, homeWorkId);
    }

    @Override
    public void deleteQuestion(StudentQuestionBean question) {
        DBUtil.getStudentEnglishQuestionTable().delete(StudentEnglishQuestionBean.fromStudentQuestionBean(question));
    }

    /**
     * Counts rows for one question in one game and catalog when all three keys are given; if any
     * of them is null, the superclass count is used instead.
     */
    @Override
    public int countQuestionBean(String questionId, Long gameId, String catalogId) {
        if(questionId!=null && gameId!=null && catalogId!=null){
            int count = (int) DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(questionId),
                            StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                            StudentEnglishQuestionBeanDao.Properties.CatalogId.eq(catalogId))
                    .buildCount().count();
            return count;
        }
        return super.countQuestionBean(questionId, gameId, catalogId);
    }

    /**
     * Advances the stored selection after an answer, using the same dispatch as
     * fetchProblemsForOneGame. It returns a fail count: the count before the reset on a right
     * answer, or the incremented count on a wrong one. An empty selection returns 0 and writes
     * nothing.
     */
    @Override
    public int deleteSelectQuestionForEnglish(String bookId, String homeWorkId, int testType, boolean isRight) {
        String selectQuestionData = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        if (TextUtils.isEmpty(selectQuestionData)) {
            return 0;
        }
        switch (testType) {
            case 5:
            case 7:
                return deleteSelectQuestionForEnglishWithWrongQuestion(selectQuestionData, homeWorkId, isRight);
            case 2:
            case 6:
                return deleteSelectQuestionForEnglishWithPick(selectQuestionData, homeWorkId, isRight);
            default:
                if (BookProxyManager.getInstance().getBookType(bookId) == 2) {
                    return deleteSelectQuestionForEnglishWithEnglish(selectQuestionData, homeWorkId, isRight);
                }
                return deleteSelectQuestionForEnglishWithArtSerial(selectQuestionData, homeWorkId, isRight);
        }
    }

    private int deleteSelectQuestionForEnglishWithWrongQuestion(String selectQuestionData, String homeWorkId, boolean isRight) {

        int result = 0;
        Gson gson = new Gson();
        WrongQuestionWrapBean bean;
        try {
            // Parsed as the same wrapper the fetch step reads, so removing index 0 of the response
            // body drops the whole first group.
            bean = gson.fromJson(selectQuestionData, WrongQuestionWrapBean.class);
        } catch (JsonSyntaxException exception) {
            return 0;
        }
        if (bean == null || Utils.isListEmpty(bean.getResponseBody())) {
            return 0;
        }
        // Right answers drop the head group and reset the fail count. Wrong answers raise the
        // count and drop the head only on even counts: a stored 0 becomes 1 and keeps the head,
        // then 2 drops it. The count is not reset there, so the next head is dropped after two
        // more misses, at 4.
        result = bean.getFailNum();
        if (isRight) {
            bean.setFailNum(0);
            bean.getResponseBody().remove(0);
        } else {
            ++result;
            bean.setFailNum(result);
            if (result % 2 == 0) {
                bean.getResponseBody().remove(0);
            }
        }
        // The changed wrapper is serialised back under the same book and homework keys, so the
        // next fetch sees the new head.
        String selectQuestionDataNow = gson.toJson(bean);
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, selectQuestionDataNow);
        return result;
    }

    private int deleteSelectQuestionForEnglishWithPick(String selectQuestionData, String homeWorkId, boolean isRight) {

        int result = 0;
        Gson gson = new Gson();
        PickQuestionWrapBean bean;
        try {
            bean = gson.fromJson(selectQuestionData, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException exception) {
            return 0;
        }
        if (bean == null || Utils.isListEmpty(bean.getResponseBody())) {
            return 0;
        }
        // Follows the same fail-count rule as the wrong-question path: a right answer returns the
        // previous count and removes the head entry, and a wrong answer removes it on every second
        // miss.
        result = bean.getFailNum();
        if (isRight) {
            bean.setFailNum(0);
            bean.getResponseBody().remove(0);
        } else {
            ++result;
            bean.setFailNum(result);
            if (result % 2 == 0) {
                bean.getResponseBody().remove(0);
            }
        }
        String selectQuestionDataNow = gson.toJson(bean);
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, selectQuestionDataNow);
        return result;
    }

    private int deleteSelectQuestionForEnglishWithArtSerial(String selectQuestionData, String homeWorkId, boolean isRight) {
        int result = 0;
        Gson gson = new Gson();

        SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean;
        try {
            responseBodyBean = gson.fromJson(selectQuestionData, SelectArtSeriesWrapBean.ResponseBodyBean.class);
        } catch (Exception exception) {
            return 0;
        }
        if (responseBodyBean == null || Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
            return 0;
        }
        // Art-series questions tolerate more misses: the head DTO is dropped on any right answer
        // or on every fifth wrong answer (counts 5, 10, and so on).
        result = responseBodyBean.getFailNum();
        if (isRight) {
            responseBodyBean.setFailNum(0);
            responseBodyBean.getQuestionDtoList().remove(0);
        } else {
            ++result;
            responseBodyBean.setFailNum(result);
            if (result % 5 == 0) {
                responseBodyBean.getQuestionDtoList().remove(0);
            }
        }
        String selectQuestionDataNow = "";
        if (TextUtils.isEmpty(homeWorkId) && isRight) {
            // outside homework a right answer clears the saved selection
            selectQuestionDataNow = "";
        } else {
            selectQuestionDataNow = gson.toJson(responseBodyBean);
        }
        // Whichever string was chosen replaces the stored selection; an empty one makes the next
        // fetchProblemsForOneGame return an empty list.
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, selectQuestionDataNow);
        return result;
    }

    private int deleteSelectQuestionForEnglishWithEnglish(String selectQuestionData, String homeWorkId, boolean isRight) {
        int result = 0;
        Gson gson = new Gson();
        List<SelectEnglishCatalogBean> catalogBeans;
        try {
            catalogBeans = gson.fromJson(selectQuestionData, new TypeToken<List<SelectEnglishCatalogBean>>() {
            }.getType());
        } catch (JsonSyntaxException exception) {
            return 0;
        }
        if (Utils.isListEmpty(catalogBeans)) {
            return 0;
        }
        // Walks to the same catalog the fetch step chose (positive count, non-empty questions),
        // updates only that one, then stops.
        for (int index = 0; index < catalogBeans.size(); ++index) {
            SelectEnglishCatalogBean bean = catalogBeans.get(index);
            int count = bean.getCount();
            if (count > 0) {
                List<SelectEnglishQuestionBean> questions = bean.getQuestions();
                if (Utils.isListEmpty(questions)) {
                    continue;
                }
                result = bean.getFailNum();
                // A right answer resets the fail count, removes the head question and lowers the
                // catalog's remaining count by one, so 3 becomes 2; wrong answers leave the count
                // as it is.
                if (isRight) {
                    bean.setFailNum(0);
                    --count;
                    questions.remove(0);
                } else {
                    ++result;
                    bean.setFailNum(result);
                    // Every second miss drops the head question, as in the pick path.
                    if (result % 2 == 0) {
                        questions.remove(0);
                        // catalog ran out of questions: carry the fail count over to the next catalog
                        if (Utils.isListEmpty(questions) && TextUtils.isEmpty(homeWorkId)) {
                            // For example, a catalog at fail count 1 misses again: count 2 removes
                            // its last question, this catalog is reset to 0 and the next catalog
                            // starts at 2. Past the last catalog, nothing is carried over.
                            ++index;
                            if (index < catalogBeans.size()) {
                                bean.setFailNum(0);
                                catalogBeans.get(index).setFailNum(result);
                            }
                        }
                    }
                }
                // Stored back because count is a local copy; only the right-answer branch changed
                // it.
                bean.setCount(count);
                break;
            }
        }
        String selectQuestionDataNow = "";
        if (TextUtils.isEmpty(homeWorkId) && isRight) {
            // outside homework a right answer clears the saved selection
            selectQuestionDataNow = "";
        } else {
            selectQuestionDataNow = gson.toJson(catalogBeans);
        }
        // If no catalog qualified, the list is saved back unchanged and 0 is returned.
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, selectQuestionDataNow);
        return result;
    }

    /**
     * Fixed at one for this model.
     */
    @Override
    public int getAvailableNum() {
        return 1;
    }

    /**
     * Truncates the wrong percentage before comparing: 3 wrong out of 10 gives 30, which exceeds a
     * need of 20. With totalNum 0, the double division gives infinity, cast to Integer.MAX_VALUE,
     * or NaN for 0/0, cast to 0.
     */
    @Override
    public boolean isQuestionRight(int wrongNum, int totalNum, int need) {
        return (int) (((double) wrongNum / totalNum) * 100) > need;
    }

    /**
     * Scores only a successful proofread, with accuracy divided by 10. Types 1 and 2 earn only the
     * gain over the question's history accuracy: 9 against 7 gives 2, and 6 against 7 gives 0.
     * Other types earn the accuracy itself.
     */
    @Override
    public double getCurUpLevelScore(StudentQuestionBean rootQuestion, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        int type = rootQuestion.getUpLevelType();
        boolean proofreadSucceeded = proofreadResult.isProofreadResult();
        double curUpLevelScore = 0;
        if (proofreadSucceeded) {
            int rightNum = proofreadResult.getRightNum();
            double accuracy = Utils.getAccuracyInt(rightNum, proofreadResult.getCount()) / 10;
            if (type == 2 || type == 1) {
                double historyAccuracy = rootQuestion.getHistoryAccuracy() / 10;
                if (accuracy > historyAccuracy) {
                    curUpLevelScore = accuracy - historyAccuracy;
                }
            } else {
                curUpLevelScore = accuracy;
            }
        }
        return curUpLevelScore;
    }

    /**
     * Same as getCurUpLevelScore, except that a type-0 question answered at full accuracy (10
     * after scaling) earns 12 instead of 10.
     */
    @Override
    public double getCurScore(StudentQuestionBean rootQuestion, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        int type = rootQuestion.getUpLevelType();
        boolean proofreadSucceeded = proofreadResult.isProofreadResult();
        double curScore = 0;
        if (proofreadSucceeded) {
            int rightNum = proofreadResult.getRightNum();
            double accuracy = Utils.getAccuracyInt(rightNum, proofreadResult.getCount()) / 10;
            if (type == 2 || type == 1) {
                double historyAccuracy = rootQuestion.getHistoryAccuracy() / 10;
                if (accuracy > historyAccuracy) {
                    curScore = accuracy - historyAccuracy;
                }
            } else if (type == 0 && accuracy == 10) {
                curScore = 12;
            } else {
                curScore = accuracy;
            }
        }
        return curScore;
    }

    /**
     * Returns the child questions stored under a parent question id in one game, the rows that
     * queryUnFinishQuestionListByGameId leaves out.
     */
    @Override
    public List<StudentQuestionBean> querySonStudentQuestionByParentQuestionId(Long gameId, String questionId) {
        List<StudentEnglishQuestionBean> dbQuestionBeans = null;
        dbQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentEnglishQuestionBeanDao.Properties.ParentQuestionId.eq(questionId)).list();
        return StudentEnglishQuestionBean.toStudentQuestionBeanList(dbQuestionBeans);
    }

    /**
     * Looks up one row by game and question id, whether or not it has a parent; returns null when
     * no row exists.
     */
    @Override
    public StudentQuestionBean querySonQuestionByQuestionId(Long gameId, String questionId) {
        List<StudentEnglishQuestionBean> dbQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        if (Utils.isListEmpty(dbQuestionBeans)) {
            return null;
        }
        return StudentEnglishQuestionBean.toStudentQuestionBean(dbQuestionBeans.get(0));
    }
}
