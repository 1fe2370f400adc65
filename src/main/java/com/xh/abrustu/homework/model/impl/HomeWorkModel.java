/*
 * Fetches the student's homework list over HTTP, caches it in the local database and reports each
 * outcome to the presenter given at construction. A refresh parses the response with Gson, then
 * does its database work on an io thread before calling the presenter on the main thread. That
 * work either replaces or merges the cached homework rows, removes status-1 entries that have no
 * finishes, and sets active game rows in four subject-specific tables to status 8. The load
 * methods read cached pages around given timestamps and post them to the main thread. The time
 * getters supply those timestamps, with 0 when the table has no matching row.
 */
package com.xh.abrustu.homework.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkListReqBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.bean.HomeworkBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.homework.model.IHomeWorkModel;
import com.xh.abrustu.homework.presenter.IHomeWorkPresenter;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daoHelper.IDaoCallBack;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkModel implements IHomeWorkModel {
    public static final int PAGE_SIZE = 30;
    private IHomeWorkPresenter presenter;
    private HomeWorkDaoHelper homeWorkDaoHelper;
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public HomeWorkModel(IHomeWorkPresenter presenter) {
        homeWorkDaoHelper = new HomeWorkDaoHelper();
        this.presenter = presenter;
    }

    /**
     * The request type selects the presenter callbacks for both success and failure: type 0 goes
     * to the current homework list and any other value goes to the history list.
     */
    @Override
    public void refreshHomeWorkList(final HomeWorkListReqBean homeWorkListReqBean) {
        // If the response body fails to parse, homeworkBean stays null and the presenter gets the
        // failure callback, as for a failed request.
        HttpBaseReq.requestGet("SA101010", NetConst.homeWorkListUrl(), homeWorkListReqBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                Gson gson = new Gson();
                HomeworkBean homeworkBean = null;
                try {
                    homeworkBean = gson.fromJson(s, HomeworkBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != homeworkBean) {
                    // Each successful refresh overwrites this field and is also tracked, so
                    // dispose() cancels every subscription.
                    disposable = Observable.just(homeworkBean)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<HomeworkBean, HomeworkBean>() {
                                // The database writes run inside map on the io scheduler so they
                                // stay off the main thread; an exception thrown there skips the
                                // success consumer and reaches the error consumer below.
                                @Override
                                public HomeworkBean apply(HomeworkBean homeworkBean) throws Exception {
                                    saveHomeworkToDb(homeworkBean, homeWorkListReqBean);
                                    return homeworkBean;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<HomeworkBean>() {
                                @Override
                                public void accept(HomeworkBean homeworkBean) throws Exception {
                                    if (homeWorkListReqBean.getType() == 0) {
                                        presenter.onRefreshHomeWorkListSuccess(homeworkBean);
                                    } else {
                                        presenter.onRefreshHistoryHomeWorkListSuccess(homeworkBean);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A database failure only shows a toast, so for this refresh
                                    // the presenter gets neither a success nor a failure callback.
                                    CustomToastUtil.showErrorToast(throwable.getMessage());
                                }
                            });
                    compositeDisposable.add(disposable);
                } else {
                    // Routes the parse failure through failed() with code -1, so the same type
                    // switch picks the matching presenter callback.
                    failed(new RequestFailBean(-1, "数据解析失败"));
                }
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (homeWorkListReqBean.getType() == 0) {
                    presenter.onRefreshHomeWorkListFailed(requestFailBean);
                } else {
                    presenter.onRefreshHistoryHomeWorkListFailed(requestFailBean);
                }
            }
        });

    }

    /**
     * 将作业列表保存到数据库
     */
    private void saveHomeworkToDb(HomeworkBean homeworkBean, HomeWorkListReqBean homeWorkListReqBean) {
        // The cache is fully replaced only when the server sends isDelete 0 on a type 0 request;
        // history requests and other isDelete values merge into the existing rows.
        if (homeworkBean.getIsDelete() == 0 && homeWorkListReqBean.getType() == 0) {
            homeWorkDaoHelper.deleteAllHomeworkData();
        }
        List<HomeWorkResBean> createHomeworkList = homeworkBean.getCreateHomeWorkList();
        List<HomeWorkResBean> updateHomeworkList = homeworkBean.getUpdateHomeWorkList();
        // Created entries are inserted and updated entries are written as updates; both lists pass
        // through insertHomeWork2Db, which prunes entries before writing.
        if (!Utils.isListEmpty(createHomeworkList)) {
            insertHomeWork2Db(createHomeworkList, true);
        }
        if (!Utils.isListEmpty(updateHomeworkList)) {
            for (HomeWorkResBean update : updateHomeworkList) {
                // For an update flagged redo, the PaperDBManager data for that book id and
                // homework id is cleared before the row is rewritten.
                if (update.getRedo()) {
                    PaperDBManager.deleteSelectQuestionData(update.getBookId(), update.getId());
                }
            }
            insertHomeWork2Db(updateHomeworkList, false);
        }
    }


    /**
     * The DAO callback may arrive off the main thread, so the result is posted to the main thread
     * before it reaches the presenter.
     */
    @Override
    public void loadNewHomeWork(long lastHomeworkCreatetime, long lastHomeworkUpdatetime, boolean isJieCaoHomework) {
        homeWorkDaoHelper.loadHomeWorkListAfterTime(lastHomeworkCreatetime,
                lastHomeworkUpdatetime,
                isJieCaoHomework,
                new IDaoCallBack<List<HomeWorkResBean>>() {
                    @Override
                    public void onDataBaseBack(final List<HomeWorkResBean> homeWorkModels) {
                        ViewHandler.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onLoadNewHomeWorkBack(homeWorkModels);
                            }
                        });
                    }
                });
    }

    /**
     * Works like loadNewHomeWork but pages toward older entries, querying before
     * firstHomeworkCreatetime instead of after it.
     */
    @Override
    public void loadHistoryHomeWork(long firstHomeworkCreatetime, long lastHomeworkUpdatetime, boolean isJieCaoHomework) {
        homeWorkDaoHelper.loadHomeWorkListBeforeTime(firstHomeworkCreatetime,
                lastHomeworkUpdatetime,
                isJieCaoHomework,
                new IDaoCallBack<List<HomeWorkResBean>>() {
                    @Override
                    public void onDataBaseBack(final List<HomeWorkResBean> homeWorkModels) {
                        ViewHandler.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onLoadHistoryHomeWorkBack(homeWorkModels);
                            }
                        });
                    }
                });
    }

    /**
     * 插入作业到数据库
     *
     * @param isCreate     是否是新建作业
     */
    private void insertHomeWork2Db(List<HomeWorkResBean> homeWorkList, boolean isCreate) {
        List<HomeWorkResBean> notEmptyHomework = new ArrayList<>();//有效的数据列表
        List<HomeWorkResBean> finishHomework = new ArrayList<>();//未做过的作业列表
        for (int i = 0; i < homeWorkList.size(); i++) {
            HomeWorkResBean homeWorkModel = homeWorkList.get(i);
            // Only entries with status 1 are collected. All of them later have their active game
            // rows marked, and those with finishCount 0 are also deleted from the database and
            // dropped from the list to write.
            if (homeWorkModel.getStatus() == 1) {
                notEmptyHomework.add(homeWorkModel);
                if (homeWorkModel.getFinishCount() == 0) {//未做过的删除
                    finishHomework.add(homeWorkModel);
                }
            }
            //将作业中的类型转为数据库对应字段
            StringBuilder word_question_type_sb = new StringBuilder();
            List<Integer> homeWorkQuestionTypeList = homeWorkModel.getQuestionTypeList();
            // Question types are joined with commas and the trailing comma is cut off. For
            // example, [1, 3, 5] builds "1,3,5," and stores "1,3,5". An empty or null list leaves
            // wordQuestionType untouched.
            if (!Utils.isListEmpty(homeWorkQuestionTypeList)) {
                for (Integer type : homeWorkQuestionTypeList) {
                    word_question_type_sb.append(type);
                    word_question_type_sb.append(",");
                }
                if (!TextUtils.isEmpty(word_question_type_sb)) {
                    homeWorkModel.setWordQuestionType(word_question_type_sb.substring(0, word_question_type_sb.length() - 1));
                }
            }
        }
        // The deletion runs before removeAll, and removeAll changes the list taken from the
        // response. As a result, the insert or update below sees only the remaining entries.
        homeWorkDaoHelper.deleteHomeWorkByTeacherHomeWorkId(finishHomework);
        homeWorkList.removeAll(finishHomework);
        if (isCreate) {
            homeWorkDaoHelper.insertHomeWork(homeWorkList);
        } else {
            homeWorkDaoHelper.updateHomeworkList(homeWorkList);
        }
        // Game rows are marked for every status-1 entry, including those just deleted from the
        // homework table.
        updateGameStatusWithHomeworkId(notEmptyHomework);
    }

    /**
     * 刷新作业时，将这些作业下状态为1的游戏状态改为删除(8)
     */
    private void updateGameStatusWithHomeworkId(List<HomeWorkResBean> noEmptyHomework) {
        // Entries are dispatched by book id in this order: science or knowledge books, then spell
        // words, then Chinese basic, with the English game table as the fallback. The first check
        // that matches wins.
        if (Utils.isListEmpty(noEmptyHomework)) {
            return;
        }
        for (HomeWorkResBean homeWorkModel : noEmptyHomework) {
            if (BookUtil.isScience(homeWorkModel.getBookId()) || BookUtil.isKnowledge(homeWorkModel.getBookId())) {//理科
                deleteScienceHomework(homeWorkModel);
            } else if (BookUtil.isSpellWords(homeWorkModel.getBookId())) {//单词积累
                deleteSpellWordHomework(homeWorkModel);
            } else if (BookUtil.isChineseBasic(homeWorkModel.getBookId())) {//语文基础
                deleteChineseBasicHomework(homeWorkModel);
            } else {
                //文科
                deleteArtHomework(homeWorkModel);
            }
        }
    }

    /**
     * 删除文科作业
     */
    private void deleteArtHomework(HomeWorkResBean homeWorkModel) {
        // Loads every English game row for this homework with status 1 and saves each one as
        // status 8, using one update call per row. The three other delete methods follow the same
        // pattern on their own tables.
        List<StudentEnglishGameBean> list = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(homeWorkModel.getId()), StudentEnglishGameBeanDao.Properties.Status.eq(1)).list();
        if (!Utils.isListEmpty(list)) {
            for (StudentEnglishGameBean studentEnglishGameBean : list) {
                studentEnglishGameBean.setStatus(8);
                DBUtil.getStudentEnglishGameTable().update(studentEnglishGameBean);
            }
        }
    }

    /**
     * 删除语文基础作业
     */
    private void deleteChineseBasicHomework(HomeWorkResBean homeWorkModel) {
        List<StudentChineseBasicGameBean> list = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkModel.getId()), StudentChineseBasicGameBeanDao.Properties.Status.eq(1)).list();
        if (!Utils.isListEmpty(list)) {
            for (StudentChineseBasicGameBean studentEnglishGameBean : list) {
                studentEnglishGameBean.setStatus(8);
                DBUtil.getStudentChineseBasicGameTable().update(studentEnglishGameBean);
            }
        }
    }

    /**
     * 删除单词积累作业
     */
    private void deleteSpellWordHomework(HomeWorkResBean homeWorkModel) {
        List<StudentSpellWordGameBean> list = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkModel.getId()), StudentSpellWordGameBeanDao.Properties.Status.eq(1)).list();
        if (!Utils.isListEmpty(list)) {
            for (StudentSpellWordGameBean studentEnglishGameBean : list) {
                studentEnglishGameBean.setStatus(8);
                DBUtil.getStudentSpellWordGameTable().update(studentEnglishGameBean);
            }
        }
    }

    /**
     * 删除理科作业
     */
    private void deleteScienceHomework(HomeWorkResBean homeWorkModel) {
        List<StudentGameBean> list = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.HomeWorkId.eq(homeWorkModel.getId()), StudentGameBeanDao.Properties.Status.eq(1)).list();
        if (!Utils.isListEmpty(list)) {
            for (StudentGameBean sGameBean : list) {
                sGameBean.setStatus(8);
                DBUtil.getStudentGameTable().update(sGameBean);
            }
        }
    }


    /**
     * Returns {newest create time, newest update time}, with either value set to 0 when the DAO
     * finds no row; for example, an empty cache yields {0, 0}.
     */
    @Override
    public long[] getRefreshHomeworkTimes(boolean isJieCaoHomework) {
        HomeWorkResBean latestCreateHomework = homeWorkDaoHelper.getLatestCreateTime(isJieCaoHomework);
        HomeWorkResBean latestUpdateHomework = homeWorkDaoHelper.getLatestUpdateTime(isJieCaoHomework);
        return new long[]{
                latestCreateHomework == null ? 0 : latestCreateHomework.getCreateTime(),
                latestUpdateHomework == null ? 0 : latestUpdateHomework.getUpdateTime()};
    }

    /**
     * Returns {oldest create time, newest update time}, with 0 for a missing row; the update bound
     * is the same one the refresh getter uses.
     */
    @Override
    public long[] getLoadMoreHomeworkTimes(boolean isJieCaoHomework) {
        HomeWorkResBean earliestCreateTime = homeWorkDaoHelper.getEarliestCreateTime(isJieCaoHomework);
        HomeWorkResBean latestUpdateHomework = homeWorkDaoHelper.getLatestUpdateTime(isJieCaoHomework);
        return new long[]{
                earliestCreateTime == null ? 0 : earliestCreateTime.getCreateTime(),
                latestUpdateHomework == null ? 0 : latestUpdateHomework.getUpdateTime()};
    }

    /**
     * Looks up the download status by the homework's book id, creating a new DAO helper on each
     * call.
     */
    @Override
    public FileDownloadStatus getHomeworkFileDownloadStatus(HomeWorkResBean homeWorkResBean) {
        return new FileDownloadStatusDaoHelper().load(homeWorkResBean.getBookId());
    }

    /**
     * clear() cancels every tracked refresh and, unlike dispose(), leaves the container open, so a
     * later refreshHomeWorkList can still be tracked.
     */
    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        compositeDisposable.clear();
    }
}
