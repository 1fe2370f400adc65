/*
 * Reads and updates a student's question, game, tag and wrong-question records for one book, and
 * forwards topic, collect and objection calls to the network request classes. The constructor
 * opens the book's own question, lecture and tag-relation helpers only when that book's database
 * exists. Lookups such as queryByQuestionId and loadTagListByQuestionId try those helpers first
 * and fall back to rows saved locally by saveJudgeQuestion2Db. Most game and question methods pick
 * between two table families: English and ancient-subscription books use the English tables, and
 * other books use the general ones, with their rows converted to StudentQuestionBean so callers
 * see one type. The gameType field, fixed at construction, decides whether the book helpers are
 * consulted at all.
 */
package com.xh.abrustu.homepage.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.greendao.BookResBeanDao;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.abrustu.greendao.WrongQuestionBeanDao;
import com.xh.abrustu.homepage.bean.WrongTopicBean;
import com.xh.abrustu.homepage.model.ITopicListModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TLectureHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.daos.TTagRelationHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class TopicListModel implements ITopicListModel {
    /**
     * Page size sent with every wrong or collected topic request in getWrongTopicFromNet; it is
     * protected, so a subclass can change it before requesting.
     */
    protected int pageSize = 5;
    private TQuestionHelper mTQuestionHelper;
    private TLectureHelper mTLectureHelper;
    private TTagRelationHelper mTTagRelationHelper;

    /**
     * When this equals 2, queryByQuestionId and loadTagListByQuestionId skip the book helpers and
     * read only the locally saved judge questions and tags.
     */
    private int gameType;
    public TopicListModel(String bookId, int gameType) {
        this.gameType = gameType;
        // The three helpers stay null when the book database is missing, so every method that uses
        // them checks for null first and returns a fallback.
        if (DBForQuestionUtil.checkBookExist(bookId)) {
            mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookId);
            mTLectureHelper = DBForQuestionUtil.getTLectureHelper(bookId);
            mTTagRelationHelper = DBForQuestionUtil.getTTagRelationHelper(bookId);
        }
    }

    @Override
    public List<StudentQuestionBean> queryStudentQuestionListByGameId(long gameId) {
        // Rows with IsCorrelation equal to 1 are left out, and the rest come back in ServerIndex
        // order, so the list order is the server's question order for the game.
        return DBUtil.getStudentQuestionTable().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentQuestionBeanDao.Properties.IsCorrelation.notEq(1))
                .orderAsc(StudentQuestionBeanDao.Properties.ServerIndex).list();
    }

    @Override
    public List<StudentQuestionBean> queryDoingQuestionWrongListByGameId(long gameId) {
        // Reads the general table only, with no ordering: rows for the game whose Right is 0 and
        // whose Status is 2 or 5.
        return DBUtil.getStudentQuestionTable().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentQuestionBeanDao.Properties.Right.eq(0),
                    StudentQuestionBeanDao.Properties.Status.in(2, 5)).list();
    }

    @Override
    public List<StudentQuestionBean> queryStudentEnglishQuestionListByGameId(long gameId) {
        // Same filter and order as queryStudentQuestionListByGameId, applied to the English
        // question table and converted to the shared bean type afterwards.
        List<StudentEnglishQuestionBean> studentEnglishQuestionBeanList = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentEnglishQuestionBeanDao.Properties.IsCorrelation.notEq(1))
                .orderAsc(StudentEnglishQuestionBeanDao.Properties.ServerIndex).list();

        return StudentEnglishQuestionBean.toStudentQuestionBeanList(studentEnglishQuestionBeanList);
    }

    @Override
    public List<StudentQuestionBean> queryQuestionListByGameIdAndQuestionId(int bookType, long gameId, List<String> questionIds) {
        List<StudentQuestionBean> mList;
        // Only rows whose QuestionId is in questionIds are returned, in the order the database
        // gives, not the order of questionIds; ids with no row are simply absent.
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishQuestionBean> studentQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                            StudentEnglishQuestionBeanDao.Properties.QuestionId.in(questionIds)).list();

            mList = StudentEnglishQuestionBean.toStudentQuestionBeanList(studentQuestionBeans);

        } else {
            mList = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId
                    .eq(gameId), StudentQuestionBeanDao.Properties.QuestionId.in(questionIds)).list();
        }
        return mList;
    }

    @Override
    public List<StudentQuestionBean> queryQuestionListByGameId(int bookType, long gameId) {
        List<StudentQuestionBean> mList;
        // Unlike queryStudentQuestionListByGameId, this keeps correlated rows and applies no
        // ordering.
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishQuestionBean> studentQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder().where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId)).list();
            mList = StudentEnglishQuestionBean.toStudentQuestionBeanList(studentQuestionBeans);
        } else {
            mList = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(gameId)).list();
        }
        return mList;
    }

    @Override
    public BookResBean queryBookResBeanByBookId(String bookId) {
        // unique() expects at most one row for the book id; no row gives null.
        return DBUtil.getBookResBeanTable().queryBuilder().where(BookResBeanDao.Properties.BookId.eq(bookId)).unique();
    }

    @Override
    public List<QuestionBean> getQTSonQuestionList(String questionIds) {
        List<QuestionBean> mList = new ArrayList<>();
        // A null or empty id string yields an empty list.
        if (TextUtils.isEmpty(questionIds)) {
            return mList;
        }
        // The ids are comma-separated, e.g. "a,b" gives two lookups; each result is added as is,
        // so an id that queryByQuestionId cannot resolve adds a null entry at its position.
        String[] split = questionIds.split(",");
        for (int i = 0; i < split.length; i++) {
            mList.add(queryByQuestionId(split[i]));
        }
        return mList;
    }

    @Override
    public int getBookType(String bookId) {
        return BookProxyManager.getInstance().getBookType(bookId);
    }

    @Override
    public int getSubjectId(String bookId) {
        return BookProxyManager.getInstance().getBookSubject(bookId);
    }

    @Override
    public int getGrade() {
        // Takes the first user row only; with no user stored the grade is reported as 0.
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getGrade();
    }

    @Override
    public void getWrongTopicFromNet(int type, String subjectId, int gradeId, RequestCallBack.HttpCallBack callback, boolean isLoadMore) {
        // Type 0 requests the wrong-topic list; any other value requests the collected list, both
        // paged by pageSize.
        if (type == 0) {
            TopicRequest.getTopicForWrong(subjectId, gradeId, pageSize, callback, isLoadMore);
        } else {
            TopicRequest.getTopicForCollect(subjectId, gradeId, pageSize, callback, isLoadMore);
        }
    }

    @Override
    public void saveWrongTopicBean2Db(int type, String bookId, WrongTopicBean bean) {
        List<WrongQuestionBean> wrongQuestionResponseList = bean.getWrongQuestionResponseList();
        // An empty or missing response list leaves the stored rows untouched.
        if (Utils.isListEmpty(wrongQuestionResponseList)) {
            return;
        }
        // The whole wrong-question table is cleared before the insert, whatever book or type the
        // rows belong to, so it only ever holds the latest response.
        DBUtil.getWrongQuestionTable().deleteAll();
        DBUtil.getWrongQuestionTable().insertInTx(wrongQuestionResponseList);
    }

    @Override
    public List<QuestionBean> loadWrongTopicBean(int type, String bookId) {
        List<WrongQuestionBean> datas;
        // Type 1 selects collected rows (CollectType 1) for the book; any other type selects rows
        // whose Result is 2.
        if (type == 1) {
            datas = DBUtil.getWrongQuestionTable().queryBuilder().where(WrongQuestionBeanDao.Properties.BookId.eq(bookId),
                    WrongQuestionBeanDao.Properties.CollectType.eq(1)).list();
        } else {
            datas = DBUtil.getWrongQuestionTable().queryBuilder().where(WrongQuestionBeanDao.Properties.BookId.eq(bookId),
                    WrongQuestionBeanDao.Properties.Result.eq(2)).list();
        }
        if (Utils.isListEmpty(datas)) {
            return new ArrayList<>();
        }
        ArrayList<QuestionBean> list = new ArrayList<>(datas.size());
        // Each stored row is resolved to its full question through queryByQuestionId; rows that
        // cannot be resolved are dropped, so the result may be shorter than datas.
        for (int i = 0; i < datas.size(); i++) {
            QuestionBean questionBean = queryByQuestionId(datas.get(i).getQuestionId());
            if (questionBean != null) {
                list.add(questionBean);
            }
        }
        return list;
    }

    @Override
    public QuestionBean queryByQuestionId(String questionId) {
        QuestionBean object = null;
        // The book database is consulted only when gameType is not 2 and its helper exists, and
        // its result is accepted only when it has non-empty stem content.
        if (gameType != 2) {
            if (mTQuestionHelper != null) {
                object = mTQuestionHelper.queryByQuestionId(questionId);
            }
            if (object != null && !TextUtils.isEmpty(object.getStemContent())) {
                return object;
            }
        }
        // fall back to locally stored judge questions
        if (!TextUtils.isEmpty(questionId)) {
            // If this lookup finds nothing, object keeps whatever the book helper returned, so a
            // book question with empty stem content can still be returned; an empty questionId
            // skips this lookup the same way.
            List<JudgeQuestion> objectList = DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).limit(1).list();
            if (!Utils.isListEmpty(objectList)) {
                object = Utils.toQuestionBean(objectList.get(0));
            }
        }
        return object;
    }

    @Override
    public void postCollectTopic(int collectType, String questionId, String questionIds, RequestCallBack.HttpCallBack callback) {
        BookManagerRequest.postCollectTopic(collectType, questionId, questionIds, callback);
    }

    @Override
    public void postObjectionTopic(SendObjectionReqBean recordBean, RequestCallBack.HttpCallBack callback) {
        TopicRequest.postObjectionTopic(recordBean, callback);
    }

    @Override
    public void updateCollectType(long gameId, String questionId, int collectType, int bookType) {
        List<StudentQuestionBean> list;
        // At most one row for the game and question pair is loaded; with none, nothing is updated.
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishQuestionBean> studentQuestionBeanList = DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                            StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(questionId)).limit(1).list();

            list = StudentEnglishQuestionBean.toStudentQuestionBeanList(studentQuestionBeanList);
        } else {
            list = DBUtil.getStudentQuestionTable().queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                            StudentQuestionBeanDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        }

        if (Utils.isListEmpty(list)) {
            return;
        }
        StudentQuestionBean questionBean = list.get(0);
        questionBean.setCollect(collectType);
        // English rows are converted back from the shared bean before the update, since the update
        // must go to the table the row was read from.
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            DBUtil.getStudentEnglishQuestionTable().update(StudentEnglishQuestionBean.fromStudentQuestionBean(questionBean));
        } else {
            DBUtil.getStudentQuestionTable().update(questionBean);
        }
    }

    @Override
    public String getLectureUrlByQuestionId(String questionId) {
        // Gives an empty string when the book database is missing.
        return mTLectureHelper != null ? mTLectureHelper.getLectureUrlByQuestionId(questionId) : "";
    }

    @Override
    public void downloadLecture(String bookId, String lectureUrl, ResourceDownloadManager.OnDownLectureFileListener callback) {
        // A new download manager is created for each call; the result is reported through
        // callback.
        new ResourceDownloadManager().downLectureFile(lectureUrl, callback);
    }

    @Override
    public List<TagRelationBean> loadTagListByQuestionId(String questionId) {
        // Book tag relations win when available and non-empty; otherwise tags stored by saveTags
        // for this question id are converted and returned.
        if(gameType != 2 &&  mTTagRelationHelper != null) {
            List<TagRelationBean> list = mTTagRelationHelper.queryTagListByQuestionId(questionId);
            if (!Utils.isListEmpty(list)) {
                return list;
            }
        }
        List<StudentTagBean> datas =DBUtil.getStudentTagBeanTable().queryBuilder().where(StudentTagBeanDao.Properties.QuestionId.eq(questionId)).list();
        // No local tags gives an empty list, never null.
        if(Utils.isListEmpty(datas)){
            return new ArrayList<>();
        }
        List<TagRelationBean> list = new ArrayList<>();
        for (int i = 0; i <  datas.size(); i++) {
            list.add(StudentTagBean.toTagRelationBean(datas.get(i)));
        }
        return list;
    }

    @Override
    public void saveJudgeQuestion2Db(List<JudgeQuestion> judgeQuestionList) {
        // For each question the answer files are stored as a JSON string column, its tags are
        // replaced, and any existing row with the same question id is deleted, so the insert after
        // the loop leaves one row per id.
        Gson gson = new Gson();
        for (int i = 0; i < judgeQuestionList.size(); i++) {
            JudgeQuestion bean = judgeQuestionList.get(i);
            bean.setAnswerFile2Db(gson.toJson(bean.getAnswerFiles()));
            List<StudentTagBean> tags = bean.getNodes();
            saveTags(bean.getQuestionId(), tags);
            // greenDAO's executeDeleteWithoutDetachingEntities deletes in the database without
            // clearing its entity cache; the rows are then re-inserted in one transaction below.
            DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(bean.getQuestionId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        DBUtil.getJudgeQuestionTable().insertInTx(judgeQuestionList);

    }
    
    /**
     * Stamps questionId on every tag so loadTagListByQuestionId can find them by that id, then
     * replaces the question's earlier tags; an empty or null list returns early and leaves old
     * tags in place.
     */
    private void saveTags(String questionId, List<StudentTagBean> tags){
        if(Utils.isListEmpty(tags)){
            return;
        }
        for (int i = 0; i <  tags.size(); i++) {
            tags.get(i).setQuestionId(questionId);
        }
        DBUtil.getStudentTagBeanTable().queryBuilder().where(StudentTagBeanDao.Properties.QuestionId.eq(questionId)).buildDelete().executeDeleteWithoutDetachingEntities();
        DBUtil.getStudentTagBeanTable().insertInTx(tags);
    }
    @Override
    public HashSet<String> queryDoingTopicList(int bookType) {
        HashSet<String> set = new HashSet<>();
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            // Games with Status 1 are collected first; with none, the empty set is returned before
            // the question table is queried.
            List<StudentEnglishGameBean> list = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.Status.eq(1)).build().list();
            if (Utils.isListEmpty(list)) {
                return set;
            }
            List<String> kIdStrList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // KIds are turned into strings for the GameId in-clause.
                kIdStrList.add(list.get(i).getKId().toString());
            }
            // Question ids from every matching game are added to a set, so an id shared by several
            // games appears once.
            List<StudentEnglishQuestionBean> studentEnglishQuestionBeans = DBUtil.getStudentEnglishQuestionTable().queryBuilder().where(StudentEnglishQuestionBeanDao.Properties.GameId.in(kIdStrList)).build().list();
            for (int i = 0; i < studentEnglishQuestionBeans.size(); i++) {
                set.add(studentEnglishQuestionBeans.get(i).getQuestionId());
            }

        } else {
            List<StudentGameBean> list = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.Status.eq(1)).build().list();
            if (Utils.isListEmpty(list)) {
                return set;
            }
            List<String> kIdStrList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                kIdStrList.add(list.get(i).getKId().toString());
            }
            List<StudentQuestionBean> studentQuestionBeans = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.in(kIdStrList)).build().list();
            for (int i = 0; i < studentQuestionBeans.size(); i++) {
                set.add(studentQuestionBeans.get(i).getQuestionId());
            }
        }
        return set;

    }

    @Override
    public boolean queryFinishStatueByGameId(int bookType, long kId) {
        // A game counts as finished when a row with its KId exists and its Status is not 2, 3 or
        // 4; e.g. Status 1 gives true, Status 3 gives false, and no row gives false.
        List<Integer> notFinishStatueList = Arrays.asList(2, 3, 4);
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishGameBean> list = DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.KId.eq(kId),
                            StudentEnglishGameBeanDao.Properties.Status.notIn(notFinishStatueList))
                    .limit(1).list();
            return !Utils.isListEmpty(list);
        } else {
            // Chinese basic books have their own game table here and read all matching rows rather
            // than one, but the result is the same test: any row found means true.
            if (BookUtil.isChineseBasic(bookType)){
                List<StudentChineseBasicGameBean> list = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                        .where(StudentChineseBasicGameBeanDao.Properties.KId.eq(kId),
                                StudentChineseBasicGameBeanDao.Properties.Status.notIn(notFinishStatueList))
                        .list();
                return !Utils.isListEmpty(list);
            }else{
                List<StudentGameBean> list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.KId.eq(kId),
                                StudentGameBeanDao.Properties.Status.notIn(notFinishStatueList))
                        .limit(1).list();
                return !Utils.isListEmpty(list);
            }
        }
    }

    @Override
    public boolean isGameQuestionDisplayAnswer(int bookType, long gameId) {
        // The branches are tried in order, so a book type matching several checks uses the first
        // one. Each looks the game up by primary key and returns true only when the row exists and
        // its displayAnswer is 1.
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            StudentEnglishGameBean gameBean = DBUtil.getStudentEnglishGameTable()
                    .query(gameId);
            return gameBean != null && gameBean.getDisplayAnswer() == 1;

        } else if (BookUtil.isSpellWords(bookType)) {
            StudentSpellWordGameBean gameBean = DBUtil.getStudentSpellWordGameTable()
                    .query(gameId);
            return gameBean != null && gameBean.getDisplayAnswer() == 1;
        } else if (BookUtil.isChineseBasic(bookType)) {
            StudentChineseBasicGameBean gameBean = DBUtil.getStudentChineseBasicGameTable()
                    .query(gameId);
            return gameBean != null && gameBean.getDisplayAnswer() == 1;
        }else {
            StudentGameBean gameBean = DBUtil.getStudentGameTable().query(gameId);
            return gameBean != null && gameBean.getDisplayAnswer() == 1;

        }
    }

    @Override
    public boolean isRevisedQuestions(String questionId) {
        // Without a book database no question is treated as revised.
        if(mTQuestionHelper == null){
            return false;
        }
        // True when any newly revised question lists questionId among its old ids; the list is
        // fetched from the helper on every call.
        List<QuestionBean> list = mTQuestionHelper.queryNewRevisedQuestions();
        for (int i = 0; i <  list.size(); i++) {
            if(list.get(i).getOldQuestionIdList().contains(questionId)){
                //应该显示子题
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the id of the first revised question that replaces questionId, or an empty string
     * when none does; without a book database the given id is returned unchanged.
     */
    public String showRevisedQuestions(String questionId) {
        if(mTQuestionHelper == null){
            return questionId;
        }
        List<QuestionBean> list = mTQuestionHelper.queryNewRevisedQuestions();
        String revisedQuestion = "";
        for (int i = 0; i <  list.size(); i++) {
            QuestionBean questionBean = list.get(i);
            if(questionBean.getOldQuestionIdList().contains(questionId)){
                //应该显示子题
                revisedQuestion = questionBean.getQuestionId();
                break;
            }
        }
        return revisedQuestion;
    }

    @Override
    public String queryServerIdByGameId(int bookType, long kId) {
        String serverId = "";
        if (BookUtil.isEnglish(bookType) ||BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishGameBean> list = DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.KId.eq(kId))
                    .limit(1).list();
            if (!Utils.isListEmpty(list)) {
                serverId = list.get(0).getServerId();
            }
        } else {
            List<StudentGameBean> list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.KId.eq(kId))
                    .limit(1).list();
            if (!Utils.isListEmpty(list)) {
                serverId = list.get(0).getServerId();
            }
        }
        return serverId;
    }
}
