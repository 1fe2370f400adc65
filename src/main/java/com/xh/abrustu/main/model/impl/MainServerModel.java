/*
 * Stores practice games and their questions in the local database and uploads them. Nearly every
 * read or write picks one of four table families from the book type, and converts the
 * subject-specific bean to or from the shared StudentGameBean or StudentQuestionBean, so callers
 * only handle the shared types. The branches are always tried in the same order (Chinese basic,
 * spell words, English or ancient subscription, general), so the first matching BookUtil predicate
 * decides the table. Game uploads wrap GameManagerRequest calls in RxJava Observables, and
 * httpUpload sends a local file to the file-upload URL. Paired AppMethodBeat i/o calls bracket
 * every method body and every early return.
 */
package com.xh.abrustu.main.model.impl;

import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentNodeBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.abrustu.main.model.IMainServerModel;
import com.xh.common.base.AppManager;
import com.xh.common.constants.KeyConst;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; all state lives in the database tables reached through DBUtil, so one instance
 * can serve any number of callers.
 */
public class MainServerModel implements IMainServerModel {

    /**
     * Nothing is sent until the returned Observable is subscribed; subscribeOn(Schedulers.io())
     * then starts the request on an io thread. On both success and failure the caller's callback
     * runs first and the same "uploadOneGame" marker is emitted, so subscribers learn only that
     * the request finished and must read the outcome from back.
     */
    @Override
    public Observable<String> uploadOneGame(final StudentGameBean gameBean, final int bookType,
            final RequestCallBack.HttpCallBack back) {
        AppMethodBeat.i(141997);
        Observable<String> studentObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                AppMethodBeat.i(142061);
                GameManagerRequest.uploadOneGame(gameBean, bookType, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        AppMethodBeat.i(136949);
                        back.success(response);
                        e.onNext("uploadOneGame");
                        if(BookUtil.isAncientSubscription(bookType)){
                            /**
                             * 如果是古诗文的话要回源顶部任务栏的回调
                             */
                            EventBusUtil.sendMsg(new EventMsg("ACTION_TASK_UPDATE_HOME_PAGE"));
                        }

                        // Upload logging runs only for games tied to a homework id; a null or
                        // empty id skips it.
                        if (
                                !TextUtils.isEmpty(
                                        gameBean.getHomeWorkId())
                                ) {
                            Utils.saveLogOnUploading("上传一局网络成功回调",null,gameBean.getBookId(),
                                    gameBean.getHomeWorkId(),gameBean.getLocalId(),response);
                        }
                        AppMethodBeat.o(136949);
                    }

                    @Override
                    public void failed(RequestFailBean failure) {
                        AppMethodBeat.i(136950);
                        // On failure the log entry is written before back.failed runs, the reverse
                        // of the success order, and the failure object is turned into JSON with
                        // Gson for the log text.
                        if (
                                !TextUtils.isEmpty(
                                        gameBean.getHomeWorkId())
                                ) {
                            Utils.saveLogOnUploading("上传一局网络失败回调",null,gameBean.getBookId(),
                                    gameBean.getHomeWorkId(),gameBean.getLocalId(),new Gson().toJson(failure));
                        }
                        back.failed(failure);
                        e.onNext("uploadOneGame");
                        AppMethodBeat.o(136950);
                    }
                });
                AppMethodBeat.o(142061);
            }
        }).subscribeOn(Schedulers.io());
        AppMethodBeat.o(141997);
        return studentObservable;
    }

    /**
     * Unlike uploadOneGame there is no subscribeOn, so the request starts on whichever thread
     * subscribes. There is also no homework logging or home-page event, and it emits the same
     * "uploadOneGame" marker on success and on failure.
     */
    @Override
    public Observable<String> uploadExamGame(final StudentGameBean gameBean, final RequestCallBack.HttpCallBack back) {
        AppMethodBeat.i(142000);
        Observable<String> studentObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                AppMethodBeat.i(142059);
                GameManagerRequest.uploadExamGame(gameBean, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        AppMethodBeat.i(137171);
                        back.success(response);
                        e.onNext("uploadOneGame");
                        AppMethodBeat.o(137171);
                    }

                    @Override
                    public void failed(RequestFailBean failure) {
                        AppMethodBeat.i(137172);
                        back.failed(failure);
                        e.onNext("uploadOneGame");
                        AppMethodBeat.o(137172);
                    }
                });
                AppMethodBeat.o(142059);
            }
        });
        AppMethodBeat.o(142000);
        return studentObservable;
    }

    @Override
    public int httpUpload(String path, XHRequestCallBack.XHUploadCallBack callback) {
        AppMethodBeat.i(142001);
        // Each setter returns a base proxy type, so the result is cast back to XHUploadOkHttpProxy
        // to keep chaining. The request carries a JSON timeout parameter, asks for callbacks to be
        // exchanged to the main thread and gets two fixed extra path segments. request() starts
        // the upload and getId() returns its id to the caller.
        int requestId = ((XHUploadOkHttpProxy) ((XHUploadOkHttpProxy) ((XHUploadOkHttpProxy) ((XHUploadOkHttpProxy) ((XHUploadOkHttpProxy) XHUploadProxy.createOkHttp()
                .setUrl(NetConst.getBaseFileOssUploadUrl()))
                .setLocalPath(path)
                .setRequestJsonParams("{\"timeout\":30000}"))
                .setExchangeToMainThread(true))
                .setAliyunExtraPath(new ArrayList<String>() {
                    {
                        AppMethodBeat.i(137698);
                        add("brush");
                        add("2019226");
                        AppMethodBeat.o(137698);
                    }
                })
                .setCallback(callback))
                .request())
                .getId();
        AppMethodBeat.o(142001);
        return requestId;
    }

    @Override
    public String write2File(String handWriteDir, String path) throws DoExerciseException {
        AppMethodBeat.i(142003);
        String localFilePath = FileUtil.writeHandWrite2File(handWriteDir, path);
        AppMethodBeat.o(142003);
        return localFilePath;
    }

    @Override
    public StudentGameBean getOneGameById(String gameId, Long KId, int bookType) {
        AppMethodBeat.i(142010);
        if (gameId == null || KId == null) {
            AppMethodBeat.o(142010);
            return null;
        }
        if (BookUtil.isChineseBasic(bookType)) {
            List<StudentChineseBasicGameBean> list = DBUtil.getStudentChineseBasicGameTable()
                    .queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.KId.eq(KId),
                            StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameId))
                    .list();
            if (!Utils.isListEmpty(list)) {
                StudentGameBean gameBean = StudentChineseBasicGameBean.toStudentGameBean(list.get(0));
                AppMethodBeat.o(142010);
                return gameBean;
            }
        } else if (BookUtil.isSpellWords(bookType)) {
            List<StudentSpellWordGameBean> list = DBUtil.getStudentSpellWordGameTable()
                    .queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.KId.eq(KId),
                            StudentSpellWordGameBeanDao.Properties.BookId.eq(gameId))
                    .list();
            if (!Utils.isListEmpty(list)) {
                StudentGameBean gameBean = StudentSpellWordGameBean.toStudentGameBean(list.get(0));
                AppMethodBeat.o(142010);
                return gameBean;
            }
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(gameId)) {
            List<StudentEnglishGameBean> list = DBUtil.getStudentEnglishGameTable()
                    .queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.KId.eq(KId),
                            StudentEnglishGameBeanDao.Properties.BookId.eq(gameId))
                    .list();
            if (!Utils.isListEmpty(list)) {
                StudentGameBean gameBean = StudentEnglishGameBean.toStudentGameBean(list.get(0));
                AppMethodBeat.o(142010);
                return gameBean;
            }
        } else {
            List<StudentGameBean> list = DBUtil.getStudentGameTable()
                    .queryBuilder()
                    .where(StudentGameBeanDao.Properties.KId.eq(KId),
                            StudentGameBeanDao.Properties.BookId.eq(gameId))
                    .list();
            if (!Utils.isListEmpty(list)) {
                StudentGameBean gameBean = list.get(0);
                AppMethodBeat.o(142010);
                return gameBean;
            }
        }

        AppMethodBeat.o(142010);
        return null;
    }

    @Override
    public List<StudentQuestionBean> getGameQuestionByGameId(Long gameId, int bookType) {
        AppMethodBeat.i(142013);
        if (BookUtil.isChineseBasic(bookType)) {
            List<StudentChineseBasicQuestionBean> chineseBean =
                    DBUtil.getStudentChineseBasicQuestionTable()
                            .queryBuilder()
                            .where(StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId))
                            .list();
            List<StudentQuestionBean> gameBean = StudentChineseBasicQuestionBean.toStudentQuestionBeanList(chineseBean);
            AppMethodBeat.o(142013);
            return gameBean;
        } else if (BookUtil.isSpellWords(bookType)) {
            List<StudentSpellWordQuestionBean> spellWordBean =
                    DBUtil.getStudentSpellWordQuestionTable()
                            .queryBuilder()
                            .where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId))
                            .list();
            List<StudentQuestionBean> gameBean = StudentSpellWordQuestionBean.toStudentQuestionBeanList(spellWordBean);
            AppMethodBeat.o(142013);
            return gameBean;
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            List<StudentEnglishQuestionBean> list =
                    DBUtil.getStudentEnglishQuestionTable()
                            .queryBuilder()
                            .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId))
                            .list();
            List<StudentQuestionBean> gameBean = StudentEnglishQuestionBean.toStudentQuestionBeanList(list);
            AppMethodBeat.o(142013);
            return gameBean;
        } else {
            List<StudentQuestionBean> list = DBUtil.getStudentQuestionTable()
                    .queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId))
                    .list();
            AppMethodBeat.o(142013);
            return list;
        }
    }

    @Override
    public void updateGameStatue2Uploaded(Long gameId, int bookType, StudentGameBean bean) {
        AppMethodBeat.i(142019);
        if (BookUtil.isChineseBasic(bookType)) {
            StudentChineseBasicGameBean gameBean = DBUtil.getStudentChineseBasicGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
            gameBean.setHasKnowledgeTree(bean.getHasKnowledgeTree());
            DBUtil.getStudentChineseBasicGameTable().update(gameBean);
        } else if (BookUtil.isSpellWords(bookType)) {
            StudentSpellWordGameBean gameBean = DBUtil.getStudentSpellWordGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
            gameBean.setHasKnowledgeTree(bean.getHasKnowledgeTree());
            DBUtil.getStudentSpellWordGameTable().update(gameBean);
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            StudentEnglishGameBean gameBean = DBUtil.getStudentEnglishGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
            gameBean.setHasKnowledgeTree(bean.getHasKnowledgeTree());
            DBUtil.getStudentEnglishGameTable().update(gameBean);
        } else {
            StudentGameBean gameBean = DBUtil.getStudentGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
            gameBean.setHasKnowledgeTree(bean.getHasKnowledgeTree());
            DBUtil.getStudentGameTable().update(gameBean);
        }
        AppMethodBeat.o(142019);
    }

    @Override
    public void updateGameStatue2Failure(Long gameId, int bookType) {
        AppMethodBeat.i(142024);
        if (BookUtil.isChineseBasic(bookType)) {
            StudentChineseBasicGameBean gameBean = DBUtil.getStudentChineseBasicGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOAD_FAILURE);
            DBUtil.getStudentChineseBasicGameTable().update(gameBean);
        } else if (BookUtil.isSpellWords(bookType)) {
            StudentSpellWordGameBean gameBean = DBUtil.getStudentSpellWordGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOAD_FAILURE);
            DBUtil.getStudentSpellWordGameTable().update(gameBean);
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            StudentEnglishGameBean gameBean = DBUtil.getStudentEnglishGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOAD_FAILURE);
            DBUtil.getStudentEnglishGameTable().update(gameBean);
        } else {
            StudentGameBean gameBean = DBUtil.getStudentGameTable().query(gameId);
            gameBean.setStatus(KeyConst.GAME_STATUS_UPLOAD_FAILURE);
            DBUtil.getStudentGameTable().update(gameBean);
        }
        AppMethodBeat.o(142024);
    }

    @Override
    public void updateGameQuestion(StudentQuestionBean bean, int bookType) {
        AppMethodBeat.i(142029);
        try {
            if (BookUtil.isChineseBasic(bookType)) {
                DBUtil.getStudentChineseBasicQuestionTable()
                        .update(StudentChineseBasicQuestionBean.fromStudentQuestionBean(bean));
            } else if (BookUtil.isSpellWords(bookType)) {
                DBUtil.getStudentSpellWordQuestionTable()
                        .update(StudentSpellWordQuestionBean.fromStudentQuestionBean(bean));
            } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
                DBUtil.getStudentEnglishQuestionTable()
                        .update(StudentEnglishQuestionBean.fromStudentQuestionBean(bean));
            } else {
                DBUtil.getStudentQuestionTable().update(bean);
            }
        } catch (SQLiteReadOnlyDatabaseException exception) {
            // 数据库只读无法保存，直接退出程序
            AppManager.getAppManager().appExit();
        }

        AppMethodBeat.o(142029);
    }

    @Override
    public void updateGame(StudentGameBean bean, int bookType) {
        AppMethodBeat.i(142033);
        if (BookUtil.isChineseBasic(bookType)) {
            DBUtil.getStudentChineseBasicGameTable().update(StudentChineseBasicGameBean.fromStudentGameBean(bean));
        } else if (BookUtil.isSpellWords(bookType)) {
            DBUtil.getStudentSpellWordGameTable().update(StudentSpellWordGameBean.fromStudentGameBean(bean));
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            DBUtil.getStudentEnglishGameTable().update(StudentEnglishGameBean.fromStudentGameBean(bean));
        } else {
            DBUtil.getStudentGameTable().update(bean);
        }
        AppMethodBeat.o(142033);
    }

    @Override
    public StudentQuestionBean getGameQuestionByGameIdQuestionId(Long gameId, int bookType, String questionId) {
        AppMethodBeat.i(142046);
        List<StudentQuestionBean> list;
        if (BookUtil.isChineseBasic(bookType)) {
            list =
                    StudentChineseBasicQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentChineseBasicQuestionTable()
                            .queryBuilder()
                            .where(StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                                    StudentChineseBasicQuestionBeanDao.Properties.QuestionId.eq(questionId))
                            .limit(1)
                            .list());
        } else if (BookUtil.isSpellWords(bookType)) {
            list =
                    StudentSpellWordQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentSpellWordQuestionTable()
                            .queryBuilder()
                            .where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId),
                                    StudentSpellWordQuestionBeanDao.Properties.QuestionId.eq(questionId))
                            .limit(1)
                            .list());
        } else if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            list =
                    StudentEnglishQuestionBean.toStudentQuestionBeanList(DBUtil.getStudentEnglishQuestionTable()
                            .queryBuilder()
                            .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(gameId),
                                    StudentEnglishQuestionBeanDao.Properties.QuestionId.eq(questionId))
                            .limit(1)
                            .list());
        } else {
            list = DBUtil.getStudentQuestionTable()
                    .queryBuilder()
                    .where(StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                            StudentQuestionBeanDao.Properties.QuestionId.eq(questionId))
                    .limit(1)
                    .list();
        }
        if (Utils.isListEmpty(list)) {
            AppMethodBeat.o(142046);
            return null;
        }
        AppMethodBeat.o(142046);
        return list.get(0);
    }

    @Override
    public void storeStudentNodeList(Long gameId, int bookType, List<StudentNodeBean> studentNodeBeanList) {
        AppMethodBeat.i(142051);
        // 先删除数据库里已经存储的
        DBUtil.getStudentNodeBeanTable()
                .queryBuilder()
                .where(StudentNodeBeanDao.Properties.GameId.eq(gameId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (Utils.isListEmpty(studentNodeBeanList)) {
            AppMethodBeat.o(142051);
            return;
        }

        // 添加新的
        for (int i = 0; i < studentNodeBeanList.size(); i++) {
            // Each incoming bean is stamped with gameId in place, which changes the caller's
            // objects, so the rows are tied to this game whatever id they carried.
            studentNodeBeanList.get(i).setGameId(gameId);
        }
        // insertInTx writes all nodes in one transaction.
        DBUtil.getStudentNodeBeanTable().insertInTx(studentNodeBeanList);
        AppMethodBeat.o(142051);
    }

    @Override
    public List<Long> queryAllUnUploadGames() {
        AppMethodBeat.i(142054);
        List<StudentGameBean> studentGameBeans = DBUtil.getStudentGameTable().queryBuilder().where(
                StudentGameBeanDao.Properties.Status.in(3, 4, 2)
        ).list();

        if (Utils.isListEmpty(studentGameBeans)) {
            AppMethodBeat.o(142054);
            return null;
        }
        // Sized to the row count, since exactly one KId is added per row.
        List<Long> unUploadKIds = new ArrayList<>(studentGameBeans.size());
        for (int i = 0; i < studentGameBeans.size(); i++) {
            unUploadKIds.add(studentGameBeans.get(i).getKId());
        }
        AppMethodBeat.o(142054);
        return unUploadKIds;
    }

    @Override
    public void errorUpload(StudentQuestionBean questionBean, int bookType) {
        AppMethodBeat.i(142057);
        try {
            // The game lookup passes an empty book id together with the question's game key;
            // bookId stays "" when the lookup returns null.
            StudentGameBean oneGameById = getOneGameById("", questionBean.getGameId(), bookType);
            String bookId = "";
            if (oneGameById != null) {
                bookId = oneGameById.getBookId();
            }

            QuestionErrorReqBean questionErrorReqBean = new QuestionErrorReqBean();
            questionErrorReqBean.setCreateTime(System.currentTimeMillis());
            // For example, game key 12 and student answer "a.mp3" give "gameId:12,音频文件缺少：a.mp3".
            questionErrorReqBean.setMessage("gameId:" + questionBean.getGameId() + ",音频文件缺少：" + questionBean.getStudentAnswer());
            questionErrorReqBean.setType(2);
            // For example, question id Q1 with no game found gives "questionId:Q1,bookId:".
            questionErrorReqBean.setQuestionId("questionId:" + questionBean.getQuestionId() + ",bookId:" + bookId);
            TopicUtil.uploadQuestionError(questionErrorReqBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142057);
    }

}
