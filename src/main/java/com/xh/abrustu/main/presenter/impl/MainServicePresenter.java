/*
 * Uploads one student's game: first each question's answer file (handwriting or audio), then the
 * game record itself. exeNetForUploadOneGame loads the game on an IO thread, and upload starts one
 * file upload per question, indexing each question by its local file path in
 * uploadingQuestionsByPath. Each successful file callback rewrites that question's answer with the
 * server path and calls checkGameQuestionUpload, which submits the game once every required
 * question is done and then persists the server's reply. uploadStuReply is a separate entry point
 * that uploads one question's file on a lazily built thread pool. init must run before any other
 * method, because it creates the model and both lookup structures.
 */
package com.xh.abrustu.main.presenter.impl;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.main.beans.GameCommitResponseBean;
import com.xh.abrustu.main.model.IMainServerModel;
import com.xh.abrustu.main.model.impl.MainServerModel;
import com.xh.abrustu.main.presenter.IMainServicePresenter;
import com.xh.common.constants.KeyConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.interfaces.CallBack;
import com.xh.common.spellword.bean.WordGameResponse;
import com.xh.common.spellword.bean.upload.ReadAloudBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;
import com.xs.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainServicePresenter implements IMainServicePresenter {

    private final static String TAG = "MainServicePresenter";


    /**
     * Holds the subscription of the most recent post-upload persistence chain; each successful
     * game upload overwrites it.
     */
    private Disposable disposable;

    /**
     * 考虑手机设备核心数的并发线程池
     */
    private ExecutorService executorService;

    /**
     * Core size of the upload pool; the maximum is twice this, so 4 cores give 4 core threads and
     * a limit of 8.
     */
    private final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Together with the unit below: threads above core size that sit idle for 1 second are ended.
     */
    private final int KEEP_ALIVE_TIME = 1;
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Created together with executorService in uploadStuReply and passed to it as its work queue.
     */
    private BlockingQueue<Runnable> taskQueue;

    /**
     * Does all database reads and writes and all HTTP calls for this presenter; created in init.
     */
    private IMainServerModel mModel;

    /**
     * 当前正在上传的作业
     */
    private SparseArray<UploadBean> mStudentGameBeanSparseArray;

    /**
     * 当前正在上传的所有题
     */
    private Map<String, StudentQuestionBean> uploadingQuestionsByPath;

    /**
     * 是否开始单局上传
     */
    private boolean isStartUploadOneGame = false;

    /**
     * Must be called first: mModel, the game SparseArray and the path map are all null until this
     * runs.
     */
    @Override
    public void init() {
        mModel = new MainServerModel();

        mStudentGameBeanSparseArray = new SparseArray<>();
        // Synchronized because upload puts into it on an IO-scheduler thread and uploadStuReplyIml
        // puts into it on pool threads.
        uploadingQuestionsByPath = Collections.synchronizedMap(new HashMap<>());
    }

    @Override
    public void exeNetForUploadOneGame(String examId, Long gameId, int bookType, CallBack callBack) {
        // The create body runs uploadOneGame on an IO thread when subscribed. It never emits or
        // completes the emitter, so the caller learns the outcome only through callBack, and the
        // subscriber's handlers here serve only as console logging.
        Observable.create(emitter -> uploadOneGame(examId, gameId, bookType, callBack)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> System.out.println(TAG + "_Consumer_" + o), (Throwable throwable) -> {
        }, () -> System.out.println(TAG + "_finish"));
    }

    /**
     * 上传一局
     */
    private void uploadOneGame(String examId, Long gameId, int bookType, CallBack callBack) {
        // Loads the game record for this exam, game id and book type; null means no such game
        // exists locally.
        StudentGameBean gameBean = mModel.getOneGameById(examId, gameId, bookType);

        if (gameBean == null) {
            // Runs on the main thread because this code is still on the IO thread, and toasts and
            // callers expect the UI thread. Code 2 is the failure code used throughout this class.
            ViewHandler.runOnMain(() -> {
                CustomToastUtil.showErrorToast("未找到局");
                if (callBack != null) {
                    callBack.back(2, "未找到局");
                }
            });
            return;
        }

        // Only reached with a non-null game, so upload can dereference gameBean freely.
        upload(gameBean, examId, gameId, bookType, callBack);
    }

    private void upload(StudentGameBean gameBean, String examId, Long gameId, int bookType, CallBack callBack) {
        // The list is attached to gameBean, so status changes made to these question objects are
        // the ones checkGameQuestionUpload later reads.
        List<StudentQuestionBean> gameQuestions = mModel.getGameQuestionByGameId(gameId, bookType);

        gameBean.setQuestionList(gameQuestions);
        // For games whose isHomeWork value is 5, any question with an empty version is given "0"
        // before upload.
        if (gameBean.getIsHomeWork() == 5) {
            setVersionOfUploadData(gameQuestions);
        }

        UploadBean uploadBean = new UploadBean(gameBean, bookType, callBack);
        // Registers the game so that callbacks and checkGameQuestionUpload can find it; every
        // lookup uses the same intValue() conversion of the id.
        mStudentGameBeanSparseArray.put(gameId.intValue(), uploadBean);

        // The game is persisted as uploading before any file transfer starts.
        gameBean.setStatus(KeyConst.GAME_STATUS_UPLOADING);
        mModel.updateGame(gameBean, bookType);
        // Arms the failure reporting in httpUpload and uploadWordsAudioFileForGame: the first
        // failure clears it, so the game callback gets at most one failure report per armed run.
        isStartUploadOneGame = true;

        for (int i = 0; i < gameQuestions.size(); i++) {
            StudentQuestionBean questionBean = gameQuestions.get(i);
            String answer = questionBean.getStudentAnswer();

            // 这道题之前被上传成功过
            if (questionBean.getStatus() == 5) {
                continue;
            }

            // 非音频题
            if (!TopicUtil.isAnswerUrl(questionBean.getAnswerType())) {
                questionBean.setStatus(5);
                mModel.updateGameQuestion(questionBean, bookType);
                continue;
            }

            // 上传笔迹文件地址
            questionBean.setStatus(4);
            // The stored answer is JSON for a list of result entities. Only the first entity's
            // stuReply is used as the local file path.
            List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);

            if (Utils.isListEmpty(qtResultEntities)) {
                questionBean.setStatus(5);
                mModel.updateGameQuestion(questionBean, bookType);
                continue;
            }

            String localPath = qtResultEntities.get(0).getStuReply();

            // 如果当前笔迹已经是服务器地址，不再进行上传
            if (localPathIsServerFilePath(localPath)) {
                questionBean.setStatus(5);
                mModel.updateGameQuestion(questionBean, bookType);
                continue;
            }
            // Spell-word books take the audio route, which does its own checks, map registration
            // and completion check.
            if (BookUtil.isSpellWords(bookType)) {
                uploadWordsAudioFileForGame(gameId, bookType, questionBean);
                continue;
            }

            // 判断文件是否存在
            if (!FileUtil.isFileExist(localPath)) {
                LogUtil.d(TAG, "uploadOneGame=>本地文件不存在:" + localPath);
                LocalLogManager.getInstance().write("笔记问题", "uploadOneGame=>本地文件不存在:" + localPath);
                continue;
            }

            // 在此处上传笔记问题
            httpUpload(localPath, gameId, bookType, answer);
            // Registers the question under its local path, the key the upload callback uses to
            // find it again.
            uploadingQuestionsByPath.put(localPath, questionBean);
        }
        // Covers games where no upload was started: if every question was skipped to status 5, for
        // example when all answers are non-file types, the game is submitted right away.
        checkGameQuestionUpload(gameBean.getKId());
    }

    private void httpUpload(String localPath, Long gameId, int bookType, String answer) {
        // Uploads the local file; the callback receives the server-side path used to rewrite the
        // answer.
        mModel.httpUpload(localPath, new XHRequestCallBack.XHUploadCallBack() {
            @Override
            public void success(int code, String filePath) {
                LogUtil.d(TAG, "上传笔迹文件成功，" + code);
                LocalLogManager.getInstance().write("笔记问题", "uploadOneGame=>success=>filePath:" + filePath);
                // Handles the question only if it is still pending (status 4), so a repeated
                // success or an already finished question is ignored.
                StudentQuestionBean studentQuestionBean = uploadingQuestionsByPath.get(localPath);
                if (studentQuestionBean != null && studentQuestionBean.getStatus() == 4) {
                    studentQuestionBean.setStatus(5);
                    // Re-parses the answer string captured when the upload started, puts the
                    // server path into every entity, and stores the re-serialized JSON as the new
                    // answer.
                    List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
                    for (int i = 0; i < qtResultEntities.size(); i++) {
                        qtResultEntities.get(i).setStuReply(filePath);
                    }
                    studentQuestionBean.setStudentAnswer(new Gson().toJson(qtResultEntities));
                    mModel.updateGameQuestion(studentQuestionBean, bookType);

                    LocalLogManager.getInstance().write("笔记问题", "questionId:" + studentQuestionBean.getQuestionId() + ",gameId:" + studentQuestionBean.getGameId() + ",上传完成删除文件:" + localPath);
                    // Each finished file triggers the check; the callback that completes the last
                    // pending question is the one that submits the game.
                    checkGameQuestionUpload(studentQuestionBean.getGameId());
                }
            }

            @Override
            public void failed(int code, String msg) {
                LocalLogManager.getInstance().write("笔记问题", "uploadOneGame=>httpUpload=>failed,code:" + code + " msg" + msg);
                // Only the first failure after upload armed the flag reaches the game callback;
                // the failed question stays at status 4.
                if (isStartUploadOneGame) {
                    isStartUploadOneGame = false;
                    UploadBean uploadBean = mStudentGameBeanSparseArray.get(gameId.intValue());
                    if (uploadBean != null) {
                        CallBack gameCallBack = uploadBean.getCallBack();
                        if (gameCallBack != null) {
                            // Failure is reported on the main thread with the HTTP code and
                            // message wrapped in a RequestFailBean.
                            ViewHandler.runOnMain(() -> gameCallBack.back(2, new RequestFailBean(code, msg)));
                        }
                    }
                }
            }
        });
    }

    private void setVersionOfUploadData(List<StudentQuestionBean> gameQuestions) {
        // Null or empty input is a no-op; otherwise only questions with an empty version are
        // changed.
        if (Utils.isListEmpty(gameQuestions)) {
            return;
        }
        for (StudentQuestionBean gameQuestion : gameQuestions) {
            if (TextUtils.isEmpty(gameQuestion.getVersion())) {
                gameQuestion.setVersion("0");
            }
        }
    }

    private boolean localPathIsServerFilePath(String localPath) {
        // Null or empty paths count as local, which lets the caller go on to its file checks.
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }

        // True only for a string that begins with "http:" and contains the fixed marker; a path
        // such as /sdcard/a.png gives false, and so does one starting with "https:".
        return localPath.startsWith("http:") && localPath.contains("YOUR_APP_ID");
    }

    /**
     * 检查所有笔记题是否全部上传
     *
     * @param gameId
     */
    private void checkGameQuestionUpload(Long gameId) {
        // 存在于map中,且正在上传
        UploadBean uploadBean = mStudentGameBeanSparseArray.get(gameId.intValue());

        // No entry means this game was not started through upload, so the check does nothing.
        if (uploadBean == null) {
            return;
        }

        StudentGameBean gameBean = uploadBean.getGameBean();

        // A missing game bean is reported to the caller as a failure.
        if (gameBean == null) {
            if (uploadBean.mCallBack != null) {
                ViewHandler.runOnMain(() -> uploadBean.mCallBack.back(2, "未找到局"));
            }
            return;
        }

        // A game already at status 5 is not submitted again; the caller gets a failure message
        // instead.
        if (gameBean.getStatus() == 5) {
            if (uploadBean.mCallBack != null) {
                ViewHandler.runOnMain(() -> uploadBean.mCallBack.back(2, "局已上传"));
            }
            return;
        }

        // For book type 4, only questions with userType 1301 must be finished; others are ignored.
        // Their score and tag data are collected, and any unfinished one ends the check.
        if (uploadBean.getBookType() == 4) {
            List<StudentQuestionBean> questionList = uploadBean.getGameBean().getQuestionList();
            ReadAloudBean readAloudBean = new ReadAloudBean();
            List<ReadAloudBean.ReadAloud> readAlouds = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                StudentQuestionBean questionBean = questionList.get(i);
                // Any 1301 question not yet at status 5 returns early, and a later file callback
                // repeats the check.
                if (questionBean.getUserType() == 1301) {
                    if (questionBean.getStatus() != 5) {
                        return;
                    }
                    ReadAloudBean.ReadAloud readAloud = new ReadAloudBean.ReadAloud();
                    readAloud.setScore(questionBean.getScore());
                    readAloud.setTagCode(questionBean.getTagCode());
                    readAloud.setTagName(questionBean.getTagName());
                    readAlouds.add(readAloud);
                }
            }
            // The read-aloud results go out in a separate request whose reply is ignored. The game
            // upload below proceeds either way, and with no 1301 questions no read-aloud request
            // is sent at all.
            if (readAlouds.size() > 0) {
                readAloudBean.setReadAlouds(readAlouds);
                SpellWordsRequestManager.submitReadAloud(readAloudBean, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String respString) {

                    }

                    @Override
                    public void failed(RequestFailBean requestFailBean) {

                    }
                });
            }
        } else {
            // For all other book types, every question in the game must be at status 5 before the
            // game is submitted.
            List<StudentQuestionBean> questionList = uploadBean.getGameBean().getQuestionList();
            for (int i = 0; i < questionList.size(); i++) {
                StudentQuestionBean questionBean = questionList.get(i);
                if (questionBean.getStatus() != 5) {
                    return;
                }
            }
        }
        Observable<String> gameObservable;
        // Exam science books send the game through the exam endpoint, which needs the node id list
        // decoded from its stored JSON.
        if (BookUtil.isExamScience(gameBean.getBookId())) {
            List<String> ExamNodeIdList = null;
            try {
                // Malformed JSON is caught and logged, leaving the list null on the bean.
                ExamNodeIdList = new Gson().fromJson(gameBean.getExamNodeIdListJson(), new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            gameBean.setExamNodeIdList(ExamNodeIdList);
            gameObservable = uploadExamGameIml(gameBean, uploadBean.getBookType(), uploadBean.getCallBack());
        } else {
            gameObservable = uploadOneGameIml(gameBean, uploadBean.getBookType(), uploadBean.getCallBack());
        }
        // Subscribing on the IO scheduler runs the model's upload observable. The real result is
        // handled by the HttpCallBack passed to the model, not by this subscriber.
        gameObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> System.out.println(TAG + "_Consumer_" + o), e -> {
        }, () -> System.out.println(TAG + "_finish"));
    }

    /**
     * On success, marks the game uploaded, writes it directly through DBUtil on the IO scheduler,
     * then shows a toast and calls back with code 1 and the raw reply on the main thread. On
     * failure, marks the game failed in the model and calls back with code 2.
     */
    private Observable<String> uploadExamGameIml(final StudentGameBean studentGameBean, int bookType, CallBack callBack) {
        Observable<String> observable = mModel.uploadExamGame(studentGameBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String respString) {
                // A null or empty reply becomes "", because RxJava 2's just rejects null values.
                if (TextUtils.isEmpty(respString)) {
                    respString = "";
                }
                String finalRespString = respString;
                disposable = Observable.just(finalRespString).map(resp -> {
                    // The status change is made on the IO scheduler before the main-thread success
                    // toast, so the callback sees a game already saved as uploaded.
                    studentGameBean.setStatus(KeyConst.GAME_STATUS_UPLOADED);
                    // 刷新数据
                    DBUtil.getStudentGameTable().update(studentGameBean);
                    return resp;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((String resp) -> {
                            CustomToastUtil.showSuccessToast("上传一局成功");
                            if (callBack != null) {
                                callBack.back(1, resp);
                            }
                        }, (Throwable e) -> {
                            // Any error while saving is shown as a toast and passed to the caller
                            // with code 2.
                            e.printStackTrace();
                            CustomToastUtil.showErrorToast(e.getMessage());
                            if (callBack != null) {
                                callBack.back(2, e.getMessage());
                            }
                        });

            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                // The game record is set to failed so it can be retried; the question statuses are
                // not touched.
                mModel.updateGameStatue2Failure(studentGameBean.getKId(), bookType);
                if (callBack != null) {
                    callBack.back(2, requestFailBean);
                }
            }
        });
        return observable;
    }

    private Observable<String> uploadOneGameIml(StudentGameBean studentGameBean, int bookType, CallBack callBack) {
        // Same contract as uploadExamGameIml, but the reply is first parsed into game data for the
        // book type, and on success the callback gets the updated game bean instead of the raw
        // string.
        Observable<String> observable = mModel.uploadOneGame(studentGameBean, bookType, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String respString) {
                if (TextUtils.isEmpty(respString)) {
                    respString = "";
                }
                String finalRespString = respString;
                // The map step runs on the IO scheduler and does all parsing and database writes
                // before the main-thread subscriber runs.
                disposable = Flowable.just(finalRespString).map(resp -> {
                    // 知识树局且有数据时，解析知识点
                    if ((BookUtil.isKnowledge(bookType) || BookUtil.isScience(bookType)) && !TextUtils.isEmpty(resp)) {
                        // 取出知识点的值
                        GameCommitResponseBean gameCommitResponseBean = new GameCommitResponseBean();
                        List<StudentNodeBean> studentNodeList;
                        try {
                            // If the knowledge-tree reply fails to parse, the node list becomes
                            // empty and hasKnowledgeTree keeps the value from a default-built
                            // bean.
                            gameCommitResponseBean = new Gson().fromJson(resp, GameCommitResponseBean.class);
                            studentNodeList = gameCommitResponseBean.getExerciseList();
                        } catch (Exception e) {
                            studentNodeList = new ArrayList<>();
                        }
                        studentGameBean.setNodes(studentNodeList);
                        studentGameBean.setHasKnowledgeTree(gameCommitResponseBean.isHasKnowledgeTree());
                    } else {
                        // Spell-word and Chinese basic books store the word-game reply; an
                        // unparsable reply becomes an empty WordGameResponse.
                        if (BookUtil.isSpellWords(bookType) || BookUtil.isChineseBasic(bookType)) {
                            Gson gson = new Gson();
                            WordGameResponse response;
                            try {
                                response = gson.fromJson(resp, WordGameResponse.class);
                            } catch (Exception e) {
                                response = new WordGameResponse();
                            }
                            studentGameBean.setWordGameResponse(response);
                        }
                    }
                    // Saves the uploaded status together with whatever the parsing above attached
                    // to the bean.
                    mModel.updateGameStatue2Uploaded(studentGameBean.getKId(), bookType, studentGameBean);
                    // Games tied to a homework also update that homework's finished-game count.
                    if (!TextUtils.isEmpty(studentGameBean.getHomeWorkId())) {
                        new HomeWorkDaoHelper().updateHomeWorkGameCountWhenUploadFinish(studentGameBean.getHomeWorkId());
                    }
                    // Node lists are stored for every book type except spell words, even when
                    // nothing above set new nodes.
                    if (!BookUtil.isSpellWords(bookType)) {
                        // 如果有知识点更新的必要
                        mModel.storeStudentNodeList(studentGameBean.getKId(), bookType, studentGameBean.getNodes());
                    }
                    // The mapped value is a placeholder; the subscriber ignores it and hands back
                    // studentGameBean.
                    return 1;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(game -> {
                            CustomToastUtil.showSuccessToast("上传一局成功");
                            if (callBack != null) {
                                callBack.back(1, studentGameBean);
                            }
                        }, (Throwable e) -> {
                            CustomToastUtil.showErrorToast(e.getMessage());
                            if (callBack != null) {
                                callBack.back(2, e.getMessage());
                            }
                        });

            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                mModel.updateGameStatue2Failure(studentGameBean.getKId(), bookType);
                if (callBack != null) {
                    callBack.back(2, requestFailBean);
                }
                // A numeric book type of 0, or a stored book type string of "0", also sends the
                // game to the error report below.
                if (bookType == 0 || "0".equals(studentGameBean.getBookType())) {
                    errorUpload(studentGameBean, bookType);
                }
            }
        });
        return observable;
    }

    /**
     * 作业类型错误上报
     *
     * @param studentGameBean
     */
    private static void errorUpload(StudentGameBean studentGameBean, int bookType) {
        // 上报studentGameBean 到服务器
        try {
            // The whole body sits in a try block, so a reporting error is only logged and never
            // reaches the upload failure path.
            Gson gson = new Gson();
            if (studentGameBean != null) {
                String errorData;
                try {
                    // The full game bean is serialized as the report message; if that fails, the
                    // exception message is sent instead.
                    errorData = gson.toJson(studentGameBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorData = e.getMessage();
                }
                String bookId = studentGameBean.getBookId();
                QuestionErrorReqBean submitQuestionErrorReqBean = new QuestionErrorReqBean();
                submitQuestionErrorReqBean.setCreateTime(System.currentTimeMillis());
                submitQuestionErrorReqBean.setMessage(errorData);
                // Type 3 with a questionId field carrying a readable summary of book, homework and
                // game ids.
                submitQuestionErrorReqBean.setType(3);
                String questionId = "bookType类型错误，bookType:" + bookType + ",bookName:" + studentGameBean.getBookName() + ",bookId:" + bookId + ",homeworkId:" + studentGameBean.getHomeWorkId() + ",gameId:" + studentGameBean.getKId();
                submitQuestionErrorReqBean.setQuestionId(questionId);
                TopicUtil.uploadQuestionError(submitQuestionErrorReqBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传笔迹
     *
     * @param gameId
     * @param bookType
     * @param questionId
     */
    @Override
    public void uploadStuReply(Long gameId, int bookType, String questionId, String email) {
        // Double-checked lazy creation: the pool and its queue are built once, on first use, under
        // this presenter's lock.
        if (executorService == null) {
            synchronized (this) {
                if (executorService == null) {
                    taskQueue = new LinkedBlockingQueue<Runnable>();
                    // With the unbounded LinkedBlockingQueue, ThreadPoolExecutor queues extra
                    // tasks instead of adding threads, so at most NUMBER_OF_CORES threads run at
                    // once.
                    executorService = new ThreadPoolExecutor(NUMBER_OF_CORES,
                            NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME,
                            KEEP_ALIVE_TIME_UNIT, taskQueue,
                            new BackgroundThreadFactory());
                }
            }
        }
        executorService.execute(() -> {
            // Spell-word questions take the audio route. Clearing the flag also stops a whole-game
            // upload still running from reporting its next file failure.
            if(BookUtil.isSpellWords(bookType)){
                isStartUploadOneGame = false;
                uploadWordsAudioFile(gameId, bookType, questionId);
            }else {
                uploadStuReplyIml(gameId, bookType, questionId);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (executorService != null) {
            // shutdown lets queued uploads finish but accepts no new tasks; the field stays
            // non-null, so uploadStuReply will not build a new pool.
            executorService.shutdown();
        }
    }

    public static class BackgroundThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            // Every pool thread gets the same name, which makes these threads easy to find in logs
            // and thread dumps.
            return new Thread(runnable, "uploadStuReplyIml");
        }
    }

    //执行真正的上传任务
    private void uploadStuReplyIml(Long gameId, int bookType, String questionId) {
        XHLog.d(TAG, "uploadStuReplyIml");
        LocalLogManager.getInstance().write("笔记问题", "uploadStuReplyIml");
        // Works on a single question loaded from the database, so this object is not the one held
        // in any game's question list in mStudentGameBeanSparseArray.
        StudentQuestionBean questionBean = mModel.getGameQuestionByGameIdQuestionId(gameId, bookType, questionId);
        if (questionBean == null) {
            return;
        }
        String answer = questionBean.getStudentAnswer();
        // The same skip rules as upload: finished questions, non-file answer types and empty
        // answers need no transfer.
        if (questionBean.getStatus() == 5) {
            return;
        }
        // 非音频题直接跳过
        if (!TopicUtil.isAnswerUrl(questionBean.getAnswerType())) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }
        questionBean.setStatus(4);
        List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
        if (Utils.isListEmpty(qtResultEntities)) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }

        String localPath = qtResultEntities.get(0).getStuReply();
        // A missing local file is reported to the server through the model's error report.
        if (!FileUtil.isFileExist(localPath)) {
            // 进行异常上报
            mModel.errorUpload(questionBean, bookType);
        }
        XHLog.d(TAG, "开始上传笔迹文件" + localPath);


        // 在此处上传笔记问题
        mModel.httpUpload(localPath, new XHRequestCallBack.XHUploadCallBack() {
            @Override
            public void success(int code, String filePath) {
                LocalLogManager.getInstance().write("笔记问题", "filePath:" + filePath);
                XHLog.d(TAG, "上传笔迹文件成功，" + code);
                StudentQuestionBean studentQuestionBean = uploadingQuestionsByPath.get(localPath);
                // Acts only if the path still maps to a pending question; a finished or replaced
                // entry is left alone.
                if (studentQuestionBean == null || studentQuestionBean.getStatus() != 4) {
                    return;
                }
                studentQuestionBean.setStatus(5);
                List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
                for (int i = 0; i < qtResultEntities.size(); i++) {
                    qtResultEntities.get(i).setStuReply(filePath);
                }
                studentQuestionBean.setStudentAnswer(new Gson().toJson(qtResultEntities));
                mModel.updateGameQuestion(studentQuestionBean, bookType);
            }

            @Override
            public void failed(int code, String msg) {
                // Failure is only logged; the question stays at status 4 in memory and no callback
                // is informed.
                XHLog.d(TAG, "上传笔迹文件失败，" + code);
                LocalLogManager.getInstance().write("笔记问题", "httpUpload=>failed,code:" + code + " msg:" + msg);
            }
        });
        // Registers the question under its path so the success callback above can find it.
        uploadingQuestionsByPath.put(localPath, questionBean);
    }

    /**
     * 音频题上传文件
     *
     * @param gameId
     * @param bookType
     * @param questionId
     */
    private void uploadWordsAudioFile(Long gameId, int bookType, String questionId) {
        XHLog.d(TAG, "uploadSpellWordsAudio");
        // Like uploadStuReplyIml, but uses the spell-word audio rules: the file test uses userType
        // instead of answerType.
        StudentQuestionBean questionBean = mModel.getGameQuestionByGameIdQuestionId(gameId, bookType, questionId);
        if (questionBean == null) {
            return;
        }
        String answer = questionBean.getStudentAnswer();
        if (questionBean.getStatus() == 5) {
            return;
        }
        // 非音频题直接跳过
        if (!SpellWordTopicUtil.isAnswerUrl(questionBean.getUserType())) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }
        questionBean.setStatus(4);
        List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
        if (Utils.isListEmpty(qtResultEntities)) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }

        String localPath = qtResultEntities.get(0).getStuReply();
        // An empty audio path means nothing was recorded, so the question is finished without an
        // upload.
        if (TextUtils.isEmpty(localPath)) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }
        // A missing file also finishes the question, unlike the handwriting route, and is reported
        // through the model.
        if (!FileUtil.isFileExist(localPath)) {
            // 文件不存在，无需上传
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            // 进行异常上报
            mModel.errorUpload(questionBean, bookType);
            return;
        }


        XHLog.d(TAG, "开始上传音频文件" + localPath);
        // 在此处上传笔记问题
        mModel.httpUpload(localPath, new XHRequestCallBack.XHUploadCallBack() {
            @Override
            public void success(int code, String filePath) {
                XHLog.d(TAG, "上传音频文件成功，" + code);
                // Same guard as the other callbacks: only a question still at status 4 under this
                // path is updated.
                StudentQuestionBean studentQuestionBean = uploadingQuestionsByPath.get(localPath);
                if (studentQuestionBean == null || studentQuestionBean.getStatus() != 4) {
                    return;
                }
                List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
                for (int i = 0; i < qtResultEntities.size(); i++) {
                    qtResultEntities.get(i).setStuReply(filePath);
                }
                studentQuestionBean.setStudentAnswer(new Gson().toJson(qtResultEntities));
                // The new answer is set before the status changes to 5, and both are saved in one
                // update.
                studentQuestionBean.setStatus(5);
                mModel.updateGameQuestion(studentQuestionBean, bookType);
            }

            @Override
            public void failed(int code, String msg) {
                // Failure only logs; the question stays at status 4 in memory.
                XHLog.d(TAG, "上传音频文件失败，" + code);
            }
        });
        // The map entry is replaced if another question already used the same path.
        uploadingQuestionsByPath.put(localPath, questionBean);
    }

    /**
     * 音频题上传文件
     *
     * @param gameId
     * @param bookType
     */
    private void uploadWordsAudioFileForGame(Long gameId, int bookType, StudentQuestionBean questionBean) {
        // Game-upload version of uploadWordsAudioFile: it gets the question object from the game's
        // own list, so the status changes here are what checkGameQuestionUpload sees.
        LogUtil.d(TAG, "uploadSpellWordsAudio");
        String answer = questionBean.getStudentAnswer();
        // The skip rules match uploadWordsAudioFile: finished, non-audio, empty answer, empty path
        // and missing file all end as status 5, and a missing file is also reported.
        if (questionBean.getStatus() == 5) {
            return;
        }
        // 非音频题直接跳过
        if (!SpellWordTopicUtil.isAnswerUrl(questionBean.getUserType())) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }
        questionBean.setStatus(4);
        List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(answer);
        if (Utils.isListEmpty(qtResultEntities)) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }

        // The first entity's reply is the local recording path; on success, every entity gets the
        // server path.
        String localPath = qtResultEntities.get(0).getStuReply();
        if (TextUtils.isEmpty(localPath)) {
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            return;
        }
        if (!FileUtil.isFileExist(localPath)) {
            // 文件不存在，无需上传
            questionBean.setStatus(5);
            mModel.updateGameQuestion(questionBean, bookType);
            // 进行异常上报
            mModel.errorUpload(questionBean, bookType);
            return;
        }


        LogUtil.d(TAG, "开始上传音频文件" + localPath);
        // 在此处上传笔记问题
        mModel.httpUpload(localPath, new XHRequestCallBack.XHUploadCallBack() {
            @Override
            public void success(int code, String filePath) {
                LogUtil.d(TAG, "上传音频文件成功，" + code);
                StudentQuestionBean studentQuestionBean = uploadingQuestionsByPath.get(localPath);
                if (studentQuestionBean == null || studentQuestionBean.getStatus() != 4) {
                    return;
                }
                // Parses the answer currently on the bean rather than a string captured earlier.
                List<QTResultEntity> qtResultEntities = TopicUtil.getRecoverStudentAnswerData(studentQuestionBean.getStudentAnswer());
                for (int i = 0; i < qtResultEntities.size(); i++) {
                    qtResultEntities.get(i).setStuReply(filePath);
                }
                studentQuestionBean.setStudentAnswer(new Gson().toJson(qtResultEntities));
                studentQuestionBean.setStatus(5);
                mModel.updateGameQuestion(studentQuestionBean, bookType);
                // This is how a spell-word game is submitted: the last audio file to finish
                // triggers the game upload.
                checkGameQuestionUpload(studentQuestionBean.getGameId());
            }

            @Override
            public void failed(int code, String msg) {
                LogUtil.d(TAG, "上传音频文件失败，" + code);
                // The shared flag keeps this route and httpUpload to one failure report per armed
                // run.
                if (isStartUploadOneGame) {
                    isStartUploadOneGame = false;
                    UploadBean uploadBean = mStudentGameBeanSparseArray.get(gameId.intValue());
                    if (uploadBean != null) {
                        CallBack gameCallBack = uploadBean.getCallBack();
                        if (gameCallBack != null) {
                            ViewHandler.runOnMain(() -> gameCallBack.back(2, new RequestFailBean(code, msg)));
                        }
                    }
                }
            }
        });
        // The question becomes findable by its path for the success callback above.
        uploadingQuestionsByPath.put(localPath, questionBean);
    }

    /**
     * One game in progress: the game bean with its question list, the book type used for every
     * database call, and the caller's callback. Instances live in mStudentGameBeanSparseArray,
     * keyed by game id.
     */
    public static class UploadBean {
        private CallBack mCallBack;
        private int bookType;

        public int getBookType() {
            return bookType;
        }

        /**
         * Setters return this so calls can be chained.
         */
        public UploadBean setBookType(int bookType) {
            this.bookType = bookType;
            return this;
        }

        public StudentGameBean getGameBean() {
            return mGameBean;
        }

        public UploadBean setGameBean(StudentGameBean gameBean) {
            mGameBean = gameBean;
            return this;
        }

        private StudentGameBean mGameBean;

        public CallBack getCallBack() {
            return mCallBack;
        }

        public UploadBean setCallBack(CallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        /**
         * The constructor is the one used by upload; all three values may be replaced later
         * through the chained setters.
         */
        public UploadBean(StudentGameBean gameBean, int bookType, CallBack callBack) {
            mGameBean = gameBean;
            this.bookType = bookType;
            mCallBack = callBack;
        }


    }

}
