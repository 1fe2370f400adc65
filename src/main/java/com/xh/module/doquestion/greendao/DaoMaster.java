/*
 * Declares schema version 3 and knows the eleven DAO classes of this database, registering each
 * one in the constructor. createAllTables and dropAllTables walk the same list in the same order.
 * Sessions are built from the registered configs, with OpenHelper creating every table on a fresh
 * database. DevOpenHelper handles a version change by dropping all tables and recreating them, so
 * every stored row is lost.
 */
package com.xh.module.doquestion.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database at a lower version go through onUpgrade when
     * opened.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new DAO must be added here, in dropAllTables and in the constructor, or its table or
        // config will be missing.
        DoWorkStateBeanDao.createTable(db, ifNotExists);
        PaperQuestionBeanDao.createTable(db, ifNotExists);
        QuestionBeanDao.createTable(db, ifNotExists);
        StudentQuestionBeanDao.createTable(db, ifNotExists);
        DownloadFileBeanDao.createTable(db, ifNotExists);
        UploadFileBeanDao.createTable(db, ifNotExists);
        ConvertHistoryDao.createTable(db, ifNotExists);
        EmptyDataBeanDao.createTable(db, ifNotExists);
        HandwritingBeanDao.createTable(db, ifNotExists);
        ReviseEmptyDataBeanDao.createTable(db, ifNotExists);
        TopicDataBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DoWorkStateBeanDao.dropTable(db, ifExists);
        PaperQuestionBeanDao.dropTable(db, ifExists);
        QuestionBeanDao.dropTable(db, ifExists);
        StudentQuestionBeanDao.dropTable(db, ifExists);
        DownloadFileBeanDao.dropTable(db, ifExists);
        UploadFileBeanDao.dropTable(db, ifExists);
        ConvertHistoryDao.dropTable(db, ifExists);
        EmptyDataBeanDao.dropTable(db, ifExists);
        HandwritingBeanDao.dropTable(db, ifExists);
        ReviseEmptyDataBeanDao.dropTable(db, ifExists);
        TopicDataBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the named database, creating it or running onUpgrade first when
        // needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database so the Database-based constructor can be shared.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a DaoConfig to daoConfigMap, which every new session
        // receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DoWorkStateBeanDao.class);
        registerDaoClass(PaperQuestionBeanDao.class);
        registerDaoClass(QuestionBeanDao.class);
        registerDaoClass(StudentQuestionBeanDao.class);
        registerDaoClass(DownloadFileBeanDao.class);
        registerDaoClass(UploadFileBeanDao.class);
        registerDaoClass(ConvertHistoryDao.class);
        registerDaoClass(EmptyDataBeanDao.class);
        registerDaoClass(HandwritingBeanDao.class);
        registerDaoClass(ReviseEmptyDataBeanDao.class);
        registerDaoClass(TopicDataBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key within that session, so repeated loads
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means a table that already exists makes creation throw, which cannot
            // happen on a freshly created file.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the drop succeed even when a table from the current list was never
            // created in the old version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
