package com.xh.common.db.daoHelper;

/**
 * 所有数据库接口回调基
 */

public interface IDaoCallBack<T> {
    /**
     * 异步返回数据
     * @param t 要返回的数据
     */
    void onDataBaseBack(T t);
}
