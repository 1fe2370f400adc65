/*
 * Requests the signed-in user's homework red-dot state and one homework's status through a lazily
 * created shared instance. Both calls are skipped when checkUserNotEmpty() is false, and both put
 * the user id in the path.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.HomeWorkInfoEntity;
import com.xh.abrustu.networkapi.entity.RedDotEntity;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 布置作业Api接口
 */
public class HomeworkApiImpl extends BaseBrushApiImpl implements HomeworkApi {

    private HomeworkApiImpl() {
    }

    /**
     * volatile for the double-checked creation in getHomeworkApi().
     */
    private static volatile HomeworkApiImpl homeworkApi = null;

    public static HomeworkApi getHomeworkApi() {
        if (homeworkApi == null) {
            synchronized (HomeworkApiImpl.class) {
                if (homeworkApi == null) {
                    homeworkApi = new HomeworkApiImpl();
                }
            }
        }
        return homeworkApi;
    }

    @Override
    public void redDot(AbstractOnApiListener<RedDotEntity> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // No headers are passed, so the user id in the path is the only input.
            getRequest("SA101010",
                    String.format("/api/v1/homeWorks/student/%s/red/dot", UserManager.getInstance().getUserId()),
                    null,
                    onAsyncListener);
        }
    }

    @Override
    public void getHomeWorkInfo(String homeWorkId, AbstractOnApiListener<HomeWorkInfoEntity> onAsyncListener) {
        if (checkUserNotEmpty()) {
            String url = String.format("/api/v1/homeWorks/user/%s/homeWork/status", UserManager.getInstance().getUserId());
            Map<String, String> header = new HashMap<>();
            // The homework id goes in a header, not in the path.
            header.put("homeWorkId", homeWorkId);
            getRequest("SA101010", url, header, onAsyncListener);
        }
    }
}
