/*
 * Reads and writes a student's practice sessions ("games") in local DAO tables, together with each
 * game's questions and nodes. The general tables and a separate English set are picked per book
 * through BookUtil or BookProxyManager. Report queries count finished homework games and playable
 * lectures. They also decide whether cached selection JSON from PaperDBManager counts as an old
 * question: Gson parses it and the fail count is tested. Book-specific helpers are set only by the
 * one-argument constructor when the book file exists. Version and revision lookups fall back to an
 * empty result or to their input when those helpers are null.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentNodeBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.daos.TVersionHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.SelectArtSeriesWrapBean;
import com.xh.common.doexercise.beans.SelectEnglishCatalogBean;
import com.xh.common.doexercise.model.ISchoolReportModel;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SchoolReportModel implements ISchoolReportModel {

    /**
     * Stays null unless the constructor found the book file, in which case queryBookVersion
     * returns an empty string.
     */
    private TVersionHelper mTVersionHelper;
    /**
     * Stays null unless the book file exists; queryRevisedQuestions and
     * queryRevisedQuestionsByFilter then return their input unchanged.
     */
    private TQuestionHelper mTQuestionHelper;


    /**
     * Leaves both helpers null, so only the methods that do not touch them work fully.
     */
    public SchoolReportModel(){}

    public SchoolReportModel(String bookId){
        // Both helpers are fetched only after the file check passes, so they are either both set
        // or both null.
        if (DBForQuestionUtil.checkBookFileExist(bookId)) {
            mTVersionHelper = DBForQuestionUtil.getTVersionHelper(bookId);
            mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookId);
        }
    }

    @Override
    public StudentGameBean queryStudentGameById(long kId) {
        // A missing key returns null at once, and the node query below is skipped.
        StudentGameBean studentGameBean = DBUtil.getStudentGameTable().query(kId);
        if (studentGameBean == null) return null;
        // Nodes are matched by GameId equal to kId and attached only in memory; nothing is written
        // back.
        List<StudentNodeBean> studentNodeBeanList = DBUtil.getStudentNodeBeanTable().queryBuilder()
                .where(StudentNodeBeanDao.Properties.GameId.eq(kId))
                .build().list();
        studentGameBean.setNodes(studentNodeBeanList);
        return studentGameBean;
    }

    @Override
    public StudentGameBean queryStudentEnglishGameById(long kId) {
        StudentEnglishGameBean studentEnglishGameBean = DBUtil.getStudentEnglishGameTable().query(kId);
        // The English row is returned in the shared StudentGameBean shape, and unlike
        // queryStudentGameById no nodes are attached here.
        return StudentEnglishGameBean.toStudentGameBean(studentEnglishGameBean);
    }

    @Override
    public int getLocalEnglishHomeWorkFinishNum(String homeWorkId, String bookId) {
        // Counts English game rows for this homework and book whose status is 2, 3 or 4; the long
        // count is narrowed to int.
        return (int) DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(
                        StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                        StudentEnglishGameBeanDao.Properties.BookId.eq(bookId),
                        StudentEnglishGameBeanDao.Properties.Status.in(
                                2, 3, 4
                        )
                ).buildCount().count();
    }

    @Override
    public int getLocalHomeWorkFinishNum(String homeWorkId, String bookId) {
        // Same count as the English variant, run against the general game table.
        return (int) DBUtil.getStudentGameTable().queryBuilder()
                .where(
                        StudentGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                        StudentGameBeanDao.Properties.BookId.eq(bookId),
                        StudentGameBeanDao.Properties.Status.in(
                                2, 3, 4
                        )
                ).buildCount().count();
    }

    @Override
    public void exeNetForGameTopicList(String serverId,int bookType, RequestCallBack.HttpCallBack callback) {
        // Only starts the request; the result arrives later through the callback.
        GameManagerRequest.getFinishGameTopicList(serverId,bookType,callback);
    }


    @Override
    public void saveTopicList2Db(long kId, StudentGameBean gameBean, int bookType) {
        // The game row is written before any check, so it is saved even when the question list
        // turns out to be empty.
        DBUtil.getStudentGameTable().insertOrUpdate(gameBean);
        List<StudentQuestionBean> list = gameBean.getQuestionList();
        // With no questions, the method returns here, leaving the stored questions and nodes for
        // kId as they were.
        if (Utils.isListEmpty(list)) {
            return;
        }
        try {
            // Clears every question row for this game first, so questions dropped by the server
            // disappear; a failed delete is only printed and saving goes on.
            DBUtil.getStudentQuestionTable().queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(kId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Correct questions are appended after the listed ones, so they get the higher indexes.
        // With 3 questions and 2 correct ones, the indexes are 0 to 4 and the correct ones get 3
        // and 4.
        list.addAll(gameBean.getCorrectQuestionList());
        // 保存试题数据
        for (int i = 0; i < list.size(); i++) {
            StudentQuestionBean studentQuestionBean = list.get(i);
            studentQuestionBean.setGameId(kId);
            studentQuestionBean.setServerId(gameBean.getServerId());
            studentQuestionBean.setServerIndex(i);
            try {
                // The key is game, question id, catalog id and correlation flag. After the delete
                // this usually finds nothing, but it does find a row when the delete failed or an
                // earlier entry in the list had the same key.
                List<StudentQuestionBean> beans = DBUtil.getStudentQuestionTable().queryBuilder()
                        .where(StudentQuestionBeanDao.Properties.GameId.eq(kId),
                                StudentQuestionBeanDao.Properties.QuestionId.eq(studentQuestionBean.getQuestionId()),
                                StudentQuestionBeanDao.Properties.CatalogId.eq(studentQuestionBean.getCatalogId())
                                , StudentQuestionBeanDao.Properties.IsCorrelation.eq(studentQuestionBean.getIsCorrelation()))
                        .list();
                if (Utils.isListEmpty(beans)) {
                    DBUtil.getStudentQuestionTable().insert(studentQuestionBean);
                } else {
                    // Taking the stored id makes update overwrite that row instead of adding a
                    // duplicate.
                    studentQuestionBean.setId(beans.get(0).getId());
                    DBUtil.getStudentQuestionTable().update(studentQuestionBean);
                }
            } catch (Exception e) {
                // A failing question is printed and skipped, so the remaining questions are still
                // saved.
                e.printStackTrace();
            }
        }

        List<StudentNodeBean> studentNodeBeanList = gameBean.getNodes();
        // Nodes are always replaced: the old rows go even when the new list is empty. This delete
        // is not wrapped in try, so its failure propagates.
        DBUtil.getStudentNodeBeanTable().queryBuilder()
                .where(StudentNodeBeanDao.Properties.GameId.eq(kId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (Utils.isListEmpty(studentNodeBeanList)) {
            return;
        }
        for (int i = 0; i < studentNodeBeanList.size(); i++) {
            studentNodeBeanList.get(i).setGameId(kId);
        }
        // All nodes are inserted in one transaction once each has been given kId.
        DBUtil.getStudentNodeBeanTable().insertInTx(studentNodeBeanList);
    }

    /**
     * Matches a stored game by serverId rather than by key, so saving the same server game twice
     * reuses one row.
     */
    public void saveGameAndQuestions(String serverId, StudentGameBean studentGameBean) {
        studentGameBean.setServerId(serverId);
        List<StudentGameBean> studentGameBeans = DBUtil.getStudentGameTable().queryBuilder()
                .where(StudentGameBeanDao.Properties.ServerId.eq(serverId))
                .list();
        StudentGameBean savedGameBean = studentGameBean;
        // The first stored match is kept, so its key is preserved, and it takes the new nodes and
        // questions. Its other stored fields are left as they were.
        if (!Utils.isListEmpty(studentGameBeans)) {
            studentGameBeans.get(0).setNodes(studentGameBean.getNodes());
            studentGameBeans.get(0).setQuestionList(studentGameBean.getQuestionList());
            savedGameBean = studentGameBeans.get(0);
        }
        // The key returned by insertOrUpdate is copied onto the caller's bean, so the caller sees
        // the stored id even when an older row was reused.
        long kId = DBUtil.getStudentGameTable().insertOrUpdate(savedGameBean);
        studentGameBean.setKId(kId);
        // 试题
        List<StudentQuestionBean> studentQuestionBeans = studentGameBean.getQuestionList();
        // Without questions the method returns before the node step, so stored nodes are left as
        // they were.
        if (Utils.isListEmpty(studentQuestionBeans)) {
            return;
        }
        // Unlike saveTopicList2Db, this delete has no try block, and correct questions are not
        // appended afterward.
        DBUtil.getStudentQuestionTable().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.GameId.eq(kId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        for (int i = 0; i < studentQuestionBeans.size(); i++) {
            StudentQuestionBean studentQuestionBean = studentQuestionBeans.get(i);
            studentQuestionBean.setGameId(kId);
            studentQuestionBean.setServerId(studentGameBean.getServerId());
            studentQuestionBean.setServerIndex(i);
        }
        // The whole list is written in one call after every entry has its game, server id and
        // index.
        DBUtil.getStudentQuestionTable().insertOrUpdate(studentQuestionBeans);

        // node
        List<StudentNodeBean> studentNodeBeanList = studentGameBean.getNodes();
        // Node rows are replaced the same way as in saveTopicList2Db: delete everything for kId,
        // then insert only if the list is non-empty.
        DBUtil.getStudentNodeBeanTable().queryBuilder()
                .where(StudentNodeBeanDao.Properties.GameId.eq(kId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (Utils.isListEmpty(studentNodeBeanList)) {
            return;
        }
        for (int i = 0; i < studentNodeBeanList.size(); i++) {
            studentNodeBeanList.get(i).setGameId(kId);
        }
        DBUtil.getStudentNodeBeanTable().insertInTx(studentNodeBeanList);
    }

    /**
     * 存标签子表
     */
    private void saveTags(String questionId,List<StudentTagBean> studentTagBeanList){
        // An empty list returns before the delete, so the existing tags for that question are
        // kept.
        if (Utils.isListEmpty(studentTagBeanList)) {
            return;
        }
        for (int i = 0; i < studentTagBeanList.size(); i++) {
            studentTagBeanList.get(i).setQuestionId(questionId);
        }
        // Old tags are removed only after the new ones carry the question id, so the stored set
        // for questionId becomes exactly this list.
        DBUtil.getStudentTagBeanTable().queryBuilder()
                .where(StudentTagBeanDao.Properties.QuestionId.eq(questionId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        DBUtil.getStudentTagBeanTable().insertInTx(studentTagBeanList);

    }
    @Override
    public void saveEnglishTopicList2Db(long kId, StudentGameBean studentGameBean, int bookType) {
        // The game is converted to the English bean before saving and written even if there are no
        // questions.
        DBUtil.getStudentEnglishGameTable().insertOrUpdate(StudentEnglishGameBean.fromStudentGameBean(studentGameBean));
        List<StudentQuestionBean> studentQuestionBeanList = studentGameBean.getQuestionList();
        if (Utils.isListEmpty(studentQuestionBeanList)) {
            return;
        }
        try {
            // Clears the English question rows for this game; a failure is printed and ignored.
            DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(kId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 保存试题数据
        studentQuestionBeanList.addAll(studentGameBean.getCorrectQuestionList());
        // Each question gets its position as server index, including the correct questions
        // appended just above.
        for (int i = 0; i < studentQuestionBeanList.size(); i++) {
            StudentQuestionBean studentQuestionBean = studentQuestionBeanList.get(i);
            studentQuestionBean.setGameId(kId);
            studentQuestionBean.setServerId(studentGameBean.getServerId());
            studentQuestionBean.setServerIndex(i);
            // The English match key leaves out catalog id, unlike the general path, so two entries
            // with the same question id and flag share one row.
            List<StudentQuestionBean> localData = StudentEnglishQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(kId),
                            StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(studentQuestionBean.getQuestionId()),
                            StudentEnglishQuestionBeanDao.Properties.IsCorrelation.eq(studentQuestionBean.getIsCorrelation()))
                    .list());
            if (Utils.isListEmpty(localData)) {
                // These writes are outside any try block, so one failure stops the rest of the
                // loop.
                DBUtil.getStudentEnglishQuestionTable().insert(StudentEnglishQuestionBean.fromStudentQuestionBean(studentQuestionBean));
            } else {
                // The stored id is copied onto the source bean before conversion, so the converted
                // bean updates the existing row.
                studentQuestionBean.setId(localData.get(0).getId());
                DBUtil.getStudentEnglishQuestionTable().update(StudentEnglishQuestionBean.fromStudentQuestionBean(studentQuestionBean));
            }
        }
    }

    @Override
    public boolean isOldQuestion(String bookId, String serverId, int bookType) {
        // Cached selection JSON is keyed by book and server id; with no cache the game is treated
        // as new.
        String oldNetData = PaperDBManager.getSelectQuestionData(bookId, serverId);
        if (TextUtils.isEmpty(oldNetData)) {// 默认为新数据
            return false;
        } else if (BookUtil.isAncientSubscription(bookId)) {
            return isOldQuestionWithSubscribeAncient(oldNetData);
        } else if (bookType == 2) {
            return isOldQuestionWithPick(oldNetData);
        } else if (BookProxyManager.getInstance().getBookType(bookId) == 2) {//英语
            return isOldQuestionWithEnglish(oldNetData);
        } else {
            return isOldQuestionWithArtSerial(oldNetData);
        }
    }

    @Override
    public int getErrorCount(String bookId, String serverId, int bookType) {
        int errorCount = 0;

        String oldNetData = PaperDBManager.getSelectQuestionData(bookId, serverId);
        if (TextUtils.isEmpty(oldNetData)) {// 默认为新数据
            return errorCount;
        } else if (BookUtil.isAncientSubscription(bookId)) {
            return getOldQuestionWithSubscribeAncientErrorCount(oldNetData);
        } else if (bookType == 2) {
            return getOldQuestionWithPickErrorCount(oldNetData);
        } else if (BookProxyManager.getInstance().getBookType(bookId) == 2) {//英语
            return getOldQuestionWithEnglishErrorCount(oldNetData);
        } else {
            return getOldQuestionWithArtSerialErrorCount(oldNetData);
        }
    }

    private boolean isOldQuestionWithPick(String questionData) {
        boolean isOldQuestion;

        int numberOfTimes = getOldQuestionWithPickErrorCount(questionData);

        // Odd fail counts mean old: a failNum of 3 gives true, and 0 or 4 give false.
        isOldQuestion = (numberOfTimes % 2) != 0;

        return isOldQuestion;
    }

    private int getOldQuestionWithPickErrorCount(String questionData) {
        int numberOfTimes = 0; // 错误题的个数
        Gson gson = new Gson();
        PickQuestionWrapBean pickQuestionWrapBean;

        try {
            // Malformed JSON counts as zero failures, so the question is treated as new.
            pickQuestionWrapBean = gson.fromJson(questionData, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            return numberOfTimes;
        }

        // An empty response body also gives zero, even if a fail count is present in the JSON.
        if (pickQuestionWrapBean == null || Utils.isListEmpty(pickQuestionWrapBean.getResponseBody())) {
            return numberOfTimes;
        }
        numberOfTimes = pickQuestionWrapBean.getFailNum();
        return numberOfTimes;
    }

    private boolean isOldQuestionWithArtSerial(String questionData) {
        boolean isOldQuestion;

        int numberOfTimes = getOldQuestionWithArtSerialErrorCount(questionData);

        isOldQuestion = (numberOfTimes % 2) != 0;

        return isOldQuestion;
    }

    private int getOldQuestionWithArtSerialErrorCount(String questionData) {
        int numberOfTimes = 0;
        Gson gson = new Gson();
        SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean;

        try {
            // The JSON is parsed as the inner response body itself, not as the wrapper type used
            // for pick data.
            responseBodyBean = gson.fromJson(questionData, SelectArtSeriesWrapBean.ResponseBodyBean.class);
        } catch (JsonSyntaxException e) {
            return 0;
        }

        if (responseBodyBean == null || Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
            return 0;
        }
        numberOfTimes = responseBodyBean.getFailNum();
        return numberOfTimes;
    }

    private boolean isOldQuestionWithSubscribeAncient(String questionData) {
        // Uses modulo 5 instead of parity: a failNum of 5 or 10 gives false, and 7 gives true.
        return getOldQuestionWithSubscribeAncientErrorCount(questionData) % 5 != 0;
    }

    private int getOldQuestionWithSubscribeAncientErrorCount(String questionData) {
        int numberOfTimes = 0;
        Gson gson = new Gson();
        SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean;

        try {
            // Same parsing and empty checks as the art-series path; only the modulo used by the
            // caller differs.
            responseBodyBean = gson.fromJson(questionData, SelectArtSeriesWrapBean.ResponseBodyBean.class);
        } catch (JsonSyntaxException e) {
            return 0;
        }

        if (responseBodyBean == null || Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
            return 0;
        }
        numberOfTimes = responseBodyBean.getFailNum();
        return numberOfTimes;
    }

    private boolean isOldQuestionWithEnglish(String questionData) {
        boolean isOldQuestion;
        int numberOfTimes = getOldQuestionWithEnglishErrorCount(questionData);

        isOldQuestion = (numberOfTimes % 2) != 0;

        return isOldQuestion;
    }

    private int getOldQuestionWithEnglishErrorCount(String questionData){
        int errorNumbers = 0;
        Gson gson = new Gson();
        List<SelectEnglishCatalogBean> selectEnglishCatalogBeans;

        try {
            // A TypeToken is needed so Gson can rebuild a List of catalog beans despite type
            // erasure.
            selectEnglishCatalogBeans = gson.fromJson(questionData, new TypeToken<List<SelectEnglishCatalogBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return errorNumbers;
        }

        if (Utils.isListEmpty(selectEnglishCatalogBeans)) {
            return errorNumbers;
        }

        // Takes failNum from the first catalog with a positive count and non-empty questions, and
        // ignores later ones. If catalog 0 has count 0 and catalog 1 qualifies with failNum 2, the
        // result is 2.
        for (int i = 0; i < selectEnglishCatalogBeans.size(); i++) {
            SelectEnglishCatalogBean selectEnglishCatalogBean = selectEnglishCatalogBeans.get(i);
            if (selectEnglishCatalogBean.getCount() > 0
                    && !Utils.isListEmpty(selectEnglishCatalogBean.getQuestions())) {
                errorNumbers = selectEnglishCatalogBean.getFailNum();
                break;
            }
        }
        return errorNumbers;
    }

    @Override
    public int getBookType(String bookId) {
        return BookProxyManager.getInstance().getBookType(bookId);
    }

    @Override
    public int getCanListenLectureNum(long kId, String bookId ) {
        // When the book is not stored locally, no lecture can be counted, so the result is 0.
        boolean isBookExist = DBForQuestionUtil.checkBookExist(bookId);
        if (!isBookExist){
            return 0;
        }
        List<StudentQuestionBean> studentQuestionBeans;
        // Science and knowledge books read the general table and all others the English one;
        // unlike getGameQuestionBeans, bookType is not considered here.
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)){
            studentQuestionBeans = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(kId)).list();
        } else {
            studentQuestionBeans = StudentEnglishQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(kId))
                    .list());
        }

        if (Utils.isListEmpty(studentQuestionBeans)){
            return 0;
        }
        int canListenNum = 0;
        for (int i = 0; i < studentQuestionBeans.size(); i++) {
            String lectureQuestionId = studentQuestionBeans.get(i).getQuestionId();
            // The lecture helper is looked up for every question, child questions included, and
            // each non-empty URL adds one.
            String lectureUrl = DBForQuestionUtil.getTLectureHelper(bookId).getLectureUrlByQuestionId(lectureQuestionId);
            if (!TextUtils.isEmpty(lectureUrl)) {
                canListenNum++;
            }
        }
        return canListenNum;
    }

    @Override
    public List<StudentQuestionBean> getGameQuestionBeans(long kId, String bookId, int bookType) {
        List<StudentQuestionBean> questionBeanList;
        // bookType 2 also selects the general table, whatever the subject.
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId) || bookType == 2) {
            questionBeanList = DBUtil.getStudentQuestionTable().queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(kId))
                    .list();
        } else {
            questionBeanList = StudentEnglishQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(kId))
                    .list());

        }
        return questionBeanList;
    }

    @Override
    public boolean isHideAnalyse(String bookId, String homeWorkResId) {
        // With no homework resource id, analysis is shown without touching the database.
        if (TextUtils.isEmpty(homeWorkResId)){
            return false;
        }
        // Only the first row for this book and resource id is read; its analysis switch decides
        // the result.
        List<HomeWorkResBean> homeWorkResBeans = DBUtil.getHomeWorkResBeanTable().queryBuilder()
                .where(HomeWorkResBeanDao.Properties.BookId.eq(bookId),HomeWorkResBeanDao.Properties.Id.eq(homeWorkResId))
                .limit(1)
                .build()
                .list();
        if (!Utils.isListEmpty(homeWorkResBeans)){
            return homeWorkResBeans.get(0).getAnalysisSwitch();
        }
        return false;
    }

    @Override
    public void updateGameBean(String bookId, StudentGameBean studentGameBean, String version) {
        // A null game is ignored and nothing is written.
        if (studentGameBean == null){
            return;
        }
        // English is checked first. Books that are neither English nor science or knowledge are
        // not written, and their version is not set.
        if (BookUtil.isEnglish(bookId)) {
            studentGameBean.setVersion(version);
            DBUtil.getStudentEnglishGameTable().insertOrUpdate(StudentEnglishGameBean.fromStudentGameBean(studentGameBean));
        } else if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)){
            studentGameBean.setVersion(version);
            DBUtil.getStudentGameTable().insertOrUpdate(studentGameBean);
        }
    }

    @Override
    public String queryBookVersion() {
        if (mTVersionHelper == null){
            return "";
        }
        // Returns the version field of the row the helper finds.
        return mTVersionHelper.queryBookVersion().getVersion();
    }

    @Override
    public List<StudentQuestionBean> queryRevisedQuestions(List<StudentQuestionBean> gameQuestionBeans) {
        if (mTQuestionHelper == null){
            // Without a question helper, the whole input comes back unfiltered, not just the
            // revised questions.
            return gameQuestionBeans;
        }
        List<QuestionBean> newRevisedQuestions = mTQuestionHelper.queryNewRevisedQuestions();
        List<StudentQuestionBean> revisedQuestions = new ArrayList<>();
        for (StudentQuestionBean item : gameQuestionBeans) {
            //在最新资源中过滤出本次作业有修订过的原题
            if (TopicUtil.isSonQuestion(item)){
                continue;
            }
            for (int i = 0; i < newRevisedQuestions.size(); i++) {
                QuestionBean ele = newRevisedQuestions.get(i);
                // The first revised question whose old-id list contains this question's id wins.
                // The input item is tagged in place and collected: if revised Q9 lists old ids A
                // and B, an item A gets Q9 and is kept.
                if (ele.getOldQuestionIdList().contains(item.getQuestionId())) {
                    item.setCorrelationQuestionId(ele.getQuestionId());
                    revisedQuestions.add(item);
                    break;
                }
            }
        }
        return revisedQuestions;
    }

    /**
     * Applies the same matching as queryRevisedQuestions but drops nothing: every item is returned
     * and only the matched ones are tagged.
     */
    public List<StudentQuestionBean> queryRevisedQuestionsByFilter(List<StudentQuestionBean> questions) {
        if (mTQuestionHelper == null){
            return questions;
        }
        List<QuestionBean> newRevisedQuestions = mTQuestionHelper.queryNewRevisedQuestions();
        for (StudentQuestionBean item : questions) {
            //在最新资源中过滤出本次作业有修订过的原题
            if (TopicUtil.isSonQuestion(item)){
                continue;
            }
            for (int i = 0; i < newRevisedQuestions.size(); i++) {
                QuestionBean ele = newRevisedQuestions.get(i);
                if (ele.getOldQuestionIdList().contains(item.getQuestionId())) {
                    item.setCorrelationQuestionId(ele.getQuestionId());
                    break;
                }
            }
        }
        return questions;
    }

    @Override
    public int getCreditMarks() {
        // Reads the stored user info; when there is none the credit is 0.
        UserInfoDaoHelper userInfoDaoHelper = new UserInfoDaoHelper();
        UserInfoBean userInfoBean = userInfoDaoHelper.loadUserInfoBean();
        int myCreditMarks = 0;
        if (userInfoBean == null) {
            myCreditMarks = 0;
        } else {
            myCreditMarks = userInfoBean.getCredit();
        }
        return myCreditMarks;
    }

}
