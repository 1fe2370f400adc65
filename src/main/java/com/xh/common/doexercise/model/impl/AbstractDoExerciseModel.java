/*
 * Serves the shared data side of answering exercises. It loads a question and its sub-questions
 * from the book's local question database, or from the JudgeQuestion table when that database has
 * nothing usable. It then converts them to QTQuestion objects, pointing drawing paths at local
 * picture files when those exist. Each load also stores the question's difficulty, types,
 * introduction and cost time in fields, and the getters return those, so they reflect the most
 * recently loaded question. Progress lives in game and student-question tables: save2GameTable
 * inserts a game with status 1 and links sub-question rows to it through the generated key, which
 * the query methods later use. Scoring rules, hp and mistake counters, and lecture lookup and
 * download are here too, while question deletion is left to subclasses.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.daos.TLectureHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.QuestionErrorEventBean;
import com.xh.common.doexercise.model.IDoExerciseModel;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 作答model的基础实现。
 */
public abstract class AbstractDoExerciseModel implements IDoExerciseModel {

    /**
     * 当前log的类型
     */
    protected final static String TAG = "DoExerciseModel";

    /**
     * Table类
     */
    protected TQuestionHelper mTQuestionHelper;

    /**
     * 讲解操作的类
     */
    protected TLectureHelper mTLectureHelper;


    /**
     * Id of the book whose question database is opened in the constructor; it is also used to
     * build local picture paths, look up per-question scores and restore saved answers.
     */
    protected String bookId;
    /**
     * 题目的难度
     */
    protected int difficulty;
    /**
     * 题目类型
     */
    protected int questionUserType;
    /**
     * Set together with difficulty and questionUserType whenever a question is loaded, and read
     * back through getQuestionSystemType.
     */
    private int questionSystemType;
    /**
     * 简介
     */
    protected String introduction;
    /**
     * 参考解答时长
     */
    protected int costTime;
    /**
     * 练习卷的主键id
     */
    protected int exerciseId;

    /**
     * The question and lecture helpers are created only when the book's database exists; otherwise
     * both stay null, the local lookups below go straight to the JudgeQuestion table, and
     * getLectureUrlByQuestionId returns an empty string.
     */
    public AbstractDoExerciseModel(String bookId) {
        this.bookId = bookId;
        if (DBForQuestionUtil.checkBookExist(bookId)) {
            mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookId);
            mTLectureHelper = DBForQuestionUtil.getTLectureHelper(bookId);
        }
    }

    @Override
    public int countQuestionBean(String catalogId, Long gameId, String paperId) {
        // This base implementation reports zero whatever the arguments are.
        return 0;
    }


    /**
     * 获取大题信息
     *
     * @param questionId
     * @return
     */
    @Override
    public QTQuestion getOneQuestion(String questionId, boolean isCompoundQuestion) {
        QuestionBean questionBean;
        // Compound questions are read only from the JudgeQuestion table; other questions try the
        // book database first and fall back to that table.
        if (isCompoundQuestion) {//从JudgeQuestion表取数据
            questionBean = getQTQuestionEntityFromNet(questionId);
        } else {//本地获取数据
            questionBean = getQTQuestionEntity(questionId);
        }
        // When nothing is found, the introduction and cost time of the previously loaded question
        // are kept.
        if (questionBean != null) {
            introduction = questionBean.getIntroduction();
            costTime = questionBean.getCostTime();
        }
        return TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());
    }

    /**
     * 根据大题id，从本地题库获取题目，取不到则从JudgeQuestion表获取
     *
     * @param questionId
     * @return
     */
    protected QuestionBean getQTQuestionEntity(String questionId) {
        QuestionBean questionBean = null;
        if (mTQuestionHelper != null) {
            questionBean = mTQuestionHelper.queryByQuestionId(questionId);
            // A local row counts only when its stem is non-empty; a row with an empty stem is
            // treated as missing.
            if (questionBean != null && !TextUtils.isEmpty(questionBean.getStemContent())) {//本地题库里有该大题
                boolean questionEmpty = TextUtils.isEmpty(questionBean.getSonQuestionIds());
                // A stem with neither sub-question ids nor answer files is not returned; control
                // leaves this branch and the JudgeQuestion table is queried instead.
                if (questionEmpty && Utils.isListEmpty(questionBean.getAnswerFileList())) {//交给JudgeQuestion表查询
                } else if (questionEmpty) {//没有小题但有答案文件，直接返回
                    // Either remaining branch returns the local bean after storing its difficulty
                    // and types and resolving its drawing path.
                    difficulty = questionBean.getDifficulty();
                    questionUserType = questionBean.getQuestionUserType();
                    questionSystemType = questionBean.getQuestionSystemType();
                    setDrawingUrl(questionBean);
                    return questionBean;
                } else {
                    difficulty = questionBean.getDifficulty();
                    questionUserType = questionBean.getQuestionUserType();
                    questionSystemType = questionBean.getQuestionSystemType();
                    setDrawingUrl(questionBean);
                    return questionBean;
                }
            }
        }
        // Only the first matching JudgeQuestion row is taken; with none the method returns null
        // and the stored fields keep their old values.
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        if (!Utils.isListEmpty(judgeQuestions)) {
            questionBean = Utils.toQuestionBean(judgeQuestions.get(0));
            difficulty = questionBean.getDifficulty();
            questionUserType = questionBean.getQuestionUserType();
            questionSystemType = questionBean.getQuestionSystemType();
            setDrawingUrl(questionBean);
            return questionBean;
        }
        return null;
    }

    /**
     * 根据大题id，从JudgeQuestion表获取题目
     *
     * @param questionId
     * @return
     */
    private QuestionBean getQTQuestionEntityFromNet(String questionId) {
        // Same single-row JudgeQuestion lookup as the fallback in getQTQuestionEntity, storing the
        // same fields so the getters match whichever path loaded the question.
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        if (!Utils.isListEmpty(judgeQuestions)) {
            QuestionBean questionBean = Utils.toQuestionBean(judgeQuestions.get(0));
            difficulty = questionBean.getDifficulty();
            questionUserType = questionBean.getQuestionUserType();
            questionSystemType = questionBean.getQuestionSystemType();
            setDrawingUrl(questionBean);
            return questionBean;
        }
        return null;
    }


    /**
     * 把服务器地址传成本地地址
     */
    protected void setDrawingUrl(QuestionBean entity) {
        String fileDrawingUrl = entity.getFileDrawingUrl();
        String localDrawingUrl = entity.getLocalDrawingUrl();
        // Nothing changes unless both the server url and the local url are set.
        if (!TextUtils.isEmpty(fileDrawingUrl) && !TextUtils.isEmpty(localDrawingUrl)) {
            // Example: a local url of a/b/c.png gives index 3 and file name c.png; a url with no
            // slash gives index -1, so the whole string becomes the file name.
            int index = localDrawingUrl.lastIndexOf("/");
            if (index >= localDrawingUrl.length()) {
                index = localDrawingUrl.length() - 1;
            }
            String fileName = localDrawingUrl.substring(index + 1);
            String localFileUrl = null;
            try {
                // The candidate file is the book database directory, then a pictures folder, then
                // the file name taken from the local url.
                localFileUrl = DBForQuestionUtil.getBookDbPath(bookId) + File.separator + "pictures" + File.separator + fileName;
            } catch (GetUserInfoException e) {
                e.printStackTrace();
            }
            // If the path could not be built, or the file is not on disk, the server url is
            // written back unchanged; only an existing local file replaces it.
            if (TextUtils.isEmpty(localFileUrl)) {
                entity.setFileDrawingUrl(fileDrawingUrl);
            } else {
                File localFile = new File(localFileUrl);
                if (localFile.exists()) {
                    entity.setFileDrawingUrl(localFileUrl);
                } else {
                    entity.setFileDrawingUrl(fileDrawingUrl);
                }

            }
        }
    }

    /**
     * 获取合成题的小题
     *
     * @param gameId
     * @param questionIds
     * @return
     */
    @Override
    public List<QTQuestion> getQTSonQuestionList(Long gameId, String questionIds) {
        // An empty id string returns an empty list without touching either table or sending an
        // error event.
        if (TextUtils.isEmpty(questionIds)) {
            return new ArrayList<>();
        }
        String[] questionIdsSon = questionIds.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a quoted, comma separated id list for the helper query and skips empty entries;
        // for example q1,,q2 becomes 'q1','q2'.
        for (int i = 0; i < questionIdsSon.length; i++) {
            String qid = questionIdsSon[i];
            if (!TextUtils.isEmpty(qid)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(',');
                }
                stringBuilder.append(String.format(Locale.getDefault(), "'%s'", qid));
            }
        }
        List<QuestionBean> questionBeanList = new ArrayList<>();
        if (mTQuestionHelper != null) {
            questionBeanList = mTQuestionHelper.querySonQuestionListByQuestionIds(stringBuilder.toString());
        }
        List<QTQuestion> qtQuestionSonList = new ArrayList<>(questionBeanList.size());
        boolean fromCloud = false;

        // When the book database gives no rows, all ids are looked up in JudgeQuestion instead,
        // using the raw split array, empty entries included.
        if (Utils.isListEmpty(questionBeanList)) {//本地没有
            List<JudgeQuestion> judgeQuestionList = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.in(Arrays.asList(questionIdsSon))).list();
            if (Utils.isListEmpty(judgeQuestionList)) {//本地没有
                // If neither source has any sub-question, an error event is posted and the empty
                // list is returned.
                EventMsg eventMsg = new EventMsg("EVENT_QUESTION_ERROR"
                        , new QuestionErrorEventBean("本地小题未找到", null));
                EventBusUtil.sendMsg(eventMsg);
                return qtQuestionSonList;
            } else {
                questionBeanList = new ArrayList<>();
                for (JudgeQuestion judgeQuestion : judgeQuestionList) {//转类型
                    QuestionBean questionBean = Utils.toQuestionBean(judgeQuestion);
                    questionBeanList.add(questionBean);
                }
                // Marks that the beans already come from JudgeQuestion, so an empty stem below
                // does not trigger a second lookup there.
                fromCloud = true;
            }
        }
        for (int i = 0; i < questionBeanList.size(); i++) {
            QuestionBean questionBean = questionBeanList.get(i);

            // An empty stem posts an error event carrying the converted question; for beans from
            // the book database, one JudgeQuestion row replaces the bean when it exists, otherwise
            // the empty-stem bean is still used.
            if (TextUtils.isEmpty(questionBean.getStemContent())) {
                QTQuestion qtQuestion2 = TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());
                EventMsg eventMsg = new EventMsg("EVENT_QUESTION_ERROR"
                        , new QuestionErrorEventBean("本地小题题干内容为空", qtQuestion2));
                EventBusUtil.sendMsg(eventMsg);
                if (!fromCloud) { //如果不是拿的云端的，需要重新去拿。
                    List<JudgeQuestion> judgeQuestionList = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(questionBean.getQuestionId())).limit(1).list();
                    if (!Utils.isListEmpty(judgeQuestionList)) {//云端有该小题
                        questionBean = Utils.toQuestionBean(judgeQuestionList.get(0));
                    }
                }
            }
            setDrawingUrl(questionBean);
            QTQuestion qtQuestion = TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());
            //恢复此小题的作答情况
            StudentQuestionBean sonStudentQuestionBean = querySonQuestionByQuestionId(gameId, questionBean.getQuestionId());
            if (sonStudentQuestionBean != null) {
                TopicUtil.recoverStudentAnswerDataIml(bookId, qtQuestion, sonStudentQuestionBean.getStudentAnswer());
            }
            qtQuestionSonList.add(qtQuestion);
        }
        return qtQuestionSonList;
    }

    @Override
    public int getQuestionViewTextSizeType() {
        return PreferenceUtil.getQuestionViewTextSizeType();
    }

    @Override
    public int getAvailableNum() {
        // Fixed at one in this base class.
        return 1;
    }

    @Override
    public int getBookType(String catalogId) {
        return BookProxyManager.getInstance().getBookType(catalogId);
    }

    @Override
    public String getIntroduction() {
        return introduction;
    }

    @Override
    public int getCostTime() {
        return costTime;
    }

    @Override
    public int getDifficulty() {
        return difficulty;
    }

    @Override
    public int getQuestionUserType() {
        return questionUserType;
    }

    @Override
    public int getQuestionSystemType() {
        return questionSystemType;
    }

    /**
     * 初次做保存到相应的表中去
     *
     * @param questionManager
     * @param sonList
     */
    @Override
    public void save2GameTable(StudentGameBean questionManager, List<StudentQuestionBean> sonList) {
        // Status 1 is the value queryUnFinishGame filters on, so a saved game counts as unfinished
        // until its status is changed.
        questionManager.setStatus(1);
        // The game must be inserted first: its generated key becomes the game id of every
        // sub-question row, which queryUnFinishQuestionListByGameId and
        // querySonQuestionByQuestionId use to find them.
        long kId = DBUtil.getStudentGameTable().insert(questionManager);

        questionManager.setKId(kId);
        for (int i = 0; i < sonList.size(); i++) {
            StudentQuestionBean sonBean = sonList.get(i);
            // Each sub-question also takes the game's book id and status 1, and its generated id
            // is written back so later updates reach the same row.
            sonBean.setBookId(questionManager.getBookId());
            sonBean.setStatus(1);
            sonBean.setGameId(kId);
            long id = DBUtil.getStudentQuestionTable().insert(sonBean);
            sonBean.setId(id);
        }
    }

    /**
     * 写入笔迹文件
     *
     * @param drawingDirPath 笔迹数据存放的文件夹
     * @param id
     * @return 笔迹文件的路径
     * @throws DoExerciseException
     */
    @Override
    public String write2File(String drawingDirPath, String id) throws DoExerciseException {
        return FileUtil.writeHandWrite2File(drawingDirPath, id);
    }

    /**
     * 更新血量值
     *
     * @param costHp
     */
    @Override
    public void updateStudentHp(int costHp) {
        // Only students have hp here; for other users nothing is read or written.
        if (!XHApplication.isStudent()) {
            return;
        }
        // Uses the first user row and subtracts with no lower bound, so hp 10 with cost 3 becomes
        // 7, and a cost above the current hp leaves it below zero.
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean != null) {
            userInfoBean.setHp(userInfoBean.getHp() - costHp);
            DBUtil.getUserInfoTable().update(userInfoBean);
        }

    }

    /**
     * 获取讲解地址
     *
     * @param questionId
     * @return 讲解地址，没有讲解操作类时返回空串
     */
    @Override
    public String getLectureUrlByQuestionId(String questionId) {
        if (mTLectureHelper == null) {
            return "";
        }
        return mTLectureHelper.getLectureUrlByQuestionId(questionId);
    }

    /**
     * 下载讲解文件
     *
     * @param questionId
     * @param lectureUrl
     * @param listener
     */
    @Override
    public void downloadLecture(String questionId, String lectureUrl, ResourceDownloadManager.OnDownLectureFileListener listener) {
        // The question id is not used; each call creates a new download manager, which reports
        // through the listener.
        new ResourceDownloadManager().downLectureFile(lectureUrl, listener);
    }

    /**
     * @return 班级id，用户表为空时返回0
     */
    @Override
    public int getClassId() {
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getClassId();
    }

    /**
     * 判断题是否正确
     *
     * @param aScore
     * @param averageScore
     * @param showErrorQuestion
     * @return
     */
    @Override
    public boolean isQuestionRight(String questionId, String aScore, int averageScore, int showErrorQuestion) {
        // The result comes from ScoreLevelRule using the question id, average score and display
        // flag; aScore is not passed on.
        return ScoreLevelRule.isQuestionRight(questionId, averageScore, showErrorQuestion);
    }

    /**
     * @param sonBean
     * @param proofreadResult
     * @return
     */
    @Override
    public double getCurScore(StudentQuestionBean sonBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        double score = 0;
        // Types 0, 1 and any unlisted type earn the book's single problem score when correct and
        // nothing when wrong; type 2 earns nothing when correct and loses that score when wrong,
        // so with a score of 5 a wrong type 2 answer gives -5.
        int type = sonBean.getUpLevelType();
        switch (type) {
            case 0:
            case 1:
                if (proofreadResult.isProofreadResult()) {
                    score = ScoreLevelRule.getSingleProblemScore(bookId);
                }
                break;
            case 2:
                // 答错时扣分
                if (!proofreadResult.isProofreadResult()) {
                    score = 0 - ScoreLevelRule.getSingleProblemScore(bookId);
                }
                break;
            default:
                if (proofreadResult.isProofreadResult()) {
                    score = ScoreLevelRule.getSingleProblemScore(bookId);
                }
        }
        return score;
    }

    /**
     * @param sonStudentQuestionBean
     * @param proofreadResult
     * @return
     */
    @Override
    public double getCurUpLevelScore(StudentQuestionBean sonStudentQuestionBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        // Gives a step of one only when the old level score has room: old 0 correct gives 1, old 1
        // correct gives 0, old 0 wrong gives -1, old -1 wrong gives 0.
        if (proofreadResult.isProofreadResult() && sonStudentQuestionBean.getOldUpLevelScore() < 1) {
            return 1;
        } else if (!proofreadResult.isProofreadResult() && sonStudentQuestionBean.getOldUpLevelScore() > -1) {
            return -1;
        }
        return 0;
    }

    /**
     * 完成合成题的小题查重
     *
     * @param gameId
     * @param questionId
     * @return
     */
    @Override
    public List<StudentQuestionBean> querySonStudentQuestionByParentQuestionId(Long gameId, String questionId) {
        // Returns every saved row of this game whose parent question id matches, or an empty list
        // when there is none.
        return DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(gameId), StudentQuestionBeanDao.Properties.ParentQuestionId.eq(questionId)).list();
    }

    /**
     * 获取未完成的游戏数据
     */
    @Override
    public StudentGameBean queryUnFinishGame(String bookId, String onsetId) {
        StudentGameBean studentGame;
        // An empty onset id selects games with no homework id, otherwise the homework id must
        // equal it; both queries also require this book and status 1 and take at most one row.
        if (TextUtils.isEmpty(onsetId)) {
            studentGame = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                    StudentGameBeanDao.Properties.HomeWorkId.isNull(), StudentGameBeanDao.Properties.Status.eq(1)).limit(1).unique();
        } else {
            studentGame = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                    StudentGameBeanDao.Properties.Status.eq(1), StudentGameBeanDao.Properties.HomeWorkId.eq(onsetId)).limit(1).unique();
        }
        return studentGame;
    }

    /**
     * 根据gameId获取所有小题的作答数据
     */
    @Override
    public List<StudentQuestionBean> queryUnFinishQuestionListByGameId(Long gameId) {
        return DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(gameId)).list();
    }

    /**
     * 根据问题id获取单个问题的作答信息
     *
     * @param gameId
     * @param questionId
     * @return
     */
    @Override
    public StudentQuestionBean querySonQuestionByQuestionId(Long gameId, String questionId) {
        // Takes the first matching row of the game, or null when the game has none for this
        // question.
        List<StudentQuestionBean> studentQuestionBeanList = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(gameId), StudentQuestionBeanDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        if (Utils.isListEmpty(studentQuestionBeanList)) return null;
        return studentQuestionBeanList.get(0);

    }

    /**
     * 更新小题答案数据
     *
     * @param studentQuestionBean
     */
    @Override
    public void updateStudentQuestion(StudentQuestionBean studentQuestionBean) {
        // Finds an existing row for the same game, question and catalog and reuses its id, so
        // insertOrUpdate replaces that row instead of adding a duplicate.
        StudentQuestionBean oldStudentQuestionBean = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(studentQuestionBean.getGameId())
                , StudentQuestionBeanDao.Properties.QuestionId.eq(studentQuestionBean.getQuestionId())
                , StudentQuestionBeanDao.Properties.CatalogId.eq(studentQuestionBean.getCatalogId())).limit(1).unique();
        if (oldStudentQuestionBean != null) {
            studentQuestionBean.setId(oldStudentQuestionBean.getId());
        }
        DBUtil.getStudentQuestionTable().insertOrUpdate(studentQuestionBean);
    }

    @Override
    public void updateGameBean2DB(StudentGameBean questionManager) {
        // Updates the existing game row by key, so the bean should carry the key that
        // save2GameTable set after inserting it.
        DBUtil.getStudentGameTable().update(questionManager);
    }

    @Override
    public void updateContinuousMistakeTime(String paperId, long examStartTime, int type
            , long continuousMistakeStartTime, String userId) {
        // Paper mistake timing is kept through PreferenceUtil per paper and user, while match
        // mistakes go through PaperDBManager below.
        PreferenceUtil.updateContinuousMistakeTime(paperId, examStartTime, type
                , continuousMistakeStartTime, userId);
    }

    @Override
    public void updateContinuousMistakeTimeOfMatch(String matchId, int continuousType,
                                                   long continuousStartTime,
                                                   int type,
                                                   long countNum) {
        PaperDBManager.updateMatchContinuousMistake(matchId, continuousType,
                continuousStartTime, type, countNum);
    }

    @Override
    public void resetContinuousMistakeTime(String paperId, String userId) {
        PreferenceUtil.resetContinuousMistakeTime(paperId, userId);
    }

    /**
     * 删除所选问题
     *
     * @param questionId
     * @param currentGameId
     * @param type
     * @param isLast
     */
    @Override
    public abstract void deleteSelectQuestion(String questionId, String currentGameId, int type, boolean isLast);

    /**
     * 删除所选问题
     *
     * @param questionId
     * @param currentGameId
     * @param type
     * @param isLast
     * @return
     */
    @Override
    public abstract int deleteSelectQuestionForEnglish(String questionId, String currentGameId, int type, boolean isLast);

    /**
     * @return 是否回答正确
     */
    @Override
    public boolean isQuestionRight(int correctNum, int number, int srcCorrectRate) {
        // The rate is truncated to a whole percent and must be strictly greater: 7 of 10 gives 70,
        // which fails against 70, and 2 of 3 gives 66. With number 0 the double division gives NaN
        // for 0 correct (cast to 0) and infinity otherwise (cast to Integer.MAX_VALUE).
        int currentCorrectRate = (int) ((correctNum / (double) number) * 100);
        return currentCorrectRate > srcCorrectRate;
    }

    @Override
    public int getExerciseId() {
        return exerciseId;
    }

    @Override
    public void deleteQuestion(StudentQuestionBean studentQuestionBean) {
        DBUtil.getStudentQuestionTable().delete(studentQuestionBean);
    }

    /**
     * 根据paperId来更新听力做错的次数。
     *
     * @param onsetId
     * @param refresh 是否刷新
     * @return 听力做错n次的数值
     */
    @Override
    public int increaseEnglishFailNum(String onsetId, boolean refresh) {
        // Refresh resets the stored count to zero and returns 0 without reading it.
        if (refresh) {
            PaperDBManager.updateEnglishFailNum(onsetId, 0);
            return 0;
        }
        int failNum = PaperDBManager.getEnglishFailNum(onsetId);
        // A negative stored value is read as zero; the count is then incremented, stored and
        // returned, so a stored 2 returns 3.
        int num = failNum < 0 ? 0 : failNum;
        PaperDBManager.updateEnglishFailNum(onsetId, ++num);
        return num;
    }

    @Override
    public void uploadQuestionError(QuestionErrorReqBean questionErrorReqBean, RequestCallBack.HttpCallBack httpCallBack) {
        TopicRequest.uploadQuestionError(questionErrorReqBean, httpCallBack);
    }
}
