/*
 * Reads and writes ReviseEmptyDataBean rows through greenDAO, keyed by student work id, question
 * id, empty index and area. Every static method reaches the table through the single instance
 * returned by getInstance, whose builder and save methods come from BaseWorkDao. Queries over many
 * work ids hand the ids to CommonUtils.INSTANCE.queryList with a callback that builds an IN query
 * over the ids it receives. Area 2 rows carry the teacher and student proof states, and area 3
 * rows carry the ExistRevise flag. createNewProofread and setEmptyLocalRestReviseCorrect merge new
 * state into stored rows before saving, and the latter also reports a per-question result to
 * TopicDataDaoImpl.
 */
package com.xh.module.doquestion.db.impl;

import android.text.TextUtils;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.ReviseEmptyDataBeanDao;
import com.xh.module.doquestion.question.bean.ReviseEmptyDataBean;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Has a private constructor, so callers reach it only through the static methods or getInstance.
 */
public class ReviseEmptyDataDaoImpl extends BaseWorkDao {

    /**
     * Hands the session to the typed overload below; a session that is not a DaoSession fails the
     * cast with a ClassCastException.
     */
    @Override
    protected AbstractDao getDao(AbstractDaoSession daoSession) {
        return getDao((DaoSession) daoSession);
    }

    /**
     * The instance is built once, on the first call, when the JVM initialises InstanceHolder.
     */
    public static ReviseEmptyDataDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 单例
     */
    private static final class InstanceHolder {
        static final ReviseEmptyDataDaoImpl INSTANCE = new ReviseEmptyDataDaoImpl();
    }

    private ReviseEmptyDataDaoImpl() {
    }

    /**
     * Ties this DAO to the ReviseEmptyDataBean table of the given session.
     */
    protected AbstractDao<ReviseEmptyDataBean, Long> getDao(DaoSession daoSession) {
        return daoSession.getReviseEmptyDataBeanDao();
    }

    /**
     * A null bean is ignored rather than saved.
     */
    public static void saveData(ReviseEmptyDataBean reviseEmptyDataBean) {
        if (reviseEmptyDataBean == null) {
            return;
        }
        getInstance().save(reviseEmptyDataBean);
    }

    /**
     * Null or empty lists return early, so callers such as createNewProofread can pass an empty
     * list with no database write.
     */
    public static void saveData(List<ReviseEmptyDataBean> reviseEmptyDataBeanList) {
        if (reviseEmptyDataBeanList == null || reviseEmptyDataBeanList.size() <= 0) {
            return;
        }
        getInstance().save(reviseEmptyDataBeanList);
    }

    /**
     * Returns null, not an empty list, when either id is null; otherwise every row matching both
     * ids, across all empty indexes and areas.
     */
    public static List<ReviseEmptyDataBean> readData(String studentWorkId, String questionId) {
        if (studentWorkId == null || questionId == null) {
            return null;
        }
        return new ReviseEmptyDataDaoImpl().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId))
                .list();
    }

    /**
     * Returns null for a null id; otherwise all rows of the work, in any area.
     */
    public static List<ReviseEmptyDataBean> readData(String studentWorkId) {
        if (studentWorkId == null) {
            return null;
        }
        return getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId))
                .list();
    }

    /**
     * 基础信息
     *
     * @param workIds
     * @return
     */
    public static List<ReviseEmptyDataBean> readData(String questionId, Collection<String> workIds) {
        // Null is returned for an empty question id or an empty id collection, so callers must
        // tell null apart from an empty result.
        if (TextUtils.isEmpty(questionId) || workIds == null || workIds.size() == 0) {
            return null;
        }
        // Each call of the callback queries rows whose work id is among the ids it receives and
        // whose question id matches; queryList yields the combined list.
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(workIds, strings -> {
            return getInstance().builder()
                    .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId))
                    .build()
                    .list();
        });
        return totalList;
    }

    /**
     * 基础信息
     *
     * @param workIds
     * @return
     */
    public static List<ReviseEmptyDataBean> readData(List<String> workIds) {
        // Rows come back in ascending EmptyIndex order within each callback query; a null workIds
        // is passed on to queryList as is.
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(workIds, strings -> {
            return getInstance().builder()
                    .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings))
                    .orderAsc(ReviseEmptyDataBeanDao.Properties.EmptyIndex)
                    .list();
        });
        return totalList;
    }

    /**
     * A stored row is returned when one matches all four keys; otherwise a new bean is built but
     * not saved here, so the caller must save it to keep it.
     */
    public static ReviseEmptyDataBean getEmptyDataBeanOrAutoCreate(String studentWorkId, String questionId, int emptyIndex, int area) {
        ReviseEmptyDataBean reviseEmptyDataBean = queryBean(studentWorkId, questionId, emptyIndex, area);
        if (reviseEmptyDataBean == null) {
            reviseEmptyDataBean = autoCreateEmptyDataBean(studentWorkId, questionId, emptyIndex, area);
        }
        return reviseEmptyDataBean;
    }

    /**
     * 自动创建数据
     *
     * @param studentWorkIds
     * @param questionId
     * @param emptyIndex
     * @param area
     * @return
     */
    public static Collection<ReviseEmptyDataBean> getEmptyDataBeenOrAutoCreate(Set<String> studentWorkIds, String questionId, int emptyIndex, int area) {
        // Sizing the map by the id count presumes studentWorkIds is not null; a null set throws at
        // size().
        Map<String, ReviseEmptyDataBean> beanMap = new HashMap<>(studentWorkIds.size());
        List<ReviseEmptyDataBean> cacheList = queryBeen(studentWorkIds, questionId, emptyIndex, area);
        if (cacheList != null) {
            for (ReviseEmptyDataBean cache : cacheList) {
                // Keyed by work id only, so if several stored rows share one work id the last one
                // read wins.
                beanMap.put(cache.getStudentWorkId(), cache);
            }
        }
        // Fills the gaps: for ids {A, B} with only A stored, the result holds the stored A and a
        // new, unsaved bean for B.
        for (String studentWorkId : studentWorkIds) {
            ReviseEmptyDataBean emptyDataBean = beanMap.get(studentWorkId);
            if (emptyDataBean == null) {
                emptyDataBean = autoCreateEmptyDataBean(studentWorkId, questionId, emptyIndex, area);
                beanMap.put(studentWorkId, emptyDataBean);
            }
        }
        // Returns the map's values view, one bean per work id, in HashMap order rather than input
        // order.
        return beanMap.values();
    }

    /**
     * 自动创建空订正数据
     *
     * @param studentWorkId
     * @param questionId
     * @param emptyIndex
     * @param area
     * @return
     */
    public static ReviseEmptyDataBean autoCreateEmptyDataBean(String studentWorkId, String questionId, int emptyIndex, int area) {
        // Only constructs the bean; nothing in this method writes to the database.
        ReviseEmptyDataBean reviseEmptyDataBean = new ReviseEmptyDataBean(studentWorkId, questionId, emptyIndex, area);
        return reviseEmptyDataBean;
    }

    /**
     * questionId studentWorkIds emptyIndex
     *
     * @param studentWorkId
     * @param questionId
     * @param emptyIndex
     * @param area
     */
    private static ReviseEmptyDataBean queryBean(String studentWorkId, String questionId, int emptyIndex, int area) {
        // Empty or null ids give null without querying.
        if (TextUtils.isEmpty(studentWorkId) || TextUtils.isEmpty(questionId)) {
            return null;
        }
        List<ReviseEmptyDataBean> list = getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                        ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex), ReviseEmptyDataBeanDao.Properties.Area.eq(area))
                .list();
        // When several rows match all four keys, only the first returned is used.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * questionId studentWorkIds emptyIndex
     *
     * @param studentWorkIds
     * @param questionId
     * @param emptyIndex
     * @param area
     */
    private static List<ReviseEmptyDataBean> queryBeen(Collection<String> studentWorkIds, String questionId, int emptyIndex, int area) {
        // An empty question id returns null; the work id collection itself is not checked here and
        // goes straight to queryList.
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            return getInstance().builder()
                    .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                            ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex), ReviseEmptyDataBeanDao.Properties.Area.eq(area))
                    .list();
        });
        return totalList;
    }


    /**
     * tchProof为选出内容
     *
     * @param studentWorkIds
     * @param questionId
     * @param emptyIndex
     * @return
     */
    public static List<ReviseEmptyDataBean> queryProofreadByTch(Collection<String> studentWorkIds, String questionId, Integer emptyIndex) {
        // Null is returned for an empty question id before any query runs.
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
            // Keeps area 2 rows whose teacher proof state is 1, 2 or 3, the same set queryNotProof
            // and createNewProofread treat as already set by the teacher.
            builder.where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                    ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                    ReviseEmptyDataBeanDao.Properties.TchProof.in(1, 2, 3));

            // A second where call on the builder is ANDed with the first, so a non-null emptyIndex
            // narrows to that one empty; null keeps all empties.
            if (emptyIndex != null) {
                builder.where(ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex));
            }

            return builder
                    .list();
        });
        return totalList;
    }

    /**
     * 查询 老师有 勾选操作
     *
     * @param studentWorkIds
     * @return
     */
    public static List<ReviseEmptyDataBean> queryProofreadByTch(Collection<String> studentWorkIds) {
        // Same teacher-proof filter as above but across every question of the given works.
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
            builder.where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings),
                    ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                    ReviseEmptyDataBeanDao.Properties.TchProof.in(1, 2, 3));
            return builder.list();
        });
        return totalList;
    }


    /**
     * Unlike queryProofreadByTch, matches any teacher proof state and does not check questionId
     * for emptiness.
     */
    public static List<ReviseEmptyDataBean> queryResetReviseByTch(Collection<String> studentWorkIds, String questionId, Integer emptyIndex) {
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
            builder.where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                    ReviseEmptyDataBeanDao.Properties.Area.eq(2));
            if (emptyIndex != null) {
                builder.where(ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex));
            }
            return builder.list();
        });
        return totalList;
    }

    /**
     * Same as the overload above but across every question of the given works.
     */
    public static List<ReviseEmptyDataBean> queryResetReviseByTch(Collection<String> studentWorkIds, Integer emptyIndex) {
        List<ReviseEmptyDataBean> totalList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
            builder.where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.Area.eq(2));
            if (emptyIndex != null) {
                builder.where(ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex));
            }
            return builder.list();
        });
        return totalList;
    }

    /**
     * 查询未被老师改过的 (并且也没被学生改过的)
     *
     * @param studentWorkId
     * @return
     */
    public static List<ReviseEmptyDataBean> queryNotProof(String studentWorkId) {
        // An empty id returns null rather than an empty list.
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }
        QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
        // The isNull alternatives are needed because in SQL a NULL column fails NOT IN as well as
        // IN, so rows never proofread would otherwise drop out.
        List<ReviseEmptyDataBean> list = builder
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                        builder.or(ReviseEmptyDataBeanDao.Properties.TchProof.isNull(), ReviseEmptyDataBeanDao.Properties.TchProof.notIn(1, 2, 3)),
                        builder.or(ReviseEmptyDataBeanDao.Properties.StuProof.isNull(), ReviseEmptyDataBeanDao.Properties.StuProof.notIn(1, 2, 3)))
                .list();
        return list;
    }

    /**
     * 查询还可以订正的
     */
    public static List<ReviseEmptyDataBean> queryCanProof(String studentWorkId) {
        // Same as queryNotProof without the student condition, so rows the student proofread still
        // count as long as the teacher state is unset or outside 1 to 3.
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }
        QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder();
        List<ReviseEmptyDataBean> list = builder
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                        builder.or(ReviseEmptyDataBeanDao.Properties.TchProof.isNull(), ReviseEmptyDataBeanDao.Properties.TchProof.notIn(1, 2, 3)))
                .list();
        return list;
    }

    /**
     * 已经做过了
     *
     * @param studentWorkId
     * @return
     */
    public static List<ReviseEmptyDataBean> queryDone(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }
        // Area 2 rows of the work whose ExistDoing flag is true.
        List<ReviseEmptyDataBean> list = getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                        ReviseEmptyDataBeanDao.Properties.ExistDoing.eq(true))
                .list();
        return list;
    }

    /**
     * 是否存在已订正的记录
     *
     * @param studentWorkId
     * @param questionId
     * @return
     */
    public static boolean isHaveRevise(String studentWorkId, String questionId) {
        // Empty ids answer false without a query.
        if (TextUtils.isEmpty(studentWorkId) || TextUtils.isEmpty(questionId)) {
            return false;
        }
        // Counts area 3 rows with ExistRevise true and compares with zero instead of loading them.
        return getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(3), ReviseEmptyDataBeanDao.Properties.ExistRevise.eq(true))
                .count() > 0;
    }

    /**
     * 获取订正的个数
     *
     * @param studentWorkId
     * @param questionIds
     * @return
     */
    public static int getRevisedCount(String studentWorkId, Set<String> questionIds) {
        // Empty input gives 0 without a query.
        if (TextUtils.isEmpty(studentWorkId) || questionIds == null || questionIds.isEmpty()) {
            return 0;
        }
        List<ReviseEmptyDataBean> list = getInstance()
                .builder().where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), ReviseEmptyDataBeanDao.Properties.QuestionId.in(questionIds),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(3), ReviseEmptyDataBeanDao.Properties.ExistRevise.eq(true))
                .list();
        // Collapses rows by question id so each question counts once: rows for q1, q1 and q2 give
        // 2.
        Map<String, ReviseEmptyDataBean> map = new HashMap<>();
        if (list != null) {
            for (ReviseEmptyDataBean bean : list) {
                map.put(bean.getQuestionId(), bean);
            }
        }
        return map.size();
    }

    /**
     * 新建订正记录
     *
     * @param studentWorkIds
     * @param questionId
     * @param emptyIndex
     * @param availableState
     * @param totalScore
     * @param readString
     */
    public static void createNewProofread(Collection<String> studentWorkIds, String questionId, int emptyIndex, int availableState, Double totalScore,
                                          String readString) {
        // An empty question id or no work ids means nothing is written.
        if (TextUtils.isEmpty(questionId) || studentWorkIds == null || studentWorkIds.isEmpty()) {
            return;
        }
        // Loads the existing area 2 rows for this question and empty index across all given works.
        List<ReviseEmptyDataBean> queryList = CommonUtils.INSTANCE.queryList(studentWorkIds, strings -> {
            return getInstance().builder()
                    .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(strings), ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                            ReviseEmptyDataBeanDao.Properties.Area.eq(2),
                            ReviseEmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex))
                    .list();
        });
        // Starts with every requested work id; ids found in the table are struck off below,
        // leaving only those that still need a row.
        List<String> needCreateList = new ArrayList<>(studentWorkIds);
        List<ReviseEmptyDataBean> needInsertList = new ArrayList<>();

        if (queryList != null && queryList.size() > 0) {//校准查询到的数据是否和需要的匹配
            // Walking from the end lets queryList.remove(i) drop the current element without
            // shifting the ones still to visit.
            for (int i = queryList.size() - 1; i >= 0; i--) {
                ReviseEmptyDataBean emptyDataBean = queryList.get(i);
                Integer tchProof = emptyDataBean.getTchProof();
                // Rows whose teacher state is null or outside 1 to 3 are overwritten with the new
                // state and score; rows already at 1, 2 or 3 are left as they are.
                if (tchProof == null || (tchProof != 1 && tchProof != 2 && tchProof != 3)) {//更新
                    emptyDataBean.setTchProof(availableState);
                    emptyDataBean.setWriteScore(totalScore);
                    emptyDataBean.setWriteScoreText(readString);
                    needInsertList.add(emptyDataBean);
                }
                //不需要新建，说明已经有了
                needCreateList.remove(emptyDataBean.getStudentWorkId());
                // The work id is struck off whether or not the row was updated, so a work never
                // gets a second row here. Example: ids {A, B, C}, A stored with state 2, B stored
                // with null: B is updated, A kept, and only C is created.
                queryList.remove(i);
            }
        }
        // Each remaining id gets a new area 2 row carrying the same state, score and score text.
        for (String workId : needCreateList) {//创建缺少的数据
            ReviseEmptyDataBean dataBean = new ReviseEmptyDataBean(workId, questionId, emptyIndex, 2);
            dataBean.setTchProof(availableState);
            dataBean.setWriteScore(totalScore);
            dataBean.setWriteScoreText(readString);
            needInsertList.add(dataBean);
        }
        // Updated and new rows are written in one call; an empty list writes nothing.
        saveData(needInsertList);
    }

    /**
     * 删除订正数据
     *
     * @param studentWorkIds
     */
    public static void delete(Collection<String> studentWorkIds) {
        // A null or empty collection skips the delete.
        if (studentWorkIds == null || studentWorkIds.size() <= 0) {
            return;
        }
        try {
            // Deletes in the database directly; any entities already loaded in the session are not
            // detached by this call.
            getInstance().builder()
                    .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.in(studentWorkIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get no signal that the delete
            // failed.
            e.printStackTrace();
        }
    }


    /**
     * 查询当前学生所有可能订正过的题目集合
     *
     * @param workId
     * @return <String, Boolean>
     */
    public static Map<String, Boolean> queryChangeReviseQuestion(String workId) {
        // An empty id returns null; a work with no rows gives an empty map.
        if (TextUtils.isEmpty(workId)) {
            return null;
        }
        Map<String, Boolean> reviseStateMap = new HashMap<>();
        List<ReviseEmptyDataBean> reviseList = getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(workId)).list();
        if (reviseList != null && !reviseList.isEmpty()) {
            for (ReviseEmptyDataBean reviseEmptyBean : reviseList) {
                // One entry per row across all areas, mapping the composite key to that row's
                // ExistRevise value; rows sharing a key overwrite each other.
                reviseStateMap.put(getKey(reviseEmptyBean.getStudentWorkId(), reviseEmptyBean.getQuestionId(), reviseEmptyBean.getEmptyIndex(), reviseEmptyBean.getArea()),
                        reviseEmptyBean.getExistRevise());
            }
        }
        return reviseStateMap;
    }

    /**
     * Joins the four parts with underscores, e.g. work w1, question q7, empty 0, area 2 give
     * "w1_q7_0_2".
     */
    private static String getKey(String studentWorkId, String questionId, int emptyIndex, int area) {
        return studentWorkId + "_" + questionId + "_" + emptyIndex + "_" + area;
    }

    /**
     * 更新空习题的重做订正是否正确标志状态
     *
     * @param workId
     * @param questionId
     * @param emptyIndex
     * @param resetReviseCorrect 是否认为订正正确 true 是 false 否
     */
    public static void setEmptyLocalRestReviseCorrect(String workId, String questionId, int emptyIndex, boolean resetReviseCorrect) {
        if (TextUtils.isEmpty(workId) || TextUtils.isEmpty(questionId)) {
            return;
        }

        // Loads every area 2 row of the question so the result can be judged over all of its
        // empties, not just the one being set.
        QueryBuilder<ReviseEmptyDataBean> builder = getInstance().builder()
                .where(ReviseEmptyDataBeanDao.Properties.StudentWorkId.eq(workId),
                        ReviseEmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                        ReviseEmptyDataBeanDao.Properties.Area.eq(2));

        ReviseEmptyDataBean thisBean = null;
        List<ReviseEmptyDataBean> emptyDataBeans = builder.list();
        if (emptyDataBeans != null && emptyDataBeans.size() > 0) {
            for (ReviseEmptyDataBean reviseEmptyDataBean : emptyDataBeans) {
                // Picks the stored row for the given empty index, if any.
                if (reviseEmptyDataBean.getEmptyIndex() == emptyIndex) {
                    thisBean = reviseEmptyDataBean;
                    break;
                }
            }
            if (thisBean == null) {
                thisBean = new ReviseEmptyDataBean(workId, questionId, emptyIndex, 2);
            }
            // Puts the target bean into the list checked below, so a newly built one takes part; a
            // found row ends up listed twice, which does not change an any-true check.
            emptyDataBeans.add(thisBean);
        } else {
            // With no stored rows a new bean is built and the list stays empty, which sends
            // control to the direct update further down.
            thisBean = new ReviseEmptyDataBean(workId, questionId, emptyIndex, 2);
        }
        // Set before the check below so the target bean's new local state is the one that gets
        // counted.
        thisBean.setLocalRestState(resetReviseCorrect);

        //校准状态
        if (emptyDataBeans != null && emptyDataBeans.size() > 0) {

            // Stays false only if no row passes; the loop stops at the first that does.
            boolean isAllEmptyReviseSuccess = false;
            for (ReviseEmptyDataBean reviseEmptyDataBean : emptyDataBeans) {
                //判断该空订正成功判断标志
                boolean thisEmptyResetResult = false;
                // isRestRevise may be null, so it counts only when it is non-null and true.
                Boolean reDoReviseResult = reviseEmptyDataBean.isRestRevise();
                // A row counts as correctly redone when its local flag is set or its stored redo
                // result is true.
                if (reviseEmptyDataBean.isLocalRestState() || (reDoReviseResult != null && reDoReviseResult)) {//重做订正结果正确
                    thisEmptyResetResult = true;
                }
                //任意一个正确则认为小题重做订正成功 | 即全错才认为订正错误
                isAllEmptyReviseSuccess = thisEmptyResetResult;
                // Example: empties with results false, true, false stop at the second and report
                // true; all false reports false.
                if (isAllEmptyReviseSuccess) {
                    break;
                }
            }
            // Reports the per-question result; when no stored rows exist the branch below passes
            // resetReviseCorrect straight through, and only the target bean is saved afterwards.
            TopicDataDaoImpl.setResetRevised(workId, questionId, isAllEmptyReviseSuccess);

        } else {
            //更新订正状态
            TopicDataDaoImpl.setResetRevised(workId, questionId, resetReviseCorrect);
        }

        //保存
        saveData(thisBean);
    }

}
