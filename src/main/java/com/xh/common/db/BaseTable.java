/*
 * Wraps a greenDAO AbstractDao so that each insert, update, delete, load, count and query call
 * runs inside a try block. On any exception the call prints the stack trace and asks the
 * AppManager singleton to exit the app. Methods that return a value hand back their starting value
 * (0, null or an empty list) if appExit returns. Every method delegates to the protected mDao set
 * once by the constructor, and the batch overloads use greenDAO's InTx methods so an array or list
 * is written in one transaction.
 */
package com.xh.common.db;

import com.xh.common.base.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库表基类
 * 
 * @param <T>
 * @param <K>
 */
public class BaseTable<T, K>
{

	/**
	 * Shared by every method and by subclasses. If it is null, every call throws
	 * NullPointerException, which the catch blocks turn into an app exit.
	 */
	protected AbstractDao<T, K> mDao;

	/**
	 * The parameter is a raw AbstractDao, so the compiler does not check that its entity and key
	 * types match T and K.
	 */
	public BaseTable(AbstractDao mDao)
	{
		this.mDao = mDao;
	}

	/**
	 * 添加数据(插入数据失败，返回0并打印堆栈)
	 */
	public long insert(T bean)
	{
		// Stays 0 if insert throws, so 0 doubles as the failure value; on success greenDAO returns
		// the new row id.
		long _id = 0;
		try
		{
			_id = mDao.insert(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return _id;
	}

	/**
	 * 插入数据(已存在的数据进行替换，始终返回0，失败时打印堆栈)
	 */
	public long insertOrReplace(T bean)
	{
		try
		{
			// The row id greenDAO returns is discarded here; insertOrUpdate(T) makes the same call
			// and returns the id instead.
			mDao.insertOrReplace(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return 0;
	}

	/**
	 * 在事务中插入或替换多个数据
	 * 
	 * @param beans
	 */
	public void insertOrReplaceInTx(Iterable<T> beans)
	{
		try
		{
			mDao.insertOrReplaceInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * The varargs and List overloads both insert every bean in one greenDAO transaction, so a
	 * failure leaves none of the batch written before exitApp runs.
	 */
	public void insertInTx(T... beans)
	{
		try
		{
			mDao.insertInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	public void insertInTx(List<T> beans)
	{
		try
		{
			mDao.insertInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 插入或更新（用于插入单个对象） 插入数据(插入失败，返回0并打印堆栈)
	 */
	public long insertOrUpdate(T bean)
	{
		long _id = 0;
		try
		{
			_id = mDao.insertOrReplace(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return _id;
	}

	/**
	 * 插入或更新（用于插入多个对象）
	 */
	public void insertOrUpdate(T... beans)
	{
		// A call with a single bean binds to insertOrUpdate(T), because Java prefers the
		// non-varargs overload; only several beans or an array reach this method.
		try
		{
			mDao.insertOrReplaceInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 插入或更新（用于插入多个对象）
	 */
	public void insertOrUpdate(List<T> beans)
	{
		try
		{
			mDao.insertOrReplaceInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 根据主键删除数据
	 */
	public void deleteByKey(K key)
	{
		try
		{
			mDao.deleteByKey(key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 删除指定数据
	 */
	public void delete(T bean)
	{
		try
		{
			mDao.delete(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 删除多个数据
	 */
	public void deleteInTx(T... beans)
	{
		try
		{
			mDao.deleteInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 删除多个数据
	 */
	public void deleteInTx(List<T> beans)
	{
		try
		{
			mDao.deleteInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 删除全部数据
	 */
	public void deleteAll()
	{
		try
		{
			mDao.deleteAll();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 更新数据
	 */
	public void update(T bean)
	{
		try
		{
			mDao.update(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 更新数据
	 */
	public void update(T... beans)
	{
		// As with insertOrUpdate, a single bean binds to update(T), so this form is used only for
		// several beans or an array.
		try
		{
			mDao.updateInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 更新数据
	 */
	public void update(List<T> beans)
	{
		try
		{
			mDao.updateInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * Takes any Iterable, so sets and other collections can be updated in one transaction, not
	 * only lists.
	 */
	public void updateInTx(Iterable<T> beans)
	{
		try
		{
			mDao.updateInTx(beans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 根据主键查询数据
	 */
	public T query(K key)
	{
		// Stays null both when no row has this key and when load throws, so callers cannot tell
		// the two cases apart.
		T bean = null;
		try
		{
			bean = mDao.load(key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return bean;
	}

	/**
	 * 查询全部数据
	 */
	public List<T> queryAll()
	{
		// The empty list is only a fallback. On success it is replaced by the list from loadAll.
		List<T> beans = new ArrayList<T>();
		try
		{
			beans = mDao.loadAll();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return beans;
	}

	/**
	 * 查询满足条件的数据
	 */
	public List<T> query(String where, String... params)
	{
		List<T> beans = new ArrayList<T>();
		try
		{
			// greenDAO appends where directly after its own SELECT ... FROM statement for this
			// table, so it must carry its own WHERE keyword; each ? in it binds to params in
			// order.
			beans = mDao.queryRaw(where, params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return beans;
	}

	/**
	 * 返回这个表里行的总记录数
	 */
	public long count()
	{
		long count = 0;
		try
		{
			count = mDao.count();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return count;
	}

	/**
	 * 从数据库重新读取实体的数据
	 */
	public void refresh(T bean)
	{
		try
		{
			mDao.refresh(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 从缓存中清除指定实体对象。
	 */
	public void detach(T bean)
	{
		try
		{
			mDao.detach(bean);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * 按主键查询
	 */
	public T load(K key)
	{
		// Makes the same call as query(K), so the two methods are interchangeable.
		T bean = null;
		try
		{
			bean = mDao.load(key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return bean;
	}

	/**
	 * 查询全部数据
	 */
	public List<T> loadAll()
	{
		List<T> beans = new ArrayList<T>();
		try
		{
			beans = mDao.loadAll();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return beans;
	}

	public QueryBuilder<T> queryBuilder()
	{
		// QueryBuilderWrap must extend QueryBuilder for this return to compile. The method returns
		// null if internalCreate throws.
		QueryBuilderWrap builder = null;
		try
		{
			builder = QueryBuilderWrap.internalCreate(mDao);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exitApp();
		}
		return builder;
	}

	/**
	 * Every catch block in this class calls this. It is public and not final, so a subclass can
	 * override it to change how failures are handled.
	 */
	public void exitApp()
	{
		AppManager.getAppManager().appExit();
	}
}
