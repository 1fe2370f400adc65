/*
 * Opens the module's greenDAO database and publishes its session to BaseWorkDao, where every DAO
 * singleton reads it. init opens the database only while no session is set, through an open helper
 * whose context puts the file in the XH data directory; resetSession drops the session and closes
 * that helper so a later init opens it afresh. On a version change in either direction, the helper
 * hands the database and DbConfig.DAO_CLAZZ to DbVersionHelper.update.
 */
package com.xh.module.doquestion.db.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xh.module.doquestion.db.DbVersionHelper;
import com.xh.module.doquestion.db.IDbService;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.db.core.DbConfig;
import com.xh.module.doquestion.greendao.DaoMaster;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class DbServiceImpl implements IDbService {

    private final String TAG = this.getClass().getSimpleName();
    private final ContextWrapperImpl contextWrapper = new ContextWrapperImpl();
    private OpenSdCardDbHelper helper;

    private static class SingletonInstance {
        private static final DbServiceImpl INSTANCE = new DbServiceImpl();
    }

    public static DbServiceImpl getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private DbServiceImpl() {
    }

    @Override
    public void init(Context context) {
        // Returns early when a session already exists, so repeated init calls keep the first
        // opened database.
        if (BaseWorkDao.isInit()) return;
        BaseWorkDao.setDaoSession(open(context));
    }

    @Override
    public void resetSession() {
        // Clears the shared reference and closes the open database, so the next init opens a new session.
        BaseWorkDao.resetDaoSession();
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private DaoSession open(Context context) {
        // The helper is kept so resetSession can close it; getWritableDatabase creates or migrates
        // the file before the session is built.
        helper = new OpenSdCardDbHelper(context);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        return daoMaster.newSession();
    }

    private class OpenSdCardDbHelper extends DaoMaster.OpenHelper {

        private OpenSdCardDbHelper(Context context) {
            // The wrapped context makes the helper resolve DB_NAME inside the XH database
            // directory.
            super(contextWrapper.getContextWrapper(context,
                    FileUtils.Companion.getInstance().getXHDataBaseDir()), DbConfig.DB_NAME);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.e(TAG, "数据库版本从" + oldVersion + "降级到了" + newVersion);
            DbVersionHelper.update(new StandardDatabase(db), DbConfig.DAO_CLAZZ);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogUtils.i(TAG, "数据库发现新版本，准备升级 （oldVersion：" + oldVersion + " ===> newVersion：" + newVersion + "）");
            DbVersionHelper.update(db, DbConfig.DAO_CLAZZ);
        }
    }

}
