/*
 * Extends the generated greenDAO DaoMaster with helpers that decide where the database file lives
 * and how schema versions change. getContextWrapper returns a Context whose database lookups point
 * at FileUtil.getBaseDatabasePath on mounted external storage. SQLiteOpenHelper, and one
 * OpenSDCardDbHelper constructor, pass that wrapper to the greenDAO OpenHelper so the platform
 * opens the file there. SQLiteOpenHelper moves the schema forward through a static, version-keyed
 * table of Migration objects, and drops and recreates every table when a step throws or the
 * version goes down. OpenSDCardDbHelper drops and recreates on every upgrade, while
 * UnZipDbHelper's upgrade body is empty.
 */
package com.xh.common.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.DaoMaster;
import com.xh.common.base.BrushFileObserver;
import com.xh.common.db.migration.Migration;
import com.xh.common.db.migration.V10Migration;
import com.xh.common.db.migration.V11Migration;
import com.xh.common.db.migration.V12Migration;
import com.xh.common.db.migration.V13Migration;
import com.xh.common.db.migration.V14Migration;
import com.xh.common.db.migration.V15Migration;
import com.xh.common.db.migration.V16Migration;
import com.xh.common.db.migration.V17Migration;
import com.xh.common.db.migration.V18Migration;
import com.xh.common.db.migration.V19Migration;
import com.xh.common.db.migration.V1Migration;
import com.xh.common.db.migration.V20Migration;
import com.xh.common.db.migration.V21Migration;
import com.xh.common.db.migration.V22Migration;
import com.xh.common.db.migration.V23Migration;
import com.xh.common.db.migration.V25Migration;
import com.xh.common.db.migration.V26Migration;
import com.xh.common.db.migration.V27Migration;
import com.xh.common.db.migration.V28Migration;
import com.xh.common.db.migration.V29Migration;
import com.xh.common.db.migration.V30Migration;
import com.xh.common.db.migration.V31Migration;
import com.xh.common.db.migration.V32Migration;
import com.xh.common.db.migration.V33Migration;
import com.xh.common.db.migration.V34Migration;
import com.xh.common.db.migration.V35Migration;
import com.xh.common.db.migration.V36Migration;
import com.xh.common.db.migration.V37Migration;
import com.xh.common.db.migration.V38Migration;
import com.xh.common.db.migration.V39Migration;
import com.xh.common.db.migration.V40Migration;
import com.xh.common.db.migration.V41Migration;
import com.xh.common.db.migration.V42Migration;
import com.xh.common.db.migration.V43Migration;
import com.xh.common.db.migration.V44Migration;
import com.xh.common.db.migration.V45Migration;
import com.xh.common.db.migration.V46Migration;
import com.xh.common.db.migration.V47Migration;
import com.xh.common.db.migration.V48Migration;
import com.xh.common.db.migration.V49Migration;
import com.xh.common.db.migration.V50Migration;
import com.xh.common.db.migration.V51Migration;
import com.xh.common.db.migration.V52Migration;
import com.xh.common.db.migration.V53Migration;
import com.xh.common.db.migration.V54Migration;
import com.xh.common.db.migration.V55Migration;
import com.xh.common.db.migration.V56Migration;
import com.xh.common.db.migration.V57Migration;
import com.xh.common.db.migration.V58Migration;
import com.xh.common.db.migration.V59Migration;
import com.xh.common.db.migration.V60Migration;
import com.xh.common.db.migration.V61Migration;
import com.xh.common.db.migration.V62Migration;
import com.xh.common.db.migration.V63Migration;
import com.xh.common.db.migration.V64Migration;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.statistic.ErrorLogPath;
import com.xh.xhcore.common.util.XHLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.greendao.database.Database;

public class MyDaoMaster extends DaoMaster {
    private static final String TAG = "DaoMaster";

    /**
     * Each call returns a new anonymous wrapper around context and caches nothing, so every helper
     * built through it gets its own wrapper. Most methods here bracket their body with
     * AppMethodBeat.i and AppMethodBeat.o calls that share one id, and o is called before each
     * normal return.
     */
    public static ContextWrapper getContextWrapper(Context context) {
        AppMethodBeat.i(145095);
        ContextWrapper contextWrapper = new ContextWrapper(context) {

            // Resolves name to a file in the external base directory, for example base "/x/db" and
            // name "a.db" give "/x/db/a.db". It returns null when external storage is not mounted
            // or the base path is empty, so callers must handle null.
            @Override
            public File getDatabasePath(String name) {
                AppMethodBeat.i(145151);
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    XHLog.e("SD卡管理：", "SD卡不存在，请加载SD卡");
                    AppMethodBeat.o(145151);
                    return null;
                } else {
                    // Ends up true only when the target file exists after this call, either found
                    // in place or just created.
                    boolean existReport = false;
                    String stringDir = FileUtil.getBaseDatabasePath();
                    if (TextUtils.isEmpty(stringDir)) {
                        AppMethodBeat.o(145151);
                        return null;
                    } else {
                        File localFile = new File(stringDir);
                        // The mkdirs result is ignored. If the directory is still missing,
                        // createNewFile below throws IOException, which is caught and leaves
                        // existReport false, so the method falls back to the default path.
                        if (!localFile.exists()) {
                            localFile.mkdirs();
                        }
                        File dbFile = new File(stringDir + File.separator + name);
                        // Creates an empty file in advance so the external path is only returned
                        // for a file that really exists. SQLite opens a zero-length file as a new,
                        // empty database.
                        if (!dbFile.exists()) {
                            try {
                                existReport = dbFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            existReport = true;
                        }
                        // A file observer is started for this path on every lookup, even when the
                        // file could not be created. Any exception it throws is swallowed, so the
                        // lookup still returns a path.
                        try {
                            BrushFileObserver.getInstance(dbFile.getAbsolutePath()).startWatching();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When the external file is missing and could not be created, this returns
                        // the wrapped context's normal database path instead of null. Null is left
                        // only for the storage and base-path checks above.
                        if (existReport) {
                            XHLog.d(TAG, "005 dbfile=" + dbFile.getAbsolutePath());
                            AppMethodBeat.o(145151);
                            return dbFile;
                        } else {
                            File file = super.getDatabasePath(name);
                            AppMethodBeat.o(145151);
                            return file;
                        }
                    }
                }
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                AppMethodBeat.i(145152);
                // Goes through the overridden getDatabasePath, so the file is opened at the
                // external location, or at the default path when that lookup gives null. The mode
                // and factory arguments are not passed on.
                File dbPath = getDatabasePath(name);
                if (dbPath == null) {
                    dbPath = super.getDatabasePath(name);
                }
                // A null factory makes SQLite use its default cursor factory. The file is opened
                // read-write and created if absent.
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                AppMethodBeat.o(145152);
                return database;
            }

            // Works the same way as the three-argument form. The errorHandler argument is not
            // passed on either, so the platform's default corruption handling applies.
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                    DatabaseErrorHandler errorHandler) {
                AppMethodBeat.i(145153);
                File dbPath = getDatabasePath(name);
                if (dbPath == null) {
                    dbPath = super.getDatabasePath(name);
                }
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                AppMethodBeat.o(145153);
                return database;
            }
        };
        AppMethodBeat.o(145095);
        return contextWrapper;
    }

    /**
     * The wrapper overrides the same three methods as getContextWrapper, but its lookup applies
     * neither the base directory nor any fallback to the default path.
     */
    public static ContextWrapper getUnZipContextWrapper(Context context, String path) {
        AppMethodBeat.i(145098);
        ContextWrapper contextWrapper = new ContextWrapper(context) {

            @Override
            public File getDatabasePath(String name) {
                AppMethodBeat.i(148289);
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AppMethodBeat.o(148289);
                    return null;
                } else {
                    AppMethodBeat.o(148289);
                    return null;
                }
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                AppMethodBeat.i(148290);
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                AppMethodBeat.o(148290);
                return database;
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                    DatabaseErrorHandler errorHandler) {
                AppMethodBeat.i(148291);
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                AppMethodBeat.o(148291);
                return database;
            }
        };
        AppMethodBeat.o(145098);
        return contextWrapper;
    }

    /**
     * The two-argument constructor passes the context unchanged, so the database opens at the
     * default app path. Only the three-argument constructor places the file through
     * getContextWrapper.
     */
    public static class OpenSDCardDbHelper extends OpenHelper {
        public OpenSDCardDbHelper(Context context, String name) {
            super(context, name);
        }

        public OpenSDCardDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(getContextWrapper(context), name, factory);
            AppMethodBeat.i(116190);
            AppMethodBeat.o(116190);
        }

        /**
         * Ignores both version numbers and discards every table and all stored rows on any
         * upgrade. It then rebuilds the current schema through onCreate. dropAllTables with true
         * uses IF EXISTS, so tables that are already missing do not make the drop fail.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(116193);
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
            AppMethodBeat.o(116193);
        }
    }

    /**
     * As in OpenSDCardDbHelper, only the longer constructor wraps the context, here through
     * getUnZipContextWrapper. The two-argument form uses the context as given.
     */
    public static class UnZipDbHelper extends OpenHelper {

        public UnZipDbHelper(Context context, String name) {
            super(context, name);
        }

        public UnZipDbHelper(Context context, String name, String path, SQLiteDatabase.CursorFactory factory) {
            super(getUnZipContextWrapper(context, path), name, factory);
            AppMethodBeat.i(123735);
            AppMethodBeat.o(123735);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Inside this file, the simple name refers to this nested class and not the platform class of
     * the same name. Both constructors route through getContextWrapper, so the file sits in the
     * external base directory when one is available.
     */
    public static class SQLiteOpenHelper extends OpenHelper {

        public SQLiteOpenHelper(Context context, String name) {
            super(getContextWrapper(context), name);
            AppMethodBeat.i(132674);
            AppMethodBeat.o(132674);
        }

        public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(getContextWrapper(context), name, factory);
            AppMethodBeat.i(132675);
            AppMethodBeat.o(132675);
        }

        /**
         * Keys are schema versions, and a key's migration runs when an upgrade passes that
         * version. TreeMap keeps the keys ascending, which subMap and the migration loop depend
         * on. Versions 2 to 9 and 24 have no entry, so an upgrade across them runs nothing for
         * those versions.
         */
        private static final SortedMap<Integer, Migration> ALL_MIGRATIONS = new TreeMap<>();

        static {
            // Filled once when the class loads. The same Migration instances are shared by every
            // helper instance and every upgrade.
            AppMethodBeat.i(132698);
            ALL_MIGRATIONS.put(1, new V1Migration());
            ALL_MIGRATIONS.put(10, new V10Migration());
            ALL_MIGRATIONS.put(11, new V11Migration());
            ALL_MIGRATIONS.put(12, new V12Migration());
            ALL_MIGRATIONS.put(13, new V13Migration());
            ALL_MIGRATIONS.put(14, new V14Migration());
            ALL_MIGRATIONS.put(15, new V15Migration());
            ALL_MIGRATIONS.put(16, new V16Migration());
            ALL_MIGRATIONS.put(17, new V17Migration());
            ALL_MIGRATIONS.put(18, new V18Migration());
            ALL_MIGRATIONS.put(19, new V19Migration());
            ALL_MIGRATIONS.put(20, new V20Migration());
            ALL_MIGRATIONS.put(21, new V21Migration());
            ALL_MIGRATIONS.put(22, new V22Migration());
            ALL_MIGRATIONS.put(23, new V23Migration());
            ALL_MIGRATIONS.put(25, new V25Migration());
            ALL_MIGRATIONS.put(26, new V26Migration());
            ALL_MIGRATIONS.put(27, new V27Migration());
            ALL_MIGRATIONS.put(28, new V28Migration());
            ALL_MIGRATIONS.put(29, new V29Migration());
            ALL_MIGRATIONS.put(30, new V30Migration());
            ALL_MIGRATIONS.put(31, new V31Migration());
            ALL_MIGRATIONS.put(32, new V32Migration());
            ALL_MIGRATIONS.put(33, new V33Migration());
            ALL_MIGRATIONS.put(34, new V34Migration());
            ALL_MIGRATIONS.put(35, new V35Migration());
            ALL_MIGRATIONS.put(36, new V36Migration());
            ALL_MIGRATIONS.put(37, new V37Migration());
            ALL_MIGRATIONS.put(38, new V38Migration());
            ALL_MIGRATIONS.put(39, new V39Migration());
            ALL_MIGRATIONS.put(40, new V40Migration());
            ALL_MIGRATIONS.put(41, new V41Migration());
            ALL_MIGRATIONS.put(42, new V42Migration());
            ALL_MIGRATIONS.put(43, new V43Migration());
            ALL_MIGRATIONS.put(44, new V44Migration());
            ALL_MIGRATIONS.put(45, new V45Migration());
            ALL_MIGRATIONS.put(46, new V46Migration());
            ALL_MIGRATIONS.put(47, new V47Migration());
            ALL_MIGRATIONS.put(48, new V48Migration());
            ALL_MIGRATIONS.put(49, new V49Migration());
            ALL_MIGRATIONS.put(50, new V50Migration());
            ALL_MIGRATIONS.put(51, new V51Migration());
            ALL_MIGRATIONS.put(52, new V52Migration());
            ALL_MIGRATIONS.put(53, new V53Migration());
            ALL_MIGRATIONS.put(54, new V54Migration());
            ALL_MIGRATIONS.put(55, new V55Migration());
            ALL_MIGRATIONS.put(56, new V56Migration());
            ALL_MIGRATIONS.put(57, new V57Migration());
            ALL_MIGRATIONS.put(58, new V58Migration());
            ALL_MIGRATIONS.put(59, new V59Migration());
            ALL_MIGRATIONS.put(60, new V60Migration());
            ALL_MIGRATIONS.put(61, new V61Migration());
            ALL_MIGRATIONS.put(62, new V62Migration());
            ALL_MIGRATIONS.put(63, new V63Migration());
            ALL_MIGRATIONS.put(64, new V64Migration());
            AppMethodBeat.o(132698);
        }

        /**
         * A new file gets the full current schema here, so the migration table is only used for
         * files that already carry an older version.
         */
        @Override
        public void onCreate(Database db) {
            AppMethodBeat.i(132677);
            super.onCreate(db);
            AppMethodBeat.o(132677);
        }

        /**
         * Runs migrations in the iteration order of versions, which is ascending for a SortedMap
         * key set. The first migration that throws stops the loop, and its exception reaches the
         * catch in onUpgrade. The lookup assumes every version is a key of ALL_MIGRATIONS, which
         * holds for key sets taken from that map.
         */
        private void executeMigrations(SQLiteDatabase db, Set<Integer> versions) {
            AppMethodBeat.i(132679);
            for (Integer version : versions) {
                ALL_MIGRATIONS.get(version).migrate(db);
            }
            AppMethodBeat.o(132679);
        }

        /**
         * subMap has an inclusive lower bound and an exclusive upper bound, so it selects keys
         * above oldVersion up to and including newVersion. For example, upgrading from 22 to 26
         * selects 23, 25 and 26. Key 1 is selected only when oldVersion is 0 or below.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            AppMethodBeat.i(132687);
            XHLog.w(SQLiteOpenHelper.class.getSimpleName(), "Upgrade from" + oldVersion + "to" + newVersion);
            SortedMap<Integer, Migration> migrations = ALL_MIGRATIONS.subMap(oldVersion + 1, newVersion + 1);
            // If any migration throws, the error text is uploaded through LogManager, then every
            // table is dropped and recreated. The schema then matches the current version, but all
            // stored rows are gone. Migrations that finished before the failure are not rolled
            // back by this code.
            try {
                executeMigrations(db, migrations.keySet());
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, String> logMap = new HashMap<>();
                StringBuilder contentStr = new StringBuilder();
                contentStr.append("数据库升级失败：").append("\n").append(LogManager.getErrorMsg(e));
                logMap.put(ErrorLogPath.appUpload.name(), contentStr.toString());
                LogManager.getInstance().uploadLog(logMap);
                // wrap converts the platform handle into greenDAO's Database. The true flags make
                // the drop use IF EXISTS and the create use IF NOT EXISTS, so neither fails
                // because of the partly migrated state.
                DaoMaster.dropAllTables(wrap(db), true);
                DaoMaster.createAllTables(wrap(db), true);
            }
            AppMethodBeat.o(132687);
        }

        /**
         * No reverse migrations exist, so any downgrade discards all tables and rows before
         * rebuilding.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            AppMethodBeat.i(132690);
            DaoMaster.dropAllTables(wrap(db), true);
            // The base helper's onCreate(SQLiteDatabase) wraps the handle and reaches the
            // onCreate(Database) override above, so a downgrade ends with the same schema as a
            // fresh install.
            onCreate(db);
            AppMethodBeat.o(132690);
        }
    }

    /**
     * Both constructors hand the open database to the generated DaoMaster, which registers its DAO
     * classes against it. The file's location and version handling are settled earlier by the
     * helper that opened the database.
     */
    public MyDaoMaster(SQLiteDatabase db) {
        super(db);
    }

    public MyDaoMaster(Database db) {
        super(db);
    }

}
