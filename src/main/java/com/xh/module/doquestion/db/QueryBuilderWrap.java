/*
 * Wraps the greenDAO query builder so query failures are logged on each call. Fetching methods
 * (unique, list, count) turn an exception into null or 0. Builder steps and build or buildDelete
 * print the exception and rethrow it. Callers get instances through internalCreate, since the
 * constructors are protected.
 */
package com.xh.module.doquestion.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * QueryBuilder whose unique, list and count swallow exceptions and return null (or 0 for count)
 * instead; builder and build calls log the exception and rethrow it.
 */
public class QueryBuilderWrap<T> extends QueryBuilder<T> {

    /**
     * The only public way to get a wrapper, because the constructors are protected; the dao's
     * entity type fixes T.
     */
    public static <T2> QueryBuilderWrap<T2> internalCreate(AbstractDao<T2, ?> dao) {
        return new QueryBuilderWrap<>(dao);
    }

    protected QueryBuilderWrap(AbstractDao dao) {
        super(dao);
    }

    protected QueryBuilderWrap(AbstractDao dao, String tablePrefix) {
        super(dao, tablePrefix);
    }

    private void restart() {
    }

    @Override
    public T unique() {
        try {
            return super.unique();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        // greenDAO's unique already returns null when nothing matches, so a caller cannot tell a
        // failed query from an empty result.
        return null;
    }

    @Override
    public List<T> list() {
        try {
            return super.list();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        // Unlike the superclass, which returns a possibly empty list, this can return null, so
        // callers must null-check before iterating.
        return null;
    }

    @Override
    public long count() {
        try {
            return super.count();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        // A failure reads the same as a table or filter with zero matching rows.
        return 0L;
    }

    @Override
    public DeleteQuery<T> buildDelete() {
        try {
            return super.buildDelete();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            // The try body throws no checked exceptions, so Java lets the caught Exception be
            // rethrown without a throws clause on the method.
            throw e;
        }
    }

    @Override
    public Query<T> build() {
        try {
            return super.build();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public QueryBuilder<T> offset(int offset) {
        try {
            return super.offset(offset);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public QueryBuilder<T> limit(int limit) {
        try {
            return super.limit(limit);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public QueryBuilder<T> orderDesc(Property... propertys) {
        try {
            return super.orderDesc(propertys);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public QueryBuilder<T> orderAsc(Property... propertys) {
        try {
            return super.orderAsc(propertys);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    /**
     * Only builds a combined condition; it is not applied to the query until passed to where or
     * whereOr.
     */
    @Override
    public WhereCondition and(WhereCondition cond1, WhereCondition cond2, WhereCondition... more) {
        try {
            return super.and(cond1, cond2, more);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public WhereCondition or(WhereCondition cond1, WhereCondition cond2, WhereCondition... more) {
        try {
            return super.or(cond1, cond2, more);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    @Override
    public QueryBuilder<T> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... more) {
        try {
            return super.whereOr(cond1, cond2, more);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }

    /**
     * Where conditions accumulate across calls and are joined with AND by the superclass.
     */
    @Override
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        try {
            return super.where(cond, condMore);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
            throw e;
        }
    }
}
