/*
 * Opens the component's database through a dev DaoMaster session and installs it as BaseWorkDao's
 * shared session, which the DAO singletons then use. One test checks the schema, the stored
 * answers and the work-state record. Another checks that file records are keyed by path or URL.
 * setUp installs the session before each test runs, and tearDown resets it before closing the
 * database.
 */
package com.xh.module.doquestion.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.xh.module.doquestion.bean.StudentQuestionBean;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.db.core.DbConfig;
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl;
import com.xh.module.doquestion.db.impl.DownloadFileDaoImpl;
import com.xh.module.doquestion.db.impl.UploadFileDaoImpl;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.greendao.DaoMaster;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.StudentQuestionBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** DoQuestionCpt.db (schema 3) opens with every table of the component and keeps what the answering screens store. */
@RunWith(RobolectricTestRunner.class)
public class DoQuestionDbTest {

    private DaoSession session;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        session = DaoMaster.newDevSession(context, DbConfig.DB_NAME);
        BaseWorkDao.setDaoSession(session);
    }

    @After
    public void tearDown() {
        // The shared session is cleared before the database closes, so no later code reaches a
        // closed database through a DAO singleton.
        BaseWorkDao.resetDaoSession();
        session.getDatabase().close();
    }

    @Test
    public void databaseHasTheComponentsTablesAndKeepsAnAnswer() {
        Set<String> tables = new HashSet<>();
        // sqlite_master lists the schema's objects; binding type to "table" keeps only the tables,
        // without indexes.
        try (Cursor c = session.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (Class<? extends AbstractDao<?, ?>> dao : DbConfig.DAO_CLAZZ) {
            // DaoConfig derives each DAO's table name from its class, so the check follows
            // whatever DbConfig.DAO_CLAZZ lists rather than hard-coded names.
            String table = new DaoConfig(session.getDatabase(), dao).tablename;
            assertTrue(table + " in " + tables, tables.contains(table));
        }

        StudentQuestionBean answer = new StudentQuestionBean();
        answer.setWorkKey("paper-1");
        answer.setQuestionId("q-1");
        answer.setQuestionSystemType(4);
        answer.setStudentAnswer("[{\"index\":0,\"stuReply\":\"B\"}]");
        answer.setScore(2.5);
        answer.setStudentScoreList(Arrays.asList(2.5));
        session.getStudentQuestionBeanDao().insert(answer);
        // detachAll empties the identity scope, so the query below rebuilds the entity from its
        // stored columns. Without it, the cached instance would be returned and the answer text
        // and score list would not prove a round trip.
        session.getStudentQuestionBeanDao().detachAll();
        List<StudentQuestionBean> stored = session.getStudentQuestionBeanDao().queryBuilder()
                .where(StudentQuestionBeanDao.Properties.WorkKey.eq("paper-1")).list();
        assertEquals(1, stored.size());
        assertEquals(answer.getStudentAnswer(), stored.get(0).getStudentAnswer());
        assertEquals(Arrays.asList(2.5), stored.get(0).getStudentScoreList());

        DoWorkStateDaoImpl.setCurrentDoWorkType("paper-1", 1);
        // A second state for the same work key replaces the first: one row remains, holding type
        // 2.
        DoWorkStateDaoImpl.setCurrentDoWorkType("paper-1", 2);
        assertEquals(1, session.getDoWorkStateBeanDao().count());
        assertEquals(2, DoWorkStateDaoImpl.getInstance().query("paper-1").getDoWorkType());
    }

    @Test
    public void fileRecordsAreKeyedByTheirPathOrUrl() {
        UploadFileBean upload = new UploadFileBean();
        upload.setPath("/hw/1.txt");
        upload.setUrl("");
        upload.setState(1);
        UploadFileDaoImpl.getInstance().save(upload);
        UploadFileBean uploaded = new UploadFileBean();
        uploaded.setPath("/hw/1.txt");
        uploaded.setUrl("http://files.example/1.txt");
        uploaded.setState(2);
        // Saving the same path again replaces the record instead of adding one, so a single record
        // with state 2 and the new URL is expected below.
        UploadFileDaoImpl.getInstance().save(uploaded);

        // "/hw/2.txt" was never saved; it yields no record, so the result has one entry rather
        // than two.
        List<UploadFileBean> records = UploadFileDaoImpl.getUploadFiles(Arrays.asList("/hw/1.txt", "/hw/2.txt"));
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getState());
        assertEquals("http://files.example/1.txt", records.get(0).getUrl());
        Collection<String> urls = Collections.singletonList("http://files.example/1.txt");
        // Upload records are deleted by URL even though they are queried by path; the record for
        // "/hw/1.txt" goes because its URL matches.
        UploadFileDaoImpl.delete(urls);
        assertNull(UploadFileDaoImpl.getInstance().query("/hw/1.txt"));

        DownloadFileBean download = new DownloadFileBean();
        download.setUrl("http://files.example/a.mp3");
        download.setPath("/audio/a.mp3");
        download.setState(2);
        DownloadFileDaoImpl.getInstance().save(download);
        // Download records are the other way round: they are looked up and deleted by URL.
        assertEquals("/audio/a.mp3", DownloadFileDaoImpl.getInstance().query("http://files.example/a.mp3").getPath());
        DownloadFileDaoImpl.delete(Collections.singletonList("http://files.example/a.mp3"));
        assertNull(DownloadFileDaoImpl.getInstance().query("http://files.example/a.mp3"));
    }
}
