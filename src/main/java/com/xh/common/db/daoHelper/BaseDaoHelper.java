/*
 * Holds one single-thread executor in a static field, created once when the class loads and shared
 * by every subclass, so their database tasks run one after another.
 */
package com.xh.common.db.daoHelper;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.util.Utils;

import java.util.concurrent.ExecutorService;

/**
 * 所有数据库接口回调基类
 * 所有数据库异步操作在这个基类里面，并且子类对外开放
 */
public class BaseDaoHelper {
    //所有子类用同一个线程池就行
    protected static ExecutorService executorService;
    static {
        AppMethodBeat.i(139767);
        //这是个单线程的线程池
        executorService = Utils.newSingleThreadExecutor();
        AppMethodBeat.o(139767);
    }

}
