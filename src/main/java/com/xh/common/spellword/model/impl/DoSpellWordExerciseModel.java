/*
 * Reads and writes the local state of spell-word games, turning stored selection JSON into
 * question rows for one game and keeping the game and question tables up to date.
 * fetchProblemsForOneGame parses the stored selection into unsaved question beans, and
 * save2GameTable then inserts the game row followed by one row per question that carries the new
 * game id. Unfinished games are found again by status 1, and dropGameById sets status 8 so they
 * stop matching. deleteSelectQuestionForSpellWord consumes the stored selection using the same
 * exerciseType/isHomeWork split as the fetch. It also builds question info from the local
 * judge-question table.
 */
package com.xh.common.spellword.model.impl;

import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.model.IDoSpellWordExerciseModel;
import com.xh.common.util.Utils;
import com.xh.module.doquestion.helper.TopicHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public and private method pairs AppMethodBeat.i with AppMethodBeat.o using the same id on
 * each return path, including the early ones, so the trace stays balanced; keep that pairing when
 * adding returns.
 */
public class DoSpellWordExerciseModel extends BaseDoExerciseModel implements IDoSpellWordExerciseModel {

    private static final String TAG = "DoSpellWordExerciseModel";

    public DoSpellWordExerciseModel(String bookId) {
        super(bookId);
    }

    /**
     * 从数据库获取拼单词的题目
     * @param bookId
     * @param homeWorkId
     * @param exerciseType
     * @param isHomeWork
     * @return
     */
    @Override
    public List<StudentSpellWordQuestionBean> fetchProblemsForOneGame(String bookId, String homeWorkId, int exerciseType, int isHomeWork) {
        // The stored selection is keyed by bookId plus a key derived from isHomeWork and
        // homeWorkId, so the same book can hold separate selections per homework or game type.
        AppMethodBeat.i(135787);
        List<StudentSpellWordQuestionBean> spellWordQuestionBeans = new ArrayList<>();
        String key = PaperDBManager.gameTypeFromHomeWorkId(isHomeWork, homeWorkId);
        String questionData = PaperDBManager.getSelectQuestionData(bookId, key);

        // An absent or empty selection gives an empty, non-null list, so callers can check size
        // instead of null.
        if (TextUtils.isEmpty(questionData)) {
            AppMethodBeat.o(135787);
            return spellWordQuestionBeans;
        }

        // exerciseType 6 or 2, or isHomeWork -1 or -2, means the stored JSON is a flat list of
        // questions; every other combination stores a list of groups.
        // deleteSelectQuestionForSpellWord must keep this same test, or it would parse the data in
        // the wrong shape.
        if (exerciseType == 6 || exerciseType == 2 || isHomeWork == -1 || isHomeWork == -2) {
            spellWordQuestionBeans = fetchProblemsForOneGameWithSpellWordQuestionForLearn(questionData);
        } else {
            spellWordQuestionBeans = fetchProblemsForOneGameWithSpellWordQuestion(questionData);
        }

        AppMethodBeat.o(135787);
        return spellWordQuestionBeans;
    }

    /**
     * 解析单层列表格式的题
     * @param questionData
     * @return
     */
    private List<StudentSpellWordQuestionBean> fetchProblemsForOneGameWithSpellWordQuestionForLearn(String questionData) {
        // Any parse failure or an empty result returns a fresh empty list rather than throwing, so
        // bad stored data looks the same as no data.
        AppMethodBeat.i(135793);
        List<StudentSpellWordQuestionBean> spellWordQuestionBeans = new ArrayList<>();
        Gson gson = new Gson();
        List<SelectSpellWordsQuestion> bookIds;
        try {
            bookIds = gson.fromJson(questionData, new TypeToken<List<SelectSpellWordsQuestion>>() {
            }.getType());
        } catch (Exception e) {
            AppMethodBeat.o(135793);
            return new ArrayList<>();
        }

        if (Utils.isListEmpty(bookIds)) {
            AppMethodBeat.o(135793);
            return new ArrayList<>();
        }

        for (SelectSpellWordsQuestion bean : bookIds) {
            StudentSpellWordQuestionBean spellWordQuestionBean = new StudentSpellWordQuestionBean();
            // Null elements that Gson produces for JSON nulls are skipped, so the result can be
            // shorter than the stored array.
            if (bean == null) {
                continue;
            }
            spellWordQuestionBean.setUserType(bean.getQuestionUserType());
            spellWordQuestionBean.setQuestionId(bean.getQuestionId());
            spellWordQuestionBean.setCatalogId(bean.getCatalogId());
            spellWordQuestionBean.setTagCode(bean.getTagCode());
            // Only the flat format copies the wrong-word flag; beans from the grouped format keep
            // the bean's default for it.
            spellWordQuestionBean.setWrongWord(bean.isWrongWord());
            spellWordQuestionBean.setReadAloud(bean.getReadAloud());
            spellWordQuestionBeans.add(spellWordQuestionBean);
        }

        AppMethodBeat.o(135793);
        return spellWordQuestionBeans;
    }

    /**
     * 解析嵌套列表格式的题，只取第一组
     * @param questionData
     * @return
     */
    private List<StudentSpellWordQuestionBean> fetchProblemsForOneGameWithSpellWordQuestion(String questionData) {
        // Parses a list of groups and returns only the first one. For example, [[a,b],[c]] gives
        // beans for a and b. The used group is removed later by
        // deleteSelectSpellWordQuestionForExercise.
        AppMethodBeat.i(135797);
        List<StudentSpellWordQuestionBean> spellWordQuestionBeans = new ArrayList<>();
        Gson gson = new Gson();
        List<List<SelectSpellWordsQuestion>> bookIds;
        try {
            bookIds = gson.fromJson(questionData, new TypeToken<List<List<SelectSpellWordsQuestion>>>() {
            }.getType());
        } catch (Exception e) {
            AppMethodBeat.o(135797);
            return new ArrayList<>();
        }

        if (Utils.isListEmpty(bookIds)) {
            AppMethodBeat.o(135797);
            return new ArrayList<>();
        }

        // bookIds is known to be non-empty here, so index 0 exists.
        List<SelectSpellWordsQuestion> oneGame = bookIds.get(0);
        for (SelectSpellWordsQuestion bean : oneGame) {
            StudentSpellWordQuestionBean spellWordQuestionBean = new StudentSpellWordQuestionBean();
            if (bean == null) {
                continue;
            }
            spellWordQuestionBean.setUserType(bean.getQuestionUserType());
            spellWordQuestionBean.setQuestionId(bean.getQuestionId());
            spellWordQuestionBean.setCatalogId(bean.getCatalogId());
            spellWordQuestionBean.setTagCode(bean.getTagCode());
            spellWordQuestionBean.setReadAloud(bean.getReadAloud());
            spellWordQuestionBeans.add(spellWordQuestionBean);
        }

        AppMethodBeat.o(135797);
        return spellWordQuestionBeans;
    }

    private List<StudentSpellWordQuestionBean> fetchProblemsForOneGameWithPickQuestion(String questionData) {
        AppMethodBeat.i(135803);
        List<StudentSpellWordQuestionBean> spellWordQuestionBeans = new ArrayList<>();
        Gson gson = new Gson();
        PickQuestionWrapBean pickQuestionWrapBeans = null;
        try {
            pickQuestionWrapBeans = gson.fromJson(questionData, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(135803);
            return spellWordQuestionBeans;
        }

        if (pickQuestionWrapBeans == null || Utils.isListEmpty(pickQuestionWrapBeans.getResponseBody())) {
            AppMethodBeat.o(135803);
            return spellWordQuestionBeans;
        }

        PickQuestionWrapBean.PickQuestionBean pickQuestionBeans = pickQuestionWrapBeans.getResponseBody().get(0);
        StudentSpellWordQuestionBean pickQuestionBean = new StudentSpellWordQuestionBean();
        pickQuestionBean.setQuestionId(pickQuestionBeans.getQuestionId());
        pickQuestionBean.setCatalogId(pickQuestionBeans.getCatalogId());
        spellWordQuestionBeans.add(pickQuestionBean);

        AppMethodBeat.o(135803);
        return spellWordQuestionBeans;
    }

    /**
     * 把本次游戏需要拼读的单词保存到数据库
     * @param spellWordGameBean
     * @param questionBeans
     */
    @Override
    public void save2GameTable(StudentSpellWordGameBean spellWordGameBean, List<StudentSpellWordQuestionBean> questionBeans){
        // Status 1 is the value queryUnFinishGame searches for, so a saved game counts as
        // unfinished until its status changes.
        AppMethodBeat.i(135810);
        spellWordGameBean.setStatus(1);
        // The game row is inserted first because its generated key becomes the gameId of every
        // question row. It is also written back to the caller's bean as KId.
        long gameId = DBUtil.getStudentSpellWordGameTable().insert(spellWordGameBean);
        spellWordGameBean.setKId(gameId);
        // The question beans passed in are changed in place: each one gets bookId, status, gameId
        // and, after insert, its row id. Callers can then update them directly.
        for (int i = 0; i < questionBeans.size(); i++){
            StudentSpellWordQuestionBean questionBean = questionBeans.get(i);
            // 此类游戏的题统一使用默认题目id
            if(spellWordGameBean.getIsHomeWork() == -2){
                questionBean.setQuestionId("DEFAULT_SPELL_WORDS");
            }
            questionBean.setBookId(spellWordGameBean.getBookId());
            questionBean.setStatus(1);
            questionBean.setGameId(gameId);
            long questionBeanId = DBUtil.getStudentSpellWordQuestionTable().insert(questionBean);
            questionBean.setId(questionBeanId);
        }
        AppMethodBeat.o(135810);
    }

    /**
     * 查询没有完成的拼单词游戏
     * @param bookId
     * @param isHomeWork
     * @param homeWorkId
     * @return
     */
    @Override
    public StudentSpellWordGameBean queryUnFinishGame(String bookId, int isHomeWork, String homeWorkId){
        // limit(1).unique() returns at most one row, or null when nothing matches.
        AppMethodBeat.i(135815);
        StudentSpellWordGameBean gameBean;
        int status = 1;
        // Without a homework id, the match requires a null HomeWorkId column and the given
        // isHomeWork value. With a homework id, isHomeWork is not checked, and the homework id
        // alone tells the games apart.
        if (TextUtils.isEmpty(homeWorkId)) {
            gameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.HomeWorkId.isNull(),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(status), StudentSpellWordGameBeanDao.Properties.IsHomeWork.eq(isHomeWork)).limit(1).unique();
        } else {
            gameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(status), StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId)).limit(1).unique();

        }
        AppMethodBeat.o(135815);
        return gameBean;
    }

    /**
     * 根据拼单词的游戏id拿到游戏内容
     * @param gameId
     * @return
     */
    @Override
    public List<StudentSpellWordQuestionBean> queryUnFinishQuestionListByGameId(Long gameId) {
        AppMethodBeat.i(135821);
        // Only top-level rows are returned (null ParentQuestionId), so child rows linked to a
        // parent question are left out.
        List<StudentSpellWordQuestionBean> list = DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId), StudentSpellWordQuestionBeanDao.Properties.ParentQuestionId.isNull()).list();
        AppMethodBeat.o(135821);
        return list;
    }

    public List<StudentSpellWordQuestionBean> queryErrorQuestionListByGameId(Long gameId) {
        AppMethodBeat.i(135826);
        // Same top-level filter as above, limited further to rows whose ReNewAnswerWrong is 1.
        List<StudentSpellWordQuestionBean> list = DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId), StudentSpellWordQuestionBeanDao.Properties.ParentQuestionId.isNull(), StudentSpellWordQuestionBeanDao.Properties.ReNewAnswerWrong.eq(1)).list();
        AppMethodBeat.o(135826);
        return list;
    }

    /**
     * 更新数据库中学生做题记录
     * @param studentQuestion
     */
    @Override
    public long updateStudentQuestion(StudentSpellWordQuestionBean studentQuestion) {
        // Returns the row id from insertOrUpdate, or 0 when the database is read-only.
        AppMethodBeat.i(135834);
        long insert = 0L;
        try {
            // A bean without an id, such as one made new by getSpellWordQuestion, is matched to an
            // existing row by gameId and questionId. Without this step insertOrUpdate would add a
            // second row for the same question.
            if (null == studentQuestion.getId()) {
                StudentSpellWordQuestionBean studentDbSpellWordQuestionBean = DBUtil.getStudentSpellWordQuestionTable().queryBuilder()
                        .where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(studentQuestion.getGameId()),
                                StudentSpellWordQuestionBeanDao.Properties.QuestionId.eq(studentQuestion.getQuestionId()))
                        .limit(1).unique();

                if (studentDbSpellWordQuestionBean != null) {
                    studentQuestion.setId(studentDbSpellWordQuestionBean.getId());
                }
            }

            insert = DBUtil.getStudentSpellWordQuestionTable().insertOrUpdate(studentQuestion);
        } catch (SQLiteReadOnlyDatabaseException e) {
            // When the database is read-only, the app exits through AppManager, and 0 is returned
            // rather than the exception being passed on.
            AppManager.getAppManager().appExit();
            AppMethodBeat.o(135834);
            return 0L;
        }
        AppMethodBeat.o(135834);
        return insert;
    }

    /**
     * 删除数据库中数据
     * @param deleValues
     */
    @Override
    public void deleteStudentQuestion(List<StudentSpellWordQuestionBean> deleValues) {
         // Null or empty input does nothing.
         AppMethodBeat.i(135838);
         if(Utils.isListEmpty(deleValues)) {
             AppMethodBeat.o(135838);
             return;
         }

        //直接删除，无需判断是否在数据库中
        DBUtil.getStudentSpellWordQuestionTable().deleteInTx(deleValues);

        AppMethodBeat.o(135838);
    }

    /**
     * 更新拼单词游戏到数据库
     * @param gameBean
     */
    @Override
    public void updateGameBean2DB(StudentSpellWordGameBean gameBean){
         AppMethodBeat.i(135841);
        // update writes by primary key, so gameBean must already have its KId, for example from
        // save2GameTable or a query.
        DBUtil.getStudentSpellWordGameTable().update(gameBean);
        AppMethodBeat.o(135841);
    }

    /**
     * 根据gameId和questionId拿到题目对象，查不到时新建一个
     * @param parentBeanId
     * @param waitDoId
     * @return
     */
    @Override
    public StudentSpellWordQuestionBean getSpellWordQuestion(Long parentBeanId, String waitDoId) {
        // Always returns a non-null bean. When either argument is null, the query is skipped and a
        // new bean is built.
        AppMethodBeat.i(135844);
        StudentSpellWordQuestionBean studentSpellWordQuestionBean = null;
        if ((waitDoId != null) && (parentBeanId != null)) {
            studentSpellWordQuestionBean = DBUtil.getStudentSpellWordQuestionTable().queryBuilder()
                    .where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(parentBeanId), StudentSpellWordQuestionBeanDao.Properties.QuestionId.eq(waitDoId)).limit(1).unique();
        }

        if (studentSpellWordQuestionBean == null) {
            // The new bean has no id and is not saved. updateStudentQuestion later looks it up by
            // gameId and questionId before writing it.
            studentSpellWordQuestionBean = new StudentSpellWordQuestionBean();
            studentSpellWordQuestionBean.setQuestionId(waitDoId);
            studentSpellWordQuestionBean.setGameId(parentBeanId);
        }
        AppMethodBeat.o(135844);
        return studentSpellWordQuestionBean;
    }

    /**
     * 从数据库表中查询作业对象
     * @param homeWorkId
     * @return
     */
    public HomeWorkResBean getHomeWork(String homeWorkId){
        AppMethodBeat.i(135846);
        // Returns null when no homework row has this id.
        HomeWorkResBean homeWorkBean = DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeWorkId)).limit(1).unique();
        AppMethodBeat.o(135846);
        return homeWorkBean;
    }

    /**
     * 删除题目
     * @param bookId
     * @param homeWorkId
     * @param isHomeWork
     * @param exerciseType
     * @param isSpecialLevel
     * @return
     */
    @Override
    public int deleteSelectQuestionForSpellWord(String bookId, String homeWorkId, int isHomeWork, int exerciseType, boolean isSpecialLevel) {
        // Unlike fetchProblemsForOneGame, this reads the stored selection with homeWorkId as the
        // key itself, not with a key derived from isHomeWork.
        AppMethodBeat.i(135848);
        String questionStr = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        int availableNum = 0;
        // No stored data means nothing remains, so 0 is returned.
        if (TextUtils.isEmpty(questionStr)) {
            AppMethodBeat.o(135848);
            return 0;
        }

        // These branches keep the same split as fetchProblemsForOneGame. Flat entries are dropped
        // whole and 0 is returned. For
        // grouped entries only the consumed first group is removed.
        if (exerciseType == 6 || exerciseType == 2 || isHomeWork == -1 || isHomeWork == -2) {
            PaperDBManager.deleteSelectQuestionData(bookId, homeWorkId);
        } else {
            availableNum = deleteSelectSpellWordQuestionForExercise(questionStr, homeWorkId, isSpecialLevel);
        }
        AppMethodBeat.o(135848);
        return availableNum;
    }

    private int deleteSelectSpellWordQuestionForExercise(String productDb, String homeWorkId, boolean isSpecialLevel) {
        // Returns how many groups are still stored after the first one is removed, or 0 when the
        // data cannot be parsed or is empty.
        AppMethodBeat.i(135851);
        Gson gson = new Gson();
        List<List<SelectSpellWordsQuestion>> bookIds = null;

        try {
            bookIds = gson.fromJson(productDb, new TypeToken<List<List<SelectSpellWordsQuestion>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(135851);
            return 0;
        }

        if (bookIds == null || Utils.isListEmpty(bookIds)) {
            AppMethodBeat.o(135851);
            return 0;
        }

        // Drops the group that fetchProblemsForOneGameWithSpellWordQuestion handed out. For
        // example, [[a,b],[c],[d]] is saved back as [[c],[d]], and 2 is returned.
        bookIds.remove(0);
        int availableNum = bookIds.size();

        String jsonBookIds = gson.toJson(bookIds);
        // bookId is not a parameter here, so this resolves to the inherited one set through the
        // constructor. The data is saved back under the same homeWorkId key it was read from.
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, jsonBookIds);
        AppMethodBeat.o(135851);
        return availableNum;
    }

    @Override
    public void deleteSelectQuestion(String bookId, String homeWorkId, int isHomeWork) {
        AppMethodBeat.i(135852);
        RuntimeException exception = new RuntimeException("DoEnglishExerciseModel can not invoke deleteSelectQuestion");
        AppMethodBeat.o(135852);
        throw exception;
    }

    @Override
    public int getAvailableNum() {
        return 1;
    }

    @Override
    public double getCurScore(StudentSpellWordGameBean gameBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        return 0;
    }

    @Override
    public double getCurUpLevelScore(StudentSpellWordGameBean gameBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        return 0;
    }

    @Override
    public List<StudentSpellWordQuestionBean> querySonStudentQuestionByParentQuestionId(Long kId, String questionId) {
        return null;
    }

    /**
     * 获取单个符合要求的题库
     */
    @Override
    public QuestionInfoBean getOneRemoteQuestion(String catalogId, String tagCode, CatalogTagBeanFromNet catalogTagBean) {
        // The remote tag is first turned into a local CatalogTagBean, which is used for the
        // returned info and to fill in the question's context and symbol.
        AppMethodBeat.i(135857);
        CatalogTagBean catalogTag = toCatalogTagBean(catalogTagBean);
        // The local judge-question table is searched by matching its QuestionId column against
        // catalogId. When no row matches, null is returned.
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(catalogId)).limit(1).list();
        if (!Utils.isListEmpty(judgeQuestions)) {
            JudgeQuestion judgeQuestion = judgeQuestions.get(0);
            // The answer can be null when the stored answer JSON is unparsable or empty, so
            // QuestionInfoBean may hold a null answer.
            QuestionAnswer questionAnswer = getQuestionAnswer(judgeQuestion);
            QuestionBean questionBean = getWordQuestionBean(catalogTag, judgeQuestion);
            QuestionInfoBean questionInfo = new QuestionInfoBean(questionAnswer, questionBean, catalogTag, tagCode, catalogId);
            AppMethodBeat.o(135857);
            return questionInfo;
        }
        AppMethodBeat.o(135857);
        return null;
    }

    /**
     * Copies only tag code, name and description. remoteBean must not be null, because its getters
     * are called without a check.
     */
    private CatalogTagBean toCatalogTagBean(CatalogTagBeanFromNet remoteBean) {
        AppMethodBeat.i(135859);
        CatalogTagBean catalogTagBean = new CatalogTagBean();
        catalogTagBean.setTagCode(remoteBean.getTagCode());
        catalogTagBean.setTagName(remoteBean.getTagName());
        catalogTagBean.setTagDescription(remoteBean.getTagDescription());
        AppMethodBeat.o(135859);
        return catalogTagBean;
    }

    /**
     * 拿到远程的单词
     * 获取服务器单词
     * @param questionId
     * @param callBack
     */
    @Override
    public void getRemoteWord(String questionId, RequestCallBack.HttpCallBack callBack) {
        // The request and the timing of the callback are handled entirely by
        // SpellWordsRequestManager; this method returns straight after starting it.
        AppMethodBeat.i(135860);
        SpellWordsRequestManager.getRemoteWord(questionId, callBack);
        AppMethodBeat.o(135860);
    }


    private QuestionAnswer getQuestionAnswer(JudgeQuestion judgeQuestion) {
        AppMethodBeat.i(135863);
        QuestionAnswer questionAnswer = null;
        // The answer files are stored as a JSON array string on the judge-question row.
        String answerFile2Db = judgeQuestion.getAnswerFile2Db();

        Gson gson = new Gson();
        List<JudgeQuestion.AnswerFilesBean> answerFilesBean = new ArrayList<>();
        try {
            answerFilesBean = gson.fromJson(answerFile2Db, new TypeToken<List<JudgeQuestion.AnswerFilesBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if(!Utils.isListEmpty(answerFilesBean)){
            // Only the first answer file is used. Its content goes through replaceAllMoreAnswer,
            // the same step applied to the stem in getWordQuestionBean.
            JudgeQuestion.AnswerFilesBean bean = answerFilesBean.get(0);
            String answerContent = SpellWordTopicUtil.replaceAllMoreAnswer(bean.getAnswerContent());
            questionAnswer = new QuestionAnswer(bean.getInputType(),bean.getIndex(),
                    answerContent, bean.getAnswerContentType(), bean.getOptionNum(),
                    bean.getQuestionId(), bean.getOptionContentFileList());
        }

        AppMethodBeat.o(135863);
        return questionAnswer;
    }

    private QuestionBean getWordQuestionBean(CatalogTagBean catalogTag, JudgeQuestion judgeQuestion) {
        AppMethodBeat.i(135864);
        // The stem is stored encrypted, so it is decrypted first; replaceAllMoreAnswer then runs
        // on the readable text.
        String stemContent = TopicHelper.decrypt(judgeQuestion.getStemContent());
        stemContent = SpellWordTopicUtil.replaceAllMoreAnswer(stemContent);
        // 创建一个没有symbol的Bean，需要回填context, symbol等内容
        QuestionBean basicQuestionBean = new QuestionBean(judgeQuestion.getQuestionId(), null, judgeQuestion.getCheckType(),
                                judgeQuestion.getQuestionIndex(), judgeQuestion.getQuestionSystemType(), judgeQuestion.getQuestionUserType(),
                                stemContent, judgeQuestion.getStemContentType(),
                                null,
                                judgeQuestion.getExplainContent(), judgeQuestion.getListeningUrl(), null, null, 0);
        // reAssignContextAndSymbol is given the catalog tag and the question's user type to fill
        // in the fields left null above, and its result is returned in place of the basic bean.
        QuestionBean question = SpellWordTopicUtil.reAssignContextAndSymbol(catalogTag, basicQuestionBean, judgeQuestion.getQuestionUserType());
        AppMethodBeat.o(135864);
        return question;
    }

    @Override
    public void deleteGameBean(String bookId) {
        // Only question rows are deleted here: those of every game with isHomeWork -2 for this
        // book. The game rows stay. Any failure is logged and ignored.
        AppMethodBeat.i(135867);
        try {
            List<StudentSpellWordGameBean> list;
            list = DBUtil.getStudentSpellWordGameTable().queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.IsHomeWork.eq(-2),
                            StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId))
                    .list();
            for (StudentSpellWordGameBean gameBean : list) {
                // The bulk delete runs in SQL without detaching entities, so question beans
                // already loaded in the DAO session are not removed from it.
                DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameBean.getKId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(135867);
    }

    @Override
    public void dropGameById(long kId) {
        // An unknown kId does nothing. A found game gets status 8, so it no longer matches the
        // status-1 search in queryUnFinishGame.
        AppMethodBeat.i(135868);
        StudentSpellWordGameBean gameBean = DBUtil.getStudentSpellWordGameTable().query(kId);
        if (gameBean != null) {
            gameBean.setStatus(8);
            DBUtil.getStudentSpellWordGameTable().update(gameBean);
        }
        AppMethodBeat.o(135868);
    }
}
