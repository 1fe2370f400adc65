/*
 * Stores and queries handwritten annotation records through greenDAO, using a lazily created
 * singleton built on BaseWorkDao. Every public entry point is static and goes through
 * getInstance(). Queries built with builder() filter rows by combinations of work key, question
 * id, area, empty index and handwriting type. Multi-key lookups pass the key collection to
 * CommonUtils.queryList along with a lambda that builds the query for the keys it receives.
 * Deleting by work keys removes the database rows first and only then the per-work handwriting
 * image directories.
 */
package com.xh.module.doquestion.db.impl;

import android.text.TextUtils;
import android.util.Log;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.HandwritingBeanDao;
import com.xh.module.doquestion.question.bean.HandwritingBean;
import com.xh.module.doquestion.utils.CommonUtils;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HandwritingDaoImpl extends BaseWorkDao<HandwritingBean, Long> {

    /**
     * The holder class is loaded only on the first getInstance() call, so the single instance is
     * created lazily, and JVM class initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final HandwritingDaoImpl INSTANCE = new HandwritingDaoImpl();
    }

    public static HandwritingDaoImpl getInstance() {
        return HandwritingDaoImpl.InstanceHolder.INSTANCE;
    }

    /**
     * Private, so the holder's instance stays the only one and callers work through the static
     * methods.
     */
    private HandwritingDaoImpl() {}

    /**
     * Chooses which generated DAO in the session backs this class.
     */
    protected AbstractDao<HandwritingBean, Long> getDao(DaoSession session) {
        return session.getHandwritingBeanDao();
    }

    /**
     * 保存单个手写批注到数据库；
     *
     * @param bean 手写批注对象
     */
    public static void saveData(HandwritingBean bean) {
        if (bean == null) {
            return;
        }

        // Logging has its own try block so that an exception while building the message cannot
        // stop the save below; the work key is used as the log tag.
        try {
            Log.i(bean.getWorkKey(), "数据库内容" + bean.getQuestionId() + "----" + bean.getEmptyIndex() + "----" + bean.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        getInstance().save(bean);
    }

    /**
     * 保存手写批注到数据库；
     *
     * @param list 手写批注对象
     */
    public static void saveData(List<HandwritingBean> list) {
        // A null or empty list returns without touching the database.
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            // Serializes the whole list to JSON for the log, tagged with the first element's work
            // key.
            Log.i(list.get(0).getWorkKey(), JsonUtil.toJsonString(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInstance().save(list);
    }

    /**
     * 获取指定题目的手写批注；
     *
     * @param workKey 作业Key
     * @param questionId 题目id
     */
    public static List<HandwritingBean> readData(final String workKey, final String questionId) {
        // Only null is rejected; empty strings still run the query, unlike the TextUtils.isEmpty
        // checks in other methods.
        if (workKey == null || questionId == null) {
            return null;
        }

        // Matches on work key and question id only, so rows of every area, empty index and
        // handwriting type for that question are returned.
        return getInstance().builder()
            .where(HandwritingBeanDao.Properties.WorkKey.eq(workKey), HandwritingBeanDao.Properties.QuestionId.eq(questionId))
            .list();
    }

    /**
     * 获取指定题目的手写批注；
     *
     * @param workKeys 作业Key 集合
     * @param questionId 题目id
     * @param area 区域类型
     * @param emptyIndex 空的index
     * @param handwritingType 手写类型
     */
    public static List<HandwritingBean> readData(Collection<String> workKeys, String questionId, int area, int emptyIndex,
        int handwritingType) {
        // Returns null rather than an empty list when there are no work keys or when the question
        // id is null or empty.
        if (workKeys == null || workKeys.size() <= 0 || TextUtils.isEmpty(questionId)) {
            return null;
        }
        // The lambda runs an IN query over the keys it is given, and a row must also match all
        // four of the other filters.
        return CommonUtils.INSTANCE.queryList(workKeys, keys -> getInstance().builder()
            .where(HandwritingBeanDao.Properties.WorkKey.in(keys), HandwritingBeanDao.Properties.QuestionId.eq(questionId)
                , HandwritingBeanDao.Properties.Area.eq(area), HandwritingBeanDao.Properties.EmptyIndex.eq(emptyIndex),
                HandwritingBeanDao.Properties.HandwritingType.eq(handwritingType))
            .list());
    }

    /**
     * 获取指定题目的手写批注；
     *
     * @param workKeys 作业Key 集合
     * @param questionId 题目Id
     * @param area 区域类型
     * @param handwritingType 手写类型
     */
    public static List<HandwritingBean> readData(Collection<String> workKeys, String questionId, int area, int handwritingType) {
        if (workKeys == null || workKeys.size() <= 0 || TextUtils.isEmpty(questionId)) {
            return null;
        }
        // Same as the overload above but without the EmptyIndex filter, so rows for every empty
        // index under that area and type are returned.
        return CommonUtils.INSTANCE.queryList(workKeys, keys -> getInstance().builder()
            .where(HandwritingBeanDao.Properties.WorkKey.in(keys), HandwritingBeanDao.Properties.QuestionId.eq(questionId)
                , HandwritingBeanDao.Properties.Area.eq(area), HandwritingBeanDao.Properties.HandwritingType.eq(handwritingType))
            .list());
    }

    /**
     * 获取头部手写批注
     *
     * @param workKey 作业key
     * @return 头部手写批注
     */
    public static HandwritingBean readMpHandwriting(String workKey) {
        if (workKey == null) {
            return null;
        }
        // The fixed question id, Area 1, EmptyIndex 0 and HandwritingType 3 identify the head
        // record; if several rows match, the first one listed is returned.
        List<HandwritingBean> list = getInstance().builder()
            .where(HandwritingBeanDao.Properties.WorkKey.eq(workKey),
                HandwritingBeanDao.Properties.QuestionId.eq("MP_HANDWRITING_QUESTION_ID")
                , HandwritingBeanDao.Properties.Area.eq(1), HandwritingBeanDao.Properties.EmptyIndex.eq(0),
                HandwritingBeanDao.Properties.HandwritingType.eq(3))
            .list();

        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 保存头部手写批注
     *
     * @param workKey 作业key
     * @param mp_hw 内容
     */
    public static void saveHeadHandwriting(String workKey, String mp_hw) {
        if (workKey == null) {
            return;
        }
        // For readMpHandwriting to find this row again, the bean's fields must equal its filters:
        // question id MP_HANDWRITING_QUESTION_ID, area 1, empty index 0 and handwriting type 3.
        HandwritingBean bean = new HandwritingBean(workKey, "MP_HANDWRITING_QUESTION_ID", 0
            , 1, 3, mp_hw);
        getInstance().save(bean);
    }

    /**
     * 获取学生做题的手写批注；
     *
     * @param workKey 作业Key
     * @param topicIds 题目Id 集合
     */
    public static List<HandwritingBean> readStuDoing(String workKey, Collection<String> topicIds) {
        if (workKey != null && topicIds != null && !topicIds.isEmpty()) {
            // A single IN query matches any of the topic ids with Area 2 and HandwritingType 1,
            // with no empty-index filter.
            List<HandwritingBean> list = getInstance().builder().where(HandwritingBeanDao.Properties.WorkKey.eq(workKey),
                HandwritingBeanDao.Properties.QuestionId.in(topicIds)
                , HandwritingBeanDao.Properties.Area.eq(2),
                HandwritingBeanDao.Properties.HandwritingType.eq(1)).list();

            return list;
        } else {
            return null;
        }
    }

    /**
     * 获取全对批注的手写批注；
     *
     * @param workKey 作业Key
     * @param topicId 主题Id（题目Id）
     */
    public static HandwritingBean readAllCorrect(String workKey, String topicId) {
        if (!TextUtils.isEmpty(workKey) && !TextUtils.isEmpty(topicId)) {
            // Area 1 with HandwritingType 3 is the same pair the head record uses, so a topicId
            // equal to MP_HANDWRITING_QUESTION_ID would match it; only the first match is
            // returned.
            List<HandwritingBean> list = getInstance().builder().where(HandwritingBeanDao.Properties.WorkKey.eq(workKey),
                HandwritingBeanDao.Properties.QuestionId.eq(topicId),
                HandwritingBeanDao.Properties.Area.eq(1),
                HandwritingBeanDao.Properties.HandwritingType
                    .eq(3)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
            return null;
        }
        return null;
    }

    /**
     * 根据TopicIds查询全对批注
     *
     * @param topicIds topicIds
     * @param workKey 不需要的workKey
     * @return 手写列表
     */
    public static List<HandwritingBean> readAllCorrectByTopicIds(Collection<String> topicIds, String workKey, boolean isNeedMy) {
        if (topicIds == null || topicIds.size() <= 0) {
            return null;
        }

        // When isNeedMy is true, rows whose work key equals workKey are excluded; when false,
        // workKey is ignored. Example: with topicIds {a}, workKey w1 and rows (w1,a) and (w2,a),
        // only (w2,a) comes back when isNeedMy is true, and both come back otherwise.
        return CommonUtils.INSTANCE.queryList(topicIds, keys -> {
            QueryBuilder<HandwritingBean> builder = getInstance().builder().where(HandwritingBeanDao.Properties.QuestionId.in(keys),
                HandwritingBeanDao.Properties.Area.eq(1)
                , HandwritingBeanDao.Properties.HandwritingType.eq(3));

            if (isNeedMy) {
                builder.where(HandwritingBeanDao.Properties.WorkKey.notEq(workKey));
            }
            return builder.list();
        });
    }

    /**
     * 根据工作key获取其下面的所有手写批注
     *
     * @param workKey 作业key
     * @return 集合
     */
    public static List<HandwritingBean> readData(String workKey) {
        if (workKey == null) {
            return null;
        }

        return getInstance().builder().where(HandwritingBeanDao.Properties.WorkKey.eq(workKey))
            .list();
    }

    /**
     * 批量获取数据
     *
     * @param workKeys 作业Keys
     * @return 集合
     */
    public static List<HandwritingBean> readData(Collection<String> workKeys) {
        // No null or empty check precedes the call, so what a null or empty collection yields is
        // up to queryList.
        return CommonUtils.INSTANCE.queryList(workKeys, keys -> getInstance().builder()
            .where(HandwritingBeanDao.Properties.WorkKey.in(keys)).list());
    }

    /**
     * Returns true when at least one row of the work has a ModifyTime strictly greater than
     * lastTime. For lastTime 1000, a row at 1000 gives false and a row at 1001 gives true; a null
     * workKey gives false.
     */
    public static boolean isModify(String workKey, long lastTime) {
        if (workKey == null) {
            return false;
        }

        return getInstance().builder().where(HandwritingBeanDao.Properties.WorkKey.eq(workKey),
            HandwritingBeanDao.Properties.ModifyTime.gt(lastTime)).count() > 0;
    }

    public static void delete(Collection<String> workKeys) {
        if (workKeys != null && workKeys.size() > 0) {
            try {
                // The bulk delete runs in SQL without detaching entities from the session's
                // identity scope, so HandwritingBean objects that were already loaded stay cached.
                getInstance().builder().where(HandwritingBeanDao.Properties.WorkKey.in(workKeys)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
                // If the database delete fails, the method returns before touching any files, so
                // image directories are removed only after their rows are gone.
                return;
            }
            for (String workKey : workKeys) {
                // Deletes the handwriting image directory of each work key in turn.
                FileUtils.Companion.deleteFile(FileUtils.Companion.getInstance().getXhHwImageDir(workKey));
            }
        }
    }
}
