/*
 * Reads and upserts VersionConfig rows keyed by a string, through the DAO that DBCore's session
 * provides. The callback variants run on the inherited executorService and call back on that
 * worker thread, not the caller's. The async insert reuses the synchronous insertVersion, which
 * loads first and then writes with insertOrReplace.
 */
package com.xh.common.db.daoHelper;

import com.xh.abrustu.greendao.VersionConfigDao;
import com.xh.common.db.DBCore;
import com.xh.common.db.VersionConfig;

public class VersionConfigDaoHelper extends BaseDaoHelper {

    private VersionConfigDao versionConfigDao() {
        return DBCore.getDaoSession().getVersionConfigDao();
    }

    public void loadVersion(String key, IDaoCallBack<VersionConfig> callBack) {
        executorService.execute(() -> {
            // greenDAO's load returns null when no row has this key, so the callback may receive
            // null.
            VersionConfig versionConfig = versionConfigDao().load(key);
            callBack.onDataBaseBack(versionConfig);
        });
    }

    public void insertVersion(String key, long version, IDaoCallBack<VersionConfig> callBack) {
        executorService.execute(() -> {
            VersionConfig versionConfig = insertVersion(key, version);
            callBack.onDataBaseBack(versionConfig);
        });
    }

    public VersionConfig insertVersion(String key, long version) {
        // An existing row is reused, so only key and version change and its other fields survive
        // the replace.
        VersionConfig versionConfig = versionConfigDao().load(key);
        if (versionConfig == null)
            versionConfig = new VersionConfig();
        versionConfig.setKey(key);
        versionConfig.setVersion(version);
        versionConfigDao().insertOrReplace(versionConfig);
        return versionConfig;
    }
}
