/*
 * Wraps greenDAO access to two tables: PK games and their questions, linked by the game's
 * generated row id stored in each question's gId. A new game enters through initPkStudentGameBean
 * or insertPkData, which insert the game row first so its id can be stamped on every question
 * before the questions are written. Game status 0, 1 and 2 (unfinished, finished but not uploaded,
 * uploaded, per the query docs) are looked up alone or together, and status updates read a row,
 * change it and write it back. Each of the four write methods catches any exception, prints it and
 * exits the app through AppManager instead of returning an error.
 */
package com.xh.abrustu.pk.helper;

import android.text.TextUtils;

import com.xh.abrustu.greendao.PkQuestionBeanDao;
import com.xh.abrustu.greendao.PkStudentGameBeanDao;
import com.xh.abrustu.pk.PkAISelectQuestionData;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBUtil;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.pk.PkUserBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.zalnerex.provider.core.dto.CPVDUser;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 数据库相关辅助类，包含以下表的查询、插入、更新操作：
 * <p> PkQuestionBean pk中的题目
 * <p> PkStudentGameBean pk的对战关卡
 */
public class PkDatabaseHelper {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * half-constructed instance.
     */
    private static volatile PkDatabaseHelper sInstance = null;

    private PkDatabaseHelper() {
    }

    public static PkDatabaseHelper getInstance() {
        if (sInstance == null) {
            synchronized (PkDatabaseHelper.class) {
                // This second check stops two threads that both passed the outer check from
                // creating two instances.
                if (sInstance == null) {
                    sInstance = new PkDatabaseHelper();
                }
            }
        }
        return sInstance;
    }

    //----------------------------------------------PkQuestionBean------------------------------------------//

    /**
     * 查询其中一个题目数据
     *
     * @param gId
     * @param tagCode
     * @return
     */
    public PkQuestionBean query(String gId, String tagCode) {
        // Both tagCode and gId must match. With duplicates only the first row returned is used,
        // and with no match the result is null.
        List<PkQuestionBean> list = DBUtil.getPkQuestionTable().queryBuilder()
                .where(PkQuestionBeanDao.Properties.TagCode.eq(tagCode), PkQuestionBeanDao.Properties.GId.eq(gId))
                .list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询其中一个关卡对战数据
     *
     * @param id
     * @return
     */
    public PkStudentGameBean query(Long id) {
        return DBUtil.getPkStudentGameTable().query(id);
    }

    /**
     * 更新一条pk题目数据
     *
     * @param bean
     */
    public void update(PkQuestionBean bean) {
        try {
            DBUtil.getPkQuestionTable().update(bean);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write ends the whole app, so callers of the write methods never receive an
            // exception from here.
            AppManager.getAppManager().appExit();
        }
    }

    /**
     * 更新一条pk对战关卡数据
     *
     * @param bean
     */
    public void update(PkStudentGameBean bean) {
        try {
            DBUtil.getPkStudentGameTable().update(bean);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
    }

    /**
     * 插入一条pk对战关卡数据
     *
     * @param bean
     * @return id
     */
    public Long insert(PkStudentGameBean bean) {
        // The id stays 0 only if the insert throws, after appExit has already been requested.
        Long id = 0L;
        try {
            id = DBUtil.getPkStudentGameTable().insert(bean);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        return id;
    }

    /**
     * 批量插入pk关卡题目数据
     *
     * @param list
     */
    public void insert(List<PkQuestionBean> list) {
        try {
            DBUtil.getPkQuestionTable().insertOrUpdate(list);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
    }

    /**
     * 查询未完成的对战
     *
     * @return
     */
    public PkStudentGameBean queryUnFinishGame() {
        // No ordering is set, so with several status-0 rows which one is returned depends on the
        // database's row order.
        List<PkStudentGameBean> list = DBUtil.getPkStudentGameTable().queryBuilder()
                .where(PkStudentGameBeanDao.Properties.Status.eq(0)).list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询未上传的完成的对战
     *
     * @return
     */
    public PkStudentGameBean queryUnUploadGame() {
        List<PkStudentGameBean> list = DBUtil.getPkStudentGameTable().queryBuilder()
                .where(PkStudentGameBeanDao.Properties.Status.eq(1)).list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询上传的对战
     *
     * @return
     */
    public PkStudentGameBean queryUploadedGame(String pkId) {
        // Unlike the other status queries, this one also filters on the given pkId.
        List<PkStudentGameBean> list = DBUtil.getPkStudentGameTable().queryBuilder()
                .where(PkStudentGameBeanDao.Properties.Status.eq(2), PkStudentGameBeanDao.Properties.PkId.eq(pkId)).list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询这个对战的题目数据
     *
     * @param gId
     * @return
     */
    public List<PkQuestionBean> queryQuestionList(Long gId) {
        // Here gId is the game's Long row id. greenDAO's list() yields an empty list rather than
        // null when nothing matches.
        List<PkQuestionBean> list = DBUtil.getPkQuestionTable().queryBuilder()
                .where(PkQuestionBeanDao.Properties.GId.eq(gId)).list();
        return list;
    }

    /**
     * 更新对战关卡数据的状态
     *
     * @param gId
     * @param status
     */
    public void updatePkGameStatus(Long gId, int status) {
        // This silently does nothing when no game row has that id.
        PkStudentGameBean bean = query(gId);
        if (bean != null) {
            bean.setStatus(status);
            update(bean);
        }
    }

    /**
     * 更新题目的状态
     *
     * @param gId
     * @param tagCode
     * @param right
     */
    public void updateQuestionStatus(String gId, String tagCode, int right) {
        // This silently does nothing when no question matches the gId and tagCode pair.
        PkQuestionBean bean = query(gId, tagCode);
        if (bean != null) {
            bean.setStatus(right);
            update(bean);
        }
    }

    /**
     * 将返回的Pk相关的数据入库
     *
     * @param bean
     */
    public void insertPkData(PkStudentGameBean bean) {
        //说明这条数据已经存在
        List<PkStudentGameBean> list = DBUtil.getPkStudentGameTable().queryBuilder()
                .where(PkStudentGameBeanDao.Properties.PkId.eq(bean.getPkId())).list();
        // Deduplication is by pkId: a repeated call for a known pkId writes neither the game nor
        // its questions.
        if (list.size() > 0) {
            return;
        }

        // The game is inserted first because its generated row id is what each question stores as
        // gId.
        Long gId = insert(bean);
        List<PkQuestionBean> questionBeans = bean.getQuestions();
        // getQuestions() must not be null, or this loop throws.
        for (PkQuestionBean pkQuestionBean : questionBeans) {
            //设置上Pk的gId属性
            pkQuestionBean.setGId(gId);
        }
        if (questionBeans.size() > 0) {
            //将题目列表数据保存
            insert(bean.getQuestions());
        }
    }

    /**
     * 人机初始化PkStudentGameBean
     * @param aiSelectQuestionData
     * @return
     */
    public boolean initPkStudentGameBean(PkAISelectQuestionData aiSelectQuestionData) {
        PkStudentGameBean bean = new PkStudentGameBean();
        List<PkQuestionBean> questionBeans = aiSelectQuestionData.getSelectTagDtos();
        //获取当前pk难度
        long gameDiff = aiSelectQuestionData.getDifficulty();
        // Each failed check shows a toast and returns false before any row is written.
        if (TextUtils.isEmpty(aiSelectQuestionData.getPkId())) {
            CustomToastUtil.showInfoToast("pkId不能为空");
            return false;
        }
        if (Utils.isListEmpty(questionBeans)) {
            CustomToastUtil.showInfoToast("pk题目数量为0");
            return false;
        }
        CPVDUser cpvdUser = UserManager.getInstance().getUser();
        if (cpvdUser == null) {
            CustomToastUtil.showInfoToast("用户信息为空");
            return false;
        }
        //users
        List<PkUserBean> users = new ArrayList<>();
        PkUserBean curUser = new PkUserBean();
        // The user id is narrowed to int here.
        curUser.setUserId((int) cpvdUser.getUserId());
        curUser.setUserName(cpvdUser.getUsername());
        PkUserBean aiUser = new PkUserBean();
        // The robot opponent is given the fixed user id -1.
        aiUser.setUserId(-1);
        aiUser.setTitle("旗鼓相当的对手");
        users.add(curUser);
        users.add(aiUser);
        bean.setUsers(users);

        //题目列表
        //按知识点最长名称的长度和难度计算机器人每题耗时，最少3秒
        long totalTime = 0;
        // timeDelta lives outside the loop. A question with an empty tag name keeps the previous
        // question's value. For example, tag "ab$$abcde" at difficulty 1000 gives 5000 ms, and a
        // following nameless question also gets 5000.
        long timeDelta = 0;
        for (int i = 0; i < questionBeans.size(); i++) {
            PkQuestionBean pkQuestionBean = questionBeans.get(i);
            String title = pkQuestionBean.getTagName();
            if (!TextUtils.isEmpty(title)) {
                //知识点名称以$$分隔
                String[] strArray = title.split("\\$\\$");
                String longName = "";
                for (String str : strArray) {
                    if (str.length() > longName.length()) {
                        longName = str;
                    }
                }
                // The value is in milliseconds: the longest segment's length times the difficulty.
                // For example, 4 characters at difficulty 500 gives 2000, which the floor below
                // raises to 3000.
                timeDelta = (long) (longName.length() * gameDiff);
            }
            if (timeDelta < 3 * 1000) {
                timeDelta = 3 * 1000;
            }
            totalTime += timeDelta;
            //设置耗时
            pkQuestionBean.setRobotTimeConsuming(timeDelta / 1000);
            //设置答案
            pkQuestionBean.setRight(0);
        }
        bean.setQuestions(questionBeans);
        //type
        bean.setPkPattern(1);
        bean.setRobotPk(true);
        // unfinished, the robot at the first question, as a matched game starts
        bean.setStatus(0);
        bean.setRivalProgress(0);
        bean.setPkId(aiSelectQuestionData.getPkId());
        bean.setSubjectId(aiSelectQuestionData.getSubjectId());
        //端上判定的获取的题目数据其正确个数
        bean.setRobotRightCount(aiSelectQuestionData.getRightCount());
        //设置总耗时
        bean.setRobotTimeConsuming(totalTime);
        //设置数据入库
        insertPkData(bean);
        // This returns true even when insertPkData skipped the write because the pkId already
        // existed.
        return true;
    }

    /**
     * 查询未完成和未上传完成的对战
     *
     * @return
     */
    public PkStudentGameBean queryUnUploadOrFinishGame() {
        // Games with status 0 or 1 are matched together. With several matches, the first in row
        // order wins.
        List<PkStudentGameBean> list = DBUtil.getPkStudentGameTable().queryBuilder()
                .where(PkStudentGameBeanDao.Properties.Status.in(0, 1)).list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
