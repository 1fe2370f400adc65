package com.xh.common.spellword.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads the service's answer envelope ({"code", "message", "responseBody"}) of a question
 * selection; the body stays as Gson read it, for the caller to write back as JSON.
 */
public class BaseResponseBeanHelper {

    /** Code of an answer that is no JSON envelope. */
    public static final int CODE_UNREADABLE = -1;

    public static class BaseResponseBean<T> {
        private int code;
        private String message;
        private T responseBody;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getResponseBody() {
            return responseBody;
        }
    }

    /** The envelope of content; unreadable content gives code CODE_UNREADABLE and no body. */
    @SuppressWarnings("unchecked")
    public static <T> BaseResponseBean<T> getActualBody(String content) {
        BaseResponseBean<T> bean = null;
        try {
            bean = new Gson().fromJson(content, BaseResponseBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new BaseResponseBean<>();
            bean.code = CODE_UNREADABLE;
            bean.message = content;
        }
        return bean;
    }
}
