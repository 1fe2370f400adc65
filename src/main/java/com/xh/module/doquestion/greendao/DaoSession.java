/*
 * Builds a DAO for each of the eleven entity classes over one open database and hands them out
 * through getters. The constructor works in three ordered steps. It copies each DAO's config from
 * the map and gives the copy an identity scope of the requested type. It then builds the DAO from
 * that copy and this session. Finally it registers the DAO under its entity class so the session's
 * generic entity calls find it.
 */
package com.xh.module.doquestion.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.xh.module.doquestion.bean.DoWorkStateBean;
import com.xh.module.doquestion.bean.PaperQuestionBean;
import com.xh.module.doquestion.bean.QuestionBean;
import com.xh.module.doquestion.bean.StudentQuestionBean;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.question.bean.ConvertHistory;
import com.xh.module.doquestion.question.bean.EmptyDataBean;
import com.xh.module.doquestion.question.bean.HandwritingBean;
import com.xh.module.doquestion.question.bean.ReviseEmptyDataBean;
import com.xh.module.doquestion.question.bean.TopicDataBean;

/**
 * Session of DoQuestionCpt.db: one DAO per table registered in {@link DaoMaster}.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the configs from the map; each identity scope lives in one of these
     * copies.
     */
    private final DaoConfig doWorkStateBeanDaoConfig;
    private final DaoConfig paperQuestionBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig studentQuestionBeanDaoConfig;
    private final DaoConfig downloadFileBeanDaoConfig;
    private final DaoConfig uploadFileBeanDaoConfig;
    private final DaoConfig convertHistoryDaoConfig;
    private final DaoConfig emptyDataBeanDaoConfig;
    private final DaoConfig handwritingBeanDaoConfig;
    private final DaoConfig reviseEmptyDataBeanDaoConfig;
    private final DaoConfig topicDataBeanDaoConfig;

    /**
     * Built once in the constructor and returned unchanged by the getters below.
     */
    private final DoWorkStateBeanDao doWorkStateBeanDao;
    private final PaperQuestionBeanDao paperQuestionBeanDao;
    private final QuestionBeanDao questionBeanDao;
    private final StudentQuestionBeanDao studentQuestionBeanDao;
    private final DownloadFileBeanDao downloadFileBeanDao;
    private final UploadFileBeanDao uploadFileBeanDao;
    private final ConvertHistoryDao convertHistoryDao;
    private final EmptyDataBeanDao emptyDataBeanDao;
    private final HandwritingBeanDao handwritingBeanDao;
    private final ReviseEmptyDataBeanDao reviseEmptyDataBeanDao;
    private final TopicDataBeanDao topicDataBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below; a missing one makes get
     * return null and clone throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that every DAO of this session works on.
        super(db);

        // Cloned so that initIdentityScope acts on this session's copy and leaves the config in
        // the map untouched for other sessions.
        doWorkStateBeanDaoConfig = daoConfigMap.get(DoWorkStateBeanDao.class).clone();
        // With IdentityScopeType.Session the DAO keeps a cache of loaded entities by key, so
        // loading the same row twice in this session gives the same object. With None there is no
        // cache.
        doWorkStateBeanDaoConfig.initIdentityScope(type);

        paperQuestionBeanDaoConfig = daoConfigMap.get(PaperQuestionBeanDao.class).clone();
        paperQuestionBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        studentQuestionBeanDaoConfig = daoConfigMap.get(StudentQuestionBeanDao.class).clone();
        studentQuestionBeanDaoConfig.initIdentityScope(type);

        downloadFileBeanDaoConfig = daoConfigMap.get(DownloadFileBeanDao.class).clone();
        downloadFileBeanDaoConfig.initIdentityScope(type);

        uploadFileBeanDaoConfig = daoConfigMap.get(UploadFileBeanDao.class).clone();
        uploadFileBeanDaoConfig.initIdentityScope(type);

        convertHistoryDaoConfig = daoConfigMap.get(ConvertHistoryDao.class).clone();
        convertHistoryDaoConfig.initIdentityScope(type);

        emptyDataBeanDaoConfig = daoConfigMap.get(EmptyDataBeanDao.class).clone();
        emptyDataBeanDaoConfig.initIdentityScope(type);

        handwritingBeanDaoConfig = daoConfigMap.get(HandwritingBeanDao.class).clone();
        handwritingBeanDaoConfig.initIdentityScope(type);

        reviseEmptyDataBeanDaoConfig = daoConfigMap.get(ReviseEmptyDataBeanDao.class).clone();
        reviseEmptyDataBeanDaoConfig.initIdentityScope(type);

        topicDataBeanDaoConfig = daoConfigMap.get(TopicDataBeanDao.class).clone();
        topicDataBeanDaoConfig.initIdentityScope(type);

        // Each DAO needs its finished config, so this comes after the clone-and-scope steps;
        // passing this ties the DAO to the session.
        doWorkStateBeanDao = new DoWorkStateBeanDao(doWorkStateBeanDaoConfig, this);
        paperQuestionBeanDao = new PaperQuestionBeanDao(paperQuestionBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        studentQuestionBeanDao = new StudentQuestionBeanDao(studentQuestionBeanDaoConfig, this);
        downloadFileBeanDao = new DownloadFileBeanDao(downloadFileBeanDaoConfig, this);
        uploadFileBeanDao = new UploadFileBeanDao(uploadFileBeanDaoConfig, this);
        convertHistoryDao = new ConvertHistoryDao(convertHistoryDaoConfig, this);
        emptyDataBeanDao = new EmptyDataBeanDao(emptyDataBeanDaoConfig, this);
        handwritingBeanDao = new HandwritingBeanDao(handwritingBeanDaoConfig, this);
        reviseEmptyDataBeanDao = new ReviseEmptyDataBeanDao(reviseEmptyDataBeanDaoConfig, this);
        topicDataBeanDao = new TopicDataBeanDao(topicDataBeanDaoConfig, this);

        // Maps each entity class to its DAO so AbstractDaoSession's generic methods, such as
        // insert(entity) or load(Class, key), pick the DAO from the entity's class. A class not
        // listed here has no DAO in this session.
        registerDao(DoWorkStateBean.class, doWorkStateBeanDao);
        registerDao(PaperQuestionBean.class, paperQuestionBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(StudentQuestionBean.class, studentQuestionBeanDao);
        registerDao(DownloadFileBean.class, downloadFileBeanDao);
        registerDao(UploadFileBean.class, uploadFileBeanDao);
        registerDao(ConvertHistory.class, convertHistoryDao);
        registerDao(EmptyDataBean.class, emptyDataBeanDao);
        registerDao(HandwritingBean.class, handwritingBeanDao);
        registerDao(ReviseEmptyDataBean.class, reviseEmptyDataBeanDao);
        registerDao(TopicDataBean.class, topicDataBeanDao);
    }


    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public DoWorkStateBeanDao getDoWorkStateBeanDao() {
        return doWorkStateBeanDao;
    }

    public PaperQuestionBeanDao getPaperQuestionBeanDao() {
        return paperQuestionBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public StudentQuestionBeanDao getStudentQuestionBeanDao() {
        return studentQuestionBeanDao;
    }

    public DownloadFileBeanDao getDownloadFileBeanDao() {
        return downloadFileBeanDao;
    }

    public UploadFileBeanDao getUploadFileBeanDao() {
        return uploadFileBeanDao;
    }

    public ConvertHistoryDao getConvertHistoryDao() {
        return convertHistoryDao;
    }

    public EmptyDataBeanDao getEmptyDataBeanDao() {
        return emptyDataBeanDao;
    }

    public HandwritingBeanDao getHandwritingBeanDao() {
        return handwritingBeanDao;
    }

    public ReviseEmptyDataBeanDao getReviseEmptyDataBeanDao() {
        return reviseEmptyDataBeanDao;
    }

    /**
     * A new table needs the same five pieces as the ones above: a config field, a DAO field, the
     * clone-and-scope step, a registerDao call and a getter.
     */
    public TopicDataBeanDao getTopicDataBeanDao() {
        return topicDataBeanDao;
    }

}
