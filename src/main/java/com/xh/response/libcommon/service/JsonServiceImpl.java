/*
 * Implements ARouter's SerializationService by forwarding every conversion to JsonUtil. Each
 * method only delegates, with AppMethodBeat entry and exit marks around it.
 */
package com.xh.response.libcommon.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.util.JsonUtil;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    /**
     * Needs no setup, so this stays empty.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        AppMethodBeat.i(8586);
        Object jsonOb = JsonUtil.parseObject(input, clazz);
        AppMethodBeat.o(8586);
        // Unchecked cast: a result of the wrong type only fails later, at the caller's use as T.
        return (T) jsonOb;
    }

    @Override
    public String object2Json(Object instance) {
        AppMethodBeat.i(8589);
        String jsonStr = JsonUtil.toJsonString(instance);
        AppMethodBeat.o(8589);
        return jsonStr;
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        AppMethodBeat.i(8590);
        Object jsonOb = JsonUtil.parseObject(input, clazz);
        AppMethodBeat.o(8590);
        return (T) jsonOb;
    }
}
