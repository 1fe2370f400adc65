/*
 * Ties the 39 DAO classes of this schema into one greenDAO entry point. The constructor registers
 * each DAO class, so a DaoConfig for it lands in daoConfigMap, and newSession hands that map
 * together with the database to a DaoSession. createAllTables and dropAllTables call each DAO's
 * static createTable or dropTable in the same fixed order. The nested helpers hook these into the
 * Android open lifecycle: OpenHelper creates every table for a new database file, and
 * DevOpenHelper handles a version change by dropping and recreating everything, which discards
 * stored rows.
 */
package com.xh.abrustu.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 64): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this in the database file; opening a file written at 63 with this
     * class set to 64 triggers onUpgrade(db, 63, 64).
     */
    public static final int SCHEMA_VERSION = 64;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each entity needs a line here, in dropAllTables and in the constructor; leaving one out
        // means its table is never created or its DAO is not available from sessions.
        BookGradeRelationDao.createTable(db, ifNotExists);
        BookResBeanDao.createTable(db, ifNotExists);
        FileDownloadStatusDao.createTable(db, ifNotExists);
        CatalogsBeanDao.createTable(db, ifNotExists);
        HomeWorkResBeanDao.createTable(db, ifNotExists);
        WrongTranscriptDao.createTable(db, ifNotExists);
        MineDownloadBookResBeanDao.createTable(db, ifNotExists);
        CreditBlackResBeanDao.createTable(db, ifNotExists);
        VersionConfigDao.createTable(db, ifNotExists);
        BookBeanDao.createTable(db, ifNotExists);
        CollectQuestionBeanDao.createTable(db, ifNotExists);
        HomeWorkUnFinishBeanDao.createTable(db, ifNotExists);
        JudgeQuestionDao.createTable(db, ifNotExists);
        JudgeStudentBeanDao.createTable(db, ifNotExists);
        KnowledgeGraphNodeBeanNDao.createTable(db, ifNotExists);
        LogBeanDao.createTable(db, ifNotExists);
        PKMatchDao.createTable(db, ifNotExists);
        QuestionDoneBeanDao.createTable(db, ifNotExists);
        QuestionUserTypeBeanDao.createTable(db, ifNotExists);
        StudentCatalogBeanDao.createTable(db, ifNotExists);
        StudentChineseBasicGameBeanDao.createTable(db, ifNotExists);
        StudentChineseBasicQuestionBeanDao.createTable(db, ifNotExists);
        StudentCollectQuestionBeanDao.createTable(db, ifNotExists);
        StudentEnglishGameBeanDao.createTable(db, ifNotExists);
        StudentEnglishQuestionBeanDao.createTable(db, ifNotExists);
        StudentGameBeanDao.createTable(db, ifNotExists);
        StudentNodeBeanDao.createTable(db, ifNotExists);
        StudentQuestionBeanDao.createTable(db, ifNotExists);
        StudentSpellWordGameBeanDao.createTable(db, ifNotExists);
        StudentSpellWordQuestionBeanDao.createTable(db, ifNotExists);
        StudentTagBeanDao.createTable(db, ifNotExists);
        TagListBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        WordsCatalogListBeanDao.createTable(db, ifNotExists);
        WrongQuestionBeanDao.createTable(db, ifNotExists);
        CompetitionGameBeanDao.createTable(db, ifNotExists);
        CompetitionQuestionBeanDao.createTable(db, ifNotExists);
        PkQuestionBeanDao.createTable(db, ifNotExists);
        PkStudentGameBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are absent are skipped instead of causing an error;
        // dropped tables lose all their rows.
        BookGradeRelationDao.dropTable(db, ifExists);
        BookResBeanDao.dropTable(db, ifExists);
        FileDownloadStatusDao.dropTable(db, ifExists);
        CatalogsBeanDao.dropTable(db, ifExists);
        HomeWorkResBeanDao.dropTable(db, ifExists);
        WrongTranscriptDao.dropTable(db, ifExists);
        MineDownloadBookResBeanDao.dropTable(db, ifExists);
        CreditBlackResBeanDao.dropTable(db, ifExists);
        VersionConfigDao.dropTable(db, ifExists);
        BookBeanDao.dropTable(db, ifExists);
        CollectQuestionBeanDao.dropTable(db, ifExists);
        HomeWorkUnFinishBeanDao.dropTable(db, ifExists);
        JudgeQuestionDao.dropTable(db, ifExists);
        JudgeStudentBeanDao.dropTable(db, ifExists);
        KnowledgeGraphNodeBeanNDao.dropTable(db, ifExists);
        LogBeanDao.dropTable(db, ifExists);
        PKMatchDao.dropTable(db, ifExists);
        QuestionDoneBeanDao.dropTable(db, ifExists);
        QuestionUserTypeBeanDao.dropTable(db, ifExists);
        StudentCatalogBeanDao.dropTable(db, ifExists);
        StudentChineseBasicGameBeanDao.dropTable(db, ifExists);
        StudentChineseBasicQuestionBeanDao.dropTable(db, ifExists);
        StudentCollectQuestionBeanDao.dropTable(db, ifExists);
        StudentEnglishGameBeanDao.dropTable(db, ifExists);
        StudentEnglishQuestionBeanDao.dropTable(db, ifExists);
        StudentGameBeanDao.dropTable(db, ifExists);
        StudentNodeBeanDao.dropTable(db, ifExists);
        StudentQuestionBeanDao.dropTable(db, ifExists);
        StudentSpellWordGameBeanDao.dropTable(db, ifExists);
        StudentSpellWordQuestionBeanDao.dropTable(db, ifExists);
        StudentTagBeanDao.dropTable(db, ifExists);
        TagListBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        WordsCatalogListBeanDao.dropTable(db, ifExists);
        WrongQuestionBeanDao.dropTable(db, ifExists);
        CompetitionGameBeanDao.dropTable(db, ifExists);
        CompetitionQuestionBeanDao.dropTable(db, ifExists);
        PkQuestionBeanDao.dropTable(db, ifExists);
        PkStudentGameBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Drops all tables on upgrade.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs onCreate for a new file or the drop-all onUpgrade on
        // a version change before the session exists, so every upgrade through this path loses
        // data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the platform database in greenDAO's Database interface so the rest of the class works
     * with one type.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The base class keeps db and the version, and each registerDaoClass call adds a DaoConfig
        // to daoConfigMap, which newSession reads, so all registrations must finish before a
        // session is made.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookGradeRelationDao.class);
        registerDaoClass(BookResBeanDao.class);
        registerDaoClass(FileDownloadStatusDao.class);
        registerDaoClass(CatalogsBeanDao.class);
        registerDaoClass(HomeWorkResBeanDao.class);
        registerDaoClass(WrongTranscriptDao.class);
        registerDaoClass(MineDownloadBookResBeanDao.class);
        registerDaoClass(CreditBlackResBeanDao.class);
        registerDaoClass(VersionConfigDao.class);
        registerDaoClass(BookBeanDao.class);
        registerDaoClass(CollectQuestionBeanDao.class);
        registerDaoClass(HomeWorkUnFinishBeanDao.class);
        registerDaoClass(JudgeQuestionDao.class);
        registerDaoClass(JudgeStudentBeanDao.class);
        registerDaoClass(KnowledgeGraphNodeBeanNDao.class);
        registerDaoClass(LogBeanDao.class);
        registerDaoClass(PKMatchDao.class);
        registerDaoClass(QuestionDoneBeanDao.class);
        registerDaoClass(QuestionUserTypeBeanDao.class);
        registerDaoClass(StudentCatalogBeanDao.class);
        registerDaoClass(StudentChineseBasicGameBeanDao.class);
        registerDaoClass(StudentChineseBasicQuestionBeanDao.class);
        registerDaoClass(StudentCollectQuestionBeanDao.class);
        registerDaoClass(StudentEnglishGameBeanDao.class);
        registerDaoClass(StudentEnglishQuestionBeanDao.class);
        registerDaoClass(StudentGameBeanDao.class);
        registerDaoClass(StudentNodeBeanDao.class);
        registerDaoClass(StudentQuestionBeanDao.class);
        registerDaoClass(StudentSpellWordGameBeanDao.class);
        registerDaoClass(StudentSpellWordQuestionBeanDao.class);
        registerDaoClass(StudentTagBeanDao.class);
        registerDaoClass(TagListBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(WordsCatalogListBeanDao.class);
        registerDaoClass(WrongQuestionBeanDao.class);
        registerDaoClass(CompetitionGameBeanDao.class);
        registerDaoClass(CompetitionQuestionBeanDao.class);
        registerDaoClass(PkQuestionBeanDao.class);
        registerDaoClass(PkStudentGameBeanDao.class);
    }
    
    public DaoSession newSession() {
        // With Session scope, the session caches loaded entities by key, so loading the same row
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick another identity scope, for example IdentityScopeType.None to turn off
     * that cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here is what makes the platform compare the file's version
            // with this schema.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The false flag is used because onCreate runs only for a brand-new database, where
            // none of the tables exist yet.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored row is lost here; keeping data across versions needs a helper that
            // overrides onUpgrade with real migration steps.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The true flag matters because an older schema may lack some of the current tables,
            // and dropping a missing one would otherwise fail.
            dropAllTables(db, true);
            // Reuses onCreate so the tables come back in the layout of the current SCHEMA_VERSION.
            onCreate(db);
        }
    }

}
