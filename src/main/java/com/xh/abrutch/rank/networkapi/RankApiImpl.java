/*
 * Provides one shared instance that turns rank-list and praise calls into requests through the
 * helpers inherited from BaseBrushApiImpl. The rank-list path embeds the given book id and passes
 * the request entity unchanged. Praise builds a parameter map and puts the current user's id into
 * the path. Results reach the caller only through the listener.
 */
package com.xh.abrutch.rank.networkapi;

import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.abrutch.rank.entity.RankEntity;
import com.xh.abrutch.rank.networkapi.entity.RankRequestEntity;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>描述：封装刷题排行相关API接口</p>
 */
public class RankApiImpl extends BaseBrushApiImpl implements RankApi {

    private RankApiImpl() {
    }

    /**
     * volatile makes a thread that skips the lock see a fully built instance.
     */
    private static volatile RankApiImpl rankApi = null;

    /**
     * Checks once outside and once inside the class lock, so racing first calls still create just
     * one instance.
     */
    public static RankApiImpl getRankApi() {
        if (null == rankApi) {
            synchronized (RankApiImpl.class) {
                if (null == rankApi) {
                    rankApi = new RankApiImpl();
                }
            }
        }
        return rankApi;
    }

    @Override
    public void rankList(String bookId, RankRequestEntity rankRequestEntity, AbstractOnApiListener<RankEntity> onApiListener) {
        getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/ranks/%s/rank", bookId), rankRequestEntity, onApiListener);
    }

    @Override
    public void doPraise(String bookId, Integer toStudentId, Integer type, AbstractOnApiListener<Boolean> onApiListener) {
        // The praised student and the praise type go in the body, while the praising user comes
        // from UserManager through the path.
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("toStudentId", toStudentId);
        params.put("type", type);
        postBooleanRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/students/%s/praise", UserManager.getInstance().getUserId()), params, onApiListener);
    }

}
