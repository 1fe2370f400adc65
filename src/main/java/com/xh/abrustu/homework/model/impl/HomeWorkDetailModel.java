/*
 * Backs the homework detail screen by fetching detail JSON, parsing it with Gson, storing tags,
 * catalogs and game records locally, and then reporting to the presenter. The presenter given to
 * the constructor is the shared state: it supplies the subject type that chooses English or
 * general game storage, and it receives each refresh success or failure. The two unsent-game
 * queries read one of four tables, chosen by book kind or by method, and convert rows to
 * StudentGameBean. correctHomeWorkNum and getHomeworkResBean act on the stored homework row
 * through HomeWorkDaoHelper, the first through a load callback and the second through a direct
 * call.
 */
package com.xh.abrustu.homework.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.homepage.model.impl.DoExerciseEnglishHistoryModel;
import com.xh.abrustu.homepage.model.impl.DoExerciseHistoryModel;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.homework.bean.HomeWorkDetailReqBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.bean.HomeworkDetailBean;
import com.xh.abrustu.homework.db.HomeWorkDaoHelper;
import com.xh.abrustu.homework.model.IHomeWorkDetailModel;
import com.xh.abrustu.homework.presenter.IHomeWorkDetailPresenter;
import com.xh.common.base.AppManager;
import com.xh.common.constants.NetConst;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.http.BaseResHttpCallBack;
import com.xh.common.http.BrushXHHttpBaseReq;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailModel implements IHomeWorkDetailModel {
    /**
     * The only channel for refresh results; it is used without null checks in every callback and
     * in the save step.
     */
    private IHomeWorkDetailPresenter presenter;

    public HomeWorkDetailModel(IHomeWorkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refreshHomeWorkDetail(String homeWorkId, DoExerciseHistoryPresenter.GameHolder gameHolder) {
        AppMethodBeat.i(3690);
        LocalLogManager.getInstance().write("refreshHomeWorkDetail", "homeWorkId:" + homeWorkId);

        String url = NetConst.homeWorkDetailUrl();
        HomeWorkDetailReqBean homeWorkDetailReqBean = new HomeWorkDetailReqBean();
        homeWorkDetailReqBean.setHomeWorkId(homeWorkId);
        homeWorkDetailReqBean.setUpdateTime(0L);
        // The body is requested as a raw String and parsed here, so Gson failures are caught in
        // this method instead of inside the HTTP layer.
        BrushXHHttpBaseReq.requestWithObject("SA101010", HttpRequest.RequestMethod.GET, url, homeWorkDetailReqBean, new BaseResHttpCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                AppMethodBeat.i(3662);
                HomeworkDetailBean homeworkDetailBean;
                // A parse failure shows a toast and is reported to the presenter as a failure. A
                // null bean, e.g. from an empty body, is reported as a failure as well.
                try {
                    homeworkDetailBean = new Gson().fromJson(response, HomeworkDetailBean.class);
                } catch (Exception e) {
                    LogUtils.e(e);
                    CustomToastUtil.showErrorToast("数据解析失败");
                    presenter.onRefreshHomeWorkDetailFailed(new RequestFailBean(-1, "数据解析失败"));
                    AppMethodBeat.o(3662);
                    return;
                }
                if (homeworkDetailBean != null) {
                    saveHomeworkDetailData(homeworkDetailBean, homeWorkId, gameHolder);
                } else {
                    presenter.onRefreshHomeWorkDetailFailed(new RequestFailBean(-1, "数据解析失败"));
                }
                AppMethodBeat.o(3662);
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                AppMethodBeat.i(3665);
                RequestFailBean failBean = new RequestFailBean(errorCode, errorMsg);
                // The callback's business error message is attached so the presenter receives it
                // together with the code and message.
                failBean.setBusinessErrorMsg(getBusinessErrorMsg());
                presenter.onRefreshHomeWorkDetailFailed(failBean);
                AppMethodBeat.o(3665);
            }
        });
        AppMethodBeat.o(3690);
    }


    /**
     * Stores tags, then catalogs, then games, and reports success with the same game list once the
     * saving steps have run.
     */
    private void saveHomeworkDetailData(HomeworkDetailBean homeworkDetailBean, String homeWorkId, DoExerciseHistoryPresenter.GameHolder gameHolder) {
        AppMethodBeat.i(3691);
        //-----------------英语---------------------
        List<TagListBean> tagListBeans = homeworkDetailBean.getBookTagDtoList();
        if (!Utils.isListEmpty(tagListBeans)) {
            for (TagListBean tagListBean : tagListBeans) {
                // Prefixing the tag code with the homework id, e.g. "h1" and "T3" giving "h1_T3",
                // keeps one homework's tags apart from another's in the word tag table.
                String tagName = homeWorkId + "_" + tagListBean.getTagCode();
                tagListBean.setTagCode(tagName);
                tagListBean.setHomeworkId(homeWorkId);
            }
            DBUtil.getWordsTaglistBeanTable().insertOrUpdate(tagListBeans);
        }

        List<CatalogsBean> catalogsBeans = homeworkDetailBean.getCatalogs();
        if (catalogsBeans != null) {
            for (int ii = 0; ii < catalogsBeans.size(); ii++) {
                CatalogsBean catalogsBean = catalogsBeans.get(ii);
                catalogsBean.setHomeWorkId(homeWorkId);
                // Uses the same homeWorkId_catalogId scheme as HomeworkCommonModel, so both
                // writers address the same catalog rows.
                String id = homeWorkId + "_" + catalogsBean.getCatalogId();
                catalogsBean.setId(id);
            }
            try {
                // All catalogs are written in one transaction, replacing rows with the same key; a
                // database error exits the app instead of continuing.
                DBUtil.getCatalogsBeanTable().insertOrReplaceInTx(catalogsBeans);
            } catch (Exception e) {
                e.printStackTrace();
                AppManager.getAppManager().appExit();
            }
        }
        List<StudentGameBean> gameBeanList = homeworkDetailBean.getGameDtoList();
        try {
            // The presenter's subject type decides storage: English games are converted and saved
            // one at a time, and others go in a single saveGames2Db call with the caller's
            // gameHolder.
            if (BookUtil.isEnglish(presenter.getSubjectType())) {
                saveEnglishGameBean(gameBeanList);
            } else {
                new DoExerciseHistoryModel().saveGames2Db(gameBeanList, 7, gameHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        // The presenter gets the original list objects, which in the English branch already carry
        // the KId copied back from the saved beans.
        presenter.onRefreshHomeWorkDetailSuccess(gameBeanList);
        AppMethodBeat.o(3691);
    }

    /**
     * Converts each game to an English bean, saves it, and then copies its KId back to the source
     * bean so the list handed to the presenter matches what was saved.
     */
    private void saveEnglishGameBean(List<StudentGameBean> gameBeanList) {
        AppMethodBeat.i(3692);
        DoExerciseEnglishHistoryModel doExerciseEnglishHistoryModel = new DoExerciseEnglishHistoryModel();
        for (int i = 0; i < gameBeanList.size(); i++) {
            StudentGameBean studentGameBean = gameBeanList.get(i);
            StudentEnglishGameBean studentEnglishGameBean = StudentEnglishGameBean.fromStudentGameBean(studentGameBean);
            doExerciseEnglishHistoryModel.saveGame2Db(studentEnglishGameBean, 7, null);
            studentGameBean.setKId(studentEnglishGameBean.getKId());
        }
        AppMethodBeat.o(3692);
    }

    /**
     * 获取未上传的作业
     */
    @Override
    public List<StudentGameBean> getUnUploadHomeWork(String bookId, String homeWorkId) {
        // Never returns null: an empty homework id yields an empty list, and otherwise rows
        // matching book, homework and status 3, 4 or 2 come back newest CreateTime first.
        AppMethodBeat.i(3693);
        List<StudentGameBean> gameBeans = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so neither triggers a query.
        if (TextUtils.isEmpty(homeWorkId)) {
            AppMethodBeat.o(3693);
            return gameBeans;
        }
        // Spell-word and Chinese-basic rows are converted to StudentGameBean, so callers get one
        // type whichever table the book kind selects.
        if (BookUtil.isSpellWords(bookId)) {
            gameBeans = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable()
                    .queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                            StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                            StudentSpellWordGameBeanDao.Properties.Status.in(3, 4, 2))
                    .orderDesc(StudentSpellWordGameBeanDao.Properties.CreateTime).list());

        } else if (BookUtil.isChineseBasic(bookId)) {
            gameBeans = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable()
                    .queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                            StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                            StudentChineseBasicGameBeanDao.Properties.Status.in(3, 4, 2))
                    .orderDesc(StudentChineseBasicGameBeanDao.Properties.CreateTime).list());

        } else {
            // Any other book kind reads the general game table, whose rows are already
            // StudentGameBean.
            gameBeans = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(bookId),
                            StudentGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                            StudentGameBeanDao.Properties.Status.in(3, 4, 2))
                    .orderDesc(StudentGameBeanDao.Properties.CreateTime).list();
        }
        AppMethodBeat.o(3693);
        return gameBeans;
    }

    /**
     * 获取未上传的英语作业
     */
    @Override
    public List<StudentGameBean> getUnUploadEnglishHomeWork(String bookId, String homeWorkId) {
        // Applies the same book, homework and status filter and newest-first order to the English
        // table, returning an empty list for an empty homework id.
        AppMethodBeat.i(3694);
        List<StudentEnglishGameBean> englishGameBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(homeWorkId)) {
            englishGameBeans = DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.BookId.eq(bookId),
                            StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                            StudentEnglishGameBeanDao.Properties.Status.in(3, 4, 2))
                    .orderDesc(StudentEnglishGameBeanDao.Properties.CreateTime).list();
        }
        List<StudentGameBean> gameBeans = new ArrayList<>();
        // Converting by index keeps the query's newest-first order in the returned list.
        if (!Utils.isListEmpty(englishGameBeans)) {
            for (int i = 0; i < englishGameBeans.size(); i++) {
                gameBeans.add(StudentEnglishGameBean.toStudentGameBean(englishGameBeans.get(i)));
            }
        }
        AppMethodBeat.o(3694);
        return gameBeans;
    }

    /**
     * Loads the stored homework through a callback, caps the finish count at its game count, saves
     * it, then logs and broadcasts the change.
     */
    @Override
    public void correctHomeWorkNum(String homeWorkId, int finishCount) {
        AppMethodBeat.i(3695);
        HomeWorkDaoHelper homeWorkDaoHelper = new HomeWorkDaoHelper();
        homeWorkDaoHelper.loadHomeWorkById(homeWorkId, find -> {
            AppMethodBeat.i(3697);
            // For an unknown homework, nothing is updated, logged or broadcast.
            if (find == null) {
                AppMethodBeat.o(3697);
                return;
            }
            int gameCount = find.getGameCount();
            // The value is capped at gameCount: 12 with a game count of 10 stores 10, while 8
            // stores 8; values below zero pass through unchanged.
            find.setFinishCount(finishCount <= gameCount ? finishCount : gameCount);
            homeWorkDaoHelper.updateHomeWork(find);

            // The log records the requested finishCount, not the stored value, so the example
            // above logs 12 while the row holds 10.
            String finishCountLog = ", " + "已完成局数修改为：" + finishCount;
            LocalLogManager.getInstance().write("KEY_LOG_HOMEWORK_FINISH_COUNT_UPDATE",
                    "作业完成局数修改: " + "作业详情页修正" + homeWorkId + finishCountLog);
            // The event carrying the homework id is sent only after updateHomeWork has been
            // called.
            EventBusUtil.sendMsg(new EventMsg("EVENT_CORRECT_HOME_WORK", homeWorkId));
            AppMethodBeat.o(3697);
        });
        AppMethodBeat.o(3695);
    }

    /**
     * Returns the lookup result directly, or null for a null id; an empty string is still passed
     * to the lookup.
     */
    @Override
    public HomeWorkResBean getHomeworkResBean(String teacherHomeWorkId) {
        AppMethodBeat.i(3696);
        if (teacherHomeWorkId == null) {
            AppMethodBeat.o(3696);
            return null;
        }

        HomeWorkDaoHelper homeWorkDaoHelper = new HomeWorkDaoHelper();
        HomeWorkResBean homeWorkResBean = homeWorkDaoHelper.syncLoadHomeworkById(teacherHomeWorkId);
        AppMethodBeat.o(3696);
        return homeWorkResBean;
    }
}
