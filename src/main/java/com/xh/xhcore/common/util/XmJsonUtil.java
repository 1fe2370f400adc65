/*
 * Passes JSON straight to JsonUtil, parsing it into one object of a class or into a list of a
 * given element type.
 */
package com.xh.xhcore.common.util;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to beans; parse failures give null.
 */
public class XmJsonUtil {

    public static <T> T parseJson(String json, Class<T> clazz) {
        return JsonUtil.parseObject(json, clazz);
    }

    public static <T> List<T> parseJsonToList(String json, Type type) {
        return JsonUtil.parseToList(json, type);
    }
}
