package com.xh.common.managers;

import com.google.gson.Gson;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.LogBean;
import com.xh.common.user.UserManager;
import com.xh.xhcore.common.util.XHAppUtil;

/**
 * Keeps a log of requests and their replies in the user database (table LOG_BEAN).
 */
public class LogBeanManager {
    /** The type of a row written for a request and its reply. */
    public static final int TYPE_REQUEST = 0;

    private static volatile LogBeanManager instance;
    private final Gson gson = new Gson();

    private LogBeanManager() {
    }

    public static LogBeanManager getInstance() {
        if (instance == null) {
            synchronized (LogBeanManager.class) {
                if (instance == null) {
                    instance = new LogBeanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the request's url, its body as JSON and the reply (or the failure's code and tip).
     */
    public <E> long saveResBean(String url, E reqBean, String response) {
        LogBean logBean = new LogBean(null, TYPE_REQUEST, System.currentTimeMillis(),
                (int) UserManager.getInstance().getLongUserId(), XHAppUtil.getVersionName(),
                XHAppUtil.getVersionCode(), url, reqBean == null ? null : gson.toJson(reqBean), response);
        return DBUtil.getLogBeanTable().insert(logBean);
    }
}
