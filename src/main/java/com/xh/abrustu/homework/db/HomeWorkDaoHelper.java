/*
 * Reads and writes the homework and catalog tables through greenDAO. The paged list loads run on
 * the inherited executorService and return results through IDaoCallBack. Before the callback, each
 * homework gets its book's download status from FileDownloadStatusDaoHelper. The other methods run
 * on the caller's thread, apart from loadHomeWorkById and updateHomeWork. The list loads and the
 * get*Time lookups use the same status filter, built in two parallel methods.
 */
package com.xh.abrustu.homework.db;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.CatalogsBeanDao;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daoHelper.BaseDaoHelper;
import com.xh.common.db.daoHelper.IDaoCallBack;
import com.xh.common.db.tables.CatalogsBeanTable;
import com.xh.common.db.tables.HomeWorkResBeanTable;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HomeWorkDaoHelper extends BaseDaoHelper {

    /**
     * Created once per helper and used only to attach book download status to loaded homework.
     */
    private FileDownloadStatusDaoHelper fileDownloadStatusDaoHelper;

    public HomeWorkDaoHelper() {
        fileDownloadStatusDaoHelper = new FileDownloadStatusDaoHelper();
    }

    /**
     * Each call fetches the table from DBUtil; the helper keeps no reference to it.
     */
    private HomeWorkResBeanTable homeWorkResBeanDao() {
        return DBUtil.getHomeWorkResBeanTable();
    }

    private CatalogsBeanTable catalogsBeanDao() {
        return DBUtil.getCatalogsBeanTable();
    }

    /**
     * A row whose key already exists is overwritten, and the whole list is written in one
     * transaction on the caller's thread.
     */
    public void insertHomeWork(List<HomeWorkResBean> list) {
        homeWorkResBeanDao().insertOrReplaceInTx(list);
    }

    public void updateHomeworkList(List<HomeWorkResBean> list) {
        homeWorkResBeanDao().updateInTx(list);
    }

    /**
     * Runs on the worker thread, and the callback also fires there. The filter is CreateTime
     * strictly greater than time.
     */
    public void loadHomeWorkListAfterTime(long time, long subjectId, boolean isBeautifulSchool,IDaoCallBack<List<HomeWorkResBean>> daoCallBack) {
        executorService.execute(() -> {
            QueryBuilder<HomeWorkResBean> qb = DBUtil.getHomeWorkResBeanTable().queryBuilder();
            WhereCondition commonWhereCondition = getCommonWhereCondition(isBeautifulSchool, qb);
            // A subjectId of 0 drops the subject filter, so every subject matches.
            if (subjectId == 0) {
                qb.where(HomeWorkResBeanDao.Properties.CreateTime.gt(time), commonWhereCondition);
            } else {
                qb.where(HomeWorkResBeanDao.Properties.CreateTime.gt(time), HomeWorkResBeanDao.Properties.SubjectId.eq(subjectId), commonWhereCondition);
            }
            // Returns at most 30 rows, newest first, so the first element has the largest
            // CreateTime.
            List<HomeWorkResBean> data = qb.orderDesc(HomeWorkResBeanDao.Properties.CreateTime).limit(30).list();

            // Fills in download status before the callback so callers receive beans with status
            // set.
            loadBookDownloadStatus(data);
            daoCallBack.onDataBaseBack(data);
        });
    }

    /**
     * 填充作业对应书本的下载状态
     */
    private void loadBookDownloadStatus(List<HomeWorkResBean> data) {

        // Gathers every bookId, including duplicates or nulls, so that one map lookup serves the
        // whole page.
        List<String> bookIds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            bookIds.add(data.get(i).getBookId());
        }

        HashMap<String, FileDownloadStatus> fileDownloadStatusHashMap = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(bookIds);
        for (int i = 0; i < data.size(); i++) {
            HomeWorkResBean homeWorkResBean = data.get(i);
            String bookId = homeWorkResBean.getBookId();
            // A book with no entry in the map gets a null status.
            FileDownloadStatus fileDownloadStatus = fileDownloadStatusHashMap.get(bookId);
            homeWorkResBean.setFileDownloadStatus(fileDownloadStatus);
        }
    }

    /**
     * 获取开始时间之前的作业列表
     */
    public void loadHomeWorkListBeforeTime(long time, long subjectId, boolean isBeautifulSchool ,IDaoCallBack<List<HomeWorkResBean>> daoCallBack) {
        // Mirrors the after-time load but uses a strict less-than filter. Because the order is
        // newest first with a limit of 30, the last element is the oldest returned.
        executorService.execute(() -> {
            QueryBuilder<HomeWorkResBean> qb = DBUtil.getHomeWorkResBeanTable().queryBuilder();
            WhereCondition commonWhereCondition = getCommonWhereCondition(isBeautifulSchool, qb);
            if (subjectId == 0) {
                qb.where(HomeWorkResBeanDao.Properties.CreateTime.lt(time), commonWhereCondition);
            } else {
                qb.where(HomeWorkResBeanDao.Properties.CreateTime.lt(time), HomeWorkResBeanDao.Properties.SubjectId.eq(subjectId), commonWhereCondition);
            }
            List<HomeWorkResBean> data = qb.orderDesc(HomeWorkResBeanDao.Properties.CreateTime).limit(30).list();

            loadBookDownloadStatus(data);
            daoCallBack.onDataBaseBack(data);
        });
    }

    /**
     * 公用查询条件
     */
    private WhereCondition getCommonWhereCondition(boolean isBeautifulSchool, QueryBuilder<HomeWorkResBean> qb) {
        // When isBeautifulSchool is true, a row matches if (Status 0 and IsFinish 1) or (Status 1,
        // TotalFinishCount > 0 and Exempt false). Otherwise it must have Status 0 and IsFinish 0.
        // For example, Status 1 with TotalFinishCount 2 and Exempt false matches only in the first
        // case.
        WhereCondition commonWhereCondition = isBeautifulSchool ?
                qb.or(qb.and(HomeWorkResBeanDao.Properties.Status.eq(0), HomeWorkResBeanDao.Properties.IsFinish.eq(1)),
                        qb.and(HomeWorkResBeanDao.Properties.Status.eq(1), HomeWorkResBeanDao.Properties.TotalFinishCount.gt(0), HomeWorkResBeanDao.Properties.Exempt.eq(false)))
                : qb.and(HomeWorkResBeanDao.Properties.Status.eq(0), HomeWorkResBeanDao.Properties.IsFinish.eq(0));
        return commonWhereCondition;
    }

    /**
     * 时间获取参数的查询条件
     */
    private void setConditionsForQueryTimeArg(boolean isBeautifulSchool, QueryBuilder<HomeWorkResBean> qb) {
        // Applies the same filter as getCommonWhereCondition directly to qb. Changing one without
        // the other makes the time lookups consider different rows from the list loads.
        if (isBeautifulSchool) {
            qb.whereOr(qb.and(HomeWorkResBeanDao.Properties.Status.eq(0), HomeWorkResBeanDao.Properties.IsFinish.eq(1)),
                    qb.and(HomeWorkResBeanDao.Properties.Status.eq(1), HomeWorkResBeanDao.Properties.TotalFinishCount.gt(0), HomeWorkResBeanDao.Properties.Exempt.eq(false)));
        } else {
            qb.where(HomeWorkResBeanDao.Properties.Status.eq(0), HomeWorkResBeanDao.Properties.IsFinish.eq(0));
        }
    }

    public void loadHomeWorkById(String homeWorkId, IDaoCallBack<HomeWorkResBean> daoCallBack) {
        // Asynchronous wrapper: the lookup runs on the worker thread and hands its result,
        // possibly null, to the callback.
        executorService.execute(() -> daoCallBack.onDataBaseBack(syncLoadHomeworkById(homeWorkId)));
    }

    public HomeWorkResBean syncLoadHomeworkById(String homeWorkId) {
        // A null id returns null without touching the table.
        if (homeWorkId == null) {
            return null;
        }
        // Loads by primary key and returns null when no row has that id.
        return homeWorkResBeanDao().load(homeWorkId);
    }

    public void insertCatalogs(List<CatalogsBean> catalogs) {
        catalogsBeanDao().insertOrReplaceInTx(catalogs);
    }

    public List<CatalogsBean> loadCatalogsByHomeWorkId(String homeWorkId) {
        // Synchronous, and returns an empty list when no catalog belongs to the homework.
        return catalogsBeanDao().queryBuilder().where(CatalogsBeanDao.Properties.HomeWorkId.eq(homeWorkId)).list();
    }

    public void updateHomeWork(HomeWorkResBean homeWorkResBean) {
        // The update is queued with no callback, so the caller cannot tell when it has been
        // written.
        executorService.execute(() -> {
            homeWorkResBeanDao().update(homeWorkResBean);
        });
    }

    public void syncUpdateHomeWork(HomeWorkResBean homeWorkResBean) {
        homeWorkResBeanDao().update(homeWorkResBean);
    }

    /**
     * Deletes the given beans by key in one transaction.
     */
    public void deleteHomeWorkByTeacherHomeWorkId(List<HomeWorkResBean> list) {
        homeWorkResBeanDao().deleteInTx(list);
    }

    /**
     * 更新作业完成局数
     */
    public void updateHomeWorkGameCountWhenUploadFinish(String homeWorkId) {
        // Synchronous read, increment and write. An unknown id is ignored with no log entry.
        HomeWorkResBean load = homeWorkResBeanDao().load(homeWorkId);
        if (load == null) {
            return;
        }
        load.setFinishCount(load.getFinishCount() + 1);
        syncUpdateHomeWork(load);
        String finishCountText = "已完成局数修改为：" + load.getFinishCount();
        // Logs the new count after the write under the KEY_LOG_BEFORE_DO_EXERCISE key.
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", "作业完成局数修改: " + "上传一局完成，" + homeWorkId + finishCountText);
    }

    /**
     * 清空作业相关的数据
     */
    public void deleteAllHomeworkData() {
        // Clears both the homework and catalog tables.
        homeWorkResBeanDao().deleteAll();
        catalogsBeanDao().deleteAll();
    }

    /**
     * Returns the whole matching bean with the largest UpdateTime, or null when none matches.
     */
    public HomeWorkResBean getLatestUpdateTime(boolean isBeautifulSchool) {
        QueryBuilder<HomeWorkResBean> qb = homeWorkResBeanDao().queryBuilder();
        setConditionsForQueryTimeArg(isBeautifulSchool, qb);
        List<HomeWorkResBean> list = qb.orderDesc(HomeWorkResBeanDao.Properties.UpdateTime).limit(1).list();
        return Utils.isListEmpty(list) ? null : list.get(0);
    }

    /**
     * Returns the matching bean with the smallest CreateTime, or null.
     */
    public HomeWorkResBean getEarliestCreateTime(boolean isBeautifulSchool) {
        QueryBuilder<HomeWorkResBean> qb = homeWorkResBeanDao().queryBuilder();
        setConditionsForQueryTimeArg(isBeautifulSchool, qb);
        List<HomeWorkResBean> list = qb.orderAsc(HomeWorkResBeanDao.Properties.CreateTime).limit(1).list();
        return Utils.isListEmpty(list) ? null : list.get(0);
    }


    /**
     * Returns the matching bean with the largest CreateTime, or null.
     */
    public HomeWorkResBean getLatestCreateTime(boolean isBeautifulSchool) {
        QueryBuilder<HomeWorkResBean> qb = homeWorkResBeanDao().queryBuilder();
        setConditionsForQueryTimeArg(isBeautifulSchool, qb);
        List<HomeWorkResBean> list = qb.orderDesc(HomeWorkResBeanDao.Properties.CreateTime).limit(1).list();
        return Utils.isListEmpty(list) ? null : list.get(0);
    }

}
