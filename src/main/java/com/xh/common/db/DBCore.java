/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession in static fields, opened on the
 * database name that init records. By default that name is built from the current user id.
 * getDaoMaster and getDaoSession create the two objects lazily and rely on each other. getBaseDao
 * instead builds a BaseDao on either a new helper for an unzipped database or a cached helper on
 * the same name. Paired AppMethodBeat.i and o calls bracket each traced method.
 */
package com.xh.common.db;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.DaoMaster;
import com.xh.abrustu.greendao.DaoSession;
import com.xh.common.user.UserManager;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述: greendao 数据库初始化及DaoMaster、DaoSession获取
 */
public class DBCore
{
	private static MyDaoMaster.OpenSDCardDbHelper helper;
	private static DaoMaster daoMaster;
	private static final String TAG = "DBCore";
	private static Context mContext;;
	/**
	 * It is volatile so that the unlocked first null check in getDaoSession sees a session
	 * published by another thread.
	 */
	private static volatile DaoSession daoSession;
	private static String DB_NAME;

	/**
	 * 初始化数据库
	 *
	 * @param context
	 */
	public static void init(Context context)
	{
		AppMethodBeat.i(133869);
		mContext = context;
		// Example: a user id of 42 gives user_db_42.db, so each user gets a separate file.
		init(context, String.format("user_db_%s.db", UserManager.getInstance().getUserId()));
		AppMethodBeat.o(133869);
	}

	public static void init(Context context, String dbName)
	{
		AppMethodBeat.i(133871);
		// The null check comes before any state changes, so a rejected call leaves the previous
		// name and handles in place.
		if (context == null)
		{
			IllegalArgumentException localIllegalArgumentException = new IllegalArgumentException("context can't be null");
			AppMethodBeat.o(133871);
			throw localIllegalArgumentException;
		}
		// Keeps the application context rather than the caller's, so the static field does not
		// hold an Activity.
		mContext = context.getApplicationContext();
		// This records the name and drops handles cached for a different name. Nothing is opened until
		// getDaoMaster or getBaseDao runs, and both need init to have run first.
		synchronized (DBCore.class)
		{
			if (DB_NAME == null || !DB_NAME.equals(dbName))
			{
				daoMaster = null;
				daoSession = null;
				helper = null;
			}
			DB_NAME = dbName;
		}
		AppMethodBeat.o(133871);
	}

	/**
	 * 获取DaoMaster
	 *
	 * @return
	 */
	public static synchronized DaoMaster getDaoMaster()
	{
		AppMethodBeat.i(133875);
		if (null == daoMaster)
		{
			MyDaoMaster.SQLiteOpenHelper localSQLiteOpenHelper = new MyDaoMaster.SQLiteOpenHelper(mContext, DB_NAME);
			Database db = localSQLiteOpenHelper.getWritableDb();
			daoMaster = new DaoMaster(db);
		}
		// This call creates the session on first use. The class lock is reentrant, so
		// getDaoSession can take it again from inside this synchronized method.
		Log.d("getDaoMaster", getDaoSession().toString());
		DaoMaster daoMaster = DBCore.daoMaster;
		AppMethodBeat.o(133875);
		return daoMaster;
	}

	public static BaseDao getBaseDao(String dbType, String name, String path)
	{
		AppMethodBeat.i(133880);
		BaseDao baseDao;
		// tempDb opens a new, uncached helper on each call, while LocalDb reuses helper until init
		// changes the name.
		if ("tempDb".equals(dbType))
		{
			MyDaoMaster.UnZipDbHelper localUnZipDbHelper = new MyDaoMaster.UnZipDbHelper(mContext, name, path, null);
			baseDao = new BaseDao(localUnZipDbHelper.getWritableDatabase());
			AppMethodBeat.o(133880);
			return baseDao;
		}
		if ("LocalDb".equals(dbType))
		{
			if (helper == null)
				helper = new MyDaoMaster.OpenSDCardDbHelper(mContext, DB_NAME, null);
			baseDao = new BaseDao(helper.getWritableDatabase());
			AppMethodBeat.o(133880);
			return baseDao;
		}
		AppMethodBeat.o(133880);
		// Any other dbType, null included, gives null.
		return null;
	}

	/**
	 * 获取DaoSession
	 *
	 * @return
	 */
	public static DaoSession getDaoSession()
	{
		AppMethodBeat.i(133883);
		if (null == daoSession)
		{
			synchronized (DBCore.class)
			{
				// When the master is missing, getDaoMaster calls back into this method and creates
				// the session there, so the check below skips a second newSession.
				if (null == daoMaster)
					daoMaster = getDaoMaster();
				if (null == daoSession)
					daoSession = daoMaster.newSession();
			}
		}
		DaoSession daoSession = DBCore.daoSession;
		AppMethodBeat.o(133883);
		return daoSession;
	}

	/**
	 * 开启sql日志,默认关闭
	 */
	public static void enableQueryBuilderLog()
	{
		// These are static flags on greenDAO's QueryBuilder, so logging is turned on for every
		// builder in the process, and nothing here turns it off.
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
	}
}
