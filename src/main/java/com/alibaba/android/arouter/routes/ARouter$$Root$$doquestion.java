package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * ARouter root of the homework component (what arouter-compiler writes for its @Route classes):
 * the group "DoQuestionBase" and the class that loads its routes.
 */
public class ARouter$$Root$$doquestion implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("DoQuestionBase", ARouter$$Group$$DoQuestionBase.class);
    }
}
