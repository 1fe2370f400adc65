package com.xh.xhcore.common.http;

import com.xh.xhcore.common.util.JsonUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks of the request, upload and download proxies.
 */
public class XHRequestCallBack {

    /** Codes of the network layer: this base plus 0 for success, plus s for HTTP status s. */
    public static final int CODE_HTTP_ERROR_BASE = 107000000;
    public static final int CODE_SUCCESS = CODE_HTTP_ERROR_BASE;
    /** The server could not be reached or the call broke off. */
    public static final int CODE_NETWORK_ERROR = 107000001;
    /** The reply could not be parsed or written. */
    public static final int CODE_PARSE_ERROR = 107000002;

    /** Answer of a request, parsed into T (a String caller gets a JSON string's value, other replies as they came). */
    public abstract static class HttpCallBack<T> {
        private String httpMsg;
        private String businessErrorMsg;

        public abstract void success(T t);

        public abstract void failed(int code, String msg);

        /** What the HTTP layer saw on a failure: method, url, status. */
        public String getHttpMsg() {
            return httpMsg;
        }

        /** The server's error body on an HTTP failure. */
        public String getBusinessErrorMsg() {
            return businessErrorMsg;
        }

        public void setHttpMsg(String httpMsg) {
            this.httpMsg = httpMsg;
        }

        public void setBusinessErrorMsg(String businessErrorMsg) {
            this.businessErrorMsg = businessErrorMsg;
        }

        @SuppressWarnings("unchecked")
        public T getTFromString(String body, Type type) {
            if (type == String.class || type == Object.class) {
                // a JSON string's value, without its quotes; any other reply as it came
                return (T) (body != null && body.trim().startsWith("\"") ? JsonUtil.parseObject(body, String.class) : body);
            }
            T t = JsonUtil.parseObject(body, type);
            if (t == null && body != null && !body.trim().isEmpty() && !"null".equals(body.trim())) {
                throw new IllegalArgumentException("reply is not a " + type);
            }
            return t;
        }

        /**
         * T as this callback's class fixes it; where it stays open, the type of the callback's own
         * success(X) beside success(Object); else String.
         */
        public Type getResponseType() {
            Type t = resolve(getClass(), HttpCallBack.class);
            if (t == String.class) {
                for (Method m : getClass().getDeclaredMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if ("success".equals(m.getName()) && p.length == 1 && p[0] != Object.class && !m.isBridge()) {
                        return m.getGenericParameterTypes()[0];
                    }
                }
            }
            return t;
        }
    }

    /** Upload: success gets the request id and the server's reply (the remote address). */
    public abstract static class XHUploadCallBack {
        public abstract void success(int reqId, String filePath);

        public abstract void failed(int code, String msg);

        public void onProgress(int id, double total, double now, String jsonParam) {
        }
    }

    /** Download: success gets the local path of the saved file. */
    public abstract static class XHDownloadCallBack {
        public abstract void success(String localPath);

        public abstract void failed(int code, String msg);

        public void onProgress(int id, double total, double now, String jsonParam) {
        }
    }

    /** The first type argument of {@code target} as fixed by the class chain of {@code clazz}. */
    static Type resolve(Class<?> clazz, Class<?> target) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = clazz;
        while (c != null && c != target) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType && raw != null) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type a = args[i];
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
            }
            c = raw;
        }
        if (c == null) {
            return String.class;
        }
        Type t = bound.get(target.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? String.class : t;
    }
}
