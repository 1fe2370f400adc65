/*
 * Sends judging-panel requests for the signed-in user through a lazily created shared instance.
 * Each method returns without sending when checkUserNotEmpty() is false and puts the user id from
 * UserManager into the path. The two check calls are GETs with no headers, while report, appeal
 * and record data are POSTed.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.EnrollCheckBean;
import com.xh.abrustu.networkapi.entity.EnrollTimeBean;
import com.xh.abrustu.networkapi.entity.JudgeInfoEntity;
import com.xh.abrustu.networkapi.entity.ReportDescriptionBean;
import com.xh.abrustu.networkapi.entity.TwiceAppealBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 裁决团的api
 */
public class JudgeApiImpl extends BaseBrushApiImpl implements JudgeApi {

    private JudgeApiImpl() {
    }

    /**
     * volatile so that the double-checked creation in getJudgeApi() gives other threads a fully
     * built instance.
     */
    private static volatile JudgeApiImpl judgeApi = null;

    public static JudgeApi getJudgeApi() {
        if (judgeApi == null) {
            synchronized (JudgeApiImpl.class) {
                if (judgeApi == null) {
                    judgeApi = new JudgeApiImpl();
                }
            }
        }
        return judgeApi;
    }

    @Override
    public void checkJustice(AbstractOnApiListener<EnrollCheckBean> onAsyncListener) {
        if (checkUserNotEmpty()) {
            getRequest("SA101010",
                    String.format("/api/v1/justice/student/%s/apply/check", UserManager.getInstance().getUserId()),
                    null,
                    onAsyncListener);
        }
    }

    @Override
    public void checkRecruitInterval(AbstractOnApiListener<EnrollTimeBean> onAsyncListener) {
        if (checkUserNotEmpty()) {
            getRequest("SA101010",
                    String.format("/api/v1/justice/student/%s/enroll/time", UserManager.getInstance().getUserId()),
                    null,
                    onAsyncListener);
        }
    }

    @Override
    public void reportDescription(int reportId, ReportDescriptionBean reportDescription, AbstractOnApiListener<String> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // reportId is formatted into the path with %s; for example, user 42 and report type 3
            // give /api/v1/report/student/42/type/3/description. The bean is the POST payload.
            postRequest("SA101010",
                    String.format("/api/v1/report/student/%s/type/%s/description", UserManager.getInstance().getUserId(), reportId),
                    reportDescription,
                    onAsyncListener);
        }
    }

    @Override
    public void appealTwice(TwiceAppealBean twiceAppealBean, AbstractOnApiListener<String> onAsyncListener) {
        if (checkUserNotEmpty()) {
            // The appeal bean is posted whole, and its fields are not checked here.
            postRequest("SA101010",
                    String.format("/api/v1/appeal/student/%s/twice", UserManager.getInstance().getUserId()),
                    twiceAppealBean,
                    onAsyncListener);
        }
    }

    @Override
    public void judgeInfo(AbstractOnApiListener<JudgeInfoEntity> onAsyncListener) {
        if (checkUserNotEmpty()) {
            String currentUserId = UserManager.getInstance().getUserId();
            Map<String,String> params = new HashMap<>();
            String url = String.format("/api/v1/justice/student/%s/record", currentUserId);
            // The record request repeats the user id as studentId in the posted map, so the id
            // appears both in the path and in the payload.
            params.put("studentId", currentUserId);
            postRequest("SA101010", url, params, onAsyncListener);
        }
    }

}
