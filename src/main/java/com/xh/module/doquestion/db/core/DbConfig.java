/*
 * Names the database file and lists the generated greenDAO DAO classes whose tables live in it;
 * DbServiceImpl opens the file under this name and passes the list to DbVersionHelper on both
 * upgrade and downgrade.
 */
package com.xh.module.doquestion.db.core;

import com.xh.module.doquestion.greendao.ConvertHistoryDao;
import com.xh.module.doquestion.greendao.DoWorkStateBeanDao;
import com.xh.module.doquestion.greendao.DownloadFileBeanDao;
import com.xh.module.doquestion.greendao.EmptyDataBeanDao;
import com.xh.module.doquestion.greendao.HandwritingBeanDao;
import com.xh.module.doquestion.greendao.PaperQuestionBeanDao;
import com.xh.module.doquestion.greendao.QuestionBeanDao;
import com.xh.module.doquestion.greendao.ReviseEmptyDataBeanDao;
import com.xh.module.doquestion.greendao.StudentQuestionBeanDao;
import com.xh.module.doquestion.greendao.TopicDataBeanDao;
import com.xh.module.doquestion.greendao.UploadFileBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DbConfig {

    public static final String DB_NAME = "DoQuestionCpt.db";

    /**
     * Eleven DAO classes, added by the static block below when the class first loads; a DAO class
     * left out of this list is not handed to DbVersionHelper.update when the version changes.
     */
    public static final List<Class<? extends AbstractDao<?, ?>>> DAO_CLAZZ = new ArrayList<>();


    static {
        DAO_CLAZZ.add(ConvertHistoryDao.class);
        DAO_CLAZZ.add(EmptyDataBeanDao.class);
        DAO_CLAZZ.add(HandwritingBeanDao.class);
        DAO_CLAZZ.add(ReviseEmptyDataBeanDao.class);
        DAO_CLAZZ.add(TopicDataBeanDao.class);
        DAO_CLAZZ.add(UploadFileBeanDao.class);
        DAO_CLAZZ.add(DownloadFileBeanDao.class);
        DAO_CLAZZ.add(QuestionBeanDao.class);
        DAO_CLAZZ.add(DoWorkStateBeanDao.class);
        DAO_CLAZZ.add(StudentQuestionBeanDao.class);
        DAO_CLAZZ.add(PaperQuestionBeanDao.class);
    }

}
