/*
 * Checks the user database under BoundXHApplication with a seeded backend. The session DBCore
 * opened at application start is written to and read back, and its file is checked by path and
 * size. The application is checked to name user 10001 once initWithStorage runs. An old-schema
 * file built by hand is opened through MyDaoMaster's helper. assertDaoTables walks every DAO of a
 * new session on a given database and, through columnsOf, requires each property's column in its
 * table.
 */
package com.xh.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xh.abrustu.greendao.DaoMaster;
import com.xh.abrustu.greendao.DaoSession;
import com.xh.common.base.XHApplication;
import com.xh.standin.backend.SeededBackend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The user database: opened for the launcher's user, and upgraded from an old schema; the
 * application names the launcher's user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class UserDatabaseTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void opensTheLauncherUsersDatabaseWithEveryTable() {
        // as the application opened it at its start
        DaoSession session = DBCore.getDaoSession();
        // Writing a row puts content in the file on disk and gives load something to read back.
        session.getVersionConfigDao().insertOrReplace(new VersionConfig("book", 3L));

        File db = new File(FileUtil.getBaseDatabasePath(), "user_db_10001.db");
        // The file must sit under that path and be non-empty.
        assertTrue(db.getPath(), db.getPath().contains("/zalnerex/501/databases/") && db.length() > 0);
        assertEquals(3L, session.getVersionConfigDao().load("book").getVersion());
        assertDaoTables(DBCore.getDaoMaster().getDatabase());
    }

    @Test
    public void theApplicationNamesTheLauncherUser() {
        XHApplication app = (XHApplication) RuntimeEnvironment.getApplication();
        // as the first screen that finds the storage permission granted has it set up
        app.initWithStorage();
        assertEquals("10001", app.getM());
    }

    @Test
    public void upgradeFromAnOldVersionKeepsRowsAndEndsWithTheDaosTables() {
        String name = "user_db_old.db";
        Application app = RuntimeEnvironment.getApplication();
        // The old file goes where MyDaoMaster's context wrapper keeps databases, so the helper
        // below opens this same file.
        File file = MyDaoMaster.getContextWrapper(app).getDatabasePath(name);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE VERSION_CONFIG (KEY TEXT PRIMARY KEY NOT NULL, VERSION INTEGER NOT NULL)");
        old.execSQL("INSERT INTO VERSION_CONFIG (KEY, VERSION) VALUES (?, ?)", new Object[]{"book", 7});
        // A non-zero user_version makes SQLiteOpenHelper treat the file as existing. It therefore
        // runs its version-change step rather than creating the tables afresh, and the row with
        // VERSION 7 must survive that step.
        old.setVersion(22);
        old.close();

        // getWritableDb is the call that opens the file and runs the helper's version change.
        Database db = new MyDaoMaster.SQLiteOpenHelper(app, name).getWritableDb();

        SQLiteDatabase raw = (SQLiteDatabase) db.getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, raw.getVersion());
        assertDaoTables(db);
        try (Cursor c = raw.rawQuery("SELECT VERSION FROM VERSION_CONFIG WHERE KEY = ?", new String[]{"book"})) {
            assertTrue(c.moveToFirst());
            assertEquals(7, c.getInt(0));
        }
    }

    /** Every table of the DAOs is there with every column its properties name. */
    private static void assertDaoTables(Database db) {
        SQLiteDatabase raw = (SQLiteDatabase) db.getRawDatabase();
        // IdentityScopeType.None keeps the session from caching entities; only each DAO's table
        // name and properties are used.
        for (AbstractDao<?, ?> dao : new DaoMaster(db).newSession(IdentityScopeType.None).getAllDaos()) {
            List<String> columns = columnsOf(raw, dao.getTablename());
            for (Property property : dao.getProperties()) {
                assertTrue(dao.getTablename() + "." + property.columnName, columns.contains(property.columnName));
            }
        }
    }

    private static List<String> columnsOf(SQLiteDatabase db, String table) {
        // LIMIT 0 returns no rows, but the cursor still carries the column names. A missing table
        // makes the query throw, which also fails the test.
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(c.getColumnNames());
        }
    }
}
