/*
 * Reads the user record, taken as the first row of its table, either blocking on the caller's
 * thread or on a private single-thread executor, and caches its class name. This class does not
 * extend BaseDaoHelper, so each instance creates its own executor. The callback form of
 * getClassName fills the cache from the worker thread, and later calls answer from the cache at
 * once.
 */
package com.xh.common.db.daoHelper;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.db.tables.UserInfoTable;
import com.xh.common.util.Utils;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 所有数据库接口回调
 */

public class UserInfoDaoHelper  {
    ExecutorService executorService;
    public UserInfoDaoHelper() {
        AppMethodBeat.i(145036);
        //这是个单线程的线程池
        executorService = Utils.newSingleThreadExecutor();
        AppMethodBeat.o(145036);
    }

    String className;

    public  String getClassName(IDaoCallBack<String> callBack) {
        // Always returns null; the value arrives only through the callback, on the caller's thread
        // when cached or later on the executor thread. A missing record yields "" and leaves the
        // cache empty, so the next call queries again.
        AppMethodBeat.i(145037);
        if (className == null) {
            loadUserInfoBean((userInfoBean)->{
                AppMethodBeat.i(145043);
                if (userInfoBean != null) className = userInfoBean.getClassName();
                callBack.onDataBaseBack(userInfoBean != null ? className : "");
                AppMethodBeat.o(145043);
            });
        } else {
            callBack.onDataBaseBack(className);
        }
        AppMethodBeat.o(145037);
        return null;
    }

    /**
     * 描述：阻塞获取className
     */
    public String getClassName() {
        AppMethodBeat.i(145038);
        // Queries on the calling thread and neither reads nor fills the cached className.
        UserInfoBean userInfoBean = loadUserInfoBean();
        if (userInfoBean != null) {
            String className = userInfoBean.getClassName();
            AppMethodBeat.o(145038);
            return className;
        }
        AppMethodBeat.o(145038);
        return "";
    }

    private UserInfoTable userInfoDao() {
        AppMethodBeat.i(145039);
        UserInfoTable userInfoTable = DBUtil.getUserInfoTable();
        AppMethodBeat.o(145039);
        return userInfoTable;
    }

    /**
     * 描述：获取用户信息
     */
    public void loadUserInfoBean(IDaoCallBack<UserInfoBean> back) {
        AppMethodBeat.i(145040);
        executorService.execute(() -> {
            AppMethodBeat.i(145042);
            // A null or empty list yields null; when several rows exist only the first is used.
            List<UserInfoBean> list = userInfoDao().queryBuilder().list();
            back.onDataBaseBack((list != null && list.size() > 0)? list.get(0):null);
            AppMethodBeat.o(145042);
        });
        AppMethodBeat.o(145040);
    }

    /**
     * 描述：获取用户信息 阻塞
     */
    public UserInfoBean loadUserInfoBean() {
        AppMethodBeat.i(145041);
        List<UserInfoBean> list = userInfoDao().queryBuilder().list();
        UserInfoBean returnBean = (list != null && list.size() > 0)? list.get(0):null;
        AppMethodBeat.o(145041);
        return returnBean;
    }

}
