/*
 * Keeps a lazily created singleton list of IClean objects. On clearAllStatic it calls each
 * object's clean in the order added, empties the list and drops the singleton.
 */
package com.xh.common.managers;

import com.xh.common.interfaces.IClean;

import java.util.ArrayList;

/**
 * 负责清除所有静态变量
 *
 */
public class StaticCleanManager {
    private static StaticCleanManager instance;
    private ArrayList<IClean> cleans;

    private StaticCleanManager() {
        cleans = new ArrayList<>();
    }

    public static synchronized StaticCleanManager getInstance() {
        if (instance == null) {
            instance = new StaticCleanManager();
        }
        return instance;
    }

    /**
     * 添加一个实现IClean接口的类
     *
     * @param clean 需要在清理时执行的对象
     */
    public boolean add(IClean clean) {
        if (cleans == null) {
            return false;
        }
        cleans.add(clean);
        return true;
    }

    /**
     * 执行所有实现IClean接口的类的clean方法
     */
    public void clearAllStatic() {
        if (instance == null) {
            return;
        }
        if (instance.cleans == null) {
            instance = null;
        }
        // The bound re-reads instance on every pass. Because the singleton is discarded
        // afterwards, objects must register again after a clear.
        for (int i = 0; i < (instance != null ? instance.cleans.size() : 0); i++) {
            instance.cleans.get(i).clean();
        }
        instance.cleans.clear();
        instance = null;
    }
}
