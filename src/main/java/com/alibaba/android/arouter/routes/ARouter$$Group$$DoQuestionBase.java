/*
 * Registers the group's two activity routes in the atlas that ARouter fills when the group is
 * first needed. Each route maps its path constant to an activity and declares one extra, paperId.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xh.module.doquestion.consts.RoutePathConst;
import com.xh.module.doquestion.modules.ui.DoQuestionAct;
import com.xh.module.doquestion.modules.ui.ProofreadActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter routes of the group "DoQuestionBase" (what arouter-compiler writes): the answering and
 * proofreading screens with their autowired extra (8: String).
 */
public class ARouter$$Group$$DoQuestionBase implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Both routes carry the group name under which the root class registers this group class.
        atlas.put(RoutePathConst.PATH_DO_QUESTION_VIEW, RouteMeta.build(RouteType.ACTIVITY, DoQuestionAct.class,
                RoutePathConst.PATH_DO_QUESTION_VIEW, "DoQuestionBase", params("paperId", 8), -1, -2147483648));
        atlas.put(RoutePathConst.PATH_PROOFREAD_VIEW, RouteMeta.build(RouteType.ACTIVITY, ProofreadActivity.class,
                RoutePathConst.PATH_PROOFREAD_VIEW, "DoQuestionBase", params("paperId", 8), -1, -2147483648));
    }

    /**
     * Builds a fresh one-entry map on each call, so the two routes never share one parameter map.
     */
    private static Map<String, Integer> params(String name, int type) {
        Map<String, Integer> map = new HashMap<>();
        map.put(name, type);
        return map;
    }
}
