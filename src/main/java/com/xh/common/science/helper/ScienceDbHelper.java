/*
 * Builds and stores one practice "game" for a book. It turns cached question-selection JSON from
 * PaperDBManager into StudentQuestionBean rows, saves the game and its questions through DBUtil,
 * and later resolves each question id into a QTQuestion for answering. Question content comes from
 * the book's own question database when that book exists on the device, and otherwise from the
 * JudgeQuestion table that saveJudgeQuestion2Db fills with downloaded data. A typical order of
 * calls is fetchProblemsForOneGame, then save2GameTable, then getOneQuestion or
 * getQTSonQuestionList for each question, then updateStudentQuestion as answers arrive, and
 * finally deleteSelectQuestion to consume the used selection. The instance carries state between
 * these calls: the fetch methods set exerciseId and questionInfoDto as side effects, and their
 * getters read them back.
 */
package com.xh.common.science.helper;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TLectureHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.ExamSelectQuestionBean;
import com.xh.common.doexercise.beans.PickDepthStudyQuestionWrapBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.QuestionErrorEventBean;
import com.xh.common.doexercise.beans.QuestionInfoDtoBean;
import com.xh.common.doexercise.beans.SelectQuestionBean;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the per-book helpers and the results of the latest fetch. Use the same instance for
 * fetching and for reading getExerciseId or getQuestionInfoDto afterward.
 */
public class ScienceDbHelper {

    /**
     * setDrawingUrl also uses this id to find the book's pictures folder.
     */
    protected String bookId;
    /**
     * The fetch that ran last overwrites this value. It is 0 on a new instance and stays unchanged
     * when parsing fails or finds no data.
     */
    protected int exerciseId;
    /**
     * Null when the book database is absent. Each use in this class checks for null and then falls
     * back to the JudgeQuestion table.
     */
    protected TQuestionHelper mTQuestionHelper;
    protected TLectureHelper mTLectureHelper;

    public ScienceDbHelper(String bookId) {
        this.bookId = bookId;
        // Both helpers are opened only for a book whose database exists, so code using them must
        // handle null.
        if(DBForQuestionUtil.checkBookExist(bookId)){
            mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookId);
            mTLectureHelper = DBForQuestionUtil.getTLectureHelper(bookId);
        }
    }

    /**
     * 查询是否未做完的游戏
     * @param bookId
     * @return
     */
    public StudentGameBean queryUnFinishGame(String bookId, String homeWorkId) {

        StudentGameBean bean = null;
        // A game counts as unfinished when its status is 1, the value save2GameTable writes. With
        // an empty homework id, only games whose HomeWorkId column is null match, so homework
        // games for the same book are never returned by this branch.
        if (TextUtils.isEmpty(homeWorkId)) {
            bean = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                            StudentGameBeanDao.Properties.HomeWorkId.isNull(),
                            StudentGameBeanDao.Properties.Status.eq(1))
                    .limit(1)
                    .unique();
        } else {
            bean = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                            StudentGameBeanDao.Properties.Status.eq(1),
                            StudentGameBeanDao.Properties.HomeWorkId.eq(homeWorkId))
                    .limit(1)
                    .unique();
        }
        return bean;
    }

    /**
     * 查询一场Game的未做完的题目列表
     *
     * @param gameId
     * @return
     */
    public List<StudentQuestionBean> queryUnFinishQuestionListByGameId(Long gameId) {
        // Returns every question row of the game whatever its status. The list is empty when the
        // game has no rows.
        List<StudentQuestionBean> list = DBUtil.getStudentQuestionTable().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId)).list();
        return list;
    }


    /**
     * 根据题型、模式，处理网络获取的题目数据
     *
     * @param questionType
     * @param pickMode
     * @return
     */
    public List<StudentQuestionBean> fetchProblemsForOneGame(String bookId, String homeWorkId, int questionType, int pickMode) {
        String json = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        // A missing cache gives an empty list and leaves exerciseId and questionInfoDto as they
        // were.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<StudentQuestionBean> list;

        // The exam-science check wins over pickMode and questionType. pickMode 2 comes next, then
        // questionType 6 or 2 chooses the pick format, and any other type is read as grouped
        // selected questions. For example, an exam-science book with pickMode 2 still takes this
        // first branch.
        if (BookUtil.isExamScience(bookId)) {
            //升学宝题目数据处理
            list = fetchProblemsOfExamScience(json);
        } else if (pickMode == 2) {//补强
            list = fetchProblemsForOneGameWithPickStrengthenQuestion(json);
        } else {
            if (questionType == 6
                    || questionType == 2) {//采题目
                list = fetchProblemsForOneGameWithPickQuestion(json);

            } else {//精选题目
                list = fetchProblemsForOneGameWithSelectQuestion(json);
            }
        }
        return list;
    }

    /**
     * 处理升学宝题目
     */
    private List<StudentQuestionBean> fetchProblemsOfExamScience(String json) {
        List<StudentQuestionBean> list = new ArrayList<>();
        ExamSelectQuestionBean dto = null;
        try {
            // A parse failure is only printed. dto stays null and the result is an empty list.
            dto = new Gson().fromJson(json, ExamSelectQuestionBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (dto != null) {
            // exerciseId changes only when the JSON parsed to a non-null object.
            exerciseId = dto.getExerciseId();
            List<QuestionInfoDtoBean> questionList = dto.getQuestionList();
            if (!Utils.isListEmpty(questionList)) {
                for (QuestionInfoDtoBean dtoBean : questionList) {
                    StudentQuestionBean oneBean = new StudentQuestionBean();
                    oneBean.setQuestionId(dtoBean.getQuestionId());
                    // Exam and strengthen data carry no catalog, so "-1" is stored.
                    // updateStudentQuestion also matches rows by catalogId, so this value must
                    // stay the same between saving and updating.
                    oneBean.setCatalogId("-1");//没有章节id
                    oneBean.setUpLevelType(1);//等级类型暂定1
                    oneBean.setOldUpLevelScore(1.0);//默认是1.0
                    oneBean.setPassRate(dtoBean.getPassRate());
                    oneBean.setSourceQuestionId(dtoBean.getSourceQuestionId());
                    oneBean.setPrimaryTags(dtoBean.getPrimaryTags());
                    oneBean.setSelectType(dtoBean.getSelectType());
                    list.add(oneBean);
                }
            }
        }
        return list;
    }

    /**
     * 根据题型：补强题目，处理答题列表
     *
     * @param
     * @return
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithPickStrengthenQuestion(String json) {
        List<StudentQuestionBean> list = new ArrayList<>();
        Gson gson = new Gson();
        PickDepthStudyQuestionWrapBean dto = null;
        try {
            // Malformed JSON, and a body without question ids, both return an empty list before
            // exerciseId is touched.
            dto = gson.fromJson(json, PickDepthStudyQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
        if (dto == null || dto.getResponseBody() == null ||
                Utils.isListEmpty(dto.getResponseBody().getQuestionIds())) {
            return new ArrayList<>();
        }
        PickDepthStudyQuestionWrapBean.PickDepthStudyQuestionBean body = dto.getResponseBody();
        this.exerciseId = body.getExcerciseId();
        // Each id becomes one question with the same default level type 1 and score 1.0, in the
        // order the ids arrive.
        for (int i = 0; i < body.getQuestionIds().size(); i++) {
            String questionId = body.getQuestionIds().get(i);
            StudentQuestionBean oneBean = new StudentQuestionBean();
            oneBean.setQuestionId(questionId);
            oneBean.setCatalogId("-1");//补强没有catalogId
            oneBean.setUpLevelType(1);//等级类型暂定1
            oneBean.setOldUpLevelScore(1.0);//默认是1.0
            list.add(oneBean);
        }
        return list;
    }

    /**
     * 根据题型：采题目，处理答题列表
     *
     * @param
     * @return
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithPickQuestion(String json) {
        List<StudentQuestionBean> list = new ArrayList<>();
        Gson gson = new Gson();
        PickQuestionWrapBean dto = null;
        try {
            // Malformed JSON returns an empty list. This path never changes exerciseId or
            // questionInfoDto.
            dto = gson.fromJson(json, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(dto.getResponseBody())) {
            return new ArrayList<>();
        }
        for (int i = 0; i < dto.getResponseBody().size(); i++) {
            PickQuestionWrapBean.PickQuestionBean bean = dto.getResponseBody().get(i);
            StudentQuestionBean oneBean = new StudentQuestionBean();
            // Here catalog, level type and level score come from each response item, unlike the
            // strengthen path, which uses fixed defaults.
            oneBean.setQuestionId(bean.getQuestionId());
            oneBean.setCatalogId(bean.getCatalogId());
            oneBean.setUpLevelType(bean.getType());
            oneBean.setOldUpLevelScore(bean.getLevelIntegral());
            list.add(oneBean);
        }
        return list;
    }

    /**
     * 根据题型：精选题目，处理答题列表
     *
     * @param
     * @return
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithSelectQuestion(String json) {
        List<StudentQuestionBean> list = new ArrayList<>();
        Gson gson = new Gson();
        List<List<SelectQuestionBean>> listListDto = null;
        try {
            // The cached JSON is a list of groups, and one game uses exactly one group.
            listListDto = gson.fromJson(json, new TypeToken<List<List<SelectQuestionBean>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(listListDto)) {
            return new ArrayList<>();
        }
        //只取第一组元素
        List<SelectQuestionBean> firstGroup = listListDto.get(0);
        for (int i = 0; i < firstGroup.size(); i++) {
            StudentQuestionBean oneBean = new StudentQuestionBean();
            oneBean.setQuestionId(firstGroup.get(i).getQuestionId());
            oneBean.setCatalogId(firstGroup.get(i).getCatalogId());
            oneBean.setUpLevelType(firstGroup.get(i).getType());
            oneBean.setOldUpLevelScore(firstGroup.get(i).getLevelIntegral());
            // Items may each carry an exercise id. The last non-null one in the group is the one
            // kept.
            if (firstGroup.get(i).getExcerciseId() != null) {
                exerciseId = firstGroup.get(i).getExcerciseId();
            }

            // Every item overwrites this field, so after the loop it holds the last item's
            // questionInfoDto, which may be null.
            questionInfoDto = firstGroup.get(i).getQuestionInfoDto();
            list.add(oneBean);
        }
        return list;
    }

    /**
     * Only fetchProblemsForOneGameWithSelectQuestion sets this field. The other fetch paths leave
     * the earlier value in place.
     */
    private QuestionInfoDtoBean questionInfoDto;

    public int getClassId() {
        // Reads only the first stored user row, and returns 0 when no user is stored.
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getClassId();
    }

    public int getExerciseId(){
        return exerciseId;
    }

    /**
     * 保存一场Game到DB
     *
     * @param gameBean
     * @param list
     */
    public void save2GameTable(StudentGameBean gameBean, List<StudentQuestionBean> list) {
        // The game row is inserted first because its generated row id is needed as the gameId of
        // every question row. The beans passed in are changed in place and receive their new ids.
        gameBean.setStatus(1);
        long gameId = DBUtil.getStudentGameTable().insert(gameBean);
        gameBean.setKId(gameId);
        for (int i = 0; i < list.size(); i++) {
            StudentQuestionBean oneBean = list.get(i);
            oneBean.setBookId(gameBean.getBookId());
            // Status 1 marks the questions as unfinished, matching the game's status and the
            // filter in queryUnFinishGame.
            oneBean.setStatus(1);
            oneBean.setGameId(gameId);
            long id = DBUtil.getStudentQuestionTable().insert(oneBean);
            oneBean.setId(id);
        }
    }

    /**
     * 更新学生一道题目的学生答案、用时等数据
     *
     * @param bean
     */
    public synchronized void updateStudentQuestion(StudentQuestionBean bean) {
        try {
            // A row is identified by game, question and catalog. Copying the found id makes
            // insertOrUpdate replace that row; without a match a new row is added. Because the
            // method is synchronized on the instance, the lookup and the write run as one step for
            // each helper. Any exception is printed and that update is lost.
            StudentQuestionBean beanFromDB = DBUtil.getStudentQuestionTable().queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(bean.getGameId())
                            , StudentQuestionBeanDao.Properties.QuestionId.eq(bean.getQuestionId())
                            , StudentQuestionBeanDao.Properties.CatalogId.eq(bean.getCatalogId()))
                    .limit(1)
                    .unique();
            if(beanFromDB != null){
                bean.setId(beanFromDB.getId());
            }
            DBUtil.getStudentQuestionTable().insertOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一个aitorPb题目
     *
     * @param questionId
     * @return
     */
    public QTQuestion getOneQuestion(String questionId, boolean isFetchFromNet) {
        QuestionBean question;
        // When isFetchFromNet is true, only the JudgeQuestion table is read. Otherwise the book
        // database is tried first. Either path returns null when the id is in neither store.
        if (isFetchFromNet) {
            question = getQTQuestionEntityFromNet(questionId);
        } else {
            question = getQTQuestionEntity(questionId);
        }
        return TopicUtil.getQtQuestionForDoing(question, TopicUtil.getQTQuestionEntityList());
    }

    /**
     * 根据questionId 取网络或DB的公共实体类
     *
     * @param questionId
     * @return
     */
    private QuestionBean getQTQuestionEntityFromNet(String questionId) {
        // Reads the JudgeQuestion table, which saveJudgeQuestion2Db fills with downloaded
        // questions. Returns null when no row matches.
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder()
                .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId))
                .limit(1)
                .list();
        if (!Utils.isListEmpty(judgeQuestions)) {
            QuestionBean entity = Utils.toQuestionBean(judgeQuestions.get(0));
            setDrawingUrl(entity);
            return entity;
        }
        return null;
    }

    /**
     * 根据questionId 取网络或DB的公共实体类
     *
     * @param questionId
     * @return
     */
    protected QuestionBean getQTQuestionEntity(String questionId) {
        // The book row is used only when its stem is non-empty and it has either son question ids
        // or answer files. For example, a row with a stem but neither of these falls through to
        // the JudgeQuestion table.
        if (mTQuestionHelper != null) {
            QuestionBean oneDB = mTQuestionHelper.queryByQuestionId(questionId);
            if (oneDB != null&&!TextUtils.isEmpty(oneDB.getStemContent())){
                boolean hasSon = !TextUtils.isEmpty(oneDB.getSonQuestionIds());
                boolean nosFile = !Utils.isListEmpty(oneDB.getAnswerFileList());
                //select是否选择：
                //（1）有空题or资源题，题库有就选择题库
                //（2）题库没有，选择网络

                if ( !hasSon && nosFile) {
                    setDrawingUrl(oneDB);
                    return oneDB;
                }
                if ( hasSon) {
                    setDrawingUrl(oneDB);
                    return oneDB;
                }

            }
        }
        // Fallback for a book that is absent, an id that is unknown, or a row that failed the
        // checks above.
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder()
                .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId))
                .limit(1)
                .list();
        if (!Utils.isListEmpty(judgeQuestions)) {
            QuestionBean entity = Utils.toQuestionBean(judgeQuestions.get(0));
            setDrawingUrl(entity);
            return entity;
        }
        return null;
    }

    /**
     * 设置drawingUrl数据
     * @param entity
     */
    protected void setDrawingUrl(QuestionBean entity) {

        // The entity must be non-null. The field changes only when both the network URL and the
        // local URL are non-empty.
        String net_drawing_url = entity.getFileDrawingUrl();
        String local_drawing_url = entity.getLocalDrawingUrl();
        if (!TextUtils.isEmpty(net_drawing_url) && !TextUtils.isEmpty(local_drawing_url)) {
            // Takes the file name after the last slash. For example, "x/y/p1.png" gives "p1.png".
            // When there is no slash, lastIndexOf returns -1 and the whole string is used.
            int index = local_drawing_url.lastIndexOf("/");
            if (index >= local_drawing_url.length()) {
                index = local_drawing_url.length() - 1;
            }
            String fileName = local_drawing_url.substring(index + 1);
            String local_path = null;
            try {
                    local_path = DBForQuestionUtil.getBookDbPath(bookId) + File.separator + "pictures" + File.separator + fileName;
            } catch (GetUserInfoException e) {
                e.printStackTrace();
            }
            // When the path can't be built because getBookDbPath threw, the network URL is used.
            if (TextUtils.isEmpty(local_path)) {
                entity.setFileDrawingUrl(net_drawing_url);
                return;
            }
            File file = new File(local_path);
            // The choice depends on whether the file exists at call time, so a picture downloaded
            // later is picked up on the next call.
            if (file.exists()) {
                entity.setFileDrawingUrl(local_path);
            } else {
                entity.setFileDrawingUrl(net_drawing_url);
            }
        }

    }

    /**
     * 根据父题目questionid获取所有的子题目列表，构造QTQuestion类型，用于答题
     * @param gameId
     * @param questionids sonquestionids
     * @return
     */
    public List<QTQuestion> getQTSonQuestionList(Long gameId, String questionids) {
        // A null or empty id string gives an empty list and sends no error event.
        if(TextUtils.isEmpty(questionids)){
            return new ArrayList<>();
        }
        String[] ids = questionids.split(",");
        StringBuilder build = new StringBuilder();
        // Builds the body of a SQL IN list. For example, "q1,,q2" becomes "'q1','q2'": empty
        // entries are skipped and each id is quoted with sqlEscapeString.
        for (int i = 0; i < ids.length; i++) {
            String onId = ids[i];
            if(TextUtils.isEmpty(onId)){ //过滤空id
                continue;
            }
            if (build.length() > 0) {
                build.append(',');
            }
            build.append(DatabaseUtils.sqlEscapeString(onId));
        }
        List<QuestionBean> list = new ArrayList<>();

        // Without a book helper the list stays empty, which forces the JudgeQuestion fallback
        // below.
        if(mTQuestionHelper != null) {
            list = mTQuestionHelper.querySonQuestionListByQuestionIds(build.toString());
        }
        List<QTQuestion> res = new ArrayList<>(list.size());


        //从judge查询
        boolean isFromJudge = false;
        if (Utils.isListEmpty(list)) {
            isFromJudge = true;
            // The fallback queries with the raw split ids, empty entries included, and its result
            // order comes from the database.
            List<JudgeQuestion> listJudge = DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.in(Arrays.<String>asList(ids)))
                    .list();
            // When neither store has any son question, an EVENT_QUESTION_ERROR with no question
            // attached is posted and an empty list is returned.
            if (Utils.isListEmpty(listJudge)) {
                QuestionErrorEventBean errorEventBean = new QuestionErrorEventBean("本地小题未找到",null);
                EventMsg msg = new EventMsg("EVENT_QUESTION_ERROR",errorEventBean);
                EventBusUtil.sendMsg(msg);
                return res;
            }
            list = new ArrayList<>();
            for (JudgeQuestion judgeQuestion : listJudge) {
                QuestionBean qdb = Utils.toQuestionBean(judgeQuestion);
                list.add(qdb);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            QuestionBean onEntity = list.get(i);
            // An empty stem is reported through EVENT_QUESTION_ERROR. For book-database rows, the
            // JudgeQuestion copy replaces the entity first when one exists, and the event is
            // posted even if that copy has a stem. The question is still added to the result.
            if(TextUtils.isEmpty(onEntity.getStemContent())){
                if(!isFromJudge) {
                    List<JudgeQuestion> listJudge = DBUtil.getJudgeQuestionTable().queryBuilder()
                            .where(JudgeQuestionDao.Properties.QuestionId.eq(onEntity.getQuestionId()))
                            .limit(1)
                            .list();
                    if(!Utils.isListEmpty(listJudge)) {
                        onEntity = Utils.toQuestionBean(listJudge.get(0));
                    }
                }
                QTQuestion question = TopicUtil.getQtQuestionForDoing(onEntity, TopicUtil.getQTQuestionEntityList());
                QuestionErrorEventBean errorEventBean = new QuestionErrorEventBean("本地小题题干内容为空",question);
                EventMsg msg = new EventMsg("EVENT_QUESTION_ERROR",errorEventBean);
                EventBusUtil.sendMsg(msg);
            }
            setDrawingUrl(onEntity);
            QTQuestion question = TopicUtil.getQtQuestionForDoing(onEntity, TopicUtil.getQTQuestionEntityList());

            // Restores the answer saved for this game, so a resumed game shows the earlier input
            // for each son question.
            StudentQuestionBean bean = querySonQuestionByQuestionId(gameId, onEntity.getQuestionId());
            if(bean != null) {
                TopicUtil.recoverStudentAnswerDataIml(bookId,question, bean.getStudentAnswer());
            }
            res.add(question);
        }
        return res;
    }

    /**
     * 根据gameId和questionId获取游戏中的题目对象
     * @param gameId
     * @param questionId
     * @return
     */
    public StudentQuestionBean querySonQuestionByQuestionId(Long gameId, String questionId){
        // Returns the first matching row, or null. Catalog is not part of the match, unlike in
        // updateStudentQuestion.
        List<StudentQuestionBean> furBeans = DBUtil.getStudentQuestionTable().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentQuestionBeanDao.Properties.QuestionId.eq(questionId))
                .limit(1)
                .list();
        if (Utils.isListEmpty(furBeans)) {
            return null;
        }
        return furBeans.get(0);
    }

    /**
     * 进入游戏时，下载的题目数据，存储到DB
     * @param list
     */
    public void saveJudgeQuestion2Db(List<JudgeQuestion> list) {
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            JudgeQuestion jq = list.get(i);
            // The answer file list is stored as a JSON string column.
            jq.setAnswerFile2Db(gson.toJson(jq.getAnswerFiles()));

            List<StudentTagBean> nodes = jq.getNodes();
            //保存知识点
            saveTags(jq.getQuestionId(), nodes);

            //删除旧的题目数据
            DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(jq.getQuestionId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        // All rows of the list are inserted in one transaction.
        DBUtil.getJudgeQuestionTable().insertInTx(list);
    }

    //保存题目对应的知识点
    private void saveTags(String questionid, List<StudentTagBean> tags) {
        // Null or empty tags leave the question's existing tags untouched.
        if (Utils.isListEmpty(tags)) {
            return;
        }
        // Each tag is stamped with the question id so it can be found and deleted by that id
        // later.
        for (int i = 0; i < tags.size(); i++) {
            StudentTagBean tagBean = tags.get(i);
            tagBean.setQuestionId(questionid);
        }
        // Old tags of the question are removed first, so the new list replaces them rather than
        // adding to them.
        DBUtil.getStudentTagBeanTable().queryBuilder()
                .where(StudentTagBeanDao.Properties.QuestionId.eq(questionid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        DBUtil.getStudentTagBeanTable().insertInTx(tags);
    }

    /**
     * 根据父questionid和gameID，查询本场game中所有子questionid对象
     * @param gameId
     * @param questionId 父questionid
     * @return
     */
    public List<StudentQuestionBean> querySonStudentQuestionByParentQuestionId(Long gameId,String questionId){
        // Finds son rows by their ParentQuestionId within one game. The list is empty when none
        // exist.
        List<StudentQuestionBean> list = DBUtil.getStudentQuestionTable().queryBuilder().where(
                StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentQuestionBeanDao.Properties.ParentQuestionId.eq(questionId)).list();
        return list;
    }

    public void deleteSelectQuestion(String bookId, String homeWorkId, int questionType, boolean isStrengthen) {
        String json = PaperDBManager.getSelectQuestionData(bookId, homeWorkId);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // For pick or strengthen data, the whole cached entry is deleted. There are no groups to
        // step through.
        if (questionType == 6
                || questionType == 2 //采题
                || isStrengthen) {//补强
            PaperDBManager.deleteSelectQuestionData(bookId, homeWorkId);
            return;
        }

        Gson gson = new Gson();

        //精选题目删除
        List<List<SelectQuestionBean>> listListDto = null;
        try {
            // A malformed or empty cache is left unchanged.
            listListDto = gson.fromJson(json, new TypeToken<List<List<SelectQuestionBean>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return;
        }
        if (Utils.isListEmpty(listListDto)) {
            return;
        }

        // Drops the group the last game used and saves the rest back under the same book and
        // homework key.
        listListDto.remove(0);
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, gson.toJson(listListDto));

    }

    public void updateGameBean2DB(StudentGameBean bean) {
        // Updates by primary key, so the bean must carry the kId set by save2GameTable or loaded
        // from the database.
        DBUtil.getStudentGameTable().update(bean);
    }

    public void updateStudentHp(int num) {
        // For non-students this returns without changing anything.
        if (!XHApplication.isStudent()) {
            return;
        }
        UserInfoBean infoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (infoBean != null) {
            // Subtracts num with no lower bound, so a negative num adds. For example, hp 5 with
            // num 2 gives 3.
            infoBean.setHp(infoBean.getHp() - num);
            DBUtil.getUserInfoTable().update(infoBean);
        }
    }

    /**
     * @param bookId
     * @param isQuit
     * @return
     */
    public int increaseEnglishFailNum(String bookId,boolean isQuit) {
        // Quitting resets the stored count to 0 and returns 0.
        if(isQuit){
            PaperDBManager.updateEnglishFailNum(bookId,0);
            return 0;
        }
        int startNum = PaperDBManager.getEnglishFailNum(bookId);
        // A negative stored count is treated as 0 before the increment. For example, -1 gives 1,
        // and 2 gives 3.
        if(startNum < 0){
            startNum = 0;
        }
        startNum ++;
        PaperDBManager.updateEnglishFailNum(bookId,startNum);
        return startNum;
    }

    /**
     * @param bookId
     * @param homeWorkId
     * @param questionType
     * @param isStrengthen
     * @return
     */
    public int deleteSelectQuestionForEnglish(String bookId, String homeWorkId, int questionType, boolean isStrengthen) {
        // Passes false for isStrengthen whatever argument is given, so only question types 6 and 2
        // clear the whole cache, and other types drop the first group. The result is always 0.
        deleteSelectQuestion(bookId,homeWorkId,questionType,false);
        return 0;
    }

    public QuestionInfoDtoBean getQuestionInfoDto() {
        return questionInfoDto;
    }

    /**
     * 获取GameBean的用户信息
     * @return
     */
    public UserInfoBean getUserInfo() {
        // Returns the first stored user row, or null when there is none.
        UserInfoBean userInfo = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfo == null) {
            return null;
        }
        return userInfo;
    }

    /**
     * 查找一个作业数据
     * @param id
     * @return
     */
    public HomeWorkResBean getHomeworkBean(String id){
        // Matches on Id. With limit 1, unique returns that single row or null.
        HomeWorkResBean homeWork = DBUtil.getHomeWorkResBeanTable().queryBuilder().where
                (HomeWorkResBeanDao.Properties.Id.eq(id)).limit(1).unique();

        return homeWork;
    }

    /**
     * 获取错题重答的题目列表
     * @param homeMoneyId
     * @return
     */
    public List<StudentQuestionBean> getReanswerWrongQuestionBeanList(String homeMoneyId){
        // Builds the list in memory without touching the database. It holds one bean whose
        // question id is the given id and whose catalog is the fixed "WrongCatalogId".
        List<StudentQuestionBean> list = new ArrayList<>();
        StudentQuestionBean wrongQuestionBean = new StudentQuestionBean();
        wrongQuestionBean.setQuestionId(homeMoneyId);
        wrongQuestionBean.setCatalogId("WrongCatalogId");
        list.add(wrongQuestionBean);
        return list;
    }


}
