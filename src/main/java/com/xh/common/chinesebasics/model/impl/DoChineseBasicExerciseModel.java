/*
 * Turns pre-selected question data, stored as a JSON string by PaperDBManager, into question rows,
 * and keeps the game and question records of a Chinese basics exercise in the greenDAO tables from
 * DBUtil. fetchProblemsForOneGame builds unsaved questions, then save2GameTable inserts the game
 * and each question under the new game id. Later calls query, update, drop or delete rows by that
 * id. The stored selection has two shapes, chosen by the same test in fetch and delete: a flat
 * list when gameType is 6 or 2 or isHomeWork is -2, otherwise a list of groups used one group per
 * game.
 */
package com.xh.common.chinesebasics.model.impl;

import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.base.AppManager;
import com.xh.common.chinesebasics.bean.SelectChineseBasicQuestion;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.IDoChineseBasicExerciseModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.util.Utils;
import com.xh.module.doquestion.helper.TopicHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题记录相关数据库操作
 */

public class DoChineseBasicExerciseModel extends BaseDoExerciseModel implements IDoChineseBasicExerciseModel {
    private static final String TAG = "DoChineseBasicExerciseModel";

    /**
     * The book id is kept by the base class, and deleteSelectSpellWordQuestionForExercise reads it
     * back when it saves the trimmed selection.
     */
    public DoChineseBasicExerciseModel(String bookId) {
        super(bookId);
    }

    @Override
    public int getAvailableNum() {
        // Returns 1 whatever the stored data holds.
        return 1;
    }

    @Override
    public List<StudentChineseBasicQuestionBean> fetchProblemsForOneGame(String from, String homeWorkId, int gameType, int isHomeWork) {
        // The selection is looked up by the source key and a key derived from isHomeWork and
        // homeWorkId; missing or empty data yields an empty list, never null.
        String selectQuestionData = PaperDBManager.getSelectQuestionData(from, PaperDBManager.gameTypeFromHomeWorkId(isHomeWork, homeWorkId));
        if (TextUtils.isEmpty(selectQuestionData)) {
            return new ArrayList<>();
        }
        List<StudentChineseBasicQuestionBean> orderQuestions;
        // This test must agree with deleteSelectQuestionForSpellWord and with how the data was
        // stored: if a grouped string is parsed as flat, or the reverse, Gson fails and the caller
        // gets an empty list.
        if (gameType == 6 || gameType == 2 || isHomeWork == -2) {
            orderQuestions = fetchProblemsForOneGameWithForLearn(selectQuestionData);
        } else {
            orderQuestions = fetchProblemsForOneGameWithQuestion(selectQuestionData);
        }
        return orderQuestions;
    }

    /**
     * 解析单层的选题数据，按选题顺序生成题目，并带上错词标记
     */
    private List<StudentChineseBasicQuestionBean> fetchProblemsForOneGameWithForLearn(String selectQuestionData) {
        List<StudentChineseBasicQuestionBean> studentQuestions = new ArrayList<>();
        Gson gson = new Gson();
        List<SelectSpellWordsQuestion> selectQuestions;
        try {
            // Any parse failure, a null result or an empty list all end in an empty list, so
            // callers never get null.
            selectQuestions = gson.fromJson(selectQuestionData,
                    new TypeToken<List<SelectChineseBasicQuestion>>() {
                    }.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(selectQuestions)) {
            return new ArrayList<>();
        }
        // Null entries are skipped and the rest keep their stored order; only this flat path
        // copies the wrong-word flag onto the question.
        for (SelectSpellWordsQuestion questionInfo : selectQuestions) {
            StudentChineseBasicQuestionBean studentQuestion = new StudentChineseBasicQuestionBean();
            if (null == questionInfo) {
                continue;
            }
            studentQuestion.setUserType(questionInfo.getQuestionUserType());
            studentQuestion.setQuestionId(questionInfo.getQuestionId());
            studentQuestion.setCatalogId(questionInfo.getCatalogId());
            studentQuestion.setTagCode(questionInfo.getTagCode());
            studentQuestion.setWrongWord(questionInfo.isWrongWord());
            studentQuestions.add(studentQuestion);
        }
        return studentQuestions;
    }

    /**
     * 解析分组的选题数据，只取第一组生成题目
     *
     * @param selectQuestionData 已经选择好的题目数据
     * @return 返回游戏题目对象
     */
    private List<StudentChineseBasicQuestionBean> fetchProblemsForOneGameWithQuestion(String selectQuestionData) {
        List<StudentChineseBasicQuestionBean> studentQuestions = new ArrayList<>();
        Gson gson = new Gson();
        List<List<SelectChineseBasicQuestion>> selectQuestions;
        try {
            selectQuestions = gson.fromJson(selectQuestionData,
                    new TypeToken<List<List<SelectChineseBasicQuestion>>>() {
                    }.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(selectQuestions)) {
            return new ArrayList<>();
        }
        // Only the first group is used: stored [[a,b],[c]] gives questions a and b, and group [c]
        // stays stored until deleteSelectSpellWordQuestionForExercise removes the first group.
        List<SelectChineseBasicQuestion> realQuestion = selectQuestions.get(0);
        for (SelectChineseBasicQuestion questionInfo : realQuestion) {
            StudentChineseBasicQuestionBean studentQuestion = new StudentChineseBasicQuestionBean();
            if (null == questionInfo) {
                continue;
            }
            studentQuestion.setUserType(questionInfo.getQuestionUserType());
            studentQuestion.setQuestionId(questionInfo.getQuestionId());
            studentQuestion.setCatalogId(questionInfo.getCatalogId());
            studentQuestion.setTagCode(questionInfo.getTagCode());
            studentQuestions.add(studentQuestion);
        }
        return studentQuestions;
    }

    /**
     * 保存选题数据
     *
     * @param gameBean        选题数据
     * @param studentQuestion 选择的题目列表
     */
    @Override
    public void save2GameTable(StudentChineseBasicGameBean gameBean, List<StudentChineseBasicQuestionBean> studentQuestion) {
        // Status 1 is the value queryUnFinishGame matches, so a freshly saved game is found by
        // that query.
        gameBean.setStatus(1);
        // The game is inserted first because its generated row id becomes the gameId of every
        // question inserted below.
        long gameId = DBUtil.getStudentChineseBasicGameTable().insert(gameBean);
        gameBean.setKId(gameId);
        for (int i = 0; i < studentQuestion.size(); i++) {
            StudentChineseBasicQuestionBean question = studentQuestion.get(i);
            if (gameBean.getIsHomeWork() == -2) {
                // For isHomeWork -2 every question gets this same constant id, so rows of such a
                // game can't be told apart by questionId.
                question.setQuestionId("DEFAULT_CHINESE_BASIC");
            }
            question.setBookId(gameBean.getBookId());
            question.setStatus(1);
            question.setGameId(gameId);
            // The generated id is written back so a later updateStudentQuestion call with this
            // bean updates the row instead of inserting a new one.
            long id = DBUtil.getStudentChineseBasicQuestionTable().insert(question);
            question.setId(id);
        }
    }

    /**
     * 查询未完成的测试记录（作业或者课时或者老师布置的测试）
     *
     * @param bookId     课本Id
     * @param isHomeWork 是否是课程或作业或者老师布置的测试
     * @param homeWorkId 作业ID或者老师布置的测试ID
     * @return 返回未完成的测试对象
     */
    @Override
    public StudentChineseBasicGameBean queryUnFinishGame(String bookId, int isHomeWork, String homeWorkId) {
        // Without a homeWorkId, a match needs a null stored homeWorkId and the same isHomeWork;
        // with one, isHomeWork is ignored. Only status 1 rows match, so a game set to 8 by
        // dropGameById is skipped, and limit(1) keeps unique() from failing when several rows
        // match.
        return TextUtils.isEmpty(homeWorkId) ?
                DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                        StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                        StudentChineseBasicGameBeanDao.Properties.HomeWorkId.isNull(),
                        StudentChineseBasicGameBeanDao.Properties.Status.eq(1),
                        StudentChineseBasicGameBeanDao.Properties.IsHomeWork.eq(isHomeWork))
                        .limit(1).unique() :
                DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                        StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                        StudentChineseBasicGameBeanDao.Properties.Status.eq(1),
                        StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId)).limit(1).unique();
    }

    @Override
    public List<StudentChineseBasicQuestionBean> querySonStudentQuestionByParentQuestionId(Long gameId, String parentQuestionId) {
        return null;
    }

    /**
     * 根据游戏Id查询未完成的题目列表
     *
     * @param gameId 游戏Id
     * @return 返回题目列表
     */
    @Override
    public List<StudentChineseBasicQuestionBean> queryUnFinishQuestionListByGameId(Long gameId) {
        // No status or answer column is tested, so already answered top-level questions are
        // returned as well.
        return DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentChineseBasicQuestionBeanDao.Properties.ParentQuestionId.isNull()).list();
    }


    public List<StudentChineseBasicQuestionBean> queryErrorQuestionListByGameId(Long gameId) {
        // Top-level questions of the game whose ReNewAnswerWrong column equals 1.
        return DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentChineseBasicQuestionBeanDao.Properties.ParentQuestionId.isNull(),
                StudentChineseBasicQuestionBeanDao.Properties.ReNewAnswerWrong.eq(1)).list();
    }


    /**
     * 修改提交或者作答的题目
     *
     * @param questionBean 作答之后的题目
     * @return 返回修改的题目Id
     */
    @Override
    public long updateStudentQuestion(StudentChineseBasicQuestionBean questionBean) {
        long kId;
        try {
            // A bean without a row id is matched to a stored row by gameId and questionId, so
            // saving a bean built by getSpellWordQuestion updates that row instead of adding a
            // duplicate.
            if (null == questionBean.getId()) {
                StudentChineseBasicQuestionBean questionData = DBUtil.getStudentChineseBasicQuestionTable().queryBuilder()
                        .where(
                                StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(questionBean.getGameId()),
                                StudentChineseBasicQuestionBeanDao.Properties.QuestionId.eq(questionBean.getQuestionId())).limit(1).unique();
                if (null != questionData) {
                    questionBean.setId(questionData.getId());
                }
            }

            // insertOrUpdate inserts when the id is still null and otherwise updates; the row id
            // it returns is the method's result.
            kId = DBUtil.getStudentChineseBasicQuestionTable().insertOrUpdate(questionBean);
        } catch (SQLiteReadOnlyDatabaseException e) {
            // A read-only database makes the app exit, and 0 is returned in place of a row id.
            AppManager.getAppManager().appExit();
            return 0;
        }
        return kId;
    }

    @Override
    public void deleteStudentQuestion(List<StudentChineseBasicQuestionBean> list) {
        // Null or empty lists return early; deleteInTx removes the rest in one transaction.
        if (Utils.isListEmpty(list)) {
            return;
        }
        DBUtil.getStudentChineseBasicQuestionTable().deleteInTx(list);
    }

    /**
     * 更新数据
     *
     * @param gameBean 数据
     */
    @Override
    public void updateGameBean2DB(StudentChineseBasicGameBean gameBean) {
        // The update relies on the bean carrying its row key, as set by save2GameTable.
        DBUtil.getStudentChineseBasicGameTable().update(gameBean);
    }

    /**
     * 获取题目记录，不存在时新建一个
     *
     * @param gameId     游戏Id
     * @param questionId 题目Id
     * @return 返回题目对象
     */
    @Override
    public StudentChineseBasicQuestionBean getSpellWordQuestion(Long gameId, String questionId) {
        StudentChineseBasicQuestionBean questionBean = null;
        // The table is queried only when both ids are present. Otherwise, or when no row matches,
        // a new unsaved bean carrying the given ids is returned, so the result is never null.
        if (null != questionId && null != gameId) {
            questionBean = DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                    StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                    StudentChineseBasicQuestionBeanDao.Properties.QuestionId.eq(questionId)
            ).limit(1).unique();
        }
        if (null == questionBean) {
            questionBean = new StudentChineseBasicQuestionBean();
            questionBean.setQuestionId(questionId);
            questionBean.setGameId(gameId);
        }
        return questionBean;
    }

    public HomeWorkResBean getHomeWork(String homeWorkId) {
        // Returns the one home work row with this id, or null when there is none.
        return DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId)).limit(1).unique();
    }

    /**
     * 切词之后删除已经选题中的一道
     *
     * @param bookId     课本Id
     * @param homeWorkId 作业Id
     * @param isHomeWork 是否是作业
     * @param gameType   游戏类型
     * @return 返回剩下的题目数量
     */
    @Override
    public int deleteSelectQuestionForSpellWord(String bookId, String homeWorkId, int isHomeWork, int gameType, boolean isWrongWord) {
        // Unlike fetchProblemsForOneGame, the lookup key here is the bookId and homeWorkId exactly
        // as passed.
        String selectQuestionData = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        if (TextUtils.isEmpty(selectQuestionData)) {
            return 0;
        }
        // A flat selection is used up by one game, so the whole stored entry is removed and 0
        // returned; a grouped selection loses only its first group.
        if (gameType == 6 || isHomeWork == -2 || gameType == 2) {
            PaperDBManager.deleteSelectQuestionData(bookId, homeWorkId);
            return 0;
        } else {
            return deleteSelectSpellWordQuestionForExercise(selectQuestionData, homeWorkId, isWrongWord);
        }
    }

    /**
     * @param selectQuestionData 已经选择的题目数据
     * @return 返回剩下的题目组数
     */
    private int deleteSelectSpellWordQuestionForExercise(String selectQuestionData, String homeWorkId, boolean isWrongWord) {
        Gson gson = new Gson();
        List<List<SelectSpellWordsQuestion>> selectQuestions;
        try {
            selectQuestions = gson.fromJson(selectQuestionData, new TypeToken<List<List<SelectSpellWordsQuestion>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // Bad JSON returns 0 and leaves the stored data untouched; only JsonSyntaxException is
            // caught here.
            return 0;
        }
        if (selectQuestions == null || Utils.isListEmpty(selectQuestions)) {
            return 0;
        }
        // Drops the group fetchProblemsForOneGameWithQuestion used: three stored groups leave two,
        // which are saved back, and 2 is returned.
        selectQuestions.remove(0);
        int size = selectQuestions.size();
        String selectQuestionData2Dbjson = gson.toJson(selectQuestions);
        // An empty remainder is still saved, as the JSON array "[]", rather than removing the
        // entry.
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, selectQuestionData2Dbjson);
        return size;
    }

    @Override
    public void deleteSelectQuestion(String bookId, String homeWorkId, int gameType) {
        // This model supports only deleteSelectQuestionForSpellWord; any call here throws.
        throw new RuntimeException("DoEnglishExerciseModel can not invoke deleteSelectQuestion");
    }


    /**
     * 删除该课本下 isHomeWork 为 -2 的游戏所对应的题目
     */
    @Override
    public void deleteGameBean(String bookId) {
        try {
            // Only question rows of the matching games are deleted; the game rows stay.
            List<StudentChineseBasicGameBean> gameBeans = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.IsHomeWork.eq(-2),
                            StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId)).list();
            for (StudentChineseBasicGameBean gameBean : gameBeans) {
                // Deleting without detaching leaves entities already cached in the DAO session in
                // place.
                DBUtil.getStudentChineseBasicQuestionTable().queryBuilder()
                        .where(StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameBean.getKId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so deletions already done for earlier games
            // stay in effect.
            e.printStackTrace();
        }
    }

    private CatalogTagBean toCatalogTagBean(CatalogTagBeanFromNet catalogTagBeanFromNet) {
        // Copies only tag code, name and description, and needs a non-null argument.
        CatalogTagBean catalogTagBean = new CatalogTagBean();
        catalogTagBean.setTagCode(catalogTagBeanFromNet.getTagCode());
        catalogTagBean.setTagName(catalogTagBeanFromNet.getTagName());
        catalogTagBean.setTagDescription(catalogTagBeanFromNet.getTagDescription());
        return catalogTagBean;
    }

    @Override
    public void getRemoteWord(String questionId, RequestCallBack.HttpCallBack httpCallBack) {
        // Hands the request to SpellWordsRequestManager; the result arrives through the callback.
        SpellWordsRequestManager.getRemoteWord(questionId, httpCallBack);
    }

    @Override
    public void dropGameById(long gameId) {
        // An unknown id is ignored; otherwise status 8 replaces 1, so queryUnFinishGame no longer
        // returns this game.
        StudentChineseBasicGameBean studentGameBean = DBUtil.getStudentChineseBasicGameTable().query(gameId);
        if (null != studentGameBean) {
            studentGameBean.setStatus(8);
            DBUtil.getStudentChineseBasicGameTable().update(studentGameBean);
        }
    }

    private QuestionAnswer getQuestionAnswer(JudgeQuestion courseQuestionFile) {
        String answerFile2Db = courseQuestionFile.getAnswerFile2Db();
        Gson gson = new Gson();
        List<JudgeQuestion.AnswerFilesBean> answerFiles = new ArrayList<>();
        try {
            // On a syntax error the list stays empty and the method returns null.
            answerFiles = gson.fromJson(answerFile2Db, new TypeToken<List<JudgeQuestion.AnswerFilesBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        QuestionAnswer questionAnswer = null;
        if (!Utils.isListEmpty(answerFiles)) {
            // Only the first answer entry is turned into the QuestionAnswer; any later entries are
            // ignored.
            JudgeQuestion.AnswerFilesBean answerFilesBean = answerFiles.get(0);
            questionAnswer = new QuestionAnswer(answerFilesBean.getInputType(),
                    answerFilesBean.getIndex(),
                    answerFilesBean.getAnswerContent(),
                    answerFilesBean.getAnswerContentType(),
                    answerFilesBean.getOptionNum(),
                    answerFilesBean.getQuestionId(),
                    answerFilesBean.getOptionContentFileList());
        }
        return questionAnswer;
    }

    private QuestionBean getWordQuestionBean(CatalogTagBean catalogTagBean, JudgeQuestion question) {
        // Builds a question bean with the stem passed through TopicHelper.decrypt and several
        // fields left null or 0, then lets ChineseBasicTopicUtil adjust it from the catalog tag
        // and the question user type.
        return ChineseBasicTopicUtil.reAssignContextAndSymbol(catalogTagBean,
                new QuestionBean(question.getQuestionId(),
                        null,
                        question.getCheckType(),
                        question.getQuestionIndex(),
                        question.getQuestionSystemType(),
                        question.getQuestionUserType(), TopicHelper.decrypt(question.getStemContent()),
                        question.getStemContentType(),
                        null,
                        question.getExplainContent(),
                        question.getListeningUrl(),
                        null,
                        null,
                        0), question.getQuestionUserType());
    }
}
