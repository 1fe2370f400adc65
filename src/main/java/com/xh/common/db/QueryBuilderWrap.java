/*
 * Extends the greenDAO query builder so that each step it overrides runs inside a try/catch. When
 * the base call throws, the stack trace is printed, restart asks the app to exit, and a fallback
 * is returned instead: null for objects and builders, 0 for count. Builder-style methods return
 * whatever the base returns, so a failed step in a chain hands null to the next call. Apart from
 * that, each method passes straight through, so query behaviour is the base builder's.
 */
package com.xh.common.db;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.base.AppManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class QueryBuilderWrap<T> extends QueryBuilder<T> {
    /**
     * Static factory that infers the entity type from the dao; the constructors are protected, so
     * outside callers create the wrapper here.
     */
    public static  <T2> QueryBuilderWrap<T2> internalCreate(AbstractDao<T2, ?> dao) {
        AppMethodBeat.i(113155);
        QueryBuilderWrap<T2> queryBuilderWrap = new QueryBuilderWrap<>(dao);
        AppMethodBeat.o(113155);
        return queryBuilderWrap;
    }

    protected QueryBuilderWrap(AbstractDao dao) {
        super(dao);
    }

    protected QueryBuilderWrap(AbstractDao dao, String tablePrefix) {
        super(dao, tablePrefix);
    }

      //查询出错时退出应用
      private void restart(){
          AppMethodBeat.i(113156);
          // appExit runs on whichever thread hit the error, and control comes back here
          // afterwards, so each caller still returns its fallback value.
          AppManager.getAppManager().appExit();
          AppMethodBeat.o(113156);
      }
    //try/catch 处理可能的异常
    //返回一个单独的对象，查询出错时返回null
    public T unique() {
        AppMethodBeat.i(113562);
        try {
            // The base throws when more than one row matches and returns null when none does, so
            // null here can mean either no row or a failed query that also triggered exit.
            T result = super.unique();
            AppMethodBeat.o(113562);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113562);
            return null;
        }
    }
    //执行查询,按照查询标准将查询对象返回一个实体列表
    public List<T> list() {
        AppMethodBeat.i(113563);
        try {
            // On failure the result is null rather than an empty list, so callers check for null
            // before reading size or elements.
            List<T> list = super.list();
            AppMethodBeat.o(113563);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113563);
            return null;
        }
    }

    //返回结果集中的行数Long类型
    public long count() {
        AppMethodBeat.i(113564);
        try {
            // A failed count returns 0, which callers cannot tell apart from an empty result.
            long count = super.count();
            AppMethodBeat.o(113564);
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113564);
            return 0;
        }
    }

    //创建删除查询,返回一个包含DELETE FROM语句的查询
    public DeleteQuery<T> buildDelete() {
        AppMethodBeat.i(113566);
        try {
            // The delete query is only built here; the caller still has to execute it.
            DeleteQuery<T> deleteQuery = super.buildDelete();
            AppMethodBeat.o(113566);
            return deleteQuery;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113566);
            return null;
        }
    }

    public Query<T> build() {
        AppMethodBeat.i(113568);
        try {
            // The compiled query is returned for the caller to run, and null means nothing was
            // compiled.
            Query<T> build = super.build();
            AppMethodBeat.o(113568);
            return build;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113568);
            return null;
        }
    }

    //偏移量,指定查询偏移量，查询列表的结果和ues获取单值查询结果时
    public QueryBuilder<T> offset(int offset) {
        AppMethodBeat.i(113569);
        try {
            // The base returns this same builder for chaining, so on success the wrapper itself
            // comes back, typed as the base builder.
            QueryBuilder<T> queryBuilder = super.offset(offset);
            AppMethodBeat.o(113569);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113569);
            return null;
        }
    }

    //设置查询结果最大值
    public QueryBuilder<T> limit(int limit) {
        AppMethodBeat.i(113570);
        try {
            QueryBuilder<T> queryBuilder = super.limit(limit);
            AppMethodBeat.o(113570);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113570);
            return null;
        }
    }

    //通过降序property排序。可以指定多个属性，顺序很重要
    public QueryBuilder<T> orderDesc(Property... propertys) {
        AppMethodBeat.i(113572);
        try {
            // Properties are appended to the ORDER BY clause in argument order, after any ordering
            // already added, so the first one given is the primary sort key.
            QueryBuilder<T> queryBuilder = super.orderDesc(propertys);
            AppMethodBeat.o(113572);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113572);
            return null;
        }
    }

    //通过升序property排序。可以指定多个属性，顺序很重要
    public QueryBuilder<T> orderAsc(Property... propertys) {
        AppMethodBeat.i(113574);
        try {
            // Same appending rule as orderDesc: earlier calls and earlier arguments take
            // precedence.
            QueryBuilder<T> queryBuilder = super.orderAsc(propertys);
            AppMethodBeat.o(113574);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113574);
            return null;
        }
    }

    /**
     * 多个元素WhereCondition组成的WhereCondition并列
     * @param condition1,condition2,conditions
     * @return WhereCondition
     */
    public WhereCondition and(WhereCondition condition1, WhereCondition condition2, WhereCondition... conditions) {
        AppMethodBeat.i(113576);
        try {
            // Only builds a combined condition; nothing is added to the query until it is passed
            // to where or whereOr.
            WhereCondition and = super.and(condition1, condition2, conditions);
            AppMethodBeat.o(113576);
            return and;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113576);
            return null;
        }
    }

    /**
     * 多个元素WhereCondition组成的WhereCondition的或集
     * @param condition1,condition2,conditions
     * @return WhereCondition
     */
    public WhereCondition or(WhereCondition condition1, WhereCondition condition2, WhereCondition... conditions) {
        AppMethodBeat.i(113580);
        try {
            // As with and, the OR group must still be handed to where or whereOr to take effect.
            WhereCondition or = super.or(condition1, condition2, conditions);
            AppMethodBeat.o(113580);
            return or;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113580);
            return null;
        }
    }


    /**
     * 多个元素WhereCondition等于或
     * @param condition1,condition2,conditions
     * @return QueryBuilder<T>
     */
    public QueryBuilder<T> whereOr(WhereCondition condition1, WhereCondition condition2, WhereCondition... conditions) {
        AppMethodBeat.i(113582);
        try {
            // The OR group is added as one clause and joined with AND to the other where clauses,
            // so where(a) then whereOr(b, c) filters a AND (b OR c).
            QueryBuilder<T> queryBuilder = super.whereOr(condition1, condition2, conditions);
            AppMethodBeat.o(113582);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113582);
            return null;
        }
    }


    /**
     * 多个元素构成的Query等于and
     * @param value, values
     * @return QueryBuilder<T>
     */
    public QueryBuilder<T> where(WhereCondition value, WhereCondition... values) {
        AppMethodBeat.i(113584);
        try {
            // Each call ANDs its conditions onto those already present, so where(a) followed by
            // where(b, c) gives a AND b AND c.
            QueryBuilder<T> queryBuilder = super.where(value, values);
            AppMethodBeat.o(113584);
            return queryBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            AppMethodBeat.o(113584);
            return null;
        }
    }
}
